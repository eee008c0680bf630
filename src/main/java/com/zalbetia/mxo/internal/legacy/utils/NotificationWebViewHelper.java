package com.zalbetia.mxo.internal.legacy.utils;

import android.content.Context;
import android.content.Intent;

import com.zalbetia.mxo.internal.legacy.WebViewActivity;

/**
 * The Class NotificationWebViewHelper.
 *
 */
public final class NotificationWebViewHelper {
  /** The target url. */
  private String targetUrl;

  /**
   * Instantiates a new notification web view helper.
   *
   * @param targetUrl
   *          the target url
   */
  public NotificationWebViewHelper(String targetUrl) {
    this.targetUrl = targetUrl;
  }

  /**
   * Opens the target url in the web view activity.
   *
   * @param context the context
   */
  public void show(Context context) {
    // NEW_TASK is needed because the context may not be an Activity. REORDER_TO_FRONT brings back
    // an existing WebViewActivity rather than stacking a new one.
    Intent intent = new Intent(context, WebViewActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    // The activity reads the URL under this extra key, so the two must match. A null URL is passed
    // through unchanged.
    intent.putExtra("TARGET_URL", targetUrl);

    context.startActivity(intent);
  }

  /**
   * Gets the target url.
   *
   * @return the target url
   */
  String getTargetUrl() {
    return targetUrl;
  }
}
