/*
 * Stores and validates chart option values in the "charts" child of the "options" node of the user
 * UI preferences, passing every value in and out as a string. Getters read a key and fall back to
 * a default when it is absent. Setters check the input before writing, against a constant list,
 * the installed fonts, a numeric range or true/false, and throw IllegalArgumentException on a
 * mismatch without writing. Setting or clearing a template path also rewrites the template choice,
 * and the static reset flag links clearing to an earlier successful set.
 */
package com.qualara.java_client.core.script.base.options;

import com.qualara.java_client.core.common.prefs.PrefDefaults;
import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.java_client.core.resources.CoreResUtil;
import com.qualara.uitools.util.IOptionConstants;

import java.awt.GraphicsEnvironment;
import java.io.File;
import java.util.prefs.Preferences;

public class ChartsOptions {

	/**
	 * Resolved once when the class loads and shared by every method.
	 */
	static Preferences mOptionsPrefs = PrefsMgr.getPrefsMgr().getUIUserPrefs().node("options");
	/**
	 * Set only after a real file path has been stored, and kept only in memory, so after a restart
	 * an empty path is rejected until a file is set again.
	 */
	static boolean reset = false;

	public static String getChartTemplate()  {
	    return mOptionsPrefs.node("charts").get("use_custom_template", PrefDefaults.CHART_USE_CUSTOM_TEMPLATE);
	}

	/**
	 * Matching ignores case, but the stored value is the constant's own spelling, so "X" and "x"
	 * store the same text.
	 */
	public static void setChartTemplate(String sValue) throws IllegalArgumentException {
		int check = 0;
		for(int i = 0; i < IOptionConstants.CHART_USE_CUSTOM_TEMPLATE_VALUES.length; i++){	
			if(IOptionConstants.CHART_USE_CUSTOM_TEMPLATE_VALUES[i].equalsIgnoreCase(sValue)){
				check = 1;
				mOptionsPrefs.node("charts").put("use_custom_template", IOptionConstants.CHART_USE_CUSTOM_TEMPLATE_VALUES[i]);		
				break;
			}			
		}
		if(check == 0){
			throw new IllegalArgumentException();
		}
	}

	public static String getChartTemplateFile()  {
	    // With no stored path this returns "None" rather than an empty string.
	    return mOptionsPrefs.node("charts").get("custom_template_path", "None");
	}

	public static void setChartTemplateFile(String sValue) throws IllegalArgumentException {
		File f = new File(sValue);
				
		// The path must name an existing regular file, so directories and missing paths fall
		// through to the later branches.
		if(f.isFile() && f.exists()){
			reset = true;
			Preferences n = mOptionsPrefs.node("charts");
			// Storing a file path also forces the template choice to the first constant.
			n.put("use_custom_template", IOptionConstants.CHART_USE_CUSTOM_TEMPLATE_VALUES[0]);
			n.put("custom_template_path", sValue);
		} else if(reset && sValue.equals("")){
			// an empty path clears a previously set template file
			Preferences n = mOptionsPrefs.node("charts");
			n.put("use_custom_template", IOptionConstants.CHART_USE_CUSTOM_TEMPLATE_VALUES[1]);
			n.put("custom_template_path", sValue);
		} else
				throw new IllegalArgumentException();
	}

	public static String getAspectRatio()  {
	    return mOptionsPrefs.node("charts").get("aspect_ratio", PrefDefaults.DEF_CHART_ASPECT_RATIO);
	}

	public static void setAspectRatio(String sValue) throws IllegalArgumentException {
			// Non-numeric text throws NumberFormatException, itself an IllegalArgumentException.
			// The range is inclusive, so "0.1" and "10" are stored while "0.05" is rejected.
			Float ratio = new Float(sValue);
			if(ratio >= 0.1f && ratio <= 10.0f){
				mOptionsPrefs.node("charts").putFloat("aspect_ratio", ratio);					
			} else {
				throw new IllegalArgumentException();
			}
	}

	public static String getFont()  {
		return mOptionsPrefs.node("charts").get("font_family", PrefDefaults.DEF_CHART_FONT);
	}

	public static void setFont(String sValue) throws IllegalArgumentException {
		GraphicsEnvironment g = GraphicsEnvironment.getLocalGraphicsEnvironment();
		// The accepted names come from the fonts installed on this machine, listed for the
		// application locale.
		String[] fonts = g.getAvailableFontFamilyNames(CoreResUtil.getLocale());
		
		int check = 0;
		for(int i = 0; i < fonts.length; i++){
			if(fonts[i].equalsIgnoreCase(sValue)){
				check = 1;
				// The name is stored exactly as passed, so its casing can differ from the system's
				// family name.
				mOptionsPrefs.node("charts").put("font_family", sValue);								
				break;
			}
		}		
		if(check == 0)
			throw new IllegalArgumentException();
	}

	public static String getFrameOuter()  {
	    boolean result = mOptionsPrefs.node("charts").getBoolean("show_outer_frame", false); 
		// Returns "true" or "false", defaulting to "false" when the key is absent.
		return (new Boolean(result)).toString();
	}

	public static void setFrameOuter(String sValue) throws IllegalArgumentException {
		// Either casing of true or false is accepted. A null input throws NullPointerException
		// here rather than IllegalArgumentException.
		if(sValue.equalsIgnoreCase(Boolean.TRUE.toString()) || sValue.equalsIgnoreCase(Boolean.FALSE.toString())){
			
			boolean value = (sValue.equalsIgnoreCase(Boolean.TRUE.toString()) ? true : false);
			mOptionsPrefs.node("charts").putBoolean("show_outer_frame", value);
		} else				
				throw new IllegalArgumentException();
	}

	public static String getFrameInner()  {
	    boolean result = mOptionsPrefs.node("charts").getBoolean("show_inner_frame", false);
		return (new Boolean(result)).toString();
	}

	public static void setFrameInner(String sValue) throws IllegalArgumentException {
		if(sValue.equalsIgnoreCase(Boolean.TRUE.toString()) || sValue.equalsIgnoreCase(Boolean.FALSE.toString())){
			
			boolean value = (sValue.equalsIgnoreCase(Boolean.TRUE.toString()) ? true : false);
			mOptionsPrefs.node("charts").putBoolean("show_inner_frame", value);
		} else				
				throw new IllegalArgumentException();
	}

	public static String getGridLineScale()  {
		// Unlike the other frame and grid flags, this one defaults to "true".
		boolean result = mOptionsPrefs.node("charts").getBoolean("grid_scale_axis", true);
		return (new Boolean(result)).toString();
	}

	public static void setGridLineScale(String sValue) throws IllegalArgumentException {
		if(sValue.equalsIgnoreCase(Boolean.TRUE.toString()) || sValue.equalsIgnoreCase(Boolean.FALSE.toString())){
			
			boolean value = (sValue.equalsIgnoreCase(Boolean.TRUE.toString()) ? true : false);
			mOptionsPrefs.node("charts").putBoolean("grid_scale_axis", value);
		} else				
				throw new IllegalArgumentException();
	}

	public static String getGridLineCategory()  {
		boolean result = mOptionsPrefs.node("charts").getBoolean("grid_category_axis", false);
		return (new Boolean(result)).toString();
	}

	public static void setGridLineCategory(String sValue) throws IllegalArgumentException {
		if(sValue.equalsIgnoreCase(Boolean.TRUE.toString()) || sValue.equalsIgnoreCase(Boolean.FALSE.toString())){
			
			boolean value = (sValue.equalsIgnoreCase(Boolean.TRUE.toString()) ? true : false);
			mOptionsPrefs.node("charts").putBoolean("grid_category_axis", value);
		} else				
			throw new IllegalArgumentException();
	}

	public static String getStylePref()  {
		int option = mOptionsPrefs.node("charts").getInt("cycle_option", 0);
		// Any stored integer other than 0, not only 1, reads back as "PatternsOnly".
		return (option==0?"ColorsOnly":"PatternsOnly");
	}

	public static void setStylePref(String sValue) throws IllegalArgumentException {
		int value;
		Preferences i = mOptionsPrefs.node("charts");
			// Unrecognised text maps to 2, which the check below rejects, so only 0 or 1 is ever
			// written.
			value = (sValue.equalsIgnoreCase("ColorsOnly") ? 0 : (sValue.equalsIgnoreCase("PatternsOnly") ? 1 : 2));

			if(value == 0 || value == 1){
				i.putInt("cycle_option", value);
			}
			else
				throw new IllegalArgumentException();
	}
}
