/*
 * Shows a paged, pull-to-refresh list of courses in one of two modes chosen by the isBrowse
 * argument: browse mode loads through loadBrowsePage and hides the collect control, while the
 * other mode loads through loadCollectPage. initData reads the arguments, wires the refresh,
 * load-more and collect-click listeners, then starts the first load. The presenter answers through
 * setData or hideLoading to end a refresh, setNoMore to end a load-more, and showCollectState to
 * patch one row in place. The type and browseMode fields are set once from the arguments and steer
 * every later request.
 */
package com.braretia.xuedu.business.user.ui.fragment;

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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.braretia.xuedu.R;
import com.braretia.xuedu.business.user.presenter.BrowsePresenter;
import com.braretia.xuedu.business.user.ui.adapter.BrowseListAdapter;
import com.braretia.xuedu.mvp.contract.AppContract;
import com.braretia.xuedu.di.component.DaggerBrowseListComponent;

import javax.inject.Inject;

public class BrowseListFragment extends BaseFragment<BrowsePresenter> implements AppContract.CourseCollectView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swipeRefresh)
    SmartRefreshLayout swipeRefresh;

    @Inject
    BrowseListAdapter adapter;

    /**
     * Category passed unchanged to every page request; read from the "type" argument in initData.
     */
    String type;
    /**
     * True when the fragment was built with isBrowse true; it picks the presenter method and
     * whether the adapter hides its collect control.
     */
    boolean browseMode;

    public BrowseListFragment() {
    }

    /**
     * Both values go into the arguments Bundle rather than fields, so Android restores them when
     * it recreates the fragment; initData reads both keys back.
     */
    public static BrowseListFragment newInstance(boolean isBrowse,String type) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isBrowse",isBrowse);
        bundle.putString("type", type);
        BrowseListFragment fragment = new BrowseListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Patches the row at position after a collect change. With isCollected true in collect mode
     * the row is removed from the adapter data; in browse mode the row stays, its flag is set to
     * "1" and its count is lowered by one. With isCollected false the flag becomes "0" and the
     * count rises by one.
     */
    @Override
    public void showCollectState(boolean isCollected, int position) {
        if (isCollected) {
            if (!browseMode) {
                adapter.getData().remove(position);
                adapter.notifyItemRemoved(position);
            } else {
                adapter.getData().get(position).setIsCollected("1");
                adapter.getData().get(position).setCollectedCount(adapter.getData().get(position).getCollectedCount() - 1);
            }
        } else {
            adapter.getData().get(position).setIsCollected("0");
            adapter.getData().get(position).setCollectedCount(adapter.getData().get(position).getCollectedCount() + 1);
        }
        adapter.notifyItemChanged(position);
    }

    @Override
    public void setNoMore(boolean noMore) {
        swipeRefresh.finishLoadMore();
        // noMore true marks the last page: the adapter shows its no-more state and the layout gets
        // false; a later non-final page restores both.
        if (noMore) {
            adapter.setNoMore(true);
            swipeRefresh.setEnableLoadMore(false);
        } else {
            adapter.setNoMore(false);
            swipeRefresh.setEnableLoadMore(true);
        }
    }

    /**
     * Restarts the list: refresh and the initial load pass true, while load-more passes false to
     * the same presenter methods.
     */
    private void loadData() {
        if (!browseMode) {
            mPresenter.loadCollectPage(type, true);
        } else {
            mPresenter.loadBrowsePage(type, true);
        }
    }

    /**
     * Only ends the pull-to-refresh animation; the data argument is not read.
     */
    @Override
    public void setData(@Nullable Object data) {
        swipeRefresh.finishRefresh();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        type = getArguments().getString("type");
        browseMode = getArguments().getBoolean("isBrowse");

        swipeRefresh.setOnRefreshListener(refreshlayout -> {
            loadData();
        });
        // The click reports the row's current collected state, so true asks the presenter to
        // remove the collection and false asks it to add one, both by row position.
        adapter.setCollectListener(new BrowseListAdapter.OnCollectListener() {
            @Override
            public void onCollectClick(boolean isCollected, int position) {
                if (isCollected) {
                    mPresenter.removeCollect(position);
                } else {
                    mPresenter.addCollect(position);
                }
            }
        });
        // The mode is given to the adapter before it is attached, so the first rows are bound with
        // the collect control already shown or hidden.
        adapter.setCollectHidden(browseMode);
        recyclerView.setAdapter(adapter);

        swipeRefresh.setOnLoadMoreListener(refreshlayout -> {
            if (!browseMode) {
                mPresenter.loadCollectPage(type,false);
            } else {
                mPresenter.loadBrowsePage(type, false);
            }
        });
        // The first load runs last, after every listener is in place.
        loadData();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerBrowseListComponent.builder()
                .appComponent(appComponent)
                .courseCollectView(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_browse_list, container, false);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void hideLoading() {
        swipeRefresh.finishRefresh();
    }
}
