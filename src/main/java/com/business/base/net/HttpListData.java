/*
 * Wraps paged list replies in the common envelope; the payload carries the total item count, the
 * page index, the page size and that page's items.
 */
package com.business.base.net;

import java.util.List;

/**
 *    返回统一json格式转换的实体
 */
public class HttpListData<T> extends HttpData<HttpListData.ListBean<T>> {

    public static class ListBean<T> {
        private int totalNumber;
        private int pageIndex;
        private int pageSize;

        private List<T> items;

        public int getTotalNumber() {
            return totalNumber;
        }

        public List<T> getItems() {
            return items;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public int getPageSize() {
            return pageSize;
        }

        /**
         * Pages needed are the total divided by the page size, rounded up. With 25 items and a
         * size of 10 that gives 3 pages, so page index 3 or later is the last page and 2 is not.
         */
        public boolean isLastPage() {
            return Math.ceil((float)totalNumber / pageSize) <= pageIndex;
        }
    }

    public HttpListData() {

    }
}
