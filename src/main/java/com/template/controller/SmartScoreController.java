package com.template.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.qcloud.cos.COSClient;
import com.template.api.SmartScoreControllerAPI;
import com.template.common.utils.ExcelUtils;
import com.template.common.utils.paramUtils;
import com.template.config.CosConfig;
import com.template.model.enumModel.eExamType;
import com.template.model.enumModel.eFileType;
import com.template.model.enumModel.eIdentityStatu;
import com.template.model.enumModel.eLogOff;
import com.template.model.enumModel.eSubjectStatu;
import com.template.model.pojo.SmartClass;
import com.template.model.pojo.SmartGrade;
import com.template.model.pojo.SmartScore;
import com.template.model.pojo.SmartUser;
import com.template.model.request.deleteSmartScoreRequest;
import com.template.model.request.insertScoreRequest;
import com.template.model.request.updateScoreRequest;
import com.template.model.result.CommonResult;
import com.template.model.result.PageUtils;
import com.template.model.vo.GradeVo;
import com.template.model.vo.ScorePageVo;
import com.template.model.vo.SemesterVo;
import com.template.services.SmartClassService;
import com.template.services.SmartGradeService;
import com.template.services.SmartScoreService;
import com.template.services.SmartUserService;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 成绩管理控制层
 */
@RestController
public class SmartScoreController implements SmartScoreControllerAPI {

    /**
     * Column order of the import template. The import reads cells by position: 0 semester, 1
     * grade, 2 class, 3 card number, 4 subject, 5 exam type, 6 score.
     */
    private static final String[] TEMPLATE_HEADERS = {"学期", "年级", "班级", "学号", "学科", "考试类型", "成绩"};

    @Autowired
    private SmartScoreService smartScoreService;

    @Autowired
    private SmartUserService smartUserService;

    @Autowired
    private SmartGradeService smartGradeService;

    @Autowired
    private SmartClassService smartClassService;

    @Resource
    private COSClient cosClient;

    @Resource
    private CosConfig cosConfig;

    private static SemesterVo option(int id, String name) {
        SemesterVo vo = new SemesterVo();
        vo.setId(id);
        vo.setName(name);
        return vo;
    }

    /**
     * 当前学年(9月1日开始)及之前两个学年的学期，新的在前
     */
    @Override
    public CommonResult querySmartSemesters() {
        LocalDate today = LocalDate.now();
        // The academic year starts on 1 September. For example, October 2024 gives 2024 and March
        // 2024 gives 2023.
        int year = today.getMonthValue() >= 9 ? today.getYear() : today.getYear() - 1;
        List<SemesterVo> result = new ArrayList<>();
        // Three years with two semesters each gives six options, ids 1–6 in list order. From 2024,
        // id 1 is 2024-2025学年第二学期 and id 6 is 2022-2023学年第一学期. Ids are positional, so they shift
        // when the year rolls over.
        for (int y = year; y > year - 3; y--) {
            result.add(option(result.size() + 1, y + "-" + (y + 1) + "学年第二学期"));
            result.add(option(result.size() + 1, y + "-" + (y + 1) + "学年第一学期"));
        }
        return CommonResult.ok(result);
    }

    /**
     * 身份为学生的用户，否则null
     */
    private SmartUser student(int id) {
        SmartUser user = smartUserService.getSmartById(id);
        // Comparing through Integer.equals gives false rather than throwing when the identity id
        // is null.
        return user != null && Integer.valueOf(eIdentityStatu.Student.getValue()).equals(user.getIdentityId()) ? user : null;
    }

    @Override
    public CommonResult queryUserGrade(int studentId) {
        SmartUser student = student(studentId);
        if (student == null) {
            return CommonResult.fail("学生不存在");
        }
        GradeVo vo = new GradeVo();
        vo.setUserId(student.getId());
        vo.setRealName(student.getRealName());
        vo.setCardNo(student.getCardNo());
        vo.setGradeId(student.getGradeId());
        vo.setClassId(student.getClassId());
        // Grade and class are looked up only when their ids are set. Missing rows give null names
        // instead of failing.
        SmartGrade grade = student.getGradeId() == null ? null : smartGradeService.getById(student.getGradeId());
        SmartClass smartClass = student.getClassId() == null ? null : smartClassService.getSmartClassById(student.getClassId());
        vo.setGradeName(grade == null ? null : grade.getName());
        vo.setClassName(smartClass == null ? null : smartClass.getName());
        return CommonResult.ok(vo);
    }

    @Override
    public CommonResult querySubjects() {
        List<SemesterVo> result = new ArrayList<>();
        for (eSubjectStatu subject : eSubjectStatu.values()) {
            // Option ids are the enum values, and names come from stringOf on the same value.
            result.add(option(subject.getValue(), eSubjectStatu.stringOf(subject.getValue())));
        }
        return CommonResult.ok(result);
    }

    @Override
    public CommonResult queryExamTypes() {
        List<SemesterVo> result = new ArrayList<>();
        for (eExamType type : eExamType.values()) {
            result.add(option(type.getValue(), eExamType.stringOf(type.getValue())));
        }
        return CommonResult.ok(result);
    }

    @Override
    public CommonResult querySmartSecordPage(int pageNum, int pageSize, String keyword) {
        return CommonResult.ok(smartUserService.querySmartSecordPage(pageNum, pageSize, keyword));
    }

    private static Integer id(String text) {
        // Blank text means no filter. Non-numeric text throws NumberFormatException.
        return StringUtils.hasText(text) ? Integer.valueOf(text) : null;
    }

    /**
     * Fills display names in place and returns the same list. A null id leaves its name null.
     */
    private static <T extends ScorePageVo> List<T> named(List<T> scores) {
        for (ScorePageVo score : scores) {
            score.setSubjectName(score.getSubjectId() == null ? null : eSubjectStatu.stringOf(score.getSubjectId()));
            score.setExamTypeName(score.getExamType() == null ? null : eExamType.stringOf(score.getExamType()));
        }
        return scores;
    }

    @Override
    public CommonResult querySmartScorePage(int pageNum, int pageSize, String studentName, String semester, String subject,
                                            String examType, String grade, String className, Double minScore, Double maxScore) {
        // Subject and exam type are passed as ids, while semester, grade and class are passed as
        // text.
        PageUtils<ScorePageVo> result = smartScoreService.querySmartScorePage(pageNum, pageSize, studentName, semester, grade,
                className, id(subject), id(examType), minScore, maxScore);
        named(result.getList());
        return CommonResult.ok(result);
    }

    /**
     * 学生、学科、考试类型校验，通过时返回null
     */
    private String refusal(SmartScore score) {
        // Checks run in this order and the first failing message is returned.
        if (student(score.getUserId()) == null) {
            return "学生不存在";
        }
        // An unknown subject id, or likewise an unknown exam type, is refused.
        if (eSubjectStatu.valueOf(score.getSubjectId()) == null) {
            return "学科不存在";
        }
        if (eExamType.valueOf(score.getExamType()) == null) {
            return "考试类型不存在";
        }
        QueryWrapper<SmartScore> same = new QueryWrapper<SmartScore>().eq("user_id", score.getUserId()).eq("semester", score.getSemester())
                .eq("subject_id", score.getSubjectId()).eq("exam_type", score.getExamType()).ne(score.getId() != null, "id", score.getId());
        return smartScoreService.count(same) > 0 ? "该学生本学期该科目该考试的成绩已存在" : null;
    }

    @Override
    public CommonResult insertSmartScore(insertScoreRequest request, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return CommonResult.fail(paramUtils.getParamError(bindingResult));
        }
        SmartScore score = new SmartScore();
        BeanUtils.copyProperties(request, score);
        String refusal = refusal(score);
        if (refusal != null) {
            return CommonResult.fail(refusal);
        }
        int result = smartScoreService.insertSmartScore(score);
        return result > 0 ? CommonResult.ok("添加成功") : CommonResult.fail("添加失败");
    }

    @Override
    public CommonResult updateSmartScoreById(updateScoreRequest request, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return CommonResult.fail(paramUtils.getParamError(bindingResult));
        }
        // The score must exist before the request is validated against the uniqueness rule.
        if (smartScoreService.getSmartById(request.getId()) == null) {
            return CommonResult.fail("成绩数据无效，修改失败");
        }
        SmartScore score = new SmartScore();
        BeanUtils.copyProperties(request, score);
        String refusal = refusal(score);
        if (refusal != null) {
            return CommonResult.fail(refusal);
        }
        int result = smartScoreService.updateSmartScore(score);
        return result > 0 ? CommonResult.ok("修改成功") : CommonResult.fail("修改失败");
    }

    @Override
    public CommonResult querySmartScore() {
        // Same query as the export, with every filter left null.
        return CommonResult.ok(named(smartScoreService.querySmartScores(null, null, null, null, null, null, null, null)));
    }

    @Override
    public CommonResult queryPageSmartScores(int pageNum, int pageSize, String keyword) {
        return CommonResult.ok(smartScoreService.queryPageSmartScores(pageNum, pageSize, keyword));
    }

    @Override
    public CommonResult deleteSmartScoreById(int id) {
        if (smartScoreService.getSmartById(id) == null) {
            return CommonResult.fail("当前数据不存在，删除失败！");
        }
        int result = smartScoreService.deleteSmartScoreById(id);
        return result > 0 ? CommonResult.ok("删除成功") : CommonResult.fail("删除失败");
    }

    @Override
    public CommonResult deleteSmartScoresByIds(deleteSmartScoreRequest request, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return CommonResult.fail(paramUtils.getParamError(bindingResult));
        }
        // Reported as failure only when no row was deleted, so a partial delete counts as success.
        int result = smartScoreService.deleteSmartScoreByIds(request.getIds());
        return result > 0 ? CommonResult.ok("删除成功") : CommonResult.fail("删除失败");
    }

    @Override
    public void smartUserExport(HttpServletResponse response, String studentName, String semester, String subject, String examType,
                                String grade, String className, Double minScore, Double maxScore) {
        // The export has eight columns, adding the student name between card number and subject,
        // so it does not match the seven-column import template.
        List<Object[]> rows = named(smartScoreService.querySmartScores(studentName, semester, grade, className, id(subject), id(examType), minScore, maxScore))
                .stream().map(s -> new Object[]{s.getSemester(), s.getGrade(), s.getSchoolClass(), s.getCardNo(), s.getStudentName(),
                        s.getSubjectName(), s.getExamTypeName(), s.getScore()})
                .collect(Collectors.toList());
        try {
            // The method returns no result, so an IOException is rethrown unchecked.
            ExcelUtils.download(response, "成绩数据.xlsx", ExcelUtils.write(new String[]{"学期", "年级", "班级", "学号", "姓名", "学科", "考试类型", "成绩"}, rows));
        } catch (IOException e) {
            throw new IllegalStateException("导出失败", e);
        }
    }

    @Override
    public CommonResult importSmartScoreExcel(MultipartFile file) throws IOException {
        // The content type must map to a known eFileType; a missing content type is refused.
        if (file.getContentType() == null || eFileType.typeValueOf(file.getContentType()) == null) {
            return CommonResult.fail("文件格式错误");
        }
        List<String> bad = new ArrayList<>();
        int imported = 0;
        // Null rows from read are skipped; every other row must hold at least seven cells.
        List<String[]> rows = ExcelUtils.read(file.getInputStream(), TEMPLATE_HEADERS.length);
        for (int i = 0; i < rows.size(); i++) {
            String[] row = rows.get(i);
            if (row == null) {
                continue;
            }
            // The reported row is i + 2, one for the header row and one for 1-based numbering,
            // e.g. i = 0 is 第2行.
            String where = "第" + (i + 2) + "行";
            // The student is matched by card number among users that are not cancelled. An empty
            // card number skips the lookup, and duplicate card numbers take the first row.
            SmartUser student = row[3].isEmpty() ? null : smartUserService.getOne(new QueryWrapper<SmartUser>()
                    .eq("card_no", row[3]).eq("is_cancel", eLogOff.Unlogout.getValue()).last("limit 1"));
            // The sheet gives subject and exam type as names, which are converted to ids here.
            Integer subject = eSubjectStatu.integerOf(row[4]);
            Integer examType = eExamType.integerOf(row[5]);
            // The score must be a plain non-negative decimal such as 95 or 87.5. Values like -3,
            // .5 or 1e2 are refused.
            if (student == null || subject == null || examType == null || !row[6].matches("\\d+(\\.\\d+)?")) {
                bad.add(where + "(学号、学科、考试类型或成绩错误)");
                continue;
            }
            SmartScore score = new SmartScore();
            // Semester, grade and class are stored as the sheet's text without checks.
            score.setSemester(row[0]);
            score.setGrade(row[1]);
            score.setSchoolClass(row[2]);
            score.setCardNo(row[3]);
            score.setUserId(student.getId());
            score.setSubjectId(subject);
            score.setExamType(examType);
            score.setScore(Double.valueOf(row[6]));
            // Same rules as manual entry. Earlier rows are already inserted, so a duplicate later
            // in the same file is refused.
            String refusal = refusal(score);
            if (refusal != null) {
                bad.add(where + "(" + refusal + ")");
                continue;
            }
            // Adds the insert count, so a failed insert is neither counted nor listed among the
            // bad rows.
            imported += smartScoreService.insertSmartScore(score);
        }
        // For example: "成功导入3条；未导入：第4行(学生不存在)".
        return CommonResult.ok("成功导入" + imported + "条" + (bad.isEmpty() ? "" : "；未导入：" + String.join("、", bad)));
    }

    @Override
    public CommonResult downloadScoreExcel() {
        try {
            // Any exception during generation or upload becomes a failure result carrying its
            // message.
            return CommonResult.ok("获取成功", ExcelUtils.uploadTemplate(cosClient, cosConfig, "scoreTemplate.xlsx", TEMPLATE_HEADERS));
        } catch (Exception e) {
            return CommonResult.fail("模板生成失败：" + e.getMessage());
        }
    }
}
