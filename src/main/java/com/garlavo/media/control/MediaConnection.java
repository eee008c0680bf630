/*
 * Defines how a playback connection exposes a remote player: a MediaConnection reports whether it
 * is enabled, hands out a RemoteControl for a given control and request, and notifies registered
 * listeners when it changes. RemoteControl follows a media-player style lifecycle (prepareAsync,
 * start, pause, stop, release, seekTo) and reports its events through one Callback.
 * AbstractMediaConnection provides the enabled flag and a listener registry, and it fires
 * listeners only when the flag actually flips. AbstractRemoteControl turns protected on* helpers
 * into callback calls and supplies default capability answers.
 */
package com.garlavo.media.control;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * api for connection
 */

public interface MediaConnection {

	boolean isEnabled();

	RemoteControl getRemoteControl(final MediaControl control, final MediaRequest request);

	interface RemoteControl {

		interface Callback {
			void onPrepared(final RemoteControl control);

			void onCompletion(final RemoteControl control);

			void onError(final RemoteControl control, final int what, final int extra, final String msg);

			void onSeekCompleted(final RemoteControl control);

			void onVideoSizeChanged(final RemoteControl control, final int width, final int height);

			void onBufferingUpdate(final RemoteControl control, final int percent);

			void onBufferStateChanged(final RemoteControl control, final boolean buffering);

			void onStatusUpdated(final RemoteControl control);

			void onClosedCaptionDetected(final RemoteControl control, final boolean detected);
		}

		/**
		 * Empty bodies for all nine Callback methods, so a subclass overrides only the events it
		 * handles.
		 */
		class SimpleCallback implements Callback {

			@Override
			public void onPrepared(final RemoteControl control) {}

			@Override
			public void onCompletion(final RemoteControl control) {}

			@Override
			public void onError(final RemoteControl control, final int what, final int extra, final String msg) {}

			@Override
			public void onSeekCompleted(final RemoteControl control) {}

			@Override
			public void onVideoSizeChanged(final RemoteControl control, final int width, final int height) {}

			@Override
			public void onBufferingUpdate(final RemoteControl control, final int percent) {}

			@Override
			public void onBufferStateChanged(final RemoteControl control, final boolean buffering) {}

			@Override
			public void onStatusUpdated(final RemoteControl control) {}

			@Override
			public void onClosedCaptionDetected(final RemoteControl control, final boolean detected) {}
		}

		void setCallback(final Callback callback);

		void setVolume(float left, float right);

		void prepareAsync();

		void start();

		boolean isPlaying();

		void pause();

		boolean isPaused();

		void stop();

		boolean isStopped();

		void release();

		boolean isBuffering();

		void seekTo(final long msec);

		long getDuration();

		long getCurrentPosition();

		boolean isLive();

		int getVideoHeight();

		int getVideoWidth();

		boolean canSeek();

		boolean canPreSeek();

		int getExtraFeatures();
	}

	interface OnConnectionChangedListener {
		void onConnectionChanged(final MediaConnection connection);
	}

	void addOnConnectionChangedListener(final OnConnectionChangedListener listener);

	void removeOnConnectionChangedListener(final OnConnectionChangedListener listener);

	abstract class AbstractMediaConnection implements MediaConnection {

		/**
		 * mEnabled starts false. The listener set is created on the first add, so it stays null
		 * until then, and getOnConnectionChangedListeners can return null.
		 */
		private boolean mEnabled;
		private Set<OnConnectionChangedListener> mOnConnectionChangedListeners;

		public void setEnabled(final boolean enabled) {
			// Notifies only on a real change; setting the same value again fires nothing.
			if (mEnabled != enabled) {
				mEnabled = enabled;
				onConnectionChanged();
			}
		}

		protected void onConnectionChanged() {
			if ((mOnConnectionChangedListeners != null) && (!mOnConnectionChangedListeners.isEmpty())) {
				// Iterates over an array copy, so a listener that adds or removes listeners during
				// its callback does not disturb the loop.
				for (final Object listener : mOnConnectionChangedListeners.toArray()) {
					((OnConnectionChangedListener) listener).onConnectionChanged(this);
				}
			}
		}

		protected Set<OnConnectionChangedListener> getOnConnectionChangedListeners() {
			return mOnConnectionChangedListeners;
		}

		@Override
		public boolean isEnabled() {
			return mEnabled;
		}

		@Override
		public void addOnConnectionChangedListener(final OnConnectionChangedListener listener) {
			if (listener != null) {
				if (mOnConnectionChangedListeners == null) {
					// A LinkedHashSet calls listeners in registration order and keeps one entry
					// for a listener added twice.
					mOnConnectionChangedListeners = new LinkedHashSet<>();
				}
				mOnConnectionChangedListeners.add(listener);
			}
		}

		@Override
		public void removeOnConnectionChangedListener(final OnConnectionChangedListener listener) {
			// A null listener, or a removal before any listener was added, is ignored.
			if (listener != null && mOnConnectionChangedListeners != null) {
				mOnConnectionChangedListeners.remove(listener);
			}
		}
	}

	abstract class AbstractRemoteControl implements RemoteControl {

		/**
		 * Holds one callback at a time: setCallback replaces the previous one, and null silences
		 * every event because each on* helper checks for null first.
		 */
		private Callback mCallback;

		protected void onPrepared() {
			if (mCallback != null) {
				mCallback.onPrepared(this);
			}
		}

		protected void onVideoSizeChanged(final int width, final int height) {
			if (mCallback != null) {
				mCallback.onVideoSizeChanged(this, width, height);
			}
		}

		protected void onCompletion() {
			if (mCallback != null) {
				mCallback.onCompletion(this);
			}
		}

		protected void onBufferingUpdate(final int percent) {
			if (mCallback != null) {
				mCallback.onBufferingUpdate(this, percent);
			}
		}

		/**
		 * Forwards to Callback.onBufferStateChanged despite the different name.
		 */
		protected void onBufferingStatusChanged(final boolean buffering) {
			if (mCallback != null) {
				mCallback.onBufferStateChanged(this, buffering);
			}
		}

		protected void onSeekCompleted() {
			if (mCallback != null) {
				mCallback.onSeekCompleted(this);
			}
		}

		protected void onError(final int what, final int extra, final String msg) {
			if (mCallback != null) {
				mCallback.onError(this, what, extra, msg);
			}
		}

		protected void onStatusUpdated() {
			if (mCallback != null) {
				mCallback.onStatusUpdated(this);
			}
		}

		protected void onClosedCaptionDetected(final boolean detected) {
			if (mCallback != null) {
				mCallback.onClosedCaptionDetected(this, detected);
			}
		}

		protected Callback getCallback() {
			return mCallback;
		}

		@Override
		public void setCallback(final Callback callback) {
			mCallback = callback;
		}

		/**
		 * Default capabilities are not buffering, seekable, no pre-seek and no extra features (0);
		 * subclasses override these where the remote player differs.
		 */
		@Override
		public boolean isBuffering() {
			return false;
		}

		@Override
		public boolean canPreSeek() {
			return false;
		}

		@Override
		public boolean canSeek() {
			return true;
		}

		@Override
		public int getExtraFeatures() {
			return 0;
		}
	}
}
