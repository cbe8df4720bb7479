/*
 * Shows the user's invite card and lets the user save or share an invite picture. initView reads
 * the login token and sends two controller requests with ids 14 and 15; onUpdateView fills name,
 * invite code, QR code and avatar for 14, and stores the returned picture address for 15 in
 * sharePicAddress. The save button and all four share targets read that field, so until the 15
 * response arrives they use its initial value. WeChat shares go through share(), which builds a
 * webpage message with the app icon as thumbnail; QQ and QZone shares go through Tencent and
 * report back to ShareUiListener.
 */
package cn.velvirio.pickupmoneynet.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.anno.ContentView;
import cn.velvirio.pickupmoneynet.javabean.InviteFriendInfoBean;
import cn.velvirio.pickupmoneynet.net.BaseResponse;
import cn.velvirio.pickupmoneynet.utils.DensityUtil;
import cn.velvirio.pickupmoneynet.utils.GlideCircleTransform;
import cn.velvirio.pickupmoneynet.utils.SDFileHelper;
import cn.velvirio.pickupmoneynet.utils.YyLogUtil;
import cn.velvirio.pickupmoneynet.utils.YySavePreference;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

@ContentView(R.layout.activity_invitefriend)
public class InviteFriendActrivity extends BaseActivity {


    @BindView(R.id.img_savealbum)
    ImageView imgSavealbum;
    @BindView(R.id.img_nowshare)
    ImageView imgNowshare;
    @BindView(R.id.imginviteqrcode)
    ImageView imginviteqrcode;
    @BindView(R.id.txt_username)
    TextView txtUsername;
    @BindView(R.id.txt_invitecode)
    TextView txtInvitecode;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.img_userimg)
    ImageView imgUserimg;
    /**
     * Created and registered in initView and used by share() to send WeChat requests.
     */
    private IWXAPI iwxapi;
    /**
     * Created in initView and used by qqShare and qqQzoneShare.
     */
    private Tencent mTencent;
    // 分享图片的地址或链接
    private String sharePicAddress = "";
    /**
     * Login token read from preferences under "loginToken" and passed to both controller requests.
     */
    private String token;

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbar.setVisibility(View.GONE);
        resetNavBg();
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // Preferences are initialised before the token is read from them.
        YySavePreference.init(mContext);
        token = YySavePreference.getString("loginToken");
        // The ids 14 and 15 given here come back as reqId in onUpdateView, so they must match its
        // switch cases.
        controller.queryInvitation(token, 14);
        controller.getInvitationPic(token, 15);
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext);
        // The app is registered with WeChat before any share button can call sendReq.
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public void onUpdateView(int reqId, Object response) {
        switch (reqId) {
            case 14:
                // For id 14 the payload must be an InviteFriendInfoBean and for 15 a String; any
                // other payload type throws ClassCastException.
                BaseResponse res = (BaseResponse) response;
                InviteFriendInfoBean bean = (InviteFriendInfoBean) res.data;
                txtUsername.setText(bean.name);
                txtInvitecode.setText("邀请码：" + bean.invitation);
                Glide.with(mContext).load(bean.codeUrl).into(imginviteqrcode);
                // The avatar is drawn through a circular transform, while the QR code is loaded as
                // is.
                Glide.with(mContext).load(bean.imageUrl).transform(new GlideCircleTransform(mContext)).into(imgUserimg);
                break;
            case 15:
                BaseResponse re = (BaseResponse) response;
                String picUrl = (String) re.data;
                YyLogUtil.i("TAG", "邀请好友的图片");
                // Later read by the save button and by all four share targets.
                sharePicAddress = picUrl;
                break;
        }
    }
    private void resetNavBg() {
        // Android 5.0 才有
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = mActivity.getWindow();
            // Without this flag the window does not draw the status bar background, and the color
            // set next would not show.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);// 由窗口绘制系统栏背景
            window.setStatusBarColor(Color.parseColor("#C9452E"));// 设置状态栏颜色
        }
    }
    @OnClick({R.id.img_savealbum, R.id.img_nowshare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_savealbum:
                SDFileHelper sdFileHelper = new SDFileHelper(this);
                // Passes the current picture address with a fixed file name to the helper.
                sdFileHelper.savePicture("inviteFriends.jpg", sharePicAddress);
                break;
            //弹出分享弹窗
            case R.id.img_nowshare:
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(InviteFriendActrivity.this, R.style.quick_option_dialog);
                View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_shareinvitepage, null);
                final AlertDialog alertDialog = alertDialogBuilder.create();
                //将布局设置给Dialog
                alertDialog.getWindow().setGravity(Gravity.BOTTOM);
                alertDialog.show();
                alertDialog.getWindow().setContentView(dialogView);
                alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(mContext, 180));
                //绑定弹窗按钮的点击事件
                TextView txt_cancle = (TextView) dialogView.findViewById(R.id.txt_cancleshare);
                LinearLayout ll_sharetowechat = (LinearLayout) dialogView.findViewById(R.id.ll_sharetowechat);
                LinearLayout ll_sharetowechatgroup = (LinearLayout) dialogView.findViewById(R.id.ll_sharetowechatgroup);
                LinearLayout ll_sharetoqq = (LinearLayout) dialogView.findViewById(R.id.ll_sharetoqq);
                LinearLayout ll_sharetoqqzone = (LinearLayout) dialogView.findViewById(R.id.ll_sharetoqqzone);
                // Only the cancel text dismisses the dialog; the four share rows leave it open
                // after sending.
                txt_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });

                ll_sharetowechat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        shareWXSceneSession("捡财网", "邀请好友，一起赚钱", sharePicAddress);
                    }
                });
                ll_sharetowechatgroup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        shareWXSceneTimeline("捡财网", "邀请好友，一起赚钱", sharePicAddress);
                    }
                });
                ll_sharetoqq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        qqShare(view);
                    }
                });
                ll_sharetoqqzone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        qqQzoneShare(view);
                    }
                });
                break;
        }
    }

    //QQ分享
    public void qqShare(View v) {
        // targetUrl and imageUrl both carry the same picture address, and the result goes to a new
        // ShareUiListener.
        final Bundle params = new Bundle();
        YyLogUtil.i("TAG", "sharePicAddress地址为：" + sharePicAddress);
        params.putInt("req_type", 1);
        params.putString("title", "捡财网");
        params.putString("summary", "邀请好友，一起赚钱");
        params.putString("targetUrl", sharePicAddress);
        params.putString("imageUrl", sharePicAddress);
        params.putString("appName", "捡财网");
        mTencent.shareToQQ(this, params, new ShareUiListener());
    }

    //QQ空间分享
    public void qqQzoneShare(View v) {
        final Bundle params = new Bundle();
        params.putInt("req_type", 0);
        params.putString("title", "捡财网");
        params.putString("summary", "邀请好友，一起赚钱");
        params.putString("targetUrl", sharePicAddress);
        // QZone takes imageUrl as an ArrayList of strings, unlike the single string used for QQ,
        // so the one picture address is wrapped in a list.
        ArrayList<String> imageUrls = new ArrayList<String>();
        imageUrls.add(sharePicAddress);
        params.putStringArrayList("imageUrl", imageUrls);
        mTencent.shareToQzone(this, params, new ShareUiListener());
    }

    /**
     * Chooses the WeChat scene that share() sets on the request.
     */
    public enum SHARE_TYPE {
        Type_WXSceneSession,
        Type_WXSceneTimeline;
    }

    /**
     * Sends a WeChat webpage message whose link is the picture address. The app icon is decoded,
     * compressed to PNG bytes as the thumbnail and recycled, and the transaction id is "Req" plus
     * the current millis.
     */
    private void share(SHARE_TYPE type, String title, String desc, String spPic) {
        WXWebpageObject localWXWebpageObject = new WXWebpageObject();
        localWXWebpageObject.webpageUrl = spPic;

        WXMediaMessage localWXMediaMessage = new WXMediaMessage(localWXWebpageObject);
        localWXMediaMessage.title = title;
        localWXMediaMessage.description = desc;
        Bitmap thumb = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.appicon);
        localWXMediaMessage.thumbData = bmpToByteArray(thumb, true);

        SendMessageToWX.Req localReq = new SendMessageToWX.Req();
        localReq.transaction = buildTransaction("Req");
        localReq.message = localWXMediaMessage;
        // Each enum value maps to its own SDK scene constant.
        switch (type) {
            case Type_WXSceneSession:
                localReq.scene = SendMessageToWX.Req.WXSceneSession;
                break;
            case Type_WXSceneTimeline:
                localReq.scene = SendMessageToWX.Req.WXSceneTimeline;
                break;
        }
        iwxapi.sendReq(localReq);
    }

    public void shareWXSceneSession( String title, String desc, String spPic) {
        share(SHARE_TYPE.Type_WXSceneSession, title, desc, spPic);
    }

    public void shareWXSceneTimeline( String title, String desc, String spPic) {
        share(SHARE_TYPE.Type_WXSceneTimeline, title, desc, spPic);
    }

    /**
     * Encodes the bitmap as PNG, which is lossless, so the quality of 100 has no effect. When
     * needRecycle is true the bitmap is recycled after compress has already written its bytes, so
     * the returned array stays valid. Closing a ByteArrayOutputStream has no effect, so the catch
     * only guards the declared exception.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * For "Req" at a clock of 12345 ms the result is "Req12345"; a null type gives just "12345".
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Shows a toast for each QQ or QZone share outcome; on error it also logs the code, detail and
     * message.
     */
    private class ShareUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            Toast.makeText(mActivity, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(UiError uiError) {
            Toast.makeText(mActivity, "分享失败", Toast.LENGTH_SHORT).show();
            YyLogUtil.e("TAG", uiError.errorCode);
            YyLogUtil.e("TAG", uiError.errorDetail);
            YyLogUtil.e("TAG", uiError.errorMessage);
        }

        @Override
        public void onCancel() {
            Toast.makeText(mActivity, "分享取消", Toast.LENGTH_SHORT).show();
        }

    }
}
