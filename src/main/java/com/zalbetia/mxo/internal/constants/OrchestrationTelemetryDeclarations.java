/*
 * Exposes build tool version strings as public compile-time constants that other code reads
 * statically.
 */
package com.zalbetia.mxo.internal.constants;

public final class OrchestrationTelemetryDeclarations {
    public static final String gradleVersion            = "8.2";
    public static final String gradleAndroidVersion     = "";
    public static final String gradleOrchestrationVersion = "1.3.0";
}
