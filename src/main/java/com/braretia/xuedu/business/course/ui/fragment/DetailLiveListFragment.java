/*
 * Lists a course's live sessions, loading them as live courses or as live units depending on type.
 * It marks which session is playing when a VideoItemEvent arrives on the main thread. initData
 * hands courseId to the injected CourseDetailLiveAdapter, adds a divider and asks
 * CoursePackagePresenter for data. getEvent rewrites each item's playing flag and redraws the
 * whole list.
 */
package com.braretia.xuedu.business.course.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.braretia.xuedu.R;
import com.braretia.xuedu.business.course.presenter.CoursePackagePresenter;
import com.braretia.xuedu.business.course.ui.adapter.CourseDetailLiveAdapter;
import com.braretia.xuedu.course.component.DaggerCourseComponent;
import com.braretia.xuedu.course.contract.CourseContract;
import com.braretia.xuedu.entity.CourseLiveInfo;
import com.braretia.xuedu.entity.TeacherInfo;
import com.braretia.xuedu.entity.event.VideoItemEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetailLiveListFragment extends BaseFragment<CoursePackagePresenter> implements CourseContract.TeacherView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Inject
    CourseDetailLiveAdapter adapter;

    long courseId;
    String type;

    /**
     * courseId and type go into the arguments Bundle so initData can read them back after
     * re-creation.
     */
    public static DetailLiveListFragment newInstance(long courseId, String type) {
        Bundle bundle = new Bundle();
        bundle.putLong("courseId", courseId);
        bundle.putString("type", type);

        DetailLiveListFragment fragment = new DetailLiveListFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        this.courseId = getArguments().getLong("courseId");
        this.type = getArguments().getString("type");

        // A vertical divider, drawn from R.drawable.divider, separates the rows.
        DividerItemDecoration decor = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        decor.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(decor);

        // Set before the adapter is attached, so the course id is in place before any row binds.
        adapter.setCourseId(courseId);
        recyclerView.setAdapter(adapter);

        // Type "1" loads live courses. Any other value, null included, loads live units.
        if ("1".equals(type)) {
            mPresenter.loadLiveCourses(courseId);
        } else {
            mPresenter.loadLiveUnits(courseId);
        }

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
    public void showTeacherInfo(TeacherInfo teacherInfo) {
        // do nothing
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(VideoItemEvent event) {

        // Any exception while reading or updating the data is printed, and the event is otherwise
        // dropped.
        try {

            // Only items whose live-unit id equals the event id are marked playing, and all others
            // are cleared. With ids 4, 7 and 9 and an event id of 7, only the second item plays.
            for (CourseLiveInfo info : adapter.getData()) {

                if (event.getId() == info.getLiveUnitId()) {
                    info.setPlaying(true);
                } else {
                    info.setPlaying(false);
                }

            }

            // Rebinds every row, since any item's flag may have changed.
            adapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
