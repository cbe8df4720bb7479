/*
 * Runs the daily early-rise check-in challenge screen. initView styles the toolbar and status bar,
 * fires two requests and fills in today's date. Responses come back through onUpdateView, keyed by
 * the request number passed in: 135 for today's event, 69 for the user index, 139 for joining. The
 * event response fills the join and check-in windows, the rule texts, the horizontal avatar list,
 * the prize pool and the join button's label. eventId and userIndexVo are shared state set by
 * those responses and read by the join click, which either sends joinEvent or opens recharge; a
 * successful join re-requests the event so the screen refreshes.
 */
package cn.velvirio.pickupmoneynet.activity.login;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.activity.BaseActivity;
import cn.velvirio.pickupmoneynet.activity.MyRecordActivity;
import cn.velvirio.pickupmoneynet.activity.mine.MemrechargeActivity;
import cn.velvirio.pickupmoneynet.adapter.MorningClockImageAdapter;
import cn.velvirio.pickupmoneynet.adapter.MorningClockImageBean;
import cn.velvirio.pickupmoneynet.anno.ContentView;
import cn.velvirio.pickupmoneynet.javabean.MorningClockResponse;
import cn.velvirio.pickupmoneynet.javabean.UserIndexVo;
import cn.velvirio.pickupmoneynet.net.BaseResponse;
import cn.velvirio.pickupmoneynet.utils.Util;

import java.util.ArrayList;

//早起打卡
@ContentView(R.layout.activity_morningcolock)
public class MorningClockActivity extends BaseActivity {
    @BindView(R.id.txt_ruleOne)
    TextView txtRuleOne;
    @BindView(R.id.txt_ruleTwo)
    TextView txtRuleTwo;
    @BindView(R.id.txt_ruleThree)
    TextView txtRuleThree;
    @BindView(R.id.txt_myrecord)
    TextView txtMyrecord;
    @BindView(R.id.txt_totalPrice)
    TextView txtTotalPrice;
    @BindView(R.id.txt_joinNum)
    TextView txtJoinNum;
    @BindView(R.id.common_ecyclerview)
    RecyclerView commonEcyclerview;
    @BindView(R.id.txt_more)
    TextView txt_more;
    @BindView(R.id.txt_date1)
    TextView txtDate1;
    @BindView(R.id.txt_date2)
    TextView txtDate2;
    @BindView(R.id.txt_joinTime)
    TextView txtJoinTime;
    @BindView(R.id.txt_colockTime)
    TextView txtColockTime;
    @BindView(R.id.txt_firststep)
    TextView txtFirststep;
    @BindView(R.id.txt_joinClock)
    TextView txtJoinClock;
    /**
     * Set from the 135 response and sent by the join click; it stays 0 until that response
     * arrives.
     */
    private long eventId;
    /**
     * Set from the 69 response; while it is null the join click does nothing.
     */
    private UserIndexVo userIndexVo;

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolBarTitle("早起打卡");
        tvTitle.setTextColor(Color.WHITE);
        setToolBarColor(Color.parseColor("#EE4E4E"));
        // On Lollipop and above the layout is drawn under the status bar, and the status bar is
        // tinted the same red as the toolbar.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(flags);
            getWindow().setStatusBarColor(Color.parseColor("#EE4E4E"));
            // On M and above this second call replaces the flags set above, keeping only
            // LAYOUT_FULLSCREEN and dropping LAYOUT_STABLE.
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
        //请求网络
        controller.queryTodayEvent(token, 135);
        // The two requests have no order between them, so the user index may arrive before or
        // after the event data; the join click guards on it being null.
        controller.queryUserIndex(token,69);
        //获取当前时间
        String date1 = Util.stampToDate3(System.currentTimeMillis());
        // Both date labels use the device clock, not server time, in two different formats.
        String date2 = Util.stampToDate2(System.currentTimeMillis());
        txtDate1.setText(date1);
        txtDate2.setText(date2);


    }

    @Override
    protected void setBackIcon() {
        super.setBackIcon();
        if (getToolbar() != null && isShowBacking()) {
            // Uses the white back arrow to suit the red toolbar and makes it close this screen.
            imgLeft.setImageResource(R.mipmap.whitereturn);
            imgLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    public void onUpdateView(int reqId, final Object response) {
        switch (reqId) {
            case 135:
                final BaseResponse res = (BaseResponse) response;
                // Only a msg of exactly "success" fills the screen; any other msg is shown as a
                // toast and leaves the views as they were.
                if (res.msg.equals("success")) {
                    MorningClockResponse bean = (MorningClockResponse) res.data;
                    MorningClockResponse.Lists lists = bean.list;
                    // The cast expects lists.list to be an ArrayList of image beans, and the
                    // adapter below is given this same list.
                    ArrayList<MorningClockImageBean> datas = (ArrayList<MorningClockImageBean>) lists.list;
                    long beginJoin = bean.beginJoin;
                    long endJoin = bean.endJoin;
                    long beginDate = bean.beginDate;
                    long endDate = bean.endDate;

                    //参与活动ID
                    eventId = bean.eventId;
                    //转时间格式
                    String _beginDate = Util.stampToDate2(beginDate);
                    // All four timestamps go through the same formatter, so the join and check-in
                    // windows display in one format.
                    String _endDate = Util.stampToDate2(endDate);
                    String _beginJoin = Util.stampToDate2(beginJoin);
                    String _endJoinn = Util.stampToDate2(endJoin);

                    txtJoinTime.setText(_beginJoin + "-" + _endJoinn);
                    txtColockTime.setText(_beginDate + "-" + _endDate);
                    txtFirststep.setText("第二步:次日早晨" + _beginDate + "-" + _endDate + "按时打卡");

                    txtRuleOne.setText("每天" + _beginJoin + "-" + _endJoinn + "支付一元参与早起打卡领现金挑战,支付金额放入早起打卡鼓励金奖池。");
                    txtRuleTwo.setText("次日早晨 " + _beginDate + "-" + _endDate + "成为早起打卡时间,成功打卡可随机瓜分当日奖池内金额;最高50元,最低1元。");
                    txtRuleThree.setText("未在次日早晨" + _beginDate + "-" + _endDate + "内进行打卡(已过打卡时间)视为打卡失败,打卡失败不可以参与当天奖池金额的分配。");

                    // Colours fixed character ranges of the trimmed rule text. In rule one,
                    // indices 2 to 13 skip the two-character prefix 每天 and colour the next 11
                    // characters, where the join window text starts. In rule two, 5 to 16 skip
                    // 次日早晨 plus its space. If the formatted window changes length, the coloured
                    // range no longer lines up with it.
                    setTVColor(txtRuleOne.getText().toString().trim(), 2, 13, Color.parseColor("#3684C4"), txtRuleOne);
                    setTVColor(txtRuleTwo.getText().toString().trim(), 5, 16, Color.parseColor("#3684C4"), txtRuleTwo);

                    //判断是否显示查更多
                    if (datas != null && datas.size() > 5) {
                        txt_more.setVisibility(View.VISIBLE);
                    } else {
                        txt_more.setVisibility(View.GONE);
                    }

                    // A new adapter and horizontal layout manager are built on every 135 response,
                    // including the refresh after joining.
                    MorningClockImageAdapter adapter = new MorningClockImageAdapter(mContext, datas, R.layout.adapter_morningclockimg);
                    commonEcyclerview.setAdapter(adapter);
                    LinearLayoutManager manager = new LinearLayoutManager(mContext);
                    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    commonEcyclerview.setLayoutManager(manager);

                    //总金额
                    txtTotalPrice.setText("" + bean.bonus);
                    //设置当前参与活动人数
                    txtJoinNum.setText("当前有" + bean.number + "人参与打卡挑战");
                    /**
                     * 判断服务器返回的时间,是否到打卡时间
                     */
                    long currentTime = System.currentTimeMillis();
                    // Both windows are exclusive at their ends and are compared with device time.
                    // The check-in window test runs second, so if the time fell inside both
                    // windows its label would win. Outside both windows the button keeps its
                    // previous text.
                    if (currentTime > bean.beginJoin && currentTime < bean.endJoin) {
                        //一元参与时间
                        if (bean.isJoin) {
                            txtJoinClock.setText("等待打卡");
                        } else {
                            txtJoinClock.setText("参与挑战");
                        }
                    }
                    if (currentTime > bean.beginDate && currentTime < bean.endDate) {
                        //打卡时间
                        if (bean.isJoin) {
                            txtJoinClock.setText("参与打卡");

                        } else {
                            // isCheck is an object that may be null. Null and false both show the
                            // plain check-in label; only true shows the already-checked label.
                            if (bean.isCheck == null) {
                                txtJoinClock.setText("打卡");
                            } else {
                                if(bean.isCheck.equals(true)){
                                    txtJoinClock.setText("已打卡");
                                }else {
                                    txtJoinClock.setText("打卡");
                                }

                            }

                        }
                    }
                } else {
                    Toast.makeText(mActivity, res.msg, Toast.LENGTH_SHORT).show();
                }
                break;
            //参与活动
            case 139:
                BaseResponse response1 = (BaseResponse) response;

                // On success the event is fetched again with 135, so the participant count, pool
                // and button label update.
                if (response1.msg.equals("success")) {
                    Toast.makeText(mActivity,"参与成功", Toast.LENGTH_SHORT).show();
                    //请求网络
                    controller.queryTodayEvent(token, 135);
                } else {
                    Toast.makeText(mActivity, response1.msg, Toast.LENGTH_SHORT).show();
                }
                break;
            //用户首页接口
            case 69:
                BaseResponse res1 = (BaseResponse) response;
                // Stored without a msg check; the join click reads its overage.
                userIndexVo = (UserIndexVo) res1.data;
                break;
        }
    }

    @Override
    public void setToolBarTitle(CharSequence title) {
        super.setToolBarTitle(title);
    }

    @Override
    public void setToolBarColor(int color) {
        super.setToolBarColor(color);
    }

    @Override
    protected boolean isShowBacking() {
        return true;
    }

    /**
     * 方法说明：设置textview上的字体颜色
     */
    private void setTVColor(String str, int ch1, int ch2, int color, TextView textView) {
        // Characters from ch1 up to but not including ch2 take the colour. ch2 must not exceed the
        // length of str, or setSpan throws IndexOutOfBoundsException.
        SpannableStringBuilder ssc = new SpannableStringBuilder(str);
        ssc.setSpan(new ForegroundColorSpan(color), ch1, ch2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置指定位置字体的颜色
        textView.setText(ssc);
    }

    @OnClick({R.id.txt_myrecord, R.id.txt_joinClock})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //我的早起打卡记录
            case R.id.txt_myrecord:
                startActivity(MyRecordActivity.class, null);
                break;
            //参与打卡活动
            case R.id.txt_joinClock:
                // Does nothing until the 69 response has set userIndexVo.
                if (userIndexVo == null) return;
                // A balance of 1 or more sends the join request with eventId, which is still 0 if
                // the 135 response has not arrived. A balance of 0 opens the recharge screen
                // instead.
                if(userIndexVo.getOverage()>=1){
                    controller.joinEvent(token, 1, eventId, 139);
                }else {
                    startActivity(MemrechargeActivity.class, null);
                }

                break;
        }
    }
}
