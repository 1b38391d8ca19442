/*
 * Fragment counterpart of BaseActivity. onCreateView inflates the subclass layout using the host
 * activity as context, binds ButterKnife to that root, and then runs initViews followed by init.
 * It shows self-closing error tips that are dismissed after BaseActivity.TIP_DURATION, and it
 * cancels held dialogs in onDestroy.
 */
package tool.seven.gongju.base;

import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseFragment extends QMUIFragment {
    private QMUITipDialog loadingDialog;
    private QMUITipDialog tipDialog;

    protected abstract int getLayoutId();

    protected abstract void init();

    /**
     * Optional hook that is empty by default and runs before init.
     */
    protected void initViews() {
    }

    private void dismissTip() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    @Override
    protected View onCreateView() {
        // With a null parent, layout params declared on the root tag are not applied against a
        // container.
        View rootView = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null);
        ButterKnife.bind(this, rootView);
        initViews();
        init();
        return rootView;
    }

    public void showErrorTip(View view, String tip) {
        final QMUITipDialog.Builder tipDialogBuilder = new QMUITipDialog.Builder(getActivity());
        // 错误图标
        tipDialogBuilder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        tipDialogBuilder.setTipWord(tip);
        tipDialog = tipDialogBuilder.create();
        tipDialog.show();
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissTip();
            }
        }, BaseActivity.TIP_DURATION);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing tipDialog turns a still-pending dismissTip into a no-op.
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

}
