/*
 * Abstract base for update checkers that holds the result callback and a finished flag for
 * subclasses; its abstract methods are package-private, so only classes in this package can
 * implement them.
 */
package com.drabefen.fastmeetingcloud.model.update;

/**
 * 检查更新的基类
 */
public abstract class BaseCheckUpdate {
    protected CheckUpdateManager.CheckUpdateCallBack mCallBack;
    protected boolean isCheckFinished;

    abstract void checkUpdate(CheckUpdateManager.CheckUpdateCallBack callback);

    abstract void cancelCheckUpdate();
}
