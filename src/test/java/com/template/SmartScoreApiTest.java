/*
 * Drives the score HTTP endpoints from end to end against fresh fixtures. Before each test a
 * grade, a class in it and an active student (identityId 2) in that class are saved through the
 * services. The tests then call the lookup, record, filter, update, delete and Excel import and
 * export endpoints, asserting on the returned messages and JSON. The score and page helpers build
 * insert bodies and page queries tied to that student, so the counts asserted depend on this
 * student's scores alone.
 */
package com.template;

import com.fasterxml.jackson.databind.JsonNode;
import com.template.common.utils.ExcelUtils;
import com.template.model.pojo.SmartClass;
import com.template.model.pojo.SmartGrade;
import com.template.model.pojo.SmartUser;
import com.template.services.SmartClassService;
import com.template.services.SmartGradeService;
import com.template.services.SmartUserService;

import java.io.ByteArrayInputStream;
import java.net.URL;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.util.StreamUtils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;

class SmartScoreApiTest extends ApiTestBase {

    @Autowired
    private SmartUserService smartUserService;

    @Autowired
    private SmartGradeService smartGradeService;

    @Autowired
    private SmartClassService smartClassService;

    private SmartUser student;

    private String gradeName;

    @BeforeEach
    void student() {
        SmartGrade grade = new SmartGrade();
        gradeName = unique("初二");
        grade.setName(gradeName);
        grade.setGradeNo(8);
        smartGradeService.save(grade);
        SmartClass smartClass = new SmartClass();
        smartClass.setGradeId(grade.getId());
        smartClass.setName("3班");
        smartClassService.save(smartClass);
        student = new SmartUser();
        student.setRealName(unique("学生"));
        student.setCardNo(unique("S"));
        student.setIdentityId(2);
        student.setGradeId(grade.getId());
        student.setClassId(smartClass.getId());
        student.setIsCancel(0);
        smartUserService.save(student);
    }

    /**
     * Gives an active user with identityId 3 and no grade or class, so the score endpoints can be
     * shown to reject a non-student with the same message they give for an unknown id.
     */
    private SmartUser teacher() {
        SmartUser teacher = new SmartUser();
        teacher.setRealName(unique("教师"));
        teacher.setCardNo(unique("T"));
        teacher.setIdentityId(3);
        teacher.setIsCancel(0);
        smartUserService.save(teacher);
        return teacher;
    }

    /**
     * Subject and examType are numeric ids: score(2, 1, 88) is read back later with the subject
     * name 数学 and the exam type name 期中. The grade, class and card number match the fixtures saved
     * in student().
     */
    private Map<String, Object> score(int subject, int examType, double value) {
        return body("semester", "2026-2027学年第一学期", "grade", gradeName, "schoolClass", "3班", "cardNo", student.getCardNo(),
                "userId", student.getId(), "subjectId", subject, "examType", examType, "score", value);
    }

    /**
     * The six fixed entries are three key/value pairs, so filters must also come in pairs. For
     * example, page("subject", 2, "examType", 1) gives a ten-entry array: copyOf pads with nulls
     * to 6 + 4, and arraycopy fills slots 6 to 9.
     */
    private JsonNode page(Object... filters) throws Exception {
        Object[] params = Arrays.copyOf(new Object[]{"pageNum", 1, "pageSize", 10, "studentName", student.getRealName()}, 6 + filters.length);
        System.arraycopy(filters, 0, params, 6, filters.length);
        return getAuthed("/api/smartScore/querySmartScorePage", params).get("data");
    }

    @Test
    void lookUpsDescribeSemestersSubjectsAndStudents() throws Exception {
        LocalDate today = LocalDate.now();
        // The school year starts in September, so for a month before September it began in the
        // previous calendar year.
        int year = today.getMonthValue() >= 9 ? today.getYear() : today.getYear() - 1;
        JsonNode semesters = getAuthed("/api/smartScore/querySmartSemesters").get("data");
        // Six semesters, newest first, cover three school years of two semesters each: the second
        // semester of the current year down to the first semester of the year two back.
        assertEquals(6, semesters.size());
        assertEquals(year + "-" + (year + 1) + "学年第二学期", semesters.get(0).get("name").asText());
        assertEquals((year - 2) + "-" + (year - 1) + "学年第一学期", semesters.get(5).get("name").asText());
        assertEquals("语文", getAuthed("/api/smartScore/querySubjects").get("data").get(0).get("name").asText());
        assertEquals("期末", getAuthed("/api/smartScore/queryExamTypes").get("data").get(1).get("name").asText());

        JsonNode grade = getAuthed("/api/smartScore/queryUserGrade", "studentId", student.getId()).get("data");
        assertEquals(gradeName, grade.get("gradeName").asText());
        assertEquals("3班", grade.get("className").asText());
        assertEquals("学生不存在", getAuthed("/api/smartScore/queryUserGrade", "studentId", -1).get("msg").asText());
        JsonNode pupils = getAuthed("/api/smartScore/querySmartSecordPage", "pageNum", 1, "pageSize", 5, "keyword", student.getCardNo()).get("data");
        assertEquals("3班", pupils.get("list").get(0).get("className").asText());
    }

    @Test
    void scoresAreRecordedFilteredAndDeleted() throws Exception {
        // The second insert repeats the semester, subject and exam of the first with a different
        // score. It must be refused as a duplicate.
        assertEquals("添加成功", postAuthed("/api/smartScore/insertSmartScore", score(2, 1, 88)).get("msg").asText());
        assertEquals("该学生本学期该科目该考试的成绩已存在", postAuthed("/api/smartScore/insertSmartScore", score(2, 1, 70)).get("msg").asText());
        assertEquals("学科不存在", postAuthed("/api/smartScore/insertSmartScore", score(99, 1, 70)).get("msg").asText());
        assertEquals("考试类型不存在", postAuthed("/api/smartScore/insertSmartScore", score(2, 9, 70)).get("msg").asText());
        // Exam type 2 keeps this body clear of the recorded subject 2 / exam 1 score, so only the
        // userId can cause the rejection.
        Map<String, Object> stranger = score(2, 2, 70);
        stranger.put("userId", -1);
        assertEquals("学生不存在", postAuthed("/api/smartScore/insertSmartScore", stranger).get("msg").asText());
        stranger.put("userId", teacher().getId());
        assertEquals("学生不存在", postAuthed("/api/smartScore/insertSmartScore", stranger).get("msg").asText());
        // This 59.5 sits below the threshold of 60 and the earlier 88 sits above it. Each of the
        // minScore and maxScore queries then matches exactly one record.
        postAuthed("/api/smartScore/insertSmartScore", score(3, 2, 59.5));

        JsonNode math = page("subject", 2, "examType", 1).get("list");
        assertEquals(1, math.size());
        assertEquals("数学", math.get(0).get("subjectName").asText());
        assertEquals("期中", math.get(0).get("examTypeName").asText());
        assertEquals(student.getRealName(), math.get(0).get("studentName").asText());
        assertEquals(1, page("minScore", 60).get("totalCount").asInt());
        assertEquals(1, page("maxScore", 60).get("totalCount").asInt());

        // The id is taken from the filtered page, because the insert response is not read for it.
        int id = math.get(0).get("id").asInt();
        Map<String, Object> changed = score(2, 1, 95);
        changed.put("id", id);
        assertEquals("修改成功", postAuthed("/api/smartScore/updateSmartScoreById", changed).get("msg").asText());
        // The same body with an id that matches no record must fail instead of inserting a new
        // row.
        changed.put("id", -1);
        assertEquals("成绩数据无效，修改失败", postAuthed("/api/smartScore/updateSmartScoreById", changed).get("msg").asText());
        assertEquals(95.0, page("subject", 2).get("list").get(0).get("score").asDouble());
        // These two calls check only that the endpoints answer with code 200.
        assertEquals(200, getAuthed("/api/smartScore/querySmartScore").get("code").asInt());
        assertEquals(200, getAuthed("/api/smartScore/queryPageSmartScore", "pageNum", 1, "pageSize", 5).get("code").asInt());

        assertEquals("删除成功", getAuthed("/api/smartScore/deleteSmartScoreById", "id", id).get("msg").asText());
        // Deleting the same id again must report that the record is missing.
        assertEquals("当前数据不存在，删除失败！", getAuthed("/api/smartScore/deleteSmartScoreById", "id", id).get("msg").asText());
        // After the delete, only the subject 3 score is left, so the first unfiltered row is the
        // one removed by the batch delete.
        int other = page().get("list").get(0).get("id").asInt();
        assertEquals("删除成功", postAuthed("/api/smartScore/deleteSmartScoreByIds", body("ids", new int[]{other})).get("msg").asText());
        assertEquals(0, page().get("totalCount").asInt());
    }

    @Test
    void scoresTravelThroughExcel() throws Exception {
        // The endpoint returns a URL instead of file bytes. The downloaded template, read with 7
        // columns, must give no rows.
        String url = getAuthed("/api/smartScore/downloadScoreExcel").get("data").asText();
        byte[] template = StreamUtils.copyToByteArray(new URL(url).openStream());
        assertEquals(0, ExcelUtils.read(new ByteArrayInputStream(template), 7).size());

        String semester = "2025-2026学年第二学期";
        // The rows are the header, a valid row, an empty row, a teacher's card, an unknown card,
        // an unknown subject, and a repeat of the valid row with another score.
        byte[] sheet = ExcelUtils.write(new String[]{"学期", "年级", "班级", "学号", "学科", "考试类型", "成绩"}, Arrays.asList(
                new Object[]{semester, gradeName, "3班", student.getCardNo(), "英语", "期末", 91}, new Object[0],
                new Object[]{semester, gradeName, "3班", teacher().getCardNo(), "英语", "期末", 80},
                new Object[]{semester, gradeName, "3班", "无此学号", "英语", "期末", 80},
                new Object[]{semester, gradeName, "3班", student.getCardNo(), "书法", "期末", 80},
                new Object[]{semester, gradeName, "3班", student.getCardNo(), "英语", "期末", 70}));
        // The part is named file, and a token from a fresh login goes in the header.
        JsonNode imported = send(multipart("/api/smartScore/importSmartScoreExcel")
                .file(new MockMultipartFile("file", "s.xlsx", SmartUserApiTest.XLSX, sheet)).header("token", login()[0]));
        // The numbering counts the header as row 1, and the empty third row is skipped without any
        // message. Row 7 is refused because row 2 of the same file was already stored.
        assertEquals("成功导入1条；未导入：第4行(学生不存在)、第5行(学号、学科、考试类型或成绩错误)、第6行(学号、学科、考试类型或成绩错误)、第7行(该学生本学期该科目该考试的成绩已存在)",
                imported.get("msg").asText());
        // The same bytes sent as a .csv file with a text/csv type are refused before any row is
        // read.
        assertEquals("文件格式错误", send(multipart("/api/smartScore/importSmartScoreExcel")
                .file(new MockMultipartFile("file", "s.csv", "text/csv", sheet)).header("token", login()[0])).get("msg").asText());

        // The export is narrowed by the student's name and the imported semester. It is read with
        // 8 columns because the real name sits between the card number and the subject, and the
        // score comes back as the text 91.
        byte[] exported = mvc.perform(get("/api/smartScore/smartUserExport").param("studentName", student.getRealName())
                .param("semester", semester).header("token", login()[0])).andReturn().getResponse().getContentAsByteArray();
        assertArrayEquals(new String[]{semester, gradeName, "3班", student.getCardNo(), student.getRealName(), "英语", "期末", "91"},
                ExcelUtils.read(new ByteArrayInputStream(exported), 8).get(0));
    }
}
