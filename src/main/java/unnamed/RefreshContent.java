/*
 * Declares what a refresh layout expects from its content view. The content exposes the view and
 * its scrollable part, moves by a spinner offset, and says whether refresh or load-more may begin.
 * It also reacts to a touch-down and receives a RefreshKernel and a LoadRefreshChecker at setup.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshKernel;

public interface RefreshContent {
    void moveSpinner(int spinner, int mHeaderTranslationViewId, int mHeaderTranslationViewIdDefault);

    boolean canRefresh();

    boolean canLoadMore();

    void setEnableLoadMoreWhenContentNotFull(boolean enableWhenContentNotFull);

    ValueAnimator.AnimatorUpdateListener scrollContentWhenFinished(int spinner);

    void onActionDown(MotionEvent e);

    @NonNull
    View getScrollableView();

    void setUpComponent(RefreshKernel kernel, View mHeaderTranslationViewId, View mHeaderTranslationViewIdDefault);

    void setScrollBoundaryDecider(LoadRefreshChecker boundary);

    @NonNull
    View getView();
}
