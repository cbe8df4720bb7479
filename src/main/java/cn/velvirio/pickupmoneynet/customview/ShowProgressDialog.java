package cn.velvirio.pickupmoneynet.customview;

import android.app.ProgressDialog;
import android.content.Context;

//主要用于展现等待dialog的类
public class ShowProgressDialog {
    /**
     * Each call dismisses and replaces this shared static dialog, so only the most recently shown
     * one can be showing.
     */
    public static ProgressDialog wait;

    public static void show(Context context,String showTitle) {
        if (wait != null) {
            wait.dismiss();
        }
        wait = new ProgressDialog(context);
        wait.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        wait.setIcon(null);
        wait.setTitle(null);
        wait.setMessage(showTitle);
        wait.setCancelable(true);
        wait.setIndeterminate(false);
        wait.setCanceledOnTouchOutside(false);
        wait.show();
    }
}
