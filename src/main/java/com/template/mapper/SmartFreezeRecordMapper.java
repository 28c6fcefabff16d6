/*
 * Freeze-record data access: BaseMapper supplies generic CRUD on SmartFreezeRecord, and one added
 * query returns SmartFreezeRecordPageVo rows a page at a time.
 */
package com.template.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.template.model.pojo.SmartFreezeRecord;
import com.template.model.vo.SmartFreezeRecordPageVo;

import org.springframework.stereotype.Repository;

/**
 * <p>
 * 冻结记录 Mapper 接口
 * </p>
 *
 */
@Repository
public interface SmartFreezeRecordMapper extends BaseMapper<SmartFreezeRecord> {

    /**
     * Only the page argument is passed, so no filter values reach the mapped statement.
     */
    IPage<SmartFreezeRecordPageVo> querySmartFreezeRecordPageList(IPage<SmartFreezeRecordPageVo> page);
}
