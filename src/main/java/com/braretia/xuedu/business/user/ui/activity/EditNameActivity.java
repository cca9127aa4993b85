/*
 * Lets the user edit a name prefilled from the session's user info and returns the trimmed result
 * to the caller under the key "name" with RESULT_OK. A text watcher shows the clear icon while the
 * field has text. onViewClicked either empties the field or, from the toolbar's right view,
 * finishes with the result. An empty or all-whitespace name leaves the screen open with no result
 * set.
 */
package com.braretia.xuedu.business.user.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.braretia.xuedu.R;
import com.braretia.xuedu.common.manager.UserSession;

/**
 * 修改名字
 */
public class EditNameActivity extends BaseActivity {
  @BindView(R.id.et_name)
  EditText etName;
  @BindView(R.id.iv_clear)
  ImageView ivClear;

  // Component setup: nothing to inject on this screen
  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
  }

  // Layout of this screen
  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.act_edit_name;
  }

  // Fills in the current name and toggles the clear button
  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // setText runs before the watcher is added, so this initial text does not change the clear
    // icon's visibility; only later edits do.
    String nickname = UserSession.getInstance().getUserInfo().getRealName();
    etName.setText(nickname);
    etName.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Any text shows the clear icon; an empty field hides it.
        if (editable.length() > 0) {
          ivClear.setVisibility(View.VISIBLE);
        } else {
          ivClear.setVisibility(View.GONE);
        }
      }
    });
  }

  @OnClick({R.id.iv_clear, R.id.toolbar_right})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_clear:
        // Emptying the field fires the watcher, which then hides the clear icon.
        etName.setText("");
        break;
      case R.id.toolbar_right:
        String newName = etName.getText().toString().trim();
        // A name of only spaces trims to length 0, so nothing is returned and the screen stays
        // open.
        if (newName.length() == 0) {
          return;
        }
        Intent intent = new Intent();
        intent.putExtra("name", newName);
        setResult(Activity.RESULT_OK, intent);
        finish();
        break;
    }
  }
}
