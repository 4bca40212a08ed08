package com.velverex.study.velverex.utils;

/**
 * 正则的工具类，判定使用
 *
 */

public class RegexUtils {

    private static String regex1 = ".*[a-zA-Z].*";//字母
    private static String regex2 = ".*[0-9].*";//数字
    private static String regexZ = "[A-Za-z]+";//纯字母
    private static String regexS ="^\\d+$"; //判断是否为纯数字
    private static String regexZS ="[0-9A-Za-z]+"; //只有字母或数字

    private static String regexT ="[~!@#$%^&*.]+"; //符号
    private static String regexZT = "[a-zA-Z~!@#$%^&*.]+";//有字母 、 有特殊符号
    private static String regexZST ="[\\da-zA-Z~!@#$%^&*.]+";//字母 数字 特殊符号
    private static String regexST ="[\\d~!@#$%^&*.]*";//没有字母  有数字  有特殊符号
    private static String regex2ZS = "^[A-Za-z0-9]+$";//是否是数字和字母的组合

    /**
     * 字母，数字
     */
    public static boolean isZS(String str){
        // String.matches must match the whole string, so each pattern checks for "at least one
        // ASCII letter" and "at least one digit" anywhere. Other characters are allowed: "ab1!"
        // gives true, "abc" gives false. A null str throws.
        if (str.matches(regex1) && str.matches(regex2)) {
            return true;
        }
        return false;
    }

}
