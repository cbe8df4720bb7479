/*
 * Phone-change screen. It sets its toolbar title to "修改手机号", returns true from isShowBacking, and
 * ignores every reply because it makes no requests.
 */
package cn.velvirio.pickupmoneynet.activity.mine.relnameauthentication;

import android.os.Bundle;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.activity.BaseActivity;
import cn.velvirio.pickupmoneynet.anno.ContentView;

/**
 * 手机更换
 */
@ContentView(R.layout.activity_resettel)
public class ReSetPhoneActivity extends BaseActivity {

    @Override
    public void onUpdateView(int reqId, Object response) {

    }

    @Override
    public void setToolBarTitle(CharSequence title) {
        super.setToolBarTitle(title);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolBarTitle("修改手机号");
    }

    @Override
    protected boolean isShowBacking() {
        return true;
    }
}
