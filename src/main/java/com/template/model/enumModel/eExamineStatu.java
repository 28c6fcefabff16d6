/*
 * Approval outcome coded 1 or 2 with Chinese labels; each lookup leaves its switch and returns
 * null when nothing matches.
 */
package com.template.model.enumModel;

//审批状态
public enum eExamineStatu {
    Agree(1),//同意
    Refused(2);//已拒绝

    private int value;

    eExamineStatu(int value){
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static eExamineStatu valueOf(int value){
        switch (value){
            case 1:return Agree;
            case 2:return Refused;
        }
        return null;
    }

    public static Integer integerOf(String str){
        switch(str){
            case "同意":return 1;
            // Same label text as eApproveStatu's code 2, so both enums parse it to 2.
            case "已拒绝":return 2;
        }
        return null;
    }

    public static String stringOf(Integer i){
        switch(i){
            case 1:return "同意";
            case 2:return "已拒绝";
        }
        return null;
    }
}
