/*
 * Owns the open white boards and which one is active, and keeps a matching entry in
 * ShareBeanManager for each board. Local actions and room reports update both, then announce an
 * event to observers. Locally drawn strokes and opened files go to the room through
 * MeetingRoomConfState once setMeetingRoomConfState has been called. Ids from room layouts raise
 * nextId so that local ids stay above them.
 */
package com.drabefen.manager.share;

import android.graphics.BitmapFactory;

import com.drabefen.nativeapi.adaptor.FileListItem;
import com.drabefen.nativeapi.adaptor.RoomWndState;
import com.drabefen.nativeapi.interfaces.MeetingRoomConfState;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Observable;

/**
 * 白板列表。变化时 notifyObservers(Map{"event": Long, "wbid": Long})：
 * 2 新建，3 内容变化，4 翻页，7 关闭一块，8 激活白板变化，9 显示状态变化，10 全部关闭
 */
public class WhiteBoardModel extends Observable {
    public static final long EVENT_OPEN = 2;
    public static final long EVENT_CONTENT = 3;
    public static final long EVENT_PAGE = 4;
    public static final long EVENT_CLOSE = 7;
    public static final long EVENT_ACTIVE = 8;
    public static final long EVENT_SHOWING = 9;
    public static final long EVENT_CLOSE_ALL = 10;

    private static WhiteBoardModel instance;

    private final Map<Long, WhiteBoard> whiteBoards = new LinkedHashMap<>();
    /**
     * -1 means no active board; getActiveWhiteBoard then returns null.
     */
    private long activeId = -1;
    /**
     * Next id for a board opened here, starting at 1; it only grows.
     */
    private long nextId = 1;
    private MeetingRoomConfState meetingRoomConfState;

    public static synchronized WhiteBoardModel getInstance() {
        if (instance == null) {
            instance = new WhiteBoardModel();
        }
        return instance;
    }

    /**
     * Drops observers and the instance; the next getInstance starts with no boards and nextId 1.
     */
    public static synchronized void releaseObj() {
        if (instance != null) {
            instance.deleteObservers();
            instance = null;
        }
    }

    public WhiteBoard getActiveWhiteBoard() {
        return whiteBoards.get(activeId);
    }

    public WhiteBoard getWhiteBoard(long id) {
        return whiteBoards.get(id);
    }

    public void activeWb(long id) {
        // Does nothing for an unknown id or the board already active, and does not change which
        // share entry is shown.
        if (whiteBoards.containsKey(id) && activeId != id) {
            activeId = id;
            notifyEvent(EVENT_ACTIVE, id);
        }
    }

    /**
     * 新建一块白板并显示
     */
    public void openWb() {
        openWb(null);
    }

    /**
     * 新建一块白板并显示；file（本机图片的路径或房间文档的 guid）不为空时白板载有它，并发给房间
     */
    public void openWb(String file) {
        // Full is judged from share entries, so five white-board entries stop a sixth board.
        if (WhiteBoardManager.isFull()) {
            return;
        }
        // With nextId 3, this board gets id 3 and nextId becomes 4.
        long id = nextId++;
        BaseShareBean bean = addWb(id);
        ShareBeanManager.setShow(bean);
        activeId = id;
        if (file != null) {
            carry(id, file);
        }
        // Observers see the board created before they see it shown.
        notifyEvent(EVENT_OPEN, id);
        notifyEvent(EVENT_SHOWING, id);
        // a new board takes the data area, as choosing one in the board switcher does (event 210)
        com.drabefen.manager.model.MeetingModel.getInstance()
                .broadcastWbLayout(com.drabefen.manager.model.MeetingModel.DataActive.DATA_WHITEBOARD);
        // The file is sent to the room only after the local board carries it and the layout has
        // been broadcast.
        if (file != null && meetingRoomConfState != null) {
            meetingRoomConfState.wbFile(id, file);
        }
    }

    /**
     * 白板载有文件：房间文档以文档名为标题，否则为本机图片的路径
     */
    private void carry(long id, String file) {
        // A file matching a room document's guid gives the board and its share entry the document
        // name as title; the picture is left unset.
        for (FileListItem doc : DocManager.getTotalFileList()) {
            if (file.equals(doc.guidFile)) {
                whiteBoards.get(id).setTitle(doc.fileName);
                WhiteBoardManager.getById(id).setTitle(doc.fileName);
                return;
            }
        }
        // Any other file is decoded as a local image path; BitmapFactory.decodeFile returns null
        // when it cannot decode, leaving no picture.
        whiteBoards.get(id).setPicture(BitmapFactory.decodeFile(file));
    }

    /**
     * 房间布局中别人打开的白板也加入列表
     */
    public void addRoomWbs(RoomWndState.DataBlock[] blocks) {
        for (RoomWndState.DataBlock block : blocks) {
            // Only white-board blocks whose id is not already open are added, so repeated layouts
            // do not duplicate boards.
            if (block.dataType == RoomWndState.DataType.DATA_TYPE_WHITEBOARD.getValue() && !whiteBoards.containsKey(block.dataID)) {
                addWb(block.dataID);
                // A remote board 7 lifts nextId to at least 8, so the next local board does not
                // reuse id 7.
                nextId = Math.max(nextId, block.dataID + 1);
                notifyEvent(EVENT_OPEN, block.dataID);
            }
        }
    }

    private BaseShareBean addWb(long id) {
        WhiteBoard whiteBoard = new WhiteBoard(id, "白板" + id);
        whiteBoards.put(id, whiteBoard);
        BaseShareBean bean = new BaseShareBean();
        bean.setId(id);
        bean.setTitle(whiteBoard.getTitle());
        bean.setType(RoomWndState.DataType.DATA_TYPE_WHITEBOARD);
        ShareBeanManager.add(bean);
        return bean;
    }

    public void closeWb(long id) {
        if (whiteBoards.remove(id) == null) {
            return;
        }
        BaseShareBean bean = WhiteBoardManager.getById(id);
        boolean wasShown = bean != null && bean.isShow();
        if (bean != null) {
            ShareBeanManager.remove(bean);
        }
        if (activeId == id) {
            // The next active board is the earliest-opened one left. With boards 1, 2 and 3 and
            // board 2 active and shown, closing 2 makes 1 active and shown.
            activeId = whiteBoards.isEmpty() ? -1 : whiteBoards.keySet().iterator().next();
            if (wasShown && activeId != -1) {
                ShareBeanManager.setShow(WhiteBoardManager.getById(activeId));
            }
        }
        notifyEvent(EVENT_CLOSE, id);
    }

    public void closeAllWb() {
        whiteBoards.clear();
        ShareBeanManager.removeByType(RoomWndState.DataType.DATA_TYPE_WHITEBOARD);
        activeId = -1;
        // wbid 0 stands for all boards, and nextId is not reset.
        notifyEvent(EVENT_CLOSE_ALL, 0);
        notifyEvent(EVENT_SHOWING, 0);
    }

    /**
     * 该白板成为正在显示的共享项
     */
    public void setWhiteboardIsShowing(long id) {
        BaseShareBean bean = WhiteBoardManager.getById(id);
        if (bean == null) {
            return;
        }
        ShareBeanManager.setShow(bean);
        activeId = id;
        notifyEvent(EVENT_SHOWING, id);
    }

    public void setMeetingRoomConfState(MeetingRoomConfState meetingRoomConfState) {
        this.meetingRoomConfState = meetingRoomConfState;
    }

    /**
     * 本地画完一笔：发给房间（打开的白板才发），并通知内容变化
     */
    public void strokeDrawn(WhiteBoard whiteBoard, WhiteBoard.Stroke stroke) {
        // Sends only when this exact object is still registered under its id, so a stroke
        // finishing on a closed board is not sent. Observers are notified either way.
        if (meetingRoomConfState != null && whiteBoards.get(whiteBoard.getId()) == whiteBoard) {
            float[] points = new float[stroke.points.size()];
            for (int i = 0; i < points.length; i++) {
                points[i] = stroke.points.get(i);
            }
            meetingRoomConfState.wbStroke(whiteBoard.getId(), stroke.color, stroke.width, points);
        }
        notifyContentChanged(whiteBoard.getId());
    }

    /**
     * 别人在白板 wbId 上画的一笔
     */
    public void onRemoteStroke(long wbId, int color, float width, float[] points) {
        WhiteBoard whiteBoard = whiteBoards.get(wbId);
        // Strokes for boards not open here are dropped.
        if (whiteBoard == null) {
            return;
        }
        WhiteBoard.Stroke stroke = new WhiteBoard.Stroke(color, width);
        for (float p : points) {
            stroke.points.add(p);
        }
        whiteBoard.addStroke(stroke);
        notifyContentChanged(wbId);
    }

    /**
     * 别人的白板 wbId 所载的文件
     */
    public void onRemoteFile(long wbId, String file) {
        if (whiteBoards.containsKey(wbId)) {
            carry(wbId, file);
            notifyContentChanged(wbId);
        }
    }

    /**
     * 白板内容变化（笔迹、所载文件）
     */
    public void notifyContentChanged(long id) {
        notifyEvent(EVENT_CONTENT, id);
    }

    private void notifyEvent(long event, long wbid) {
        Map<String, Long> map = new HashMap<>();
        map.put("event", event);
        map.put("wbid", wbid);
        // setChanged is required, or notifyObservers does nothing.
        setChanged();
        notifyObservers(map);
    }
}
