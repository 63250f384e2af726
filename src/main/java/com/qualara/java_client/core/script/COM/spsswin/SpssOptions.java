/*
 * Lets scripts read and change the application's viewer, chart, output and text-export settings as
 * typed properties (booleans, indexes, enums, floats and strings), translating each one to and
 * from the string stored in a preference through OptionsUtil or ExportUtils. Getters read one
 * stored string and map it back: booleans by comparing it with a fixed "on" string, most
 * enumerations by finding its position in a constant array, and numbers by parsing it. Setters do
 * the reverse, writing the array entry at the given index or the fixed string for a boolean. A
 * BackingStoreException becomes a COMException carrying a localized get-failed or set-failed
 * message, a rejected argument gets a message specific to the property, and other Throwables go to
 * COMExceptionUtil.handleGenericSpsswinError. Two pairs of export flags skip those helpers and
 * read and write Preferences nodes directly.
 */
package com.qualara.java_client.core.script.COM.spsswin;

import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.java_client.core.resources.CoreResUtil;
import com.qualara.java_client.core.script.COM.COMException;
import com.qualara.java_client.core.script.COM.COMExceptionUtil;
import com.qualara.java_client.core.script.COM.res.COMErrorCodes;
import com.qualara.java_client.core.script.COM.res.COMResBundle;
import com.qualara.java_client.core.script.COM.res.COMwCodes;
import com.qualara.java_client.core.script.ScriptObject;
import com.qualara.java_client.core.script.base.options.OptionsUtil;
import com.qualara.java_client.core.script.base.options.PreferenceOptions;
import com.qualara.java_client.core.script.base.options.export.ExportOptions;
import com.qualara.java_client.core.script.base.options.export.ExportUtils;
import com.qualara.uitools.util.IExportOptionConstants;
import com.qualara.uitools.util.IOptionConstants;

import java.util.ResourceBundle;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

/**
 * The property methods keep no cached copies: each getter reads the preference store on every
 * call, so a value written by a setter is what the next getter sees. The methods follow a few
 * repeated patterns (exact-string booleans, index lookups, enum lookups, parsed numbers, raw
 * strings), so the pattern a property uses decides which values round-trip.
 */
public class SpssOptions extends ScriptObject implements ISpssOptions
{
	/**
	 * Holds the child node named "options" under the UI user preferences root, looked up once by
	 * the constructor; the property methods below reach their settings through OptionsUtil and
	 * ExportUtils instead of through this node.
	 */
	Preferences mOptionsPrefs;

	/**
	 * Any Throwable raised while getting the preference manager or the node goes to the generic
	 * handler; if that handler returns instead of throwing, construction completes with
	 * mOptionsPrefs still null.
	 */
	public SpssOptions() throws COMException
	{
		try
		{
			PrefsMgr Mgr = PrefsMgr.getPrefsMgr();
			// Preferences.node creates the child node when it does not exist yet, so the lookup
			// does not depend on the node having been written before.
			mOptionsPrefs = Mgr.getUIUserPrefs().node("options");
		}
		catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}
	}

	/**
	 * Returns true only when the stored sort value equals the first VAR_LIST_SORT_VALUES entry,
	 * which is what setListOrder(true) writes; the second entry and any other string both give
	 * false.
	 */
	public boolean getListOrder() throws COMException
	{
		try
		{
			String value = null;
			// The inner try turns a store failure into a COMException with the get-failed message.
			// That exception is itself a Throwable, so the outer catch receives it and passes it
			// to the generic handler rather than straight to the caller; every getter in this
			// class with this nested shape behaves the same way.
			try{
				value = OptionsUtil.checkPreference(PreferenceOptions.VariableListSort);
				} catch (BackingStoreException e){
					ResourceBundle bdl = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
					int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
					String errorMsg = CoreResUtil.getString(bdl, COMErrorCodes.ERR_COM_OptionGetFailed.toString());
					throw new COMException(errorCode, errorMsg);
				}
			
			// equals is called on the stored value, so a null result from checkPreference would
			// throw NullPointerException, which also ends up in the outer catch.
			if (value.equals(IOptionConstants.VAR_LIST_SORT_VALUES[0]))
			{
				return true;
			}
			else if (value.equals(IOptionConstants.VAR_LIST_SORT_VALUES[1]))
			{
				return false;
			}
			// Reached for a stored string that matches neither entry; it reads the same as the
			// second entry.
			return false;
		}
		catch (Throwable t)
		{
			// catch (Throwable) also takes Errors as well as exceptions, so every failure in this
			// method goes through the same handler.
			COMExceptionUtil.handleGenericSpsswinError(t);
			// Reached only if the generic handler returns instead of throwing.
			return false;
		}
	}

	/**
	 * Writes entry 0 of VAR_LIST_SORT_VALUES for true and entry 1 for false, the inverse of
	 * getListOrder, so a set followed by a get gives back the same boolean.
	 */
	public void setListOrder(boolean doAlphabetical) throws COMException
	{
		try
		{
			if (doAlphabetical)
			{
				OptionsUtil.changePreference(PreferenceOptions.VariableListSort,
						IOptionConstants.VAR_LIST_SORT_VALUES[0]);
			}
			else
			{
				OptionsUtil.changePreference(PreferenceOptions.VariableListSort,
						IOptionConstants.VAR_LIST_SORT_VALUES[1]);
			}
		}
		catch (BackingStoreException e)
		{
			// In the setters the catch clauses are siblings of one try, so the COMException thrown
			// from this block is not caught by the Throwable clause below and reaches the caller
			// directly, unlike the nested form used by the getters.
			ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
			int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
			String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionSetFailed.toString());
			throw new COMException(errorCode, errorMsg);

		}
		catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}
	}

	/**
	 * Returns the position of the stored string in OUTPUT_MEASUREMENT_SYSTEM_VALUES; for example,
	 * a value equal to entry 1 returns 1. result lives outside the try so it can be returned after
	 * the catch: if the read fails before the loop starts, result is still 0, and 0 is returned
	 * when the handler returns, the same as a match on entry 0.
	 */
	public long getMeasurementSystem() throws COMException
	{
		int result = 0;
		try
		{
			String value = null;
			try{
			value = OptionsUtil.checkPreference(PreferenceOptions.MeasurementSystem);
			} catch (BackingStoreException e){
			ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
			int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
			String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionGetFailed.toString());

			throw new COMException(errorCode, errorMsg);
			}

			// lim holds the array length; result serves as both loop counter and return value, so
			// a break leaves it on the matching index.
			long lim = IOptionConstants.OUTPUT_MEASUREMENT_SYSTEM_VALUES.length;

			// an unknown value yields the array length
			for (result = 0; result < lim; result++)
			{
			if(value.equals(IOptionConstants.OUTPUT_MEASUREMENT_SYSTEM_VALUES[result]))
			{
				break;
			}
			}
	    }
	    catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}

	    return result;
	}

	/**
	 * lSystem is cast to int and used directly as an index into OUTPUT_MEASUREMENT_SYSTEM_VALUES,
	 * so it has to lie between 0 and length minus 1, the range getMeasurementSystem returns for a
	 * known value. An index outside that range raises ArrayIndexOutOfBoundsException, which is not
	 * an IllegalArgumentException and so reaches the generic handler. The cast keeps only the low
	 * 32 bits, so for example 4294967297 becomes index 1.
	 */
	public void setMeasurementSystem(long lSystem) throws COMException
	{
		try
		{
			OptionsUtil.changePreference(PreferenceOptions.MeasurementSystem,
					IOptionConstants.OUTPUT_MEASUREMENT_SYSTEM_VALUES[(int)lSystem]);
		}
		catch (IllegalArgumentException iae){
			// An IllegalArgumentException from changePreference is reported with the
			// bad-measurement-system message rather than the general set-failed one.
			ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
			int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
			String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.IDS_OAE_BAD_MEASUREMENTSYSTEM.toString());

			throw new COMException(errorCode, errorMsg);
		}catch (BackingStoreException e)
		{
			ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
			int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
			String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionSetFailed.toString());

			throw new COMException(errorCode, errorMsg);
		}
		catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}
	}

	/**
	 * Compares against Boolean.TRUE.toString(), which is exactly "true". The test is
	 * case-sensitive, so a stored "TRUE" reads as false. setAutoRaise writes Boolean.toString,
	 * which only produces "true" or "false", so values written through this class round-trip.
	 */
	public boolean getAutoRaise() throws COMException
	{
		try
		{
			String value = null;
			
			try {
			value = OptionsUtil.checkPreference(PreferenceOptions.AutoRaise);
			} catch (BackingStoreException e)
			{
				ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
				int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
				String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionGetFailed.toString());

				throw new COMException(errorCode, errorMsg);
			}

			// Anything that is not exactly "true", including an empty string, counts as off.
			if (!value.equals(Boolean.TRUE.toString()))
			{
				return false;
			}
			else{
				return true;
			}
		}
		catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
			return false;
		}
	}

	/**
	 * Stores "true" or "false"; the only failure mapped to its own message is a store failure, and
	 * anything else goes to the generic handler.
	 */
	public void setAutoRaise(boolean doAutoRaise) throws COMException
	{
		try
		{
			OptionsUtil.changePreference(PreferenceOptions.AutoRaise,
					Boolean.toString(doAutoRaise));
		} 
		catch (BackingStoreException e)
		{
			ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
			int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
			String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionSetFailed.toString());

			throw new COMException(errorCode, errorMsg);
		}
		catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}
	}

	/**
	 * Uses the same exact "true" test as getAutoRaise, applied to the OutputScroll preference, and
	 * falls back to false if the handler returns.
	 */
	public boolean getOutputScroll() throws COMException
	{
		try
		{
			String value = null;
			
			try {
			value = OptionsUtil.checkPreference(PreferenceOptions.OutputScroll);
			} catch (BackingStoreException e)
			{
				ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
				int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
				String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionGetFailed.toString());

				throw new COMException(errorCode, errorMsg);
			}

			if (!value.equals(Boolean.TRUE.toString()))
			{
				return false;
			}
			else{
				return true;
			}
		}
		catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
			return false;
		}
	}

	/**
	 * Writes Boolean.toString of the flag, which getOutputScroll reads back unchanged.
	 */
	public void setOutputScroll(boolean doOutputScroll) throws COMException
	{
		try
		{
			OptionsUtil.changePreference(PreferenceOptions.OutputScroll,
					Boolean.toString(doOutputScroll));
		} 
		catch (BackingStoreException e)
		{
			ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
			int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
			String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionSetFailed.toString());

			throw new COMException(errorCode, errorMsg);
		}
		catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}
	}

	/**
	 * Works like getMeasurementSystem: it returns the index of the stored string in
	 * OUTPUT_SOUND_VALUES, or the array length when nothing matches. If the array had three
	 * entries, an unknown string would return 3. lResult is an int that is widened to long on
	 * return.
	 */
	public long getOutputBeep() throws COMException
	{
		int lResult = 0;
		
		try
		{
			String value = null;
			
			try {
			value = OptionsUtil.checkPreference(PreferenceOptions.OutputSound);
			} catch (BackingStoreException e)
			{
				ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
				int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
				String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionGetFailed.toString());

				throw new COMException(errorCode, errorMsg);
			}
						
			long lim = IOptionConstants.OUTPUT_SOUND_VALUES.length;

			// The loop exits with lResult on the first matching position; if entries were
			// duplicated, the lower index would win.
			for (lResult = 0; lResult < lim; lResult++)
			{
			if(value.equals(IOptionConstants.OUTPUT_SOUND_VALUES[lResult]))
			{
				break;
			}
			}
	    }
	    catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}
		// Also reached when the handler returns after a failure; lResult then holds whatever the
		// loop had reached, or 0 if the read failed first.
		return lResult;

	}

	/**
	 * set the output beep type
	 * @param lWhichEvent
	 *            the index into the output sound values
	 * @throws COMException
	 */
	public void setOutputBeep(long lWhichEvent) throws COMException
	{
		// The index has to fall within OUTPUT_SOUND_VALUES. Passing back the length that
		// getOutputBeep returns for an unknown value raises ArrayIndexOutOfBoundsException, which
		// goes to the generic handler rather than producing the bad-output-beep message.
		try
		{
			OptionsUtil.changePreference(PreferenceOptions.OutputSound,
					IOptionConstants.OUTPUT_SOUND_VALUES[(int)lWhichEvent]);
		}
		catch (IllegalArgumentException e)
		{
			ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
			int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
			String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.IDS_OAE_BAD_OUTPUT_BEEP.toString());

			throw new COMException(errorCode, errorMsg);
		} 
		catch (BackingStoreException e)
		{
			ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
			int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
			String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionSetFailed.toString());

			throw new COMException(errorCode, errorMsg);
		}
		catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}
	}

	/**
	 * Returns the stored sound-file string unchanged, without mapping or validation; the empty
	 * string at the end is returned only if the generic handler returns.
	 */
	public String getOutputSound() throws COMException
	{
		try{
			return OptionsUtil.checkPreference(PreferenceOptions.OutputSoundFile);
		} 
		catch (BackingStoreException e)
		{
			ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
			int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
			String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionGetFailed.toString());

			throw new COMException(errorCode, errorMsg);
			
		}
		catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}
		return "";
	}
	
	/**
	 * The string is passed through as given; changePreference alone decides what counts as a bad
	 * file name, and its IllegalArgumentException is turned into the bad-sound-file-name message.
	 */
	public void setOutputSound(String outputSound) throws COMException
	{
		try{
			OptionsUtil.changePreference(PreferenceOptions.OutputSoundFile, outputSound);
		} 
		catch (IllegalArgumentException iae)
		{
			ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
			int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
			String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.IDS_OAE_BAD_OUTPUT_SOUND_FILENAME.toString());

			throw new COMException(errorCode, errorMsg);
		}
		catch (BackingStoreException e)
		{
			ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
			int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
			String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionSetFailed.toString());

			throw new COMException(errorCode, errorMsg);
		}
		catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}
	}
	
	/**
	 * Reads the ChartFont preference as a raw string, the chart counterpart of getOutputTitleFont
	 * and getOutputTextFont.
	 */
	public String getTypeFace() throws COMException
	{
		try{
			return OptionsUtil.checkPreference(PreferenceOptions.ChartFont);
		} 
		catch (BackingStoreException e)
		{
			ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
			int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
			String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionGetFailed.toString());

			throw new COMException(errorCode, errorMsg);
		}
		catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}
		return "";
	}

	/**
	 * A name that changePreference rejects is reported with IDS_OAE_BAD_OUTLINE_FONT, the same
	 * code the title and text font setters use.
	 */
	public void setTypeFace(String sTypeFace) throws COMException
	{
		try{
			OptionsUtil.changePreference(PreferenceOptions.ChartFont, sTypeFace);
		}
		catch (IllegalArgumentException e){
			ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
			int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
			String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.IDS_OAE_BAD_OUTLINE_FONT.toString());

			throw new COMException(errorCode, errorMsg);
		}
		catch (BackingStoreException e)
		{
			ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
			int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
			String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionSetFailed.toString());

			throw new COMException(errorCode, errorMsg);
		}
		catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}
	}

	/**
	 * Any stored value other than "ColorsOnly" reads as true, including "PatternsOnly" and strings
	 * setCycleThru never writes.
	 */
	public boolean getCycleThru() throws COMException
	{
		try
		{
			String value = null;
			
			try{
			value = OptionsUtil.checkPreference(PreferenceOptions.StyleCyclePref);
			} catch (BackingStoreException e)
			{
				ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
				int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
				String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionGetFailed.toString());

				throw new COMException(errorCode, errorMsg);
			}

			// The comparison is case-sensitive, so "colorsonly" would read as true.
			if (!value.equals("ColorsOnly"))
			{
				return true;
			}
			else{
				return false;
			}
		}
		catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}
		// Reached only after the handler returns; true matches what this method gives for
		// unrecognised values, whereas most boolean getters here fall back to false.
		return true;
	}
  
  	/**
  	 * true stores "PatternsOnly" and false stores "ColorsOnly", so getCycleThru returns the flag
  	 * last set here.
  	 */
  	public void setCycleThru(boolean doPatternsOnly) throws COMException
	{

		try
		{
			if (doPatternsOnly)
			{
				OptionsUtil.changePreference(PreferenceOptions.StyleCyclePref,
						"PatternsOnly");
			}
			else
			{
				OptionsUtil.changePreference(PreferenceOptions.StyleCyclePref,
						"ColorsOnly");
			}
		}
		catch 		(BackingStoreException e)
		{
			ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
			int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
			String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionSetFailed.toString());

			throw new COMException(errorCode, errorMsg);
		}
		catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}
  	}

	/**
	 * Reads the GridLineScale flag; only an exact "true" gives true.
	 */
	public boolean getGridScaleAxis() throws COMException
	{
		try
		{
			String value = null;
			
			try{
			value = OptionsUtil.checkPreference(PreferenceOptions.GridLineScale);
			} catch (BackingStoreException e)
			{
				ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
				int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
				String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionGetFailed.toString());

				throw new COMException(errorCode, errorMsg);
			}

			if (!value.equals(Boolean.TRUE.toString()))
			{
				return false;
			}
			else{
				return true;
			}
		}
		catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}

		// Fallback when the handler returns after a failure.
		return false;
	}

	/**
	 * Writes "true" or "false" for the scale-axis grid lines.
	 */
	public void setGridScaleAxis(boolean doGridScale) throws COMException
	{
		try
		{
			OptionsUtil.changePreference(PreferenceOptions.GridLineScale,
					Boolean.toString(doGridScale));
		}
				catch (BackingStoreException e)
		{
			ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
			int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
			String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionSetFailed.toString());

			throw new COMException(errorCode, errorMsg);
		}
		catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}
	}

	/**
	 * Applies the same exact "true" test to the GridLineCategory preference.
	 */
	public boolean getGridCatAxis() throws COMException
	{
		// returns the value of "gridline along category axis" option
		try
		{
			String value = null;
			
			try{
			value = OptionsUtil.checkPreference(PreferenceOptions.GridLineCategory);
			} catch (BackingStoreException e)
			{
				ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
				int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
				String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionGetFailed.toString());

				throw new COMException(errorCode, errorMsg);
			}

			if (!value.equals(Boolean.TRUE.toString()))
			{
				return false;
			}
			else{
				return true;
			}
		}
		catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}

		return false;
	}

	/**
	 * Writes Boolean.toString of the flag, the form getGridCatAxis expects.
	 */
	public void setGridCatAxis(boolean doGridCat) throws COMException
	{

		try
		{
			OptionsUtil.changePreference(PreferenceOptions.GridLineCategory,
					Boolean.toString(doGridCat));
		}
		catch (BackingStoreException e)
		{
			ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
			int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
			String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionSetFailed.toString());

			throw new COMException(errorCode, errorMsg);
		}
		catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}
	}

	/**
	 * Parses the stored string as a float; for example, "1.25" gives 1.25f. A string that is not a
	 * number makes the Float constructor throw NumberFormatException, which the outer catch passes
	 * to the generic handler, and 0 is returned if that handler returns.
	 */
	public float getChartAspect() throws COMException
	{
		try
		{
			String value = null;
			
			try{
			value = OptionsUtil.checkPreference(PreferenceOptions.ChartAspectRatio);
			} catch (BackingStoreException e)
			{
				ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
				int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
				String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionGetFailed.toString());

				throw new COMException(errorCode, errorMsg);
			}
			
			return new Float(value).floatValue();

		}
		catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}

		return 0;
	}

	/**
	 * Float.toString writes a decimal string that parses back to the same float; for example,
	 * 1.25f is stored as "1.25". Any range check is left to changePreference, whose
	 * IllegalArgumentException maps to the bad-aspect-ratio message.
	 */
	public void setChartAspect(float fAspect) throws COMException
	{

		try
		{
			OptionsUtil.changePreference(PreferenceOptions.ChartAspectRatio, Float.toString(fAspect));
		}
		catch (IllegalArgumentException iae)
		{
			ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
			int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
			String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.IDS_OAE_BAD_CHART_ASPECT_RATIO.toString());

			throw new COMException(errorCode, errorMsg);
			

		}
		catch (BackingStoreException e)
		{
			ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
			int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
			String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionSetFailed.toString());

			throw new COMException(errorCode, errorMsg);
		}
		catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}
	}
	
	/**
	 * Reads the ChartFrameInner flag with the exact "true" test.
	 */
	public boolean getFrameInner() throws COMException
	{
		try
		{
			String value = null;
			
			try{
			value = OptionsUtil.checkPreference(PreferenceOptions.ChartFrameInner);
			} catch (BackingStoreException e)
			{
				ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
				int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
				String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionGetFailed.toString());

				throw new COMException(errorCode, errorMsg);
			}

			if (!value.equals(Boolean.TRUE.toString()))
			{
				return false;
			}
			else{
				return true;
			}
		}
		catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}

		return false;
	}

	/**
	 * Stores the inner-frame flag as "true" or "false".
	 */
	public void setFrameInner(boolean b) throws COMException
	{

		try
		{
			OptionsUtil.changePreference(PreferenceOptions.ChartFrameInner, Boolean.toString(b));
		}
		catch (BackingStoreException e)
		{
			ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
			int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
			String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionSetFailed.toString());

			throw new COMException(errorCode, errorMsg);
		}
		catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}
	}

	/**
	 * Reads the ChartFrameOuter flag with the exact "true" test, falling back to false.
	 */
	public boolean getFrameOuter() throws COMException
	{
		try
		{
			String value = null;
			
			try{
			value = OptionsUtil.checkPreference(PreferenceOptions.ChartFrameOuter);
			} catch (BackingStoreException e)
			{
				ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
				int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
				String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionGetFailed.toString());

				throw new COMException(errorCode, errorMsg);
			}

			if (!value.equals(Boolean.TRUE.toString()))
			{
				return false;
			}
			else{
				return true;
			}
		}
		catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}

		return false;
	}

	/**
	 * Stores the outer-frame flag as "true" or "false".
	 */
	public void setFrameOuter(boolean b) throws COMException
	{

		try
		{
			OptionsUtil.changePreference(PreferenceOptions.ChartFrameOuter, Boolean.toString(b));
		}
		catch (BackingStoreException e)
		{
			ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
			int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
			String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionSetFailed.toString());

			throw new COMException(errorCode, errorMsg);
		}
		catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}
	}
	
 
	/**
	 * An item counts as visible when its stored contents value equals VIEWER_CONTENTS_VALUES[0];
	 * entry 1, which setLogVisible(false) writes, and any other string both read as false. The
	 * title, warnings, notes, table, chart and text getters below repeat this test, each on its
	 * own preference.
	 */
	public boolean getLogVisible() throws COMException
	{
		try
		{
			String value = null;
			
			try{
			value = OptionsUtil.checkPreference(PreferenceOptions.LogContents);
			} catch (BackingStoreException e)
			{
				ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
				int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
				String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionGetFailed.toString());

				throw new COMException(errorCode, errorMsg);
			}

			// Comparing only against entry 0 means entries past index 1, if there are any, also
			// read as hidden.
			if (!value.equals(IOptionConstants.VIEWER_CONTENTS_VALUES[0]))
			{
				return false;
			}
			else{
				return true;
			}
		}
		catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}

		return false;
	}

	/**
	 * true writes entry 0 and false writes entry 1 of VIEWER_CONTENTS_VALUES; only these two
	 * entries are ever written by the visibility setters.
	 */
	public void setLogVisible(boolean b) throws COMException
	{

		try
		{
			if (b)
			{
				OptionsUtil.changePreference(PreferenceOptions.LogContents,
						IOptionConstants.VIEWER_CONTENTS_VALUES[0]);
			}
			else
			{
				OptionsUtil.changePreference(PreferenceOptions.LogContents,
						IOptionConstants.VIEWER_CONTENTS_VALUES[1]);
			}
		}
		catch (BackingStoreException e)
		{
			ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
			int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
			String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionSetFailed.toString());

			throw new COMException(errorCode, errorMsg);
		}
		catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}
	}

	/**
	 * Applies the contents-entry-0 test to the TitleContents preference.
	 */
	public boolean getTitleVisible() throws COMException
	{
		try
		{
			String value = null;
			
			try{
			value = OptionsUtil.checkPreference(PreferenceOptions.TitleContents);
			} catch (BackingStoreException e)
			{
				ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
				int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
				String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionGetFailed.toString());

				throw new COMException(errorCode, errorMsg);
			}

			if (!value.equals(IOptionConstants.VIEWER_CONTENTS_VALUES[0]))
			{
				return false;
			}
			else{
				return true;
			}
		}
		catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}

		return false;
	}

	/**
	 * Writes entry 0 for shown and entry 1 for hidden titles.
	 */
	public void setTitleVisible(boolean b) throws COMException
	{

		try
		{
			if (b)
			{
				OptionsUtil.changePreference(PreferenceOptions.TitleContents,
						IOptionConstants.VIEWER_CONTENTS_VALUES[0]);
			}
			else
			{
				OptionsUtil.changePreference(PreferenceOptions.TitleContents,
						IOptionConstants.VIEWER_CONTENTS_VALUES[1]);
			}
		}
		catch (BackingStoreException e)
		{
			ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
			int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
			String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionSetFailed.toString());

			throw new COMException(errorCode, errorMsg);
		}
		catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}
	}

	/**
	 * Applies the same visibility test to the WarningsContents preference.
	 */
	public boolean getWarningsVisible() throws COMException
	{
		try
		{
			String value = null;
			
			try{
			value = OptionsUtil.checkPreference(PreferenceOptions.WarningsContents);
			} catch (BackingStoreException e)
			{
				ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
				int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
				String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionGetFailed.toString());

				throw new COMException(errorCode, errorMsg);
			}

			if (!value.equals(IOptionConstants.VIEWER_CONTENTS_VALUES[0]))
			{
				return false;
			}
			else{
				return true;
			}
		}
		catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}

		return false;
	}

	/**
	 * Writes entry 0 or 1 of VIEWER_CONTENTS_VALUES for warnings.
	 */
	public void setWarningsVisible(boolean b) throws COMException
	{

		try
		{
			if (b)
			{
				OptionsUtil.changePreference(PreferenceOptions.WarningsContents,
						IOptionConstants.VIEWER_CONTENTS_VALUES[0]);
			}
			else
			{
				OptionsUtil.changePreference(PreferenceOptions.WarningsContents,
						IOptionConstants.VIEWER_CONTENTS_VALUES[1]);
			}
		}
		catch (BackingStoreException e)
		{
			ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
			int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
			String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionSetFailed.toString());

			throw new COMException(errorCode, errorMsg);
		}
		catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}
	}

	/**
	 * Applies the visibility test to the NotesContents preference.
	 */
	public boolean getNotesVisible() throws COMException
	{
		try
		{
			String value = null;
			
			try{
			value = OptionsUtil.checkPreference(PreferenceOptions.NotesContents);
			} catch (BackingStoreException e)
			{
				ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
				int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
				String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionGetFailed.toString());

				throw new COMException(errorCode, errorMsg);
			}

			if (!value.equals(IOptionConstants.VIEWER_CONTENTS_VALUES[0]))
			{
				return false;
			}
			else{
				return true;
			}
		}
		catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}

		return false;
	}

	/**
	 * Writes the notes visibility as entry 0 or 1.
	 */
	public void setNotesVisible(boolean b) throws COMException
	{

		try
		{
			if (b)
			{
				OptionsUtil.changePreference(PreferenceOptions.NotesContents,
						IOptionConstants.VIEWER_CONTENTS_VALUES[0]);
			}
			else
			{
				OptionsUtil.changePreference(PreferenceOptions.NotesContents,
						IOptionConstants.VIEWER_CONTENTS_VALUES[1]);
			}
		}
		catch (BackingStoreException e)
		{
			ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
			int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
			String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionSetFailed.toString());

			throw new COMException(errorCode, errorMsg);
		}
		catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}
	}

	/**
	 * Applies the visibility test to the PivotTableContents preference.
	 */
	public boolean getTableVisible() throws COMException
	{
		try
		{
			String value = null;
			
			try{
			value = OptionsUtil.checkPreference(PreferenceOptions.PivotTableContents);
			} catch (BackingStoreException e)
			{
				ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
				int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
				String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionGetFailed.toString());

				throw new COMException(errorCode, errorMsg);
			}

			if (!value.equals(IOptionConstants.VIEWER_CONTENTS_VALUES[0]))
			{
				return false;
			}
			else{
				return true;
			}
		}
		catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}

		return false;
	}

	/**
	 * Writes the table visibility as entry 0 or 1.
	 */
	public void setTableVisible(boolean b) throws COMException
	{

		try
		{
			if (b)
			{
				OptionsUtil.changePreference(PreferenceOptions.PivotTableContents,
						IOptionConstants.VIEWER_CONTENTS_VALUES[0]);
			}
			else
			{
				OptionsUtil.changePreference(PreferenceOptions.PivotTableContents,
						IOptionConstants.VIEWER_CONTENTS_VALUES[1]);
			}
		}
		catch (BackingStoreException e)
		{
			ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
			int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
			String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionSetFailed.toString());

			throw new COMException(errorCode, errorMsg);
		}
		catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}
	}

	/**
	 * Applies the visibility test to the ChartContents preference.
	 */
	public boolean getChartVisible() throws COMException
	{
		try
		{
			String value = null;
			
			try{
			value = OptionsUtil.checkPreference(PreferenceOptions.ChartContents);
			} catch (BackingStoreException e)
			{
				ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
				int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
				String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionGetFailed.toString());

				throw new COMException(errorCode, errorMsg);
			}

			if (!value.equals(IOptionConstants.VIEWER_CONTENTS_VALUES[0]))
			{
				return false;
			}
			else{
				return true;
			}
		}
		catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}

		return false;
	}

	/**
	 * Writes the chart visibility as entry 0 or 1.
	 */
	public void setChartVisible(boolean b) throws COMException
	{
		try
		{
			if (b)
			{
				OptionsUtil.changePreference(PreferenceOptions.ChartContents,
						IOptionConstants.VIEWER_CONTENTS_VALUES[0]);
			}
			else
			{
				OptionsUtil.changePreference(PreferenceOptions.ChartContents,
						IOptionConstants.VIEWER_CONTENTS_VALUES[1]);
			}
		}
		catch (BackingStoreException e)
		{
			ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
			int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
			String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionSetFailed.toString());

			throw new COMException(errorCode, errorMsg);
		}
		catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}
	}

	/**
	 * Applies the visibility test to the TextOutputContents preference.
	 */
	public boolean getTextVisible() throws COMException
	{
		try
		{
			String value = null;
			
			try{
			value = OptionsUtil.checkPreference(PreferenceOptions.TextOutputContents);
			} catch (BackingStoreException e)
			{
				ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
				int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
				String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionGetFailed.toString());

				throw new COMException(errorCode, errorMsg);
			}

			if (!value.equals(IOptionConstants.VIEWER_CONTENTS_VALUES[0]))
			{
				return false;
			}
			else{
				return true;
			}
		}
		catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}

		return false;
	}
 
	/**
	 * Writes the text output visibility as entry 0 or 1.
	 */
	public void setTextVisible(boolean b) throws COMException
	{

		try
		{
			if (b)
			{
				OptionsUtil.changePreference(PreferenceOptions.TextOutputContents,
						IOptionConstants.VIEWER_CONTENTS_VALUES[0]);
			}
			else
			{
				OptionsUtil.changePreference(PreferenceOptions.TextOutputContents,
						IOptionConstants.VIEWER_CONTENTS_VALUES[1]);
			}
		}
		catch (BackingStoreException e)
		{
			ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
			int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
			String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionSetFailed.toString());

			throw new COMException(errorCode, errorMsg);
		}
		catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}
	}

	/**
	 * Uses VIEWER_PRINTBACK_VALUES rather than the contents values: true only when the stored
	 * string equals entry 0 of that array.
	 */
	public boolean getDisplayCommands() throws COMException
	{
		try
		{
			String value = null;
			
			try{
			value = OptionsUtil.checkPreference(PreferenceOptions.DisplayCommandsLog);
			} catch (BackingStoreException e)
			{
				ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
				int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
				String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionGetFailed.toString());

				throw new COMException(errorCode, errorMsg);
			}

			if (!value.equals(IOptionConstants.VIEWER_PRINTBACK_VALUES[0]))
			{
				return false;
			}
			else{
				return true;
			}
		}
		catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}

		return false;
	}

	/**
	 * true writes printback entry 0 and false writes entry 1, matching the test in
	 * getDisplayCommands.
	 */
	public void setDisplayCommands(boolean b) throws COMException
	{

		try
		{
			if (b)
			{
				OptionsUtil.changePreference(PreferenceOptions.DisplayCommandsLog,
						IOptionConstants.VIEWER_PRINTBACK_VALUES[0]);
			}
			else
			{
				OptionsUtil.changePreference(PreferenceOptions.DisplayCommandsLog,
						IOptionConstants.VIEWER_PRINTBACK_VALUES[1]);
			}
		}
		catch (BackingStoreException e)
		{
			ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
			int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
			String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionSetFailed.toString());

			throw new COMException(errorCode, errorMsg);
		}
		catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}
	}

	/**
	 * Returns the TitleFont preference string unchanged, or the empty string if the handler
	 * returns.
	 */
	public String getOutputTitleFont() throws COMException
	{
		try{
			return OptionsUtil.checkPreference(PreferenceOptions.TitleFont);
		} 
		catch (BackingStoreException e)
		{
			ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
			int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
			String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionGetFailed.toString());

			throw new COMException(errorCode, errorMsg);
			
		}
		catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}
		return "";

	}

	/**
	 * The font name is stored as given; a rejection from changePreference gets the
	 * bad-outline-font message.
	 */
	public void setOutputTitleFont(String sTitleFont) throws COMException
	{
		try{
			OptionsUtil.changePreference(PreferenceOptions.TitleFont, sTitleFont);
		}
		catch (IllegalArgumentException e){
			ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
			int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
			String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.IDS_OAE_BAD_OUTLINE_FONT.toString());

			throw new COMException(errorCode, errorMsg);
		}
		catch (BackingStoreException e)
		{
			ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
			int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
			String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionSetFailed.toString());

			throw new COMException(errorCode, errorMsg);
		}
		catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}
	}

	/**
	 * Returns the TextOutputFont preference string unchanged.
	 */
	public String getOutputTextFont() throws COMException
	{
		try{
			return OptionsUtil.checkPreference(PreferenceOptions.TextOutputFont);
		} 
		catch (BackingStoreException e)
		{
			ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
			int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
			String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionGetFailed.toString());

			throw new COMException(errorCode, errorMsg);
			
		}
		catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}
		return "";

	}

	/**
	 * Same handling as setOutputTitleFont, applied to TextOutputFont.
	 */
	public void setOutputTextFont(String sTextFont) throws COMException
	{
		try{
			OptionsUtil.changePreference(PreferenceOptions.TextOutputFont, sTextFont);
		}
		catch (IllegalArgumentException e){
			ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
			int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
			String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.IDS_OAE_BAD_OUTLINE_FONT.toString());

			throw new COMException(errorCode, errorMsg);
		}
		catch (BackingStoreException e)
		{
			ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
			int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
			String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionSetFailed.toString());

			throw new COMException(errorCode, errorMsg);
		}
		catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}
	}

	/**
	 * Finds the stored string's position in TABLES_COL_WIDTH_ADJUST_VALUES and converts it with
	 * SpssAutofit.getState. When nothing matches, i ends equal to the array length and that number
	 * is passed to getState unchanged. SpssAutofit.INVALID is returned only if the generic handler
	 * returns.
	 */
	public SpssAutofit getAutofit() throws COMException
	{
		try
		{
			String value = null;
			
			try{
			value = OptionsUtil.checkPreference(PreferenceOptions.ColumnWidth);
			} catch (BackingStoreException e)
			{
				ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
				int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
				String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionGetFailed.toString());

				throw new COMException(errorCode, errorMsg);
			}

			long lim = IOptionConstants.TABLES_COL_WIDTH_ADJUST_VALUES.length;

			// i is declared before the loop because its final value is needed after the break.
			int i;
			for (i = 0; i < lim; i++)
			{
			if(value.equals(IOptionConstants.TABLES_COL_WIDTH_ADJUST_VALUES[i]))
			{
				break;
			}
			}
			return SpssAutofit.getState(i);
		}
		
		catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}
		return SpssAutofit.INVALID;

	}

	/**
	 * Uses the enum's integer value directly as an index into TABLES_COL_WIDTH_ADJUST_VALUES. A
	 * null argument or an integer outside the array throws inside the try and reaches the generic
	 * handler; this setter has no IllegalArgumentException branch of its own.
	 */
	public void setAutofit(SpssAutofit lAutofit) throws COMException
	{
		try
		{
			OptionsUtil.changePreference(PreferenceOptions.ColumnWidth,
					IOptionConstants.TABLES_COL_WIDTH_ADJUST_VALUES[lAutofit.getIntValue()]);
		} 
		catch (BackingStoreException e)
		{
			ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
			int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
			String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionSetFailed.toString());

			throw new COMException(errorCode, errorMsg);
		}
		catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}
	}

	/**
	 * Translates between two parallel arrays: the preference stores an entry of
	 * GRAPH_COMBO_ELEMENT_VALUES, and the caller gets the entry of GRAPH_EXPORT_TYPES at the same
	 * position. For example, a stored value matching combo element 2 returns export type 2.
	 * Matching ignores case, and the first match wins.
	 */
	public String getDefaultChartExportFormat() throws COMException
	{
		try{
			String exportTypeTxt = ExportUtils.checkPreference(ExportOptions.GraphExportType);
			// -1 marks "not found" and cannot be mistaken for a real position.
			int index = -1;
			for (int i = 0; i < IExportOptionConstants.GRAPH_COMBO_ELEMENT_VALUES.length; i++)
			{
				if (exportTypeTxt.equalsIgnoreCase(IExportOptionConstants.GRAPH_COMBO_ELEMENT_VALUES[i]))
				{
					index = i;
					break;

				}
			}
			// GRAPH_EXPORT_TYPES is indexed by a position found in the other array, so the two
			// arrays have to list the formats in the same order.
			if (index != -1)
			{
				return IExportOptionConstants.GRAPH_EXPORT_TYPES[index];
			}
			// A stored value that is not in the combo list gives the empty string rather than an
			// error.
			return "";
		} 
		catch (BackingStoreException e)
		{
			ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
			int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
			String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionGetFailed.toString());

			throw new COMException(errorCode, errorMsg);
			
		}
		catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}
		return "";
	}

	/**
	 * Performs the reverse mapping: it finds sExportFormat, ignoring case, in GRAPH_EXPORT_TYPES
	 * and stores the combo element at that position. Validation runs before any try, so a null,
	 * empty or unknown format throws the bad-chart-export-format COMException straight to the
	 * caller, without passing through the generic handler.
	 */
	public void setDefaultChartExportFormat(String sExportFormat) throws COMException
	{
		// Checking for null first keeps equals and the lookup below from being called on null.
		if(sExportFormat!=null && !sExportFormat.equals(""))
		{
			int index = -1;
			for (int i = 0; i < IExportOptionConstants.GRAPH_EXPORT_TYPES.length; i++)
			{
				if (sExportFormat.equalsIgnoreCase(IExportOptionConstants.GRAPH_EXPORT_TYPES[i]))
				{
					index = i;
					break;
				}
			}
			if(index != -1)
			{
				// Reads the combo element at the same position, so the parallel-array order has to
				// match getDefaultChartExportFormat's mapping for a value to round-trip.
				String newValue = IExportOptionConstants.GRAPH_COMBO_ELEMENT_VALUES[index];
				try{
					ExportUtils.changePreference(ExportOptions.GraphExportType , newValue);
				}
				catch (IllegalArgumentException e)
				{
					ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
					int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
					String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.IDS_OAE_BAD_CHART_EXPORT_FORMAT.toString());

					throw new COMException(errorCode, errorMsg);
				}
				catch (BackingStoreException e)
				{
					ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
					int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
					String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionSetFailed.toString());

					throw new COMException(errorCode, errorMsg);
				}
				catch (Throwable t)
				{
					COMExceptionUtil.handleGenericSpsswinError(t);
				}
				// Ends the method after the store attempt, including when the generic handler
				// returns, so the error branches below are skipped.
				return;
				}
				else
				{
					ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
					int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
					String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.IDS_OAE_BAD_CHART_EXPORT_FORMAT.toString());

					throw new COMException(errorCode, errorMsg);
				}
		}
		else
		{
			ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
			int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
			String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.IDS_OAE_BAD_CHART_EXPORT_FORMAT.toString());

			throw new COMException(errorCode, errorMsg);
		}
	}
	
	/**
	 * Returns SpssAlign.getState of the stored string's position in VIEWER_JUSTIFICATION_VALUES;
	 * an unmatched string passes the array length to getState. The warnings, notes, chart, table
	 * and generic alignments below use the same array, each on its own preference.
	 */
	public SpssAlign getTitleAlign() throws COMException
	{
		try
		{
			String value = null;
			
			try{
			value = OptionsUtil.checkPreference(PreferenceOptions.TitleJustification);
			} catch (BackingStoreException e)
			{
				ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
				int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
				String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionGetFailed.toString());

				throw new COMException(errorCode, errorMsg);
			}

			long lim = IOptionConstants.VIEWER_JUSTIFICATION_VALUES.length;

			int i;
			for (i = 0; i < lim; i++)
			{
			if(value.equals(IOptionConstants.VIEWER_JUSTIFICATION_VALUES[i]))
			{
				break;
			}
			}
			// i is the matching position, or the array length when the loop ran to the end.
			return SpssAlign.getState(i);
	    }
	    catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}
	    return SpssAlign.INVALID;
	}

	/**
	 * Writes VIEWER_JUSTIFICATION_VALUES at lAlign.getIntValue(); a null lAlign or an out-of-range
	 * value throws inside the try and goes to the generic handler.
	 */
	public void setTitleAlign(SpssAlign lAlign) throws COMException
	{
		try
		{
			OptionsUtil.changePreference(PreferenceOptions.TitleJustification,
					IOptionConstants.VIEWER_JUSTIFICATION_VALUES[lAlign.getIntValue()]);
		}
		catch (BackingStoreException e)
		{
			ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
			int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
			String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionSetFailed.toString());

			throw new COMException(errorCode, errorMsg);
		}
		catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}

	}

	/**
	 * Same index lookup as getTitleAlign, on the WarningsJustification preference.
	 */
	public SpssAlign getWarningAlign() throws COMException
	{
		try
		{
			String value = null;
			
			try{
			value = OptionsUtil.checkPreference(PreferenceOptions.WarningsJustification);
			} catch (BackingStoreException e)
			{
				ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
				int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
				String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionGetFailed.toString());

				throw new COMException(errorCode, errorMsg);
			}

			long lim = IOptionConstants.VIEWER_JUSTIFICATION_VALUES.length;

			int i;
			for (i = 0; i < lim; i++)
			{
			if(value.equals(IOptionConstants.VIEWER_JUSTIFICATION_VALUES[i]))
			{
				break;
			}
			}
			return SpssAlign.getState(i);
	    }
	    catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}
	    return SpssAlign.INVALID;
	}

	/**
	 * Stores the warnings alignment by enum position in the justification array.
	 */
	public void setWarningAlign(SpssAlign lAlign) throws COMException
	{
		try
		{
			OptionsUtil.changePreference(PreferenceOptions.WarningsJustification,
					IOptionConstants.VIEWER_JUSTIFICATION_VALUES[lAlign.getIntValue()]);
		}
		catch (BackingStoreException e)
		{
			ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
			int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
			String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionSetFailed.toString());

			throw new COMException(errorCode, errorMsg);
		}
		catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}

	}

	/**
	 * Same index lookup on the NotesJustification preference.
	 */
	public SpssAlign getNoteAlign() throws COMException
	{
		try
		{
			String value = null;
			
			try{
			value = OptionsUtil.checkPreference(PreferenceOptions.NotesJustification);
			} catch (BackingStoreException e)
			{
				ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
				int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
				String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionGetFailed.toString());

				throw new COMException(errorCode, errorMsg);
			}

			long lim = IOptionConstants.VIEWER_JUSTIFICATION_VALUES.length;

			int i;
			for (i = 0; i < lim; i++)
			{
			if(value.equals(IOptionConstants.VIEWER_JUSTIFICATION_VALUES[i]))
			{
				break;
			}
			}
			return SpssAlign.getState(i);
	    }
	    catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}
	    return SpssAlign.INVALID;
	}

	/**
	 * Stores the notes alignment by enum position.
	 */
	public void setNoteAlign(SpssAlign lAlign) throws COMException
	{
		try
		{
			OptionsUtil.changePreference(PreferenceOptions.NotesJustification,
					IOptionConstants.VIEWER_JUSTIFICATION_VALUES[lAlign.getIntValue()]);
		}
		catch (BackingStoreException e)
		{
			ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
			int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
			String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionSetFailed.toString());

			throw new COMException(errorCode, errorMsg);
		}
		catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}

	}

	/**
	 * Same index lookup on the ChartJustification preference.
	 */
	public SpssAlign getChartAlign() throws COMException
	{
		try
		{
			String value = null;
			
			try{
			value = OptionsUtil.checkPreference(PreferenceOptions.ChartJustification);
			} catch (BackingStoreException e)
			{
				ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
				int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
				String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionGetFailed.toString());

				throw new COMException(errorCode, errorMsg);
			}

			long lim = IOptionConstants.VIEWER_JUSTIFICATION_VALUES.length;

			int i;
			for (i = 0; i < lim; i++)
			{
			if(value.equals(IOptionConstants.VIEWER_JUSTIFICATION_VALUES[i]))
			{
				break;
			}
			}
			return SpssAlign.getState(i);
	    }
	    catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}
	    return SpssAlign.INVALID;

	}

	/**
	 * Stores the chart alignment by enum position.
	 */
	public void setChartAlign(SpssAlign lAlign) throws COMException
	{
		try
		{
			OptionsUtil.changePreference(PreferenceOptions.ChartJustification,
					IOptionConstants.VIEWER_JUSTIFICATION_VALUES[lAlign.getIntValue()]);
		}
		catch (BackingStoreException e)
		{
			ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
			int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
			String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionSetFailed.toString());

			throw new COMException(errorCode, errorMsg);
		}
		catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}

	}

	/**
	 * Same index lookup on the PivotTableJustification preference.
	 */
	public SpssAlign getTableAlign() throws COMException
	{
		try
		{
			String value = null;
			
			try{
			value = OptionsUtil.checkPreference(PreferenceOptions.PivotTableJustification);
			} catch (BackingStoreException e)
			{
				ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
				int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
				String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionGetFailed.toString());

				throw new COMException(errorCode, errorMsg);
			}

			long lim = IOptionConstants.VIEWER_JUSTIFICATION_VALUES.length;

			int i;
			for (i = 0; i < lim; i++)
			{
			if(value.equals(IOptionConstants.VIEWER_JUSTIFICATION_VALUES[i]))
			{
				break;
			}
			}
			return SpssAlign.getState(i);
	    }
	    catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}
	    return SpssAlign.INVALID;

	}

	/**
	 * Stores the table alignment by enum position.
	 */
	public void setTableAlign(SpssAlign lAlign) throws COMException
	{
		try
		{
			OptionsUtil.changePreference(PreferenceOptions.PivotTableJustification,
					IOptionConstants.VIEWER_JUSTIFICATION_VALUES[lAlign.getIntValue()]);
		}
		catch (BackingStoreException e)
		{
			ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
			int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
			String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionSetFailed.toString());

			throw new COMException(errorCode, errorMsg);
		}
		catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}

	}

	/**
	 * Same index lookup, applied to the GenericJustification preference.
	 */
	public SpssAlign getForeignAlign() throws COMException
	{
		try
		{
			String value = null;
			
			try{
			value = OptionsUtil.checkPreference(PreferenceOptions.GenericJustification);
			} catch (BackingStoreException e)
			{
				ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
				int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
				String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionGetFailed.toString());

				throw new COMException(errorCode, errorMsg);
			}

			long lim = IOptionConstants.VIEWER_JUSTIFICATION_VALUES.length;

			int i;
			for (i = 0; i < lim; i++)
			{
			if(value.equals(IOptionConstants.VIEWER_JUSTIFICATION_VALUES[i]))
			{
				break;
			}
			}
			return SpssAlign.getState(i);
	    }
	    catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}
	    return SpssAlign.INVALID;

	}

	/**
	 * Stores the GenericJustification value by enum position.
	 */
	public void setForeignAlign(SpssAlign lAlign) throws COMException
	{
		try
		{
			OptionsUtil.changePreference(PreferenceOptions.GenericJustification,
					IOptionConstants.VIEWER_JUSTIFICATION_VALUES[lAlign.getIntValue()]);
		}
		catch (BackingStoreException e)
		{
			ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
			int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
			String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionSetFailed.toString());

			throw new COMException(errorCode, errorMsg);
		}
		catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}

	}
	
	/**
	 * Placeholder for unimplemented method in SpssOptions.
	 * @throws COMException
	 */
	public SpssOutputType getOutputType() throws COMException
	{
		// Builds the not-supported COMException without reading any preference; since nothing here
		// sits inside a try, the exception reaches the caller directly, for every call.
		ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
		int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
		String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_MethodNotSupported.toString());

		throw new COMException(errorCode, errorMsg);
	}
	
	/**
     * Placeholder for unimplemented method in SpssOptions.
	 * @throws COMException
	 */
	public void setOutputType(SpssOutputType type) throws COMException
	{
		// Throws the same not-supported COMException; the argument is not examined.
		ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
		int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
		String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_MethodNotSupported.toString());

		throw new COMException(errorCode, errorMsg);
	}
		
	/**
     * Placeholder for unimplemented method in SpssOptions.
	 * @throws COMException
	 */
	public SpssOutputType getCurrentOutputType() throws COMException
	{
		// Throws the not-supported COMException without reading anything.
		ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
		int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
		String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_MethodNotSupported.toString());

		throw new COMException(errorCode, errorMsg);
	}
	
	/**
     * Placeholder for unimplemented method in SpssOptions.
	 * @throws COMException
	 */
	public void setCurrentOutputType(SpssOutputType type) throws COMException
	{
		// Throws the not-supported COMException; type is ignored.
		ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
		int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
		String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_MethodNotSupported.toString());

		throw new COMException(errorCode, errorMsg);
	}
	
	/**
	 * Reads export_options/word_rtf_export_options directly under the UI user root, bypassing
	 * ExportUtils. getBoolean returns the default true when the key is missing or its value is not
	 * a boolean string. Nothing here is wrapped into a COMException.
	 */
	public boolean getExportFootnotesAndCaptions()
	{
		PrefsMgr Mgr = PrefsMgr.getPrefsMgr();
		Preferences prefs = Mgr.getUIUserPrefs();
		
		return prefs.
		node("export_options").
		node("word_rtf_export_options").getBoolean("word_rtf_footnote_caption", true);	
	}

	/**
	 * putBoolean stores "true" or "false" at the path getExportFootnotesAndCaptions reads; nothing
	 * here calls flush, so when the value reaches the backing store is left to the Preferences
	 * implementation.
	 */
	public void setExportFootnotesAndCaptions(boolean b)
	{
		PrefsMgr Mgr = PrefsMgr.getPrefsMgr();
		Preferences prefs = Mgr.getUIUserPrefs();
		
		prefs.node("export_options")
		.node("word_rtf_export_options")
		.putBoolean("word_rtf_footnote_caption", b);
	}	
	
	/**
	 * Same direct read under export_options/com_scripting_export_options, but with a default of
	 * false when the key is absent or unreadable.
	 */
	public boolean getExportAllLayers()
	{
		
		PrefsMgr Mgr = PrefsMgr.getPrefsMgr();
		Preferences prefs = Mgr.getUIUserPrefs();
		
		return prefs.
				node("export_options").
				node("com_scripting_export_options").getBoolean("com_scripting_export_all_layer", false);	
		
	}

	/**
	 * Writes the all-layers flag at the path getExportAllLayers reads; as with the footnote flag,
	 * any failure propagates as thrown rather than becoming a COMException.
	 */
	public void setExportAllLayers(boolean b)
	{
		PrefsMgr Mgr = PrefsMgr.getPrefsMgr();
		Preferences prefs = Mgr.getUIUserPrefs();
		
		prefs.
		node("export_options").
		node("com_scripting_export_options").putBoolean("com_scripting_export_all_layer", b);
		
	}
	
	/**
	 * Maps the TXTPlainTabsOrSpaces export preference to its position in
	 * TXT_PLAIN_PIVOT_TABLE_FORMAT_VALUES and converts that position with
	 * SpssExportTextDelimiter.getState; an unmatched value passes the array length.
	 */
	public SpssExportTextDelimiter getExportTextDelimiter() throws COMException
	{
	   try
	    {
	        String value = null;
	        
	        try{
	        value = ExportUtils.checkPreference(ExportOptions.TXTPlainTabsOrSpaces);
	        } catch (BackingStoreException e)
	        {
	            ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
	            int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
	            String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionGetFailed.toString());

	            throw new COMException(errorCode, errorMsg);
	        }

	        long lim = IExportOptionConstants.TXT_PLAIN_PIVOT_TABLE_FORMAT_VALUES.length;

	        int i;
	        for (i = 0; i < lim; i++)
	        {
	        if(value.equals(IExportOptionConstants.TXT_PLAIN_PIVOT_TABLE_FORMAT_VALUES[i]))
	        {
	            break;
	        }
	        }
	        // The same position rule as the alignment getters: i is the match, or the array length
	        // if nothing matched.
	        return SpssExportTextDelimiter.getState(i);
	    }
	    catch (Throwable t)
	    {
	        COMExceptionUtil.handleGenericSpsswinError(t);
	    }
	    return SpssExportTextDelimiter.INVALID;
		
	}
	
	/**
	 * Stores the array entry at the enum's integer value; an IllegalArgumentException from
	 * ExportUtils gets the invalid-delimiter message, while an out-of-range index goes to the
	 * generic handler.
	 */
	public void setExportTextDelimiter(SpssExportTextDelimiter lExportTextDelimiter) throws COMException
	{
		try
        {
            ExportUtils.changePreference(ExportOptions.TXTPlainTabsOrSpaces,
                IExportOptionConstants.TXT_PLAIN_PIVOT_TABLE_FORMAT_VALUES[lExportTextDelimiter.getIntValue()]);
        }
        catch (IllegalArgumentException e){
            ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
            int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
            String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_InvalidExportTextDelimiter.toString());

            throw new COMException(errorCode, errorMsg);
        }
        catch (BackingStoreException e)
        {
            ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
            int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
            String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionSetFailed.toString());

            throw new COMException(errorCode, errorMsg);
        }
        catch (Throwable t)
        {
            COMExceptionUtil.handleGenericSpsswinError(t);
        }
		
	}
	
	/**
	 * Maps TXTPlainColumnWidthType to its position in TXT_PLAIN_COLUMN_WIDTH_VALUES and converts
	 * it with SpssCellFormatting.getState.
	 */
	public SpssCellFormatting getExportTextCellFormatting() throws COMException
	{
	   try
        {
            String value = null;
            
            try{
            value = ExportUtils.checkPreference(ExportOptions.TXTPlainColumnWidthType);
            } catch (BackingStoreException e)
            {
                ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
                int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
                String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionGetFailed.toString());

                throw new COMException(errorCode, errorMsg);
            }

            long lim = IExportOptionConstants.TXT_PLAIN_COLUMN_WIDTH_VALUES.length;

            int i;
            for (i = 0; i < lim; i++)
            {
            if(value.equals(IExportOptionConstants.TXT_PLAIN_COLUMN_WIDTH_VALUES[i]))
            {
                break;
            }
            }
            return SpssCellFormatting.getState(i);
        }
        catch (Throwable t)
        {
            COMExceptionUtil.handleGenericSpsswinError(t);
        }
        return SpssCellFormatting.INVALID;
	}
	
	/**
	 * Stores the column-width entry at the enum's integer value; a rejection from ExportUtils maps
	 * to the invalid-cell-formatting message.
	 */
	public void setExportTextCellFormatting(SpssCellFormatting lExportTextCellFormatting) throws COMException
	{
		try
		{
			ExportUtils.changePreference(ExportOptions.TXTPlainColumnWidthType,
					IExportOptionConstants.TXT_PLAIN_COLUMN_WIDTH_VALUES[lExportTextCellFormatting.getIntValue()]);
		}
		catch (IllegalArgumentException e)
		{
			ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
			int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
			String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_InvalidExportTextCellFormatting.toString());

			throw new COMException(errorCode, errorMsg);
		}
		
		catch (BackingStoreException e)
		{
			ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
			int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
			String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionSetFailed.toString());

			throw new COMException(errorCode, errorMsg);
		}
		catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}
	}
	
	/**
	 * Parses the stored character count as a long; for example, "80" gives 80. A non-numeric
	 * string throws NumberFormatException inside the outer try, and 0 is returned if the handler
	 * returns.
	 */
	public long getExportTextColumnWidth() throws COMException
	{
	    try{
            
            String value = null;
            
            try{
            value = ExportUtils.checkPreference(ExportOptions.TXTPlainNoOfChars);
            } catch (BackingStoreException e)
            {
                ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
                int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
                String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionGetFailed.toString());

                throw new COMException(errorCode, errorMsg);
            }

            return new Long(value).longValue();

        }
        catch (Throwable t)
        {
            COMExceptionUtil.handleGenericSpsswinError(t);
        }
        return 0;
	}
	
	/**
	 * Long.toString writes the plain decimal form, so 80 is stored as "80" and -5 as "-5"; any
	 * limit on the width is left to ExportUtils, whose IllegalArgumentException maps to the
	 * invalid-column-width message.
	 */
	public void setExportTextColumnWidth(long lColWidth) throws COMException
	{
		try
		{
			ExportUtils.changePreference(ExportOptions.TXTPlainNoOfChars, Long.toString(lColWidth));
		}
		catch (IllegalArgumentException e)
		{
			ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
			int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
			String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_InvalidExportTextColumnWidth.toString());

			throw new COMException(errorCode, errorMsg);
		}
		catch (BackingStoreException e)
		{
			ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
			int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
			String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionSetFailed.toString());

			throw new COMException(errorCode, errorMsg);
		}
		catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}
	}
	
	/**
	 * Returns the stored row border character string as is, or the empty string if the handler
	 * returns.
	 */
	public String getExportTextRowSeparator() throws COMException
	{
	    try{
            return ExportUtils.checkPreference(ExportOptions.TXTPlainRowBorderChar);
        } 
        catch (BackingStoreException e)
        {
            ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
            int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
            String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionGetFailed.toString());

            throw new COMException(errorCode, errorMsg);
            
        }
        catch (Throwable t)
        {
            COMExceptionUtil.handleGenericSpsswinError(t);
        }
        return "";
	}
	
	/**
	 * Stores the separator string unchanged; what counts as invalid is decided by ExportUtils.
	 */
	public void setExportTextRowSeparator(String lExportTextRowSeparator) throws COMException
	{
		try
		{
			ExportUtils.changePreference(ExportOptions.TXTPlainRowBorderChar, lExportTextRowSeparator);
		}
		catch (IllegalArgumentException e)
		{
			ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
			int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
			String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_InvalidExportTextRowSeparator.toString());

			throw new COMException(errorCode, errorMsg);
		}
		catch (BackingStoreException e)
		{
			ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
			int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
			String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionSetFailed.toString());

			throw new COMException(errorCode, errorMsg);
		}
		catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}
	}
	
	/**
	 * Returns the stored column border character string as is.
	 */
	public String getExportTextColumnSeparator() throws COMException
	{
	    try{
            return ExportUtils.checkPreference(ExportOptions.TXTPlainColBorderChar);
        } 
        catch (BackingStoreException e)
        {
            ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
            int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
            String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionGetFailed.toString());

            throw new COMException(errorCode, errorMsg);
            
        }
        catch (Throwable t)
        {
            COMExceptionUtil.handleGenericSpsswinError(t);
        }
        return "";
	}
	
	/**
	 * Stores the column separator unchanged, with the invalid-column-separator message for
	 * rejected values.
	 */
	public void setExportTextColumnSeparator(String lExportTextColumnSeparator) throws COMException
	{
		try
		{
			ExportUtils.changePreference(ExportOptions.TXTPlainColBorderChar, lExportTextColumnSeparator);
		}
		catch (IllegalArgumentException e)
		{
			ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
			int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
			String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_InvalidExportTextColumnSeparator.toString());

			throw new COMException(errorCode, errorMsg);
		}
		catch (BackingStoreException e)
		{
			ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
			int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
			String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionSetFailed.toString());

			throw new COMException(errorCode, errorMsg);
		}
		catch (Throwable t)
		{
			COMExceptionUtil.handleGenericSpsswinError(t);
		}
	}
	
	/**
	 * Uses the literals "Yes" and "No" instead of "true" and "false"; only an exact,
	 * case-sensitive "Yes" reads as true.
	 */
	public boolean getExportTextTableBreaks() throws COMException
	{
	    try
        {
            String value = null;
            
            try{
            value = ExportUtils.checkPreference(ExportOptions.TXTPlainInsertPageBreak);
            } catch (BackingStoreException e)
            {
                ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
                int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
                String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionGetFailed.toString());

                throw new COMException(errorCode, errorMsg);
            }

            if (!value.equals("Yes"))
            {
                return false;
            }
            else{
                return true;
            }
        }
        catch (Throwable t)
        {
            COMExceptionUtil.handleGenericSpsswinError(t);
            return false;
        }
	}
	
	/**
	 * true stores "Yes" and false stores "No", the strings getExportTextTableBreaks compares
	 * against.
	 */
	public void setExportTextTableBreaks(boolean lExportTextTableBreaks) throws COMException
	{
	    
	    try
        {
            if (lExportTextTableBreaks)
            {
                ExportUtils.changePreference(ExportOptions.TXTPlainInsertPageBreak,
                "Yes");
            }
            else
            {
                ExportUtils.changePreference(ExportOptions.TXTPlainInsertPageBreak,
                "No");
            }
        }
        catch (BackingStoreException e)
        {
            ResourceBundle bundle = CoreResUtil.getBundle(COMResBundle.getDefaultResourceBundleName(), CoreResUtil.getLocale());
            int errorCode = COMwCodes.COM_wCodes_WinOpsException_kUnknownError.getIntValue();
            String errorMsg = CoreResUtil.getString(bundle, COMErrorCodes.ERR_COM_OptionSetFailed.toString());

            throw new COMException(errorCode, errorMsg);
        }
        catch (Throwable t)
        {
            COMExceptionUtil.handleGenericSpsswinError(t);
        }
	}
}
