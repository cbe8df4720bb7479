/*
 * Stand-in for the QQ open SDK (sign-in and share go through the QQ app, which is not rebuilt here): the
 * request for the QQ user's profile. QQ's user-info server can't be had, so it reports onError on the
 * main thread.
 */
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {

    public UserInfo(Context context, QQToken qqToken) {
    }

    public void getUserInfo(final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new UiError(-2, "QQ user-info server unavailable", null));
            }
        });
    }
}
