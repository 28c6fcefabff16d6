/*
 * Stand-in for the Seewo open-platform SDK (com.seewo.open.sdk), which no package registry serves.
 * POSTs a request's param as JSON to SEEWO_SERVER_URL (environment; default https://openapi.seewo.com)
 * plus the request's path, with the app id and an HMAC-SHA256 of the body under the app secret in
 * headers, and reads the answer into the request's result class as its responseBody.
 */
package com.seewo.open.sdk;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.seewo.open.sdk.auth.Account;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class DefaultSeewoClient implements SeewoClient {

    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private final Account account;

    private final String serverUrl;

    public DefaultSeewoClient(Account account) {
        this.account = account;
        String url = System.getenv("SEEWO_SERVER_URL");
        this.serverUrl = url == null || url.isEmpty() ? "https://openapi.seewo.com" : url;
    }

    @Override
    public <R extends OpenApiResult> R invoke(OpenApiRequest<?, R> request) {
        try {
            byte[] body = MAPPER.writeValueAsBytes(request.getParam());
            HttpURLConnection conn = (HttpURLConnection) new URL(serverUrl + request.getPath()).openConnection();
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            conn.setRequestProperty("x-sw-app-id", account.getAppId());
            conn.setRequestProperty("x-sw-sign", sign(body));
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body);
            }
            int status = conn.getResponseCode();
            InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    answer.write(buf, 0, n);
                }
                in.close();
            }
            ObjectNode wrapper = MAPPER.createObjectNode();
            wrapper.put("statusCode", status);
            if (answer.size() > 0) {
                wrapper.set("responseBody", MAPPER.readTree(answer.toByteArray()));
            }
            return MAPPER.treeToValue(wrapper, request.getResultClass());
        } catch (Exception e) {
            throw new IllegalStateException("希沃接口调用失败：" + e.getMessage(), e);
        }
    }

    private String sign(byte[] body) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(account.getSecret().getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        StringBuilder sb = new StringBuilder();
        for (byte b : mac.doFinal(body)) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
