/*
 * Stand-in for the QQ open SDK (sign-in and share go through the QQ app, which is not rebuilt here): the
 * listener of a QQ request. onComplete gets an org.json.JSONObject.
 */
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
