/*
 * Stand-in for LoadSir (com.kingja.loadsir): the state in which the page's own content shows.
 */
package com.kingja.loadsir.callback;

public class SuccessCallback extends Callback {

    @Override
    protected int onCreateView() {
        return 0;
    }
}
