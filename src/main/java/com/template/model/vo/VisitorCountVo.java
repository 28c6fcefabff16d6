/*
 * Wraps one Integer visitor count, with accessors from Lombok @Data; the boxed type allows null.
 */
package com.template.model.vo;

import lombok.Data;

@Data
public class VisitorCountVo {
    private Integer visitorCount;
}
