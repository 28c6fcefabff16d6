package com.template.model.weixin;

import lombok.Data;

/**
 * 微信access_token
 */
@Data
public class AccessToken {
}
