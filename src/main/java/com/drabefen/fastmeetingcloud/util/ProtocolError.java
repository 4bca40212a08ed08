/*
 * Maps a numeric result code to a localized message. Each of the three known texts is shared by
 * two codes. Every other code gets the unknown-error text with the code appended in parentheses,
 * so 42 gives that text followed by "(42)".
 */
package com.drabefen.fastmeetingcloud.util;

import android.content.Context;

import com.drabefen.fastmeetingcloud.R;

/**
 * 结果码 -> 提示文字
 */
public class ProtocolError {
    public static String switchResult(Context context, int code) {
        switch (code) {
            case 2001:
            case -10003:
                return context.getString(R.string.netError);
            case 4101:
            case 8449:
                return context.getString(R.string.passwordError);
            case 8450:
            case 8469:
                return context.getString(R.string.noSearchResult);
            default:
                return context.getString(R.string.uknowError) + "(" + code + ")";
        }
    }
}
