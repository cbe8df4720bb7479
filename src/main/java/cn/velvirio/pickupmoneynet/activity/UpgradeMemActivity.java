/*
 * Shows the user's avatar, name and membership state and offers upgrades to the gold or the super
 * tier. initInfo reads the saved login token and requests the user index with id 69. onUpdateView
 * fills the header and shows or hides the two upgrade boxes by member type. A tap on an upgrade
 * button checks getOverage against that tier's threshold, then either sends rechargeMembership
 * with id 73 or opens MemrechargeActivity. A "success" reply to 73 requests 69 again so the page
 * redraws.
 */
package cn.velvirio.pickupmoneynet.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.activity.mine.MemrechargeActivity;
import cn.velvirio.pickupmoneynet.anno.ContentView;
import cn.velvirio.pickupmoneynet.javabean.UserIndexVo;
import cn.velvirio.pickupmoneynet.net.BaseResponse;
import cn.velvirio.pickupmoneynet.utils.GlideCircleTransform;
import cn.velvirio.pickupmoneynet.utils.YySavePreference;

import com.bumptech.glide.Glide;

/**
 * 升级会员页面
 */
@ContentView(R.layout.activity_updatem)
public class UpgradeMemActivity extends BaseActivity {

    @BindView(R.id.img_userimg)
    ImageView imgUserimg;
    @BindView(R.id.txt_username)
    TextView txtUsername;
    @BindView(R.id.ll_showmemType)
    LinearLayout llShowmemType;
    @BindView(R.id.txt_memType)
    TextView txtMemType;
    @BindView(R.id.txt_vipToast)
    TextView txtVipToast;
    @BindView(R.id.txt_upgrade_G)
    TextView txtUpgradeG;
    @BindView(R.id.txt_upgrade_GG)
    TextView txtUpgradeGG;
    @BindView(R.id.txt_upgrade_Gprice)
    TextView txtUpgradeGprice;
    @BindView(R.id.txt_upgrade_V)
    TextView txtUpgradeV;
    @BindView(R.id.txt_upgrade_VV)
    TextView txtUpgradeVV;
    @BindView(R.id.txt_upgrade_Vprice)
    TextView txtUpgradeVprice;
    @BindView(R.id.rel_upgrade_gbox)
    RelativeLayout relUpgrade_gbox;
    @BindView(R.id.rel_upgrade_vbox)
    RelativeLayout relUpgrade_vbox;
    /**
     * Declared here, so every request in this class sends the value initInfo reads rather than any
     * same-named inherited field.
     */
    private String token;
    private Integer day;
    private UserIndexVo userIndexVo;
    private String memType;

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolBarTitle("升级会员");

        initInfo();
    }

    private void initInfo() {
        // The preference helper is given the context before the token is read from it.
        YySavePreference.init(mContext);
        token = YySavePreference.getString("loginToken");

        controller.queryUserIndex(token,69);
    }

    @Override
    public void onUpdateView(int reqId, Object response) {
        switch (reqId){
            case 69:
                BaseResponse res = (BaseResponse) response;
                // Kept for the upgrade buttons, which read its overage.
                userIndexVo = (UserIndexVo) res.data;
                //设置图片
                if(userIndexVo.getPic() != null){
                    // A non-null picture URL is loaded through Glide with a circular crop;
                    // otherwise a bundled drawable is shown.
                    Glide.with(mContext).load(userIndexVo.getPic()).transform(new GlideCircleTransform(mContext)).into(imgUserimg);
                }else{

                    imgUserimg.setImageResource(R.drawable.test);
                }
                //设置名称
                txtUsername.setText(userIndexVo.getName());
                //显示会员类型
                switch (userIndexVo.getMemberType()){
                    // Gold sets the background and the days left, relabels the gold button as
                    // renewal and shows both boxes. The member type must be non-null, because a
                    // switch on a null String throws, and any other code leaves the views
                    // unchanged.
                    case "g":
                        llShowmemType.setBackgroundResource(R.mipmap.upgradem_gandvbg);
                        txtMemType.setText("剩余"+userIndexVo.getDay()+"天");
                        txtUpgradeG.setText("继续保持黄金会员");
                        txtUpgradeGG.setText("续费");
                        txtVipToast.setVisibility(View.GONE);
                        relUpgrade_gbox.setVisibility(View.VISIBLE);
                        relUpgrade_vbox.setVisibility(View.VISIBLE);
                        break;
                    // "p" changes only visibility, so the background and the type text keep
                    // whatever the layout or an earlier response set.
                    case "p":
                        txtVipToast.setVisibility(View.GONE);
                        relUpgrade_gbox.setVisibility(View.VISIBLE);
                        relUpgrade_vbox.setVisibility(View.VISIBLE);
                        break;
                    // "v" shows the days and the notice and hides both boxes, so neither upgrade
                    // button can be tapped.
                    case "v":
                        llShowmemType.setBackgroundResource(R.mipmap.upgradem_gandvbg);
                        txtMemType.setText("剩余"+userIndexVo.getDay()+"天");
                        txtVipToast.setVisibility(View.VISIBLE);

                        //隐藏黄金和超级会员
                        relUpgrade_gbox.setVisibility(View.GONE);
                        relUpgrade_vbox.setVisibility(View.GONE);
                        break;
                }
                break;
            case 73:
                BaseResponse res1 = (BaseResponse) response;
                // Only a message exactly equal to "success" counts; any other reply is ignored
                // without a toast.
                if(res1.msg.equals("success")){
                    Toast.makeText(mActivity,"成功",Toast.LENGTH_LONG).show();
                    // Reloading with id 69 redraws the header with the new type and days.
                    controller.queryUserIndex(token,69);
                }
                break;
        }
    }

    @OnClick({R.id.txt_upgrade_GG, R.id.txt_upgrade_VV})
    public void onViewClicked(View view) {
        // userIndexVo is set only by response 69, so a tap before it arrives, or after it failed,
        // does nothing.
        if (userIndexVo == null) return;
        switch (view.getId()) {
            case R.id.txt_upgrade_GG:
                // The gold tier needs getOverage() strictly above 30; at exactly 30 the recharge
                // page opens.
                if(userIndexVo.getOverage() > 30){
                    controller.rechargeMembership(token,"g",73);
                }else{
                    // The recharge page opens with no extras.
                    startActivity(MemrechargeActivity.class,null);
                }
                break;
            case R.id.txt_upgrade_VV:
                // The super tier needs more than 300: an overage of 300 opens the recharge page,
                // while 301 sends the request.
                if(userIndexVo.getOverage() > 300){
                    controller.rechargeMembership(token,"v",73);

                }else{
                    startActivity(MemrechargeActivity.class,null);
                }
                break;
        }
    }

    @Override
    protected boolean isShowBacking() {
        return true;
    }
}
