/*
 * Base for HTTP tests that run the full Spring context with MockMvc and set DB_NAME to the test
 * schema. login() creates one admin through the service, logs it in through the real endpoint and
 * caches the token in static fields, so every subclass and test in the JVM reuses one token.
 * Helpers build JSON bodies from name/value pairs, send requests and parse each reply into a
 * Jackson tree. getAuthed and postAuthed call login() first and add its token as a header.
 */
package com.template;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.template.model.pojo.RepairAdmin;
import com.template.services.RepairAdminService;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * HTTP tests against the test database and the stand-ins, with a token from the real admin login.
 */
@SpringBootTest(properties = "DB_NAME=smart_campus_test")
@AutoConfigureMockMvc
@ActiveProfiles("standin")
public abstract class ApiTestBase {

    protected static final ObjectMapper JSON = new ObjectMapper();

    /**
     * These are static so the cached login outlives test instances, which JUnit creates anew for
     * each test method.
     */
    private static String token;

    private static String userHead;

    @Autowired
    protected MockMvc mvc;

    @Autowired
    protected RepairAdminService repairAdminService;

    /**
     * The nanoTime suffix keeps names distinct across runs against the same database, so keyword
     * searches find only the rows this run created.
     */
    protected static String unique(String prefix) {
        return prefix + System.nanoTime();
    }

    /** A JSON object body from name, value pairs. */
    protected static Map<String, Object> body(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        // Pairs are read two at a time, so an odd count throws ArrayIndexOutOfBoundsException on
        // the last value. For example, body("a", 1, "b", 2) gives {a=1, b=2} in that order.
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(String.valueOf(pairs[i]), pairs[i + 1]);
        }
        return map;
    }

    /** Sends the request as it is and answers the parsed body. */
    protected JsonNode send(MockHttpServletRequestBuilder request) throws Exception {
        // The HTTP status is not checked. The body is read as UTF-8 so that Chinese messages parse
        // intact.
        String body = mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return JSON.readTree(body);
    }

    /** Stores and logs in an admin once, answering {token, userhead}. */
    protected String[] login() throws Exception {
        if (token == null) {
            String account = unique("admin");
            RepairAdmin admin = new RepairAdmin();
            admin.setAccount(account);
            admin.setPassword("pw");
            admin.setUsername("管理员");
            // This goes through the service, so the stored password is BCrypt-hashed the same way
            // insertRepairAdmin does for real registrations.
            repairAdminService.insertRepairAdmin(admin);
            JsonNode data = send(json(post("/api/login/Login"), "{\"account\":\"" + account + "\",\"password\":\"pw\"}")).get("data");
            token = data.get("token").asText();
            userHead = data.get("userhead").asText();
        }
        return new String[]{token, userHead};
    }

    protected static MockHttpServletRequestBuilder json(MockHttpServletRequestBuilder request, Object body) throws Exception {
        // A String is sent verbatim as ready-made JSON; any other object, maps included, is
        // serialized by Jackson.
        return request.contentType(MediaType.APPLICATION_JSON)
                .content(body instanceof String ? (String) body : JSON.writeValueAsString(body));
    }

    /** GET with a token; params are name, value pairs. */
    protected JsonNode getAuthed(String url, Object... params) throws Exception {
        // Params are turned into strings, so numbers become text query values.
        MockHttpServletRequestBuilder request = get(url).header("token", login()[0]);
        for (int i = 0; i < params.length; i += 2) {
            request.param(String.valueOf(params[i]), String.valueOf(params[i + 1]));
        }
        return send(request);
    }

    /** POST of a JSON body with a token. */
    protected JsonNode postAuthed(String url, Object body) throws Exception {
        return send(json(post(url).header("token", login()[0]), body));
    }
}
