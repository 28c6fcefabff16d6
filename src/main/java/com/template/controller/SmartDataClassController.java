/*
 * CRUD endpoints for data-source categories, where each write records an audit entry. Insert and
 * update reject a null name or driver, and any other category with the same name and driver pair.
 * Delete refuses while data sources still reference the category. Every write that reaches the
 * service builds a log with CommonUtil.generateLog from the request, sets its status to 1 or 0 by
 * the outcome, and stores it in both cases.
 */
package com.template.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.template.api.SmartDataClassControllerAPI;
import com.template.common.utils.CommonUtil;
import com.template.common.utils.paramUtils;
import com.template.model.pojo.SmartDataClass;
import com.template.model.pojo.SmartDataSource;
import com.template.model.pojo.SmartDataSourceLog;
import com.template.model.result.CommonResult;
import com.template.model.result.PageUtils;
import com.template.services.SmartDataClassService;
import com.template.services.SmartDataSourceLogService;
import com.template.services.SmartDataSourceService;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class SmartDataClassController implements SmartDataClassControllerAPI {
    @Autowired
    private SmartDataClassService smartDataClassService;

    @Autowired
    private SmartDataSourceService smartDataSourceService;

    @Autowired
    private SmartDataSourceLogService smartDataSourceLogService;

    /**
     * 添加数据源分类base
     *
     * @param smartDataClass
     * @return com.template.model.result.CommonResult
     */
    @Override
    public CommonResult insertSmartDataClass(SmartDataClass smartDataClass, BindingResult bindingResult, HttpServletRequest httpServletRequest) {
        if (bindingResult.hasErrors()) {
            String st = paramUtils.getParamError(bindingResult);
            return CommonResult.fail(st);
        }
        // These null checks run after bean validation; an empty string still passes them.
        if (smartDataClass.getDsClsName() == null){
            return CommonResult.fail("数据源分类名称为空！");
        }
        if (smartDataClass.getDsClsDriver() == null){
            return CommonResult.fail("数据源驱动为空！");
        }
        QueryWrapper<SmartDataClass> smartDataClassQueryWrapper = new QueryWrapper<>();
        smartDataClassQueryWrapper.eq("ds_cls_name",smartDataClass.getDsClsName());
        smartDataClassQueryWrapper.eq("ds_cls_driver",smartDataClass.getDsClsDriver());
        // Duplicates are keyed on the pair, so the same name with a different driver is accepted.
        int count = smartDataClassService.count(smartDataClassQueryWrapper);
        if (count>0){
            return CommonResult.fail("数据源分类名称和驱动有重复，新增失败！");
        }
        // The log is built before the write so the same record can be marked 1 on success or 0 on
        // failure; the pipe-separated action text is passed as is.
        SmartDataSourceLog smartDataSourceLog = CommonUtil.generateLog("新增数据源分类|【数据交换中心】→【数据源分类管理】|新增【数据源分类】|create", httpServletRequest);
        // A result of zero or less counts as failure.
        int result = smartDataClassService.insertSmartDataClass(smartDataClass);
        if(result > 0){
            smartDataSourceLog.setLogActionStatus(1);
            smartDataSourceLogService.insertSmartDataSourceLog(smartDataSourceLog);
            return CommonResult.ok("添加成功");
        }else{
            smartDataSourceLog.setLogActionStatus(0);
            smartDataSourceLogService.insertSmartDataSourceLog(smartDataSourceLog);
            return CommonResult.fail("添加失败");
        }
    }

    /**
     * 更新数据源分类base
     *
     * @param smartDataClass
     * @return com.template.model.result.CommonResult
     */
    @Override
    public CommonResult updateSmartDataClassById(SmartDataClass smartDataClass, BindingResult bindingResult, HttpServletRequest httpServletRequest) {
        if (bindingResult.hasErrors()) {
            String st = paramUtils.getParamError(bindingResult);
            return CommonResult.fail(st);
        }
        if (smartDataClass.getDsClsName() == null){
            return CommonResult.fail("数据源分类名称为空！");
        }
        if (smartDataClass.getDsClsDriver() == null){
            return CommonResult.fail("数据源驱动为空！");
        }
        QueryWrapper<SmartDataClass> smartDataClassQueryWrapper = new QueryWrapper<>();
        smartDataClassQueryWrapper.eq("ds_cls_name",smartDataClass.getDsClsName());
        smartDataClassQueryWrapper.eq("ds_cls_driver",smartDataClass.getDsClsDriver());
        // Excluding the category's own ds_cls_id keeps the row being edited from counting as its
        // own duplicate; for example, saving category 5 unchanged finds only itself and passes.
        smartDataClassQueryWrapper.ne("ds_cls_id",smartDataClass.getDsClsId());
        int count = smartDataClassService.count(smartDataClassQueryWrapper);
        if (count>0){
            return CommonResult.fail("数据源分类名称和驱动有重复，更新失败！");
        }
        SmartDataSourceLog smartDataSourceLog = CommonUtil.generateLog("修改数据源分类|【数据交换中心】→【数据源分类管理】|修改【数据源分类】|update", httpServletRequest);
        int result = smartDataClassService.updateSmartDataClass(smartDataClass);
        if(result > 0){
            smartDataSourceLog.setLogActionStatus(1);
            smartDataSourceLogService.insertSmartDataSourceLog(smartDataSourceLog);
            return CommonResult.ok("修改成功");
        }else{
            smartDataSourceLog.setLogActionStatus(0);
            smartDataSourceLogService.insertSmartDataSourceLog(smartDataSourceLog);
            return CommonResult.fail("修改失败");
        }
    }

    /**
     * 分页查询数据源分类列表base
     *
     * @param currentPage
     * @param pageCount
     * @return com.template.model.result.CommonResult
     */
    @Override
    public CommonResult queryPageSmartDataClass(int currentPage, int pageCount, String name) {
        // Paging and name filtering happen in the service; the controller only wraps the returned
        // page.
        PageUtils<SmartDataClass> result = smartDataClassService.queryPageSmartDataClasss(currentPage, pageCount, name);
        return CommonResult.ok(result);
    }

    /**
     * 删除数据源分类base
     *
     * @return CommonResult
     */
    @Override
    public CommonResult deleteSmartDataClassById(int id, HttpServletRequest httpServletRequest) {
        SmartDataClass data = smartDataClassService.getSmartById(id);
        if (data == null){
            return CommonResult.fail("当前数据不存在，删除失败！");
        }
        QueryWrapper<SmartDataSource> smartDataSourceQueryWrapper = new QueryWrapper<>();
        // A category still referenced by any data source through ds_cls_id cannot be removed.
        smartDataSourceQueryWrapper.eq("ds_cls_id",id);
        int count = smartDataSourceService.count(smartDataSourceQueryWrapper);
        if (count>0){
            return CommonResult.fail("当前类别下有数据，不能删除，删除失败！");
        }
        // The existence and reference checks return before this point, so no log is written for
        // those rejections.
        SmartDataSourceLog smartDataSourceLog = CommonUtil.generateLog("删除数据源分类|【数据交换中心】→【数据源分类管理】|删除【数据源分类】|delete", httpServletRequest);
        int result = smartDataClassService.deleteSmartDataClassById(id);
        if (result > 0) {
            smartDataSourceLog.setLogActionStatus(1);
            smartDataSourceLogService.insertSmartDataSourceLog(smartDataSourceLog);
            return CommonResult.ok("删除成功");
        } else {
            smartDataSourceLog.setLogActionStatus(0);
            smartDataSourceLogService.insertSmartDataSourceLog(smartDataSourceLog);
            return CommonResult.fail("删除失败");
        }
    }
}
