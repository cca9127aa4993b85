/*
 * Provides a shared main-study presenter to the course fragment and the test-question fragment.
 * The builder gathers the study main view and the app component, and initialize links providers
 * from them into one cached presenter provider. Each inject method assigns that presenter through
 * the base fragment's injector. Because the model and presenter are cached, both fragments
 * injected by one component instance work against one presenter and one model.
 */
package com.braretia.xuedu.study.component;

import android.app.Application;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.integration.IRepositoryManager;
import com.braretia.xuedu.business.study.model.StudyMainModel;
import com.braretia.xuedu.business.study.model.StudyMainModelFactory;
import com.braretia.xuedu.business.study.presenter.StudyMainPresenter;
import com.braretia.xuedu.business.study.presenter.StudyMainPresenterFactory;
import com.braretia.xuedu.business.study.ui.fragment.StudyCourseFragment;
import com.braretia.xuedu.business.study.ui.fragment.TestQuestionFragment;
import com.braretia.xuedu.study.contract.StudyMainContract;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerStudyCourseComponent implements StudyCourseComponent {
  /**
   * initialize writes these fields once. Only the model and presenter providers hold state, since
   * each keeps its first built instance.
   */
  private Provider<IRepositoryManager> appManagerProvider;
  private Provider<Application> applicationProvider;
  private Provider<StudyMainModel> studyMainModelProvider;
  private Provider<StudyMainContract.StudyMainView> studyMainViewProvider;
  private Provider<RxErrorHandler> errorHandlerProvider;
  private Provider<StudyMainPresenter> studyMainPresenterProvider;

  /**
   * The constructor can only be reached through Builder.build, which guarantees both arguments are
   * non-null.
   */
  private DaggerStudyCourseComponent(AppComponent appComponent, StudyMainContract.StudyMainView studyMainViewParam) {

    initialize(appComponent, studyMainViewParam);
  }

  /**
   * Each builder is independent. Building twice from separate builders yields separate presenters.
   */
  public static StudyCourseComponentBuilder builder() {
    return new Builder();
  }

  /**
   * The unchecked warning is caused by the raw Provider cast on the model provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponent, final StudyMainContract.StudyMainView studyMainViewParam) {
    // Declaration order is required, because the factories capture the provider references as they
    // stand at that moment.
    this.appManagerProvider = new AppManagerProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // The model is built on first demand from the repository manager and application, then reused
    // for every later lookup.
    this.studyMainModelProvider = DoubleCheck.provider(StudyMainModelFactory.create(this.appManagerProvider, this.applicationProvider));
    // Wraps the given view so it can be passed as a Provider. Each get yields that same object.
    this.studyMainViewProvider = InstanceFactory.create((StudyMainContract.StudyMainView) studyMainViewParam);
    this.errorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    // Unlike the other presenters, this factory also receives the application provider. Each get
    // on that provider re-reads the application from the app component rather than caching it.
    this.studyMainPresenterProvider = DoubleCheck.provider(StudyMainPresenterFactory.create((Provider) this.studyMainModelProvider, this.studyMainViewProvider, this.errorHandlerProvider, this.applicationProvider));
  }

  @Override
  public void injectStudyCourseFragment(StudyCourseFragment fragment) {
    injectStudyCourseFragmentMembers(fragment);
  }

  @Override
  public void injectTestQuestionFragment(TestQuestionFragment fragment) {
    injectTestQuestionFragmentMembers(fragment);
  }

  private StudyCourseFragment injectStudyCourseFragmentMembers(StudyCourseFragment instance) {
    // The first call through here triggers creation of the presenter and model. Later calls, from
    // either fragment type, reuse them.
    BaseFragment_MembersInjector.injectMPresenter(instance, studyMainPresenterProvider.get());
    return instance;
  }

  private TestQuestionFragment injectTestQuestionFragmentMembers(TestQuestionFragment instance) {
    // The test-question fragment gets the same presenter object that a course fragment injected by
    // this component holds.
    BaseFragment_MembersInjector.injectMPresenter(instance, studyMainPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements StudyCourseComponentBuilder {
    private StudyMainContract.StudyMainView studyMainView;

    private AppComponent appComponent;

    @Override
    public StudyCourseComponent build() {
      // Missing inputs raise IllegalStateException naming the absent type. The view is checked
      // before the app component.
      Preconditions.checkBuilderRequirement(studyMainView, StudyMainContract.StudyMainView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerStudyCourseComponent(appComponent, studyMainView);
    }

    @Override
    public Builder view(StudyMainContract.StudyMainView view) {
      // Rejects null at once with NullPointerException. A repeated call overwrites the stored
      // view.
      this.studyMainView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Fetches the repository manager from the app component on every get, with no caching. A null
   * result throws NullPointerException.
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
   * Fetches the application the same way, so the model and presenter each obtain it when they are
   * first built.
   */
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
   * Fetches the error handler from the app component on each get, which happens once per presenter
   * creation.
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
