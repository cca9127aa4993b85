/*
 * Builds a CoursePackagePresenter from seven providers. The model and view go through the
 * constructor, and the error handler and four list adapters are then written into the presenter's
 * fields by the static setters of CoursePackagePresenterMembersInjector. Every call to get asks
 * each provider again, so whether presenters share adapters depends on how those providers are
 * scoped. create builds the factory itself, while newInstance runs only the constructor step.
 */
package com.braretia.xuedu.business.course.presenter;

import com.braretia.xuedu.course.contract.CourseContract;

import javax.inject.Provider;

public final class CoursePackagePresenterFactory implements dagger.internal.Factory<CoursePackagePresenter> {
  /**
   * The seven providers stay fixed for the factory's lifetime, and get reads each one once per
   * presenter it builds.
   */
  private final Provider<CourseContract.CourseListModel> modelProvider;

  private final Provider<CourseContract.TeacherView> viewProvider;

  private final Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider;

  private final Provider<com.braretia.xuedu.business.course.ui.adapter.CoursePackageListAdapter> packageListAdapterProvider;

  private final Provider<com.braretia.xuedu.business.course.ui.adapter.CourseDetailLiveAdapter> liveAdapterProvider;

  private final Provider<com.braretia.xuedu.business.course.ui.adapter.CourseDetailMaterialAdapter> materialAdapterProvider;

  private final Provider<com.braretia.xuedu.business.course.ui.adapter.CourseRecordListAdapter> recordAdapterProvider;

  public CoursePackagePresenterFactory(
      Provider<CourseContract.CourseListModel> modelProvider,
      Provider<CourseContract.TeacherView> viewProvider,
      Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      Provider<com.braretia.xuedu.business.course.ui.adapter.CoursePackageListAdapter> packageListAdapterProvider,
      Provider<com.braretia.xuedu.business.course.ui.adapter.CourseDetailLiveAdapter> liveAdapterProvider,
      Provider<com.braretia.xuedu.business.course.ui.adapter.CourseDetailMaterialAdapter> materialAdapterProvider,
      Provider<com.braretia.xuedu.business.course.ui.adapter.CourseRecordListAdapter> recordAdapterProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.packageListAdapterProvider = packageListAdapterProvider;
    this.liveAdapterProvider = liveAdapterProvider;
    this.materialAdapterProvider = materialAdapterProvider;
    this.recordAdapterProvider = recordAdapterProvider;
  }

  @Override
  public CoursePackagePresenter get() {
    // The presenter must exist before its fields can be set. The field injections below mirror
    // CoursePackagePresenterMembersInjector.injectMembers and have to stay in step with it when a presenter
    // field is added or removed.
    CoursePackagePresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // The five setters run in the same order as injectMembers, and each takes a fresh value from
    // its own provider.
    CoursePackagePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    CoursePackagePresenterMembersInjector.injectPackageListAdapter(instance, packageListAdapterProvider.get());
    CoursePackagePresenterMembersInjector.injectLiveAdapter(instance, liveAdapterProvider.get());
    CoursePackagePresenterMembersInjector.injectMaterialAdapter(instance, materialAdapterProvider.get());
    CoursePackagePresenterMembersInjector.injectRecordListAdapter(instance, recordAdapterProvider.get());
    // The presenter comes back fully populated, and the factory keeps no reference to it.
    return instance;
  }

  /**
   * Static counterpart of the constructor that adds no checks, so a null provider only fails when
   * get calls it.
   */
  public static CoursePackagePresenterFactory create(
      Provider<CourseContract.CourseListModel> modelProvider,
      Provider<CourseContract.TeacherView> viewProvider,
      Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandlerProvider,
      Provider<com.braretia.xuedu.business.course.ui.adapter.CoursePackageListAdapter> packageListAdapterProvider,
      Provider<com.braretia.xuedu.business.course.ui.adapter.CourseDetailLiveAdapter> liveAdapterProvider,
      Provider<com.braretia.xuedu.business.course.ui.adapter.CourseDetailMaterialAdapter> materialAdapterProvider,
      Provider<com.braretia.xuedu.business.course.ui.adapter.CourseRecordListAdapter> recordAdapterProvider) {
    return new CoursePackagePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, packageListAdapterProvider, liveAdapterProvider, materialAdapterProvider, recordAdapterProvider);
  }

  /**
   * Runs only the constructor, so a presenter made here keeps null errorHandler and adapter fields
   * until the members injector's setters are applied, as get does.
   */
  public static CoursePackagePresenter newInstance(CourseContract.CourseListModel model,
      CourseContract.TeacherView rootView) {
    return new CoursePackagePresenter(model, rootView);
  }
}
