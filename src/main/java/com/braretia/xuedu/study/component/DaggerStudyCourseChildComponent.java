/*
 * Wires the presenter for the course child fragment. The builder takes the fragment's course view
 * plus the app component, and the constructor chains providers for repository manager,
 * application, model, view and error handler into a presenter provider. Injection reads that
 * provider and assigns the result to the fragment. The model and presenter are built once per
 * component, so reusing one component for several fragments makes them share state.
 */
package com.braretia.xuedu.study.component;

import android.app.Application;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.integration.IRepositoryManager;
import com.braretia.xuedu.business.study.model.StudyMainModel;
import com.braretia.xuedu.business.study.model.StudyMainModelFactory;
import com.braretia.xuedu.business.study.presenter.StudyCoursePresenter;
import com.braretia.xuedu.business.study.presenter.StudyCoursePresenterFactory;
import com.braretia.xuedu.business.study.ui.fragment.StudyCourseChildFragment;
import com.braretia.xuedu.study.contract.StudyMainContract;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerStudyCourseChildComponent implements StudyCourseChildComponent {
  /**
   * These fields are set only inside initialize. Later lookups go through the cached presenter
   * provider.
   */
  private Provider<IRepositoryManager> appManagerProvider;
  private Provider<Application> applicationProvider;
  private Provider<StudyMainModel> studyMainModelProvider;
  private Provider<StudyMainContract.CourseView> studyCourseChildViewProvider;
  private Provider<RxErrorHandler> errorHandlerProvider;
  private Provider<StudyCoursePresenter> studyCoursePresenterProvider;

  private DaggerStudyCourseChildComponent(AppComponent appComponent, StudyMainContract.CourseView studyCourseChildViewParam) {

    // All wiring happens eagerly here, but no object beyond the provider wrappers is built until
    // the first injection.
    initialize(appComponent, studyCourseChildViewParam);
  }

  public static StudyCourseChildComponentBuilder builder() {
    return new Builder();
  }

  /**
   * The unchecked warning comes from passing the model provider to the presenter factory as a raw
   * Provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponent, final StudyMainContract.CourseView studyCourseChildViewParam) {
    // The providers must be created before the factories that take them. A factory built earlier
    // would hold a null provider and fail when get is first called.
    this.appManagerProvider = new AppManagerProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // After the first get builds the model, later gets return the same instance. That single model
    // receives the repository manager and application read at that moment.
    this.studyMainModelProvider = DoubleCheck.provider(StudyMainModelFactory.create(this.appManagerProvider, this.applicationProvider));
    // The course view passed to the builder is returned as-is on each get.
    this.studyCourseChildViewProvider = InstanceFactory.create((StudyMainContract.CourseView) studyCourseChildViewParam);
    this.errorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    // The presenter factory is given the model, view and error-handler providers. Wrapping it in
    // DoubleCheck means each fragment injected by this component receives the same presenter.
    this.studyCoursePresenterProvider = DoubleCheck.provider(StudyCoursePresenterFactory.create((Provider) this.studyMainModelProvider, this.studyCourseChildViewProvider, this.errorHandlerProvider));
  }

  @Override
  public void injectStudyCourseChildFragment(StudyCourseChildFragment fragment) {
    injectStudyCourseChildFragmentMembers(fragment);
  }

  private StudyCourseChildFragment injectStudyCourseChildFragmentMembers(StudyCourseChildFragment instance) {
    // The fragment's presenter member is filled through the base fragment's injector. Injecting
    // the same fragment twice assigns the identical cached presenter again.
    BaseFragment_MembersInjector.injectMPresenter(instance, studyCoursePresenterProvider.get());
    return instance;
  }

  private static final class Builder implements StudyCourseChildComponentBuilder {
    private StudyMainContract.CourseView studyCourseChildView;

    private AppComponent appComponent;

    @Override
    public StudyCourseChildComponent build() {
      // build fails with IllegalStateException if studyCourseChildView or appComponent was never
      // supplied.
      Preconditions.checkBuilderRequirement(studyCourseChildView, StudyMainContract.CourseView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerStudyCourseChildComponent(appComponent, studyCourseChildView);
    }

    @Override
    public Builder studyCourseChildView(StudyMainContract.CourseView view) {
      // Null is refused immediately with NullPointerException, so build never sees an explicitly
      // set null.
      this.studyCourseChildView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each get calls repositoryManager on the app component without caching. A null return becomes a
   * NullPointerException carrying the message.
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
   * This provider delegates to application() on every get.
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
   * This provider delegates to rxErrorHandler() on every get.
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
