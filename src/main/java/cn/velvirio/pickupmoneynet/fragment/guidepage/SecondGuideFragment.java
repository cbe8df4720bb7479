/*
 * Second guide page: when the pager shows it, it posts its own title and description as a
 * SetGuidePageContent under event code 3, so whatever listens for that code gets this page's text.
 */
package cn.velvirio.pickupmoneynet.fragment.guidepage;

import android.os.Bundle;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.anno.ContentView;
import cn.velvirio.pickupmoneynet.fragment.BaseFragment;
import cn.velvirio.pickupmoneynet.javabean.SetGuidePageContent;
import cn.velvirio.pickupmoneynet.rxbus.RxBus;
import cn.velvirio.pickupmoneynet.rxbus.RxDataEvent;

/**
 * 引导页     第二页
 */

@ContentView(R.layout.fragment_secondguide)
public class SecondGuideFragment extends BaseFragment {


    @Override
    protected void initEventAndView(Bundle savedInstanceState) {

    }

    /**
     * 判断该fragment用户是否为可见状态
     *
     * @param isVisibleToUser 用户可见状态为true
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // super records the hint in the Fragment before this page reacts to it.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            SetGuidePageContent setGuidePageContent = new SetGuidePageContent("实时查看", "实时查看做单详情");
            RxBus.getInstance().send(new RxDataEvent(3, setGuidePageContent));
        }
    }
}
