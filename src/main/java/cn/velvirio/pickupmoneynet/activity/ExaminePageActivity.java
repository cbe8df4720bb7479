/*
 * Review screen for one received item. The intent's tag and receiveId are read first, and only tag
 * 1 requests the item's details with request id 133. The response fills the name, phone and
 * platform texts and builds a vertical list of the item's images. Reject asks for a reason in a
 * dialog, and approve sends right away. Both send request id 134 with examineType, which the
 * response reuses as the prefix of its success toast.
 */
package cn.velvirio.pickupmoneynet.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.adapter.otheradapter.ExaminePageAdapter;
import cn.velvirio.pickupmoneynet.anno.ContentView;
import cn.velvirio.pickupmoneynet.javabean.QueryReviewInfoResponse;
import cn.velvirio.pickupmoneynet.net.BaseResponse;

/**
 * 功能描述:审核页面
 */

@ContentView(R.layout.activity_examinepage)
public class ExaminePageActivity extends  BaseActivity{

    @BindView(R.id.txt_name)
    TextView             txtName;
    @BindView(R.id.txt_tel)
    TextView             txtTel;
    @BindView(R.id.txt_platname)
    TextView             txtPlatname;
    @BindView(R.id.ll_list)
    LinearLayout         llList;
    @BindView(R.id.txt_reject)
    TextView             txtReject;
    @BindView(R.id.txt_okexamine)
    TextView             txtOkexamine;
    @BindView(R.id.ll_operasteptextbox)
    LinearLayout         llOperasteptextbox;
    @BindView(R.id.common_ecyclerview)
    RecyclerView         commonEcyclerview;
    @BindView(R.id.img_returntop)
    ImageView            imgreturntop;
    @BindView(R.id.coordinator)
    CoordinatorLayout    coordinator;
    @BindView(R.id.imageView)
    ImageView            imageView;

    /**
     * Reject dialog, kept so the response to request 134 can dismiss it; it stays null until the
     * first reject.
     */
    private AlertDialog dialog;
    /**
     * Selects what initInfo loads; only 1 starts a request.
     */
    private  int tag;
    private  long receiveId;
    /**
     * Set on each reject or approve click; it is passed as the review type and reused in the
     * result toast.
     */
    private String examineType="";

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolBarTitle("审核");
        initexaminedata();
        //获取页面传递来的数据
         initInfo();



    }

    private void initInfo(){
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // A missing "tag" reads as 0, so no details are requested.
        tag= bundle.getInt("tag");
        receiveId = bundle.getLong("receiveId");
        switch (tag){
            case 1:
                // Request id 133 sends the details back to case 133 of onUpdateView.
                controller.queryReviewInfo(token,receiveId, 133);
            break;
            default:break;
        }

    }

    @Override
    protected boolean isShowBacking() {
        return true;
    }

    @Override
    public void setToolBarTitle(CharSequence title) {
        super.setToolBarTitle(title);
    }

    private void initexaminedata() {

    }

    @Override
    public void onUpdateView(int reqId, Object response) {
        switch (reqId){
            case 133: //审核信息
                BaseResponse res =(BaseResponse) response;
                // The details arrive as a QueryReviewInfoResponse inside the data field.
                QueryReviewInfoResponse bean = (QueryReviewInfoResponse) res.data;
                txtName.setText(bean.name);
                // Appending "" turns phone into a String, so setText gets text rather than a
                // number.
                txtTel.setText(bean.phone+"");
                txtPlatname.setText(bean.userName);

                //初始化数据完成，下面创建adapter
                ExaminePageAdapter adapter = new ExaminePageAdapter(mContext, bean.imageList, R.layout.adapter_test);
                commonEcyclerview.setAdapter(adapter);
                //创建layoutmanager
                LinearLayoutManager manger = new LinearLayoutManager(mContext);
                //设置竖向滚动
                manger.setOrientation(LinearLayoutManager.VERTICAL);
                commonEcyclerview.setLayoutManager(manger);
                break;
            case 134: //审核结果
                // Approving without an earlier reject leaves dialog null, hence the check.
                if(dialog != null){
                    dialog.dismiss();
                }
                BaseResponse res1 =(BaseResponse)response;
                // Only a msg equal to "success" gives a toast; other results show nothing.
                if(res1.msg.equals("success")){
                    Toast.makeText(mActivity,examineType+"成功",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @OnClick({R.id.txt_reject, R.id.txt_okexamine, R.id.img_returntop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_reject:
                examineType="驳回";

                AlertDialog.Builder buidler  = new AlertDialog.Builder(this);
                // Final so the positive-button listener can read the typed reason when the button
                // is pressed.
                final EditText ed = new EditText(mContext);
                ed.setBackground(null);
                ed.setHint("添加文字说明");
                // setHeight takes pixels.
                ed.setHeight(100);
                ed.setHintTextColor(Color.parseColor("#C3C3C3"));
                ed.setTextColor(Color.BLACK);

                buidler.setMessage("驳回理由");
                buidler.setIcon(R.mipmap.appicon);
                buidler.setView(ed);
                buidler.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The reason is trimmed and may be empty; it is sent with request id 134.
                        controller.reviewReceive(token,examineType,receiveId,ed.getText().toString().trim(),134);
                    }
                }).setNegativeButton("取消",null);
                dialog = buidler.create();
                dialog.show();
                break;
            case R.id.txt_okexamine:
                examineType="通过";
                // Approve sends an empty reason and shows no dialog.
                controller.reviewReceive(token,examineType,receiveId,"",134);
                break;
            case R.id.img_returntop:
                Toast.makeText(this, "点击向上滚动按钮", Toast.LENGTH_SHORT).show();
                // Jumps to the first list item without animation.
                commonEcyclerview.scrollToPosition(0);
                break;
        }
    }
}
