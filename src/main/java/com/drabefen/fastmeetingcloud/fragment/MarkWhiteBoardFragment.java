/*
 * Builds a mark layer: a bar with a close label sits above a transparent MarkZoomWbView that draws
 * the presenter's current whiteboard. onCreateView runs initViews, initValues and initListeners in
 * that order, because the mark view must exist before a board is set on it and before touch is
 * wired to it. The presenter turns marking off and on through stopDraw, which adds or removes the
 * view's touch listener, and asks for redraws through refreshWhiteBoardView. The close label only
 * posts an event and leaves the closing to whoever receives it.
 */
package com.drabefen.fastmeetingcloud.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseFragment;
import com.drabefen.fastmeetingcloud.contract.IMarkWhiteBoardContract;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.model.user.BaseUser;
import com.drabefen.manager.share.MarkZoomWbView;
import com.drabefen.manager.share.WhiteBoard;

import org.greenrobot.eventbus.EventBus;

/**
 * Mark panel: a transparent drawing layer over the current data, showing the active whiteboard's
 * marks. Drawing stops when the user loses the mark right; closing posts 216.
 */
public class MarkWhiteBoardFragment extends BaseFragment implements IMarkWhiteBoardContract.IMarkWhiteBoardView, View.OnClickListener {

    private IMarkWhiteBoardContract.IMarkWhiteBoardPresenter presenter;
    private FrameLayout markLayout;
    private MarkZoomWbView markView;
    private TextView closeTextView;
    /**
     * Last value passed to stopDraw. It is read again when the panel is shown, so that a stop that
     * no longer applies can be lifted.
     */
    private boolean drawStopped;

    public MarkWhiteBoardFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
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
        LinearLayout topBar = new LinearLayout(context);
        topBar.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        topBar.setBackgroundColor(0xB3000000);
        closeTextView = new TextView(context);
        closeTextView.setText(R.string.meetui_close_mark);
        closeTextView.setTextColor(Color.WHITE);
        closeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // 12dp converted to pixels for the current screen density, and used on all four sides of
        // the label.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        closeTextView.setPadding(padding, padding, padding, padding);
        topBar.addView(closeTextView);
        root.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        markLayout = new FrameLayout(context);
        // Height 0 with weight 1 gives the mark area all the height that the bar leaves.
        root.addView(markLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    protected void initViews(View view) {
        markView = new MarkZoomWbView(getContext(), 3);
        markView.setBackgroundColor(Color.TRANSPARENT);
        // initViews relies on markLayout, which loadLayout creates.
        markLayout.addView(markView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void initValues() {
        // The presenter is started before showActiveWhiteBoard, because the board is read from the
        // presenter.
        presenter.start();
        showActiveWhiteBoard();
    }

    @Override
    protected void initListeners() {
        closeTextView.setOnClickListener(this);
        // The mark view is its own touch listener; stopDraw swaps it with null to turn marking off
        // and on.
        markView.setOnTouchListener(markView);
    }

    private void showActiveWhiteBoard() {
        WhiteBoard whiteBoard = presenter.getWhiteBoard();
        // A null board is replaced with an empty WhiteBoard, so the view is never given null and
        // simply shows no marks.
        markView.setWhiteBoard(whiteBoard == null ? new WhiteBoard() : whiteBoard);
        markView.invalidate();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && markView != null) {
            // Drawing stays stopped only while the local user is still without the mark right.
            BaseUser localUser = UserModel.getInstance().getLocalUser();
            // Example: if drawStopped is true and the user has since been given the mark right or
            // made main speaker, the condition is false and stopDraw(false) gives touch back. If
            // drawStopped was already false, it stays false.
            stopDraw(drawStopped && localUser != null && !localUser.isWBMarkDone()
                    && !localUser.isMainSpeakerDone());
            showActiveWhiteBoard();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with presenter.start in initValues.
        presenter.onStop();
    }

    @Override
    public void onClick(View v) {
        if (v == closeTextView) {
            EventBus.getDefault().post(new BaseDto(216));
        }
    }

    @Override
    public void setPresenter(IMarkWhiteBoardContract.IMarkWhiteBoardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void stopDraw(boolean stop) {
        drawStopped = stop;
        if (markView != null) {
            // Before the view exists, only the flag is kept.
            markView.setOnTouchListener(stop ? null : markView);
        }
    }

    @Override
    public void refreshWhiteBoardView() {
        if (markView != null) {
            markView.invalidate();
        }
    }
}
