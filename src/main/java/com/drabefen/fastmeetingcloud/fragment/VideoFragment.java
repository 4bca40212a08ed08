/*
 * Shows one large video view in a frame layout and sizes a filler view that leaves room for small
 * video blocks: below the video in portrait, beside it in landscape. The large view comes from the
 * controller passed to setVideoController, which must be called before the view is created because
 * initValues reads it. After that, setBigVideoScreenView swaps in another view and updateBigVideo
 * pauses or plays it. Both share the hideView flag, and both repaint the layout background based
 * on whether the current view is receiving video.
 */
package com.drabefen.fastmeetingcloud.fragment;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseFragment;
import com.drabefen.fastmeetingcloud.presenter.VideoController;
import com.drabefen.fastmeetingcloud.util.ScreenUtils;
import com.drabefen.fastmeetingcloud.util.UiHelper;
import com.drabefen.fastmeetingcloud.util.VideoHelper;
import com.drabefen.fastmeetingcloud.view.VideoScreenView;

public class VideoFragment extends BaseFragment {
    private static final String TAG = "VideoFragment";


    FrameLayout bigVideoLayout;

    View bottomFillView;
    View endFillView;

    private VideoScreenView bigVideoScreenView;
    /**
     * 是否隐藏视频
     */
    private boolean hideView = false;
    private VideoController videoController;


    /**
     * Exactly one filler is visible at a time. The other is set to GONE so it takes no space, and
     * the visible one is returned so its size can be set.
     */
    private View getVisibleFillView(boolean isPortrait) {
        View visibleView;
        if (isPortrait) {
            visibleView = bottomFillView;
            endFillView.setVisibility(View.GONE);
            bottomFillView.setVisibility(View.VISIBLE);
        } else {
            visibleView = endFillView;
            endFillView.setVisibility(View.VISIBLE);
            bottomFillView.setVisibility(View.GONE);
        }
        return visibleView;
    }

    /**
     * The background is black only behind a view that is receiving video. With no view, no video
     * info, or no incoming video, the layout turns transparent.
     */
    private void setBackgroundColor() {
        if (bigVideoScreenView != null && bigVideoScreenView.getVideoInfo() != null
                && bigVideoScreenView.getVideoInfo().isReceiveVideo) {
            bigVideoLayout.setBackgroundColor(Color.BLACK);
        } else {
            bigVideoLayout.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * In portrait the filler spans the width and takes the block height, videoWH[1]. In landscape
     * it spans the height and takes the block width, videoWH[0]. For example, a 160x90 block gives
     * a full-width strip 90 high in portrait, or a full-height strip 160 wide in landscape.
     */
    private void setFillViewParamsByOrientation(boolean isPortrait) {
        View view = getVisibleFillView(isPortrait);

        ViewGroup.LayoutParams params = view.getLayoutParams();
        int[] videoWH = VideoHelper.getSmallVideoBlockByOrientation(getContext(), isPortrait);
        if (isPortrait) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = videoWH[1];
        } else {
            params.width = videoWH[0];
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        view.setLayoutParams(params);
    }

    /**
     * This expects bigVideoScreenView to be set. Only a view that still holds video info is
     * detached and closed.
     */
    public void closeVideoScreenView() {
        if (null != bigVideoScreenView.getVideoInfo()) {
            bigVideoScreenView.detachVideoInfoAndCloseVideo();
        }
    }

    public VideoScreenView getBigVideoScreenView() {
        return bigVideoScreenView;
    }

    /**
     * The flag is stored before the early returns. A later setBigVideoScreenView can then apply
     * the hidden state even if there is no child yet, or the child has no info. Hiding shrinks the
     * view to 1x1 instead of changing its visibility. The first child is cast to VideoScreenView,
     * so the layout must hold only such views.
     */
    public void hideOrShowVideoView(boolean hide) {
        hideView = hide;
        VideoScreenView videoScreenView = (VideoScreenView) bigVideoLayout.getChildAt(0);
        if (videoScreenView == null) {
            return;
        }

        if (null == videoScreenView.getVideoInfo()) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = videoScreenView.getLayoutParams();
        if (hide) {
            layoutParams.height = 1;
            layoutParams.width = 1;
        } else {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        videoScreenView.setLayoutParams(layoutParams);
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Runs after initViews, so bigVideoLayout already exists. The controller may have no large
     * view yet, in which case the layout stays empty.
     */
    @Override
    protected void initValues() {
        bigVideoScreenView = videoController.getBigVideoScreenView();
        if (bigVideoScreenView != null) {
            bigVideoLayout.addView(bigVideoScreenView);
        }
    }

    @Override
    protected void initViews(View root) {
        bigVideoLayout = (FrameLayout) root.findViewById(R.id.big_video_layout);
        bottomFillView = root.findViewById(R.id.bottom_fill_view);
        endFillView = root.findViewById(R.id.end_fill_view);

        // Sizes the filler for the orientation at creation time. onConfigurationChanged repeats
        // this on every rotation.
        setFillViewParamsByOrientation(ScreenUtils.isPortrait(getContext()));
    }

    @Override
    protected View loadLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        // Inflated with no parent, so the root's XML layout params are not resolved against the
        // container.
        return inflater.inflate(R.layout.fragment_video, null);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setFillViewParamsByOrientation(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);

        // Order matters: initValues adds the video view to bigVideoLayout, which initViews looks
        // up.
        initViews(root);
        initValues();
        initListeners();

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Detaches the info and closes the video, but leaves the view in whatever layout holds it.
     */
    public void removeBigVideoScreenView(VideoScreenView view) {
        view.detachVideoInfoAndCloseVideo();
    }

    public void setBigVideoScreenView(VideoScreenView videoView) {
        // Before initViews runs, the call is ignored and the field keeps its old view.
        if (bigVideoLayout == null) {
            return;
        }
        bigVideoScreenView = videoView;
        VideoScreenView childView = (VideoScreenView) bigVideoLayout.getChildAt(0);

        // The child is replaced when there is none or when it shows different video info. A child
        // with null info is replaced as well.
        if (childView == null || childView.getVideoInfo() == null || !childView.getVideoInfo().equals(videoView.getVideoInfo())) {
            if (childView != null) {
                bigVideoLayout.removeView(childView);
            }
            // A view with a parent cannot be added to another, so it is detached first. It is then
            // reset to fill the frame with no padding, and its z-order is updated before it is
            // added.
            UiHelper.removeViewFromParent(bigVideoScreenView);
            bigVideoScreenView.setVideoInScrollView(false);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            bigVideoScreenView.setLayoutParams(params);
            bigVideoScreenView.setPadding(0, 0, 0, 0);
            bigVideoScreenView.updateVideoZOrder();
            bigVideoLayout.addView(bigVideoScreenView);
        }

        // Runs even when the existing child was kept. Playback follows hideView, so hidden video
        // stays paused.
        setBackgroundColor();
        updateBigVideo(!hideView, bigVideoScreenView);
    }

    public void setVideoController(VideoController videoController) {
        this.videoController = videoController;
    }

    /**
     * With isPlay false, true is passed to both pauseOrPlayVideo arguments. A different view is
     * installed first. setBigVideoScreenView sets the field before calling back into this method,
     * so the inner call skips this branch.
     */
    public void updateBigVideo(boolean isPlay, VideoScreenView videoView) {
        if (videoView != bigVideoScreenView) {
            setBigVideoScreenView(videoView);
        }
        videoView.pauseOrPlayVideo(!isPlay, !isPlay);
        setBackgroundColor();
    }

}
