/*
 * Stand-in for the QQ open SDK (sign-in and share go through the QQ app, which is not rebuilt here): the
 * QQ session of an app, valid once an openid and an access token are set.
 */
package com.tencent.connect.auth;

public class QQToken {

    private String openId;
    private String accessToken;

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    /** The expiry is not tracked. */
    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
    }

    public boolean isSessionValid() {
        return openId != null && !openId.isEmpty() && accessToken != null && !accessToken.isEmpty();
    }
}
