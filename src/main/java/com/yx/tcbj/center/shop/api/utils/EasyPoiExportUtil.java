/*
 * Wraps EasyPoi to read an Excel stream into annotated row objects and to write rows back out as a
 * workbook file. Export files are named only by the caller's fileName and suffix, so a second
 * export with the same name replaces the first.
 */
package com.yx.tcbj.center.shop.api.utils;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.ExcelImportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.ImportParams;
import cn.afterturn.easypoi.excel.entity.enmus.ExcelType;
import cn.afterturn.easypoi.excel.entity.result.ExcelImportResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import org.apache.poi.ss.usermodel.Workbook;

/**
 * @description : EasyPoi 导入导出；导出文件写入本地目录 java.io.tmpdir，返回其 file: URL
 **/
public class EasyPoiExportUtil {

    public static <T> ExcelImportResult<T> importExcel(InputStream inputStream, int titleRows, int headRows, Class<T> pojoClass) throws Exception {
        ImportParams params = new ImportParams();
        // titleRows counts the rows above the header that are skipped, and headRows counts the
        // header rows that name the columns.
        params.setTitleRows(titleRows);
        params.setHeadRows(headRows);
        // importExcelMore returns the rows that passed validation separately from the rows that
        // failed, rather than as one plain list.
        return ExcelImportUtil.importExcelMore(inputStream, pojoClass, params);
    }

    public static String getExportUrl(List<?> list, Class<?> pojoClass, String title, String fileName, String suffix) throws Exception {
        // Only the exact lowercase "xls" selects HSSF. Any other suffix, for example "XLS" or
        // "xlsx", produces an XSSF workbook.
        ExcelType type = "xls".equals(suffix) ? ExcelType.HSSF : ExcelType.XSSF;
        // The title fills both the title row above the header and the sheet name, so the data
        // header lands on row 1.
        Workbook workbook = ExcelExportUtil.exportExcel(new ExportParams(title, title, type), pojoClass, list);
        File file = new File(System.getProperty("java.io.tmpdir"), fileName + "." + suffix);
        try (OutputStream out = new FileOutputStream(file)) {
            workbook.write(out);
        }
        return file.toURI().toString();
    }
}
