/*
 * Extends the base question binding with the paper name and question counter fields and with click
 * listeners on the collect area and commit button, both routed to onViewClicked. The base
 * constructor runs first, so the shared views are bound before these.
 */
package com.braretia.xuedu.business.study.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braretia.xuedu.R;

public class CollectActivity_ViewBinding extends BaseQuestionActivity_ViewBinding {
  /**
   * Kept apart from the base class's private target so this class can clear its own fields.
   */
  private CollectActivity target;

  private View collectView;

  private View commitView;

  @UiThread
  public CollectActivity_ViewBinding(CollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectActivity_ViewBinding(final CollectActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvPaperName = Utils.findRequiredViewAsType(source, R.id.tv_paper_name, "field 'tvPaperName'", TextView.class);
    target.tvQuestionNo = Utils.findRequiredViewAsType(source, R.id.tv_question_no, "field 'tvQuestionNo'", TextView.class);
    collectView = Utils.findRequiredView(source, R.id.ll_collect, "method 'onViewClicked'");
    // The debouncing listener ignores further clicks until it is re-enabled on the next frame, so
    // a rapid double tap calls onViewClicked once.
    collectView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    commitView = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    commitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPaperName = null;
    target.tvQuestionNo = null;

    // Listeners are removed before the views are dropped, so the views no longer call into the
    // activity.
    collectView.setOnClickListener(null);
    collectView = null;
    commitView.setOnClickListener(null);
    commitView = null;

    // The base unbind runs last and clears the shared fields; a repeated call already throws at
    // the check above.
    super.unbind();
  }
}
