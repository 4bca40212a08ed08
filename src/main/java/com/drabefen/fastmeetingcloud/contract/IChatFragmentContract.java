/*
 * Defines the view and presenter sides of the meeting chat panel. The presenter owns the message
 * list and the sending; the view draws messages, the input box and the send button.
 */
package com.drabefen.fastmeetingcloud.contract;

import com.drabefen.fastmeetingcloud.model.DetailMsg;

import java.util.List;

/**
 * Chat panel of the meeting.
 */
public interface IChatFragmentContract {

    interface IChatView {
        void setPresenter(IChatPresenter presenter);

        void showMsgsToList(List<DetailMsg> msgs);

        /**
         * isSend tells whether the message is one the local user is sending or one that was
         * received.
         */
        void showMsgToList(boolean isSend, DetailMsg msg);

        boolean isActive();

        void showNetworkDisableToast();

        void setInputText(String text);

        String getInputText();

        void hideSoftInput();

        void setMsgListToBottom();

        void setInputTextViewState(boolean enable);

        void setSendMsgButtonState(boolean enable);
    }

    interface IChatPresenter {
        void start();

        void onResume();

        void onStop();

        void onBack();

        void onSendMsg(long toUserId, String content);

        void onInputMsg(CharSequence s);

        List<DetailMsg> getChatMsgs();

        void onChatViewVisible();

        /**
         * isScrolling reports whether the message list is currently scrolling.
         */
        void onMsgListScroll(boolean isScrolling);
    }
}
