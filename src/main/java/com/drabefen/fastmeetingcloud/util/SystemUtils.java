/*
 * Shows or hides the soft keyboard through InputMethodManager, and formats the default locale as
 * language and country joined by a dash.
 */
package com.drabefen.fastmeetingcloud.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.Locale;

/**
 * 键盘与语言
 */
public class SystemUtils {

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            // The view is needed only for its window token; a null view or missing service leaves
            // the keyboard as it is.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showSoftInput(Context context, EditText editText) {
        // Focus comes first because the input method shows only for the view that has focus.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 如 "zh-CN"
     */
    public static String getLanguage() {
        Locale locale = Locale.getDefault();
        // A locale without a country gives a trailing dash, for example "en-".
        return locale.getLanguage() + "-" + locale.getCountry();
    }
}
