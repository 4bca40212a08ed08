package unnamed;

import android.widget.ProgressBar;
import io.reactivex.functions.Consumer;

/**
 * 设置二次进度的接受类
 */
final class SecondaryProgressConsumer2 implements Consumer<Integer> {

    final ProgressBar progressBar;

    SecondaryProgressConsumer2(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * A null value throws on unboxing. No range check is made here.
     */
    @Override
    public void accept(Integer integer) {
        progressBar.setSecondaryProgress(integer);
    }

}
