package com.google.firebase.perf;

import android.content.Context;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.internal.firebase_perf.zzal;
import com.google.android.gms.internal.firebase_perf.zzbn;
import com.google.android.gms.internal.firebase_perf.zzbt;
import com.google.firebase.FirebaseApp;
import com.google.firebase.perf.internal.GaugeManager;
import com.google.firebase.perf.internal.RemoteConfigManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Entry point of Firebase Performance Monitoring. */
public class FirebasePerformance {

  /** Marks HTTP method values; kept in source only. */
  @Retention(RetentionPolicy.SOURCE)
  public @interface HttpMethod {}

  /** Lazily created shared instance. */
  private static volatile FirebasePerformance a;

  /** Custom attributes of the app. */
  private final Map<String, String> b = new ConcurrentHashMap<>();

  private zzbn e = zzbn.a();

  private final zzal c;

  /** Application level meta data. */
  private final zzbt d;

  /** Enabled flag override; when null, the FirebaseApp setting applies. */
  private Boolean f = null;

  /** Gets the {@link FirebasePerformance} instance for the default {@link FirebaseApp}. */
  public static FirebasePerformance a() {
    // The first check skips the lock once the instance is published; the volatile field makes the
    // instance visible fully built to other threads.
    if (a == null) {
      synchronized (FirebasePerformance.class) {
        // Checked again under the lock so two threads racing past the first check create only one
        // instance.
        if (a == null) {
          FirebaseApp firebaseApp = FirebaseApp.getInstance();
          a = firebaseApp.get(FirebasePerformance.class);
        }
      }
    }

    return a;
  }

  FirebasePerformance(FirebaseApp firebaseApp, FirebaseRemoteConfig remoteConfig) {
    this(
        firebaseApp,
        remoteConfig,
        RemoteConfigManager.zzck(),
        zzal.a(),
        GaugeManager.zzca());
  }

  private FirebasePerformance(
      final FirebaseApp firebaseApp,
      final FirebaseRemoteConfig remoteConfig,
      final RemoteConfigManager remoteConfigManager,
      final zzal configManager,
      final GaugeManager gaugeManager) {
    // Without an app the override is forced to false, so b() reports disabled and never consults
    // FirebaseApp.getInstance().
    if (firebaseApp == null) {
      f = false;
      this.c = configManager;
      d = new zzbt(new Bundle());
      return;
    }
    Context context = firebaseApp.getApplicationContext();

    // Meta data is read before the config manager receives it, so d must be set first.
    d = a(context);

    remoteConfigManager.zza(remoteConfig);

    this.c = configManager;
    this.c.a(d);
    this.c.b(context);

    gaugeManager.zzc(context);

    // The override comes from the config manager, so a null result here defers b() to the
    // FirebaseApp flag.
    f = configManager.c();
  }

  /**
   * Returns the enabled override if one is set, otherwise the flag of the default FirebaseApp.
   */
  public boolean b() {
    return this.f != null
        ? this.f
        : FirebaseApp.getInstance().e();
  }

  /** Checks and loads the app level meta data. */
  private static zzbt a(Context context) {
    // Stays null when the lookup fails or the app declares no meta data, which selects the empty
    // zzbt below.
    Bundle bundle = null;
    try {
      final PackageItemInfo appInfo =
          context
              .getPackageManager()
              .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
      bundle = appInfo.metaData;
    } catch (PackageManager.NameNotFoundException | NullPointerException e) {
      Log.d(
          "isEnabled",
          "No perf enable meta data found " + e.getMessage());
    }
    return bundle != null ? new zzbt(bundle) : new zzbt();
  }

  /** Returns a copy of the custom attributes of the app. */
  public final Map<String, String> c() {
    // Copying keeps callers from altering the live attribute map.
    return new HashMap<>(b);
  }
}
