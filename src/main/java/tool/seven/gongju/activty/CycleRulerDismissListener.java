/*
 * Dialog action that only dismisses its dialog. One shared instance is created in the static
 * initializer, and CycleRulerActivity uses it for the No button of its camera-permission dialog.
 */
package tool.seven.gongju.activty;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

final class CycleRulerDismissListener implements QMUIDialogAction.ActionListener {
   public static final CycleRulerDismissListener instance;

   @Override
   public final void onClick(QMUIDialog dialog, int index) {
      dialog.dismiss();
   }

   static {
      instance = new CycleRulerDismissListener();
   }
}
