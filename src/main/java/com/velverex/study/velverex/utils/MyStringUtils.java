/*
 * Sorts a string's characters by char value, so uppercase comes before lowercase: "bA" becomes
 * "Ab".
 */
package com.velverex.study.velverex.utils;

import java.util.Arrays;

/**
 * 字符串工具
 */
public class MyStringUtils {

    /**
     * 字符按升序排列，如多选答案 "CA" → "AC"；null 返回 ""
     */
    public static String sortString(String str) {
        if (str == null) {
            return "";
        }
        char[] chars = str.toCharArray();
        Arrays.sort(chars);
        return new String(chars);
    }
}
