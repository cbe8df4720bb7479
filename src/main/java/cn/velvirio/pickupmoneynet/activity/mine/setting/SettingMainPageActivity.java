/*
 * Shows the settings menu and acts on each row tap. Password management, feedback and about-us
 * open their screens. Clear cache asks for confirmation and then empties the app's cache folder.
 * Sign out asks for confirmation, overwrites the saved login token and returns to the login
 * screen. It sends no server requests, so its response handler is empty.
 */
package cn.velvirio.pickupmoneynet.activity.mine.setting;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;

import butterknife.BindView;
import butterknife.OnClick;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.activity.BaseActivity;
import cn.velvirio.pickupmoneynet.activity.LoginActivity;
import cn.velvirio.pickupmoneynet.activity.mine.setting.pwdmanger.PwdMangerActivity;
import cn.velvirio.pickupmoneynet.anno.ContentView;
import cn.velvirio.pickupmoneynet.utils.YySavePreference;

@ContentView(R.layout.activity_settingmainpage)
public class SettingMainPageActivity extends BaseActivity {
    @Override
    public void onUpdateView(int reqId, Object response) {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolBarTitle("设置");
    }

    @Override
    protected boolean isShowBacking() {
        return true;
    }


    @BindView(R.id.ll_pwdmanger)
    LinearLayout llPwdmanger;
    @BindView(R.id.ll_advicefeedback)
    LinearLayout llAdvicefeedback;
    @BindView(R.id.ll_aboutus)
    LinearLayout llAboutus;
    @BindView(R.id.ll_clearcache)
    LinearLayout llClearcache;
    @BindView(R.id.ll_signout)
    LinearLayout llSignout;

    /**
     * All five rows share this handler, and the tapped view's id picks the action.
     */
    @OnClick({R.id.ll_pwdmanger, R.id.ll_advicefeedback, R.id.ll_aboutus, R.id.ll_clearcache, R.id.ll_signout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_pwdmanger:
                startActivity(PwdMangerActivity.class, null);
                break;
            case R.id.ll_advicefeedback:
                startActivity(AdviceFeedBackActivity.class, null);

                break;
            case R.id.ll_aboutus:
                startActivity(AboutUsActivity.class, null);

                break;
            case R.id.ll_clearcache:
                // Nothing is deleted until the positive button is pressed; the negative button
                // only dismisses the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);  //先得到构造器
                builder.setTitle("温馨提示"); //设置标题
                builder.setMessage("是否清除缓存?"); //设置内容
                builder.setPositiveButton("清除", new DialogInterface.OnClickListener() { //设置确定按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletes everything under the app's internal cache directory, then
                        // confirms with a toast.
                        deleteContents(getCacheDir());
                        Toast.makeText(SettingMainPageActivity.this, "清除成功", Toast.LENGTH_SHORT).show();
                    }
                });
                builder.setNegativeButton("暂不清除", new DialogInterface.OnClickListener() { //设置取消按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                AlertDialog dialog = builder.create(); //创建AlertDialog对象
                dialog.show(); //显示对话框

                break;
            case R.id.ll_signout:
                toastDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Deletes every file and folder inside dir, keeping dir itself.
     */
    private void deleteContents(File dir) {
        // Recurses into a folder before deleting it because File.delete removes only empty
        // folders; for cache/a/b.txt, b.txt is removed first and then a.
        for (File file : dir.listFiles()) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }

    /**
     * Confirmation dialog for signing out, in which only the positive button changes any state.
     */
    private void toastDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);  //先得到构造器
        builder.setTitle("温馨提示"); //设置标题
        builder.setMessage("是否退出登录"); //设置内容
        builder.setPositiveButton("退出登录", new DialogInterface.OnClickListener() { //设置确定按钮
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Overwrites the stored loginToken, then opens login and finishes this settings
                // screen so that back does not return to it.
                YySavePreference.putString("loginToken", "");
                startActivity(LoginActivity.class, null);
                finish();
            }
        });
        builder.setNegativeButton("暂不退出", new DialogInterface.OnClickListener() { //设置取消按钮
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create(); //创建AlertDialog对象
        dialog.show(); //显示对话框
    }
}
