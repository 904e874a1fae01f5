package com.torravel.health.base.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.torravel.health.base.BaseApplication;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.other.utils.ThirdSdkUtils;
import com.torravel.health.other.widget.titlebar.TitleBar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment base: inflates getResId(), binds it with ButterKnife, then runs initData() and
 * initThemeColor() with the application's theme colour.
 */
public abstract class BaseFragment extends Fragment {

    protected int themeColor;
    private Unbinder unbinder;

    protected abstract int getResId();

    protected void initData() {
    }

    protected void initThemeColor() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getResId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        themeColor = getApplicationThemeColor();
        initData();
        initThemeColor();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ThirdSdkUtils.INSTANCE.mobclickAgentOnPageStart(getClass().getSimpleName());
        if (!isHidden()) {
            onShow();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ThirdSdkUtils.INSTANCE.mobclickAgentOnPageEnd(getClass().getSimpleName());
        if (!isHidden()) {
            onHidden();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onHidden();
        } else {
            onShow();
        }
    }

    /**
     * Called when the fragment comes into view: on resume while not hidden, and when a tab switch
     * shows it again.
     */
    public void onShow() {
    }

    /**
     * Called when the fragment leaves view: on pause while not hidden, and when a tab switch hides
     * it.
     */
    public void onHidden() {
    }

    public int getApplicationThemeColor() {
        return BaseApplication.getAppContext().getThemeColor();
    }

    public int getThemeColor() {
        return themeColor;
    }

    public Context getCtx() {
        return getActivity();
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    /**
     * The title bar of the hosting BaseActivity.
     */
    public TitleBar getTitleBar() {
        return getActivity() instanceof BaseActivity ? ((BaseActivity) getActivity()).getTitleBar() : null;
    }
}
