/*
 * Integration tests that start the whole application on a random port and drive the seller expand
 * endpoints over HTTP. They check the rows left in the seller and seller_area tables and the
 * entries in the in-memory dictionary. A JDK HttpServer on a free localhost port serves whatever
 * bytes the static sheet field holds, so each test builds a sheet first and then asks the import
 * endpoint to fetch it by URL. The import-hosts property allows only localhost.
 */
package com.yx.tcbj.center.shop.api;

import com.dtyunxi.yundt.cube.center.data.api.MemoryDictApi;
import com.dtyunxi.yundt.cube.center.data.api.dto.DictDto;
import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = "tcbj.shop.import-hosts=localhost")
class SellerExpandApiTest {

    /**
     * Written as row 0 of every test sheet, matching the import DTO's column names.
     */
    private static final String[] HEAD = {"商家编码", "是否切换主数据"};

    private static HttpServer sheetServer;

    /**
     * Reassigned by the tests before each import call and read by the server's handler on each
     * request.
     */
    private static byte[] sheet;

    @Autowired
    private TestRestTemplate rest;

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private MemoryDictApi dictApi;

    @BeforeAll
    static void serveSheet() throws Exception {
        // Port 0 lets the OS choose a free port; URLs read the real port back through getAddress.
        sheetServer = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        sheetServer.createContext("/sheet.xlsx", exchange -> {
            // The context matches by path prefix, so /missing.xlsx falls through to the server's
            // 404, which the unreadable-file case relies on.
            exchange.sendResponseHeaders(200, sheet.length);
            exchange.getResponseBody().write(sheet);
            exchange.close();
        });
        sheetServer.start();
    }

    @AfterAll
    static void stopSheet() {
        sheetServer.stop(0);
    }

    @BeforeEach
    void clean() {
        // Each test inserts its own rows and expects both tables to start empty.
        jdbc.update("DELETE FROM seller_area");
        jdbc.update("DELETE FROM seller");
    }

    @Test
    void updateSellerAreaBatchUpdatesTheSellersListedAreasAndInsertsTheRest() {
        // Seller 7 owns 440000 at level 1, and seller 8 owns 440100. The request sends 7/440000 at
        // level 2, which updates the existing row, and 7/440100 at level 3, which has no row for
        // seller 7 and is inserted. Seller 8's row stays untouched.
        jdbc.update("INSERT INTO seller_area (seller_id, area_code, area_level) VALUES (7, '440000', 1), (8, '440100', 1)");
        rest.postForObject("/v1/seller/expand/updateSellerAreaBatch",
                List.of(Map.of("sellerId", 7, "areaCode", "440000", "areaLevel", 2), Map.of("sellerId", 7, "areaCode", "440100", "areaLevel", 3)), JsonNode.class);
        assertEquals(List.of("7 440000 2", "7 440100 3", "8 440100 1"), jdbc.queryForList(
                "SELECT CONCAT_WS(' ', seller_id, area_code, area_level) FROM seller_area ORDER BY seller_id, area_code", String.class));
    }

    @Test
    void importSellerSwitchMasterDataStoresEachValidRowAndListsTheFailedOnes() throws Exception {
        // S1 in org 11 starts unswitched and S2 in org 12 starts switched. Saving code 12 under
        // master_data_org gives the import an existing entry to remove.
        jdbc.update("INSERT INTO seller (tenant_id, code, name, organization_id, is_switch_master_data) VALUES (1, 'S1', 'one', 11, 0), (1, 'S2', 'two', 12, 1)");
        DictDto switched = new DictDto();
        switched.setGroupCode("master_data_org");
        switched.setCode("12");
        dictApi.saveDict(switched);
        // The sheet has seven data rows. The row of two empty strings counts as blank and is left
        // out, so total is 6. S1/是 and S2/否 succeed. The missing code, the missing flag, the
        // unknown S9 and the flag 可能 fail, and they appear in that order in the failure file.
        sheet = workbook(HEAD, new String[]{"S1", "是"}, new String[]{"S2", "否"}, new String[]{null, "是"}, new String[]{"", ""},
                new String[]{"S1", null}, new String[]{"S9", "是"}, new String[]{"S2", "可能"});

        JsonNode data = importSheet().get("data");
        assertEquals(6, data.get("total").asInt());
        assertEquals(2, data.get("successNum").asInt());
        assertEquals(4, data.get("failNum").asInt());
        // Ordered by code: S1 is now 1 from 是 and S2 is now 0 from 否. The later failing S1 row
        // changes nothing.
        assertEquals(List.of(1, 0), jdbc.queryForList("SELECT is_switch_master_data FROM seller ORDER BY code", Integer.class));
        // Switching S1 on records org 11 with the seller code as its value, and switching S2 off
        // removes entry 12.
        assertEquals("S1", dictApi.entries.get("master_data_org:11").getValue());
        assertFalse(dictApi.entries.containsKey("master_data_org:12"));

        // The failure file is read as .xls. Row 0 is the export title, row 1 the header, and
        // failed rows follow from row 2 in sheet order.
        try (InputStream in = new URL(data.get("failFileUrl").asText()).openStream(); Workbook failFile = new HSSFWorkbook(in)) {
            Sheet rows = failFile.getSheetAt(0);
            assertEquals("失败原因", rows.getRow(1).getCell(2).getStringCellValue());
            assertEquals("商家编码为空", rows.getRow(2).getCell(2).getStringCellValue());
            assertEquals("是否切换主数据为空", rows.getRow(3).getCell(2).getStringCellValue());
            assertEquals("S9 商家不存在", rows.getRow(4).getCell(0).getStringCellValue() + " " + rows.getRow(4).getCell(2).getStringCellValue());
            assertEquals("可能 是否切换主数据只能填是和否", rows.getRow(5).getCell(1).getStringCellValue() + " " + rows.getRow(5).getCell(2).getStringCellValue());
        }

        // A sheet whose only data row fails still answers with a result, not an error.
        sheet = workbook(HEAD, new String[]{null, "是"});
        assertEquals(1, importSheet().get("data").get("failNum").asInt());
    }

    @Test
    void errorsAnswerWithTheirMessages() throws Exception {
        // An empty list is answered with an error message rather than being ignored.
        JsonNode empty = rest.postForObject("/v1/seller/expand/updateSellerAreaBatch", List.of(), JsonNode.class);
        assertEquals("必传参数为空", empty.get("message").asText());

        // A sheet with a header and no data rows is reported as empty.
        sheet = workbook(HEAD);
        assertEquals("导入的表格信息为空，请检查表格后重新导入", importSheet().get("message").asText());

        // Fetching a path with no context fails, and the message starts with the parse-failure
        // prefix followed by the cause.
        JsonNode unreadable = rest.postForObject("/v1/seller/expand/importSellerSwitchMasterData?url={url}", null, JsonNode.class,
                "http://localhost:" + sheetServer.getAddress().getPort() + "/missing.xlsx");
        assertTrue(unreadable.get("message").asText().startsWith("导入商家是否切换主数据解析失败："));

        JsonNode otherHost = rest.postForObject("/v1/seller/expand/importSellerSwitchMasterData?url={url}", null, JsonNode.class,
                "http://127.0.0.1:" + sheetServer.getAddress().getPort() + "/sheet.xlsx");
        assertEquals("导入商家是否切换主数据解析失败：文件地址不在允许的主机内", otherHost.get("message").asText());
    }

    /**
     * Posts with no body and the sheet server's URL as the url parameter, and returns the whole
     * response so callers can read its data or message.
     */
    private JsonNode importSheet() {
        return rest.postForObject("/v1/seller/expand/importSellerSwitchMasterData?url={url}", null, JsonNode.class,
                "http://localhost:" + sheetServer.getAddress().getPort() + "/sheet.xlsx");
    }

    /**
     * Builds an .xlsx workbook in memory with one row per array. Only entries 0 and 1 are used, so
     * every array needs at least two. A null entry leaves its cell absent, while an empty string
     * creates an empty text cell.
     */
    private static byte[] workbook(String[]... rows) throws Exception {
        try (Workbook workbook = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Sheet sheet = workbook.createSheet();
            for (int r = 0; r < rows.length; r++) {
                Row row = sheet.createRow(r);
                for (int c = 0; c < 2; c++) {
                    if (rows[r][c] != null) {
                        row.createCell(c).setCellValue(rows[r][c]);
                    }
                }
            }
            workbook.write(out);
            return out.toByteArray();
        }
    }
}
