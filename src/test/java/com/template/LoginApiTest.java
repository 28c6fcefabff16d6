/*
 * Tests admin registration, password login, password change and token checks against the
 * /api/login endpoints, building JSON bodies by string concatenation and sending them through the
 * inherited send and json helpers. Registering needs the token from the inherited login(), while
 * the change-password calls reuse the token and userhead fields returned by this admin's own
 * login. The second test checks that a protected endpoint refuses a missing or forged token header
 * and accepts a valid one.
 */
package com.template;

import com.auth0.jwt.JWT;
import com.fasterxml.jackson.databind.JsonNode;
import com.template.common.utils.AesUtils;
import com.template.model.pojo.RepairAdmin;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

class LoginApiTest extends ApiTestBase {

    private JsonNode register(String account, String password) throws Exception {
        // Sends the token from the first element of login()'s result; without it registration is
        // refused, as the test shows further down.
        return send(json(post("/api/login/Register").header("token", login()[0]),
                "{\"account\":\"" + account + "\",\"password\":\"" + password + "\",\"username\":\"测试管理员\"}"));
    }

    private JsonNode login(String account, String password) throws Exception {
        return send(json(post("/api/login/Login"), "{\"account\":\"" + account + "\",\"password\":\"" + password + "\"}"));
    }

    /**
     * Takes the data node of a login answer and passes its token and userhead as the token and
     * user_head headers.
     */
    private JsonNode changePassword(JsonNode login, String body) throws Exception {
        return send(json(post("/api/login/ChangePassword")
                .header("token", login.get("token").asText())
                .header("user_head", login.get("userhead").asText()), body));
    }

    @Test
    void adminRegistersLogsInAndChangesPassword() throws Exception {
        assertEquals("当前系统版本为：1V", send(get("/api/login/queryReduce")).get("msg").asText());
        String account = unique("adm");
        assertEquals(200, register(account, "old").get("code").asInt());
        assertEquals("该账号已存在！", register(account, "other").get("msg").asText());
        assertEquals("账号不能为空", register("", "x").get("msg").asText());
        assertEquals("请由管理员登录后注册新管理员", send(json(post("/api/login/Register"),
                "{\"account\":\"" + unique("open") + "\",\"password\":\"x\",\"username\":\"x\"}")).get("msg").asText());
        // The stored password is not in the AesUtils form, since decrypting it yields null, yet
        // the row stored with AesUtils.encrypt below still logs in.
        assertNull(AesUtils.decrypt(repairAdminService.getRepairByAccount(account).getPassword()));

        JsonNode loggedIn = login(account, "old");
        assertEquals("登录成功", loggedIn.get("msg").asText());
        JsonNode data = loggedIn.get("data");
        assertFalse(data.get("token").asText().isEmpty());
        assertEquals("测试管理员", data.get("userName").asText());
        // 86400000 ms is 24 hours.
        assertEquals(86400000L, data.get("tokenTtl").asLong());
        // JWT.decode reads the token without verifying its signature; its first audience entry is
        // expected to be the admin's id.
        assertEquals(repairAdminService.getRepairByAccount(account).getId(), JWT.decode(data.get("token").asText()).getAudience().get(0));
        assertEquals("密码错误", login(account, "wrong").get("msg").asText());
        // An unknown account gets the combined account-or-password message, while a known account
        // with a wrong password gets 密码错误.
        assertEquals("账号或密码错误", login(unique("nobody"), "old").get("msg").asText());

        assertEquals("原密码错误！", changePassword(data, "{\"oldPassword\":\"bad\",\"newPassword\":\"n\",\"confirmPassword\":\"n\"}").get("msg").asText());
        assertEquals("确认密码和新密码不一致！", changePassword(data, "{\"oldPassword\":\"old\",\"newPassword\":\"n\",\"confirmPassword\":\"m\"}").get("msg").asText());
        assertEquals("原密码不能为空", changePassword(data, "{\"oldPassword\":\"\",\"newPassword\":\"n\",\"confirmPassword\":\"n\"}").get("msg").asText());
        assertEquals("修改成功", changePassword(data, "{\"oldPassword\":\"old\",\"newPassword\":\"new\",\"confirmPassword\":\"new\"}").get("msg").asText());
        // After the change the old password no longer works and the new one does.
        assertEquals("密码错误", login(account, "old").get("msg").asText());
        assertEquals(200, login(account, "new").get("code").asInt());

        RepairAdmin frozen = repairAdminService.getRepairByAccount(account);
        // statu 1 marks the account frozen, and login refuses it even with the right password.
        frozen.setStatu(1);
        repairAdminService.updateRepairAdmin(frozen);
        assertEquals("该账号已被冻结", login(account, "new").get("msg").asText());

        RepairAdmin earlier = new RepairAdmin();
        earlier.setAccount(unique("aes"));
        // An account whose password is stored AES-encrypted is still accepted at login.
        earlier.setPassword(AesUtils.encrypt("kept"));
        earlier.setStatu(0);
        repairAdminService.save(earlier);
        assertEquals("登录成功", login(earlier.getAccount(), "kept").get("msg").asText());
    }

    @Test
    void endpointsWithoutValidTokenAreRefused() throws Exception {
        JsonNode none = send(get("/api/smartApply/queryApplys"));
        // A missing token answers code 500 inside the JSON body.
        assertEquals(500, none.get("code").asInt());
        assertEquals("无token，请重新登录", none.get("msg").asText());
        assertEquals("token无效，请重新登录", send(get("/api/smartApply/queryApplys").header("token", "forged.token.value")).get("msg").asText());
        assertEquals(200, getAuthed("/api/smartApply/queryApplys").get("code").asInt());
    }
}
