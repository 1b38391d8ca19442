/*
 * Base screen that each subclass fills in by supplying a layout id and an init step. onCreate sets
 * the entry transition, inflates that layout, binds ButterKnife views and then calls init, so
 * bound views are ready inside init. It also offers a long toast, a loading dialog kept in
 * loadingDialog until hideLoading, and four tip dialogs that share tipDialog and close themselves
 * after TIP_DURATION. finish swaps in the back_enter/back_exit transition, and onDestroy cancels
 * any dialogs still held.
 */
package tool.seven.gongju.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.b;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import tool.seven.gongju.R;

public abstract class BaseActivity extends b {

    /**
     * mContext and activity both become this at the start of onCreate and are null before then, so
     * subclasses should read them from init or later.
     */
    protected Context mContext;
    protected Activity activity;
    /**
     * Delay in milliseconds passed to View.postDelayed before a tip is closed; BaseFragment reuses
     * it.
     */
    public static final int TIP_DURATION = 1000;



    // 加载对话框
    private QMUITipDialog loadingDialog;

    /**
     * Shared by all four tip methods; each new tip overwrites it, so a pending dismissTip closes
     * whichever tip is current when it fires.
     */
    private QMUITipDialog tipDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        activity = this;
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        setContentView(getContentViewId());
        // Binding must follow setContentView so the annotated views exist, and must come before
        // init so init can use them.
        ButterKnife.bind(this);
        init();
    }

    /**
     * 界面初始化
     */
    protected abstract void init();

    /**
     * 加载布局文件
     *
     * @return 返回布局文件ID
     */
    protected abstract int getContentViewId();

    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish so the back transition replaces the default closing
        // animation.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);

    }

    public void showToast(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
    }

    /***
     * 加载动画
     *
     * @param msg
     */
    public void showLoading(String msg) {
        loadingDialog = null;
        QMUITipDialog.Builder tipDialogBuilder = new QMUITipDialog.Builder(this);
        // 加载图标
        tipDialogBuilder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        tipDialogBuilder.setTipWord(msg);
        loadingDialog = tipDialogBuilder.create();
        loadingDialog.show();

    }

    public void hideLoading() {
        // Null before the first showLoading, in which case hideLoading does nothing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }



    private void dismissTip() {
        // The isShowing check lets a delayed dismiss run after the tip is already closed; the null
        // check covers the field being cleared in onDestroy.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    /**
     * Each of the four tip methods builds a new dialog, stores it in tipDialog, shows it and posts
     * dismissTip on view after TIP_DURATION; they differ only in icon type.
     */
    public void showNoIconTip(View view, String tip) {
        final QMUITipDialog.Builder tipDialogBuilder = new QMUITipDialog.Builder(this);
        // 无图标
        tipDialogBuilder.setIconType(QMUITipDialog.Builder.ICON_TYPE_NOTHING);
        tipDialogBuilder.setTipWord(tip);
        tipDialog = tipDialogBuilder.create();
        tipDialog.show();
        // The view only hosts the timer; the dialog itself is built from this activity.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissTip();
            }
        }, TIP_DURATION);
    }

    public void showErrorTip(View view, String tip) {
        final QMUITipDialog.Builder tipDialogBuilder = new QMUITipDialog.Builder(this);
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
        }, TIP_DURATION);
    }

    public void showSuccessTip(View view, String tip) {
        final QMUITipDialog.Builder tipDialogBuilder = new QMUITipDialog.Builder(this);
        // 成功图标
        tipDialogBuilder.setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
        tipDialogBuilder.setTipWord(tip);
        tipDialog = tipDialogBuilder.create();
        tipDialog.show();
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissTip();
            }
        }, TIP_DURATION);
    }

    public void showNormalTip(View view, String tip) {
        final QMUITipDialog.Builder tipDialogBuilder = new QMUITipDialog.Builder(this);
        // 信息图标
        tipDialogBuilder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO);
        tipDialogBuilder.setTipWord(tip);
        tipDialog = tipDialogBuilder.create();
        tipDialog.show();
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissTip();
            }
        }, TIP_DURATION);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The fields are cleared after cancel so delayed dismissTip calls find null and do
        // nothing.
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
