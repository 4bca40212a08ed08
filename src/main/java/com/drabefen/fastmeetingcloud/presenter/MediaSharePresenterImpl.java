/*
 * Connects MediaShareModel's share-state callbacks to the media share view. start registers the
 * presenter as a listener once and onStop removes it again, both guarded by isStarted. Each state
 * change is first moved to the main thread. With no sharing user the playback surface is torn
 * down; otherwise the audio mode and pause state are set and the surface is shown.
 */
package com.drabefen.fastmeetingcloud.presenter;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.contract.IMediaShareContract;
import com.drabefen.manager.model.user.BaseUser;
import com.drabefen.manager.share.MediaShareModel;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter of the media (audio/video file) share: follows MediaShareModel, shows the playback
 * surface in audio or video mode while a share runs and hides it when the share ends. A tap
 * toggles the toolbars (217).
 */
public class MediaSharePresenterImpl implements IMediaShareContract.IMediaSharePresenter,
        MediaShareModel.MediaStateChangeListener {

    private final IMediaShareContract.IMediaShareView mediaShareView;
    /**
     * Callbacks that arrive off the main thread are posted back onto it, so the view is only
     * touched there.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Guards start and onStop, so the listener is added at most once and is removed only if it was
     * added.
     */
    private boolean isStarted = false;

    public MediaSharePresenterImpl(IMediaShareContract.IMediaShareView mediaShareView) {
        this.mediaShareView = mediaShareView;
        // The view gets its presenter at construction, before it can call back into it.
        this.mediaShareView.setPresenter(this);
    }

    @Override
    public void start() {
        if (!isStarted) {
            isStarted = true;
            MediaShareModel.getInstance().addMediaStateChangeListener(this);
        }
    }

    @Override
    public void onStop() {
        if (isStarted) {
            isStarted = false;
            MediaShareModel.getInstance().removeMediaStateChangeListener(this);
        }
    }

    @Override
    public void onClick() {
        EventBus.getDefault().post(new BaseDto(217));
    }

    @Override
    public void mediaShareStateChange(final BaseUser user, final byte mediaAudioAuth, final byte mediaVideoAuth) {
        // Model callbacks may come from a worker thread; the method re-enters itself through the
        // handler with the same arguments, so the rest of it only runs on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mediaShareStateChange(user, mediaAudioAuth, mediaVideoAuth);
                }
            });
            return;
        }
        // A null user counts as no share: the dialog is closed, pause is cleared and the surface
        // is hidden, whatever the auth bytes hold.
        if (user == null || user.isMediaShareNone()) {
            mediaShareView.dismissLoadingDialog();
            mediaShareView.setPauseState(false);
            mediaShareView.setSurfaceViewVisible(View.GONE);
            return;
        }
        // Audio only when there is audio and no video.
        mediaShareView.setIsAudio(mediaAudioAuth != 0 && mediaVideoAuth == 0);
        // Paused only when both auth bytes are zero; e.g. audio 1 and video 0 give audio mode, not
        // paused, while audio 0 and video 0 give non-audio mode, paused.
        mediaShareView.setPauseState(mediaAudioAuth == 0 && mediaVideoAuth == 0);
        mediaShareView.setSurfaceViewVisible(View.VISIBLE);
    }
}
