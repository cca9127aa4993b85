/*
 * Connects a TestQuestionFragment to its layout. Eight views are assigned to fragment fields, and
 * nine clickable views get listeners that all forward to the fragment's single onViewClicked,
 * which tells them apart by view id. The clickable views are also kept in this binding's own
 * fields, so unbind can detach their listeners after it clears the fragment's fields.
 */
package com.braretia.xuedu.business.study.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braretia.xuedu.R;
import com.braretia.xuedu.common.view.EmptyView;

public class TestQuestionFragment_ViewBinding implements Unbinder {
  private TestQuestionFragment target;

  /**
   * These are kept only so unbind can reach each clickable view again, since the fragment has no
   * field for them.
   */
  private View menuView;
  private View wrongView;
  private View testRecordView;
  private View makeRecordView;
  private View collectView;
  private View realPaperView;
  private View simulaPaperView;
  private View chapterView;
  private View normalView;

  @UiThread
  public TestQuestionFragment_ViewBinding(TestQuestionFragment target, View source) {
    this.target = target;

    // One local variable is reused for each clickable view before that view is stored in its own
    // field.
    View view;
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.rlSubject = Utils.findRequiredViewAsType(source, R.id.rl_study_subject, "field 'rlSubject'", RelativeLayout.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_study_subject, "field 'tvSubject'", TextView.class);
    target.tvWrongNo = Utils.findRequiredViewAsType(source, R.id.tv_wrong_no, "field 'tvWrongNo'", TextView.class);
    target.tvTestNo = Utils.findRequiredViewAsType(source, R.id.tv_test_no, "field 'tvTestNo'", TextView.class);
    target.tvMakeNo = Utils.findRequiredViewAsType(source, R.id.tv_make_no, "field 'tvMakeNo'", TextView.class);
    target.tvCollectNo = Utils.findRequiredViewAsType(source, R.id.tv_collect_no, "field 'tvCollectNo'", TextView.class);
    // Fails when the id is absent, and the quoted text names the method that needed this view.
    view = Utils.findRequiredView(source, R.id.iv_study_subject_menu, "method 'onViewClicked'");
    menuView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has run its
    // queued work again, so a quick double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener captures the fragment, so a view that keeps its listener also keeps the
        // fragment reachable.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wrong, "method 'onViewClicked'");
    wrongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_test_record, "method 'onViewClicked'");
    testRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_make_record, "method 'onViewClicked'");
    makeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onViewClicked'");
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_real_paper, "method 'onViewClicked'");
    realPaperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_simula_paper, "method 'onViewClicked'");
    simulaPaperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chapter_exercises, "method 'onViewClicked'");
    chapterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_normal_exercises, "method 'onViewClicked'");
    normalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestQuestionFragment target = this.target;
    // Calling unbind twice fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.emptyView = null;
    target.rlSubject = null;
    target.tvSubject = null;
    target.tvWrongNo = null;
    target.tvTestNo = null;
    target.tvMakeNo = null;
    target.tvCollectNo = null;

    // Removing each listener drops its hold on the fragment, and nulling the stored view then
    // releases the view from this binding.
    menuView.setOnClickListener(null);
    menuView = null;
    wrongView.setOnClickListener(null);
    wrongView = null;
    testRecordView.setOnClickListener(null);
    testRecordView = null;
    makeRecordView.setOnClickListener(null);
    makeRecordView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    realPaperView.setOnClickListener(null);
    realPaperView = null;
    simulaPaperView.setOnClickListener(null);
    simulaPaperView = null;
    chapterView.setOnClickListener(null);
    chapterView = null;
    normalView.setOnClickListener(null);
    normalView = null;
  }
}
