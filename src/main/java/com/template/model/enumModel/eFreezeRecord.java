/*
 * Freeze mode stored as 0 for permanent or 1 for a specified time; valueOf(int) maps those codes
 * back and returns null for any other number.
 */
package com.template.model.enumModel;

/**
 *记录冻结的方式是永久冻结还是暂时冻结
 */
public enum eFreezeRecord {

    PermanentFreeze(0),//永久冻结
    SpecifyTime(1);//指定冻结时间

    private int value;

    eFreezeRecord(int value){
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static eFreezeRecord valueOf(int value){
        switch (value){
            case 0:return PermanentFreeze;
            case 1:return SpecifyTime;
            default:return null;
        }
    }
}
