package com.template;

import com.fasterxml.jackson.databind.JsonNode;
import com.template.model.pojo.RepairAdmin;
import com.template.services.RepairAdminService;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

class LoginApiTest extends ApiTestBase {

    @Autowired
    private RepairAdminService repairAdminService;

    private JsonNode register(String account, String password) throws Exception {
        return send(json(post("/api/login/Register"),
                "{\"account\":\"" + account + "\",\"password\":\"" + password + "\",\"username\":\"测试管理员\"}"));
    }

    private JsonNode login(String account, String password) throws Exception {
        return send(json(post("/api/login/Login"), "{\"account\":\"" + account + "\",\"password\":\"" + password + "\"}"));
    }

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

        JsonNode loggedIn = login(account, "old");
        assertEquals("登录成功", loggedIn.get("msg").asText());
        JsonNode data = loggedIn.get("data");
        assertFalse(data.get("token").asText().isEmpty());
        assertEquals("测试管理员", data.get("userName").asText());
        assertEquals(86400000L, data.get("tokenTtl").asLong());
        assertEquals("密码错误", login(account, "wrong").get("msg").asText());
        assertEquals("账号或密码错误", login(unique("nobody"), "old").get("msg").asText());

        assertEquals("原密码错误！", changePassword(data, "{\"oldPassword\":\"bad\",\"newPassword\":\"n\",\"confirmPassword\":\"n\"}").get("msg").asText());
        assertEquals("确认密码和新密码不一致！", changePassword(data, "{\"oldPassword\":\"old\",\"newPassword\":\"n\",\"confirmPassword\":\"m\"}").get("msg").asText());
        assertEquals("原密码不能为空", changePassword(data, "{\"oldPassword\":\"\",\"newPassword\":\"n\",\"confirmPassword\":\"n\"}").get("msg").asText());
        assertEquals("修改成功", changePassword(data, "{\"oldPassword\":\"old\",\"newPassword\":\"new\",\"confirmPassword\":\"new\"}").get("msg").asText());
        assertEquals("密码错误", login(account, "old").get("msg").asText());
        assertEquals(200, login(account, "new").get("code").asInt());

        RepairAdmin frozen = repairAdminService.getRepairByAccount(account);
        frozen.setStatu(1);
        repairAdminService.updateRepairAdmin(frozen);
        assertEquals("该账号已被冻结", login(account, "new").get("msg").asText());
    }

    @Test
    void endpointsWithoutValidTokenAreRefused() throws Exception {
        JsonNode none = send(get("/api/smartApply/queryApplys"));
        assertEquals(500, none.get("code").asInt());
        assertEquals("无token，请重新登录", none.get("msg").asText());
        assertEquals("token无效，请重新登录", send(get("/api/smartApply/queryApplys").header("token", "forged.token.value")).get("msg").asText());
        assertEquals(200, getAuthed("/api/smartApply/queryApplys").get("code").asInt());
    }
}
