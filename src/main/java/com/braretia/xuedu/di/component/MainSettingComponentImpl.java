/*
 * Implements MainSettingComponent by wiring a provider chain once in initialize: per-call lookups
 * into AppComponent feed a memoized LoginModel, which together with the bound UpdateView and the
 * error handler feeds a memoized SettingPresenter. Instances come only from the builder returned
 * by newBuilder, whose build checks that the view and AppComponent were both set. Either inject
 * call then writes the same SettingPresenter, created on the first call, into the activity's
 * mPresenter field, so a MainActivity and a SettingActivity injected by one component instance
 * share one presenter.
 */
package com.braretia.xuedu.di.component;

import android.app.Application;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.integration.IRepositoryManager;
import com.braretia.xuedu.business.index.ui.activity.MainActivity;
import com.braretia.xuedu.business.user.model.LoginModel;
import com.braretia.xuedu.business.user.model.LoginModelFactory;
import com.braretia.xuedu.business.user.presenter.SettingPresenter;
import com.braretia.xuedu.business.user.presenter.SettingPresenterFactory;
import com.braretia.xuedu.business.user.ui.activity.SettingActivity;
import com.braretia.xuedu.mvp.contract.AppContract;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainSettingComponentImpl implements MainSettingComponent {
    /**
     * Memoized by DoubleCheck, so each component instance builds at most one LoginModel.
     */
    private Provider<LoginModel> loginModelProvider;

    private Provider<AppContract.UpdateView> settingViewProvider;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    /**
     * Also memoized; this is the single presenter handed to every activity injected by this
     * instance.
     */
    private Provider<SettingPresenter> settingPresenterProvider;

    private Provider<IRepositoryManager> appManagerProvider;

    private Provider<Application> applicationProvider;

    /**
     * Private: the only caller is the builder's build, after both arguments are checked non-null.
     */
    private MainSettingComponentImpl(AppComponent appComponentParam, AppContract.UpdateView settingViewParam) {

        initialize(appComponentParam, settingViewParam);
    }

    public static MainSettingComponent.MainSettingComponentBuilder newBuilder() {
        return new MainSettingComponentBuilder();
    }

    /**
     * Assignment order matters: each provider must be set before the factory that takes it is
     * created, or that factory would hold null, so the AppComponent lookups come first and the
     * presenter last. The raw Provider cast drops the LoginModel type argument for the factory
     * call, and the suppression covers the resulting unchecked warning.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponentParam, final AppContract.UpdateView settingViewParam) {
        this.appManagerProvider = new MainSettingAppManagerProvider(appComponentParam);
        this.applicationProvider = new MainSettingApplicationProvider(appComponentParam);
        this.loginModelProvider = DoubleCheck.provider(LoginModelFactory.create(appManagerProvider, applicationProvider));
        this.settingViewProvider = InstanceFactory.create(settingViewParam);
        this.rxErrorHandlerProvider = new MainSettingRxErrorHandlerProvider(appComponentParam);
        this.settingPresenterProvider = DoubleCheck.provider(SettingPresenterFactory.create((Provider) loginModelProvider, settingViewProvider, rxErrorHandlerProvider));
    }

    @Override
    public void inject(MainActivity activity) {
        injectMainActivity(activity);
    }

    @Override
    public void inject(SettingActivity activity) {
        injectSettingActivity(activity);
    }

    /**
     * Returns the instance only for chaining; inject ignores it. A second inject into the same
     * activity writes the same presenter again.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, settingPresenterProvider.get());
        return instance;
    }

    private SettingActivity injectSettingActivity(SettingActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, settingPresenterProvider.get());
        return instance;
    }

    /**
     * Setters may be called in any order and a repeated call replaces the earlier value; passing
     * null throws NullPointerException at once.
     */
    private static final class MainSettingComponentBuilder implements MainSettingComponent.MainSettingComponentBuilder {
        private AppContract.UpdateView settingView;

        private AppComponent appComponent;

        @Override
        public MainSettingComponent build() {
            // Checks the view first, so if neither was set the IllegalStateException names
            // UpdateView.
            Preconditions.checkBuilderRequirement(settingView, AppContract.UpdateView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new MainSettingComponentImpl(appComponent, settingView);
        }

        @Override
        public MainSettingComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public MainSettingComponentBuilder settingView(AppContract.UpdateView view) {
            this.settingView = Preconditions.checkNotNull(view);
            return this;
        }
    }

    /**
     * Nothing is cached here. Each get calls appComponent.repositoryManager() again and throws
     * NullPointerException with the given message if it returns null.
     */
    private static class MainSettingAppManagerProvider implements Provider<IRepositoryManager> {
        /**
         * Stored without its own null check; the builder's checkNotNull already rejected a null
         * AppComponent.
         */
        private final AppComponent appComponent;

        MainSettingAppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same per-call lookup, through appComponent.application().
     */
    private static class MainSettingApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        MainSettingApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same per-call lookup, through appComponent.rxErrorHandler().
     */
    private static class MainSettingRxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        MainSettingRxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
