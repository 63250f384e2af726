package com.qualara.java_client.core.script.base.options;

import com.qualara.java_client.core.common.prefs.PrefsMgr;
import com.qualara.uitools.util.IOptionConstants;

import java.util.prefs.Preferences;

/**
 * Static accessors for the "multiple_imputations" preference node under the user's "options" node:
 * the output of analyses of imputed data (MIOUTPUT). The setter throws IllegalArgumentException
 * when the value is not accepted, storing nothing.
 */
public class MultipleImputationsOptions {

	/**
	 * Read once when the class loads. Every accessor reaches its node from here.
	 */
	static Preferences mOptionsPrefs = PrefsMgr.getPrefsMgr().getUIUserPrefs().node("options");

	private static Preferences node() {
		return mOptionsPrefs.node("multiple_imputations");
	}

	/** One of MI_OUTPUT_VALUES; the first (imputations, pooled and diagnostics) where none is stored. */
	public static String getMIOutput() {
		// The default is whichever value comes first in MI_OUTPUT_VALUES, so reordering that list
		// changes it.
		return node().get("MIOUTPUT", IOptionConstants.MI_OUTPUT_VALUES[0]);
	}

	public static void setMIOutput(String sValue) throws IllegalArgumentException {
		for (int i = 0; i < IOptionConstants.MI_OUTPUT_VALUES.length; i++) {
			// The listed spelling is stored. A null value matches nothing and is refused.
			if (IOptionConstants.MI_OUTPUT_VALUES[i].equalsIgnoreCase(sValue)) {
				node().put("MIOUTPUT", IOptionConstants.MI_OUTPUT_VALUES[i]);
				return;
			}
		}
		throw new IllegalArgumentException();
	}
}
