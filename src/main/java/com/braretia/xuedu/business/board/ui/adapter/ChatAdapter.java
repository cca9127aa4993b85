/*
 * Binds a list of chat messages to RecyclerView rows, picking a left or right row layout from each
 * message's type and filling in the sender name, text, an avatar loaded with Glide and an optional
 * role label. The list is held by reference and shared with its owner, which adds items and then
 * calls the adapter's notify methods.
 */
package com.braretia.xuedu.business.board.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.braretia.xuedu.R;
import com.braretia.xuedu.entity.ChatBean;

import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ChatViewHolder> {
    /**
     * Not copied: the owner's later additions show up here once it calls a notify method.
     */
    List<ChatBean> messages;

    public ChatAdapter(List<ChatBean> messages) {
        this.messages = messages;
    }

    @Override
    public void onBindViewHolder(@NonNull ChatViewHolder holder, int position) {
        ChatBean chatBean = messages.get(position);
        holder.name.setText(chatBean.getName());
        holder.message.setText(chatBean.getMsg());
        Glide.with(holder.itemView.getContext()).load(chatBean.getFaceUrl()).placeholder(R.mipmap.img_default_head).into(holder.avatar);
        // roles 300 and 400 are shown with the teacher label
        if (400L == chatBean.getRole() || 300L == chatBean.getRole()) {
            holder.role.setVisibility(View.VISIBLE);
            holder.role.setText("老师");
        } else {
            // Needed because rows are recycled: without GONE, a label set for an earlier message
            // would stay on a non-teacher row.
            holder.role.setVisibility(View.GONE);
        }
    }

    /**
     * Values returned by getItemViewType and checked in onCreateViewHolder; RecyclerView only
     * passes them back, so any two distinct ints would do.
     */
    final int viewTypeLeft = 1;
    final int viewTypeRight = 2;

    @NonNull
    @Override
    public ChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Every type other than viewTypeLeft gets the right-hand layout.
        if (viewType == viewTypeLeft) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_left, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_right, parent, false);
        }
        return new ChatViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // type 0 is an incoming message, shown on the left
        if (messages.get(position).getType() == 0) {
            return viewTypeLeft;
        } else {
            return viewTypeRight;
        }
    }

    /**
     * Looks up the four views once per inflated row; both row layouts must define all four ids, or
     * binding fails on a null view.
     */
    class ChatViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView name;
        TextView message;
        TextView role;

        public ChatViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_head);
            name = itemView.findViewById(R.id.tv_name);
            message = itemView.findViewById(R.id.tv_msg);
            role = itemView.findViewById(R.id.tv_role);
        }
    }
}
