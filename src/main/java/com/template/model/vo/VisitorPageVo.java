package com.template.model.vo;

import lombok.Data;

/**
 * 访客记录列表项
 */
@Data
public class VisitorPageVo {
}
