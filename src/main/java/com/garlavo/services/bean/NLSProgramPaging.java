/*
 * Carries the paging numbers of a program listing, namely the count, current page number and total
 * pages, as read-only ints that stay zero until something outside these getters fills them.
 */
package com.garlavo.services.bean;

import java.io.Serializable;

public class NLSProgramPaging implements Serializable {

    private static final long serialVersionUID = -3549213905130600113L;

    private int count;

    private int pageNumber;

    private int totalPages;

    /**
     * @return the count
     */
    public int getCount() {
        return count;
    }

    /**
     * @return the pageNumber
     */
    public int getPageNumber() {
        return pageNumber;
    }

    /**
     * @return the totalPages
     */
    public int getTotalPages() {
        return totalPages;
    }

    @Override
    public String toString() {
        return "NLSProgramPaging{" + "count=" + count + ", pageNumber=" + pageNumber + ", totalPages=" + totalPages + '}';
    }
}
