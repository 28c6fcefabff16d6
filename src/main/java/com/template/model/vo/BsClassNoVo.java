/*
 * Wraps one classtab_no string, with getters, setters, equals and toString generated by Lombok
 * @Data.
 */
package com.template.model.vo;

import lombok.Data;

@Data
public class BsClassNoVo {
    private String classtab_no;
}
