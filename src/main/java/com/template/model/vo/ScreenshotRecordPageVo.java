/*
 * A screenshot record extended with the user's name and card number for list display; equality
 * includes the inherited fields.
 */
package com.template.model.vo;

import com.template.model.pojo.SmartScreenshotRecord;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 截屏记录列表项
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class ScreenshotRecordPageVo extends SmartScreenshotRecord {

    private String realName;

    private String cardNo;
}
