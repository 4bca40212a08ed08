/*
 * Drives the search screen with two lists, a keyword history and a hot-keyword result list.
 * History is kept on the server for a logged-in user and in local preferences otherwise.
 * netRequest loads both lists; addSearchHistory or addTemSearch record a keyword, delAllSearch
 * clears history, resetSelect clears selection marks and go2SearchResultActivity opens the result
 * screen. The delete icon passed through setIvDelete is shown or hidden as history appears or
 * disappears, so it must be set before netRequest, addTemSearch or delAllSearch run.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.SearchResultActivity;
import com.velverex.study.velverex.entity.Keyword;
import com.velverex.study.velverex.service.ApiService;
import com.velverex.study.velverex.utils.DMD5;
import com.velverex.study.velverex.utils.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.KeywordItemBinding;
import unnamed.ReplyCommand;

public class SearchViewModel extends BaseViewModel
{
    /**
     * Flipped whenever local history is loaded, so bound views always get a change notification.
     */
    public ObservableBoolean historyFlag = new ObservableBoolean(false);
    public ItemBinding<KeywordItemViewModel> historyItemBinding = ItemBinding.of(3, R.layout.item_search);
    public KeywordItemBinding historyAdapter = new KeywordItemBinding();
    public List<KeywordItemViewModel> historyItems = new ArrayList<>();

    public ItemBinding<KeywordItemViewModel> resultItemBinding = ItemBinding.of(3, R.layout.item_search);
    public KeywordItemBinding resultAdapter = new KeywordItemBinding();
    public List<KeywordItemViewModel> resultItems = new ArrayList<>();
    ImageView ivDelete;
    public ReplyCommand clearAllCommand = new ReplyCommand(new SearchFinishCommand(this));
    public ReplyCommand submitCommand = new ReplyCommand(new SearchClearAllAction(this));

    public SearchViewModel(@NonNull Application application)
    {
        super(application);
    }

    public void netRequest()
    {
        // Both lists are cleared first so that repeated calls do not stack old entries.
        historyItems.clear();
        resultItems.clear();

        if (AppConfig.currentUser != null)
        {
            // A logged-in user's history comes from the server, signed with doubleMD5 of the user
            // id followed by the key seed.
            RetrofitClient.getInstance().create(ApiService.class).getSearchList(AppConfig.currentUser.getId(), DMD5.doubleMD5(AppConfig.currentUser.getId() + AppConfig.keySeed))
                    .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(new KeywordListObserver(this));
        }
        else
        {
            // When logged out, history is one preference string of keywords separated by "|"; an
            // empty string means there is no history.
            String searchStr = SPUtils.getInstance().getString(AppConfig.searchStrKey, "");
            if (!"".equals(searchStr))
            {
                ivDelete.setVisibility(View.VISIBLE);
                // The bar is escaped because split takes a regular expression; "a|b" yields two
                // keywords.
                String[] strs = searchStr.split("\\|");
                for (String keyword : strs)
                {
                    Keyword keywordItem = new Keyword();
                    // Local keywords get id -1, as addTemSearch also does.
                    keywordItem.setId(-1);
                    keywordItem.setKeyword(keyword);
                    KeywordItemViewModel keywordItemViewModel = new KeywordItemViewModel(this, keywordItem);
                    historyItems.add(keywordItemViewModel);
                }
                historyFlag.set(!historyFlag.get());
            }
            else
            {
                ivDelete.setVisibility(View.GONE);
            }
        }

        // Hot keywords are requested on every call, whether or not a user is logged in.
        RetrofitClient.getInstance().create(ApiService.class).getHotSearch(DMD5.doubleMD5(AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new SearchStringListObserver(this));
    }

    /**
     * Requires a logged-in user, because the id is read without a null check; this signature
     * covers only the key seed.
     */
    public void addSearchHistory(String keyword)
    {
        RetrofitClient.getInstance().create(ApiService.class).addSearchHistory(AppConfig.currentUser.getId(), keyword, DMD5.doubleMD5(AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new SearchSubmitObserver(this, keyword));
    }

    /**
     * Puts a keyword at the top of the history list on screen only; this method writes nothing to
     * preferences.
     */
    public void addTemSearch(String keyword)
    {
        ivDelete.setVisibility(View.VISIBLE);
        Keyword keywordItem = new Keyword();
        keywordItem.setKeyword(keyword);
        keywordItem.setId(-1);
        KeywordItemViewModel keywordItemViewModel = new KeywordItemViewModel(this, keywordItem);
        historyItems.add(0, keywordItemViewModel);
        // Keeps the list at 14 entries: with 14 present, the insert makes 15 and the last entry is
        // removed.
        if (historyItems.size() >= 15)
        {
            historyItems.remove(historyItems.size() - 1);
        }
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * The delete icon is hidden at once, before any server reply.
     */
    public void delAllSearch()
    {
        ivDelete.setVisibility(View.GONE);

        if (AppConfig.currentUser == null)
        {
            SPUtils.getInstance().remove(AppConfig.searchStrKey);
            historyItems.clear();
            historyAdapter.notifyDataSetChanged();
        }
        else
        {
            // When logged in, history is deleted on the server and SearchHistoryClearObserver
            // receives the reply; this method does not clear the local list itself.
            RetrofitClient.getInstance()
                    .create(ApiService.class)
                    .delAllSearch(AppConfig.currentUser.getId(), DMD5.doubleMD5(AppConfig.currentUser.getId() + AppConfig.keySeed))
                    .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(new SearchHistoryClearObserver(this));
        }
    }

    /**
     * Clears the select flag on every keyword in both lists, then refreshes each adapter.
     */
    public void resetSelect()
    {
        if (resultItems != null && resultAdapter != null)
        {
            for (KeywordItemViewModel keywordItemViewModel : resultItems)
            {
                keywordItemViewModel.keyword.get().setSelect(false);
            }
            resultAdapter.notifyDataSetChanged();
        }
        if (historyItems != null && historyAdapter != null)
        {
            for (KeywordItemViewModel keywordItemViewModel : historyItems)
            {
                keywordItemViewModel.keyword.get().setSelect(false);
            }
            historyAdapter.notifyDataSetChanged();
        }
    }

    public void go2SearchResultActivity(String keyword)
    {
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        // The result screen receives the keyword under the key "keyword".
        startActivity(SearchResultActivity.class, bundle);
    }

    public void setIvDelete(ImageView ivDelete)
    {
        this.ivDelete = ivDelete;
    }
}
