/*
 * Static helpers for a media player: they classify view intents and media URIs, read streams into
 * strings, parse a list of CDN byte counts, fetch a URL body with an HTTP GET, and build a
 * User-Agent string. connectWithUrl reads its body through readStream, and both stream readers
 * close through closeQuietly. getNLUserAgent combines the system agent with a device type, which
 * getGarlaVoDeviceType picks from the Amazon, TV and tablet checks, and adds the app label and
 * version. Every member is static and nothing is kept between calls.
 */
package com.garlavo.media.control.util;

import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.garlavo.media.control.MediaLog;
import com.garlavo.media.control.MultiCDNBytes;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Locale;

public class MediaUtil {

	public static final int INTENT_TYPE_WEB_PAGE = 1;
    /**
     * Device-type tokens that getGarlaVoDeviceType puts into the User-Agent: a tablet is reported
     * as plain "android" and a phone as "android mobile".
     */
    static final String DEVICE_PHONE = "android mobile";
    static final String DEVICE_TABLET = "android";
    static final String DEVICE_ANDROIDTV = "androidtv";
    static final String DEVICE_FIRETV = "firetv";
    static final String DEVICE_KINDLE = "kindle";


	public static final int INTENT_TYPE_UNKNOWN = 0;

	private MediaUtil(){}

    public static final String AUDIO_CONTROL_ACTION = "com.android.music.musicservicecommand";

    /**
     * The broadcast carries the extra command=pause, so only receivers registered for this action
     * react, and nothing here confirms that anything paused.
     */
    public static void pauseAudio(Context context) {
        Intent intent = new Intent(AUDIO_CONTROL_ACTION);
        intent.putExtra("command", "pause");
        context.sendBroadcast(intent);
    }

	public static int parseIntent(Intent intent) {
		if(Intent.ACTION_VIEW.equals(intent.getAction())) {
			Uri uri = intent.getData();
			if(uri != null) {
				String scheme = uri.getScheme();
				if(scheme != null) {
					scheme = scheme.toLowerCase(Locale.US);
					if("http".equals(scheme) || "https".equals(scheme)) {
						return INTENT_TYPE_WEB_PAGE;
					}
				}
			}
		}
		return INTENT_TYPE_UNKNOWN;
	}

	/**
	 * Unlike the URI overload, which returns false for null, a null string throws
	 * NullPointerException, and text that java.net.URI cannot parse throws URISyntaxException.
	 */
	public static boolean isM3u8DataSource(String source) throws URISyntaxException, NullPointerException {
		if (source == null) {
			throw new NullPointerException("Data source can not be null.");
		}

		return isM3u8DataSource(new URI(source));
	}

	public static boolean isM3u8DataSource(URI uri) {
		if (uri == null) {
			return false;
		}

		String uriPath = uri.getPath();
		return uriPath != null && (uri.toString().toLowerCase(Locale.US).endsWith(".m3u8")
				|| uriPath.toLowerCase(Locale.US).endsWith(".m3u8"));
	}

	public static boolean isMP4DataSource(URI uri) {
		if (uri == null) {
			return false;
		}

		String uriPath = uri.getPath();
		return uriPath != null && (uri.toString().toLowerCase(Locale.US).endsWith(".mp4")
				|| uriPath.toLowerCase(Locale.US).endsWith(".mp4"));
	}

	public static boolean isLocalDataSource(URI uri) {
		if (uri == null) {
			return false;
		}

		String scheme = uri.getScheme();
		return scheme != null && scheme.equalsIgnoreCase("file");
	}

	/**
	 * Each line gets a trailing "\n", so "a\nb" becomes "a\nb\n", and both the reader and the
	 * caller's stream are closed. On an IOException the trace is printed and the text read so far
	 * is returned.
	 */
	public static String readDataFromStream(InputStream inputStream) {
		BufferedReader bufferedReader = null;
		StringBuilder stringBuilder = new StringBuilder();
		try {
			bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
			String line;
			while ((line = bufferedReader.readLine()) != null) {
				stringBuilder.append(line).append("\n");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			closeQuietly(bufferedReader);
			closeQuietly(inputStream);
		}
		return stringBuilder.toString();
	}

	/**
	 * Null is ignored, and an IOException from close is printed rather than thrown, so a finally
	 * block can call this without losing an earlier result.
	 */
	public static void closeQuietly(Closeable closeable) {
		if (closeable == null) {
			return;
		}

		try {
			closeable.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Empty or null input gives null, not an empty array. Otherwise slot i holds the i-th ";"
	 * entry, so "a,100;b,200" yields two objects built from the name and the parsed count. An
	 * entry without exactly two comma fields leaves its slot null, and a non-numeric count makes
	 * Long.parseLong throw NumberFormatException.
	 */
	public static MultiCDNBytes[] parseMultiCDNBytes(String multiCDNInfo) {
		MultiCDNBytes[] multiCDNBytes = null;
		if (!TextUtils.isEmpty(multiCDNInfo)) {
			multiCDNInfo = multiCDNInfo.trim();
			String[] entries = multiCDNInfo.split(";");
			multiCDNBytes = new MultiCDNBytes[entries.length];
			int i = 0;
			for (String entry : entries) {
				String[] fields = entry.split(",");
				if (fields.length == 2) {
					multiCDNBytes[i] = new MultiCDNBytes(fields[0], Long.parseLong(fields[1]));
				}
				i++;
			}
		}
		return multiCDNBytes;
	}

	/**
	 * Returns null for an empty URL, for any status other than 200, or for an I/O failure; only a
	 * 200 body is read.
	 */
	public static String connectWithUrl(String requestUrl) {
		MediaLog.d("NeuPlayer", "Request URL:" + requestUrl);
		if (TextUtils.isEmpty(requestUrl)) {
			return null;
		}

		HttpURLConnection httpURLConnection = null;
		InputStream inputStream = null;
		String response = null;

		try {
			URL url = new URL(requestUrl);
			httpURLConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
			// Both timeouts are 3000 ms, so a stalled server ends in an IOException that the catch
			// below prints, and the method returns null.
			httpURLConnection.setReadTimeout(3000);
			httpURLConnection.setConnectTimeout(3000);
			httpURLConnection.setRequestMethod("GET");
			// connect for response.
			httpURLConnection.connect();
			int responseCode = httpURLConnection.getResponseCode();

			if (responseCode != HttpURLConnection.HTTP_OK) {
				MediaLog.d("NeuPlayer", "HTTP Request failed, Response Code is:" + responseCode);
			} else {
				MediaLog.d("NeuPlayer", "HTTP Request success");
				inputStream = httpURLConnection.getInputStream();
				if (inputStream != null) {
					response = readStream(inputStream);
				}
			}
		} catch (ProtocolException e) {
			e.printStackTrace();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {

			// The stream and the connection are released on every path, including a failed status
			// or an exception.
			if (inputStream != null) {
				closeQuietly(inputStream);
			}

			if (httpURLConnection != null) {
				httpURLConnection.disconnect();
			}
		}

		return response;
	}

	/**
	 * Unlike readDataFromStream, line breaks are dropped, so "a\nb" comes back as "ab". Only the
	 * reader is closed here; connectWithUrl closes the stream itself.
	 */
	private static String readStream(InputStream inputStream) {
		BufferedReader bufferedReader = null;
		StringBuilder stringBuilder = new StringBuilder();
		try {
			bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
			String line;
			while ((line = bufferedReader.readLine()) != null) {
				stringBuilder.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			closeQuietly(bufferedReader);
		}
		return stringBuilder.toString();
	}

    /**
     * The result has the form "<agent> nlmediaplayer(5.3.1) <device type> [app name] [version]".
     * The system http.agent is replaced by "Android" when it fails checkUserAgent, and the
     * lower-cased app name and the version are appended only when they pass it.
     */
    public static String getNLUserAgent(Context context) {
        StringBuilder sb = new StringBuilder();

        String agent = System.getProperty("http.agent");// may null.
        sb.append(checkUserAgent(agent) ? agent : "Android");
        sb.append(" nlmediaplayer(").append("5.3.1").append(")");
        sb.append(" ");
        sb.append(getGarlaVoDeviceType(context));
        String appName = getAppName(context);
        if (checkUserAgent(appName)) {
            sb.append(" ").append(appName.toLowerCase(Locale.US));
        }
        // When the lookup throws, getAppVersionName gives "UNKNOWN", which passes the check and is
        // appended; a null versionName is skipped.
        if (checkUserAgent(getAppVersionName(context))) {
            sb.append(" ").append(getAppVersionName(context));
        }
        return sb.toString();
    }

    /**
     * Amazon devices report firetv in TV mode and kindle otherwise; other devices report androidtv
     * in TV mode, and otherwise tablet or phone from isTablet.
     */
    private static String getGarlaVoDeviceType(Context context) {
        if (isAmazon()) {
            return isTVDevice(context) ? DEVICE_FIRETV : DEVICE_KINDLE;
        }

        if (isTVDevice(context)) {
            return DEVICE_ANDROIDTV;
        }

        return isTablet(context) ? DEVICE_TABLET : DEVICE_PHONE;
    }

    /**
     * On API 13 and up, a smallest screen width of at least 600 dp counts as a tablet, so 720 dp
     * is one and 360 dp is not. API 11 and 12 always count as tablet, and older APIs as phone.
     */
    private static boolean isTablet(Context context) {
        if (isTVDevice(context)) {
            return false;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            int smallestScreenWidthDp = context.getResources().getConfiguration().smallestScreenWidthDp;
            return smallestScreenWidthDp >= 600;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            return true;
        } else {
            return false;
        }
    }

    private static boolean isTVDevice(Context context) {
        int modeType = ((UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE))
                .getCurrentModeType();
        return modeType == Configuration.UI_MODE_TYPE_TELEVISION;
    }


    private static boolean isAmazon() {
        return TextUtils.equals(Build.MANUFACTURER, "Amazon");
    }

    /**
     * Null, empty, or any character outside 32 to 126 fails, so a single control character or
     * non-ASCII letter drops the whole value from the header.
     */
    private static boolean checkUserAgent(String agent) {
        if (TextUtils.isEmpty(agent)) {
            return false;
        }
        for (int i = 0; i < agent.length(); i++) {
            char c = agent.charAt(i);
            if (c <= 31 || c >= 127) {
                return false;
            }
        }
        return true;
    }


    private static String getAppVersionName(Context context) {
        String versionName = "UNKNOWN";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
        }
        return versionName;
    }

    /**
     * If reading the label resource throws, the result is null, which checkUserAgent rejects, so
     * no name is appended.
     */
    private static String getAppName(Context context) {
        String appName = null;
        try {
            appName = context.getResources().getString(
                    context.getApplicationInfo().labelRes);
        } catch (Exception exception) {
        }
        return appName;
    }
}
