/*
 * Shows the static about-us screen under a toolbar titled with the screen's name and a back
 * control; it sends no requests, so its response handler does nothing.
 */
package cn.velvirio.pickupmoneynet.activity.mine.setting;

import android.os.Bundle;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.activity.BaseActivity;
import cn.velvirio.pickupmoneynet.anno.ContentView;

@ContentView(R.layout.activity_aboutus)
public class AboutUsActivity extends BaseActivity {
    @Override
    public void initView(Bundle savedInstanceState) {
        setToolBarTitle("关于我们");
    }

    @Override
    public void onUpdateView(int reqId, Object response) {

    }

    @Override
    protected boolean isShowBacking() {
        return true;
    }
}
