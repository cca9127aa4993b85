/*
 * Lets the user type or tap a keyword and opens the course list for it, keeping past keywords as
 * JSON in preferences. refreshHistory runs on every onResume, reloads the stored list into
 * searchHistory and rebuilds the tag views. saveSearchKeyword updates searchHistory, writes it
 * back and navigates. The delete button clears the stored value on a background thread and then
 * refreshes. searchHistory is assigned only in refreshHistory, so searching relies on onResume
 * having run first.
 */
package com.braretia.xuedu.business.course.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.RxLifecycleUtils;
import com.nex3z.flowlayout.FlowLayout;
import com.braretia.xuedu.R;
import com.braretia.xuedu.common.manager.Navigator;
import com.braretia.xuedu.common.utils.DensityUtils;
import com.braretia.xuedu.common.utils.PreferenceHelper;
import com.braretia.xuedu.common.view.IAlterDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Search screen. It takes a keyword, keeps a history list in PreferenceHelper under "search_record", and
 * opens the course list with the keyword.
 */
public class SearchActivity extends BaseActivity {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.flowlayout)
    FlowLayout flowlayout;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    /**
     * Kept oldest first: new keywords are appended at the end, and refreshHistory shows the list
     * in reverse so the newest appears first.
     */
    List<String> searchHistory;


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The keyboard's search key triggers a search. Returning false lets the edit text run its
        // default handling as well.
        etSearch.setOnEditorActionListener((v, actionId,keyEvent) -> {
            // Only the search action is handled, with the keyboard hidden before saving and
            // navigating, and other actions pass through untouched.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                saveSearchKeyword();
            }
            return false;
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the button's look changes here; tapping it with empty text still reaches
                // saveSearchKeyword, which ignores empty input.
                if (editable.length() > 0){
                    tvSearch.setBackgroundResource(R.drawable.bg_theme_r15);
                    tvSearch.setTextColor(getResources().getColor(R.color.white));
                }else {
                    tvSearch.setTextColor(getResources().getColor(R.color.textGray));
                    tvSearch.setBackgroundResource(R.drawable.bg_gray_r15);
                }
            }
        });


    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_search;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading here makes a keyword saved before navigating away show up when the user comes
        // back.
        refreshHistory();

    }

    @OnClick({R.id.tv_search, R.id.tv_delete})
    @SuppressLint("CheckResult")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                saveSearchKeyword();
                break;
            case R.id.tv_delete:
                IAlterDialog.builder()
                        .context(this)
                        .title("提醒")
                        .content("确定清空搜索记录？")
                        .setPositive("确定", dialog -> {
                            dialog.dismiss();
                            // Writing null to the key removes the history. The write runs on an io
                            // thread and refreshHistory runs back on the main thread because it
                            // touches views, and the lifecycle binding stops the callback once the
                            // activity is gone.
                            io.reactivex.Observable.fromCallable(() -> {
                                PreferenceHelper.getInstance().putString("search_record", null);
                                return true;
                            })
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .compose(RxLifecycleUtils.bindToLifecycle(this))
                                    .subscribe(result -> {
                                        refreshHistory();
                                    }, Throwable::printStackTrace);
                        })
                        .build().show();
                break;
            default:
        }
    }

    private TextView createHistoryTag(String content) {
        TextView tagView = new TextView(this);
        tagView.setText(content);
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tagView.setPadding(DensityUtils.dp2px(12), DensityUtils.dp2px(6), DensityUtils.dp2px(12), DensityUtils.dp2px(6));
        tagView.setBackgroundResource(R.drawable.bg_gray_r15);
        tagView.setTextColor(getResources().getColor(R.color.textBlack));

        // Tapping a tag searches with the tag text directly and, unlike saveSearchKeyword, does
        // not move that keyword to the newest position.
        tagView.setOnClickListener(view -> {
            Navigator.openCourseListWithKeyword(this, 0, content);
        });
        return tagView;
    }

    private void saveSearchKeyword() {
        // The text is trimmed, so input of only spaces counts as empty and nothing is saved or
        // opened.
        String keyword = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // Removing an existing copy before appending keeps each keyword once and moves it to the
        // end: with history ["java","math"], searching "java" gives ["math","java"].
        if (searchHistory.contains(keyword)) {
            searchHistory.remove(keyword);
        }
        searchHistory.add(keyword);
        // The whole list is rewritten as a JSON array each time, and refreshHistory reads it back
        // with JSON.parseArray.
        PreferenceHelper.getInstance().putString("search_record", JSON.toJSONString(searchHistory));
        Navigator.openCourseListWithKeyword(this, 0, keyword);
    }

    private void refreshHistory(){
        // Old tags are removed first so repeated refreshes do not stack duplicates.
        flowlayout.removeAllViews();
        searchHistory = JSON.parseArray(PreferenceHelper.getInstance().getString("search_record", null), String.class);
        if (searchHistory != null) {
            // Iterating from the last index shows the most recent keyword first.
            for (int i = searchHistory.size() - 1; i >= 0; i--) {
                String title = searchHistory.get(i);
                TextView textView = createHistoryTag(title);
                flowlayout.addView(textView);
            }
        } else {
            // When the parse yields null, for example when nothing is stored, an empty list is
            // used so saveSearchKeyword can add to it.
            searchHistory = new ArrayList<>();
        }
    }

}
