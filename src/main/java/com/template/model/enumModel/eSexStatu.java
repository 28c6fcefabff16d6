/*
 * Sex stored as 0 for woman and 1 for man, converted among constant, code and Chinese label; every
 * lookup returns null on no match.
 */
package com.template.model.enumModel;

//性别状态
public enum eSexStatu {

    Woman(0),//女 即female
    Man(1);//男 即male

    private int value;

    eSexStatu(int value){
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static eSexStatu valueOf(int value){
        switch (value){
            case 0:return Woman;
            case 1:return Man;
        }
        return null;
    }

    public static String stringOf(Integer i){
        // A null i throws NullPointerException, since the switch unboxes it before comparing.
        switch (i){
            case 0:return "女";
            case 1:return "男";
        }
        return null;
    }

    public static Integer integerOf(String str){
        switch(str){
            case "女":return 0;
            case "男":return 1;
        }
        return null;
    }
}
