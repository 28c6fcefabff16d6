/*
 * Pairs a source column name with a destination column name and carries four int flags whose
 * meanings are given on the fields. The class is a plain holder with void setters and is not
 * Serializable. equals, hashCode and toString cover all six fields.
 */
package com.template.model.pojo;

/**
 * The flags are primitive ints, so an unset flag reads as 0 rather than null; nothing in the class
 * limits them to 0 or 1.
 */
public class SmartDsColumnCor {
    /**
     * 数据源字段
     */
    private String colSource;
    /**
     * 目的地字段
     */
    private String colDestination;
    /**
     * 判断是否用来判定主键
     */
    private int isUpdatePrimaryKey;
    /**
     * 是否进行数据交换
     */
    private int isExchange;

    /**
     * 是否进行数据更新
     */
    private int isUpdate;

    /**
     * 是否标记过为增量拉取
     */
    private int isMarkIncrement;

    public String getColSource() { return colSource; }

    public String getColDestination() { return colDestination; }

    public int getIsUpdatePrimaryKey() { return isUpdatePrimaryKey; }

    public int getIsExchange() { return isExchange; }

    public int getIsUpdate() { return isUpdate; }

    public int getIsMarkIncrement() { return isMarkIncrement; }

    /**
     * Setters return void, so unlike the other models here they cannot be chained.
     */
    public void setColSource(final String colSource) { this.colSource = colSource; }

    public void setColDestination(final String colDestination) { this.colDestination =
        colDestination; }

    public void setIsUpdatePrimaryKey(final int isUpdatePrimaryKey) { this.isUpdatePrimaryKey =
        isUpdatePrimaryKey; }

    public void setIsExchange(final int isExchange) { this.isExchange = isExchange; }

    public void setIsUpdate(final int isUpdate) { this.isUpdate = isUpdate; }

    public void setIsMarkIncrement(final int isMarkIncrement) { this.isMarkIncrement =
        isMarkIncrement; }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof SmartDsColumnCor)) return false;
        final SmartDsColumnCor other = (SmartDsColumnCor) o;
        // canEqual is asked of the other object, so a subclass overriding it can make comparison
        // with a base instance fail from both sides.
        if (!other.canEqual(this)) return false;
        // The int flags are compared with != first, since they cannot be null; the column names
        // then use the null-safe comparison, so two objects with equal flags and no names are
        // equal.
        if (this.getIsUpdatePrimaryKey() != other.getIsUpdatePrimaryKey()) return false;
        if (this.getIsExchange() != other.getIsExchange()) return false;
        if (this.getIsUpdate() != other.getIsUpdate()) return false;
        if (this.getIsMarkIncrement() != other.getIsMarkIncrement()) return false;
        final Object this$colSource = this.getColSource();
        final Object other$colSource = other.getColSource();
        if (this$colSource == null ? other$colSource != null : !this$colSource.equals(other$colSource)) return false;
        final Object this$colDestination = this.getColDestination();
        final Object other$colDestination = other.getColDestination();
        if (this$colDestination == null ? other$colDestination != null : !this$colDestination.equals(other$colDestination))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof SmartDsColumnCor;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // Flags are added directly, with no null substitute. With every flag 0 and both names
        // null, the steps run 59, 3481, 205379, 12117361, then 714924342. The last step overflows
        // the int range and wraps to -769136739.
        result = result * PRIME + this.getIsUpdatePrimaryKey();
        result = result * PRIME + this.getIsExchange();
        result = result * PRIME + this.getIsUpdate();
        result = result * PRIME + this.getIsMarkIncrement();
        final Object $colSource = this.getColSource();
        result = result * PRIME + ($colSource == null ? 43 : $colSource.hashCode());
        final Object $colDestination = this.getColDestination();
        result = result * PRIME + ($colDestination == null ? 43 : $colDestination.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "SmartDsColumnCor(colSource=" + this.getColSource() +
               ", colDestination=" + this.getColDestination() +
               ", isUpdatePrimaryKey=" + this.getIsUpdatePrimaryKey() +
               ", isExchange=" + this.getIsExchange() +
               ", isUpdate=" + this.getIsUpdate() +
               ", isMarkIncrement=" + this.getIsMarkIncrement() +
               ")";
    }

}
