/*
 * Logged-off flag, 0 for not logged off and 1 for logged off; valueOf(int) returns null for any
 * other code.
 */
package com.template.model.enumModel;

/**
 *注销状态
 */
public enum eLogOff {
    Unlogout(0),
    Logout(1);

    private int value;

    eLogOff(int value){
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static eLogOff valueOf(int value){
        switch (value){
            case 0:return Unlogout;
            case 1:return Logout;
            default:return null;
        }
    }
}
