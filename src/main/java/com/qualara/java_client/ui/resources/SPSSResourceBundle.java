/*
 * Adds typed getters over the standard ListResourceBundle lookup for strings, ints, booleans,
 * string arrays, access keys, tooltips and image URLs. Subclasses supply the entries and an image
 * folder prefix, which getImageURL joins with the file name stored under a key. Getters built on
 * the static getObject return null, or -1 for ints, on a missing key. getResString, getResBoolean,
 * getResStringArray and getImageURL let the lookup exception propagate instead.
 */
package com.qualara.java_client.ui.resources;

import java.net.URL;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public abstract class SPSSResourceBundle extends ListResourceBundle {
	/**
	 * Suffixes joined to a base key to name its related entries, so "File" plus KEY_SUFFIX gives
	 * "File_KEY".
	 */
	public static final String LABEL_SUFFIX = "_LABEL";
	public static final String KEY_SUFFIX = "_KEY";
	public static final String SHORTCUT_SUFFIX = "_SHORTCUT";
	public static final String TOOLTIP_SUFFIX = "_TOOLTIP";
	public static final String IMAGE_SUFFIX = "_IMAGE";
    public static final String LARGE_IMAGE_SUFFIX = "_LARGEIMAGE";
    public static final String MENU_SUFFIX = "_MENU";
    public static final String SPEECH_SUFFIX = "_SPEECH";
    
    public SPSSResourceBundle() {}
    
    public abstract String getImagePath();
    public abstract String getResourceBundleName();
    
    public String getResString (String key) {
        return getString (key);
    }
    public int getResInt (String key) {
        // Stays -1 when the key is missing or holds neither Integer nor String; "12" parses to 12,
        // while a non-numeric string throws NumberFormatException.
        int res = -1;
        Object o = getObject (key, this);
        if (o instanceof Integer) {
        	res = ((Integer) o).intValue();
        } else if (o instanceof String) {
        	res = Integer.parseInt((String) o);
        }
        return res;
    }
    public boolean getResBoolean (String key) {
        return Boolean.parseBoolean(getString (key));
    }
    
    public String[] getResStringArray (String key){
        return getStringArray (key); 
    }
    public URL getImageURL (String key) {
        assert (this.getImagePath() != null);
        String imgName = getString (key);
        return getImageResourceFullPath (this.getImagePath () + imgName);
    }

    public static URL getImageResourceFullPath (String resName) {
        URL iconURL = null;
        if (resName != null) {
            // ClassLoader.getResource returns null when no resource matches, so callers must
            // handle a null URL.
            iconURL = ClientResBundle.class.getClassLoader().getResource(resName);
        }

        return (iconURL);
    }

    
    public Integer getDlgAccessKey (String key){
        return (Integer)getObject (key, this);
    }

    public String getTooltip (String key){
        String s = null;
        try {
            // "TOOLTIP" is appended with no separator, and any lookup failure yields null.
            s = getString (key + "TOOLTIP");
        }
        catch (Exception ex){}
        return s;
    }

    
    public static Object getObject (String key, ResourceBundle res){
        Object ret = null;
        try {
            ret = res.getObject (key);
        }
        catch (Exception ex){
            //failed to get key.
        }
        return ret;
    }

}
