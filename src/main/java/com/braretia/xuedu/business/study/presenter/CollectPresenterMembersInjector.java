/*
 * Fills the injected fields of a CollectPresenter that already exists. injectMembers takes one
 * value from each of its four providers and passes it to a static setter, and each setter writes
 * exactly one field by direct assignment. The same static setters are called from
 * CollectPresenterFactory.get, so both construction paths set the same four fields. Because the
 * setters assign instance fields directly, those fields cannot be private and must be reachable
 * from this package. Each @InjectedFieldSignature names the field its setter writes.
 */
package com.braretia.xuedu.business.study.presenter;

import dagger.MembersInjector;

import com.braretia.xuedu.business.study.ui.adapter.CollectListAdapter;
import com.braretia.xuedu.business.study.ui.adapter.TestRecordBookAdapter;
import com.braretia.xuedu.business.study.ui.adapter.TestRecordListAdapter;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CollectPresenterMembersInjector implements MembersInjector<CollectPresenter> {
  /**
   * Supplies the handler stored in mErrorHandler. It is read once per injectMembers call.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<CollectListAdapter> adapterProvider;

  private final Provider<TestRecordBookAdapter> recordBookAdapterProvider;

  private final Provider<TestRecordListAdapter> recordListAdapterProvider;

  public CollectPresenterMembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<CollectListAdapter> adapterProvider,
      Provider<TestRecordBookAdapter> recordBookAdapterProvider,
      Provider<TestRecordListAdapter> recordListAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.adapterProvider = adapterProvider;
    this.recordBookAdapterProvider = recordBookAdapterProvider;
    this.recordListAdapterProvider = recordListAdapterProvider;
  }

  /**
   * Only stores the providers. No field is touched until injectMembers is called.
   */
  public static MembersInjector<CollectPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<CollectListAdapter> adapterProvider,
      Provider<TestRecordBookAdapter> recordBookAdapterProvider,
      Provider<TestRecordListAdapter> recordListAdapterProvider) {
    // The providers are stored without being read. Nothing is fetched until injectMembers runs.
    return new CollectPresenterMembersInjector(mErrorHandlerProvider, adapterProvider, recordBookAdapterProvider, recordListAdapterProvider);
  }

  @Override
  public void injectMembers(CollectPresenter instance) {
    // Every provider is asked for a value at call time. If the providers are unscoped, injecting
    // the same presenter twice can replace its fields with new instances.
    injectErrorHandler(instance, mErrorHandlerProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectRecordBookAdapter(instance, recordBookAdapterProvider.get());
    injectRecordListAdapter(instance, recordListAdapterProvider.get());
  }

  /**
   * A plain assignment with no null check, so passing null leaves mCollectListAdapter null.
   */
  @InjectedFieldSignature("com.braretia.xuedu.business.study.presenter.CollectPresenter.mCollectListAdapter")
  public static void injectAdapter(CollectPresenter instance, CollectListAdapter adapter) {
    instance.mCollectListAdapter = adapter;
  }

  /**
   * Also called directly by CollectPresenterFactory.get. Changing this signature affects both
   * places.
   */
  @InjectedFieldSignature("com.braretia.xuedu.business.study.presenter.CollectPresenter.mErrorHandler")
  public static void injectErrorHandler(CollectPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  /**
   * Writes mTestRecordBookAdapter directly and overwrites any earlier value.
   */
  @InjectedFieldSignature("com.braretia.xuedu.business.study.presenter.CollectPresenter.mTestRecordBookAdapter")
  public static void injectRecordBookAdapter(CollectPresenter instance,
      TestRecordBookAdapter recordBookAdapter) {
    instance.mTestRecordBookAdapter = recordBookAdapter;
  }

  /**
   * Writes mTestRecordListAdapter directly. It is the last field set by injectMembers.
   */
  @InjectedFieldSignature("com.braretia.xuedu.business.study.presenter.CollectPresenter.mTestRecordListAdapter")
  public static void injectRecordListAdapter(CollectPresenter instance,
      TestRecordListAdapter recordListAdapter) {
    instance.mTestRecordListAdapter = recordListAdapter;
  }
}
