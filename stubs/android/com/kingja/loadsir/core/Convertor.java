/*
 * Stand-in for LoadSir (com.kingja.loadsir): maps a page's own state value to a state page.
 */
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;

public interface Convertor<T> {
    Class<? extends Callback> map(T t);
}
