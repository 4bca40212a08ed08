/*
 * Rejects any edit whose resulting text the callback flags, by restoring the text saved just
 * before the change. beforeTextChanged takes that snapshot, onTextChanged tests the new text and
 * reverts it if needed, and the default callback flags any text that contains emoji.
 */
package com.drabefen.fastmeetingcloud.model;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.drabefen.fastmeetingcloud.util.StringUtil;

public class DropTextWatcher implements TextWatcher {

    private String strBefore;

    private EditText ownEditText;
    private TextDropCallback dropCallback;

    public DropTextWatcher(EditText editText) {
        setEditTextAndDropCallback(editText, new DropEmoji());
    }

    public DropTextWatcher(EditText editText, TextDropCallback callback) {
        setEditTextAndDropCallback(editText, callback);
    }

    private void setEditTextAndDropCallback(EditText editText, TextDropCallback callback) {
        this.ownEditText = editText;
        this.dropCallback = callback;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        strBefore = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (ownEditText == null || dropCallback == null) {
            return;
        }

        if (dropCallback.isTextDrop(s)) {
            // The restored text passes the check again if it was clean. The cursor goes back to
            // where the edit began, so an emoji typed at position 3 leaves the cursor at 3.
            ownEditText.setText(strBefore);
            ownEditText.setSelection(start);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 评估文本是否删减的回调
     */
    public interface TextDropCallback {
        /**
         * 文本是否删减
         *
         * @param text 待评估的文本
         * @return true：删减，false：不删减
         */
        @SuppressWarnings("unused")
        boolean isTextDrop(CharSequence text);
    }

    /**
     * 判断文本是否运行输入Emoji字符，判断是否删减文本
     */
    public static final class DropEmoji implements TextDropCallback {

        @Override
        public boolean isTextDrop(CharSequence text) {
            return StringUtil.containsEmoji(text.toString());
        }

    }

}
