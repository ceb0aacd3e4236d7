/*
 * Role report outcome as two no-argument callbacks, success or failure.
 */
package com.lanlevio.mfsdk.app.service;

/**
 * 角色上报结果
 */
public interface RoleInfoListener {

    void roleSuccess();

    void roleFail();
}
