package com.braretia.xuedu.component;

import android.app.Application;

import com.jess.arms.b.a.a_2;
import com.jess.arms.integration.k;
import com.braretia.xuedu.business.index.model.IndexModel;
import com.braretia.xuedu.business.index.model.IndexModelFactory;
import com.braretia.xuedu.business.index.presenter.RecommendPresenter;
import com.braretia.xuedu.business.index.presenter.RecommendPresenterFactory;
import com.braretia.xuedu.business.index.ui.fragment.RecommendFragment;
import com.braretia.xuedu.index.contract.IndexContract;

import dagger.internal.j;
import dagger.internal.o;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component for the recommend screen. All providers are set up once in initialize and last as long
 * as this component.
 */
public final class DaggerRecommendComponent implements RecommendComponent {
  private Provider<k> appManagerProvider;

  private Provider<Application> applicationProvider;

  private Provider<IndexModel> indexModelProvider;

  private Provider<IndexContract.RecommendView> recommendViewProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<RecommendPresenter> presenterProvider;

  public static RecommendComponent.Builder builder() {
    return new DaggerRecommendComponent.Builder();
  }

  /**
   * Each factory receives the provider fields as they are at the call. The model and view
   * providers must therefore be assigned before the presenter line, or it would receive null.
   */
  private void initialize(a_2 appComponentParam, IndexContract.RecommendView viewParam) {

    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.indexModelProvider =
        dagger.internal.f_2.b(
            IndexModelFactory.create(this.appManagerProvider, this.applicationProvider));
    this.recommendViewProvider = j.a(viewParam);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
    // The raw Provider cast skips the generic check on the model argument.
    this.presenterProvider =
        dagger.internal.f_2.b(
            RecommendPresenterFactory.create(
                (Provider) indexModelProvider, recommendViewProvider, errorHandlerProvider));
  }

  /**
   * The only injection target. It sets just the presenter, taken from presenterProvider.
   */
  private RecommendFragment injectRecommendFragment(RecommendFragment instance) {
    com.jess.arms.base.e_2.c(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(RecommendFragment fragment) {
    injectRecommendFragment(fragment);
  }

  private DaggerRecommendComponent(
      a_2 appComponentParam, IndexContract.RecommendView viewParam) {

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

  private static final class Builder implements RecommendComponent.Builder {
    private a_2 appComponent;

    private IndexContract.RecommendView view;

    /**
     * Both fields start null, so view and appComponent must each be set before build.
     */
    @Override
    public RecommendComponent build() {
      o.a(view, IndexContract.RecommendView.class);
      o.a(appComponent, a_2.class);
      return new DaggerRecommendComponent(appComponent, view);
    }

    @Override
    public RecommendComponent.Builder appComponent(a_2 appComponent) {
      this.appComponent = o.b(appComponent);
      return this;
    }

    @Override
    public RecommendComponent.Builder view(IndexContract.RecommendView view) {
      this.view = o.b(view);
      return this;
    }
  }
}
