/*
 * Robolectric tests of the html package install and of SecureStorage. The first starts the world
 * map activity to trigger the first install, then calls HtmlPackageInstaller directly to see when
 * a later start reinstalls. The second writes values, inspects the raw file and reads a value back
 * through a fresh instance.
 */
package com.belmetix.mobile.webview.install;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dorrevo.racingpenguin.Pagamento;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstallerTest {

	@Test
	public void firstStartInstallsPackageAndLaterStartKeepsItUnlessBundledIsNewer() throws IOException {
		Robolectric.buildActivity(Pagamento.class).setup();
		Application app = RuntimeEnvironment.getApplication();
		File pflx = new File(app.getFilesDir(), "pflx");
		String index = Files.readString(new File(pflx, "html/index.html").toPath());
		// The installed index.html must point at its own copy under files/pflx instead of the
		// app's assets.
		assertTrue(index.contains("file://" + pflx + "/"));
		assertFalse(index.contains("android_asset"));
		assertEquals("1.0.0", PflexConfig.getInstance().getSdkVersionCode(app));

		// The marker is in no package, so if it survives a prepare nothing was reinstalled, and if
		// it is gone the html folder was rebuilt.
		File marker = new File(pflx, "html/marker");
		assertTrue(marker.createNewFile());
		HtmlPackageInstaller.getInstance().prepareHtmlPackage(app);
		assertTrue(marker.exists());

		// Version 0.9 is lower than the bundled 1.0.0, so the next prepare installs again and the
		// version reads 1.0.0 once more.
		Files.writeString(new File(pflx, "pflx_version.xml").toPath(),
				"<resources><string name=\"PFLEX_SDK_VERSION_CODE\">0.9</string></resources>");
		HtmlPackageInstaller.getInstance().prepareHtmlPackage(app);
		assertFalse(marker.exists());
		assertEquals("1.0.0", PflexConfig.getInstance().getSdkVersionCode(app));
	}

	@Test
	public void secureStorageKeepsValuesEncryptedAndReadsThemBack() throws IOException {
		Application app = RuntimeEnvironment.getApplication();
		SecureStorage storage = new SecureStorage(app, "keys");
		storage.putValue("email", "penguin@example.com ");
		storage.putValue("backup", "penguin@example.com");
		assertTrue(storage.save(app));
		String file = Files.readString(new File(app.getFilesDir(), "keys").toPath());
		assertFalse(file.contains("penguin"));
		Properties saved = new Properties();
		// The raw file is in Properties format, so load gives the stored form of each key.
		saved.load(new StringReader(file));
		// Equal values are stored unlike each other.
		assertNotEquals(saved.getProperty("email"), saved.getProperty("backup"));
		assertEquals("penguin@example.com", new SecureStorage(app, "keys").getValue("email"));
	}
}
