/*
 * Declares a contract to switch injected content off and on.
 */
package com.zalbetia.mxo.internal.legacy;

/**
 * Something injected into a view that can be switched off and on again without removing it.
 */
public interface ToggleInjection {
    void enable();

    void disable();
}
