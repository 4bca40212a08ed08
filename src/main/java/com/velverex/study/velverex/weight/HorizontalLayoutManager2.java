package com.velverex.study.velverex.weight;

/**
 * 流式布局（搜索结果标签），与 HorizontalLayoutManager 相同
 */
public class HorizontalLayoutManager2 extends HorizontalLayoutManager {
}
