/*
 * Lets the user write feedback, optionally attach one picture and a phone number, and send them to
 * the server. Tapping the picture opens a bottom sheet offering camera or gallery. Either source
 * goes through the system crop activity for a 300 by 300 square, whose returned bitmap is saved as
 * step.png on external storage and uploaded. The upload reply (request id 64) supplies the URL
 * kept in picAddress and shown in the picture view. The commit tap sends the text, that URL and
 * the phone under request id 149, and activity results are routed by request code: 1 gallery, 3
 * camera, 2 crop.
 */
package cn.velvirio.pickupmoneynet.activity.mine.setting;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.activity.BaseActivity;
import cn.velvirio.pickupmoneynet.anno.ContentView;
import cn.velvirio.pickupmoneynet.net.BaseResponse;

import com.bumptech.glide.Glide;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

@ContentView(R.layout.activity_advicefeedback)
public class AdviceFeedBackActivity extends BaseActivity {
    /**
     * URL of the uploaded picture, set from the first entry of the upload reply; it stays null
     * until an upload reply arrives, so feedback sent without a picture passes null.
     */
    private String picAddress;

    @Override
    public void initView(Bundle savedInstanceState) {

        setToolBarTitle("意见反馈");
    }

    @Override
    public void onUpdateView(int reqId, Object response) {
        switch (reqId) {
            // Upload reply: data is cast to a list of URL strings and only index 0 is used, so the
            // reply must hold at least one entry.
            case 64:
                BaseResponse response1 = (BaseResponse) response;
                picAddress = ((List<String>) response1.data).get(0);
                Glide.with(mContext)
                        .load(picAddress)
                        .into(imgAdd);
                break;
            case 149:
                BaseResponse res = (BaseResponse) response;
                // Only the exact message "success" counts as accepted; any other message is shown
                // to the user as it is and the screen stays open so the user can send again.
                if (res.msg.equals("success")) {
                    Toast.makeText(mActivity, "意见反馈成功", Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    Toast.makeText(mActivity, res.msg, Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    protected boolean isShowBacking() {
        return true;
    }

    @BindView(R.id.edt_inputcontent)
    EditText edtInputcontent;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.edt_inputphone)
    EditText edtInputphone;
    @BindView(R.id.txt_commit)
    TextView txtCommit;

    @OnClick({R.id.img_add, R.id.txt_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_add:
                customDialog();
                break;
            // Both inputs are trimmed before sending, and request id 149 brings the server reply
            // back into onUpdateView, where success closes the screen.
            case R.id.txt_commit:
                /**
                 * 1.反馈的信息
                 * 2.图片地址
                 * 3.联系电话
                 */
                controller.feedback(token,
                        edtInputcontent.getText().toString().trim(),
                        picAddress,
                        edtInputphone.getText().toString().trim(),
                        149);
                break;
            default:
                break;
        }
    }

    /**
     * Holds the sheet currently on screen; each tap on the picture builds a new one into this
     * field, and the three button listeners dismiss through it.
     */
    private Dialog dialog = null;

    /**
     * Builds a full-width bottom sheet from the camera-or-gallery layout; the camera and gallery
     * buttons start their source and then dismiss, while cancel only dismisses.
     */
    private void customDialog() {
        dialog = new Dialog(this, R.style.MyDialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_cameraorgallery, null);
        TextView txt_camera = (TextView) view.findViewById(R.id.txt_camera);
        TextView txt_grallery = (TextView) view.findViewById(R.id.txt_grallery);
        TextView txt_cancle = (TextView) view.findViewById(R.id.txt_cancle);
        dialog.setContentView(view);
        //获得dialog的window窗口
        Window dialogWindow = dialog.getWindow();
        //设置dialog在屏幕底部
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获得窗口的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 宽度充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 高度适应内容
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // With bottom gravity, y is measured from the bottom edge, so the sheet sits 20 pixels
        // above it.
        lp.y = 20;
        //将以上属性重新赋予window
        dialogWindow.setAttributes(lp);
        dialog.show();
        txt_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectToCamera();
                dialog.dismiss();

            }
        });
        txt_grallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectToGrallery();
                dialog.dismiss();

            }
        });
        txt_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });


    }

    /**
     * Request codes for runtime permission prompts; 6 is asked before opening the camera, and
     * onRequestPermissionsResult matches replies against both 6 and 7.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 6;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE2 = 7;

    /**
     * The camera writes its picture to external storage, so write permission is checked first; if
     * it is missing the camera opens later from onRequestPermissionsResult with code 6, otherwise
     * it opens right away.
     */
    private void selectToCamera() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
        } else {
            getTocamera();
        }
    }

    private Uri imageUri;
    private File output;
    /**
     * Cropped bitmap from the last crop result, kept until it is written to step.png.
     */
    private Bitmap bitmap;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both sources end in the crop step (code 2), and only the crop step writes the file and
        // uploads it.
        switch (requestCode) {
            case 1:
                // The gallery reply carries the chosen image URI, which is passed straight to
                // crop.
                if (data != null) {
                    Uri uri = data.getData();
                    cropRawPhoto(uri);
                } else {
                    Toast.makeText(this, "未选中有效图片", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                if (data != null) {
                    Bundle extras = data.getExtras();
                    // The crop was started with return-data true, so the cropped image arrives as
                    // a bitmap in the "data" extra, not as a file.
                    bitmap = extras.getParcelable("data");
                    if (bitmap != null) {

                        // The bitmap is written over the same step.png the camera uses, compressed
                        // at quality 100, and then uploaded with request id 64 so the reply sets
                        // picAddress.
                        File file = new File(Environment.getExternalStorageDirectory(),
                                "step.png");
                        try (BufferedOutputStream bos = new BufferedOutputStream(
                                new FileOutputStream(file))) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            bos.flush();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
                            // On a write failure a message is shown and the method returns before
                            // the upload call.
                            return;
                        }
                        /**
                         * 1.token
                         * 2.图片文件
                         * 3.请求码
                         */
                        controller.uploadImg(token, file, 64);
                    } else {
                        Toast.makeText(this, "没有选择到图片", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 3:
                // A cancelled camera wrote no picture, so nothing is cropped.
                if (resultCode != RESULT_OK) break;
                // When storage was mounted, the camera was told to save into step.png, so that
                // file is read back and cropped.
                File tempfile = new File(Environment.getExternalStorageDirectory(),
                        "step.png");
                cropRawPhoto(Uri.fromFile(tempfile));
                break;
        }
    }

    /**
     * Opens the system picker limited to images; the chosen image comes back under request code 1.
     */
    private void selectToGrallery() {

        Intent intentfromGrallery = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intentfromGrallery.setType("image/*");
        startActivityForResult(intentfromGrallery, 1);
    }

    private void getTocamera() {
        Intent intentfromCameraCapture = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        // The output file is given to the camera only when external storage is mounted; otherwise
        // no EXTRA_OUTPUT is set.
        if (hasSDcard()) {

            intentfromCameraCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri
                    .fromFile(new File(Environment
                            .getExternalStorageDirectory(), "step.png")));
        }
        startActivityForResult(intentfromCameraCapture, 3);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 6 is the camera path: a grant opens the camera, while a denial or an empty result
        // array, which Android returns when the prompt is interrupted, shows a toast.
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {//已授权
                getTocamera();
            } else {
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }

        // Code 7 leads to the gallery picker in the same way.
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE2) {
            if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {//已授权
                selectToGrallery();
            } else {
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * True only when the external storage state equals MEDIA_MOUNTED, meaning it is mounted with
     * read and write access.
     */
    public boolean hasSDcard() {// 判断是否存在SD卡
        String State = Environment.getExternalStorageState();
        if (State.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Asks the camera crop action for a 1:1 square scaled to 300 by 300 pixels, returned as a
     * bitmap under request code 2, which onActivityResult then saves and uploads.
     */
    public void cropRawPhoto(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");

        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 2);
    }
}
