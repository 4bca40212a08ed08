/*
 * Stand-in for MVVMHabit (me.goldze.mvvmhabit, not served): BaseApplication keeps the running
 * application so that code without a Context can reach it through getInstance().
 */
package me.goldze.mvvmhabit.base;

import android.app.Application;

import me.goldze.mvvmhabit.utils.Utils;

public class BaseApplication extends Application {

    private static BaseApplication sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        setApplication(this);
    }

    public static synchronized void setApplication(BaseApplication application) {
        sInstance = application;
        Utils.init(application);
    }

    /** The running application; null before its onCreate. */
    public static BaseApplication getInstance() {
        return sInstance;
    }
}
