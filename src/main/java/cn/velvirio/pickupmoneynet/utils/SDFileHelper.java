/*
 * savePicture starts a thread that fetches the url through download, writes the bytes to a file in
 * the external storage root, asks the media scanner to index it and reports through showToast.
 * download throws on any HTTP failure, and savePicture catches every exception, logs it and shows
 * a failure toast, so the caller gets no result back. showToast posts to the main looper because
 * the worker thread cannot show a toast itself.
 */
package cn.velvirio.pickupmoneynet.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 保存网络图片到SD卡
 */
public class SDFileHelper {

    private Context context;

    public SDFileHelper(Context context) {
        // The application context is kept so the background thread holds no Activity while it
        // runs.
        this.context = context.getApplicationContext();
    }

    /**
     * Downloads the picture on a background thread and saves it as fileName in the root of
     * external storage. The user is told the outcome by a toast.
     */
    public void savePicture(final String fileName, final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A file with the same name is overwritten, because FileOutputStream without
                    // append truncates it.
                    File file = new File(Environment.getExternalStorageDirectory(), fileName);
                    download(url, file);
                    // 通知相册刷新
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                    showToast("图片已保存至" + file.getPath());
                } catch (Exception e) {
                    // An empty url (the address has not arrived yet) also ends here.
                    YyLogUtil.e("TAG", "保存图片失败：" + e);
                    showToast("图片保存失败");
                }
            }
        }).start();
    }

    private void download(String url, File file) throws IOException {
        // A malformed url makes the builder throw, which savePicture turns into the failure toast.
        Request request = new Request.Builder().url(url).build();
        Response response = new OkHttpClient().newCall(request).execute();
        try {
            // Responses outside 2xx become an IOException, so an error page is never saved as the
            // picture.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            InputStream in = response.body().byteStream();
            OutputStream out = new FileOutputStream(file);
            try {
                // Copies in 8 KB chunks until read returns -1 at the end of the body.
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                out.close();
            }
        } finally {
            // Closed in finally so the connection is released on success, HTTP error or a failed
            // write alike.
            response.close();
        }
    }

    private void showToast(final String text) {
        // A new handler on the main looper, because the download thread has no looper of its own.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
