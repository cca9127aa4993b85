/*
 * Implements ResetPwdComponent: initialize links AppComponent lookups to a memoized LoginModel,
 * and that model, the bound ResetPwdView and the RxErrorHandler to a memoized ResetPwdPresenter.
 * Callers obtain a builder from newBuilder, set both the view and AppComponent in either order,
 * and call build; the private constructor then runs initialize once. Each inject writes that
 * component's single presenter, created on first request, into the activity's mPresenter field.
 */
package com.braretia.xuedu.di.component;

import android.app.Application;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.integration.IRepositoryManager;
import com.braretia.xuedu.business.user.model.LoginModel;
import com.braretia.xuedu.business.user.model.LoginModelFactory;
import com.braretia.xuedu.business.user.presenter.ResetPwdPresenter;
import com.braretia.xuedu.business.user.presenter.ResetPwdPresenterFactory;
import com.braretia.xuedu.business.user.ui.activity.ResetPwdActivity;
import com.braretia.xuedu.mvp.contract.AppContract;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ResetPwdComponentImpl implements ResetPwdComponent {
    /**
     * Shared by every presenter request of this component instance because DoubleCheck caches the
     * first LoginModel it builds.
     */
    private Provider<LoginModel> loginModelProvider;

    private Provider<AppContract.ResetPwdView> resetPwdViewProvider;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    /**
     * Cached the same way, so injecting twice yields the same ResetPwdPresenter rather than a new
     * one.
     */
    private Provider<ResetPwdPresenter> resetPwdPresenterProvider;

    private Provider<IRepositoryManager> appManagerProvider;

    private Provider<Application> applicationProvider;

    /**
     * Reached only from the builder's build, which has already verified both arguments are
     * non-null.
     */
    private ResetPwdComponentImpl(AppComponent appComponentParam, AppContract.ResetPwdView resetPwdViewParam) {

        initialize(appComponentParam, resetPwdViewParam);
    }

    public static ResetPwdComponent.ResetPwdComponentBuilder newBuilder() {
        return new ResetPwdComponentBuilder();
    }

    /**
     * The order of assignments is required: the model factory needs the two lookup providers
     * already set, and the presenter factory needs the model, view and handler providers, so any
     * reordering passes null into a factory. The raw cast on loginModelProvider is what the
     * unchecked suppression covers.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponentParam, final AppContract.ResetPwdView resetPwdViewParam) {
        this.appManagerProvider = new ResetPwdAppManagerProvider(appComponentParam);
        this.applicationProvider = new ResetPwdApplicationProvider(appComponentParam);
        this.loginModelProvider = DoubleCheck.provider(LoginModelFactory.create(appManagerProvider, applicationProvider));
        // Every get returns this same ResetPwdView object.
        this.resetPwdViewProvider = InstanceFactory.create(resetPwdViewParam);
        this.rxErrorHandlerProvider = new ResetPwdRxErrorHandlerProvider(appComponentParam);
        this.resetPwdPresenterProvider = DoubleCheck.provider(ResetPwdPresenterFactory.create((Provider) loginModelProvider, resetPwdViewProvider, rxErrorHandlerProvider));
    }

    @Override
    public void inject(ResetPwdActivity activity) {
        injectResetPwdActivity(activity);
    }

    /**
     * Calls get on the presenter provider each time, but DoubleCheck returns the cached presenter
     * after the first call. The returned instance is unused by inject.
     */
    private ResetPwdActivity injectResetPwdActivity(ResetPwdActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, resetPwdPresenterProvider.get());
        return instance;
    }

    /**
     * Holds the two inputs between setter calls; a later call to the same setter overwrites the
     * earlier value.
     */
    private static final class ResetPwdComponentBuilder implements ResetPwdComponent.ResetPwdComponentBuilder {
        private AppContract.ResetPwdView resetPwdView;

        private AppComponent appComponent;

        @Override
        public ResetPwdComponent build() {
            // Missing values surface here as IllegalStateException, the view being checked before
            // AppComponent; null ones were already refused by the setters with
            // NullPointerException.
            Preconditions.checkBuilderRequirement(resetPwdView, AppContract.ResetPwdView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new ResetPwdComponentImpl(appComponent, resetPwdView);
        }

        @Override
        public ResetPwdComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public ResetPwdComponentBuilder resetPwdView(AppContract.ResetPwdView view) {
            this.resetPwdView = Preconditions.checkNotNull(view);
            return this;
        }
    }

    /**
     * Nothing is cached here. Each get calls appComponent.repositoryManager() again and throws
     * NullPointerException with the given message if it returns null.
     */
    private static class ResetPwdAppManagerProvider implements Provider<IRepositoryManager> {
        /**
         * Set once from the builder-checked AppComponent, and kept so each get can query it
         * afresh.
         */
        private final AppComponent appComponent;

        ResetPwdAppManagerProvider(AppComponent appComponent) {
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
    private static class ResetPwdApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ResetPwdApplicationProvider(AppComponent appComponent) {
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
    private static class ResetPwdRxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        ResetPwdRxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
