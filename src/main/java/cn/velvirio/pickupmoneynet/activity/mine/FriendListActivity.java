/*
 * Shows the invited-friends ranking screen. initView styles the toolbar and status bar and sends
 * request 77, and onUpdateView fills the screen when that reply arrives. The reply carries an
 * avatar URL, an invite count, an income total and a nested list. The first entry of that list
 * names the top friend, and all its entries feed a vertical RecyclerView. setBackIcon swaps in a
 * white back arrow that finishes the activity.
 */
package cn.velvirio.pickupmoneynet.activity.mine;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.activity.BaseActivity;
import cn.velvirio.pickupmoneynet.adapter.FriendListAdapter;
import cn.velvirio.pickupmoneynet.anno.ContentView;
import cn.velvirio.pickupmoneynet.javabean.predevelop.FriendListBean;
import cn.velvirio.pickupmoneynet.net.BaseResponse;
import cn.velvirio.pickupmoneynet.utils.GlideCircleTransform;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

@ContentView(R.layout.activity_friendlist)
public class FriendListActivity extends BaseActivity {
    @BindView(R.id.img_firstfriendheadimg)
    ImageView imgFirstfriendheadimg;
    @BindView(R.id.txt_firstfriendname)
    TextView txtFirstfriendname;
    @BindView(R.id.txt_alreadyinvite)
    TextView txtAlreadyinvite;
    @BindView(R.id.txt_alreadyicom)
    TextView txtAlreadyicom;
    @BindView(R.id.common_ecyclerview)
    RecyclerView commonEcyclerview;

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolBarTitle("好友榜");
        tvTitle.setTextColor(Color.WHITE);
        setStutsBarAndToolBarColor("#2684C4","#2684C4");
        initFriendListData();
        // The id 77 is what onUpdateView switches on to recognise the reply; token is not declared
        // here, so it comes from the base class.
        controller.queryMyInvited(token, 77);

    }
    /**
     * Runs from initView before request 77 is sent, so anything placed here happens before the
     * reply can arrive.
     */
    private void initFriendListData() {

    }

    @Override
    protected boolean isShowBacking() {
        // Returning true is what lets setBackIcon below install the white arrow and its finish
        // listener.
        return true;
    }

    @Override
    public void onUpdateView(int reqId, Object response) {
        // Only id 77 is handled; a reply under any other id falls through to default and changes
        // nothing.
        switch (reqId) {
            //我的好友界面接口
            case 77:
                // The reply is a BaseResponse whose data field holds the FriendListBean, so both
                // casts must match what the controller delivers for id 77.
                BaseResponse res = (BaseResponse) response;
                FriendListBean bean=(FriendListBean)res.data;

                // A non-null image URL is drawn with a circular crop; when it is null, drawables
                // are loaded into the same view and the name label is hidden.
                if(bean.image!=null){
                    Glide.with(mContext).load(bean.image).transform(new GlideCircleTransform(mContext)).into(imgFirstfriendheadimg);
                }else{
                    txtFirstfriendname.setVisibility(View.INVISIBLE);
                    Glide.with(mContext).load(R.drawable.test).transform(new GlideCircleTransform(mContext)).into(imgFirstfriendheadimg);
                    Glide.with(mContext).load(R.drawable.userdefulimg).into(imgFirstfriendheadimg);
                }
                // Plain concatenation builds the labels, so number 3 and income 12.5 give "已邀请3人"
                // and "已赚取12.5元".
                txtAlreadyinvite.setText("已邀请"+bean.number+"人");
                txtAlreadyicom.setText("已赚取"+bean.income+"元");
                FriendListBean.DataToList dataToList=bean.list;
                // The list is bound only when the nested object exists and its size field is
                // nonzero; otherwise a long toast says there is no data and the RecyclerView is
                // left as it was.
                if(dataToList!=null && dataToList.size!=0){
                    ArrayList<FriendListBean.DataToList.Data> data = (ArrayList<FriendListBean.DataToList.Data>) dataToList.list;
                    // The header name comes from entry 0 of the same list the adapter shows.
                    txtFirstfriendname.setText(data.get(0).userName);
                    FriendListAdapter adapter = new FriendListAdapter(mContext, data, R.layout.adapter_friendlist);
                    LinearLayoutManager manger = new LinearLayoutManager(mContext);
                    manger.setOrientation(LinearLayoutManager.VERTICAL);
                    commonEcyclerview.setAdapter(adapter);
                    commonEcyclerview.setLayoutManager(manger);
                }else{
                    Toast.makeText(mActivity,"暂无数据",Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }

    }
    /**
     * 设置返回按钮状态
     */
    @Override
    protected void setBackIcon() {
        super.setBackIcon();
        // Without a toolbar only the base behaviour applies and no listener is set.
        if (getToolbar() != null) {
            if (isShowBacking()) {
                imgLeft.setImageResource(R.mipmap.whitereturn);
                imgLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
        }
    }

    /**
     * Both colours go through Color.parseColor, so each string must be a form it accepts such as
     * "#2684C4", or it throws IllegalArgumentException. On API 21 and up the content is laid out
     * under the status bar, which is then tinted. On API 23 and up the visibility flags are set
     * again to LAYOUT_FULLSCREEN alone, because setSystemUiVisibility replaces the whole value and
     * does not add to it.
     */
    private void setStutsBarAndToolBarColor(String toolBarColor, String statusBarColo) {
        setToolBarColor(Color.parseColor(toolBarColor));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(flags);
            getWindow().setStatusBarColor(Color.parseColor(statusBarColo));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
    }


}
