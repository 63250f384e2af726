/*
 * Holds one parsed time-series model: an exponential smoothing part, a mining schema and a list of
 * extensions. The ARIMA part is not a field; it is found by scanning the extensions.
 */
package com.qualara.ac.output.xmldata.pmml.timeseries;

import com.qualara.ac.output.xmldata.copyright.Copyright;
import com.qualara.ac.output.xmldata.pmml.common.MiningSchema;
import com.qualara.ac.output.xmldata.pmml.dictionary.Extension;

import java.util.ArrayList;
import java.util.List;

@Copyright
public class TimeSeriesModel {
	private ExponentialSmoothing exponentialSmoothing;
	/**
	 * Starts as an empty list, so both scans below work before any setter has run.
	 */
	private List<Extension> extensionList = new ArrayList<Extension>();
	private MiningSchema miningSchema;

	public ARIMA getARIMA() {
		// Returns the ARIMA of the first extension that carries one, in list order, or null when
		// none does.
		for (Extension ex : extensionList) {
			if (ex.getARIMA() != null) {
				return ex.getARIMA();
			}
		}

		return null;
	}

	public ExponentialSmoothing getExponentialSmoothing() {
		return exponentialSmoothing;
	}

	public void setExponentialSmoothing(ExponentialSmoothing exponentialSmoothing) {
		this.exponentialSmoothing = exponentialSmoothing;
	}

	public Extension getExtension(String name) {
		// The name must be non-null because equals is called on it. The first extension whose name
		// matches is returned.
		for (Extension ex : extensionList) {
			if (name.equals(ex.getName())) {
				return ex;
			}
		}

		return null;
	}

	public List<Extension> getExtensionList() {
		return extensionList;
	}

	public void setExtensionList(List<Extension> extensionList) {
		this.extensionList = extensionList;
	}

	public MiningSchema getMiningSchema() {
		return miningSchema;
	}

	public void setMiningSchema(MiningSchema miningSchema) {
		this.miningSchema = miningSchema;
	}
}
