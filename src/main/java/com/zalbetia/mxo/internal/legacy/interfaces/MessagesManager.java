package com.zalbetia.mxo.internal.legacy.interfaces;

import android.content.Context;

/**
 * MessageManager is responsible for managing messages
 */
public interface MessagesManager {

    /**
     * Get the message associated with the messageKey
     *
     * @param context    Context
     * @param messageKey message key
     */
    String getMessage(Context context, int messageKey);

    /**
     * Get the title associated with the titleKey
     *
     * @param context    Context
     * @param titleKey   title key
     */
    String getTitle(Context context, int titleKey);
}
