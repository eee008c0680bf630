/*
 * Plays a video elementary stream on a Surface. A producer pushes samples into a FIFO of pooled
 * StreamSample objects. A dedicated PlayerThread pulls them, builds a NeuVideoDecoder from the
 * first key frame, writes samples in, and renders or drops each decoded frame by comparing its
 * timestamp with the playing position the listener reports. Shared state is guarded by locks on
 * the two lists, on mVideoSize or on this; that state is the queue, the pool, the video size, the
 * frame counters and the play flag. The surface and DRM manager are read only when a decoder is
 * built, and decoder errors are posted to the event Handler.
 */
package com.garlavo.media.core;

import android.os.Handler;
import android.util.Log;
import android.view.Surface;

import com.garlavo.media.core.drm.StreamingDrmSessionManager;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NeuVideoPlayer implements NeuVideoDecoder.OnNeuVideoDecoderListener {
    public static final String TAG = "NeuVideoPlayer";
    /**
     * Start tolerance for the first sample: it is accepted when the playing position is at most
     * 10,000 units past its dts, in the units shared by sample timestamps and playing position.
     */
    private static final long VIDEO_DELTA = 10 * 1000;
    /**
     * A frame more than 200,000 units ahead of the playing position makes the thread re-poll every
     * 2 ms; inside that window it sleeps delta/1000 once and renders.
     */
    private static final long VIDEO_RENDER_DISPLAYDELTA = 200 * 1000;   //Video frame display advance
    /**
     * A frame more than 2,000,000 units behind the playing position is dropped instead of
     * rendered.
     */
    private static final long VIDEO_RENDER_DROPDELTA = 2000 * 1000;

    private Surface mSurface = null; //Video surface
    private PlayerThread mPlayerThread = null; //Video playing thread

    private OnNeuVideoPlayerListener mPlayerListener = null;

    /**
     * Pool of released samples; allocStreamSample takes from its head and releaseStreamSample
     * appends, both under the list's own lock.
     */
    private List<DataType.StreamSample> mCacheSamples = new LinkedList<DataType.StreamSample>();
    /**
     * FIFO between the producer (pushStreamSample) and the player thread (popStreamSample), locked
     * on itself.
     */
    private List<DataType.StreamSample> mSourceSamples = new LinkedList<DataType.StreamSample>();

    /**
     * Last size reported by the decoder; readVideoDecoder compares against it to detect changes,
     * and every access locks on this object.
     */
    private DataType.VideoSize mVideoSize = new DataType.VideoSize(); // Record current video size

    private int mDisplayFrameCount = 0; // Rendered Video Count
    private int mDropFrameCount = 0; // Dropped Video Count

    /**
     * Read under the lock on this by the player thread, which waits in 5 ms steps while it is
     * false once the first frame has been shown.
     */
    private boolean mIsPlaying = false; // For Pause/Resume
    private final Handler eventHandler; //To handle player errors

    private StreamingDrmSessionManager mDrmSessionManager = null; // For ContentProtection

    /**
     * Set by the source; ends the search for a first usable sample and, once the queue is empty
     * and the decoder yields nothing, triggers a single onVideoPlayerEOS.
     */
    private boolean mEOS = false; // End of stream for source samples

    public NeuVideoPlayer(Handler eventHandle) {
        eventHandler = eventHandle;
    }

    /**
     * Decoder errors are posted to eventHandler so the listener runs on that handler's thread;
     * with no handler or no listener they are dropped.
     */
    @Override
    public void onError(int ErrorCode, String ErrorMsgInJson) {
        if (eventHandler != null && mPlayerListener != null)
            eventHandler.post(new ErrorRunnable(mPlayerListener, ErrorCode, ErrorMsgInJson , null));
    }

    @Override
    public void onException(Exception e) {
        // Exceptions travel through the same runnable with code 0 and no message; the non-null
        // exception selects onVideoException.
        if (eventHandler != null && mPlayerListener != null)
            eventHandler.post(new ErrorRunnable(mPlayerListener, 0, null, e));
    }

    public static interface OnNeuVideoPlayerListener {
        public void onNeuVideoPlayerError(int ErrorCode, String ErrorMsg);

        public void onNeuVideoPlayerFirstFrameDisplayed();

        public void onNeuVideoPlayerVideoSizeChanged(int width, int height);

        public int onNeuVideoPlayerReadVideoSample(int w);

        public long onNeuVideoPlayerGetPlayingPosition();

        public void onVideoPlayerEOS();

        public void onVideoError(int errorCode, String msg);
        public void onVideoException(Exception e);
    }

    /**
     * Carries either an error code with JSON message or an exception to the listener; run picks
     * onVideoException when the exception is set, otherwise onVideoError.
     */
    private class ErrorRunnable implements Runnable {

        private OnNeuVideoPlayerListener Listener;
        private int ErrorCode;
        private String ErrorMsgInJson;
        private Exception e;

        public ErrorRunnable(OnNeuVideoPlayerListener listener, int errorCode, String msg, Exception e) {
            this.Listener = listener;
            this.e = e;
            this.ErrorCode = errorCode;
            this.ErrorMsgInJson = msg;
        }

        @Override
        public void run() {
            if(this.Listener != null) {
                if(e == null)
                    Listener.onVideoError(ErrorCode, ErrorMsgInJson);
                else
                    Listener.onVideoException(e);
            }
        }
    }

    public void setListener(OnNeuVideoPlayerListener listener) {
        mPlayerListener = listener;
    }

    public void setSourceEOS(boolean EOS) {
        mEOS = EOS;
    }

    public void setSurface(Surface surface) {
        mSurface = surface;
    }

    public void setDrmSessionMgr(StreamingDrmSessionManager drmSessionManager) {
        mDrmSessionManager = drmSessionManager;
    }

    public boolean init() {
        mIsPlaying = false;
        return true;
    }

    /**
     * Starts the player thread only on the first call, then sets the play flag so the thread moves
     * past its pause wait.
     */
    public void play() {
        synchronized (this) {
            if (mPlayerThread == null) {
                mPlayerThread = new PlayerThread(this);
                mPlayerThread.start();
            }
            synchronized (this) {
                mIsPlaying = true;
            }
        }
    }

    /**
     * Starts the thread without setting the play flag, so the thread shows the first decoded frame
     * and then waits until play is called.
     */
    public void startThread(){
        if (mPlayerThread == null) {
            mPlayerThread = new PlayerThread(this);
            mPlayerThread.start();
        }
    }

    /**
     * Stops the thread through stopAndWait before clearing queues and counters, so the next play
     * starts a fresh thread with an empty queue, size 0x0 and EOS cleared.
     */
    public void stop() {
        if (mPlayerThread != null) {
            mPlayerThread.stopAndWait();
            mPlayerThread = null;
        }

        mCacheSamples.clear();
        mSourceSamples.clear();

        mVideoSize.setVideoSize(0, 0);
        mDisplayFrameCount = 0;
        mDropFrameCount = 0;

        mIsPlaying = false;
        mEOS = false;
    }

    /**
     * Only clears the flag; the thread keeps running in its pause loop and keeps its decoder and
     * any held sample.
     */
    public void pause() {
        synchronized (this) {
            synchronized (this) {
                mIsPlaying = false;
            }
        }
    }

    /**
     * Copies width and height under the mVideoSize lock, so both values come from the same update.
     */
    public void getVideoSize(DataType.VideoSize videoSize) {
        synchronized (mVideoSize) {
            videoSize.setVideoSize(mVideoSize.width, mVideoSize.height);
        }

    }

    public synchronized int getDisplayFrameCount() {
        return mDisplayFrameCount;
    }

    public synchronized int getDropFrameCount() {
        return mDropFrameCount;
    }

    /*
     * For video samples
     */
    public void pushStreamSample(int codec,
                                 int flags,
                                 long dts,
                                 long pts,
                                 int width,
                                 int height,
                                 boolean isKey,
                                 byte[] data,
                                 int size,
                                 byte[] metadata,
                                 int metadataSize) {
        // The pooled buffer may be longer than size, so consumers must use sample.size rather than
        // data.length.
        DataType.StreamSample sample = allocStreamSample(size);

        sample.codec = codec;
        sample.flags = flags;
        sample.dts = dts;
        sample.pts = pts;
        sample.width = width;
        sample.height = height;
        sample.isKey = isKey;
        sample.size = size;

        // metadataSize > 0 means data is Encrypted.
        boolean isEncrypt = false;
        // A non-empty metadata array marks the sample encrypted and is copied into a new array of
        // exactly metadataSize bytes.
        if (metadata != null && metadataSize > 0) {
            sample.metaData = new byte[metadataSize];
            System.arraycopy(metadata, 0, sample.metaData, 0, metadataSize);
            sample.metaSize = metadataSize;
            isEncrypt = true;
        }
        sample.isEncrypted = isEncrypt;

        // A size of 0 copies nothing.
        if (size > 0) {
            System.arraycopy(data, 0, sample.data, 0, size);
        }

        // Queues the filled sample at the tail of mSourceSamples for the player thread.
        pushStreamSample(sample);
    }

    /**
     * Takes the oldest pooled sample or allocates one, replacing its buffer only when shorter than
     * size; e.g. a pooled 4096-byte buffer serves a 1000-byte sample unchanged, while a 5000-byte
     * sample gets a new array.
     */
    protected DataType.StreamSample allocStreamSample(int size) {
        // reuse cache sample to avoid to create it by new operator
        DataType.StreamSample sample = null;
        synchronized (mCacheSamples) {
            if (!mCacheSamples.isEmpty()) {
                sample = mCacheSamples.get(0);
                mCacheSamples.remove(0);
            }
        }
        if (sample == null)
            sample = new DataType.StreamSample();

        if (sample.data == null || sample.data.length < size)
            sample.data = new byte[size];

        return sample;
    }

    protected void releaseStreamSample(DataType.StreamSample sample) {
        synchronized (mCacheSamples) {
            mCacheSamples.add(sample);
        }
    }

    protected void pushStreamSample(DataType.StreamSample sample) {
        synchronized (mSourceSamples) {
            mSourceSamples.add(sample);
        }
    }

    /**
     * Removes and returns the head of the queue, or null when it is empty.
     */
    protected DataType.StreamSample popStreamSample() {
        DataType.StreamSample sample = null;

        synchronized (mSourceSamples) {
            if (!mSourceSamples.isEmpty()) {
                sample = mSourceSamples.get(0);
                mSourceSamples.remove(0);
            }
        }

        return sample;
    }

    /**
     * Returns -1 without a listener; the player thread treats any negative position as unknown.
     */
    protected long getPlayingPosition() {
        long playingPosition = -1;
        if (mPlayerListener != null)
            playingPosition = mPlayerListener.onNeuVideoPlayerGetPlayingPosition();

        return playingPosition;
    }

    /**
     * Force to fill stream samples to buffering..
     */
    protected DataType.StreamSample pullStreamSample() {
        // On an empty queue asks the listener to read more (argument 3) and retries the pop once;
        // null means still nothing, and the caller sleeps and loops.
        DataType.StreamSample sample = popStreamSample();
        if (sample == null) {
            mPlayerListener.onNeuVideoPlayerReadVideoSample(3);
            sample = popStreamSample();
            if (sample == null)
                return null;
        }

        return sample;
    }

    /**
     * Builds and starts a decoder from a key frame: parameter sets are located in its data and
     * passed as VPS, csd-0 and csd-1, then the decoder starts with the HEVC MIME type for codec 4
     * and AVC otherwise, at the sample's width and height on mSurface.
     */
    protected NeuVideoDecoder createVideoDecoder(DataType.StreamSample sample) {
        NeuVideoDecoder videoDecoder = new NeuVideoDecoder();
        videoDecoder.setDrmSessionMgr(mDrmSessionManager);
        videoDecoder.setVideoDecoderListener(this);

        if (sample.codec == 4) { // HEVC: Get VPS
            int vspStartSize = 0;
            int vpsEndSize = 0;
            int vspType = 32;
            // NAL type 32 is the HEVC VPS; its end is the next NAL start found from one byte past
            // its start.
            vspStartSize = AVCHEVCUtil.findHEVCNALType(sample.data, 0, sample.size, vspType);
            if (vspStartSize > 0)
                vpsEndSize = AVCHEVCUtil.findH264NAL(sample.data, vspStartSize + 1, sample.size, true);

            if (vpsEndSize > 0) {
                // Each parameter set is copied from its start offset up to the next NAL start and
                // prefixed with a 00 00 00 01 start code; e.g. start 10 and end 30 give a 24-byte
                // array holding 20 copied bytes. A result of 0 from either search counts as not
                // found.
                int vspLen = vpsEndSize - vspStartSize + 4;
                byte[] VPS = new byte[vspLen];
                VPS[0] = 0;
                VPS[1] = 0;
                VPS[2] = 0;
                VPS[3] = 1;
                System.arraycopy(sample.data, vspStartSize, VPS, 4, vspLen - 4);
                videoDecoder.setVPS(VPS, 0, vspLen);
            }
        }

        int sspStartSize = 0;
        int sspEndSize = 0;
        // Types 7 (H.264) and 33 (HEVC) select the SPS, which becomes csd-0.
        if (sample.codec == 2) { // H264: Get SSP(SPS)
            sspStartSize = AVCHEVCUtil.findH264NALType(sample.data, 0, sample.size, 7);
        } else if (sample.codec == 4) {
            int sspType = 33;
            sspStartSize = AVCHEVCUtil.findHEVCNALType(sample.data, 0, sample.size, sspType);
        }

        if (sspStartSize > 0)
            sspEndSize = AVCHEVCUtil.findH264NAL(sample.data, sspStartSize + 1, sample.size, true);

        if (sspEndSize > 0) {
            int spsLen = sspEndSize - sspStartSize + 4;
            byte[] SPS = new byte[spsLen];
            SPS[0] = 0;
            SPS[1] = 0;
            SPS[2] = 0;
            SPS[3] = 1;
            System.arraycopy(sample.data, sspStartSize, SPS, 4, spsLen - 4);
            videoDecoder.setCSD0(SPS, 0, spsLen);
        }

        int sspPPSStartSize = 0;
        int sspPPSEndSize = 0;
        // Types 8 (H.264) and 34 (HEVC) select the PPS, passed as csd-1.
        if (sample.codec == 2) {
            int sspPPSType = 8;
            sspPPSStartSize = AVCHEVCUtil.findH264NALType(sample.data, 0, sample.size, sspPPSType);
        } else if (sample.codec == 4) {
            int sspType = 34;
            sspPPSStartSize = AVCHEVCUtil.findHEVCNALType(sample.data, 0, sample.size, sspType);
        }
        if (sspPPSStartSize > 0) {
            sspPPSEndSize = AVCHEVCUtil.findH264NAL(sample.data, sspPPSStartSize + 1, sample.size, true);
        }
        if (sspPPSEndSize > 0) {
            int ppsLen = sspPPSEndSize - sspPPSStartSize + 4;
            byte[] PPS = new byte[ppsLen];
            PPS[0] = 0;
            PPS[1] = 0;
            PPS[2] = 0;
            PPS[3] = 1;
            System.arraycopy(sample.data, sspPPSStartSize, PPS, 4, ppsLen - 4);
            videoDecoder.setCSD1(PPS, 0, ppsLen);
        }

        boolean ret = false;
        if (sample.codec == 4)
            ret = videoDecoder.start("video/hevc", sample.width, sample.height, mSurface);
        else
            ret = videoDecoder.start("video/avc", sample.width, sample.height, mSurface);
        // On start failure the listener gets code 10004 with a JSON message of code and the
        // decoder's last error, or plain text if building JSON throws; null makes the caller drop
        // the sample and wait for another key frame.
        if (!ret) {
            if (mPlayerListener != null) {
                String lastError = videoDecoder.getLastError();
                JSONObject obj = new JSONObject();
                int ErrorCode = 10004; // MediaCodec init failed(Video)
                String ErrorMsg = "MediaCodec init failed(Video)";
                try {
                    obj.put("code", ErrorCode);
                    obj.put("message", lastError);
                    ErrorMsg = obj.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                mPlayerListener.onNeuVideoPlayerError(ErrorCode, ErrorMsg);
            }
            return null;
        }
        Log.d(TAG, String.format("Create VideoDecoder, width:%d, height:%d", sample.width, sample.height));
        return videoDecoder;
    }

    /**
     * Returns -1 without a decoder; on success the sample returns to the pool, and on a negative
     * result the caller keeps it and retries on a later pass.
     */
    protected int writeVideoDecoder(NeuVideoDecoder videoDecoder, DataType.StreamSample sample) {
        if (videoDecoder == null)
            return -1;

        int ret = videoDecoder.write(sample);
        if (ret >= 0) // successed
            releaseStreamSample(sample);

        return ret;
    }

    /**
     * Returns the decoder's read result, negative meaning no frame; before returning a frame it
     * checks the decoder's current size.
     */
    protected int readVideoDecoder(NeuVideoDecoder videoDecoder) {
        if (videoDecoder == null)
            return -1;

        int render = videoDecoder.read();
        if (render < 0)
            return render;

        int oldVideowidth = -1;
        int oldVideoHeight = -1;
        synchronized (mVideoSize) {
            oldVideowidth = mVideoSize.width;
            oldVideoHeight = mVideoSize.height;
        }

        int curVideoWidth = videoDecoder.getVideoWidth();
        int curVideoHeight = videoDecoder.getVideoHeight();

        // After stop resets the size to 0x0, the first frame with a real size counts as a change
        // and reaches the listener, as does any later resize.
        if (oldVideowidth != curVideoWidth || oldVideoHeight != curVideoHeight) {
            Log.d(TAG, String.format("Video size changed : %d x %d", curVideoWidth, curVideoHeight));
            synchronized (mVideoSize) {
                mVideoSize.setVideoSize(curVideoWidth, curVideoHeight);
            }
            mPlayerListener.onNeuVideoPlayerVideoSizeChanged(curVideoWidth, curVideoHeight);
        }

        return render;
    }

    /*************************************************************
     * video player thread: feeds samples to the decoder and
     * renders decoded frames in sync with the playing position.
     *************************************************************/
    public void onPlayerThread() {
        // The decoder is owned by this thread: created, written, read and stopped only here.
        NeuVideoDecoder videoDecoder = null;
        // True until a start sample within VIDEO_DELTA of the playing position has been found.
        boolean first_timestamp = true;
        boolean first_frame = true; //first frame of video
        boolean decoder_empty = true; //no sample written to the current decoder yet
        // Set once end of stream has been written after a format change; nothing more is written
        // until that decoder ends and is replaced.
        boolean eos_flag = false;
        boolean eos_reported = false; //end of source already reported to the listener

        long video_tm = -1; //timestamp of the last rendered frame
        // Sample held across passes: non-null means it still waits to be written, so no new one is
        // pulled.
        DataType.StreamSample sample = null;

        long cur_video_tm = -1;
        long playing_tm = -1;
        // to ensure that drm libs has get Request before mediadecoder created.
        boolean isWaitDrmSessionStart = false;

        while (mPlayerThread.isRunning()) {
            /*
             * If ContentProtected(DRM) is needed, wait until the
             * drm session is opened before creating the decoder.
             */
            if (!isWaitDrmSessionStart) {
                if (mDrmSessionManager != null) {
                    // State 0 ends the loop and any state other than 4 retries after 5 ms; this
                    // wait runs only until state 4 has been seen once.
                    int state = mDrmSessionManager.getState();
                    if (state == 0) {
                        break;
                    } else if (state != 4) {
                        Util.msleep(5);
                        continue;
                    } else
                        isWaitDrmSessionStart = true;
                }
            }

            // When mIsPlaying == false, renderer just show the video screen.
            while (true && mPlayerThread.isRunning()) {
                synchronized (this) {
                    // The first frame is let through even while paused so a still image appears.
                    if (mIsPlaying || first_frame)
                        break;
                }

                Util.msleep(5);
            }

            if (sample == null) {
                long preFetchDataDelta = 0;
                if (first_timestamp) {
                    while (true && mPlayerThread.isRunning()) {
                        sample = pullStreamSample();
                        if (sample == null) {
                            Util.msleep(1);
                            continue;
                        }

                        playing_tm = getPlayingPosition();
                        // An unknown position accepts the current sample as the start.
                        if (playing_tm < 0) {
                            first_timestamp = false;
                            break;
                        }

                        long sample_tm = sample.dts;
                        // E.g. playing 5,000,000 and dts 4,980,000 give delta 20,000, above
                        // 10,000, so the sample is discarded and the next pulled; dts 4,995,000
                        // (delta 5,000) or any dts ahead of the position is accepted.
                        long delta = playing_tm - sample_tm;
                        // Start with the first sample that is not too far behind the playing position.
                        if (delta <= (VIDEO_DELTA + preFetchDataDelta)) {
                            // At first time, we won't consider preFetchDataDelta for video.
                            first_timestamp = false;
                            Log.d(TAG, String.format("First timestamp:%d, playingPosition:%d, delta:%d\n", sample_tm, playing_tm, delta));
                            break;
                        }

                        // If source samples are at the end, stop waiting for this sample.
                        if (mEOS) {
                            // With the source ended the search stops with no sample; later passes
                            // pull normally.
                            sample = null;
                            break;
                        }
                        sample = null;
                    }
                } else {
                    sample = pullStreamSample();
                }
            }

            // put video stream sample in order.
            if (sample != null) {
                // An adaptive decoder takes format changes in place, so the flag is ignored for
                // it; with no decoder the value goes unused because a new decoder is built anyway.
                boolean format_changed = (videoDecoder == null) ? DataType.SampleType.isFormatChanged(sample.flags) : (videoDecoder.isSupportAdaptive() ? false : DataType.SampleType.isFormatChanged(sample.flags));

                boolean isData = DataType.SampleType.isSampleData(sample.flags);

                // Confirm Key frame of video track.
                boolean isKeyFrame = (isData && sample.isKey);

                // Samples are discarded until a key frame arrives, since the decoder's parameter
                // sets are taken from it.
                if (videoDecoder == null) {
                    if (!isKeyFrame) {
                        sample = null;
                        continue;
                    }

                    videoDecoder = createVideoDecoder(sample);
                    if (videoDecoder == null) {
                        sample = null;
                        continue;
                    }

                    // With the DRM session not in state 4 the sample stays held for a later pass.
                    if (mDrmSessionManager != null && mDrmSessionManager.getState() != 4)
                        continue;

                    decoder_empty = true;
                    eos_flag = false;
                } else if (format_changed && !decoder_empty && !eos_flag) {
                    videoDecoder.writeEnd();
                    eos_flag = true;
                }

                if (!eos_flag) {
                    int ret = -1;
                    if (isData) {
                        ret = writeVideoDecoder(videoDecoder, sample);
                        if (ret >= 0) {
                            sample = null;
                            decoder_empty = false;
                        }
                    } else {
                        // Samples without data go straight back to the pool.
                        releaseStreamSample(sample);
                        sample = null;
                        decoder_empty = false;
                    }
                }
            } else {
                Util.msleep(1);
            }

            // put to display when a sample be rendered & playingPosition >= sample_tm.
            int render = readVideoDecoder(videoDecoder);
            if (render < 0) {
                // EOS is reported once, only when the source has ended, no sample is held and the
                // queue is empty.
                if (mEOS && sample == null && !eos_reported) {//End of Source samples
                    boolean source_empty;
                    synchronized (mSourceSamples) {
                        source_empty = mSourceSamples.isEmpty();
                    }
                    if (source_empty) {
                        eos_reported = true;
                        mPlayerListener.onVideoPlayerEOS();
                    }
                }

                // may be eos, mediacodec buffer can't be obtained or dequeued.
                if (videoDecoder != null && videoDecoder.isEnd()) {
                    // Stopping and nulling the ended decoder makes the next key frame create a
                    // fresh one, which is how a format change completes.
                    videoDecoder.stop();
                    videoDecoder = null;
                }

                continue;
            }

            if (videoDecoder.isEnd()) {
                // Output arriving after end of stream is released without display.
                videoDecoder.render(render, false);
                continue;
            }

            cur_video_tm = videoDecoder.getTimestamp();

            // Shown at once whatever the playing position, without updating video_tm or the frame
            // counters.
            if (first_frame) {
                //Show first video frame
                videoDecoder.render(render, true);

                first_frame = false;

                if (mPlayerListener != null)
                    mPlayerListener.onNeuVideoPlayerFirstFrameDisplayed();
                continue;
            }

            // Without a known position the thread polls every 5 ms until the listener returns a
            // non-negative one.
            if(playing_tm < 0){
                while (mPlayerThread.isRunning()) {
                    playing_tm = getPlayingPosition();
                    if(playing_tm >= 0)
                        break;
                    Util.msleep(5);
                }
            }

            boolean display = true;
            // Timestamps must rise strictly past the last displayed one; e.g. last 400,000 and
            // current 400,000 drops this frame, and video_tm stays 400,000.
            if (video_tm != -1 && cur_video_tm <= video_tm) {
                // timestamp not after the last rendered one: drop this frame
                Log.w(TAG, String.format("Incorrect timestamp, %d, %d, delta : %d.", cur_video_tm, video_tm, cur_video_tm - video_tm));
                display = false;
            } else {
                video_tm = cur_video_tm;
            }

            if (display) {
                // wait until the playing position reaches the frame, or drop it if too late.
                while (mPlayerThread.isRunning()) {
                    playing_tm = getPlayingPosition();
                    // With timestamp 1,000,000: position 950,000 gives delta 50,000 and
                    // msleep(50); position 700,000 (delta 300,000) re-polls every 2 ms; position
                    // 3,100,000 (delta -2,100,000) drops; any delta from 0 down to -2,000,000
                    // renders at once.
                    long delta = cur_video_tm - playing_tm;
                    if (delta < -VIDEO_RENDER_DROPDELTA) {
                        Log.w(TAG, String.format("Drop video frame, delta : %d.", delta));
                        display = false;
                        break;
                    } else if (delta > VIDEO_RENDER_DISPLAYDELTA) {
                        Util.msleep(2);
                        continue;
                    } else if (delta <= 0) {
                        break;
                    }

                    Util.msleep(delta / 1000);
                    break;
                }
            }

            // show or drop current video frame
            videoDecoder.render(render, display);
            // Counters change under the lock on this, matching the synchronized getters.
            synchronized (this) {
                if (display)
                    mDisplayFrameCount++;
                else
                    mDropFrameCount++;
            }
        }

        // Reached when the thread stops running or the DRM state is 0; the current decoder is
        // stopped here.
        if (videoDecoder != null) {
            videoDecoder.stop();
        }

        NLog.d(TAG, "Player thread - exit.");
    }

    /**
     * Runs onPlayerThread at maximum thread priority under the name Video Player.
     */
    private class PlayerThread extends ThreadEx {
        private NeuVideoPlayer mPlayer = null;

        public PlayerThread(NeuVideoPlayer player) {
            mPlayer = player;

            setName("Video Player");
            setPriority(Thread.MAX_PRIORITY);
        }

        @Override
        public void run() {
            mPlayer.onPlayerThread();
        }
    }
}
