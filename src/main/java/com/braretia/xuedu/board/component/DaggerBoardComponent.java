/*
 * Implements BoardComponent with Dagger's runtime helpers: the builder collects a non-null view
 * and AppComponent, the constructor wires the providers once in initialize, and inject hands the
 * fragment a presenter. The repository manager and error handler are fetched from AppComponent on
 * each request, while the model and presenter are memoized. So every fragment injected through one
 * component instance receives the same presenter and model, and a new component instance means new
 * ones.
 */
package com.braretia.xuedu.board.component;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.braretia.xuedu.business.board.model.BoardModel;
import com.braretia.xuedu.business.board.model.BoardModelFactory;
import com.braretia.xuedu.business.board.presenter.BoardPresenter;
import com.braretia.xuedu.business.board.presenter.BoardPresenterFactory;
import com.braretia.xuedu.business.board.ui.fragment.NoticeFragment;
import com.braretia.xuedu.board.contract.BoardContract;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerBoardComponent implements BoardComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<BoardModel> boardModelProvider;

  private Provider<BoardContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<BoardPresenter> boardPresenterProvider;

  private DaggerBoardComponent(AppComponent appComponent, BoardContract.View view) {
    initialize(appComponent, view);
  }

  public static BoardComponent.Builder builder() {
    return new Builder();
  }

  // Order matters: each factory captures the provider fields passed to it, so the model, view and
  // error-handler providers must be assigned before the presenter factory is created, or it would
  // hold null.
  private void initialize(final AppComponent appComponent, final BoardContract.View view) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    // DoubleCheck makes the model a single, lazily built instance for this component.
    this.boardModelProvider = DoubleCheck.provider(BoardModelFactory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.boardPresenterProvider = DoubleCheck.provider(BoardPresenterFactory.create((Provider) boardModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(NoticeFragment fragment) {
    injectNoticeFragment(fragment);
  }

  private NoticeFragment injectNoticeFragment(NoticeFragment instance) {
    // The first get() builds the presenter; later injections through this component reuse it.
    BaseFragment_MembersInjector.injectMPresenter(instance, boardPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements BoardComponent.Builder {
    private BoardContract.View view;

    private AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder view(BoardContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public BoardComponent build() {
      // Both setters must have run: a missing one makes build() throw IllegalStateException, while
      // passing null to a setter already threw NullPointerException.
      Preconditions.checkBuilderRequirement(view, BoardContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerBoardComponent(appComponent, view);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the AppComponent is rejected here with a NullPointerException instead of being
      // handed on to the model.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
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
}
