/*
 * Wires the browse list fragment. From the app component and a course collect view it builds a
 * user model, a list adapter and a browse presenter, and inject sets both the presenter and the
 * adapter on BrowseListFragment. The adapter provider is memoized, so the adapter given to the
 * presenter and the one set on the fragment are the same object. Whatever the presenter does to
 * its adapter therefore shows in the fragment's list. No application provider is wired, because
 * the user model factory takes only the repository manager.
 */
package com.braretia.xuedu.di.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.braretia.xuedu.business.user.model.UserModel;
import com.braretia.xuedu.business.user.model.UserModelFactory;
import com.braretia.xuedu.business.user.presenter.BrowsePresenter;
import com.braretia.xuedu.business.user.presenter.BrowsePresenterFactory;
import com.braretia.xuedu.business.user.ui.adapter.BrowseListAdapter;
import com.braretia.xuedu.business.user.ui.fragment.BrowseListFragment;
import com.braretia.xuedu.business.user.ui.fragment.BrowseListFragment_MembersInjector;
import com.braretia.xuedu.mvp.contract.AppContract;
import com.braretia.xuedu.mvp.module.BrowseListAdapterFactory;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerBrowseListComponent implements BrowseListComponent {
    private Provider<IRepositoryManager> appManagerProvider;

    private Provider<UserModel> userModelProvider;

    private Provider<AppContract.CourseCollectView> viewProvider;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    private Provider<BrowseListAdapter> browseListAdapterProvider;

    private Provider<BrowsePresenter> browsePresenterProvider;

    /**
     * Reached only from Builder.build(), after both arguments have passed the null checks.
     */
    private DaggerBrowseListComponent(AppComponent appComponentParam, AppContract.CourseCollectView viewParam) {

        initialize(appComponentParam, viewParam);
    }

    public static BrowseListComponent.Builder builder() {
        return new Builder();
    }


    /**
     * The adapter provider must be assigned before the presenter factory is created, or the
     * presenter would capture a null field instead of the shared adapter. The adapter factory
     * takes no inputs, and the user model and presenter are built lazily, once per component.
     */
    private void initialize(final AppComponent appComponentParam, final AppContract.CourseCollectView viewParam) {
        this.appManagerProvider = new AppManagerProvider(appComponentParam);
        this.userModelProvider =
                DoubleCheck.provider(UserModelFactory.create(appManagerProvider));
        this.viewProvider = InstanceFactory.create(viewParam);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
        this.browseListAdapterProvider = DoubleCheck.provider(BrowseListAdapterFactory.create());
        this.browsePresenterProvider =
                DoubleCheck.provider(
                        BrowsePresenterFactory.create(
                                (Provider) userModelProvider, viewProvider, rxErrorHandlerProvider, browseListAdapterProvider));
    }

    /**
     * The fragment gets the presenter through the base fragment's field and the adapter through
     * its own field. Both come from memoized providers, so repeated injects through one component
     * reuse the same pair.
     */
    private BrowseListFragment injectBrowseListFragment(BrowseListFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(
                instance, browsePresenterProvider.get());
        BrowseListFragment_MembersInjector.injectAdapter(instance, browseListAdapterProvider.get());
        return instance;
    }

    @Override
    public void inject(BrowseListFragment fragment) {
        injectBrowseListFragment(fragment);
    }

    private static final class Builder implements BrowseListComponent.Builder {
        private AppContract.CourseCollectView viewParam;

        private AppComponent appComponentParam;

        private Builder() {
        }

        /**
         * Throws IllegalStateException for whichever requirement is unset, checking the view
         * before the app component.
         */
        @Override
        public BrowseListComponent build() {
            Preconditions.checkBuilderRequirement(viewParam, AppContract.CourseCollectView.class);
            Preconditions.checkBuilderRequirement(appComponentParam, AppComponent.class);
            return new DaggerBrowseListComponent(appComponentParam, viewParam);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponentParam = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder courseCollectView(AppContract.CourseCollectView module) {
            this.viewParam = Preconditions.checkNotNull(module);
            return this;
        }

    }

    /**
     * Reads the repository manager from the app component on each call. A null result throws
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

    /**
     * Passed unwrapped to the presenter factory, but reached only while the memoized presenter is
     * being created.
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
