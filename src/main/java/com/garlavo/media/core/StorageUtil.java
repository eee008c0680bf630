/*
 * Resolves cache directories. It prefers external storage when that storage is mounted and the
 * directory exists or can be created, and otherwise falls back to the app's internal cache. A
 * static initializer picks one of two implementations by API level once per class load, and
 * getExternalCacheDirectory goes through it. The two /proc path getters only return fixed strings.
 */
package com.garlavo.media.core;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public final class StorageUtil {
	private static final String TAG = "StorageUtil";
	private static StorageCompatImpl IMPL;

	static {
		// FROYO is API 8, where Context.getExternalCacheDir exists; older devices build the same
		// /Android/data/<package>/cache path by hand.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
			IMPL = new FroyoStorageCompatImpl();
		} else {
			IMPL = new BaseStorageCompatImpl();
		}
	}

	private StorageUtil() {
	}

	private interface StorageCompatImpl {
		File getExternalCacheDir(Context context);
	}

	private static class BaseStorageCompatImpl implements StorageCompatImpl {
		public File getExternalCacheDir(Context context) {
			return new File(Environment.getExternalStorageDirectory(), "/Android/data/"
					+ context.getPackageName() + "/cache");
		}
	}

	@TargetApi(Build.VERSION_CODES.FROYO)
	private static class FroyoStorageCompatImpl extends BaseStorageCompatImpl {
		@Override
		@TargetApi(Build.VERSION_CODES.FROYO)
		public File getExternalCacheDir(Context context) {
			return context.getExternalCacheDir();
		}
	}

	public static boolean isExternalStorageMounted() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	public static File getCacheDirectory(Context context) {
		File dir = null;
		if (isExternalStorageMounted()) {
			dir = getExternalCacheDirectory(context);
		}

		if (dir == null) {
			dir = context.getCacheDir();
		}

		return dir;
	}

	/**
	 * Creates uniqueName under the cache root. If that directory neither exists nor can be
	 * created, the root itself is returned, so callers may get a shared directory.
	 */
	public static File getIndividualCacheDirectory(Context context, String uniqueName) {
		File baseDir = getCacheDirectory(context);
		File dir = new File(baseDir, uniqueName);

		boolean success = false;

		if (dir.exists()) {
			success = true;
		} else {
			success = dir.mkdirs();
		}

		if (!success) {
			dir = baseDir;
		}

		return dir;
	}

	/**
	 * Unlike getCacheDirectory, dirName is resolved under the external storage root rather than
	 * the app cache. An unmounted card or a failed mkdirs yields the internal cache.
	 */
	public static File getSpecifiedCacheDirectory(Context context, String dirName) {
		File dir = null;
		if (isExternalStorageMounted()) {
			dir = new File(Environment.getExternalStorageDirectory(), dirName);
		}

		if ((dir == null) || (!dir.exists() && !dir.mkdirs())) {
			dir = context.getCacheDir();
		}

		return dir;
	}

	/**
	 * A failure to create the marker file is logged and passed to NLog.exception, not thrown.
	 */
	public static void makeNomediaDirectory(File dir) {
		File noMediaFile = new File(dir, ".nomedia");
		try {
			if (!noMediaFile.exists()) {
				noMediaFile.createNewFile();
			}
		} catch (IOException e) {
			Log.w(TAG, "Can't create \".nomedia\" file in " + dir + ".", e);
			NLog.exception(e);
		}
	}

	private static File getExternalCacheDirectory(Context context) {
		File dir = IMPL.getExternalCacheDir(context);
		// On API 8+ the platform call may return null when storage is unavailable; a null File
		// is treated like a directory that cannot be created.
		if (dir == null || (!dir.exists() && !dir.mkdirs())) {
			Log.w(TAG, "Unable to create external cache directory");
			return null;
		}
		return dir;
	}

	public static String getProcCpuInfoPath() {
		return "/proc/cpuinfo";
	}
	
	public static String getProcStatPath() {
		return "/proc/stat";
	}
	

}
