package com.drabefen.fastmeetingcloud.presenter;

import android.support.annotation.NonNull;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.EventDto.ChatEvent;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.contract.IChatFragmentContract;
import com.drabefen.fastmeetingcloud.model.DetailMsg;
import com.drabefen.fastmeetingcloud.util.NetUtil;
import com.drabefen.fastmeetingcloud.util.StringUtil;
import com.drabefen.manager.application.BaseApplication;
import com.drabefen.manager.model.ChatModel;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.model.user.BaseUser;
import com.drabefen.manager.util.LogUtil;
import com.drabefen.nativeapi.adaptor.ChatMsgInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.AnalyticsTracker;

/**
 * Keeps every message in msgList. While the view is inactive, arrivals are counted as unread;
 * while the list scrolls, they are counted as pending and shown later as a tail of msgList.
 */
public class ChatPresenterImpl implements IChatFragmentContract.IChatPresenter, ChatModel.OnChatMsgListener {
    private static final String TAG = "ChatPresenterImpl";

    private IChatFragmentContract.IChatView chatView;
    private ChatModel chatModel;
    private UserModel userModel;

    private boolean backCalled = false;
    private boolean scrolling;  // 消息列表是否在滚动

    private ArrayList<DetailMsg> msgList;
    private int unreadMsgCount = 0;
    private int newMsgToShowCount = 0;

    public ChatPresenterImpl(IChatFragmentContract.IChatView chatView) {
        this.chatView = chatView;
        msgList = new ArrayList<>();
        this.chatView.setPresenter(this);
    }

    @NonNull
    private DetailMsg createDetailMsg(ChatMsgInfo chatMsg) {
        int type = getMsgType(chatMsg);
        String srcNickName = chatMsg.srcRealUser.displayName;
        if (srcNickName == null || srcNickName.isEmpty()) {
            srcNickName = getNickName(chatMsg);
        }
        String chatMsgTitle = createMsgTitle(chatMsg, srcNickName);
        return new DetailMsg(chatMsg, chatMsg.srcRealUser.displayName, chatMsgTitle, type);
    }

    /**
     * The time is the moment the title is built, so cached messages get the time
     * initCacheChatMsg() runs, not their send time.
     */
    private String createMsgTitle(ChatMsgInfo chatMsg, String srcNickName) {
        if (chatModel.isMsgFromLocalUser(chatMsg)) {
            if (chatModel.isMsgToAllUsers(chatMsg)) {
                return BaseApplication.getContext().getString(R.string.chat_rescve_all) + new SimpleDateFormat("HH:mm:ss").format(new Date());
            } else {
                return BaseApplication.getContext().getString(R.string.chat_rescve_yu) + srcNickName + BaseApplication.getContext().getString(R.string.chat_rescve_shuo) + new SimpleDateFormat("HH:mm:ss").format(new Date());
            }
        } else {
            if (chatModel.isMsgToAllUsers(chatMsg)) {
                return srcNickName + BaseApplication.getContext().getString(R.string.chat_sendto_all) + new SimpleDateFormat("HH:mm:ss").format(new Date());
            } else {
                return srcNickName + BaseApplication.getContext().getString(R.string.chat_sendto_you) + new SimpleDateFormat("HH:mm:ss").format(new Date());
            }
        }
    }

    // 获取消息类型（接收or发送）
    private int getMsgType(ChatMsgInfo msgInfo) {
        if (chatModel.isMsgFromLocalUser(msgInfo)) {
            // 1 marks a message sent by the local user and 0 a received one.
            return 1;
        } else {
            return 0;
        }
    }

    // 获取消息发送者的昵称
    private String getNickName(ChatMsgInfo chatMsg) {
        String sendName;
        BaseUser sendUser = userModel.getUserById(chatMsg.srcUserId);
        if (sendUser != null) {
            sendName = sendUser.getNickName();
        } else {
            // When the sender is not found in UserModel, the numeric user id is shown instead.
            sendName = String.valueOf(chatMsg.srcUserId);
        }
        return sendName;
    }

    private void initCacheChatMsg() {
        List<ChatMsgInfo> chatMsgList = chatModel.getCacheChatMsg();
        for (ChatMsgInfo msg : chatMsgList) {
            DetailMsg detailMsg = createDetailMsg(msg);
            msgList.add(detailMsg);
        }
    }

    private void notifyUnreadMsgChanged(int e) {
        ChatEvent chatEvent = new ChatEvent(e, unreadMsgCount);
        EventBus.getDefault().post(chatEvent);
    }

    private void pushNewMsgsToList(int number) {
        int size = msgList.size();
        // Takes the last `number` entries. For example, size 10 and number 3 gives indices 7..9.
        // number must not exceed size, or subList throws. The result is a view backed by msgList.
        List<DetailMsg> newMsgs = msgList.subList(size - number, size);
        chatView.showMsgsToList(newMsgs);
    }

    @Override
    public void onResume() {
        if (chatView.isActive()) {
            resetUnreadMsgAndSetListToBottom();
        }
    }

    @Override
    public void start() {
        // chatModel and userModel stay null until here, so every method using them needs start()
        // first.
        userModel = UserModel.getInstance();
        chatModel = ChatModel.getInstance();
        chatModel.setOnChatMstListener(this);
        initCacheChatMsg();
        setInputLayoutState();
    }

    @Override
    public void onStop() {
        chatModel.setOnChatMstListener(null);
    }

    @Override
    public void onChatMessage(ChatMsgInfo chatMsg) {
        DetailMsg detailMsg = createDetailMsg(chatMsg);
        // Every message is stored before deciding how to show it, so the counted tails in
        // pushNewMsgsToList() line up with msgList.
        msgList.add(detailMsg);
        if (chatView.isActive()) {
            if (!scrolling) {
                chatView.showMsgToList(false, detailMsg);
            } else {
                newMsgToShowCount++;
            }
        } else {
            unreadMsgCount++;
            notifyUnreadMsgChanged(102);
        }
    }

    @Override
    public void onChatPermissionChanged() {
        setInputLayoutState();
    }

    @Override
    public void onSendMsg(long textChatUser, String content) {
        AnalyticsTracker.onEvent(BaseApplication.getContext(), "chat_send");
        // With no network, nothing is sent or added and the input text is kept.
        if (!NetUtil.isNetworkAvailable(BaseApplication.getContext())) {
            chatView.showNetworkDisableToast();
            return;
        }

        ChatMsgInfo chatMsgInfo = chatModel.sendChatMessage(textChatUser, content);
        DetailMsg detailMsg = createDetailMsg(chatMsgInfo);
        msgList.add(detailMsg);
        chatView.showMsgToList(true, detailMsg);
        chatView.setInputText("");
    }

    @Override
    public void onInputMsg(CharSequence s) {
        // Without permission the button is left as setInputLayoutState() set it.
        if (userModel.getLocalUser().checkPubChatPermission()) {
            chatView.setSendMsgButtonState(!StringUtil.isEmptyChat(s.toString()));
        }
    }

    @Override
    public List<DetailMsg> getChatMsgs() {
        ArrayList<DetailMsg> cacheMsgInfo = new ArrayList<>();
        // Callers get a copy, so changing it cannot disturb msgList or the counters.
        cacheMsgInfo.addAll(msgList);  // 拷贝列表
        return cacheMsgInfo;
    }

    @Override
    public void onChatViewVisible() {
        AnalyticsTracker.onEvent(BaseApplication.getContext(), "chat_load");
        // Reset here so onBack() posts its event only once each time the chat becomes visible.
        backCalled = false;
        resetUnreadMsgAndSetListToBottom();
    }

    @Override
    public void onBack() {
        if (!backCalled) {
            chatView.hideSoftInput();
            EventBus.getDefault().post(new BaseDto(215));
            backCalled = true;
        }
    }

    @Override
    public void onMsgListScroll(boolean isScrolling) {
        // Pending messages are flushed only on the change from scrolling to idle, not on repeated
        // idle reports.
        if (!isScrolling && scrolling) {
            if (newMsgToShowCount != 0) {
                pushNewMsgsToList(newMsgToShowCount);
                newMsgToShowCount = 0;
            }
        }
        scrolling = isScrolling;
    }

    private void resetUnreadMsgAndSetListToBottom() {
        resetUnreadMsgCount();
        chatView.setMsgListToBottom();
    }

    /**
     * 若有N条未读消息，则取最近的N条消息显示到列表
     */
    private void resetUnreadMsgCount() {
        // The unread event is posted only when something was unread, and always with a count of 0.
        if (unreadMsgCount != 0) {
            pushNewMsgsToList(unreadMsgCount);
            unreadMsgCount = 0;
            notifyUnreadMsgChanged(102);
        }
    }

    private void setInputLayoutState() {
        boolean chatFlag = userModel.getLocalUser().checkPubChatPermission();
        LogUtil.i(TAG, "onChatPermissionChanged = " + chatFlag);
        chatView.setInputTextViewState(chatFlag);
        if (chatFlag && !StringUtil.isEmptyChat(chatView.getInputText())) {
            chatView.setSendMsgButtonState(true);
        } else {
            chatView.setSendMsgButtonState(false);
        }
    }

}
