/*
 * Creates CollectPresenter objects for dependency injection, and the only state it keeps is the
 * six providers passed in at creation. Each get call asks every provider for a fresh value, so
 * whether presenters share an adapter or handler depends on how those providers are scoped. The
 * field values are written through CollectPresenterMembersInjector's static setters rather than
 * here. As a result, a presenter built by this factory and one filled by the injector end up with
 * the same fields set. newInstance only runs the constructor, so a caller that uses it directly
 * gets a presenter whose injected fields are still unset.
 */
package com.braretia.xuedu.business.study.presenter;

import com.braretia.xuedu.business.study.ui.adapter.CollectListAdapter;
import com.braretia.xuedu.business.study.ui.adapter.TestRecordBookAdapter;
import com.braretia.xuedu.business.study.ui.adapter.TestRecordListAdapter;
import com.braretia.xuedu.study.contract.ExamContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a CollectPresenter through its constructor, then sets its four injected fields.
 * modelProvider supplies the PaperListModel and viewProvider the ExamBaseView.
 */
public final class CollectPresenterFactory implements Factory<CollectPresenter> {
      private final Provider<ExamContract.PaperListModel> modelProvider;
      private final Provider<ExamContract.ExamBaseView> viewProvider;
      private final Provider<RxErrorHandler> errorHandlerProvider;
      private final Provider<CollectListAdapter> adapterProvider;
      private final Provider<TestRecordBookAdapter> recordBookAdapterProvider;
      private final Provider<TestRecordListAdapter> recordListAdapterProvider;

      public CollectPresenterFactory(Provider<ExamContract.PaperListModel> modelProvider,
      Provider<ExamContract.ExamBaseView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<CollectListAdapter> adapterProvider,
      Provider<TestRecordBookAdapter> recordBookAdapterProvider,
      Provider<TestRecordListAdapter> recordListAdapterProvider) {  
            this.modelProvider = modelProvider;
            this.viewProvider = viewProvider;
            this.errorHandlerProvider = errorHandlerProvider;
            this.adapterProvider = adapterProvider;
            this.recordBookAdapterProvider = recordBookAdapterProvider;
            this.recordListAdapterProvider = recordListAdapterProvider;
      }

  /**
   * Only wraps the providers in a new factory. No provider is read until get is called.
   */
  public static CollectPresenterFactory create(Provider<ExamContract.PaperListModel> modelProvider,
      Provider<ExamContract.ExamBaseView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<CollectListAdapter> adapterProvider,
      Provider<TestRecordBookAdapter> recordBookAdapterProvider,
      Provider<TestRecordListAdapter> recordListAdapterProvider) {  
      return new CollectPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, adapterProvider, recordBookAdapterProvider, recordListAdapterProvider);
  }
  
  /**
   * Proxies {@link CollectPresenter#CollectPresenter(ExamContract.PaperListModel, ExamContract.ExamBaseView)}
   */
  public static CollectPresenter newInstance(ExamContract.PaperListModel model, ExamContract.ExamBaseView view) {  
      // Applies only the constructor arguments. mErrorHandler and the three adapter fields stay
      // unset until the injector's setters run on the returned object.
      return new CollectPresenter(model, view);
  }
  
  @Override
  public CollectPresenter get() {  
    // The constructor has to run first, because the setters below write into the object it
    // returns.
    CollectPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // The fields are set in the same order as in CollectPresenterMembersInjector.injectMembers, using the same
    // static setters.
    CollectPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    CollectPresenterMembersInjector.injectAdapter(instance, adapterProvider.get());
    CollectPresenterMembersInjector.injectRecordBookAdapter(instance, recordBookAdapterProvider.get());
    CollectPresenterMembersInjector.injectRecordListAdapter(instance, recordListAdapterProvider.get());
    // Each call returns a new presenter. The factory does not cache or reuse it.
    return instance;
  }
}
