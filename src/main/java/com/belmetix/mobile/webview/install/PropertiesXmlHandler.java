/*
 * Reads property files written as string elements into a Properties object, one entry per element,
 * using the element's name attribute as the key. As the SAX parser calls back, startElement opens
 * a key with a fresh buffer, characters collects the element's text, and endElement stores the
 * text and closes the key.
 */
package com.belmetix.mobile.webview.install;

import java.util.Properties;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public final class PropertiesXmlHandler extends DefaultHandler {
    private Properties properties;
    private String currentKey;
    private StringBuffer currentValue;

    public PropertiesXmlHandler(Properties properties) {
        this.properties = properties;
    }

    public final Properties getProperties() {
        // The constructor accepts null, so the Properties object is created on first use.
        if (this.properties == null) {
            this.properties = new Properties();
        }
        return this.properties;
    }

    @Override
    public final void characters(char[] ch, int start, int length) {
        // The parser may split one element's text across several calls, so each chunk is appended;
        // text outside an open key is dropped.
        if (this.currentKey != null)
            this.currentValue.append(ch, start, length);
    }

    @Override
    public final void endElement(String uri, String localName, String qName) {
        if (this.currentKey != null) {
            // A later element with the same name overwrites the earlier value, and clearing the
            // key stops text from following elements from being added.
            this.getProperties().setProperty(this.currentKey,
                    this.currentValue.toString());
            this.currentKey = null;
        }
    }

    @Override
    public final void startElement(String uri, String localName, String qName,
            Attributes attributes) {
        if (localName.equals("string")) {
            if (attributes != null) {
                for (int i = 0; i < attributes.getLength(); i++) {
                    String attr = attributes.getLocalName(i);
                    // A string element without a name attribute leaves currentKey unset, so its
                    // text is ignored.
                    if (attr.equals("name")) {
                        this.currentKey = attributes.getValue(i);
                        this.currentValue = new StringBuffer();
                    }
                }
            }
        }
    }
}
