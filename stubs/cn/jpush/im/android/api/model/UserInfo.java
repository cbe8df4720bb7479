/*
 * Stand-in for the JMessage IM SDK (a small in-process IM, see InProcessIm): a user of the IM.
 */
package cn.jpush.im.android.api.model;

public class UserInfo {

    private final String userName;

    UserInfo(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }
}
