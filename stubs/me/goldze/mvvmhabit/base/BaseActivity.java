/*
 * Stand-in for MVVMHabit (me.goldze.mvvmhabit, not served): BaseActivity binds the layout that
 * initContentView names, creates the view model (initViewModel() or, when that gives null, the
 * class named by the second type argument through ViewModelProviders), sets it as binding variable
 * initVariableId(), lets it follow this activity's lifecycle, carries out its UI requests and then
 * runs initData and initViewObservable. Built on served rxlifecycle2-components, android.arch
 * lifecycle 1.1.1 and data binding 1.3.1.
 */
package me.goldze.mvvmhabit.base;

import android.app.ProgressDialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.Nullable;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.Map;

public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends RxAppCompatActivity {

    public V binding;
    public VM viewModel;
    private int viewModelId;
    private ProgressDialog dialog;
    private BroadcastReceiver netReceiver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
        initViewDataBinding(savedInstanceState);
        registorUIChangeLiveDataCallBack();
        initData();
        // Unlike MVVMHabit's BaseActivity, the view model is not registered with the RxBus here.
        initViewObservable();
        registerNetReceiver();
    }

    @Override
    protected void onDestroy() {
        // The view model is not unregistered from the Messenger and its RxBus subscriptions are
        // not removed, both of which MVVMHabit's BaseActivity does on destroy.
        super.onDestroy();
        if (netReceiver != null) {
            unregisterReceiver(netReceiver);
            netReceiver = null;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (binding != null) {
            binding.unbind();
        }
    }

    @SuppressWarnings("unchecked")
    private void initViewDataBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        viewModelId = initVariableId();
        viewModel = initViewModel();
        if (viewModel == null) {
            viewModel = (VM) ViewModelProviders.of(this).get(ViewModelTypes.find(getClass()));
        }
        if (binding != null) {
            binding.setVariable(viewModelId, viewModel);
        }
        getLifecycle().addObserver(viewModel);
        viewModel.injectLifecycleProvider(this);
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
                dissMissProgress();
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
                finish();
            }
        });
        uc.getOnBackPressedEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {
                onBackPressed();
            }
        });
    }

    /** Shows a progress dialog with the given text (a plain loading text when null); any thread. */
    public void showDialog(final String title) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showDialog(title);
                }
            });
            return;
        }
        if (isFinishing()) {
            return;
        }
        if (dialog == null) {
            dialog = new ProgressDialog(this);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.setMessage(title != null ? title : "加载中...");
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /** Hides the progress dialog if it is showing; any thread. */
    public void dissMissProgress() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dissMissProgress();
                }
            });
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /** Called when connectivity changes: -1 without a network, else the ConnectivityManager type. */
    public void onNetChange(int netState) {
    }

    private void registerNetReceiver() {
        netReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The sticky broadcast sent at registration is the current state, not a change.
                if (isInitialStickyBroadcast()) {
                    return;
                }
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
                onNetChange(info != null && info.isConnected() ? info.getType() : -1);
            }
        };
        registerReceiver(netReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void initParam() {
    }

    public abstract int initContentView(Bundle savedInstanceState);

    public abstract int initVariableId();

    public VM initViewModel() {
        return null;
    }

    public void initData() {
    }

    public void initViewObservable() {
    }
}
