/*
 * Binds the exam screen's views for Butter Knife on top of what the parent binding sets up. The
 * constructor fills ExamActivity's two text view fields and routes clicks on the collect, card and
 * commit views to onViewClicked. unbind reverses this and may run only once.
 */
package com.braretia.xuedu.business.study.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braretia.xuedu.R;

public class ExamActivity_ViewBinding extends BaseQuestionActivity_ViewBinding {
    private ExamActivity activity;

    private View llCollect;
    private View llCard;
    private View tvCommit;

    @UiThread
    public ExamActivity_ViewBinding(ExamActivity target) {
        // Without an explicit root, views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExamActivity_ViewBinding(ExamActivity target, View source) {
        // The parent binding runs before this class's own lookups.
        super(target, source);

        activity = target;

        // A required lookup throws if the id is missing from the layout or the view has another
        // type, naming the field in the message.
        target.tvPaperName = Utils.findRequiredViewAsType(source, R.id.tv_paper_name, "field 'tvPaperName'", TextView.class);
        target.tvQuestionNo = Utils.findRequiredViewAsType(source, R.id.tv_question_no, "field 'tvQuestionNo'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onViewClicked'");
        llCollect = view;
        // DebouncingOnClickListener drops a click that follows too closely on an earlier one, so a
        // rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_card, "method 'onViewClicked'");
        llCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
        tvCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ExamActivity target = activity;
        // A second unbind throws, because activity is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.tvPaperName = null;
        target.tvQuestionNo = null;

        llCollect.setOnClickListener(null);
        llCollect = null;
        llCard.setOnClickListener(null);
        llCard = null;
        tvCommit.setOnClickListener(null);
        tvCommit = null;
        // This class clears its own references before the parent unbinds.
        super.unbind();
    }
}
