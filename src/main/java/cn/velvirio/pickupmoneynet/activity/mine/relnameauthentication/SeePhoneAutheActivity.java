/*
 * View-only screen for phone verification. Its views are bound by annotation, and it makes no
 * requests, so onUpdateView is empty. A tap on the reset image opens ReSetPhoneActivity. Taps on
 * textView8 also reach onViewClicked but fall through to the default case, so they do nothing.
 */
package cn.velvirio.pickupmoneynet.activity.mine.relnameauthentication;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.activity.BaseActivity;
import cn.velvirio.pickupmoneynet.anno.ContentView;

/**
 * 查看手机号认证
 */
@ContentView(R.layout.activity_seephoneauthe)
public class SeePhoneAutheActivity extends BaseActivity {

    @BindView(R.id.img_reset)
    ImageView imgReset;//手机更换
    @BindView(R.id.txt_topview)
    TextView txtTopview;

    @BindView(R.id.ll_topbox)
    LinearLayout llTopbox;
    @BindView(R.id.textView8)
    TextView textView8;
    @Override
    public void onUpdateView(int reqId, Object response) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolBarTitle("查看手机认证");
    }

    @Override
    protected boolean isShowBacking() {
        return true;
    }

    @OnClick({R.id.img_reset, R.id.textView8})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_reset:
                // Uses the inherited startActivity helper with a null second argument, so no extra
                // data reaches the phone-change screen.
                startActivity(ReSetPhoneActivity.class,null);
                break;
            // textView8 taps end here.
            default:
                break;
        }
    }
}
