/*
 * Reply of the batch class save: a status code and message plus, for each saved class, its new uid
 * and its grade's uid.
 */
package com.template.model.seewo;

import com.seewo.open.sdk.OpenApiResult;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 希沃：批量保存班级 出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ClassServiceBatchSaveClassResult extends OpenApiResult {

    private ResponseBody responseBody;

    @Data
    public static class ResponseBody {
        private String code;
        private String message;
        private List<ClassUid> data;
    }

    @Data
    public static class ClassUid {
        private String uid;
        private String gradeUid;
    }
}
