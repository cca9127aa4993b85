/*
 * Shows a full-width dialog with a RecyclerView of categories and a close button. The constructor
 * inflates and wires the view. showCategories must then be called to supply the data and the click
 * listener, and each call replaces the previous adapter with a new one.
 */
package com.braretia.xuedu.index.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braretia.xuedu.R;
import com.braretia.xuedu.business.index.ui.adapter.ChooseCategoryAdapter;
import com.braretia.xuedu.entity.CategoryInfo;

import java.util.List;

public class ChooseCategoryDialog extends Dialog {

    ImageView closeButton;
    RecyclerView recyclerView;
    ChooseCategoryAdapter adapter;
    Context context;

    public ChooseCategoryDialog(@NonNull Context context) {
        super(context, R.style.UpdateDialog);
        this.context = context;
        initViews();
    }

    private void initViews() {

        // The layout is inflated with no parent, so the root's own layout params are dropped; the
        // window size set below decides width and height.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_category, null);

        recyclerView = view.findViewById(R.id.recyclerView);
        closeButton = view.findViewById(R.id.bt_close);
        closeButton.setOnClickListener(v -> dismiss());

        setContentView(view);
        setCanceledOnTouchOutside(true);
        // The width fills the screen and the height wraps the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The listener is attached before the adapter reaches the RecyclerView, so the very first
     * bound rows already report clicks.
     */
    public void showCategories(List<CategoryInfo> categories,  ChooseCategoryAdapter.OnCategoryClickListener listener) {
        adapter = new ChooseCategoryAdapter(categories);
        adapter.setOnCategoryClickListener(listener);
        recyclerView.setAdapter(adapter);
    }
}
