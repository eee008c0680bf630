/*
 * Read-only paging state of a result list: item count, current page number and total pages, each 0
 * until filled in, since the class has no setters.
 */
package com.garlavo.services.personalize.bean;

import java.io.Serializable;

public class NLSPPaging implements Serializable {

    private static final long serialVersionUID = -3549213905130600113L;

    private int count;
    private int pageNumber;
    private int totalPage;

    public int getCount() {
        return count;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getTotalPage() {
        return totalPage;
    }

    @Override
    public String toString() {
        return "NLSPPaging{" +
                "count=" + count +
                ", pageNumber=" + pageNumber +
                ", totalPage=" + totalPage +
                '}';
    }

}
