/*
 * Bottom-anchored popup, half the screen tall, that lists speak messages in a RecyclerView. It
 * also offers a text field and a send button, whose behaviour callers attach through the getters.
 * addItem appends messages to the list the adapter was built on and scrolls to the newest one.
 * Show and dismiss use custom Animator sets. Rows sent by the userId given at construction get an
 * inline image after the text.
 */
package com.velverex.study.velverex.weight.popwindow;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.entity.SpeakBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.BasePopup;

public class ListPopup extends BasePopup {


    TextView tvClose;
    EditText etSpeak;
    Button btnSpeak;
    public RecyclerView rcvSpeak;
    /**
     * Shared by reference with speakAdapter, which is built on this list, so addItem only has to
     * append and notify.
     */
    List<SpeakBean> speakList = new ArrayList<>();
    public PopAdapter speakAdapter;
    /**
     * Compared with each message's user id in PopAdapter to mark the current user's own messages.
     */
    private int userId;
    public ListPopup(Context context, int userId) {
        super(context);
        setAllowDismissWhenTouchOutside(false);
        setClipChildren(false);
        setPopupGravity(Gravity.BOTTOM);
        // Half of the screen height reported by ScreenUtils, for example 960 on a 1920-pixel-tall
        // screen.
        setHeight(ScreenUtils.getScreenHeight()/2);
        this.userId = userId;
        tvClose = findViewById(R.id.tv_close);
        etSpeak = findViewById(R.id.et_speak);
        btnSpeak = findViewById(R.id.btn_speak);
        rcvSpeak = findViewById(R.id.rcv_speak);
        speakAdapter = new PopAdapter(R.layout.item_pop_speak,speakList);
        rcvSpeak.setAdapter(speakAdapter);
        rcvSpeak.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        tvClose.setOnClickListener(new CloseClickListener(this));
    }

    public void addItem(List<SpeakBean> data){
        if (data == null){
            speakList = new ArrayList<>();
        }
        speakList.addAll(data);
        speakAdapter.notifyDataSetChanged();
        // Scrolls to the last index; after 3 items are appended to a list of 5, it moves to
        // position 7.
        rcvSpeak.smoothScrollToPosition(speakList.size()-1);

    }

    public Button getBtnSpeak() {
        return btnSpeak;
    }

    public EditText getEtSpeak() {
        return etSpeak;
    }

    public String getEtSpeakStr() {
        return etSpeak.getText().toString();
    }
    public void notifyDataSetChanged(){
        if (speakAdapter != null){
            speakAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_speak);
    }

    /**
     * Reverse of onCreateShowAnimator: over 400 ms the view tips to 90 degrees and slides 250
     * pixels down, while its fade to transparent runs 600 ms and so finishes last.
     */
    @Override
    public Animator onCreateDismissAnimator() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(getDisplayAnimateView(), "rotationX", 0, 90).setDuration(400)
                ,ObjectAnimator.ofFloat(getDisplayAnimateView(), "translationY", 0, 250).setDuration(400)
                , ObjectAnimator.ofFloat(getDisplayAnimateView(), "alpha", 1.f, 0.f).setDuration(600)
        );

        return set;
    }

    /**
     * Both Animation hooks return null, so the Animator overrides are the only animations this
     * class defines.
     */
    @Override
    protected Animation initShowAnimation() {
        return null;
    }
    @Override
    protected Animation initExitAnimation() {
        return null;
    }
    @Override
    public Animator onCreateShowAnimator() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(getDisplayAnimateView(), "rotationX", 90, 0).setDuration(400)
                ,ObjectAnimator.ofFloat(getDisplayAnimateView(), "translationY", 250, 0).setDuration(400)
                , ObjectAnimator.ofFloat(getDisplayAnimateView(), "alpha", 0.f, 1.f).setDuration(600)
        );

        return set;
    }

    /**
     * An inner, non-static class, so convert can read the enclosing popup's userId.
     */
    public class PopAdapter extends BaseQuickAdapter<SpeakBean, BaseViewHolder>{

        public PopAdapter(int layoutResId, @Nullable List<SpeakBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder holder, SpeakBean item) {
            holder.setText(R.id.tv_speak_name, item.getRealName() + ": ");
            TextView tvContent = holder.getView(R.id.tv_speak_content);
            // For the current user's messages, the text is HTML-escaped and followed by an img tag
            // whose src is the main_speak resource id in decimal, which SpeakImageGetter parses
            // back into a drawable. For example, a<b becomes a&lt;b, then two spaces and the tag.
            // The escaping keeps message text from being read as markup. Other users' messages are
            // set as plain text.
            if (userId == item.getUserId()) {
                tvContent.setText(Html.fromHtml(String.format("%1$s  <img src='%2$s'>", TextUtils.htmlEncode(item.getSpeakContent()), R.mipmap.main_speak),new SpeakImageGetter(this),null));
            } else {
                tvContent.setText(item.getSpeakContent());
            }
        }
    }
}
