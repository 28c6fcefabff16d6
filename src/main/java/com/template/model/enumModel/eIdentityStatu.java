/*
 * Identity role coded 1 to 3; valueOf(int), stringOf and integerOf convert among constant, code
 * and Chinese label, and each returns null for an unknown value.
 */
package com.template.model.enumModel;

/**
 *身份状态
 */
public enum eIdentityStatu {

    Parent(1),
    Student(2),
    Teacher(3);

    private int value;

    eIdentityStatu(int value){
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static eIdentityStatu valueOf(int value){
        switch (value){
            case 1:return Parent;
            case 2:return Student;
            case 3:return Teacher;
            default:return null;
        }
    }

    public static String stringOf(Integer i){
        // The default branch covers unknown codes only; a null i still throws NullPointerException
        // when the switch unboxes it.
        switch(i){
            case 1:return "家长";
            case 2:return "学生";
            case 3:return "教师";
            default:return null;
        }
    }

    public static Integer integerOf(String str){
        switch(str){
            case "家长":return 1;
            case "学生":return 2;
            case "教师":return 3;
            default:return null;
        }
    }
}
