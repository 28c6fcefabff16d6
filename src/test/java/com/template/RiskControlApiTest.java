/*
 * Tests the screenshot risk-control flow: rules map a screenshot count to a punishment, each
 * screenshot reported for a user is checked against those rules, and a freeze writes a record that
 * can be thawed, edited or deleted. The first test clears every rule so that only its own two
 * rules decide the messages, then walks one user from reminder to freeze and back. The other tests
 * cover editing rules and screenshot records by hand, and manual single and batch freezing with
 * their deadline and user checks.
 */
package com.template;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.fasterxml.jackson.databind.JsonNode;
import com.template.common.utils.TimeExchange;
import com.template.model.pojo.SmartScreenshot;
import com.template.model.pojo.SmartUser;
import com.template.services.SmartScreenshotService;
import com.template.services.SmartUserService;

import java.util.Date;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class RiskControlApiTest extends ApiTestBase {

    @Autowired
    private SmartUserService smartUserService;

    @Autowired
    private SmartScreenshotService smartScreenshotService;

    /**
     * Saves a fresh user with a unique card number and isCancel 0, and returns the id filled in by
     * save.
     */
    private int user() {
        SmartUser user = new SmartUser();
        user.setRealName(unique("用户"));
        user.setCardNo(unique("R"));
        user.setIsCancel(0);
        smartUserService.save(user);
        return user.getId();
    }

    private String msg(JsonNode answer) {
        return answer.get("msg").asText();
    }

    /**
     * Reports one screenshot for the user and returns the answer's message, which tells which
     * rule, if any, fired.
     */
    private String screenshot(int userId) throws Exception {
        return msg(getAuthed("/api/smartScreenshotRecord/userScreenshotRecord", "userId", userId));
    }

    /**
     * Looks for the user among the first 100 freeze records; null means the user is not listed, as
     * after a thaw or delete.
     */
    private JsonNode frozenRecordOf(int userId) throws Exception {
        for (JsonNode record : getAuthed("/api/smartFreezeRecord/queryPageFreezeRecord", "pageNum", 1, "pageSize", 100).get("data").get("list")) {
            if (record.get("userId").asInt() == userId) {
                return record;
            }
        }
        return null;
    }

    @Test
    void screenshotsWalkAUserFromReminderToFreezeAndBack() throws Exception {
        // An empty QueryWrapper matches every row, so all screenshot rules are removed.
        smartScreenshotService.remove(new QueryWrapper<SmartScreenshot>());
        // Rules at 2 screenshots with trigger 0 and at 3 with trigger 1; a second rule for 3 is
        // refused, as is trigger 9, which names no punishment.
        assertEquals("添加成功", msg(postAuthed("/api/smartScreenshot/insertSmartScreenshot", body("screenshotNum", 2, "trigger", 0))));
        assertEquals("添加成功", msg(postAuthed("/api/smartScreenshot/insertSmartScreenshot", body("screenshotNum", 3, "trigger", 1))));
        assertEquals("该截屏次数的规则已存在", msg(postAuthed("/api/smartScreenshot/insertSmartScreenshot", body("screenshotNum", 3, "trigger", 2))));
        assertEquals("触发惩罚不存在", msg(postAuthed("/api/smartScreenshot/insertSmartScreenshot", body("screenshotNum", 4, "trigger", 9))));
        // Punishment index 1, the one trigger 1 points at, is the one-hour freeze.
        assertEquals("冻结1小时", getAuthed("/api/smartScreenshot/queryPunishs").get("data").get(1).get("name").asText());

        int userId = user();
        // With the rules above, screenshot 1 is only recorded, 2 hits the reminder rule, 3 hits
        // the one-hour freeze, and 4 finds the account already frozen and answers its thaw time.
        assertEquals("截屏已记录", screenshot(userId));
        assertEquals("身份码提醒", screenshot(userId));
        assertEquals("截屏次数过多，账号已冻结1小时", screenshot(userId));
        assertTrue(screenshot(userId).startsWith("账号已冻结，解冻时间："));
        JsonNode frozen = frozenRecordOf(userId);
        assertEquals("截屏", frozen.get("reason").asText());
        // Thawing works once; the second attempt finds the record no longer frozen.
        assertEquals("解冻成功", msg(getAuthed("/api/smartFreezeRecord/thawFreezing", "id", frozen.get("id").asInt())));
        assertEquals("该记录不在冻结中，解冻失败", msg(getAuthed("/api/smartFreezeRecord/thawFreezing", "id", frozen.get("id").asInt())));
        assertEquals(null, frozenRecordOf(userId));

        // Row 1 of the rule page is expected to be the count-3 freeze rule.
        int highest = getAuthed("/api/smartScreenshot/queryPageSmartScreenshot", "pageNum", 1, "pageSize", 10).get("data").get("list").get(1).get("id").asInt();
        assertEquals("删除成功", msg(getAuthed("/api/smartScreenshot/deleteSmartScreenshotById", "id", highest)));
        // After the thaw the expected messages start over: one recorded, two reminded, and the
        // third, with the freeze rule gone, still only reminded.
        assertEquals("截屏已记录", screenshot(userId));
        assertEquals("身份码提醒", screenshot(userId));
        assertEquals("身份码提醒", screenshot(userId));
        // An unknown user id is refused.
        assertEquals("用户不存在", screenshot(-1));

        // The top rows are expected to belong to this user, whose screenshots were the latest,
        // joined with the user's realName.
        JsonNode records = getAuthed("/api/smartScreenshotRecord/queryScreenshotRecordPage", "pageNum", 1, "pageSize", 6).get("data").get("list");
        assertEquals(userId, records.get(0).get("userId").asInt());
        assertTrue(records.get(0).get("realName").asText().startsWith("用户"));
        assertEquals(1, records.get(5).get("isFreeze").asInt());
    }

    @Test
    void rulesAndRecordsAreEdited() throws Exception {
        // Picks a screenshot count well away from the small counts used above; for example, a
        // nanoTime ending in 12345 gives 13345.
        int num = 1000 + (int) (System.nanoTime() % 100000);
        postAuthed("/api/smartScreenshot/insertSmartScreenshot", body("screenshotNum", num, "trigger", 5));
        postAuthed("/api/smartScreenshot/insertSmartScreenshot", body("screenshotNum", num + 1, "trigger", 5));
        int id = smartScreenshotService.getSmartByTimes(num).getId();
        // Moving rule num onto num+1 collides with the second rule.
        assertEquals("该截屏次数的规则已存在", msg(postAuthed("/api/smartScreenshot/updateSmartScreenshotById", body("id", id, "screenshotNum", num + 1, "trigger", 4))));
        assertEquals("规则数据无效，修改失败", msg(postAuthed("/api/smartScreenshot/updateSmartScreenshotById", body("id", -1, "screenshotNum", num, "trigger", 4))));
        assertEquals("修改成功", msg(postAuthed("/api/smartScreenshot/updateSmartScreenshotById", body("id", id, "screenshotNum", num, "trigger", 4))));

        int userId = user();
        assertEquals("添加成功", msg(postAuthed("/api/smartScreenshotRecord/insertSmartScreenshotRecord", body("userId", userId, "isFreeze", 0))));
        // Takes the first record of a one-row page as the one just added.
        int recordId = getAuthed("/api/smartScreenshotRecord/queryScreenshotRecordPage", "pageNum", 1, "pageSize", 1).get("data").get("list").get(0).get("id").asInt();
        assertEquals("修改成功", msg(postAuthed("/api/smartScreenshotRecord/updateSmartScreenshotRecordById", body("id", recordId, "userId", userId, "isFreeze", 1))));
        assertEquals(200, getAuthed("/api/smartScreenshotRecord/queryPageSmartScreenshotRecord", "pageNum", 1, "pageSize", 5).get("code").asInt());
        assertEquals("删除成功", msg(getAuthed("/api/smartScreenshotRecord/deleteSmartScreenshotRecordById", "id", recordId)));
        assertEquals("当前数据不存在，删除失败！", msg(getAuthed("/api/smartScreenshotRecord/deleteSmartScreenshotRecordById", "id", recordId)));
    }

    @Test
    void freezeRecordsAreAddedManuallyAndGuarded() throws Exception {
        int first = user();
        int second = user();
        // Deadlines one hour before and after now, in the TimeExchange.DateToString form that the
        // freeze record also returns.
        String past = TimeExchange.DateToString(new Date(System.currentTimeMillis() - 3600_000));
        String future = TimeExchange.DateToString(new Date(System.currentTimeMillis() + 3600_000));
        // freezeType 1 with a past deadline is refused, whereas freezeType 0 needs no deadline at
        // all.
        assertEquals("冻结方式无效或冻结截止时间不晚于当前时间", msg(postAuthed("/api/smartFreezeRecord/insertSmartFreezeRecord", body("userId", first, "freezeType", 1, "deadline", past))));
        assertEquals("用户不存在", msg(postAuthed("/api/smartFreezeRecord/insertSmartFreezeRecord", body("userId", -1, "freezeType", 0))));
        assertEquals("冻结成功", msg(postAuthed("/api/smartFreezeRecord/insertSmartFreezeRecord", body("userId", first, "freezeType", 0, "reason", "违规"))));
        // freezeType 0 is stored with the far-future deadline 9999-12-31 23:59:59, which the
        // screenshot answer also reports.
        assertEquals("9999-12-31 23:59:59", frozenRecordOf(first).get("deadline").asText());
        assertTrue(screenshot(first).endsWith("9999-12-31 23:59:59"));

        // A batch containing -1 is refused as a whole with the invalid-user message.
        assertEquals("存在无效的用户，冻结失败", msg(postAuthed("/api/smartFreezeRecord/manualFreezing", body("userIds", new int[]{second, -1}, "freezeType", 1, "deadline", future))));
        assertEquals("冻结成功", msg(postAuthed("/api/smartFreezeRecord/manualFreezing", body("userIds", new int[]{second}, "freezeType", 1, "deadline", future, "reason", "手动"))));
        JsonNode record = frozenRecordOf(second);
        // The stored deadline comes back in the same string form it was sent in.
        assertEquals(future, record.get("deadline").asText());
        assertEquals("修改成功", msg(postAuthed("/api/smartFreezeRecord/updateSmartFreezeRecordById", body("id", record.get("id").asInt(), "reason", "手动冻结"))));
        assertEquals(200, getAuthed("/api/smartFreezeRecord/queryPageSmartFreezeRecord", "pageNum", 1, "pageSize", 5).get("code").asInt());
        assertEquals("删除成功", msg(getAuthed("/api/smartFreezeRecord/deleteSmartFreezeRecordById", "id", record.get("id").asInt())));
        // Deleting the record removes the user from the freeze listing.
        assertEquals(null, frozenRecordOf(second));
    }
}
