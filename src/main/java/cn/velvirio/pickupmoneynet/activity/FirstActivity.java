/*
 * Startup router. On the first launch it stores isFirstRun as false in the "share" preferences and
 * opens GuidePageActivity; every later launch opens MainActivity.
 */
package cn.velvirio.pickupmoneynet.activity;

import android.content.SharedPreferences;
import android.os.Bundle;

import cn.velvirio.pickupmoneynet.utils.YyLogUtil;

public class FirstActivity extends  BaseActivity{
    @Override
    public void onUpdateView(int reqId, Object response) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        SharedPreferences sharedPreferences = getSharedPreferences("share", MODE_PRIVATE);
        // Defaults to true, so a missing key counts as the first run.
        boolean isFirstRun = sharedPreferences.getBoolean("isFirstRun", true);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (isFirstRun) {
            //第一次运行
            YyLogUtil.e("debug", "第一次运行");
            editor.putBoolean("isFirstRun", false);
            // The flag is written before navigating, so the next launch skips the guide; apply
            // saves it asynchronously.
            editor.apply();
            startActivity(GuidePageActivity.class, null);
        } else {
            YyLogUtil.e("debug", "不是第一次运行");
            startActivity(MainActivity.class, null);
        }
    }
}
