/*
 * Shows the recorded lessons of a course as records holding chapters holding items, in a
 * CourseRecordListAdapter loaded by a CoursePackagePresenter. newInstance stores courseId and
 * isBuy as arguments. initData reads them, hands isBuy to the adapter, attaches it and starts the
 * load. VideoItemEvent messages arriving through getEvent then mark the current item in the loaded
 * data and redraw the list. setupFragmentComponent provides the presenter and adapter before
 * initData uses them.
 */
package com.braretia.xuedu.business.course.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.braretia.xuedu.R;
import com.braretia.xuedu.business.course.presenter.CoursePackagePresenter;
import com.braretia.xuedu.business.course.ui.adapter.CourseRecordListAdapter;
import com.braretia.xuedu.course.component.DaggerCourseComponent;
import com.braretia.xuedu.course.contract.CourseContract;
import com.braretia.xuedu.entity.CourseRecordInfo;
import com.braretia.xuedu.entity.TeacherInfo;
import com.braretia.xuedu.entity.event.VideoItemEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetailRecordListFragment extends BaseFragment<CoursePackagePresenter> implements CourseContract.TeacherView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Inject
    CourseRecordListAdapter recordAdapter;

    long courseId;
    String isBuy;

    /**
     * Values reach initData only through the bundle keys courseId and isBuy.
     */
    public static DetailRecordListFragment newInstance(long courseId,String isBuy){
        Bundle args = new Bundle();
        args.putLong("courseId",courseId);
        args.putString("isBuy",isBuy);
        DetailRecordListFragment fragment = new DetailRecordListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // Marks the item now playing as studied and clears the playing flag on all others
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(VideoItemEvent event){
        // Any exception in the walk, such as a null chapter or item list, is printed and
        // swallowed, and notifyDataSetChanged is then skipped even if some items were already
        // changed. For example, an event with id 42 sets studyStatus "1" and playing on the item
        // whose id is 42 and clears playing on all others. An item studied earlier keeps its "1",
        // because the status is never reset.
        try{
            for (CourseRecordInfo recordInfo : recordAdapter.getData()) {
                for (CourseRecordInfo.CourseRecordChapter chapter : recordInfo.getChapters()) {
                    for (CourseRecordInfo.CourseRecordChapterItem chapterItem : chapter.getItems()) {
                        if(event.getId()==chapterItem.getCourseChapterItemsId()) {
                            chapterItem.setStudyStatus("1");
                            chapterItem.setPlaying(true);
                        }else{
                            chapterItem.setPlaying(false);
                        }
                    }
                }
            }
            // The whole list is redrawn because any number of rows may have changed.
            recordAdapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // These reads throw if the fragment has no arguments, and a missing isBuy reads as null.
        courseId = getArguments().getLong("courseId");
        isBuy = getArguments().getString("isBuy");
        recordAdapter.setCourseId(isBuy);
        recyclerView.setAdapter(recordAdapter);
        mPresenter.loadCourseRecords(courseId,isBuy);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCourseComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_course_detail_list, container, false);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showTeacherInfo(TeacherInfo teacherInfo) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

}
