/*
 * Process-wide singleton that holds the meeting's room window state (RoomWndState) and the
 * MeetingInfo derived from it, and relays connection events to registered listeners. The broadcast
 * methods fill roomWndState from ShareBeanManager and VideoModel. They send it through
 * meetingRoomConfState.wndState only when the local user isMainSpeakerDone, then always run
 * updateLayoutType. updateLayoutType turns roomWndState into layout type, active data and
 * full-screen mode on meetingInfo and notifies Observable observers. setMeetingRoomConfState must
 * be called before any method that sends commands. Connection, kick and close events fan out to
 * IConnectStateListener instances kept in a copy-on-write list.
 */
package com.drabefen.manager.model;

import android.util.Log;

import com.drabefen.manager.model.user.BaseUser;
import com.drabefen.manager.share.BaseShareBean;
import com.drabefen.manager.share.DocManager;
import com.drabefen.manager.share.ShareBeanManager;
import com.drabefen.manager.share.WhiteBoardModel;
import com.drabefen.manager.util.EnumUtils;
import com.drabefen.manager.util.LogUtil;
import com.drabefen.nativeapi.adaptor.ClientConfig;
import com.drabefen.nativeapi.adaptor.RoomInfo;
import com.drabefen.nativeapi.adaptor.RoomWndState;
import com.drabefen.nativeapi.interfaces.ConfConfig;
import com.drabefen.nativeapi.interfaces.ConfDataContainer;
import com.drabefen.nativeapi.interfaces.MeetingRoomConfState;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 会议模块 model 层
 */
public class MeetingModel extends Observable {

    private static final String TAG = "MeetingModel";
    /**
     * Created lazily by getInstance and set back to null by releaseObj, after which the next
     * getInstance builds a fresh object and rereads client config and room info.
     */
    private static MeetingModel instance;

    //4画面
    public static final int VIDEO_DEFAULT = 4;
    private boolean videoDisable = true;
    /**
     * Command target for the conference, injected by setMeetingRoomConfState; the broadcast
     * methods, closeRoom, kickUser, setAudioEnergyState and onMainSpeakChange call it without a
     * null check, so it has to be set before any of them run.
     */
    private MeetingRoomConfState meetingRoomConfState;
    private VideoModel videoModel;
    private MeetingInfo meetingInfo;
    /**
     * The layout state both sent to and received from the conference; updateLayoutType replaces
     * this reference with whatever object it is given, so callers of getCurrentRoomWndState share
     * the live instance.
     */
    private RoomWndState roomWndState;
    private LayoutType defaultLayout;
    /**
     * Copy-on-write so the notify loops can iterate while a listener adds or removes itself from
     * inside a callback.
     */
    private CopyOnWriteArrayList<IConnectStateListener> connectListeners;
    /**
     * 记录与服务器链接状态
     */
    private SessionState connectState;
    /**
     * 右侧布局视频个数
     */
    private byte[] screenNum;
    /**
     * A single slot: each setInitMeetingListener call replaces the previous listener, and
     * releaseObj clears it.
     */
    private IInitMeetingListener initMeetingListener;
    private IVoiceMotivationListener voiceMotivationListener;

    private static final byte VIDEO_IN_DATA = 0x03;

    /**
     * Returns the smallest entry of screenNum that is at least userCount, but never less than
     * VIDEO_DEFAULT. For example, 5 users gives 6 and 10 users gives 12. 1 user first matches 1,
     * which is then raised to 4, and 70 users matches nothing, so result stays 0 and also becomes
     * 4.
     */
    private byte getVideoRelayID(int userCount) {
        byte result = 0;
        for (byte i : screenNum) {
            if (i >= userCount) {
                result = i;
                break;
            }
        }
        // Covers both the no-match case (result still 0) and small matches such as 1 or 2.
        if (result <= VIDEO_DEFAULT) {
            result = VIDEO_DEFAULT;
        }
        return result;
    }

    /**
     * Chosen once by initProductType from the client config and never changed afterwards in this
     * class.
     */
    public enum ProductType {
        PRODUCT_TYPE_NORMAL,        //标准版
        PRODUCT_TYPE_CULTIVATE,     //培训版
        PRODUCT_TYPE_AUDIO_ONLY     //语音版
    }

    /**
     * Derived from roomWndState.layoutMode in updateLayoutType: mode 2 and any unknown mode give
     * CULTIVATE_LAYOUT, 1 gives STANDARD_LAYOUT, 3 gives VIDEO_LAYOUT.
     */
    public enum LayoutType {
        STANDARD_LAYOUT,
        CULTIVATE_LAYOUT,
        VIDEO_LAYOUT
    }

    /**
     * updateLayoutType only ever produces NOT_FULL_SCREEN, DATA_FULL_SCREEN, VIDEO_FULL_SCREEN or
     * DATA_AND_VIDEO_FULL_SCREEN; passing NORMAL_FULL_SCREEN or DATA_WITH_VIDEO_FULL_SCREEN to
     * broadcastFullScreenMode adds no area ids.
     */
    public enum FullType {
        NOT_FULL_SCREEN,
        NORMAL_FULL_SCREEN,
        DATA_FULL_SCREEN,
        VIDEO_FULL_SCREEN,
        DATA_WITH_VIDEO_FULL_SCREEN,
        DATA_AND_VIDEO_FULL_SCREEN
    }

    /**
     * connectState starts as RECONNECTED and is overwritten by notifySessionStateChanged.
     */
    public enum SessionState {
        RECONNECTING, //重连中
        RECONNECTED, //重连成功
        CLOSED //已关闭
    }

    public interface IVoiceMotivationListener {
        void onVoiceMotivationListener(boolean enable);
    }

    public interface IInitMeetingListener {
        void initMeetingCompleted(ProductType type);
    }

    /**
     * 布局模式
     */
    private static final int LAYOUT_MODE_NORMAL = 1;
    private static final int LAYOUT_MODE_DATA = 2;
    private static final int LAYOUT_MODE_VIDEO = 3;
    private static final int LAYOUT_MODE_DATAFULL = 4;

    /**
     * Resolved from integer type codes through EnumUtils.enumValueOf; any conversion failure falls
     * back to DATA_DEFAULT.
     */
    public enum DataActive {
        DATA_DEFAULT,
        DATA_WHITEBOARD,
        DATA_SHARE_SCREEN,
        DATA_BROWSE,
        DATA_MEDIA_SHARE,
        DATA_VOTE,
        DATA_TYPE_VIDEO
    }

    /**
     * Lazy creation with no locking; the constructor reads config and room info, so the first call
     * needs ConfConfig and ConfDataContainer to be ready.
     */
    public static MeetingModel getInstance() {
        if (instance == null) {
            instance = new MeetingModel();
        }
        return instance;
    }

    /**
     * Order matters: meetingInfo and roomWndState must exist before initRoomInfo, initRoomState
     * and initProductType write into them.
     */
    private MeetingModel() {
        videoModel = VideoModel.getInstance();
        connectListeners = new CopyOnWriteArrayList<>();
        connectState = SessionState.RECONNECTED;
        roomWndState = new RoomWndState();
        // Kept in ascending order because getVideoRelayID stops at the first entry that fits.
        screenNum = new byte[]{1, 2, 4, 6, 9, 12, 16, 25, 36, 49, 64};
        meetingInfo = new MeetingInfo();
        initRoomInfo();
        initRoomState();
        initProductType();
    }

    /**
     * enableVideo 1 with initWndMode 2 gives CULTIVATE, enableVideo 1 with any other mode gives
     * NORMAL, and any other enableVideo gives AUDIO_ONLY; a missing config leaves productType at
     * MeetingInfo's own default.
     */
    private void initProductType() {
        ClientConfig clientConfig = ConfConfig.getInstance().readClientConfig();
        if (clientConfig == null) {
            return;
        }
        if (clientConfig.config == null) {
            return;
        }
        if (clientConfig.config.enableVideo == 1) {
            if (clientConfig.initWndMode == 2) {
                meetingInfo.productType = ProductType.PRODUCT_TYPE_CULTIVATE;
            } else {
                meetingInfo.productType = ProductType.PRODUCT_TYPE_NORMAL;
            }
        } else {
            meetingInfo.productType = ProductType.PRODUCT_TYPE_AUDIO_ONLY;
        }
    }

    /**
     * 初始化房间信息
     */
    private void initRoomInfo() {
        setRoomNameAndIdIfNull();
        // Starts at four videos until updateLayoutType copies a value from splitArea.userData.
        meetingInfo.videoNumber = (byte) VIDEO_DEFAULT;
    }

    /**
     * 初始化房间的界面状态
     */
    private void initRoomState() {
        // Gives every area non-null arrays so that printRoomWndState and updateLayoutType can read
        // lengths directly. The tab area gets id 1 and the split area id 2, which are the same ids
        // that fullArea.idSet carries for data and video full screen.
        roomWndState.screenID = 0;
        roomWndState.fullArea = new RoomWndState.FullArea();
        roomWndState.fullArea.idSet = new byte[0];
        roomWndState.fullDataBlock = new RoomWndState.DataBlock();
        roomWndState.splitArea = new RoomWndState.AreaData();
        roomWndState.splitArea.dataBlockList = new RoomWndState.DataBlock[0];
        roomWndState.splitArea.id = 0x02;
        roomWndState.splitArea.style = RoomWndState.AreaLayoutStyle.AREA_LAYOUT_STYLE_SPLIT.getValue();
        roomWndState.splitArea.userData = RoomWndState.SplitStyle.SPLIT_STYLE_4.getValue();
        roomWndState.tabArea = new RoomWndState.AreaData();
        roomWndState.tabArea.dataBlockList = new RoomWndState.DataBlock[0];
        roomWndState.tabArea.id = 0x01;
        roomWndState.tabArea.style = RoomWndState.AreaLayoutStyle.AREA_LAYOUT_STYLE_TABLE.getValue();
    }

    private boolean isValueInArray(byte[] area, byte value) {
        boolean isHave = false;
        for (int i = 0; i < area.length; i++) {
            if (area[i] == value) {
                isHave = true;
                break;
            }
        }
        return isHave;
    }

    /**
     * Logging only; the tab area's dataID is printed in hex, the split area's in decimal.
     */
    private void printRoomWndState(RoomWndState roomWndState) {
        Log.i(TAG, "roomWndState : layoutMode: " + roomWndState.layoutMode
                + ", screenID: " + roomWndState.screenID);
        Log.i(TAG, "fullDataBlock : dataType:" + roomWndState.fullDataBlock.dataType
                + ", userID:" + roomWndState.fullDataBlock.dataID
                + " ,mediaID:" + roomWndState.fullDataBlock.userData);

        Log.i(TAG, "fullArea : style: " + roomWndState.fullArea.style
                + ", userData: " + roomWndState.fullArea.userData);
        Log.i(TAG, "tabArea : id: " + roomWndState.tabArea.id
                + ", userData: " + roomWndState.tabArea.userData);
        Log.i(TAG, "splitArea : id: " + roomWndState.splitArea.id
                + ", userData: " + roomWndState.splitArea.userData);
        Log.i(TAG, "splitArea : -------------dataBlockList------------- size : "
                + roomWndState.splitArea.dataBlockList.length);
        for (int i = 0; i < roomWndState.splitArea.dataBlockList.length; i++) {
            RoomWndState.DataBlock info = roomWndState.splitArea.dataBlockList[i];
            Log.i(TAG, "[ "
                    + "  userData : " + info.userData
                    + ", dataID : " + info.dataID + " "
                    + ",   dataType : " + info.dataType + " ]");
        }
        Log.i(TAG, "fullArea : -------------------idSet--------------- size : "
                + roomWndState.fullArea.idSet.length);

        for (int i = 0; i < roomWndState.fullArea.idSet.length; i++) {
            Log.i(TAG, "id :" + roomWndState.fullArea.idSet[i]);
        }

        Log.i(TAG, "tabArea : -------------------dataBlockList--------------- size : "
                + roomWndState.tabArea.dataBlockList.length);
        for (int i = 0; i < roomWndState.tabArea.dataBlockList.length; i++) {
            RoomWndState.DataBlock info = roomWndState.tabArea.dataBlockList[i];
            Log.i(TAG, "[ "
                    + " userData : " + info.userData + " ,"
                    + " dataID :  " + Long.toHexString(info.dataID) + ","
                    + "dataType : " + info.dataType + " ]");
        }
    }

    /**
     * Drops observers and all listener references before clearing the singleton, so an old
     * instance still held elsewhere no longer calls into UI callbacks.
     */
    static void releaseObj() {
        if (instance != null) {
            instance.deleteObservers();
            instance.initMeetingListener = null;
            instance.voiceMotivationListener = null;
            instance.connectListeners.clear();
            instance = null;
        }
    }

    /**
     * Refetches both values whenever either is missing; a roomID of 0 counts as not yet set, so
     * both getters keep asking ConfDataContainer until a real id arrives.
     */
    private void setRoomNameAndIdIfNull() {
        if (meetingInfo.roomName == null || meetingInfo.roomID == 0) {
            RoomInfo roomInfo = ConfDataContainer.getInstance().getCurrentRoomInfo();
            meetingInfo.roomName = roomInfo.roomName;
            meetingInfo.roomID = roomInfo.roomID;
        }
    }

    /**
     * Ignores a listener that is already registered, so each one is called once per event.
     */
    public void addConnectStateListener(IConnectStateListener listener) {
        if (!connectListeners.contains(listener)) {
            connectListeners.add(listener);
        }
    }

    /**
     * Maps the requested mode to area ids, 1 for data and 2 for video, e.g.
     * DATA_AND_VIDEO_FULL_SCREEN gives [1, 2]. The state is sent only when isFullScreen is true
     * and the local user is done as main speaker. updateLayoutType still runs with the ids in
     * place, so local fullType follows the request either way.
     */
    public void broadcastFullScreenMode(FullType mode, Boolean isFullScreen) {
        List<Integer> idSet = new ArrayList<>();
        roomWndState.fullArea.style = RoomWndState.AreaLayoutStyle.AREA_LAYOUT_STYLE_TILED.ordinal();
        if (mode == FullType.NOT_FULL_SCREEN) {
        } else if (mode == FullType.VIDEO_FULL_SCREEN) {
            idSet.add(2);
        } else if (mode == FullType.DATA_FULL_SCREEN) {
            idSet.add(1);
        } else if (mode == FullType.DATA_AND_VIDEO_FULL_SCREEN) {
            idSet.add(1);
            idSet.add(2);
        }
        byte[] id = new byte[idSet.size()];
        for (int i = 0; i < idSet.size(); i++) {
            id[i] = idSet.get(i).byteValue();
        }
        roomWndState.fullArea.idSet = id;
        // Refreshes the tab area from the current shares so the sent state matches what is being
        // shown.
        roomWndState.tabArea.dataBlockList = ShareBeanManager.getDataBlock();
        roomWndState.tabArea.userData = ShareBeanManager.getActiveIndex();
        roomWndState.fullArea.userData = 0;
        //只有当前用户下麦的时候才同步发送 WndState 命令
        if (UserModel.getInstance().getLocalUser().isMainSpeakerDone() && isFullScreen) {
            meetingRoomConfState.wndState(roomWndState,true);
        }
        updateLayoutType(roomWndState,true);
        // Clears the ids after the local update so a later broadcast of a different kind does not
        // carry a stale full-screen request.
        if (!isFullScreen) {
            roomWndState.fullArea.idSet = new byte[0];
        }
    }

    /**
     * Sets the layout mode first because the forwarded call sends the whole roomWndState.
     */
    public void broadcastFullScreenMode(RoomWndState.LayoutMode layoutMode, FullType mode) {
        roomWndState.layoutMode = layoutMode.getValue();
        broadcastFullScreenMode(mode, true);
    }

    /**
     * 广播修改布局
     *
     * @param layoutMode
     */
    public void broadcastLayoutMode(RoomWndState.LayoutMode layoutMode) {
        // Changes only the layout mode and tab area; split and full areas keep their current
        // values.
        roomWndState.layoutMode = layoutMode.getValue();
        roomWndState.tabArea.dataBlockList = ShareBeanManager.getDataBlock();
        roomWndState.tabArea.userData = ShareBeanManager.getActiveIndex();
        //只有当前用户下麦的时候才同步发送 WndState 命令
        if (UserModel.getInstance().getLocalUser().isMainSpeakerDone()) {
            meetingRoomConfState.wndState(roomWndState,true);
        }
        updateLayoutType(roomWndState,true);
    }

    /**
     * Forces video layout on screen 0 with the video blocks taken from VideoModel and the given
     * split style.
     */
    public void broadcastVideoLayout(RoomWndState.SplitStyle layout) {
        roomWndState.screenID = 0;
        roomWndState.layoutMode = LAYOUT_MODE_VIDEO;
        roomWndState.splitArea.dataBlockList = videoModel.getVideosDataBlock();
        roomWndState.splitArea.userData = layout.getValue();
        roomWndState.tabArea.dataBlockList = ShareBeanManager.getDataBlock();
        roomWndState.tabArea.userData = ShareBeanManager.getActiveIndex();
        //只有当前用户下麦的时候才同步发送 WndState 命令
        if (UserModel.getInstance().getLocalUser().isMainSpeakerDone()) {
            meetingRoomConfState.wndState(roomWndState,true);
        }
        updateLayoutType(roomWndState,true);
    }

    /**
     * Training layout gets data mode with picture-in-picture split; every other layout type gets
     * normal mode with a four-way split.
     */
    public void broadcastWbLayout(DataActive active) {
        roomWndState.screenID = 0;
        if (meetingInfo.layoutType == LayoutType.CULTIVATE_LAYOUT) {
            roomWndState.layoutMode = LAYOUT_MODE_DATA;
            roomWndState.splitArea.userData = RoomWndState.SplitStyle.SPLIT_STYLE_P_IN_P.getValue();
        } else {
            roomWndState.layoutMode = LAYOUT_MODE_NORMAL;
            roomWndState.splitArea.userData = RoomWndState.SplitStyle.SPLIT_STYLE_4.getValue();
        }
        roomWndState.tabArea.dataBlockList = ShareBeanManager.getDataBlock();
        roomWndState.tabArea.userData = ShareBeanManager.getActiveIndex();
        //只有当前用户下麦的时候才同步发送 WndState 命令
        if (UserModel.getInstance().getLocalUser().isMainSpeakerDone()) {
            meetingRoomConfState.wndState(roomWndState,true);
        }
        updateLayoutType(roomWndState,true);
    }

    /**
     * The room flag counts as enabled only when it is exactly 1.
     */
    public boolean chatEnable() {
        return ConfDataContainer.getInstance().getCurrentRoomInfo().enableChat == 1;
    }

    public void closeRoom() {
        meetingRoomConfState.closeRoom(0, "");
    }

    public SessionState getConnectState() {
        return connectState;
    }

    /**
     * Refreshes the split area from VideoModel before returning the live, shared state object.
     */
    public RoomWndState getCurrentRoomWndState() {
        roomWndState.splitArea.dataBlockList = videoModel.getVideosDataBlock();
        return roomWndState;
    }

    /**
     * Sets both meetingInfo.layoutType and roomWndState.layoutMode from product type and device
     * type, without notifying observers. On mobile, a normal product with shares and no main
     * speaker gets CULTIVATE_LAYOUT paired with mode 1, and a later updateLayoutType maps mode 1
     * to STANDARD_LAYOUT. Any device that is not Android_mobile takes the second branch.
     */
    public MeetingInfo getDefaultMeetingInfo(DeviceType deviceType) {
        if (deviceType == DeviceType.Android_mobile) {
            switch (meetingInfo.productType) {
                case PRODUCT_TYPE_NORMAL: {
                    if (!ShareBeanManager.isEmpty() && !UserModel.getInstance().haveMainSpeaker()) {
                        meetingInfo.layoutType = LayoutType.CULTIVATE_LAYOUT;
                        roomWndState.layoutMode = LAYOUT_MODE_NORMAL;
                    } else {
                        meetingInfo.layoutType = LayoutType.VIDEO_LAYOUT;
                        roomWndState.layoutMode = LAYOUT_MODE_VIDEO;
                    }
                    break;
                }
                case PRODUCT_TYPE_CULTIVATE: {
                    meetingInfo.layoutType = LayoutType.CULTIVATE_LAYOUT;
                    roomWndState.layoutMode = LAYOUT_MODE_DATA;
                    break;
                }
                case PRODUCT_TYPE_AUDIO_ONLY: {
                    roomWndState.layoutMode = LAYOUT_MODE_DATA;
                    meetingInfo.layoutType = LayoutType.CULTIVATE_LAYOUT;
                    break;
                }
            }
        } else {
            switch (meetingInfo.productType) {
                case PRODUCT_TYPE_NORMAL:
                    roomWndState.layoutMode = LAYOUT_MODE_VIDEO;
                    meetingInfo.layoutType = LayoutType.VIDEO_LAYOUT;
                    meetingInfo.videoNumber = (byte) RoomWndState.SplitStyle.SPLIT_STYLE_4.getValue();
                    break;
                case PRODUCT_TYPE_CULTIVATE:
                    meetingInfo.layoutType = LayoutType.STANDARD_LAYOUT;
                    roomWndState.layoutMode = LAYOUT_MODE_NORMAL;
                    break;
                case PRODUCT_TYPE_AUDIO_ONLY:
                    roomWndState.layoutMode = LAYOUT_MODE_DATA;
                    meetingInfo.layoutType = LayoutType.CULTIVATE_LAYOUT;
                    break;
            }
        }
        return meetingInfo;
    }

    public FullType getFullType() {
        return meetingInfo.fullType;
    }

    public LayoutType getLayoutType() {
        return meetingInfo.layoutType;
    }

    public DataActive getMeetingDataActive() {
        return meetingInfo.dataActive;
    }

    /**
     * Triggers the lazy fill, so the first call may query ConfDataContainer.
     */
    public long getMeetingId() {
        setRoomNameAndIdIfNull();
        return meetingInfo.roomID;
    }

    public String getMeetingName() {
        setRoomNameAndIdIfNull();
        return meetingInfo.roomName;
    }

    public ProductType getProductType() {
        return meetingInfo.productType;
    }

    public boolean isAudioMeeting() {
        return meetingInfo.productType == ProductType.PRODUCT_TYPE_AUDIO_ONLY;
    }

    public boolean isCultivate() {
        return meetingInfo.productType == ProductType.PRODUCT_TYPE_CULTIVATE;
    }

    /**
     * A full-screen video needs the full data block to be of video type, compared by ordinal, and
     * to carry a non-zero id.
     */
    boolean isHaveFullVideo(RoomWndState roomWndState) {
        return roomWndState.fullDataBlock.dataType == RoomWndState.DataType.DATA_TYPE_VIDEO.ordinal()
                && roomWndState.fullDataBlock.dataID != 0;
    }

    public boolean isInVideoLayout() {
        return meetingInfo.layoutType == MeetingModel.LayoutType.VIDEO_LAYOUT;
    }

    /**
     * videoNumber is the byte copied from splitArea.userData in updateLayoutType and is compared
     * here with 3.
     */
    public boolean isLayoutPhotoInPhoto() {
        return meetingInfo.layoutType == LayoutType.VIDEO_LAYOUT
                && meetingInfo.videoNumber == 3;
    }

    /**
     * Does nothing, with no callback, when the target is the local user or the local user is not
     * chair.
     */
    public void kickUser(long userId) {
        UserModel userModel = UserModel.getInstance();
        BaseUser localUser = userModel.getLocalUser();
        //踢的不是自己且自己是主持人有权限踢人
        if (userId != localUser.getUserID()) {
            if (localUser.isChair()) {
                meetingRoomConfState.kickUser(localUser.getUserID(), userId);
            }
        }
    }

    void notifyInitMeetingCompleted() {
        if (initMeetingListener != null) {
            initMeetingListener.initMeetingCompleted(getProductType());
        }
    }

    void notifyRoomClosed(int reason) {
        for (IConnectStateListener listener : connectListeners) {
            listener.onRoomClosed(reason);
        }
    }

    void notifySessionStateChanged(SessionState state, long extraInfo) {
        // Stored before the loop so listeners that call getConnectState inside the callback see
        // the new state.
        connectState = state;
        for (IConnectStateListener listener : connectListeners) {
            listener.onSessionStateChanged(state, extraInfo);
        }
    }

    void notifyUserKicked(long userId) {
        for (IConnectStateListener listener : connectListeners) {
            listener.onUserKicked(userId);
        }
    }

    /**
     * Broadcasts made while the local user was not done as main speaker still updated roomWndState
     * locally; once the local user is done, the accumulated state is sent in one step.
     */
    void onMainSpeakChange(long userId) {
        UserModel userModel = UserModel.getInstance();
        BaseUser userInfo = userModel.getUserById(userId);
        if (userInfo != null && userInfo.isLocalUser()) {
            if (userInfo.isMainSpeakerDone()) {
                //当前用户是下麦后更新WndState
                meetingRoomConfState.wndState(roomWndState, true);
            }
        }
    }

    /**
     * 声音主动激励
     *
     * @param enable
     */
    public void onRoomEnableVoiceMotivation(boolean enable) {
        if (voiceMotivationListener != null) {
            voiceMotivationListener.onVoiceMotivationListener(enable);
        }
    }

    public boolean p2pChatEnable() {
        return ConfDataContainer.getInstance().getCurrentRoomInfo().enableP2PChat == 1;
    }

    public boolean pubChatEnable() {
        return ConfDataContainer.getInstance().getCurrentRoomInfo().enablePubChat == 1;
    }

    public void quitRoom() {
        // Clears document and share state before leaving the room; a missing meetingRoomConfState
        // is skipped, and the singleton itself is not released here.
        DocManager.clearAll();
        ShareBeanManager.clear();
        ConfDataContainer.getInstance().exitMeetingRoom();
        if (meetingRoomConfState != null) {
            meetingRoomConfState.exitMainMeetingRoom();
        }
    }

    public void removeConnectStateListener(IConnectStateListener listener) {
        connectListeners.remove(listener);
    }

    /**
     * 重置切换语音模式，视频模式对应的 RoomWndState 信息
     ***/
    public void resetLayoutInfo() {
        //reset  共享UI相关状态
        List<BaseShareBean> applicationList = ShareBeanManager.getByType(RoomWndState.DataType.DATA_TYPE_APPSHARE);
        // When the first app share or the first media share is shown, the tab area is refreshed
        // from ShareBeanManager; both checks write the same values.
        if (applicationList.size() > 0) {
            if (applicationList.get(0).isShow()) {
                roomWndState.tabArea.dataBlockList = ShareBeanManager.getDataBlock();
                roomWndState.tabArea.userData = ShareBeanManager.getActiveIndex();
            }
        }
        List<BaseShareBean> mediaList = ShareBeanManager.getByType(RoomWndState.DataType.DATA_TYPE_MEDIASHARE);
        if (mediaList.size() > 0) {
            if (mediaList.get(0).isShow()) {
                roomWndState.tabArea.dataBlockList = ShareBeanManager.getDataBlock();
                roomWndState.tabArea.userData = ShareBeanManager.getActiveIndex();
            }
        }

        LogUtil.d(TAG, "ShareBeanManager isEmpty :" + ShareBeanManager.isEmpty());
        //reset 布局状态
        if (!ShareBeanManager.isEmpty() && !UserModel.getInstance().haveMainSpeaker()) {
            // Applied only when shares exist and no one holds the main speaker seat: training
            // product gets data mode, any other gets normal mode. The result is applied locally
            // and not sent.
            if (meetingInfo.productType != ProductType.PRODUCT_TYPE_CULTIVATE) {
                roomWndState.layoutMode = LAYOUT_MODE_NORMAL;
            } else {
                roomWndState.layoutMode = LAYOUT_MODE_DATA;
            }
        }
        updateLayoutType(roomWndState,true);
    }

    public void setAudioEnergyState(boolean enable) {
        // Ignored unless the local user is done as main speaker.
        if (UserModel.getInstance().getLocalUser().isMainSpeakerDone()) {
            meetingRoomConfState.roomEnableVoiceMotivation(enable);
        }
    }

    public void setInitMeetingListener(IInitMeetingListener initMeetingListener) {
        this.initMeetingListener = initMeetingListener;
    }

    void setMeetingRoomConfState(MeetingRoomConfState meetingRoomConfState) {
        this.meetingRoomConfState = meetingRoomConfState;
    }

    public void setVoiceMotivationListener(IVoiceMotivationListener voiceMotivationListener) {
        this.voiceMotivationListener = voiceMotivationListener;
    }

    void updateCurrentRoomWndState() {
        // Re-derives meetingInfo from the current state and notifies observers again.
        updateLayoutType(roomWndState,true);
    }

    /**
     * 更新界面
     *
     * @param roomWndState
     */
    void updateLayoutType(RoomWndState roomWndState, boolean isNewProtocol) {
        // Shared end point of every broadcast and of incoming state: it adopts the given state and
        // drives full-screen video in VideoModel. It then works out active data, full-screen type,
        // video count and layout type on meetingInfo and notifies observers with it.
        Log.i(TAG, "------------------=========isNewProtocol===============-------------------  : " + isNewProtocol);
        printRoomWndState(roomWndState);
        // Area ids and styles are forced to fixed values regardless of what arrived, so later
        // broadcasts always send the same area ids.
        this.roomWndState = roomWndState;
        this.roomWndState.splitArea.id = 0x02;
        this.roomWndState.tabArea.id = 0x01;
        this.roomWndState.tabArea.style = RoomWndState.AreaLayoutStyle.AREA_LAYOUT_STYLE_TABLE.getValue();
        this.roomWndState.splitArea.style = RoomWndState.AreaLayoutStyle.AREA_LAYOUT_STYLE_SPLIT.getValue();

        if (isHaveFullVideo(roomWndState)) {
            videoModel.setVideoInfoFullScreen(roomWndState.fullDataBlock.dataID, roomWndState.fullDataBlock.userData);
        } else {
            videoModel.cancelFullScreen();
        }
        //data binding
        //保留新协议处理方法，兼容老版本
        if (isNewProtocol) {
            // In this branch tabArea.userData is an index into the tab data blocks. The block's
            // dataType picks DataActive, and its dataID is read as unsigned 32-bit before
            // activating the whiteboard, e.g. -1 becomes 4294967295.
            int activeIndex = (int) roomWndState.tabArea.userData;
            // When the index is past the end of a non-empty list, dataActive keeps its previous
            // value here and is only corrected by the fallback below.
            if (roomWndState.tabArea.dataBlockList.length > activeIndex) {
                int dataId = roomWndState.tabArea.dataBlockList[activeIndex].dataType;

                try {
                    meetingInfo.dataActive = EnumUtils.enumValueOf(DataActive.class, dataId);
                } catch (Exception e) {
                    meetingInfo.dataActive = DataActive.DATA_DEFAULT;
                }
                long wbId = roomWndState.tabArea.dataBlockList[activeIndex].dataID;
                wbId = wbId < 0 ? wbId + 0x100000000L : wbId;
                WhiteBoardModel.getInstance().activeWb(wbId);
            }
            //没有数据块时默认激活白板
            if (roomWndState.tabArea.dataBlockList.length == 0) {
                meetingInfo.dataActive = DataActive.DATA_WHITEBOARD;
            }
        } else {
            // In this branch tabArea.userData itself is the type code rather than an index.
            try {
                meetingInfo.dataActive = EnumUtils.enumValueOf(DataActive.class, (int) roomWndState.tabArea.userData);
            } catch (Exception e) {
                meetingInfo.dataActive = DataActive.DATA_DEFAULT;
            }
        }
        //考虑到如果当前 active 数据没法对应发送设备类型，从 ShareBeanManager 再赋值一遍
        if (meetingInfo.dataActive != DataActive.DATA_SHARE_SCREEN
                && meetingInfo.dataActive != DataActive.DATA_WHITEBOARD
                && meetingInfo.dataActive != DataActive.DATA_MEDIA_SHARE) {
            // Any result other than screen share, whiteboard or media share, including
            // DATA_DEFAULT from a failed conversion, is replaced by ShareBeanManager's active
            // type.
            int type = ShareBeanManager.getActiveType().getValue();
            try {
                meetingInfo.dataActive = EnumUtils.enumValueOf(DataActive.class, type);
            } catch (Exception e) {
                meetingInfo.dataActive = DataActive.DATA_DEFAULT;
            }
        }

        // Later checks override earlier ones: [1] gives DATA, [2] gives VIDEO, and [1, 2] gives
        // DATA_AND_VIDEO. A non-empty set with neither id, e.g. [3], leaves fullType at its
        // previous value.
        byte[] fullIds = roomWndState.fullArea.idSet;
        if (fullIds.length <= 0) {
            meetingInfo.fullType = FullType.NOT_FULL_SCREEN;
        } else {
            if (isValueInArray(fullIds, (byte) 1)) {
                meetingInfo.fullType = FullType.DATA_FULL_SCREEN;
            }
            if (isValueInArray(fullIds, (byte) 2)) {
                meetingInfo.fullType = FullType.VIDEO_FULL_SCREEN;
            }
            if (isValueInArray(fullIds, (byte) 1)
                    && isValueInArray(fullIds, (byte) 2)
            ) {
                meetingInfo.fullType = FullType.DATA_AND_VIDEO_FULL_SCREEN;
            }
        }
        // The split style value is truncated to a byte and kept as the video count.
        meetingInfo.videoNumber = (byte) roomWndState.splitArea.userData;
        switch (roomWndState.layoutMode) {
            case LAYOUT_MODE_DATA: {
                meetingInfo.layoutType = LayoutType.CULTIVATE_LAYOUT;
                break;
            }
            case LAYOUT_MODE_NORMAL: {
                meetingInfo.layoutType = LayoutType.STANDARD_LAYOUT;
                break;
            }
            case LAYOUT_MODE_VIDEO: {
                meetingInfo.layoutType = LayoutType.VIDEO_LAYOUT;
                break;
            }
            case LAYOUT_MODE_DATAFULL:
            default:
                meetingInfo.layoutType = LayoutType.CULTIVATE_LAYOUT;
                break;
        }
        LogUtil.d(TAG, meetingInfo.toString());
        // Observable delivers nothing unless setChanged is called first; observers receive the
        // shared meetingInfo object, not a copy.
        setChanged();
        notifyObservers(meetingInfo);
    }

    /**
     * Callbacks run on whatever thread calls the notify methods, in registration order.
     */
    public interface IConnectStateListener {
        /**
         * 会话状态改变回调
         */
        void onSessionStateChanged(SessionState sessionState, long reason);

        void onUserKicked(long userId);

        void onRoomClosed(int reason);
    }

    /**
     * 连接监听的简单实现, 便于使用
     */
    public static class SimpleConnectStateListener implements IConnectStateListener{

        /**
         * All three callbacks are empty, so a subclass overrides only the events it needs.
         */
        @Override
        public void onSessionStateChanged(SessionState state, long reason) {

        }

        @Override
        public void onUserKicked(long userId) {

        }

        @Override
        public void onRoomClosed(int reason) {

        }
    }

    /**
     * getDefaultMeetingInfo treats every value other than Android_mobile the same way.
     */
    public enum DeviceType {
        Android_mobile,
        Android_tv
    }
}
