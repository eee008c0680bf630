package com.garlavo.services.bean;

import java.io.Serializable;

/**
 * Paging property.
 */

public class NLSPaging implements Serializable {

    /**
     * Read-only paging values. Every field defaults to 0 when absent, so a pageSize of 0 must be
     * guarded before dividing by it.
     */
    private static final long serialVersionUID = -8632580471077501889L;

    //  Record count.
    public int getRecordCount() {
        return recordCount;
    }

    //  Page Number.
    public int getPageNumber() {
        return pageNumber;
    }

    //  Page size.
    public int getPageSize() {
        return pageSize;
    }

    //  Page count.
    public int getPageCount() {
        // Both pageCount and totalPages are kept as they arrive. Nothing checks that they agree.
        return pageCount;
    }

    //  Total page.
    public int getTotalPages() {
        return totalPages;
    }

    public int getCount() {
        return count;
    }

    //  Nav start.
    public int getNavStart() {
        // The nav window values come from the server. Nothing checks that navStart is not above
        // navEnd.
        return navStart;
    }

    //  Nav end.
    public int getNavEnd() {
        return navEnd;
    }

    @Override
    public String toString() {
        return "NLSPaging{" +
                "recordCount=" + recordCount +
                ", pageNumber=" + pageNumber +
                ", pageSize=" + pageSize +
                ", pageCount=" + pageCount +
                ", totalPages=" + totalPages +
                ", count=" + count +
                ", navStart=" + navStart +
                ", navEnd=" + navEnd +
                '}';
    }

    //  Record count.
    private int recordCount;

    //  Page number.
    private int pageNumber;

    //  Page size.
    private int pageSize;

    //  Page count.
    private int pageCount;

    //  Total page.
    private int totalPages;

    //  Count.
    private int count;

    //  Nav start.
    private int navStart;

    //  Nav end.
    private int navEnd;

}
