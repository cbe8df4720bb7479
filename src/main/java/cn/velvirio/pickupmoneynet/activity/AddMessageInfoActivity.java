/*
 * Collects a report for one received item: a name, a platform name, a phone number, a description
 * and up to five verification images, then submits them together. Images arrive through a bottom
 * dialog that offers camera or gallery. The camera path first asks for storage permission and
 * writes fiveverimg.png to external storage. Both paths end in a 300×300 crop whose bitmap is
 * saved as addInfor.png and uploaded with request id 64. Each upload response appends one address
 * to verImgData, which is the list the grid adapter shows. Submitting joins those addresses with
 * ";" and sends them with request id 76; on success the form is cleared and MainActivity opens.
 */
package cn.velvirio.pickupmoneynet.activity;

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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.adapter.MyBaseAdapter;
import cn.velvirio.pickupmoneynet.adapter.otheradapter.UpGradeVerimgAdapter;
import cn.velvirio.pickupmoneynet.anno.ContentView;
import cn.velvirio.pickupmoneynet.javabean.UpLodeTaskImgBean;
import cn.velvirio.pickupmoneynet.net.BaseResponse;
import cn.velvirio.pickupmoneynet.utils.Util;
import cn.velvirio.pickupmoneynet.utils.YySavePreference;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述:添加报单信息
 */

@ContentView(R.layout.activity_addmessageinfo)
public class AddMessageInfoActivity extends BaseActivity implements MyBaseAdapter.OnItemClickListener {
    /**
     * Request code for the WRITE_EXTERNAL_STORAGE request made before opening the camera;
     * onRequestPermissionsResult opens the camera when this code comes back granted.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE   = 0X06;
    /**
     * When this code comes back granted in onRequestPermissionsResult, the gallery picker opens.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE2  = 0X07;
    @BindView(R.id.edt_inputname)
    EditText edtInputname;
    @BindView(R.id.edt_inputplname)
    EditText edtInputplname;
    @BindView(R.id.edt_inputtel)
    EditText edtInputtel;
    @BindView(R.id.verimg_gridview)
    GridView verimgGridview;
    @BindView(R.id.img_addimg)
    ImageView      imgAddimg;
    @BindView(R.id.okcommit)
    TextView       okcommit;
    @BindView(R.id.ll_verimgbox)
    LinearLayout   llverimgbox;
    @BindView(R.id.edt_userdesc)
    EditText       edtUserdesc;
    /**
     * Last cropped bitmap, taken from the extras of the crop result (request code 2).
     */
    private Bitmap         bitmap;
    /**
     * Camera/gallery choice dialog; the option listeners dismiss it through this field.
     */
    private Dialog dialog = null;
    private ImageView commonImageView;
    private Uri       imageUri;
    private File      output;
    /**
     * Uploaded image addresses in upload order, which sets their order in the submitted pic
     * string; the add button keeps the list at five entries or fewer.
     */
    private List<UpLodeTaskImgBean> verImgData;
    UpGradeVerimgAdapter adapter;
    /**
     * Item id taken from the launching intent and sent with the submit request.
     */
    private long receiveId;

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolBarTitle("报单信息");
        Intent intent = getIntent();
        // The launching intent must carry extras, or getExtras() returns null here; a missing
        // "receiveId" key reads as 0.
        receiveId = intent.getExtras().getLong("receiveId");
        YySavePreference.init(mContext);
        verImgData = new ArrayList<>();
        // The adapter shares verImgData, so every change to the list needs notifyDataSetChanged to
        // reach the grid.
        adapter = new UpGradeVerimgAdapter(mContext, verImgData, R.layout.adapter_fiveverimgitem);
        verimgGridview.setAdapter(adapter);
        // Clicking a grid item removes that image (see onItemClickListener).
        adapter.setOnItemClickLIistener(this);
    }

    @Override
    public void onUpdateView(int reqId, Object response) {
        // Each case matches the request id passed to the controller call that produced the
        // response.
        switch (reqId) {
            case 64: //图片上传
                BaseResponse response1 = (BaseResponse) response;
                // The upload response data is taken as a list of addresses and only its first
                // entry is used, so one upload adds one image.
                List<String> ImgAddressArr = (List<String>) response1.data;
                String ImgAddress = ImgAddressArr.get(0);
                verImgData.add(new UpLodeTaskImgBean(ImgAddress));
                adapter.notifyDataSetChanged();
                break;
            case 76: //报单
                BaseResponse res1 = (BaseResponse) response;
                // Only a msg of exactly "success" counts as success; any other msg is shown to the
                // user as is.
                if (res1.msg.equals("success")) {
                    Toast.makeText(mActivity, "报单成功", Toast.LENGTH_SHORT).show();
                    edtInputname.setText("");
                    edtInputplname.setText("");
                    edtInputtel.setText("");
                    edtUserdesc.setText("");
                    // Clears the images as well as the text fields, so the grid is empty before
                    // MainActivity opens.
                    verImgData.clear();
                    adapter.notifyDataSetChanged();
                    startActivity(MainActivity.class,null);
                }else{
                    Toast.makeText(mActivity,res1.msg,Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    @Override
    public void setToolBarTitle(CharSequence title) {
        super.setToolBarTitle(title);
    }

    @Override
    protected boolean isShowBacking() {
        return true;
    }

    @OnClick({R.id.img_addimg, R.id.okcommit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_addimg:
                // The cap is checked before the dialog opens: with 4 images the dialog appears;
                // with 5 a toast is shown and the add button is hidden until a removal brings the
                // count under 5.
                if (verImgData.size() < 5) {
                    customDialog();
                } else {
                    Toast.makeText(this, "只能添加5张验证图哦！", Toast.LENGTH_SHORT).show();
                    imgAddimg.setVisibility(View.GONE);
                }
                break;
            case R.id.okcommit:
                String username = edtInputname.getText().toString().trim();
                String plname = edtInputplname.getText().toString().trim();
                String phone = edtInputtel.getText().toString().trim();
                String desc = edtUserdesc.getText().toString().trim();
                // Each address is prefixed with ";", so addresses a and b give ";a;b", and no
                // images give "".
                String pic="";
                for(UpLodeTaskImgBean bean:verImgData){
                   pic=pic+";"+bean.taskimg;
                }
                // Only the phone number is validated; the name, platform and description may be
                // empty when sent.
                if (Util.isChinaPhoneLegal(phone)) {

                    // Request id 76 sends the response back to case 76 of onUpdateView.
                    controller.submitReceive(token,receiveId,username,plname,phone,desc,pic, 76);
                } else {
                    Toast.makeText(this, "手机号码输入不正确", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void customDialog() {
        dialog = new Dialog(this, R.style.MyDialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_cameraorgallery, null);
        TextView txt_camera = (TextView) view.findViewById(R.id.txt_camera);
        TextView txt_grallery = (TextView) view.findViewById(R.id.txt_grallery);
        TextView txt_cancle = (TextView) view.findViewById(R.id.txt_cancle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Bottom gravity with full width and wrap height makes the dialog a sheet; lp.y = 20 lifts
        // it 20 px off the bottom edge.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.y = 20;
        dialogWindow.setAttributes(lp);
        dialog.show();

        // Each option starts its flow first and then dismisses the dialog.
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

    private void selectToCamera() {
        // The capture output file is on external storage, so the camera opens only after
        // WRITE_EXTERNAL_STORAGE is granted; otherwise the flow resumes in
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    MY_PERMISSIONS_REQUEST_CALL_PHONE);
        } else {
            getTocamera();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 1 is the gallery pick, 2 is the crop result, 3 is the camera capture.
        switch (requestCode) {
            case 1:     //选择系统图片
                // resultCode is not read here; a cancelled pick without data only shows a toast.
                if (data != null) {
                    Uri uri = data.getData();
                    cropRawPhoto(uri);
                } else {
                    Toast.makeText(this, "未选中有效图片", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:     //用于裁剪返回

                if (data != null) {

                    // The crop intent sets return-data, so the cropped image comes back as a
                    // bitmap under "data" in the extras.
                    Bundle extras = data.getExtras();
                    bitmap = extras.getParcelable("data");
                    if (bitmap != null) {
                        //选择图片后让他显示
                        verimgGridview.setVisibility(View.VISIBLE);
                        //bitmap保存为pc端可以识别的类型
                        File file = new File(Environment.getExternalStorageDirectory(), "addInfor.png");
                        BufferedOutputStream bos;
                        try {
                            bos = new BufferedOutputStream(new FileOutputStream(file));
                            // Compressed as JPEG at quality 100 into the file.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            bos.flush();
                            bos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(AddMessageInfoActivity.this, "图片保存失败", Toast.LENGTH_SHORT).show();
                            // Returning on a write failure skips the upload, so no image is added.
                            return;
                        }
                        //图片上传
                        controller.uploadImg(token, file, 64);
                    } else {
                        Toast.makeText(AddMessageInfoActivity.this, "没有选择到图片", Toast.LENGTH_SHORT).show();
                    }

                }

                break;
            case 3:     //拍照的回调
                // A cancelled capture stops here; otherwise the photo written to fiveverimg.png
                // through EXTRA_OUTPUT is sent to the crop.
                if (resultCode != RESULT_OK) break;
                File tempfile = new File(Environment.getExternalStorageDirectory(), "fiveverimg.png");
                cropRawPhoto(Uri.fromFile(tempfile));
                break;


        }
    }

    private void selectToGrallery() {
        // Picks from external media images; the result returns with request code 1.
        Intent intentfromGrallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intentfromGrallery.setType("image/*");
        startActivityForResult(intentfromGrallery, 1);

    }

    private void getTocamera() {
        Intent intentfromCameraCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The output file is set only when storage is mounted; case 3 of onActivityResult reads
        // this same file.
        if (hasSDcard()) {
            intentfromCameraCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "fiveverimg.png")));
        }
        startActivityForResult(intentfromCameraCapture, 3);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            // One permission is requested per code, so only the first grant result is read.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getTocamera();
            } else {
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE2) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectToGrallery();
            } else {
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * 检查sd存储卡是否可以用
     *
     * @return
     */
    public boolean hasSDcard() {
        // True only for MEDIA_MOUNTED, so read-only or removed storage counts as unavailable.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 裁剪图片工具
     *
     * @param uri
     */
    public void cropRawPhoto(Uri uri) {
        // Asks for a 1:1 crop scaled to 300×300 with the bitmap returned in the result extras; the
        // result comes back with request code 2.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        //裁剪图边可调整
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 2);
    }
    @Override
    public void onItemClickListener(View v, int position, int type) {
        // Removes the clicked image. If the list is now empty, the grid is hidden; if it is not
        // empty but under five (for example 5 down to 4), the add button is shown again.
        verImgData.remove(position);
        adapter.notifyDataSetChanged();
        if(verImgData.size()==0){
            verimgGridview.setVisibility(View.GONE);
        }else if(verImgData.size()<5){
            imgAddimg.setVisibility(View.VISIBLE);
        }
    }
}
