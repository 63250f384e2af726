/*
 * Holds the parsed re-encode settings and the message service. ParameterParser.parse fills the
 * field list and the container, ordinal and flag entries; the message service is set separately.
 * Each setter keeps the given reference as is.
 */
package com.qualara.ac.reencodefield.setting;

import com.qualara.ac.accode.ACMessageService;

import java.util.List;
import java.util.Map;

public class Settings {
    // conatiner name list
    private List<String> containerNameList = null;
    // re-encode filed name list
    private List<String> reencodeFileNameList = null;
    // ordinal value order value;
    private Map<String, List<String>> ordinalValValues = null;
    // flag value order value;
    private Map<String, List<String>> flagValValues = null;
    // message service
    private ACMessageService messageService = null;
    /**
     * Null unless the nominal setting gave a non-empty container list.
     */
    public List<String> getContainerNameList() {
        return containerNameList;
    }

    public void setContainerNameList(List<String> containerNameList) {
        this.containerNameList = containerNameList;
    }

    /**
     * Set by the parser only when at least one valid categorical field was named.
     */
    public List<String> getReencodeFileNameList() {
        return reencodeFileNameList;
    }

    public void setReencodeFileNameList(List<String> reencodeFileNameList) {
        this.reencodeFileNameList = reencodeFileNameList;
    }

    /**
     * Maps a field name to its value order list; null when no ordinal entries were given.
     */
    public Map<String, List<String>> getOrdinalValValues() {
        return ordinalValValues;
    }

    public void setOrdinalValValues(Map<String, List<String>> ordinalValValues) {
        this.ordinalValValues = ordinalValValues;
    }

    /**
     * May be null; ReencodeFieldUtils.sendWarningMessage then drops warnings.
     */
    public ACMessageService getMessageService() {
        return messageService;
    }

    public void setMessageService(ACMessageService messageService) {
        this.messageService = messageService;
    }

    /**
     * Maps a flag field name to its one or two allowed values; null when none were given.
     */
    public Map<String, List<String>> getFlagValValues() {
        return flagValValues;
    }

    public void setFlagValValues(Map<String, List<String>> flagValValues) {
        this.flagValValues = flagValValues;
    }
}
