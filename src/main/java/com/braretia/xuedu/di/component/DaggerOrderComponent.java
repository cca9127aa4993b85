/*
 * Wires the order screen. From the app component and a course package view it builds an order
 * model and an OrderPresenter, and inject sets that presenter on OrderActivity. The order model
 * needs only the repository manager, so no application provider is wired. Model and presenter are
 * created lazily on the first inject and then reused by this component.
 */
package com.braretia.xuedu.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.braretia.xuedu.business.user.model.OrderModel;
import com.braretia.xuedu.business.user.model.OrderModelFactory;
import com.braretia.xuedu.business.user.presenter.OrderPresenter;
import com.braretia.xuedu.business.user.presenter.OrderPresenterFactory;
import com.braretia.xuedu.business.user.ui.activity.OrderActivity;
import com.braretia.xuedu.mvp.contract.CoursePackageContract;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerOrderComponent implements OrderComponent {
    private Provider<IRepositoryManager> appManagerProvider;

    private Provider<OrderModel> orderModelProvider;

    private Provider<CoursePackageContract.CoursePackageView> viewProvider;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    private Provider<OrderPresenter> orderPresenterProvider;

    /**
     * Private; only Builder.build() reaches it, once both values are known to be non-null.
     */
    private DaggerOrderComponent(AppComponent appComponentParam, CoursePackageContract.CoursePackageView orderViewParam) {

        initialize(appComponentParam, orderViewParam);
    }

    public static OrderComponent.OrderComponentBuilder builder() {
        return new Builder();
    }


    /**
     * The repository-manager provider must exist before the model factory captures it, and the
     * model, view and error-handler providers must exist before the presenter factory does.
     * DoubleCheck makes the model and presenter single per component.
     */
    private void initialize(final AppComponent appComponentParam, final CoursePackageContract.CoursePackageView orderViewParam) {
        this.appManagerProvider = new AppManagerProvider(appComponentParam);
        this.orderModelProvider =
                DoubleCheck.provider(OrderModelFactory.create(appManagerProvider));
        this.viewProvider = InstanceFactory.create(orderViewParam);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
        this.orderPresenterProvider =
                DoubleCheck.provider(
                        OrderPresenterFactory.create(
                                (Provider) orderModelProvider, viewProvider, rxErrorHandlerProvider));
    }

    /**
     * Sets the base activity's presenter field. Repeated injects through the same component give
     * the same presenter.
     */
    private OrderActivity injectOrderActivity(OrderActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(
                instance, orderPresenterProvider.get());
        return instance;
    }

    @Override
    public void inject(OrderActivity mainActivity) {
        injectOrderActivity(mainActivity);
    }

    private static final class Builder implements OrderComponent.OrderComponentBuilder {
        private CoursePackageContract.CoursePackageView orderView;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming CoursePackageView or AppComponent for whichever
         * setter was skipped, checking the view first.
         */
        @Override
        public OrderComponent build() {
            Preconditions.checkBuilderRequirement(orderView, CoursePackageContract.CoursePackageView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerOrderComponent(appComponent, orderView);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder orderView(CoursePackageContract.CoursePackageView module) {
            this.orderView = Preconditions.checkNotNull(module);
            return this;
        }
    }

    /**
     * Not cached; each get() queries the app component, and a null result throws
     * NullPointerException with the message below.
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
}
