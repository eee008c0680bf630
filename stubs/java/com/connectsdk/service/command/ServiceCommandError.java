// Stand-in for the Connect SDK (com.connectsdk), not the real SDK: no casting devices are ever found.
package com.connectsdk.service.command;

public class ServiceCommandError extends Error {
    protected int code;

    public ServiceCommandError(int code, String desc) {
        super(desc);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
