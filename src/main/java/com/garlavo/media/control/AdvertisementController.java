package com.garlavo.media.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.garlavo.media.control.assist.HandlerTimer;

/**
 * Frame view that tracks playback progress across a sequence of advertisements attached to a
 * player. Binding an advertisement builds an AdvertisementState from its per-ad durations and
 * starts a HandlerTimer. Each tick refreshes that state from the advertisement and passes it to
 * onAdvertisementStateChanged, which subclasses override to redraw counters or remaining time. The
 * bound player is exposed to subclasses and used here only by releaseMedia, and skipAdvertisement
 * throws unless a subclass overrides it.
 */
public class AdvertisementController extends FrameLayout {

    /**
     * Refresh period in milliseconds, handed back to the timer while an advertisement is bound.
     */
    private static final long INTERVAL = 500;

    public AdvertisementController(Context context) {
        super(context);
    }

    public AdvertisementController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdvertisementController(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected MediaControl mPlayer;

    protected AdvertisementState mAdvertisementState;

    protected void onBindPlayer(MediaControl player) {
        mPlayer = player;
    }

    protected void onUnbindPlayer() {
        mPlayer = null;
    }

    protected void onBindAdvertisement(MediaAdvertisement advertisement) {
        // The state constructor already calls update once, so the values are current before the
        // first timer tick.
        mAdvertisementState = new AdvertisementState(advertisement);
        startUpdateAdvertisement();
    }

    protected void onUnbindAdvertisement() {
        // Clearing the state makes the next onUpdate return -1 instead of INTERVAL.
        mAdvertisementState = null;
    }

    public final boolean isPlayerAvailable() {
        return mPlayer != null;
    }

    public final MediaControl getPlayer() {
        return mPlayer;
    }

    public final boolean isAdvertisementAvailable() {
        return mAdvertisementState != null;
    }

    public final AdvertisementState getAdvertisementState() {
        return mAdvertisementState;
    }

    public void releaseMedia() {
        if (mPlayer != null) {
            mPlayer.releaseMedia();
        }
    }

    public void skipAdvertisement() throws UnsupportedOperationException {
        throw new UnsupportedOperationException();
    }

    /**
     * Subclasses may narrow this check; both startUpdateAdvertisement and every tick consult it.
     */
    protected boolean canUpdateAdvertisement() {
        return mAdvertisementState != null;
    }

    protected void startUpdateAdvertisement() {
        if (!canUpdateAdvertisement()) {
            return;
        }
        mAdvertisementTimer.startUpdate();
    }

    private final HandlerTimer mAdvertisementTimer = new HandlerTimer() {

        @Override
        protected long onUpdate() {
            // Returns -1 when nothing is bound and INTERVAL (500) otherwise.
            long delay = -1;
            if (canUpdateAdvertisement()) {
                delay = INTERVAL;
                // Read once into a local so the update and the callback work on the same object.
                AdvertisementState advertisementState = mAdvertisementState;
                advertisementState.update();
                onAdvertisementStateChanged(advertisementState);
            }
            return delay;
        }
    };

    protected void onAdvertisementStateChanged(AdvertisementState state) {
    }

    public interface AdvertisementFormat {
        CharSequence formatCounter(int count, int index);

        CharSequence formatRemaining(long remaining);
    }

    public static class AdvertisementState {

        /**
         * Precomputes offsets: positionArray[i] is where ad i starts and durationArray[i] is where
         * it ends, both counted from the start of the whole sequence. For ads of 5000 and 3000 ms
         * this gives starts {0, 5000}, ends {5000, 8000} and mDuration 8000.
         */
        AdvertisementState(MediaAdvertisement advertisement) {
            int count = advertisement.getCount();
            long total = 0;
            long[] durationArray = new long[count];
            long[] positionArray = new long[count];
            for (int i = 0; i < count; i++) {
                positionArray[i] = total;
                total += advertisement.getDuration(i);
                durationArray[i] = total;
            }
            this.mCount = count;
            this.mDuration = total;
            this.mDurationArray = durationArray;
            this.mPositionArray = positionArray;
            this.mAdvertisement = advertisement;
            update();
        }

        private final int mCount;

        private final long mDuration;

        private final long[] mPositionArray;

        private final long[] mDurationArray;

        private int mCurrentIndex;

        private long mCurrentPosition;

        private long mCurrentDuration;

        private final MediaAdvertisement mAdvertisement;

        void update() {
            MediaAdvertisement advertisement = mAdvertisement;
            int index = advertisement.getCurrentIndex();
            // An out-of-range index is clamped into [0, mCount - 1] with zero position and
            // duration; with two ads, -1 becomes 0 and 5 becomes 1.
            if (index < 0 || index >= mCount) {
                mCurrentIndex = Math.max(Math.min(index, mCount - 1), 0);
                mCurrentPosition = 0;
                mCurrentDuration = 0;
                return;
            }
            long position = advertisement.getCurrentPosition();
            // This is the ad's own duration: its cumulative end time minus its start offset, so
            // the position is clamped against this ad alone.
            long duration = mDurationArray[index] - mPositionArray[index];
            mCurrentIndex = index;
            // The position is kept within [0, duration], so a player reporting slightly past the
            // end cannot produce negative remaining time.
            mCurrentPosition = Math.max(Math.min(position, duration), 0);
            mCurrentDuration = duration;
        }

        public int getCount() {
            return mCount;
        }

        public int getCurrentIndex() {
            return mCurrentIndex;
        }

        public long getRemaining() {
            // Time left in the whole sequence is the total minus the current ad's start minus the
            // progress inside it. With the numbers above, index 1 at 1000 ms gives 8000 - 5000 -
            // 1000 = 2000.
            return mDuration - mPositionArray[mCurrentIndex] - mCurrentPosition;
        }

        public long getCurrentRemaining() {
            // Uses the current ad's own duration stored in update.
            return mCurrentDuration - mCurrentPosition;
        }

        public MediaAdvertisement getAdvertisement() {
            return mAdvertisement;
        }
    }
}
