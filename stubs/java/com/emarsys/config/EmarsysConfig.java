/*
 * Stand-in for the Emarsys SDK's setup settings (the SDK is not served by any registry here).
 * Only the members the project calls; it is not the vendor's code.
 */
package com.emarsys.config;

import android.app.Application;

public final class EmarsysConfig {
    private final Application application;
    private final String applicationCode;

    private EmarsysConfig(Application application, String applicationCode) {
        this.application = application;
        this.applicationCode = applicationCode;
    }

    public static class Builder {
        private Application application;
        private String applicationCode;

        public Builder application(Application application) {
            this.application = application;
            return this;
        }

        public Builder applicationCode(String applicationCode) {
            this.applicationCode = applicationCode;
            return this;
        }

        public EmarsysConfig build() {
            if (application == null) {
                throw new IllegalArgumentException("application must be set");
            }
            return new EmarsysConfig(application, applicationCode);
        }
    }
}
