// Replacement for RxLife (not served): a(observer) subscribes, and disposes on the owner's destroy.
package com.rxjava.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.DisposableObserver;

public final class f_2<T> {
    private final Observable<T> observable;
    private final LifecycleOwner owner;

    f_2(Observable<T> observable, LifecycleOwner owner) {
        this.observable = observable;
        this.owner = owner;
    }

    public void a(DisposableObserver<T> observer) {
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                observer.dispose();
            }
        });
        observable.subscribe(observer);
    }
}
