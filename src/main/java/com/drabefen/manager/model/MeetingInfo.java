/*
 * Snapshot of the meeting screen's layout state passed to MeetingModel observers. It starts as a
 * normal product in video layout, not full screen, with default data activity.
 */
package com.drabefen.manager.model;

/**
 * 会议界面布局状态，MeetingModel 通知观察者时作为参数
 */
public class MeetingInfo {
    public MeetingModel.ProductType productType = MeetingModel.ProductType.PRODUCT_TYPE_NORMAL;
    public MeetingModel.LayoutType layoutType = MeetingModel.LayoutType.VIDEO_LAYOUT;
    public MeetingModel.FullType fullType = MeetingModel.FullType.NOT_FULL_SCREEN;
    public MeetingModel.DataActive dataActive = MeetingModel.DataActive.DATA_DEFAULT;
    public byte videoNumber;
    public String roomName;
    public long roomID;

    @Override
    public String toString() {
        // Lists every field, for logging.
        return "MeetingInfo{productType=" + productType + ", layoutType=" + layoutType + ", fullType=" + fullType
                + ", dataActive=" + dataActive + ", videoNumber=" + videoNumber + ", roomName=" + roomName
                + ", roomID=" + roomID + "}";
    }
}
