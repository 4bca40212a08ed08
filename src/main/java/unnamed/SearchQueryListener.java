package unnamed;

import android.widget.SearchView;

import io.reactivex.functions.Consumer;

/**
 * Sets each consumed text as the SearchView's query, submitting it when submit is true.
 */
final class SearchQueryListener implements Consumer<CharSequence> {
    final SearchView view;
    final boolean submit;

    SearchQueryListener(SearchView view, boolean submit) {
        this.view = view;
        this.submit = submit;
    }

    @Override
    public void accept(CharSequence text) {
        view.setQuery(text, submit);
    }
}
