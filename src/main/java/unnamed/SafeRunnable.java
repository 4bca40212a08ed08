package unnamed;

public class SafeRunnable implements Runnable {
    public SafeRunnable(Runnable runnable, long startTime){
        this.runnable = runnable;
        this.startTime = startTime;
    }
    public long startTime = 0;
    private  Runnable runnable;

    // Runs the wrapped task at most once; failures are printed instead of rethrown.
    @Override
    public void run() {
        try {
            if(runnable != null){
                runnable.run();
                // Reached only if the task returns normally; a task that throws stays set and runs
                // again on the next call.
                runnable = null;
            }
        } catch (Throwable  e) {
            if(!(e instanceof NoClassDefFoundError)){
                e.printStackTrace();
            }
        }
    }
}
