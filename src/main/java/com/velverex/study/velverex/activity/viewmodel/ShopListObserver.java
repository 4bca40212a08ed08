/*
 * Builds the organization screen's shop list from a server reply. Each shop becomes a row with a
 * comma-joined pinyin key, and the rows are sorted by first letter. They are then spliced into a
 * header list from A2Z() right after their matching letter header. The merged list replaces items
 * and is appended to the observable list, and A2ZCase() rows are appended to the case list.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.ShopBean;
import com.velverex.study.velverex.utils.DefaultObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.PinyinHelper;

/**
 * Turns the shop response into a list grouped under letter headers. A response code other than
 * CODE_SUCCESS leaves the view model untouched.
 */
class ShopListObserver extends DefaultObserver<BasicResponse<ShopBean>> {
    final OrganizationViewModel organizationViewModel;
    ShopListObserver(OrganizationViewModel organizationViewModel) {
        this.organizationViewModel = organizationViewModel;
    }

    @Override
    public void onSuccess(BasicResponse<ShopBean> response) {
        if (response.getCode().equals(AppConfig.CODE_SUCCESS)) {
            List<ShopItemViewModel> filterShopList = new ArrayList<>();
            for (ShopBean.ShopsBean shopsBean : response.getObj().getShops()) {
                //每条数据的ViewModel初始化，并传值
                filterShopList.add(new ShopItemViewModel(organizationViewModel, shopsBean, PinyinHelper.toPinyin(shopsBean.getShopName(), ","), false));
            }
            //首字母优先
            Collections.sort(filterShopList, new PinyinFirstCodeComparator(this));
            // filterShopAlphabet is only read for the letter order, while filterShopAll receives
            // the insertions.
            List<ShopItemViewModel> filterShopAlphabet = organizationViewModel.A2Z();
            //按照首字母分类
            List<ShopItemViewModel> filterShopAll = organizationViewModel.A2Z();
            //插入位置，跳过第一个字母索引
            int index = 1;
            // Every row is scanned once per letter. A row whose letter matches no header's shop
            // name is never inserted and drops out of the result.
            for (int i = 0; i < filterShopAlphabet.size(); i++) {
                //将同首字母的数据整合到该字母下
                for (int j = 0; j < filterShopList.size(); j++) {
                    String firstCode = filterShopList.get(j).shop.get().getFirstCode() == null?
                            filterShopList.get(j).key.substring(0,1):filterShopList.get(j).shop.get().getFirstCode();

                    if (firstCode.equals(filterShopAlphabet.get(i).shop.get().getShopName())) {
                        // Example: with headers [A, B] and rows a1, b1, a1 goes in at 1, giving
                        // [A, a1, B]. index then skips past B to 3, where b1 lands, giving [A, a1,
                        // B, b1].
                        filterShopAll.add(index, filterShopList.get(j));
                        index++;
                    }
                }
                //跳过下一个字母索引
                index++;
            }
            organizationViewModel.items = filterShopAll;
            // addAll appends, so a second successful reply adds rows after the existing ones,
            // while items is replaced outright.
            organizationViewModel.observableItems.addAll(filterShopAll);
            organizationViewModel.observableCaseItems.addAll(organizationViewModel.A2ZCase());
        }
    }
}
