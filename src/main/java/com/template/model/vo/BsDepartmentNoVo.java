/*
 * Holds one string field; Lombok's @Data generates getters, setters, equals, hashCode and
 * toString.
 */
package com.template.model.vo;

import lombok.Data;

@Data
public class BsDepartmentNoVo {
    /**
     * Generated accessors keep the underscore: getDepartment_no and setDepartment_no.
     */
    private String department_no;
}
