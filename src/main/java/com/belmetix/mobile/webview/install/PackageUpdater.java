/*
 * Checks a server for a newer HTML ad package, downloads it, verifies its MD5 and installs it, all
 * on an AsyncTask background thread. Execution passes two arguments, a URL String and then a
 * Context, and they flow through runUpdateCheck: fetchUpdateManifest reads a JSON manifest,
 * isVersionNewer or the forceupdate flag decides whether to update, downloadPackage stores and
 * checks the zip, and HtmlPackageInstaller installs it. Every HTTP request goes through
 * openHttpStream, which attaches device and app headers taken from PflexConfig. After a successful
 * download the cached config is cleared so the SDK version is read again.
 */
package com.belmetix.mobile.webview.install;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.json.JSONException;
import org.json.JSONObject;

import com.belmetix.mobile.webview.sdk.SdkSessionState;

public final class PackageUpdater extends
		AsyncTask<Object, Integer, Void> {

	/**
	 * Name of the directory under the app's files dir into which each new package is downloaded
	 * before installation.
	 */
	protected static String newPackageFileName = "pflx_new";
	/**
	 * Name of the temporary location handed to the installer for the previous package during the
	 * swap.
	 */
	protected static String oldPackageFileName = "pflx_old";

	@Override
	protected final void onProgressUpdate(Integer[] progress) {
		Log.d("Belmetix SDK", "Updated " + progress[0] + " %");
	}

	@Override
	protected final Void doInBackground(Object... args) {
		return runUpdateCheck(args);
	}

	/**
	 * The download step and the install step both resolve the new-package directory here, so they
	 * always agree on its path.
	 */
	private static File getNewPackageFile(Context context) {
		return new File(context.getFilesDir(), newPackageFileName);
	}

	/**
	 * Returns the lowercase hex MD5 of the file, or null if reading or hashing throws.
	 */
	private static String computeMd5(File file) {
		String encoded = null;

		try {

			InputStream is = new FileInputStream(file);
			MessageDigest digester = MessageDigest.getInstance("MD5");
			byte[] bytes = new byte[1024];
			// A read count of 0 is skipped rather than treated as the end; only -1 ends the loop.
			while (true) {
				int count = is.read(bytes);
				if (count > 0) {
					digester.update(bytes, 0, count);
				}
				if (count == -1) {
					break;
				}
			}
			is.close();
			byte[] digest = digester.digest();

			if (digest != null) {
				encoded = "";
				for (int i = 0; i < digest.length; ++i) {
					// Adding 0x100 and dropping the first character pads each byte to two hex
					// digits, e.g. 0x0a gives 266, which is "10a" in hex and becomes "0a".
					encoded += Integer.toString((digest[i] & 0xff) + 0x100, 16)
							.substring(1);
				}
			}
		} catch (Exception e) {
			Log.e("Belmetix SDK", "Not able to compute package hash", e);
		}

		return encoded;
	}

	/**
	 * Returns the whole response body as one string, or null if the request is not a 200 or throws
	 * an I/O error.
	 */
	private static String fetchUpdateManifest(String url, Context context) {

		String manifestInfo = null;
		InputStream stream = null;
		try {
			stream = openHttpStream(url, context);
			if (stream == null) {
				Log.e("Belmetix SDK",
						"Couldn't open stream to the destination path");
			} else {
				StringBuilder response = new StringBuilder();
				try {

					BufferedReader reader = new BufferedReader(
							new InputStreamReader(stream, "UTF-8"), 256);
					String line = null;
					while ((line = reader.readLine()) != null) {
						// readLine strips line breaks, so a multi-line JSON manifest is joined
						// into a single line; this is harmless for JSON.
						response.append(line);
					}
				} finally {
					stream.close();
				}
				manifestInfo = response.toString();
			}

		} catch (ClientProtocolException e) {
			Log.e("Belmetix SDK",
					"Error in fetching update package " + e.getMessage());
		} catch (IOException e) {
			Log.e("Belmetix SDK",
					"Error in fetching update package " + e.getMessage());
		} finally {
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException ignored) {
				}
			}
		}
		return manifestInfo;
	}

	/**
	 * Expects args[0] to be the manifest URL and args[1] a Context; a missing argument throws, and
	 * any failure after that is logged and the method returns without updating.
	 */
	private static Void runUpdateCheck(Object... args) {
		if (args == null || args.length < 2) {
			throw new IllegalArgumentException("Invalid URL parameters");
		}

		String url = (String) args[0];
		Context context = (Context) args[1];

		String response = fetchUpdateManifest(url, context);
		if (response == null) {
			Log.e("Belmetix SDK",
					"No response received from server for package update");
		} else {

			JSONObject json;

			try {
				json = new JSONObject(response);
				boolean forceupdate = false;
				boolean versionUpdated = false;
				String newVersion = null;
				try {
					// If forceupdate is missing or not a boolean, the exception is swallowed and
					// the flag stays false.
					forceupdate = json.getBoolean("forceupdate");
				} catch (JSONException ex) {
				}
				String currentVersion = PflexConfig.getInstance()
						.getSdkVersionCode(context);
				if (forceupdate) {
					versionUpdated = true;
				} else {
					// With forceupdate true, the version comparison is skipped and newVersion
					// stays null.
					newVersion = json.getString("sdkversioncode");

					versionUpdated = isVersionNewer(newVersion, currentVersion);

				}
				if (versionUpdated) {
					String expectedMd5 = json.getString("hash");
					if (expectedMd5 == null || expectedMd5.length() == 0) {

						Log.e("Belmetix SDK", "Invalid expected Md5 Checksum");
					} else {
						String updateUrl = json.getString("url");
						if (updateUrl == null || updateUrl.length() == 0) {
							Log.e("Belmetix SDK", "Invalid Update Url");
							return null;
						}

						String host = SdkSessionState.getInstance(
								(Application) context.getApplicationContext())
								.getAdHostUrl();
						if (host == null || host.length() == 0) {
							Log.e("Belmetix SDK", "Invalid ad hosting url");
							return null;
						}

						// The manifest's url is treated as a path and appended to the ad host from
						// the session, so the package is fetched from that host.
						String destinationFile = host + updateUrl;

						boolean result = downloadPackage(destinationFile,
								expectedMd5, context);

						if (!result) {
							Log.e("Belmetix SDK",
									"Download of updated package failed");
						} else {
							File dir = getNewPackageFile(context);
							File installDir = HtmlPackageInstaller.getInstance()
									.getBaseDir(context);
							File tmp = new File(context.getFilesDir(),
									oldPackageFileName);
							// Installs from the download directory into the installer's base
							// directory, with pflx_old as the scratch location.
							if (HtmlPackageInstaller.getInstance().installPackage(context, dir, installDir, tmp)) {
								Log.i("Belmetix SDK", "Belmetix package is updated from "
												+ currentVersion
												+ " to " + newVersion);
							}
							// Clearing the cached properties makes the next lookup reload them
							// through ConfigLoader, so the version reported afterwards comes from
							// the package just installed.
							PflexConfig.getInstance().clearProperties();
						}
					}
				}
			} catch (JSONException e) {
				Log.e("Belmetix SDK",
						"Failed to retrieve value from JSON: " + e.getMessage(),
						e);

			}

		}
		return null;

	}

	// Compares dot-separated version numbers part by part.
	@SuppressWarnings("boxing")
	protected static boolean isVersionNewer(String newVersion,
			String oldVersion) {
		// Missing old parts count as -1, so "1.2.0" is newer than "1.2", because 0 > -1. Only the
		// new version's parts are walked, so "1.2" against "1.2.5" is false. Null or empty input
		// gives false, and a non-numeric part throws NumberFormatException.
		boolean returnValue = false;
		if (newVersion != null && !("".equals(newVersion)) && oldVersion != null && !("".equals(oldVersion))) {
				String[] oldVersionStr = oldVersion.split("\\.");
				String[] newversionStr = newVersion.split("\\.");
				for (int i = 0; i < newversionStr.length; i++) {
					int newVersionval = Integer.parseInt(newversionStr[i]);
					int oldVersionVal = -1;
					if (oldVersionStr.length > i) {
						oldVersionVal = Integer.parseInt(oldVersionStr[i]);
					}
					if (newVersionval > oldVersionVal) {
						returnValue = true;
						return returnValue;
					}
					if (newVersionval < oldVersionVal) {
						return returnValue;
					}
				}

			}
		return returnValue;

	}

	/**
	 * Returns true only if the whole stream was written and its MD5 matches expectedMd5, ignoring
	 * case. A null hash from computeMd5 never matches.
	 */
	private static boolean downloadPackage(String sourceUrl,
			String expectedMd5, Context context) {

		boolean success = false;
		boolean downloadSuccess = false;
		File archive = null;

		InputStream stream = null;
		OutputStream destination = null;
		try {

			stream = openHttpStream(sourceUrl, context);
			if (stream == null) {
				Log.e("Belmetix SDK",
						"Couldn't open stream to the destination path");
			} else {
				HtmlPackageInstaller packageInstaller = HtmlPackageInstaller
						.getInstance();

				File directory = getNewPackageFile(context);

				// Emptying and recreating the directory stops files from an earlier download being
				// mixed into this one.
				HtmlPackageInstaller.deleteRecursively(directory);

				directory.mkdir();

				archive = new File(directory, packageInstaller.getZipName());
				if (archive.exists()) {
					archive.delete();
				}
				destination = new FileOutputStream(archive);
				downloadSuccess = false;
				byte[] buffer = new byte[1024];
				while (true) {
					int count = stream.read(buffer);
					if (count > 0)
						destination.write(buffer, 0, count);
					else
						break;
				}
				downloadSuccess = true;
				String receivedMD5 = computeMd5(archive);
				success = expectedMd5.equalsIgnoreCase(receivedMD5);

			}

		} catch (ClientProtocolException e) {
			Log.e("Belmetix SDK",
					"Error in fetching update package " + e.getMessage());
		} catch (IOException e) {
			Log.e("Belmetix SDK",
					"Error in fetching update package " + e.getMessage());
		} finally {
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException ignored) {
				}
			}
			if (destination != null) {
				try {
					destination.flush();
					destination.close();
				} catch (IOException ignored) {
				}
			}
			// Runs after both streams are closed, so a zip that failed or does not match is
			// removed and never reaches the installer.
			if (archive != null && archive.exists()) {

				if (!success) {
					archive.delete();
				}

			}
		}

		success = success && downloadSuccess;

		return success;
	}

	/**
	 * Returns the response body stream only for HTTP 200 and null for any other status; the caller
	 * closes it.
	 */
	private static InputStream openHttpStream(String destinationFile,
			Context context) throws IOException {

		BasicHttpParams params = new BasicHttpParams();

		DefaultHttpClient httpclient = new DefaultHttpClient(params);

		HttpGet httpget = new HttpGet(destinationFile);

		PflexConfig config = PflexConfig.getInstance();
		Map<String, String> properties = new HashMap<String, String>();
		properties.put("X-Pflex-Ad-Version", config.getAdVersion(context));
		properties.put("X-Pflex-Ad-Sdk-Version",
				config.getSdkVersionCode(context));
		properties.put("X-Pflex-Referer",
				PflexConfig.getReferer(context));
		properties.put("X-Pflex-Agent", String.format(
				"os=Android %s; device=%s; carrier=%s; language=%s",
				PflexConfig.getOsVersion(),
				PflexConfig.getDeviceModel(),
				PflexConfig.getDeviceBrand(),
				PflexConfig.getLocale(context)));
		properties.put("Accept-Language", PflexConfig.getLocale(context));
		// The postal-code header is sent only when the session can supply a US postal code.
		String zip = PflexConfig.getPostalCode(context);
		if (zip != null) {
			properties.put("X-Pflex-Postalcode", zip);
		}

		for (String header : properties.keySet()) {
			httpget.addHeader(header, properties.get(header));
		}

		HttpResponse response = httpclient.execute(httpget);

		int responseCode = response.getStatusLine().getStatusCode();
		if (responseCode == 200) {
			return response.getEntity().getContent();
		} else {
			return null;
		}
	}

}
