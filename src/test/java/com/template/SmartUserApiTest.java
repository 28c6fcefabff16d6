package com.template;

import com.fasterxml.jackson.databind.JsonNode;
import com.template.common.utils.ExcelUtils;
import com.template.model.pojo.SmartDepartment;
import com.template.services.SmartDepartmentService;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.util.StreamUtils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;

class SmartUserApiTest extends ApiTestBase {

    /**
     * Workbook MIME type, also used by SmartScoreApiTest uploads.
     */
    static final String XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";

    @Autowired
    private SmartDepartmentService smartDepartmentService;

    private int department(String name, int parentId) {
        SmartDepartment department = new SmartDepartment();
        department.setName(name);
        department.setParentId(parentId);
        smartDepartmentService.save(department);
        return department.getId();
    }

    /**
     * A null department leaves the parameter out rather than sending it empty.
     */
    private JsonNode page(Integer departmentId, String keyword) throws Exception {
        return departmentId == null
                ? getAuthed("/api/smartUser/queryPageSmartUser", "pageNum", 1, "pageSize", 10, "keyword", keyword).get("data")
                : getAuthed("/api/smartUser/queryPageSmartUser", "pageNum", 1, "pageSize", 10, "departmentId", departmentId, "keyword", keyword).get("data");
    }

    /** Adds a user and answers its id. */
    private int addUser(String name, String cardNo, int identityId, int departmentId, Integer parentId) throws Exception {
        // The result is not asserted. The id is found by searching on the card number, so cardNo
        // must be unique.
        postAuthed("/api/smartUser/insertSmartUser", body("realName", name, "sex", 1, "identityId", identityId,
                "departmentId", departmentId, "cardNo", cardNo, "phone", "13800000000", "parentId", parentId));
        return page(null, cardNo).get("list").get(0).get("id").asInt();
    }

    private String msg(JsonNode answer) {
        return answer.get("msg").asText();
    }

    @Test
    void usersAreManagedAcrossSubDepartments() throws Exception {
        // The office sits under the school, so paging by the school includes users of its
        // sub-departments; an unrelated root finds none.
        int school = department(unique("学校"), 0);
        int office = department(unique("教务处"), school);
        String card = unique("4403");
        int id = addUser("张三", card, 3, office, null);
        JsonNode found = page(school, card).get("list").get(0);
        assertEquals("教师", found.get("identityName").asText());
        assertEquals(0, page(department(unique("后勤"), 0), card).get("totalCount").asInt());

        // A duplicate card number is refused on insert.
        assertEquals("该身份证号已存在", msg(postAuthed("/api/smartUser/insertSmartUser", body("realName", "x", "sex", 1, "identityId", 3, "departmentId", office, "cardNo", card))));
        assertEquals("部门不存在", msg(postAuthed("/api/smartUser/insertSmartUser", body("realName", "x", "sex", 1, "identityId", 3, "departmentId", -1, "cardNo", unique("c")))));
        assertEquals("身份不存在", msg(postAuthed("/api/smartUser/insertSmartUser", body("realName", "x", "sex", 1, "identityId", -1, "departmentId", office, "cardNo", unique("c")))));
        String other = unique("4404");
        addUser("李四", other, 3, office, null);
        // Taking another user's card number is refused on update, while keeping one's own (below)
        // is accepted.
        assertEquals("该身份证号已存在", msg(postAuthed("/api/smartUser/updateSmartUserById", body("id", id, "realName", "张三", "sex", 1, "identityId", 3, "departmentId", office, "cardNo", other))));
        assertEquals("用户数据无效，修改失败", msg(postAuthed("/api/smartUser/updateSmartUserById", body("id", -1, "realName", "张三", "sex", 1, "identityId", 3, "departmentId", office, "cardNo", card))));
        assertEquals("修改成功", msg(postAuthed("/api/smartUser/updateSmartUserById", body("id", id, "realName", "张三丰", "sex", 1, "identityId", 3, "departmentId", office, "cardNo", card))));

        int moved = department(unique("德育处"), 0);
        assertEquals("部门不存在", msg(postAuthed("/api/smartUser/changeDepartment", body("userIds", new int[]{id}, "departmentId", -1))));
        assertEquals("移动成功", msg(postAuthed("/api/smartUser/changeDepartment", body("userIds", new int[]{id}, "departmentId", moved))));
        assertEquals("张三丰", page(moved, card).get("list").get(0).get("realName").asText());

        assertEquals("存在无效的用户，注销失败", msg(postAuthed("/api/smartUser/logoffAccount", body("userIds", new int[]{id, -1}))));
        assertEquals("注销成功", msg(postAuthed("/api/smartUser/logoffAccount", body("userIds", new int[]{id}))));
        // Logged-off users drop out of paging, and deleting one is refused as invalid.
        assertEquals(0, page(null, card).get("totalCount").asInt());
        assertEquals("存在无效的用户，删除失败", msg(postAuthed("/api/smartUser/deleteSmartUserById", body("userIds", new int[]{id}))));
        int otherId = page(null, other).get("list").get(0).get("id").asInt();
        assertEquals("删除成功", msg(postAuthed("/api/smartUser/deleteSmartUserById", body("userIds", new int[]{otherId}))));
    }

    @Test
    void parentsAndStudentsAreLinked() throws Exception {
        int office = department(unique("家委会"), 0);
        int parent = addUser("王家长", unique("p"), 1, office, null);
        // parentId ties the student to the parent, and the affiliation query answers from either
        // side.
        int student = addUser("王同学", unique("s"), 2, office, parent);
        assertEquals("王同学", getAuthed("/api/smartUser/queryAffiliateUserById", "userId", parent).get("data").get(0).get("realName").asText());
        JsonNode ofStudent = getAuthed("/api/smartUser/queryAffiliateUserById", "userId", student).get("data");
        assertEquals("家长", ofStudent.get(0).get("identityName").asText());
        assertEquals(student, getAuthed("/api/smartUser/queryStudents", "userId", parent).get("data").get(0).get("id").asInt());
    }

    private static byte[] workbook(String[]... rows) throws Exception {
        // The cast lets the String rows pass as Object rows under the five headers.
        return ExcelUtils.write(new String[]{"姓名", "性别", "身份", "身份证号", "手机号"}, Arrays.asList((Object[][]) rows));
    }

    @Test
    void usersTravelThroughExcel() throws Exception {
        String url = getAuthed("/api/smartUser/downloadUserExcel").get("data").asText();
        List<String[]> template = ExcelUtils.read(new ByteArrayInputStream(StreamUtils.copyToByteArray(new URL(url).openStream())), 5);
        assertEquals(0, template.size());

        String depName = unique("初一年级组");
        int dep = department(depName, 0);
        String used = unique("u");
        addUser("已有", used, 3, dep, null);
        String card = unique("x");
        // Row 2 imports. The empty row 3 is skipped unreported. Row 4 has an unknown sex, row 5
        // reuses row 2's card from the same file, and row 6 reuses an existing card.
        byte[] sheet = workbook(new String[]{"赵一", "男", "学生", card, "1"}, new String[0], new String[]{"钱二", "未知", "学生", unique("y"), "2"},
                new String[]{"孙三", "女", "教师", card, "3"}, new String[]{"李四", "女", "教师", used, "4"});
        JsonNode imported = send(multipart("/api/smartUser/importExcelUsers").file(new MockMultipartFile("file", "u.xlsx", XLSX, sheet))
                .param("departmentId", String.valueOf(dep)).header("token", login()[0]));
        assertEquals("成功导入1条；未导入：第4行(性别或身份错误)、第5行(身份证号为空或已存在)、第6行(身份证号为空或已存在)", msg(imported));
        assertEquals("文件格式错误", msg(send(multipart("/api/smartUser/importExcelUsers").file(new MockMultipartFile("file", "u.txt", "text/plain", sheet))
                .param("departmentId", String.valueOf(dep)).header("token", login()[0]))));

        byte[] exported = mvc.perform(get("/api/smartUser/smartUserExport").param("departmentId", String.valueOf(dep)).param("keyword", card)
                .header("token", login()[0])).andReturn().getResponse().getContentAsByteArray();
        // The export appends the department name as a sixth column.
        assertArrayEquals(new String[]{"赵一", "男", "学生", card, "1", depName}, ExcelUtils.read(new ByteArrayInputStream(exported), 6).get(0));

        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            // Zip entries pick their department by file name, so no departmentId is sent.
            out.putNextEntry(new ZipEntry(depName + ".xlsx"));
            out.write(workbook(new String[]{"周五", "男", "家长", unique("z"), "5"}));
            out.putNextEntry(new ZipEntry("不存在的部门.xlsx"));
            out.write(sheet);
        }
        JsonNode zipped = send(multipart("/api/smartUser/importZipUsers").file(new MockMultipartFile("file", "u.zip", "application/zip", zip.toByteArray()))
                .header("token", login()[0]));
        // An entry naming an unknown department is reported once as a whole, with no per-row
        // details.
        assertEquals("成功导入1条；未导入：不存在的部门.xlsx(部门不存在)", msg(zipped));
        assertEquals(1, page(dep, "周五").get("totalCount").asInt());
    }
}
