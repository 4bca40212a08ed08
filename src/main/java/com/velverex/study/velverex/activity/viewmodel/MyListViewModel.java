/*
 * Holds the list screen's RecyclerView binding state: an ItemBinding for CenterItemViewModel rows,
 * an adapter, a backing list, and a LiveData holder for int events. Six commands each wrap an
 * action class built with this view model.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.app.Application;
import android.support.annotation.NonNull;

import com.velverex.study.velverex.R;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

import unnamed.ReplyCommand;

public class MyListViewModel extends BaseViewModel {

    /**
     * Each row is bound to binding variable id 3 of item_center_list_live.
     */
    public ItemBinding<CenterItemViewModel> itemBinding = ItemBinding.of(3, R.layout.item_center_list_live);
    public BindingRecyclerViewAdapter<CenterItemViewModel> itemAdapter = new BindingRecyclerViewAdapter<>();
    /**
     * Starts empty; rows appear only once something adds them.
     */
    public List<CenterItemViewModel> items = new ArrayList<>();

    public UiEvents uiEvents = new UiEvents();

    public class UiEvents {
        /**
         * Has no value until one is posted or set.
         */
        public android.arch.lifecycle.MutableLiveData<Integer> intEvent = new android.arch.lifecycle.MutableLiveData<>();
    }

    public ReplyCommand backCommand = new ReplyCommand(new MyListFinishAction(this));
    public ReplyCommand refreshCommand = new ReplyCommand(new MyListTabFiveAction(this));
    public ReplyCommand selectCommand = new ReplyCommand(new MyListTabThreeAction(this));
    public ReplyCommand deleteCommand = new ReplyCommand(new MyListState6Action(this));
    public ReplyCommand downloadCommand = new ReplyCommand(new MyListState1Action(this));
    public ReplyCommand openCommand = new ReplyCommand(new MyListState2Action(this));


    public MyListViewModel(@NonNull Application application) {
        super(application);

    }

}
