package com.template.model.tongji;

import lombok.Data;

/**
 * 水电统计
 */
@Data
public class MeterMonthData {
}
