/*
 * Provides TestRecordBookAdapter by calling ExamAdapterModule.provideTestRecordBookAdapter. get()
 * and the static method share that path, so each call returns a new adapter. create() reuses one
 * factory held in InstanceHolder.
 */
package com.braretia.xuedu.study.di;

import com.braretia.xuedu.business.study.ui.adapter.TestRecordBookAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TestRecordBookAdapterFactory implements Factory<TestRecordBookAdapter> {
  @Override
  public TestRecordBookAdapter get() {
    return provideTestRecordBookAdapter();
  }

  public static TestRecordBookAdapterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TestRecordBookAdapter provideTestRecordBookAdapter() {
    // A null from the module method is rejected here with the supplied message.
    return Preconditions.checkNotNull(ExamAdapterModule.provideTestRecordBookAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final TestRecordBookAdapterFactory INSTANCE = new TestRecordBookAdapterFactory();
  }
}
