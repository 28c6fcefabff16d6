package com.template.model.evaluate;

import lombok.Data;

/**
 * 教评_打分
 */
@Data
public class SmartScoreManage {
}
