/*
 * Runs a three-page onboarding pager and keeps its indicators, start button and header text in
 * step with what the user sees. initView builds the pager from three fragments and registers the
 * activity as its page-change listener, so onPageScrolled restyles the indicator row on each
 * scroll. It then subscribes to the RxBus, and matching events rewrite the header title and
 * description. The subscription lives in a field and is released in onDestroy. Tapping the start
 * text opens LoginActivity.
 */
package cn.velvirio.pickupmoneynet.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.anno.ContentView;
import cn.velvirio.pickupmoneynet.fragment.guidepage.FirstGuideFragment;
import cn.velvirio.pickupmoneynet.fragment.guidepage.SecondGuideFragment;
import cn.velvirio.pickupmoneynet.fragment.guidepage.ThirdGuideFragment;
import cn.velvirio.pickupmoneynet.javabean.SetGuidePageContent;
import cn.velvirio.pickupmoneynet.rxbus.RxBus;
import cn.velvirio.pickupmoneynet.rxbus.RxDataEvent;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

@ContentView(R.layout.activity_guidepage)
public class GuidePageActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.guideviewpager)
    ViewPager guideviewpager;
    @BindView(R.id.txt_nowstart)
    TextView txtNowstart;
    @BindView(R.id.ll_nowstart)
    LinearLayout llNowstart;
    @BindView(R.id.ll_indicatorbox)
    LinearLayout llIndicatorbox;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_titledesc)
    TextView txtTitledesc;
    @BindView(R.id.txt_firstindicator)
    TextView txtFirstindicator;
    @BindView(R.id.txt_secondindicator)
    TextView txtSecondindicator;
    @BindView(R.id.txt_thirdindicator)
    TextView txtThirdindicator;
    /**
     * The three fragments in page order; the adapter's getItem and getCount read straight from
     * this list, so its order is the page order.
     */
    private List<Fragment> guidePageData;

    @Override
    public void onUpdateView(int reqId, Object response) {

    }

    //设置引导页的标题
    private Subscription subscription;

    /**
     * Subscribes to the shared bus until onDestroy and reacts only to events of type 3, copying
     * their title and description into the header. Other types pass through untouched.
     */
    private void resetGuidePageContent() {
        subscription = RxBus.getInstance().toObservable(RxDataEvent.class).subscribe(new Action1<RxDataEvent>() {
            @Override
            public void call(RxDataEvent rxDataEvent) {
                switch (rxDataEvent.type) {
                    case 3:
                        // The event's data is cast to SetGuidePageContent, so an event of this
                        // type carrying any other payload throws ClassCastException inside the
                        // subscriber.
                        txtTitle.setText(((SetGuidePageContent) rxDataEvent.data).guidepagetitle);
                        txtTitledesc.setText(((SetGuidePageContent) rxDataEvent.data).guidepagetitledesc);
                        break;
                }
            }
        });
    }

    private void initGuidePage() {
        guidePageData = new ArrayList<>();
        guidePageData.add(new FirstGuideFragment());
        guidePageData.add(new SecondGuideFragment());
        guidePageData.add(new ThirdGuideFragment());
        // The adapter hands back the same pre-built fragment instances, indexing the list by
        // position from 0 to size-1.
        guideviewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return guidePageData.get(position);
            }

            @Override
            public int getCount() {
                return guidePageData.size();
            }
        });
        // With this listener registered, every scroll step calls onPageScrolled, which alone
        // drives the indicator and start-button styling.
        guideviewpager.addOnPageChangeListener(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initGuidePage();
        // The pager is set up before subscribing, so the header views are already bound when the
        // first bus event arrives.
        resetGuidePageContent();
    }

    @Override
    protected void onDestroy() {
        // Stops bus delivery so the subscriber, which writes to this activity's TextViews, no
        // longer runs after the activity is destroyed.
        subscription.unsubscribe();
        super.onDestroy();
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // All indicators are reset first, then at most one is highlighted. position is the
        // leftmost visible page, so while dragging from page 0 toward page 1 at offset 0.4 the
        // value is still 0 and the first indicator stays lit.
        clearStyle();
        switch (position) {
            case 0:
                txtFirstindicator.setBackgroundColor(Color.parseColor("#504B4B"));
                llNowstart.setVisibility(View.GONE);
                setVisible();
                break;
            case 1:
                txtSecondindicator.setBackgroundColor(Color.parseColor("#504B4B"));
                llNowstart.setVisibility(View.GONE);
                setVisible();
                break;
            // On the last page no indicator gets the highlight color; the whole indicator row is
            // hidden and the start row is shown.
            case 2:
                llNowstart.setVisibility(View.VISIBLE);
                setGone();
                break;
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Paints every indicator in the neutral color that onPageScrolled later overrides for the
     * current page.
     */
    private void clearStyle(){
        txtFirstindicator.setBackgroundColor(Color.parseColor("#D2D2D2"));
        txtSecondindicator.setBackgroundColor(Color.parseColor("#D2D2D2"));
        txtThirdindicator.setBackgroundColor(Color.parseColor("#D2D2D2"));
    }
    private void setVisible(){
        txtFirstindicator.setVisibility(View.VISIBLE);
        txtSecondindicator.setVisibility(View.VISIBLE);
        txtThirdindicator.setVisibility(View.VISIBLE);
    }
    private void setGone(){
        txtFirstindicator.setVisibility(View.GONE);
        txtSecondindicator.setVisibility(View.GONE);
        txtThirdindicator.setVisibility(View.GONE);
    }

    @Override
    protected boolean isShowBacking() {
        return false;
    }

    @OnClick(R.id.txt_nowstart)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_nowstart:
                // Opens the login screen with no extras bundle.
                startActivity(LoginActivity.class, null);
                break;
        }
    }
}
