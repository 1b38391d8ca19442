/*
 * Confirm-button action for the spirit-level sensor notice; it only dismisses the dialog.
 */
package tool.seven.gongju.activty

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

internal object GradienterDismissListener : QMUIDialogAction.ActionListener {
    override fun onClick(dialog: QMUIDialog, index: Int) {
        dialog.dismiss();
    }
}
