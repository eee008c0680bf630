/*
 * Holds three fixed settings; getTimeoutMs derives each attempt's timeout from them by repeated
 * multiplication.
 */
package io.velbetia.gamechanger.retrofit;

/**
 * Timeout and retry settings of a request. A request that times out is sent again up to
 * maxNumRetries times, each attempt's timeout growing by backoffMultiplier: with 5000 ms, 1 retry
 * and multiplier 1 the attempts get 5000 ms and 10000 ms.
 */
public class DefaultRetryPolicy {

    /**
     * With the defaults, the attempts get 2500 ms and 5000 ms.
     */
    public static final int DEFAULT_TIMEOUT_MS = 2500;
    public static final int DEFAULT_MAX_RETRIES = 1;
    public static final float DEFAULT_BACKOFF_MULT = 1f;

    private final int initialTimeoutMs;
    private final int maxNumRetries;
    private final float backoffMultiplier;

    public DefaultRetryPolicy() {
        this(DEFAULT_TIMEOUT_MS, DEFAULT_MAX_RETRIES, DEFAULT_BACKOFF_MULT);
    }

    public DefaultRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        this.initialTimeoutMs = initialTimeoutMs;
        this.maxNumRetries = maxNumRetries;
        this.backoffMultiplier = backoffMultiplier;
    }

    public int getMaxNumRetries() {
        return maxNumRetries;
    }

    /**
     * Timeout of the given attempt, 0 being the first send.
     */
    public int getTimeoutMs(int attempt) {
        float timeout = initialTimeoutMs;
        for (int i = 0; i < attempt; i++) {
            // Each step multiplies the timeout by (1 + backoffMultiplier). With 2500 ms and a
            // multiplier of 0.5, attempts 0 to 2 get 2500, 3750 and 5625 ms; a multiplier of 0
            // keeps the timeout constant.
            timeout += timeout * backoffMultiplier;
        }
        // The cast drops the fraction, and a float too large for an int becomes Integer.MAX_VALUE.
        return (int) timeout;
    }
}
