/*
 * Registry of named shared formats plus the names chosen as defaults for each kind of value.
 * Defaults are stored only by name, so getDefaultFieldFormat does two lookups: storage type to
 * default name, then name to shared format. The names and formats are set through separate
 * setters, so a default resolves only once both its name and a format under that name are stored.
 * Until then the result is null.
 */
package com.qualara.cftool.format;

import com.pasw.framework.common.data.StorageType;
import com.pasw.framework.common.data.format.FieldFormat;
import com.pasw.framework.common.data.format.FieldFormats;
import com.qualara.cftool.ToolXMLFormatConstants;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToolFieldFormats implements FieldFormats {
    /**
     * Keyed by the constant name of a FIELD_FORMATS_ATT entry, with the shared format's name as
     * value.
     */
    private Map<String, String> defaultFieldFormatNames;
    private Map<String, FieldFormat> sharedFieldFormats;

    public ToolFieldFormats() {
        defaultFieldFormatNames = new HashMap<String, String>();
        sharedFieldFormats = new HashMap<String, FieldFormat>();
    }

    @Override
    public FieldFormat getDefaultFieldFormat(StorageType storageType) {
        // Real and integer share the number default. Time and timestamp share the time default.
        // String, any other type and a null type all use the string default.
        if ((storageType == StorageType.real) || (storageType == StorageType.integer)) {
            // If no default name was set, the second lookup runs with a null key and finds nothing
            // unless a format was stored under null.
            return sharedFieldFormats.get(defaultFieldFormatNames.get(ToolXMLFormatConstants.FIELD_FORMATS_ATT.defaultNumberFormat.name()));
        } else if (storageType == StorageType.date) {
            return sharedFieldFormats.get(defaultFieldFormatNames.get(ToolXMLFormatConstants.FIELD_FORMATS_ATT.defaultDateFormat.name()));
        } else if (storageType == StorageType.time) {
            return sharedFieldFormats.get(defaultFieldFormatNames.get(ToolXMLFormatConstants.FIELD_FORMATS_ATT.defaultTimeFormat.name()));
        } else if (storageType == StorageType.string) {
            return sharedFieldFormats.get(defaultFieldFormatNames.get(ToolXMLFormatConstants.FIELD_FORMATS_ATT.defaultStringFormat.name()));
        } else if (storageType == StorageType.timestamp) {
            return sharedFieldFormats.get(defaultFieldFormatNames.get(ToolXMLFormatConstants.FIELD_FORMATS_ATT.defaultTimeFormat.name()));
        } else {
            return sharedFieldFormats.get(defaultFieldFormatNames.get(ToolXMLFormatConstants.FIELD_FORMATS_ATT.defaultStringFormat.name()));

        }
    }

    @Override
    public FieldFormat getSharedFieldFormat(String name) {
        return sharedFieldFormats.get(name);
    }

    @Override
    public List<FieldFormat> getSharedFieldFormats() {
        // The list is a new copy in HashMap iteration order, which follows no insertion or name
        // order.
        return new ArrayList<FieldFormat>(sharedFieldFormats.values());
    }

    public void setSharedFieldFormat(String name, FieldFormat sharedFormat) {
        // Storing under an existing name replaces that format for both direct and default lookups.
        sharedFieldFormats.put(name, sharedFormat);
    }

    public void setDefaultFormatName(Enum<?> defaultType, String formatName) {
        defaultFieldFormatNames.put(defaultType.name(), formatName);
    }

    public Collection<String> getDefaultFormatName() {
        // HashMap.values is a live view, so names set later appear in it and removing from it
        // changes this registry.
        return defaultFieldFormatNames.values();
    }
}
