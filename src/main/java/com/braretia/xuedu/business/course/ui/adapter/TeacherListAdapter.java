/*
 * Lists teachers, each row showing a name, a course-count line and a head image. A tap opens the
 * teacher detail screen through Navigator. Rows come from the base adapter's mData, and images go
 * through the app component's image loader, obtained from the row's context.
 */
package com.braretia.xuedu.business.course.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.braretia.xuedu.R;
import com.braretia.xuedu.common.manager.Navigator;
import com.braretia.xuedu.common.view.BaseRecyclerViewAdapter;
import com.braretia.xuedu.entity.TeacherInfo;

import org.jetbrains.annotations.NotNull;

public class TeacherListAdapter extends BaseRecyclerViewAdapter<TeacherInfo> {

    @Override
    public int getBaseItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindBaseViewHolder(RecyclerView.ViewHolder holder, int position) {

        TeacherInfo teacher = mData.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.nameView.setText(teacher.getRealName());
        // For a teacher with 5 courses the line reads the fixed prefix, then 5, then the fixed
        // suffix.
        viewHolder.coursesView.setText("当前授课" + teacher.getCourseCount() + "个课程");
        // Loads the teacher's image URL into headView, with the default head mipmap as the
        // placeholder.
        ArmsUtils.obtainAppComponentFromContext(viewHolder.itemView.getContext()).imageLoader()
                .loadImage(viewHolder.itemView.getContext(), ImageConfigImpl.builder().url(teacher.getImage()).placeholder(R.mipmap.img_default_head).imageView(viewHolder.headView).build());

        // A new listener per bind captures this teacher, so a recycled row opens the teacher it
        // now shows.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.openTeacherDetail(viewHolder.itemView.getContext(), teacher);
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateBaseViewHolder(@NotNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teacher_list, parent, false);

        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView headView;
        TextView nameView;
        TextView coursesView;

        /**
         * Finds the three row views once per holder.
         */
        ViewHolder(View view) {
            super(view);
            headView = view.findViewById(R.id.iv_head);
            nameView = view.findViewById(R.id.tv_name);
            coursesView = view.findViewById(R.id.tv_courses);
        }

    }

}
