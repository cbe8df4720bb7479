/*
 * Stand-in for the JMessage IM SDK (a small in-process IM, see cn.jpush.im.android.api.model.InProcessIm):
 * the callback of a content download. It comes on the main thread; 0 means success.
 */
package cn.jpush.im.android.api.callback;

import java.io.File;

public abstract class DownloadCompletionCallback {

    public abstract void onComplete(int responseCode, String responseMessage, File file);
}
