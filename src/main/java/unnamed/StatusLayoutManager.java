package unnamed;

import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Shows an empty or an error view in place of a content view, or the content again. The status
 * views are made on first use; a tap on them goes to childClickListener (empty or error click).
 * Built through Builder over the content view, usually the refresh layout of a list.
 */
public class StatusLayoutManager {

    static final String EMPTY_TEXT = "暂无数据";
    static final String ERROR_TEXT = "点击重试";

    private final View contentView;
    /** Read at click time by the status views' click forwarders. */
    StateChildClickListener childClickListener;
    private ReplaceLayoutHelper replaceLayoutHelper;
    private View emptyLayout;
    private View errorLayout;

    private StatusLayoutManager(Builder builder) {
        this.contentView = builder.contentView;
        this.childClickListener = builder.childClickListener != null
                ? builder.childClickListener : new NoOpStateChildClickListener();
    }

    private ReplaceLayoutHelper helper() {
        if (replaceLayoutHelper == null) {
            replaceLayoutHelper = new ReplaceLayoutHelper(contentView);
        }
        return replaceLayoutHelper;
    }

    /** Puts the content view back. */
    public void showSuccessLayout() {
        helper().restoreLayout();
    }

    public void showEmptyLayout() {
        helper().showStatusLayout(getEmptyLayout());
    }

    public void showErrorLayout() {
        helper().showStatusLayout(getErrorLayout());
    }

    /** The empty view (made on first call); it is not shown by this call. */
    public View getEmptyLayout() {
        if (emptyLayout == null) {
            emptyLayout = createStatusView(EMPTY_TEXT);
            emptyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    childClickListener.onEmptyChildClick(v);
                }
            });
        }
        return emptyLayout;
    }

    /** The error view (made on first call); it is not shown by this call. */
    public View getErrorLayout() {
        if (errorLayout == null) {
            errorLayout = createStatusView(ERROR_TEXT);
            errorLayout.setOnClickListener(new ErrorClickListener(this));
        }
        return errorLayout;
    }

    private View createStatusView(String text) {
        TextView view = new TextView(contentView.getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    public static final class Builder {
        private final View contentView;
        private StateChildClickListener childClickListener;

        public Builder(@NonNull View contentView) {
            this.contentView = contentView;
        }

        public Builder setOnStatusChildClickListener(StateChildClickListener listener) {
            this.childClickListener = listener;
            return this;
        }

        @NonNull
        public StatusLayoutManager build() {
            return new StatusLayoutManager(this);
        }
    }
}
