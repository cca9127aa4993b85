/*
 * Connects QuestionFragment to its inflated layout. The constructor finds each of the twelve views
 * by id in source and assigns it to the matching field, and unbind later sets every one of those
 * fields back to null.
 */
package com.braretia.xuedu.business.study.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braretia.xuedu.R;
import com.braretia.xuedu.common.view.richtext.XRichText;

public class QuestionFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; once null, it marks the bindings as cleared.
   */
  private QuestionFragment target;

  @UiThread
  public QuestionFragment_ViewBinding(QuestionFragment target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and type inside source; the quoted field name only
    // describes a failed lookup.
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", XRichText.class);
    target.rvOption = Utils.findRequiredViewAsType(source, R.id.rv_option, "field 'rvOption'", RecyclerView.class);
    target.tvLast = Utils.findRequiredViewAsType(source, R.id.tv_last, "field 'tvLast'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.tvAnswerRight = Utils.findRequiredViewAsType(source, R.id.tv_answer_right, "field 'tvAnswerRight'", TextView.class);
    target.tvMyAnswer = Utils.findRequiredViewAsType(source, R.id.tv_my_answer, "field 'tvMyAnswer'", TextView.class);
    target.llAnswer1 = Utils.findRequiredViewAsType(source, R.id.ll_answer1, "field 'llAnswer1'", LinearLayout.class);
    target.tvAnswerRight2 = Utils.findRequiredViewAsType(source, R.id.tv_answer_right2, "field 'tvAnswerRight2'", TextView.class);
    target.tvMyAnswer2 = Utils.findRequiredViewAsType(source, R.id.tv_my_answer2, "field 'tvMyAnswer2'", TextView.class);
    target.llAnswer2 = Utils.findRequiredViewAsType(source, R.id.ll_answer2, "field 'llAnswer2'", LinearLayout.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", XRichText.class);
    target.llAnalysis = Utils.findRequiredViewAsType(source, R.id.ll_analysis, "field 'llAnalysis'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionFragment target = this.target;
    // A second unbind throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no references to views of the layout it was bound to.
    target.tvQuestion = null;
    target.rvOption = null;
    target.tvLast = null;
    target.tvNext = null;
    target.tvAnswerRight = null;
    target.tvMyAnswer = null;
    target.llAnswer1 = null;
    target.tvAnswerRight2 = null;
    target.tvMyAnswer2 = null;
    target.llAnswer2 = null;
    target.tvAnswer = null;
    target.llAnalysis = null;
  }
}
