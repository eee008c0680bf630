package io.velbetia.gamechanger.crm;

import android.app.Application;
import android.content.Context;

import com.emarsys.mobileengage.api.event.EventHandler;

import java.util.Map;

/**
 * CRMMethod is the base for our CRM model, a common interface for all methods, Emarsys, SalesForce, Thunderhead, etc
 */
public class CrmMethod {
    private static final String TAG = "CrmMethod";
    public Context context;

    /**
     * Base provider; every method here does nothing, so subclasses override only the calls their
     * service supports.
     */
    public CrmMethod(Context context) {
        this.context = context;
    }

    public void initialise(Application application, EventHandler eventHandler) {}

    public void enableNotifications(Application application, boolean enabled) {}

    public void enableGeolocation() {}

    public void recordCRMAction(int action, String date) {}

    public void login() {}

    public void logout() {}

    public void trackCustomEvent(String key, Map<String, String> params) {}

    /**
     * Base default reports notifications as off.
     */
    public boolean notificationsEnabled() { return false; }
}
