package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Shows a progress dialog over the activity while a stream runs.
 */
public final class ProgressUtils {
    private ProgressUtils() {
    }

    /**
     * The dialog is shown when the stream is subscribed (on the subscribing thread, the main
     * thread for the app's callers) and dismissed when it completes, fails or is disposed.
     */
    public static <T> ObservableTransformer<T, T> applyProgressBar(final Activity activity) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                final ProgressDialog[] dialog = new ProgressDialog[1];
                return upstream
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) {
                                dialog[0] = new ProgressDialog(activity);
                                dialog[0].setCancelable(false);
                                dialog[0].show();
                            }
                        })
                        .doFinally(new Action() {
                            @Override
                            public void run() {
                                if (dialog[0] != null && dialog[0].isShowing()) {
                                    dialog[0].dismiss();
                                }
                            }
                        });
            }
        };
    }
}
