/*
 * Implements PaperListComponent. From an AppComponent and a LoadingView it wires one
 * PaperPresenter and two list adapters, then injects them into ChapterListActivity and
 * PaperRealListActivity. The builder needs both inputs, and build() runs initialize once to create
 * every provider. QuestionModel, the presenter and both adapters are memoized with DoubleCheck, so
 * within one component each is created at most once and then shared. The presenter receives the
 * same adapter providers the injectors use, so the adapter an activity holds is the same instance
 * the presenter can reach.
 */
package com.braretia.xuedu.study.component;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.braretia.xuedu.business.study.model.QuestionModel;
import com.braretia.xuedu.business.study.model.QuestionModelFactory;
import com.braretia.xuedu.business.study.presenter.PaperPresenter;
import com.braretia.xuedu.business.study.presenter.PaperPresenterFactory;
import com.braretia.xuedu.business.study.ui.activity.ChapterListActivity;
import com.braretia.xuedu.business.study.ui.activity.ChapterListActivity_MembersInjector;
import com.braretia.xuedu.business.study.ui.activity.PaperRealListActivity;
import com.braretia.xuedu.business.study.ui.activity.PaperRealListActivityMembersInjector;
import com.braretia.xuedu.business.study.ui.adapter.ChapterRecordListAdapter;
import com.braretia.xuedu.business.study.ui.adapter.PaperListAdapter;
import com.braretia.xuedu.study.contract.ExamContract;
import com.braretia.xuedu.study.di.ChapterRecordListAdapterFactory;
import com.braretia.xuedu.study.di.PaperListAdapterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerPaperComponent implements PaperListComponent {
  /**
   * The three providers backed by AppComponent ask the parent component again on each get()
   * instead of caching.
   */
  private Provider<IRepositoryManager> appManager;

  private Provider<Application> application;

  private Provider<QuestionModel> questionModelProvider;

  private Provider<ExamContract.LoadingView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandler;

  private Provider<PaperListAdapter> paperListAdapter;

  private Provider<ChapterRecordListAdapter> chapterRecordListAdapter;

  private Provider<PaperPresenter> paperPresenter;

  public static PaperListComponent.PaperListComponentBuilder builder() {
    return new PaperComponentBuilder();
  }

  /**
   * Order matters because each factory captures providers that must already exist. appManager and
   * application come before QuestionModelFactory, and every input comes before
   * PaperPresenterFactory.
   */
  private void initialize(final AppComponent appComponentParam,
      final ExamContract.LoadingView loadingView) {

    this.appManager = new AppManagerProvider(appComponentParam);
    this.application = new ApplicationProvider(appComponentParam);
    this.questionModelProvider = DoubleCheck.provider(QuestionModelFactory.create(appManager, application));
    // Every get() returns the single LoadingView given to the builder.
    this.viewProvider = InstanceFactory.create(loadingView);
    this.rxErrorHandler = new RxErrorHandlerProvider(appComponentParam);
    // Each adapter is a singleton per component, so the object injected into the activity and the
    // one given to the presenter are the same.
    this.paperListAdapter = DoubleCheck.provider(PaperListAdapterFactory.create());
    this.chapterRecordListAdapter = DoubleCheck.provider(ChapterRecordListAdapterFactory.create());
    // One presenter per component: both inject methods receive this same object.
    this.paperPresenter =
        DoubleCheck.provider(
            PaperPresenterFactory.create((Provider) questionModelProvider, viewProvider, rxErrorHandler,
                paperListAdapter, chapterRecordListAdapter));
  }

  @Override
  public void injectPaperRealListActivity(PaperRealListActivity activity) {
    injectPaperRealList2(activity);
  }

  @Override
  public void injectChapterListActivity(ChapterListActivity activity) {
    injectChapterList2(activity);
  }

  /**
   * The presenter is injected before the adapter, and both come from memoized providers, so
   * repeated injections reuse them.
   */
  private ChapterListActivity injectChapterList2(ChapterListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, paperPresenter.get());
    ChapterListActivity_MembersInjector.injectAdapter(instance, chapterRecordListAdapter.get());
    return instance;
  }

  /**
   * Receives the same presenter as ChapterListActivity, but the paper list adapter instead of the
   * chapter record one.
   */
  private PaperRealListActivity injectPaperRealList2(PaperRealListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, paperPresenter.get());
    PaperRealListActivityMembersInjector.injectAdapter(instance, paperListAdapter.get());
    return instance;
  }

  /**
   * Private, so instances come only from PaperComponentBuilder.build().
   */
  private DaggerPaperComponent(AppComponent appComponentParam,
      ExamContract.LoadingView loadingView) {

    initialize(appComponentParam, loadingView);
  }

  /**
   * Each of these providers holds the AppComponent and null-checks its answer. A null result
   * throws NullPointerException with the given message.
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

  private static final class PaperComponentBuilder implements PaperListComponent.PaperListComponentBuilder {
    private ExamContract.LoadingView view;

    private AppComponent appComponent;

    @Override
    public PaperListComponent build() {
      // If view or appComponent was never set, this throws IllegalStateException naming the
      // missing type.
      Preconditions.checkBuilderRequirement(view,ExamContract.LoadingView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPaperComponent(appComponent, view);
    }

    @Override
    public PaperComponentBuilder appComponent(AppComponent model) {
      // A null argument is rejected here with NullPointerException, rather than later at build().
      this.appComponent = Preconditions.checkNotNull(model);
      return this;
    }

    @Override
    public PaperComponentBuilder view(ExamContract.LoadingView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

  }
}
