/*
 * Supplies the practice-style question activities with a presenter. The builder collects the
 * screen's view and the app-wide component, and the constructor wires a chain of providers from
 * them. Each inject method then pulls the presenter from that chain and stores it into the
 * activity. The repository manager, application and error handler are re-read from the app
 * component on every request, while the model and presenter are created at most once per component
 * instance.
 */
package com.braretia.xuedu.study.component;

import android.app.Application;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.integration.IRepositoryManager;
import com.braretia.xuedu.business.study.model.QuestionModel;
import com.braretia.xuedu.business.study.model.QuestionModelFactory;
import com.braretia.xuedu.business.study.presenter.PracticePresenter;
import com.braretia.xuedu.business.study.presenter.PracticePresenterFactory;
import com.braretia.xuedu.business.study.ui.activity.CollectActivity;
import com.braretia.xuedu.business.study.ui.activity.ExamActivity;
import com.braretia.xuedu.business.study.ui.activity.PracticeActivity;
import com.braretia.xuedu.business.study.ui.activity.WrongActivity;
import com.braretia.xuedu.study.contract.ExamContract;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerQuestionComponent implements QuestionComponent {
  /**
   * initialize assigns these fields once and they are never changed after that. The two fields
   * wrapped with DoubleCheck cache their first result, and the others delegate on every get.
   */
  private Provider<IRepositoryManager> appManagerProvider;
  private Provider<Application> applicationProvider;
  private Provider<QuestionModel> questionModelProvider;
  private Provider<ExamContract.QuestionView> practiceViewProvider;
  private Provider<RxErrorHandler> errorHandlerProvider;
  private Provider<PracticePresenter> practicePresenterProvider;

  /**
   * The constructor is private, so only Builder.build reaches it, and only after both inputs have
   * been checked as non-null.
   */
  private DaggerQuestionComponent(AppComponent appComponent, ExamContract.QuestionView practiceViewParam) {

    initialize(appComponent, practiceViewParam);
  }

  /**
   * Each call returns a fresh builder. Both view and appComponent must be set before build, or
   * build throws.
   */
  public static QuestionComponentBuilder builder() {
    return new Builder();
  }

  /**
   * The unchecked warning comes from the raw Provider cast that is passed to the presenter
   * factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponent, final ExamContract.QuestionView practiceViewParam) {
    // Order matters here. Each factory keeps the provider objects it is given, so the app-manager
    // and application providers must exist before the model factory is created. The model, view
    // and error-handler providers must likewise exist before the presenter factory, or a factory
    // would be handed null.
    this.appManagerProvider = new AppManagerProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // DoubleCheck makes the model lazy and single for this component: the first get runs the
    // factory, and every later get returns that same model.
    this.questionModelProvider = DoubleCheck.provider(QuestionModelFactory.create(this.appManagerProvider, this.applicationProvider));
    // Always returns the exact view instance given to the builder.
    this.practiceViewProvider = InstanceFactory.create((ExamContract.QuestionView) practiceViewParam);
    this.errorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    // The presenter is cached the same way. For example, if one component injects a
    // PracticeActivity and then an ExamActivity, both end up holding one presenter and one model.
    this.practicePresenterProvider = DoubleCheck.provider(PracticePresenterFactory.create((Provider) this.questionModelProvider, this.practiceViewProvider, this.errorHandlerProvider));
  }

  @Override
  public void injectWrongActivity(WrongActivity activity) {
    injectWrongActivityMembers(activity);
  }

  @Override
  public void injectCollectActivity(CollectActivity activity) {
    injectCollectActivityMembers(activity);
  }

  @Override
  public void injectExamActivity(ExamActivity activity) {
    injectExamActivityMembers(activity);
  }

  @Override
  public void injectPracticeActivity(PracticeActivity activity) {
    injectPracticeActivityMembers(activity);
  }

  private CollectActivity injectCollectActivityMembers(CollectActivity instance) {
    // This is the first point where the presenter, and through it the model and the app
    // component's services, are actually created if no earlier injection did so.
    BaseActivity_MembersInjector.injectMPresenter(instance, practicePresenterProvider.get());
    return instance;
  }

  private ExamActivity injectExamActivityMembers(ExamActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, practicePresenterProvider.get());
    return instance;
  }

  private PracticeActivity injectPracticeActivityMembers(PracticeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, practicePresenterProvider.get());
    return instance;
  }

  private WrongActivity injectWrongActivityMembers(WrongActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, practicePresenterProvider.get());
    return instance;
  }

  private static final class Builder implements QuestionComponentBuilder {
    private ExamContract.QuestionView practiceView;

    private AppComponent appComponent;

    @Override
    public QuestionComponent build() {
      // Each check throws IllegalStateException naming the missing type when its setter was never
      // called. The view is checked first.
      Preconditions.checkBuilderRequirement(practiceView, ExamContract.QuestionView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerQuestionComponent(appComponent, practiceView);
    }

    @Override
    public Builder view(ExamContract.QuestionView view) {
      // A null view is rejected here with NullPointerException rather than at build. Calling the
      // setter again replaces the earlier value.
      this.practiceView = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the app component's repository manager into a Provider. Nothing is cached, so every get
   * asks the app component again, and a null result throws NullPointerException with the given
   * message.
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
   * Uses the same uncached delegation, here for the application instance.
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
   * Uses the same uncached delegation, here for the app-wide RxErrorHandler.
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
