/*
 * Assigns BaseActivity's injected properties directly. A Kotlin lateinit property exposes its
 * backing field with the property's visibility, which lets this Java code write the public fields
 * without setters. The private constructor leaves only the static methods usable.
 */
package com.cysanix.football.ui.common.view;

import com.cysanix.football.data.rx.schedulers.Rx2Schedulers;
import com.cysanix.football.ui.common.LinkedInTokenHandler;

/** Sets the injected fields every BaseActivity has; the activities' injectors call these. */
public final class ActivityInjections {
  private ActivityInjections() {
  }

  public static void injectLinkedInTokenHandler(BaseActivity instance, LinkedInTokenHandler linkedInTokenHandler) {
    instance.linkedInTokenHandler = linkedInTokenHandler;
  }

  public static void injectRx2Schedulers(BaseActivity instance, Rx2Schedulers rx2Schedulers) {
    instance.rx2Schedulers = rx2Schedulers;
  }
}
