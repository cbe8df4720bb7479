/*
 * Lets the user build up to five steps, each with text and an image, and gathers them on save.
 * Rows in stepData are empty placeholders; the real content lives in stepDescData and stepImgData,
 * keyed by row position. Text arrives through SaveEdit from the adapter, and image addresses
 * through upload reply 64. An image pick runs from the dialog to the camera (after a storage
 * permission check) or the gallery, then a 1:1 crop whose bitmap is written to step.png and
 * uploaded. The reply is shown in commonImageView and stored under pPosition, and deleting a row
 * shifts both maps so keys keep matching positions.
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
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.adapter.BaseRecyclerViewAdapter;
import cn.velvirio.pickupmoneynet.adapter.OperaStepAdapter;
import cn.velvirio.pickupmoneynet.anno.ContentView;
import cn.velvirio.pickupmoneynet.javabean.OperaStepBean;
import cn.velvirio.pickupmoneynet.net.BaseResponse;
import cn.velvirio.pickupmoneynet.utils.YyLogUtil;
import cn.velvirio.pickupmoneynet.utils.YySavePreference;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ContentView(R.layout.activity_operationstep)
public class OperationStepActivity extends BaseActivity implements
        BaseRecyclerViewAdapter.OnItemClickListener, OperaStepAdapter.SaveEditListener {
    @BindView(R.id.operasteprecyclerview)
    RecyclerView operasteprecyclerview;
    @BindView(R.id.txt_nextstep)
    TextView txtNextstep;
    @BindView(R.id.ll_nextstep)
    LinearLayout llNextstep;
    @BindView(R.id.btn_commitsave)
    Button btnCommitsave;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    /**
     * Rows shown by the adapter. Their beans stay (null, null), and the list's size alone sets how
     * many steps exist, from one to five.
     */
    private List<OperaStepBean> stepData;
    private OperaStepAdapter adapter;
    /**
     * Rebuilt on each save from the two maps; it is never read back into the list.
     */
    private List<OperaStepBean> saveStepData;
    @BindView(R.id.img_addOrshowimg)
    ImageView imgaddOrshowimg;
    /**
     * The image view that upload reply 64 loads into. It is set before the pick dialog is
     * answered, either by the header tap or by a row's image tap.
     */
    private ImageView commonImageView;
    private Map<Integer, String> stepImgData; //key值在adapter里获得;
    private Map<Integer, String> stepDescData; //key值在adapter里获得;
    /**
     * Kept in a field so the dialog's own click listeners can dismiss it.
     */
    private Dialog dialog = null;
    private Uri imageUri;
    /**
     * The step whose image is being picked, read when upload reply 64 arrives. It is null when
     * the image comes from the header img_addOrshowimg, and HashMap then stores the address under
     * the null key.
     */
    private Integer pPosition;
    /**
     * Request code sent with the storage permission request in selectToCamera and matched in
     * onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 6;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE2 = 7;
    private LinearLayoutManager layoutManager;
    private String token;
    private Bitmap bitmap;
    private File output;

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolBarTitle("操作步骤");
        initFirstData();

    }

    /**
     * Starts with one empty row, so the list is never empty and the next-step check always has a
     * last key to test. The token has to be read here, before any upload, because uploadImg sends
     * it.
     */
    private void initFirstData() {
        stepData = new ArrayList<>();
        saveStepData = new ArrayList<>();
        stepDescData = new HashMap<>();
        stepImgData = new HashMap<>();
        stepData.add(new OperaStepBean(null, null));
        adapter = new OperaStepAdapter(this, stepData, R.layout.adapter_operastep);
        operasteprecyclerview.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(mContext);
        operasteprecyclerview.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        operasteprecyclerview.setItemAnimator(new DefaultItemAnimator());
        adapter.setOnItemClickLIistener(this);
        //初始化SharedPreferences,并得到token值;
        YySavePreference.init(mContext);
        //首先直接从文件中取token的值,
        token = YySavePreference.getString("loginToken");
    }

    @Override
    public void onUpdateView(int reqId, Object response) {
        switch (reqId) {
            // Reply to uploadImg with id 64. Its data is expected to be a list whose first item is
            // the image address, and this case must match the id passed in onActivityResult.
            case 64:
                BaseResponse baseResponse = (BaseResponse) response;
                //上传图片成功之后,应该反回一个图片地址
                String ImgAddress = (String) ((List) baseResponse.data).get(0);
                //把返回的图片地址加载到当前选中的ImageView上;
                Glide.with(mContext).load(ImgAddress).into(commonImageView);
                // pPosition and commonImageView are read when the reply arrives, so they refer to
                // the most recent tap.
                stepImgData.put(pPosition, ImgAddress);
                break;
            default:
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


    @OnClick({R.id.img_addOrshowimg, R.id.txt_nextstep, R.id.btn_commitsave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // customDialog returns as soon as the dialog shows, so pPosition and commonImageView
            // are set before the user can choose a source.
            case R.id.img_addOrshowimg:
                customDialog();
                pPosition = null;
                commonImageView = (ImageView) findViewById(R.id.img_addOrshowimg);
                break;
            case R.id.txt_nextstep:
                // setStackFromEnd makes the list lay out from its bottom edge once there is more
                // than one row.
                if (stepData.size() > 1) {
                    operasteprecyclerview.scrollToPosition(stepData.size());
                    layoutManager.setStackFromEnd(true);
                }
                // Example: with two rows the key tested is 1. At five rows this branch is skipped
                // and a toast says only five steps can be edited.
                if (stepData.size() < 5) {
                    YyLogUtil.e("TAG", "——————————————————:" + new Gson().toJson
                            (stepDescData));
                    // One step is added per tap, once the last step has text or an image.
                    Integer key = stepData.size() - 1;
                    if (stepDescData.get(key) == null && stepImgData.get(key) == null) {
                        Toast.makeText(this, "填写完当前步骤才能填写下一步步骤", Toast.LENGTH_LONG).show();
                    } else {
                        stepData.add(new OperaStepBean(null, null));
                        YyLogUtil.i("TAG", new Gson().toJson(stepData));
                        adapter.notifyItemInserted(stepData.size() - 1);
                    }

                } else {
                    Toast.makeText(OperationStepActivity.this, "只能编辑5个步骤", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_commitsave:
                // Cleared first so repeated saves don't pile up duplicates. Only keys in
                // stepDescData are visited, so a step with an image but no text is not collected,
                // and each image is paired with its text by the same key.
                saveStepData.clear();
                for (Integer key : stepDescData.keySet()) {
                    OperaStepBean operaStepBean = new OperaStepBean(stepDescData
                            .get(key), stepImgData.get(key));
                    saveStepData.add(operaStepBean);
                }
                YyLogUtil.i("TAG", "保存的数据为：" + new Gson().toJson(saveStepData));
                break;
        }

    }

    /**
     * Type 1 is a delete tap and type 2 an image tap on the row at position; other types are
     * ignored.
     */
    @Override
    public void onitemClickListener(View v, int position, int type) {
        switch (type) {
            case 1:
                YyLogUtil.i("TAG", "删除的下标为：" + position);
                // The last remaining row cannot be deleted, so at least one row always stays.
                if (stepData.size() > 1) {
                    stepData.remove(position);
                    // The texts and images of the later steps move down one key with their rows.
                    stepDescData.remove(position);
                    stepImgData.remove(position);
                    // Example: with rows 0 to 3, deleting 1 shrinks the list to size 3 and drops
                    // key 1. The loop then moves key 2 to 1 and key 3 to 2. The bound uses the new
                    // size, which equals the old last index.
                    for (int i = position + 1; i <= stepData.size(); i++) {
                        if (stepDescData.containsKey(i)) stepDescData.put(i - 1, stepDescData.remove(i));
                        if (stepImgData.containsKey(i)) stepImgData.put(i - 1, stepImgData.remove(i));
                    }
                    adapter.notifyItemRemoved(position);
                    // Later rows are rebound because their positions, and so the keys the adapter
                    // reports, have shifted; in the example above that is 2 rows from position 1.
                    adapter.notifyItemRangeChanged(position, stepData.size() - position);
                    YyLogUtil.i("TAG", "删除后的数据为:" + new Gson().toJson(stepData));
                }
                break;
            case 2:
                customDialog();
                // The position the adapter gives becomes the map key for the uploaded address.
                pPosition = position;
                // Only a tap on an ImageView replaces the target view; otherwise the previous
                // commonImageView is kept.
                if (v instanceof ImageView) {
                    commonImageView = (ImageView) v;
                }
                break;
        }

    }

    private void customDialog() {
        // Builds a full-width dialog anchored to the bottom of the screen, offering camera,
        // gallery or cancel; each choice dismisses it.
        dialog = new Dialog(this, R.style.MyDialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_cameraorgallery, null);
        TextView txt_camera = (TextView) view.findViewById(R.id.txt_camera);
        TextView txt_grallery = (TextView) view.findViewById(R.id.txt_grallery);
        TextView txt_cancle = (TextView) view.findViewById(R.id.txt_cancle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();  //获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.y = 20; //设置以屏幕底部为基准向上偏移高度;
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
     * The camera writes to step.png on external storage, so the storage permission is checked
     * first. If it is already granted the camera opens at once; otherwise
     * onRequestPermissionsResult opens it when the permission is granted.
     */
    private void selectToCamera() {
        if (ContextCompat.checkSelfPermission(OperationStepActivity.this, android.Manifest
                .permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(OperationStepActivity.this, new String[]
                    {android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
        } else {
            this.getTocamera();
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 1 is a gallery pick, 2 a crop result and 3 a camera capture. Both kinds
        // of pick end in a crop, and only a crop result leads to an upload.
        switch (requestCode) {
            case 1: //相册选图片;
                if (data != null) {
                    Uri uri = data.getData();
                    cropRawPhoto(uri);
                } else {
                    Toast.makeText(this, "未选中有效图片", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2://裁剪结果,保存后上传
                if (data != null) {
                     // return-data, set in cropRawPhoto, makes the crop return the bitmap itself
                     // under "data".
                     bitmap = data.getExtras().getParcelable("data");
                    if (bitmap != null) {
                        // step.png is shared: the camera writes it, and this step overwrites it
                        // with the cropped image, encoded as JPEG at quality 100.
                        File file = new File(Environment.getExternalStorageDirectory(), "step.png");
                        try {
                            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100,
                                    bos);
                            bos.flush();
                            bos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
                            // On a write failure the method returns before uploading, so no reply
                            // 64 arrives and the image view keeps its old picture.
                            return;
                        }
                        controller.uploadImg(token,file,64);
                    } else {
                        Toast.makeText(this, "没有选择到图片", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 3:
                //相机拍摄完成,裁剪保存的照片;
                if (resultCode != RESULT_OK) break;
                // A cancelled capture is stopped by the resultCode check above. step.png only
                // holds the photo if an SD card was mounted when getTocamera ran.
                File tempfile = new File(Environment.getExternalStorageDirectory(), "step.png");
                cropRawPhoto(Uri.fromFile(tempfile));
                break;
        }

    }


    private void selectToGrallery() {
        Intent intentfromGrallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intentfromGrallery.setType("image/*");
        startActivityForResult(intentfromGrallery, 1);

    }

    private void getTocamera() {
        Intent intentfromCameraCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //判断是否有SDcard,如果有就让相机把照片保存到step.png
        if (hasSDcard()) {
            // Without a mounted SD card this extra is skipped, and the camera is given no output
            // file.
            intentfromCameraCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile
                    (new File(Environment.getExternalStorageDirectory(), "step.png")));
        }
        startActivityForResult(intentfromCameraCapture, 3);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, since a single permission was requested.
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                this.getTocamera();
            } else {
                Toast.makeText(OperationStepActivity.this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE2) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                this.selectToGrallery();
            } else {
                Toast.makeText(OperationStepActivity.this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }

    }

    //判断SD是否可用
    public boolean hasSDcard() {
        // Returns true only for MEDIA_MOUNTED; any other state, such as read-only or removed
        // storage, gives false.
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    public void cropRawPhoto(Uri uri) { //uri 为原图片地址
        // Asks for a square crop area scaled to 300 by 300 pixels; the result comes back under
        // request code 2.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        //设置裁剪
        intent.putExtra("crop", "true");
        //裁剪宽高比
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        //裁剪图片长宽
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 2);
    }

    /**
     * Called by the adapter with a row position. Each call replaces that row's text, and the
     * delete handler re-keys these entries as rows shift.
     */
    @Override
    public void SaveEdit(int position, String string) {
        YyLogUtil.i("TAG", "输入的步骤文字为：" + string);
        YyLogUtil.i("TAG", "输入的步position为：" + position);
        stepDescData.put(position, string);

    }
}
