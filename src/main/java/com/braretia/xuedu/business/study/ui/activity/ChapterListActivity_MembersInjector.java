/*
 * Fills a ChapterListActivity with a PaperPresenter and a ChapterRecordListAdapter, each taken
 * from its own provider. injectMembers first sets the presenter through the base activity's
 * injection and then writes the adapter field. The two providers are fixed at construction and
 * read again on each injection.
 */
package com.braretia.xuedu.business.study.ui.activity;

import dagger.MembersInjector;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.braretia.xuedu.business.study.presenter.PaperPresenter;
import com.braretia.xuedu.business.study.ui.adapter.ChapterRecordListAdapter;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ChapterListActivity_MembersInjector implements MembersInjector<ChapterListActivity> {
  private final Provider<PaperPresenter> presenterProvider;

  private final Provider<ChapterRecordListAdapter> adapterProvider;

  public ChapterListActivity_MembersInjector(Provider<PaperPresenter> presenterProvider, Provider<ChapterRecordListAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ChapterListActivity> create(Provider<PaperPresenter> presenterProvider, Provider<ChapterRecordListAdapter> adapterProvider) {
    return new ChapterListActivity_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ChapterListActivity instance) {
    // The presenter is set before the adapter, so the base activity's field is filled first.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * The method is static and takes the instance, so the adapter field can be set on its own
   * without a full injectMembers call.
   */
  @InjectedFieldSignature("com.braretia.xuedu.business.study.ui.activity.ChapterListActivity.chapterRecordListAdapter")
  public static void injectAdapter(ChapterListActivity instance, ChapterRecordListAdapter adapter) {
    // This direct assignment requires ChapterListActivity.chapterRecordListAdapter to be non-private and visible
    // from this package.
    instance.chapterRecordListAdapter = adapter;
  }
}
