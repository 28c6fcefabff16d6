/*
 * Visitor type coded 1 for parent and 2 for other; valueOf(int) maps a stored code back to its
 * constant and returns null for any other number.
 */
package com.template.model.enumModel;

//访客类型
public enum eVisitorType {

    Parent(1),//家长
    Other(2);//其他

    private int value;

    eVisitorType(int value){
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static eVisitorType valueOf(int value){
        switch (value){
            case 1:return Parent;
            case 2:return Other;
            default:return null;
        }
    }
}
