package com.template.model.weixin;

import lombok.Data;

/**
 * 微信用户unionid
 */
@Data
public class WechatUserUnionID {
}
