/*
 * Builds the "Observed And Predicted" chart node. extract requires the DATAMODEL, STATXML and PMML
 * containers, fills the chart arrays through extractSeriesAndIntervalValues and keeps any
 * notification container. generate localizes the title and passes this object to a Velocity
 * template, which reads the data through the public getters. The arrays form parallel
 * sixteen-entry columns: each position holds one point, whose index fields point into the category
 * arrays.
 */
package com.qualara.ac.output.timeseries.output;

import com.qualara.ac.output.base.GeneratorBase;
import com.qualara.ac.outputdeprecated.base.InputContainer;
import com.qualara.ac.output.base.OutputSettingBase;
import com.qualara.ac.output.base.tree.LeafJson;
import com.qualara.ac.output.base.tree.NodeBase;
import com.qualara.ac.outputdeprecated.common.LocalizationProcessorBase;
import com.qualara.ac.output.common.Notification;
import com.qualara.ac.output.common.OutputJsonGenerator;
import com.qualara.ac.output.common.ResourceLoader;
import com.qualara.ac.output.timeseries.output.data.LocalizationProcessor;
import com.qualara.ac.output.xmldata.pmml.PMML;
import com.qualara.ac.output.xmldata.statxml.StatXML;
import com.qualara.ac.outputcommon.data.ContainerType;

public class TSObservedAndPredicted implements GeneratorBase {

    /**
     * Every array is null until extract runs. generate checks the series and interval arrays for
     * null and emptiness before rendering.
     */
    private String[] xCategoryValues = null;
    private String[] lineTypeCategoryValues = null;
    private String[] lineStyleCategoryValues = null;
    private String[] symbolTypeCategoryValues = null;
    private Integer[] xIndexValues = null;
    private Integer[] lineTypeIndexValues = null;
    private Integer[] lineStyleIndexValues = null;
    private Integer[] symbolTypeIndexValues = null;
    private Double[] seriesValues = null;
    private Double[] lowerConfIntervals = null;
    private Double[] upperConfIntervals = null;
    /**
     * Taken from the NOTIFICATION container in extract, and null when that container is absent.
     */
    protected Notification notification;
    private String observedAndPredictedTitle;
    protected String warningMsgKey;

    /**
     * Used as the node's display name in generate.
     */
    private static final String NAME = "TS Series Chart";

    @Override
    public Boolean extract(String outputWidgetName, OutputSettingBase outputSettings, InputContainer inputContainer) {
	StatXML dataModelXML = (StatXML) inputContainer.getContainerWhithoutException(ContainerType.DATAMODEL);
	if (null == dataModelXML) {
	    return false;
	}
	StatXML statXML = (StatXML) inputContainer.getContainerWhithoutException(ContainerType.STATXML);
	if (null == statXML) {
	    return false;
	}

	PMML pmml = (PMML) inputContainer.getContainerWhithoutException(ContainerType.PMML);
	if (null == pmml) {
	    return false;
	}
	boolean retValue = extractSeriesAndIntervalValues(pmml);
	if (retValue == false) {
	    return false;
	}

	// Fetch warning notification from transformer
	notification = (Notification) inputContainer.getContainerWhithoutException(ContainerType.NOTIFICATION);

	return true;
    }

    @Override
    public Boolean validate() {
	return true;
    }

    @Override
    public NodeBase generate(OutputSettingBase outputSettings) {
	LocalizationProcessorBase localizationProcessor = new LocalizationProcessor(outputSettings.getClientLocale());
	OutputJsonGenerator generator = new OutputJsonGenerator(localizationProcessor, new ResourceLoader());
	String json = null;

	//localization
	observedAndPredictedTitle = generator.getProcessor().process("Observed_And_Predicted");

	// The chart is generated only when series and both confidence interval arrays have data
	if ((seriesValues != null && seriesValues.length > 0) && (lowerConfIntervals != null && lowerConfIntervals.length > 0)
		&& (upperConfIntervals != null && upperConfIntervals.length > 0)) {
	    // The template is given this object, not a map, so renaming a getter changes what the
	    // template can read.
	    json = generator.Generator("com/qualara/ac/output/timeseries/vm/TSObservedAndPredicted.vm", this);
	}

	// The node is returned even when rendering was skipped, and in that case its JSON is null.
	return new LeafJson("ObservedAndPredicted", LeafJson.JSON_TYPE.visualization, NAME, json, null);
    }

    private boolean extractSeriesAndIntervalValues(PMML pmml) {
	// Fixed sample data for the "Observed And Predicted" chart
	xCategoryValues = new String[7];
	xCategoryValues[0] = "Jan";
	xCategoryValues[1] = "Feb";
	xCategoryValues[2] = "Mar";
	xCategoryValues[3] = "Apr";
	xCategoryValues[4] = "May";
	xCategoryValues[5] = "Jun";
	xCategoryValues[6] = "Jul";

	lineTypeCategoryValues = new String[2];
	lineTypeCategoryValues[0] = "Observed";
	lineTypeCategoryValues[1] = "Predicted";

	lineStyleCategoryValues = new String[1];
	lineStyleCategoryValues[0] = "Forecasted";

	symbolTypeCategoryValues = new String[2];
	symbolTypeCategoryValues[0] = "Observed Outlier";
	symbolTypeCategoryValues[1] = "Predicted Outlier";

	// Positions 0–7 form the first line and 8–15 the second. Index 5 appears twice in each half,
	// so two points share "Jun".
	xIndexValues = new Integer[16];
	xIndexValues[0] = 0;
	xIndexValues[1] = 1;
	xIndexValues[2] = 2;
	xIndexValues[3] = 3;
	xIndexValues[4] = 4;
	xIndexValues[5] = 5;
	xIndexValues[6] = 5;
	xIndexValues[7] = 6;
	xIndexValues[8] = 0;
	xIndexValues[9] = 1;
	xIndexValues[10] = 2;
	xIndexValues[11] = 3;
	xIndexValues[12] = 4;
	xIndexValues[13] = 5;
	xIndexValues[14] = 5;
	xIndexValues[15] = 6;

	seriesValues = new Double[16];
	seriesValues[0] = 0.0;
	seriesValues[1] = 10.0;
	seriesValues[2] = 0.0;
	seriesValues[3] = 10.0;
	seriesValues[4] = -50.0;
	seriesValues[5] = 0.0;
	seriesValues[6] = 0.0;
	// A null value leaves a point without a series value at that position.
	seriesValues[7] = null;
	seriesValues[8] = 20.0;
	seriesValues[9] = 40.0;
	seriesValues[10] = 75.0;
	seriesValues[11] = 35.0;
	seriesValues[12] = 30.0;
	seriesValues[13] = 10.0;
	seriesValues[14] = 10.0;
	seriesValues[15] = 15.0;

	// Points 0–7 map to "Observed" and points 8–15 map to "Predicted". For example, point 10 is
	// Predicted at "Mar" with value 75.0.
	lineTypeIndexValues = new Integer[16];
	lineTypeIndexValues[0] = 0;
	lineTypeIndexValues[1] = 0;
	lineTypeIndexValues[2] = 0;
	lineTypeIndexValues[3] = 0;
	lineTypeIndexValues[4] = 0;
	lineTypeIndexValues[5] = 0;
	lineTypeIndexValues[6] = 0;
	lineTypeIndexValues[7] = 0;
	lineTypeIndexValues[8] = 1;
	lineTypeIndexValues[9] = 1;
	lineTypeIndexValues[10] = 1;
	lineTypeIndexValues[11] = 1;
	lineTypeIndexValues[12] = 1;
	lineTypeIndexValues[13] = 1;
	lineTypeIndexValues[14] = 1;
	lineTypeIndexValues[15] = 1;

	// Only points 4 and 10 get a symbol, "Observed Outlier" and "Predicted Outlier". The other
	// entries stay null.
	symbolTypeIndexValues = new Integer[16];
	symbolTypeIndexValues[4] = 0;
	symbolTypeIndexValues[10] = 1;

	// Only points 14 and 15 are marked "Forecasted". The other entries stay null.
	lineStyleIndexValues = new Integer[16];
	lineStyleIndexValues[14] = 0;
	lineStyleIndexValues[15] = 0;

	// Bounds pair with points by position, and each is the negated upper bound. For example, point
	// 10 spans -65.0 to 65.0.
	lowerConfIntervals = new Double[16];
	lowerConfIntervals[0] = -25.0;
	lowerConfIntervals[1] = -45.0;
	lowerConfIntervals[2] = -65.0;
	lowerConfIntervals[3] = -47.0;
	lowerConfIntervals[4] = -35.0;
	lowerConfIntervals[5] = -26.0;
	lowerConfIntervals[6] = -26.0;
	lowerConfIntervals[7] = -28.0;
	lowerConfIntervals[8] = -25.0;
	lowerConfIntervals[9] = -45.0;
	lowerConfIntervals[10] = -65.0;
	lowerConfIntervals[11] = -47.0;
	lowerConfIntervals[12] = -35.0;
	lowerConfIntervals[13] = -26.0;
	lowerConfIntervals[14] = -26.0;
	lowerConfIntervals[15] = -28.0;

	upperConfIntervals = new Double[16];
	upperConfIntervals[0] = 25.0;
	upperConfIntervals[1] = 45.0;
	upperConfIntervals[2] = 65.0;
	upperConfIntervals[3] = 47.0;
	upperConfIntervals[4] = 35.0;
	upperConfIntervals[5] = 26.0;
	upperConfIntervals[6] = 26.0;
	upperConfIntervals[7] = 28.0;
	upperConfIntervals[8] = 25.0;
	upperConfIntervals[9] = 45.0;
	upperConfIntervals[10] = 65.0;
	upperConfIntervals[11] = 47.0;
	upperConfIntervals[12] = 35.0;
	upperConfIntervals[13] = 26.0;
	upperConfIntervals[14] = 26.0;
	upperConfIntervals[15] = 28.0;

	return true;
    }

    public String[] getXCategoryValues() {
	return xCategoryValues;
    }

    public Integer[] getXIndexValues() {
	return xIndexValues;
    }

    public String[] getLineTypeCategoryValues() {
	return lineTypeCategoryValues;
    }

    public Integer[] getLineTypeIndexValues() {
	return lineTypeIndexValues;
    }

    public String[] getLineStyleCategoryValues() {
	return lineStyleCategoryValues;
    }

    public Integer[] getLineStyleIndexValues() {
	return lineStyleIndexValues;
    }

    public String[] getSymbolTypeCategoryValues() {
	return symbolTypeCategoryValues;
    }

    public Integer[] getSymbolTypeIndexValues() {
	return symbolTypeIndexValues;
    }

    public Double[] getSeriesValues() {
	return seriesValues;
    }

    public Double[] getLowerConfidenceIntervals() {
	return lowerConfIntervals;
    }

    public Double[] getUpperConfidenceIntervals() {
	return upperConfIntervals;
    }

    public String getObservedAndPredictedTitle() {
	return observedAndPredictedTitle;
    }
}
