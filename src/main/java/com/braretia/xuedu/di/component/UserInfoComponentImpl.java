/*
 * Serves as the MineComponent implementation for injecting MineFragment: initialize chains
 * AppComponent lookups into a memoized LoginModel, and that model, the bound UserInfoView and the
 * RxErrorHandler into a memoized UserInfoPresenter. newBuilder is the only way in, and build
 * requires both the view and AppComponent. Each inject puts the component's single presenter into
 * the fragment's mPresenter field, so fragments injected by one component instance share it.
 */
package com.braretia.xuedu.di.component;

import android.app.Application;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.integration.IRepositoryManager;
import com.braretia.xuedu.business.user.model.LoginModel;
import com.braretia.xuedu.business.user.model.LoginModelFactory;
import com.braretia.xuedu.business.user.presenter.UserInfoPresenter;
import com.braretia.xuedu.business.user.presenter.UserInfoPresenterFactory;
import com.braretia.xuedu.business.user.ui.fragment.MineFragment;
import com.braretia.xuedu.mvp.contract.AppContract;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserInfoComponentImpl implements MineComponent {
    /**
     * Held through DoubleCheck, so there is at most one LoginModel per component instance.
     */
    private Provider<LoginModel> loginModelProvider;

    private Provider<AppContract.UserInfoView> userInfoViewProvider;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    /**
     * Also cached: every MineFragment injected through this instance receives the same
     * UserInfoPresenter.
     */
    private Provider<UserInfoPresenter> userInfoPresenterProvider;

    private Provider<IRepositoryManager> appManagerProvider;

    private Provider<Application> applicationProvider;

    /**
     * Only the builder calls this, after confirming neither argument is null.
     */
    private UserInfoComponentImpl(AppComponent appComponentParam,
                                  AppContract.UserInfoView userInfoViewParam) {

        initialize(appComponentParam, userInfoViewParam);
    }

    /**
     * Returned as MineComponentBuilder because the concrete builder class is private.
     */
    public static MineComponentBuilder newBuilder() {
        return new UserInfoComponentBuilder();
    }

    /**
     * Steps run in dependency order: lookup providers, then the model, view and handler providers,
     * then the presenter, since each factory keeps the providers it is given and an unset field
     * would be passed as null. The raw Provider cast on loginModelProvider is the unchecked
     * conversion the annotation suppresses.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponentParam,
                            final AppContract.UserInfoView userInfoViewParam) {
        this.appManagerProvider = new UserInfoAppManagerProvider(appComponentParam);
        this.applicationProvider = new UserInfoApplicationProvider(appComponentParam);
        this.loginModelProvider = DoubleCheck
                .provider(LoginModelFactory.create(appManagerProvider, applicationProvider));
        this.userInfoViewProvider = InstanceFactory.create(userInfoViewParam);
        this.rxErrorHandlerProvider = new UserInfoRxErrorHandlerProvider(appComponentParam);
        this.userInfoPresenterProvider = DoubleCheck
                .provider(UserInfoPresenterFactory.create((Provider) loginModelProvider, userInfoViewProvider, rxErrorHandlerProvider));
    }

    @Override
    public void inject(MineFragment fragment) {
        injectMineFragment(fragment);
    }

    private MineFragment injectMineFragment(MineFragment instance) {
        // Uses BaseFragment_MembersInjector here, not BaseActivity_MembersInjector as the activity
        // components do. The presenter is first built on
        // this call.
        BaseFragment_MembersInjector.injectMPresenter(instance, userInfoPresenterProvider.get());
        return instance;
    }

    /**
     * Setters accept their values in any order, overwrite on repeat calls, and reject null with
     * NullPointerException; they return this concrete type, which Java allows as a covariant
     * override.
     */
    private static final class UserInfoComponentBuilder implements MineComponent.MineComponentBuilder {
        private AppContract.UserInfoView userInfoView;

        private AppComponent appComponent;

        @Override
        public MineComponent build() {
            // IllegalStateException here means a setter was never called; the view is checked
            // first, so it is the one reported when both are missing.
            Preconditions.checkBuilderRequirement(userInfoView, AppContract.UserInfoView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new UserInfoComponentImpl(appComponent, userInfoView);
        }

        @Override
        public UserInfoComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public UserInfoComponentBuilder userInfoView(AppContract.UserInfoView view) {
            this.userInfoView = Preconditions.checkNotNull(view);
            return this;
        }
    }

    /**
     * Nothing is cached here. Each get calls appComponent.repositoryManager() again and throws
     * NullPointerException with the given message if it returns null.
     */
    private static class UserInfoAppManagerProvider implements Provider<IRepositoryManager> {
        /**
         * No null check in the constructor; the builder's checkNotNull has already refused null.
         */
        private final AppComponent appComponent;

        UserInfoAppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same per-call lookup, through appComponent.application().
     */
    private static class UserInfoApplicationProvider implements Provider<Application> {
        /**
         * Kept so each get asks AppComponent for the Application again.
         */
        private final AppComponent appComponent;

        UserInfoApplicationProvider(AppComponent appComponent) {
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
    private static class UserInfoRxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        UserInfoRxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
