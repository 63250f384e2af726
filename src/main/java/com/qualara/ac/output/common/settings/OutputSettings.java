/*
 * Holds the settings of one output request. These are the list of requested output names, a map
 * from a section key to its parameter tuples, and accumulated invalid and missing messages. The
 * query methods parse the tuples of a section through ParameterTuple.parse on each call and answer
 * from the resulting key map.
 */
package com.qualara.ac.output.common.settings;

import com.qualara.ac.output.base.OutputSettingBase;
import com.qualara.ac.output.common.ParameterTuple;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.qualara.ac.outputdeprecated.common.settings.ParameterNamesHelper;

public class OutputSettings extends OutputSettingBase {
    private List<String> requestedWiz;
    private HashMap<String, List<ParameterTuple>> parameters;
    private String invaliedMessage = "";
    private String missingMessage = "";

    public List<String> getRequestedWiz() {
        if (requestedWiz == null) {
            return null;
        }
        return requestedWiz;
    }

    public void setRequestedWiz(List<String> requestedWiz) {
        this.requestedWiz = requestedWiz;
    }

    public HashMap<String, List<ParameterTuple>> getParameters() {
        return this.parameters;
    }

    public void setParameters(HashMap<String, List<ParameterTuple>> parameters) {
        this.parameters = parameters;
    }

    /**
     * Compares against the class part that ParameterNamesHelper.parserVizClass extracts from each
     * requested name. setRequestedWiz must have been called with a non-null list first.
     */
    public boolean isRequestedClassName(String className) {
        for (String wiz : requestedWiz) {
            String request = ParameterNamesHelper.parserVizClass(wiz);
            if (request.equals(className)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Exact, case-sensitive match against the requested names. It also needs a non-null requested
     * list.
     */
    public boolean isRequestedWiz(String wizName) {
        for (String wiz : requestedWiz) {
            if (wiz.equals(wizName)) {
                return true;
            }
        }
        return false;
    }

    // get value
    public boolean hasValue(String sKey, ParameterTuple.ParameterKey key, ParameterTuple.ParameterValue value) {
        // The value under key must be an Object[], and each element is compared with
        // value.toString(), so a stored "x" matches a value whose toString is "x". A
        // NullPointerException, such as when no parameters map is set, gives false. A value of
        // another type raises a ClassCastException that is not caught.
        try {
            List<ParameterTuple> parameters = getParameters().get(sKey);
            Map<ParameterTuple.ParameterKey, Object> map = ParameterTuple.parse(parameters);
            if (map.containsKey(key)) {
                Object[] outputs = (Object[]) map.get(key);
                for (Object output : outputs) {
                    if (output.equals(value.toString())) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        } catch (NullPointerException e) {
            return false;
        }
    }

    public boolean hasParameterkey(String sKey, ParameterTuple.ParameterKey key) {
        // True only when the parsed map has the key, whatever its value. A null parameters map
        // gives false through the caught NullPointerException.
        try {
            List<ParameterTuple> parameters = getParameters().get(sKey);
            Map<ParameterTuple.ParameterKey, Object> map = ParameterTuple.parse(parameters);
            if (!map.containsKey(key)) {
                return false;
            }
            return true;
        } catch (NullPointerException e) {
            return false;
        }
    }

    /**
     * Returns the parsed value as stored, or null when the key is absent or the parameters map is
     * unset.
     */
    public Object getValue(String sKey, ParameterTuple.ParameterKey key) {

        try {
            List<ParameterTuple> parameters = getParameters().get(sKey);
            Map<ParameterTuple.ParameterKey, Object> map = ParameterTuple.parse(parameters);
            return map.get(key);

        } catch (NullPointerException e) {
            return null;
        }
    }

    public String getInvalidMessage() {
        return this.invaliedMessage;
    }

    /**
     * Appends rather than replaces: calling with "A" then "B" leaves "A, B". setMissingMessage
     * does the same for missing messages.
     */
    public void setInvalidMessage(String message) {
        if (!this.invaliedMessage.isEmpty()) {
            this.invaliedMessage += ", ";
        }
        this.invaliedMessage += message;
    }

    public void setMissingMessage(String message) {
        if (!this.missingMessage.isEmpty()) {
            this.missingMessage += ", ";
        }
        this.missingMessage += message;
    }

    public String getMissingMessage() {
        return this.missingMessage;
    }

    /**
     * Always true here. The accumulated messages do not affect it.
     */
    public boolean isValid() {
        return true;
    }
}
