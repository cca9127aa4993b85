/*
 * Renders judge options as rows with a check icon and a label, and keeps at most one option
 * selected by writing isSelect on the shared Option objects. A tap clears every option and then
 * selects the tapped one, while tapping the selected option just clears it, so the question can be
 * left unanswered. The whole list is rebound after each tap, and the caller reads the choice back
 * from the list it passed in.
 */
package com.braretia.xuedu.business.study.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braretia.xuedu.R;
import com.braretia.xuedu.entity.QuestionInfo;

import java.util.List;

public class OptionJudgeAdapter extends RecyclerView.Adapter<OptionJudgeAdapter.OptionJudgeViewHolder> {


    /**
     * Shared with the caller; the selection lives in these objects rather than in the adapter.
     */
    List<QuestionInfo.Option> options;

    public OptionJudgeAdapter(List<QuestionInfo.Option> options) {
        this.options = options;
    }

    private void bindClickListener(View view, QuestionInfo.Option info) {
        view.setOnClickListener(v -> {
            // Example: "A" is selected and "B" is tapped, so both are cleared and then B is set;
            // tapping B again leaves none selected.
            if (info.isSelect()) {
                //再次点击，取消选择
                info.setSelect(false);
            } else {
                //判断题，点击后取消其他选项选择
                for (QuestionInfo.Option option : options) {
                    option.setSelect(false);
                }
                //先前未选择，点击后标记选择
                info.setSelect(true);
            }
            // Rebinding everything is needed because selecting one row also clears the previously
            // selected row.
            notifyDataSetChanged();
        });
    }

    @Override
    public void onBindViewHolder(@NonNull OptionJudgeViewHolder h, int position) {
        QuestionInfo.Option info = options.get(position);
        // Only the option's sequence value is shown, without the option text.
        h.contentView.setText(options.get(position).getOptionSeq());
        if (info.isSelect()) {
            // Judge rows always use the single-choice icons, whatever the question's type.
            h.checkIcon.setImageResource(R.drawable.ic_check_yes);
        } else {
            h.checkIcon.setImageResource(R.drawable.ic_check_no);
        }
        // Icon and label run the same toggle; listeners are replaced on every bind, so recycled
        // rows act on their current option.
        bindClickListener(h.checkIcon, info);
        bindClickListener(h.contentView, info);
    }

    @NonNull
    @Override
    public OptionJudgeAdapter.OptionJudgeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the choose-option row layout, reading its iv_select and tv_option views.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option_choose, parent, false);
        return new OptionJudgeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    class OptionJudgeViewHolder extends RecyclerView.ViewHolder {

        ImageView checkIcon;
        TextView contentView;

        public OptionJudgeViewHolder(@NonNull View itemView) {
            super(itemView);
            checkIcon = itemView.findViewById(R.id.iv_select);
            contentView = itemView.findViewById(R.id.tv_option);
        }

    }


}
