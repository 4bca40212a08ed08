/*
 * Builds the chat panel in code and acts as the view side of a presenter. The presenter decides
 * what is sent and which messages exist, and calls back showMsgsToList, showMsgToList and the
 * state setters to update the screen. msgs is the one list behind the adapter: initValues replaces
 * it with the presenter's stored messages, and the show methods append to it. Typing, scrolling,
 * sending, back and becoming visible are forwarded to the presenter. setPresenter must run before
 * the view is created, because initValues, onHiddenChanged and onDestroyView use the presenter
 * without a null check.
 */
package com.drabefen.fastmeetingcloud.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseFragment;
import com.drabefen.fastmeetingcloud.contract.IChatFragmentContract;
import com.drabefen.fastmeetingcloud.model.DetailMsg;
import com.drabefen.fastmeetingcloud.util.SystemUtils;
import com.drabefen.fastmeetingcloud.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat pop-up of the meeting: the message list, the input line with the send button and an
 * emoticon panel. Messages go to everyone (user id 0).
 */
public class ChatFragment extends BaseFragment implements IChatFragmentContract.IChatView, View.OnClickListener {

    /** Text emoticons offered by the emoticon panel. */
    private static final String[] EMOTICONS = {":)", ":D", ";)", ":P", ":(", ":O", "^_^", "T_T", "(y)", "<3"};

    /**
     * Set through setPresenter; onResume is the only place that tolerates it being null.
     */
    private IChatFragmentContract.IChatPresenter presenter;

    private TextView backTextView;
    private ListView msgListView;
    private LinearLayout emotionLayout;
    private TextView emotionButton;
    private EditText inputEditText;
    private Button sendButton;

    /**
     * Backing list of MsgAdapter, kept across reloads; every change to it is followed by
     * notifyDataSetChanged.
     */
    private final List<DetailMsg> msgs = new ArrayList<>();
    private MsgAdapter msgAdapter;

    public ChatFragment() {
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The three init steps run in this order for a reason. The adapter must exist before
        // initValues notifies it, and the listeners attach to views built in loadLayout.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initViews(view);
        initValues();
        initListeners();
        return view;
    }

    @Override
    protected View loadLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // Clickable, so taps on empty parts of the panel are consumed here and do not reach views
        // underneath.
        root.setClickable(true);

        TextView titleTextView = new TextView(context);
        titleTextView.setText(R.string.meetui_chat_title);
        backTextView = addTopBar(root, titleTextView);

        msgListView = new ListView(context);
        msgListView.setDivider(null);
        // Normal transcript mode scrolls to the newest row on a data change only when the last row
        // is already visible, so reading older messages is not interrupted.
        msgListView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_NORMAL);
        // Zero height with weight 1 lets the list take all the height left over by the emoticon
        // panel and the input bar.
        root.addView(msgListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        HorizontalScrollView emotionScroll = new HorizontalScrollView(context);
        emotionLayout = new LinearLayout(context);
        emotionLayout.setOrientation(LinearLayout.HORIZONTAL);
        for (String emoticon : EMOTICONS) {
            TextView item = new TextView(context);
            item.setText(emoticon);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            item.setPadding(dp(10), dp(8), dp(10), dp(8));
            // The tag is both the marker onClick uses to recognise an emoticon item and the text
            // that gets inserted.
            item.setTag(emoticon);
            item.setOnClickListener(this);
            emotionLayout.addView(item);
        }
        emotionScroll.addView(emotionLayout);
        // The panel starts closed; the emoticon button toggles it and dismissEmotionKeyboard
        // closes it.
        emotionScroll.setVisibility(View.GONE);
        root.addView(emotionScroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout inputBar = new LinearLayout(context);
        inputBar.setGravity(Gravity.CENTER_VERTICAL);
        inputBar.setPadding(dp(6), dp(4), dp(6), dp(4));
        emotionButton = new TextView(context);
        emotionButton.setText(":)");
        emotionButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        emotionButton.setPadding(dp(8), 0, dp(8), 0);
        inputBar.addView(emotionButton);
        inputEditText = new EditText(context);
        inputEditText.setMaxLines(3);
        inputBar.addView(inputEditText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        sendButton = new Button(context);
        sendButton.setText(R.string.meetui_send);
        inputBar.addView(sendButton);
        root.addView(inputBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    protected void initViews(View view) {
        msgAdapter = new MsgAdapter();
        msgListView.setAdapter(msgAdapter);
    }

    @Override
    protected void initValues() {
        // Starts the presenter, then replaces anything left in msgs with the presenter's full
        // list, so a recreated view shows the history without duplicates.
        presenter.start();
        msgs.clear();
        msgs.addAll(presenter.getChatMsgs());
        msgAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initListeners() {
        backTextView.setOnClickListener(this);
        emotionButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit passes the whole current text to the presenter, not just the changed
                // part.
                presenter.onInputMsg(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        msgListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Reports true for both touch scrolling and flinging, and false once the list
                // comes to rest.
                presenter.onMsgListScroll(scrollState != SCROLL_STATE_IDLE);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible notifies the presenter. Being hidden closes the soft keyboard and the
        // emoticon panel so neither stays open.
        if (!hidden) {
            presenter.onChatViewVisible();
        } else {
            hideSoftInput();
            dismissEmotionKeyboard();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the presenter whenever the view is torn down; initValues starts it again if the
        // view is rebuilt.
        presenter.onStop();
    }

    /**
     * Closes the emoticon panel.
     */
    public void dismissEmotionKeyboard() {
        // The panel is emotionLayout's parent scroll view. The null check covers calls made before
        // loadLayout has run.
        if (emotionLayout != null) {
            ((View) emotionLayout.getParent()).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Back, send and the emoticon toggle are matched by identity first; any other click is an
        // emoticon item, recognised by its String tag.
        if (v == backTextView) {
            dismissEmotionKeyboard();
            presenter.onBack();
        } else if (v == sendButton) {
            // The input is not cleared here; only setInputText changes the field.
            presenter.onSendMsg(0, getInputText());
        } else if (v == emotionButton) {
            View panel = (View) emotionLayout.getParent();
            panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (v.getTag() instanceof String && inputEditText.isEnabled()) {
            // getSelectionStart returns -1 when there is no cursor, so the value is clamped to 0.
            // For example, a cursor after "hi" gives 2, and tapping ":)" turns the text into
            // "hi:)". Nothing is inserted while the input is disabled.
            int start = Math.max(inputEditText.getSelectionStart(), 0);
            inputEditText.getText().insert(start, (String) v.getTag());
        }
    }

    @Override
    public void setPresenter(IChatFragmentContract.IChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMsgsToList(List<DetailMsg> newMsgs) {
        // Messages that arrive before the view is built are dropped here; initValues later reloads
        // the list from presenter.getChatMsgs().
        if (msgAdapter == null) {
            return;
        }
        msgs.addAll(newMsgs);
        msgAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMsgToList(boolean isSend, DetailMsg msg) {
        if (msgAdapter == null) {
            return;
        }
        msgs.add(msg);
        msgAdapter.notifyDataSetChanged();
        // Only the user's own message forces a jump to the end; incoming messages rely on
        // transcript mode.
        if (isSend) {
            setMsgListToBottom();
        }
    }

    @Override
    public boolean isActive() {
        // True only while the fragment is attached, not hidden and resumed.
        return isAdded() && !isHidden() && isResumed();
    }

    @Override
    public void showNetworkDisableToast() {
        ToastUtils.shortToast(getContext(), R.string.netError);
    }

    @Override
    public void setInputText(String text) {
        if (inputEditText != null) {
            inputEditText.setText(text);
        }
    }

    @Override
    public String getInputText() {
        // Returns an empty string before the view exists, so callers never get null.
        return inputEditText == null ? "" : inputEditText.getText().toString();
    }

    @Override
    public void hideSoftInput() {
        if (inputEditText != null && getContext() != null) {
            SystemUtils.hideSoftInput(getContext(), inputEditText);
        }
    }

    @Override
    public void setMsgListToBottom() {
        // Selecting the last index scrolls the list to the end. This is skipped for an empty list,
        // where count - 1 would be -1.
        if (msgListView != null && msgAdapter != null && msgAdapter.getCount() > 0) {
            msgListView.setSelection(msgAdapter.getCount() - 1);
        }
    }

    @Override
    public void setInputTextViewState(boolean enable) {
        if (inputEditText == null) {
            return;
        }
        inputEditText.setEnabled(enable);
        // A disabled field shows the meetui_chat_disabled hint, and enabling it resets the hint to
        // empty.
        inputEditText.setHint(enable ? "" : getString(R.string.meetui_chat_disabled));
    }

    @Override
    public void setSendMsgButtonState(boolean enable) {
        if (sendButton != null) {
            sendButton.setEnabled(enable);
        }
    }

    /**
     * Builds each row in code as a vertical layout with a title line above the message text.
     */
    private class MsgAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return msgs.size();
        }

        @Override
        public Object getItem(int position) {
            return msgs.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row;
            // A recycled row already holds both text views, so only new rows create them. The
            // binding below relies on the title being child 0 and the content being child 1.
            if (convertView instanceof LinearLayout) {
                row = (LinearLayout) convertView;
            } else {
                row = new LinearLayout(parent.getContext());
                row.setOrientation(LinearLayout.VERTICAL);
                row.setPadding(dp(12), dp(6), dp(12), dp(6));
                TextView title = new TextView(parent.getContext());
                title.setTextColor(Color.GRAY);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                TextView content = new TextView(parent.getContext());
                content.setTextColor(Color.BLACK);
                content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                row.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                row.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            DetailMsg msg = msgs.get(position);
            // Type 1 is a message sent by the local user; it is aligned to the right.
            int gravity = msg.getType() == 1 ? Gravity.RIGHT : Gravity.LEFT;
            // Gravity is set on every bind because recycled rows keep the alignment of the message
            // they showed before.
            row.setGravity(gravity);
            ((TextView) row.getChildAt(0)).setText(msg.getTitle());
            ((TextView) row.getChildAt(1)).setText(msg.getContent());
            return row;
        }
    }
}
