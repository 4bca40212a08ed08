/*
 * Hosts the media-share playback surface inside a meeting and turns taps on the screen into
 * presenter clicks. onCreateView takes the root view from the base class, then initViews builds a
 * MediaShareView in code and adds it full-size but hidden, initValues starts the presenter and
 * prepares a progress dialog, and the presenter then drives the screen through the contract
 * methods: surface visibility, audio or video backdrop, pause overlay and loading dialog. The
 * presenter must be supplied through setPresenter before onCreateView, because initValues calls
 * start on it and onTouch calls onClick.
 */
package com.drabefen.fastmeetingcloud.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseFragment;
import com.drabefen.fastmeetingcloud.contract.IMediaShareContract;
import com.drabefen.manager.share.BaseShareBean;
import com.drabefen.manager.share.MediaShareView;
import com.drabefen.manager.share.ShareBeanManager;
import com.drabefen.nativeapi.adaptor.RoomWndState;

import java.util.List;

public class MediaShareFragment extends BaseFragment implements IMediaShareContract.IMediaShareView, View.OnTouchListener {

    RelativeLayout mediaShareLayout;

    ImageView pauseImageView;

    ImageView defaultBackgroundImageView;

    MediaShareView surfaceView;

    IMediaShareContract.IMediaSharePresenter mediaSharePresenter;
    private ProgressDialog loadingDialog;

    /**
     * Touch-down position truncated to whole pixels, kept from ACTION_DOWN until ACTION_UP to
     * measure how far the finger moved.
     */
    int startX = 0;
    int startY = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // initViews runs first so every view field the contract methods touch is assigned before
        // initValues starts the presenter.
        initViews(view);
        initValues();
        initListeners();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopped together with the view, pairing with the start call in initValues that runs on
        // each onCreateView.
        mediaSharePresenter.onStop();
        if (surfaceView != null) {
            surfaceView.setOnTouchListener(null);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (surfaceView == null) return;

        // Hiding always removes the surface; showing restores it only while ShareBeanManager still
        // lists a media-share entry, otherwise its visibility is left unchanged.
        if (hidden) {
            surfaceView.setVisibility(View.GONE);
        } else {
            List<BaseShareBean> shareList = ShareBeanManager.getByType(RoomWndState.DataType.DATA_TYPE_MEDIASHARE);
            if (shareList != null && shareList.size() > 0) {
                surfaceView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initViews(View view) {
        mediaShareLayout = (RelativeLayout) view.findViewById(R.id.media_share_layout);
        pauseImageView = (ImageView) view.findViewById(R.id.pause_image_view);
        defaultBackgroundImageView = (ImageView) view.findViewById(R.id.default_background_image_view);
        // The surface gets both default drawables, the same ones setIsAudio later puts on the
        // static background image.
        surfaceView = new MediaShareView(getContext(), R.drawable.default_audio, R.drawable.default_media);
        RelativeLayout mediaShareLayout = (RelativeLayout) view.findViewById(R.id.media_share_layout);
        mediaShareLayout.addView(surfaceView);
        // Layout params are read only after addView, because a view created in code has none until
        // its parent assigns defaults.
        ViewGroup.LayoutParams layoutParams = surfaceView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        surfaceView.setLayoutParams(layoutParams);
        // Starts hidden; only setSurfaceViewVisible or onHiddenChanged makes it visible.
        surfaceView.setVisibility(View.GONE);

        // The listener sits on the root view, and onTouch returns true for every event, which is
        // what makes Android deliver the later ACTION_UP to it.
        view.setOnTouchListener(this);
    }

    @Override
    protected void initValues() {
        mediaSharePresenter.start();

        loadingDialog = new ProgressDialog(getActivity());
        loadingDialog.setMessage(getString(R.string.waiting));
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Masking drops the pointer-index bits so multi-touch events still compare against the
        // plain action codes.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                startX = (int) event.getX();
                startY = (int) event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // treat a short movement as a click
                float dx = Math.abs(startX - event.getX());
                float dy = Math.abs(startY - event.getY());
                // Movement under 12 pixels on both axes counts as a click: down at (100,100) and
                // up at (108,95) gives dx 8 and dy 5, so onClick runs; an up at (120,100) gives dx
                // 20 and is ignored.
                if (dx < 12.0F && dy < 12.0F) {
                    mediaSharePresenter.onClick();
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected View loadLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_media, null);
    }

    @Override
    public MediaShareView getSurfaceView() {
        return surfaceView;
    }

    @Override
    public void setIsAudio(boolean isAudio) {
        surfaceView.setIsAudio(isAudio);
        if (isAudio) {
            defaultBackgroundImageView.setImageResource(R.drawable.default_audio);
        } else {
            defaultBackgroundImageView.setImageResource(R.drawable.default_media);
        }
    }

    @Override
    public void setSurfaceViewVisible(int visible) {
        if (surfaceView == null) return;
        surfaceView.setVisibility(visible);
    }

    @Override
    public void setPresenter(IMediaShareContract.IMediaSharePresenter presenter) {
        mediaSharePresenter = presenter;
    }

    @Override
    public void showLoadingDialog() {
        // Valid only after initValues has created the dialog.
        loadingDialog.show();
    }

    @Override
    public void dismissLoadingDialog() {
        loadingDialog.dismiss();
    }

    @Override
    public void setPauseState(boolean isPause) {
        if (pauseImageView == null) return;
        if (isPause) {
            // The surface was appended last in initViews and so draws on top; bringing the pause
            // icon to the front keeps it above the video.
            mediaShareLayout.bringChildToFront(pauseImageView);
            pauseImageView.setVisibility(View.VISIBLE);
        } else {
            pauseImageView.setVisibility(View.GONE);
        }
    }
}
