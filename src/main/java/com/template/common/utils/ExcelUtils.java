/*
 * Builds, reads, downloads and uploads xlsx workbooks with Apache POI. write turns a header and
 * data rows into the bytes of a one-sheet workbook. download streams such bytes to the client as
 * an attachment. uploadTemplate stores a header-only workbook in object storage as an import
 * template, and read turns filled-in copies of it back into rows of strings.
 */
package com.template.common.utils;

import com.qcloud.cos.COSClient;
import com.qcloud.cos.model.ObjectMetadata;
import com.template.config.CosConfig;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Excel读写、下载与模板上传
 */
public class ExcelUtils {

    /**
     * 表头加数据行的xlsx
     */
    public static byte[] write(String[] headers, List<Object[]> rows) throws IOException {
        try (Workbook workbook = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Sheet sheet = workbook.createSheet();
            List<Object[]> all = new ArrayList<>();
            // The header goes in front of the data, so row 0 holds the header and data row i lands
            // in sheet row i+1.
            all.add(headers);
            all.addAll(rows);
            for (int r = 0; r < all.size(); r++) {
                Row row = sheet.createRow(r);
                for (int c = 0; c < all.get(r).length; c++) {
                    Object value = all.get(r)[c];
                    // Numbers become numeric cells, so an Integer 5 is stored as 5.0. Any other
                    // value is written as its text, and null is written as an empty string.
                    if (value instanceof Number) {
                        row.createCell(c).setCellValue(((Number) value).doubleValue());
                    } else {
                        row.createCell(c).setCellValue(value == null ? "" : String.valueOf(value));
                    }
                }
            }
            workbook.write(out);
            return out.toByteArray();
        }
    }

    /**
     * 第一个工作表除表头外的各行，单元格按显示的文本读取；空行为null，第i项即第i+2行
     */
    public static List<String[]> read(InputStream in, int columns) throws IOException {
        List<String[]> rows = new ArrayList<>();
        DataFormatter formatter = new DataFormatter();
        try (Workbook workbook = WorkbookFactory.create(in)) {
            Sheet sheet = workbook.getSheetAt(0);
            // Starts at 1 to skip the header. getLastRowNum is zero-based, so a sheet holding only
            // a header yields an empty list.
            for (int r = 1; r <= sheet.getLastRowNum(); r++) {
                Row row = sheet.getRow(r);
                String[] values = new String[columns];
                boolean blank = true;
                for (int c = 0; c < columns; c++) {
                    // A missing row counts as all empty, so its entry becomes null; a missing cell
                    // formats as empty text.
                    values[c] = row == null ? "" : formatter.formatCellValue(row.getCell(c)).trim();
                    blank &= values[c].isEmpty();
                }
                rows.add(blank ? null : values);
            }
        }
        return rows;
    }

    /**
     * 以附件下载xlsx
     */
    public static void download(HttpServletResponse response, String fileName, byte[] content) throws IOException {
        response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        // URL-encodes the name so that non-ASCII file names fit in the header; note that
        // URLEncoder writes a space as +.
        response.setHeader("Content-Disposition", "attachment;filename=" + URLEncoder.encode(fileName, "UTF-8"));
        response.getOutputStream().write(content);
    }

    /**
     * 生成只有表头的导入模板，上传到COS的excelModel/目录，返回其地址
     */
    public static String uploadTemplate(COSClient cosClient, CosConfig cosConfig, String fileName, String[] headers) throws IOException {
        byte[] content = write(headers, new ArrayList<>());
        ObjectMetadata metadata = new ObjectMetadata();
        // The length is set up front because the upload comes from a stream whose size the client
        // would not otherwise know.
        metadata.setContentLength(content.length);
        metadata.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        String key = "excelModel/" + fileName;
        cosClient.putObject(cosConfig.getBucketName(), key, new ByteArrayInputStream(content), metadata);
        // The address is the configured path and the key joined by a slash, so a path with no
        // trailing slash gives path/excelModel/name.
        return cosConfig.getPath() + "/" + key;
    }
}
