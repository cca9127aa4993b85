/*
 * Implements RegisterComponent with the same wiring pattern: AppComponent lookups feed a memoized
 * LoginModel, which with the bound RegisterView and RxErrorHandler feeds a memoized
 * RegisterPresenter. newBuilder is the only way to get an instance, and build refuses to construct
 * one until both the view and AppComponent are set. inject then puts that one presenter, created
 * on first use, into the activity's mPresenter field, so repeat injections from the same component
 * instance reuse it.
 */
package com.braretia.xuedu.di.component;

import android.app.Application;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.integration.IRepositoryManager;
import com.braretia.xuedu.business.user.model.LoginModel;
import com.braretia.xuedu.business.user.model.LoginModelFactory;
import com.braretia.xuedu.business.user.presenter.RegisterPresenter;
import com.braretia.xuedu.business.user.presenter.RegisterPresenterFactory;
import com.braretia.xuedu.business.user.ui.activity.RegisterActivity;
import com.braretia.xuedu.mvp.contract.AppContract;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RegisterComponentImpl implements RegisterComponent {
  /**
   * DoubleCheck-wrapped: the LoginModel is created on first get and the same object is returned
   * afterwards, across threads.
   */
  private Provider<LoginModel> loginModelProvider;

  private Provider<AppContract.RegisterView> registerViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<RegisterPresenter> registerPresenterProvider;

  /**
   * Lookup provider with no cache of its own; LoginModelFactory receives it in initialize.
   */
  private Provider<IRepositoryManager> appManagerProvider;

  private Provider<Application> applicationProvider;

  private RegisterComponentImpl(AppComponent appComponentParam, AppContract.RegisterView registerViewParam) {

    initialize(appComponentParam, registerViewParam);
  }

  public static RegisterComponent.RegisterComponentBuilder newBuilder() {
    return new RegisterComponentBuilder();
  }

  /**
   * Providers are created in dependency order, since each factory captures the providers passed to
   * it at creation time; moving the presenter line above the model, view or handler lines would
   * hand it null. The raw cast lets loginModelProvider pass to the factory without its LoginModel
   * type argument, and the annotation hides that unchecked warning.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam, final AppContract.RegisterView registerViewParam) {
    this.appManagerProvider = new RegisterAppManagerProvider(appComponentParam);
    this.applicationProvider = new RegisterApplicationProvider(appComponentParam);
    this.loginModelProvider = DoubleCheck.provider(LoginModelFactory.create(appManagerProvider, applicationProvider));
    this.registerViewProvider = InstanceFactory.create(registerViewParam);
    this.rxErrorHandlerProvider = new RegisterRxErrorHandlerProvider(appComponentParam);
    this.registerPresenterProvider = DoubleCheck.provider(RegisterPresenterFactory.create((Provider) loginModelProvider, registerViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(RegisterActivity activity) {
    injectRegisterActivity(activity);
  }

  /**
   * The first call builds the presenter; later calls reuse it.
   */
  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, registerPresenterProvider.get());
    return instance;
  }

  /**
   * Private, so callers only see it as RegisterComponent.RegisterComponentBuilder through
   * newBuilder.
   */
  private static final class RegisterComponentBuilder implements RegisterComponent.RegisterComponentBuilder {
    private AppContract.RegisterView registerView;

    private AppComponent appComponent;

    @Override
    public RegisterComponent build() {
      // Each check throws IllegalStateException if its value was never set; the view is checked
      // first.
      Preconditions.checkBuilderRequirement(registerView, AppContract.RegisterView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new RegisterComponentImpl(appComponent, registerView);
    }

    @Override
    public RegisterComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public RegisterComponentBuilder registerView(AppContract.RegisterView view) {
      this.registerView = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Nothing is cached here. Each get calls appComponent.repositoryManager() again and throws NullPointerException
   * with the given message if it returns null.
   */
  private static class RegisterAppManagerProvider implements Provider<IRepositoryManager> {
    /**
     * No null check here; the builder already rejected a null AppComponent.
     */
    private final AppComponent appComponent;

    RegisterAppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same per-call lookup, through appComponent.application().
   */
  private static class RegisterApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    RegisterApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same per-call lookup, through appComponent.rxErrorHandler().
   */
  private static class RegisterRxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RegisterRxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
