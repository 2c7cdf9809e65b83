package com.belmetix.mobile.webview.install;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The fields of a signed-up profile and the categories of each field (such
 * as "uspostalcode")
 */
public final class ProfileFields {
    private Map<String, String[]> categories = new LinkedHashMap<String, String[]>();

    /**
     * Adds a field with its categories
     * 
     * @param fieldName
     * @param fieldCategories
     */
    public final void addField(String fieldName, String... fieldCategories) {
        this.categories.put(fieldName, fieldCategories);
    }

    public final String[] getFieldNames() {
        return this.categories.keySet().toArray(new String[0]);
    }

    public final String[] getFieldCategories(String fieldName) {
        return this.categories.get(fieldName);
    }
}
