/*
 * Shows search results for a keyword in three tabs inside a ViewPager linked to a TabLayout. Each
 * tab is a SearchListFragment given its index and the keyword. The keyword arrives in the intent
 * extras and is shown as the input's hint. Submitting a new query from the keyboard makes every
 * fragment search again and then hides the soft keyboard.
 */
package com.velverex.study.velverex.activity;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.SearchResultViewModel;
import com.velverex.study.velverex.fragment.SearchListFragment;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseFragment;

import unnamed.ActivitySearchResultBinding;
import unnamed.LivePagerAdapter;

public class SearchResultActivity extends BaseActivity<ActivitySearchResultBinding, SearchResultViewModel> {
    /**
     * Stays empty when the intent has no extras, and the fragments are then created with an empty
     * keyword.
     */
    String keyword = "";
    List<BaseFragment> listFragments = new ArrayList<>();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_search_result;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            keyword = bundle.getString("keyword","");
            binding.searchInput.setHint(keyword);
        }

        listFragments.add(new SearchListFragment(0,keyword));
        listFragments.add(new SearchListFragment(1,keyword));
        listFragments.add(new SearchListFragment(2,keyword));

        // A limit of 3 keeps all three pages alive, so reSearch reaches fragments that are off
        // screen.
        binding.pager.setOffscreenPageLimit(3);
        binding.pager.setAdapter(new LivePagerAdapter(getSupportFragmentManager(), listFragments));
        binding.tabs.setupWithViewPager(binding.pager);

        // Titles are set after setupWithViewPager, which creates the tabs from the adapter;
        // indices 0 to 2 rely on exactly the three fragments added above.
        binding.tabs.getTabAt(0).setText("课程");
        binding.tabs.getTabAt(1).setText("直播");
        binding.tabs.getTabAt(2).setText("资源");
        binding.tabs.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.white)));

        binding.searchInput.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                String searchString = binding.searchInput.getText().toString();
                if ("".equals(searchString)) {
                    return true;
                }

                // The cast holds because only SearchListFragment instances are added to
                // listFragments.
                for (int k=0;k<listFragments.size(); k++) {
                    ((SearchListFragment)listFragments.get(k)).reSearch(searchString);
                }

                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
                return true;
            }
            return false;
        });
    }

}
