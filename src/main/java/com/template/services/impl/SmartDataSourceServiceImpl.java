/*
 * Manages stored database connection definitions, each tied to a data source type whose record
 * supplies the JDBC driver class, plus a URL, user, password and description. Insert and update
 * reject missing fields, look the type up through the class mapper and reject exact duplicates
 * before writing through the source mapper. Insert also opens a test connection through
 * vcoSmartDataSource and stores the outcome as the status. Insert, update and the connection test
 * return maps from CommonUtil.getReturnMap, where code "0" means success and "1" comes with a
 * failure message, while paging, lookup and delete call the mapper directly.
 */
package com.template.services.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.template.common.utils.CommonUtil;
import com.template.mapper.SmartDataClassMapper;
import com.template.mapper.SmartDataSourceMapper;
import com.template.model.pojo.SmartDataClass;
import com.template.model.pojo.SmartDataSource;
import com.template.model.result.PageUtils;
import com.template.services.SmartDataSourceService;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import org.hibernate.validator.internal.util.Contracts;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class SmartDataSourceServiceImpl extends ServiceImpl<SmartDataSourceMapper, SmartDataSource> implements SmartDataSourceService {

    @Autowired
    private SmartDataSourceMapper smartDataSourceMapper;

    /**
     * Used to look up the data source type by id, both to validate it and to read the driver class
     * for the test connection.
     */
    @Autowired
    private SmartDataClassMapper smartDataClassMapper;

    /**
     * Runs its checks in a fixed order and returns the first failure, so a missing type id is
     * reported before a missing name even when both are absent.
     */
    @Override
    public Map<String, Object> insertSmartDataSource(SmartDataSource smartDataSource) {
        if (smartDataSource.getDsClsId() == null) {
            return CommonUtil.getReturnMap("1", "【数据源类型id】不能为空！");
        }
        SmartDataClass smartDataClass = smartDataClassMapper.selectById(smartDataSource.getDsClsId());
        if (smartDataClass == null) {
            return CommonUtil.getReturnMap("1", "选择的【数据源类型】不存在！");
        }
        // These checks reject only null, so an empty string passes.
        if (smartDataSource.getDsName() == null) {
            return CommonUtil.getReturnMap("1", "【数据源名称】不能为空！");
        }
        if (smartDataSource.getDsUrl() == null) {
            return CommonUtil.getReturnMap("1", "【数据源连接地址】不能为空！");
        }
        if (smartDataSource.getDsUser() == null) {
            return CommonUtil.getReturnMap("1", "【数据源用户】不能为空！");
        }
        if (smartDataSource.getDsPassword() == null) {
            return CommonUtil.getReturnMap("1", "【数据源密码】不能为空！");
        }
        if (smartDataSource.getDsDescrition() == null) {
            return CommonUtil.getReturnMap("1", "【数据源描述】不能为空！");
        }
        // Each field is matched exactly, so a row counts as a duplicate only if every supplied
        // field is equal; a row that differs only in its description is not a duplicate.
        QueryWrapper<SmartDataSource> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq(smartDataSource.getDsClsId() != null, "ds_cls_id", smartDataSource.getDsClsId());
        queryWrapper.eq(smartDataSource.getDsName() != null, "ds_name", smartDataSource.getDsName());
        queryWrapper.eq(smartDataSource.getDsUrl() != null, "ds_url", smartDataSource.getDsUrl());
        queryWrapper.eq(smartDataSource.getDsUser() != null, "ds_user", smartDataSource.getDsUser());
        queryWrapper.eq(smartDataSource.getDsPassword() != null, "ds_password", smartDataSource.getDsPassword());
        // The status filter applies only when the caller set a status, and whatever the caller set
        // is then overwritten by the connection test below.
        queryWrapper.eq(smartDataSource.getDsStatus() != null, "ds_status", smartDataSource.getDsStatus());
        queryWrapper.eq(smartDataSource.getDsDescrition() != null, "ds_descrition", smartDataSource.getDsDescrition());
        List<SmartDataSource> smartDataSources = smartDataSourceMapper.selectList(queryWrapper);
        if (smartDataSources.size() > 0) {
            return CommonUtil.getReturnMap("1", "有重复记录！");
        }
        // status reflects whether a test connection could be opened
        Map<String, Object> stringObjectMap = vcoSmartDataSource(smartDataSource);
        // Example: a wrong password makes the test return code "1", so the row is stored with
        // status 0; a successful connection stores status 1.
        if ("1".equals(stringObjectMap.get("code"))) {
            smartDataSource.setDsStatus(0);
        } else {
            smartDataSource.setDsStatus(1);
        }
        // The insert runs whether or not the test connection succeeded, so a source that cannot be
        // reached is still saved.
        int result = smartDataSourceMapper.insert(smartDataSource);
        if (result > 0) {
            return CommonUtil.getReturnMap("0", "数据源添加成功！");
        }
        return CommonUtil.getReturnMap("1", "数据源添加失败！");
    }

    /**
     * Requires an existing row with this id, then repeats the insert checks; no test connection is
     * made, so the status is written as the caller sent it.
     */
    @Override
    public Map<String, Object> updateSmartDataSource(SmartDataSource smartDataSource) {
        if (smartDataSource.getDsId() == null) {
            return CommonUtil.getReturnMap("1", "【数据源id】不能为空！");
        }
        SmartDataSource oldData = smartDataSourceMapper.selectById(smartDataSource.getDsId());
        if (oldData == null) {
            return CommonUtil.getReturnMap("1", "要修改的【数据源】不存在！");
        }
        if (smartDataSource.getDsClsId() == null) {
            return CommonUtil.getReturnMap("1", "【数据源类型id】不能为空！");
        }
        SmartDataClass smartDataClass = smartDataClassMapper.selectById(smartDataSource.getDsClsId());
        if (smartDataClass == null) {
            return CommonUtil.getReturnMap("1", "选择的【数据源类型】不存在！");
        }
        if (smartDataSource.getDsName() == null) {
            return CommonUtil.getReturnMap("1", "【数据源名称】不能为空！");
        }
        if (smartDataSource.getDsUrl() == null) {
            return CommonUtil.getReturnMap("1", "【数据源连接地址】不能为空！");
        }
        if (smartDataSource.getDsUser() == null) {
            return CommonUtil.getReturnMap("1", "【数据源用户】不能为空！");
        }
        if (smartDataSource.getDsPassword() == null) {
            return CommonUtil.getReturnMap("1", "【数据源密码】不能为空！");
        }
        if (smartDataSource.getDsDescrition() == null) {
            return CommonUtil.getReturnMap("1", "【数据源描述】不能为空！");
        }
        // Because ds_id is part of the filter, the only possible match is the row being edited
        // with identical values. Example: resubmitting row 5 unchanged finds one row and returns
        // the not-modified message. A null dsStatus is left out of the filter, so a request that
        // changes nothing else still counts as unchanged.
        QueryWrapper<SmartDataSource> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq(smartDataSource.getDsId() != null, "ds_id", smartDataSource.getDsId());
        queryWrapper.eq(smartDataSource.getDsClsId() != null, "ds_cls_id", smartDataSource.getDsClsId());
        queryWrapper.eq(smartDataSource.getDsName() != null, "ds_name", smartDataSource.getDsName());
        queryWrapper.eq(smartDataSource.getDsUrl() != null, "ds_url", smartDataSource.getDsUrl());
        queryWrapper.eq(smartDataSource.getDsUser() != null, "ds_user", smartDataSource.getDsUser());
        queryWrapper.eq(smartDataSource.getDsPassword() != null, "ds_password", smartDataSource.getDsPassword());
        queryWrapper.eq(smartDataSource.getDsStatus() != null, "ds_status", smartDataSource.getDsStatus());
        queryWrapper.eq(smartDataSource.getDsDescrition() != null, "ds_descrition", smartDataSource.getDsDescrition());
        List<SmartDataSource> smartDataSources = smartDataSourceMapper.selectList(queryWrapper);
        if (smartDataSources.size() > 0) {
            return CommonUtil.getReturnMap("1", "数据未修改，请修改后再提交！");
        }
        int result = smartDataSourceMapper.updateById(smartDataSource);
        if (result > 0) {
            return CommonUtil.getReturnMap("0", "数据源修改成功！");
        }
        return CommonUtil.getReturnMap("1", "数据源修改失败！");
    }

    /**
     * currentPage and pageCount become the page number and page size of the MyBatis-Plus Page, and
     * the result is wrapped in PageUtils.
     */
    @Override
    public PageUtils<SmartDataSource> queryPageSmartDataSources(int currentPage, int pageCount,
                                                                SmartDataSource smartDataSource) {
        Page<SmartDataSource> page = new Page<>(currentPage, pageCount);
        QueryWrapper<SmartDataSource> queryWrapper = new QueryWrapper<>();
        // Name and URL are substring matches that are added only when the text is not blank, while
        // the description must match exactly.
        queryWrapper.like(StringUtils.hasText(smartDataSource.getDsName()), "ds_name", smartDataSource.getDsName());
        queryWrapper.like(StringUtils.hasText(smartDataSource.getDsUrl()), "ds_url", smartDataSource.getDsUrl());
        // Status is added only when it is non-null and uses a LIKE match on its value.
        queryWrapper.like(smartDataSource.getDsStatus() != null, "ds_status", smartDataSource.getDsStatus());
        queryWrapper.eq(StringUtils.hasText(smartDataSource.getDsDescrition()), "ds_descrition", smartDataSource.getDsDescrition());
        // Newest changes come first, ordered by ds_update_time.
        queryWrapper.orderByDesc("ds_update_time");
        IPage<SmartDataSource> result = smartDataSourceMapper.selectPage(page, queryWrapper);
        return new PageUtils<>(result);
    }

    /**
     * Returns the number of rows deleted, which is 0 when the id does not exist.
     */
    @Override
    public int deleteSmartDataSourceById(int id) {
        int result = smartDataSourceMapper.deleteById(id);
        return result;
    }

    /**
     * Returns null when no row has this id.
     */
    @Override
    public SmartDataSource getSmartById(int id) {
        SmartDataSource result = smartDataSourceMapper.selectById(id);
        return result;
    }

    /**
     * Builds a one-off DriverManagerDataSource from the entity's URL, user and password plus the
     * type's driver class, and tries to open a single connection. URL, user and password are not
     * checked for null here.
     */
    @Override
    public Map<String, Object> vcoSmartDataSource(SmartDataSource smartDataSource) {
        if (smartDataSource.getDsClsId() == null) {
            return CommonUtil.getReturnMap("1", "【数据源类型id】不能为空！");
        }
        SmartDataClass smartDataClass = smartDataClassMapper.selectById(smartDataSource.getDsClsId());
        if (smartDataClass == null) {
            return CommonUtil.getReturnMap("1", "选择的【数据源类型】不存在！");
        }
        String dsClsDriver = smartDataClass.getDsClsDriver();
        DriverManagerDataSource dataSource = new DriverManagerDataSource();
        dataSource.setUrl(smartDataSource.getDsUrl());
        dataSource.setUsername(smartDataSource.getDsUser());
        dataSource.setPassword(smartDataSource.getDsPassword());
        Connection connection = null;
        try {
            // Setting the driver inside the try means a driver class that cannot be loaded
            // (IllegalStateException) comes back as a failure map rather than being thrown.
            dataSource.setDriverClassName(dsClsDriver);
            connection = dataSource.getConnection();
            Contracts.assertNotNull(connection);
            return CommonUtil.getReturnMap("0", "连接成功！");
        } catch (SQLException | IllegalStateException e) {
            return CommonUtil.getReturnMap("1", "连接失败：" + e.getMessage());
        } finally {
            if (connection != null) {
                try {
                    connection.close();
                } catch (SQLException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
