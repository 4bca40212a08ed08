/*
 * RxJava consumer that writes each emitted integer into a ProgressBar's secondary progress.
 */
package unnamed;

import android.widget.ProgressBar;
import io.reactivex.functions.Consumer;

/**
 * 设置二次进度的接受类
 */
final class SetSecondaryProgressConsumer implements Consumer<Integer> {

    final ProgressBar progressBar;

    SetSecondaryProgressConsumer(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void accept(Integer integer) {
        // Unboxing a null Integer would throw NullPointerException here.
        progressBar.setSecondaryProgress(integer);
    }

}
