/*
 * Stand-in for LoadSir (com.kingja.loadsir): the layout a LoadService swaps its pages in; a page
 * added here can be shown by this service only.
 */
package com.kingja.loadsir.core;

import android.content.Context;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.List;

public class LoadLayout extends FrameLayout {

    private final List<Callback> callbacks;

    LoadLayout(Context context, List<Callback> callbacks) {
        super(context);
        this.callbacks = callbacks;
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }
}
