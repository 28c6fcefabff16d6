/*
 * Runs the attendance endpoints end to end and checks two outbound calls by reading captured
 * standard output. The output checks look for a response object's printed toString with code
 * 000000, so they depend on that object being printed to stdout. The schedule test flips a shared
 * config bean and restores it afterwards.
 */
package com.template;

import com.fasterxml.jackson.databind.JsonNode;
import com.template.config.ScheduleConfig;
import com.template.controller.ScheduleController;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

@ExtendWith(OutputCaptureExtension.class)
class AttendanceApiTest extends ApiTestBase {

    @Autowired
    private ScheduleController scheduleController;

    @Autowired
    private ScheduleConfig scheduleConfig;

    @Test
    void attendanceIsRecordedPagedUpdatedAndDeleted() throws Exception {
        // The unique remark lets the keyword search below match only this record, which gives
        // totalCount 1.
        String remark = unique("迟到");
        assertEquals("添加成功", postAuthed("/api/smartAttendance/insertSmartAttendance",
                body("userId", 1, "attendDate", "2026-12-01", "attendType", 1, "status", 2, "remark", remark)).get("msg").asText());
        // A body without attendDate is rejected with its own message.
        assertEquals("考勤日期不能为空", postAuthed("/api/smartAttendance/insertSmartAttendance", body("userId", 1)).get("msg").asText());
        JsonNode page = getAuthed("/api/smartAttendance/queryPageSmartAttendance", "pageNum", 1, "pageSize", 5, "keyword", remark).get("data");
        assertEquals(1, page.get("totalCount").asInt());
        int id = page.get("list").get(0).get("id").asInt();
        assertEquals("2026-12-01", page.get("list").get(0).get("attendDate").asText());
        assertEquals("修改成功", postAuthed("/api/smartAttendance/updateSmartAttendanceById",
                body("id", id, "userId", 1, "attendDate", "2026-12-02", "remark", remark)).get("msg").asText());
        // Id -1 never exists, so the update reports invalid data.
        assertEquals("考勤数据无效，修改失败", postAuthed("/api/smartAttendance/updateSmartAttendanceById",
                body("id", -1, "userId", 1, "attendDate", "2026-12-02")).get("msg").asText());
        assertEquals("删除成功", getAuthed("/api/smartAttendance/deleteSmartAttendanceById", "id", id).get("msg").asText());
        // A second delete of the same id reports the row as missing.
        assertEquals("当前数据不存在，删除失败！", getAuthed("/api/smartAttendance/deleteSmartAttendanceById", "id", id).get("msg").asText());
    }

    @Test
    void leaveRecordsAreAskedOfSeewo(CapturedOutput output) throws Exception {
        assertEquals(200, getAuthed("/api/smartAttendance/queryLeaveRecords").get("code").asInt());
        // getOut() holds everything printed during this test, so this passes if the response was
        // printed at any point while the request ran.
        assertTrue(output.getOut().contains("PersonalLeaveListSchoolPeriodRecordsResult.ResponseBody(code=000000"));
    }

    @Test
    void scheduleAsksSeewoOnlyWhenOpen(CapturedOutput output) throws Exception {
        String before = scheduleConfig.getIsOpen();
        try {
            // The closed case runs first because captured output only grows; after the open run
            // the class name would already be present.
            scheduleConfig.setIsOpen("0");
            scheduleController.autoDispatch();
            assertTrue(!output.getOut().contains("AttendanceServiceListAttendClassRecordsResult"));
            scheduleConfig.setIsOpen("1");
            scheduleController.autoDispatch();
            assertTrue(output.getOut().contains("AttendanceServiceListAttendClassRecordsResult.ResponseBody(code=000000"));
        } finally {
            // The config bean is shared by the cached context, so its flag is restored for other
            // tests.
            scheduleConfig.setIsOpen(before);
        }
    }
}
