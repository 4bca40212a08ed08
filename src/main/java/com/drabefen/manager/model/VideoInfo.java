/*
 * A mutable record describing one video slot: the user it belongs to, its ids, its position and
 * its display and receive flags. All fields are public except the user object, which is read and
 * written through a getter and setter.
 */
package com.drabefen.manager.model;

import com.drabefen.manager.model.user.BaseUser;

/**
 * 视频信息类
 */
public class VideoInfo {

    /**
     * 视频关联的用户
     */
    private BaseUser videoUser;

    /**
     * 视频关联的用户 id
     */
    public long userId;

    /**
     * 视频关联的媒体 id
     */
    public byte mediaId;

    /**
     * 视频位置
     */
    public int position;

    /**
     * 是否是本地用户
     */
    public boolean isLocalUser;

    /**
     * 是否全屏视频
     */
    public boolean isFullScreen;

    /**
     * 是否需要接收视频
     */
    public boolean isReceiveVideo;

    /**
     * 渲染Id
     */
    public long renderId;

    /**
     * Returns null until setUser has been called.
     */
    public BaseUser getVideoUser() {
        return videoUser;
    }

    /**
     * Does not touch userId, so the caller must keep the two consistent.
     */
    public void setUser(BaseUser videoUser) {
        this.videoUser = videoUser;
    }

    @Override
    public String toString() {
        // Prints only the user's nickname, or the text "null" when no user is set.
        return "VideoInfo{" +
                "videoUser=" + (videoUser != null ? videoUser.getNickName() : "null") +
                ", userId=" + userId +
                ", mediaId=" + mediaId +
                ", position=" + position +
                ", isLocalUser=" + isLocalUser +
                ", isFullScreen=" + isFullScreen +
                ", isReceiveVideo=" + isReceiveVideo +
                ", renderId=" + renderId +
                '}';
    }
}
