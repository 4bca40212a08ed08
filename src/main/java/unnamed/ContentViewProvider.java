/*
 * Contract for supplying a content view, built and returned by implementers.
 */
package unnamed;

import android.view.View;

/**
 * 获取布局库
 */
public interface ContentViewProvider {
    View onCreateContentView();
}
