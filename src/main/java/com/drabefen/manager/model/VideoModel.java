/*
 * Keeps the ordered list of video entries for a meeting room, one per user and media channel, and
 * publishes every change to it. Package code adds and removes entries, reorders them and sets
 * full-screen marks. Every list change goes through notifyVideoMessage, which renumbers positions
 * and passes the live list to Observable observers, except in audio meetings. When the local user
 * is main speaker, reorders and full-screen changes are also sent as the current room window state
 * through the MeetingRoomConfState. That field is dereferenced without a check, so
 * setMeetingRoomConfState must run before any of these calls.
 */
package com.drabefen.manager.model;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.drabefen.manager.model.user.BaseUser;
import com.drabefen.manager.util.LogUtil;
import com.drabefen.nativeapi.adaptor.RecordVideoItemPos;
import com.drabefen.nativeapi.adaptor.RoomUserInfo;
import com.drabefen.nativeapi.adaptor.RoomWndState;
import com.drabefen.nativeapi.adaptor.VideoChannel;
import com.drabefen.nativeapi.adaptor.VideoChannelManager;
import com.drabefen.nativeapi.interfaces.MeetingRoomConfState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;

public class VideoModel extends Observable {

    private static final String TAG = "VideoModel";

    /**
     * The order of this list is the display order, and index 0 is the prominent slot.
     * verifyPosition copies each index into the entry's position field.
     */
    private List<VideoInfo> videoInfos = Collections.synchronizedList(new ArrayList<VideoInfo>());

    /**
     * Stays null until setMeetingRoomConfState runs. Every method that sends video state or window
     * state calls through it.
     */
    private MeetingRoomConfState meetingRoomConfState;

    private UserModel userModel = UserModel.getInstance();

    /**
     * Built on the first getInstance call and dropped by releaseObj.
     */
    private static VideoModel instance;

    /**
     * Default receive flag copied into each new entry by createVideoInfo.
     * broadcastVideoReceiveState also pushes it to existing entries, but setVideoEnable does not.
     */
    private boolean isReceiveVideo = true;

    /**
     * The last full-screen flag that broadcastVideoFullScreen acted on. That method does nothing
     * unless the new flag differs from this one.
     */
    private boolean preFullScreen = false;

    /**
     * After releaseObj, the next call builds a fresh instance with an empty list and no observers.
     */
    public static VideoModel getInstance() {
        if (instance == null) {
            instance = new VideoModel();
        }
        return instance;
    }

    /**
     * Returns the first entry flagged as local, or null when the local user has no video.
     */
    private VideoInfo getLocalVideoInfo() {
        for (VideoInfo videoInfo : videoInfos) {
            if (videoInfo.isLocalUser) {
                return videoInfo;
            }
        }
        return null;
    }

    /**
     * Unknown user ids are ignored. The list is not checked for an existing entry, so adding the
     * same user and media twice gives two entries.
     */
    void addVideoById(long userId, byte mediaId) {
        BaseUser baseUser = UserModel.getInstance().getUserById(userId);
        if (baseUser == null) {
            return;
        }
        VideoInfo videoInfo = null;
        if (baseUser.isLocalUser()) {
            videoInfo = createVideoInfo(baseUser, mediaId, true);
        } else {
            videoInfo = createVideoInfo(baseUser, mediaId, false);
        }
        // Appended at the end first, so the VIDEO_ADD message shows the new entry last before any
        // move to the front.
        videoInfos.add(videoInfo);
        notifyVideoMessage(VideoNotifyType.VIDEO_ADD, videoInfo, videoInfos);
        // The local video is moved to the front when there is no main speaker, or when the main
        // speaker is the local user. A remote main speaker keeps the local video where it was
        // added.
        if (baseUser.isLocalUser() && (!userModel.haveMainSpeaker()
                || userModel.haveMainSpeaker() && userModel.getMainSpeakerUser().isLocalUser())) {
            broadcastVideoToFirst(videoInfo);
        }
        broadcastVideoStatus();
    }

    /**
     * Adds an entry only for channels whose state from the channel manager is 2. The loop bound
     * comes from getChannelCount while items come from getChannelList, so the two must agree.
     */
    void addVideoByUser(RoomUserInfo roomUserInfo) {
        VideoChannelManager videoChannelManager = roomUserInfo.vclmgr;
        long videoCount = videoChannelManager.getChannelCount();
        for (int i = 0; i < videoCount; i++) {
            VideoChannel videoChannel = (VideoChannel) videoChannelManager.getChannelList().get(i);
            if (videoChannel != null) {
                if (videoChannelManager.getChannelState(videoChannel.id) == 2) {
                    addVideoById(roomUserInfo.userID, videoChannel.id);
                }
            }
        }
    }

    /**
     * position starts at 0 and is corrected by verifyPosition on the next notification.
     */
    private VideoInfo createVideoInfo(BaseUser baseUser, byte mediaId, boolean isLocalUser) {
        VideoInfo videoInfo = new VideoInfo();
        videoInfo.isLocalUser = isLocalUser;
        videoInfo.setUser(baseUser);
        videoInfo.mediaId = mediaId;
        videoInfo.position = 0;
        videoInfo.userId = baseUser.getUserID();
        videoInfo.isFullScreen = false;
        videoInfo.isReceiveVideo = isReceiveVideo;
        return videoInfo;
    }

    void addVideoByUsers(RoomUserInfo[] roomUserInfos) {
        for (RoomUserInfo roomUserInfo : roomUserInfos) {
            addVideoByUser(roomUserInfo);
        }
    }

    /**
     * Removes only the first matching entry. The break is needed because the list was just changed
     * inside a for-each loop, and advancing the iterator after that would throw
     * ConcurrentModificationException.
     */
    void removeVideoById(long userId, byte mediaId) {
        for (VideoInfo videoInfo : videoInfos) {
            if (videoInfo.userId == userId && videoInfo.mediaId == mediaId) {
                videoInfos.remove(videoInfo);
                notifyVideoMessage(VideoNotifyType.VIDEO_REMOVE, videoInfo, videoInfos);
                broadcastVideoStatus();
                break;
            }
        }
    }

    /**
     * The int mediaID is compared with the entry's byte mediaId widened to int.
     */
    private VideoInfo getSameIdVideoInfo(long userId, int mediaID) {
        for (VideoInfo videoInfo : videoInfos) {
            if (videoInfo.userId == userId && videoInfo.mediaId == mediaID) {
                return videoInfo;
            }
        }
        return null;
    }

    /**
     * Matches are gathered into a separate list first, so removal never changes videoInfos while
     * it is being iterated. Each removal notifies on its own, so a user with two channels produces
     * two VIDEO_REMOVE messages.
     */
    void removeVideoByUser(long userId) {
        ArrayList<VideoInfo> removeVideos = new ArrayList<>();
        for (VideoInfo videoInfo : videoInfos) {
            if (videoInfo.userId == userId) {
                removeVideos.add(videoInfo);
            }
        }
        for (VideoInfo videoInfo : removeVideos) {
            removeVideoByVideoInfo(videoInfo);
        }
    }

    /**
     * The match uses equals, and remove(info) drops the first element equal to info.
     */
    private void removeVideoByVideoInfo(VideoInfo info) {
        for (VideoInfo videoInfo : videoInfos) {
            if (videoInfo.equals(info)) {
                videoInfos.remove(info);
                notifyVideoMessage(VideoNotifyType.VIDEO_REMOVE, videoInfo, videoInfos);
                broadcastVideoStatus();
                break;
            }
        }
    }

    /**
     * Only a local main speaker sends the room window state. For other users the change stays
     * local to this device.
     */
    private void broadcastVideoStatus() {
        RoomWndState currentVideoWndState = MeetingModel.getInstance().getCurrentRoomWndState();
        if (UserModel.getInstance().getLocalUser().isMainSpeakerDone()) {
            meetingRoomConfState.wndState(currentVideoWndState, true);
        }
    }

    /**
     * 广播视频数据结构，让该视频显示在醒目位置
     */
    public void broadcastVideoToFirst(VideoInfo info) {
        // indexOf uses equals. An entry not in the list is ignored, and no notification is sent.
        int position = videoInfos.indexOf(info);
        if (position == -1) {
            return;
        }
        // Example: [A,B,C] with C at index 2 becomes [C,A,B]. The other entries keep their
        // relative order.
        VideoInfo removeVideoInfo = videoInfos.remove(position);
        videoInfos.add(0, removeVideoInfo);

        RoomWndState currentVideoWndState = MeetingModel.getInstance().getCurrentRoomWndState();
        //更新视频数据
        notifyVideoMessage(VideoNotifyType.VIDEO_CHANGE_POS, null, videoInfos);
        if (UserModel.getInstance().getLocalUser().isMainSpeakerDone()) {
            meetingRoomConfState.wndState(currentVideoWndState, true);
        }
    }

    /**
     * 广播视频数据结构，让主讲视频与首个视频交换位置
     */
    public void broadcastSwitchWithFirstVideo(VideoInfo info) {
        // Index 0 is already first, and -1 means the entry is missing; both cases return without
        // notifying.
        int position = videoInfos.indexOf(info);
        if (position <= 0) {
            return;
        }
        // Example: [A,B,C,D] with C at 2. This line gives [C,A,B,D]. The next line takes A from
        // index 1 back to index 2, giving [C,B,A,D], so only C and A swap places.
        videoInfos.add(0, videoInfos.remove(position));
        videoInfos.add(position, videoInfos.remove(1));

        RoomWndState currentVideoWndState = MeetingModel.getInstance().getCurrentRoomWndState();
        //更新视频数据
        notifyVideoMessage(VideoNotifyType.VIDEO_CHANGE_POS, null, videoInfos);
        if (UserModel.getInstance().getLocalUser().isMainSpeakerDone()) {
            meetingRoomConfState.wndState(currentVideoWndState, true);
        }
    }

    /**
     * 广播本地视频数据结构
     */
    public void broadcastVideoByUser(BaseUser localUser) {
        // Only the first channel of the user is toggled. An empty channel list does nothing.
        if (localUser == null) {
            return;
        }
        VideoChannelManager videoManager = localUser.getVideoManager();
        if (videoManager == null) {
            return;
        }
        List<VideoChannel> channelList = videoManager.getChannelList();
        if (channelList.size() > 0) {
            VideoChannel videoChannel = channelList.get(0);
            if (videoChannel != null) {
                // 将本地视频数据结构广播到服务器，其他用户可以看到本地视频
                switchVideoState(localUser, videoChannel.id);
            }
        }
    }

    /**
     * 通过 VideoInfo 来广播本地视频结构
     */
    public void broadcastVideoByVideoInfo(VideoInfo info) {
        // Sends state 2 for the entry's user and media, the same value switchVideoState sends for
        // a channel that is not done.
        meetingRoomConfState.userVideoState(info.userId, info.mediaId, (byte) 2);
    }

    /**
     * 通过 VideoInfo 来取消广播本地视频结构
     */
    public void cancelBroadcastVideoByVideoInfo(VideoInfo info) {
        // Sends state 0, the value switchVideoState sends for a channel that is already done.
        meetingRoomConfState.userVideoState(info.userId, info.mediaId, (byte) 0);
    }

    /**
     * Toggles the channel: a channel that is not done is sent as 2, and a done one is sent as 0.
     */
    public void switchVideoState(BaseUser user, byte mediaId) {
        if (!user.isVideoChannelDone(mediaId)) {
            meetingRoomConfState.userVideoState(user.getUserID(), mediaId, (byte) 2);
        } else {
            meetingRoomConfState.userVideoState(user.getUserID(), mediaId, (byte) 0);
        }
    }

    /**
     * Edits fullDataBlock of the current room window state in place. Other entries' isFullScreen
     * flags are left untouched here.
     */
    public void broadcastVideoFullScreen(VideoInfo videoInfo, boolean isFullScreen) {
        // 如果并不是切换全屏/非全屏的状态，就不多去广播一次了
        if (preFullScreen != isFullScreen && videoInfo != null) {
            //前一非全屏与现在全屏 或 前一全屏与现在非全屏 这两种情况才去广播
            preFullScreen = isFullScreen;
            RoomWndState currentVideoWndState = MeetingModel.getInstance().getCurrentRoomWndState();
            //更新绘图，白板，视频数据结构中可能全屏状态
            if (isFullScreen) {
                // The full-screen block names the video by user id in dataID and media id in
                // userData, the same layout videoInfosCastIntoDataBlock uses.
                currentVideoWndState.fullDataBlock.dataType = RoomWndState.DataType.DATA_TYPE_VIDEO.ordinal();
                currentVideoWndState.fullDataBlock.dataID = videoInfo.userId;
                currentVideoWndState.fullDataBlock.userData = videoInfo.mediaId;
            } else {
                currentVideoWndState.fullDataBlock.dataType = RoomWndState.DataType.DATA_TYPE_NONE.ordinal();
                currentVideoWndState.fullDataBlock.dataID = 0;
                currentVideoWndState.fullDataBlock.userData = 0;
            }
            LogUtil.d(TAG, videoInfo.toString() + "  isFullScreen:   " + isFullScreen);
            videoInfo.isFullScreen = isFullScreen;
            notifyVideoMessage(VideoNotifyType.VIDEO_FULL_SCREEN, videoInfo, videoInfos);

            // The fullDataBlock edit above persists locally even when this user is not main
            // speaker and nothing is sent.
            if (UserModel.getInstance().getLocalUser().isMainSpeakerDone()) {
                meetingRoomConfState.wndState(currentVideoWndState, true);
            }
        }
    }

    /**
     * Needs at least two entries. Moves the first entry not owned by the local user to the front,
     * so [L,R1,R2] becomes [R1,L,R2].
     */
    public void broadcastRemoteVideoToFirst() {
        VideoInfo tempVideoInfo = null;
        if (videoInfos.size() > 1) {
            long localUserId = userModel.getLocalUser().getUserID();
            for (VideoInfo videoInfo : videoInfos) {
                if (videoInfo.userId != localUserId) {
                    // The break right after this removal keeps the loop from advancing over the
                    // changed list.
                    videoInfos.remove(videoInfo);
                    tempVideoInfo = videoInfo;
                    break;
                }
            }
            // 没有远端视频时不调整顺序
            if (tempVideoInfo == null) {
                return;
            }
            videoInfos.add(0, tempVideoInfo);
            RoomWndState currentVideoWndState = MeetingModel.getInstance().getCurrentRoomWndState();
            //更新视频数据
            notifyVideoMessage(VideoNotifyType.VIDEO_CHANGE_POS, null, videoInfos);
            if (UserModel.getInstance().getLocalUser().isMainSpeakerDone()) {
                meetingRoomConfState.wndState(currentVideoWndState, true);
            }
        }
    }

    /**
     * Sets the default and every existing entry. The message carries a new VideoInfo that holds
     * only the flag, not an element of the list.
     */
    public void broadcastVideoReceiveState(boolean isReceive) {
        isReceiveVideo = isReceive;

        for (VideoInfo videoInfo : videoInfos) {
            videoInfo.isReceiveVideo = isReceiveVideo;
        }

        VideoInfo videoInfo = new VideoInfo();
        videoInfo.isReceiveVideo = isReceiveVideo;
        notifyVideoMessage(VideoNotifyType.VIDEO_UPDATE_RECEIVE_STATE, videoInfo, videoInfos);
    }

    /**
     * 在全屏把某个视频断开后，调用此接口取消此影响
     */
    void cancelFullScreen() {
        // Clears the flag on the first full-screen entry only and notifies once. preFullScreen is
        // reset even when no entry was full screen, and the room window state is not touched.
        preFullScreen = false;
        for (VideoInfo videoInfo : videoInfos) {
            if (videoInfo.isFullScreen) {
                videoInfo.isFullScreen = false;
                notifyVideoMessage(VideoNotifyType.VIDEO_FULL_SCREEN, videoInfo, videoInfos);
                break;
            }
        }
    }

    /**
     * Clears the local mark and the window state's full-screen block. It sends nothing, notifies
     * no observers and leaves entry flags as they are.
     */
    public void clearVideoFullScreenMark() {
        preFullScreen = false;
        RoomWndState currentVideoWndState = MeetingModel.getInstance().getCurrentRoomWndState();
        //更新绘图，白板，视频数据结构中可能全屏状态
        currentVideoWndState.fullDataBlock.dataType = RoomWndState.DataType.DATA_TYPE_NONE.ordinal();
        currentVideoWndState.fullDataBlock.dataID = 0;
        currentVideoWndState.fullDataBlock.userData = 0;
    }

    /**
     * 将 videoInfos 转化为 RecordVideoItemPos 数组
     *
     * @param videoInfos 需要被转化的容器
     */
    private RecordVideoItemPos[] castVideoInfosToRecord(List<VideoInfo> videoInfos) {
        // The array length equals the list size, and slot i gets pos i cast to byte, so an index
        // of 128 becomes -128. A null element leaves its slot null.
        RecordVideoItemPos[] records = new RecordVideoItemPos[videoInfos.size()];
        if (videoInfos.size() > 0) {
            for (int i = 0; i < videoInfos.size(); i++) {
                VideoInfo videoInfo = videoInfos.get(i);
                if (videoInfo != null) {
                    records[i] = new RecordVideoItemPos();
                    records[i].mediaID = videoInfo.mediaId;
                    records[i].userID = videoInfo.userId;
                    records[i].pos = (byte) i;
                }
            }
        }
        return records;
    }

    /**
     * 将 videoInfos 转换为 RoomWndState.DataBlock[]
     *
     * @param videoInfos 需要被转化的容器
     * @return 转化成功后返回的新数组
     */
    private RoomWndState.DataBlock[] videoInfosCastIntoDataBlock(List<VideoInfo> videoInfos) {
        // dataID holds userId, userData holds mediaId and dataType is fixed at 6.
        // updateVideoPosition reads this same layout back.
        RoomWndState.DataBlock[] dataBlocks = new RoomWndState.DataBlock[videoInfos.size()];
        if (videoInfos.size() > 0) {
            for (int i = 0; i < videoInfos.size(); i++) {
                VideoInfo videoInfo = videoInfos.get(i);
                if (videoInfo != null) {
                    dataBlocks[i] = new RoomWndState.DataBlock();
                    dataBlocks[i].userData = videoInfo.mediaId;
                    dataBlocks[i].dataID = videoInfo.userId;
                    dataBlocks[i].pos = (byte) i;
                    dataBlocks[i].dataType = 6;
                }
            }
        }
        return dataBlocks;
    }

    /**
     * Builds a new array from the current order on each call.
     */
    public RecordVideoItemPos[] getVideoItemPos() {
        return castVideoInfosToRecord(videoInfos);
    }

    /**
     * Builds a new array from the current order on each call.
     */
    public RoomWndState.DataBlock[] getVideosDataBlock() {
        return videoInfosCastIntoDataBlock(videoInfos);
    }

    /**
     * 当前是否正有视频全屏
     *
     * @return 返回 false 代表没有全屏的视频，true 代表有
     */
    public boolean hasVideoFullScreen() {
        // True as soon as any entry is flagged full screen.
        for (VideoInfo videoInfo : this.videoInfos) {
            if (videoInfo.isFullScreen) {
                return true;
            }
        }
        return false;
    }

    /**
     * 本地视频是否全屏
     *
     * @return 本地视频全屏时返回该视频，否则返回 null
     */
    public VideoInfo isLocalVideoFullScreen() {
        VideoInfo localVideo = getLocalVideoInfo();
        if (localVideo != null && localVideo.isFullScreen) {
            return localVideo;
        }
        return null;
    }

    /**
     * 设置指定 userId 的人的指定 mediaId 通道的视频为全屏状态，意味着服务器可能给这个视频做了特殊处理
     *
     * @return 若同一人的同一通道视频重复设置全屏，就会返回 false，这是一种不合理的设置
     */
    boolean setVideoInfoFullScreen(long userId, long mediaId) {
        // Returns false when the same non-zero user and media is already full screen, and user id
        // 0 skips that check. Otherwise the current full screen is cancelled before the search, so
        // a call with no matching entry still clears it and then returns false.
        VideoInfo oldVideoInfo = this.getFullScreenVideoInfo();
        if (userId != 0 && oldVideoInfo != null
                && userId == oldVideoInfo.userId
                && oldVideoInfo.mediaId == mediaId) {
            return false;
        }
        cancelFullScreen();
        for (VideoInfo videoInfo : videoInfos) {
            if (videoInfo.userId == userId && videoInfo.mediaId == mediaId) {
                videoInfo.isFullScreen = true;
                notifyVideoMessage(VideoNotifyType.VIDEO_FULL_SCREEN, videoInfo, videoInfos);
                preFullScreen = true;
                return true;
            }
        }
        return false;
    }

    /**
     * 获取全屏的视频
     *
     * @return 当前没有全屏视频，返回会 null;
     */
    public VideoInfo getFullScreenVideoInfo() {
        for (VideoInfo videoInfo : videoInfos) {
            if (videoInfo.isFullScreen) {
                return videoInfo;
            }
        }
        return null;
    }

    /**
     * The list passed in is the videoInfos field itself, so observers receive the live list, not a
     * copy.
     */
    private void notifyVideoMessage(VideoNotifyType type, VideoInfo videoInfo,
                                    List<VideoInfo> videoInfos) {
        // Renumbered first so observers see position equal to list index.
        verifyPosition();
        VideoObserverMessage message = new VideoObserverMessage();
        message.setMessageType(type);
        message.setMessage(videoInfos);
        message.setChangedVideoInfo(videoInfo);
        // 音频房间不用显示视频
        if (!MeetingModel.getInstance().isAudioMeeting()) {
            // Observable.notifyObservers does nothing unless setChanged was called. In audio
            // meetings no notification is sent, but positions are still renumbered and the list is
            // still logged.
            setChanged();
            notifyObservers(message);
        }
        displayMediaInfo();
    }

    /**
     * debug 方法
     * 显示现有所有视频信息
     */
    private void displayMediaInfo() {
        // Writes one debug line per entry, each showing the list size, user id and media id.
        Log.d(TAG, "----------------------");
        for (VideoInfo videoInfo : videoInfos) {
            Log.d(TAG, "size :" + videoInfos.size() + " userid:" + videoInfo.userId + "  mediaid:" + (int) videoInfo.mediaId);
        }
    }

    /**
     * 验证VideoModel里面视频数据的正确性，
     * 避免一些协议（包括自定义的）
     * 导致VideoModel里面视频数据错乱
     */
    private void verifyPosition() {
        // Sets each entry's position to its index, so entry 0 gets position 0.
        int position;
        for (int i = 0; i < videoInfos.size(); i++) {
            position = i;
            videoInfos.get(i).position = position;
        }
    }

    /**
     * A negative id selects the main speaker. Only the first channel in state 2 is used, and the
     * method returns after posting the swap for it.
     */
    public void setAudioEnergy(final long userID) {
        BaseUser user;
        if (userID < 0) {
            user = UserModel.getInstance().getMainSpeakerUser();
        } else {
            user = UserModel.getInstance().getUserById(userID);
        }
        if (user == null) {
            return;
        }
        for (int i = 0; i < user.getVideoManager().getChannelCount(); i++) {
            VideoChannel videoChannel = (VideoChannel) user.getVideoManager().getChannelList().get(i);
            if (videoChannel != null && user.getVideoManager().getChannelState(videoChannel.id) == 2) {
                final VideoInfo videoInfo = getSameIdVideoInfo(user.getUserID(), videoChannel.id);
                // Posted to the main looper so the swap and the observer notification run on the
                // main thread. The entry is looked up now but swapped later.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        broadcastSwitchWithFirstVideo(videoInfo);
                    }
                });
                return;
            }
        }
    }

    /**
     * 更新当前视频布局顺序
     *
     * @param dataBlocks RoomWndState内dataBlocks中存储的是经过排序的视频数据，根据这个顺序重新排序当前视频
     */
    void updateVideoPosition(RoomWndState.DataBlock[] dataBlocks) {
        // Walks index i and, when entry i does not match block i, moves the matching entry to i.
        // For example, [A,B,C] with blocks [C,A,B] moves C from 2 to 0 and then finds A and B
        // already in place. A block with no matching entry leaves slot i unchanged, and blocks
        // beyond the list size are ignored.
        if (dataBlocks == null) {
            return;
        }
        boolean changed = false;
        for (int i = 0; i < videoInfos.size(); i++) {
            // If there are fewer blocks than entries, the method returns without notifying. Any
            // moves made in earlier iterations stay in place.
            if (dataBlocks.length < videoInfos.size()) {
                return;
            }
            RoomWndState.DataBlock dataBlock = dataBlocks[i];
            if (videoInfos.size() <= 0) continue;
            if (videoInfos.get(i).userId != dataBlock.dataID || videoInfos.get(i).mediaId != dataBlock.userData) {
                for (int j = 0; j < videoInfos.size(); j++) {
                    VideoInfo videoInfo = videoInfos.get(j);
                    if (videoInfo.userId == dataBlock.dataID && videoInfo.mediaId == dataBlock.userData) {
                        videoInfos.add(i, videoInfos.remove(j));
                        changed = true;
                        LogUtil.d(TAG, j + "--------->" + i);
                        continue;
                    }
                }
            }
        }
        // Observers are told only when at least one entry moved.
        if (changed) {
            notifyVideoMessage(VideoNotifyType.VIDEO_CHANGE_POS, null, videoInfos);
        }
    }

    /**
     * Acts only when the new main speaker is the local user and is main speaker done. The local
     * video then goes to the front, which also sends the window state.
     */
    void onMainSpeakChange(long userId) {
        BaseUser mainSpeaker = userModel.getUserById(userId);
        if (mainSpeaker != null) {
            if (mainSpeaker.isLocalUser() && mainSpeaker.isMainSpeakerDone()) {
                VideoInfo localVideo = getLocalVideoInfo();
                if (localVideo != null) {
                    broadcastVideoToFirst(localVideo);
                }
            }
        }
    }

    /**
     * Must be called before any broadcast method runs.
     */
    void setMeetingRoomConfState(MeetingRoomConfState meetingRoomConfState) {
        this.meetingRoomConfState = meetingRoomConfState;
    }

    /**
     * Affects only entries created later, and sends no notification.
     */
    public void setVideoEnable(boolean isEnable) {
        this.isReceiveVideo = isEnable;
    }

    /**
     * Tells observers which kind of change a VideoObserverMessage describes.
     */
    public enum VideoNotifyType {
        VIDEO_ADD, VIDEO_REMOVE, VIDEO_CHANGE_POS, VIDEO_FULL_SCREEN, VIDEO_UPDATE_RECEIVE_STATE
    }

    public int getVideoCount() {
        // Returns 0 if the list reference is null.
        return videoInfos == null ? 0 : videoInfos.size();
    }

    /**
     * Inner class filled in by notifyVideoMessage. Its setters are package-private, so only code
     * in this package builds messages.
     */
    public class VideoObserverMessage {

        private List<VideoInfo> message;

        private VideoNotifyType messageType;

        /**
         * Null for VIDEO_CHANGE_POS messages. For VIDEO_UPDATE_RECEIVE_STATE it is a new VideoInfo
         * that is not in the list.
         */
        private VideoInfo changedVideoInfo;

        public VideoInfo getChangedVideoInfo() {
            return changedVideoInfo;
        }

        void setChangedVideoInfo(VideoInfo changedVideoInfo) {
            this.changedVideoInfo = changedVideoInfo;
        }

        /**
         * Returns the model's own list, which later changes keep editing.
         */
        public List<VideoInfo> getMessage() {
            return message;
        }

        void setMessage(List<VideoInfo> message) {
            this.message = message;
        }

        public VideoNotifyType getMessageType() {
            return messageType;
        }

        void setMessageType(VideoNotifyType messageType) {
            this.messageType = messageType;
        }


    }

    /**
     * Clearing happens before the reference is dropped. Observers still holding a message's list
     * see it empty, because it is the same object.
     */
    static void releaseObj() {
        if (instance != null) {
            instance.videoInfos.clear();
            instance = null;
        }
    }
}
