/*
 * Request body of user IDs; validation rejects a null or empty list.
 */
package com.template.model.request;

import java.util.List;
import javax.validation.constraints.NotEmpty;

import lombok.Data;

@Data
public class useridsRequest {

    @NotEmpty(message = "用户ID集合不能为空")
    private List<Integer> userIds;
}
