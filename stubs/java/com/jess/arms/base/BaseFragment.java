// Stand-in for MVPArms: an androidx Fragment that takes its view from initView, binds ButterKnife, registers with EventBus, injects through setupFragmentComponent, then calls initData.
package com.jess.arms.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment<P extends IPresenter> extends Fragment {
    protected P mPresenter;
    protected Context mContext;
    private Unbinder mUnbinder;
    private boolean mEventBus;

    public abstract View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);

    public abstract void setupFragmentComponent(@NonNull AppComponent appComponent);

    /**
     * The empty body drops any data passed in unless the fragment overrides it; in MVPArms this
     * method comes from IFragment and has no body in BaseFragment, so each fragment must supply
     * one.
     */
    public void setData(@Nullable Object data) {
    }

    /** As in MVPArms, the views are unbound once the fragment's own onDestroyView has run. */
    private final FragmentManager.FragmentLifecycleCallbacks mViewDestroyed = new FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentViewDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
            if (f != BaseFragment.this || mUnbinder == null) return;
            mUnbinder.unbind();
            mUnbinder = null;
        }
    };

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        getParentFragmentManager().registerFragmentLifecycleCallbacks(mViewDestroyed, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // As in the activity, a public @Subscribe method decides registration, where MVPArms asks
        // useEventBus().
        mEventBus = BaseActivity.hasSubscriber(this);
        if (mEventBus) EventBus.getDefault().register(this);
        setupFragmentComponent(ArmsUtils.obtainAppComponentFromContext(mContext));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = initView(inflater, container, savedInstanceState);
        if (view != null) mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mEventBus) EventBus.getDefault().unregister(this);
        if (mPresenter != null) mPresenter.onDestroy();
        mPresenter = null;
    }

    @Override
    public void onDetach() {
        getParentFragmentManager().unregisterFragmentLifecycleCallbacks(mViewDestroyed);
        super.onDetach();
        mContext = null;
    }
}
