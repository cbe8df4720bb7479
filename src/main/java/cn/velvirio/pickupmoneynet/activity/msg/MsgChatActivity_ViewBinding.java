/*
 * Binds the chat list, input box and send button of MsgChatActivity, and makes a tap on the send
 * button call onViewClicked() with no argument, so the view passed to doClick is dropped. Only the
 * send button has a listener, kept in viewTxtSend for unbind().
 */
package cn.velvirio.pickupmoneynet.activity.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvirio.pickupmoneynet.R;

/**
 * Binds MsgChatActivity's views by id; a click on txt_send calls onViewClicked(). unbind() clears
 * the fields and removes the listener.
 */
public class MsgChatActivity_ViewBinding<T extends MsgChatActivity> implements Unbinder {
    protected T target;

    private View viewTxtSend;

    @UiThread
    public MsgChatActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.commonEcyclerview = Utils.findRequiredViewAsType(source, R.id.common_ecyclerview, "field 'commonEcyclerview'", RecyclerView.class);
        target.edtChatinput = Utils.findRequiredViewAsType(source, R.id.edt_chatinput, "field 'edtChatinput'", EditText.class);
        // The text names both the field and the method, for the exception thrown when txt_send is
        // absent.
        view = Utils.findRequiredView(source, R.id.txt_send, "field 'txtSend' and method 'onViewClicked'");
        target.txtSend = Utils.castView(view, R.id.txt_send, "field 'txtSend'", TextView.class);
        viewTxtSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onViewClicked() reads edtChatinput, so that field has to be bound whenever a tap
                // can arrive.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.commonEcyclerview = null;
        target.edtChatinput = null;
        target.txtSend = null;

        // viewTxtSend is used here since target.txtSend was nulled above.
        viewTxtSend.setOnClickListener(null);
        viewTxtSend = null;

        this.target = null;
    }
}
