/*
 * Screen using the activity_test layout with one RecyclerView field; initView and onUpdateView
 * have empty bodies, so it sends no request and ignores every response.
 */
package cn.velvirio.pickupmoneynet.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.anno.ContentView;

import java.io.File;

@ContentView(R.layout.activity_test)
public class TestActivity extends BaseActivity  {
    @BindView(R.id.test_recyclerview)
    RecyclerView testRecyclerview;
    private Bitmap bitmap;
    private Dialog dialog = null;
    //定义一个requestCode
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 6;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE2 = 7;
    private File output;
    private Uri imageUri;
    private String picAddress;

    /**
     * Nothing is set up here, so testRecyclerview is given no adapter.
     */
    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void onUpdateView(int reqId, Object response) {}
}
