/*
 * Request body for editing the screenshot rule; id, count and penalty must all be non-null.
 */
package com.template.model.request;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class updateScreenshotRequest {

    @NotNull(message = "ID不能为空")
    private Integer id;

    @NotNull(message = "截屏次数不能为空")
    private Integer screenshotNum;

    @NotNull(message = "触发惩罚不能为空")
    private Integer trigger;
}
