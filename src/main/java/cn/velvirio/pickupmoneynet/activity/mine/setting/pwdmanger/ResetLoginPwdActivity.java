/*
 * Screen for changing the login password. Each password field has an eye icon that flips it
 * between masked and plain text, keeping the cursor in place. The confirm button sends the session
 * token, new password and old password through controller under request id 150. The reply comes
 * back in onUpdateView under that same id. A "success" message returns the user to the login
 * screen and closes this one; any other message is shown as a toast.
 */
package cn.velvirio.pickupmoneynet.activity.mine.setting.pwdmanger;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.activity.BaseActivity;
import cn.velvirio.pickupmoneynet.activity.LoginActivity;
import cn.velvirio.pickupmoneynet.activity.login.ForgetPwdActivity;
import cn.velvirio.pickupmoneynet.anno.ContentView;
import cn.velvirio.pickupmoneynet.net.BaseResponse;

@ContentView(R.layout.activity_resetloginpwd)
public class ResetLoginPwdActivity extends BaseActivity {

    @BindView(R.id.ll_topbox)
    LinearLayout llTopbox;
    @BindView(R.id.txt_forgetpwd)
    TextView txtForgetpwd;
    @BindView(R.id.edt_oldpwd)
    EditText edtOldpwd;
    @BindView(R.id.img_toggleoldpwd)
    ImageView imgToggleoldpwd;
    @BindView(R.id.txt_okreset)
    TextView txtOkreset;
    @BindView(R.id.textView9)
    TextView textView9;
    @BindView(R.id.edt_newpwd)
    EditText edtNewpwd;
    @BindView(R.id.img_togglenewpwd)
    ImageView imgTogglenewpwd;
    /**
     * Boxed flags recording whether each field currently shows plain text. They start false, so
     * the first tap on an eye icon reveals that field. They are initialised so unboxing in
     * onViewClicked never meets null.
     */
    private Boolean isShowNewPwd = false;
    private Boolean isShowOldPwd = false;

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolBarTitle("修改登录密码");

    }

    @Override
    public void onUpdateView(int reqId, Object response) {
        switch (reqId) {
            // 150 must match the request id passed to resetPassword in onViewClicked; replies with
            // any other id fall through the switch unhandled.
            case 150:
                BaseResponse res = (BaseResponse) response;
                if (res.msg.equals("success")) {
                    Toast.makeText(mActivity, "重置成功", Toast.LENGTH_LONG).show();
                    // After a successful change the user logs in again: LoginActivity is started,
                    // and finish() takes this screen off the back stack so Back does not return to
                    // it.
                    startActivity(LoginActivity.class,null);
                    finish();
                } else {
                    // The server's message text is shown directly as the failure reason.
                    Toast.makeText(mActivity, res.msg, Toast.LENGTH_SHORT).show();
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

    @OnClick({R.id.img_toggleoldpwd, R.id.img_togglenewpwd, R.id.txt_okreset,R.id.txt_forgetpwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_toggleoldpwd:
                // The flag is inverted before showOrHide applies it. For example, false becomes
                // true on the first tap and the old password becomes readable; a second tap masks
                // it again.
                if (isShowOldPwd) {
                    isShowOldPwd = false;
                } else {
                    isShowOldPwd = true;
                }
                showOrHide(isShowOldPwd, edtOldpwd);
                break;
            case R.id.img_togglenewpwd:
                if (isShowNewPwd) {
                    isShowNewPwd = false;
                } else {
                    isShowNewPwd = true;
                }
                showOrHide(isShowNewPwd, edtNewpwd);
                break;
            case R.id.txt_okreset:
                // Both fields are trimmed, so leading and trailing spaces are never sent, and no
                // local check rejects empty fields. The argument order is new password, then old
                // password.
                controller.
                        resetPassword(token,
                                edtNewpwd.getText().toString().trim(),
                                edtOldpwd.getText().toString().trim(),
                                150);
                break;
            case R.id.txt_forgetpwd:
                startActivity(ForgetPwdActivity.class,null);
                break;
        }
    }

    /**
     * 明文密文切换设置
     *
     * @param isShow
     */
    private void showOrHide(boolean isShow, EditText editText) {

        // Swapping the transformation method can move the caret, so its position is read first and
        // restored afterwards.
        int pos = editText.getSelectionStart();
        if (isShow) {
            // HideReturnsTransformationMethod shows the characters as typed, while
            // PasswordTransformationMethod masks them.
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        editText.setSelection(pos);
    }
}
