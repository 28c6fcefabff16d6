/*
 * Tests the department, identity and school endpoints through the inherited authenticated helpers,
 * reading ids back either from the JSON answers or from the injected services. Departments are
 * built as a three-level chain under a parentId of 0, then checked for tree shape, loop-free
 * re-parenting, duplicate names and guarded deletion. Identities and schools follow the same add,
 * duplicate, update, list and delete pattern, with a user row saved directly to show that deletion
 * is blocked while a user points at the record.
 */
package com.template;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.fasterxml.jackson.databind.JsonNode;
import com.template.model.pojo.SmartIdentity;
import com.template.model.pojo.SmartUser;
import com.template.services.SmartDepartmentService;
import com.template.services.SmartIdentityService;
import com.template.services.SmartUserService;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.junit.jupiter.api.Assertions.assertEquals;

class OrganisationApiTest extends ApiTestBase {

    @Autowired
    private SmartDepartmentService smartDepartmentService;

    @Autowired
    private SmartIdentityService smartIdentityService;

    @Autowired
    private SmartUserService smartUserService;

    private String msg(JsonNode answer) {
        return answer.get("msg").asText();
    }

    /**
     * Resolves a department's id by name through the service, so each step can pass the parentId
     * of a department it just created.
     */
    private int departmentId(String name) {
        return smartDepartmentService.getSmartByName(name).getId();
    }

    /**
     * Saves a bare user tied to the given id: the string department sets departmentId and any
     * other string sets identityId. The returned id is the one filled in by save, used later to
     * remove the user.
     */
    private int userOf(String column, int id) {
        SmartUser user = new SmartUser();
        user.setRealName(unique("成员"));
        if (column.equals("department")) {
            user.setDepartmentId(id);
        } else {
            user.setIdentityId(id);
        }
        smartUserService.save(user);
        return user.getId();
    }

    @Test
    void departmentTreeIsBuiltAndGuarded() throws Exception {
        String top = unique("学校");
        String grade = unique("初一年级组");
        // parentId 0 makes a top-level department, while -5 below names no existing parent.
        assertEquals("添加成功", msg(postAuthed("/api/smartDepartment/insertSmartDepartment", body("name", top, "parentId", 0))));
        assertEquals("该部门已存在", msg(postAuthed("/api/smartDepartment/insertSmartDepartment", body("name", top, "parentId", 0))));
        assertEquals("上级部门不存在", msg(postAuthed("/api/smartDepartment/insertSmartDepartment", body("name", grade, "parentId", -5))));
        int topId = departmentId(top);
        // Builds the chain top → grade → grade一班 that the tree and guard checks rely on.
        postAuthed("/api/smartDepartment/insertSmartDepartment", body("name", grade, "parentId", topId));
        int gradeId = departmentId(grade);
        postAuthed("/api/smartDepartment/insertSmartDepartment", body("name", grade + "一班", "parentId", gradeId));

        JsonNode tree = getAuthed("/api/smartDepartment/queryDepartmentTree", "keyword", top).get("data");
        // Filtering by the top name leaves one root, holding the rest of the chain as nested
        // children.
        assertEquals(1, tree.size());
        JsonNode child = tree.get(0).get("children").get(0);
        assertEquals(grade, child.get("name").asText());
        assertEquals(grade + "一班", child.get("children").get(0).get("name").asText());
        boolean atTop = false;
        // Without a keyword the whole tree is returned; the test only needs top to appear among
        // the roots with its single child.
        for (JsonNode root : getAuthed("/api/smartDepartment/queryDepartmentTree").get("data")) {
            atTop |= root.get("id").asInt() == topId && root.get("children").size() == 1;
        }
        assertEquals(true, atTop);

        // Moving top under its own child grade would form a loop and is refused; making grade its
        // own parent is refused with a separate message.
        assertEquals("上级部门不能是本部门的下级部门", msg(postAuthed("/api/smartDepartment/updateSmartDepartmentById", body("id", topId, "name", top, "parentId", gradeId))));
        assertEquals("上级部门不能是部门自身", msg(postAuthed("/api/smartDepartment/updateSmartDepartmentById", body("id", gradeId, "name", grade, "parentId", gradeId))));
        // Renaming grade to top's name collides with an existing department.
        assertEquals("该部门已存在", msg(postAuthed("/api/smartDepartment/updateSmartDepartmentById", body("id", gradeId, "name", top, "parentId", topId))));
        assertEquals("部门数据无效，修改失败", msg(postAuthed("/api/smartDepartment/updateSmartDepartmentById", body("id", -1, "name", grade, "parentId", 0))));
        assertEquals("修改成功", msg(postAuthed("/api/smartDepartment/updateSmartDepartmentById", body("id", gradeId, "name", grade + "改", "parentId", topId))));
        assertEquals(1, getAuthed("/api/smartDepartment/queryPageSmartDepartment", "pageNum", 1, "pageSize", 5, "keyword", top).get("data").get("totalCount").asInt());

        // top still has grade as a child, so it cannot be deleted; the class department below has
        // no children and is blocked only by its user.
        assertEquals("该部门下存在子部门，不能删除", msg(getAuthed("/api/smartDepartment/deleteSmartDepartmentById", "id", topId)));
        int classId = departmentId(grade + "一班");
        int member = userOf("department", classId);
        assertEquals("该部门下存在用户，不能删除", msg(getAuthed("/api/smartDepartment/deleteSmartDepartmentById", "id", classId)));
        smartUserService.removeById(member);
        assertEquals("删除成功", msg(getAuthed("/api/smartDepartment/deleteSmartDepartmentById", "id", classId)));
        // Deleting the same id again finds no row.
        assertEquals("当前数据不存在，删除失败！", msg(getAuthed("/api/smartDepartment/deleteSmartDepartmentById", "id", classId)));
    }

    @Test
    void identitiesAreManagedAndGuarded() throws Exception {
        String name = unique("校友");
        assertEquals("添加成功", msg(postAuthed("/api/smartIdentity/insertSmartIdentity", body("name", name))));
        // 教师 is expected to exist before the test runs, as is 学生 below, so both names are already
        // taken.
        assertEquals("该身份已存在", msg(postAuthed("/api/smartIdentity/insertSmartIdentity", body("name", "教师"))));
        JsonNode page = getAuthed("/api/smartIdentity/queryPageSmartIdentity", "pageNum", 1, "pageSize", 5, "keyword", name).get("data");
        int id = page.get("list").get(0).get("id").asInt();
        assertEquals("该身份已存在", msg(postAuthed("/api/smartIdentity/updateSmartIdentityById", body("id", id, "name", "学生"))));
        assertEquals("身份数据无效，修改失败", msg(postAuthed("/api/smartIdentity/updateSmartIdentityById", body("id", -1, "name", name))));
        assertEquals("修改成功", msg(postAuthed("/api/smartIdentity/updateSmartIdentityById", body("id", id, "name", name + "改"))));
        JsonNode all = getAuthed("/api/smartIdentity/querySmartIdentitys").get("data");
        // The full list is expected to start with the existing identity 家长.
        assertEquals("家长", all.get(0).get("name").asText());

        int member = userOf("identity", id);
        assertEquals("该身份下存在用户，不能删除", msg(getAuthed("/api/smartIdentity/deleteSmartIdentityById", "id", id)));
        smartUserService.removeById(member);
        assertEquals("删除成功", msg(getAuthed("/api/smartIdentity/deleteSmartIdentityById", "id", id)));
        // After deletion no identity with the renamed name remains.
        assertEquals(null, smartIdentityService.getOne(new QueryWrapper<SmartIdentity>().eq("name", name + "改")));
    }

    @Test
    void schoolIsRecordedAndTheNewestAnswered() throws Exception {
        String name = unique("实验中学");
        // An older school is inserted first so that querySmartSchool, which answers the newest
        // one, must return the second.
        postAuthed("/api/smartSchool/insertSmartSchool", body("name", name + "旧", "address", "学府路0号"));
        assertEquals("添加成功", msg(postAuthed("/api/smartSchool/insertSmartSchool", body("name", name, "address", "学府路1号", "phone", "0755-1"))));
        // Omitting name is refused.
        assertEquals("学校名称不能为空", msg(postAuthed("/api/smartSchool/insertSmartSchool", body("address", "x"))));
        JsonNode newest = getAuthed("/api/smartSchool/querySmartSchool").get("data");
        assertEquals(name, newest.get("name").asText());
        int id = newest.get("id").asInt();
        assertEquals("修改成功", msg(postAuthed("/api/smartSchool/updateSmartSchoolById", body("id", id, "name", name, "address", "学府路2号", "phone", "0755-2"))));
        // Reads the newest school again to confirm the address change was stored.
        assertEquals("学府路2号", getAuthed("/api/smartSchool/querySmartSchool").get("data").get("address").asText());
        assertEquals("学校数据无效，修改失败", msg(postAuthed("/api/smartSchool/updateSmartSchoolById", body("id", -1, "name", name))));
        assertEquals(200, getAuthed("/api/smartSchool/queryPageSmartSchool", "pageNum", 1, "pageSize", 5).get("code").asInt());
        assertEquals("删除成功", msg(getAuthed("/api/smartSchool/deleteSmartSchoolById", "id", id)));
        assertEquals("当前数据不存在，删除失败！", msg(getAuthed("/api/smartSchool/deleteSmartSchoolById", "id", id)));
    }
}
