/*
 * Wires the account info screen. The builder collects the app-level component and a settings view,
 * and initialize links providers for the repository manager, application, login model, view, error
 * handler and account presenter. inject then places the presenter into AccountInfoActivity.
 * Nothing is constructed until inject asks for the presenter. After that, the login model and the
 * presenter are each created once and kept for the life of this component. The repository manager,
 * application and error handler are read from the app component whenever their providers are
 * asked.
 */
package com.braretia.xuedu.di.component;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.braretia.xuedu.business.user.model.LoginModel;
import com.braretia.xuedu.business.user.model.LoginModelFactory;
import com.braretia.xuedu.business.user.presenter.AccountPresenter;
import com.braretia.xuedu.business.user.presenter.AccountPresenterFactory;
import com.braretia.xuedu.business.user.ui.activity.AccountInfoActivity;
import com.braretia.xuedu.mvp.contract.AppContract;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerAccountInfoComponent implements AccountInfoComponent {
    private Provider<IRepositoryManager> appManagerProvider;

    private Provider<Application> applicationProvider;

    private Provider<LoginModel> loginModelProvider;

    private Provider<AppContract.SettingsView> viewProvider;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    private Provider<AccountPresenter> accountPresenterProvider;

    /**
     * Private, so instances come only through Builder.build(), which has already checked that both
     * arguments are non-null.
     */
    private DaggerAccountInfoComponent(AppComponent appComponentParam, AppContract.SettingsView viewParam) {

        initialize(appComponentParam, viewParam);
    }

    public static AccountInfoComponent.Builder builder() {
        return new Builder();
    }


    /**
     * Order matters: each provider must be assigned before it is passed to a factory, or the
     * factory would capture a null field. DoubleCheck makes the login model and presenter lazy and
     * single per component, while InstanceFactory simply returns the view it was given.
     */
    private void initialize(final AppComponent appComponentParam, final AppContract.SettingsView viewParam) {
        this.appManagerProvider = new AppManagerProvider(appComponentParam);
        this.applicationProvider = new ApplicationProvider(appComponentParam);
        this.loginModelProvider =
                DoubleCheck.provider(LoginModelFactory.create(appManagerProvider, applicationProvider));
        this.viewProvider = InstanceFactory.create(viewParam);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
        this.accountPresenterProvider =
                DoubleCheck.provider(
                        AccountPresenterFactory.create(
                                (Provider) loginModelProvider, viewProvider, rxErrorHandlerProvider));
    }

    /**
     * Sets the presenter on the field declared by the base activity. Because the presenter
     * provider is memoized, a second inject through the same component hands over the same
     * presenter.
     */
    private AccountInfoActivity injectAccountInfoActivity(AccountInfoActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(
                instance, accountPresenterProvider.get());
        return instance;
    }

    @Override
    public void inject(AccountInfoActivity activity) {
        injectAccountInfoActivity(activity);
    }

    private static final class Builder implements AccountInfoComponent.Builder {
        private AppContract.SettingsView viewParam;

        private AppComponent appComponentParam;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming the missing type if a setter was never called. The
         * view is checked first, so when neither was set the message names SettingsView.
         */
        @Override
        public AccountInfoComponent build() {
            Preconditions.checkBuilderRequirement(viewParam, AppContract.SettingsView.class);
            Preconditions.checkBuilderRequirement(appComponentParam, AppComponent.class);
            return new DaggerAccountInfoComponent(appComponentParam, viewParam);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponentParam = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * A null view fails here at once with NullPointerException, not later at build().
         */
        @Override
        public Builder module(AppContract.SettingsView module) {
            this.viewParam = Preconditions.checkNotNull(module);
            return this;
        }
    }

    /**
     * Queries the app component on every get() with no caching of its own. A null repository
     * manager fails with NullPointerException carrying the message below.
     */
    private static class AppManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Not memoized here, but it is read only when the memoized presenter is first built, so in
     * practice the app component is asked once per component.
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
