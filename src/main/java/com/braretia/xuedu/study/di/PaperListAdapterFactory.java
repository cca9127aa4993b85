/*
 * Supplies PaperListAdapter through ChapterPaperAdapterModule.providePaperListAdapter. create()
 * returns a lazily built single factory, yet every get() produces a new adapter.
 */
package com.braretia.xuedu.study.di;

import com.braretia.xuedu.business.study.ui.adapter.PaperListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaperListAdapterFactory implements Factory<PaperListAdapter> {
  @Override
  public PaperListAdapter get() {
    return providePaperListAdapter();
  }

  public static PaperListAdapterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Public and static, so callers can get a null-checked adapter without a factory instance.
   */
  public static PaperListAdapter providePaperListAdapter() {
    return Preconditions.checkNotNull(ChapterPaperAdapterModule.providePaperListAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final PaperListAdapterFactory INSTANCE = new PaperListAdapterFactory();
  }
}
