/*
 * Draws tick marks from the top of the view downward, one physical millimetre apart as the display
 * metrics report it, until the view's height is passed.
 */
package tool.seven.gongju.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A ruler in real millimetres down the left edge: a long mark with its number each centimetre,
 * a middle mark each half.
 */
public class ScaleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Pixels per millimetre come from the display's reported dpi; at 480 dpi this is about
        // 18.9 px.
        float mm = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1, getResources().getDisplayMetrics());
        for (int i = 0; i * mm <= getHeight(); i++) {
            // Mark i is 6 mm long at every tenth, 4.5 mm at every fifth and 3 mm otherwise, so
            // mark 15 gets 4.5 mm and mark 20 gets 6 mm.
            float length = i % 10 == 0 ? 6 * mm : i % 5 == 0 ? 4.5f * mm : 3 * mm;
            canvas.drawLine(0, i * mm, length, i * mm, paint);
            if (i % 10 == 0) {
                // The label i / 10 counts centimetres; it sits one millimetre right of the mark,
                // lowered by a third of the text size so it lines up roughly with the line.
                canvas.drawText(String.valueOf(i / 10), length + mm, i * mm + paint.getTextSize() / 3, paint);
            }
        }
    }
}
