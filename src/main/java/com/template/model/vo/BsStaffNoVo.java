/*
 * Holds a single staff_no string, with accessors supplied by Lombok @Data.
 */
package com.template.model.vo;

import lombok.Data;

@Data
public class BsStaffNoVo {
    private String staff_no;

}
