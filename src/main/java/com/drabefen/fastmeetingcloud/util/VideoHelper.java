/*
 * Works out pixel sizes for video tiles and video surfaces. The static block picks one spacing
 * value so that the shorter screen side, less eight spacings, splits into three whole parts, and
 * the block-size methods reuse that spacing with fixed width-to-height ratios. Camera sizes are
 * turned to match screen orientation, and adjustVideoSize then scales a size to fit a parent so
 * computeSurfaceViewParam can center it with margins. isVideoInVisibleLocation checks whether a
 * view overlaps the screen along one axis only, chosen by orientation.
 */
package com.drabefen.fastmeetingcloud.util;

import android.content.Context;
import android.hardware.Camera;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.drabefen.fastmeetingcloud.view.VideoScreenView;
import com.drabefen.manager.application.BaseApplication;
import com.drabefen.manager.model.VideoInfo;

public final class VideoHelper {

    public static final String TAG = "VideoHelper";

    /**
     * 默认滑动屏幕的个数
     */
    public static final int VIDEO_DEFAULT_SCROLL_COUNT = 3;
    public static final int DISPLAY_MODE_TILE = 1;
    public static final int DISPLAY_MODE_RATIO_CUT = 2;
    public static final int DISPLAY_MODE_RATIO_INTEGRITY = 3;

    private static int padding;
    public static final int VIDEO_INTERVAL_LEFT;
    public static final int VIDEO_INTERVAL_RIGHT;
    public static final int VIDEO_INTERVAL_TOP;
    public static final int VIDEO_INTERVAL_BOTTOM;

    public static float VIDEO_SCALE_324;
    public static float VIDEO_SCALE_9216;

    static {
        // 通过计算来确定VIDEO_INTERVAL_LEFT、VIDEO_INTERVAL_RIGHT、VIDEO_INTERVAL_TOP、VIDEO_INTERVAL_BOTTOM 的值
        // 确定值的标准是,保证屏幕分为3等分,而且每一份的高度和宽度是整数
        int screenShort = ScreenUtils.getScreenWidth(BaseApplication.getContext());
        int screenLong = ScreenUtils.getScreenHeight(BaseApplication.getContext());
        // Keeps the smaller side, so the split below uses the short edge whatever the current
        // orientation.
        if (screenShort >= screenLong) {
            screenShort = screenLong;
        }
        // 默认间距为3DP， 如果除不尽,那么就逐个增加1像素,最多尝试10次
        padding = DensityUtil.dip2px(BaseApplication.getContext(), 3.0f);
        // Tries the dip2px value and the next nine pixel values; if none divides evenly, padding
        // keeps the dip2px value. Example: short side 1081, start 9 gives 1009 % 3 = 1, 10 gives
        // 1001 % 3 = 2, 11 gives 993 % 3 = 0, so padding is 11.
        for (int index = padding; index < padding + 10; ++index) {
            // The factor 8 must match the 8 spacings subtracted in computeVideoViewLayoutParams,
            // or the three parts there stop being whole pixels.
            if ((screenShort - index * 8) % 3 == 0) {
                padding = index;
                break;
            }
        }
        VIDEO_INTERVAL_LEFT = padding;
        VIDEO_INTERVAL_RIGHT = VIDEO_INTERVAL_LEFT;
        VIDEO_INTERVAL_TOP = VIDEO_INTERVAL_RIGHT;
        VIDEO_INTERVAL_BOTTOM = VIDEO_INTERVAL_TOP;
        // Height-to-width ratios: 0.75 is 3/4 and 0.5625 is 9/16; these fields are not final, so
        // other code can change them.
        VIDEO_SCALE_324 = 0.75f;
        VIDEO_SCALE_9216 = 0.5625f;
    }

    public static int[] adjustCameraSize(Context context, VideoInfo videoInfo, Camera.Size size){
        // Returns null unless the info is for the local user and a camera size is given.
        if (videoInfo != null && videoInfo.isLocalUser && size != null){
            int[] videoSize = new int[2];
            boolean isPortrait = ScreenUtils.isPortrait(context);
            // In portrait the camera's width and height are swapped, so index 0 is always the
            // on-screen width: 640x480 becomes {480, 640}.
            if (isPortrait){
                videoSize[0] = size.height;
                videoSize[1] = size.width;
            }
            else {
                videoSize[1] = size.height;
                videoSize[0] = size.width;
            }
            return videoSize;
        }
        return null;
    }

    public static int[] adjustVideoSize(int[] videoSize, ViewGroup parentView) {
        int[] adjustVideoSize = new int[2];
        // The smaller ratio fits the whole video inside the parent. Example: parent 1080x1920,
        // video 640x480 gives min(1.6875, 4) = 1.6875, so the result is 1080x810.
        float scale = Math.min(parentView.getWidth() / (float) videoSize[0]
                , parentView.getHeight() / (float) videoSize[1]);
        adjustVideoSize[0] = (int) (videoSize[0] * scale);
        adjustVideoSize[1] = (int) (videoSize[1] * scale);
        // Both sides are clamped to at least 1 pixel, for example when the parent has not been
        // laid out and reports 0.
        adjustVideoSize[0] = adjustVideoSize[0] < 1 ? 1 : adjustVideoSize[0];
        adjustVideoSize[1] = adjustVideoSize[1] < 1 ? 1 : adjustVideoSize[1];
        return adjustVideoSize;
    }

    public static ViewGroup.LayoutParams computeSurfaceViewParam(int[] videoSize, int index,
                                                                 ViewGroup parentView) {
        // Only the full-ratio mode is fitted and centered; any other mode, or a null size, fills
        // the parent.
        if (videoSize == null || index != DISPLAY_MODE_RATIO_INTEGRITY) {
            return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.MATCH_PARENT);
        }
        LogUtil.i(TAG,"parentView.width = " + parentView.getWidth()
                + ", height = " + parentView.getHeight());
        int[] adjustVideoSize = adjustVideoSize(videoSize, parentView);
        LogUtil.i(TAG,"videoSize = " + videoSize[0] + ", " + videoSize[1]);
        LogUtil.i(TAG,"adjustVideoSize = " + adjustVideoSize[0] + ", " + adjustVideoSize[1]);
        // portraitMargin is the vertical margin and landMargin the horizontal one. For the
        // 1080x810 fit in 1080x1920 they are 555 and 0.
        int portraitMargin = (parentView.getHeight() - adjustVideoSize[1]) / 2;
        int landMargin = (parentView.getWidth() - adjustVideoSize[0]) / 2;
        LogUtil.i(TAG,"portraitMargin = " + portraitMargin
                + ", landMargin = " + landMargin);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(adjustVideoSize[0]
                , adjustVideoSize[1]);
        // Equal margins on opposite sides center the fitted box inside the FrameLayout parent.
        params.setMargins(landMargin, portraitMargin, landMargin, portraitMargin);
        return params;
    }

    /**
     * 计算视频容器的layout param.
     */
    public static ViewGroup.LayoutParams computeVideoViewLayoutParams(Context context, boolean bPortrait
            , boolean isBlock) {
        ViewGroup.MarginLayoutParams layoutParams = null;
        if (isBlock) {
            int screenShort = ScreenUtils.getScreenShort(context);
            int width;
            int height;
            if (bPortrait) {
                // Example with short side 1080 and spacing 9: each part is (1080 - 72) / 3 = 336
                // wide, height is 336 * 0.75 + 18 = 270, and width becomes 354.
                width = (screenShort - VIDEO_INTERVAL_LEFT * 8) / VIDEO_DEFAULT_SCROLL_COUNT;
                height = (int) (width * VIDEO_SCALE_324 + 2 * VIDEO_INTERVAL_TOP);
                width += 2 * VIDEO_INTERVAL_LEFT;
            } else {
                // 宽度与每个区域的高度相等
                width = (screenShort - 8 * VIDEO_INTERVAL_TOP) / VIDEO_DEFAULT_SCROLL_COUNT;
                // 高度多了上下两个间距
                height = width + 2 * VIDEO_INTERVAL_TOP;
                // 宽度要除去视频显示的高度,才能确定宽度
                width = (int) (width / VIDEO_SCALE_324 + 2 * VIDEO_INTERVAL_LEFT);
            }
            // The block case returns LinearLayout params and the other case FrameLayout params, so
            // each result must be attached to the matching container type.
            layoutParams = new LinearLayout.LayoutParams(width, height);
        }
        else {
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return layoutParams;
    }

    /**
     * Get the size of the video block in three parts of the screen according to the direction of the screen
     */
    public static int[] getSmallVideoBlockByOrientation(Context context, boolean bPortrait){
        int[] videoSizeArray = new int[2];
        ViewGroup.LayoutParams layoutParams = computeVideoViewLayoutParams(context, bPortrait, true);
        // Adds two more spacings per axis on top of those already in the block params: the 354x270
        // portrait block becomes 372x288.
        int width = layoutParams.width + VideoHelper.VIDEO_INTERVAL_LEFT * 2;
        int height = layoutParams.height + VideoHelper.VIDEO_INTERVAL_TOP * 2;
        videoSizeArray[0] = width;
        videoSizeArray[1] = height;
        return videoSizeArray;
    }

    public static boolean isVideoInVisibleLocation(VideoScreenView videoView) {
        if (videoView == null || videoView.getContext() == null) {
            return false;
        }
        int[] videoLocation = new int[2];
        // X，Y的值可能为负数.
        videoView.getLocationOnScreen(videoLocation);
        int[] screenSize = ScreenUtils.getScreenSize(videoView.getContext());
        boolean isPort = ScreenUtils.isPortrait(videoView.getContext());
        // Portrait checks only horizontal overlap with screenSize[0], and landscape only vertical
        // overlap with screenSize[1]. Padding is left out, so a view whose only on-screen part is
        // padding counts as not visible.
        if (isPort) {
            if (videoLocation[0] + videoView.getWidth() - videoView.getPaddingRight() > 0
                    && videoLocation[0] + videoView.getPaddingLeft() < screenSize[0]) {
                return true;
            }
        } else {
            if (videoLocation[1] + videoView.getHeight() - videoView.getPaddingBottom() > 0
                    && videoLocation[1] + videoView.getPaddingTop() < screenSize[1]) {
                return true;
            }
        }
        return false;
    }

}
