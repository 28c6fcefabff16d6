/*
 * Nested request model for a batch class save: the outer param wraps a request body, which wraps a
 * query naming the app, the school and the classes to save. The inner types have builders and
 * all-args constructors, so a caller can build the tree from the class entries upward.
 */
package com.template.model.seewo;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 希沃：批量保存班级 入参
 */
@Data
public class ClassServiceBatchSaveClassParam {

    /**
     * Only the outer class has no builder, so this field is filled through its setter.
     */
    private JSONRequestBody requestBody;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class JSONRequestBody {
        private ClassSaveQuery query;
    }

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class ClassSaveQuery {
        private String appId;
        private String schoolUid;
        private List<ClassInfo> classList;
    }

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class ClassInfo {
        /**
         * 学段编码
         */
        private String stageCode;
        /**
         * 班级序号
         */
        private Integer clazz;
        /**
         * 班级名称
         */
        private String nickName;
        /**
         * 年级序号
         */
        private Integer grade;
        /**
         * 入学年份
         */
        private Integer gradeYear;
    }
}
