/*
 * Stand-in for MVVMHabit's crash configuration (me.goldze.mvvmhabit.crash, not served; the library's
 * crash screen is not rebuilt). Builder.create()...apply() installs a default uncaught-exception
 * handler that honours the settings: when enabled it logs the crash (with the stack trace when
 * showErrorDetails, with the recent activity trail when trackActivities), closes the tracked
 * activities, and, when showRestartButton is set and the last crash is at least
 * minTimeBetweenCrashesMs ago, relaunches the app's launcher activity; then the previous handler
 * ends the process as usual.
 */
package me.goldze.mvvmhabit.crash;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;

public class CaocConfig {

    public static final int BACKGROUND_MODE_SILENT = 0;
    public static final int BACKGROUND_MODE_SHOW_CUSTOM = 1;
    public static final int BACKGROUND_MODE_CRASH = 2;

    private static final String TAG = "CaocConfig";
    private static final String PREFS = "mvvmhabit_crash";
    private static final String KEY_LAST_CRASH = "last_crash_timestamp";
    private static final int MAX_TRAIL = 50;

    private int backgroundMode = BACKGROUND_MODE_SHOW_CUSTOM;
    private boolean enabled = true;
    private boolean showErrorDetails = true;
    private boolean showRestartButton = true;
    private boolean trackActivities = false;
    private int minTimeBetweenCrashesMs = 3000;
    /**
     * Only the getter reads errorDrawable in this stub, so the crash handler never uses it. In the
     * library, it is the image on the default error screen.
     */
    private Integer errorDrawable = null;

    private static CaocConfig current;
    private static Thread.UncaughtExceptionHandler previousHandler;
    private static boolean installed;
    private static final Deque<String> activityTrail = new ArrayDeque<>();
    private static final List<WeakReference<Activity>> liveActivities = new ArrayList<>();
    private static WeakReference<Activity> foreground = new WeakReference<>(null);

    public static CaocConfig getConfig() {
        return current;
    }

    public int getBackgroundMode() {
        return backgroundMode;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isShowErrorDetails() {
        return showErrorDetails;
    }

    public boolean isShowRestartButton() {
        return showRestartButton;
    }

    public boolean isTrackActivities() {
        return trackActivities;
    }

    public int getMinTimeBetweenCrashesMs() {
        return minTimeBetweenCrashesMs;
    }

    public Integer getErrorDrawable() {
        return errorDrawable;
    }

    public static class Builder {
        private CaocConfig config;

        public static Builder create() {
            Builder builder = new Builder();
            builder.config = new CaocConfig();
            return builder;
        }

        /** BACKGROUND_MODE_SILENT (0), BACKGROUND_MODE_SHOW_CUSTOM (1) or BACKGROUND_MODE_CRASH (2). */
        public Builder backgroundMode(int backgroundMode) {
            config.backgroundMode = backgroundMode;
            return this;
        }

        public Builder enabled(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        public Builder showErrorDetails(boolean showErrorDetails) {
            config.showErrorDetails = showErrorDetails;
            return this;
        }

        public Builder showRestartButton(boolean showRestartButton) {
            config.showRestartButton = showRestartButton;
            return this;
        }

        public Builder trackActivities(boolean trackActivities) {
            config.trackActivities = trackActivities;
            return this;
        }

        public Builder minTimeBetweenCrashesMs(int minTimeBetweenCrashesMs) {
            config.minTimeBetweenCrashesMs = minTimeBetweenCrashesMs;
            return this;
        }

        public Builder errorDrawable(@DrawableRes Integer errorDrawable) {
            config.errorDrawable = errorDrawable;
            return this;
        }

        public CaocConfig get() {
            return config;
        }

        /** Makes this configuration the current one and installs the handler once. */
        public void apply() {
            current = config;
            install(BaseApplication.getInstance());
        }
    }

    private static synchronized void install(final Application app) {
        if (installed || app == null) {
            return;
        }
        installed = true;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                synchronized (liveActivities) {
                    liveActivities.add(new WeakReference<>(activity));
                }
                trail(activity, "created");
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                foreground = new WeakReference<>(activity);
                trail(activity, "resumed");
            }

            @Override
            public void onActivityPaused(Activity activity) {
                trail(activity, "paused");
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (liveActivities) {
                    for (int i = liveActivities.size() - 1; i >= 0; i--) {
                        Activity a = liveActivities.get(i).get();
                        if (a == null || a == activity) {
                            liveActivities.remove(i);
                        }
                    }
                }
                trail(activity, "destroyed");
            }
        });
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                handleCrash(app, thread, throwable);
            }
        });
    }

    private static void trail(Activity activity, String what) {
        CaocConfig config = current;
        if (config == null || !config.trackActivities) {
            return;
        }
        synchronized (activityTrail) {
            if (activityTrail.size() >= MAX_TRAIL) {
                activityTrail.removeFirst();
            }
            activityTrail.addLast(activity.getClass().getSimpleName() + " " + what);
        }
    }

    private static void handleCrash(Context app, Thread thread, Throwable throwable) {
        CaocConfig config = current;
        if (config != null && config.enabled) {
            try {
                if (config.showErrorDetails) {
                    Log.e(TAG, "Uncaught exception in thread " + thread.getName(), throwable);
                } else {
                    Log.e(TAG, "The app has crashed.");
                }
                if (config.trackActivities) {
                    synchronized (activityTrail) {
                        Log.e(TAG, "Activity trail: " + activityTrail);
                    }
                }
                SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
                long now = System.currentTimeMillis();
                long last = prefs.getLong(KEY_LAST_CRASH, -1);
                prefs.edit().putLong(KEY_LAST_CRASH, now).commit();
                boolean repeated = last > 0 && now - last < config.minTimeBetweenCrashesMs;
                boolean inBackground = foreground.get() == null || foreground.get().isFinishing();
                // Only BACKGROUND_MODE_SILENT stops the relaunch in this stub, so
                // BACKGROUND_MODE_CRASH acts like BACKGROUND_MODE_SHOW_CUSTOM. For example, with
                // mode 2 and no foreground activity, mayShow is true and the launcher activity can
                // start again. In the library, BACKGROUND_MODE_CRASH with the app in the
                // background hands the crash straight to the previous handler and shows nothing.
                boolean mayShow = !inBackground || config.backgroundMode != BACKGROUND_MODE_SILENT;
                closeActivities();
                if (config.showRestartButton && !repeated && mayShow) {
                    restart(app);
                }
            } catch (Throwable t) {
                Log.e(TAG, "Crash handling failed", t);
            }
        }
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }

    private static void closeActivities() {
        synchronized (liveActivities) {
            for (WeakReference<Activity> ref : liveActivities) {
                Activity a = ref.get();
                if (a != null) {
                    a.finish();
                }
            }
            liveActivities.clear();
        }
    }

    private static void restart(Context app) {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            app.startActivity(intent);
        }
    }
}
