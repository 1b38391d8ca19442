package tool.seven.gongju.activty;

import com.qmuiteam.qmui.widget.dialog.b;
import com.qmuiteam.qmui.widget.dialog.c;

/**
 * Shared "no" handler that only dismisses the dialog; one stateless instance is reused.
 */
final class CycleRulerActivity$DismissListener implements c.b {
   public static final CycleRulerActivity$DismissListener instance;

   @Override
   public final void a(b dialog, int index) {
      dialog.dismiss();
   }

   static {
      CycleRulerActivity$DismissListener listener = new CycleRulerActivity$DismissListener();
      instance = listener;
   }
}
