/*
 * Keeps playback preferences (media strategy, bandwidth, closed-caption channel, language code and
 * display name, and an ad-stitching flag) behind one interface that offers a "default" and a
 * "session" view of each value. DefaultMediaConfigurator stores everything in a private
 * SharedPreferences file, and its session getters and setters read and write the same stored
 * defaults, so its beginSession has nothing to do. TransientMediaConfigurator wraps another
 * configurator. It passes strategy and ad stitching through to that configurator and keeps
 * bandwidth, caption and language in memory fields. Its beginSession copies the pending defaults
 * into the session values and then clears the defaults.
 */
package com.garlavo.media.control;

import android.content.Context;
import android.content.SharedPreferences;

public interface MediaConfigurator {

	MediaStrategy getMediaStrategy();

	void setMediaStrategy(final MediaStrategy strategy);

	int getDefaultBandwidth();

	int getSessionBandwidth();

	void setDefaultBandwidth(final int bandwidth);

	void setSessionDefaultBandwidth(final int bandwidth);

	int getDefaultClosedCaption();

	int getSessionClosedCaption();

	void setDefaultClosedCaption(final int closedCaption);

	void setSessionDefaultClosedCaption(final int closedCaption);

	String getDefaultLanguage();

	String getSessionLanguage();

	String getDefaultLanguageName();

	String getSessionLanguageName();

	void setDefaultLanguage(final String language, final String name);

	void setSessionDefaultLanguage(final String language, final String name);

	void setAdStitchingEnabled(final boolean enabled);

	boolean isAdStitchingEnabled();

	void beginSession();

	class DefaultMediaConfigurator implements MediaConfigurator {

		/**
		 * Fallbacks that the getters return when a key was never written: an unset language or
		 * name reads as null, and an unset bandwidth or caption channel reads as 0.
		 */
		protected static final int INIT_BANDWIDTH = 0;
		protected static final int INIT_CLOSED_CAPTION = 0;
		protected static final String INIT_LANGUAGE = null;
		protected static final String INIT_NAME = null;

		protected final SharedPreferences mPreferences;
		/**
		 * One MediaStrategy instance reused by every getMediaStrategy call, which clears and
		 * refills it each time, so a reference returned earlier is overwritten by the next call.
		 */
		protected final MediaStrategy mStrategy = new MediaStrategy();

		/**
		 * The video and audio factories differ only in the preferences file name, so the two media
		 * types keep separate settings under the same keys.
		 */
		public static DefaultMediaConfigurator newVideoInstance(final Context context) {
			return new DefaultMediaConfigurator(context, "_garlavo_default_media_configurator_video");
		}

		public static DefaultMediaConfigurator newAudioInstance(final Context context) {
			return new DefaultMediaConfigurator(context, "_garlavo_default_media_configurator_audio");
		}

		public DefaultMediaConfigurator(final Context context, final String preferencesName) {
			// MODE_PRIVATE keeps the preferences file readable only by this app.
			mPreferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
		}

		@Override
		public MediaStrategy getMediaStrategy() {
			final MediaStrategy strategy = mStrategy;
			// Clears the shared instance before parsing the stored string; when no "_strategy" key
			// has been written, fromString receives null.
			strategy.clean();
			strategy.fromString(mPreferences.getString("_strategy", null));
			return strategy;
		}

		@Override
		public void setMediaStrategy(final MediaStrategy strategy) {
			// Stores the strategy's string form under "_strategy", which getMediaStrategy later
			// parses back with fromString; apply() updates memory at once and writes to disk in
			// the background.
			final String value = strategy.toString();
			mPreferences.edit().putString("_strategy", value).apply();
		}

		@Override
		public int getDefaultBandwidth() {
			return mPreferences.getInt("_bandwidth", INIT_BANDWIDTH);
		}

		@Override
		public int getSessionBandwidth() {
			// Session and default are the same stored value here, so this session getter returns
			// the persisted default, and the session setters overwrite the persisted defaults.
			return getDefaultBandwidth();
		}

		@Override
		public void setDefaultBandwidth(final int bandwidth) {
			mPreferences.edit().putInt("_bandwidth", bandwidth).apply();
		}

		@Override
		public void setSessionDefaultBandwidth(final int bandwidth) {
			setDefaultBandwidth(bandwidth);
		}

		@Override
		public int getDefaultClosedCaption() {
			return mPreferences.getInt("_closed_caption", INIT_CLOSED_CAPTION);
		}

		@Override
		public int getSessionClosedCaption() {
			return getDefaultClosedCaption();
		}

		@Override
		public void setDefaultClosedCaption(final int closedCaption) {
			mPreferences.edit().putInt("_closed_caption", closedCaption).apply();
		}

		@Override
		public void setSessionDefaultClosedCaption(final int closedCaption) {
			setDefaultClosedCaption(closedCaption);
		}

		@Override
		public String getDefaultLanguage() {
			return mPreferences.getString("_language", INIT_LANGUAGE);
		}

		@Override
		public String getSessionLanguage() {
			return getDefaultLanguage();
		}

		@Override
		public String getDefaultLanguageName() {
			return mPreferences.getString("_name", INIT_NAME);
		}

		@Override
		public String getSessionLanguageName() {
			return getDefaultLanguageName();
		}

		@Override
		public void setDefaultLanguage(final String language, final String name) {
			// Writes code and name in one edit so both are applied together.
			mPreferences.edit().putString("_language", language).putString("_name", name).apply();
		}

		@Override
		public void setSessionDefaultLanguage(final String language, final String name) {
			setDefaultLanguage(language, name);
		}

		@Override
		public void setAdStitchingEnabled(final boolean enabled) {
			mPreferences.edit().putBoolean("_ad_stitching", enabled).apply();
		}

		@Override
		public boolean isAdStitchingEnabled() {
			// Ad stitching reads as false until it has been set.
			return mPreferences.getBoolean("_ad_stitching", false);
		}

		/**
		 * There is nothing to copy, because session values are the stored defaults.
		 */
		@Override
		public void beginSession() {
			// do nothing
		}
	}

	/**
	 * Keeps bandwidth, caption channel and language in two in-memory tiers: pending defaults,
	 * which setDefault* writes together with the session value, and session values, which
	 * setSessionDefault* changes on its own. Strategy and ad stitching go to the wrapped
	 * configurator.
	 */
	class TransientMediaConfigurator implements MediaConfigurator {

		private final MediaConfigurator mConfigurator;

		/**
		 * Pending defaults are cleared to null or 0 at construction and after every beginSession,
		 * so getDefault* returns a set value only between a setDefault* call and the next
		 * beginSession.
		 */
		private String mDefaultLanguage;
		private String mDefaultLanguageName;
		private int mDefaultBandwidth;
		private int mDefaultClosedCaptionChannel;

		/**
		 * Session values start as null or 0 and change only through the setters or beginSession.
		 */
		private String mSessionLanguage;
		private String mSessionLanguageName;
		private int mSessionBandwidth;
		private int mSessionClosedCaptionChannel;

		public static TransientMediaConfigurator newVideoInstance(final Context context) {
			// Wraps a SharedPreferences-backed configurator, so strategy and ad stitching are read
			// from and written to the stored settings, while the other values start empty.
			return new TransientMediaConfigurator(DefaultMediaConfigurator.newVideoInstance(context));
		}

		public static TransientMediaConfigurator newAudioInstance(final Context context) {
			return new TransientMediaConfigurator(DefaultMediaConfigurator.newAudioInstance(context));
		}

		public TransientMediaConfigurator(final MediaConfigurator configurator) {
			mConfigurator = configurator;
			reset();
		}

		@Override
		public MediaStrategy getMediaStrategy() {
			return mConfigurator.getMediaStrategy();
		}

		@Override
		public void setMediaStrategy(final MediaStrategy strategy) {
			mConfigurator.setMediaStrategy(strategy);
		}

		@Override
		public int getDefaultBandwidth() {
			return mDefaultBandwidth;
		}

		@Override
		public int getSessionBandwidth() {
			return mSessionBandwidth;
		}

		@Override
		public void setDefaultBandwidth(final int bandwidth) {
			// A new default takes effect in the current session at once and is also held for the
			// next beginSession.
			mDefaultBandwidth = bandwidth;
			mSessionBandwidth = bandwidth;
		}

		@Override
		public void setSessionDefaultBandwidth(final int bandwidth) {
			mSessionBandwidth = bandwidth;
		}

		@Override
		public int getDefaultClosedCaption() {
			return mDefaultClosedCaptionChannel;
		}

		@Override
		public int getSessionClosedCaption() {
			return mSessionClosedCaptionChannel;
		}

		@Override
		public void setDefaultClosedCaption(final int closedCaption) {
			mDefaultClosedCaptionChannel = closedCaption;
			mSessionClosedCaptionChannel = closedCaption;
		}

		@Override
		public void setSessionDefaultClosedCaption(final int closedCaption) {
			mSessionClosedCaptionChannel = closedCaption;
		}

		@Override
		public String getDefaultLanguage() {
			return mDefaultLanguage;
		}

		@Override
		public String getSessionLanguage() {
			return mSessionLanguage;
		}

		@Override
		public String getDefaultLanguageName() {
			return mDefaultLanguageName;
		}

		@Override
		public String getSessionLanguageName() {
			return mSessionLanguageName;
		}

		@Override
		public void setDefaultLanguage(final String language, final String name) {
			mDefaultLanguage = language;
			mSessionLanguage = language;
			mDefaultLanguageName = name;
			mSessionLanguageName = name;
		}

		@Override
		public void setSessionDefaultLanguage(final String language, final String name) {
			mSessionLanguage = language;
			mSessionLanguageName = name;
		}

		@Override
		public void setAdStitchingEnabled(final boolean enabled) {
			mConfigurator.setAdStitchingEnabled(enabled);
		}

		@Override
		public boolean isAdStitchingEnabled() {
			return mConfigurator.isAdStitchingEnabled();
		}

		/**
		 * Has the same effect as setSessionDefaultLanguage but is not part of the interface.
		 */
		public void setSessionLanguage(final String language, final String name) {
			mSessionLanguage = language;
			mSessionLanguageName = name;
		}

		@Override
		public void beginSession() {
			// Example: setDefaultBandwidth(800) sets both default and session to 800, and
			// setSessionDefaultBandwidth(500) then sets session to 500. beginSession sets session
			// back to 800 and default to 0, so a second beginSession with no new default sets
			// session to 0. The copy must come before reset, or every session value would end up
			// null or 0.
			mSessionLanguage = mDefaultLanguage;
			mSessionLanguageName = mDefaultLanguageName;
			mSessionBandwidth = mDefaultBandwidth;
			mSessionClosedCaptionChannel = mDefaultClosedCaptionChannel;
			reset();
		}

		/**
		 * Clears only the default tier and leaves session values untouched.
		 */
		private void reset() {
			mDefaultLanguage = null;
			mDefaultLanguageName = null;
			mDefaultBandwidth = 0;
			mDefaultClosedCaptionChannel = 0;
		}
	}
}
