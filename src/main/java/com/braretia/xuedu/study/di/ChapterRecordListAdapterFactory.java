/*
 * Supplies ChapterRecordListAdapter to Dagger. Both get() and the static provide method call
 * ChapterPaperAdapterModule, which builds a new adapter on every call, and create() returns one
 * shared factory.
 */
package com.braretia.xuedu.study.di;

import com.braretia.xuedu.business.study.ui.adapter.ChapterRecordListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChapterRecordListAdapterFactory implements Factory<ChapterRecordListAdapter> {
  @Override
  public ChapterRecordListAdapter get() {
    return provideChapterRecordListAdapter();
  }

  public static ChapterRecordListAdapterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChapterRecordListAdapter provideChapterRecordListAdapter() {
    return Preconditions.checkNotNull(ChapterPaperAdapterModule.provideChapterRecordListAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The nested holder builds the shared factory only when INSTANCE is first read, through
   * create().
   */
  private static final class InstanceHolder {
    private static final ChapterRecordListAdapterFactory INSTANCE = new ChapterRecordListAdapterFactory();
  }
}
