/*
 * Callback that BackClickListener invokes when the back view is clicked.
 */
package com.velverex.study.velverex.weight.searchview;

public interface BackListener {
    public void BackAciton();
}
