package com.belmetix.mobile.webview.install;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.belmetix.mobile.webview.sdk.SdkSessionState;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

/**
 * Class to extract Html Package
 */
public final class HtmlPackageInstaller {
    private String baseDirName = "pflx";
    private String zipName = "js-client-android.zip";
    private String tempDirName = "pflx_tmp";

    /**
     * default instance holder
     */
    private static HtmlPackageInstaller instance = null;

    private HtmlPackageInstaller() {
    }

    /**
     * returns the default instance of HtmlPackageInstaller class
     * 
     * @return
     */
    public static HtmlPackageInstaller getInstance() {
        if (instance == null)
            instance = ensureInstance();

        if (instance == null)
            throw new IllegalStateException();
        return instance;
    }

    /**
     * Simply closes all streams without raising any exceptions
     * 
     * @param in
     * @param out
     */
    private static void closeQuietly(InputStream in, FileOutputStream out,
            FileWriter fr) {
        try {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
            if (fr != null)
                fr.close();
        } catch (IOException e) {
            Log.e("Belmetix SDK", "Not able to extract html package", e);
        }
    }

    /**
     * Extracts jar from assets folder and extracts js zip from this jar
     * 
     * @param context
     * @param targetDir
     * @return true, if extracting was successful; false is not.
     */
    private boolean extractJarFromAssets(Context c, File targetDir) {
        boolean jarOK = true;
        FileOutputStream out = null;
        InputStream in = null;
        byte[] buf = new byte[1024];
        int len;
        try {
            in = c.getAssets().open("belmetix_sdk.jar");
            out = new FileOutputStream(new File(targetDir, "belmetix_sdk.jar"));
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        } catch (IOException e) {
            jarOK = false;
            Log.e("Belmetix SDK",
                    "Not able to extract html package. belmetix_sdk.jar is not present in assets folder");
        } finally {
            closeQuietly(in, out, null);
        }
        if (jarOK) {
            return extractZipFromJar(new File(targetDir, "belmetix_sdk.jar")
                    .getAbsolutePath(), targetDir);
        } else {
            return false;
        }
    }

    /**
     * Deletes the given file or directory and all subdirectories recursively
     * 
     * @param file
     * @return true if successful
     */
    protected static boolean deleteRecursively(File file) {
        boolean success = false;

        if (file != null && file.exists()) {
            if (file.isDirectory()) {
                String[] fileList = file.list();
                for (int i = 0; i < fileList.length; i++) {
                    if (!deleteRecursively(new File(file, fileList[i]))) {
                        return false;
                    }
                }
            }
            success = file.delete();
        }

        return success;
    }

    /**
     * Checks if update is needed
     * 
     * @param targetDir
     * @param tmpDir
     * @return true if installed package has lower version
     */
    private static boolean isUpdateNeeded(File targetDir, File tmpDir) {
        if (tmpDir.exists()) {
            try {
                File newVersionFile = new File(tmpDir, "pflx_version.xml");
                File currentVerFile = new File(targetDir, "pflx_version.xml");

                if (!newVersionFile.exists()) {
                    return false;
                } else if (!currentVerFile.exists()) {
                    return true;
                } else {
                    Properties newVersionProp = new Properties();
                    Properties oldVersionProp = new Properties();
                    ConfigLoader.getInstance().loadProperties(new FileInputStream(newVersionFile),
                            newVersionProp);
                    ConfigLoader.getInstance().loadProperties(new FileInputStream(currentVerFile),
                            oldVersionProp);

                    String newVerCode = newVersionProp
                            .getProperty("PFLEX_SDK_VERSION_CODE");
                    String oldVerCode = oldVersionProp
                            .getProperty("PFLEX_SDK_VERSION_CODE");

                    return new PackageUpdater().isVersionNewer(newVerCode, oldVerCode);
                }

            } catch (FileNotFoundException e) {
                Log.e("Belmetix SDK", "Not able to compare version", e);
                return false;
            }

        } else {
            return false;
        }

    }

    /**
     * Extracts js.zip from given jar file
     * 
     * @param zipFileName
     * @param targetDir
     * @return true, if extracting was successful; false is not.
     */
    private boolean extractZipFromJar(String zipFileName, File targetDir) {
        FileOutputStream out = null;
        InputStream in = null;
        byte[] buf = new byte[1024];
        int len;
        JarFile jarFile = null;
        try {
            jarFile = new JarFile(new File(zipFileName));
            Enumeration<JarEntry> enu = jarFile.entries();
            while (enu.hasMoreElements()) {
                JarEntry jarEntry = enu.nextElement();
                String name = jarEntry.getName();
                if (name.equals(zipName)) {
                    in = jarFile.getInputStream(jarEntry);
                    File f = new File(targetDir, zipName);
                    out = new FileOutputStream(f);
                    while ((len = in.read(buf)) > 0) {
                        out.write(buf, 0, len);
                    }
                }
            }
            return in != null;
        } catch (IOException e) {
            Log.e("Belmetix SDK", "Not able to extract html package", e);
            return false;
        } finally {
            closeQuietly(in, out, null);
            if (jarFile != null) {
                try {
                    jarFile.close();
                } catch (IOException e) {
                    Log.e("Belmetix SDK", "Not able to extract html package", e);
                }
            }
        }

    }

    /**
     * static method that returns a new instance of the HtmlPackageInstaller
     * 
     * @return
     */
    public static HtmlPackageInstaller ensureInstance() {
        if (instance == null) {
            instance = new HtmlPackageInstaller();
        }
        return instance;
    }

    /**
     * Extracts js.zip from "current installed apk" file
     * 
     * @param c
     * @param targetDir
     * @return true, if extracting was successful; false is not.
     */
    private boolean extractFromInstalledApk(Context c, File targetDir) {
        boolean zipOK = false;

        String zipFileName = null;

        ApplicationInfo appInfo;
        try {
            appInfo = c.getPackageManager().getApplicationInfo(c.getPackageName(), 0);
            zipFileName = appInfo.sourceDir;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("Belmetix SDK", "Not able to extract html package", e);
        }

        if (zipFileName != null) {
            zipOK = extractZipFromJar(zipFileName, targetDir);
        }
        return zipOK;

    }

    /**
     * Extracts js client package from js-client-android.zip file
     * 
     * @param context
     * @param targetDir
     * @return true, if the whole package was extracted; false if not.
     */
    private boolean extractZipPackage(Context context, File targetDir) {
        boolean extracted = false;
        String basePath = this.getBaseDir(context) + File.separator;
        ZipFile zipFile = null;
        File zipFl = new File(targetDir, zipName);
        InputStream in = null;
        FileOutputStream out = null;
        FileWriter fw = null;
        File f;

        ZipEntry ze;
        byte[] buf = new byte[1024];
        int len;

        if (zipFl.exists()) {
            try {
                zipFile = new ZipFile(zipFl);
                Enumeration<?> enu = zipFile.entries();
                while (enu.hasMoreElements()) {
                    ze = (ZipEntry) enu.nextElement();
                    f = new File(targetDir, ze.getName());
                    if (ze.isDirectory()) {
                        f.mkdir();
                    } else {
                        in = zipFile.getInputStream(ze);
                        out = new FileOutputStream(f);

                        if (ze.getName().endsWith(".html")) {
                            String content = ConfigLoader.readToString(in);
                            content = content.replaceAll("file:///android_asset",
                                    "file://" + basePath);
                            fw = new FileWriter(f);
                            fw.write(content);
                            fw.flush();
                            fw.close();
                        } else {
                            while ((len = in.read(buf)) > 0) {
                                out.write(buf, 0, len);
                            }
                        }
                        out.close();
                        in.close();
                    }
                }
                Log.d("Belmetix SDK", "Extracting belmetix package is successful");
                PflexConfig.getInstance().clearProperties();
                extracted = true;
            } catch (ZipException e) {
                Log.e("Belmetix SDK", "Not able to extract html package", e);
            } catch (IOException e) {
                Log.e("Belmetix SDK", "Not able to extract html package", e);
            } finally {
                closeQuietly(in, out, fw);
                if (zipFile != null) {
                    try {
                        zipFile.close();
                    } catch (IOException e) {
                        Log.e("Belmetix SDK", "Not able to extract html package", e);
                    }
                }
            }
        }
        return extracted;
    }

    /**
     * Copies js zip file from assets folder to files folder
     * 
     * @param context
     * @return true, if success
     */
    private boolean copyZipFromAssets(Context c) {
        boolean copyOk = true;
        File baseDir = new File(c.getFilesDir(), baseDirName);
        FileOutputStream out = null;
        InputStream in = null;
        byte[] buf = new byte[1024];
        int len;
        try {
            in = c.getAssets().open(zipName);
            deleteRecursively(new File(c.getFilesDir(), baseDirName));
            baseDir.mkdir();
            File f = new File(baseDir, zipName);
            out = new FileOutputStream(f);
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        } catch (IOException e) {
            copyOk = false;
            Log.e("Belmetix SDK", "Not able to get " + zipName + " from assets folder");
        } finally {
            closeQuietly(in, out, null);
        }
        return copyOk;
    }

    /**
     * Copies new version from temp folder to base folder and sets its address in
     * webview. If there was any error during coping, old version is restored.
     * 
     * @param context
     * @param targetDir directory where new version html package is stored
     * @param tempDir directory that should hold new version of html package
     * @param oldPackageDir directory where old version html package is stored
     */
    private static void replaceInstalledPackage(Context context, File targetDir,
            File tempDir, File oldPackageDir) {
        boolean success = false;
        boolean oldMoved = false;
        try {

            SdkSessionState.getInstance((Application) context.getApplicationContext())
                    .setPackageUpdating(true);

            deleteRecursively(oldPackageDir);
            tempDir.renameTo(oldPackageDir);
            oldMoved = true;
            targetDir.renameTo(tempDir);
            success = true;
            deleteRecursively(oldPackageDir);

        } catch (Exception e) {
            Log.e("Belmetix SDK", "Error during copying of files", e);
            if (!success && oldMoved)
                oldPackageDir.renameTo(tempDir);
        } finally {
            SdkSessionState.getInstance((Application) context.getApplicationContext())
                    .setPackageUpdating(false);
        }
    }

    /**
     * Gets the BaseDirName property.
     * 
     * @return The Base directory name.
     */
    public final String getBaseDirName() {
        return baseDirName;
    }

    /**
     * Gets the ZipName property.
     * 
     * @return The Zip file name.
     */
    public final String getZipName() {
        return zipName;
    }

    /**
     * Gets the Base directory name from where the html package can be extracted
     * 
     * @param context
     * @return The base directory.
     */
    public final File getBaseDir(Context context) {
        return new File(context.getFilesDir(), baseDirName);
    }

    /**
     * Gets the base URL of the application
     * 
     * @param context
     * @return The base URL.
     */
    public final String getBaseUrl(Context context) {
        String baseUrl = null;
        InputStream in = null;
        try {
            in = context.getAssets().open(zipName);
            baseUrl = "file:///android_asset/";
        } catch (IOException e) {
            baseUrl = null;
        } finally {
            closeQuietly(in, null, null);
        }
        if (null == baseUrl) {
            baseUrl = "file://" + getBaseDir(context) + File.separator;
        }
        return baseUrl;
    }

    /**
     * Installs the html package on device
     * 
     * @param context
     * @param targetDir directory where new version html package is extracted
     * @param tempDir directory the extracted html package is moved to
     * @param oldPackageDir temporal directory to store current html package
     * @return true, if the package was extracted and installed; false if not.
     */
    public final boolean installPackage(Context context, File targetDir, File tempDir,
            File oldPackageDir) {
        // extract the zip package stored in targetDir into targetDir
        if (!extractZipPackage(context, targetDir)) {
            return false;
        }
        replaceInstalledPackage(context, targetDir, tempDir, oldPackageDir);
        return true;
    }

    /**
     * Prepares the html package on device
     * 
     * @param context
     */
    public final void prepareHtmlPackage(Context context) {
        File targetDir = new File(context.getFilesDir(), baseDirName);
        File tempDir = new File(context.getFilesDir(), tempDirName);
        if (!tempDir.exists()) {
            tempDir.mkdir();
        }

        boolean zipOK = copyZipFromAssets(context);
        if (zipOK) {
            extractZipPackage(context, targetDir);
        }

        if (!zipOK) {
            zipOK = extractJarFromAssets(context, tempDir);
        }

        if (!zipOK) {
            zipOK = extractFromInstalledApk(context, tempDir);
        }

        if (zipOK) {
            zipOK = extractZipPackage(context, tempDir);
        }
        if (!zipOK) {
            deleteRecursively(tempDir);
            return;
        }

        boolean justRemoveTempDir;
        if (targetDir.exists()) {
            File html = new File(targetDir, "html");
            if (html.exists() && html.isDirectory()) {
                // tempDir may contain html package script if no update is needed
                justRemoveTempDir = !isUpdateNeeded(targetDir, tempDir);
            } else {
                justRemoveTempDir = false;
            }
        } else
            justRemoveTempDir = false;

        if (justRemoveTempDir) {
            deleteRecursively(tempDir);
            Log.d("Belmetix SDK", "Belmetix package is already extracted");
            return;
        }
        replaceInstalledPackage(context, tempDir, targetDir,
                new File(context.getFilesDir(), PackageUpdater.oldPackageFileName));

        PflexConfig.getInstance().clearProperties();
    }
}
