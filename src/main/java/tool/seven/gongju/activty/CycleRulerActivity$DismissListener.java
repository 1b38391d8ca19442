package tool.seven.gongju.activty;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

/**
 * Shared "no" handler that only dismisses the dialog; one stateless instance is reused.
 */
final class CycleRulerActivity$DismissListener implements QMUIDialogAction.ActionListener {
   public static final CycleRulerActivity$DismissListener instance;

   @Override
   public final void onClick(QMUIDialog dialog, int index) {
      dialog.dismiss();
   }

   static {
      CycleRulerActivity$DismissListener listener = new CycleRulerActivity$DismissListener();
      instance = listener;
   }
}
