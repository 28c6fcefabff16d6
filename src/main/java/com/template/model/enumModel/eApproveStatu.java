/*
 * Maps review states among the enum constant, its integer code 1 to 3 and a Chinese label;
 * integerOf and stringOf convert between label and code directly, without going through the
 * constants.
 */
package com.template.model.enumModel;

//审核状态
public enum eApproveStatu {

    Audit(1),//待审核
    Refused(2),//已拒绝
    Pushed(3);//已推送

    private int value;

    eApproveStatu(int value){
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static eApproveStatu valueOf(int value){
        switch (value){
            case 1:return Audit;
            case 2:return Refused;
            case 3:return Pushed;
            default:return null;
        }
    }

    public static Integer integerOf(String str){
        // A label that does not match exactly returns null, while a null str throws
        // NullPointerException from the string switch.
        switch(str){
            case "待审核":return 1;
            case "已拒绝":return 2;
            case "已推送":return 3;
        }
        return null;
    }

    public static String stringOf(Integer i){
        switch(i){
            case 1:return "待审核";
            case 2:return "已拒绝";
            case 3:return "已推送";
        }
        return null;
    }
}
