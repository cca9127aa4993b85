/*
 * Shows the recommendation page: a banner carousel, a live list and a two-column grid of
 * recommended courses, each hidden when its data is empty. initData sizes the banner, sets up
 * pull-to-refresh and a loading state, then setData requests data for the session's category.
 * showRecommend fills the sections, hideLoading ends a pull refresh, and stopLoading switches to
 * an error view with a retry. The retry reloads this page and also posts IndexRefresh, which
 * IndexFragment handles by reloading its categories. The banner is stopped in onStop and destroyed
 * with the view.
 */
package com.braretia.xuedu.business.index.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.braretia.xuedu.R;
import com.braretia.xuedu.business.index.presenter.RecommendPresenter;
import com.braretia.xuedu.business.index.ui.adapter.IndexBannerAdapter;
import com.braretia.xuedu.business.index.ui.adapter.IndexLiveAdapter;
import com.braretia.xuedu.business.index.ui.adapter.IndexRecommendAdapter;
import com.braretia.xuedu.common.manager.Navigator;
import com.braretia.xuedu.common.manager.UserSession;
import com.braretia.xuedu.common.utils.DensityUtils;
import com.braretia.xuedu.common.view.EmptyView;
import com.braretia.xuedu.entity.IndexRecommendInfo;
import com.braretia.xuedu.entity.event.IndexRefresh;
import com.braretia.xuedu.component.DaggerRecommendComponent;
import com.braretia.xuedu.index.contract.IndexContract;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import org.greenrobot.eventbus.EventBus;

public class RecommendFragment extends BaseFragment<RecommendPresenter> implements IndexContract.RecommendView {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv_live)
    RecyclerView rv_live;
    @BindView(R.id.rv_recommend)
    RecyclerView rv_recommend;
    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.ll_live)
    LinearLayout llLive;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;

    /**
     * Read from the arguments in initData; IndexFragment passes the leading entry's name here.
     */
    String indexArg;

    /**
     * The value is stored under the key "index", which initData reads back into indexArg.
     */
    public static RecommendFragment newInstance(String industryId) {
        Bundle args = new Bundle();
        args.putString("index", industryId);
        RecommendFragment fragment = new RecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Hides the empty view first so the content shows. Each section then follows the same rule:
     * null or empty data hides it, otherwise it is shown and given a fresh adapter, so a refresh
     * replaces the earlier items.
     */
    @Override
    public void showRecommend(IndexRecommendInfo indexRecommendInfo) {
        emptyView.setVisibility(View.GONE);
        if (indexRecommendInfo.getBannerData() == null || indexRecommendInfo.getBannerData().size() == 0) {
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
            // A new adapter and indicator are set on every result, and start begins auto play only
            // when banner data exists.
            banner
                    .addBannerLifecycleObserver(this)//添加生命周期观察者
                    .setAdapter(new IndexBannerAdapter(getContext(), indexRecommendInfo.getBannerData()))
                    .setIndicator(new RectangleIndicator(getContext()));
            banner.start();
        }

        if (indexRecommendInfo.getLiveData() == null || indexRecommendInfo.getLiveData().size() == 0) {
            llLive.setVisibility(View.GONE);
        } else {
            llLive.setVisibility(View.VISIBLE);
            IndexLiveAdapter liveAdapter = new IndexLiveAdapter(indexRecommendInfo.getLiveData());
            rv_live.setAdapter(liveAdapter);
        }

        if (indexRecommendInfo.getRecommentCourseData() == null || indexRecommendInfo.getRecommentCourseData().size() == 0) {
            llRecommend.setVisibility(View.GONE);
        } else {
            llRecommend.setVisibility(View.VISIBLE);
            IndexRecommendAdapter recommendAdapter = new IndexRecommendAdapter(indexRecommendInfo.getRecommentCourseData());
            rv_recommend.setAdapter(recommendAdapter);
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_recommend, container, false);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerRecommendComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * Only ends the pull-refresh animation; showRecommend hides the empty view and stopLoading
     * turns it into the error state.
     */
    @Override
    public void hideLoading() {
        refreshLayout.finishRefresh();
    }

    /**
     * Loads by the session's category id rather than by indexArg, so a refresh follows whichever
     * category IndexFragment last saved.
     */
    @Override
    public void setData(@Nullable Object page) {
        mPresenter.loadRecommend(UserSession.getInstance().getCategoryId());
    }

    /**
     * The retry reloads this page and posts IndexRefresh. IndexFragment responds by re-running its
     * own setData, which rebuilds every tab, including this one.
     */
    @Override
    public void stopLoading() {
        emptyView.setError();
        emptyView.setRefreshListener("重新加载", () -> {
            setData(null);
            EventBus.getDefault().post(new IndexRefresh());
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Banner height = (screen width − 24dp) × 0.385. On a 1080px-wide screen at 3× density:
        // (1080 − 72) × 0.385 ≈ 388px. The cast requires the banner's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
        layoutParams.height = (int) ((DensityUtils.getScreenWidth() - DensityUtils.dp2px(24f)) * 0.385f);
        banner.setLayoutParams(layoutParams);

        // Arguments exist only when the fragment is created through newInstance.
        indexArg = getArguments().getString("index");

        // Only pull-down refresh is enabled, since this page has no further pages to load.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> setData(null));
        rv_recommend.setLayoutManager(new GridLayoutManager(getContext(), 2));

        // The loading state stays until showRecommend hides the view or stopLoading switches it to
        // the error state.
        emptyView.setLoading();

        setData(null);
    }

    /**
     * Four entries open the course list with a fixed type code that is passed on unchanged; ll_tk
     * opens the category purchase selection instead.
     */
    @OnClick({R.id.tv_zb_more, R.id.ll_gkk, R.id.ll_lb, R.id.ll_kcb, R.id.ll_tk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_gkk:
                Navigator.openCourseList(getContext(), 3);
                break;
            case R.id.ll_lb:
                Navigator.openCourseList(getContext(), 0);
                break;
            case R.id.ll_kcb:
                Navigator.openCourseList(getContext(), 2);
                break;
            case R.id.tv_zb_more:
                Navigator.openCourseList(getContext(), 1);
                break;
            case R.id.ll_tk:
                Navigator.openSelectBuyCategory(getContext());
                break;
        }
    }

    /**
     * onStop only pauses the carousel; here, with the view gone, the banner is released entirely.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        banner.destroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stop();
    }
}
