package cn.velvirio.pickupmoneynet.net;

import android.content.Context;

/**
 * Holds the NetHelper that every request of a controller goes through.
 */
public class BaseController {
    protected NetHelper helper;

    public BaseController(Context context, Iview iView) {
        helper = new NetHelper(context, iView);
    }
}
