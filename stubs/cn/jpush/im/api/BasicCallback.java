/*
 * Stand-in for the JMessage IM SDK (a small in-process IM, see cn.jpush.im.android.api.model.InProcessIm):
 * the result callback of its calls. It comes on the main thread; 0 means success.
 */
package cn.jpush.im.api;

public abstract class BasicCallback {

    public abstract void gotResult(int responseCode, String responseMessage);
}
