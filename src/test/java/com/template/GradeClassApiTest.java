/*
 * Exercises the grade and class HTTP endpoints end to end through the authenticated post and get
 * helpers inherited from ApiTestBase, asserting on the msg text of each JSON answer. One test
 * drives the insert...ToBaisheng endpoints and then reads the stored rows back through the
 * injected services to check that numbers and uids were filled in. The other walks local grade and
 * class records through insert, duplicate, paging, update and guarded delete. Each test builds its
 * names with unique, so the first insert of each is expected to succeed, and later steps depend on
 * the rows the earlier steps created.
 */
package com.template;

import com.fasterxml.jackson.databind.JsonNode;
import com.template.model.pojo.SmartClass;
import com.template.model.pojo.SmartGrade;
import com.template.model.pojo.SmartUser;
import com.template.services.SmartClassService;
import com.template.services.SmartGradeService;
import com.template.services.SmartUserService;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class GradeClassApiTest extends ApiTestBase {

    @Autowired
    private SmartGradeService smartGradeService;

    @Autowired
    private SmartClassService smartClassService;

    @Autowired
    private SmartUserService smartUserService;

    /**
     * Looks a grade up by its name column through a MyBatis-Plus QueryWrapper; getOne expects a
     * single matching row, which the test counts on because its names come from unique.
     */
    private SmartGrade gradeNamed(String name) {
        return smartGradeService.getOne(new com.baomidou.mybatisplus.core.conditions.query.QueryWrapper<SmartGrade>().eq("name", name));
    }

    private String msg(JsonNode answer) {
        return answer.get("msg").asText();
    }

    @Test
    void gradeAndClassAreCreatedInBaishengAndSeewo() throws Exception {
        String name = unique("初一");
        // Same name and same number is reported as already in the system, while the same name with
        // another number (8) gets the shorter grade-exists message, so the two duplicate checks
        // are told apart.
        assertEquals("新增成功", msg(postAuthed("/api/smartGrade/insertSmartGradeToBaisheng", body("gradeName", name, "gradeNo", 7))));
        assertEquals("该年级数据已在系统中存在，请勿重复添加", msg(postAuthed("/api/smartGrade/insertSmartGradeToBaisheng", body("gradeName", name, "gradeNo", 7))));
        assertEquals("年级已存在", msg(postAuthed("/api/smartGrade/insertSmartGradeToBaisheng", body("gradeName", name, "gradeNo", 8))));
        SmartGrade grade = gradeNamed(name);
        // The ToBaisheng insert is what fills bsGradeNo, and the class request below is keyed by
        // that value.
        assertNotNull(grade.getBsGradeNo());

        // Index 3 holds the gradeNo value, which the later steps overwrite in place so the rest of
        // the request is reused.
        Object[] request = {"className", "1班", "gradeNo", grade.getBsGradeNo(), "classNo", 1};
        assertEquals("新增成功", msg(postAuthed("/api/smartClass/insertSmartClassToBaisheng", body(request))));
        SmartClass created = smartClassService.getSmartClassByGradeID(grade.getId()).get(0);
        assertNotNull(created.getBsClassNo());
        assertNotNull(created.getClassUid());
        // Read again from the database, because the grade's uid is only checked after a class has
        // been added under it.
        assertNotNull(gradeNamed(name).getGradeUid());
        assertEquals("该班级数据已在系统中存在，请勿重复添加", msg(postAuthed("/api/smartClass/insertSmartClassToBaisheng", body(request))));
        // A fresh value matches no stored grade, so the class insert asks for the grade to be
        // added first.
        request[3] = unique("G");
        assertEquals("添加班级前，请先添加对应年级数据", msg(postAuthed("/api/smartClass/insertSmartClassToBaisheng", body(request))));
        String unknownToBaisheng = unique("初二");
        // Stores a local grade carrying that bsGradeNo through the plain insert, so the local
        // lookup now passes and the class insert fails further on with 操作失败 instead.
        postAuthed("/api/smartGrade/insertSmartGrade", body("name", unknownToBaisheng, "gradeNo", 8, "bsGradeNo", request[3]));
        assertEquals("操作失败", msg(postAuthed("/api/smartClass/insertSmartClassToBaisheng", body(request))));
    }

    @Test
    void gradesAndClassesAreManaged() throws Exception {
        String name = unique("初三");
        assertEquals("添加成功", msg(postAuthed("/api/smartGrade/insertSmartGrade", body("name", name, "gradeNo", 9))));
        assertEquals("该年级数据已存在，请勿重复添加", msg(postAuthed("/api/smartGrade/insertSmartGrade", body("name", name, "gradeNo", 9))));
        // Omitting name is refused with its own message.
        assertEquals("年级名称不能为空", msg(postAuthed("/api/smartGrade/insertSmartGrade", body("gradeNo", 9))));
        JsonNode page = getAuthed("/api/smartGrade/queryPageSmartGrade", "pageNum", 1, "pageSize", 5, "keyword", name).get("data");
        // Exactly one row, because the keyword is the unique grade name.
        assertEquals(1, page.get("totalCount").asInt());
        int gradeId = page.get("list").get(0).get("id").asInt();
        assertEquals("修改成功", msg(postAuthed("/api/smartGrade/updateSmartGradeById", body("id", gradeId, "name", name, "gradeNo", 10))));
        // An id of -1 matches no row and is reported as invalid data.
        assertEquals("年级数据无效，修改失败", msg(postAuthed("/api/smartGrade/updateSmartGradeById", body("id", -1, "name", name, "gradeNo", 10))));
        assertEquals(200, getAuthed("/api/smartGrade/querySmartGrades").get("code").asInt());

        assertEquals("所属年级不存在", msg(postAuthed("/api/smartClass/insertSmartClass", body("gradeId", -1, "name", "2班"))));
        assertEquals("添加成功", msg(postAuthed("/api/smartClass/insertSmartClass", body("gradeId", gradeId, "name", "2班", "classNo", 2))));
        // A second 2班 in the same grade counts as a duplicate even without classNo.
        assertEquals("该班级数据已存在，请勿重复添加", msg(postAuthed("/api/smartClass/insertSmartClass", body("gradeId", gradeId, "name", "2班"))));
        JsonNode classes = getAuthed("/api/smartClass/querySmartClasss", "id", gradeId).get("data");
        assertEquals("2班", classes.get(0).get("name").asText());
        int classId = classes.get(0).get("id").asInt();
        // Adds 3班 so that renaming 2班 to it below hits the duplicate-name check.
        postAuthed("/api/smartClass/insertSmartClass", body("gradeId", gradeId, "name", "3班"));
        assertEquals("该班级数据已存在", msg(postAuthed("/api/smartClass/updateSmartClassById", body("id", classId, "gradeId", gradeId, "name", "3班"))));
        assertEquals("修改成功", msg(postAuthed("/api/smartClass/updateSmartClassById", body("id", classId, "gradeId", gradeId, "name", "二班"))));
        // At least one rather than exactly one, because the keyword 二班 is not unique across runs.
        assertTrue(getAuthed("/api/smartClass/queryPageSmartClass", "pageNum", 1, "pageSize", 5, "keyword", "二班").get("data").get("totalCount").asInt() >= 1);

        // Classes still under the grade block its deletion, just as a user in a class blocks
        // deleting that class.
        assertEquals("该年级下存在班级，不能删除", msg(getAuthed("/api/smartGrade/deleteSmartGradeById", "id", gradeId)));
        SmartUser pupil = new SmartUser();
        pupil.setRealName(unique("学生"));
        pupil.setClassId(classId);
        smartUserService.save(pupil);
        assertEquals("该班级下存在用户，不能删除", msg(getAuthed("/api/smartClass/deleteSmartClassById", "id", classId)));
        // The pupil is removed directly so that every class of the grade (二班 and 3班) can be
        // deleted before the grade itself.
        smartUserService.removeById(pupil.getId());
        for (JsonNode c : getAuthed("/api/smartClass/querySmartClasss", "id", gradeId).get("data")) {
            assertEquals("删除成功", msg(getAuthed("/api/smartClass/deleteSmartClassById", "id", c.get("id").asInt())));
        }
        assertEquals("删除成功", msg(getAuthed("/api/smartGrade/deleteSmartGradeById", "id", gradeId)));
        // A second delete of the same id finds no row and says so.
        assertEquals("当前数据不存在，删除失败！", msg(getAuthed("/api/smartGrade/deleteSmartGradeById", "id", gradeId)));
    }
}
