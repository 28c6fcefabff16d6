/*
 * Statistics queries over users and water and electricity meters, plus month and day meter writes;
 * BaseMapper<SmartUser> adds CRUD on the user entity only. The month and day method sets mirror
 * each other: per-building water and electricity reads, a lookup by date, building id and am, then
 * an insert and an update.
 */
package com.template.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.template.model.pojo.SmartUser;
import com.template.model.tongji.All;
import com.template.model.tongji.DAll;
import com.template.model.tongji.EnergyTj;
import com.template.model.tongji.MeterMonthData;
import com.template.model.tongji.Tj;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 用户及水电统计 Mapper 接口
 * </p>
 *
 */
@Repository
public interface WechatScanLoginMapper extends BaseMapper<SmartUser> {

    List<Tj> getUserIdTj();

    All getUserIdTjt();

    DAll getWaterTj();

    DAll getElcTj();

    /**
     * A single unannotated String, so the statement may use any placeholder name for it.
     */
    List<EnergyTj> getWaterTjByMonAndBuild(String building);

    List<EnergyTj> getElcTjByMonAndBuild(String building);

    EnergyTj getTjByMon(String statisticalDate, String buildingId, String am);

    /**
     * A single unannotated object, so the statement reads EnergyTj properties directly by name.
     */
    void insertMonthMeter(EnergyTj energyTj);

    /**
     * Annotated as energyTj, so its properties must be referenced with an energyTj. prefix, unlike
     * insertMonthMeter.
     */
    void updateMonthMeter(@Param("energyTj") EnergyTj energyTj);

    List<EnergyTj> getWaterTjByDayAndBuild(String building);

    List<EnergyTj> getElcTjByDayAndBuild(String building);

    /**
     * Like getTjByMon, its three unannotated arguments bind positionally.
     */
    EnergyTj getTjByDay(String statisticalDate, String buildingId, String am);

    void insertDayMeter(EnergyTj energyTj);

    void updateDayMeter(@Param("energyTj") EnergyTj energyTj);

    List<Tj> getMonWater(@Param("month") String month);

    List<Tj> getMonElc(@Param("month") String month);

    /**
     * Returns a List and takes no IPage, so MyBatis-Plus pagination does not apply; the filter
     * object is referenced as meterMonthData.
     */
    List<MeterMonthData> getMeterMonthPage(@Param("meterMonthData") MeterMonthData meterMonthData);

    List<MeterMonthData> getMeterDayPage(@Param("meterMonthData") MeterMonthData meterMonthData);
}
