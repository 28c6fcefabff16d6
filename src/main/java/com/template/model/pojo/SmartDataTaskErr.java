/*
 * Holds one error entry for a data task: which task failed, the error text, how often it occurred,
 * when it occurred and when the entry was created. MyBatis-Plus maps it to a table keyed by the
 * database-generated column e_id, and Jackson formats the creation date with a fixed pattern and
 * the GMT+8 offset. Chainable setters build an entry, while equals, hashCode and toString read all
 * six fields through the getters.
 */
package com.template.model.pojo;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

@ApiModel(value="SmartDataTaskErr对象", description="数据源任务错误管理")
public class SmartDataTaskErr implements Serializable {
    private static final long serialVersionUID=1L;

    /**
     * Auto-increment key in column e_id; it is null on a new object until it is set.
     */
    @ApiModelProperty("主键id")
    @TableId(value = "e_id",type = IdType.AUTO)
    private Integer eId;
    @ApiModelProperty("出错的任务id")
    private Integer eTaskId;
    @ApiModelProperty("错误文本")
    private String eMsg;
    /**
     * An Integer, so null is possible alongside zero; nothing in this class increments it, and the
     * caller supplies the count.
     */
    @ApiModelProperty("发生错误次数")
    private Integer eNum;
    /**
     * Held as a String, so the class stores whatever text it is given and never parses it, unlike
     * eCreateTime, which is a Date.
     */
    @ApiModelProperty("发生错误时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private String eDateTime;

    /**
     * Jackson writes this Date in the year-month-day hour:minute:second pattern at GMT+8; the same
     * annotation on setECreateTime applies that pattern when JSON is read.
     */
    @ApiModelProperty("创建时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date eCreateTime;

    public Integer getEId() { return eId; }

    public Integer getETaskId() { return eTaskId; }

    public String getEMsg() { return eMsg; }

    public Integer getENum() { return eNum; }

    public String getEDateTime() { return eDateTime; }

    public Date getECreateTime() { return eCreateTime; }

    /**
     * Setters assign the field and return this, so an entry can be built as new
     * SmartDataTaskErr().setETaskId(id).setEMsg(text).setENum(1); none of them rejects null.
     */
    public SmartDataTaskErr setEId(final Integer eId) { this.eId = eId;
        return this; }

    public SmartDataTaskErr setETaskId(final Integer eTaskId) { this.eTaskId = eTaskId;
        return this; }

    public SmartDataTaskErr setEMsg(final String eMsg) { this.eMsg = eMsg;
        return this; }

    public SmartDataTaskErr setENum(final Integer eNum) { this.eNum = eNum;
        return this; }

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    public SmartDataTaskErr setEDateTime(final String eDateTime) { this.eDateTime = eDateTime;
        return this; }

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    public SmartDataTaskErr setECreateTime(final Date eCreateTime) { this.eCreateTime = eCreateTime;
        return this; }

    @Override
    public String toString() {
        // Unset fields print as null, so this does not throw on a partly filled entry.
        return "SmartDataTaskErr(eId=" + this.getEId() +
               ", eTaskId=" + this.getETaskId() +
               ", eMsg=" + this.getEMsg() +
               ", eNum=" + this.getENum() +
               ", eDateTime=" + this.getEDateTime() +
               ", eCreateTime=" + this.getECreateTime() +
               ")";
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof SmartDataTaskErr)) return false;
        final SmartDataTaskErr other = (SmartDataTaskErr) o;
        // Lets a subclass that overrides canEqual refuse comparison with a base instance, which
        // keeps equals symmetric.
        if (!other.canEqual(this)) return false;
        final Object this$eId = this.getEId();
        final Object other$eId = other.getEId();
        // Each field matches when both sides are null or equals returns true; the Integer fields
        // are checked before the text and the dates, which only changes how soon a mismatch
        // returns.
        if (this$eId == null ? other$eId != null : !this$eId.equals(other$eId)) return false;
        final Object this$eTaskId = this.getETaskId();
        final Object other$eTaskId = other.getETaskId();
        if (this$eTaskId == null ? other$eTaskId != null : !this$eTaskId.equals(other$eTaskId)) return false;
        final Object this$eNum = this.getENum();
        final Object other$eNum = other.getENum();
        if (this$eNum == null ? other$eNum != null : !this$eNum.equals(other$eNum)) return false;
        final Object this$eMsg = this.getEMsg();
        final Object other$eMsg = other.getEMsg();
        if (this$eMsg == null ? other$eMsg != null : !this$eMsg.equals(other$eMsg)) return false;
        final Object this$eDateTime = this.getEDateTime();
        final Object other$eDateTime = other.getEDateTime();
        if (this$eDateTime == null ? other$eDateTime != null : !this$eDateTime.equals(other$eDateTime)) return false;
        final Object this$eCreateTime = this.getECreateTime();
        final Object other$eCreateTime = other.getECreateTime();
        if (this$eCreateTime == null ? other$eCreateTime != null : !this$eCreateTime.equals(other$eCreateTime))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof SmartDataTaskErr;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $eId = this.getEId();
        // Starts from 1 and folds in each field as result*59 plus its hash, with 43 standing for
        // null. With eId 5 and eTaskId null, the first steps give 1*59+5 = 64, then 64*59+43 =
        // 3819.
        result = result * PRIME + ($eId == null ? 43 : $eId.hashCode());
        final Object $eTaskId = this.getETaskId();
        result = result * PRIME + ($eTaskId == null ? 43 : $eTaskId.hashCode());
        final Object $eNum = this.getENum();
        result = result * PRIME + ($eNum == null ? 43 : $eNum.hashCode());
        final Object $eMsg = this.getEMsg();
        result = result * PRIME + ($eMsg == null ? 43 : $eMsg.hashCode());
        final Object $eDateTime = this.getEDateTime();
        result = result * PRIME + ($eDateTime == null ? 43 : $eDateTime.hashCode());
        final Object $eCreateTime = this.getECreateTime();
        result = result * PRIME + ($eCreateTime == null ? 43 : $eCreateTime.hashCode());
        return result;
    }
}
