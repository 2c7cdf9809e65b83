// Stand-in for the ad/sign-up SDK's handle: the sign-up and ad pages are not rebuilt. b() answers
// from the session state (signed up or not); c() and d() log the installed page that would show.
package com.belmetix.mobile.webview.sdk;

import android.app.Application;
import android.util.Log;

import com.belmetix.mobile.webview.install.HtmlPackageInstaller;

public final class f {

	final Application application;

	f(Application application) {
		this.application = application;
	}

	public boolean b() {
		return SdkSessionState.getInstance(application).isRegistered();
	}

	public void c() {
		Log.i("Belmetix SDK", "The sign-up page would show: " + page());
	}

	public void d() {
		Log.i("Belmetix SDK", "The ad page would show: " + page());
	}

	private String page() {
		return HtmlPackageInstaller.getInstance().getBaseUrl(application) + "html/index.html";
	}
}
