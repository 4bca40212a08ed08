/*
 * Supplies two bound lists for the organization screen. One holds shop rows built from
 * ShopBean.ShopsBean, the other case rows of OrganizationItemViewModel, and each has its own item
 * binding and adapter. A2Z and A2ZCase each build 26 letter-labelled rows, one per letter.
 * netRequest fetches the shop list and passes it to ShopListObserver. The lists and the page-index
 * LiveData are public fields that this class declares but never fills.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.app.Application;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.support.annotation.NonNull;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.ShopBean;
import com.velverex.study.velverex.service.ApiService;
import com.velverex.study.velverex.utils.DMD5;
import com.velverex.study.velverex.utils.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.ReplyCommand;

public class OrganizationViewModel extends BaseViewModel {

    public ItemBinding<ShopItemViewModel> itemBinding =
            ItemBinding.of(3, R.layout.item_orgnization);
    /**
     * Final, so the shop list keeps one adapter instance for its lifetime. The case list has a
     * separate adapter of its own.
     */
    public final me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<ShopItemViewModel> adapter = new me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<>();
    public List<ShopItemViewModel> items = new ArrayList<>();

    /**
     * An ObservableArrayList reports each change to bound views by itself. The plain items list
     * above does not, so changes to it need an explicit adapter notify.
     */
    public ObservableList<ShopItemViewModel> observableItems = new ObservableArrayList<>();

    /**
     * Never set in this class, so it holds no value until a caller sets or posts one.
     */
    public android.arch.lifecycle.MutableLiveData<Integer> pageIndexLiveData = new android.arch.lifecycle.MutableLiveData<>();

    public ItemBinding<OrganizationItemViewModel> caseItemBinding =
            ItemBinding.of(3, R.layout.item_case_organization);
    public final me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<OrganizationItemViewModel> caseAdapter = new me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<>();

    public ObservableList<OrganizationItemViewModel> observableCaseItems = new ObservableArrayList<>();

    public ReplyCommand clickCommand=new ReplyCommand(new OrganizationFinishAction(OrganizationViewModel.this));

    // One placeholder shop item per letter A-Z
    final List<ShopItemViewModel> A2Z() {
        // Builds a new list on each call, with 26 entries from A to Z in order. It does not touch
        // items or observableItems.
        List<ShopItemViewModel> items = new ArrayList<>();
        items.add(add("A"));
        items.add(add("B"));
        items.add(add("C"));
        items.add(add("D"));
        items.add(add("E"));
        items.add(add("F"));
        items.add(add("G"));
        items.add(add("H"));
        items.add(add("I"));
        items.add(add("J"));
        items.add(add("K"));
        items.add(add("L"));
        items.add(add("M"));
        items.add(add("N"));
        items.add(add("O"));
        items.add(add("P"));
        items.add(add("Q"));
        items.add(add("R"));
        items.add(add("S"));
        items.add(add("T"));
        items.add(add("U"));
        items.add(add("V"));
        items.add(add("W"));
        items.add(add("X"));
        items.add(add("Y"));
        items.add(add("Z"));

        return items;
    }

    /**
     * Follows the same A to Z sequence as A2Z, but each row is an OrganizationItemViewModel built
     * from the letter alone.
     */
    final List<OrganizationItemViewModel> A2ZCase() {
        List<OrganizationItemViewModel> items = new ArrayList<>();
        items.add(addCase("A"));
        items.add(addCase("B"));
        items.add(addCase("C"));
        items.add(addCase("D"));
        items.add(addCase("E"));
        items.add(addCase("F"));
        items.add(addCase("G"));
        items.add(addCase("H"));
        items.add(addCase("I"));
        items.add(addCase("J"));
        items.add(addCase("K"));
        items.add(addCase("L"));
        items.add(addCase("M"));
        items.add(addCase("N"));
        items.add(addCase("O"));
        items.add(addCase("P"));
        items.add(addCase("Q"));
        items.add(addCase("R"));
        items.add(addCase("S"));
        items.add(addCase("T"));
        items.add(addCase("U"));
        items.add(addCase("V"));
        items.add(addCase("W"));
        items.add(addCase("X"));
        items.add(addCase("Y"));
        items.add(addCase("Z"));

        return items;
    }

    /**
     * Puts the letter in a fresh ShopsBean as its shop name, and passes an empty string and true
     * as the row's other two arguments.
     */
    private ShopItemViewModel add(String value) {
        ShopBean.ShopsBean shopsBean = new ShopBean.ShopsBean();
        shopsBean.setShopName(value);
        return new ShopItemViewModel(OrganizationViewModel.this, shopsBean, "", true);
    }

    /**
     * Case rows take only the parent view model and the letter as their label.
     */
    private OrganizationItemViewModel addCase(String value) {
        return new OrganizationItemViewModel(OrganizationViewModel.this, value);
    }

    public OrganizationViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Signed with the double MD5 of the key seed alone. No user id is read here, so this request
     * does not depend on a logged-in user.
     */
    public void netRequest(){
        RetrofitClient.getInstance().create(ApiService.class)
                .getShopList(DMD5.doubleMD5(AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ShopListObserver(OrganizationViewModel.this));
    }
}
