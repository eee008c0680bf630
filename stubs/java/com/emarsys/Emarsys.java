/*
 * Stand-in for the Emarsys SDK (CRM: contacts, custom events, push and in-app messages, geofences), which is
 * not served by any registry here; only the members the project calls, not the vendor's code.
 * The Emarsys service can't be reached: the SDK keeps its settings, handlers, contact and push token in memory,
 * and every call that would reach the service completes with an error (before setup: IllegalStateException).
 */
package com.emarsys;

import com.emarsys.config.EmarsysConfig;
import com.emarsys.core.api.result.CompletionListener;
import com.emarsys.mobileengage.api.event.EventHandler;

import java.io.IOException;
import java.util.Map;

public final class Emarsys {
    private static EmarsysConfig config;
    private static String contact;
    private static final InApp IN_APP = new InApp();
    private static final Push PUSH = new Push();
    private static final Geofence GEOFENCE = new Geofence();

    private Emarsys() {
    }

    public static void setup(EmarsysConfig emarsysConfig) {
        config = emarsysConfig;
    }


    public static InApp getInApp() {
        return IN_APP;
    }

    public static Push getPush() {
        return PUSH;
    }

    public static Geofence getGeofence() {
        return GEOFENCE;
    }


    public static void setContact(Integer contactFieldId, String contactFieldValue, CompletionListener listener) {
        // contactFieldId is ignored here; the real SDK sends it with the value to identify the
        // contact.
        if (config != null) contact = contactFieldValue;
        complete(listener);
    }

    public static void clearContact(CompletionListener listener) {
        if (config != null) contact = null;
        complete(listener);
    }

    public static void trackCustomEvent(String eventName, Map<String, String> attributes, CompletionListener listener) {
        complete(listener);
    }

    /** Completes a call that would reach the Emarsys service. */
    private static void complete(CompletionListener listener) {
        if (listener == null) return;
        listener.onCompleted(config == null ? new IllegalStateException("Emarsys is not set up")
                : new IOException("the Emarsys service can't be reached"));
    }

    public static final class InApp {
        /**
         * Kept but never called here; the real SDK calls it with events from in-app messages.
         */
        private EventHandler eventHandler;

        public void setEventHandler(EventHandler handler) {
            eventHandler = handler;
        }
    }

    public static final class Push {
        /**
         * Kept but never called here; the real SDK calls it with events from push notifications.
         */
        private EventHandler notificationEventHandler;
        private String pushToken;

        public void setNotificationEventHandler(EventHandler handler) {
            notificationEventHandler = handler;
        }

        public void setPushToken(String token, CompletionListener listener) {
            if (config != null) pushToken = token;
            complete(listener);
        }

        public void clearPushToken(CompletionListener listener) {
            if (config != null) pushToken = null;
            complete(listener);
        }
    }

    public static final class Geofence {
        public void enable(CompletionListener listener) {
            complete(listener);
        }
    }
}
