package unnamed;

import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;

import com.velverex.study.velverex.activity.viewmodel.SuggestionViewModel;

/**
 * Two-way binding listener. Every edit of editText is copied into viewModel.content.
 */
class SuggestionContentListener implements InverseBindingListener {
    final SuggestionBinding binding;

    SuggestionContentListener(SuggestionBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String text = TextViewBindingAdapter.getTextString(binding.editText);
        SuggestionViewModel viewModel = binding.mViewModel;
        // With no viewModel or no content field, the edit is dropped.
        ObservableField<String> content = (viewModel != null) ? viewModel.content : null;
        if (content != null) {
            content.set(text);
        }
    }
}
