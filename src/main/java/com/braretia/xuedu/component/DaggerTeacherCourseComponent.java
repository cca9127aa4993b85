package com.braretia.xuedu.component;

import android.app.Application;

import com.jess.arms.b.a.a_2;
import com.jess.arms.integration.k;
import com.braretia.xuedu.business.course.ui.adapter.CourseListAdapter;
import com.braretia.xuedu.business.course.ui.fragment.TeacherCourseFragment;
import com.braretia.xuedu.business.course.ui.fragment.TeacherCourseFragmentMembersInjector;
import com.braretia.xuedu.business.index.model.IndexModel;
import com.braretia.xuedu.business.index.model.IndexModelFactory;
import com.braretia.xuedu.business.index.presenter.CoursePresenter;
import com.braretia.xuedu.business.index.presenter.CoursePresenterFactory;
import com.braretia.xuedu.business.index.ui.fragment.SubjectChildFragment;
import com.braretia.xuedu.business.index.ui.fragment.SubjectChildFragmentInjector;
import com.braretia.xuedu.index.contract.IndexContract;
import com.braretia.xuedu.index.module.CourseListAdapterFactory;

import dagger.internal.j;
import dagger.internal.o;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Unlike the other components here, this one also provides a CourseListAdapter. The adapter goes
 * into the presenter and also directly into both fragments.
 */
public final class DaggerTeacherCourseComponent implements TeacherCourseComponent {
  private Provider<k> appManagerProvider;

  private Provider<Application> applicationProvider;

  private Provider<IndexModel> indexModelProvider;

  private Provider<IndexContract.RefreshView> courseViewProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<CourseListAdapter> courseListAdapterProvider;

  private Provider<CoursePresenter> coursePresenterProvider;

  public static TeacherCourseComponent.Builder builder() {
    return new DaggerTeacherCourseComponent.Builder();
  }

  /**
   * Providers are assigned in dependency order. Each factory receives the field value current at
   * its call, so moving an assignment below its first use would pass null.
   */
  private void initialize(a_2 appComponentParam, IndexContract.RefreshView viewParam) {

    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.indexModelProvider =
        dagger.internal.f_2.b(
            IndexModelFactory.create(this.appManagerProvider, this.applicationProvider));
    this.courseViewProvider = j.a(viewParam);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
    // Must come before the presenter provider, because the presenter factory takes it as an
    // argument.
    this.courseListAdapterProvider = dagger.internal.f_2.b(CourseListAdapterFactory.create());
    // The raw Provider cast skips the generic check on the model argument, so the types only meet
    // at runtime.
    this.coursePresenterProvider =
        dagger.internal.f_2.b(
            CoursePresenterFactory.create(
                (Provider) indexModelProvider,
                courseViewProvider,
                errorHandlerProvider,
                courseListAdapterProvider));
  }

  /**
   * The presenter is set before the adapter. Both fragments draw their adapter from the same
   * courseListAdapterProvider that the presenter factory was given.
   */
  private SubjectChildFragment injectSubjectChildFragment(SubjectChildFragment instance) {
    com.jess.arms.base.e_2.c(instance, coursePresenterProvider.get());
    SubjectChildFragmentInjector.injectAdapter(instance, courseListAdapterProvider.get());
    return instance;
  }

  private TeacherCourseFragment injectTeacherCourseFragment(TeacherCourseFragment instance) {
    com.jess.arms.base.e_2.c(instance, coursePresenterProvider.get());
    TeacherCourseFragmentMembersInjector.injectAdapter(instance, courseListAdapterProvider.get());
    return instance;
  }

  @Override
  public void inject(TeacherCourseFragment fragment) {
    injectTeacherCourseFragment(fragment);
  }

  @Override
  public void inject(SubjectChildFragment fragment) {
    injectSubjectChildFragment(fragment);
  }

  private DaggerTeacherCourseComponent(
      a_2 appComponentParam, IndexContract.RefreshView viewParam) {

    initialize(appComponentParam, viewParam);
  }

  /**
   * These three wrappers call the app component on every get, not when they are constructed.
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final a_2 appComponent;

    ErrorHandlerProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return o.c(appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final a_2 appComponent;

    ApplicationProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return o.c(appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<k> {
    private final a_2 appComponent;

    AppManagerProvider(a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public k get() {
      return o.c(appComponent.i(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class Builder implements TeacherCourseComponent.Builder {
    private a_2 appComponent;

    private IndexContract.RefreshView view;

    /**
     * view and appComponent start null and must both be set before build.
     */
    @Override
    public TeacherCourseComponent build() {
      o.a(view, IndexContract.RefreshView.class);
      o.a(appComponent, a_2.class);
      return new DaggerTeacherCourseComponent(appComponent, view);
    }

    @Override
    public TeacherCourseComponent.Builder appComponent(a_2 appComponent) {
      this.appComponent = o.b(appComponent);
      return this;
    }

    @Override
    public TeacherCourseComponent.Builder view(IndexContract.RefreshView view) {
      this.view = o.b(view);
      return this;
    }
  }
}
