/*
 * Serves a caller-built list of fragments to a ViewPager, with one page per element in list order.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over a fixed list of fragments: page i is list.get(i).
 */
public class LivePagerAdapter extends FragmentPagerAdapter {

    /**
     * Kept by reference, not copied, so the caller's later list changes show through getCount and
     * getItem.
     */
    private final List<? extends Fragment> fragments;

    public LivePagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
