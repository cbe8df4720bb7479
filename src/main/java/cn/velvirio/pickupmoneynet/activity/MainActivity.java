/*
 * Main screen hosting four pages in a ViewPager: home, task, message and mine fragments. A bottom
 * bar of LinearLayout tabs is recolored to mark the current page. A tab tap and a swipe both reset
 * every tab through clearTextAndImgStyle and then highlight one, so the two switch blocks must
 * stay in step. RxBus events of type 1 set the toolbar title and choose toolbar, status-bar and
 * right-icon styling by that title; the subscription made in initView is cancelled in onDestroy.
 */
package cn.velvirio.pickupmoneynet.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.activity.task.TaskSearchActivity;
import cn.velvirio.pickupmoneynet.anno.ContentView;
import cn.velvirio.pickupmoneynet.fragment.HeadpageFragment;
import cn.velvirio.pickupmoneynet.fragment.MineFragment;
import cn.velvirio.pickupmoneynet.fragment.MsgFragment;
import cn.velvirio.pickupmoneynet.fragment.TaskFragment;
import cn.velvirio.pickupmoneynet.rxbus.RxBus;
import cn.velvirio.pickupmoneynet.rxbus.RxDataEvent;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

@ContentView(R.layout.activity_main)
public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Each tab is a TextView, ImageView and clickable LinearLayout triple; the rdb_ ids are also
     * what mianpageRadiogroup checks while paging.
     */
    @BindView(R.id.rdb_headpage)
    TextView rdbHeadpage;
    @BindView(R.id.img_headpage)
    ImageView imgHeadpage;
    @BindView(R.id.ll_headpage)
    LinearLayout llHeadpage;
    @BindView(R.id.rdb_task)
    TextView rdbTask;
    @BindView(R.id.img_task)
    ImageView imgTask;
    @BindView(R.id.ll_task)
    LinearLayout llTask;
    @BindView(R.id.rdb_msg)
    TextView rdbMsg;
    @BindView(R.id.img_msg)
    ImageView imgMsg;
    @BindView(R.id.ll_msg)
    LinearLayout llMsg;
    @BindView(R.id.rdb_mine)
    TextView rdbMine;
    @BindView(R.id.img_mine)
    ImageView imgMine;
    @BindView(R.id.ll_mine)
    LinearLayout llMine;
    @BindView(R.id.mainpageviewpager)
    ViewPager mainpageviewpager;
    @BindView(R.id.mianpageRadiogroup)
    RadioGroup mianpageRadiogroup;
    @BindView(R.id.activity_main)
    LinearLayout activityMain;

    /**
     * List order fixes the page indexes (0 home, 1 task, 2 message, 3 mine), and both tab switch
     * blocks depend on it.
     */
    private List<Fragment> mPages = null;

    private Subscription subscription;

    @Override
    public void initView(Bundle savedInstanceState) {
        resetTitleBarText();
        initViewpager();
    }

    /**
     * 重置titlebar文本 监听上个页面传过来的值
     */
    private void resetTitleBarText() {
        // A type 1 event carries the title text. "任务" gets a white bar and a search icon that
        // opens TaskSearchActivity, "消息" gets a grey #F7F7F7 bar, and any other title gets a white
        // bar with no right icon.
        subscription = RxBus.getInstance().toObservable(RxDataEvent.class).subscribe(new Action1<RxDataEvent>() {
            @Override
            public void call(RxDataEvent rxDataEvent) {
                switch (rxDataEvent.type) {
                    case 1:
                        setToolBarTitle((CharSequence) rxDataEvent.data);
                        if ("任务".equals(rxDataEvent.data)) {
                            setStutsBarAndToolBarColor("#FFFFFF", "#FFFFFF");
                            tvRight.setVisibility(View.GONE);
                            imgright.setVisibility(View.VISIBLE);
                            imgright.setImageResource(R.mipmap.search);
                            // setOnClickListener replaces any earlier listener, so repeated "任务"
                            // events do not stack clicks.
                            imgright.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(TaskSearchActivity.class, null);
                                }
                            });
                        } else if ("消息".equals(rxDataEvent.data)) {
                            imgright.setVisibility(View.GONE);
                            setStutsBarAndToolBarColor("#F7F7F7", "#F7F7F7");
                        } else {
                            imgright.setVisibility(View.GONE);
                            setStutsBarAndToolBarColor("#FFFFFF", "#FFFFFF");
                        }
                        break;
                }
            }
        });
    }

    /**
     * The first argument colors the toolbar and the second colors the status bar.
     */
    private void setStutsBarAndToolBarColor(String toolBarColor, String statusBarColo) {
        setToolBarColor(Color.parseColor(toolBarColor));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(flags);
            getWindow().setStatusBarColor(Color.parseColor(statusBarColo));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On Marshmallow and later this replaces the flags above with fullscreen layout
                // plus dark status-bar icons, which keeps the icons visible on the white or grey
                // bars.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

    }

    private void initViewpager() {
        mPages = new ArrayList<>();
        mPages.add(new HeadpageFragment());
        mPages.add(new TaskFragment());
        mPages.add(new MsgFragment());
        mPages.add(new MineFragment());
        // Items are served by index from the fixed list; getCount is 4.
        mainpageviewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mPages.get(position);
            }

            @Override
            public int getCount() {
                return mPages.size();
            }
        });
        // Pager callbacks come to this activity, and only onPageScrolled does any work.
        mainpageviewpager.addOnPageChangeListener(this);
    }

    @Override
    public void onUpdateView(int reqId, Object response) {

    }

    @Override
    protected void onDestroy() {
        subscription.unsubscribe();
        super.onDestroy();
    }


    @Override
    public void setToolBarTitle(CharSequence title) {
        super.setToolBarTitle(title);


    }

    @Override
    protected boolean isShowBacking() {
        return false;
    }


    /**
     * Runs on every scroll frame, not only when paging settles. position is the leftmost visible
     * page, so during a drag the highlight follows that page.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        clearTextAndImgStyle();
        switch (position) {
            case 0:
                // Keeps the radio group's checked id in line with the page, while text color and
                // icon are set by hand on the tab views.
                mianpageRadiogroup.check(R.id.rdb_headpage);
                rdbHeadpage.setTextColor(Color.parseColor("#2684C4"));
                imgHeadpage.setImageResource(R.mipmap.headpageselected);
                break;
            case 1:
                mianpageRadiogroup.check(R.id.rdb_task);
                rdbTask.setTextColor(Color.parseColor("#2684C4"));
                imgTask.setImageResource(R.mipmap.taskselected);
                break;
            case 2:
                mianpageRadiogroup.check(R.id.rdb_msg);
                rdbMsg.setTextColor(Color.parseColor("#2684C4"));
                imgMsg.setImageResource(R.mipmap.msgseletced);
                break;
            case 3:
                mianpageRadiogroup.check(R.id.rdb_mine);
                rdbMine.setTextColor(Color.parseColor("#2684C4"));
                imgMine.setImageResource(R.mipmap.mineselected);
                break;
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick({R.id.ll_headpage, R.id.ll_task, R.id.ll_msg, R.id.ll_mine})
    public void onViewClicked(View view) {
        // Resets all four tabs first so only the tapped one stays highlighted. setCurrentItem also
        // leads to onPageScrolled, which applies the same styling again.
        clearTextAndImgStyle();
        switch (view.getId()) {
            case R.id.ll_headpage:
                mainpageviewpager.setCurrentItem(0);
                rdbHeadpage.setTextColor(Color.parseColor("#2684C4"));
                imgHeadpage.setImageResource(R.mipmap.headpageselected);
                break;
            case R.id.ll_task:
                mainpageviewpager.setCurrentItem(1);
                rdbTask.setTextColor(Color.parseColor("#2684C4"));
                imgTask.setImageResource(R.mipmap.taskselected);
                break;
            case R.id.ll_msg:
                mainpageviewpager.setCurrentItem(2);
                rdbMsg.setTextColor(Color.parseColor("#2684C4"));
                imgMsg.setImageResource(R.mipmap.msgseletced);
                break;
            case R.id.ll_mine:
                mainpageviewpager.setCurrentItem(3);
                rdbMine.setTextColor(Color.parseColor("#2684C4"));
                imgMine.setImageResource(R.mipmap.mineselected);
                break;
        }
    }

    /**
     * 清除字体和tab样式
     */
    protected void clearTextAndImgStyle() {
        // Shared by the click and scroll paths: it gives all four tabs grey #999999 text and their
        // unselected icons.
        rdbHeadpage.setTextColor(Color.parseColor("#999999"));
        rdbTask.setTextColor(Color.parseColor("#999999"));
        rdbMsg.setTextColor(Color.parseColor("#999999"));
        rdbMine.setTextColor(Color.parseColor("#999999"));

        imgHeadpage.setImageResource(R.mipmap.headpagenoselected);
        imgTask.setImageResource(R.mipmap.tasknoselected);
        imgMsg.setImageResource(R.mipmap.msgnoseletced);
        imgMine.setImageResource(R.mipmap.minenoselected);
    }

}
