/*
 * Assembles the TeacherListComponent graph from an AppComponent and a TeacherListView supplied to
 * its Builder. IndexModel and TeacherPresenter are cached per component and built lazily on first
 * get(). The repository manager, application and error handler are fetched from AppComponent on
 * each request. TeacherListActivity and SubjectFragment receive the same TeacherPresenter when
 * injected through one component, one through BaseActivity's field and the other through
 * BaseFragment's.
 */
package com.braretia.xuedu.component;

import android.app.Application;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.braretia.xuedu.business.course.ui.activity.TeacherListActivity;
import com.braretia.xuedu.business.index.model.IndexModel;
import com.braretia.xuedu.business.index.model.IndexModelFactory;
import com.braretia.xuedu.business.index.presenter.TeacherPresenter;
import com.braretia.xuedu.business.index.presenter.TeacherPresenterFactory;
import com.braretia.xuedu.business.index.ui.fragment.SubjectFragment;
import com.braretia.xuedu.index.contract.IndexContract;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerTeacherListComponent implements TeacherListComponent {
  private Provider<IRepositoryManager> appManagerProvider;

  private Provider<Application> applicationProvider;

  private Provider<IndexModel> indexModelProvider;

  /**
   * Returns the TeacherListView given to the builder on every get().
   */
  private Provider<IndexContract.TeacherListView> teacherViewProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  /**
   * Scoped provider, so at most one TeacherPresenter exists per component instance.
   */
  private Provider<TeacherPresenter> presenterProvider;

  public static TeacherListComponent.Builder builder() {
    return new DaggerTeacherListComponent.Builder();
  }

  /**
   * Each create(...) call captures the provider fields at that moment, so the assignment order
   * below has to follow the dependencies: model sources, model, view, error handler, presenter.
   */
  private void initialize(AppComponent appComponentParam, IndexContract.TeacherListView viewParam) {

    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // The model is built from the repository manager and application providers on the first get()
    // and then reused.
    this.indexModelProvider =
        dagger.internal.DoubleCheck.provider(
            IndexModelFactory.create(this.appManagerProvider, this.applicationProvider));
    this.teacherViewProvider = InstanceFactory.create(viewParam);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
    // The presenter factory takes the model, view and error handler providers in that order.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            TeacherPresenterFactory.create(
                (Provider) indexModelProvider, teacherViewProvider, errorHandlerProvider));
  }

  private SubjectFragment injectSubjectFragment(SubjectFragment instance) {
    // SubjectFragment gets its presenter through the BaseFragment injector, so no
    // fragment-specific field is set.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private TeacherListActivity injectTeacherListActivity(TeacherListActivity instance) {
    // The activity path uses BaseActivity's injector but the same cached provider, so an activity
    // and a fragment injected here share one presenter.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(TeacherListActivity activity) {
    injectTeacherListActivity(activity);
  }

  @Override
  public void inject(SubjectFragment fragment) {
    injectSubjectFragment(fragment);
  }

  private DaggerTeacherListComponent(
      AppComponent appComponentParam, IndexContract.TeacherListView viewParam) {

    initialize(appComponentParam, viewParam);
  }

  /**
   * Provider adapter over rxErrorHandler(); nothing is cached, and a null return raises
   * NullPointerException.
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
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
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each get() calls repositoryManager() again, so the model factory sees whatever AppComponent
   * returns at that moment.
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

  private static final class Builder implements TeacherListComponent.Builder {
    private AppComponent appComponent;

    private IndexContract.TeacherListView view;

    @Override
    public TeacherListComponent build() {
      // build() refuses to proceed until both view(...) and appComponent(...) were set, throwing
      // IllegalStateException otherwise.
      Preconditions.checkBuilderRequirement(view, IndexContract.TeacherListView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTeacherListComponent(appComponent, view);
    }

    @Override
    public TeacherListComponent.Builder appComponent(AppComponent appComponent) {
      // A null AppComponent is rejected here with NullPointerException rather than at build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public TeacherListComponent.Builder view(IndexContract.TeacherListView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }
}
