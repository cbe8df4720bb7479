/*
 * Shows one task's details and lets the user join it, file a report for it or cancel
 * participation. ininInfo reads the launch extras and asks the shared controller for data, using
 * request id 72 for task info and, in normal mode, id 69 for member info. Each answer comes back
 * through onUpdateView, which switches on that id to fill the views and store taskInfoVo,
 * userIndexVo and updateStr. Clicks read those fields, so they do nothing until the needed answers
 * have arrived. Joining (id 74) and cancelling (id 75) also reply through onUpdateView, and a
 * joined task drives a CountDownTimer that rewrites the declaration label every second.
 */
package cn.velvirio.pickupmoneynet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.adapter.PreViewTaskStepAdapter;
import cn.velvirio.pickupmoneynet.anno.ContentView;
import cn.velvirio.pickupmoneynet.javabean.OperaStepBean;
import cn.velvirio.pickupmoneynet.javabean.TaskInfoVo;
import cn.velvirio.pickupmoneynet.javabean.UserIndexVo;
import cn.velvirio.pickupmoneynet.net.BaseResponse;
import cn.velvirio.pickupmoneynet.utils.Util;
import cn.velvirio.pickupmoneynet.utils.YyLogUtil;

import java.util.List;

@ContentView(R.layout.activity_taskdetail)
public class TaskDetailActivity extends BaseActivity {

    @BindView(R.id.txt_tasktitle)
    TextView txtTasktitle;
    @BindView(R.id.txt_oriPrice)
    TextView txtOriPrice;
    @BindView(R.id.txt_oriPricetext)
    TextView txtOriPricetext;
    @BindView(R.id.txt_tasktype)
    TextView txtTasktype;
    @BindView(R.id.txt_releaseperson)
    TextView txtReleaseperson;
    @BindView(R.id.txt_releasepersontext)
    TextView txtReleasepersontext;
    @BindView(R.id.txt_limiTtime)
    TextView txtLimiTtime;
    @BindView(R.id.txt_limiTtimetext)
    TextView txtLimiTtimetext;
    @BindView(R.id.txt_icomP)
    TextView txtIcomP;
    @BindView(R.id.txt_icomeG)
    TextView txtIcomeG;
    @BindView(R.id.txt_icomeV)
    TextView txtIcomeV;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.common_ecyclerview)
    RecyclerView commonEcyclerview;
    @BindView(R.id.txt_cancleJoinTask)
    TextView txtCancleJoinTask;
    @BindView(R.id.txt_declaration)
    TextView txtDeclaration;
    /**
     * Launch mode from the "tag" extra: 1 loads task and member data, 2 is a preview that hides
     * the bottom box and skips member data; any other value loads nothing.
     */
    private Integer Tag;
    /**
     * Read from the extras in both modes and reused for the join request and for reloading after a
     * cancel.
     */
    private long taskId;
    /**
     * Countdown to the join deadline, created only when a loaded task is already joined; it stays
     * null otherwise, which is why onDestroy checks it.
     */
    private CountDownTimer timer;
    /**
     * Latest task answer for id 72; null until it arrives, and onViewClicked checks that before
     * using it.
     */
    private TaskInfoVo taskInfoVo;
    /**
     * Member answer for id 69; requested only in mode 1, so it stays null in preview.
     */
    private UserIndexVo userIndexVo;
    /**
     * Prefix of the join dialog text, chosen by member type; onViewClicked appends the extra
     * earnings to a copy of it.
     */
    private String updateStr;
    /**
     * Zero-padded parts of the countdown text, rebuilt on every tick.
     */
    private String _hours;
    private String _minutes;
    private String _second;
    @BindView(R.id.ll_bottombox)
    LinearLayout llBottombox;


    @Override
    public void initView(Bundle savedInstanceState) {
        setToolBarTitle("任务详情");
        ininInfo();
    }

    /**
     * Expects extras on the launch intent. Bundle.getInt returns 0 when "tag" is absent, which
     * matches no case and leaves the screen empty. Both modes request task info, but only mode 1
     * asks for the member data that the join flow needs.
     */
    private void ininInfo() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        Tag = bundle.getInt("tag");

        switch (Tag) {
            case 1:
                taskId = bundle.getLong("taskId");
                controller.queryTaskInfo(token, taskId, 72);
                controller.queryUserIndex(token, 69);
                break;
            case 2:
                setToolBarTitle("预览任务");
                taskId = bundle.getLong("taskId");
                llBottombox.setVisibility(View.GONE);
                controller.queryTaskInfo(token, taskId, 72);
                break;
        }

    }


    /**
     * Receives every controller answer. reqId is the number passed with the request, and response
     * is cast to BaseResponse, whose data type depends on that id. Answers 69 and 72 can arrive in
     * either order; if 69 lands after a joined task's timer has started, the next tick replaces
     * its label again.
     */
    @Override
    public void onUpdateView(int reqId, Object response) {

        switch (reqId) {
            case 69:
                BaseResponse res = (BaseResponse) response;
                userIndexVo = (UserIndexVo) res.data;
                // Member type sets both the declaration label and the dialog prefix. A type other
                // than p, g or v leaves the label and updateStr unchanged.
                switch (userIndexVo.getMemberType()) {
                    case "p":
                        txtDeclaration.setText("参与任务");
                        updateStr = "本单升级为黄金会员可为你多赚";

                        break;
                    case "g":
                        txtDeclaration.setText("黄金会员参与");
                        updateStr = "本单升级为VIP会员可为你多赚";
                        break;
                    case "v":
                        txtDeclaration.setText("vip会员参与");
                        updateStr = "您已是VIP会员，请参与任务";
                        break;
                }
                break;
            case 72:

                BaseResponse baseResponse = (BaseResponse) response;
                // A missing task only shows a toast; the views and taskInfoVo keep whatever they
                // held before.
                if (baseResponse.data == null) {
                    Toast.makeText(mActivity, "此任务没有详细信息", Toast.LENGTH_SHORT).show();
                } else {
                    taskInfoVo = (TaskInfoVo) baseResponse.data;
                    txtTasktitle.setText(taskInfoVo.getTitle());
                    txtReleasepersontext.setText(taskInfoVo.getName());


                    // A joined task gets the cancel button and a live countdown in place of the
                    // member label.
                    if (taskInfoVo.getIsJoin()) {
                        txtCancleJoinTask.setVisibility(View.VISIBLE);

                        //截止时间
                        long _invalid = taskInfoVo.getInvalid();

                        long currentTime = System.currentTimeMillis();

                        //剩余时长
                        long remainTime = _invalid - currentTime;
                        YyLogUtil.i("TAG", "当前时间戳为：" + System.currentTimeMillis());
                        YyLogUtil.i("TAG","有效时间戳为：" + _invalid);
                        YyLogUtil.i("TAG","有效时间为："+Util.stampToDate1(_invalid));
                        // remainTime is the deadline timestamp minus the current time in
                        // milliseconds. A deadline that has already passed gives zero or less, and
                        // CountDownTimer then goes straight to onFinish.
                        timer = new CountDownTimer(remainTime, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {

                                // Splits the remaining time into days, hours, minutes and seconds
                                // by subtracting each larger unit. For example, 90,061,000 ms
                                // gives 1 day, 1 hour, 1 minute and 1 second, shown as 剩余报单时间
                                // 1天01小时01分01秒; days are not padded.
                                long _day, _hour, _minite, _sec;
                                _day = millisUntilFinished / (24 * 60 * 60 * 1000);
                                _hour = (millisUntilFinished - _day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);
                                _minite = (millisUntilFinished
                                        - _day * 24 * 60 * 60 * 1000
                                        - _hour * 60 * 60 * 1000) / (60 * 1000);
                                _sec = (millisUntilFinished
                                        - _day * 24 * 60 * 60 * 1000
                                        - _hour * 60 * 60 * 1000
                                        - _minite * 60 * 1000) / 1000;

                                // Hours, minutes and seconds are padded to two digits; each one is
                                // below 24 or 60 here, so two digits are always enough.
                                if (_hour < 10) {
                                    _hours = "0" + _hour + "小时";
                                } else {
                                    _hours = _hour + "小时";
                                }
                                if (_minite < 10) {
                                    _minutes = "0" + _minite + "分";
                                } else {
                                    _minutes = _minite + "分";
                                }
                                if (_sec < 10) {
                                    _second = "0" + _sec + "秒";
                                } else {
                                    _second = _sec + "秒";
                                }
                                txtDeclaration.setText("剩余报单时间  " + _day + "天" + _hours + _minutes + _second);
                            }

                            @Override
                            public void onFinish() {
                                // At the deadline the label becomes an expiry notice and is
                                // disabled, so clicks on the declaration view stop reaching
                                // onViewClicked.
                                timer.cancel();
                                YyLogUtil.i("倒计时结束");
                                txtDeclaration.setText("报单时间已截止,请重新参与");
                                txtDeclaration.setEnabled(false);
                            }
                        };
                        timer.start();

                    } else {
                        txtCancleJoinTask.setVisibility(View.GONE);
                    }

                    // Only type l carries principal and a term; every other type shows fixed
                    // placeholder text.
                    if (taskInfoVo.getType().equals("l")) {
                        txtOriPricetext.setText(taskInfoVo.getCapital() + "元");
                        txtLimiTtimetext.setText(taskInfoVo.getDeadline() + "天");
                    } else {
                        txtOriPricetext.setText("类型非理财,无本金");
                        txtLimiTtimetext.setText("无");
                    }

                    // Maps the one-letter type code to its label; an unknown code leaves the
                    // previous text in place.
                    switch (taskInfoVo.getType()) {
                        case "z":
                            txtTasktype.setText("注册");
                            break;
                        case "t":
                            txtTasktype.setText("投票");
                            break;
                        case "d":
                            txtTasktype.setText("电商");
                            break;
                        case "l":
                            txtTasktype.setText("理财");

                            break;
                        case "q":
                            txtTasktype.setText("其他");
                            break;
                    }

                    // The three income levels are shown as they are, while the join dialog works
                    // with the differences between them.
                    txtIcomP.setText(taskInfoVo.getIncomeP() + "元");
                    txtIcomeG.setText(taskInfoVo.getIncomeG() + "元");
                    txtIcomeV.setText(taskInfoVo.getIncomeV() + "元");

                    // Builds a new step adapter on every task answer, so a reload after cancel
                    // replaces the step list.
                    List<OperaStepBean> operaDatas = taskInfoVo.getExplain();
                    PreViewTaskStepAdapter adapter = new PreViewTaskStepAdapter(mContext, operaDatas, R.layout.adapter_stepitem);
                    commonEcyclerview.setAdapter(adapter);
                    LinearLayoutManager manger = new LinearLayoutManager(mContext);
                    manger.setOrientation(LinearLayoutManager.VERTICAL);
                    commonEcyclerview.setLayoutManager(manger);
                }
                break;
            case 74:
                // Join result: the success toast appears only when msg is "success", but the
                // screen closes either way.
                BaseResponse res1 = (BaseResponse) response;
                if (res1.msg.equals("success")) {
                    Toast.makeText(mActivity, "参与成功", Toast.LENGTH_LONG).show();
                }
                finish();
                break;
            case 75:

                BaseResponse res2 = (BaseResponse) response;
                // Cancel result: on success the label is restored, the timer stopped and task info
                // requested again, so the join state and cancel button refresh. Otherwise the
                // server message is shown and nothing else changes.
                if (res2.msg.equals("success")) {
                    Toast.makeText(mActivity, "取消参与成功", Toast.LENGTH_LONG).show();
                    // Restores the pre-join label and re-enables the button that an expired
                    // countdown disabled. userIndexVo must already be loaded; cancel is only
                    // visible after a joined task set up the timer.
                    txtDeclaration.setEnabled(true);
                    switch (userIndexVo.getMemberType()) {
                        case "p":
                            txtDeclaration.setText("参与任务");
                            break;
                        case "g":
                            txtDeclaration.setText("黄金会员参与");
                            break;
                        case "v":
                            txtDeclaration.setText("vip会员参与");
                            break;
                    }
                    // Stops the countdown before the reload so a later tick cannot overwrite the
                    // restored label.
                    timer.cancel();
                    controller.queryTaskInfo(token, taskId, 72);
                } else {
                    Toast.makeText(mActivity, res2.msg, Toast.LENGTH_LONG).show();
                }
                break;

        }


    }

    /**
     * Cancels the countdown so it stops updating the label once the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void setToolBarTitle(CharSequence title) {
        super.setToolBarTitle(title);
    }

    @Override
    protected boolean isShowBacking() {
        return true;
    }


    /**
     * Both the cancel and declaration views are routed here by the binding class. A joined task's
     * declaration click opens AddMessageInfoActivity with its receiveId; otherwise it opens the
     * join dialog with an upgrade pitch sized by member type.
     */
    @OnClick({R.id.txt_cancleJoinTask, R.id.txt_declaration})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_cancleJoinTask:

                // Sends the receive id with request id 75; the result is handled in onUpdateView.
                controller.deleteReceive(token, taskInfoVo.getReceiveId(), 75);
                break;
            case R.id.txt_declaration:
                if (taskInfoVo == null) return;
                if (taskInfoVo.getIsJoin()) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("receiveId",taskInfoVo.getReceiveId());
                    startActivity(AddMessageInfoActivity.class,bundle);
                } else {

                    if (userIndexVo == null) return;
                    // the dialog message is built from updateStr without changing it, so repeated clicks don't append again
                    String joinMsg = updateStr;
                    switch (userIndexVo.getMemberType()) {

                        case "p":
                            // Each gain is rounded to two decimals by multiplying by 100, rounding
                            // and dividing by 100.0. With incomeP 2.0, incomeG 3.5 and incomeV
                            // 5.25, a p member sees the prefix, then 1.5元,升级为VIP会员可为你多赚3.25元.
                            joinMsg = updateStr +Math.round((taskInfoVo.getIncomeG().doubleValue() - taskInfoVo.getIncomeP().doubleValue())*100) / 100.0+"元" + ",升级为VIP会员可为你多赚" + Math.round((taskInfoVo.getIncomeV().doubleValue() -taskInfoVo.getIncomeP().doubleValue() )*100) / 100.0 + "元";
                            break;
                        case "g":
                            // A g member sees only the gain up to VIP, computed the same way.
                            joinMsg = updateStr+ Math.round((taskInfoVo.getIncomeV().doubleValue() - taskInfoVo.getIncomeG().doubleValue())*100)/100.0+"元";
                            break;
                        case "v":
                            joinMsg = updateStr;
                            break;

                    }
                    joinTaskDialog(joinMsg);
                }

                break;
        }
    }

    /**
     * Shows the join confirmation from a custom layout; the reminder and upgrade rows appear only
     * for p and g members. It relies on userIndexVo being loaded, which the caller checks first.
     */
    private void joinTaskDialog(String msgtext) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View dialg_joinTask = LayoutInflater.from(mContext).inflate(R.layout.dialog_jointask, null);
        builder.setView(dialg_joinTask);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        final ImageView img_deljointaskdialog = (ImageView) dialg_joinTask.findViewById(R.id.img_deljointaskdialog);

        final TextView txt_remindermsg = (TextView) dialg_joinTask.findViewById(R.id.txt_remindermsg);
        final LinearLayout ll_reminder = (LinearLayout) dialg_joinTask.findViewById(R.id.ll_reminder);
        final LinearLayout ll_upgrademember = (LinearLayout) dialg_joinTask.findViewById(R.id.ll_upgrademember);
        final TextView txt_upgrademember = (TextView) dialg_joinTask.findViewById(R.id.txt_upgrademember);
        final TextView txt_okjoin = (TextView) dialg_joinTask.findViewById(R.id.txt_okjoin);
        if (userIndexVo.getMemberType().equals("p") || userIndexVo.getMemberType().equals("g")) {
            ll_reminder.setVisibility(View.VISIBLE);
            ll_upgrademember.setVisibility(View.VISIBLE);
        } else {
            ll_reminder.setVisibility(View.GONE);
            ll_upgrademember.setVisibility(View.GONE);
        }

        txt_upgrademember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the upgrade screen and leaves the dialog open behind it.
                startActivity(UpgradeMemActivity.class, null);
            }
        });

        txt_okjoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The join answer arrives as id 74, and onUpdateView then closes this activity.
                controller.orderTask(token, taskId, 74);
                alertDialog.dismiss();
            }
        });

        txt_remindermsg.setText(msgtext);


        // The close image only dismisses the dialog; no request is sent.
        img_deljointaskdialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }
}
