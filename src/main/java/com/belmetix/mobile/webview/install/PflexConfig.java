/*
 * Holds a lazily created singleton that reads SDK settings from a properties source loaded by
 * ConfigLoader and caches them until clearProperties is called. It also offers static helpers that
 * describe the device and the host app, most of them URL-encoded. PackageUpdater combines these
 * into request headers and compares the cached SDK version during update checks.
 */
package com.belmetix.mobile.webview.install;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Properties;

import com.belmetix.mobile.webview.sdk.SdkSessionState;

public final class PflexConfig {

	private PflexConfig() {
	}

	private static PflexConfig instance = null;

	/**
	 * Loaded on the first lookup and kept until clearProperties sets it to null; it stays null if
	 * the loader returns null.
	 */
	private Properties properties;

	/**
	 * Returns an instance for config access.
	 * 
	 * @return PflexConfig singleton instance
	 */
	public static PflexConfig getInstance() {
		// Creation is lazy and unsynchronized; createInstance performs the same null check.
		if (instance == null) {
			instance = createInstance();
		}
		if (instance == null) {
			throw new IllegalStateException();
		}

		return instance;
	}

	private String lookupProperty(Context context, String key) {
		if (properties == null) {
			properties = ConfigLoader.loadProperties(context);
		}

		String value = null;
		if (properties != null) {
			value = properties.getProperty(key);
		}

		return value;
	}

	/**
	 * Null passes through unchanged, and if UTF-8 is unsupported the raw string is returned.
	 */
	private static String urlEncode(String str) {
		if (str != null)
			try {
				return URLEncoder.encode(str, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				Log.d("Belmetix SDK", "UTF-8 encoding not supported on device");
			}
		return str;
	}

	public static PflexConfig createInstance() {
		if (instance == null) {
			instance = new PflexConfig();

		}
		return instance;
	}

	public static String getOsVersion() {
		return urlEncode(Build.VERSION.RELEASE);
	}

	public static String getReferer(Context context) {
		if (context == null) {
			throw new IllegalArgumentException();
		}
		String appName = getAppName(context);
		return String.format("app://%s/%s/%s",
				appName == null ? null : urlEncode(appName),
				getAppVersionCode(context), getAppVersionName(context));
	}

	public static String getDeviceModel() {
		return Build.MODEL == null ? "" : urlEncode(Build.MODEL);
	}

	public static String getLocale(Context context) {
		if (context == null) {
			throw new IllegalArgumentException("context is null");
		}
		// Returns the locale's toString form, e.g. "en_US".
		return context.getResources().getConfiguration().locale.toString();
	}

	public static String getDeviceBrand() {
		return Build.BRAND == null ? "" : urlEncode(Build.BRAND);
	}

	public static String getPostalCode(Context context) {
		String returnValue = null;
		SdkSessionState session = SdkSessionState.getInstance((Application) context
				.getApplicationContext());
		String postalCode = null;
		// Every field of a registered session is scanned, so if several fields are tagged
		// "uspostalcode" the last one wins.
		if (session.isRegistered()) {
			ProfileFields fields = session.getProfileFields();
			for (String field : fields.getFieldNames()) {
				String[] categories = fields.getFieldCategories(field);
				if (categories != null && categories.length > 0) {
					for (String category : categories) {
						if (category != null
								&& category.equals("uspostalcode")) {
							postalCode = session.getFieldValue(field);
						}
					}
				}
			}
		}
		if (postalCode != null) {

			// The result has the form "zip=<value>;country=US"; null means no header is sent.
			returnValue = String.format("zip=%s;country=US", postalCode);
		}
		return returnValue;
	}

	private static String getAppName(Context context) {
		if (context == null) {
			throw new IllegalArgumentException();
		}
		CharSequence name = null;
		try {
			name = context.getPackageManager().getApplicationLabel(
					context.getPackageManager().getApplicationInfo(
							context.getPackageName(), 0));
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("Belmetix SDK", "Not able to found application name", e);
		}
		return name == null ? null : name.toString();
	}

	private static int getAppVersionCode(Context context) {
		if (context == null) {
			throw new IllegalArgumentException();
		}
		int versionValue = -1;
		try {
			versionValue = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {

			Log.e("Belmetix SDK", "Application Version Name not found", e);

		}
		return versionValue;
	}

	private static String getAppVersionName(Context context) {
		if (context == null) {
			throw new IllegalArgumentException();
		}
		String versionValue = null;
		try {
			versionValue = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("Belmetix SDK", "Application Version Name not found", e);
		}
		return urlEncode(versionValue);
	}

	/**
	 * Returns ad package version.
	 * 
	 * @return Ad package version installed with sdk
	 */
	public String getAdVersion(Context context) {
		if (context == null) {
			throw new IllegalArgumentException();
		}
		String adVersion = lookupProperty(context, "PFLEX_AD_VERSION");
		// A missing key becomes an empty string, so callers never receive null.
		if (adVersion == null) {
			return "";
		}
		return adVersion;
	}

	/**
	 * Returns Belmetix SDK version.
	 * 
	 * @return Installed Belmetix SDK version.
	 */
	public String getSdkVersionCode(Context context) {
		if (context == null) {
			throw new IllegalArgumentException();
		}
		String sdkVersion = lookupProperty(context, "PFLEX_SDK_VERSION_CODE");
		// An empty version makes isVersionNewer return false, so only a forced update can proceed.
		if (sdkVersion == null) {
			return "";
		}
		return sdkVersion;
	}

	protected void clearProperties() {
		properties = null;

	}

}
