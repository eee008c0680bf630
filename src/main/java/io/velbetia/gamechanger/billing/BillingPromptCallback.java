/*
 * Success and failure of the prompt each have their own method.
 */
package io.velbetia.gamechanger.billing;

/**
 * Outcome of the subscribe prompt, passed back to the screen that opened it.
 */
public interface BillingPromptCallback {
    void onSubscribeComplete();

    void onSubscribeFailed();
}
