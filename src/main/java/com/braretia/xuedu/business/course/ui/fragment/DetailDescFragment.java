/*
 * Shows a course or package description as rich text and, when a teacher id is given, a teacher
 * card loaded through CoursePackagePresenter. initData renders the description and asks the
 * presenter for the teacher. showTeacherInfo fills and reveals the card and stores the teacher,
 * which a tap on the card then opens with Navigator. Until a non-null teacher arrives, taps do
 * nothing.
 */
package com.braretia.xuedu.business.course.ui.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.braretia.xuedu.R;
import com.braretia.xuedu.business.course.presenter.CoursePackagePresenter;
import com.braretia.xuedu.common.manager.Navigator;
import com.braretia.xuedu.common.view.richtext.XRichText;
import com.braretia.xuedu.course.component.DaggerCourseComponent;
import com.braretia.xuedu.course.contract.CourseContract;
import com.braretia.xuedu.entity.TeacherInfo;

import de.hdodenhof.circleimageview.CircleImageView;

public class DetailDescFragment extends BaseFragment<CoursePackagePresenter> implements CourseContract.TeacherView {

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_desc)
    XRichText tvDesc;
    @BindView(R.id.rl_teacher)
    RelativeLayout rlTeacher;

    /**
     * 0 means no teacher, and initData then makes no request.
     */
    long teacherId;
    String desc;
    /**
     * Set only by showTeacherInfo; it stays null until a teacher arrives, which onViewClicked
     * checks.
     */
    TeacherInfo teacher;

    public static DetailDescFragment newInstance(long teacherId, String desc) {
        Bundle bundle = new Bundle();
        bundle.putLong("teacherId", teacherId);
        bundle.putString("desc", desc);

        DetailDescFragment fragment = new DetailDescFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        teacherId = getArguments().getLong("teacherId");
        desc = getArguments().getString("desc");
        // A null desc leaves the rich text view as the layout left it.
        if (desc != null) {
            tvDesc.text(desc);
        }

        // getLong returns 0 when the key is absent, so a missing id also skips the load.
        if (teacherId != 0) {
            mPresenter.loadPackageTeacher(teacherId);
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
        return inflater.inflate(R.layout.frag_course_detail_desc, container, false);
    }

    @Override
    public void showTeacherInfo(TeacherInfo teacherInfo) {
        // A null result leaves the card untouched and keeps any earlier teacher.
        if (teacherInfo != null) {
            this.teacher = teacherInfo;
            rlTeacher.setVisibility(View.VISIBLE);
            tvName.setText(teacherInfo.getRealName());
            // The introduction is parsed as HTML, so tags in it are rendered rather than shown as
            // text.
            tvIntroduce.setText(Html.fromHtml(teacherInfo.getIntroduce()));
            // Loads the teacher image into ivHead, with the default head mipmap as the
            // placeholder.
            ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader().loadImage(getContext(), ImageConfigImpl.builder().url(teacherInfo.getImage()).imageView(ivHead).placeholder(R.mipmap.img_default_head).build());
        }
    }

    @OnClick(R.id.rl_teacher)
    public void onViewClicked() {
        // Ignores taps that come before a teacher has loaded.
        if (teacher != null) {
            Navigator.openTeacherDetail(getContext(), teacher);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void setData(@Nullable Object data) {
    }
}
