/*
 * Response holder with public fields for a code, a message and nested policy content, plus status
 * constants.
 */
package tool.seven.gongju.entity;

public class PolicyModel {
    public static final int ERRORCODE = 0;
    public static final int SUCCESSCODE = 200;
    public static final int USEREXISTCODE = 1;

    public Obj obj;
    public int code;
    public String msg;

    public static class Obj {
        public String privContent;
    }
}
