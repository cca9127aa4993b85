/*
 * Provides TestRecordListAdapter through ExamAdapterModule's static method. Every get() builds a
 * new adapter, while create() returns the single factory that InstanceHolder holds.
 */
package com.braretia.xuedu.study.di;

import com.braretia.xuedu.business.study.ui.adapter.TestRecordListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TestRecordListAdapterFactory implements Factory<TestRecordListAdapter> {
  @Override
  public TestRecordListAdapter get() {
    return provideTestRecordListAdapter();
  }

  public static TestRecordListAdapterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TestRecordListAdapter provideTestRecordListAdapter() {
    // checkNotNull turns a null return from the module into an error carrying this message.
    return Preconditions.checkNotNull(ExamAdapterModule.provideTestRecordListAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final TestRecordListAdapterFactory INSTANCE = new TestRecordListAdapterFactory();
  }
}
