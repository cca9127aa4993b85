/*
 * Renders a question's choice options as rows with a check icon and a rich-text label, and toggles
 * selection on tap by writing isSelect on the shared Option objects. inputType chooses the mode:
 * in single mode selecting one option clears all the others, in multi mode options toggle
 * independently. After each tap the whole list is rebound so icons match the model, and the caller
 * reads the answer back from the same options list it passed in.
 */
package com.braretia.xuedu.business.study.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braretia.xuedu.R;
import com.braretia.xuedu.common.view.richtext.XRichText;
import com.braretia.xuedu.entity.QuestionInfo;

import java.util.List;

public class OptionChooseAdapter extends RecyclerView.Adapter<OptionChooseAdapter.OptionChooseViewHolder> {


    /**
     * Shared with the caller, not copied; selections are stored in these Option objects and
     * survive the adapter.
     */
    List<QuestionInfo.Option> options;
    String inputType;

    public OptionChooseAdapter(List<QuestionInfo.Option> options, String inputType) {
        this.options = options;
        this.inputType = inputType;
    }

    /**
     * Only "1" and "4" count as single choice; any other string, including an empty one, is
     * treated as multi choice, and a null inputType makes the switch throw NullPointerException on
     * the first bind.
     */
    private boolean isSingleChoice(String inputType) {
        switch (inputType) {
            case "1":
            case "4":
                return true;
            default:
                return false;
        }
    }

    private void bindClickListener(View view, QuestionInfo.Option info) {
        // Example in single mode: A is selected and B is tapped, so every option is cleared and
        // then B is set. Tapping an already selected option only clears it in either mode, so a
        // single-choice question can end with nothing selected.
        view.setOnClickListener(v -> {
            if (info.isSelect()) {
                //再次点击，取消选择
                info.setSelect(false);
            } else {
                if (isSingleChoice(inputType)) {
                    //单选题，点击后取消其他选项选择
                    for (QuestionInfo.Option option : options) {
                        option.setSelect(false);
                    }
                }
                //先前未选择，点击后标记选择
                info.setSelect(true);
            }
            // A full refresh is needed because a single-choice tap can change rows other than the
            // tapped one.
            notifyDataSetChanged();
        });
    }

    @Override
    public void onBindViewHolder(@NonNull OptionChooseViewHolder h, int position) {
        QuestionInfo.Option info = options.get(position);
        // The label joins sequence and text with a dot, for example "A" and "apple" give
        // "A.apple".
        h.contentView.text(info.getOptionSeq() + "." + info.getOptionItem());
        if (info.isSelect()) {
            // The icon set differs by mode as well as by state, giving four possible images.
            if (isSingleChoice(inputType)) {
                //单选题
                h.checkIcon.setImageResource(R.drawable.ic_check_yes);
            } else {
                //多选题
                h.checkIcon.setImageResource(R.drawable.ic_mul_check_yes);
            }
        } else {
            if (isSingleChoice(inputType)) {
                //单选题
                h.checkIcon.setImageResource(R.drawable.ic_check_no);
            } else {
                //多选题
                h.checkIcon.setImageResource(R.drawable.ic_mul_check_no);
            }
        }
        // Icon and label share the same toggle, and listeners are set on every bind, replacing the
        // old ones, so a recycled row always acts on the option it now shows.
        bindClickListener(h.checkIcon, info);
        bindClickListener(h.contentView, info);
    }

    @NonNull
    @Override
    public OptionChooseAdapter.OptionChooseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option_choose, parent, false);
        return new OptionChooseViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    class OptionChooseViewHolder extends RecyclerView.ViewHolder {

        ImageView checkIcon;
        XRichText contentView;

        public OptionChooseViewHolder(@NonNull View itemView) {
            super(itemView);
            checkIcon = itemView.findViewById(R.id.iv_select);
            contentView = itemView.findViewById(R.id.tv_option);
        }

    }


}
