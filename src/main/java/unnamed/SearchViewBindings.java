package unnamed;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.widget.SearchView;
import io.reactivex.functions.Consumer;
import com.jakewharton.rxbinding2.widget.SearchViewQueryTextEvent;
import com.jakewharton.rxbinding2.InitialValueObservable;

/**
 * Static methods for binding {@link SearchView} data and actions.
 */
public final class SearchViewBindings {
    private SearchViewBindings() {
        // Throwing here means even reflective construction fails.
        throw new AssertionError("No instances.");
    }

    /**
     * Create an observable of query text change events on {@code view}.
     */
    @CheckResult
    @NonNull
    public static InitialValueObservable<SearchViewQueryTextEvent> queryTextChangeEvents(
            @NonNull SearchView view) {
        // Fails as soon as the observable is created, not when someone subscribes, with the
        // message "view == null".
        com.jakewharton.rxbinding2.internal.Preconditions.checkNotNull(view, "view == null");
        // Being an InitialValueObservable, it emits the view's current state to each new
        // subscriber before any change.
        return new QueryTextChangeEventObservable(view);
    }

    /**
     * Create an observable of query text changes for {@code view}.
     *
     * @param view The view instance.
     * @return An observable of query text changes.
     */
    @CheckResult
    @NonNull
    public static InitialValueObservable<CharSequence> queryTextChanges(@NonNull SearchView view) {
        com.jakewharton.rxbinding2.internal.Preconditions.checkNotNull(view, "view == null");
        return new QueryTextObservable(view);
    }

    /**
     * Sets the current query of {@code view} to the consumed value.
     *
     * @param view The view instance.
     * @param submit {@code true} to also submit the query.
     * @return An action which sets the query text of {@code view}.
     */
    @CheckResult
    @NonNull
    public static Consumer<? super CharSequence> query(@NonNull SearchView view, final boolean submit) {
        com.jakewharton.rxbinding2.internal.Preconditions.checkNotNull(view, "view == null");
        // submit is fixed when the consumer is created and applies to every value it receives.
        return new SearchQueryListener(view, submit);
    }
}
