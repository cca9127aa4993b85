/*
 * Shows one teacher's profile, read from a TeacherInfo passed in the starting intent, above three
 * tabbed pages of that teacher's courses. initData fills the header views, then builds parallel
 * title and fragment lists that the inner pager adapter reads by index. It then links the tab
 * layout to the view pager. The screen injects nothing and uses no presenter.
 */
package com.braretia.xuedu.business.course.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.braretia.xuedu.R;
import com.braretia.xuedu.business.course.ui.fragment.TeacherCourseFragment;
import com.braretia.xuedu.entity.TeacherInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 老师详情
 */
public class TeacherDetailActivity extends BaseActivity {

    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_students)
    TextView tvStudents;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * Parallel lists: titles.get(i) labels fragments.get(i), and the adapter's count comes from
     * titles, so both lists must keep the same size.
     */
    private List<String> titles = new ArrayList<>();
    private List<TeacherCourseFragment> fragments = new ArrayList<>();

    TeacherInfo teacherInfo;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_teacher_detail;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The intent must carry a TeacherInfo under the key "teacher", since every following step
        // reads from it.
        teacherInfo = getIntent().getParcelableExtra("teacher");
        tvName.setText(teacherInfo.getRealName());
        // The introduction text is parsed as HTML, so its tags are rendered instead of shown as
        // text.
        tvIntroduce.setText(Html.fromHtml(teacherInfo.getIntroduce()));
        tvStudents.setText(teacherInfo.getStudentCount()+"名学员");
        ArmsUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(this, ImageConfigImpl.builder()
                .url(teacherInfo.getImage())
                .placeholder(R.mipmap.img_default_head)
                .imageView(ivHead)
                .build());
        // Cleared first so that a repeated initData does not append a second set of tabs.
        titles.clear();
        fragments.clear();
        titles.add("录播");
        titles.add("直播");
        titles.add("公开课");
        // The second argument goes 2, 1, 3 while the titles go in list order, so tab index 0 gets
        // 2, index 1 gets 1 and index 2 gets 3.
        fragments.add(TeacherCourseFragment.newInstance(teacherInfo.getTeacherId(), 2));
        fragments.add(TeacherCourseFragment.newInstance(teacherInfo.getTeacherId(), 1));
        fragments.add(TeacherCourseFragment.newInstance(teacherInfo.getTeacherId(), 3));
        TeacherPagerAdapter adapter = new TeacherPagerAdapter(getSupportFragmentManager());
        // A limit equal to the page count (3) keeps every page's fragment alive instead of
        // rebuilding it when it is swiped away.
        viewpager.setOffscreenPageLimit(titles.size());
        viewpager.setAdapter(adapter);
        xTablayout.setupWithViewPager(viewpager);
        xTablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // false switches the page without the scroll animation when a tab is tapped.
                viewpager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    /**
     * Left empty: nothing is injected into this screen.
     */
    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {

    }

    class TeacherPagerAdapter extends FragmentStatePagerAdapter {

        public TeacherPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        /**
         * POSITION_NONE tells ViewPager that every item may have changed, so a
         * notifyDataSetChanged call drops and recreates all pages.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }
}
