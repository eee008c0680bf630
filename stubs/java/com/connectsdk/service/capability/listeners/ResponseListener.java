// Stand-in for the Connect SDK (com.connectsdk), not the real SDK: no casting devices are ever found.
package com.connectsdk.service.capability.listeners;

import com.connectsdk.service.command.ServiceCommandError;

public interface ResponseListener<T> {
    void onSuccess(T object);

    void onError(ServiceCommandError error);
}
