/*
 * Shows five cancellation reasons, marks the tapped one and hands the marked reason's text to a
 * confirm callback. A Builder collects the context and the listener. The private constructor
 * applies the dialog style, then setupViews inflates the layout, wires the buttons and registers
 * the five option views for selectCheck. The dialog cannot be dismissed by the back button or by
 * an outside touch. Confirming does not dismiss it, so the listener receives the dialog and must
 * close it itself.
 */
package com.braretia.xuedu.ui.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.braretia.xuedu.R;

import java.util.ArrayList;
import java.util.List;

public class CancelOrderDialog extends Dialog {

    public static Builder newBuilder() {
        return new Builder();
    }

    public interface OnConfirmListener {
        void onConfirm(CancelOrderDialog dialog, String text);
    }

    TextView tvCancel;
    TextView tvSure;
    private String selectedText;

    List<TextView> checkViews = new ArrayList<>();

    TextView checkOne;
    TextView checkTwo;
    TextView checkThree;
    TextView checkFour;
    TextView checkFive;

    OnConfirmListener listener;

    private void setupViews(Context context) { //初始化界面以及相关的控制
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cancel_order, null);

        tvCancel = (view.findViewById(R.id.tv_cancel));
        tvSure = (view.findViewById(R.id.tv_sure));
        checkOne = (view.findViewById(R.id.tv_cb_1));
        checkTwo = (view.findViewById(R.id.tv_cb_2));
        checkThree = (view.findViewById(R.id.tv_cb_3));
        checkFour = (view.findViewById(R.id.tv_cb_4));
        checkFive = (view.findViewById(R.id.tv_cb_5));

        setContentView(view);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // Default answer before any tap: the first option's text, so confirming right away reports
        // that reason.
        selectedText = checkOne.getText().toString();

        tvCancel.setOnClickListener(v -> dismiss());
        tvSure.setOnClickListener(v -> {
            listener.onConfirm(CancelOrderDialog.this, selectedText);
        });

        checkOne.setOnClickListener(v -> selectCheck(checkOne));
        checkTwo.setOnClickListener(v -> selectCheck(checkTwo));
        checkThree.setOnClickListener(v -> selectCheck(checkThree));
        checkFour.setOnClickListener(v -> selectCheck(checkFour));
        checkFive.setOnClickListener(v -> selectCheck(checkFive));

        // Filled after the click listeners are set; selectCheck walks only this list, so an option
        // view left out here would never be marked or unmarked.
        checkViews.add(checkOne);
        checkViews.add(checkTwo);
        checkViews.add(checkThree);
        checkViews.add(checkFour);
        checkViews.add(checkFive);
    }

    /**
     * Options are matched by tag string, not by reference, so each option view needs a tag in the
     * layout. Every view whose tag equals the tapped one's gets the yes drawable and sets
     * selectedText, and all others get the no drawable.
     */
    private void selectCheck(TextView checkView) {
        for (TextView view : checkViews) {
            if (view.getTag().toString().equals(checkView.getTag().toString())) {
                selectedText = view.getText().toString();
                view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_yes, 0);
            } else {
                view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_no, 0);
            }
        }
    }

    private CancelOrderDialog(Builder builder) {
        super(builder.context, R.style.CustomDialog);
        listener = builder.listener;
        setupViews(builder.context);
    }

    public static final class Builder {
        private Context context;
        private OnConfirmListener listener;

        private Builder() {
        }

        public CancelOrderDialog build() {
            return new CancelOrderDialog(this);
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setListener(OnConfirmListener listener) {
            this.listener = listener;
            return this;
        }


    }
}
