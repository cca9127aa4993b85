/*
 * Butter Knife binding for SearchActivity. It looks up the search field, tag flow layout and
 * search button by id, and attaches debouncing click listeners to the search and delete views.
 * Both listeners call onViewClicked, which tells the two views apart by id. The two clickable
 * views are kept in fields so unbind can detach their listeners as well as null the activity's
 * fields.
 */
package com.braretia.xuedu.business.course.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.braretia.xuedu.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View searchView;

  private View deleteView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", FlowLayout.class);
    // The same view serves as the tvSearch field and as a click source, so one lookup covers both.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The delete view has no activity field and is found only to receive a click listener.
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.flowlayout = null;
    target.tvSearch = null;

    // Clearing the listeners drops their reference to the activity, whose fields were nulled
    // above.
    searchView.setOnClickListener(null);
    searchView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
