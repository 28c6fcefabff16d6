/*
 * Exam type coded 1 or 2 with Chinese labels; valueOf(int) overloads the enum's built-in
 * valueOf(String) and, like the other lookups, returns null for an unknown value.
 */
package com.template.model.enumModel;

//考试类型(期中 期末)
public enum eExamType {

    //期中
    Interim(1),

    //期末
    Terminal(2);

    private int value;

    eExamType(int value){
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static eExamType valueOf(int value){
        switch (value){
            case 1:return Interim;
            case 2:return Terminal;
            default:return null;
        }
    }

    public static Integer integerOf(String str){
        switch (str){
            case "期中":return 1;
            case "期末":return 2;
        }
        return null;
    }

    public static String stringOf(Integer i){
        // A null i is unboxed by the switch and throws NullPointerException instead of returning
        // null.
        switch (i){
            case 1:return "期中";
            case 2:return "期末";
        }
        return null;
    }
}
