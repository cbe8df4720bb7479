/*
 * Shows the chat list page. On setup it registers for JMessage events, builds a vertical
 * RecyclerView over msgData and adds one row per local conversation, taken from that
 * conversation's latest message. Rows are then updated as messages arrive. Each row holds a name,
 * a preview text and a formatted time. The name links an incoming message to its row, and a tap
 * passes it to MsgChatActivity as "jmname". Changes made by events reach the screen through
 * handler, and the receiver registered in initMsgData is released in onDestroy.
 */
package cn.velvirio.pickupmoneynet.fragment;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.velvirio.pickupmoneynet.R;
import cn.velvirio.pickupmoneynet.activity.msg.MsgChatActivity;
import cn.velvirio.pickupmoneynet.adapter.BaseRecyclerViewAdapter;
import cn.velvirio.pickupmoneynet.adapter.otheradapter.MsgMainPageAdapter;
import cn.velvirio.pickupmoneynet.anno.ContentView;
import cn.velvirio.pickupmoneynet.javabean.MsgmainPageBean;
import cn.velvirio.pickupmoneynet.javabean.UserIndexVo;
import cn.velvirio.pickupmoneynet.rxbus.RxBus;
import cn.velvirio.pickupmoneynet.rxbus.RxDataEvent;
import cn.velvirio.pickupmoneynet.utils.GlideCircleTransform;
import cn.velvirio.pickupmoneynet.utils.YyLogUtil;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;

import com.bumptech.glide.Glide;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@ContentView(R.layout.fragment_msg)
public class MsgFragment extends BaseFragment implements BaseRecyclerViewAdapter.OnItemClickListener {


    @BindView(R.id.common_ecyclerview)
    RecyclerView commonEcyclerview;
    @BindView(R.id.img_imgimg)
    ImageView img_imgimg;
    @BindView(R.id.ll_usermsgbox)
    LinearLayout ll_usermsgbox;
    @BindView(R.id.ll_adminbox)
    LinearLayout llAdminbox;
    Unbinder unbinder1;


    private MsgMainPageAdapter adapter;

    /**
     * onitemClickListener indexes this list with the adapter position, so rows must stay in the
     * order the adapter shows them.
     */
    private List<MsgmainPageBean> msgData;



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible it posts an RxDataEvent with code 1 and a fixed label
        // on the shared RxBus; nothing is sent when it is hidden.
        if (isVisibleToUser) {
            RxBus.getInstance().send(new RxDataEvent(1, "消息"));
        }
    }

    @Override
    protected void initEventAndView(Bundle savedInstanceState) {
        initMsgData();
    }

    @Override
    public void onUpdateView(int reqId, Object response) {
        super.onUpdateView(reqId, response);
    }

    /**
     * msgData and adapter must exist before getlocalconversition adds rows and before any event
     * arrives, since onEventMainThread and handler use them directly.
     */
    private void initMsgData() {
        JMessageClient.registerEventReceiver(this);
        // This empty list is replaced in getlocalconversition by getConversationList's result,
        // which may be null.
        conversitionslist = new ArrayList<>();
        msgData = new ArrayList<>();
        adapter = new MsgMainPageAdapter(mContext, msgData, R.layout.adapter_mainmsgitem);
        commonEcyclerview.setAdapter(adapter);
        LinearLayoutManager manger = new LinearLayoutManager(mContext);
        manger.setOrientation(LinearLayoutManager.VERTICAL);
        commonEcyclerview.setLayoutManager(manger);
        adapter.setOnItemClickLIistener(this);
        //获取本地会话
        getlocalconversition();
        // The header image is the app icon drawn as a circle by GlideCircleTransform.
        Glide.with(mContext).load(R.mipmap.appicon).transform(new GlideCircleTransform(mContext)).into(img_imgimg);


    }

    /**
     * Adds rows in the order getConversationList returns the conversations. A null list adds
     * nothing.
     */
    private void getlocalconversition() {
        conversitionslist = JMessageClient.getConversationList();
        //获取本地对话情况
        if (conversitionslist != null) {
            YyLogUtil.e("TAG", "本地会话列表的数目为：" + conversitionslist.size());
            // The row's type, preview text and time come from the conversation's latest message;
            // content types other than text, image and voice add no row.
            for (int i = 0; i < conversitionslist.size(); i++) {
                // Every conversation is expected to have a latest message, since its content is
                // read here without a check.
                MessageContent content1 = conversitionslist.get(i).getLatestMessage().getContent();
                cn.jpush.im.android.api.model.Message latestMessage = conversitionslist.get(i).getLatestMessage();
                // The cast expects each conversation's target to be a single user. A null user
                // name falls back to the fixed placeholder name in every branch.
                String name = ((UserInfo) conversitionslist.get(i).getTargetInfo()).getUserName();
                //判断对话的类型
                if (content1.getContentType() == ContentType.text) {
                    String text = null;

                    if (latestMessage != null) {
                        MessageContent content = latestMessage.getContent();
                        if (content.getContentType() == ContentType.text) {
                            TextContent textContent = (TextContent) content;
                            text = textContent.getText();
                            Log.i("TAG", "会话列表中的最后一条消息为##：" + text);
                        }


                        // The creation time in milliseconds is formatted in the device's default
                        // time zone as year.month.day, two spaces, then 24-hour
                        // hours:minutes:seconds.
                        long time = latestMessage.getCreateTime();
                        Date date = new Date(time);
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd  HH:mm:ss");
                        String createTime = simpleDateFormat.format(date);
                        if (name != null) {
                            MsgmainPageBean bean = new MsgmainPageBean(name, text, createTime);
                            msgData.add(bean);
                        } else {
                            MsgmainPageBean bean = new MsgmainPageBean("新用户", text, createTime);
                            msgData.add(bean);
                        }
                    }

                    adapter.notifyDataSetChanged();
                } else if (content1.getContentType() == ContentType.image) {
                    ImageContent imageContent = (ImageContent) content1;
                    BitmapFactory.decodeFile(imageContent.getLocalPath());
                    conversitionslist.get(i).getAvatarFile().getPath();
                    long time = latestMessage.getCreateTime();
                    Date date = new Date(time);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd  HH:mm:ss");
                    String createTime = simpleDateFormat.format(date);
                    if (name != null) {
                        // Image and voice rows use fixed preview labels because there is no text
                        // to show.
                        MsgmainPageBean bean = new MsgmainPageBean(name, "[图片]", createTime);
                        msgData.add(bean);
                    } else {
                        MsgmainPageBean bean = new MsgmainPageBean("新用户", "[图片]", createTime);
                        msgData.add(bean);
                    }

                    adapter.setOnItemClickLIistener(this);
                } else if (content1.getContentType() == ContentType.voice) {
                    long time = latestMessage.getCreateTime();
                    Date date = new Date(time);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd  HH:mm:ss");
                    String createTime = simpleDateFormat.format(date);
                    if (name != null) {
                        MsgmainPageBean bean = new MsgmainPageBean(name, "[语音消息]", createTime);
                        msgData.add(bean);
                    } else {
                        MsgmainPageBean bean = new MsgmainPageBean("新用户", "[语音消息]", createTime);
                        msgData.add(bean);
                    }
                    adapter.setOnItemClickLIistener(this);
                }
            }
        }
    }

    //监听接收到的消息
    public void onEventMainThread(MessageEvent event) {
        // Called by JMessage on the main thread for each received message, so the list is changed
        // there. The adapter is refreshed through handler, not directly from here.
        final cn.jpush.im.android.api.model.Message msg = event.getMessage();
        final UserInfo userInfo = msg.getFromUser();
        final MessageContent content = msg.getContent();
        final String name = userInfo.getUserName();
        // Rows are added here only when msgData is empty. Otherwise only rows whose name equals
        // the sender's user name are updated, and a message from a sender with no row changes
        // nothing.
        if (msgData != null && msgData.size() != 0) {
            for (int i = 0; i < msgData.size(); i++) {
                // Row names are never null, because every add and update in this class substitutes
                // the placeholder name. So equals is never called on a null name.
                if (msgData.get(i).name.equals(userInfo.getUserName())) {
                    // the download callbacks get a status code named i, so keep the list position separately
                    final int index = i;
                    // Text rows change at once. Image and voice rows change only after their media
                    // download completes, so a failed download leaves the row showing its earlier
                    // message.
                    switch (msg.getContentType()) {
                        case text:
                            TextContent textContent = (TextContent) content;
                            long time = msg.getCreateTime();
                            Date date = new Date(time);
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd  HH:mm:ss");
                            String createTime = simpleDateFormat.format(date);
                            if (name != null) {
                                msgData.get(i).name = name;
                            } else {
                                msgData.get(i).name = "新用户";
                            }
                            msgData.get(i).content = textContent.getText();
                            msgData.get(i).time = createTime;
                            YyLogUtil.i("TAG", "消息主页最后一条消息：" + textContent.getText());

                            handler.sendEmptyMessage(1);
                            break;
                        case image:
                            final ImageContent imageContent = (ImageContent) content;
                            imageContent.downloadOriginImage(msg, new DownloadCompletionCallback() {
                                @Override
                                public void onComplete(int i, String s, File file) {
                                    // Status 0 is treated as success; any other status leaves the
                                    // row unchanged.
                                    if (i == 0) {
                                        long time = msg.getCreateTime();
                                        Date date = new Date(time);
                                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd  HH:mm:ss");
                                        String createTime = simpleDateFormat.format(date);
                                        if (name != null) {
                                            msgData.get(index).name = name;
                                        } else {
                                            msgData.get(index).name = "新用户";
                                        }
                                        msgData.get(index).content = "[图片]";
                                        msgData.get(index).time = createTime;
                                        handler.sendEmptyMessage(1);
                                        YyLogUtil.i("TAG", "消息主页最后一条消息：" + imageContent.getLocalPath());
                                    }
                                }
                            });
                            break;
                        case voice:

                            VoiceContent voiceContent = (VoiceContent) content;
                            voiceContent.downloadVoiceFile(msg, new DownloadCompletionCallback() {
                                @Override
                                public void onComplete(int i, String s, File file) {
                                    if (i == 0) {
                                        long time = msg.getCreateTime();
                                        Date date = new Date(time);
                                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd  HH:mm:ss");
                                        String createTime = simpleDateFormat.format(date);
                                        if (name != null) {
                                            msgData.get(index).name = name;
                                        } else {
                                            msgData.get(index).name = "新用户";
                                        }
                                        msgData.get(index).content = "语音消息";
                                        msgData.get(index).time = createTime;
                                        handler.sendEmptyMessage(1);
                                    } else {
                                        // A failed voice download only logs its status code, and
                                        // the row is not touched.
                                        YyLogUtil.i("TAG", "接收语音消息的语音：" + i);
                                    }
                                }
                            });
                            break;
                    }
                }

            }
        } else {
            // With no rows yet, the row takes the message's own time and a fixed notice as its
            // preview, whatever the content type.
            long time = msg.getCreateTime();
            Date date = new Date(time);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd  HH:mm:ss");
            String createTime = simpleDateFormat.format(date);

            if (name != null) {
                MsgmainPageBean bean = new MsgmainPageBean(name, "有新消息啦", createTime);
                msgData.add(bean);
            } else {
                MsgmainPageBean bean = new MsgmainPageBean("新用户", "有新消息啦", createTime);
                msgData.add(bean);
            }
            handler.sendEmptyMessage(1);

        }

    }


    /**
     * Refreshes the whole adapter when it receives what 1 and ignores other codes. The no-argument
     * Handler uses the looper of the thread that constructs the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                adapter.notifyDataSetChanged();
            }
        }
    };


    /**
     * position indexes msgData directly, and that row's name becomes the chat partner passed as
     * "jmname".
     */
    @Override
    public void onitemClickListener(View v, int position, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("jmname", msgData.get(position).name);
        startActivity(MsgChatActivity.class, bundle);


    }

    /**
     * Filled from getConversationList in getlocalconversition and may be null afterwards.
     */
    public List<Conversation> conversitionslist;

    /**
     * Unregisters the receiver added in initMsgData, so the SDK stops delivering events to this
     * fragment once it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        JMessageClient.unRegisterEventReceiver(this);
    }

    /**
     * The user message box opens a chat with a fixed account name instead of a row's name.
     */
    @OnClick(R.id.ll_usermsgbox)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("jmname", "serviceadmin001");
        startActivity(MsgChatActivity.class, bundle);

    }

    private UserIndexVo userIndexVo;


}
