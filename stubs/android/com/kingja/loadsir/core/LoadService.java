/*
 * Stand-in for LoadSir (com.kingja.loadsir): holds one page's target view and shows either it
 * (success) or one of the registered state pages in its place. Tapping a state page reloads.
 */
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadService<T> {

    private final LoadLayout loadLayout;
    private final View target;
    private final List<Callback> callbacks;
    private final Callback.OnReloadListener listener;
    private final Convertor<T> convertor;
    private final Map<Class<? extends Callback>, View> pages = new HashMap<>();

    LoadService(View target, List<Callback> callbacks, Callback.OnReloadListener listener, Convertor<T> convertor) {
        this.target = target;
        this.callbacks = new java.util.ArrayList<>(callbacks);
        this.listener = listener;
        this.convertor = convertor;
        loadLayout = new LoadLayout(target.getContext(), this.callbacks);
        ViewGroup parent = (ViewGroup) target.getParent();
        ViewGroup.LayoutParams lp = target.getLayoutParams();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            parent.removeView(target);
            parent.addView(loadLayout, index, lp);
        } else if (lp != null) {
            loadLayout.setLayoutParams(lp);
        }
        loadLayout.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public LoadLayout getLoadLayout() {
        return loadLayout;
    }

    public void showSuccess() {
        showCallback(SuccessCallback.class);
    }

    /**
     * A null convertor fails here with a NullPointerException; LoadSir checks first and throws an
     * IllegalArgumentException.
     */
    public void showWithConvertor(T t) {
        showCallback(convertor.map(t));
    }

    /**
     * Views change on the calling thread here, so call this on the main thread; LoadSir posts
     * calls from other threads to the main thread.
     */
    public void showCallback(Class<? extends Callback> state) {
        View shown = target;
        if (state != SuccessCallback.class) {
            shown = pages.get(state);
            if (shown == null) {
                shown = createPage(state);
            }
        }
        target.setVisibility(shown == target ? View.VISIBLE : View.GONE);
        for (View page : pages.values()) {
            page.setVisibility(page == shown ? View.VISIBLE : View.GONE);
        }
    }

    private View createPage(Class<? extends Callback> state) {
        for (Callback callback : callbacks) {
            if (callback.getClass() == state) {
                View page = callback.createView(loadLayout.getContext(), loadLayout);
                page.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onReload(v);
                        }
                    }
                });
                loadLayout.addView(page);
                pages.put(state, page);
                return page;
            }
        }
        throw new IllegalArgumentException("no state page registered for " + state.getName());
    }
}
