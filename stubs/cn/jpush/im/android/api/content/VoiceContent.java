/*
 * Stand-in for the JMessage IM SDK (a small in-process IM, see cn.jpush.im.android.api.model.InProcessIm):
 * the content of a voice message. The IM is in-process, so the voice file is already local and the
 * "download" hands it over on the main thread.
 */
package cn.jpush.im.android.api.content;

import java.io.File;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.InProcessIm;
import cn.jpush.im.android.api.model.Message;

public class VoiceContent extends MessageContent {

    private final File file;

    public VoiceContent(File file) {
        this.file = file;
    }

    public void downloadVoiceFile(Message message, final DownloadCompletionCallback callback) {
        InProcessIm.onMainThread(new Runnable() {
            @Override
            public void run() {
                callback.onComplete(0, "", file);
            }
        });
    }

    @Override
    public ContentType getContentType() {
        return ContentType.voice;
    }
}
