/*
 * Shows the page at the "linkurl" extra in a WebView set to fit its content to the screen width,
 * under a fixed toolbar title.
 */
package cn.velvirio.pickupmoneynet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.anno.ContentView;

@ContentView(R.layout.activity_bannerdetail)
public class BannerDetailActivity extends  BaseActivity{
    @BindView(R.id.bannerdetail)
    WebView bannerdetail;

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The launching intent must carry extras holding "linkurl".
        String bannerlink = intent.getExtras().getString("linkurl");

        WebSettings webSettings = bannerdetail.getSettings();
        // SINGLE_COLUMN lays the content out in one column to fit the view width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setUseWideViewPort(true);           //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);      // 缩放至屏幕的大小
        bannerdetail.loadUrl(bannerlink);
        setToolBarTitle("介绍详情");
    }

    @Override
    public void onUpdateView(int reqId, Object response) {

    }

    @Override
    protected boolean isShowBacking() {
        return true;
    }

    @Override
    public void setToolBarTitle(CharSequence title) {
        super.setToolBarTitle(title);
    }
}
