/*
 * Two-step gesture-password setup. The unlock view starts in create mode, keeps the first
 * completed gesture string in pwd, and then switches to check mode. Later gestures are judged by
 * isUnlockSuccess against that string, and the outcome is reported only by toasts. The pattern
 * lives in this field alone; nothing here stores or sends it.
 */
package cn.velvirio.pickupmoneynet.activity.mine.setting.pwdmanger;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.activity.BaseActivity;
import cn.velvirio.pickupmoneynet.anno.ContentView;
import cn.velvirio.pickupmoneynet.customview.UnlockView;

@ContentView(R.layout.activity_setgesture)
public class SetGeturePwdUnlockActivity extends BaseActivity {

    @BindView(R.id.unlockview)
    UnlockView unlockview;
    @BindView(R.id.txt_settext)
    TextView txtSettext;

    /**
     * Gesture captured in create mode. It is null until the first gesture is drawn.
     */
    private String pwd;

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolBarTitle("设置手势密码");
        // Starts in the mode that fires CreateGestureListener. The callback below switches to CHECK_MODE
        // for verification.
        unlockview.setMode(UnlockView.CREATE_MODE);
        unlockview.setGestureListener(new UnlockView.CreateGestureListener() {//监听创建手势回调
            @Override
            public void onGestureCreated(String result) {
                // pwd is assigned before the switch to CHECK_MODE, so isUnlockSuccess always has a
                // pattern to compare against.
                pwd = result;
                Toast.makeText(SetGeturePwdUnlockActivity.this, "创建手势成功", Toast.LENGTH_SHORT).show();
                txtSettext.setText("设置手势成功,验证手势");
                unlockview.setMode(UnlockView.CHECK_MODE);//手势创建成功后切换模式以验证手势
            }
        });
        unlockview.setOnUnlockListener(new UnlockView.OnUnlockListener() {//监听手势解锁回调
            @Override
            public boolean isUnlockSuccess(String result) {
                // An exact string match decides success, which then triggers onSuccess or
                // onFailure.
                return result.equals(pwd);
            }

            @Override
            public void onSuccess() {
                Toast.makeText(SetGeturePwdUnlockActivity.this, "手势验证成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure() {
                Toast.makeText(SetGeturePwdUnlockActivity.this, "手势验证失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onUpdateView(int reqId, Object response) {

    }
}
