/*
 * Runnable that gets the CrashHandler singleton, initializes it with the application context, then
 * installs it as the process-wide default uncaught exception handler.
 */
package unnamed;

import android.content.Context;

/**
 * @description: 异常信息捕获
 */
class CrashHandlerInitializer implements Runnable {

    private final Context appContext;
    CrashHandlerInitializer(Context context) {
        appContext = context;
    }

    @Override
    public void run() {
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init(appContext.getApplicationContext());
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
    }
}
