/*
 * Immutable event carrying the home bottom tab to switch to.
 */
package com.braretia.xuedu.entity.event;

/**
 * 切换首页底部tab
 */
public class IndexTabSeclect {

    private int tab;

    public IndexTabSeclect(int tab) {
        this.tab = tab;
    }

    public int getTab() {
        return tab;
    }
}
