/*
 * Pairs a multiple-model combining method with a locale so that toString returns the localized
 * name of that method for display. Each of the five handled methods maps to its own message key,
 * and any other method produces an empty string.
 */
package com.qualara.vis.modelviewer.util;

import com.qualara.vis.modelviewer.datamodel.common.MULTIPLEMODELMETHOD;
import com.qualara.vis.modelviewer.main.ModelViewerInternationalization;

import java.util.Locale;

class CombiningRule {

	private MULTIPLEMODELMETHOD multipleModelMethod;

	private Locale locale;

	public CombiningRule(MULTIPLEMODELMETHOD multipleModelMethod, Locale locale) {
		super();
		this.multipleModelMethod = multipleModelMethod;
		this.locale = locale;
	}

	public MULTIPLEMODELMETHOD getMULTIPLEMODEMETOHD() {
		return multipleModelMethod;
	}

	@Override
	public String toString() {
		String combineRule = "";
		// A null multipleModelMethod makes this switch throw NullPointerException.
		switch (multipleModelMethod) {
		case CATIGORICAL_AVERAGE:
			combineRule = ModelViewerInternationalization.getLocalizedMessage("EnsembleToolbarHMP",
					locale);
			break;
		case CONTINUIOUS_AVERAGE:
			combineRule = ModelViewerInternationalization.getLocalizedMessage("EnsembleToolbarMean",
					locale);
			break;
		case MAJORITY_VOTE:
			combineRule = ModelViewerInternationalization.getLocalizedMessage("EnsembleToolbarVoting",
					locale);
			break;
		case MAX:
			combineRule = ModelViewerInternationalization.getLocalizedMessage("EnsembleToolbarHPW",
					locale);
			break;
		case MEDIAN:
			combineRule = ModelViewerInternationalization.getLocalizedMessage("EnsembleToolbarMedian",
					locale);
			break;

		// Methods without a case leave combineRule as "", so toString never returns null.
		default:
			break;
		}
		return combineRule;
	}

}
