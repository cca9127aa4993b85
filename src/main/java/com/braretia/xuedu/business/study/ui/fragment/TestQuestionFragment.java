/*
 * Shows a question-bank page for one selected course category: a subject picker, four counters,
 * and entries that open other screens through Navigator. The fragment is the view of a
 * StudyMainPresenter that it injects through the study course component. On each resume it asks
 * the presenter to load only when the session has an access token. The view callbacks chain
 * further requests: showWelcome with "true" loads categories, showCategories picks a category and
 * loads its detail, and showCourseProgress fills the counters. selectedCategoryId is the shared
 * state that every detail request and navigation uses.
 */
package com.braretia.xuedu.business.study.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.braretia.xuedu.R;
import com.braretia.xuedu.business.study.presenter.StudyMainPresenter;
import com.braretia.xuedu.common.manager.Navigator;
import com.braretia.xuedu.common.manager.UserSession;
import com.braretia.xuedu.common.view.EmptyView;
import com.braretia.xuedu.entity.CategoryInfo;
import com.braretia.xuedu.entity.event.IndexTabSeclect;
import com.braretia.xuedu.index.ui.dialog.CategoryPopup;
import com.braretia.xuedu.study.component.DaggerStudyCourseComponent;
import com.braretia.xuedu.study.contract.StudyMainContract;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TestQuestionFragment extends BaseFragment<StudyMainPresenter> implements StudyMainContract.StudyMainView {
    @BindView(R.id.rl_study_subject)
    RelativeLayout rlSubject;
    @BindView(R.id.tv_study_subject)
    TextView tvSubject;
    @BindView(R.id.tv_wrong_no)
    TextView tvWrongNo;
    @BindView(R.id.tv_test_no)
    TextView tvTestNo;
    @BindView(R.id.tv_make_no)
    TextView tvMakeNo;
    @BindView(R.id.tv_collect_no)
    TextView tvCollectNo;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.empty_view)
    EmptyView emptyView;

    /**
     * Backs the picker popup, and only showCategories replaces its contents; picker indices are
     * positions in this list.
     */
    private List<CategoryInfo.CategoryVOS> categories = new ArrayList<>();
    CategoryPopup categoryPicker;
    /**
     * Zero means no category has been chosen yet, and showCategories treats it as a first load.
     * Until categories arrive, every navigation receives 0.
     */
    long selectedCategoryId = 0;

    public static TestQuestionFragment newInstance() {
        return new TestQuestionFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this fragment as the view and injects mPresenter, which
        // onResume, the click handler and the callbacks all use.
        DaggerStudyCourseComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectTestQuestionFragment(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_study_test_question, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        emptyView.setEmpty("暂无课程，快去选课吧！");
        // The empty view's button posts IndexTabSeclect(0) on the default EventBus, so that any
        // subscriber can react by moving to tab index 0.
        emptyView.setRefreshListener("去选课程", false , () -> {
            EventBus.getDefault().post(new IndexTabSeclect(0));
        });
        swipeRefresh.setColorSchemeResources(R.color.colorTheme);
        swipeRefresh.setOnRefreshListener(() -> {
            swipeRefresh.setRefreshing(false);
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // TextUtils.isEmpty covers both a null token and "", so a session without a token sends no
        // request. getUserInfo() itself must not return null.
        if(TextUtils.isEmpty(UserSession.getInstance().getUserInfo().getAccess_token()))
            return;
        mPresenter.loadBannerUrl();
    }

    @Override
    public void setData(@Nullable Object data) {

    }


    @OnClick({R.id.iv_study_subject_menu, R.id.ll_wrong, R.id.ll_test_record, R.id.ll_make_record, R.id.ll_collect, R.id.rl_real_paper, R.id.rl_simula_paper, R.id.rl_chapter_exercises, R.id.rl_normal_exercises})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_study_subject_menu:
                // A new popup is built on every tap from the current categories, so it is empty
                // until showCategories has run with data.
                categoryPicker = CategoryPopup.create(getContext())
                        .setCategories(categories)
                        .apply();
                categoryPicker.setDimView(rlSubject);
                categoryPicker.setOnSelectedListener((index, item) -> {
                    // Choosing the entry whose name is already shown does nothing, which avoids
                    // reloading the same detail.
                    if(item.equals(tvSubject.getText().toString())){
                        return;
                    }
                    tvSubject.setText(item);
                    // The index is a position in categories, which holds because the same list was
                    // passed to setCategories above.
                    selectedCategoryId = categories.get(index).getCategoryId();
                    mPresenter.loadCourseDetail(selectedCategoryId);
                });
                categoryPicker.showAtAnchorView(rlSubject, 2, 0, 0, 0);
                break;
            case R.id.ll_wrong:
                Navigator.openWrong(getContext(), selectedCategoryId, 0, 0, 0);
                break;
            case R.id.ll_test_record:
                Navigator.openPaperRecordBook(getContext(), selectedCategoryId, tvSubject.getText().toString());
                break;
            case R.id.ll_make_record:
                Navigator.openChapterList(getContext(), 2, selectedCategoryId, tvSubject.getText().toString());
                break;
            case R.id.ll_collect:
                Navigator.openQuestionCollectList(getContext(), selectedCategoryId);
                break;
            case R.id.rl_real_paper:
                Navigator.openPaperRealList(getContext(), 3, selectedCategoryId, tvSubject.getText().toString());
                break;
            case R.id.rl_simula_paper:
                Navigator.openPaperRealList(getContext(), 4, selectedCategoryId, tvSubject.getText().toString());
                break;
            case R.id.rl_chapter_exercises:
                Navigator.openChapterList(getContext(), 1, selectedCategoryId, tvSubject.getText().toString());
                break;
            case R.id.rl_normal_exercises:
                Navigator.openPractice(getContext(), selectedCategoryId);
                break;
        }
    }

    @Override
    public void showCategories(List<CategoryInfo.CategoryVOS> subjectInfo) {
        // A null or empty list returns before anything happens: the session is not updated and no
        // course detail is requested.
        if(subjectInfo == null || subjectInfo.size() <= 0)
            return;
        // The session's course list is overwritten on every non-empty result, even when the ids
        // have not changed.
        UserSession.getInstance().getUserInfo().setBuyCourses(subjectInfo);
        // reset to the first category on first load or when the list changed
        if(selectedCategoryId == 0 || !sameCategoryIds(categories, subjectInfo)){
            // A new list with the same category ids in the same order keeps the old id and the
            // old categories. Any other difference resets to the first entry.
            subjectInfo.get(0).setSelect(true);
            selectedCategoryId = subjectInfo.get(0).getCategoryId();
            tvSubject.setText(subjectInfo.get(0).getCategoryName());
            categories.clear();
            categories.addAll(subjectInfo);
        }

        // This runs on both paths. For example, a first load of ids [5, 9] selects 5 and requests
        // 5. If the user then picks 9 and the same [5, 9] arrives again, 9 is kept and requested.
        // If [5, 7] arrives, the selection resets to 5.
        mPresenter.loadCourseDetail(selectedCategoryId);
    }

    /**
     * Compares ids position by position, so order matters: [5, 9] against [9, 5] is false. Names
     * are not compared, and two empty lists count as equal.
     */
    private static boolean sameCategoryIds(List<CategoryInfo.CategoryVOS> a, List<CategoryInfo.CategoryVOS> b) {
        if (a.size() != b.size())
            return false;
        for (int i = 0; i < a.size(); i++) {
            if (a.get(i).getCategoryId() != b.get(i).getCategoryId())
                return false;
        }
        return true;
    }

    @Override
    public void showStudyInfo(JSONObject info) {

    }

    @Override
    public void showWelcome(String isBand) {
        // Only the exact string "true" hides the empty view and loads categories. null, "false" or
        // any other text leaves the empty view showing.
        if("true".equals(isBand)) {
            emptyView.setVisibility(View.GONE);
            mPresenter.loadCategories();
        }else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showCourseProgress(JSONObject jsonObject) {
        // fastjson's getLongValue gives 0 for a missing key. Concatenating with "" turns the
        // number into text, because TextView has no setter that takes a long.
        tvWrongNo.setText(jsonObject.getLongValue("wrongCount") + "");
        tvTestNo.setText(jsonObject.getLongValue("paperCount") + "");
        tvMakeNo.setText(jsonObject.getLongValue("chapterCount") + "");
        tvCollectNo.setText(jsonObject.getLongValue("collectCount") + "");
    }

    @Override
    public void showMessage(@NonNull String message) {

    }
}
