/*
 * Mirrors VideoModel's video list as VideoScreenView objects and tells a single listener what
 * changed. The constructor subscribes to VideoModel, and update moves each notification to the
 * main thread. handleMessage then dispatches by message type to addVideo, removeVideo or
 * sortByModel, matching views to VideoInfo by identity or by user and media id. The layout methods
 * only set flags on the existing views. The local preview surface gives the camera a target while
 * no local screen is attached. releaseObj ends the controller: it unsubscribes, drops queued work
 * and turns later messages into no-ops.
 */
package com.drabefen.fastmeetingcloud.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.drabefen.fastmeetingcloud.util.LogUtil;
import com.drabefen.fastmeetingcloud.util.UiHelper;
import com.drabefen.fastmeetingcloud.view.VideoScreenView;
import com.drabefen.manager.model.CameraDeviceController;
import com.drabefen.manager.model.MeetingModel;
import com.drabefen.manager.model.VideoInfo;
import com.drabefen.manager.model.VideoModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Keeps one VideoScreenView per video of VideoModel, in the model's order (index 0 is the big
 * video), and reports additions, removals, moves, receive-state and full-screen changes to the
 * listener (MeetingActivity). Model notifications from other threads are handled on the main
 * thread.
 */
public class VideoController implements Observer {

    private static final String TAG = "VideoController";

    public interface VideoScreenChangeListener {
        void onVideoScreenAdd(VideoScreenView view);

        void onVideoScreenRemove(VideoScreenView view);

        void onVideoPositionChange(ArrayList<VideoScreenView> screenViews);

        void onVideoRecStateChanged(boolean canRecVideo, ArrayList<VideoScreenView> screenViews);

        void onVideoFullScreen(VideoScreenView view);
    }

    private final Context context;
    /**
     * Reordered to the model's list after each add or position change; index 0 is what
     * getBigVideoScreenView and the layout methods treat as the big video.
     */
    private final ArrayList<VideoScreenView> screenViews = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * May be null; each callback checks for it, and removeVideo then takes the removed view out of
     * its parent itself.
     */
    private VideoScreenChangeListener videoScreenChangeListener;
    private FrameLayout localVideoView;
    private SurfaceView localPreviewSurface;
    /**
     * Set by releaseObj, so messages already queued or arriving late are dropped in handleMessage.
     */
    private boolean isReleased = false;

    public VideoController(Context context) {
        this.context = context;
        // Subscribes at construction, so model changes arrive from then until releaseObj.
        VideoModel.getInstance().addObserver(this);
    }

    public void setVideoScreenChangeListener(VideoScreenChangeListener listener) {
        this.videoScreenChangeListener = listener;
    }

    /**
     * A one-pixel preview surface for the local camera. While no screen of the local video is on
     * display it keeps the camera's preview target, so capturing (and broadcasting) continues.
     */
    public View getLocalVideoScreenView() {
        // Created once on first call; later calls return the same container and surface.
        if (localVideoView == null) {
            localVideoView = new FrameLayout(context);
            localPreviewSurface = new SurfaceView(context);
            localPreviewSurface.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    // The camera gets this holder only while no attached local screen exists;
                    // destroy clears the target under the same condition, so it never clears it
                    // while a local screen is attached.
                    if (!isLocalVideoOnScreen()) {
                        CameraDeviceController.getInstance().setSurfaceViewHolder(holder);
                    }
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    if (!isLocalVideoOnScreen()) {
                        CameraDeviceController.getInstance().setSurfaceViewHolder(null);
                    }
                }
            });
            // The 1 by 1 size keeps the surface in the hierarchy so it is created, while it takes
            // almost no room.
            localVideoView.addView(localPreviewSurface, new FrameLayout.LayoutParams(1, 1));
        }
        return localVideoView;
    }

    private boolean isLocalVideoOnScreen() {
        for (VideoScreenView view : screenViews) {
            // A local view counts as on screen only while it has a parent, that is, while it sits
            // in a layout.
            if (view.isLocalVideo() && view.getParent() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return the view of the first video (the big one), or null without videos
     */
    public VideoScreenView getBigVideoScreenView() {
        return screenViews.isEmpty() ? null : screenViews.get(0);
    }

    /**
     * The videos of the scroll strip: all of them, except the big one in the video layout, where
     * it is shown by the video page.
     */
    public ArrayList<VideoScreenView> getScrollVideoScreenViews() {
        ArrayList<VideoScreenView> views = new ArrayList<>(screenViews);
        // Outside the video layout the big video also belongs to the strip, so nothing is dropped;
        // an empty list has nothing to drop.
        if (MeetingModel.getInstance().isInVideoLayout() && !views.isEmpty()) {
            views.remove(0);
        }
        return views;
    }

    public void hideOrShowScrollVideos(boolean hide) {
        for (VideoScreenView view : screenViews) {
            // Full-screen views and views outside the strip are skipped; for the rest, the hide
            // flag, surface parameters and z-order are updated together.
            if (view.isFullVideoView() || !view.isVideoInScrollView()) {
                continue;
            }
            view.setHideFlag(hide);
            view.setSurfaceViewParams(hide);
            view.updateVideoZOrder();
        }
    }

    public void pauseOrPlayVideosExcludeFullVideo(boolean pause) {
        for (VideoScreenView view : screenViews) {
            if (!view.isFullVideoView()) {
                view.pauseOrPlayVideo(pause, pause);
            }
        }
    }

    public void setVideoHideFlagExcludeFullVideo(boolean hide) {
        for (VideoScreenView view : screenViews) {
            if (!view.isFullVideoView()) {
                view.setHideFlag(hide);
            }
        }
    }

    /**
     * Video layout: the first video is the big one, every other video goes into the strip beside
     * it.
     */
    public void adjustVideoLayoutFourScreens() {
        // Every view's parameters are reset at once, and only index 0 stays out of the strip; e.g.
        // with three videos, views 1 and 2 go into the strip.
        for (int i = 0; i < screenViews.size(); i++) {
            VideoScreenView view = screenViews.get(i);
            view.setRestVideoParamNow(true);
            if (i > 0) {
                view.setVideoInScrollView(true);
            } else {
                view.setVideoInScrollView(false);
            }
        }
    }

    /**
     * Data layouts with the strip showing one large video: only the first video's surface is
     * sized at once, the others when they scroll into view.
     */
    public void adjustCultivateLayoutOneScreens() {
        adjustStripScreens(1);
    }

    /**
     * Data layouts with the strip showing three small videos.
     */
    public void adjustCultivateLayoutThreeScreens() {
        adjustStripScreens(3);
    }

    /**
     * Puts every non-full-screen view into the strip, and resets parameters at once only for
     * indexes below visibleCount. E.g. with visibleCount 3 and five videos, indexes 0 to 2 reset
     * now and 3 and 4 later. The index counts full-screen views too, so a full-screen view among
     * the first ones uses up a slot.
     */
    private void adjustStripScreens(int visibleCount) {
        for (int i = 0; i < screenViews.size(); i++) {
            VideoScreenView view = screenViews.get(i);
            if (view.isFullVideoView()) {
                continue;
            }
            view.setVideoInScrollView(true);
            view.setRestVideoParamNow(i < visibleCount);
        }
    }

    public void removeAllVideos() {
        // Each view's video is closed and the view is taken out of its parent before the list is
        // cleared; the listener is not told of these removals.
        for (VideoScreenView view : new ArrayList<>(screenViews)) {
            view.detachVideoInfoAndCloseVideo();
            UiHelper.removeViewFromParent(view);
        }
        screenViews.clear();
    }

    public void releaseObj() {
        // Set first, so any handleMessage after this point returns at once.
        isReleased = true;
        VideoModel.getInstance().deleteObserver(this);
        // Drops posted notifications that have not run yet; together with isReleased, none reach
        // the listener after release.
        mainHandler.removeCallbacksAndMessages(null);
        videoScreenChangeListener = null;
        if (localVideoView != null) {
            UiHelper.removeViewFromParent(localVideoView);
        }
    }

    @Override
    public void update(Observable o, final Object arg) {
        // VideoModel may notify from any thread; off the main thread the message is posted, so
        // views and listener are only touched on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handleMessage(arg);
                }
            });
            return;
        }
        handleMessage(arg);
    }

    private void handleMessage(Object arg) {
        // Arguments of any other type are ignored, as is everything after release.
        if (isReleased || !(arg instanceof VideoModel.VideoObserverMessage)) {
            return;
        }
        VideoModel.VideoObserverMessage message = (VideoModel.VideoObserverMessage) arg;
        VideoInfo changed = message.getChangedVideoInfo();
        LogUtil.d(TAG, "video message " + message.getMessageType() + ", " + changed);
        switch (message.getMessageType()) {
            case VIDEO_ADD:
                addVideo(changed, message.getMessage());
                break;
            case VIDEO_REMOVE:
                removeVideo(changed);
                break;
            case VIDEO_CHANGE_POS:
                // The message's list gives the model's order; the listener then gets a copy of the
                // reordered views.
                sortByModel(message.getMessage());
                if (videoScreenChangeListener != null) {
                    videoScreenChangeListener.onVideoPositionChange(new ArrayList<>(screenViews));
                }
                break;
            case VIDEO_FULL_SCREEN:
                VideoScreenView fullView = findView(changed);
                if (fullView != null && videoScreenChangeListener != null) {
                    videoScreenChangeListener.onVideoFullScreen(fullView);
                }
                break;
            case VIDEO_UPDATE_RECEIVE_STATE:
                // A null changed video counts as receiving being allowed.
                boolean canReceive = changed == null || changed.isReceiveVideo;
                if (videoScreenChangeListener != null) {
                    videoScreenChangeListener.onVideoRecStateChanged(canReceive, new ArrayList<>(screenViews));
                }
                break;
            default:
                break;
        }
    }

    private VideoScreenView findView(VideoInfo info) {
        if (info == null) {
            return null;
        }
        for (VideoScreenView view : screenViews) {
            VideoInfo viewInfo = view.getVideoInfo();
            // Matches by identity first, then by equal userId and mediaId, so a new VideoInfo
            // object for the same stream still finds its view.
            if (viewInfo == info || (viewInfo != null && viewInfo.userId == info.userId
                    && viewInfo.mediaId == info.mediaId)) {
                return view;
            }
        }
        return null;
    }

    private void addVideo(VideoInfo info, List<VideoInfo> modelInfos) {
        // A null info, or a stream that already has a view, is ignored, so a repeated add message
        // creates no second view.
        if (info == null || findView(info) != null) {
            return;
        }
        VideoScreenView view = new VideoScreenView(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        view.attachVideoInfoAndOpenVideo(info);
        screenViews.add(view);
        // The new view is appended, then the whole list is put in the model's order before the
        // listener hears of it.
        sortByModel(modelInfos);
        if (videoScreenChangeListener != null) {
            videoScreenChangeListener.onVideoScreenAdd(view);
            // The listener gets the added view first, then the full new order.
            videoScreenChangeListener.onVideoPositionChange(new ArrayList<>(screenViews));
        }
    }

    private void removeVideo(VideoInfo info) {
        VideoScreenView view = findView(info);
        if (view == null) {
            return;
        }
        screenViews.remove(view);
        view.detachVideoInfoAndCloseVideo();
        // With a listener, taking the view out of the layout is left to the listener; without one,
        // the view is removed from its parent here.
        if (videoScreenChangeListener != null) {
            videoScreenChangeListener.onVideoScreenRemove(view);
        } else {
            UiHelper.removeViewFromParent(view);
        }
    }

    /**
     * Puts the views in the order of the model's list; views whose video is not (or no longer)
     * in the list keep their place after the others.
     */
    private void sortByModel(List<VideoInfo> modelInfos) {
        // A null list leaves the order as it is.
        if (modelInfos == null) {
            return;
        }
        ArrayList<VideoScreenView> sorted = new ArrayList<>();
        // Synchronizes on the model's list while walking it, against other code that synchronizes
        // on the same list.
        synchronized (modelInfos) {
            for (VideoInfo info : modelInfos) {
                VideoScreenView view = findView(info);
                // Duplicates in the model list, or two infos matching one view, still place that
                // view only once.
                if (view != null && !sorted.contains(view)) {
                    sorted.add(view);
                }
            }
        }
        // Views without a match are appended in their current order; e.g. model [B, A] and views
        // [A, C, B] give [B, A, C].
        for (VideoScreenView view : screenViews) {
            if (!sorted.contains(view)) {
                sorted.add(view);
            }
        }
        screenViews.clear();
        screenViews.addAll(sorted);
    }
}
