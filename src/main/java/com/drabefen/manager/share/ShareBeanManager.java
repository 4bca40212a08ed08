package com.drabefen.manager.share;

import com.drabefen.nativeapi.adaptor.RoomWndState;

import java.util.ArrayList;
import java.util.List;

/**
 * 共享项列表；正在显示（isShow）的一项为当前激活项
 */
public class ShareBeanManager {
    private static final List<BaseShareBean> beans = new ArrayList<>();

    public static List<BaseShareBean> getBeans() {
        return beans;
    }

    /**
     * @return 正在显示的项的下标，没有时为 0
     */
    public static int getActiveIndex() {
        for (int i = 0; i < beans.size(); i++) {
            if (beans.get(i).isShow()) {
                return i;
            }
        }
        return 0;
    }

    public static RoomWndState.DataType getActiveType() {
        for (BaseShareBean bean : beans) {
            if (bean.isShow()) {
                return bean.getType();
            }
        }
        return RoomWndState.DataType.DATA_TYPE_NONE;
    }

    /**
     * 打包成 RoomWndState.tabArea 的数据块
     */
    public static RoomWndState.DataBlock[] getDataBlock() {
        RoomWndState.DataBlock[] blocks = new RoomWndState.DataBlock[beans.size()];
        for (int i = 0; i < beans.size(); i++) {
            BaseShareBean bean = beans.get(i);
            RoomWndState.DataBlock block = new RoomWndState.DataBlock();
            block.dataType = bean.getType().getValue();
            block.dataID = bean.getId();
            block.pos = (byte) i;
            blocks[i] = block;
        }
        return blocks;
    }

    public static List<BaseShareBean> getByType(RoomWndState.DataType type) {
        List<BaseShareBean> list = new ArrayList<>();
        for (BaseShareBean bean : beans) {
            if (bean.getType() == type) {
                list.add(bean);
            }
        }
        return list;
    }

    public static void add(BaseShareBean bean) {
        if (bean != null && !beans.contains(bean)) {
            beans.add(bean);
        }
    }

    public static void remove(BaseShareBean bean) {
        beans.remove(bean);
    }

    public static void removeByType(RoomWndState.DataType type) {
        for (int i = beans.size() - 1; i >= 0; i--) {
            if (beans.get(i).getType() == type) {
                beans.remove(i);
            }
        }
    }

    /**
     * 显示该类型的第一项，其它项不显示
     */
    public static void setShowByType(RoomWndState.DataType type) {
        boolean found = false;
        for (BaseShareBean bean : beans) {
            boolean show = !found && bean.getType() == type;
            bean.setShow(show);
            found |= show;
        }
    }

    /**
     * 只显示给定的项
     */
    public static void setShow(BaseShareBean shown) {
        for (BaseShareBean bean : beans) {
            bean.setShow(bean == shown);
        }
    }

    public static boolean isEmpty() {
        return beans.isEmpty();
    }

    public static void clear() {
        beans.clear();
    }
}
