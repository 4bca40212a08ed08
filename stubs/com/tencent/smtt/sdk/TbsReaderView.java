// Stand-in for the Tencent TBS document reader (com.tencent.smtt.sdk.TbsReaderView): not served; a document
// renderer, so only a plain stand-in that opens no format.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

/** Document reader view. */
public class TbsReaderView extends FrameLayout {

    /** Reader events. */
    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    private final ReaderCallback callback;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        this.callback = callback;
    }

    /** Whether files with this extension (e.g. "pdf") can be shown; no reader core, so none can. */
    public boolean preOpen(String fileExtension, boolean download) {
        return false;
    }

    /** Opens bundle's "filePath" (with "tempPath" for work files); without a reader core nothing is shown. */
    public void openFile(Bundle bundle) {
    }

    public void onStop() {
        removeAllViews();
    }
}
