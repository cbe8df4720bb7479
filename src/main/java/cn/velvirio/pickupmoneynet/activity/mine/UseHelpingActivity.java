/*
 * A static help screen: it sets the toolbar title, shows the back control and does nothing with
 * controller replies.
 */
package cn.velvirio.pickupmoneynet.activity.mine;

import android.os.Bundle;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.activity.BaseActivity;
import cn.velvirio.pickupmoneynet.anno.ContentView;

@ContentView(R.layout.activity_usehelp)
public class UseHelpingActivity extends BaseActivity {
    @Override
    public void onUpdateView(int reqId, Object response) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

        setToolBarTitle("使用帮助");
    }

    @Override
    protected boolean isShowBacking() {
        return true;
    }
}
