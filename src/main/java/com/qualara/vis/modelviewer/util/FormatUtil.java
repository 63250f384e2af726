package com.qualara.vis.modelviewer.util;

import com.qualara.vis.action.ActionHelper;
import com.qualara.vis.modelviewer.copyright.Copyright;
import com.qualara.vis.specification.AbstractSpecification;
import com.qualara.vis.specification.VisualizationSpecification;
import com.qualara.vis.specification.data.VariableSpecification;
import com.qualara.vis.specification.format.FormatSpecification;
import com.qualara.vis.specification.format.RelabelSpecification;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.Map;

/**
 * Formats values and relabels variables in the views' specifications.
 */
@Copyright
public class FormatUtil {

	private FormatUtil() {
	}

	/**
	 * Shows the values of the variable (by id) under the labels of the map; does nothing when
	 * the specification has no such variable.
	 */
	public static void setVariableRelabeling(VisualizationSpecification spec, String variableId, Map<String, String> labels) {
		VariableSpecification variable = ActionHelper.getVariableByID(spec, variableId);
		if (variable == null) {
			return;
		}
		FormatSpecification format = null;
		// With several format children, the last one is used.
		for (AbstractSpecification child : variable.getChildren()) {
			if (child instanceof FormatSpecification) {
				format = (FormatSpecification) child;
			}
		}
		// A variable without a format gets a new one to hold the relabelings.
		if (format == null) {
			format = new FormatSpecification();
			variable.addChild(format);
		}
		// Relabelings are added to those already there. An empty map adds none, though a new empty
		// format may still have been added.
		for (Map.Entry<String, String> e : labels.entrySet()) {
			format.addRelabeling(new RelabelSpecification(e.getKey(), e.getValue()));
		}
	}

	/** The number in the locale with the fraction digits. */
	public static String getFormattedValue(Locale locale, Double value, int minFractionDigits, int maxFractionDigits) {
		// The default DecimalFormat rounding is HALF_EVEN. If the minimum exceeds the maximum, the
		// maximum set last wins. Example: Locale.GERMANY, 1234.5, 2, 2 gives "1.234,50".
		NumberFormat nf = NumberFormat.getNumberInstance(locale);
		nf.setMinimumFractionDigits(minFractionDigits);
		nf.setMaximumFractionDigits(maxFractionDigits);
		return nf.format(value);
	}
}
