/*
 * Adapts a paged response to the BaseResult contract. Every list getter reads through the nested
 * BasePageListData, and the public code field also serves as the status, with 0 meaning success.
 */
package com.tellevan.fusion5.entity.base;

import java.util.List;

public class BasePageResult<T> extends BaseResult<List<T>> {
    public int code;
    public String msg;
    private int total;
    private BasePageListData<T> data;

    /**
     * Reads the count from the nested data, not from the total field; without data it is 0.
     */
    public int getTotal() {
        if (data != null) {
            return data.getTotal();
        }
        return 0;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<T> getRows() {
        if (data != null) {
            return data.getList();
        }

        return null;
    }

    public List<T> getRecords() {
        if (data != null) {

            return data.getRecords();
        }
        return null;
    }

    public void setData(BasePageListData<T> data) {
        this.data = data;
    }

    /**
     * Returns the same list as getRows, data.getList(), or null when no data is set.
     */
    @Override
    public List<T> getData() {
        if (data != null) {
            return data.getList();
        }
        return null;
    }

    @Override
    public boolean isSuccess() {
        return code == 0;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public int getStatus() {
        return code;
    }
}
