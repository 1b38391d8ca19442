package tool.seven.gongju.activty

import com.qmuiteam.qmui.widget.dialog.b
import com.qmuiteam.qmui.widget.dialog.c

/**
 * Button handler for the spirit level notice dialog; closes the dialog whatever button index is
 * passed.
 */
internal object GradienterDismissListener : c.b {
    override fun a(dialog: b, index: Int) {
        dialog.dismiss();
    }
}
