/*
 * Adapter that lists a subject's teachers as a head image with a real name. Tapping a row passes
 * that row's whole TeacherInfo object to the teacher detail screen.
 */
package com.braretia.xuedu.business.index.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.braretia.xuedu.R;
import com.braretia.xuedu.common.manager.Navigator;
import com.braretia.xuedu.entity.TeacherInfo;

import java.util.List;

public class SubjectTeacherAdapter extends RecyclerView.Adapter<SubjectTeacherAdapter.ViewHolder> {

    /**
     * Read by reference on every bind, so a change to this list shows only after a notify call.
     */
    List<TeacherInfo> teachers;

    public SubjectTeacherAdapter(List<TeacherInfo> teachers) {
        this.teachers = teachers;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TeacherInfo teacher = teachers.get(position);
        holder.name.setText(teacher.getRealName());
        // The head image loads from the teacher's image URL through the app component's loader,
        // with the default head shown until it loads.
        ArmsUtils.obtainAppComponentFromContext(holder.itemView.getContext()).imageLoader()
                .loadImage(holder.itemView.getContext(),ImageConfigImpl.builder().url(teacher.getImage())
                        .placeholder(R.mipmap.img_default_head)
                        .imageView(holder.avatar)
                        .build());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole TeacherInfo object is passed on, not just an id.
                Navigator.openTeacherDetail(holder.itemView.getContext(),teacher);
            }
        });
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subject_teacher, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return teachers.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView name;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The item layout names the image iv_head, unlike the iv_avatar id used in the course
            // adapters.
            avatar = itemView.findViewById(R.id.iv_head);
            name = itemView.findViewById(R.id.tv_name);
        }
    }

}
