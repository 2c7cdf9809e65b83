/*
 * Tests PackageUpdater against a local HTTP server. A JSON manifest names a version, an MD5 hash
 * and a zip path, and the zip holds a version file and an html page. Setup points the app's
 * metadata at the server and makes AsyncTask work run inline, so each execute or activity start
 * has finished before the asserts. The tests expect a package to be installed only when it is
 * newer, matches its hash, unzips and can be fetched from the ad host.
 */
package com.belmetix.mobile.webview.install;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import com.belmetix.mobile.webview.sdk.SdkSessionState;
import com.dorrevo.racingpenguin.Pagamento;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class PackageUpdaterTest {

	/**
	 * Response bodies by request path; a path with no entry gets a 404.
	 */
	private final Map<String, byte[]> answers = new HashMap<String, byte[]>();
	/**
	 * Request headers of the last manifest request, read by the header asserts.
	 */
	private Headers manifestHeaders;
	private HttpServer server;
	private String manifestUrl;
	private Application app = RuntimeEnvironment.getApplication();
	private final Bundle settings = new Bundle();

	@Before
	public void startServer() throws IOException {
		// Port 0 lets the system pick a free port, which is read back below to build the URLs.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			if (path.equals("/manifest")) {
				manifestHeaders = exchange.getRequestHeaders();
			}
			byte[] body = answers.get(path);
			// A length of -1 sends no body, and a 404 here has none.
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			if (body != null) {
				exchange.getResponseBody().write(body);
			}
			exchange.close();
		});
		server.start();
		String host = "http://127.0.0.1:" + server.getAddress().getPort();
		manifestUrl = host + "/manifest";
		settings.putString("com.belmetix.mobile.webview.sdk.AD_HOST_URL", host);
		settings.putString("com.belmetix.mobile.webview.sdk.UPDATE_MANIFEST_URL", manifestUrl);
		// The SDK settings come from the application's metadata; the same Bundle stays attached,
		// so later changes to settings are seen too.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
				.applicationInfo.metaData = settings;
		// AsyncTask work runs on the calling thread.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	/**
	 * Builds a zip whose index.html uses an asset base href and whose version file gives the
	 * version plus ad version 2.1. It serves the zip at /pkg.zip and publishes a manifest; a null
	 * hash means the zip's real MD5.
	 */
	private void serve(String version, String hash) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(bytes);
		zip.putNextEntry(new ZipEntry("pflx_version.xml"));
		zip.write(("<resources><string name=\"PFLEX_SDK_VERSION_CODE\">" + version
				+ "</string><string name=\"PFLEX_AD_VERSION\">2.1</string></resources>").getBytes("UTF-8"));
		zip.putNextEntry(new ZipEntry("html/"));
		zip.putNextEntry(new ZipEntry("html/index.html"));
		zip.write("<base href=\"file:///android_asset/html/\">".getBytes("UTF-8"));
		zip.close();
		byte[] pkg = bytes.toByteArray();
		answers.put("/pkg.zip", pkg);
		serveManifest(version, hash == null ? md5(pkg) : hash);
	}

	private void serveManifest(String version, String hash) throws Exception {
		answers.put("/manifest", ("{\"sdkversioncode\":\"" + version + "\",\"hash\":\"" + hash
				+ "\",\"url\":\"/pkg.zip\"}").getBytes("UTF-8"));
	}

	private static String md5(byte[] data) throws Exception {
		// %032x keeps leading zeros, so a digest whose first byte is 0x0a still gives 32 hex
		// digits, "0a..." and not "a...".
		return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
	}

	@Test
	public void startInstallsNewerPackageFromUpdateManifest() throws Exception {
		// The sign-up gives the profile the postal code that is later sent in the
		// X-Pflex-Postalcode header.
		SdkSessionState.getInstance(app).signUp("zip", "94105", "uspostalcode");
		serve("2.0", null);
		Robolectric.buildActivity(Pagamento.class).setup();

		assertEquals("2.0", PflexConfig.getInstance().getSdkVersionCode(app));
		assertEquals("2.1", PflexConfig.getInstance().getAdVersion(app));
		// The headers carry the versions installed before the update.
		assertEquals("1.0.0", manifestHeaders.getFirst("X-Pflex-Ad-Sdk-Version"));
		assertEquals("1.0", manifestHeaders.getFirst("X-Pflex-Ad-Version"));
		assertEquals("app://Racing+Penguin/1/1.0", manifestHeaders.getFirst("X-Pflex-Referer"));
		assertEquals("zip=94105;country=US", manifestHeaders.getFirst("X-Pflex-Postalcode"));
	}

	@Test
	public void wrongHashOlderVersionOrNoAnswerLeavesInstalledPackage() throws Exception {
		// This hash is not the zip's MD5, so the start leaves the bundled 1.0.0.
		serve("2.0", "0123456789abcdef0123456789abcdef");
		Robolectric.buildActivity(Pagamento.class).setup();
		assertEquals("1.0.0", PflexConfig.getInstance().getSdkVersionCode(app));

		serve("0.9", null);
		new PackageUpdater().execute(manifestUrl, app);
		assertEquals("1.0.0", PflexConfig.getInstance().getSdkVersionCode(app));

		// a package that is no zip, though its hash matches
		byte[] broken = "no zip".getBytes("UTF-8");
		answers.put("/pkg.zip", broken);
		serveManifest("2.0", md5(broken));
		new PackageUpdater().execute(manifestUrl, app);
		assertEquals("1.0.0", PflexConfig.getInstance().getSdkVersionCode(app));

		// no ad host to download from
		serve("2.0", null);
		// Without AD_HOST_URL no update happens, even though the manifest, hash and version are
		// right.
		settings.remove("com.belmetix.mobile.webview.sdk.AD_HOST_URL");
		new PackageUpdater().execute(manifestUrl, app);
		assertEquals("1.0.0", PflexConfig.getInstance().getSdkVersionCode(app));

		// With the server stopped, the manifest request fails outright.
		server.stop(0);
		new PackageUpdater().execute(manifestUrl, app);
		assertEquals("1.0.0", PflexConfig.getInstance().getSdkVersionCode(app));
	}
}
