/*
 * Keeps report prompt values keyed by prompt name in a HashMap; adding an existing name replaces
 * its value.
 */
package com.qualara.pes.util;

import com.qualara.repository.Copyright;

import java.util.HashMap;
import java.util.Map;

@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
public class ReportPromptParameters {
    
    private Map<String, String> prompts = new HashMap<String, String>();
    
    public void addPrompt(String name, String value) {
        this.prompts.put(name, value);
    }
    
    /**
     * Returns the live map, so changes made through it show up in this object.
     */
    public Map<String, String> getAllPrompts() {
        return this.prompts;
    }
    
    /**
     * Returns null both for an absent name and for a name stored with a null value; contains tells
     * the two apart.
     */
    public String getValueForName(String name) {
        return prompts.get(name);
    }
    
    public void remove(String name) {
        this.prompts.remove(name);
    }
    
    public boolean contains(String name) {
        return this.prompts.containsKey(name);
    }
    
}
