package com.seltador.bear.ec.utils.refresh;

/**
 * The page a paged list asks for next (from 1) and its page size.
 */
public final class PagingBean {
    private int mPageIndex = 1;
    private final int mPageSize = 10;

    public int getPageIndex() {
        return mPageIndex;
    }

    public void setPageIndex(int pageIndex) {
        mPageIndex = pageIndex;
    }

    public int getPageSize() {
        return mPageSize;
    }

    public void addIndex() {
        mPageIndex++;
    }
}
