/*
 * Final subclass that adds nothing, behaving exactly like HorizontalLayoutManager.
 */
package com.velverex.study.velverex.weight;

final class FloorHorizontalLayoutManager extends HorizontalLayoutManager {
}
