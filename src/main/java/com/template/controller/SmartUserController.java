/*
 * Manages users: single and batch edits, paged queries and Excel export filtered by a department
 * subtree, and bulk import from one workbook or from a zip of workbooks named after departments.
 * Batch operations first confirm that every given id exists, then write partial SmartUser objects
 * carrying only the id and the changed field. Both imports go through importWorkbook, which
 * validates each row, adds rejected row labels to a list owned by the caller and saves the
 * accepted users in one batch. importAnswer turns the totals into the reply text.
 */
package com.template.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.qcloud.cos.COSClient;
import com.template.api.SmartUserControllerAPI;
import com.template.common.utils.ExcelUtils;
import com.template.common.utils.paramUtils;
import com.template.config.CosConfig;
import com.template.model.enumModel.eFileType;
import com.template.model.enumModel.eIdentityStatu;
import com.template.model.enumModel.eLogOff;
import com.template.model.enumModel.eSexStatu;
import com.template.model.pojo.SmartDepartment;
import com.template.model.pojo.SmartUser;
import com.template.model.request.changeDepartmentRequest;
import com.template.model.request.insertSmartUserRequest;
import com.template.model.request.updateSmartUserRequest;
import com.template.model.request.useridsRequest;
import com.template.model.result.CommonResult;
import com.template.services.SmartDepartmentService;
import com.template.services.SmartIdentityService;
import com.template.services.SmartUserService;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StreamUtils;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 用户管理控制层
 */
@RestController
public class SmartUserController implements SmartUserControllerAPI {

    /**
     * Column order of the import template: importWorkbook reads cells by these positions (0 name,
     * 1 sex, 2 identity, 3 ID card number, 4 phone). downloadUserExcel builds the template from
     * this same array, so the two stay in step only while this order is kept.
     */
    private static final String[] TEMPLATE_HEADERS = {"姓名", "性别", "身份", "身份证号", "手机号"};

    @Autowired
    private SmartUserService smartUserService;

    @Autowired
    private SmartDepartmentService smartDepartmentService;

    @Autowired
    private SmartIdentityService smartIdentityService;

    @Resource
    private COSClient cosClient;

    @Resource
    private CosConfig cosConfig;

    /**
     * 部门及其所有下级部门的id，部门为空时返回null(不按部门筛选)
     */
    private List<Integer> departmentAndChildren(Integer departmentId) {
        if (departmentId == null) {
            return null;
        }
        // Every department is grouped by parent once, then the tree is walked breadth-first. ids
        // grows while it is being indexed, so children added in one pass are visited in later
        // passes until no level adds more. Example: with 2 and 3 under 1 and 4 under 2,
        // departmentAndChildren(1) returns [1, 2, 3, 4].
        Map<Integer, List<SmartDepartment>> byParent = smartDepartmentService.list().stream()
                .collect(Collectors.groupingBy(SmartDepartment::getParentId));
        List<Integer> ids = new ArrayList<>();
        ids.add(departmentId);
        for (int i = 0; i < ids.size(); i++) {
            for (SmartDepartment child : byParent.getOrDefault(ids.get(i), new ArrayList<>())) {
                ids.add(child.getId());
            }
        }
        return ids;
    }

    private boolean allExist(List<Integer> userIds) {
        // Compares the stored count with the number of distinct ids, so a request listing 5, 5, 7
        // passes when users 5 and 7 exist rather than failing on the repeat.
        return smartUserService.getSmartUserCountByIds(userIds) == new HashSet<>(userIds).size();
    }

    @Override
    public CommonResult logoffAccount(useridsRequest request, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return CommonResult.fail(paramUtils.getParamError(bindingResult));
        }
        if (!allExist(request.getUserIds())) {
            return CommonResult.fail("存在无效的用户，注销失败");
        }
        List<SmartUser> users = request.getUserIds().stream().map(id -> {
            SmartUser user = new SmartUser();
            user.setId(id);
            // Logoff only sets the isCancel flag; the rows stay in the table.
            user.setIsCancel(eLogOff.Logout.getValue());
            return user;
        }).collect(Collectors.toList());
        return smartUserService.updateUserBatchById(users) ? CommonResult.ok("注销成功") : CommonResult.fail("注销失败");
    }

    @Override
    public CommonResult changeDepartment(changeDepartmentRequest request, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return CommonResult.fail(paramUtils.getParamError(bindingResult));
        }
        if (!allExist(request.getUserIds())) {
            return CommonResult.fail("存在无效的用户，移动失败");
        }
        // Users are checked before the target department, so a request with both faults reports
        // the invalid users.
        if (smartDepartmentService.getSmartById(request.getDepartmentId()) == null) {
            return CommonResult.fail("部门不存在");
        }
        List<SmartUser> users = request.getUserIds().stream().map(id -> {
            SmartUser user = new SmartUser();
            user.setId(id);
            user.setDepartmentId(request.getDepartmentId());
            return user;
        }).collect(Collectors.toList());
        return smartUserService.updateUserBatchById(users) ? CommonResult.ok("移动成功") : CommonResult.fail("移动失败");
    }

    /**
     * 导入一个工作簿的用户到部门，返回导入条数，未导入的行记入bad
     */
    private int importWorkbook(InputStream in, int departmentId, String source, List<String> bad) throws IOException {
        List<SmartUser> users = new ArrayList<>();
        Set<String> cardNos = new HashSet<>();
        // The reader is asked for TEMPLATE_HEADERS.length cells per row, and the fixed indexes 0
        // to 4 below rely on that width.
        List<String[]> rows = ExcelUtils.read(in, TEMPLATE_HEADERS.length);
        for (int i = 0; i < rows.size(); i++) {
            String[] row = rows.get(i);
            // Rows the reader returns as null are skipped without being reported.
            if (row == null) {
                continue;
            }
            // The label adds 2 to the list index, so index 0 reads as 第2行; for zip imports it is
            // prefixed with the file name.
            String where = source + "第" + (i + 2) + "行";
            Integer sex = eSexStatu.integerOf(row[1]);
            Integer identity = eIdentityStatu.integerOf(row[2]);
            if (sex == null || identity == null) {
                bad.add(where + "(性别或身份错误)");
            } else if (row[3].isEmpty() || !cardNos.add(row[3]) || smartUserService.querySmartUserByCardNo(row[3]) > 0) {
                bad.add(where + "(身份证号为空或已存在)");
            } else {
                SmartUser user = new SmartUser();
                user.setRealName(row[0]);
                user.setSex(sex);
                user.setIdentityId(identity);
                user.setCardNo(row[3]);
                user.setPhone(row[4]);
                user.setDepartmentId(departmentId);
                // New users always start as not logged off, and their department comes from the
                // caller rather than from the sheet.
                user.setIsCancel(eLogOff.Unlogout.getValue());
                users.add(user);
            }
        }
        // The returned count is the number of rows accepted here, not a value from saveBatch; a
        // workbook with no valid rows still calls saveBatch with an empty list.
        smartUserService.saveBatch(users);
        return users.size();
    }

    private static CommonResult importAnswer(int imported, List<String> bad) {
        // Always an ok result, even when nothing was imported; for example, 2 imports and one bad
        // row give 成功导入2条；未导入：第5行(性别或身份错误).
        return CommonResult.ok("成功导入" + imported + "条" + (bad.isEmpty() ? "" : "；未导入：" + String.join("、", bad)));
    }

    @Override
    public CommonResult importExcelUsers(MultipartFile file, String departmentId) throws IOException {
        // The upload's content type must be one that eFileType recognises; a missing type is
        // refused before the lookup.
        if (file.getContentType() == null || eFileType.typeValueOf(file.getContentType()) == null) {
            return CommonResult.fail("文件格式错误");
        }
        // The id must be all digits before parseInt runs, so a value such as 12a is answered as a
        // missing department instead of throwing NumberFormatException.
        if (!departmentId.matches("\\d+") || smartDepartmentService.getSmartById(Integer.parseInt(departmentId)) == null) {
            return CommonResult.fail("部门不存在");
        }
        List<String> bad = new ArrayList<>();
        // An empty source keeps the row labels as just 第N行.
        int imported = importWorkbook(file.getInputStream(), Integer.parseInt(departmentId), "", bad);
        return importAnswer(imported, bad);
    }

    @Override
    public CommonResult importZipUsers(MultipartFile file) throws IOException {
        List<String> bad = new ArrayList<>();
        int imported = 0;
        try (ZipInputStream zip = new ZipInputStream(file.getInputStream())) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                // Directory parts of the entry path are dropped, so a/b/三班.xlsx becomes 三班.xlsx.
                // Directories, and files not ending in .xls or .xlsx (matched case-sensitively),
                // are skipped without a report.
                String name = entry.getName().substring(entry.getName().lastIndexOf('/') + 1);
                if (entry.isDirectory() || !name.matches(".+\\.xlsx?")) {
                    continue;
                }
                // The department is the one whose name equals the file name without its extension;
                // an unmatched file is reported and its content is never read.
                SmartDepartment department = smartDepartmentService.getSmartByName(name.substring(0, name.lastIndexOf('.')));
                if (department == null) {
                    bad.add(name + "(部门不存在)");
                    continue;
                }
                // ZipInputStream signals end of stream at the end of the current entry, so this
                // copies only this workbook. The reader then gets its own stream, leaving the zip
                // stream open for the next getNextEntry.
                byte[] content = StreamUtils.copyToByteArray(zip);
                imported += importWorkbook(new ByteArrayInputStream(content), department.getId(), name, bad);
            }
        }
        return importAnswer(imported, bad);
    }

    @Override
    public CommonResult insertSmartUser(insertSmartUserRequest request, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return CommonResult.fail(paramUtils.getParamError(bindingResult));
        }
        // The checks run in the order card number, department, identity, and the first failure
        // becomes the reply.
        if (smartUserService.querySmartUserByCardNo(request.getCardNo()) > 0) {
            return CommonResult.fail("该身份证号已存在");
        }
        if (smartDepartmentService.getSmartById(request.getDepartmentId()) == null) {
            return CommonResult.fail("部门不存在");
        }
        if (smartIdentityService.getSmartById(request.getIdentityId()) == null) {
            return CommonResult.fail("身份不存在");
        }
        SmartUser user = new SmartUser();
        // Same-named properties are copied from the request, and isCancel is set afterwards, so
        // every new user starts as not logged off whatever the request holds.
        BeanUtils.copyProperties(request, user);
        user.setIsCancel(eLogOff.Unlogout.getValue());
        int result = smartUserService.insertSmartUser(user);
        return result > 0 ? CommonResult.ok("添加成功") : CommonResult.fail("添加失败");
    }

    @Override
    public CommonResult updateSmartUserById(updateSmartUserRequest request, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return CommonResult.fail(paramUtils.getParamError(bindingResult));
        }
        SmartUser oldData = smartUserService.getSmartById(request.getId());
        if (oldData == null) {
            return CommonResult.fail("用户数据无效，修改失败");
        }
        // Uniqueness is checked only when the card number changes, so saving a user with their own
        // number passes.
        if (!request.getCardNo().equals(oldData.getCardNo()) && smartUserService.querySmartUserByCardNo(request.getCardNo()) > 0) {
            return CommonResult.fail("该身份证号已存在");
        }
        // BeanUtils.copyProperties copies every matching property onto the loaded row, null values
        // included, before the row is written back.
        BeanUtils.copyProperties(request, oldData);
        int result = smartUserService.updateSmartUser(oldData);
        return result > 0 ? CommonResult.ok("修改成功") : CommonResult.fail("修改失败");
    }

    @Override
    public CommonResult queryPageSmartUser(int pageNum, int pageSize, Integer departmentId, String keyword) {
        // A null department means no department filter; otherwise users of that department and all
        // of its descendants match.
        return CommonResult.ok(smartUserService.querySmartUserPages(pageNum, pageSize, departmentAndChildren(departmentId), keyword));
    }

    @Override
    public void smartUserExport(HttpServletResponse response, Integer departmentId, String keyword) {
        // Department ids are mapped to names once. The text function gives an empty cell for a
        // user with no department or with an id missing from the map.
        Map<Integer, String> departments = smartDepartmentService.list().stream()
                .collect(Collectors.toMap(SmartDepartment::getId, SmartDepartment::getName));
        Function<Integer, String> text = id -> id == null ? "" : departments.getOrDefault(id, "");
        // Same filtering as the paged query, but unpaged. Each row follows the template columns
        // plus a sixth column for the department, with empty text for a missing sex or identity.
        List<Object[]> rows = smartUserService.querySmartUsers(departmentAndChildren(departmentId), keyword).stream()
                .map(u -> new Object[]{u.getRealName(), u.getSex() == null ? "" : eSexStatu.stringOf(u.getSex()),
                        u.getIdentityId() == null ? "" : eIdentityStatu.stringOf(u.getIdentityId()), u.getCardNo(), u.getPhone(),
                        text.apply(u.getDepartmentId())})
                .collect(Collectors.toList());
        try {
            ExcelUtils.download(response, "用户数据.xlsx", ExcelUtils.write(new String[]{"姓名", "性别", "身份", "身份证号", "手机号", "部门"}, rows));
        } catch (IOException e) {
            // The method returns nothing, so a write failure is rethrown unchecked instead of
            // becoming a fail result.
            throw new IllegalStateException("导出失败", e);
        }
    }

    @Override
    public CommonResult deleteSmartUserById(useridsRequest request, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return CommonResult.fail(paramUtils.getParamError(bindingResult));
        }
        // One unknown id refuses the whole request before anything is deleted.
        if (!allExist(request.getUserIds())) {
            return CommonResult.fail("存在无效的用户，删除失败");
        }
        int result = smartUserService.deleteSmartUserByIds(request.getUserIds());
        return result > 0 ? CommonResult.ok("删除成功") : CommonResult.fail("删除失败");
    }

    @Override
    public CommonResult queryAffiliateUserById(int userId) {
        return CommonResult.ok(smartUserService.queryAffiliateUserById(userId));
    }

    @Override
    public CommonResult downloadUserExcel() {
        try {
            // The template is generated from TEMPLATE_HEADERS and stored through the COS client as
            // userTemplate.xlsx. Whatever uploadTemplate returns is passed back, and any exception
            // becomes a fail reply carrying its message.
            return CommonResult.ok("获取成功", ExcelUtils.uploadTemplate(cosClient, cosConfig, "userTemplate.xlsx", TEMPLATE_HEADERS));
        } catch (Exception e) {
            return CommonResult.fail("模板生成失败：" + e.getMessage());
        }
    }

    @Override
    public CommonResult queryStudents(int userId) {
        // Selects students linked to the given user through parent_id who are not logged off; an
        // unknown userId yields an empty list.
        QueryWrapper<SmartUser> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("parent_id", userId);
        queryWrapper.eq("identity_id", eIdentityStatu.Student.getValue());
        queryWrapper.eq("is_cancel", eLogOff.Unlogout.getValue());
        return CommonResult.ok(smartUserService.list(queryWrapper));
    }
}
