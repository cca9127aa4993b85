/*
 * Shows a board's notice text in a scrollable TextView. The Dagger setup in setupFragmentComponent
 * injects the presenter; initView keeps the root, and initData looks up the view, registers for
 * messages and asks the presenter to load text for boardId. The presenter's showMessage callback
 * and a received group notice both overwrite the same TextView, so whichever runs last stays on
 * screen. All other message callbacks do nothing.
 */
package com.braretia.xuedu.business.board.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;
import com.tencent.imsdk.TIMMessage;
import com.tencent.tic.core.TICManager;
import com.braretia.xuedu.R;
import com.braretia.xuedu.board.component.DaggerBoardComponent;
import com.braretia.xuedu.board.contract.BoardContract;
import com.braretia.xuedu.business.board.presenter.BoardPresenter;

public class NoticeFragment extends BaseFragment<BoardPresenter> implements TICManager.TICMessageListener, BoardContract.View {


    View rootView;
    TextView noticeView;
    /**
     * Stays 0 when the no-arg constructor is used.
     */
    int boardId;
    TICManager ticManager;

    public NoticeFragment() {
    }

    /**
     * Sets ticManager, which initData and onDestroyView use; initData falls back to the shared instance otherwise.
     */
    public NoticeFragment(TICManager ticManager, int boardId) {
        this.ticManager = ticManager;
        this.boardId = boardId;
    }


    /**
     * Keeps the inflated root so initData can look up the notice view in it.
     */
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_notice, container, false);
        return rootView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (ticManager == null) {
            ticManager = TICManager.getInstance();
        }
        noticeView = rootView.findViewById(R.id.tv_notice);
        // Lets text longer than the view scroll inside it.
        noticeView.setMovementMethod(ScrollingMovementMethod.getInstance());
        ticManager.addIMMessageListener(this);
        // mPresenter must already be injected by setupFragmentComponent at this point.
        mPresenter.loadIntroduction(boardId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the add in initData, so the fragment stops getting messages after its view is gone.
        ticManager.removeIMMessageListener(this);
    }

    @Override
    public void showMessage(String message) {
        // Overwrites any notice that was shown before.
        noticeView.setText(message);
    }

    @Override
    public void onTICRecvMessage(TIMMessage timMessage) {
    }

    @Override
    public void onTICRecvGroupTextMessage(String identifer, String faceUrl, long role, String textMessage) {
    }

    @Override
    public void onTICRecvGroupCustomMessage(String identifer, String faceUrl, long role, byte[] customMessage) {
    }

    @Override
    public void onTICRecvTextMessage(String identifer, String faceUrl, long role, String textMessage) {
    }

    @Override
    public void onTICRecvCustomMessage(String identifer, String faceUrl, long role, byte[] customMessage) {
    }

    @Override
    public void onTICRecvGroupNoticeMessage(String notice) {
        // Replaces the loaded text with the latest notice received.
        noticeView.setText(notice);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Passes this fragment as the BoardContract.View, so the presenter it builds calls back
        // into showMessage.
        DaggerBoardComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void setData(@Nullable Object o) {

    }
}
