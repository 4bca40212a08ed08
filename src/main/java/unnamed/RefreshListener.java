package unnamed;

import android.support.annotation.NonNull;

/**
 * Listener to detection pull-down.
 */
public interface RefreshListener
{
    /**
     * refresh begin
     * @param refreshLayout RefreshLayout
     */
    void onRefresh(@NonNull RefreshLayout refreshLayout);

}
