/*
 * Defines how playback events reach analytics: a MediaAnalytics creates a MediaTracker for a
 * MediaControl and later destroys it, and playback is reported through the tracker's methods.
 * SimpleMediaTracker is a do-nothing base that can also poll playback position;
 * WrappedMediaTracker forwards every event to one optional inner tracker. MergedMediaAnalytics
 * keeps several analytics in the order they were added, asks each for a tracker, and returns one
 * tracker that fans each event out to all of them. That fan-out tracker reads a live view of the
 * stored trackers, so later add, remove, create or destroy calls change who receives events.
 */
package com.garlavo.media.control;

import android.os.Bundle;

import com.garlavo.media.core.DataType;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public interface MediaAnalytics {

    /**
     * MergedMediaAnalytics copes with a null result by keeping the entry's previous tracker.
     */
    MediaTracker createTracker(MediaControl mediaControl);

    /**
     * MergedMediaAnalytics may call this with null when it holds no tracker for an entry.
     */
    void destroyTracker(MediaTracker tracker);

    /**
     * Receives playback events for a player; every method returns nothing, so a tracker only
     * observes and cannot steer playback through these calls.
     */
    interface MediaTracker {

        /**
         * Keys offered for the Bundle given to trackMedia; none of the classes here read them.
         */
        String EXTRAS_TEXT_TRACK = "text_track";

        String EXTRAS_AUDIO_TRACK = "audio_track";

        String KEY_EXTRAS_VALUE = "value";

        String KEY_EXTRAS_WHAT = "what";

        void trackOpen();

        void trackPreparing();

        void trackPrepared(long duration);

        /**
         *
         * @param fromSeek true if resume from seek was performed, false otherwise
         */
        void trackResume(boolean fromSeek);

        /**
         *
         * @param fromSeek true if pause from seek was performed, false otherwise
         */
        void trackPause(boolean fromSeek);

        void trackSeek(long time);

        void trackSeekCompleted();

        void trackCodecInformationReady(Map<String, String> info);

        /**
         * Notifies that the bitrate changed.
         *
         * @param bitrate the new bitrate
         */
        void trackBitrateChanged(int bitrate);

        /**
         * @param info the switched bitrate info.
         */
        void trackBitrateSwitched(DataType.IdBitrate info);

        void trackBufferStart();

        void trackBufferComplete(long time);

        void trackCompletion();

        /**
         *
         * @param fatal true on fatal error, false otherwise.
         */
        void trackError(boolean fatal);

        void trackWarning(String message);

        /**
         * @param keepState true to maintain the state, false otherwise.
         */
        void trackReset(boolean keepState);

        /**
         * Takes the same keepState flag as trackReset; the trackers here only pass it on.
         */
        void trackRelease(boolean keepState);

        void trackMedia(Bundle extras);
    }

    /**
     * Every event method is empty, so a subclass overrides only the events it needs; it can also
     * poll the playback position through the player.
     */
    class SimpleMediaTracker implements MediaTracker {

        /**
         * The player given at construction; position listeners are registered on it, and it is
         * never replaced.
         */
        protected final MediaControl mPlayer;
        private MediaControl.OnPositionUpdateListener mOnPositionUpdateListener;

        public SimpleMediaTracker(MediaControl mediaControl) {
            mPlayer = mediaControl;
        }

        public void startUpdatePosition() {
            // Polls every 500 milliseconds by default.
            startUpdatePosition(500);
        }

        public void startUpdatePosition(long intervalMillis) {
            // The listener is created once and kept, so repeated calls register the same instance
            // again with the new interval; how a repeat is handled is up to MediaControl.
            MediaControl.OnPositionUpdateListener listener = mOnPositionUpdateListener;
            if (listener == null) {
                // Each position the player sends is handed to trackPositionUpdate, so a subclass
                // gets positions by overriding that hook.
                mOnPositionUpdateListener = listener = new MediaControl.OnPositionUpdateListener() {
                    @Override
                    public void onPositionUpdate(long position) {
                        trackPositionUpdate(position);
                    }
                };
            }
            mPlayer.addOnPositionUpdateListener(listener, intervalMillis);
        }

        public void stopUpdatePosition() {
            // Does nothing if polling was never started; clearing the field lets a later start
            // create a fresh listener.
            MediaControl.OnPositionUpdateListener listener = mOnPositionUpdateListener;
            if (listener != null) {
                mPlayer.removeOnPositionUpdateListener(listener);
                mOnPositionUpdateListener = null;
            }
        }

        /**
         * Empty hook called with each polled position while polling is on.
         */
        protected void trackPositionUpdate(long position) {
        }

        @Override
        public void trackOpen() {
        }

        @Override
        public void trackPreparing() {
        }

        @Override
        public void trackPrepared(long duration) {
        }

        @Override
        public void trackResume(boolean fromSeek) {
        }

        @Override
        public void trackPause(boolean fromSeek) {
        }

        @Override
        public void trackSeek(long time) {
        }

        @Override
        public void trackSeekCompleted() {
        }

        @Override
        public void trackCodecInformationReady(Map<String, String> info) {
        }

        @Override
        public void trackBitrateChanged(int bitrate) {
        }

        @Override
        public void trackBitrateSwitched(DataType.IdBitrate info) {
        }

        @Override
        public void trackBufferStart() {
        }

        @Override
        public void trackBufferComplete(long time) {
        }

        @Override
        public void trackCompletion() {
        }

        @Override
        public void trackError(boolean fatal) {
        }

        @Override
        public void trackWarning(String message) {
        }

        @Override
        public void trackReset(boolean keepState) {
        }

        @Override
        public void trackRelease(boolean keepState) {
        }

        @Override
        public void trackMedia(Bundle extras) {
        }
    }

    /**
     * Forwards each event to mInnerTracker and drops it while that field is null; nothing in this
     * class assigns the field, so a subclass must set it.
     */
    class WrappedMediaTracker implements MediaTracker {

        /**
         * Null by default; it can be changed at any time, including back to null to stop
         * forwarding.
         */
        protected MediaTracker mInnerTracker;

        @Override
        public void trackOpen() {
            // The field is read once into a local, so the null check and the call use the same
            // tracker even if the field is changed in between; every method below follows the same
            // pattern.
            final MediaTracker tracker = mInnerTracker;
            if (tracker != null) {
                tracker.trackOpen();
            }
        }

        @Override
        public void trackPreparing() {
            final MediaTracker tracker = mInnerTracker;
            if (tracker != null) {
                tracker.trackPreparing();
            }
        }

        @Override
        public void trackPrepared(long duration) {
            final MediaTracker tracker = mInnerTracker;
            if (tracker != null) {
                tracker.trackPrepared(duration);
            }
        }

        @Override
        public void trackResume(boolean fromSeek) {
            final MediaTracker tracker = mInnerTracker;
            if (tracker != null) {
                tracker.trackResume(fromSeek);
            }
        }

        @Override
        public void trackPause(boolean fromSeek) {
            final MediaTracker tracker = mInnerTracker;
            if (tracker != null) {
                tracker.trackPause(fromSeek);
            }
        }

        @Override
        public void trackSeek(long time) {
            final MediaTracker tracker = mInnerTracker;
            if (tracker != null) {
                tracker.trackSeek(time);
            }
        }

        @Override
        public void trackSeekCompleted() {
            final MediaTracker tracker = mInnerTracker;
            if (tracker != null) {
                tracker.trackSeekCompleted();
            }
        }

        @Override
        public void trackCodecInformationReady(Map<String, String> info) {
            final MediaTracker tracker = mInnerTracker;
            if (tracker != null) {
                tracker.trackCodecInformationReady(info);
            }
        }

        @Override
        public void trackBitrateChanged(int bitrate) {
            final MediaTracker tracker = mInnerTracker;
            if (tracker != null) {
                tracker.trackBitrateChanged(bitrate);
            }
        }

        @Override
        public void trackBitrateSwitched(DataType.IdBitrate info) {
            final MediaTracker tracker = mInnerTracker;
            if (tracker != null) {
                tracker.trackBitrateSwitched(info);
            }
        }

        @Override
        public void trackBufferStart() {
            final MediaTracker tracker = mInnerTracker;
            if (tracker != null) {
                tracker.trackBufferStart();
            }
        }

        @Override
        public void trackBufferComplete(long time) {
            final MediaTracker tracker = mInnerTracker;
            if (tracker != null) {
                tracker.trackBufferComplete(time);
            }
        }

        @Override
        public void trackCompletion() {
            final MediaTracker tracker = mInnerTracker;
            if (tracker != null) {
                tracker.trackCompletion();;
            }
        }

        @Override
        public void trackError(boolean fatal) {
            final MediaTracker tracker = mInnerTracker;
            if (tracker != null) {
                tracker.trackError(fatal);
            }
        }

        @Override
        public void trackWarning(String message) {
            final MediaTracker tracker = mInnerTracker;
            if (tracker != null) {
                tracker.trackWarning(message);
            }
        }

        @Override
        public void trackReset(boolean keepState) {
            final MediaTracker tracker = mInnerTracker;
            if (tracker != null) {
                tracker.trackReset(keepState);
            }
        }

        @Override
        public void trackRelease(boolean keepState) {
            final MediaTracker tracker = mInnerTracker;
            if (tracker != null) {
                tracker.trackRelease(keepState);
            }
        }

        @Override
        public void trackMedia(Bundle extras) {
            final MediaTracker tracker = mInnerTracker;
            if (tracker != null) {
                tracker.trackMedia(extras);
            }
        }
    }

    /**
     * Combines several analytics into one: each added instance gets its own tracker from
     * createTracker, and the merged tracker sends every event to all of them in the order they
     * were added.
     */
    class MergedMediaAnalytics implements MediaAnalytics {

        /**
         * Maps each analytics to the tracker it last created, or null; LinkedHashMap keeps the add
         * order, which is the order events are delivered in.
         */
        private final Map<MediaAnalytics, MediaTracker> mMediaAnalytics = new LinkedHashMap<MediaAnalytics, MediaTracker>();

        public void add(MediaAnalytics mediaAnalytics) throws NullPointerException {
            // Null is rejected because each key is later used to call createTracker and
            // destroyTracker.
            if (mediaAnalytics == null) {
                throw new NullPointerException("Analytics can not be null.");
            }

            // Adding an instance that is already present keeps its place in the order but sets its
            // stored tracker back to null without destroying it.
            mMediaAnalytics.put(mediaAnalytics, null);
        }

        public void remove(MediaAnalytics mediaAnalytics) {
            if (mediaAnalytics == null) {
                return;
            }

            // Destroys the instance's tracker first, then drops the entry; because merged trackers
            // read the map's values view, they stop forwarding to it at once.
            final Map<MediaAnalytics, MediaTracker> mediaAnalyticses = mMediaAnalytics;
            final MediaTracker mediaTracker = mediaAnalyticses.get(mediaAnalytics);
            if (mediaTracker != null) {
                mediaAnalytics.destroyTracker(mediaTracker);
            }

            mediaAnalyticses.remove(mediaAnalytics);
        }

        @Override
        public MediaTracker createTracker(MediaControl mediaControl) {
            final Map<MediaAnalytics, MediaTracker> mediaAnalyticses = mMediaAnalytics;
            // Every entry is asked for a tracker; when one returns null, the entry keeps whatever
            // tracker it held before.
            for (Map.Entry<MediaAnalytics, MediaTracker> entry : mediaAnalyticses.entrySet()) {
                final MediaTracker tracker = entry.getKey().createTracker(mediaControl);
                if (tracker != null) {
                    entry.setValue(tracker);
                }
            }

            // A merged tracker is returned whenever at least one analytics is present, even if all
            // stored trackers are null; only an empty map gives null. With two analytics where the
            // second returns null, events reach only the first.
            return !mediaAnalyticses.isEmpty() ? new MergedMediaTracker(mediaAnalyticses.values()) : null;
        }

        @Override
        public void destroyTracker(MediaTracker tracker) {
            // The tracker argument is not consulted: each analytics is asked to destroy the
            // tracker stored for it, and the stored value is cleared first.
            for (Map.Entry<MediaAnalytics, MediaTracker> entry : mMediaAnalytics.entrySet()) {
                MediaAnalytics analytics = entry.getKey();
                tracker = entry.getValue();
                if (tracker != null) {
                    entry.setValue(null);
                }

                // Called for every entry, with null when no tracker was stored, so implementations
                // must accept null.
                analytics.destroyTracker(tracker);
            }
        }

        /**
         * Fans each event out to every non-null tracker in the collection, in its iteration order.
         */
        private static final class MergedMediaTracker implements MediaTracker {

            /**
             * The map's live values view rather than a copy, so the receivers follow later changes
             * to the map; changing the map while an event is being delivered makes LinkedHashMap's
             * iterator throw ConcurrentModificationException.
             */
            private final Collection<MediaTracker> mTrackers;

            MergedMediaTracker(Collection<MediaTracker> trackers) {
                mTrackers = trackers;
            }

            @Override
            public void trackOpen() {
                // Entries whose createTracker returned null, or that destroyTracker cleared, are
                // skipped here and in each method below.
                for (MediaTracker tracker : mTrackers) {
                    if (tracker != null) {
                        tracker.trackOpen();
                    }
                }
            }

            @Override
            public void trackPreparing() {
                for (MediaTracker tracker : mTrackers) {
                    if (tracker != null) {
                        tracker.trackPreparing();
                    }
                }
            }

            @Override
            public void trackPrepared(long duration) {
                for (MediaTracker tracker : mTrackers) {
                    if (tracker != null) {
                        tracker.trackPrepared(duration);
                    }
                }
            }

            @Override
            public void trackResume(boolean fromSeek) {
                for (MediaTracker tracker : mTrackers) {
                    if (tracker != null) {
                        tracker.trackResume(fromSeek);
                    }
                }
            }

            @Override
            public void trackPause(boolean fromSeek) {
                for (MediaTracker tracker : mTrackers) {
                    if (tracker != null) {
                        tracker.trackPause(fromSeek);
                    }
                }
            }

            @Override
            public void trackSeek(long time) {
                for (MediaTracker tracker : mTrackers) {
                    if (tracker != null) {
                        tracker.trackSeek(time);
                    }
                }
            }

            @Override
            public void trackSeekCompleted() {
                for (MediaTracker tracker : mTrackers) {
                    if (tracker != null) {
                        tracker.trackSeekCompleted();
                    }
                }
            }

            @Override
            public void trackCodecInformationReady(Map<String, String> info) {
                // The same info map goes to each tracker in turn, so a change one tracker makes is
                // seen by the trackers after it.
                for (MediaTracker tracker : mTrackers) {
                    if (tracker != null) {
                        tracker.trackCodecInformationReady(info);
                    }
                }
            }

            @Override
            public void trackBitrateChanged(int bitrate) {
                for (MediaTracker tracker : mTrackers) {
                    if (tracker != null) {
                        tracker.trackBitrateChanged(bitrate);
                    }
                }
            }

            @Override
            public void trackBitrateSwitched(DataType.IdBitrate info) {
                for (MediaTracker tracker : mTrackers) {
                    if (tracker != null) {
                        tracker.trackBitrateSwitched(info);
                    }
                }
            }

            @Override
            public void trackBufferStart() {
                for (MediaTracker tracker : mTrackers) {
                    if (tracker != null) {
                        tracker.trackBufferStart();
                    }
                }
            }

            @Override
            public void trackBufferComplete(long time) {
                for (MediaTracker tracker : mTrackers) {
                    if (tracker != null) {
                        tracker.trackBufferComplete(time);
                    }
                }
            }

            @Override
            public void trackCompletion() {
                for (MediaTracker tracker : mTrackers) {
                    if (tracker != null) {
                        tracker.trackCompletion();
                    }
                }
            }

            @Override
            public void trackError(boolean fatal) {
                for (MediaTracker tracker : mTrackers) {
                    if (tracker != null) {
                        tracker.trackError(fatal);
                    }
                }
            }

            @Override
            public void trackWarning(String message) {
                for (MediaTracker tracker : mTrackers) {
                    if (tracker != null) {
                        tracker.trackWarning(message);
                    }
                }
            }

            @Override
            public void trackReset(boolean keepState) {
                for (MediaTracker tracker : mTrackers) {
                    if (tracker != null) {
                        tracker.trackReset(keepState);
                    }
                }
            }

            @Override
            public void trackRelease(boolean keepState) {
                for (MediaTracker tracker : mTrackers) {
                    if (tracker != null) {
                        tracker.trackRelease(keepState);
                    }
                }
            }

            @Override
            public void trackMedia(Bundle extras) {
                // The same Bundle instance is passed to every tracker in turn, so keys one tracker
                // adds or removes are seen by the next.
                for (MediaTracker tracker : mTrackers) {
                    if (tracker != null) {
                        tracker.trackMedia(extras);
                    }
                }
            }
        }
    }
}
