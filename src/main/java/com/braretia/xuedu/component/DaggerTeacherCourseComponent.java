/*
 * Creates the TeacherCourseComponent graph, which joins a RefreshView from the builder and
 * AppComponent services into a CoursePresenter and a CourseListAdapter. IndexModel, the adapter
 * and the presenter are each cached per component. The presenter's factory and every injected
 * fragment therefore draw from one adapter provider. TeacherCourseFragment and
 * SubjectChildFragment are injected in the same two steps: presenter first, then adapter.
 */
package com.braretia.xuedu.component;

import android.app.Application;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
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

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerTeacherCourseComponent implements TeacherCourseComponent {
  private Provider<IRepositoryManager> appManagerProvider;

  private Provider<Application> applicationProvider;

  private Provider<IndexModel> indexModelProvider;

  /**
   * Returns the RefreshView instance passed to the builder.
   */
  private Provider<IndexContract.RefreshView> courseViewProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  /**
   * Scoped provider: the first get() builds the adapter and later calls return that instance.
   */
  private Provider<CourseListAdapter> courseListAdapterProvider;

  private Provider<CoursePresenter> coursePresenterProvider;

  public static TeacherCourseComponent.Builder builder() {
    return new DaggerTeacherCourseComponent.Builder();
  }

  /**
   * The adapter provider is assigned before the presenter provider because the presenter factory
   * takes it as an argument and keeps the value it sees when created.
   */
  private void initialize(AppComponent appComponentParam, IndexContract.RefreshView viewParam) {

    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.indexModelProvider =
        dagger.internal.DoubleCheck.provider(
            IndexModelFactory.create(this.appManagerProvider, this.applicationProvider));
    this.courseViewProvider = InstanceFactory.create(viewParam);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
    // Built without any of this component's other providers, so creating the adapter needs neither
    // the view nor AppComponent.
    this.courseListAdapterProvider = dagger.internal.DoubleCheck.provider(CourseListAdapterFactory.create());
    // The presenter factory receives four providers in this order: model, view, error handler,
    // adapter.
    this.coursePresenterProvider =
        dagger.internal.DoubleCheck.provider(
            CoursePresenterFactory.create(
                (Provider) indexModelProvider,
                courseViewProvider,
                errorHandlerProvider,
                courseListAdapterProvider));
  }

  /**
   * With both providers cached, injecting the presenter before the adapter changes only which
   * get() first builds an instance, not which instances arrive.
   */
  private SubjectChildFragment injectSubjectChildFragment(SubjectChildFragment instance) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, coursePresenterProvider.get());
    // The same cached adapter goes to every SubjectChildFragment and TeacherCourseFragment
    // injected from this component.
    SubjectChildFragmentInjector.injectAdapter(instance, courseListAdapterProvider.get());
    return instance;
  }

  private TeacherCourseFragment injectTeacherCourseFragment(TeacherCourseFragment instance) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, coursePresenterProvider.get());
    // Uses the fragment's own injector for the adapter field, while the presenter goes through the
    // BaseFragment injector above.
    TeacherCourseFragmentMembersInjector.injectAdapter(instance, courseListAdapterProvider.get());
    return instance;
  }

  /**
   * Both inject overloads delegate to private helpers that return the instance, which nothing here
   * uses.
   */
  @Override
  public void inject(TeacherCourseFragment fragment) {
    injectTeacherCourseFragment(fragment);
  }

  @Override
  public void inject(SubjectChildFragment fragment) {
    injectSubjectChildFragment(fragment);
  }

  private DaggerTeacherCourseComponent(
      AppComponent appComponentParam, IndexContract.RefreshView viewParam) {

    initialize(appComponentParam, viewParam);
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Delegates to AppComponent on every call; null fails with NullPointerException carrying the
      // given message.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // Not cached, so the Application is requested again whenever the model factory asks for it.
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  private static final class Builder implements TeacherCourseComponent.Builder {
    private AppComponent appComponent;

    private IndexContract.RefreshView view;

    @Override
    public TeacherCourseComponent build() {
      // Throws IllegalStateException naming the missing type when view(...) or appComponent(...)
      // was skipped.
      Preconditions.checkBuilderRequirement(view, IndexContract.RefreshView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTeacherCourseComponent(appComponent, view);
    }

    @Override
    public TeacherCourseComponent.Builder appComponent(AppComponent appComponent) {
      // Null arguments throw NullPointerException at once; a repeated call overwrites the earlier
      // AppComponent.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public TeacherCourseComponent.Builder view(IndexContract.RefreshView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }
}
