/*
 * Loads the lists shown for a course or course package (packages, live units, recorded chapters
 * and materials) plus teacher details, each into its own injected adapter or into the view. Every
 * load requests data from the CourseListModel on an IO thread, handles the reply on the main
 * thread bound to the view's lifecycle, and hides the loading indicator on any reply or error; the
 * list loads mark their adapter failed on error. The live and record loads may also post one
 * FirstVideoEvent on the default EventBus, naming the item to play first. Each load clears its
 * adapter before filling it, and the two live loads share liveAdapter while the three material
 * loads share materialAdapter, so whichever reply is handled last decides what those lists show.
 */
package com.braretia.xuedu.business.course.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.braretia.xuedu.business.course.ui.adapter.CourseDetailLiveAdapter;
import com.braretia.xuedu.business.course.ui.adapter.CourseDetailMaterialAdapter;
import com.braretia.xuedu.business.course.ui.adapter.CoursePackageListAdapter;
import com.braretia.xuedu.business.course.ui.adapter.CourseRecordListAdapter;
import com.braretia.xuedu.common.BaseObserver;
import com.braretia.xuedu.course.contract.CourseContract;
import com.braretia.xuedu.entity.CourseLiveInfo;
import com.braretia.xuedu.entity.CoursePackage;
import com.braretia.xuedu.entity.CourseRecordInfo;
import com.braretia.xuedu.entity.MaterialInfo;
import com.braretia.xuedu.entity.TeacherInfo;
import com.braretia.xuedu.entity.event.FirstVideoEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 *     desc   : 课程包、直播、录播及资料列表的数据加载
 * </pre>
 */

@ActivityScope
public class CoursePackagePresenter extends BasePresenter<CourseContract.CourseListModel, CourseContract.TeacherView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    CoursePackageListAdapter packageAdapter;
    /**
     * Shared by loadLiveCourses and loadLiveUnits; each successful reply clears it before adding
     * rows.
     */
    @Inject
    CourseDetailLiveAdapter liveAdapter;
    /**
     * Shared by loadPackageMaterials, loadMaterialsByUnit and loadMaterialsByChapter; each
     * successful reply replaces its rows.
     */
    @Inject
    CourseDetailMaterialAdapter materialAdapter;
    @Inject
    CourseRecordListAdapter recordAdapter;

    @Inject
    public CoursePackagePresenter(CourseContract.CourseListModel model, CourseContract.TeacherView teacherView) {
        super(model, teacherView);
    }

    /**
     * 查询资料列表
     */
    public void loadPackageMaterials(long courseId) {
        // The whole material list arrives in one reply, so it replaces the old rows and is marked
        // complete; a reply with succeed false leaves the old rows in place and does not call
        // fail.
        mModel.getMaterials(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<List<MaterialInfo>>(errorHandler) {
                    @Override
                    public void onResult(boolean succeed, int code, List<MaterialInfo> entity, String msg) {
                        // The indicator is hidden before succeed is checked, so it goes away on
                        // both outcomes of a normal reply.
                        mRootView.hideLoading();
                        if (succeed) {
                            materialAdapter.clear();
                            materialAdapter.addAll(entity);
                            materialAdapter.setNoMore(true);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        // fail is reached only through the error path; a reply with succeed false
                        // never calls it.
                        materialAdapter.fail();
                    }
                });
    }

    /**
     * 查询老师信息
     */
    public void loadPackageTeacher(long courseId) {
        // Teacher details go straight to the view; a reply with succeed false only hides the
        // loading indicator and shows nothing.
        mModel.getTeacherInfo(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<TeacherInfo>(errorHandler) {
                    @Override
                    public void onResult(boolean succeed, int code, TeacherInfo entity, String msg) {
                        mRootView.hideLoading();
                        if (succeed) {
                            mRootView.showTeacherInfo(entity);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Only packageAdapter and errorHandler are cleared here; the other three adapters keep
        // their references.
        super.onDestroy();
        this.packageAdapter = null;
        this.errorHandler = null;
    }

    /**
     * 查询直播列表
     */
    public void loadLiveCourses(final long courseId) {
        // Fills liveAdapter with the course's live units, then picks one unit to announce as the
        // first video, posting at most one FirstVideoEvent that carries courseId.
        mModel.getLiveList(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<List<CourseLiveInfo>>(errorHandler) {
                    @Override
                    public void onResult(boolean succeed, int code, List<CourseLiveInfo> entity, String msg) {
                        mRootView.hideLoading();
                        if (succeed) {
                            // Any exception from filling the adapter or posting the event is
                            // printed and handed to the observer's error path.
                            try {
                                liveAdapter.clear();
                                liveAdapter.addAll(entity);
                                liveAdapter.setNoMore(true);
                                // Two passes in list order. The first looks for the earliest unit
                                // whose liveOrNot is "0" and announces it with the final flag
                                // true. Only if there is none, the second announces the earliest
                                // unit whose liveOrNot is "3", with false. A list with neither
                                // value posts nothing; e.g. statuses ["3","0"] announce the second
                                // unit, and ["3","1"] announce the first.
                                boolean hasFind = false;
                                for (CourseLiveInfo item : entity) {
                                    if ("0".equals(item.getLiveOrNot())) {
                                        EventBus.getDefault().post(new FirstVideoEvent(courseId, item.getLiveUnitId(),
                                                item.getRoomId(), item.getRevieSource(), item.getUnitName(), true));
                                        hasFind = true;
                                        break;
                                    }
                                }
                                if (!hasFind) {
                                    for (CourseLiveInfo info : entity) {
                                        if ("3".equals(info.getLiveOrNot())) {
                                            EventBus.getDefault().post(new FirstVideoEvent(courseId, info.getLiveUnitId(), info.getRoomId(),
                                                    info.getRevieSource(), info.getUnitName(), false));
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Calls this observer's own onError below, so an exception here
                                // also hides the loading indicator and marks liveAdapter failed,
                                // even if rows were already added.
                                onError(e);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        liveAdapter.fail();
                    }
                });
    }

    /**
     * 查询课程包列表
     */
    public void loadCoursePackages(long userId, long courseId) {
        // Shows the user's packages for the course as one complete list; each successful reply
        // replaces the old rows.
        mModel.getPackages(userId, courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<List<CoursePackage>>(errorHandler) {
                    @Override
                    public void onResult(boolean succeed, int code, List<CoursePackage> entity, String msg) {
                        mRootView.hideLoading();
                        if (succeed) {
                            packageAdapter.clear();
                            packageAdapter.addAll(entity);
                            packageAdapter.setNoMore(true);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        packageAdapter.fail();
                    }
                });
    }

    /**
     * 查询直播单元列表
     */
    public void loadLiveUnits(final long packageId) {
        // Same selection as loadLiveCourses, but the list comes from the package and the event
        // carries packageId instead of courseId.
        mModel.getLiveInfos(packageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<List<CourseLiveInfo>>(errorHandler) {
                    @Override
                    public void onResult(boolean succeed, int code, List<CourseLiveInfo> entity, String msg) {
                        mRootView.hideLoading();
                        if (succeed) {
                            try {
                                liveAdapter.clear();
                                liveAdapter.addAll(entity);
                                liveAdapter.setNoMore(true);
                                boolean hasFind = false;
                                for (CourseLiveInfo item : entity) {
                                    if ("0".equals(item.getLiveOrNot())) {
                                        EventBus.getDefault().post(new FirstVideoEvent(packageId, item.getLiveUnitId(),
                                                item.getRoomId(), item.getRevieSource(), item.getUnitName(), true));
                                        hasFind = true;
                                        break;
                                    }
                                }
                                if (!hasFind) {
                                    for (CourseLiveInfo info : entity) {
                                        if ("3".equals(info.getLiveOrNot())) {
                                            EventBus.getDefault().post(new FirstVideoEvent(packageId, info.getLiveUnitId(), info.getRoomId(),
                                                    info.getRevieSource(), info.getUnitName(), false));
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                onError(e);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // This error path also runs when the catch above forwards an exception
                        // from the success branch.
                        mRootView.hideLoading();
                        liveAdapter.fail();
                    }
                });
    }

    /**
     * Fills recordAdapter with the package's recorded courses, then announces one chapter item to
     * play; sign decides which item qualifies.
     */
    public void loadCourseRecords(long packageId, String sign) {
        mModel.getRecords(packageId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<List<CourseRecordInfo>>(errorHandler) {
                    @Override
                    public void onResult(boolean succeed, int code, List<CourseRecordInfo> entity, String msg) {
                        mRootView.hideLoading();
                        if (succeed) {
                            try {
                                recordAdapter.clear();
                                // A null list is added as empty, but the loop below still walks
                                // entity, so a null reply throws there and reaches the catch, and
                                // no event is posted.
                                recordAdapter.addAll(entity == null ? new ArrayList<>() : entity);
                                recordAdapter.setNoMore(true);
                                //找到第一个可播放的视频并通知播放
                                for (CourseRecordInfo courseRecordInfo : entity) {
                                    // Chapters and their items are walked in order, and the return
                                    // after a post ends the whole handler, so at most one
                                    // FirstVideoEvent is sent, always with room id 0 and false as
                                    // its sixth argument.
                                    for (CourseRecordInfo.CourseRecordChapter courseRecordChapter : courseRecordInfo.getChapters()) {
                                        for (CourseRecordInfo.CourseRecordChapterItem chapterItem : courseRecordChapter.getItems()) {
                                            // sign does not change inside the loop. With "0", the
                                            // first item found is posted whatever its isFree
                                            // value. With any other sign, only an item whose
                                            // isFree is "0" qualifies, and it is posted with an
                                            // extra true argument.
                                            if ("0".equals(sign)) {
                                                EventBus.getDefault().post(new FirstVideoEvent(packageId, chapterItem.getCourseChapterItemsId(), 0,
                                                        chapterItem.getSourcePath(), chapterItem.getItemsName(), false));
                                                return;
                                            } else {
                                                if ("0".equals(chapterItem.getIsFree())) {//试听
                                                    EventBus.getDefault().post(new FirstVideoEvent(packageId, chapterItem.getCourseChapterItemsId(), 0,
                                                            chapterItem.getSourcePath(), chapterItem.getItemsName(), false, true));
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // Unlike the live loads, this catch only prints and does not call
                                // onError, so recordAdapter keeps any rows already added and is
                                // not marked failed.
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        // Reached only from the stream's error path, because the catch above does
                        // not forward to it.
                        recordAdapter.fail();
                    }
                });
    }

    /**
     * 查询单元资料列表
     */
    public void loadMaterialsByUnit(long packageId) {
        // Replaces the shared material list with a live unit's materials; unlike
        // loadPackageMaterials, it does not call setNoMore afterward.
        mModel.getMaterialsByLive(packageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<List<MaterialInfo>>(errorHandler) {
                    @Override
                    public void onResult(boolean succeed, int code, List<MaterialInfo> entity, String msg) {
                        mRootView.hideLoading();
                        if (succeed) {
                            materialAdapter.clear();
                            materialAdapter.addAll(entity);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        materialAdapter.fail();
                    }
                });
    }

    /**
     * 查询视频资料列表
     */
    public void loadMaterialsByChapter(long packageId) {
        // Same as loadMaterialsByUnit but fetched through getMaterialsByRecord, again without
        // setNoMore.
        mModel.getMaterialsByRecord(packageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<List<MaterialInfo>>(errorHandler) {
                    @Override
                    public void onResult(boolean succeed, int code, List<MaterialInfo> entity, String msg) {
                        mRootView.hideLoading();
                        if (succeed) {
                            materialAdapter.clear();
                            materialAdapter.addAll(entity);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        materialAdapter.fail();
                    }
                });
    }

    // 宿主 ON_CREATE 时回调，目前无需处理
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }
}
