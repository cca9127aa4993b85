/*
 * Implements CourseListComponent: the builder checks for a non-null status view and AppComponent,
 * initialize wires the providers once, and inject fills a CourseListFragment. The model, adapter
 * and presenter are memoized per component instance. The adapter provider handed to the
 * presenter's factory is therefore the same one whose instance is written into the fragment, so
 * both receive one shared adapter object. The repository manager and error handler come from
 * AppComponent afresh on each request.
 */
package com.braretia.xuedu.course.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.braretia.xuedu.business.course.model.CourseModel;
import com.braretia.xuedu.business.course.model.CourseModelFactory;
import com.braretia.xuedu.business.course.presenter.CourseListPresenter;
import com.braretia.xuedu.business.course.presenter.CourseListPresenterFactory;
import com.braretia.xuedu.business.course.ui.adapter.CourseListAdapter;
import com.braretia.xuedu.business.course.ui.fragment.CourseListFragment;
import com.braretia.xuedu.business.course.ui.fragment.CourseListFragmentFactory;
import com.braretia.xuedu.course.contract.CourseContract;
import com.braretia.xuedu.course.di.module.CourseListAdapterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCourseListComponent implements CourseListComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<CourseModel> courseModelProvider;

  private Provider<CourseContract.CourseStatusView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<CourseListAdapter> courseListAdapterProvider;

  private Provider<CourseListPresenter> courseListPresenterProvider;

  private DaggerCourseListComponent(AppComponent appComponent, CourseContract.CourseStatusView view) {
    initialize(appComponent, view);
  }

  public static CourseListComponent.Builder builder() {
    return new Builder();
  }

  // Each factory captures the provider fields it is given, so the model, view, error handler and
  // adapter must all be assigned before the presenter factory is created; moving a line below it
  // would hand that factory a null.
  private void initialize(final AppComponent appComponent, final CourseContract.CourseStatusView view) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.courseModelProvider = DoubleCheck.provider(CourseModelFactory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    // The adapter needs nothing from the graph, and DoubleCheck keeps one adapter per component,
    // so the presenter side and the fragment share it.
    this.courseListAdapterProvider = DoubleCheck.provider(CourseListAdapterFactory.create());
    this.courseListPresenterProvider = DoubleCheck.provider(CourseListPresenterFactory.create((Provider) courseModelProvider, viewProvider, rxErrorHandlerProvider, courseListAdapterProvider));
  }

  @Override
  public void inject(CourseListFragment courseListActivity) {
    injectCourseListFragment(courseListActivity);
  }

  // The presenter goes in before the adapter; both getters return the cached instance after their
  // first call, so re-injecting a fragment through this component repeats the same objects.
  private CourseListFragment injectCourseListFragment(CourseListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, courseListPresenterProvider.get());
    CourseListFragmentFactory.injectAdapter(instance, courseListAdapterProvider.get());
    return instance;
  }

  private static final class Builder implements CourseListComponent.Builder {
    private CourseContract.CourseStatusView view;

    private AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(CourseContract.CourseStatusView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public CourseListComponent build() {
      // A missing setter makes build() throw IllegalStateException naming the absent type; a null
      // passed to a setter already threw NullPointerException.
      Preconditions.checkBuilderRequirement(view, CourseContract.CourseStatusView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCourseListComponent(appComponent, view);
    }
  }

  // Not cached: every get() calls appComponent.repositoryManager() again and rejects a null result
  // with NullPointerException.
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Same pattern for the error handler: fetched from AppComponent on each get(), with null
  // rejected.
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
