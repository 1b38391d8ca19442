/*
 * Public byte counts and a speed value, all starting at zero and set directly by callers.
 */
package tool.seven.gongju.entity;

public class Info {

    public int totalByte;
    public int hadfinishByte;
    public double speed;

}
