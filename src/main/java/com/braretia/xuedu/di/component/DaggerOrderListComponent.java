/*
 * Serves both the order detail activity and the order list fragment from one graph. An order model
 * and an order list adapter feed a single OrderListPresenter, and that presenter is handed to
 * whichever target is injected. When one component instance injects both targets, they share the
 * same presenter, and the fragment's adapter is the one that presenter holds. Separate component
 * instances get separate copies. Creation is lazy, so nothing is built until the first inject.
 */
package com.braretia.xuedu.di.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.braretia.xuedu.business.user.model.OrderModel;
import com.braretia.xuedu.business.user.model.OrderModelFactory;
import com.braretia.xuedu.business.user.presenter.OrderListPresenter;
import com.braretia.xuedu.business.user.presenter.OrderListPresenterFactory;
import com.braretia.xuedu.business.user.ui.activity.OrderDetailActivity;
import com.braretia.xuedu.business.user.ui.adapter.OrderListAdapter;
import com.braretia.xuedu.business.user.ui.fragment.OrderListFragment;
import com.braretia.xuedu.business.user.ui.fragment.OrderListFragment_MembersInjector;
import com.braretia.xuedu.mvp.contract.CoursePackageContract;
import com.braretia.xuedu.mvp.module.OrderListAdapterFactory;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerOrderListComponent implements OrderDetailListComponent {
    private Provider<IRepositoryManager> appManagerProvider;

    private Provider<OrderModel> orderModelProvider;

    private Provider<CoursePackageContract.OrderView> viewProvider;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    private Provider<OrderListAdapter> orderListAdapterProvider;

    private Provider<OrderListPresenter> orderListPresenterProvider;

    /**
     * Reached only via Builder.build(), after both arguments are checked non-null.
     */
    private DaggerOrderListComponent(AppComponent appComponentParam, CoursePackageContract.OrderView orderDetailViewParam) {

        initialize(appComponentParam, orderDetailViewParam);
    }

    public static OrderDetailListComponent.OrderDetailListComponentBuilder builder() {
        return new Builder();
    }


    /**
     * The adapter provider is assigned before the presenter factory, so the presenter captures the
     * memoized adapter instead of a null field. The repository-manager, model, view and
     * error-handler providers are likewise assigned before their consumers. Every DoubleCheck here
     * means one instance per component.
     */
    private void initialize(
            final AppComponent appComponentParam,
            final CoursePackageContract.OrderView orderDetailViewParam) {
        this.appManagerProvider = new AppManagerProvider(appComponentParam);
        this.orderModelProvider =
                DoubleCheck.provider(OrderModelFactory.create(appManagerProvider));
        this.viewProvider = InstanceFactory.create(orderDetailViewParam);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
        this.orderListAdapterProvider = DoubleCheck.provider(OrderListAdapterFactory.create());
        this.orderListPresenterProvider =
                DoubleCheck.provider(
                        OrderListPresenterFactory.create(
                                (Provider) orderModelProvider,
                                viewProvider,
                                rxErrorHandlerProvider,
                                orderListAdapterProvider));
    }

    /**
     * The activity receives only the presenter, with no adapter field set. It is the same
     * presenter the fragment gets if both are injected through this component.
     */
    private OrderDetailActivity injectOrderDetailActivity(OrderDetailActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(
                instance, orderListPresenterProvider.get());
        return instance;
    }

    /**
     * Sets the presenter on the base fragment's field and the adapter on the fragment's own field.
     * Both come from memoized providers, so the fragment and presenter work with one shared
     * adapter.
     */
    private OrderListFragment injectOrderListFragment(OrderListFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(
                instance, orderListPresenterProvider.get());
        OrderListFragment_MembersInjector.injectAdapter(instance, orderListAdapterProvider.get());
        return instance;
    }

    @Override
    public void inject(OrderDetailActivity orderDetailActivity) {
        injectOrderDetailActivity(orderDetailActivity);
    }

    /**
     * Overload for the fragment; Java picks between the two inject methods by the static type of
     * the argument.
     */
    @Override
    public void inject(OrderListFragment fragment) {
        injectOrderListFragment(fragment);
    }

    private static final class Builder implements OrderDetailListComponent.OrderDetailListComponentBuilder {
        private CoursePackageContract.OrderView orderDetailView;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException when orderDetailView or appComponent was not supplied,
         * checking the view first.
         */
        @Override
        public OrderDetailListComponent build() {
            Preconditions.checkBuilderRequirement(orderDetailView, CoursePackageContract.OrderView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerOrderListComponent(appComponent, orderDetailView);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * A null view is rejected here with NullPointerException.
         */
        @Override
        public Builder orderDetailView(CoursePackageContract.OrderView module) {
            this.orderDetailView = Preconditions.checkNotNull(module);
            return this;
        }
    }

    /**
     * Used only while the memoized presenter is first built, so the app component is asked once
     * per component.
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

    /**
     * Each get() asks the app component afresh. A null repository manager throws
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
}
