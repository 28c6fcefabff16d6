/*
 * Holds a single student_no string, with accessors generated by Lombok @Data.
 */
package com.template.model.vo;

import lombok.Data;

@Data
public class BsStudentNoVo {
    private String student_no;
}
