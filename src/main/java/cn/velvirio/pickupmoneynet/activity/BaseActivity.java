package cn.velvirio.pickupmoneynet.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.anno.ContentView;
import cn.velvirio.pickupmoneynet.controller.Controller;
import cn.velvirio.pickupmoneynet.net.Iview;
import cn.velvirio.pickupmoneynet.utils.YySavePreference;

/**
 * Activity基类. Sets the @ContentView layout, binds the views, sets up the toolbar and the
 * controller, then calls initView. Request results come back through onUpdateView.
 */
public abstract class BaseActivity extends AppCompatActivity implements Iview {

    /**
     * The application context, shared by all screens.
     */
    protected static Context mContext;
    protected Activity mActivity;
    protected Controller controller;
    /**
     * 登录token, read from the "loginToken" preference when the screen is created.
     */
    protected String token;

    // 标题栏, from include_toolbar. Null in layouts without it.
    protected Toolbar toolbar;
    protected TextView tvTitle;
    protected ImageView imgLeft;
    protected ImageView imgright;
    protected TextView tvRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = getApplicationContext();
        // A screen without @ContentView (the launcher) has no layout and nothing to bind.
        ContentView contentView = getClass().getAnnotation(ContentView.class);
        if (contentView != null) {
            setContentView(contentView.value());
            ButterKnife.bind(this);
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            tvTitle = (TextView) findViewById(R.id.tvTitle);
            imgLeft = (ImageView) findViewById(R.id.imgLeft);
            imgright = (ImageView) findViewById(R.id.imgright);
            tvRight = (TextView) findViewById(R.id.tvRight);
        }

        YySavePreference.init(this);
        token = YySavePreference.getString("loginToken");
        controller = new Controller(this, this);
        // Before initView, so that a screen can still change the back arrow there.
        setBackIcon();
        initView(savedInstanceState);
    }

    public abstract void initView(Bundle savedInstanceState);

    /**
     * 是否显示返回键, 默认显示
     */
    protected boolean isShowBacking() {
        return true;
    }

    /**
     * Shows the back arrow, which finishes the screen, or hides it when isShowBacking is false.
     */
    protected void setBackIcon() {
        if (imgLeft == null) {
            return;
        }
        if (getToolbar() != null && isShowBacking()) {
            imgLeft.setVisibility(View.VISIBLE);
            imgLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            imgLeft.setVisibility(View.GONE);
        }
    }

    public void setToolBarTitle(CharSequence title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    public void setToolBarColor(int color) {
        if (toolbar != null) {
            toolbar.setBackgroundColor(color);
        }
    }

    /**
     * @return the toolbar, or null when the layout has none
     */
    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Starts clz with the bundle's extras. This screen stays open.
     */
    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
