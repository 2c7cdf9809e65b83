package com.belmetix.mobile.webview.install;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.xml.parsers.SAXParserFactory;

/**
 * Reads the version file (pflx_version.xml) of an html package
 */
public final class ConfigLoader {
    /**
     * default instance holder
     */
    private static ConfigLoader instance = null;

    private ConfigLoader() {
    }

    /**
     * returns the default instance of ConfigLoader class
     * 
     * @return
     */
    public static ConfigLoader getInstance() {
        if (instance == null)
            instance = new ConfigLoader();
        return instance;
    }

    /**
     * Loads the properties of the installed html package
     * 
     * @param context
     * @return the properties, or null if the installed package has no readable
     *         version file
     */
    public static Properties loadProperties(Context context) {
        File versionFile = new File(HtmlPackageInstaller.getInstance().getBaseDir(context),
                "pflx_version.xml");
        try {
            return getInstance().loadProperties(new FileInputStream(versionFile), new Properties());
        } catch (IOException e) {
            Log.e("Belmetix SDK", "Not able to read " + versionFile, e);
            return null;
        }
    }

    /**
     * Parses a version file, &lt;string name="KEY"&gt;value&lt;/string&gt;
     * entries, into the given properties and closes the stream
     * 
     * @param in
     * @param properties
     * @return the properties holding the entries read
     */
    public Properties loadProperties(InputStream in, Properties properties) {
        PropertiesXmlHandler handler = new PropertiesXmlHandler(properties);
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            factory.setNamespaceAware(true);
            factory.newSAXParser().parse(in, handler);
        } catch (Exception e) {
            Log.e("Belmetix SDK", "Not able to parse version file", e);
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                Log.e("Belmetix SDK", "Not able to close version file", e);
            }
        }
        return handler.getProperties();
    }

    /**
     * Reads the whole stream as UTF-8 text; the stream is left open
     * 
     * @param in
     * @return the text read
     * @throws IOException
     */
    public static String readToString(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int len;
        while ((len = in.read(buf)) > 0) {
            out.write(buf, 0, len);
        }
        return out.toString("UTF-8");
    }
}
