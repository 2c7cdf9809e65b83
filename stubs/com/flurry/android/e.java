// Stand-in for the Flurry analytics SDK's short event call: it logs the event like FlurryAgent.
package com.flurry.android;

public final class e {

	public static void a(String event) {
		FlurryAgent.logEvent(event);
	}
}
