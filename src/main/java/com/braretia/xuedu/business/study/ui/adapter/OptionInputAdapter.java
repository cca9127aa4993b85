/*
 * Shows one input field per fill-in blank and writes typed text straight back into the matching
 * Option's userContent, so the caller's list holds the answers without any extra collection step.
 * Each holder keeps the TextWatcher it currently has attached, so rebinding can detach it before
 * loading the new option's text.
 */
package com.braretia.xuedu.business.study.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braretia.xuedu.R;
import com.braretia.xuedu.entity.QuestionInfo;

import java.util.List;

public class OptionInputAdapter extends RecyclerView.Adapter<OptionInputAdapter.OptionInputViewHolder> {


    List<QuestionInfo.Option> options;

    public OptionInputAdapter(List<QuestionInfo.Option> options) {
        this.options = options;
    }

    @Override
    public void onBindViewHolder(@NonNull OptionInputViewHolder h, int position) {
        // The label is the fixed prefix followed by the option's sequence value.
        h.numberView.setText("填空" + options.get(position).getOptionSeq());
        // Detach first: if a holder shown for position 0 is rebound to position 3, setText would
        // otherwise fire the old watcher and write option 3's text into option 0.
        h.inputView.removeTextChangedListener(h.watcher);
        h.inputView.setText(options.get(position).getUserContent());
        // A new watcher per bind captures this position, so edits go to the option now shown in
        // the row.
        h.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change stores the field's full current text; clearing the field stores an
                // empty string.
                options.get(position).setUserContent(s.toString());
            }
        };
        h.inputView.addTextChangedListener(h.watcher);
    }

    @NonNull
    @Override
    public OptionInputViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option_input, parent, false);
        return new OptionInputViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    class OptionInputViewHolder extends RecyclerView.ViewHolder {

        TextView numberView;
        EditText inputView;
        /**
         * The watcher currently attached to inputView; it is null until the first bind.
         */
        TextWatcher watcher;

        public OptionInputViewHolder(@NonNull View itemView) {
            super(itemView);
            numberView = itemView.findViewById(R.id.tv_no);
            inputView = itemView.findViewById(R.id.et_input);
        }

    }


}
