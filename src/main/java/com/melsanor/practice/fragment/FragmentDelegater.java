package com.melsanor.practice.fragment;

import android.util.Log;

/**
 * Writes a practice fragment's lifecycle log under the fragment's name.
 */
public class FragmentDelegater {

    private final String tag;

    /**
     * Takes the tag once from the simple class name. A null fragment throws here.
     */
    public FragmentDelegater(Object fragment) {
        this.tag = fragment.getClass().getSimpleName();
    }

    public void w(String msg) {
        Log.w(tag, msg);
    }
}
