package com.qualara.ac.output.timeseries.output;

import static com.qualara.ac.output.timeseries.output.data.TSConstants.ACF;
import static com.qualara.ac.output.timeseries.output.data.TSConstants.CONFINTERVALLOWER;
import static com.qualara.ac.output.timeseries.output.data.TSConstants.CONFINTERVALUPPER;
import static com.qualara.ac.output.timeseries.output.data.TSConstants.PACF;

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
import com.qualara.ac.output.timeseries.output.data.ResUtil;
import com.qualara.ac.output.xmldata.statxml.ModelDiagnostics;
import com.qualara.ac.output.xmldata.statxml.PMMLModel;
import com.qualara.ac.output.xmldata.statxml.StatXML;
import com.qualara.ac.output.xmldata.statxml.common.Array;
import com.qualara.ac.output.xmldata.statxml.common.Coordinates;
import com.qualara.ac.output.xmldata.statxml.common.CoordinatesGroup;
import com.qualara.ac.output.xmldata.statxml.common.MultivariateData;
import com.qualara.ac.outputcommon.data.ContainerType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * TSResidualsPlot class represents data which will be used in residuals plots.
 * It will have the labels for all the axes, info for facet plots, plot data for all the points in the plot.
 * After retrieving the data from StateXML it will prepare the data to use with graphic elements and categories.
 */

public class TSResidualsPlot implements GeneratorBase{
    
    /**
     * withPctConfidenceLabel is used for the caption of residuals plot chart
     */
    private String withPctConfidenceLabel; 
    
	/**
	 * lagValues, residuals, upperConfIntervals, lowerConfIntervals
	 * These variables are used to populate data in all the graphic elements like point, line, tooltip and also for facets
	 * Is is computed from xml data
	 */
    private Integer[] lagValues = null;
    /**
     * Parallel to residuals: position within its own facet, so ACF entries run 0..n-1 and PACF
     * entries restart at 0.
     */
    private Integer[] lagIndecies = null;
    private Double[] residuals = null;
	private Double[] lowerConfIntervals = null;	
	private Double[] upperConfIntervals = null;	
	
	/**
	 * facetNames - holds the name of facets to use in the chart
	 * facetValues - holds the facet value in which each plot needs to be shown
	 * Is is computed from xml data
	 */
	private String[] facetNames = null;
	/**
	 * One entry per plotted point, 0 for an ACF point and 1 for a PACF point, indexing into
	 * facetNames.
	 */
	private Integer[] facetValues = null;	
	
	/**
	 * acfResiduals - acf residual values in xml
	 * pacfResiduals - pacf residual values in xml
	 * acfLowerConfIntervals - lower interval values of acf in xml
	 * pacfLowerConfIntervals - lower interval values of pacf in xml
	 * acfUpperConfIntervals - upper interval values of acf in xml
	 * pacfUpperConfIntervals - upper interval values of pacf in xml
	 * Is is computed from xml data
	 */
	private Double[] acfResiduals = null; 		
	private Double[] acfLowerConfIntervals = null;	 		
	private Double[] acfUpperConfIntervals = null;	 
	
	private Double[] pacfResiduals = null;	 		
	private Double[] pacfLowerConfIntervals = null; 	 
	private Double[] pacfUpperConfIntervals = null;	 
	
	/**
	 *	notification used to identify the warning messages in output
	 */
	protected Notification notification;

	/**
	 *	warningMsgKey used to identify the warning in output
	 */
	protected String warningMsgKey;

	/**
	 * Shown as the visualization name on the Correlogram leaf returned by generate.
	 */
	private static final String NAME = "TS Residuals";
	
    @Override
    public Boolean extract(String outputWidgetName, OutputSettingBase outputSettings, InputContainer inputContainer) {
    	    	
        // Both the data model and the StatXML container must be present; the data model supplies
        // the confidence level used in the caption.
        StatXML dataModelXML = (StatXML) inputContainer.getContainerWhithoutException(ContainerType.DATAMODEL);
        if (dataModelXML == null)
            return false;

    	StatXML statXML = (StatXML) inputContainer.getContainerWhithoutException(ContainerType.STATXML);
        if (statXML == null) {
            return false;
        }
        
        // Returns false only when PMML model "1" is absent; missing ACF or PACF groups still
        // return true with empty plot data.
        boolean retValue = extractResidualAndIntervalValues(statXML);
        if(retValue == false) return false;
        
        // Read after extraction; generate skips the warning check when the container is missing.
        notification = (Notification) inputContainer.getContainerWhithoutException(ContainerType.NOTIFICATION);
        
        String confidenceLevelStr = dataModelXML.getParameterValue("confidenceLevel");
        // Throws NumberFormatException if the parameter is absent or not numeric; a fraction such
        // as 0.95 becomes 95.0 in the caption.
        Double confidenceLevel = new Double(confidenceLevelStr);
        confidenceLevel *= 100.0;
        
        withPctConfidenceLabel = ResUtil.getString("With")+" "+confidenceLevel+" "+ResUtil.getString("Confidence_Limit");        
        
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
    	// The template is rendered only when all six diagnostic arrays are present and non-empty;
    	// otherwise json stays null.
    	if(acfResiduals != null && acfResiduals.length > 0 && acfLowerConfIntervals != null && acfLowerConfIntervals.length > 0 && acfUpperConfIntervals != null && acfUpperConfIntervals.length > 0 &&
    			pacfResiduals != null && pacfResiduals.length > 0 && pacfLowerConfIntervals != null && pacfLowerConfIntervals.length > 0 && pacfUpperConfIntervals != null && pacfUpperConfIntervals.length > 0) {
    		json = generator.Generator("com/qualara/ac/output/timeseries/vm/TSResidualsPlot.vm", this);
    	}

    	// When this warning exists, the leaf carries only the localized message and no chart, even
    	// if json was built.
    	if (notification != null && notification.getValueByKey("AEQTC1118W").size() > 0) {
    		warningMsgKey = "AEQTC1118W";
    		Map<String, String> msgMap = new HashMap<String, String>();
    		msgMap.put(warningMsgKey, generator.getProcessor().process(warningMsgKey));
    		return new LeafJson("Correlogram", LeafJson.JSON_TYPE.visualization, NAME, null, null, msgMap);
    	} else {
    		return new LeafJson("Correlogram", LeafJson.JSON_TYPE.visualization, NAME, json, null);
    	}
    }

	private boolean extractResidualAndIntervalValues(StatXML statXML) {
    	
    	PMMLModel pmmlModel = statXML.getPMMLModelByID("1");
		if(pmmlModel == null) return false;
		
		CoordinatesGroup acfCoordsGroup = null;
		CoordinatesGroup pacfCoordsGroup = null;		
		
    	ModelDiagnostics md = pmmlModel.getModelDiagnostics();
    	if(md != null){
    		List<MultivariateData> mulitvariateDataList = md.getMultivariateData();

    		if(mulitvariateDataList != null){
    			
    			for( MultivariateData mulitvariateData : mulitvariateDataList) {
    				
    				// Only the first coordinates group of each description is used; a later
    				// description with the same name replaces the earlier one.
    				if( mulitvariateData.getDescription().equals("ACF") ){
    					
    					MultivariateData acfMVData = (MultivariateData) mulitvariateData;
    					List<CoordinatesGroup> cgList = acfMVData.getCoordinatesGroup();
    					acfCoordsGroup = cgList.get(0);
    					
    				} else if( mulitvariateData.getDescription().equals("PACF") ){

    					MultivariateData pacfMVData = (MultivariateData) mulitvariateData;
    					List<CoordinatesGroup> cgList = pacfMVData.getCoordinatesGroup();
    					pacfCoordsGroup = cgList.get(0);	
    				}   				
    			} 
    		}
    	}
    	
    	// Missing diagnostics groups leave the plot data empty but are not an extraction failure
    	if( acfCoordsGroup == null || pacfCoordsGroup == null ) return true;
    	
    	Coordinates acfResiduals = acfCoordsGroup.getCoordinatesListByStatistic(ACF);
    	if(acfResiduals != null){
			Array rawArray = acfResiduals.getArray();
			if (rawArray != null) {
		    	setACFResiduals(rawArray.asDoubleArray());
			}    		
        }
    	
    	Coordinates acfLowerConfIntervals = acfCoordsGroup.getCoordinatesListByStatistic(CONFINTERVALLOWER);
    	if(acfLowerConfIntervals != null){
			Array rawArray = acfLowerConfIntervals.getArray();
			if (rawArray != null) {
			   	setACFLowerConfIntervals(rawArray.asDoubleArray());
			}    		    		
        }
    	
    	Coordinates acfUpperConfIntervals = acfCoordsGroup.getCoordinatesListByStatistic(CONFINTERVALUPPER);
    	if(acfUpperConfIntervals != null){
			Array rawArray = acfUpperConfIntervals.getArray();
			if (rawArray != null) {
				setACFUpperConfIntervals(rawArray.asDoubleArray());
			}    		    		
        }
    	
    	Coordinates pacfResiduals = pacfCoordsGroup.getCoordinatesListByStatistic(PACF);
    	if(pacfResiduals != null){
			Array rawArray = pacfResiduals.getArray();
			if (rawArray != null) {
		    	setPACFResiduals(rawArray.asDoubleArray());
			}    		
        }

    	Coordinates pacfLowerConfIntervals = pacfCoordsGroup.getCoordinatesListByStatistic(CONFINTERVALLOWER);
    	if(pacfLowerConfIntervals != null){
			Array rawArray = pacfLowerConfIntervals.getArray();
			if (rawArray != null) {
		    	setPACFLowerConfIntervals(rawArray.asDoubleArray());
			}    		
        }
    	
    	Coordinates pacfUpperConfIntervals = pacfCoordsGroup.getCoordinatesListByStatistic(CONFINTERVALUPPER);
    	if(pacfUpperConfIntervals != null){
			Array rawArray = pacfUpperConfIntervals.getArray();
			if (rawArray != null) {
	        	setPACFUpperConfIntervals(rawArray.asDoubleArray());
			}    		
        }    	
    	        
    	// These three steps assume all six arrays were set and that the PACF arrays are no longer
    	// than the ACF ones, since the combined arrays are sized from the ACF length.
    	if (this.acfResiduals == null || this.acfLowerConfIntervals == null || this.acfUpperConfIntervals == null ||
    			this.pacfResiduals == null || this.pacfLowerConfIntervals == null || this.pacfUpperConfIntervals == null) return true;
    	setResidualAndIntervalValues();
    	setLags();
    	setFacets();
    	
		return true;
	}
    
    public String getWithPctConfidenceLabel() {
    	return withPctConfidenceLabel;
    }

    /**
     * Concatenates ACF then PACF values into one series of length 2n, where n is the ACF count, so
     * one template can draw both facets. Example: with 3 ACF values, PACF values fill indexes
     * 3..5.
     */
    public void setResidualAndIntervalValues() {
    	
    	residuals = new Double[acfResiduals.length*2];
    	lowerConfIntervals = new Double[acfResiduals.length*2];
    	upperConfIntervals = new Double[acfResiduals.length*2]; 
    	
    	for (int i = 0; i < acfResiduals.length; i++) {
    		residuals[i] = acfResiduals[i];
    		lowerConfIntervals[i] = acfLowerConfIntervals[i];
    		upperConfIntervals[i] = acfUpperConfIntervals[i];
    	}	
    		
    	for (int i = 0; i < pacfResiduals.length; i++) {
    		residuals[acfResiduals.length + i] = pacfResiduals[i];
    		lowerConfIntervals[acfResiduals.length + i] = pacfLowerConfIntervals[i];
    		upperConfIntervals[acfResiduals.length + i] = pacfUpperConfIntervals[i];
    	}	
    	
    }
    
    /**
     * Sometimes category is used to share the data between different axes for some charts like facets, line charts
     * So lag variable is related to some point and residual ,lowerConfInterval and upperConfInterval also.
     * Also used for the titles of the axes
     */
    
    public void setLags() {
    	
    	// Lag labels are 1-based, so lagValues[0] is 1, while lagIndecies stays 0-based.
    	lagValues = new Integer[acfResiduals.length];
    	lagIndecies =  new Integer[acfResiduals.length*2];
    	for (int i = 0; i < acfResiduals.length; i++) {
    		lagValues[i] = i+1;
    		lagIndecies[i] = i;
    	}	
   
    	for (int i = 0; i < pacfResiduals.length; i++) {
    		lagIndecies[acfResiduals.length + i] = i;
    	}	
    	
    }
    
    /**
     * Setting the data for the facet plots
     * Facet names with all the acf's and pacf's values with the indicator
     * Facet Value - either 0 or 1, 0 for acf - 1 for pacf
     */
    
    public void setFacets() {
    	// The order here must match facetValues: index 0 is ACF, index 1 is PACF.
    	facetNames = new String[2];
    	facetNames[0] = "Residual ACF";
    	facetNames[1] = "Residual PACF";
    	
    	facetValues = new Integer[acfResiduals.length*2];
    	for(int i=0 ; i < acfResiduals.length; i++) {
    		facetValues[i] = 0;
    	}
    	for(int i=0; i < pacfResiduals.length; i++) {
    		facetValues[acfResiduals.length+i] = 1;
    	}    	
    }
    
    public Double[] getResiduals() {
    	return residuals;
    }
		
    public Double[] getLowerConfidenceIntervals() {
    	return lowerConfIntervals;
    }
    
    public Double[] getUpperConfidenceIntervals() {
    	return upperConfIntervals;
    }
    
    public Integer[] getLagValues() {
    	return lagValues;
    }
    
    public Integer[] getLagIndecies() {
    	return lagIndecies;
    }

    public String[] getFacetNames() {
    	return facetNames;
    }
    
    public Integer[] getFacetValues() {
    	return facetValues;
    }
    
    private void setACFResiduals(Double[] acfResiduals) {
    	this.acfResiduals = acfResiduals;
    }
    
    private void setPACFResiduals(Double[] pacfResiduals) {
    	this.pacfResiduals = pacfResiduals;
    }
    
    private void setACFLowerConfIntervals(Double[] acfLowerConfIntervals) {
    	this.acfLowerConfIntervals = acfLowerConfIntervals;
    }
    
    private void setPACFLowerConfIntervals(Double[] pacfLowerConfIntervals) {
    	this.pacfLowerConfIntervals = pacfLowerConfIntervals;
    }
    
    private void setACFUpperConfIntervals(Double[] acfUpperConfIntervals) {
    	this.acfUpperConfIntervals = acfUpperConfIntervals;
    }
    
    private void setPACFUpperConfIntervals(Double[] pacfUpperConfIntervals) {
    	this.pacfUpperConfIntervals = pacfUpperConfIntervals;
    }
}
