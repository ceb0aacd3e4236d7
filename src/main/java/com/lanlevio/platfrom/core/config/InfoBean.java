package com.lanlevio.platfrom.core.config;

/**
 * 角色上报返回数据；只关心请求是否成功，不读取字段
 */
public class InfoBean {
}
