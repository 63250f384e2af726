/*
 * Holds one output edit: selector names parsed from a semicolon-separated list, and a flag that
 * marks the selected objects for deletion. ModifyOutput reads both when it executes.
 */
package com.qualara.java_client.ex_access;

public class ModifyEvent
{
    /**
     * Selector names that can appear in the string given to addSelector; nothing in this class
     * checks input against them.
     */
    public static final String SELECT_ALL = "ALL";
    public static final String SELECT_CHARTS = "CHARTS";
    public static final String SELECT_HEADINGS = "HEADINGS";
    public static final String SELECT_LOGS = "LOGS";
    public static final String SELECT_MODELS = "MODELS";
    public static final String SELECT_TABLES = "TABLES";
    public static final String SELECT_TEXTS = "TEXTS";
    public static final String SELECT_PAGETITLES = "PAGETITLES";
    public static final String SELECT_TREES = "TREES";
    public static final String SELECT_WARNINGS = "WARNINGS";
    public static final String SELECT_NOTES = "NOTES";
    public static final String SELECT_OUTLINEHEADERS = "OUTLINEHEADERS";
    public static final String SELECT_UNKNOWN = "UNKNOWN";
    public static final String SELECT_OTHER = "OTHER";
    /**
     * Null until addSelector is called.
     */
    private String[] mSelectorArray;


    private boolean isDeleteObject;
    
    public void addSelector(String selectorString)
    {
        // Each call replaces the previous selectors: "TABLES;CHARTS" gives {"TABLES", "CHARTS"}.
        mSelectorArray = selectorString.split(";");
    }
    
    public void addCondition()
    {
        
    }
    
    public void deleteObject()
    {
        // Once set, the flag stays true, since nothing here clears it.
        isDeleteObject = true;
    
    }

    public boolean isDeleteObject()
    {
        return isDeleteObject;
    }
    
    public String[] getSelectors()
    {
        return mSelectorArray;
    }
}
