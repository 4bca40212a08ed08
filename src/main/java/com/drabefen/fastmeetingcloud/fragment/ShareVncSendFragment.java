/*
 * Builds a black, centred page with a notice and a stop button. Every click on the page or the
 * button goes to the presenter's onClick, which tells them apart by the view it receives. Activity
 * results are passed to the presenter unfiltered. The presenter is stopped once, from whichever of
 * quitRoom and onDestroyView comes first.
 */
package com.drabefen.fastmeetingcloud.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseFragment;
import com.drabefen.fastmeetingcloud.contract.IShareVncSendContract;

/**
 * Main-area page shown while the local screen is shared: a notice and the stop button. The
 * screen-capture permission result (request 123) is forwarded to the presenter.
 */
public class ShareVncSendFragment extends BaseFragment implements IShareVncSendContract.IShareVncSendView, View.OnClickListener {

    private IShareVncSendContract.IShareVncSendPresenter presenter;
    private LinearLayout containerLayout;
    private Button stopButton;
    /**
     * Set once the presenter has been stopped, and never cleared.
     */
    private boolean isStopped = false;

    public ShareVncSendFragment() {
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
        // The ids set here let initViews find the page and the button with findViewById.
        root.setId(R.id.container_ll);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.BLACK);
        TextView tipTextView = new TextView(context);
        tipTextView.setText(R.string.swith_share_desk);
        tipTextView.setTextColor(Color.WHITE);
        tipTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tipTextView.setGravity(Gravity.CENTER);
        root.addView(tipTextView);
        Button button = new Button(context);
        button.setId(R.id.vnc_stop_button);
        button.setText(R.string.meetui_stop_share);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A 24dp gap above the button, converted to pixels.
        params.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                context.getResources().getDisplayMetrics());
        root.addView(button, params);
        return root;
    }

    @Override
    protected void initViews(View view) {
        containerLayout = (LinearLayout) view.findViewById(R.id.container_ll);
        stopButton = (Button) view.findViewById(R.id.vnc_stop_button);
    }

    @Override
    protected void initValues() {
        presenter.start();
    }

    @Override
    protected void initListeners() {
        containerLayout.setOnClickListener(this);
        stopButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        presenter.onClick(v);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code is passed on; picking out the capture request is left to the
        // presenter.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Leaving the room ends the local share.
     */
    public void quitRoom() {
        stopPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopPresenter();
    }

    private void stopPresenter() {
        // isStopped makes this run at most once per fragment instance: if quitRoom is followed by
        // onDestroyView, only the first call reaches presenter.onStop. A null presenter does
        // nothing and leaves the flag unset.
        if (presenter != null && !isStopped) {
            isStopped = true;
            presenter.onStop();
        }
    }

    @Override
    public void setPresenter(IShareVncSendContract.IShareVncSendPresenter presenter) {
        this.presenter = presenter;
    }
}
