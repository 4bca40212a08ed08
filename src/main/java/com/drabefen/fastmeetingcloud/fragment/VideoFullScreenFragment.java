/*
 * Holds one video view full screen on a black background. setFullVideoLayout moves a view that
 * carries video info out of its current parent and into the layout, sized by VideoHelper for the
 * current orientation. isFullVideoLayoutEmpty reports whether any child is present. Both need the
 * view to be created first, because fullVideoLayout is only assigned in initViews.
 */
package com.drabefen.fastmeetingcloud.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseFragment;
import com.drabefen.fastmeetingcloud.util.ScreenUtils;
import com.drabefen.fastmeetingcloud.util.UiHelper;
import com.drabefen.fastmeetingcloud.util.VideoHelper;
import com.drabefen.fastmeetingcloud.view.VideoScreenView;

public class VideoFullScreenFragment extends BaseFragment {

    FrameLayout fullVideoLayout;

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initValues() {

    }

    @Override
    protected void initViews(View root) {
        fullVideoLayout = (FrameLayout) root.findViewById(R.id.big_video_layout);
        // Black fills any part of the screen that the added video view does not cover.
        fullVideoLayout.setBackgroundColor(Color.BLACK);
    }

    /**
     * fullVideoLayout must already be set, so this call must come after the view is created.
     */
    public boolean isFullVideoLayoutEmpty() {
        return fullVideoLayout.getChildCount() == 0;
    }

    @Override
    protected View loadLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        // Inflated with no parent, so the root's XML layout params are not resolved against the
        // container.
        return inflater.inflate(R.layout.fragment_full_screen_video, null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);

        initViews(root);
        initValues();
        initListeners();

        return root;
    }

    public void setFullVideoLayout(VideoScreenView videoScreenView) {
        // A null view, or one without video info, is ignored and nothing is added.
        if (videoScreenView == null || videoScreenView.getVideoInfo() == null) {
            return;
        }
        // A view that still has a parent cannot be added here, so it is detached first.
        UiHelper.removeViewFromParent(videoScreenView);
        videoScreenView.setVideoInScrollView(false);
        videoScreenView.setPadding(0, 0, 0, 0);

        // Size is computed for the current orientation. A rotation after this call does not resize
        // the view here.
        ViewGroup.LayoutParams params = VideoHelper.computeVideoViewLayoutParams(getContext(),
                ScreenUtils.isPortrait(getContext()), false);
        videoScreenView.setLayoutParams(params);
        videoScreenView.setRemoteVideoBackground(Color.BLACK);
        videoScreenView.updateVideoZOrder();

        // Adding does not remove earlier children.
        fullVideoLayout.addView(videoScreenView);
    }
}
