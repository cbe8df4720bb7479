package cn.velvirio.pickupmoneynet.activity.msg;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.activity.BaseActivity;
import cn.velvirio.pickupmoneynet.adapter.BaseRecyclerViewAdapter;
import cn.velvirio.pickupmoneynet.adapter.ChatMsgAdapter;
import cn.velvirio.pickupmoneynet.anno.ContentView;
import cn.velvirio.pickupmoneynet.javabean.ChatMsgBean;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天页面. Shows the single conversation with the user named by the "jmname" extra (received
 * messages on the left, own ones on the right), sends typed text to that user, and appends the
 * messages that user sends while the page is open. Text and image messages are shown.
 */
@ContentView(R.layout.activity_msgchat)
public class MsgChatActivity extends BaseActivity implements BaseRecyclerViewAdapter.OnItemClickListener {

    @BindView(R.id.common_ecyclerview)
    RecyclerView commonEcyclerview;
    @BindView(R.id.edt_chatinput)
    EditText edtChatinput;
    @BindView(R.id.txt_send)
    TextView txtSend;

    /**
     * 聊天对象的用户名
     */
    private String jmname;
    private List<ChatMsgBean> chatData;
    private ChatMsgAdapter adapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        jmname = getIntent().getStringExtra("jmname");
        setToolBarTitle(jmname);
        chatData = new ArrayList<>();
        adapter = new ChatMsgAdapter(mContext, chatData, R.layout.item_chatmsg);
        // The adapter calls the listener without a null check.
        adapter.setOnItemClickLIistener(this);
        LinearLayoutManager manger = new LinearLayoutManager(mContext);
        manger.setOrientation(LinearLayoutManager.VERTICAL);
        commonEcyclerview.setLayoutManager(manger);
        commonEcyclerview.setAdapter(adapter);
        //本地会话记录
        // Only an existing conversation is read; one is made by the first message sent.
        Conversation conversation = JMessageClient.getSingleConversation(jmname);
        if (conversation != null) {
            for (Message msg : conversation.getAllMessage()) {
                addMsg(msg);
            }
            adapter.notifyDataSetChanged();
            scrollToLast();
        }
        JMessageClient.registerEventReceiver(this);
    }

    @Override
    protected boolean isShowBacking() {
        return true;
    }

    @Override
    public void onUpdateView(int reqId, Object response) {

    }

    @OnClick(R.id.txt_send)
    public void onViewClicked() {
        final String text = edtChatinput.getText().toString();
        if (text.trim().isEmpty()) {
            Toast.makeText(mActivity, "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        final Message message = JMessageClient.createSingleTextMessage(jmname, text);
        // null when the IM has nobody logged in.
        if (message == null) {
            Toast.makeText(mActivity, "发送失败", Toast.LENGTH_SHORT).show();
            return;
        }
        message.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                if (i == 0) {
                    chatData.add(new ChatMsgBean(ChatMsgBean.TYPE_RIGHT_TEXT, text, message.getCreateTime()));
                    adapter.notifyDataSetChanged();
                    scrollToLast();
                    edtChatinput.setText("");
                } else {
                    Toast.makeText(mActivity, "发送失败：" + s, Toast.LENGTH_SHORT).show();
                }
            }
        });
        JMessageClient.sendMessage(message);
    }

    //监听接收到的消息
    public void onEvent(MessageEvent event) {
        final Message msg = event.getMessage();
        // Only messages from this page's chat partner belong here.
        if (!jmname.equals(msg.getFromUser().getUserName())) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                addMsg(msg);
                adapter.notifyDataSetChanged();
                scrollToLast();
            }
        });
    }

    /**
     * Adds a text or image message to chatData, on the right when the logged-in user sent it;
     * other message types are left out.
     */
    private void addMsg(Message msg) {
        UserInfo myInfo = JMessageClient.getMyInfo();
        boolean isMine = myInfo != null && myInfo.getUserName().equals(msg.getFromUser().getUserName());
        if (msg.getContentType() == ContentType.text) {
            String text = ((TextContent) msg.getContent()).getText();
            chatData.add(new ChatMsgBean(isMine ? ChatMsgBean.TYPE_RIGHT_TEXT : ChatMsgBean.TYPE_LEFT_TEXT, text, msg.getCreateTime()));
        } else if (msg.getContentType() == ContentType.image) {
            String path = ((ImageContent) msg.getContent()).getLocalPath();
            chatData.add(new ChatMsgBean(isMine ? ChatMsgBean.TYPE_RIGHT_IMAGE : ChatMsgBean.TYPE_LEFT_IMAGE, BitmapFactory.decodeFile(path), msg.getCreateTime()));
        }
    }

    private void scrollToLast() {
        if (chatData.size() > 0) {
            commonEcyclerview.scrollToPosition(chatData.size() - 1);
        }
    }

    /**
     * Voice play taps (type 2 received, 1 sent). No voice message is shown here, so there is
     * nothing to play.
     */
    @Override
    public void onitemClickListener(View v, int position, int type) {

    }

    @Override
    protected void onDestroy() {
        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroy();
    }
}
