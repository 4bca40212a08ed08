/*
 * Tracks whether anyone is sharing a media file. It keeps at most one media-share entry in
 * ShareBeanManager and forwards each state report to registered listeners. The entry is created
 * hidden; setMediaShareShowing is what makes it the shown item.
 */
package com.drabefen.manager.share;

import com.drabefen.manager.model.user.BaseUser;
import com.drabefen.nativeapi.adaptor.RoomWndState;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 媒体文件（音频/视频）共享状态
 */
public class MediaShareModel {
    private static MediaShareModel instance;

    /**
     * Copy-on-write so listeners can unregister from within a callback.
     */
    private final CopyOnWriteArrayList<MediaStateChangeListener> listeners = new CopyOnWriteArrayList<>();

    public interface MediaStateChangeListener {
        /**
         * @param mediaAudioAuth 非 0 表示共享中含音频
         * @param mediaVideoAuth 非 0 表示共享中含视频
         */
        void mediaShareStateChange(BaseUser user, byte mediaAudioAuth, byte mediaVideoAuth);
    }

    public static synchronized MediaShareModel getInstance() {
        if (instance == null) {
            instance = new MediaShareModel();
        }
        return instance;
    }

    public void addMediaStateChangeListener(MediaStateChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMediaStateChangeListener(MediaStateChangeListener listener) {
        listeners.remove(listener);
    }

    /**
     * 媒体共享成为正在显示的共享项
     */
    public void setMediaShareShowing() {
        // Shows the first media-share entry and hides all other entries; if none exists, every
        // entry ends up hidden.
        ShareBeanManager.setShowByType(RoomWndState.DataType.DATA_TYPE_MEDIASHARE);
    }

    /**
     * 用户的媒体共享状态变化：开始时加入共享项，结束时移除
     */
    public void onMediaShareStateChanged(BaseUser user, byte mediaAudioAuth, byte mediaVideoAuth) {
        List<BaseShareBean> beans = ShareBeanManager.getByType(RoomWndState.DataType.DATA_TYPE_MEDIASHARE);
        // A user whose media-share state is 0 removes every media-share entry, not only one tied
        // to that user.
        if (user.isMediaShareNone()) {
            ShareBeanManager.removeByType(RoomWndState.DataType.DATA_TYPE_MEDIASHARE);
        } else if (beans.isEmpty()) {
            BaseShareBean bean = new BaseShareBean();
            bean.setType(RoomWndState.DataType.DATA_TYPE_MEDIASHARE);
            bean.setId(user.getUserID());
            bean.setTitle(user.getNickName());
            bean.setShow(false);
            ShareBeanManager.add(bean);
        }
        // Listeners hear every report, including ones that changed no entry.
        for (MediaStateChangeListener listener : listeners) {
            listener.mediaShareStateChange(user, mediaAudioAuth, mediaVideoAuth);
        }
    }
}
