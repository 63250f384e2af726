/*
 * Base for the format classes: keeps every format setting as a string in a map and parses on read.
 * Keys are the constant names of whatever enum is passed, so constants with the same name in
 * different enums share one entry. Name, alignment and width are read here for all subclasses,
 * with auto and -1 as fallbacks and null for an unset name.
 */
package com.qualara.cftool.format;

import com.pasw.framework.common.data.format.Alignment;
import com.pasw.framework.common.data.format.FieldFormat;
import com.qualara.cftool.ToolXMLFormatConstants;

import java.util.HashMap;
import java.util.Map;

public abstract class ToolFieldFormat implements FieldFormat {
    private Map<String, String> attributes;

    public ToolFieldFormat() {
        this.attributes = new HashMap<String, String>();
    }

    public String getAttribute(Enum<?> name) {
        // Lookup uses name(), so DATE_FORMAT_ATT.decimalPlaces and NUMBER_FORMAT_ATT.decimalPlaces
        // would read the same "decimalPlaces" entry.
        return attributes.get(name.name());
    }

    public void setAttribute(Enum<?> name, String value) {
        // A second call with the same constant name overwrites the earlier value.
        attributes.put(name.name(), value);
    }

    public Alignment getAlignment() {
        String alignment = getAttribute(ToolXMLFormatConstants.COMM_FORMAT_ATT.alignment);
        try {
            return Alignment.valueOf(alignment);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Alignment.auto;
    }

    @Override
    public String getName() {
        return getAttribute(ToolXMLFormatConstants.COMM_FORMAT_ATT.name);
    }

    public int getWidth() {
        String width = getAttribute(ToolXMLFormatConstants.COMM_FORMAT_ATT.width);
        try {
            // Catches every exception, so a null or non-numeric width both give -1.
            return Integer.parseInt(width);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }
}
