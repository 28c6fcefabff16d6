/*
 * Holds one record of an operation on a data source: who ran it, from which hosts, in which module
 * and business, what kind of action it was, whether it succeeded and when it was created.
 * MyBatis-Plus maps it to a table whose primary key column log_id is generated by the database.
 * Swagger annotations document each field, and Jackson turns the creation time into text. Setters
 * return the same object, so a record can be built in one chained expression. equals, hashCode and
 * toString all read every field through the getters, so a field added later has to be added to all
 * three.
 */
package com.template.model.pojo;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

/**
 * 数据源日志操作
 */
@ApiModel(value="SmartDataSourceLog对象", description="数据源操作日志")
public class SmartDataSourceLog implements Serializable {

    /**
     * Fixed version id for Java serialization; changing it makes instances serialized earlier fail
     * to deserialize.
     */
    private static final long serialVersionUID=1L;

    /**
     * IdType.AUTO leaves the key to the database's auto-increment on column log_id; on a new
     * object it stays null until it is set.
     */
    @ApiModelProperty("主键id")
    @TableId(value = "log_id",type = IdType.AUTO)
    private Integer logId;

    @ApiModelProperty("操作名称")
    private String logActionName;

    @ApiModelProperty("操作主机ip")
    private String logActionHost;

    @ApiModelProperty("操作人")
    private String logActionPeople;

    @ApiModelProperty("操作模块")
    private String logActionModule;

    @ApiModelProperty("业务名称")
    private String logActionBusiness;

    @ApiModelProperty("操作人ip")
    private String logActionRemote;

    /**
     * Free text: the setter stores any string, so the action kinds listed in the annotation are a
     * convention that this class never checks.
     */
    @ApiModelProperty("操作类型：select login update delete create等")
    private String logActionClass;

    /**
     * An Integer rather than int, so it can be null; values other than 1 and 0 are stored as
     * given, since the setter does no range check.
     */
    @ApiModelProperty("操作状态：1成功，0失败")
    private Integer logActionStatus;

    /**
     * Jackson writes this Date as text in the year-month-day hour:minute:second pattern at the
     * GMT+8 offset, not as epoch milliseconds, so readers of the JSON must expect that fixed
     * offset.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @ApiModelProperty("操作日志创建时间")
    private Date logActionCreateTime;


    public Integer getLogId() { return logId; }

    public String getLogActionName() { return logActionName; }

    public String getLogActionHost() { return logActionHost; }

    public String getLogActionPeople() { return logActionPeople; }

    public String getLogActionModule() { return logActionModule; }

    public String getLogActionBusiness() { return logActionBusiness; }

    public String getLogActionRemote() { return logActionRemote; }

    public String getLogActionClass() { return logActionClass; }

    public Integer getLogActionStatus() { return logActionStatus; }

    /**
     * Returns the stored Date itself, not a copy, so changing it through the returned reference
     * changes this record.
     */
    public Date getLogActionCreateTime() { return logActionCreateTime; }

    /**
     * Each setter assigns its field and returns this, for example new
     * SmartDataSourceLog().setLogActionName(name).setLogActionStatus(1); no setter validates its
     * argument, and null is accepted.
     */
    public SmartDataSourceLog setLogId(final Integer logId) { this.logId = logId;
        return this; }

    public SmartDataSourceLog setLogActionName(final String logActionName) { this.logActionName =
        logActionName;
        return this; }

    public SmartDataSourceLog setLogActionHost(final String logActionHost) { this.logActionHost =
        logActionHost;
        return this; }

    public SmartDataSourceLog setLogActionPeople(final String logActionPeople) { this.logActionPeople =
        logActionPeople;
        return this; }

    public SmartDataSourceLog setLogActionModule(final String logActionModule) { this.logActionModule =
        logActionModule;
        return this; }

    public SmartDataSourceLog setLogActionBusiness(final String logActionBusiness) { this.logActionBusiness =
        logActionBusiness;
        return this; }

    public SmartDataSourceLog setLogActionRemote(final String logActionRemote) { this.logActionRemote =
        logActionRemote;
        return this; }

    public SmartDataSourceLog setLogActionClass(final String logActionClass) { this.logActionClass =
        logActionClass;
        return this; }

    public SmartDataSourceLog setLogActionStatus(final Integer logActionStatus) { this.logActionStatus =
        logActionStatus;
        return this; }

    /**
     * Repeats the field's pattern on the setter so that Jackson parses incoming text with the same
     * pattern and GMT+8 offset.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    public SmartDataSourceLog setLogActionCreateTime(final Date logActionCreateTime) { this.logActionCreateTime =
        logActionCreateTime;
        return this; }

    @Override
    public String toString() {
        // Fields appear in declaration order; an unset field prints as the word null through
        // string concatenation, so this does not throw on a partly filled record.
        return "SmartDataSourceLog(logId=" + this.getLogId() +
               ", logActionName=" + this.getLogActionName() +
               ", logActionHost=" + this.getLogActionHost() +
               ", logActionPeople=" + this.getLogActionPeople() +
               ", logActionModule=" + this.getLogActionModule() +
               ", logActionBusiness=" + this.getLogActionBusiness() +
               ", logActionRemote=" + this.getLogActionRemote() +
               ", logActionClass=" + this.getLogActionClass() +
               ", logActionStatus=" + this.getLogActionStatus() +
               ", logActionCreateTime=" + this.getLogActionCreateTime() +
               ")";
    }

    /**
     * Null-safe value equality over all ten fields: two fields match when both are null or equals
     * on the first returns true, so two fresh objects with nothing set are equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof SmartDataSourceLog)) return false;
        final SmartDataSourceLog other = (SmartDataSourceLog) o;
        // Asking the other object to accept this one keeps equals symmetric if a subclass
        // overrides canEqual to demand its own type; base and subclass objects then compare
        // unequal from either side.
        if (!other.canEqual(this)) return false;
        final Object this$logId = this.getLogId();
        final Object other$logId = other.getLogId();
        if (this$logId == null ? other$logId != null : !this$logId.equals(other$logId)) return false;
        final Object this$logActionStatus = this.getLogActionStatus();
        final Object other$logActionStatus = other.getLogActionStatus();
        if (this$logActionStatus == null ? other$logActionStatus != null : !this$logActionStatus.equals(other$logActionStatus)) return false;
        final Object this$logActionName = this.getLogActionName();
        final Object other$logActionName = other.getLogActionName();
        if (this$logActionName == null ? other$logActionName != null : !this$logActionName.equals(other$logActionName)) return false;
        final Object this$logActionHost = this.getLogActionHost();
        final Object other$logActionHost = other.getLogActionHost();
        if (this$logActionHost == null ? other$logActionHost != null : !this$logActionHost.equals(other$logActionHost)) return false;
        final Object this$logActionPeople = this.getLogActionPeople();
        final Object other$logActionPeople = other.getLogActionPeople();
        if (this$logActionPeople == null ? other$logActionPeople != null : !this$logActionPeople.equals(other$logActionPeople)) return false;
        final Object this$logActionModule = this.getLogActionModule();
        final Object other$logActionModule = other.getLogActionModule();
        if (this$logActionModule == null ? other$logActionModule != null : !this$logActionModule.equals(other$logActionModule)) return false;
        final Object this$logActionBusiness = this.getLogActionBusiness();
        final Object other$logActionBusiness = other.getLogActionBusiness();
        if (this$logActionBusiness == null ? other$logActionBusiness != null : !this$logActionBusiness.equals(other$logActionBusiness)) return false;
        final Object this$logActionRemote = this.getLogActionRemote();
        final Object other$logActionRemote = other.getLogActionRemote();
        if (this$logActionRemote == null ? other$logActionRemote != null : !this$logActionRemote.equals(other$logActionRemote)) return false;
        final Object this$logActionClass = this.getLogActionClass();
        final Object other$logActionClass = other.getLogActionClass();
        if (this$logActionClass == null ? other$logActionClass != null : !this$logActionClass.equals(other$logActionClass)) return false;
        final Object this$logActionCreateTime = this.getLogActionCreateTime();
        final Object other$logActionCreateTime = other.getLogActionCreateTime();
        if (this$logActionCreateTime == null ? other$logActionCreateTime != null : !this$logActionCreateTime.equals(other$logActionCreateTime)) return false;
        return true;
    }

    /**
     * Called on the argument of equals, not on this; a subclass that adds fields should override
     * it together with equals and hashCode.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof SmartDataSourceLog;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $logId = this.getLogId();
        // Folds in the same ten fields equals compares, so equal objects get equal hashes. Each
        // step multiplies by 59 and adds the field's hash, or 43 for null. With logId null and
        // logActionStatus 1, the first two steps give 1*59+43 = 102, then 102*59+1 = 6019. Later
        // steps overflow and wrap around within int.
        result = result * PRIME + ($logId == null ? 43 : $logId.hashCode());
        final Object $logActionStatus = this.getLogActionStatus();
        result = result * PRIME + ($logActionStatus == null ? 43 : $logActionStatus.hashCode());
        final Object $logActionName = this.getLogActionName();
        result = result * PRIME + ($logActionName == null ? 43 : $logActionName.hashCode());
        final Object $logActionHost = this.getLogActionHost();
        result = result * PRIME + ($logActionHost == null ? 43 : $logActionHost.hashCode());
        final Object $logActionPeople = this.getLogActionPeople();
        result = result * PRIME + ($logActionPeople == null ? 43 : $logActionPeople.hashCode());
        final Object $logActionModule = this.getLogActionModule();
        result = result * PRIME + ($logActionModule == null ? 43 : $logActionModule.hashCode());
        final Object $logActionBusiness = this.getLogActionBusiness();
        result = result * PRIME + ($logActionBusiness == null ? 43 : $logActionBusiness.hashCode());
        final Object $logActionRemote = this.getLogActionRemote();
        result = result * PRIME + ($logActionRemote == null ? 43 : $logActionRemote.hashCode());
        final Object $logActionClass = this.getLogActionClass();
        result = result * PRIME + ($logActionClass == null ? 43 : $logActionClass.hashCode());
        final Object $logActionCreateTime = this.getLogActionCreateTime();
        result = result * PRIME + ($logActionCreateTime == null ? 43 : $logActionCreateTime.hashCode());
        return result;
    }

}
