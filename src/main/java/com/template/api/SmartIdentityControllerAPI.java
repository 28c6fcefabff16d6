/*
 * Declares the REST contract for identity records under /api/smartIdentity. Create and edit take
 * dedicated validated request types, and deletion is by id. Listing comes either paged with an
 * optional keyword or as a whole collection. Each endpoint returns a CommonResult.
 */
package com.template.api;

import com.template.model.request.insertIdentityRequest;
import com.template.model.request.updateIdentityRequest;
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

@Api(tags = "SmartIdentityControllerAPI", value = "身份")
@RequestMapping("/api/smartIdentity")
public interface SmartIdentityControllerAPI {

    @PostMapping("/insertSmartIdentity")
    @ApiOperation(value="添加身份",notes = "添加身份数据",httpMethod = "POST" )
    CommonResult insertSmartIdentity(@Validated @RequestBody insertIdentityRequest insertIdentityRequest, BindingResult errors);

    @PostMapping("/updateSmartIdentityById")
    @ApiOperation(value="编辑身份数据",notes = "编辑身份数据",httpMethod = "POST")
    CommonResult updateSmartIdentityById(@Validated @RequestBody updateIdentityRequest updateIdentityRequest, BindingResult errors);

    /**
     * keyword carries no annotation, so Spring binds it as an optional query parameter that is
     * null when omitted. The two paging ints are required.
     */
    @GetMapping("/queryPageSmartIdentity")
    @ApiOperation(value="身份分页数据",notes = "身份分页数据",httpMethod = "GET")
    CommonResult queryPageSmartIdentitys(@RequestParam int pageNum,@RequestParam int pageSize, String keyword);

    @GetMapping("/deleteSmartIdentityById")
    @ApiOperation(value="根据ID删除指定身份",notes = "根据ID删除指定身份",httpMethod = "GET")
    CommonResult deleteSmartIdentityById(@RequestParam int id);

    /**
     * Unlike queryPageSmartIdentitys, this endpoint offers no paging or filtering parameters.
     */
    @GetMapping("/querySmartIdentitys")
    @ApiOperation(value="获取身份集合",notes = "获取身份集合",httpMethod = "GET")
    CommonResult querySmartIdentitys();
}
