/*
 * Home tab screen: on init it asks the shared controller for the banner list (request id 2) and
 * the featured task list (request id 7), sending the saved login token with the second. Replies
 * come back through onUpdateView keyed by the same ids: id 2 fills the image carousel, id 7 fills
 * the task list, and id 9 sends the user to the login screen. Becoming visible posts an RxBus
 * event with this tab's title, and the shortcut buttons each open their own activity. Carousel
 * autoplay is started in onStart and stopped in onDestroy.
 */
package cn.velvirio.pickupmoneynet.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.activity.BannerDetailActivity;
import cn.velvirio.pickupmoneynet.activity.InviteFriendActrivity;
import cn.velvirio.pickupmoneynet.activity.LoginActivity;
import cn.velvirio.pickupmoneynet.activity.PushSheetActivity;
import cn.velvirio.pickupmoneynet.activity.ReleaseTaskActivity;
import cn.velvirio.pickupmoneynet.activity.TaskExamineActivity;
import cn.velvirio.pickupmoneynet.activity.login.MorningClockActivity;
import cn.velvirio.pickupmoneynet.adapter.otheradapter.HpAndTaskMpageRecyclerViewAdapter;
import cn.velvirio.pickupmoneynet.anno.ContentView;
import cn.velvirio.pickupmoneynet.javabean.HeadPageBannerRequest;
import cn.velvirio.pickupmoneynet.javabean.HpAndTaskMainPageTask;
import cn.velvirio.pickupmoneynet.javabean.predevelop.HeadPageRecyclerViewDataBean;
import cn.velvirio.pickupmoneynet.net.BaseResponse;
import cn.velvirio.pickupmoneynet.rxbus.RxBus;
import cn.velvirio.pickupmoneynet.rxbus.RxDataEvent;
import cn.velvirio.pickupmoneynet.utils.YySavePreference;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.fragment_headpage)
public class HeadpageFragment extends BaseFragment {

    @BindView(R.id.txt_invitefriend)
    TextView txtInvitefriend;
    @BindView(R.id.headpgerbanner)
    Banner headpgerbanner;
    Unbinder unbinder;
    @BindView(R.id.headpagerecyclerView)
    RecyclerView headpagerecyclerView;
    @BindView(R.id.txt_morningcolock)
    TextView txtMorningcolock;
    @BindView(R.id.txt_releasetask)
    TextView txtReleasetask;
    @BindView(R.id.txt_pushsheetlist)
    TextView txtPushsheetlist;
    @BindView(R.id.txt_taskexamine)
    TextView txtTaskexamine;
    /**
     * Kept as a field because the banner click listener looks up the jump link by slide position
     * after the reply has been handled.
     */
    private List<HeadPageBannerRequest> bannerData;
    private List<HeadPageRecyclerViewDataBean> testData;//用于测试recyclerView表格布局

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs each time the pager shows this tab, so the event is sent again on every return,
        // with type 1 and the tab title.
        if (isVisibleToUser){
            RxBus.getInstance().send(new RxDataEvent(1,"首页"));
        }
    }

    @Override
    protected void initEventAndView(Bundle savedInstanceState) {
        // The 2 is the request id; its reply arrives in onUpdateView under case 2.
        controller.requestHeadpageBanner(2);
        // The preference helper must be initialised with a context before getString is called.
        YySavePreference.init(mContext);
        String loginToken = YySavePreference.getString("loginToken");
        // The trailing 7 is the request id matched by case 7 in onUpdateView.
        controller.taskList("j","1","10",7,loginToken);
    }

    private void initTestData(){
        testData = new ArrayList<>();
        testData.add(new HeadPageRecyclerViewDataBean("这是第一个精选区任务标题", 1, 1, 2, "恰到好处1", 1, 4, 12));
        testData.add(new HeadPageRecyclerViewDataBean("这是第二个精选区任务标题", 1, 2, 15, "恰到好处2", 1, 2, 13));
        testData.add(new HeadPageRecyclerViewDataBean("这是第三个精选区任务标题", 1, 3, 6, "恰到好处3", 1, 3, 14));
        testData.add(new HeadPageRecyclerViewDataBean("这是第四个精选区任务标题", 1, 4, 26, "恰到好处4", 1, 4, 15));
        testData.add(new HeadPageRecyclerViewDataBean("这是第五个精选区任务标题", 1, 5, 36, "恰到好处5", 1, 5, 16));
        testData.add(new HeadPageRecyclerViewDataBean("这是第六个精选区任务标题", 1, 6, 14, "恰到好处6", 1, 6, 17));
        testData.add(new HeadPageRecyclerViewDataBean("这是第七个精选区任务标题", 1, 7, 12, "恰到好处7", 1, 7, 18));
        testData.add(new HeadPageRecyclerViewDataBean("这是第八个精选区任务标题", 1, 8, 15, "恰到好处8", 1, 8, 19));
    }

    @Override
    public void onUpdateView(int reqId, Object response) {
        super.onUpdateView(reqId, response);
        // Ids not listed here fall through and are ignored.
        switch (reqId){
            case 2://获取首页轮播图
                // Casts assume the controller delivers a BaseResponse whose data is a list of
                // banners for this id; any other shape throws ClassCastException.
                BaseResponse baseResponse = (BaseResponse) response;
                bannerData = (List<HeadPageBannerRequest>) baseResponse.data;
                ArrayList<String> data = new ArrayList<>();
                // URLs are copied in list order, so slide i matches bannerData index i, which the
                // click listener depends on; an empty list gives a carousel with no images.
                for (int i = 0;i < bannerData.size();i++){
                    data.add(bannerData.get(i).imageUrl);
                }
                headpgerbanner.setBannerStyle(1);
                headpgerbanner.setIndicatorGravity(7);
                headpgerbanner.setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        // Loads with the fragment's mContext rather than the context passed in by
                        // the banner.
                        Glide.with(mContext).load(path).into(imageView);
                    }
                });
                // Images, loader and delay are all set before start so the carousel is built with
                // them; the delay is 2000 ms between slides.
                headpgerbanner.setImages(data);
                headpgerbanner.setDelayTime(2000);
                headpgerbanner.start();
                headpgerbanner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        Bundle bundle = new Bundle();
                        // Only a null link shows the toast; a non-null link, even an empty one, is
                        // passed to the detail screen under the key linkurl.
                        if (bannerData.get(position).jumpUrl != null){//如果有返回有跳转的链接
                            bundle.putString("linkurl",bannerData.get(position).jumpUrl);
                            startActivity(BannerDetailActivity.class,bundle);
                        }else {
                            Toast.makeText(mContext,"轮播详情链接为空",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
            case 7://获取精选任务
                ArrayList<HpAndTaskMainPageTask.ListClass> mList;
                BaseResponse response1 = (BaseResponse) response;
                HpAndTaskMainPageTask taskBean = (HpAndTaskMainPageTask) response1.data;
                // The adapter gets the reply's list directly together with the row layout for each
                // task.
                mList = (ArrayList<HpAndTaskMainPageTask.ListClass>) taskBean.list;
                HpAndTaskMpageRecyclerViewAdapter headpageRecyclerViewAdapter = new HpAndTaskMpageRecyclerViewAdapter(mContext,mList,R.layout.adapter_headpagelistitem);
                headpagerecyclerView.setAdapter(headpageRecyclerViewAdapter);
                // A new vertical layout manager is attached on each reply, so a repeated id 7
                // reply rebuilds the list from scratch.
                LinearLayoutManager manger = new LinearLayoutManager(mContext);
                headpagerecyclerView.setLayoutManager(manger);
                break;
            case 9://强制重新登录
                startActivity(LoginActivity.class,null);
                // Finishing the host activity keeps the back button from returning to this screen
                // after logging in again.
                mActivity.finish();
                break;
        }
    }

   @Override
    public void onStart() {
        // Autoplay resumes every time the fragment restarts, e.g. on returning from an activity
        // opened by a banner or button.
        super.onStart();
        //开始轮播
        headpgerbanner.startAutoPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //结束轮播
        headpgerbanner.stopAutoPlay();
    }

    @OnClick({R.id.txt_invitefriend, R.id.txt_morningcolock, R.id.txt_releasetask, R.id.txt_pushsheetlist, R.id.txt_taskexamine})
    public void onViewClicked(View view) {
        // Every id in the OnClick list has a case here; each opens its screen with no extras.
        switch (view.getId()) {
            case R.id.txt_invitefriend://邀请好友
               startActivity(InviteFriendActrivity.class,null);
                break;
            case R.id.txt_morningcolock://早起打卡
                startActivity(MorningClockActivity.class,null);
                break;
            case R.id.txt_releasetask://发布任务
                startActivity(ReleaseTaskActivity.class,null);
                break;
            case R.id.txt_pushsheetlist://推客投放
                startActivity(PushSheetActivity.class,null);
                break;
            case R.id.txt_taskexamine://任务审核
                startActivity(TaskExamineActivity.class,null);
                break;
        }
    }

}
