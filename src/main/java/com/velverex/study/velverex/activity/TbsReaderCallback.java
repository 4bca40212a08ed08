/*
 * Logs every Tencent TBS reader callback for ResourceVideoActivity at warning level and takes no
 * other action.
 */
package com.velverex.study.velverex.activity;

import com.blankj.utilcode.util.LogUtils;
import com.tencent.smtt.sdk.TbsReaderView;

class TbsReaderCallback implements TbsReaderView.ReaderCallback {
    final ResourceVideoActivity activity;

    TbsReaderCallback(ResourceVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {
        // String.valueOf turns null arguments into the text null. The two objects are joined with
        // no separator between them.
        LogUtils.w(integer + "   " + String.valueOf(o) + String.valueOf(o1));
    }
}
