/*
 * Connects ExamResultActivity to its layout: the constructor finds eight views and stores them in
 * the activity's fields, then routes clicks on the wrong-answer and retry views to onViewClicked
 * through debouncing listeners. unbind clears all of these so the views no longer point at the
 * activity, and throws if called a second time. Unlike the exam binding, it has no parent binding
 * to chain to.
 */
package com.braretia.xuedu.business.study.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braretia.xuedu.R;
import com.braretia.xuedu.common.view.ToolBar;

public class ExamResultActivity_ViewBinding implements Unbinder {
    private ExamResultActivity target;

    private View llWrong;
    private View llExam;

    @UiThread
    public ExamResultActivity_ViewBinding(ExamResultActivity target) {
        // The decor view serves as the lookup root when none is given.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExamResultActivity_ViewBinding(ExamResultActivity target, View source) {

        this.target = target;

        // Each lookup throws if its id is missing or the view is of another type, so a layout
        // change that drops one of these views fails here at bind time.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", ToolBar.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvRightRate = Utils.findRequiredViewAsType(source, R.id.tv_right_rate, "field 'tvRightRate'", TextView.class);
        target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
        target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
        target.tvRightRate2 = Utils.findRequiredViewAsType(source, R.id.tv_right_rate2, "field 'tvRightRate2'", TextView.class);
        target.llResult2 = Utils.findRequiredViewAsType(source, R.id.ll_result2, "field 'llResult2'", LinearLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.ll_wrong, "method 'onViewClicked'");
        llWrong = view;
        // The listener passes the clicked view on, and its id picks the branch in onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_exam, "method 'onViewClicked'");
        llExam = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExamResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing is what makes a second call fail at the check above.
        this.target = null;

        target.mToolbar = null;
        target.tvScore = null;
        target.tvTime = null;
        target.tvRightRate = null;
        target.llResult = null;
        target.tvTime2 = null;
        target.tvRightRate2 = null;
        target.llResult2 = null;

        // Listeners are removed from the views as well as the references dropped, since each
        // listener holds the activity.
        llWrong.setOnClickListener(null);
        llWrong = null;
        llExam.setOnClickListener(null);
        llExam = null;
    }
}
