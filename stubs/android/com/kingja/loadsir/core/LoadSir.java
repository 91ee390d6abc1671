/*
 * Stand-in for LoadSir (com.kingja.loadsir), which the package registry does not serve: the
 * registry of state pages that every LoadService of the app can show.
 */
package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class LoadSir {

    private static LoadSir sDefault = new LoadSir(new ArrayList<Callback>());

    private final List<Callback> callbacks;

    private LoadSir(List<Callback> callbacks) {
        this.callbacks = callbacks;
    }

    public static LoadSir getDefault() {
        return sDefault;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    /** Wraps target in a layout that swaps state pages in and out over it. */
    public <T> LoadService<T> register(View target, Callback.OnReloadListener listener, Convertor<T> convertor) {
        return new LoadService<>(target, callbacks, listener, convertor);
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public void commit() {
            // Replaces the default, so a LoadSir got before commit keeps its old callbacks;
            // LoadSir updates its one default.
            sDefault = new LoadSir(callbacks);
        }
    }
}
