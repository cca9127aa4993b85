/*
 * Writes the error handler and four list adapters into the fields of a CoursePackagePresenter that
 * already exists. injectMembers pulls one value from each stored provider and hands it to the
 * matching static setter. The setters are public and static so CoursePackagePresenterFactory.get
 * can call them with its own providers. Each setter is a single field assignment, so a later call
 * simply overwrites the earlier value.
 */
package com.braretia.xuedu.business.course.presenter;

import com.braretia.xuedu.business.course.ui.adapter.CourseDetailLiveAdapter;
import com.braretia.xuedu.business.course.ui.adapter.CourseDetailMaterialAdapter;
import com.braretia.xuedu.business.course.ui.adapter.CoursePackageListAdapter;
import com.braretia.xuedu.business.course.ui.adapter.CourseRecordListAdapter;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CoursePackagePresenterMembersInjector implements dagger.MembersInjector<CoursePackagePresenter> {
  private final Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  private final Provider<com.braretia.xuedu.business.course.ui.adapter.CoursePackageListAdapter> packageListAdapterProvider;

  private final Provider<com.braretia.xuedu.business.course.ui.adapter.CourseDetailLiveAdapter> liveAdapterProvider;

  private final Provider<com.braretia.xuedu.business.course.ui.adapter.CourseDetailMaterialAdapter> materialAdapterProvider;

  private final Provider<com.braretia.xuedu.business.course.ui.adapter.CourseRecordListAdapter> recordAdapterProvider;

  /**
   * Holds providers only for field values, because the presenter receives its model and view
   * through its constructor.
   */
  public CoursePackagePresenterMembersInjector(
      Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      Provider<com.braretia.xuedu.business.course.ui.adapter.CoursePackageListAdapter> packageListAdapterProvider,
      Provider<com.braretia.xuedu.business.course.ui.adapter.CourseDetailLiveAdapter> liveAdapterProvider,
      Provider<com.braretia.xuedu.business.course.ui.adapter.CourseDetailMaterialAdapter> materialAdapterProvider,
      Provider<com.braretia.xuedu.business.course.ui.adapter.CourseRecordListAdapter> recordAdapterProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.packageListAdapterProvider = packageListAdapterProvider;
    this.liveAdapterProvider = liveAdapterProvider;
    this.materialAdapterProvider = materialAdapterProvider;
    this.recordAdapterProvider = recordAdapterProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers depend only on that interface.
   */
  public static dagger.MembersInjector<CoursePackagePresenter> create(
      Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      Provider<com.braretia.xuedu.business.course.ui.adapter.CoursePackageListAdapter> packageListAdapterProvider,
      Provider<com.braretia.xuedu.business.course.ui.adapter.CourseDetailLiveAdapter> liveAdapterProvider,
      Provider<com.braretia.xuedu.business.course.ui.adapter.CourseDetailMaterialAdapter> materialAdapterProvider,
      Provider<com.braretia.xuedu.business.course.ui.adapter.CourseRecordListAdapter> recordAdapterProvider) {
    return new CoursePackagePresenterMembersInjector(errorHandlerProvider, packageListAdapterProvider, liveAdapterProvider, materialAdapterProvider, recordAdapterProvider);
  }

  /**
   * Calling this twice on one presenter replaces all five fields with new provider values, and the
   * call order matches the factory's get.
   */
  @Override
  public void injectMembers(CoursePackagePresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectPackageListAdapter(instance, packageListAdapterProvider.get());
    injectLiveAdapter(instance, liveAdapterProvider.get());
    injectMaterialAdapter(instance, materialAdapterProvider.get());
    injectRecordListAdapter(instance, recordAdapterProvider.get());
  }

  /**
   * The annotation names the exact field written below. Renaming errorHandler in the presenter
   * means changing this string and the assignment together.
   */
  @dagger.internal.InjectedFieldSignature("com.braretia.xuedu.business.course.presenter.CoursePackagePresenter.errorHandler")
  public static void injectErrorHandler(CoursePackagePresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  /**
   * The method is named for the package list adapter; the field it writes is packageAdapter.
   */
  @dagger.internal.InjectedFieldSignature("com.braretia.xuedu.business.course.presenter.CoursePackagePresenter.packageAdapter")
  public static void injectPackageListAdapter(CoursePackagePresenter instance,
      CoursePackageListAdapter packageListAdapter) {
    instance.packageAdapter = packageListAdapter;
  }

  /**
   * Writes liveAdapter, and the annotation string must name that same field.
   */
  @dagger.internal.InjectedFieldSignature("com.braretia.xuedu.business.course.presenter.CoursePackagePresenter.liveAdapter")
  public static void injectLiveAdapter(CoursePackagePresenter instance,
      CourseDetailLiveAdapter liveAdapter) {
    instance.liveAdapter = liveAdapter;
  }

  /**
   * Writes materialAdapter with no null check, so a null from the provider is stored as it is.
   */
  @dagger.internal.InjectedFieldSignature("com.braretia.xuedu.business.course.presenter.CoursePackagePresenter.materialAdapter")
  public static void injectMaterialAdapter(CoursePackagePresenter instance,
      CourseDetailMaterialAdapter materialAdapter) {
    instance.materialAdapter = materialAdapter;
  }

  /**
   * The method and parameter say record list adapter, but the field written is recordAdapter,
   * which is the field the annotation string names.
   */
  @dagger.internal.InjectedFieldSignature("com.braretia.xuedu.business.course.presenter.CoursePackagePresenter.recordAdapter")
  public static void injectRecordListAdapter(CoursePackagePresenter instance,
      CourseRecordListAdapter recordListAdapter) {
    instance.recordAdapter = recordListAdapter;
  }
}
