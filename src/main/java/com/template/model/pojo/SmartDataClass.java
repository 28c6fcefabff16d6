/*
 * Holds one row of the ds_cls table data as a plain entity, with the primary key mapped for
 * MyBatis-Plus and the two timestamps formatted for JSON by Jackson. Setters return the instance,
 * so values can be chained as new SmartDataClass().setDsClsName(a).setDsClsDriver(b). Equality and
 * hashing both read every field through the getters, so two instances match only when all five
 * values match.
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
 * <p>Description : SmartDataClass实体类</p>
 */
@ApiModel(value = "SmartDataClass对象", description = "数据源类别")
public class SmartDataClass implements Serializable {

    private static final long serialVersionUID = 1L;

	/**
	 * IdType.AUTO leaves the key to the database's auto-increment on column ds_cls_id, so this
	 * stays null until an insert assigns it.
	 */
	@ApiModelProperty(value = "主键id")
        @TableId(value = "ds_cls_id", type = IdType.AUTO)
    private Integer dsClsId;

    @ApiModelProperty(value = "数据源类别名称")
    private String dsClsName;

    @ApiModelProperty(value = "数据源驱动")
    private String dsClsDriver;

    /**
     * Jackson writes this Date as text such as 2024-01-01 08:00:00 rendered in GMT+8, so an
     * instant at midnight UTC appears as 08:00.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @ApiModelProperty(value = "创建时间")
    private Date dsClsCreateTime;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @ApiModelProperty(value = "更新时间")
    private Date dsClsUpdateTime;


    public Integer getDsClsId() {
        return dsClsId;
    }

    public String getDsClsName() {
        return dsClsName;
    }

    public String getDsClsDriver() {
        return dsClsDriver;
    }

    public Date getDsClsCreateTime() {
        return dsClsCreateTime;
    }

    public Date getDsClsUpdateTime() {
        return dsClsUpdateTime;
    }

    /**
     * Each setter stores the value as given, without checks, and returns this to allow chaining.
     */
    public SmartDataClass setDsClsId(final Integer dsClsId) {
        this.dsClsId = dsClsId;
        return this;
    }

    public SmartDataClass setDsClsName(final String dsClsName) {
        this.dsClsName = dsClsName;
        return this;
    }

    public SmartDataClass setDsClsDriver(final String dsClsDriver) {
        this.dsClsDriver = dsClsDriver;
        return this;
    }

    /**
     * Repeating the format on the setter makes Jackson parse incoming text with the same pattern
     * and zone it uses when writing.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    public SmartDataClass setDsClsCreateTime(final Date dsClsCreateTime) {
        this.dsClsCreateTime = dsClsCreateTime;
        return this;
    }

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    public SmartDataClass setDsClsUpdateTime(final Date dsClsUpdateTime) {
        this.dsClsUpdateTime = dsClsUpdateTime;
        return this;
    }

    @Override
    public String toString() {
        return "SmartDataClass(dsClsId=" + this.getDsClsId() + ", dsClsName=" + this.getDsClsName() + ", dsClsDriver=" + this.getDsClsDriver() + ", dsClsCreateTime=" + this.getDsClsCreateTime() + ", dsClsUpdateTime=" + this.getDsClsUpdateTime() + ")";
    }

    /**
     * Compares all five fields in order and returns false at the first mismatch; two nulls count
     * as equal, and the Date fields compare by millisecond instant.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof SmartDataClass)) return false;
        final SmartDataClass other = (SmartDataClass) o;
        // Asking the other object's canEqual keeps equals symmetric if a subclass overrides
        // canEqual to refuse plain SmartDataClass instances.
        if (!other.canEqual(this)) return false;
        final Object this$dsClsId = this.getDsClsId();
        final Object other$dsClsId = other.getDsClsId();
        if (this$dsClsId == null ? other$dsClsId != null : !this$dsClsId.equals(other$dsClsId)) return false;
        final Object this$dsClsName = this.getDsClsName();
        final Object other$dsClsName = other.getDsClsName();
        if (this$dsClsName == null ? other$dsClsName != null : !this$dsClsName.equals(other$dsClsName)) return false;
        final Object this$dsClsDriver = this.getDsClsDriver();
        final Object other$dsClsDriver = other.getDsClsDriver();
        if (this$dsClsDriver == null ? other$dsClsDriver != null : !this$dsClsDriver.equals(other$dsClsDriver))
            return false;
        final Object this$dsClsCreateTime = this.getDsClsCreateTime();
        final Object other$dsClsCreateTime = other.getDsClsCreateTime();
        if (this$dsClsCreateTime == null ? other$dsClsCreateTime != null : !this$dsClsCreateTime.equals(other$dsClsCreateTime))
            return false;
        final Object this$dsClsUpdateTime = this.getDsClsUpdateTime();
        final Object other$dsClsUpdateTime = other.getDsClsUpdateTime();
        if (this$dsClsUpdateTime == null ? other$dsClsUpdateTime != null : !this$dsClsUpdateTime.equals(other$dsClsUpdateTime))
            return false;
        return true;
    }

    /**
     * A subclass that adds fields should override this together with equals, or mixed comparisons
     * can disagree.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof SmartDataClass;
    }

    @Override
    public int hashCode() {
        // Each field folds in as result * 59 plus its hash, with 43 for null; with all fields null
        // this gives 102, 6061, 357642, 21100921 and finally 1244954382, and larger values simply
        // wrap in int arithmetic.
        final int PRIME = 59;
        int result = 1;
        // Uses the same five fields as equals, so equal objects always hash alike; changing an
        // instance's fields after it is placed in a hash set or map will strand it there.
        final Object $dsClsId = this.getDsClsId();
        result = result * PRIME + ($dsClsId == null ? 43 : $dsClsId.hashCode());
        final Object $dsClsName = this.getDsClsName();
        result = result * PRIME + ($dsClsName == null ? 43 : $dsClsName.hashCode());
        final Object $dsClsDriver = this.getDsClsDriver();
        result = result * PRIME + ($dsClsDriver == null ? 43 : $dsClsDriver.hashCode());
        final Object $dsClsCreateTime = this.getDsClsCreateTime();
        result = result * PRIME + ($dsClsCreateTime == null ? 43 : $dsClsCreateTime.hashCode());
        final Object $dsClsUpdateTime = this.getDsClsUpdateTime();
        result = result * PRIME + ($dsClsUpdateTime == null ? 43 : $dsClsUpdateTime.hashCode());
        return result;
    }
}
