/*
 * Stand-in for RxLife (RxJava 3 flavour), com.rxjava.rxlife.RxLife, served by no registry here.
 * Only toMain is called: `observable.to(RxLife.toMain(owner))` gives an ObservableLife whose
 * results arrive on the main thread and whose subscription is disposed when the owner is destroyed.
 */
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.ObservableConverter;

public final class RxLife {

    private RxLife() {
    }

    public static <T> ObservableConverter<T, ObservableLife<T>> toMain(LifecycleOwner owner) {
        return upstream -> new ObservableLife<>(upstream, owner);
    }
}
