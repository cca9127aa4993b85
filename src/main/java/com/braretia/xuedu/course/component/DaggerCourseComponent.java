/*
 * Builds the object graph for the course package screens. A builder collects an AppComponent and a
 * TeacherView, and the private constructor wires every provider once in initialize. Each inject
 * overload then sets a screen's presenter and, for all but DetailDescFragment, a list adapter. The
 * presenter, the course model and the four adapters are each wrapped in DoubleCheck, so one
 * component hands the same instances to every activity or fragment it injects. The repository
 * manager and error handler are read from the AppComponent through two small provider classes.
 */
package com.braretia.xuedu.course.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.integration.IRepositoryManager;
import com.braretia.xuedu.business.course.model.CourseModel;
import com.braretia.xuedu.business.course.model.CourseModelFactory;
import com.braretia.xuedu.business.course.presenter.CoursePackagePresenter;
import com.braretia.xuedu.business.course.presenter.CoursePackagePresenterFactory;
import com.braretia.xuedu.business.course.ui.activity.CoursePackageListActivity;
import com.braretia.xuedu.business.course.ui.activity.CoursePackageListActivity_MembersInjector;
import com.braretia.xuedu.business.course.ui.adapter.CourseDetailLiveAdapter;
import com.braretia.xuedu.business.course.ui.adapter.CourseDetailMaterialAdapter;
import com.braretia.xuedu.business.course.ui.adapter.CoursePackageListAdapter;
import com.braretia.xuedu.business.course.ui.adapter.CourseRecordListAdapter;
import com.braretia.xuedu.business.course.ui.fragment.DetailDescFragment;
import com.braretia.xuedu.business.course.ui.fragment.DetailLiveListFragment;
import com.braretia.xuedu.business.course.ui.fragment.DetailLiveListFragmentFactory;
import com.braretia.xuedu.business.course.ui.fragment.DetailMaterialFragment;
import com.braretia.xuedu.business.course.ui.fragment.DetailMaterialFragmentFactory;
import com.braretia.xuedu.business.course.ui.fragment.DetailPackageListFragment;
import com.braretia.xuedu.business.course.ui.fragment.DetailPackageListFragmentFactory;
import com.braretia.xuedu.business.course.ui.fragment.DetailRecordListFragment;
import com.braretia.xuedu.business.course.ui.fragment.DetailRecordListFragmentMembersInjector;
import com.braretia.xuedu.course.contract.CourseContract;
import com.braretia.xuedu.course.di.module.CourseDetailLiveAdapterFactory;
import com.braretia.xuedu.course.di.module.CourseDetailMaterialAdapterFactory;
import com.braretia.xuedu.course.di.module.CoursePackageListAdapterFactory;
import com.braretia.xuedu.course.di.module.CourseRecordListAdapterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Instances come only from builder().build(), because the constructor is private.
 */
public final class DaggerCourseComponent implements CourseDetailComponent {
  /**
   * Only the course model factory receives this provider.
   */
  private Provider<IRepositoryManager> integrationManagerProvider;

  private Provider<CourseModel> courseModelProvider;

  /**
   * Holds the view passed to the builder; the presenter factory receives it as its view.
   */
  private Provider<CourseContract.TeacherView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<CoursePackageListAdapter> coursePackageListAdapterProvider;

  private Provider<CourseDetailLiveAdapter> courseDetailLiveAdapterProvider;

  private Provider<CourseDetailMaterialAdapter> courseDetailMaterialAdapterProvider;

  private Provider<CourseRecordListAdapter> courseRecordListAdapterProvider;

  /**
   * Memoized, so the activity and the five fragment types injected by one component all get the
   * same presenter object.
   */
  private Provider<CoursePackagePresenter> coursePresenterProvider;

  /**
   * Callers must set both appComponent and view before build, in either order.
   */
  public static Builder builder() {
    return new DaggerCourseComponentBuilder();
  }

  /**
   * Each provider must be assigned before it is handed to a later factory, because the factory
   * gets the field's value at that moment. Moving the presenter block above the adapter blocks
   * would pass it null providers. The raw cast on the model provider is why unchecked warnings are
   * suppressed here.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponent, CourseContract.TeacherView viewParam) {
    this.integrationManagerProvider = new IntegrationManagerProvider(appComponent);
    this.courseModelProvider = DoubleCheck.provider(CourseModelFactory.create(integrationManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new ErrorHandlerProvider(appComponent);
    // Memoized: CoursePackageListActivity, DetailPackageListFragment and the presenter all receive
    // this same CoursePackageListAdapter instance, so a change made through one is seen by the
    // others.
    this.coursePackageListAdapterProvider =
        DoubleCheck.provider(CoursePackageListAdapterFactory.create());
    this.courseDetailLiveAdapterProvider =
        DoubleCheck.provider(CourseDetailLiveAdapterFactory.create());
    this.courseDetailMaterialAdapterProvider =
        DoubleCheck.provider(CourseDetailMaterialAdapterFactory.create());
    this.courseRecordListAdapterProvider =
        DoubleCheck.provider(CourseRecordListAdapterFactory.create());
    this.coursePresenterProvider =
        DoubleCheck.provider(
            CoursePackagePresenterFactory.create(
                (Provider) courseModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                coursePackageListAdapterProvider,
                courseDetailLiveAdapterProvider,
                courseDetailMaterialAdapterProvider,
                courseRecordListAdapterProvider));
  }

  @Override
  public void inject(DetailMaterialFragment detailMaterialFragment) {
    injectDetailMaterialFragment(detailMaterialFragment);
  }

  @Override
  public void inject(CoursePackageListActivity coursePackageListActivity) {
    injectCoursePackageListActivity(coursePackageListActivity);
  }

  @Override
  public void inject(DetailPackageListFragment detailPackageListFragment) {
    injectDetailPackageListFragment(detailPackageListFragment);
  }

  @Override
  public void inject(DetailLiveListFragment detailLiveListFragment) {
    injectDetailLiveListFragment(detailLiveListFragment);
  }

  @Override
  public void inject(DetailRecordListFragment detailRecordListFragment) {
    injectDetailRecordListFragment(detailRecordListFragment);
  }

  @Override
  public void inject(DetailDescFragment detailDescFragment) {
    injectDetailDescFragment(detailDescFragment);
  }

  /**
   * Sets the presenter through the base activity injector, then the adapter field. The adapter is
   * the same object the presenter was built with.
   */
  private CoursePackageListActivity injectCoursePackageListActivity(
      CoursePackageListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, coursePresenterProvider.get());
    CoursePackageListActivity_MembersInjector.injectAdapter(
        instance, coursePackageListAdapterProvider.get());
    return instance;
  }

  /**
   * Fragments follow the same pattern: presenter through the base fragment injector, then the
   * screen's own memoized adapter.
   */
  private DetailMaterialFragment injectDetailMaterialFragment(DetailMaterialFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, coursePresenterProvider.get());
    DetailMaterialFragmentFactory.injectAdapter(
        instance, courseDetailMaterialAdapterProvider.get());
    return instance;
  }

  private DetailPackageListFragment injectDetailPackageListFragment(
      DetailPackageListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, coursePresenterProvider.get());
    DetailPackageListFragmentFactory.injectAdapter(
        instance, coursePackageListAdapterProvider.get());
    return instance;
  }

  private DetailLiveListFragment injectDetailLiveListFragment(DetailLiveListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, coursePresenterProvider.get());
    DetailLiveListFragmentFactory.injectAdapter(instance, courseDetailLiveAdapterProvider.get());
    return instance;
  }

  private DetailRecordListFragment injectDetailRecordListFragment(
      DetailRecordListFragment instance) {
    // The record list adapter is set through a members injector method named
    // injectRecordListAdapter, unlike the injectAdapter calls on the other fragments.
    BaseFragment_MembersInjector.injectMPresenter(instance, coursePresenterProvider.get());
    DetailRecordListFragmentMembersInjector.injectRecordListAdapter(
        instance, courseRecordListAdapterProvider.get());
    return instance;
  }

  /**
   * This screen gets only the shared presenter, with no adapter.
   */
  private DetailDescFragment injectDetailDescFragment(DetailDescFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, coursePresenterProvider.get());
    return instance;
  }

  private DaggerCourseComponent(final AppComponent appComponent, CourseContract.TeacherView viewParam) {

    initialize(appComponent, viewParam);
  }

  private static final class DaggerCourseComponentBuilder implements CourseDetailComponent.Builder {
    private AppComponent appComponent;

    private CourseContract.TeacherView view;

    @Override
    public CourseDetailComponent build() {
      // The view is checked before appComponent, so when both are missing the
      // IllegalStateException names TeacherView.
      Preconditions.checkBuilderRequirement(view, CourseContract.TeacherView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCourseComponent(appComponent, view);
    }

    @Override
    public DaggerCourseComponentBuilder appComponent(AppComponent appComponent) {
      // A null argument throws NullPointerException at once, so build's checks only catch a setter
      // that was never called. Calling a setter twice keeps the last value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public DaggerCourseComponentBuilder view(CourseContract.TeacherView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Caches nothing: each get asks the AppComponent again.
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // A null from the AppComponent raises NullPointerException with this message instead of
      // being passed on.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Like ErrorHandlerProvider, each get reads the repository manager from the AppComponent again.
   */
  private static class IntegrationManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    IntegrationManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
