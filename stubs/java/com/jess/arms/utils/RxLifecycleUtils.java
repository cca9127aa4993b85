// Stand-in for MVPArms: ends a stream when the view's lifecycle reaches ON_DESTROY (RxLifecycle2); a view with no lifecycle passes the stream through.
package com.jess.arms.utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.jess.arms.mvp.IView;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.BehaviorSubject;

public final class RxLifecycleUtils {
    private RxLifecycleUtils() {
    }

    public static <T> ObservableTransformer<T, T> bindToLifecycle(@NonNull IView view) {
        if (view instanceof LifecycleOwner) return bindToLifecycle((LifecycleOwner) view);
        return upstream -> upstream;
    }

    public static <T> ObservableTransformer<T, T> bindToLifecycle(@NonNull LifecycleOwner owner) {
        BehaviorSubject<Lifecycle.Event> events = BehaviorSubject.create();
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> events.onNext(event));
        return RxLifecycle.bindUntilEvent(events, Lifecycle.Event.ON_DESTROY);
    }
}
