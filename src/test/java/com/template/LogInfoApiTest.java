/*
 * Tests the SMS-code login flow: a teacher is saved as a SystemUser, a code is requested for that
 * phone, and the code is read back from standard output captured by OutputCaptureExtension. It
 * then checks a wrong code, the right code, reuse of a spent code and a code voided by repeated
 * wrong tries, and that the returned token opens a protected endpoint.
 */
package com.template;

import com.fasterxml.jackson.databind.JsonNode;
import com.template.model.pojo.SystemUser;
import com.template.services.SystemUserService;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

@ExtendWith(OutputCaptureExtension.class)
class LogInfoApiTest extends ApiTestBase {

    @Autowired
    private SystemUserService systemUserService;

    private JsonNode verify(String phone) throws Exception {
        return send(post("/api/logInfo/verifyPhone").param("phone", phone));
    }

    private JsonNode logIn(String phone, String code) throws Exception {
        return send(post("/api/logInfo/logInfo").param("phone", phone).param("code", code));
    }

    /**
     * Scans all captured output and keeps the last match, so after a second verifyPhone call the
     * newest six-digit code is returned; null if none was logged for the phone.
     */
    private String sentCode(CapturedOutput output, String phone) {
        Matcher m = Pattern.compile("短信验证码 (\\d{6}) 已发送至 " + phone).matcher(output.getOut());
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    @Test
    void teacherLogsInWithSmsCode(CapturedOutput output) throws Exception {
        // The first 11 digits of nanoTime give an 11-digit number that is expected to be
        // unregistered.
        String phone = String.valueOf(System.nanoTime()).substring(0, 11);
        SystemUser teacher = new SystemUser();
        teacher.setName("王老师");
        teacher.setPhone(phone);
        systemUserService.save(teacher);

        assertEquals("验证码已发送", verify(phone).get("msg").asText());
        String code = sentCode(output, phone);
        // Picks a code sure to differ from the real one: 000000, or 111111 when the real code is
        // 000000.
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertEquals("验证码错误", logIn(phone, wrong).get("msg").asText());

        JsonNode loggedIn = logIn(phone, code);
        assertEquals("登录成功", loggedIn.get("msg").asText());
        assertEquals("王老师", loggedIn.get("data").get("userName").asText());
        String token = loggedIn.get("data").get("token").asText();
        assertEquals(200, send(get("/api/smartApply/queryApplys").header("token", token)).get("code").asInt());
        // A code that has already logged in is spent and refused as invalid.
        assertEquals("验证码无效，请重新获取", logIn(phone, code).get("msg").asText());

        verify(phone);
        code = sentCode(output, phone);
        wrong = code.equals("000000") ? "111111" : "000000";
        // Five wrong tries void the fresh code, so the right one is then refused as invalid.
        for (int i = 0; i < 5; i++) {
            assertEquals("验证码错误", logIn(phone, wrong).get("msg").asText());
        }
        assertEquals("验证码无效，请重新获取", logIn(phone, code).get("msg").asText());
    }

    @Test
    void unknownOrEmptyPhonesAreRefused() throws Exception {
        assertEquals("该手机号未注册", verify("10000000000").get("msg").asText());
        // An empty phone gets its own message rather than the unregistered one.
        assertEquals("手机号不能为空", verify("").get("msg").asText());
        assertEquals("该手机号未注册", logIn("10000000000", "123456").get("msg").asText());
    }
}
