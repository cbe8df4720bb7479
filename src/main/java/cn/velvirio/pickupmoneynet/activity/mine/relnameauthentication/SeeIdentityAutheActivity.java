/*
 * View-only screen for identity verification. It sets the toolbar title "查看身份认证" and returns true
 * from isShowBacking.
 */
package cn.velvirio.pickupmoneynet.activity.mine.relnameauthentication;

import android.os.Bundle;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.activity.BaseActivity;
import cn.velvirio.pickupmoneynet.anno.ContentView;

/**
 *  查看身份认证
 */
@ContentView(R.layout.activity_seeidentityauthe)
public class SeeIdentityAutheActivity extends BaseActivity {

    /**
     * Empty because this screen makes no requests.
     */
    @Override
    public void onUpdateView(int reqId, Object response) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolBarTitle("查看身份认证");
    }

    @Override
    protected boolean isShowBacking() {
        return true;
    }
}
