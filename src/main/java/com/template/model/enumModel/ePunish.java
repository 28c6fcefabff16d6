/*
 * Penalty levels coded 0 to 5, from an identity-code reminder up to a one-day freeze, each with a
 * Chinese label; valueOf(int), integerOf and stringOf convert among constant, code and label.
 */
package com.template.model.enumModel;

public enum ePunish {

    CodeReminder(0),//身份码提醒
    FreezeOne(1),//冻结1小时
    FreezeTwo(2),//冻结2小时
    /**
     * Codes are not hour counts: FreezeFour has code 3 and FreezeDay code 5, so the number cannot
     * be read as a duration.
     */
    FreezeFour(3),//冻结4小时
    FreezeEight(4),//冻结8小时
    FreezeDay(5);//冻结1天

    private int value;

    ePunish(int value){
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static ePunish valueOf(int value){
        switch(value){
            case 0:return CodeReminder;
            case 1:return FreezeOne;
            case 2:return FreezeTwo;
            case 3:return FreezeFour;
            case 4:return FreezeEight;
            case 5:return FreezeDay;
            default:return null;
        }
    }

    public static Integer integerOf(String str){
        // Labels must match exactly, digit and unit included; anything else falls out of the
        // switch and returns null.
        switch (str){
            case "身份码提醒":return 0;
            case "冻结1小时":return 1;
            case "冻结2小时":return 2;
            case "冻结4小时":return 3;
            case "冻结8小时":return 4;
            case "冻结1天":return 5;
        }
        return null;
    }

    public static String stringOf(Integer i){
        switch (i){
            case 0:return "身份码提醒";
            case 1:return "冻结1小时";
            case 2:return "冻结2小时";
            case 3:return "冻结4小时";
            case 4:return "冻结8小时";
            case 5:return "冻结1天";
        }
        return null;
    }
}
