/*
 * Pairs the two spreadsheet kinds with their MIME content types; typeValueOf matches a content
 * type string and returns null for anything else.
 */
package com.template.model.enumModel;

/**
 *文件类型枚举对象
 */
public enum eFileType {
    Xls("application/vnd.ms-excel"),
    Xlsx("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");

    private String value;
    eFileType(String value){
        this.value = value;
    }

    public String getValue(){
        return value;
    }

    public static eFileType typeValueOf(String contentType){
        // Matching is exact and case-sensitive, so a content type with parameters appended, such
        // as a charset, returns null.
        switch (contentType){
            case "application/vnd.ms-excel":return Xls;
            case "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet":return Xlsx;
            default:return null;
        }
    }
}
