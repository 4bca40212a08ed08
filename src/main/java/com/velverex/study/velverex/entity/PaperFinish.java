/*
 * Carries one boolean flag, which isPaperFinish reports as false until setPaperFinish(true) is
 * called.
 */
package com.velverex.study.velverex.entity;

public class PaperFinish {
    private boolean paperFinish;

    public boolean isPaperFinish() {
        return paperFinish;
    }

    public void setPaperFinish(boolean paperFinish) {
        this.paperFinish = paperFinish;
    }
}
