/*
 * Builds a spinner-style wait dialog showing only the given message and shows it at once, keeping
 * it in a static field so other code can reach it.
 */
package cn.velvirio.pickupmoneynet.customview;

import android.app.ProgressDialog;
import android.content.Context;

//主要用于展现等待dialog的类
public class ShowProgressDialog {
    /**
     * Each show call overwrites this with the newest dialog.
     */
    public static ProgressDialog wait;

    public static void show(Context context,String showTitle) {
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
