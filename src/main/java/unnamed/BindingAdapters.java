package unnamed;

import android.databinding.BindingAdapter;
import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

public final class BindingAdapters {

    /**
     * Clicks on the view run command.execute(); a null command makes clicks do nothing. With
     * isThrottleFirst, only the first click of each second gets through.
     */
    @BindingAdapter(value = {"onClickCommand", "isThrottleFirst"}, requireAll = false)
    public static void onClickCommand(View view, ReplyCommand clickCommand, boolean isThrottleFirst) {
        if (isThrottleFirst) {
            RxView.clicks(view).throttleFirst(1, TimeUnit.SECONDS).subscribe(new ActionConsumer(clickCommand));
        } else {
            RxView.clicks(view).subscribe(new ActionConsumer(clickCommand));
        }
    }
}
