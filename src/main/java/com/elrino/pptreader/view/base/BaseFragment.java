/*
 * Provides a base for data-bound screens: onCreate runs injection, gets the view model from the
 * subclass and loads the saved locale, and onCreateView inflates the layout given by getLayoutId.
 * onViewCreated then binds the view model to the layout and calls initView. Subclasses also get
 * shared helpers: toasts, the app-wide StorageCommon, and a popup menu that sends each button tap
 * to a MenuFileCallBack. hideAdsResume works with the next onResume, which turns app-resume
 * handling back on.
 */
package com.elrino.pptreader.view.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.ads.control.admob.AppOpenManager;
import com.elrino.pptreader.App;
import com.elrino.pptreader.R;
import com.elrino.pptreader.StorageCommon;
import com.elrino.pptreader.databinding.LayoutPopupMoreBinding;
import com.elrino.pptreader.listeners.MenuFileCallBack;
import com.elrino.pptreader.utils.LanguageUtils;
import com.elrino.pptreader.view.activity.MainActivity;

import dagger.android.support.AndroidSupportInjection;

public abstract class BaseFragment<T extends ViewDataBinding, V extends BaseViewModel> extends Fragment {
    /**
     * Set by hideAdsResume and cleared by the next onResume, so each call gives one disable
     * followed by one enable.
     */
    private boolean isHideAdsResume = false;
    protected T mViewDataBinding;
    protected V mViewModel;
    protected MainActivity myActivity;

    public interface Callback {
        void onFragmentAttached();

        void onFragmentDetached(String tag);
    }

    protected abstract int getBindingVariable();

    protected abstract int getLayoutId();

    protected abstract V getViewModel();

    protected abstract void initView();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            // myActivity stays null when the context is not a BaseActivity, and
            // showPopupMoreWindow uses it as the popup's context.
            this.myActivity = (MainActivity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate and before getViewModel, so a subclass's
        // getViewModel can read injected fields.
        performDependencyInjection();
        super.onCreate(savedInstanceState);
        // mViewModel must be set here, because onViewCreated binds it to the layout later.
        this.mViewModel = getViewModel();
        setHasOptionsMenu(false);
        LanguageUtils.loadLocale(getContext());
    }

    public void hideAdsResume() {
        AppOpenManager.getInstance().disableAppResume();
        this.isHideAdsResume = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag limits the enable call to the first resume after hideAdsResume, not every
        // resume.
        if (this.isHideAdsResume) {
            AppOpenManager.getInstance().enableAppResume();
            this.isHideAdsResume = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is not attached here (false) because the fragment manager adds the returned
        // view to the container itself.
        this.mViewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return this.mViewDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // executePendingBindings applies the view model at once, so views already show bound
        // values when initView runs.
        this.mViewDataBinding.setVariable(getBindingVariable(), this.mViewModel);
        this.mViewDataBinding.executePendingBindings();
        initView();
    }

    protected T getViewDataBinding() {
        return this.mViewDataBinding;
    }

    protected String getSimpleName() {
        return getClass().getSimpleName();
    }

    protected String getAppPackageName() {
        return getActivity().getPackageName();
    }

    private void performDependencyInjection() {
        AndroidSupportInjection.inject(this);
    }

    protected void toast(int messageId) {
        if (getContext() != null) {
            // No toast is shown once the fragment is detached.
            Toast.makeText(getContext(), messageId, Toast.LENGTH_SHORT).show();
        }
    }

    protected void toast(String message) {
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    protected StorageCommon getStorageCommon() {
        return App.getInstance().getStorageCommon();
    }

    protected void showPopupMoreWindow(Object data, View view, boolean isBookMark, MenuFileCallBack callBack) {
        LayoutPopupMoreBinding binding = LayoutPopupMoreBinding.inflate(getLayoutInflater());
        // Both specs are 0, which is MeasureSpec.UNSPECIFIED, so the content is measured at its
        // natural size. That measured height sizes the window below.
        binding.getRoot().measure(0, 0);
        PopupWindow window = new PopupWindow(this.myActivity);
        window.setContentView(binding.getRoot());
        window.setBackgroundDrawable(ContextCompat.getDrawable(this.myActivity, R.drawable.bg_transparent));
        window.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setHeight(binding.getRoot().getMeasuredHeight());
        // Without focus but touchable outside, a tap outside closes the popup while the background
        // drawable is set.
        window.setFocusable(false);
        window.setOutsideTouchable(true);
        window.showAsDropDown(view);
        // Bookmarked items show the remove button in place of the add button.
        if (isBookMark) {
            binding.btnBookmarked.setVisibility(View.VISIBLE);
            binding.btnAddBookmark.setVisibility(View.GONE);
        }
        // Each button hands the same data object to its callback method and then closes the popup.
        binding.btnAddBookmark.setOnClickListener(v -> {
            callBack.addBookmark(data);
            window.dismiss();
        });
        binding.btnBookmarked.setOnClickListener(v -> {
            callBack.removeBookmark(data);
            window.dismiss();
        });
        binding.btnRename.setOnClickListener(v -> {
            callBack.renameFile(data);
            window.dismiss();
        });
        binding.btnShare.setOnClickListener(v -> {
            callBack.shareFile(data);
            window.dismiss();
        });
        binding.btnDelete.setOnClickListener(v -> {
            callBack.deleteFile(data);
            window.dismiss();
        });
    }
}
