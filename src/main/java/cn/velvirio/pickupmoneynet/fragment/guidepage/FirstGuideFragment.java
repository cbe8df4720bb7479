/*
 * Guide page fragment whose one job is to announce its heading when it becomes the visible page.
 * It posts a SetGuidePageContent on the RxBus with event code 3, the same code the second and
 * third guide pages use.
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
 * 引导页     第一页
 */

@ContentView(R.layout.fragment_firstguide)
public class FirstGuideFragment extends BaseFragment {

    public FirstGuideFragment() {
    }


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
        super.setUserVisibleHint(isVisibleToUser);
        // Only a true hint sends, so paging away stays silent, and each return to this page sends
        // the event again.
        if (isVisibleToUser) {
            SetGuidePageContent setGuidePageContent = new SetGuidePageContent("多款任务", "多款任务任你选择");
            RxBus.getInstance().send(new RxDataEvent(3, setGuidePageContent));
        }
    }
}
