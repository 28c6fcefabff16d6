/*
 * A freeze record plus the frozen user's name and card number; equals and toString include the
 * inherited fields.
 */
package com.template.model.vo;

import com.template.model.pojo.SmartFreezeRecord;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 冻结名单列表项
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class SmartFreezeRecordPageVo extends SmartFreezeRecord {

    private String realName;

    private String cardNo;
}
