/*
 * Supplies the test widgets' design page; getStore always returns a new, empty PrefStore.
 */
package com.jalnezo.comm.widget.sdk;

import unnamed.DesignPage;
import unnamed.PrefStore;

/**
 * 测试小部件的设计页面（测试中不打开）
 */
public class TestDesignPage extends DesignPage {

    @Override
    public PrefStore getStore() {
        return new PrefStore();
    }
}
