/*
 * Adds an optional status footer after the rows of any list. footerState decides whether the
 * footer exists: STATE_NONE adds no row, and the other two states add one row after the last item.
 * Positions below mData.size() go to the subclass hooks, and the position after them gets the
 * footer type. The footer text is chosen at bind time from the state and from whether the list is
 * empty.
 */
package com.braretia.xuedu.common.view;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braretia.xuedu.common.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over mData with a footer line below the rows: after setNoMore(true) it reads
 * "没有更多了" ("暂无数据" when the list is empty), after fail() "加载失败". Subclasses bind the
 * rows through the *Base* methods with positions in mData.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Integer.MIN_VALUE keeps the footer type apart from subclass view types, so subclasses must
     * not return this value.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE;
    private static final int STATE_NONE = 0;
    private static final int STATE_NO_MORE = 1;
    private static final int STATE_FAIL = 2;

    protected List<T> mData = new ArrayList<>();
    private int footerState = STATE_NONE;

    public abstract RecyclerView.ViewHolder onCreateBaseViewHolder(@NonNull ViewGroup parent, int viewType);

    public abstract void onBindBaseViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract int getBaseItemViewType(int position);

    public List<T> getData() {
        return mData;
    }

    /**
     * Appends the next page without touching footerState. Callers set no-more or fail afterwards.
     */
    public void addAll(List<T> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Also resets the footer, so a refresh starts with no footer row.
     */
    public void clear() {
        mData.clear();
        footerState = STATE_NONE;
        notifyDataSetChanged();
    }

    public void fail() {
        footerState = STATE_FAIL;
        notifyDataSetChanged();
    }

    public void setNoMore(boolean noMore) {
        footerState = noMore ? STATE_NO_MORE : STATE_NONE;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // For example, 10 rows with STATE_NO_MORE gives 11, with the footer at position 10. 0 rows
        // with STATE_FAIL gives 1, a footer on its own.
        return mData.size() + (footerState == STATE_NONE ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past the row count is the footer. Under STATE_NONE no such position
        // exists.
        return position < mData.size() ? getBaseItemViewType(position) : TYPE_FOOTER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType != TYPE_FOOTER) {
            return onCreateBaseViewHolder(parent, viewType);
        }
        TextView footer = new TextView(parent.getContext());
        // The footer is a fixed 44 dp tall, converted to pixels with the system display metrics.
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(44)));
        footer.setGravity(Gravity.CENTER);
        footer.setTextSize(13);
        footer.setTextColor(0xFF999999);
        // An anonymous subclass is used because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(footer) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The fail text takes priority. Otherwise an empty list reads "暂无数据" and a list with rows
        // reads "没有更多了".
        if (position < mData.size()) {
            onBindBaseViewHolder(holder, position);
        } else {
            ((TextView) holder.itemView).setText(footerState == STATE_FAIL ? "加载失败"
                    : mData.isEmpty() ? "暂无数据" : "没有更多了");
        }
    }
}
