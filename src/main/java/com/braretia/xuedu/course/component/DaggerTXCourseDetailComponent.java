/*
 * Implements TXCourseDetailComponent: the builder requires a non-null CourseDetailView and
 * AppComponent, initialize wires the providers once, and inject sets the presenter on a
 * TXCourseDetailActivity through the base activity injector. The model and presenter are memoized
 * per component instance, so one component injecting the same activity twice hands it the same
 * presenter. The repository manager and error handler are fetched from AppComponent on every
 * request.
 */
package com.braretia.xuedu.course.component;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.braretia.xuedu.business.course.model.CourseModel;
import com.braretia.xuedu.business.course.model.CourseModelFactory;
import com.braretia.xuedu.business.course.presenter.CourseDetailPresenter;
import com.braretia.xuedu.business.course.presenter.CourseDetailPresenterFactory;
import com.braretia.xuedu.business.course.ui.activity.TXCourseDetailActivity;
import com.braretia.xuedu.course.contract.CourseContract;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerTXCourseDetailComponent implements TXCourseDetailComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<CourseModel> courseModelProvider;

  private Provider<CourseContract.CourseDetailView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<CourseDetailPresenter> courseDetailPresenterProvider;

  private DaggerTXCourseDetailComponent(AppComponent appComponent, CourseContract.CourseDetailView view) {
    initialize(appComponent, view);
  }

  public static TXCourseDetailComponent.Builder builder() {
    return new Builder();
  }

  // Providers are captured by the factories they are passed to, so the model, view and
  // error-handler fields have to be set before the presenter factory is created.
  private void initialize(final AppComponent appComponent, final CourseContract.CourseDetailView view) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.courseModelProvider = DoubleCheck.provider(CourseModelFactory.create(repositoryManagerProvider));
    // The view is wrapped as-is; every request returns the object given to the builder.
    this.viewProvider = InstanceFactory.create(view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    // Memoized: the presenter is built on the first get() and reused for the lifetime of this
    // component.
    this.courseDetailPresenterProvider = DoubleCheck.provider(CourseDetailPresenterFactory.create((Provider) courseModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(TXCourseDetailActivity activity) {
    injectTXCourseDetailActivity(activity);
  }

  private TXCourseDetailActivity injectTXCourseDetailActivity(TXCourseDetailActivity instance) {
    // Only the presenter field is injected here; the first injection triggers the presenter's
    // construction.
    BaseActivity_MembersInjector.injectMPresenter(instance, courseDetailPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements TXCourseDetailComponent.Builder {
    private CourseContract.CourseDetailView view;

    private AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(CourseContract.CourseDetailView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public TXCourseDetailComponent build() {
      // build() throws IllegalStateException for a setter that was never called; nulls are already
      // refused by the setters themselves.
      Preconditions.checkBuilderRequirement(view, CourseContract.CourseDetailView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTXCourseDetailComponent(appComponent, view);
    }
  }

  // Delegates to appComponent.repositoryManager() on every get(), with no caching, and throws
  // NullPointerException if it returns null.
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

  // Same as above for the RxErrorHandler: no caching, and null is rejected.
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
