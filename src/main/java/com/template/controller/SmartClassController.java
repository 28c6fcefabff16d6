/*
 * Manages school classes: the plain create, update, paged search, delete and per-grade listing
 * endpoints work against the local class, grade and user tables. insertSmartClassToBaisheng
 * instead registers the class with two outside services before saving it locally. It checks the
 * grade and duplicates locally, then posts a signed, AES-encrypted request to the URL from
 * ControlConfig. Only when that raw reply contains "添加成功" does it call the Seewo SDK with
 * credentials from SeewoConfig. The uids returned by Seewo and the class number decrypted from the
 * first reply are then written to the class row and its grade inside one transaction.
 */
package com.template.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.seewo.open.sdk.DefaultSeewoClient;
import com.seewo.open.sdk.SeewoClient;
import com.seewo.open.sdk.auth.Account;
import com.template.api.SmartClassControllerAPI;
import com.template.common.utils.AesTestOne;
import com.template.common.utils.CommonUtil;
import com.template.common.utils.RequestUtils;
import com.template.common.utils.TimeExchange;
import com.template.common.utils.paramUtils;
import com.template.config.ControlConfig;
import com.template.config.SeewoConfig;
import com.template.model.pojo.SmartClass;
import com.template.model.pojo.SmartGrade;
import com.template.model.pojo.SmartUser;
import com.template.model.request.insertSmartClassRequest;
import com.template.model.result.CommonResult;
import com.template.model.result.PageUtils;
import com.template.model.seewo.ClassServiceBatchSaveClassParam;
import com.template.model.seewo.ClassServiceBatchSaveClassRequest;
import com.template.model.seewo.ClassServiceBatchSaveClassResult;
import com.template.model.vo.BsClassNoVo;
import com.template.model.vo.BsClassVo;
import com.template.model.vo.SemesterVo;
import com.template.services.SmartClassService;
import com.template.services.SmartGradeService;
import com.template.services.SmartUserService;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RestController;

/**
 * 班级信息控制器
 */
@RestController
public class SmartClassController implements SmartClassControllerAPI {

    @Resource
    private SeewoConfig seewoConfig;

    @Resource
    private ControlConfig controlConfig;

    @Autowired
    private SmartClassService smartClassService;

    @Autowired
    private SmartGradeService smartGradeService;

    @Autowired
    private SmartUserService smartUserService;

    @Override
    public CommonResult insertSmartClass(SmartClass smartClass, BindingResult bindingResult) {
        // Validation errors from the bound SmartClass are turned into one message by paramUtils
        // and returned before any database lookup.
        if (bindingResult.hasErrors()) {
            return CommonResult.fail(paramUtils.getParamError(bindingResult));
        }
        // A class must point at an existing grade, and the pair of name and grade id is what the
        // duplicate check below keys on.
        if (smartGradeService.getById(smartClass.getGradeId()) == null) {
            return CommonResult.fail("所属年级不存在");
        }
        // existSmartClass returns a count, so any value above zero means a class with this name
        // already exists in this grade; the same name in another grade is allowed.
        if (smartClassService.existSmartClass(smartClass.getName(), smartClass.getGradeId()) > 0) {
            return CommonResult.fail("该班级数据已存在，请勿重复添加");
        }
        int result = smartClassService.insertSmartClass(smartClass);
        return result > 0 ? CommonResult.ok("添加成功") : CommonResult.fail("添加失败");
    }

    @Override
    public CommonResult updateSmartClassById(SmartClass smartClass, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return CommonResult.fail(paramUtils.getParamError(bindingResult));
        }
        // A missing id short-circuits to null so getSmartClassById is never called with null, and
        // both cases fail with the same message.
        SmartClass oldData = smartClass.getId() == null ? null : smartClassService.getSmartClassById(smartClass.getId());
        if (oldData == null) {
            return CommonResult.fail("班级数据无效，修改失败");
        }
        if (smartGradeService.getById(smartClass.getGradeId()) == null) {
            return CommonResult.fail("所属年级不存在");
        }
        // The duplicate check runs only when the name or grade changed, since an unchanged record
        // would match itself and be rejected. For example, saving a class with the same name in
        // the same grade skips the check entirely.
        boolean moved = !smartClass.getName().equals(oldData.getName()) || !smartClass.getGradeId().equals(oldData.getGradeId());
        if (moved && smartClassService.existSmartClass(smartClass.getName(), smartClass.getGradeId()) > 0) {
            return CommonResult.fail("该班级数据已存在");
        }
        // updateById returns false when no row was updated, and that is reported as a failure.
        return smartClassService.updateById(smartClass) ? CommonResult.ok("修改成功") : CommonResult.fail("修改失败");
    }

    @Override
    public CommonResult queryPageSmartClasss(int currentPage, int pageCount, String name) {
        QueryWrapper<SmartClass> queryWrapper = new QueryWrapper<>();
        // The like filter is added only when name has non-blank text, so a null or blank name
        // returns every class, paged.
        queryWrapper.like(StringUtils.hasText(name), "name", name);
        return CommonResult.ok(new PageUtils<>(smartClassService.page(new Page<>(currentPage, pageCount), queryWrapper)));
    }

    @Override
    public CommonResult deleteSmartClassById(int id) {
        if (smartClassService.getSmartClassById(id) == null) {
            return CommonResult.fail("当前数据不存在，删除失败！");
        }
        // Deletion is refused while any user row has class_id equal to this id, so users never
        // point at a removed class.
        if (smartUserService.count(new QueryWrapper<SmartUser>().eq("class_id", id)) > 0) {
            return CommonResult.fail("该班级下存在用户，不能删除");
        }
        return smartClassService.removeById(id) ? CommonResult.ok("删除成功") : CommonResult.fail("删除失败");
    }

    @Override
    public CommonResult querySmartClasss(int gradeId) {
        // Each returned entry carries only the class id and name, in the order the service gives
        // them; a grade with no classes yields an empty list, still reported as ok.
        List<SmartClass> datas = smartClassService.getSmartClassByGradeID(gradeId);
        List<SemesterVo> result = new ArrayList<>();
        for (SmartClass data : datas) {
            SemesterVo model = new SemesterVo();
            model.setId(data.getId());
            model.setName(data.getName());
            result.add(model);
        }
        return CommonResult.ok(result);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResult insertSmartClassToBaisheng(insertSmartClassRequest iscr, BindingResult bindingResult) throws Exception {
        if (bindingResult.hasErrors()) {
            String st = paramUtils.getParamError(bindingResult);
            return CommonResult.fail(st);
        }
        // The grade is found by the external grade number from the request, not by local id; its
        // local id is then used for the duplicate check and for the saved row.
        SmartGrade grade = smartGradeService.querySmartGradeByBaisheng(iscr.getGradeNo());
        if (grade == null){
            return CommonResult.fail("添加班级前，请先添加对应年级数据");
        }
        int existCount = smartClassService.existSmartClass(iscr.getClassName(),grade.getId());
        if (existCount>0){
            return CommonResult.fail("该班级数据已在系统中存在，请勿重复添加");
        }
        String appId = controlConfig.getAppId();//学校appid
        String schoolno = controlConfig.getSchoolCode();//学校编号
        String timestamp = TimeExchange.DateNowTimeStamp();//时间戳
        String className = iscr.getClassName();
        String gradeNo = iscr.getGradeNo();
        String appSecret = controlConfig.getAppSecret();
        //教学空间新增班级接口
        String url = controlConfig.getUrl() + "/openapi/classtab/create";
        // 创建一个新的JSON对象
        JSONObject jsonobject = new JSONObject();

        // 向JSON对象中添加数据
        jsonobject.put("appid", appId);
        //定义跟随请求变化的数据data
        JSONObject dataObject = new JSONObject(true);
        // JSONObject(true) keeps insertion order, so plainData always serializes grade_no before
        // classtab_name; the same string is both encrypted and signed, so both see identical text.
        dataObject.put("grade_no", gradeNo);
        // The remote class name is the grade name and class name joined without a separator, e.g.
        // grade "G1" and class "C3" give "G1C3"; the local row later stores only the class name.
        dataObject.put("classtab_name", grade.getName() + className);
        String plainData = dataObject.toJSONString();
        //加密data数据
        String aesStr = URLEncoder.encode(AesTestOne.encrypt(plainData), "UTF-8");
        //将加密后的data数据推入JSON
        jsonobject.put("data", aesStr);

        jsonobject.put("schoolno", schoolno);
        jsonobject.put("timestamp", timestamp);
        //拼接MD5加密字符串
        String md5Str = "appid=" + appId + "&data=" + plainData + "&schoolno=" + schoolno + "&timestamp=" + timestamp+ "&key=" + appSecret;
        // The signature is MD5 over appid, data, schoolno and timestamp in that fixed order,
        // followed by key=appSecret, and it uses the plain JSON rather than the encrypted body
        // value.
        String sign = CommonUtil.MD5(md5Str);
        jsonobject.put("sign", sign);
        //请求教学空间新增班级
        String result = RequestUtils.httpPost(url, jsonobject.toJSONString());
        //新增班级后，请求希沃同步班级
        if (result.contains("添加成功")) {
            // Success of the first call is judged only by the reply text containing "添加成功";
            // otherwise the method returns "操作失败" with nothing written locally. A new Seewo client
            // is built on each call from SeewoConfig's app id and secret.
            SeewoClient seewoClient = new DefaultSeewoClient(new Account(seewoConfig.getAppId(),seewoConfig.getAppSecret()));
            // 构造班级保存或者更新的参数
            ClassServiceBatchSaveClassParam param = new ClassServiceBatchSaveClassParam();
            // 请求体
            ClassServiceBatchSaveClassParam.JSONRequestBody requestBody = ClassServiceBatchSaveClassParam.JSONRequestBody.builder().build();
            param.setRequestBody(requestBody);
            // 班级保存或者更新请求参数
            ClassServiceBatchSaveClassParam.ClassSaveQuery query = ClassServiceBatchSaveClassParam.ClassSaveQuery.builder().appId(seewoConfig.getAppId()).schoolUid(seewoConfig.getSchoolId()).build();
            // 这里设置相关字段
            requestBody.setQuery(query);
            // 班级信息
            ClassServiceBatchSaveClassParam.ClassInfo classList = ClassServiceBatchSaveClassParam.ClassInfo.builder().stageCode("CodeSchoolStage_1").clazz(iscr.getClassNo()).nickName(iscr.getClassName()).grade(grade.getGradeNo()).gradeYear(Integer.valueOf(TimeExchange.getYear())).build();
            // Exactly one class is sent, which is why the reply's data list is read at index 0
            // below.
            query.setClassList(Collections.singletonList(classList));

            param.setRequestBody(requestBody);

            // 班级保存或者更新接口调用Request
            ClassServiceBatchSaveClassRequest request = new ClassServiceBatchSaveClassRequest(param);
            System.out.println("入参：" + request);
            // 发起网络请求
            ClassServiceBatchSaveClassResult xwResult = seewoClient.invoke(request);
            System.out.println("出参：" + xwResult);
            // Every failure return up to this point comes before any local write, so the local
            // class and grade tables stay unchanged.
            if (xwResult == null){
                return CommonResult.fail("希沃班级数据新增失败！");
            }
            // Any response code other than "000000" is treated as failure, and the service's own
            // message is passed back to the caller.
            if (!xwResult.getResponseBody().getCode().equals("000000")){
                return CommonResult.fail(xwResult.getResponseBody().getMessage());
            }

            //如果希沃端返回新增成功，把希沃返回的班级uid添加到我方数据库
            String gradeUid = xwResult.getResponseBody().getData().get(0).getGradeUid();
            String classUid = xwResult.getResponseBody().getData().get(0).getUid();
            //从教学空间响应信息中获取班级班号
            ObjectMapper objectMapper = new ObjectMapper();
            BsClassVo classVo;
            // The first service's raw reply is parsed again here; its data field carries the class
            // number, URL-encoded and AES-encrypted like the request.
            classVo = objectMapper.readValue(result,BsClassVo.class);
            // 对URL解码
            String decodedUrl = URLDecoder.decode(classVo.getData(), "UTF-8");
            BsClassNoVo classNo = objectMapper.readValue(AesTestOne.decrypt(decodedUrl),BsClassNoVo.class);
            if (classNo == null){
                return CommonResult.fail("百胜班级编号为空，新增失败");
            }
            //保存系统班级数据
            SmartClass smartClass = new SmartClass();
            // grade.getId() links the row locally; classNo is the number from the request, while
            // bsClassNo is the one decrypted from the first service's reply.
            smartClass.setGradeId(grade.getId());
            smartClass.setClassUid(classUid);
            smartClass.setName(iscr.getClassName());
            smartClass.setClassNo(iscr.getClassNo());
            smartClass.setBsClassNo(classNo.getClasstab_no());
            //保存后更新年级信息gradeUid
            grade.setGradeUid(gradeUid);
            // Zero row counts and service exceptions both surface as a new Exception; because the
            // method is transactional with rollbackFor Exception, a failed grade update also rolls
            // back the class insert.
            try {
                int insertClass = smartClassService.insertSmartClass(smartClass);
                if (insertClass<=0){
                    throw new Exception("新增失败");
                }
                int updateGrade = smartGradeService.updateSmartGrade(grade);
                if (updateGrade<=0){
                    throw new Exception("新增失败");
                }
            } catch (Exception e) {
                // The caught exception is replaced by a new one, so its message and stack trace do
                // not reach the caller.
                throw new Exception("新增失败");
            }
            return CommonResult.ok("新增成功");
        } else {
            //新增班级失败
            return CommonResult.fail("操作失败");
        }
    }
}
