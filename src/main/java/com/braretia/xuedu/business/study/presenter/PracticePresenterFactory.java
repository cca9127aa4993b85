/*
 * Supplies PracticePresenter instances for the Dagger graph. get() takes a question-action model
 * and a question view from their providers and passes them to the constructor through newInstance.
 * It then hands an error handler to PracticePresenterMembersInjector's static setter. All three
 * providers are read on every get(), and each call yields a separate presenter.
 */
package com.braretia.xuedu.business.study.presenter;

import com.braretia.xuedu.study.contract.ExamContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds PracticePresenter with its model and view through the constructor, then sets
 * errorHandler afterwards. The error handler is therefore still unset while the constructor runs.
 */
public final class PracticePresenterFactory implements Factory<PracticePresenter> {
  private final Provider<ExamContract.QuestionActionModel> practiceModelProvider;

  private final Provider<ExamContract.QuestionView> practiceViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public PracticePresenterFactory(
      Provider<ExamContract.QuestionActionModel> practiceModelProvider,
      Provider<ExamContract.QuestionView> practiceViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.practiceModelProvider = practiceModelProvider;
    this.practiceViewProvider = practiceViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public PracticePresenter get() {
    // The model is fetched before the view, matching the constructor's parameter order.
    PracticePresenter instance = newInstance(practiceModelProvider.get(), practiceViewProvider.get());
    PracticePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static PracticePresenterFactory create(
      Provider<ExamContract.QuestionActionModel> practiceModelProvider,
      Provider<ExamContract.QuestionView> practiceViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new PracticePresenterFactory(practiceModelProvider, practiceViewProvider, errorHandlerProvider);
  }

  /**
   * Calls only the constructor, so a presenter made here has no error handler until
   * injectErrorHandler is called on it.
   */
  public static PracticePresenter newInstance(ExamContract.QuestionActionModel practiceModel, ExamContract.QuestionView practiceView) {
    return new PracticePresenter(practiceModel, practiceView);
  }
}
