/*
 * Wires the login screen. The builder gathers the app-level component and a login view, and
 * initialize links the repository manager and application into a login model that, with the view
 * and error handler, backs a LoginPresenter. inject gives that presenter to LoginActivity. Model
 * and presenter are lazy and created at most once per component. The repository manager,
 * application and error handler come fresh from the app component whenever their providers are
 * asked.
 */
package com.braretia.xuedu.di.component;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.braretia.xuedu.business.user.model.LoginModel;
import com.braretia.xuedu.business.user.model.LoginModelFactory;
import com.braretia.xuedu.business.user.presenter.LoginPresenter;
import com.braretia.xuedu.business.user.presenter.LoginPresenterFactory;
import com.braretia.xuedu.business.user.ui.activity.LoginActivity;
import com.braretia.xuedu.mvp.contract.AppContract;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerLoginComponent implements LoginComponent {
    private Provider<IRepositoryManager> appManagerProvider;

    private Provider<Application> applicationProvider;

    private Provider<LoginModel> loginModelProvider;

    private Provider<AppContract.LoginView> viewProvider;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    private Provider<LoginPresenter> loginPresenterProvider;

    /**
     * Callers go through builder(), so both arguments here have already been null-checked.
     */
    private DaggerLoginComponent(AppComponent appComponentParam, AppContract.LoginView loginViewParam) {

        initialize(appComponentParam, loginViewParam);
    }

    public static LoginComponent.LoginComponentBuilder builder() {
        return new Builder();
    }


    /**
     * Each provider is assigned before a later factory captures it, so the login model sees live
     * repository-manager and application providers. The presenter also sees live model, view and
     * error-handler providers; moving a line earlier would pass null.
     */
    private void initialize(final AppComponent appComponentParam, final AppContract.LoginView loginViewParam) {
        this.appManagerProvider = new AppManagerProvider(appComponentParam);
        this.applicationProvider = new ApplicationProvider(appComponentParam);
        this.loginModelProvider =
                DoubleCheck.provider(LoginModelFactory.create(appManagerProvider, applicationProvider));
        this.viewProvider = InstanceFactory.create(loginViewParam);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
        this.loginPresenterProvider =
                DoubleCheck.provider(
                        LoginPresenterFactory.create(
                                (Provider) loginModelProvider, viewProvider, rxErrorHandlerProvider));
    }

    /**
     * Gives LoginActivity the presenter through the base activity's field. A second inject on this
     * component reuses the same presenter.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(
                instance, loginPresenterProvider.get());
        return instance;
    }

    @Override
    public void inject(LoginActivity loginActivity) {
        injectLoginActivity(loginActivity);
    }

    private static final class Builder implements LoginComponent.LoginComponentBuilder {
        private AppContract.LoginView loginView;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException when the login view or app component was never supplied,
         * checking the view first.
         */
        @Override
        public LoginComponent build() {
            Preconditions.checkBuilderRequirement(loginView, AppContract.LoginView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerLoginComponent(appComponent, loginView);
        }

        /**
         * The parameter shadows the field, so this. is required; without it the value would be
         * written back into the parameter and build() would find the field still null.
         */
        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder loginView(AppContract.LoginView module) {
            this.loginView = Preconditions.checkNotNull(module);
            return this;
        }
    }

    /**
     * Calls the app component on every get(). A null repository manager surfaces as
     * NullPointerException with the message shown.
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

    /**
     * Read only while the memoized login model is being created, so it is effectively asked once
     * per component.
     */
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
}
