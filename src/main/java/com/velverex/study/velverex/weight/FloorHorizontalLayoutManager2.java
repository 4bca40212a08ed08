package com.velverex.study.velverex.weight;

/**
 * Adds nothing to HorizontalLayoutManager2; it is only a separate final type.
 */
final class FloorHorizontalLayoutManager2 extends HorizontalLayoutManager2 {
}
