// Stand-in for MVPArms: the app-wide objects the screens' Dagger components draw on.
package com.jess.arms.di.component;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.IRepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public interface AppComponent {
    Application application();

    RxErrorHandler rxErrorHandler();

    IRepositoryManager repositoryManager();

    ImageLoader imageLoader();
}
