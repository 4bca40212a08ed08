/*
 * Hosts a zoomable whiteboard view inside a fragment, shows at most one of two overlay images
 * depending on screen orientation, and passes taps and page changes to a presenter. setPresenter
 * must run before onCreateView, because initValues calls start on the presenter and initListeners
 * casts it to a page-change callback. onCreateView then runs initViews, initValues and
 * initListeners in that order: the container must be found before the whiteboard view is added to
 * it, and that view must exist before listeners attach to it. The orientation and obstacleNeedShow
 * fields are shared by initValues, onConfigurationChanged and setObstacleNeedShow to decide which
 * overlay is visible. Presenter calls that arrive before the views exist retry every 200 ms.
 */
package com.drabefen.fastmeetingcloud.fragment;

import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseFragment;
import com.drabefen.fastmeetingcloud.contract.IWhiteBoardContract;
import com.drabefen.fastmeetingcloud.util.LogUtil;
import com.drabefen.fastmeetingcloud.util.ScreenUtils;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.fastmeetingcloud.util.UiHelper;
import com.drabefen.fastmeetingcloud.util.VideoHelper;
import com.drabefen.manager.model.MeetingModel;
import com.drabefen.manager.share.MarkZoomWbView;
import com.drabefen.manager.share.WhiteBoard;
import com.drabefen.manager.share.WhiteBoardOperation;
import com.drabefen.manager.share.WhiteBoardView;

public class WhiteBoardFragment extends  BaseFragment implements IWhiteBoardContract.IWhiteBoardView, View.OnTouchListener{

    private static final String TAG = "WhiteBoardFragment";

    /*============================widget start======================================*/
    TextView titleTextView;
    LinearLayout whiteBoardLinearLayout;
    ImageView obstacleLandscapeImageView;
    ImageView obstaclePortraitImageView;
    private MarkZoomWbView whiteBoardView;
    /*============================widget end========================================*/

    private ProgressDialog loadingDialog;
    int orientation;    // 用于区分横竖屏, orientation = 1为竖屏, orientation = 2为横屏

    IWhiteBoardContract.IWhiteBoardPresenter whiteBoardPresenter;

    /**
     * A value of -1 marks that there is no usable single-finger press; onTouch only counts a
     * release as a click when both coordinates are positive.
     */
    int     downX = -1;
    int     downY = -1;

    /**
     * Cleared in initValues for audio-only meetings and overwritten by setObstacleNeedShow; every
     * visibility change checks it before showing an overlay.
     */
    boolean obstacleNeedShow = true; //障碍物图是否需要显示

    @Override
    protected void initViews(View rootView) {
        titleTextView = (TextView) rootView.findViewById(R.id.tv_title);
        whiteBoardLinearLayout = (LinearLayout) rootView.findViewById(R.id.ll_white_board);

        obstacleLandscapeImageView = (ImageView) rootView.findViewById(R.id.obstacle_landscape_image_view);
        obstaclePortraitImageView = (ImageView) rootView.findViewById(R.id.obstacle_portrait_image_view);

        // Touches that reach the root go to onTouch, which consumes them all so it also receives
        // the matching release.
        rootView.setOnTouchListener(this);
    }

    @Override
    protected void initValues() {

        // The view is built in code rather than inflated, and is added below to fill the container
        // found in initViews.
        whiteBoardView = new MarkZoomWbView(getContext(), 3);
        whiteBoardLinearLayout.addView(whiteBoardView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        loadingDialog = new ProgressDialog(getActivity());
        loadingDialog.setMessage(getActivity().getString(R.string.waiting));

        // The presenter must already be set through setPresenter; a null presenter here throws
        // NullPointerException.
        whiteBoardPresenter.start();

        if (MeetingModel.getInstance().getProductType() == MeetingModel.ProductType.PRODUCT_TYPE_AUDIO_ONLY){
            obstacleNeedShow = false;
        }

        // The startup scale mode is 0 for portrait and 1 for landscape, while
        // onConfigurationChanged uses 2 for landscape, so a fragment opened in landscape and one
        // rotated into landscape use different modes.
        if (ScreenUtils.isPortrait(getContext())) {
            orientation = 1;
            obstacleLandscapeImageView.setVisibility(View.GONE);
            if (obstacleNeedShow) {
                obstaclePortraitImageView.setVisibility(View.VISIBLE);
            }
            WhiteBoardOperation.setScaleMode(0);
        } else {
            orientation = 2;
            obstaclePortraitImageView.setVisibility(View.GONE);
            if (obstacleNeedShow) {
                obstacleLandscapeImageView.setVisibility(View.VISIBLE);
            }
            WhiteBoardOperation.setScaleMode(1);
        }

        //避障图片设置宽高
        ViewGroup.LayoutParams layoutParams;
        // Both overlays are sized here whatever the current orientation, so rotation only toggles
        // visibility. The landscape overlay takes its width from element 0 of the block size
        // returned for argument false, and the portrait overlay takes its height from element 1 of
        // the size returned for true.
        layoutParams = obstacleLandscapeImageView.getLayoutParams();
        layoutParams.width = VideoHelper.getSmallVideoBlockByOrientation(getContext(), false)[0];
        obstacleLandscapeImageView.setLayoutParams(layoutParams);

        layoutParams = obstaclePortraitImageView.getLayoutParams();
        layoutParams.height = VideoHelper.getSmallVideoBlockByOrientation(getContext(), true)[1];
        obstaclePortraitImageView.setLayoutParams(layoutParams);

    }

    @Override
    protected void initListeners() {
        // The presenter must also implement WhiteBoardView.ChangePageCallback, otherwise this cast
        // throws ClassCastException.
        whiteBoardView.addChangePageCallback((WhiteBoardView.ChangePageCallback) whiteBoardPresenter);

        // The whiteboard view handles its own touch events, separately from the root listener set
        // in initViews.
        whiteBoardView.setOnTouchListener(whiteBoardView);
    }

    @Override
    protected View loadLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        // Inflated with no parent, so the layout is not attached to the container here.
        return inflater.inflate(R.layout.fragment_board, null);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A rotation to portrait also resets the offset mode to 0, while a rotation to landscape
        // changes only the scale mode and leaves the offset mode as it was.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            obstacleLandscapeImageView.setVisibility(View.GONE);
            if (obstacleNeedShow) {
                obstaclePortraitImageView.setVisibility(View.VISIBLE);
            }
            orientation = 1;
            WhiteBoardOperation.setScaleMode(0);
            WhiteBoardOperation.setOffsetMode(0);

        } else {

            obstaclePortraitImageView.setVisibility(View.GONE);
            if (obstacleNeedShow) {
                obstacleLandscapeImageView.setVisibility(View.VISIBLE);
            }

            orientation = 2;
            WhiteBoardOperation.setScaleMode(2);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // Order matters: initValues uses the views found by initViews, and initListeners uses the
        // whiteboard view created in initValues.
        initViews(rootView);
        initValues();
        initListeners();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the presenter, pairing with the start call in initValues.
        whiteBoardPresenter.onStop();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // When the fragment is shown again the board is redrawn, and when it is hidden any open
        // loading dialog is closed.
        if (!hidden) {
            if (whiteBoardLinearLayout != null) {
                whiteBoardView.invalidate();
            }

        } else {
            dismissLoadingDialog();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {

        // ANDing with the masked action removes the pointer-index bits, so multi-touch events
        // never match DOWN or UP. For example, a second finger going down gives getAction 0x0105
        // and masked action 5, which combine to 5 and fall to default.
        int action = ev.getAction() & ev.getActionMasked();

        switch (action) {

            case MotionEvent.ACTION_DOWN:
                if (ev.getPointerCount() > 1) {
                    downX = -1;
                    downY = -1;
                } else {
                    downX = (int) ev.getX();
                    downY = (int) ev.getY();
                }
                break;

            case MotionEvent.ACTION_UP:
                // A click is a single press that is released within 5 px on both axes. Down at
                // (100,200) and up at (104,197) give differences of 4 and 3, so onClick fires; up
                // at (107,200) differs by 7 and is ignored. A press at x or y of 0 never counts
                // because both coordinates must be positive.
                if (downX > 0 && downY > 0 && Math.abs(downX - ev.getX()) < 6 && Math.abs(downY - ev.getY()) < 6) {
                    whiteBoardPresenter.onClick();
                    downX = -1;
                    downY = -1;
                }
                break;
            default:
                break;
        }

        // Returning true even for unhandled actions keeps the DOWN event consumed, which is what
        // lets this listener receive the UP.
        return true;
    }

    @Override
    public void refreshWhiteBoardView() {
        whiteBoardView.invalidate();
    }

    @Override
    public void setObstacleNeedShow(boolean isShow) {

        // Stores the flag so later rotations respect it. Before initValues sets orientation, the
        // field is 0, so the portrait overlay is the one chosen.
        obstacleNeedShow = isShow;
        if (!isShow) {
            obstaclePortraitImageView.setVisibility(View.GONE);
            obstacleLandscapeImageView.setVisibility(View.GONE);
        } else {
            if (orientation == 2) {
                obstacleLandscapeImageView.setVisibility(View.VISIBLE);
                obstaclePortraitImageView.setVisibility(View.GONE);
            } else {
                obstacleLandscapeImageView.setVisibility(View.GONE);
                obstaclePortraitImageView.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void setWhiteBoardLayoutVisible(final  int visibility) {
        // If this is called before initViews, the call reposts itself every 200 ms on a Handler
        // tied to the calling thread's Looper, with no limit, until the layout is found.
        if (null == whiteBoardLinearLayout){

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setWhiteBoardLayoutVisible(visibility);
                }
            }, 200);

        } else {
            whiteBoardLinearLayout.setVisibility(visibility);
        }
    }

    @Override
    public void changeWhiteBoard(WhiteBoard whiteBoard) {
        // A null board is replaced by an empty WhiteBoard so the view always receives an object.
        if (whiteBoard == null) {
            whiteBoard = new WhiteBoard();
        }
        whiteBoardView.setWhiteBoard(whiteBoard);
    }

    @Override
    public void showLoadingDialog() {
        // Nothing is shown unless the host activity is active, and an exception from show is only
        // logged, so a failed show leaves the dialog closed.
        if (!UiHelper.isActivityActive(getActivity())) {
            return;
        }
        if (!loadingDialog.isShowing()) {
            try {
                loadingDialog.show();
            } catch (Exception e) {
                LogUtil.e(TAG, "show dialog error");
            }
        }
    }

    @Override
    public void dismissLoadingDialog() {
        // The null check covers calls made before initValues has created the dialog.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtils.shortToast(getContext(), message);
    }

    @Override
    public void updateWhiteBoardTitle(final String title) {
        if (null == titleTextView){

            // Retries in the same way as setWhiteBoardLayoutVisible until initViews has found the
            // title view.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateWhiteBoardTitle(title);
                }
            }, 200);

        } else {
            titleTextView.setText(title);
        }

    }

    @Override
    public void setPresenter(IWhiteBoardContract.IWhiteBoardPresenter presenter) {
        this.whiteBoardPresenter = presenter;
        // The presenter's whiteboard model is initialized as soon as the presenter is injected,
        // before any view of this fragment exists.
        whiteBoardPresenter.initWhiteBoardModel();
    }
}
