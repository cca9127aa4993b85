/*
 * Creates PaperPresenter objects for dependency injection from five stored providers. On each get,
 * the chapter model and the loading view from two of the providers go to the constructor through
 * newInstance. The remaining three values are then written through PaperPresenterMembersInjector's
 * static setters: the error handler, the paper list adapter and the chapter record adapter. Every
 * get builds a new presenter and reads every provider again, so sharing depends only on how the
 * providers are scoped.
 */
package com.braretia.xuedu.business.study.presenter;

import com.braretia.xuedu.business.study.ui.adapter.ChapterRecordListAdapter;
import com.braretia.xuedu.business.study.ui.adapter.PaperListAdapter;
import com.braretia.xuedu.study.contract.ExamContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PaperPresenterFactory implements Factory<PaperPresenter> {
      private final Provider<ExamContract.ChapterModel> modelProvider;
      private final Provider<ExamContract.LoadingView> viewProvider;
      private final Provider<RxErrorHandler> errorHandlerProvider;
      private final Provider<PaperListAdapter> paperListAdapterProvider;
      private final Provider<ChapterRecordListAdapter> chapterRecordListAdapterProvider;

      public PaperPresenterFactory(Provider<ExamContract.ChapterModel> modelProvider,
      Provider<ExamContract.LoadingView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<PaperListAdapter> paperListAdapterProvider,
      Provider<ChapterRecordListAdapter> chapterRecordListAdapterProvider) {  
            this.modelProvider = modelProvider;
            this.viewProvider = viewProvider;
            this.errorHandlerProvider = errorHandlerProvider;
            this.paperListAdapterProvider = paperListAdapterProvider;
            this.chapterRecordListAdapterProvider = chapterRecordListAdapterProvider;
      }

  /**
   * Only wraps the providers. None of them is read until get is called.
   */
  public static PaperPresenterFactory create(Provider<ExamContract.ChapterModel> modelProvider,
      Provider<ExamContract.LoadingView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<PaperListAdapter> paperListAdapterProvider,
      Provider<ChapterRecordListAdapter> chapterRecordListAdapterProvider) {  
      return new PaperPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, paperListAdapterProvider, chapterRecordListAdapterProvider);
  }
  
  /**
   * Proxies {@link PaperPresenter#PaperPresenter(ExamContract.ChapterModel, ExamContract.LoadingView)}
   */
  public static PaperPresenter newInstance(ExamContract.ChapterModel model, ExamContract.LoadingView rootView) {  
      // Runs only the constructor. The error handler and both adapters stay unset unless the
      // injector setters are applied afterwards.
      return new PaperPresenter(model, rootView);
  }
  
  @Override
  public PaperPresenter get() {  
    // modelProvider supplies the ChapterModel and viewProvider the LoadingView, matching the
    // constructor's parameter order.
    PaperPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // The setters run after construction because they write into the instance that newInstance
    // returned.
    PaperPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PaperPresenterMembersInjector.injectPaperListAdapter(instance, paperListAdapterProvider.get());
    PaperPresenterMembersInjector.injectChapterRecordAdapter(instance, chapterRecordListAdapterProvider.get());
    return instance;
  }
}
