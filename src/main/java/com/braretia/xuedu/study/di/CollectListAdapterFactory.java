/*
 * Hands Dagger a CollectListAdapter by delegating to ExamAdapterModule's static method. Each get()
 * yields a fresh adapter, because that method uses new, while create() always returns the same
 * factory instance.
 */
package com.braretia.xuedu.study.di;

import com.braretia.xuedu.business.study.ui.adapter.CollectListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CollectListAdapterFactory implements Factory<CollectListAdapter> {
  @Override
  public CollectListAdapter get() {
    return provideCollectListAdapter();
  }

  public static CollectListAdapterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CollectListAdapter provideCollectListAdapter() {
    // Fails with the given message if the module method ever returns null.
    return Preconditions.checkNotNull(ExamAdapterModule.provideCollectListAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final CollectListAdapterFactory INSTANCE = new CollectListAdapterFactory();
  }
}
