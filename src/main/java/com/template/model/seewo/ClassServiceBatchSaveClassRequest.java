/*
 * Ties a batch-save-class parameter to its API path and to the result type the reply is read into.
 */
package com.template.model.seewo;

import com.seewo.open.sdk.OpenApiRequest;

/**
 * 希沃：批量保存班级 请求
 */
public class ClassServiceBatchSaveClassRequest extends OpenApiRequest<ClassServiceBatchSaveClassParam, ClassServiceBatchSaveClassResult> {

    public ClassServiceBatchSaveClassRequest(ClassServiceBatchSaveClassParam param) {
        super(param, "/class-service/batch-save-class", ClassServiceBatchSaveClassResult.class);
    }
}
