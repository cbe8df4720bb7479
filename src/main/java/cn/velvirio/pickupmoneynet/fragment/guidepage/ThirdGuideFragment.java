/*
 * Last guide page: on becoming visible it posts its closing heading and call to start as a
 * SetGuidePageContent on the RxBus with event code 3, matching the first and second guide pages.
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
 * 引导页     第三页
 */

@ContentView(R.layout.fragment_thirdguide)
public class ThirdGuideFragment extends BaseFragment {
    public ThirdGuideFragment() {
    }

    /**
     * 判断该fragment用户是否为可见状态
     *
     * @param isVisibleToUser 用户可见状态为true
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A false hint posts nothing, and the event is sent again each time this page becomes
        // visible.
        if (isVisibleToUser) {
            SetGuidePageContent setGuidePageContent = new SetGuidePageContent("开启任务", "立即开启赚钱之旅吧！");
            RxBus.getInstance().send(new RxDataEvent(3, setGuidePageContent));
        }
    }

    @Override
    protected void initEventAndView(Bundle savedInstanceState) {

    }

}
