/*
 * Stand-in for LoadSir (com.kingja.loadsir), which the package registry does not serve: a small
 * working replacement with the members this app calls. A Callback is one state page of a
 * LoadService; its layout is inflated the first time the state is shown.
 */
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Callback {

    public interface OnReloadListener {
        void onReload(View v);
    }

    /** Ties the page to a screen and its reload; returns this, to be added to a LoadLayout. */
    public Callback setCallback(Context context, OnReloadListener listener) {
        return this;
    }

    /** The state page's layout id. */
    protected abstract int onCreateView();

    public View createView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(onCreateView(), parent, false);
    }
}
