/*
 * Binds WrongActivity's paper-name and question-number text views and its collect, delete and
 * commit click targets. It calls the base binding first, so the shared question views are bound
 * before these. Each of the three clicks goes to onViewClicked, which chooses by view id. unbind
 * clears this class's fields and listeners first and then lets the base binding release its own.
 */
package com.braretia.xuedu.business.study.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braretia.xuedu.R;

public class WrongActivity_ViewBinding extends BaseQuestionActivity_ViewBinding {
    /**
     * Set to null by unbind. That null is how a second unbind is detected.
     */
    private WrongActivity target;

    /**
     * The clicked views are kept only so unbind can remove their listeners.
     */
    private View collectView;

    private View deleteView;

    private View commitView;

    @UiThread
    public WrongActivity_ViewBinding(WrongActivity target) {
        // The whole window's decor view is the search root, so the ids can sit anywhere in the
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WrongActivity_ViewBinding(final WrongActivity target, View source) {
        super(target, source);

        this.target = target;

        // A missing view or a view of the wrong type fails here, and the quoted field name appears
        // in the error.
        target.tvPaperName = Utils.findRequiredViewAsType(source, R.id.tv_paper_name, "field 'tvPaperName'", TextView.class);
        target.tvQuestionNo = Utils.findRequiredViewAsType(source, R.id.tv_question_no, "field 'tvQuestionNo'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onViewClicked'");
        this.collectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_delete, "method 'onViewClicked'");
        this.deleteView = view;
        // Debouncing drops quick repeat taps on delete, so a double tap opens only one
        // confirmation dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
        this.commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WrongActivity target = this.target;
        if (target == null) {
            // A second unbind fails at once instead of clearing fields that are already null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvPaperName = null;
        target.tvQuestionNo = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        collectView.setOnClickListener(null);
        collectView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        commitView.setOnClickListener(null);
        commitView = null;

        // The base binding is released last, after this class's own fields.
        super.unbind();
    }
}
