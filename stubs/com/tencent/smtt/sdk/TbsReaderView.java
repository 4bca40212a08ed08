// Stand-in for the Tencent TBS document reader (com.tencent.smtt.sdk.TbsReaderView): not served; a document
// renderer, so only a plain stand-in: it accepts the office/PDF/text types and shows the opened file's name
// (it renders no pages).
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/** Document reader view. */
public class TbsReaderView extends FrameLayout {

    /** Reader events. */
    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    private static final List<String> TYPES = Arrays.asList("doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt");

    private final ReaderCallback callback;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        this.callback = callback;
    }

    /** Whether files with this extension (e.g. "pdf") can be shown. */
    public boolean preOpen(String fileExtension, boolean download) {
        return fileExtension != null && TYPES.contains(fileExtension.toLowerCase());
    }

    /** Opens bundle's "filePath" (with "tempPath" for work files): shows the file's name. */
    public void openFile(Bundle bundle) {
        removeAllViews();
        TextView page = new TextView(getContext());
        page.setText(new File(bundle.getString("filePath")).getName());
        addView(page);
    }

    public void onStop() {
        removeAllViews();
    }
}
