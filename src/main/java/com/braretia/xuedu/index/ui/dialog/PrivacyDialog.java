/*
 * Builds a modal privacy-consent dialog from the shared alert layout. A builder collects the
 * context and the confirm listener, and the private constructor inflates and wires everything at
 * once. Part of the body text becomes a link that opens a web page through Navigator. Declining
 * exits the whole app through AppManager, and the caller's listener handles consent.
 */
package com.braretia.xuedu.index.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.braretia.xuedu.R;
import com.braretia.xuedu.common.manager.Navigator;

public class PrivacyDialog extends Dialog {

    TextView titleView;
    TextView contentView;
    TextView cancelButton;
    TextView confirmButton;
    View divider;
    View.OnClickListener confirmListener;

    public static Builder builder() {
        return new Builder();
    }

    private void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_alert, null);

        titleView = view.findViewById(R.id.tv_title);
        contentView = view.findViewById(R.id.tv_content);
        cancelButton = view.findViewById(R.id.tv_cancel);
        confirmButton = view.findViewById(R.id.tv_sure);
        divider = view.findViewById(R.id.v_divider);

        setContentView(view);
        // With both set to false, neither the back key nor an outside tap closes the dialog, so
        // one of the two buttons must be used.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        contentView.setGravity(Gravity.LEFT);
        titleView.setText("示例课堂隐私协议");

        // 创建一个 SpannableString对象
        SpannableString sp = new SpannableString(context.getResources().getString(R.string.privacy));
        // The span covers characters 49 up to but not including 59 of the privacy string. setSpan
        // throws IndexOutOfBoundsException if that text is shorter than 59 characters, so any edit
        // to the string must keep this range valid.
        sp.setSpan(new ClickableSpan(){ //需要重写的部分
            @Override
            public void onClick(@NonNull View widget) {
                Navigator.openWebUrl(context, "http://www.school-sample.example/h5/#/about/privacy");
            }

            //设置超链接的颜色，去掉下划线
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.colorTheme));
                ds.setUnderlineText(false);
            }
        }, 49, 59,  SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod routes taps on the span to onClick; without it the text would only be
        // colored.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setText(sp);

        cancelButton.setText("不同意");
        // Declining closes every activity through AppManager.appExit, not just this dialog.
        cancelButton.setOnClickListener(v -> com.jess.arms.integration.AppManager.getAppManager().appExit());
        confirmButton.setText("同意");
        confirmButton.setOnClickListener(confirmListener);
    }

    private PrivacyDialog(Builder builder) {
        super(builder.context, R.style.CustomDialog);
        // This must be set before initViews, which passes confirmListener to the confirm button;
        // swapping the two lines would wire a null listener.
        confirmListener = builder.listener;
        initViews(builder.context);
    }

    /**
     * setContext must be called before build(), because the constructor hands the context to
     * Dialog and to the layout inflater.
     */
    public static final class Builder {

        private Context context;
        private View.OnClickListener listener;

        private Builder() {
        }

        public PrivacyDialog build() {
            return new PrivacyDialog(this);
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setListener(View.OnClickListener listener) {
            this.listener = listener;
            return this;
        }


    }
}
