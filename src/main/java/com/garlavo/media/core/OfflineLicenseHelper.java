/*
 * Fetches and inspects offline Widevine licenses through a StreamingDrmSessionManager and relays
 * its key and error events to an offlineDrmLicenseListener. downloadLicense and
 * getLicenseDurationRemainingSec share one lazily created HandlerThread and session manager. Each
 * sets a mode, 2 for download or 1 with a key set id for the query, then opens the session with
 * the same fixed Base64 init data registered for video/mp4 under the Widevine UUID. The callback
 * is read only when the manager is first created.
 */
package com.garlavo.media.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Base64;
import android.util.Pair;

import com.garlavo.media.core.drm.DrmInitData;
import com.garlavo.media.core.drm.MediaDrmCallback;
import com.garlavo.media.core.drm.StreamingDrmSessionManager;
import com.garlavo.media.core.drm.UnsupportedDrmException;

public class OfflineLicenseHelper implements StreamingDrmSessionManager.EventListener {
	private MediaDrmCallback mDrmCallback = null;
	private StreamingDrmSessionManager mDrmSessionManager = null;
	private HandlerThread mHandlerThread = null;
	/**
	 * The no-argument Handler binds to the constructing thread's Looper, so the helper must be
	 * constructed on a thread that has one.
	 */
	private Handler mHandler = new Handler();

	private offlineDrmLicenseListener mOfflineDrmLicenseListener = null;
	public interface offlineDrmLicenseListener{
		void onDrmLicenseLoaded(byte[] keySetId);
		void onDrmLicenseError(String Msg);
		void onDrmKeysRemoved();

		void onDrmKeysRestored();
	}

	@Override
	public void onDrmKeysLoaded(byte[] keySetId) {
		if(mOfflineDrmLicenseListener != null) {
			mOfflineDrmLicenseListener.onDrmLicenseLoaded(keySetId);
		}
	}

	@Override
	public void onDrmSessionManagerError(Exception e) {
		if(mOfflineDrmLicenseListener != null) {
			mOfflineDrmLicenseListener.onDrmLicenseError(e.toString());
		}
	}

	@Override
	public void onDrmKeysRemoved() {
		if(mOfflineDrmLicenseListener != null) {
			mOfflineDrmLicenseListener.onDrmKeysRemoved();
		}
	}

	@Override
	public void onDrmKeysRestored() {
		if(mOfflineDrmLicenseListener != null) {
			mOfflineDrmLicenseListener.onDrmKeysRestored();
		}
	}

	public void setDrmLicenseListener(offlineDrmLicenseListener listener){
		this.mOfflineDrmLicenseListener = listener;
	}

	public void setMediaDrmCallback(MediaDrmCallback callback){
		this.mDrmCallback = callback;
	}

	public void downloadLicense(){
		if(mHandlerThread == null) {
			mHandlerThread = new PriorityHandlerThread("OfflineLicenseHelper", -16);
			mHandlerThread.start();
		}
		if(mDrmSessionManager == null) {
			try {
				mDrmSessionManager = StreamingDrmSessionManager.newWidevineInstance(mHandlerThread.getLooper(), mDrmCallback, null, mHandler, this);
			} catch (UnsupportedDrmException e) {
				e.printStackTrace();
				// A creation failure reaches the listener as an error and ends the download.
				onDrmSessionManagerError(e);
				return;
			}
		}

		mDrmSessionManager.setMode(2, null);

		byte[] defaultWidevineData = Base64.decode("CAESEIwY+OijG5CQ1Tq3zCiertU=", Base64.DEFAULT);
		DrmInitData.SchemeInitData schemeInitData = new DrmInitData.SchemeInitData("video/mp4", defaultWidevineData);
		DrmInitData.Mapped drmInitData = new DrmInitData.Mapped();
		drmInitData.put(StreamingDrmSessionManager.WIDEVINE_UUID, schemeInitData);

		mDrmSessionManager.open(drmInitData);

	}


	public void releaseLicense(byte[] keySetId){}

	public Pair<Long, Long> getLicenseDurationRemainingSec(byte[] keySetId){
		// A null key set id returns (0, 0) without touching the DRM session.
		if(keySetId == null)
			return Pair.create(0L, 0L);

		if(mHandlerThread == null) {
			mHandlerThread = new PriorityHandlerThread("OfflineLicenseHelper", -16);
			mHandlerThread.start();
		}

		if(mDrmSessionManager == null) {
			try {
				mDrmSessionManager = StreamingDrmSessionManager.newWidevineInstance(mHandlerThread.getLooper(), mDrmCallback, null, mHandler, this);
			} catch (UnsupportedDrmException e) {
				e.printStackTrace();
			}
		}

		mDrmSessionManager.setMode(1, keySetId);

		byte[] defaultWidevineData = Base64.decode("CAESEIwY+OijG5CQ1Tq3zCiertU=", Base64.DEFAULT);
		DrmInitData.SchemeInitData schemeInitData = new DrmInitData.SchemeInitData("video/mp4", defaultWidevineData);
		DrmInitData.Mapped drmInitData = new DrmInitData.Mapped();
		drmInitData.put(StreamingDrmSessionManager.WIDEVINE_UUID, schemeInitData);

		mDrmSessionManager.open(drmInitData);
		Pair.create(0L, 0L);
		// The pair comes from the session manager after the open call.
		return mDrmSessionManager.getLicenseDurationRemainingSec();
	}
}
