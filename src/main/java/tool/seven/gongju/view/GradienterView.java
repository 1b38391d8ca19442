package tool.seven.gongju.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The spirit level: a round vial whose bubble moves against the tilt, reaching the rim at 90°.
 */
public class GradienterView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float bubbleX;
    public float bubbleY;

    public GradienterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param xAngle roll in radians
     * @param yAngle pitch in radians
     */
    public void updateAngle(double xAngle, double yAngle) {
        // The angle divided by 90° in radians gives a value in -1..1, clamped at the ends, with
        // the sign flipped so the bubble moves against the tilt. Example: a 45° roll gives -0.5.
        bubbleX = (float) Math.max(-1, Math.min(1, -xAngle / (Math.PI / 2)));
        bubbleY = (float) Math.max(-1, Math.min(1, -yAngle / (Math.PI / 2)));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float bubble = radius / 5;
        paint.setColor(Color.rgb(46, 125, 50));
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        paint.setColor(Color.rgb(255, 235, 59));
        // The centre stays within radius minus bubble of the middle, so at ±1 the bubble touches
        // the rim without crossing it.
        canvas.drawCircle(getWidth() / 2f + bubbleX * (radius - bubble), getHeight() / 2f + bubbleY * (radius - bubble), bubble, paint);
    }
}
