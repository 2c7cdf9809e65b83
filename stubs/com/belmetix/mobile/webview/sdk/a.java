// Stand-in for the ad/sign-up SDK's start: the SDK is not rebuilt. Once per run (per application)
// it prepares the HTML package with the installer and, when the UPDATE_MANIFEST_URL setting names an
// update manifest, runs PackageUpdater on it; it returns the handle the game keeps.
package com.belmetix.mobile.webview.sdk;

import android.app.Application;

import com.belmetix.mobile.webview.install.HtmlPackageInstaller;
import com.belmetix.mobile.webview.install.PackageUpdater;

public final class a {

	private static f handle;

	public static synchronized f a(Application application) {
		if (handle == null || handle.application != application) {
			handle = new f(application);
			HtmlPackageInstaller.getInstance().prepareHtmlPackage(application);
			String manifestUrl = SdkSessionState.getInstance(application).getUpdateManifestUrl();
			if (manifestUrl != null) {
				new PackageUpdater().execute(manifestUrl, application);
			}
		}
		return handle;
	}
}
