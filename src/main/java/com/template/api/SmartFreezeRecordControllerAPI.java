/*
 * Declares the REST contract for freeze records under /api/smartFreezeRecord: create, edit, page
 * and delete endpoints, plus manual freeze and thaw actions. Each body is validated, and failures
 * are delivered in the BindingResult that follows it rather than thrown. Each endpoint returns a
 * CommonResult.
 */
package com.template.api;

import com.template.model.pojo.SmartFreezeRecord;
import com.template.model.request.insertFreezeRecordRequest;
import com.template.model.request.manualFreezingRequest;
import com.template.model.result.CommonResult;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@Api(tags = "SmartFreezeRecordControllerAPI", value = "冻结记录")
@RequestMapping("/api/smartFreezeRecord")
public interface SmartFreezeRecordControllerAPI {

    @PostMapping("/insertSmartFreezeRecord")
    @ApiOperation(value="添加冻结记录",notes = "添加冻结记录数据",httpMethod = "POST")
    CommonResult insertSmartFreezeRecord(@Validated @RequestBody insertFreezeRecordRequest freezeRecordRequest, BindingResult errors);

    /**
     * Insert takes a dedicated request type, but edit binds the SmartFreezeRecord model itself.
     * The validation applied here is therefore whatever constraints that model declares.
     */
    @PostMapping("/updateSmartFreezeRecordById")
    @ApiOperation(value="编辑冻结记录数据",notes = "编辑冻结记录数据",httpMethod = "POST")
    CommonResult updateSmartFreezeRecordById(@Validated @RequestBody SmartFreezeRecord smartFreezeRecord, BindingResult errors);

    @GetMapping("/queryPageSmartFreezeRecord")
    @ApiOperation(value="冻结记录分页数据",notes = "冻结记录分页数据",httpMethod = "GET")
    CommonResult queryPageSmartFreezeRecords(@RequestParam int pageNum, @RequestParam int pageSize, String keyword);

    @GetMapping("/deleteSmartFreezeRecordById")
    @ApiOperation(value="根据ID删除指定冻结记录",notes = "根据ID删除指定冻结记录",httpMethod = "GET")
    CommonResult deleteSmartFreezeRecordById(@RequestParam int id);

    @PostMapping("/manualFreezing")
    @ApiOperation(value="手动冻结操作",notes = "手动冻结操作",httpMethod = "POST")
    CommonResult manualFreezing(@Validated @RequestBody manualFreezingRequest manualFreezingRequest, BindingResult errors);

    /**
     * Unlike queryPageSmartFreezeRecords, this listing takes no keyword. Both paging ints are
     * required, and a missing one fails the request with a 400.
     */
    @GetMapping("/queryPageFreezeRecord")
    @ApiOperation(value="已冻结名单分页数据",notes = "已冻结名单分页数据",httpMethod = "GET")
    CommonResult queryPageFreezeRecord(@RequestParam int pageNum,@RequestParam int pageSize);

    /**
     * Thawing is addressed by a required int id in the query string, and it is bound to GET like
     * the delete endpoint.
     */
    @GetMapping("/thawFreezing")
    @ApiOperation(value="手动解冻操作",notes = "手动解冻操作",httpMethod = "GET")
    CommonResult thawFreezing(@RequestParam int id);
}
