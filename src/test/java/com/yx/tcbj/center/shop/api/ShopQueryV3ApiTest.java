/*
 * Integration tests for the v3 shop queries over HTTP. Before each test the shop table is reset to
 * five fixed rows, and the tests check the paging metadata and which rows each filter keeps.
 */
package com.yx.tcbj.center.shop.api;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class ShopQueryV3ApiTest {

    @Autowired
    private TestRestTemplate rest;

    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    void shops() {
        jdbc.update("DELETE FROM shop");
        // The four tcbj shops differ by organization id or code. "other" shares org 1 and ORG1, so
        // only the name filter can exclude it.
        jdbc.update("INSERT INTO shop (name, organization_id, organization_code) VALUES "
                + "('tcbj A', 1, 'ORG1'), ('tcbj B', 1, 'ORG1'), ('tcbj C', 2, 'ORG1'), ('tcbj D', 1, 'ORG2'), ('other', 1, 'ORG1')");
    }

    @Test
    void queryBaseShopPageAnswersOnePageOfTheMatchingShops() {
        // The name tcbj plus ORG1 keeps A, B and C, for a total of 3. With pageSize 2 that makes
        // two pages, and page 2 holds only C.
        JsonNode page = rest.getForObject("/v3/shop/queryBaseShopPage?organizationName=tcbj&organizationCode=ORG1&pageSize=2&page=2", JsonNode.class).get("data");
        assertEquals(3, page.get("total").asInt());
        assertEquals(2, page.get("pages").asInt());
        assertEquals(2, page.get("pageNum").asInt());
        assertEquals(2, page.get("pageSize").asInt());
        assertEquals(1, page.get("list").size());
        assertEquals("tcbj C", page.at("/list/0/name").asText());
    }

    @Test
    void queryBaseShopPage2AlsoFiltersByOrganizationId() {
        // Adding organizationId 1 drops C, leaving A and B. At one shop per page that gives two
        // pages, and page 1 holds A.
        JsonNode page = rest.getForObject("/v3/shop/queryBaseShopPage2?organizationName=tcbj&organizationCode=ORG1&organizationId=1&pageSize=1&page=1", JsonNode.class).get("data");
        assertEquals(2, page.get("total").asInt());
        assertEquals(2, page.get("pages").asInt());
        assertEquals(1, page.get("list").size());
        assertEquals("tcbj A", page.at("/list/0/name").asText());
    }

    @Test
    void queryShopListCopiesEveryMatchingShop() {
        // With no name filter, "other" matches as well, giving A, B and other. Each item carries
        // its organization id and code.
        JsonNode shops = rest.getForObject("/v3/shop/queryShopList?organizationCode=ORG1&organizationId=1", JsonNode.class).get("data");
        assertEquals(3, shops.size());
        assertEquals("tcbj A", shops.at("/0/name").asText());
        assertEquals(1, shops.at("/0/organizationId").asLong());
        assertEquals("ORG1", shops.at("/0/organizationCode").asText());
        assertEquals("other", shops.at("/2/name").asText());
    }
}
