/*
 * Eases a shared static value toward each new target. Every smoothTo call moves position by a
 * fifth of the remaining gap, or by at least 0.1, without passing the target, and then copies the
 * result to currentValue.
 */
package tool.seven.gongju.camera;

public class ValueSmoother {
    private static float maxStep = 0.5f;

    private static float position = 40;
    private static float velocity = 0; // 用于平滑移动
    public static float currentValue = position;

    public static void smoothTo(float newEndValue) {
        if (newEndValue > position) {
            velocity =(newEndValue - position) > maxStep ? (newEndValue - position):maxStep;
        } else {
            velocity =(newEndValue - position) < -maxStep ? (newEndValue - position) : -maxStep;
        }
        // 更新位置
        position = newEndValue > position ? Math.min(position + velocity * 0.2f, newEndValue) : Math.max(position + velocity * 0.2f, newEndValue);
        currentValue = position;
    }
}
