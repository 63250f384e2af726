/*
 * Writes a time series exploration run to a StatXML document on a stream the caller supplies. The
 * constructor keeps the data model, the build parameters and the results. export() writes the root
 * element, the filtered build settings and the data model. When results exist,
 * exportExplorationResult() nests univariate, bivariate, cluster and warning sections inside one
 * DescriptiveModel element. Every protected helper writes a balanced subtree onto the one shared
 * writer, and the per-series helpers rely on the result lists being indexed in step with the
 * series ID list.
 */
package com.qualara.ac.tse.output;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmath.output.DataInterestInsights;
import com.qualara.ac.acxml.StatXMLHelper;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.tse.base.TSEMessageService;
import com.qualara.ac.tse.statistics.impl.AutoCorrelation;
import com.qualara.ac.tse.statistics.impl.CorrelatedSeries;
import com.qualara.ac.tse.statistics.impl.CrossCorrelation;
import com.qualara.ac.tse.statistics.impl.MeanChangePointDetection;
import com.qualara.ac.tse.statistics.impl.SeasonalPatternAnalysis;
import com.qualara.ac.tse.statistics.impl.UnitRootTest;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.i18n.LocMsg;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * The StatXMLExporter class provides methods to export time series exploration model to StatXML document.
 * 
 * 
 */
public class StatXMLExporter
{
	/**
	 * Creates a new instance of StatXMLExporter
	 */
	public StatXMLExporter( DataModel dataModel, Parameters parameters, TSEResults results)
	{
		// Keeps the references as given. Results may be null, in which case export() writes only
		// the build settings and the data model.
		this.dataModel = dataModel;
        this.parameters = parameters;
        this.results = results;
	}
	
    /**
     * Exports analysis build settings as well as model content into StatXML format
     */
    public void export(OutputStream outputStream)
    {
    	// Declared outside the try so the finally block can close a writer that was created before
    	// a failure.
    	XMLStreamWriter xmlWriter = null;
    	try
    	{
    		xmlWriter = XMLHelper.newXMLStreamWriter(outputStream);
    		xmlWriter.writeStartDocument();
    		
    		// The root element stays open until the matching end call below, so the settings, the
    		// data model and any DescriptiveModel become its children.
    		xmlWriter.writeStartElement("StatXML");
            StatXMLHelper.writeStatXMLElementAttributes(xmlWriter);
            
            // The filter decides which build parameters appear in the build settings element.
            TSEParamFilter filter = new TSEParamFilter();
            
            StatXMLHelper.writeBuildSettingsElement(xmlWriter, this.parameters, filter);
            StatXMLHelper.writeDataModelElement(xmlWriter, this.dataModel);
            
            // Null results skip the whole DescriptiveModel element, so the document holds only
            // settings and the data model.
            if (this.results != null)
            {
            	exportExplorationResult(xmlWriter);
            }
            
            xmlWriter.writeEndElement();	//</StatXML>
            
            xmlWriter.writeEndDocument();
            // Under the StAX contract, closing an XMLStreamWriter does not close the underlying
            // stream, so the caller still owns outputStream and must close it.
            xmlWriter.close();
    	}
    	catch( Exception e )
    	{
            // Every failure while building the document, checked or runtime, is wrapped with the
            // same message key, so callers deal with a single exception type.
            throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
    	}
    	finally
    	{
    		 // Runs on both paths. On success the writer has already been closed in the try block;
    		 // on failure this is the only close.
    		 try 
    		 {
    			 if (xmlWriter != null)
    			 {
    				xmlWriter.close();
    			 }
			 } 
    		 catch (XMLStreamException e) 
			 {
    			 // A close failure is wrapped the same way. Because it is thrown from finally, it
    			 // replaces any exception already thrown from the try block.
    			 throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
			 }
    	}    			           	    	
    }
	
	/**
     * Exports exploration model into StatXML format.
     */
    protected void exportExplorationResult(XMLStreamWriter xmlWriter) throws XMLStreamException
    {
    	// This is the only element that holds results. Each section helper below writes nothing
    	// when its data is absent, so this element can end up with only its modelID attribute.
    	xmlWriter.writeStartElement("DescriptiveModel");

        // The model ID is the constant "0", and export() writes this element at most once per
        // document.
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "modelID", "0");
        
        //Export Time Series Exploration Summary
        exportUnivariateSummary(xmlWriter);
        
        //Export Bivariate Summary
        exportBivariateSummary(xmlWriter);
        
        //Export ClusterResult
        exportClusterSummary(xmlWriter);
        
        //Export Screen message
        exportMessages(xmlWriter);
        
        xmlWriter.writeEndElement(); //</DescriptiveModel>
    }
    
    /**
     * Writes cluster diagnostics in this order: summary statistics, overall predictor importance,
     * then one MultivariateData block per cluster label. Nothing is written when there is no
     * cluster result or when it covers zero series.
     */
    protected void exportClusterSummary(XMLStreamWriter xmlWriter) throws XMLStreamException
    {
    	if(this.results.getClusterResult() == null)
    		return;

    	// Every value is read before the series count check, so all getters run even when the
    	// section is skipped afterwards.
    	String algorithm = results.getClusterResult().getAlgorithm();
    	long numOfSeries = results.getClusterResult().getNumOfSeries();
    	String distMeasureMethod = results.getClusterResult().getDistMeasureMethod();
    	String criterionOfClustering = results.getClusterResult().getCriterionOfClustering();
    	long clusterNum = results.getClusterResult().getClusterNum();           
    	List<String> clusterLabelList = results.getClusterResult().getClusterLableList();
    	List<Long> numOfSeriesInClusters = results.getClusterResult().getNumOfSeriesInClusters();
    	List<String> feature = results.getClusterResult().getFeats(); 			                 
    	double clusterQuality = results.getClusterResult().getClusterQuality();  		  
    	List<Double> preImportance = results.getClusterResult().getPreImportance();
    	List<double[]> preImpInClusters = results.getClusterResult().getPreImpInClusters();  
    	List<ArrayList<String>> repSeries = results.getClusterResult().getRepresentRecords();
    	if(numOfSeries == 0)
    	{
    		//do not export Cluster, return directly
    	}
    	else
    	{
    		xmlWriter.writeStartElement("ModelDiagnostics");
    		
    		//-------------------------Basic Statistics for cluster result--------------------------------------------------
    		xmlWriter.writeStartElement("Statistic");
    		// Categorical settings are written as numeric codes. "TwoStep" gives 0 and any other
    		// algorithm gives 1. The next two statistics map "loglikelihood" and "BIC" to 0 in the
    		// same way.
    		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", "algorighm");
    		if(algorithm.equals("TwoStep"))
    			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value", 0);
    		else
    			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value", 1);
    		xmlWriter.writeEndElement();
    		
    		xmlWriter.writeStartElement("Statistic");
    		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", "inputTimeSeriesNum");
    		XMLHelper.writeAttributeIfNotMissing(xmlWriter, "value", numOfSeries);
    		xmlWriter.writeEndElement();
    			 
    		xmlWriter.writeStartElement("Statistic");
    		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", "distanceMeasureMethod");
    		if(distMeasureMethod.equals("loglikelihood"))
    			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value", 0);
    		else
    			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value", 1);
    		xmlWriter.writeEndElement();
    			 
    		xmlWriter.writeStartElement("Statistic");
    		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", "criterionOfClustering");
    		if(criterionOfClustering.equals("BIC"))
    			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value", 0);
    		else
    			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value", 1);
    		xmlWriter.writeEndElement();
    			
    		xmlWriter.writeStartElement("Statistic");
    		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", "clustersNum");
    		XMLHelper.writeAttributeIfNotMissing(xmlWriter, "value", clusterNum);                	
    		xmlWriter.writeEndElement();
    		    			
    		xmlWriter.writeStartElement("Statistic");
    		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", "clusterQuality");
    		XMLHelper.writeAttributeIfNotMissing(xmlWriter, "value", clusterQuality);                	
    		xmlWriter.writeEndElement();
    		                 
    		//---------------------------------Univariate Statistics------------------------------------------------------
    		xmlWriter.writeStartElement("UnivariateData");
    		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", "predictorImportance");
    		
    		xmlWriter.writeStartElement("Coordinates");
    		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "fields");
    		StatXMLHelper.writeLabelElement(xmlWriter, "featureList");
    		// Feature names and importance values go into two sibling Coordinates of the same
    		// UnivariateData, each in the order its list was read.
    		XMLHelper.writeArrayElement(xmlWriter, feature);
    		xmlWriter.writeEndElement();
    		    	
    		xmlWriter.writeStartElement("Coordinates");
    		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
    		StatXMLHelper.writeLabelElement(xmlWriter, "importance");
    		// Unboxes the importance list into a primitive array in list order, so [0.6, 0.4]
    		// becomes {0.6, 0.4}. A null element would throw while unboxing.
    		double[] preImp = new double[preImportance.size()];
    		int k = 0;
    		for(double d : preImportance)
    		{
    			preImp[k++] = d;
    		}
    		XMLHelper.writeArrayElement(xmlWriter, preImp);
    		xmlWriter.writeEndElement();
    			
    		xmlWriter.writeEndElement();
    			                 
    		//---------------------------------Multivariate Statistics------------------------------------------------------
    		if(clusterLabelList != null && clusterLabelList.size() > 0)
    		{
    			String clusterPrefix = "cluster-";
    			// Label i directly indexes numOfSeriesInClusters and preImpInClusters, so both
    			// lists need at least as many entries as there are labels. Only the representative
    			// series list is bounds-checked.
    			for(int i = 0; i < clusterLabelList.size(); i++)
    			{
    				xmlWriter.writeStartElement("MultivariateData");
    				// The description prefixes the label, so label "2" gives "cluster-2", while
    				// the Label element keeps the bare label.
    				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", clusterPrefix + clusterLabelList.get(i));
    				StatXMLHelper.writeLabelElement(xmlWriter, clusterLabelList.get(i));
    				
    				xmlWriter.writeStartElement("Statistic");
    				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", "timeSeriesNum");
    		        XMLHelper.writeAttributeIfNotMissing(xmlWriter, "value", numOfSeriesInClusters.get(i));
    		        xmlWriter.writeEndElement();
    		        	
    				xmlWriter.writeStartElement("Coordinates");
    				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
    				StatXMLHelper.writeLabelElement(xmlWriter, "withinClusterImportance");
    				XMLHelper.writeArrayElement(xmlWriter, preImpInClusters.get(i));
    				xmlWriter.writeEndElement();
    		        	
    				// The representative series list may be shorter than the label list or hold
    				// null for a cluster. Such a cluster gets no representativeSeries Coordinates,
    				// but its other content is still written.
    				if(i >= repSeries.size() || repSeries.get(i) == null)
    				{
    					//no representative series for this cluster
    				}
    				else
    				{
    					xmlWriter.writeStartElement("Coordinates");
    					XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "fields");
    					StatXMLHelper.writeLabelElement(xmlWriter, "representativeSeries");
    					XMLHelper.writeArrayElement(xmlWriter, repSeries.get(i));
    					xmlWriter.writeEndElement();
    				}
    				xmlWriter.writeEndElement();
    			}
    		}
    		// Closes the diagnostics element opened before the basic statistics, after all
    		// per-cluster blocks.
    		xmlWriter.writeEndElement(); //</ModelDiagnostics>
    	}
    }
    
    /**
     * ExportUnivariateSummary
     * @param xmlWriter
     * @throws XMLStreamException 
     */
    protected void exportUnivariateSummary(XMLStreamWriter xmlWriter) throws XMLStreamException 
    {
    	// Writes one UnivariateSummary per series ID and takes entry i from each non-empty result
    	// list. Those lists must therefore be aligned with the series ID list and at least as long
    	// as it.
    	List<String> seriesIDList = this.results.getSerieIDList();
    	List<double[]> seriesData = this.results.getSerieData();
    	List<AutoCorrelation> autoCorrList = this.results.getAutoCorrList();
    	List<MeanChangePointDetection> mcpList = this.results.getMcpList();
    	List<UnitRootTest> urtList = this.results.getUrtList();
    	List<MeanChangePointDetection> mcpDiffList = this.results.getMcpDiffList();
    	List<SeasonalPatternAnalysis> snPtnList = this.results.getSnPtnAnalysisList();
    	
    	List<CorrelatedSeries> corrSeries = this.results.getCorrSeries();
    	
    	// A null list counts the same as an empty one in each of these flags.
    	boolean seriesDataEmpty = ((seriesData == null)?true:(seriesData.size() <= 0));
    	boolean autoCorrEmpty = ((autoCorrList == null)?true:(autoCorrList.size() <= 0));
    	boolean mcpEmpty = ((mcpList == null)?true:(mcpList.size() <= 0));
    	boolean mcpDiffEmpty = ((mcpDiffList == null)?true:(mcpDiffList.size() <= 0)); 	
    	boolean urtEmpty = ((urtList == null)?true:(urtList.size() <= 0));
    	
    	boolean corrSeriesEmpty = ((corrSeries == null)?true:(corrSeries.size() <= 0));
    	//All the above data are empty then return directly
    	if(seriesDataEmpty  && autoCorrEmpty && mcpEmpty && urtEmpty && corrSeriesEmpty)
    		return;
   	    
    	// The seasonal pattern list is not part of the early-return check. Seasonal results are
    	// written only when at least one of the checked lists has data.
    	xmlWriter.writeStartElement("UnivariateSummaries"); 
    	// The loop bound comes from the series ID list alone, never from the result lists.
    	for(int i = 0; i < seriesIDList.size(); i++)
    	{
    		xmlWriter.writeStartElement("UnivariateSummary"); 
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "field", seriesIDList.get(i));
            
            //export seasonal pattern analysis
            if(snPtnList != null && snPtnList.size() > 0)
            {
            	// Inside each summary the order is: seasonal pattern, unit root test, raw data,
            	// autocorrelation, correlated series. The seasonal, unit root and autocorrelation
            	// helpers write nothing for a null list element.
            	exportSnPtnAnalysisSummary(xmlWriter, snPtnList.get(i));  
            }
            
            if(!urtEmpty){
            	exportURTSummary(xmlWriter,urtList.get(i));
            }
            
            if(seriesData != null && seriesData.size() > 0)
            {
	            //export series data
	            exportSerieDataSummary(xmlWriter, seriesData.get(i));
	            
            }
            
            if(!autoCorrEmpty){
            	//export auto correlation
            	exportAutoCorrelationSummary(xmlWriter,autoCorrList.get(i));	
            }
            
            
            // Passes the whole correlated-series list. The helper keeps only the entries that
            // belong to the current series ID.
            if(!corrSeriesEmpty){
            	//export correlation series
            	
            	exportCorrelatedSeriesSummary(xmlWriter, corrSeries,seriesIDList.get(i));
            
            }
            
            xmlWriter.writeEndElement();	//</UnivariateSummary>
    	}
    	xmlWriter.writeEndElement();	//</UnivariateSummaries>
    }
    
    /**
     * ExportBivariateSummary
     * @param xmlWriter
     * @throws XMLStreamException 
     */
    protected void exportBivariateSummary(XMLStreamWriter xmlWriter) throws XMLStreamException {
    	// The bivariate section exists only when at least one cross correlation was computed. The
    	// helper then writes one summary per pair.
    	List<CrossCorrelation> crossCorrList = this.results.getCcfList();
    	
    	if(crossCorrList != null && crossCorrList.size() > 0)
    	{
	        xmlWriter.writeStartElement("BivariateSummaries"); 
	            
	        //export Cross Correlation 
	        exportCrossCorrelationSummary(xmlWriter, crossCorrList);
	            
	        xmlWriter.writeEndElement();	//</BivariateSummaries>
    	}
    }
    
    /**
     * Wraps the raw values of one series as a single Coordinates array under a UnivariateData
     * element.
     */
    protected void exportSerieDataSummary(XMLStreamWriter xmlWriter, double[] serieData) throws XMLStreamException
    {
    	xmlWriter.writeStartElement("UnivariateData");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", "seriesData");
            
        xmlWriter.writeStartElement("Coordinates");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", "seriesData");
            XMLHelper.writeArrayElement(xmlWriter, serieData);
        xmlWriter.writeEndElement();	//</Coordinates>
            
        xmlWriter.writeEndElement();	//</UnivariateData>        
    }
    
    protected void exportAutoCorrelationSummary(XMLStreamWriter xmlWriter, AutoCorrelation autoCorr) throws XMLStreamException
    {
    	// A null entry for a series writes neither the autocorrelation block nor the partial
    	// autocorrelation block.
    	if(autoCorr == null)
    	{
    		return;
    	}
    	
   		xmlWriter.writeStartElement("MultivariateData");
   		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", "autoCorrelation");
   		
   		
   		// The lag count is the length of the ACF array, and it is reused for the partial
   		// autocorrelation block. Ten ACF values give lag 10 in both blocks.
   		int lag = autoCorr.getCorrArr().length;
   		
   		xmlWriter.writeStartElement("Statistic");
    	XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", "lag");
    	XMLHelper.writeAttributeIfNotMissing(xmlWriter, "value", lag);
    	xmlWriter.writeEndElement();       		
   		
    	xmlWriter.writeStartElement("CoordinatesGroup");
   		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", "autoCorrelation");
   		
   		xmlWriter.writeStartElement("Coordinates");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", "ACF");
        // ACF values, their standard errors and the upper and lower confidence limits are written
        // as four Coordinates of one group, each copied from the result's arrays.
        XMLHelper.writeArrayElement(xmlWriter, autoCorr.getCorrArr());
        xmlWriter.writeEndElement();       			
   		
   		xmlWriter.writeStartElement("Coordinates");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", "stdError");
        XMLHelper.writeArrayElement(xmlWriter, autoCorr.getStdErrACFArr());
        xmlWriter.writeEndElement();       		
   		
   		xmlWriter.writeStartElement("Coordinates");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", "confIntervalUpper");
        XMLHelper.writeArrayElement(xmlWriter, autoCorr.getConfInvACF().getUpperConfLimit());
        xmlWriter.writeEndElement();       		
   		
   		xmlWriter.writeStartElement("Coordinates");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", "confIntervalLower");
        XMLHelper.writeArrayElement(xmlWriter, autoCorr.getConfInvACF().getLowerConfLimit());
        xmlWriter.writeEndElement();       		
   		

   		xmlWriter.writeEndElement();	//</CoordinatesGroup>
   		
   		
   		xmlWriter.writeEndElement();	//</MultivariateData>
       		
   		// The partial autocorrelation block repeats the layout of the block above, with PACF
   		// values and their own confidence limits.
   		xmlWriter.writeStartElement("MultivariateData");
   		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", "partialAutocorrelation");
   		
   		xmlWriter.writeStartElement("Statistic");
    	XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", "lag");
    	XMLHelper.writeAttributeIfNotMissing(xmlWriter, "value", lag);
    	xmlWriter.writeEndElement();       		    		
   		
   		xmlWriter.writeStartElement("CoordinatesGroup");
   		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", "partialAutocorrelation");
   		
   		xmlWriter.writeStartElement("Coordinates");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", "PACF");
        XMLHelper.writeArrayElement(xmlWriter, autoCorr.getPartCorrArr());
        xmlWriter.writeEndElement();       			
   		
   		xmlWriter.writeStartElement("Coordinates");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", "stdError");
        // The PACF standard error is a single scalar. It is repeated to the PACF length so the
        // stdError array matches the others: four PACF values and 0.1 give {0.1, 0.1, 0.1, 0.1}.
        double[] stdErrPACF = new double[autoCorr.getPartCorrArr().length];
        Arrays.fill(stdErrPACF,autoCorr.getStdErrPACF());
        XMLHelper.writeArrayElement(xmlWriter, stdErrPACF);
        xmlWriter.writeEndElement();       		
   		
   		xmlWriter.writeStartElement("Coordinates");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", "confIntervalUpper");
        XMLHelper.writeArrayElement(xmlWriter, autoCorr.getConfInvPACF().getUpperConfLimit());
        xmlWriter.writeEndElement();       		
   		
   		xmlWriter.writeStartElement("Coordinates");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", "confIntervalLower");
        XMLHelper.writeArrayElement(xmlWriter, autoCorr.getConfInvPACF().getLowerConfLimit());
        xmlWriter.writeEndElement();       		
   		
   		xmlWriter.writeEndElement();	//</CoordinatesGroup>
   		
   		
   		xmlWriter.writeEndElement();	//</MultivariateData>     		
    }
    
    /**
     * Writes unit root test statistics directly into the current UnivariateSummary. A null result
     * writes nothing.
     */
    protected void exportURTSummary(XMLStreamWriter xmlWriter, UnitRootTest urt) throws XMLStreamException
    {
    	if(urt==null)
          return;
    	
    	xmlWriter.writeStartElement("Statistic");
    	XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", "urtTestStatistic");
        XMLHelper.writeAttributeIfNotMissing(xmlWriter, "value", urt.getStatistics());
        xmlWriter.writeEndElement();
        
        xmlWriter.writeStartElement("Statistic");
    	XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", "urtPValue");
        // p-values above 0.99 become the fixed string "0.991" and values below 0.01 become
        // "0.009". So 0.995 is written as "0.991" and 0.004 as "0.009", while 0.99 or 0.01
        // themselves are written as computed.
        if(urt.getPValue()>0.99)
        {
        	XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value", "0.991");
        	xmlWriter.writeEndElement();
        }
        else if(urt.getPValue()<0.01)
        {
        	XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value", "0.009");
        	xmlWriter.writeEndElement();
        }
        else
        {
        	XMLHelper.writeAttributeIfNotMissing(xmlWriter, "value", urt.getPValue());
        	xmlWriter.writeEndElement();
        }
        
        // The conclusion and the recommendation always carry the same value: 1 when the test is
        // SIGNIFICANT, otherwise 0.
        if(urt.getSign() == DataInterestInsights.Significance.SIGNIFICANT)
        {
        	xmlWriter.writeStartElement("Statistic");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", "urtConclusion");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value", "1");
            xmlWriter.writeEndElement();
            
            xmlWriter.writeStartElement("Statistic");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", "urtRecommendation");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value", "1");
            xmlWriter.writeEndElement();  
        }
        else
        {
        	xmlWriter.writeStartElement("Statistic");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", "urtConclusion");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value", "0");
            xmlWriter.writeEndElement();
            
            xmlWriter.writeStartElement("Statistic");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", "urtRecommendation");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value", "0");
            xmlWriter.writeEndElement();  
        }
    }
    
    /**
     * Writes seasonal and non-seasonal pattern statistics into the current UnivariateSummary. A
     * null result writes nothing.
     */
    protected void exportSnPtnAnalysisSummary(XMLStreamWriter xmlWriter, SeasonalPatternAnalysis snPtn) throws XMLStreamException
    {
    	 if(snPtn==null)
          return;
    	 
    	 // A lag is written only for a significant pattern, but the recommendation is always
    	 // written, as 1 or 0. The non-seasonal part below follows the same rule on its own
    	 // significance.
    	 if(snPtn.getSnSign() == DataInterestInsights.Significance.SIGNIFICANT)
         {
         	xmlWriter.writeStartElement("Statistic");
             XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", "seasonalPatternLag");
             XMLHelper.writeAttributeIfNotMissing(xmlWriter, "value", snPtn.getSnLag());
             xmlWriter.writeEndElement();    
             
             xmlWriter.writeStartElement("Statistic");
             XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", "seasonalPatternAnalysisRecommendation");
             XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value", "1");
             xmlWriter.writeEndElement();  
         }
         else
         {
        	 xmlWriter.writeStartElement("Statistic");
             XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", "seasonalPatternAnalysisRecommendation");
             XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value", "0");
             xmlWriter.writeEndElement();  
         }
    	 
    	 if(snPtn.getNonSnSign() == DataInterestInsights.Significance.SIGNIFICANT)
         {
         	xmlWriter.writeStartElement("Statistic");
             XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", "nonSeasonalPatternLag");
             XMLHelper.writeAttributeIfNotMissing(xmlWriter, "value", snPtn.getNonSnLag());
             xmlWriter.writeEndElement();     
             
             xmlWriter.writeStartElement("Statistic");
             XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", "nonSeasonalPatternAnalysisRecommendation");
             XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value", "1");
             xmlWriter.writeEndElement();  
         }
    	 else
    	 {
    		 xmlWriter.writeStartElement("Statistic");
             XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", "nonSeasonalPatternAnalysisRecommendation");
             XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value", "0");
             xmlWriter.writeEndElement();  
    	 } 
    }
    
    /**
     * ExportCrossCorrelationSummary
     * @param xmlWriter
     * @param crossCorrList
     * @throws XMLStreamException 
     */
    protected void exportCrossCorrelationSummary(XMLStreamWriter xmlWriter, List<CrossCorrelation> crossCorrList) throws XMLStreamException 
    {
        // Each computed pair becomes one BivariateSummary, with the two series IDs, converted to
        // strings, as fieldA and fieldB.
        for(int i = 0; i < crossCorrList.size(); i++)
        {
        	String seriesID1 = crossCorrList.get(i).getSerieID1().toString();
        	String seriesID2 = crossCorrList.get(i).getSerieID2().toString();
            
        	xmlWriter.writeStartElement("BivariateSummary"); 
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "fieldA", seriesID1, "fieldB", seriesID2);
            
            
            // The CCF array is treated as centred on lag zero, and its half length (by integer
            // division) is written as the lag statistic. Seven values give 3.
            int len = crossCorrList.get(i).getCrossCorrArr().length;
            
            xmlWriter.writeStartElement("Statistic");
        	XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", "lag");
        	XMLHelper.writeAttributeIfNotMissing(xmlWriter, "value", len/2);
        	xmlWriter.writeEndElement();        		
            
            xmlWriter.writeStartElement("MultivariateData"); 
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", "crossCorrelation");
            
            
           
            // Lags start at minus half the length and increase by one. Length 7 gives -3 to 3; an
            // even length such as 6 gives -3 to 2.
            int[] lags = new int[len];
            
            for(int k=0;k<len;k++)
            	lags[k] = k-len/2;
            
            xmlWriter.writeStartElement("Coordinates");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", "lag");
            XMLHelper.writeArrayElement(xmlWriter, lags);
            xmlWriter.writeEndElement();           
            
            xmlWriter.writeStartElement("Coordinates");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", "CCF");
            // CCF values, standard errors and confidence limits follow the lag Coordinates in the
            // same MultivariateData, each taken from the current pair.
            XMLHelper.writeArrayElement(xmlWriter, crossCorrList.get(i).getCrossCorrArr());
            xmlWriter.writeEndElement();           
            
            xmlWriter.writeStartElement("Coordinates");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", "stdError");
            XMLHelper.writeArrayElement(xmlWriter, crossCorrList.get(i).getStdErrCCFArr());
            xmlWriter.writeEndElement();           
            
            xmlWriter.writeStartElement("Coordinates");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", "confIntervalUpper");
            XMLHelper.writeArrayElement(xmlWriter, crossCorrList.get(i).getConfInvCCF().getUpperConfLimit());
            xmlWriter.writeEndElement();           
            
            xmlWriter.writeStartElement("Coordinates");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", "confIntervalLower");
            XMLHelper.writeArrayElement(xmlWriter, crossCorrList.get(i).getConfInvCCF().getLowerConfLimit());
            xmlWriter.writeEndElement();           

            xmlWriter.writeEndElement();	//</MultivariateData>
            
            xmlWriter.writeEndElement();	//</BivariateSummary>
        }
    }
    
    /**
     * Scans the whole correlated-series list for entries whose series ID string equals
     * seriesIDIndex. For each match it keeps the correlated series ID, the lag and the CCF value
     * at matching positions.
     */
    protected void exportCorrelatedSeriesSummary(XMLStreamWriter xmlWriter, List<CorrelatedSeries> corrSeries, String seriesIDIndex) throws XMLStreamException
    {
    	   	ArrayList<String> corID = new ArrayList<String>();
    		ArrayList<Integer> lags = new ArrayList<Integer>();
    		ArrayList<Double> ccf = new ArrayList<Double>();
    		for(int i=0;i<corrSeries.size();i++)
    		{
    			String id = corrSeries.get(i).getSerieID().toString();
    			if(id.equals(seriesIDIndex))
    			{
    				corID.add(corrSeries.get(i).getCorrSeriesID().toString());
    				lags.add(corrSeries.get(i).getLag());
    				ccf.add(corrSeries.get(i).getCcfVal());
    			}
    		}
    		// No matching entry means nothing is written for this series.
    		if(corID.size()==0)
    			return;
    		
    		// Unboxes into arrays in match order, so position i of every array describes the same
    		// correlated series.
    		String [] IDArray = new String[corID.size()];
    		int [] lagArray = new int[corID.size()];
    		double [] ccfArray = new double [corID.size()];
    		for(int i=0;i<corID.size();i++)
    		{
    			IDArray[i] = corID.get(i);
    			lagArray[i] = lags.get(i);
    			ccfArray[i] = ccf.get(i);
    		}
    		
    		//export corrseries values
    		 xmlWriter.writeStartElement("MultivariateData");
    		 XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", "correlatedSeries");
    		 xmlWriter.writeStartElement("CoordinatesGroup");
    		 XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", "correlatedSeries");
    		 xmlWriter.writeStartElement("Coordinates");
    		 XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
    		 XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", "correlatedSeriesID");
    		 XMLHelper.writeArrayElement(xmlWriter, IDArray);
    		 xmlWriter.writeEndElement();
    		 xmlWriter.writeStartElement("Coordinates");
    		 XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
    		 XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", "correlatedLag");
    		 XMLHelper.writeArrayElement(xmlWriter, lagArray);
    		 xmlWriter.writeEndElement();
    		 xmlWriter.writeStartElement("Coordinates");
    		 XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "statistic");
    		 XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "statistic", "correlatedCCF");
    		 XMLHelper.writeArrayElement(xmlWriter, ccfArray);
    		 xmlWriter.writeEndElement();
    		 // These two end calls close the CoordinatesGroup and then the MultivariateData
    		 // element.
    		 xmlWriter.writeEndElement();	
    		 xmlWriter.writeEndElement();	
   }    
    
    /**
     * Exports messages
     * @param xmlWriter
     * @throws XMLStreamException 
     */
    protected void exportMessages(XMLStreamWriter xmlWriter) throws XMLStreamException 
    {
        // Warnings come from the shared TSEMessageService instance, not from the results. They are
        // written whenever the service holds any, regardless of which analyses produced output.
        Set<LocMsg> warningMsgs = TSEMessageService.getIntance().getWarningMessages();
        if(warningMsgs != null && warningMsgs.size() > 0)
        {
            xmlWriter.writeStartElement("Message");
            XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "type", "warning");
            xmlWriter.writeStartElement("PrintableList");
            
            // Messages follow the iteration order of the returned set, and each becomes one
            // PrintableValue.
            for (LocMsg msg : warningMsgs)
            {
            	exportLocMsg(xmlWriter, msg);
            }
            
            xmlWriter.writeEndElement();//</PrintableList>
            xmlWriter.writeEndElement();//</Message>
        }
    }
    
    protected void exportLocMsg(XMLStreamWriter xmlWriter, LocMsg msg) throws XMLStreamException
    {
        xmlWriter.writeStartElement("PrintableValue");
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "storage", "string");
        // The label carries the message code. The value is localized in the JVM default locale at
        // the time of export, so the same run can export different text under different locales.
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "label",msg.getCode());
        XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value",msg.getLocalizedMessage(Locale.getDefault()));            

        xmlWriter.writeEndElement(); //</PrintableValue>
    }
    
    /** Private Data *******************************************************/
    private DataModel dataModel;
    /**
     * Like dataModel, this field is set only in the constructor and is read by the export methods.
     */
    private Parameters parameters;
    private TSEResults results;        
}
