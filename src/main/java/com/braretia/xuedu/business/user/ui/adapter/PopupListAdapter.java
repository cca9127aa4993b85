/*
 * Shows a list of strings as popup options, with one entry highlighted. selectedIndex starts at 0,
 * so the first entry is highlighted, and it picks which row gets theme colour and bold text. Row
 * taps only report the position to OnItemClickListener. The caller decides whether to call
 * setSelectedIndex and must refresh the adapter for the highlight to move.
 */
package com.braretia.xuedu.business.user.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braretia.xuedu.R;

import java.util.List;

public class PopupListAdapter extends RecyclerView.Adapter<PopupListAdapter.PopupViewHolder> {

    /**
     * The list passed to the constructor is kept as given, not copied. getItemCount reads its
     * size, so changes to it show only after a notify call.
     */
    List<String> items;

    int selectedIndex = 0;

    public PopupListAdapter(List<String> items) {
        this.items = items;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public void onBindViewHolder(@NonNull PopupViewHolder holder,final int position) {
        holder.title.setText(items.get(position));

        // Both branches reset colour and bold because recycled holders keep the paint flags of
        // their previous row.
        if(selectedIndex == position){
            holder.title.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.colorTheme));
            holder.title.getPaint().setFakeBoldText(true);
        }else{
            holder.title.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.textBlack));
            holder.title.getPaint().setFakeBoldText(false);
        }

        holder.itemView.setOnClickListener(v -> {
            if(itemClickListener != null){
                itemClickListener.onItemClick(position);
            }
        });
    }

    @NonNull
    @Override
    public PopupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popup_list, parent, false);

        return new PopupViewHolder(view);
    }

    OnItemClickListener itemClickListener;

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    public void setItemClickListener(OnItemClickListener listener){
        this.itemClickListener = listener;
    }

    /**
     * Only stores the index and issues no notify, so rows already bound keep their old highlight
     * until they are rebound.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class PopupViewHolder extends RecyclerView.ViewHolder{

        TextView title;

        public PopupViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
        }
    }
}
