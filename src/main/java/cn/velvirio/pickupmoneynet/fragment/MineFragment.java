/*
 * Profile tab: on init it builds a fixed menu list, reads the saved login token and asks the
 * controller for the user's profile under request id 69. The reply, handled in onUpdateView, fills
 * the name, ID, avatar, income, balance and membership texts. Menu rows are handled by position in
 * onitemClickListener, and the header views by view id in onViewClicked. Becoming visible posts an
 * RxBus event carrying this tab's title.
 */
package cn.velvirio.pickupmoneynet.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.activity.ResetPersonalInfoActivity;
import cn.velvirio.pickupmoneynet.activity.UpgradeMemActivity;
import cn.velvirio.pickupmoneynet.activity.mine.ContactCustomServiceActvity;
import cn.velvirio.pickupmoneynet.activity.mine.DoSingleTaskActivity;
import cn.velvirio.pickupmoneynet.activity.mine.FriendListActivity;
import cn.velvirio.pickupmoneynet.activity.mine.MemrechargeActivity;
import cn.velvirio.pickupmoneynet.activity.mine.MyIcomeActivity;
import cn.velvirio.pickupmoneynet.activity.mine.PutForwardActivity;
import cn.velvirio.pickupmoneynet.activity.mine.RelNameAutheMainPageActivity;
import cn.velvirio.pickupmoneynet.activity.mine.UseHelpingActivity;
import cn.velvirio.pickupmoneynet.activity.mine.WantToCooperationActivity;
import cn.velvirio.pickupmoneynet.activity.mine.setting.SettingMainPageActivity;
import cn.velvirio.pickupmoneynet.adapter.BaseRecyclerViewAdapter;
import cn.velvirio.pickupmoneynet.adapter.MinePageListAdapter;
import cn.velvirio.pickupmoneynet.anno.ContentView;
import cn.velvirio.pickupmoneynet.javabean.MinePageListBean;
import cn.velvirio.pickupmoneynet.javabean.SavaUserInfo;
import cn.velvirio.pickupmoneynet.javabean.UserIndexVo;
import cn.velvirio.pickupmoneynet.net.BaseResponse;
import cn.velvirio.pickupmoneynet.rxbus.RxBus;
import cn.velvirio.pickupmoneynet.rxbus.RxDataEvent;
import cn.velvirio.pickupmoneynet.utils.GlideCircleTransform;
import cn.velvirio.pickupmoneynet.utils.YySavePreference;
import cn.jmessage.support.google.gson.Gson;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.fragment_mine)
public class MineFragment extends BaseFragment implements BaseRecyclerViewAdapter.OnItemClickListener {

    @BindView(R.id.img_userheadimg)
    ImageView imgUserheadimg;
    @BindView(R.id.txt_remainprice)
    TextView txtRemainprice;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.nowver)
    TextView nowver;
    @BindView(R.id.txt_username)
    TextView txtUsername;
    @BindView(R.id.txt_userid)
    TextView txtUserid;
    @BindView(R.id.txt_msgnum)
    TextView txtMsgnum;
    @BindView(R.id.txt_icome)
    TextView txtIcome;
    @BindView(R.id.remainp)
    TextView remainp;
    @BindView(R.id.txt_recharge)
    TextView txtRecharge;
    @BindView(R.id.txt_putforwrd)
    TextView txtPutforwrd;
    @BindView(R.id.minepage_listview)
    RecyclerView minepageListview;
    @BindView(R.id.rel_personalbox)
    RelativeLayout relpersonalbox;
    /**
     * Order of entries here is the order of positions handled in onitemClickListener.
     */
    private List<MinePageListBean> classData;
    private String token;


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            RxBus.getInstance().send(new RxDataEvent(1,"我的"));
        }
    }

    @Override
    protected void initEventAndView(Bundle savedInstanceState) {
        // The menu is local data, so it is shown before and independently of the network reply.
        initMinePageListData();
        // The preference helper must be initialised before the token is read.
        YySavePreference.init(mContext);
        token = YySavePreference.getString("loginToken");
        // Unlike the home tab's calls, the token comes first and the request id 69 second; the
        // reply is matched by case 69.
        controller.queryUserIndex(token,69);//请求个人信息
    }


    @Override
    public void onUpdateView(int reqId, Object response) {
        super.onUpdateView(reqId, response);
        switch (reqId){
            case 69://请求个人信息
                BaseResponse baseResponse = (BaseResponse) response;
                // Assumes the reply's data is a UserIndexVo; any other type throws
                // ClassCastException.
                UserIndexVo userIndexVo = (UserIndexVo) baseResponse.data;
                txtUsername.setText(userIndexVo.getName());//显示用户名
                txtUserid.setText("ID:"+userIndexVo.getId());//显示id
                // Avatar falls back in three steps: the server picture, then the head image in the
                // locally saved userInfo JSON, then the bundled default drawable when no saved
                // info parses.
                if (userIndexVo.getPic() != null){//显示头像
                    // The circle transform crops the image to a round avatar before it is set.
                    Glide.with(mContext).load(userIndexVo.getPic()).transform(new GlideCircleTransform(mContext)).into(imgUserheadimg);
                }else {
                    SavaUserInfo info = new Gson().fromJson(YySavePreference.getString("userInfo"),SavaUserInfo.class);
                    if (info == null){
                        Glide.with(mContext).load(R.drawable.userdefulimg).transform(new GlideCircleTransform(mContext)).into(imgUserheadimg);
                    }else {
                        Glide.with(mContext).load(info.userHeadImg).transform(new GlideCircleTransform(mContext)).into(imgUserheadimg);
                    }
                }
                // Concatenating with an empty string turns the value into text, so setText gets a
                // CharSequence and a number is never taken as a string resource id.
                txtIcome.setText(""+userIndexVo.getIncome());//设置收益
                txtRemainprice.setText(""+userIndexVo.getOverage());//设置余额
                // Membership code decides the two texts: p prompts to open membership, g and v
                // show the remaining days from getDay; any other code leaves both texts as the
                // layout defines them.
                String type = userIndexVo.getMemberType();
                if ( type.equals("p")){
                    txtTime.setText("立即开通会员");
                    txtMsgnum.setText("开通即享受会员福利");
                }else if ( type.equals("g")){
                    txtTime.setText("升级会员");
                    txtMsgnum.setText("剩余服务天数:"+userIndexVo.getDay());
                }else if ( type.equals("v")){
                    txtTime.setText("VIP会员");
                    txtMsgnum.setText("剩余服务天数:"+userIndexVo.getDay());
                }
                break;
        }
    }


    /**
     * Builds the eight fixed menu entries, attaches them to the vertical list and registers this
     * fragment as the row click listener.
     */
    private void initMinePageListData(){
        classData = new ArrayList<MinePageListBean>();
        classData.add(new MinePageListBean(R.mipmap.friendlist,"好友榜"));
        classData.add(new MinePageListBean(R.mipmap.icome,"我的收益"));
        classData.add(new MinePageListBean(R.mipmap.dolisticon,"做单任务"));
        classData.add(new MinePageListBean(R.mipmap.cerfractionicon,"实名认证"));
        classData.add(new MinePageListBean(R.mipmap.settingicon,"设置"));
        classData.add(new MinePageListBean(R.mipmap.contacticon,"联系客服"));
        classData.add(new MinePageListBean(R.mipmap.usehelp,"使用帮助"));
        classData.add(new MinePageListBean(R.mipmap.cooperation,"我要合作"));
        MinePageListAdapter adapter = new MinePageListAdapter(mContext,classData,R.layout.adapter_minepageitem);
        minepageListview.setAdapter(adapter);
        LinearLayoutManager manger = new LinearLayoutManager(mContext);
        manger.setOrientation(LinearLayoutManager.VERTICAL);
        minepageListview.setLayoutManager(manger);
        // Without this registration, row taps would never reach onitemClickListener.
        adapter.setOnItemClickLIistener(this);
    }

    @Override
    public void onitemClickListener(View v, int position, int type) {
        // Only the position is used, the type argument is ignored; positions 0 to 7 follow the add
        // order in initMinePageListData, so reordering one means reordering the other.
        switch (position){
            case 0://好友榜
                startActivity(FriendListActivity.class,null);
                break;
            case 1://我的收益
                startActivity(MyIcomeActivity.class,null);
                break;
            case 2://做单任务列表
                startActivity(DoSingleTaskActivity.class,null);
                break;
            case 3://实名认证
                startActivity(RelNameAutheMainPageActivity.class,null);
                break;
            case 4://设置
                startActivity(SettingMainPageActivity.class,null);
                break;
            case 5://联系客服
                startActivity(ContactCustomServiceActvity.class,null);
                break;
            case 6://使用帮助
                startActivity(UseHelpingActivity.class,null);
                break;
            case 7://我要合作
                startActivity(WantToCooperationActivity.class,null);
                break;
        }
    }
    /**
     * The list view id is bound too, but no case matches it, so a click on the list itself does
     * nothing; row taps arrive through onitemClickListener.
     */
    @OnClick({R.id.txt_time, R.id.rel_personalbox, R.id.txt_recharge, R.id.txt_putforwrd,R.id.minepage_listview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_time://升级会员
                // Opens the upgrade screen whatever membership text is currently shown.
                startActivity(UpgradeMemActivity.class,null);
                break;
            case R.id.rel_personalbox://点击进入个人信息页面
                startActivity(ResetPersonalInfoActivity.class,null);
                break;
            case R.id.txt_recharge://会员充值
                startActivity(MemrechargeActivity.class,null);
                break;
            case R.id.txt_putforwrd://提现
                startActivity(PutForwardActivity.class,null);
                break;
        }
    }
}
