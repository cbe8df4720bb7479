package cn.velvirio.pickupmoneynet.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.velvirio.pickupmoneynet.anno.ContentView;
import cn.velvirio.pickupmoneynet.controller.Controller;
import cn.velvirio.pickupmoneynet.net.Iview;
import cn.velvirio.pickupmoneynet.net.NetConstant;

/**
 * Fragment基类. Inflates the @ContentView layout, binds the views, sets up the controller, then
 * calls initEventAndView. The views stay bound until the fragment is gone.
 */
public abstract class BaseFragment extends Fragment implements Iview {

    protected Context mContext;
    protected Activity mActivity;
    protected Controller controller;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        mActivity = getActivity();
        ContentView contentView = getClass().getAnnotation(ContentView.class);
        if (contentView == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        View view = inflater.inflate(contentView.value(), container, false);
        ButterKnife.bind(this, view);
        controller = new Controller(mContext, this);
        initEventAndView(savedInstanceState);
        return view;
    }

    protected abstract void initEventAndView(Bundle savedInstanceState);

    /**
     * Tells the user about the local network errors; subclasses call it first, then handle their
     * own request ids. response may be null.
     */
    @Override
    public void onUpdateView(int reqId, Object response) {
        if (mContext == null) {
            return;
        }
        switch (reqId) {
            case NetConstant.NO_NET_NO_CACHE:
                Toast.makeText(mContext, "网络不可用", Toast.LENGTH_SHORT).show();
                break;
            case NetConstant.NET_CREATE_ERROR:
            case NetConstant.NET_REQUEST_ERROR:
                Toast.makeText(mContext, "网络请求失败", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Starts clz with the bundle's extras.
     */
    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
