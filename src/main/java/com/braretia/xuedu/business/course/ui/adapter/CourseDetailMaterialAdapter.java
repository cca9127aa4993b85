/*
 * Lists a course's materials by file name and, on tap, opens the file's path with an ACTION_VIEW
 * intent so the system picks an app to handle it. Opening depends on accessState, which the owner
 * sets through setAccessState and which every row reads at click time.
 */
package com.braretia.xuedu.business.course.ui.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braretia.xuedu.R;
import com.braretia.xuedu.common.view.BaseRecyclerViewAdapter;
import com.braretia.xuedu.entity.MaterialInfo;

import org.jetbrains.annotations.NotNull;

public class CourseDetailMaterialAdapter extends BaseRecyclerViewAdapter<MaterialInfo> {
    /**
     * Only the value "0" lets a tap open the file; null or any other value leaves the rows inert.
     */
    String accessState;

    public void setAccessState(String accessState) {
        this.accessState = accessState;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBaseViewHolder(@NotNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_course_detail_material, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindBaseViewHolder(RecyclerView.ViewHolder holder, final int i) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final MaterialInfo materialInfo = mData.get(i);
        viewHolder.nameView.setText(materialInfo.getFileName());
        viewHolder.itemView.setOnClickListener(v -> {
            // Read inside the listener, so a later setAccessState call changes what taps do on
            // rows already on screen, without a rebind.
            if ("0".equals(accessState)){ // 课程权限
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(materialInfo.getFilePath()));
                holder.itemView.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getBaseItemViewType(int i) {
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView nameView;
        ViewHolder(View view){
            super(view);
            nameView = view.findViewById(R.id.tv_name);
        }
    }
}
