// Stand-in for the ad/sign-up SDK's session state: the sign-up service is not rebuilt. It keeps the
// sign-up in a SecureStorage file and never signs anybody up by itself; only signUp, which nothing in
// the game calls (a test does), records one. The ad host and the update manifest URL are the
// <meta-data> settings AD_HOST_URL and UPDATE_MANIFEST_URL of the app's manifest; none is fixed here.
package com.belmetix.mobile.webview.sdk;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.belmetix.mobile.webview.install.ProfileFields;
import com.belmetix.mobile.webview.install.SecureStorage;

public final class SdkSessionState {

	static final String AD_HOST_URL = "com.belmetix.mobile.webview.sdk.AD_HOST_URL";
	static final String UPDATE_MANIFEST_URL = "com.belmetix.mobile.webview.sdk.UPDATE_MANIFEST_URL";

	private static SdkSessionState instance;

	private final Application application;
	private final SecureStorage storage;

	private SdkSessionState(Application application) {
		this.application = application;
		storage = new SecureStorage(application, "belmetix_session");
	}

	// One state per application: a new application (a new run) reads its storage afresh.
	public static synchronized SdkSessionState getInstance(Application application) {
		if (instance == null || instance.application != application) {
			instance = new SdkSessionState(application);
		}
		return instance;
	}

	public boolean isRegistered() {
		return "true".equals(storage.getValue("registered"));
	}

	// Records a sign-up with one profile field; the game never calls this.
	public void signUp(String fieldName, String value, String... categories) {
		storage.putValue("registered", "true");
		storage.putValue("field", fieldName);
		storage.putValue("categories", TextUtils.join(",", categories));
		storage.putValue("value." + fieldName, value);
		storage.save(application);
	}

	public ProfileFields getProfileFields() {
		ProfileFields fields = new ProfileFields();
		String fieldName = storage.getValue("field");
		if (fieldName != null) {
			fields.addField(fieldName, storage.getValue("categories").split(","));
		}
		return fields;
	}

	public String getFieldValue(String fieldName) {
		return storage.getValue("value." + fieldName);
	}

	public void setPackageUpdating(boolean updating) {
		Log.d("Belmetix SDK", updating ? "Replacing html package" : "Html package in place");
	}

	public String getAdHostUrl() {
		return setting(AD_HOST_URL);
	}

	String getUpdateManifestUrl() {
		return setting(UPDATE_MANIFEST_URL);
	}

	private String setting(String name) {
		try {
			Bundle metaData = application.getPackageManager().getApplicationInfo(
					application.getPackageName(), PackageManager.GET_META_DATA).metaData;
			return metaData == null ? null : metaData.getString(name);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
