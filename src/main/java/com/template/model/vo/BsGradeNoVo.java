/*
 * Wraps one grade_no string, with accessors, equals and toString generated by Lombok @Data.
 */
package com.template.model.vo;

import lombok.Data;

@Data
public class BsGradeNoVo {
    private String grade_no;
}
