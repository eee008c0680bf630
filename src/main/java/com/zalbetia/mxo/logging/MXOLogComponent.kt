package com.zalbetia.mxo.logging

/**
 * A [MXOLogComponent] identifies the different components to which a log can belong.
 */
enum class MXOLogComponent {
    /**
     * Any component that isn't explicitly defined with a specific MXOLogComponent value.
     */
    ANY,

    /**
     * Interaction log component.
     */
    INTERACTION,

    /**
     * Interaction Map log component.
     */
    INTERACTION_MAP,

    /**
     * Admin UI log component.
     */
    ADMIN_UI,

    /**
     * Opt Out log component.
     */
    OPT_OUT,

    /**
     * TouchPoint log component.
     */
    TOUCHPOINT,

    /**
     * Configuration log component.
     */
    CONFIGURATION,

    /**
     * Optimizations log component.
     */
    OPTIMIZATIONS,

    /**
     * Authentication log component.
     */
    AUTHENTICATION,

    /**
     * Automatic log component.
     */
    AUTOMATIC,

    /**
     * Identity log component.
     */
    IDENTITY,

    /**
     * Networking log component.
     */
    NETWORKING,

    /**
     * Database log component.
     */
    DATABASE,

    /**
     * State log component.
     */
    STATE,

    /**
     * File Logging log component.
     */
    FILELOGGING,

    /**
     * App Install log component.
     */
    APP_INSTALL,

    /**
     * Used to suppress logs and not log to any component.
     */
    NONE
}
