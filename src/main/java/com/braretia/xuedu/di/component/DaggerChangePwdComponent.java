/*
 * Wires the change-password screen. The builder takes the app-level component and a base load
 * view, and initialize chains the repository manager and application into a login model. That
 * login model, the view and the error handler then feed a ChangePwdPresenter. inject puts that
 * presenter into ChangePwdActivity, and creating it happens only on that first request. The login
 * model and presenter are then reused for the rest of this component's life. The three app-level
 * values are fetched from the app component each time their providers are asked.
 */
package com.braretia.xuedu.di.component;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.braretia.xuedu.business.user.model.LoginModel;
import com.braretia.xuedu.business.user.model.LoginModelFactory;
import com.braretia.xuedu.business.user.presenter.ChangePwdPresenter;
import com.braretia.xuedu.business.user.presenter.ChangePwdPresenterFactory;
import com.braretia.xuedu.business.user.ui.activity.ChangePwdActivity;
import com.braretia.xuedu.mvp.contract.AppContract;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerChangePwdComponent implements ChangePwdComponent {
    private Provider<IRepositoryManager> appManagerProvider;

    private Provider<Application> applicationProvider;

    private Provider<LoginModel> loginModelProvider;

    private Provider<AppContract.BaseLoadView> viewProvider;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    private Provider<ChangePwdPresenter> changePwdPresenterProvider;

    /**
     * Only Builder.build() calls this, after verifying that neither argument is null.
     */
    private DaggerChangePwdComponent(AppComponent appComponentParam, AppContract.BaseLoadView viewParam) {

        initialize(appComponentParam, viewParam);
    }

    public static ChangePwdComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Assignments run in dependency order: the repository manager and application providers exist
     * before the login model factory captures them, and the model, view and error handler exist
     * before the presenter factory does. Reordering would hand a factory a null field.
     */
    private void initialize(final AppComponent appComponentParam, final AppContract.BaseLoadView viewParam) {
        this.appManagerProvider = new AppManagerProvider(appComponentParam);
        this.applicationProvider = new ApplicationProvider(appComponentParam);
        this.loginModelProvider =
                DoubleCheck.provider(LoginModelFactory.create(appManagerProvider, applicationProvider));
        this.viewProvider = InstanceFactory.create(viewParam);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
        this.changePwdPresenterProvider =
                DoubleCheck.provider(
                        ChangePwdPresenterFactory.create(
                                (Provider) loginModelProvider, viewProvider, rxErrorHandlerProvider));
    }

    /**
     * Sets the base activity's presenter field. Since the provider is memoized, every activity
     * injected through this component instance receives the same presenter.
     */
    private ChangePwdActivity injectChangePwdActivity(ChangePwdActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(
                instance, changePwdPresenterProvider.get());
        return instance;
    }

    @Override
    public void inject(ChangePwdActivity activity) {
        injectChangePwdActivity(activity);
    }

    private static final class Builder implements ChangePwdComponent.Builder {
        private AppContract.BaseLoadView viewParam;

        private AppComponent appComponentParam;

        private Builder() {
        }

        /**
         * Throws IllegalStateException if baseLoadView or appComponent was not called, and the
         * view is reported first when both are missing.
         */
        @Override
        public ChangePwdComponent build() {
            Preconditions.checkBuilderRequirement(viewParam, AppContract.BaseLoadView.class);
            Preconditions.checkBuilderRequirement(appComponentParam, AppComponent.class);
            return new DaggerChangePwdComponent(appComponentParam, viewParam);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponentParam = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder baseLoadView(AppContract.BaseLoadView module) {
            this.viewParam = Preconditions.checkNotNull(module);
            return this;
        }
    }

    /**
     * Not cached: each get() asks the app component again, and a null answer throws
     * NullPointerException with the text below.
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

    /**
     * Consulted only when the login model is first created, since that provider is wrapped in
     * DoubleCheck.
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
