/*
 * Maps an ordinal back to its enum constant by indexing the class's declared constants in order,
 * and throws IllegalArgumentException for a negative or too-large ordinal.
 */
package com.drabefen.manager.util;

/**
 * 枚举工具
 */
public class EnumUtils {
    /**
     * 按序号取枚举值，越界时抛出 IllegalArgumentException
     */
    public static <T extends Enum<T>> T enumValueOf(Class<T> clazz, int ordinal) {
        T[] values = clazz.getEnumConstants();
        if (ordinal < 0 || ordinal >= values.length) {
            throw new IllegalArgumentException("no " + clazz.getSimpleName() + " with ordinal " + ordinal);
        }
        return values[ordinal];
    }
}
