/*
 * Finds the name field and clear icon of an EditNameActivity under a source root and sends clicks
 * on the clear icon and on the toolbar's right view to onViewClicked. Both clickable views are
 * kept in fields here so unbind can detach their listeners. unbind can run once; it clears target
 * first and throws on a repeat call.
 */
package com.braretia.xuedu.business.user.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braretia.xuedu.R;

public class EditNameActivity_ViewBinding implements Unbinder {
  private EditNameActivity target;

  private View viewIvClear;

  private View viewToolbarRight;

  @UiThread
  public EditNameActivity_ViewBinding(EditNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNameActivity_ViewBinding(final EditNameActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    viewIvClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The activity has no field for this view, so it is looked up only for its listener. The
    // description names just the method, which is what the missing-view error would report.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'onViewClicked'");
    viewToolbarRight = view;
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
    EditNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.ivClear = null;

    // Detaching both listeners drops their captured reference to the activity.
    viewIvClear.setOnClickListener(null);
    viewIvClear = null;
    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
  }
}
