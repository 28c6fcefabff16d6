/*
 * Handles grade records: local insert, update, paged search, delete, and a simple id–name list,
 * each checked against the grade service first. A second insert path first creates the grade on a
 * remote open API, signing and encrypting the request. It stores the grade locally only after the
 * remote side reports success, keeping the remote grade number that comes back.
 */
package com.template.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.template.api.SmartGradeControllerAPI;
import com.template.common.utils.AesTestOne;
import com.template.common.utils.CommonUtil;
import com.template.common.utils.RequestUtils;
import com.template.common.utils.TimeExchange;
import com.template.common.utils.paramUtils;
import com.template.config.ControlConfig;
import com.template.model.pojo.SmartGrade;
import com.template.model.request.insertSmartGradeRequest;
import com.template.model.result.CommonResult;
import com.template.model.result.PageUtils;
import com.template.model.vo.BsClassVo;
import com.template.model.vo.BsGradeNoVo;
import com.template.model.vo.SemesterVo;
import com.template.services.SmartClassService;
import com.template.services.SmartGradeService;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RestController;

/**
 * 年级信息控制器
 */
@RestController
public class SmartGradeController implements SmartGradeControllerAPI {

    @Resource
    private ControlConfig controlConfig;

    @Autowired
    private SmartGradeService smartGradeService;

    @Autowired
    private SmartClassService smartClassService;

    @Override
    public CommonResult insertSmartGrade(SmartGrade smartGrade, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return CommonResult.fail(paramUtils.getParamError(bindingResult));
        }
        // existSmartGrade is given both gradeNo and name; a positive count blocks the insert.
        if (smartGradeService.existSmartGrade(smartGrade.getGradeNo(), smartGrade.getName()) > 0) {
            return CommonResult.fail("该年级数据已存在，请勿重复添加");
        }
        int result = smartGradeService.insertSmartGrade(smartGrade);
        return result > 0 ? CommonResult.ok("添加成功") : CommonResult.fail("添加失败");
    }

    @Override
    public CommonResult updateSmartGradeById(SmartGrade smartGrade, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return CommonResult.fail(paramUtils.getParamError(bindingResult));
        }
        // A null id is rejected before getById, so the lookup is never called with null.
        if (smartGrade.getId() == null || smartGradeService.getById(smartGrade.getId()) == null) {
            return CommonResult.fail("年级数据无效，修改失败");
        }
        int result = smartGradeService.updateSmartGrade(smartGrade);
        return result > 0 ? CommonResult.ok("修改成功") : CommonResult.fail("修改失败");
    }

    @Override
    public CommonResult queryPageSmartGrades(int pageNum, int pageSize, String keyword) {
        QueryWrapper<SmartGrade> queryWrapper = new QueryWrapper<>();
        // The name filter is added only when keyword has text; otherwise all grades are paged.
        queryWrapper.like(StringUtils.hasText(keyword), "name", keyword);
        // Paging relies on the pagination interceptor registered in MybatisPlusConfig.
        return CommonResult.ok(new PageUtils<>(smartGradeService.page(new Page<>(pageNum, pageSize), queryWrapper)));
    }

    @Override
    public CommonResult deleteSmartGradeById(int id) {
        if (smartGradeService.getById(id) == null) {
            return CommonResult.fail("当前数据不存在，删除失败！");
        }
        // Any class still linked to the grade blocks deletion.
        if (!smartClassService.getSmartClassByGradeID(id).isEmpty()) {
            return CommonResult.fail("该年级下存在班级，不能删除");
        }
        return smartGradeService.removeById(id) ? CommonResult.ok("删除成功") : CommonResult.fail("删除失败");
    }

    @Override
    public CommonResult querySmartGrades() {
        List<SemesterVo> result = new ArrayList<>();
        for (SmartGrade data : smartGradeService.getSmartGrades()) {
            SemesterVo model = new SemesterVo();
            model.setId(data.getId());
            model.setName(data.getName());
            result.add(model);
        }
        return CommonResult.ok(result);
    }

    @Override
    public CommonResult insertSmartGradeToBaisheng(insertSmartGradeRequest isgr, BindingResult bindingResult) throws Exception {
        if (bindingResult.hasErrors()) {
            return CommonResult.fail(paramUtils.getParamError(bindingResult));
        }
        // Checked before the remote call, so a duplicate never reaches the remote system.
        if (smartGradeService.existSmartGrade(isgr.getGradeNo(), isgr.getGradeName()) > 0) {
            return CommonResult.fail("该年级数据已在系统中存在，请勿重复添加");
        }
        String appId = controlConfig.getAppId();
        String schoolno = controlConfig.getSchoolCode();
        // The timestamp is in seconds, as a string.
        String timestamp = TimeExchange.DateNowTimeStamp();
        // An ordered JSONObject keeps key order fixed, so the same plainData string is both
        // encrypted and signed.
        JSONObject dataObject = new JSONObject(true);
        dataObject.put("grade_name", isgr.getGradeName());
        String plainData = dataObject.toJSONString();
        JSONObject jsonobject = new JSONObject();
        jsonobject.put("appid", appId);
        // data is encrypted and then URL-encoded, while the signature below uses the plain JSON,
        // not this encoded form.
        jsonobject.put("data", URLEncoder.encode(AesTestOne.encrypt(plainData), "UTF-8"));
        jsonobject.put("schoolno", schoolno);
        jsonobject.put("timestamp", timestamp);
        // The signature is the MD5 of the fields in alphabetical order plus the secret, e.g.
        // appid=A&data={"grade_name":"G"}&schoolno=S&timestamp=T&key=K.
        jsonobject.put("sign", CommonUtil.MD5("appid=" + appId + "&data=" + plainData + "&schoolno=" + schoolno
                + "&timestamp=" + timestamp + "&key=" + controlConfig.getAppSecret()));
        //请求教学空间新增年级
        String result = RequestUtils.httpPost(controlConfig.getUrl() + "/openapi/grade/create", jsonobject.toJSONString());
        ObjectMapper objectMapper = new ObjectMapper();
        BsClassVo gradeVo = objectMapper.readValue(result, BsClassVo.class);
        // Success is recognised only by this exact message text; any other msg is returned as the
        // failure reason.
        if (!"添加成功".equals(gradeVo.getMsg())) {
            return CommonResult.fail(gradeVo.getMsg());
        }
        // The response data is undone in reverse order, URL-decoded then decrypted, and parsed for
        // grade_no.
        BsGradeNoVo gradeNo = objectMapper.readValue(AesTestOne.decrypt(URLDecoder.decode(gradeVo.getData(), "UTF-8")), BsGradeNoVo.class);
        SmartGrade grade = new SmartGrade();
        grade.setName(isgr.getGradeName());
        grade.setGradeNo(isgr.getGradeNo());
        grade.setBsGradeNo(gradeNo.getGrade_no());
        // The local row is written only after the remote grade exists, and it stores the returned
        // remote number beside the local gradeNo.
        int insert = smartGradeService.insertSmartGrade(grade);
        return insert > 0 ? CommonResult.ok("新增成功") : CommonResult.fail("新增失败");
    }
}
