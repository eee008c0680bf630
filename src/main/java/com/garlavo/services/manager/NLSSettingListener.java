/*
 * Single-method callback that receives a changed NLSSetting.
 */
package com.garlavo.services.manager;

public interface NLSSettingListener {

    void onSettingChanged(NLSSetting setting);
}
