/*
 * Stand-in for MVVMHabit (me.goldze.mvvmhabit, not served): BaseFragment inflates the layout that
 * initContentView names through data binding, creates the view model (initViewModel() or the class
 * named by the second type argument through ViewModelProviders), sets it as binding variable
 * initVariableId(), lets it follow this fragment's lifecycle, carries out its UI requests, runs
 * initData and initViewObservable, and calls lazyLoad once the view exists and the fragment is
 * visible to the user. Built on served rxlifecycle2-components, android.arch lifecycle 1.1.1 and
 * data binding 1.3.1.
 */
package me.goldze.mvvmhabit.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.Map;

public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends RxFragment {

    public V binding;
    public VM viewModel;
    public Activity mActivity;
    private int viewModelId;
    private ProgressDialog dialog;
    private boolean viewCreated;
    private boolean lazyLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewDataBinding();
        initData();
        initViewObservable();
        viewCreated = true;
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        lazyLoaded = false;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (binding != null) {
            binding.unbind();
        }
    }

    private void tryLazyLoad() {
        if (viewCreated && !lazyLoaded && getUserVisibleHint()) {
            lazyLoaded = true;
            lazyLoad();
        }
    }

    @SuppressWarnings("unchecked")
    private void initViewDataBinding() {
        viewModelId = initVariableId();
        if (viewModel == null) {
            // First view of this fragment: the view model lives as long as the fragment.
            viewModel = initViewModel();
            if (viewModel == null) {
                viewModel = (VM) ViewModelProviders.of(this).get(ViewModelTypes.find(getClass()));
            }
            getLifecycle().addObserver(viewModel);
            viewModel.injectLifecycleProvider(this);
            registorUIChangeLiveDataCallBack();
        }
        if (binding != null) {
            binding.setVariable(viewModelId, viewModel);
        }
    }

    /** Sets the view model again as binding variable, so that the layout shows its current state. */
    public void refreshLayout() {
        if (viewModel != null && binding != null) {
            binding.setVariable(viewModelId, viewModel);
        }
    }

    protected void registorUIChangeLiveDataCallBack() {
        BaseViewModel.UIChangeLiveData uc = viewModel.getUC();
        uc.getShowProgressEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {
                showDialog(null);
            }
        });
        uc.getDismissDialogEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {
                dismissDialog();
            }
        });
        uc.getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(@Nullable Map<String, Object> params) {
                if (params == null) {
                    return;
                }
                startActivity((Class<?>) params.get(BaseViewModel.ParameterField.CLASS),
                        (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE));
            }
        });
        uc.getFinishEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        uc.getOnBackPressedEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });
    }

    /**
     * The progress dialog is the host activity's when that is a BaseActivity, so that whoever hides
     * the activity's dialog (dissMissProgress) also hides the one shown for this fragment.
     */
    private void showDialog(String title) {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showDialog(title);
            return;
        }
        if (dialog == null) {
            dialog = new ProgressDialog(activity);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.setMessage(title != null ? title : "加载中...");
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private void dismissDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dissMissProgress();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(getContext(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract int initVariableId();

    public VM initViewModel() {
        return null;
    }

    public void initData() {
    }

    public void initViewObservable() {
    }

    /** Runs once each time the view has been created and the fragment is visible. */
    protected void lazyLoad() {
    }
}
