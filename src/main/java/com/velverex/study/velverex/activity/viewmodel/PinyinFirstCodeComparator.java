/*
 * Orders shop rows by first-code letter. When the shop has no first code, it uses the first
 * character of the row's key instead.
 */
package com.velverex.study.velverex.activity.viewmodel;

import java.util.Comparator;

class PinyinFirstCodeComparator implements Comparator<ShopItemViewModel> {
    final ShopListObserver shopListObserver;
    PinyinFirstCodeComparator(ShopListObserver shopListObserver) {
        this.shopListObserver = shopListObserver;
    }

    @Override
    public int compare(ShopItemViewModel o1, ShopItemViewModel o2) {
        String firstCode1 = o1.shop.get().getFirstCode() == null?
                o1.key.substring(0,1):o1.shop.get().getFirstCode();
        String firstCode2 = o2.shop.get().getFirstCode() == null?
                o2.key.substring(0,1):o2.shop.get().getFirstCode();

        // compareTo is case-sensitive, so "B" sorts before "a".
        return firstCode1.compareTo(firstCode2);
    }
}
