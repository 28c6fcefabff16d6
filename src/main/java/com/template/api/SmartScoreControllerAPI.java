/*
 * Defines the score endpoints under /api/smartScore: lookup lists for semesters, subjects and exam
 * types, a student's grade and class, paged and filtered score queries, create, update and delete,
 * and Excel import, export and template download. The filtered page query and the export take the
 * same six text filters plus an optional score range. Validated JSON bodies pair with a
 * BindingResult, so field errors are handled inside the method rather than failing the request.
 */
package com.template.api;

import com.template.model.request.deleteSmartScoreRequest;
import com.template.model.request.insertScoreRequest;
import com.template.model.request.updateScoreRequest;
import com.template.model.result.CommonResult;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;

import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.multipart.MultipartFile;

@RequestMapping("/api/smartScore")
@Api(tags = "SmartScoreController", value = "成绩")
public interface SmartScoreControllerAPI {

    @GetMapping("/querySmartSemesters")
    @ApiOperation(value = "获取学期列表数据", notes = "获取学期列表数据", httpMethod = "GET")
    CommonResult querySmartSemesters();

    @GetMapping("/queryUserGrade")
    @ApiOperation(value = "根据学生ID获取年级和班级数据", notes = "根据学生ID获取年级和班级数据", httpMethod = "GET")
    CommonResult queryUserGrade(
            @RequestParam int studentId);

    @GetMapping("/querySubjects")
    @ApiOperation(value = "获取科目集合数据", notes = "获取科目集合数据", httpMethod = "GET")
    CommonResult querySubjects();

    @GetMapping("/queryExamTypes")
    @ApiOperation(value = "获取考试类型集合数据", notes = "获取考试类型集合数据", httpMethod = "GET")
    CommonResult queryExamTypes();

    @GetMapping("/querySmartSecordPage")
    @ApiOperation(value = "获取学生分页数据", notes = "获取学生分页数据", httpMethod = "GET")
    CommonResult querySmartSecordPage(
            @RequestParam int pageNum,
            @RequestParam int pageSize,
            String keyword);

    /**
     * Only pageNum and pageSize are required; each filter binds by its parameter name and arrives
     * as null when omitted. minScore and maxScore are boxed Doubles, so an absent bound stays null
     * rather than becoming zero: sending only minScore=60 leaves maxScore null.
     */
    @GetMapping("/querySmartScorePage")
    @ApiOperation(value = "获取成绩分页数据", notes = "获取成绩分页数据", httpMethod = "GET")
    CommonResult querySmartScorePage(
            @RequestParam int pageNum,
            @RequestParam int pageSize,
            String studentName,
            String semester,
            String subject,
            String examType,
            String grade,
            String className,
            Double minScore,
            Double maxScore);

    @PostMapping("/insertSmartScore")
    @ApiOperation(value = "添加成绩基本信息", notes = "添加成绩基本信息数据", httpMethod = "POST")
    CommonResult insertSmartScore(
            @Validated @RequestBody insertScoreRequest insertScoreRequest,
            BindingResult bindingResult);

    @PostMapping("/updateSmartScoreById")
    @ApiOperation(value = "编辑成绩基本信息数据", notes = "编辑成绩基本信息数据", httpMethod = "POST")
    CommonResult updateSmartScoreById(
            @Validated @RequestBody updateScoreRequest updateScoreRequest,
            BindingResult bindingResult);

    @GetMapping("/querySmartScore")
    @ApiOperation(value = "获取成绩基本信息数据", notes = "获取成绩基本信息数据", httpMethod = "GET")
    CommonResult querySmartScore();

    @GetMapping("/queryPageSmartScore")
    @ApiOperation(value = "成绩基本信息分页数据", notes = "成绩基本信息分页数据", httpMethod = "GET")
    CommonResult queryPageSmartScores(
            @RequestParam int pageNum,
            @RequestParam int pageSize,
            String keyword);

    @GetMapping("/deleteSmartScoreById")
    @ApiOperation(value = "根据ID删除指定成绩基本信息", notes = "根据ID删除指定成绩基本信息", httpMethod = "GET")
    CommonResult deleteSmartScoreById(
            @RequestParam int id);

    /**
     * Batch delete takes the ids in a JSON body on POST, unlike the single delete, which takes one
     * required int id from a GET query string.
     */
    @PostMapping("/deleteSmartScoreByIds")
    @ApiOperation(value = "根据ID删除对应成绩基本信息", notes = "根据ID集合删除对应成绩基本信息", httpMethod = "POST")
    CommonResult deleteSmartScoresByIds(
            @Validated @RequestBody deleteSmartScoreRequest deleteSmartScoreRequest,
            BindingResult bindingResult);

    /**
     * The path has no leading slash, yet Spring still resolves it beneath /api/smartScore. The
     * void return with an HttpServletResponse argument means the implementation writes the file to
     * the response itself. The filters match those of querySmartScorePage, minus paging.
     */
    @GetMapping("smartUserExport")
    @ApiOperation(value = "导出成绩数据", notes = "导出成绩数据", httpMethod = "GET")
    void smartUserExport(HttpServletResponse response,
                         String studentName,
                         String semester,
                         String subject,
                         String examType,
                         String grade,
                         String className,
                         Double minScore,
                         Double maxScore);

    /**
     * The upload is read from the multipart part named file; an IOException from reading it
     * propagates to Spring's exception handling rather than becoming a CommonResult.
     */
    @PostMapping("/importSmartScoreExcel")
    @ApiOperation(value = "导入成绩数据", notes = "导入成绩数据", httpMethod = "POST")
    CommonResult importSmartScoreExcel(
            @RequestParam("file") MultipartFile file) throws IOException;

    @GetMapping("/downloadScoreExcel")
    @ApiOperation(value = "导出成绩Excel模板", notes = "导出成绩Excel模板", httpMethod = "GET")
    CommonResult downloadScoreExcel();


}
