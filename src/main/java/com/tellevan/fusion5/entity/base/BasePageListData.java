package com.tellevan.fusion5.entity.base;

import java.util.List;

/**
 * The data part of a page answer: the rows come as list or records, with the total count.
 */
public class BasePageListData<T> {
    private int total;
    private List<T> list;
    private List<T> records;

    public int getTotal() {
        return total;
    }

    public List<T> getList() {
        return list;
    }

    public List<T> getRecords() {
        return records;
    }
}
