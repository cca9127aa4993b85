// Stand-in for MVPArms: the presenter side of a screen.
package com.jess.arms.mvp;

public interface IPresenter {
    void onDestroy();
}
