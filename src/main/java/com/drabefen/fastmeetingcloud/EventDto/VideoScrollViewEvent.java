/*
 * Event for a video strip style; the style is also the int payload, so getIntValue equals
 * getStyle.
 */
package com.drabefen.fastmeetingcloud.EventDto;

/**
 * 视频条状态：0 收起，1 三个小画面，2 一个大画面
 */
public class VideoScrollViewEvent extends BaseDto {
    private int style;

    public VideoScrollViewEvent(int type, int style) {
        super(type, style);
        this.style = style;
    }

    public int getStyle() {
        return style;
    }
}
