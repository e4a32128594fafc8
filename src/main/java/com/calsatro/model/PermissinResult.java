package com.calsatro.model;

/**
 * The answer to a permission request, sent on RxBus: result is one of BaseConfig.PERMISSION_ALLOW,
 * _ASK_AGAIN, _REFUSE or _NEVER_AGAIN, for the permission named.
 */
public class PermissinResult {
    private int result;
    private String permissionName;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getPermissionName() {
        return permissionName;
    }

    public void setPermissionName(String permissionName) {
        this.permissionName = permissionName;
    }
}
