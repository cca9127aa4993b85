/*
 * Centred alert dialog built entirely in code from a Builder. The Builder only stores values, and
 * build() hands it to the private constructor. The constructor reads each value once to lay out a
 * white card with the title, the content, a hairline and a 48dp row of buttons, so Builder changes
 * after build() do not reach that dialog. Each button's tap handler comes from createButton, which
 * either passes the dialog to the caller's listener or closes it.
 */
package com.braretia.xuedu.common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.braretia.xuedu.R;
import com.braretia.xuedu.common.utils.DensityUtils;

/**
 * 提示对话框: title, content and up to two buttons on a white rounded card. A button runs its
 * listener, which closes the dialog itself; a button without a listener just closes it. The
 * negative button shows unless showNegative(false), as "取消" when no text is set.
 */
public class IAlterDialog extends Dialog {

    public interface OnClickListener {
        void onClick(IAlterDialog dialog);
    }

    /**
     * Entry point for the chain, as the constructor is private; context(...) must be set before
     * build().
     */
    public static Builder builder() {
        return new Builder();
    }

    private IAlterDialog(@NonNull Context context, Builder builder) {
        super(context);
        // A window feature has to be requested before setContentView, which comes at the end of
        // the constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = DensityUtils.dp2px(20);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(DensityUtils.dp2px(10));
        layout.setBackground(background);

        TextView titleView = new TextView(context);
        // A null title or content shows as empty text, but the view and its padding still take
        // space.
        titleView.setText(builder.title);
        titleView.setTextSize(17);
        titleView.setTextColor(Color.BLACK);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(padding, padding, padding, 0);
        layout.addView(titleView);

        TextView contentView = new TextView(context);
        contentView.setText(builder.content);
        contentView.setTextSize(15);
        contentView.setTextColor(0xFF666666);
        contentView.setGravity(Gravity.CENTER);
        contentView.setPadding(padding, DensityUtils.dp2px(12), padding, padding);
        layout.addView(contentView);

        View line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        // A rule 1 pixel high across the full width, between the text and the buttons.
        layout.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        layout.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(48)));
        // The negative button is added first, so it sits on the left, with a 1-pixel vertical
        // divider between it and the positive button.
        if (builder.showNegative) {
            buttons.addView(createButton(context, builder.negativeText == null ? "取消" : builder.negativeText,
                    0xFF999999, builder.negativeListener));
            View divider = new View(context);
            divider.setBackgroundColor(0xFFE5E5E5);
            buttons.addView(divider, new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // The positive button is always added; with no text set it is an empty but still tappable
        // cell.
        buttons.addView(createButton(context, builder.positiveText, ContextCompat.getColor(context, R.color.colorTheme),
                builder.positiveListener));

        setContentView(layout, new LinearLayout.LayoutParams(DensityUtils.dp2px(280), LinearLayout.LayoutParams.WRAP_CONTENT));
        // The transparent window background lets the card's rounded white drawable show instead of
        // the default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private TextView createButton(Context context, String text, int color, OnClickListener listener) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        // Zero width with weight 1 makes the buttons share the row evenly: with two buttons, each
        // takes half of the 280dp row minus the 1-pixel divider; a lone button takes all of it.
        button.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        button.setOnClickListener(v -> {
            if (listener != null) {
                // A listener is given the dialog and must dismiss it itself; only a null listener
                // closes the dialog here.
                listener.onClick(this);
            } else {
                dismiss();
            }
        });
        return button;
    }

    public static class Builder {
        private Context context;
        private String title;
        private String content;
        /**
         * The negative button shows unless turned off, so a one-button dialog needs
         * showNegative(false).
         */
        private boolean showNegative = true;
        private String positiveText;
        private OnClickListener positiveListener;
        private String negativeText;
        private OnClickListener negativeListener;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder showNegative(boolean showNegative) {
            this.showNegative = showNegative;
            return this;
        }

        public Builder setPositive(String text, OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegative(String text, OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public IAlterDialog build() {
            // Each call makes a new dialog from the current values, so one Builder can produce
            // several dialogs.
            return new IAlterDialog(context, this);
        }
    }
}
