package com.braretia.xuedu.component;

import android.app.Application;

import com.jess.arms.b.a.a_2;
import com.jess.arms.integration.k;
import com.braretia.xuedu.business.course.ui.activity.TeacherListActivity;
import com.braretia.xuedu.business.index.model.IndexModel;
import com.braretia.xuedu.business.index.model.IndexModelFactory;
import com.braretia.xuedu.business.index.presenter.TeacherPresenter;
import com.braretia.xuedu.business.index.presenter.TeacherPresenterFactory;
import com.braretia.xuedu.business.index.ui.fragment.SubjectFragment;
import com.braretia.xuedu.index.contract.IndexContract;

import dagger.internal.j;
import dagger.internal.o;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component for the teacher list. One presenter provider feeds both an activity and a fragment.
 */
public final class DaggerTeacherListComponent implements TeacherListComponent {
  private Provider<k> appManagerProvider;

  private Provider<Application> applicationProvider;

  private Provider<IndexModel> indexModelProvider;

  private Provider<IndexContract.TeacherListView> teacherViewProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<TeacherPresenter> presenterProvider;

  public static TeacherListComponent.Builder builder() {
    return new DaggerTeacherListComponent.Builder();
  }

  /**
   * Each factory receives the provider fields as they are at the call. Every provider must be
   * assigned before the line that passes it to a factory, otherwise that factory holds null.
   */
  private void initialize(a_2 appComponentParam, IndexContract.TeacherListView viewParam) {

    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.indexModelProvider =
        dagger.internal.f_2.b(
            IndexModelFactory.create(this.appManagerProvider, this.applicationProvider));
    // Both the activity and the fragment get presenters bound to this single TeacherListView.
    this.teacherViewProvider = j.a(viewParam);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
    // The raw Provider cast skips the generic check on the model argument.
    this.presenterProvider =
        dagger.internal.f_2.b(
            TeacherPresenterFactory.create(
                (Provider) indexModelProvider, teacherViewProvider, errorHandlerProvider));
  }

  /**
   * The fragment and the activity use different base helpers, but both take their presenter from
   * presenterProvider.
   */
  private SubjectFragment injectSubjectFragment(SubjectFragment instance) {
    com.jess.arms.base.e_2.c(instance, presenterProvider.get());
    return instance;
  }

  private TeacherListActivity injectTeacherListActivity(TeacherListActivity instance) {
    com.jess.arms.base.d_2.c(instance, presenterProvider.get());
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
      a_2 appComponentParam, IndexContract.TeacherListView viewParam) {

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

  private static final class Builder implements TeacherListComponent.Builder {
    private a_2 appComponent;

    private IndexContract.TeacherListView view;

    /**
     * Both fields start null, so view and appComponent must each be set before build.
     */
    @Override
    public TeacherListComponent build() {
      o.a(view, IndexContract.TeacherListView.class);
      o.a(appComponent, a_2.class);
      return new DaggerTeacherListComponent(appComponent, view);
    }

    @Override
    public TeacherListComponent.Builder appComponent(a_2 appComponent) {
      this.appComponent = o.b(appComponent);
      return this;
    }

    @Override
    public TeacherListComponent.Builder view(IndexContract.TeacherListView view) {
      this.view = o.b(view);
      return this;
    }
  }
}
