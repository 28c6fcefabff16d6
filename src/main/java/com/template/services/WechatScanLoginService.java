/*
 * Declares two groups of operations. One covers WeChat scan login: building login and bind URLs,
 * exchanging a code for an AccessToken, reading a WechatUserUnionID, and finding or updating a
 * SmartUser by openid or card number. The other covers meter statistics: Tj, All and DAll
 * summaries, inserting month and day rows from a format string, monthly details, and PageHelper
 * pages. Unlike the other services, it does not extend IService.
 */
package com.template.services;

import com.github.pagehelper.PageInfo;
import com.template.model.pojo.SmartUser;
import com.template.model.tongji.All;
import com.template.model.tongji.DAll;
import com.template.model.tongji.MeterMonthData;
import com.template.model.tongji.MonthMeterDetail;
import com.template.model.tongji.Tj;
import com.template.model.weixin.AccessToken;
import com.template.model.weixin.WechatUserUnionID;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface WechatScanLoginService {

    Map<String, String> wechatLoginUrl();

    Map<String, String> wechatBindUrl(String proxyTransfer);

    /**
     * Takes the code string and returns an AccessToken.
     */
    AccessToken getAccessToken(String code);

    /**
     * Takes no arguments and returns a WechatUserUnionID.
     */
    WechatUserUnionID getUserUnionID();

    SmartUser selectByOpenid(String openid);

    SmartUser selectByCardNo(String cardNo);

    int updateSmartUser(SmartUser smartUser);


    List<Tj> getUserIdTj();

    All getUserIdTjt();

    DAll getWaterTj();

    DAll getElcTj();

    void insertMonthMeter(String format);

    void insertDayMeter(String format);

    /**
     * Declares java.text.ParseException, so callers of getMonWater and getMonElc must catch or
     * rethrow it.
     */
    List<MonthMeterDetail> getMonWater() throws ParseException;

    List<MonthMeterDetail> getMonElc() throws ParseException;

    /**
     * Returns a PageHelper PageInfo, not the project's PageUtils; its only input is a
     * MeterMonthData object.
     */
    PageInfo<MeterMonthData> getMeterMonthPage(@Param("meterMonthData") MeterMonthData meterMonthData);

    /**
     * Same shape as getMeterMonthPage: it takes a MeterMonthData and returns a PageInfo of
     * MeterMonthData.
     */
    PageInfo<MeterMonthData> getMeterDayPage(@Param("meterMonthData") MeterMonthData meterMonthData);
}
