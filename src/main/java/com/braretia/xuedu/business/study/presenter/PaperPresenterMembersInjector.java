/*
 * Fills the three non-constructor fields of a PaperPresenter: its RxErrorHandler, its
 * PaperListAdapter and its ChapterRecordListAdapter. The providers are stored when the injector is
 * built and are read only inside injectMembers. Each call takes one value from each provider, in
 * that fixed order, and passes it to the matching static setter. Each setter is a plain field
 * assignment, so it can also be called alone with a value already in hand, and the target fields
 * must be visible from this package.
 */
package com.braretia.xuedu.business.study.presenter;

import dagger.MembersInjector;

import com.braretia.xuedu.business.study.ui.adapter.ChapterRecordListAdapter;
import com.braretia.xuedu.business.study.ui.adapter.PaperListAdapter;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PaperPresenterMembersInjector implements MembersInjector<PaperPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<PaperListAdapter> paperListAdapterProvider;

  private final Provider<ChapterRecordListAdapter> chapterRecordAdapterProvider;

  /**
   * Only stores the providers; nothing is requested from them until injectMembers runs.
   */
  public PaperPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<PaperListAdapter> paperListAdapterProvider,
      Provider<ChapterRecordListAdapter> chapterRecordAdapterProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.paperListAdapterProvider = paperListAdapterProvider;
    this.chapterRecordAdapterProvider = chapterRecordAdapterProvider;
  }

  public static MembersInjector<PaperPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<PaperListAdapter> paperListAdapterProvider,
      Provider<ChapterRecordListAdapter> chapterRecordAdapterProvider) {
    return new PaperPresenterMembersInjector(
        errorHandlerProvider, paperListAdapterProvider, chapterRecordAdapterProvider);
  }

  @Override
  public void injectMembers(PaperPresenter instance) {
    // Each get() is called again on every injection, so whether two presenters share an adapter
    // depends on how that provider is bound.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectPaperListAdapter(instance, paperListAdapterProvider.get());
    injectChapterRecordAdapter(instance, chapterRecordAdapterProvider.get());
  }

  /**
   * The annotation names the exact field this setter writes.
   */
  @InjectedFieldSignature("com.braretia.xuedu.business.study.presenter.PaperPresenter.mErrorHandler")
  public static void injectErrorHandler(PaperPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.braretia.xuedu.business.study.presenter.PaperPresenter.mPaperListAdapter")
  public static void injectPaperListAdapter(
      PaperPresenter instance, PaperListAdapter paperListAdapter) {
    instance.mPaperListAdapter = paperListAdapter;
  }

  @InjectedFieldSignature("com.braretia.xuedu.business.study.presenter.PaperPresenter.mChapterRecordListAdapter")
  public static void injectChapterRecordAdapter(
      PaperPresenter instance, ChapterRecordListAdapter chapterRecordAdapter) {
    instance.mChapterRecordListAdapter = chapterRecordAdapter;
  }
}
