// Stand-in for the meeting vendor's native meeting SDK (com.drabefen.nativeapi): not served; plain Java replacement.
package com.drabefen.nativeapi.adaptor;

/** Room window layout shared between the participants of a room (wndState). */
public class RoomWndState {
    public int screenID;
    /** 1 normal, 2 data, 3 video, 4 data-full. */
    public int layoutMode = 1;
    public FullArea fullArea;
    public DataBlock fullDataBlock;
    public AreaData splitArea;
    public AreaData tabArea;

    public RoomWndState() {
    }

    public static class FullArea {
        public byte[] idSet;
        public int style;
        public long userData;
    }

    public static class AreaData {
        public byte id;
        public int style;
        public long userData;
        public DataBlock[] dataBlockList;
    }

    public static class DataBlock {
        public int dataType;
        public long dataID;
        public long userData;
        public byte pos;
    }

    /** Values equal the ordinals. */
    public enum DataType {
        DATA_TYPE_NONE, DATA_TYPE_WHITEBOARD, DATA_TYPE_APPSHARE, DATA_TYPE_BROWSE,
        DATA_TYPE_MEDIASHARE, DATA_TYPE_VOTE, DATA_TYPE_VIDEO;

        public int getValue() {
            return ordinal();
        }

        public static DataType valueOf(int value) {
            for (DataType t : values()) {
                if (t.getValue() == value) {
                    return t;
                }
            }
            return DATA_TYPE_NONE;
        }
    }

    public enum LayoutMode {
        LAYOUT_MODE_NORMAL(1), LAYOUT_MODE_DATA(2), LAYOUT_MODE_VIDEO(3);

        private final int value;

        LayoutMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum SplitStyle {
        SPLIT_STYLE_P_IN_P(3), SPLIT_STYLE_4(4);

        private final int value;

        SplitStyle(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum AreaLayoutStyle {
        AREA_LAYOUT_STYLE_TABLE, AREA_LAYOUT_STYLE_SPLIT, AREA_LAYOUT_STYLE_TILED;

        public int getValue() {
            return ordinal();
        }
    }

    /** Deep copy, so participants never share one mutable state object. */
    public RoomWndState copy() {
        RoomWndState s = new RoomWndState();
        s.screenID = screenID;
        s.layoutMode = layoutMode;
        if (fullArea != null) {
            s.fullArea = new FullArea();
            s.fullArea.idSet = fullArea.idSet == null ? new byte[0] : fullArea.idSet.clone();
            s.fullArea.style = fullArea.style;
            s.fullArea.userData = fullArea.userData;
        }
        s.fullDataBlock = copy(fullDataBlock);
        s.splitArea = copy(splitArea);
        s.tabArea = copy(tabArea);
        return s;
    }

    private static AreaData copy(AreaData a) {
        if (a == null) {
            return null;
        }
        AreaData c = new AreaData();
        c.id = a.id;
        c.style = a.style;
        c.userData = a.userData;
        if (a.dataBlockList != null) {
            c.dataBlockList = new DataBlock[a.dataBlockList.length];
            for (int i = 0; i < a.dataBlockList.length; i++) {
                c.dataBlockList[i] = copy(a.dataBlockList[i]);
            }
        } else {
            c.dataBlockList = new DataBlock[0];
        }
        return c;
    }

    private static DataBlock copy(DataBlock b) {
        if (b == null) {
            return null;
        }
        DataBlock c = new DataBlock();
        c.dataType = b.dataType;
        c.dataID = b.dataID;
        c.userData = b.userData;
        c.pos = b.pos;
        return c;
    }
}
