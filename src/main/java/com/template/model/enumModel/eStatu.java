/*
 * Maps account status codes to constants and text: 0 is normal and 1 is frozen. Each lookup
 * returns null for an unknown code or text.
 */
package com.template.model.enumModel;

//账号状态
public enum eStatu {

    Normal(0),//正常
    Freeze(1);//冻结

    private int value;

    eStatu(int value){
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Overloads the enum's built-in valueOf(String) with an int lookup.
     */
    public static eStatu valueOf(int value){
        switch (value){
            case 0:return Normal;
            case 1:return Freeze;
            default:return null;
        }
    }

    public static Integer integerOf(String str){
        // A null str throws NullPointerException from the switch.
        switch (str){
            case "正常":return 0;
            case "冻结":return 1;
        }
        return null;
    }

    public static String stringOf(Integer i){
        // Unboxing a null i throws NullPointerException.
        switch (i){
            case 0:return "正常";
            case 1:return "冻结";
        }
        return null;
    }
}
