/*
 * Wires the RecommendComponent graph: its Builder takes the AppComponent and a RecommendView, and
 * the constructor turns them into providers that feed a RecommendPresenter. Services from
 * AppComponent are fetched anew on each get(), whereas IndexModel and the presenter are created
 * once per component on first use. The only injection target is RecommendFragment, whose presenter
 * field receives the cached presenter.
 */
package com.braretia.xuedu.component;

import android.app.Application;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.braretia.xuedu.business.index.model.IndexModel;
import com.braretia.xuedu.business.index.model.IndexModelFactory;
import com.braretia.xuedu.business.index.presenter.RecommendPresenter;
import com.braretia.xuedu.business.index.presenter.RecommendPresenterFactory;
import com.braretia.xuedu.business.index.ui.fragment.RecommendFragment;
import com.braretia.xuedu.index.contract.IndexContract;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerRecommendComponent implements RecommendComponent {
  private Provider<IRepositoryManager> appManagerProvider;

  private Provider<Application> applicationProvider;

  private Provider<IndexModel> indexModelProvider;

  private Provider<IndexContract.RecommendView> recommendViewProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<RecommendPresenter> presenterProvider;

  public static RecommendComponent.Builder builder() {
    return new DaggerRecommendComponent.Builder();
  }

  /**
   * Providers are assigned in dependency order because each create(...) call stores the field
   * values it is given at that moment. A provider used before its own assignment would be stored
   * as null.
   */
  private void initialize(AppComponent appComponentParam, IndexContract.RecommendView viewParam) {

    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // One IndexModel per component: DoubleCheck builds it on the first get() and returns the
    // stored instance afterwards.
    this.indexModelProvider =
        dagger.internal.DoubleCheck.provider(
            IndexModelFactory.create(this.appManagerProvider, this.applicationProvider));
    // Always yields the RecommendView passed to the builder.
    this.recommendViewProvider = InstanceFactory.create(viewParam);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
    // Cached like the model, so two fragments injected through the same component get one
    // RecommendPresenter.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            RecommendPresenterFactory.create(
                (Provider) indexModelProvider, recommendViewProvider, errorHandlerProvider));
  }

  private RecommendFragment injectRecommendFragment(RecommendFragment instance) {
    // Fills the presenter field declared on BaseFragment, so the subclass needs no injector of its
    // own.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(RecommendFragment fragment) {
    injectRecommendFragment(fragment);
  }

  private DaggerRecommendComponent(
      AppComponent appComponentParam, IndexContract.RecommendView viewParam) {

    initialize(appComponentParam, viewParam);
  }

  /**
   * Adapts rxErrorHandler() to Provider without storing the result; a null return fails fast with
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

  /**
   * Same adapter shape for the Application; the only state kept is the AppComponent reference.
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

  private static final class Builder implements RecommendComponent.Builder {
    private AppComponent appComponent;

    private IndexContract.RecommendView view;

    @Override
    public RecommendComponent build() {
      // Both required inputs are checked here, view first; a missing one raises
      // IllegalStateException naming its type.
      Preconditions.checkBuilderRequirement(view, IndexContract.RecommendView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerRecommendComponent(appComponent, view);
    }

    @Override
    public RecommendComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public RecommendComponent.Builder view(IndexContract.RecommendView view) {
      // Rejects null immediately with NullPointerException, so build() never receives a null view
      // through this path.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }
}
