/*
 * Builds the object graph for ChooseCategoryComponent. The Builder collects an AppComponent and a
 * CategoryView, build() rejects either one if it is missing, and the private constructor wires one
 * provider per dependency. Providers backed by AppComponent ask it again on every get(). The model
 * and the presenter are wrapped so that each component instance creates them once, lazily, on
 * first request. Both inject methods therefore hand the same presenter to an activity and a
 * fragment injected through one component.
 */
package com.braretia.xuedu.component;

import android.app.Application;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.braretia.xuedu.business.index.model.IndexModel;
import com.braretia.xuedu.business.index.model.IndexModelFactory;
import com.braretia.xuedu.business.index.presenter.CategoryPresenter;
import com.braretia.xuedu.business.index.presenter.CategoryPresenterFactory;
import com.braretia.xuedu.business.index.ui.activity.ChooseCategoryActivity;
import com.braretia.xuedu.business.index.ui.fragment.IndexFragment;
import com.braretia.xuedu.index.contract.IndexContract;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerChooseCategoryComponent implements ChooseCategoryComponent {
  private Provider<IRepositoryManager> appManagerProvider;

  private Provider<Application> applicationProvider;

  private Provider<IndexModel> indexModelProvider;

  private Provider<IndexContract.CategoryView> categoryViewProvider;

  private Provider<RxErrorHandler> errorHandlerProvider;

  private Provider<CategoryPresenter> presenterProvider;

  /**
   * Returned builder must receive both view(...) and appComponent(...) before build() succeeds.
   */
  public static ChooseCategoryComponent.Builder builder() {
    return new DaggerChooseCategoryComponent.Builder();
  }

  /**
   * Order matters here: each factory keeps the provider fields as they stand when it is created. A
   * provider must therefore be assigned before any line that passes it on; moving the presenter
   * line up would hand its factory null providers.
   */
  private void initialize(AppComponent appComponentParam, IndexContract.CategoryView viewParam) {

    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // DoubleCheck keeps the first IndexModel built, so every later get() on this component returns
    // that same model.
    this.indexModelProvider =
        dagger.internal.DoubleCheck.provider(
            IndexModelFactory.create(this.appManagerProvider, this.applicationProvider));
    // get() on this provider returns the exact view object given to the builder, never a new one.
    this.categoryViewProvider = InstanceFactory.create(viewParam);
    this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);
    // Cached per component like the model, so both inject methods below receive one shared
    // CategoryPresenter.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            CategoryPresenterFactory.create(
                (Provider) indexModelProvider, categoryViewProvider, errorHandlerProvider));
  }

  private ChooseCategoryActivity injectChooseCategoryActivity(ChooseCategoryActivity instance) {
    // Whichever inject call runs first on this component is the one whose get() builds the
    // presenter; later calls reuse it.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private IndexFragment injectIndexFragment(IndexFragment instance) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(ChooseCategoryActivity activity) {
    injectChooseCategoryActivity(activity);
  }

  @Override
  public void inject(IndexFragment fragment) {
    injectIndexFragment(fragment);
  }

  private DaggerChooseCategoryComponent(
      AppComponent appComponentParam, IndexContract.CategoryView viewParam) {

    initialize(appComponentParam, viewParam);
  }

  /**
   * The three nested providers below adapt AppComponent getters to Provider without caching, so
   * each get() asks AppComponent again.
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // A null result raises NullPointerException with the given message instead of being passed
      // into the graph.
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

  private static final class Builder implements ChooseCategoryComponent.Builder {
    private AppComponent appComponent;

    private IndexContract.CategoryView view;

    @Override
    public ChooseCategoryComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing type when
      // view(...) or appComponent(...) was never called, so an incomplete builder fails here and
      // not during injection.
      Preconditions.checkBuilderRequirement(view, IndexContract.CategoryView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerChooseCategoryComponent(appComponent, view);
    }

    @Override
    public ChooseCategoryComponent.Builder appComponent(AppComponent appComponent) {
      // Null is refused at the setter with NullPointerException; calling the setter again replaces
      // the earlier value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ChooseCategoryComponent.Builder view(IndexContract.CategoryView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }
}
