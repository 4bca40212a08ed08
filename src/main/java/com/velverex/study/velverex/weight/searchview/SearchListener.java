/*
 * Callback that SearchKeyListener gives the search field text when Enter is pressed.
 */
package com.velverex.study.velverex.weight.searchview;

public interface SearchListener {
    public void SearchAciton(String string);
}
