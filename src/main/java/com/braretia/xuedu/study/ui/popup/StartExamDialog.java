/*
 * Modal dialog shown before an exam starts, configured through a Builder. The Builder collects the
 * context, title, paper number, question count, minutes and a confirm listener. build() passes the
 * Builder to the private constructor, which copies these values and then inflates and fills the
 * layout. Back presses and outside taps cannot close the dialog, so what happens next is left to
 * the listener.
 */
package com.braretia.xuedu.study.ui.popup;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.braretia.xuedu.R;

public class StartExamDialog extends Dialog {

    public static Builder builder() {
        return new Builder();
    }

    TextView titleView, contentView, numView, sureView;
    View dividerView;
    private String title;
    private int paperNum, questionCount, minutes;
    OnSureClickListener listener;

    /**
     * Reads the copied fields, so it has to run after the constructor assigns them; run earlier,
     * the counts would show 0 and the title null.
     */
    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_start_exam, null);
        titleView = view.findViewById(R.id.tv_title);
        contentView = view.findViewById(R.id.tv_content);
        numView = view.findViewById(R.id.tv_num);
        sureView = view.findViewById(R.id.tv_sure);
        dividerView = view.findViewById(R.id.v_divider);
        setContentView(view);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Example: 20 questions and 30 minutes give 共20个题，参考用时：30分钟, with the 30 shown in the font
        // tag's colour.
        contentView.setText(Html.fromHtml("共" + questionCount + "个题，参考用时：<font color='#0FC468'>" + minutes + "</font>分钟"));
        // Appending an empty string turns the int into text; TextView.setText(int) would instead
        // treat the number as a string resource id.
        numView.setText(paperNum + "");
        titleView.setText(title);
        // The dialog does not dismiss itself here; it is handed to the listener, which has to
        // close it.
        sureView.setOnClickListener(v -> {
            listener.onSureClick(this);
        });
    }

    private StartExamDialog(Builder builder) {
        // The Builder's context serves both the Dialog itself and the layout inflation in
        // initView.
        super(builder.context, R.style.CustomDialog);
        title = builder.title;
        paperNum = builder.paperNum;
        questionCount = builder.questionCount;
        minutes = builder.minutes;
        listener = builder.listener;
        initView(builder.context);
    }

    public static final class Builder {
        private Context context;
        private String title;
        private int paperNum;
        private int questionCount;
        private int minutes;
        private OnSureClickListener listener;

        private Builder() {
        }

        public StartExamDialog build() {
            return new StartExamDialog(this);
        }

        public Builder setContext(Context val) {
            context = val;
            return this;
        }

        public Builder setPaperNum(int val) {
            paperNum = val;
            return this;
        }

        public Builder setQuestionCount(int val) {
            questionCount = val;
            return this;
        }

        public Builder setOnSureClickListener(OnSureClickListener val) {
            listener = val;
            return this;
        }

        public Builder setMinutes(int val) {
            minutes = val;
            return this;
        }

        public Builder setTitle(String val) {
            title = val;
            return this;
        }
    }

    public interface OnSureClickListener {
        void onSureClick(StartExamDialog dialog);
    }
}
