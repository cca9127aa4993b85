// Stand-in for MVPArms: the view side of a screen; loading, messages and navigation hooks.
package com.jess.arms.mvp;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public interface IView {
    default void showLoading() {
    }

    default void hideLoading() {
    }

    void showMessage(@NonNull String message);

    default void launchActivity(@NonNull Intent intent) {
        if (this instanceof Context) ((Context) this).startActivity(intent);
        else if (this instanceof Fragment) ((Fragment) this).startActivity(intent);
    }

    default void killMyself() {
    }
}
