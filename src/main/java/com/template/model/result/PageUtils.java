/*
 * Flattens a MyBatis-Plus page into a plain result that serializes easily to JSON.
 */
package com.template.model.result;

import com.baomidou.mybatisplus.core.metadata.IPage;

import java.util.List;

import lombok.Data;

/**
 * 分页结果
 */
@Data
public class PageUtils<T> {

    private List<T> list;

    private long totalCount;

    private long pageSize;

    private long currPage;

    private long totalPage;

    /**
     * Copies the page's values once; totalPage is the page's own count, so 25 rows at size 10
     * gives 3.
     */
    public PageUtils(IPage<T> page) {
        this.list = page.getRecords();
        this.totalCount = page.getTotal();
        this.pageSize = page.getSize();
        this.currPage = page.getCurrent();
        this.totalPage = page.getPages();
    }
}
