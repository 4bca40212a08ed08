/*
 * Event for a local image and its size; the path is also passed up as the string payload, so
 * getStringValue returns the same path as getPath.
 */
package com.drabefen.fastmeetingcloud.EventDto;

/**
 * 要在会议中共享的本地图片（选取或拍照）
 */
public class LocalFileDto extends BaseDto {
    private String path;
    private int width;
    private int height;

    public LocalFileDto(int type, String path, int width, int height) {
        super(type, path);
        this.path = path;
        this.width = width;
        this.height = height;
    }

    public String getPath() {
        return path;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
