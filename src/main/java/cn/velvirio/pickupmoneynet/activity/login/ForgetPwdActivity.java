/*
 * Runs the forgot-password screen with a phone field, a verification-code field and two password
 * fields. Four text watchers cache each field's trimmed text and swap txt_login's background by
 * whether all four are non-empty. Tapping txt_getverCode checks the number, locks the button,
 * starts a 60-second countdown whose ticks the handler shows on the button, and sends request 12.
 * Tapping txt_login validates the input and sends request 11, whose reply onUpdateView turns into
 * a move to LoginActivity on success.
 */
package cn.velvirio.pickupmoneynet.activity.login;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.activity.BaseActivity;
import cn.velvirio.pickupmoneynet.activity.LoginActivity;
import cn.velvirio.pickupmoneynet.anno.ContentView;
import cn.velvirio.pickupmoneynet.net.BaseResponse;
import cn.velvirio.pickupmoneynet.utils.Util;

/**
 * @desc 忘记密码页面
 */
@ContentView(R.layout.activity_forgetpwd)
public class ForgetPwdActivity extends BaseActivity {


  @BindView(R.id.edt_inoutTel)
  EditText edtInoutTel;
  @BindView(R.id.inputverCode)
  EditText inputverCode;
  @BindView(R.id.txt_getverCode)
  TextView txtGetverCode;
  @BindView(R.id.edt_inputnewPwd)
  EditText edtInputnewPwd;
  @BindView(R.id.edt_intokPwd)
  EditText edtIntokPwd;
  @BindView(R.id.txt_login)
  TextView txtLogin;
  /**
   * Trimmed text cached by the watchers; each stays null until its field first changes, and
   * TextUtils.isEmpty counts null as empty, so the ready background needs all four fields edited.
   */
  private String tel, verCode, newpwd, okpwd;

  @Override
  public void onUpdateView(int reqId, Object response) {
    switch (reqId) {
    
      // Only id 11, the reset sent from txt_login, is handled. Any msg other than "success" is
      // shown and leaves the user here. The code request (id 12) falls to default.
      case 11:
        BaseResponse res = ((BaseResponse) response);
        if (res.msg.equals("success")) {
          Toast.makeText(mActivity, "重置密码成功", Toast.LENGTH_SHORT).show();
          // finish() removes this screen after the new one starts, so pressing back from the login
          // screen does not return here.
          startActivity(LoginActivity.class, null);
          finish();
        } else {
          Toast.makeText(mActivity, res.msg, Toast.LENGTH_SHORT).show();
        }
        break;
      default:
        break;
    }
  }


  @Override
  public void initView(Bundle savedInstanceState) {
    setToolBarTitle("忘记密码");
    listenerToEdittext();
  }

  /**
   * The four watchers differ only in which cached value they refresh; each re-tests all four, so
   * clearing any one field returns txt_login to the idle background.
   */
  private void listenerToEdittext() {
    edtInoutTel.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        tel = edtInoutTel.getText().toString().trim();
        if (!TextUtils.isEmpty(tel) && !TextUtils.isEmpty(verCode) && !TextUtils.isEmpty(newpwd) && !TextUtils.isEmpty(okpwd)) {
          // The background is only a visual cue; onViewClicked handles a tap on txt_login
          // whichever background is showing.
          txtLogin.setBackgroundResource(R.mipmap.resetloginpwdokbg);
        } else {
          txtLogin.setBackgroundResource(R.drawable.aboutbuttonbg);
        }
      }
    });
    inputverCode.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        verCode = inputverCode.getText().toString().trim();
        if (!TextUtils.isEmpty(tel) && !TextUtils.isEmpty(verCode) && !TextUtils.isEmpty(newpwd) && !TextUtils.isEmpty(okpwd)) {
          txtLogin.setBackgroundResource(R.mipmap.resetloginpwdokbg);
        } else {
          txtLogin.setBackgroundResource(R.drawable.aboutbuttonbg);
        }
      }
    });

    edtInputnewPwd.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        newpwd = edtInputnewPwd.getText().toString().trim();
        if (!TextUtils.isEmpty(tel) && !TextUtils.isEmpty(verCode) && !TextUtils.isEmpty(newpwd) && !TextUtils.isEmpty(okpwd)) {
          txtLogin.setBackgroundResource(R.mipmap.resetloginpwdokbg);
        } else {
          txtLogin.setBackgroundResource(R.drawable.aboutbuttonbg);
        }
      }
    });

    edtIntokPwd.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        okpwd = edtIntokPwd.getText().toString().trim();
        if (!TextUtils.isEmpty(tel) && !TextUtils.isEmpty(verCode) && !TextUtils.isEmpty(newpwd) && !TextUtils.isEmpty(okpwd)) {
          txtLogin.setBackgroundResource(R.mipmap.resetloginpwdokbg);
        } else {
          txtLogin.setBackgroundResource(R.drawable.aboutbuttonbg);
        }
      }
    });
  }


  @Override
  public void setToolBarTitle(CharSequence title) {
    super.setToolBarTitle(title);

  }

  @Override
  protected boolean isShowBacking() {
    return true;
  }


  @OnClick({R.id.txt_getverCode, R.id.txt_login})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.txt_getverCode://获取验证码
        String inputtel = edtInoutTel.getText().toString().trim();
        Boolean isCorrectTel = Util.isChinaPhoneLegal(inputtel);
        // Both the exact length of 11 and Util.isChinaPhoneLegal must hold; a 10-digit entry, for
        // example, is rejected on length whatever the legality check returned.
        if (inputtel.length() != 11 || !isCorrectTel.equals(true)) {
          Toast.makeText(this, "手机号码不正确，请重新输入", Toast.LENGTH_SHORT).show();
        } else {
          // 倒计时结束前不可再次点击
          txtGetverCode.setClickable(false);
          // The countdown starts before the request is sent, and the button becomes clickable
          // again only when the tick of 1 reaches the handler.
          countdown();
          controller.getverCode_resetpwd(inputtel, 12);
        }

        break;
      case R.id.txt_login:
        // These locals shadow the cached fields and read every field afresh, so this branch does
        // not depend on the watchers having run.
        String tel = edtInoutTel.getText().toString().trim();
        String verCode = inputverCode.getText().toString().trim();
        String pwd = edtInputnewPwd.getText().toString().trim();
        String okpwd = edtIntokPwd.getText().toString().trim();

        // This branch relies on Util.isChinaPhoneLegal alone, without the separate 11-character
        // test used for the code request.
        if (Util.isChinaPhoneLegal(tel)) {
          // Checks run in the order phone, code, password match, and only the first failure is
          // shown as a toast.
          if (!verCode.equals("")) {
            // Both entries are compared after trimming, so spaces around either one do not cause a
            // mismatch.
            if (pwd.equals(okpwd)) {
              //请求服务端登录
              controller.loginByResetPassword(tel, pwd, verCode, 11);
            } else {
              Toast.makeText(this, "两次密码输入不一致，请重新输入", Toast.LENGTH_SHORT).show();
            }

          } else {
            Toast.makeText(this, "验证为空", Toast.LENGTH_SHORT).show();
          }

        } else {
          Toast.makeText(this, "手机号码不正确", Toast.LENGTH_SHORT).show();
        }

        break;
    }


  }

  /**
   * A background thread posts 60, 59, … 1 one second apart. The tick of 1 arrives after about 59
   * s, and the thread ends about a second later, or within a second once the screen is finishing.
   */
  private void countdown() {
    new Thread(new Runnable() {
      @Override
      public void run() {
        for (int i = 60; i >= 1 && !isFinishing(); i--) {
          // obtainMessage takes a pooled Message already aimed at handler, so sendMessage delivers
          // it to handleMessage on the thread that created handler rather than this one.
          Message message = handler.obtainMessage();
          message.arg1 = i;
          handler.sendMessage(message);
          Log.i("TAG", i + "");
          try {
            // An interrupt is caught and printed, and the loop carries on to the next tick instead
            // of stopping.
            Thread.sleep(1000);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
    }).start();
  }

  /**
   * Built during construction on the main thread, so handleMessage runs there and may change
   * txtGetverCode while the counting thread sleeps.
   */
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      // For example, arg1 60 shows "60秒" and arg1 2 shows "2秒"; arg1 1 shows no number but
      // re-enables the button and shows "重新获取".
      if (msg.arg1 == 1) {
        txtGetverCode.setClickable(true);
        txtGetverCode.setText("重新获取");
      } else {
        txtGetverCode.setText(msg.arg1 + "秒");
        txtGetverCode.setTextColor(Color.BLACK);
      }
    }
  };
}
