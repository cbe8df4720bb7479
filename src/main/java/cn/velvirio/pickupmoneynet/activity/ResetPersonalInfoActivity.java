/*
 * Lets the user change their avatar and nickname. Tapping the avatar opens a bottom dialog that
 * offers the camera or the gallery. The camera path first checks the storage permission and writes
 * the photo to step.png on external storage. Both paths then go through the system crop intent,
 * which returns a 300×300 bitmap; that bitmap is saved to step.png and uploaded under request id
 * 64. onUpdateView stores the returned URL in picAddress and shows it in a circle. Save sends the
 * trimmed nickname with picAddress under id 151, and on success opens MainActivity and closes this
 * screen. Request codes 1, 2 and 3 link each startActivityForResult call to its branch in
 * onActivityResult.
 */
package cn.velvirio.pickupmoneynet.activity;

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
import cn.velvirio.pickupmoneynet.anno.ContentView;
import cn.velvirio.pickupmoneynet.javabean.SavaUserInfo;
import cn.velvirio.pickupmoneynet.net.BaseResponse;
import cn.velvirio.pickupmoneynet.utils.GlideCircleTransform;
import cn.velvirio.pickupmoneynet.utils.YySavePreference;
import cn.jmessage.support.google.gson.Gson;

import com.bumptech.glide.Glide;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 修改个人信息
 */
@ContentView(R.layout.activity_resetpersonalinfo)
public class ResetPersonalInfoActivity extends BaseActivity {
    @BindView(R.id.img_userimg)
    ImageView imgUserimg;
    @BindView(R.id.edt_oldnickname)
    EditText edtOldnickname;
    @BindView(R.id.txt_save)
    TextView txtSave;
    /**
     * Request code used when asking for the storage permission before the camera;
     * onRequestPermissionsResult checks for it to resume with getTocamera.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 6;
    /**
     * A grant returned under this code opens the gallery.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE2 = 7;//存储权限

    private Dialog dialog = null;
    private File output;
    private Uri imageUri;
    private Bitmap bitmap;
    /**
     * URL of the uploaded avatar. It is null until an upload reply arrives and is sent unchanged
     * by save, so saving without a new picture passes null.
     */
    private String picAddress;

    @Override
    public void onUpdateView(int reqId, Object response) {

        // The reqId values match the ids passed to controller calls in this class: 64 for the
        // image upload and 151 for the profile save.
        switch (reqId) {

            case 64:
                BaseResponse response1 = (BaseResponse) response;
                List<String> ImgAddressArr = (List<String>) response1.data;
                // Only the first URL is used; an empty list here would throw
                // IndexOutOfBoundsException.
                picAddress = ImgAddressArr.get(0);
                Glide.with(mContext).load(picAddress).transform(new GlideCircleTransform(mContext)).into(imgUserimg);
                break;
            case 151:
                BaseResponse res = (BaseResponse) response;
                // Only the exact msg "success" counts as success; any other msg is shown to the
                // user as a toast.
                if (res.msg.equals("success")) {
                    Toast.makeText(mActivity, "修改成功", Toast.LENGTH_LONG).show();
                    Bundle bundle = new Bundle();
                    // MainActivity receives id 1 in the bundle, marking that it was opened from
                    // this screen.
                    bundle.putInt("id", 1);//1表示从修改个人信息页面发到主界面的
                    startActivity(MainActivity.class, bundle);
                    finish();
                } else {
                    Toast.makeText(mActivity, res.msg, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        setToolBarTitle("修改个人信息");
        //初始化个人信息
        YySavePreference.init(mContext);
        // Reads the cached user info JSON; Gson returns null for a null string, which the null
        // check on the next line handles.
        SavaUserInfo info = new Gson().fromJson(YySavePreference.getString("userInfo"), SavaUserInfo.class);
        // When info is null a null model is passed instead of dereferencing it, and userdefulimg
        // is shown if the load fails.
        Glide.with(mContext).load(info == null ? null : info.userHeadImg).transform(new GlideCircleTransform(mContext)).error(R.drawable.userdefulimg).into(imgUserimg);
    }

    /**
     * 拍照弹出的自定义Dialog
     */
    private void customDialog() {

        // Kept in a field so the three button listeners can dismiss the same dialog.
        dialog = new Dialog(this, R.style.MyDialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_cameraorgallery, null);
        TextView txt_camera = (TextView) view.findViewById(R.id.txt_camera);
        TextView txt_grallery = (TextView) view.findViewById(R.id.txt_grallery);
        TextView txt_cancle = (TextView) view.findViewById(R.id.txt_cancle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Bottom gravity combined with full width and lp.y = 20 places the dialog along the bottom
        // edge, 20 px up from it.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.y = 20;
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
     * 相机权限
     */
    private void selectToCamera() {
        //6.0以上适配
        if (ContextCompat.checkSelfPermission(ResetPersonalInfoActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //申请WRITE_EXTERNAL_STORAGE权限
            ActivityCompat.requestPermissions(ResetPersonalInfoActivity.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
        } else {
            // The permission is already granted, so the camera opens directly without a prompt.
            getTocamera();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // Gallery result (code 1). data is null when the user backs out, which shows a
                // toast instead of cropping.
                if (data != null) {
                    Uri uri = data.getData();
                    cropRawPhoto(uri);
                } else {
                    Toast.makeText(ResetPersonalInfoActivity.this, "未选中有效图片", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                if ((data != null)) {
                    // Crop result (code 2). Because cropRawPhoto asks for return-data, the cropped
                    // bitmap arrives in the "data" extra rather than in a file.
                    Bundle extras = data.getExtras();
                    bitmap = extras.getParcelable("data");
                    if (bitmap != null) {
                        // Overwrites the same step.png that the camera writes to; the bitmap is
                        // stored as JPEG at quality 100.
                        File file = new File(Environment.getExternalStorageDirectory(), "step.png");
                        // 保存裁剪后的图片
                        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            bos.flush();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(ResetPersonalInfoActivity.this, "图片保存失败", Toast.LENGTH_SHORT).show();
                            // Returning here skips the upload when the file could not be written.
                            return;
                        }
                        // The server's reply comes back through onUpdateView with reqId 64.
                        controller.uploadImg(token, file, 64);
                    } else {
                        Toast.makeText(ResetPersonalInfoActivity.this, "没有选择到图片", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 3:
                // A cancelled camera wrote no picture, so nothing is cropped.
                if (resultCode != RESULT_OK) break;
                // Reads the photo the camera wrote through EXTRA_OUTPUT in getTocamera.
                File tempfile = new File(Environment.getExternalStorageDirectory(), "step.png");
                cropRawPhoto(Uri.fromFile(tempfile));
                break;
        }
    }


    /**
     * 从相册选择
     */
    private void selectToGrallery() {
        Intent intentfromGrallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intentfromGrallery.setType("image/*");
        startActivityForResult(intentfromGrallery, 1);
    }

    /**
     * 从照相机选择
     */
    private void getTocamera() {
        Intent intentfromCameraCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT is set only when external storage is mounted.
        if (hasSDcard()) {
            intentfromCameraCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "step.png")));
        }
        startActivityForResult(intentfromCameraCapture, 3);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            // An empty grantResults, which is what a cancelled request returns, is treated the
            // same as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getTocamera();
            } else {
                Toast.makeText(ResetPersonalInfoActivity.this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectToGrallery();
            } else {
                Toast.makeText(ResetPersonalInfoActivity.this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public boolean hasSDcard() {
        String status = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts; a read-only or absent card returns false.
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    public void cropRawPhoto(Uri uri) {
        // Asks the system crop activity for a square (1:1) crop scaled to 300×300. return-data
        // puts the bitmap in the result extras, which case 2 reads.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 下面这个crop = true是设置在开启的Intent中设置显示的VIEW可裁剪
        intent.putExtra("crop", "true");

        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);

        startActivityForResult(intent, 2);
    }

    @Override
    protected boolean isShowBacking() {
        return true;
    }

    @OnClick({R.id.img_userimg, R.id.txt_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_userimg:
                customDialog();
                break;
            case R.id.txt_save:
                // picAddress is null unless an avatar upload has completed on this screen; the
                // reply arrives in onUpdateView as 151.
                controller.updateNicknameAndPic(token, edtOldnickname.getText().toString().trim(), picAddress, 151);
                break;
        }
    }
}
