/*
 * Shows a remote screen share over a black background: a default picture sits under a layer that
 * holds the SurfaceView the presenter hands in through setSurfaceView. The surface may arrive
 * before or after the view is built, and it is attached either in initViews or at once. The
 * presenter drives the loading dialog, the switch to the default picture and the surface's
 * visibility. It also receives every lifecycle step (start, resume, pause, hide, stop) and any tap
 * on the picture or the surface.
 */
package com.drabefen.fastmeetingcloud.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseFragment;
import com.drabefen.fastmeetingcloud.contract.IShareScreenContract;
import com.drabefen.fastmeetingcloud.util.UiHelper;

/**
 * Main-area viewer of a remote screen share. The presenter supplies the surface the native
 * viewer draws on; a PC virtual share shows the default picture instead.
 */
public class ShareScreenFragment extends BaseFragment implements IShareScreenContract.IShareScreenView, View.OnClickListener {

    private IShareScreenContract.IShareScreenPresenter presenter;
    private FrameLayout surfaceLayout;
    private ImageView defaultImageView;
    private SurfaceView surfaceView;
    /**
     * Created in initValues; show and dismiss calls made before then do nothing.
     */
    private ProgressDialog loadingDialog;

    public ShareScreenFragment() {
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
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        return root;
    }

    @Override
    protected void initViews(View view) {
        FrameLayout root = (FrameLayout) view;
        defaultImageView = new ImageView(getContext());
        defaultImageView.setImageResource(R.drawable.default_screen);
        defaultImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        defaultImageView.setVisibility(View.GONE);
        root.addView(defaultImageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        surfaceLayout = new FrameLayout(getContext());
        // Added after the default picture, so in the FrameLayout the surface layer draws above it.
        root.addView(surfaceLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // A surface handed in before the view was built is attached now.
        if (surfaceView != null) {
            attachSurfaceView();
        }
    }

    @Override
    protected void initValues() {
        loadingDialog = new ProgressDialog(getActivity());
        loadingDialog.setMessage(getString(R.string.waiting));
        // The dialog is built before start, so the presenter can already show it from start.
        presenter.start();
    }

    @Override
    protected void initListeners() {
        surfaceLayout.setOnClickListener(this);
        defaultImageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        presenter.onScreenClick();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            dismissLoadingDialog();
        } else if (defaultImageView != null) {
            // Showing the fragment again always returns to the surface. The default picture comes
            // back only if the presenter calls setVirtualUserVncDefaultView again.
            defaultImageView.setVisibility(View.GONE);
            if (surfaceView != null) {
                surfaceView.setVisibility(View.VISIBLE);
            }
        }
        // Called after the views are reset, both when hiding and when showing.
        presenter.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissLoadingDialog();
        presenter.onStop();
    }

    @Override
    public void setPresenter(IShareScreenContract.IShareScreenPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoadingDialog() {
        // Not shown before the dialog exists, while the fragment is hidden, or when UiHelper
        // reports the activity as inactive.
        if (loadingDialog == null || isHidden() || !UiHelper.isActivityActive(getActivity())) {
            return;
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * A PC virtual screen share cannot be shown on the phone: its default picture replaces the
     * surface.
     */
    @Override
    public void setVirtualUserVncDefaultView() {
        if (defaultImageView == null) {
            return;
        }
        dismissLoadingDialog();
        defaultImageView.setVisibility(View.VISIBLE);
        if (surfaceView != null) {
            surfaceView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSurfaceView(SurfaceView surfaceView) {
        // The same surface already inside surfaceLayout is left alone, so repeated calls do not
        // detach and re-add it.
        if (this.surfaceView == surfaceView && surfaceView != null && surfaceView.getParent() == surfaceLayout) {
            return;
        }
        this.surfaceView = surfaceView;
        // Before initViews the surface is only stored.
        if (surfaceLayout != null) {
            attachSurfaceView();
        }
    }

    private void attachSurfaceView() {
        // Cleared first so that a previous surface is dropped; a null surface leaves the layer
        // empty.
        surfaceLayout.removeAllViews();
        if (surfaceView == null) {
            return;
        }
        // A View can have only one parent, so the surface is taken from any earlier parent before
        // addView.
        UiHelper.removeViewFromParent(surfaceView);
        surfaceLayout.addView(surfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        surfaceView.setVisibility(View.VISIBLE);
        // Attaching a surface always hides the default picture.
        defaultImageView.setVisibility(View.GONE);
    }

    @Override
    public void setSurfaceViewVisibility(int visibility) {
        if (surfaceView != null) {
            surfaceView.setVisibility(visibility);
        }
    }
}
