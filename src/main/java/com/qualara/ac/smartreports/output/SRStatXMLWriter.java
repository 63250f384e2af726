/*
 * Turns accumulated interaction statistics into StatXML smart-report tables and streams them to a
 * caller-supplied XMLStreamWriter. The add methods turn each statistics object into a DataGroup,
 * choosing the builder by whether it has a continuous or a categorical target, and store the
 * groups in one of three lists. The build methods then write a StatXML root with header
 * attributes, settings, the data model and a DescriptiveModel that holds one ModelDiagnostics
 * element per report group. The build methods iterate those lists, so the matching add calls must
 * come first. Report counts come from two caller arrays: index 0 for one-way and index 1 for
 * two-way reports.
 */
package com.qualara.ac.smartreports.output;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acmath.accumstats.AccumStats4InteractTests;
import com.qualara.ac.acmath.accumstats.AccumTestStats4CatTarget;
import com.qualara.ac.acmath.accumstats.AccumTestStats4ContTarget;
import com.qualara.ac.acmath.accumstats.InteractTwoFactorsForContTarget;
import com.qualara.ac.acmath.accumstats.TwowayLRTestForCategTarget;
import com.qualara.ac.acmath.output.DataInterestInsights;
import com.qualara.ac.acmath.util.ACCategGrouping;
import com.qualara.ac.acmath.util.ACCategGrouping4CatTarget;
import com.qualara.ac.acmath.util.TopNKeeper;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acxml.StatXMLHelper;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.acxml.variatedata.DataGroup;
import com.qualara.ac.acxml.variatedata.VariateData;
import com.qualara.ac.acxml.variatedata.XMLCoordinates;
import com.qualara.ac.acxml.variatedata.XMLCoordinatesGroup;
import com.qualara.ac.acxml.variatedata.XMLCounts;
import com.qualara.ac.smartreports.settings.SRSettings;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datamodel.DataModel;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseRectMatrix;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class collects smart report tables for one-way and two-way
 * interactions and writes them out as StatXML.
 *
 */
public class SRStatXMLWriter {
	/**
	 * Stream that every build method writes into. The class opens and closes elements on it but
	 * never flushes or closes it, so the caller keeps that duty.
	 */
	private XMLStreamWriter xmlWriter = null;
	private static Logger log = LogManager.getLogger(SRStatXMLWriter.class);

	private VarList varList = null;
	private Parameters parameters = null;
	/**
	 * Index of the first factor of every report added so far, across all three add methods, in the
	 * order the reports were processed.
	 */
	private List<Integer> factor1List = null;
	/**
	 * Index of the second factor, appended only for two-factor reports. This list can be shorter
	 * than factor1List, and positions in the two lists need not line up.
	 */
	private List<Integer> factor2List = null;
	/**
	 * Groups built by addOneWayReports. It is null until that call, and each call replaces the
	 * list rather than appending to it.
	 */
	private List<DataGroup> catGroupsOneWay = null;
	/**
	 * Groups built by addTwoWayReports and written by buildTwoWayReport, which needs this list to
	 * be non-null.
	 */
	private List<DataGroup> catGroupsMixed = null;
	/**
	 * Groups for a third report group. Whether this stays null or gets set also decides the
	 * dataName label that buildTwoWayReport writes for the second group.
	 */
	private List<DataGroup> moreTwoWayReports = null;
	private SRSettings settings = null;
	private DataModel datamodel = null;
	/**
	 * Default values that the constructor always overwrites from the base settings.
	 */
	private int sampleSize = 1000;
	private int randomSeedPI = 293847;
	/**
	 * Two-element count arrays supplied by the caller. Slot 0 is written for the one-way group and
	 * slot 1 for the two-way group.
	 */
	int[] numEligibleReports = null;
	int[] numTotalReports = null;

	/**
	 * Keeps references to the caller's writer, variable list, parameters, settings, data model and
	 * count arrays. The three group lists stay null until the add methods run.
	 */
	public SRStatXMLWriter(XMLStreamWriter xmlWriter, VarList varList,
			Parameters parameters, SRSettings theSettings, DataModel datamodel,
			int[] numTotalReports, int[] numEligibleReports) {
		super();
		this.xmlWriter = xmlWriter;
		this.varList = varList;
		this.parameters = parameters;
		settings=  theSettings;
		this.datamodel = datamodel;		
		factor1List = new ArrayList<Integer>();
		factor2List= new ArrayList<Integer>();
		// The settings object and its base settings are dereferenced here, so theSettings must not
		// be null.
		sampleSize = settings.getBaseSettings().getSampleSizePI();
		randomSeedPI = settings.getBaseSettings().getRandomSeedPI();
		this.numTotalReports = numTotalReports;
		this.numEligibleReports = numEligibleReports;
		numEligibleReports = new int[2];
	}
	
	/**
	 * Rebuilds the one-way group list from scratch. Any entry that is not an
	 * AccumTestStats4ContTarget is cast to AccumTestStats4CatTarget, so the list may hold only
	 * those two kinds; any other subtype fails with a ClassCastException. Entries without factor
	 * indices are skipped by the table builders and add nothing.
	 */
	public void addOneWayReports(List<AccumStats4InteractTests> oneWayReps){
		catGroupsOneWay = new ArrayList<DataGroup>();
		for(AccumStats4InteractTests obj: oneWayReps){
			if(obj instanceof AccumTestStats4ContTarget)
				addSmartReportTable((AccumTestStats4ContTarget)obj,catGroupsOneWay);
			else
				addSmartReportTable((AccumTestStats4CatTarget)obj,catGroupsOneWay);
		}
	}
	
	/**
	 * Uses the same dispatch as addOneWayReports, but fills the list that is written as the second
	 * ModelDiagnostics group.
	 */
	public void addTwoWayReports(List<AccumStats4InteractTests> mixedReps){		
		catGroupsMixed = new ArrayList<DataGroup>();
		for(AccumStats4InteractTests obj: mixedReps){
			if(obj instanceof AccumTestStats4ContTarget)
				addSmartReportTable((AccumTestStats4ContTarget)obj,catGroupsMixed);
			else
				addSmartReportTable((AccumTestStats4CatTarget)obj,catGroupsMixed);
		}
	}
	
	/**
	 * Uses the same dispatch again. Calling this at all, even with an empty list, switches the
	 * second group's label to "Two Way Reports Group 2"; only a non-empty list produces the third
	 * group.
	 */
	public void addMoreTwoWayReports(List<AccumStats4InteractTests> reps){		
		moreTwoWayReports = new ArrayList<DataGroup>();
		for(AccumStats4InteractTests obj: reps){
			if(obj instanceof AccumTestStats4ContTarget)
				addSmartReportTable((AccumTestStats4ContTarget)obj,moreTwoWayReports);
			else
				addSmartReportTable((AccumTestStats4CatTarget)obj,moreTwoWayReports);
		}
	}

	public void setStatistics(){
		
	}
	
	/**
	 * Build StatXML with smart reports with one OneWay reports group
	 * and a TwoWay reports group
	 * @throws XMLStreamException
	 */
	public void buildStatXML() throws XMLStreamException {
		// Writes both report groups under one DescriptiveModel, so addOneWayReports and
		// addTwoWayReports must both have run first. The header attributes must follow this start
		// tag at once, because a stream writer accepts attributes only before any child content.
		// The two closing writes end DescriptiveModel and then StatXML.
		xmlWriter.writeStartElement("StatXML");
		buildStatXMLHeader();
		StatXMLHelper.writeBuildSettingsElement(xmlWriter, parameters);			
		StatXMLHelper.writeDataModelElement(xmlWriter,datamodel);
		xmlWriter.writeStartElement("DescriptiveModel");
		// The model ID is always written as "0".
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "modelID", "0");

		buildSmartReports();
		xmlWriter.writeEndElement();
		xmlWriter.writeEndElement();
	}

	/**
	 * Build StatXML with one group of OneWay reports
	 * @throws XMLStreamException
	 */
	public void buildOneWayStatXML() throws XMLStreamException {
		// Needs only addOneWayReports to have run; the two-way lists are not touched.
		xmlWriter.writeStartElement("StatXML");
		buildStatXMLHeader();
		StatXMLHelper.writeBuildSettingsElement(xmlWriter, parameters);			
		StatXMLHelper.writeDataModelElement(xmlWriter,datamodel);
		xmlWriter.writeStartElement("DescriptiveModel");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "modelID", "0");

		buildOneWayReport();
		xmlWriter.writeEndElement();
		xmlWriter.writeEndElement();
	}
	
	/**
	 * Build StatXML with one group of TwoWay reports
	 * @throws XMLStreamException
	 */
	public void buildTwoWayStatXML() throws XMLStreamException {
		// Needs addTwoWayReports to have run. It also writes the third group when
		// addMoreTwoWayReports supplied a non-empty list.
		xmlWriter.writeStartElement("StatXML");
		buildStatXMLHeader();
		StatXMLHelper.writeBuildSettingsElement(xmlWriter, parameters);			
		StatXMLHelper.writeDataModelElement(xmlWriter,datamodel);
		xmlWriter.writeStartElement("DescriptiveModel");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "modelID", "0");

		buildTwoWayReport();
		xmlWriter.writeEndElement();
		xmlWriter.writeEndElement();
	}
	
	/**
	 * Writes the version, namespace and schema-location attributes onto whatever element is open
	 * at the time, so it is valid only straight after the StatXML start tag.
	 */
	private void buildStatXMLHeader() {
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
				"version", "1.0");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "xmlns",
				"http://www.ibm.com/software/analytics/spss/xml/extension");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "xmlns:xsi",
				"http://www.w3.org/2001/XMLSchema-instance");
		XMLHelper
				.writeAttributeIfNotEmpty(
						xmlWriter,
						"xsi:schemaLocation",
						"http://www.ibm.com/software/analytics/spss/xml/extension http://www.ibm.com/software/analytics/spss/xml/extension/StatXML_7.0.xsd");
	}

	private void buildSmartReports() throws XMLStreamException {
		// The one-way group comes first, then the two-way group or groups, all as siblings inside
		// DescriptiveModel.
		buildOneWayReport();
		buildTwoWayReport();
	}

	private void buildOneWayReport() throws XMLStreamException {
		// Fails with a NullPointerException if addOneWayReports was never called, because
		// catGroupsOneWay is then still null.
		xmlWriter.writeStartElement("ModelDiagnostics");
		xmlWriter.writeAttribute("dataName", "One Way Reports");
		StatXMLHelper.writeStatisticElement(xmlWriter, "totalReportCount", numTotalReports[0]);
		StatXMLHelper.writeStatisticElement(xmlWriter, "eligibleReportCount", numEligibleReports[0]);
		for(DataGroup catGroup: catGroupsOneWay){
			StatXMLHelper.writeDataGroupElement(xmlWriter, catGroup);
		}
		xmlWriter.writeEndElement();	
	}
		
	private void buildTwoWayReport() throws XMLStreamException {
		xmlWriter.writeStartElement("ModelDiagnostics");
		// If the third list was never set (null), this group is labelled "One Way And Two Way
		// Reports". If it was set, even to an empty list, the label is "Two Way Reports Group 2".
		if(moreTwoWayReports==null)
			xmlWriter.writeAttribute("dataName", "One Way And Two Way Reports");
		else
			xmlWriter.writeAttribute("dataName", "Two Way Reports Group 2");
		StatXMLHelper.writeStatisticElement(xmlWriter, "totalReportCount", numTotalReports[1]);
		StatXMLHelper.writeStatisticElement(xmlWriter, "eligibleReportCount", numEligibleReports[1]);
		for(DataGroup catGroup: catGroupsMixed){
			StatXMLHelper.writeDataGroupElement(xmlWriter, catGroup);
		}
		xmlWriter.writeEndElement();	
		// The third group has no totalReportCount. Its eligibleReportCount is just the number of
		// groups built, which counts only reports that had factor indices.
		if(moreTwoWayReports != null && !moreTwoWayReports.isEmpty()){
			xmlWriter.writeStartElement("ModelDiagnostics");
			xmlWriter.writeAttribute("dataName", "Two Way Reports Group 3");
			StatXMLHelper.writeStatisticElement(xmlWriter, "eligibleReportCount", moreTwoWayReports.size());
			for(DataGroup catGroup: moreTwoWayReports){
				StatXMLHelper.writeDataGroupElement(xmlWriter, catGroup);
			}
			xmlWriter.writeEndElement();	
		}
	}

	/**	 Add a data group with smart report info for an interaction
	 * @param interact - accumulated statistics of the interaction
	 * @param catGroups - list to add the DataGroups into
	 */
	private void addSmartReportTable(AccumTestStats4ContTarget interact, List<DataGroup> catGroups){
		// Builds one DataGroup for a continuous target. The main table has one row per factor cell
		// that the grouper put in a subset, giving the target mean, subset label, unusual flag,
		// frequency and modified Z-score. The group also gets ANOVA-style statistics, an
		// effect-size insight, optional t-test tables for the high and low subsets, and a target
		// histogram. The group is appended to catGroups, and the factor indices to factor1List and
		// factor2List.
		log.debug("Add smart report tables for continuous target.");
		int[] factors = interact.getFactorIndices();
		int factor1, factor2;
		factor1=-1;
		factor2=-1;
		// A report without factor indices returns before anything is recorded, so neither
		// catGroups nor the factor lists change.
		if(factors==null||factors.length<=0) 
			return;
		factor1=factors[0];
		// Only the first two factor indices are used; any further index is ignored.
		if(factors.length>1) factor2= factors[1];
		int target = interact.getTargetIndex();

		Variable pFact1 = varList.getVar(factor1);
		Variable pFact2 = null;
		int nFactors = 1;
		// A negative second index, including the -1 default, means a one-factor report.
		if(factor2>=0){
			pFact2 = varList.getVar(factor2);
			nFactors = 2;
		}		
		// The significance level comes from the base settings. computeCategGroups must run before
		// the getters below, which read the grouping it produces.
		ACCategGrouping grouper =
				new ACCategGrouping(interact,settings.getBaseSettings().getSigLevel());
		grouper.computeCategGroups(); // Classify the categories into groups
		ArrayList<Integer> vHigh= new ArrayList<Integer>();
		ArrayList<Integer> vLow= new ArrayList<Integer>();
		ArrayList<Integer> vMed= new ArrayList<Integer>();
		// Fills the three lists with cell indices into the flattened cell order built below.
		grouper.getCategGroups(vHigh, vLow, vMed);

		// The first described data is the main interestingness metrics
		// This is a table represent the factor columns, the target
		// column, interestingness values for these two columns,
		// separate rows for different categories
		// (with and without different categories of the second factor)

		DataGroup dGroup = new DataGroup();
		VariateData varData = new VariateData();
		varData.setStrDescr("SmartReportTable");

		XMLCounts xmlCounts = new XMLCounts();
		int invalidCt = interact.getInvalidUpdCnt();
		xmlCounts.setTotalFreq(interact.getTotalNRecs());
		// Dropped frequency is total records minus valid records, and total count is valid plus
		// invalid updates. For example, 100 records of which 92 are valid give a droppedFreq of 8.
		xmlCounts.setDroppedFreq(interact.getTotalNRecs()
				-interact.getValidNRecs());
		xmlCounts.setTotalCount(interact.getValidUpdCnt()+invalidCt);
		xmlCounts.setDroppedCount(invalidCt);
		dGroup.setCounts(xmlCounts);

		// Set coordinate group defs
		XMLCoordinatesGroup group = new XMLCoordinatesGroup();
		group.setDescription("factors");
		List<XMLCoordinates> coordinatesInGrp = 
				new ArrayList<XMLCoordinates>(nFactors);
		XMLCoordinates coordinates1 = new XMLCoordinates();

		coordinates1.setFeature("statistic");
		coordinates1.setStatistic("encoded");
		coordinates1.setField(pFact1.getName());
		coordinates1.setType(0);
		coordinatesInGrp.add(coordinates1);
		XMLCoordinates coordinates2 = null;
		if(nFactors==2){
			coordinates2 = new XMLCoordinates();;
			coordinates2.setFeature("statistic");
			coordinates2.setStatistic("encoded");
			coordinates2.setField(pFact2.getName());
			coordinates2.setType(0);
			coordinatesInGrp.add(coordinates2);
		}	
		group.setCoordinates(coordinatesInGrp);
		varData.setCoordinatesGroups(Arrays.asList(group));

		// Set coordinates in the report tables
		List<XMLCoordinates> coordinatesInReport = 
				new ArrayList<XMLCoordinates>(5);
		XMLCoordinates coordinates4TarMeans = new XMLCoordinates();
		coordinates4TarMeans.setFeature("statistic");
		coordinates4TarMeans.setStatistic("mean");
		coordinates4TarMeans.setField(varList.getVar(target).getName());
		coordinates4TarMeans.setType(1);
		coordinatesInReport.add(coordinates4TarMeans);
		XMLCoordinates coordinates4Subset = new XMLCoordinates();
		coordinates4Subset.setFeature("statistic");
		coordinates4Subset.setStatistic("subset");
		coordinates4Subset.setType(0);
		coordinatesInReport.add(coordinates4Subset);
		XMLCoordinates coordinates4Unusual = new XMLCoordinates();
		coordinates4Unusual.setFeature("statistic");
		coordinates4Unusual.setStatistic("unusualIndicator");
		coordinates4Unusual.setType(0);
		coordinatesInReport.add(coordinates4Unusual);
		XMLCoordinates coordinates4fr = new XMLCoordinates();
		coordinates4fr.setFeature("frequency");
		coordinates4fr.setType(0);
		coordinatesInReport.add(coordinates4fr);
		XMLCoordinates coordinates4Z = new XMLCoordinates();
		coordinates4Z.setFeature("statistic");
		coordinates4Z.setStatistic("modifiedZscore");
		coordinates4Z.setType(1);
		coordinatesInReport.add(coordinates4Z);
		
		varData.setCoordinates(coordinatesInReport);

		int nLevels1 = interact.getNFactorCategs();
		int nLevels2 = 1;
		// A two-factor continuous report is cast to InteractTwoFactorsForContTarget to get the
		// level count of each factor. In the one-factor case nLevels1 keeps the total cell count.
		if(nFactors==2) {
			nLevels1 = ((InteractTwoFactorsForContTarget)interact).getNLevels1();
			nLevels2 = ((InteractTwoFactorsForContTarget)interact).getNLevels2();
		}
		int totalCats = interact.getNFactorCategs();
		int[] factor1Cats = new int[totalCats];
		int[] factor2Cats = null;			
		if(nFactors==2)	factor2Cats = new int[totalCats];
		int indInArray = 0;
		// Cells are numbered with the second factor varying fastest, so the index is i*nLevels2+j.
		// With 3 levels by 2 levels, cell 4 maps to factor1 category 2 and factor2 category 0. The
		// loops fill nLevels1*nLevels2 slots, so that product must not exceed totalCats.
		for(int i=0;i<nLevels1;i++){
			for(int j=0;j<nLevels2;j++){
				factor1Cats[indInArray] = i;
				if(nFactors==2) factor2Cats[indInArray] = j;
				indInArray++;					
			}						
		}
		
		// Set subset insights ...
		Integer[] subsets = new Integer[totalCats];
		// The labels are applied in the order HIGH, LOW, MIDDLE, so an index that appears in
		// several lists keeps the last label written.
		for(Integer ind:vHigh)
			subsets[ind] = DataInterestInsights.GroupInsight.HIGH.ordinal();			
		for(Integer ind:vLow)
			subsets[ind] = DataInterestInsights.GroupInsight.LOW.ordinal();			
		for(Integer ind:vMed)
			subsets[ind] = DataInterestInsights.GroupInsight.MIDDLE.ordinal();
		
		// Set unusual insights ...
		Integer[] unusuals = new Integer[totalCats];
		ArrayList<Integer> unusHigh = new ArrayList<Integer>();
		ArrayList<Integer> unusLow = new ArrayList<Integer>();
		grouper.getUnusualCategs(unusHigh, unusLow); // Find the unusually high and low categories
		for(Integer ind:unusHigh)
			unusuals[ind] = DataInterestInsights.UnusualInsight.UNUSUALHIGH.ordinal();			
		for(Integer ind:unusLow)
			unusuals[ind] = DataInterestInsights.UnusualInsight.UNUSUALLOW.ordinal();
		
		double[] means = interact.getTargetMeans();
		double[] freq = interact.getNRecs();
		
		// Assign the factor category values
		ArrayList<Integer> factor1InGrp = new ArrayList<Integer>(totalCats);
		coordinates1.setIntVals(factor1InGrp);
		ArrayList<Integer> factor2InGrp = null;
		if(nFactors==2){
			factor2InGrp = new ArrayList<Integer>(totalCats);
			coordinates2.setIntVals(factor2InGrp);
		}			
		
		// Assign the subset insights values
		ArrayList<Integer> contentInSubsets = new ArrayList<Integer>(totalCats);
		coordinates4Subset.setIntVals(contentInSubsets);
		
		// Assign the unusual insights values
		ArrayList<Integer> contentInUnusual= new ArrayList<Integer> (totalCats);
		coordinates4Unusual.setIntVals(contentInUnusual);
		
		// Assign the target mean values
		ArrayList<Double> contentInMeans= new ArrayList<Double> (totalCats);
		coordinates4TarMeans.setDoubleVals(contentInMeans);
		
		// Assign the frequency values
		ArrayList<Integer> contentInFreq= new ArrayList<Integer> (totalCats);
		coordinates4fr.setIntVals(contentInFreq);
		
		// Assign the Z-score values
		ArrayList<Double> contentInZ= new ArrayList<Double> (totalCats);
		coordinates4Z.setDoubleVals(contentInZ);
		
		// Centre and spread of the cell means. They are used for the modified Z-scores and are
		// also written as table statistics.
		double median = grouper.getMedianOfMeans();
		double mad = grouper.getMedianOfAbsoluteDeviation();
		double meanAD = grouper.getMeanAD();
		
		// Each kept cell appends exactly one value to every column list, so all columns stay the
		// same length and aligned row by row. Skipped cells leave no row.
		for(int i=0;i<totalCats;i++){
			if(subsets[i] == null) continue; // Skip it with no information of subsets.
			factor1InGrp.add(factor1Cats[i]);
			if(nFactors==2)
				factor2InGrp.add(factor2Cats[i]);					
			contentInSubsets.add(subsets[i]);
			if(unusuals[i] == null){
				contentInUnusual.add(DataInterestInsights.UnusualInsight.NORMAL.ordinal());
			}else{
				contentInUnusual.add(unusuals[i]);
			}
			
			contentInMeans.add(means[i]);
			// The int cast truncates fractional (weighted) counts; for example, 7.9 becomes 7.
			contentInFreq.add((int)freq[i]);
			// Compute the Z-score in case of weird situations ...
			if(Math.abs(mad)>settings.getBaseSettings().getComputeTol()){
					contentInZ.add((means[i]-median)/(1.4826*mad));
				}else if(Math.abs(meanAD)>settings.getBaseSettings().getComputeTol()){
					contentInZ.add((means[i]-median)/(1.253314*meanAD));					
				}else{
					contentInZ.add((Double)MissingValue.getMissing());
				}							
		}
		
		// The grouper computes these range bounds. They are written next to the median and MAD on
		// the table's VariateData, not on the DataGroup.
		double rangeLower = grouper.getLowBoundOfRange();
		double rangeUpper = grouper.getUpperBoundOfRange();

		// Add other statistics into the DataGroup "SmartReport"
		varData.addNumStat("median", median);
		varData.addNumStat("MAD", mad);
		varData.addNumStat("rangeLowerBound", rangeLower);
		varData.addNumStat("rangeUpperBound", rangeUpper);
		
		// When the statistics have no p-value, it is left out rather than written as missing. The
		// F statistic below follows the same rule.
		if(!MissingValue.isMissing(interact.getPValue()))
			dGroup.addNumStat("pValue", interact.getPValue());
		dGroup.addNumStat("adjustRSquared", interact.getFitMeasure());
		double ssModel = interact.getModelSumOfSquares();
		double ssError = interact.getErrorSumOfSquares();
		dGroup.addNumStat("SSModel", ssModel);
		dGroup.addNumStat("SSError", ssError);
		dGroup.addNumStat("SSTotal", interact.getTotalSumOfSquares());
		double dfM = interact.getModelDegreesOfFreedom();
		double dfE = interact.getErrorDegreesOfFreedom();
		// Mean squares are sums of squares over degrees of freedom; for example, SSModel 30 with
		// dfModel 3 gives 10. A df of zero yields infinity or NaN by double arithmetic rather than
		// an exception.
		double msModel = ssModel/dfM;
		double msError = ssError/dfE;
		dGroup.addNumStat("MSModel", msModel);
		dGroup.addNumStat("MSError", msError);
		dGroup.addNumStat("dfModel", dfM);
		dGroup.addNumStat("dfError", dfE);
		dGroup.addNumStat("dfTotal", interact.getTotalDegreesOfFreedom());
		if(!MissingValue.isMissing(interact.getFStat()))
			dGroup.addNumStat("Fstatistic", interact.getFStat());
		dGroup.addNumStat("interestingness", interact.getInterestingness());
		dGroup.addNumStat("accuracy", interact.getAccuracy());
		dGroup.addNumStat("relError", interact.getRelativeError());

		// Add effect size of smart report
		double etaSquare = interact.getEffectSize();
		dGroup.addNumStat("effectSize", etaSquare);
		
		// Add effectSize insight of smart report
		if(factor2>=0){
			if(etaSquare > 0.09){
				dGroup.addStrStat("effectSizeInsight",Integer.toString(DataInterestInsights.Insight.STRONG.ordinal()));
			}else if(etaSquare > 0.02){
				dGroup.addStrStat("effectSizeInsight",Integer.toString(DataInterestInsights.Insight.MODERATE.ordinal()));
			}else{
				dGroup.addStrStat("effectSizeInsight",Integer.toString(DataInterestInsights.Insight.WEAK.ordinal()));
			}
		}else{
			if(etaSquare > 0.36){
				dGroup.addStrStat("effectSizeInsight",Integer.toString(DataInterestInsights.Insight.STRONG.ordinal()));
			}else if(etaSquare > 0.04){
				dGroup.addStrStat("effectSizeInsight",Integer.toString(DataInterestInsights.Insight.MODERATE.ordinal()));
			}else{
				dGroup.addStrStat("effectSizeInsight",Integer.toString(DataInterestInsights.Insight.WEAK.ordinal()));
			}
		}
		
		if(nFactors==2){
			InteractTwoFactorsForContTarget twoway =
					(InteractTwoFactorsForContTarget)interact;
			// The pair's first and second entries are written as the importances of factor 1 and
			// factor 2.
			Tuple2<Double,Double> PIValues = twoway.getPIValues();
			dGroup.addNumStat("importance1",PIValues.first);
			dGroup.addNumStat("importance2",PIValues.second);
		}
		
		// Factor indices are recorded only for reports that reached this point, that is, reports
		// with at least one factor.
		factor1List.add(factor1);
		if(nFactors==2){
			factor2List.add(factor2);
			dGroup.setStrDescr("SmartReport4_2factors");
		}else{
			dGroup.setStrDescr("SmartReport4_1factor");
		}

		// The DataGroup goes into catGroups now. The high and low test tables added below still
		// land in it, because the list holds the same object.
		dGroup.addVariateData(varData);
		catGroups.add(dGroup);

		// varData is reused for the high-subset table, and varDataLo holds the low-subset table.
		// Both carry the grouper's df.
		varData = new VariateData();
		varData.setStrDescr("HighCategoryTestInfo");
		VariateData varDataLo = new VariateData();
		varDataLo.setStrDescr("LowCategoryTestInfo");
		double df = grouper.getDF();
		varData.addNumStat("df", df);
		varDataLo.addNumStat("df",df);
		ArrayList<Double> pValuesLo = new ArrayList<Double>();
		ArrayList<Double> pValuesHi = new ArrayList<Double>();
		ArrayList<Double> tValuesLo = new ArrayList<Double>();
		ArrayList<Double> tValuesHi = new ArrayList<Double>();
		// Each call fills two lists at once: the first argument gets the high-subset values and
		// the second the low-subset ones.
		grouper.getPValues(pValuesHi, pValuesLo);
		grouper.getTValues(tValuesHi, tValuesLo);
		// The high table exists only when there are high-subset p-values. Its rows take their
		// factor categories from vHigh in order, so the k-th t and p values must belong to the
		// k-th index in vHigh.
		if(!pValuesHi.isEmpty()){
			int nCategs = pValuesHi.size();
			// Set coordinate group defs
			group = new XMLCoordinatesGroup();
			group.setDescription("factors");
			coordinatesInGrp = new ArrayList<XMLCoordinates>(nFactors);
			factor1InGrp = new ArrayList<Integer>(nCategs);
			coordinates1 = new XMLCoordinates();
			coordinates1.setIntVals(factor1InGrp);
			coordinates1.setFeature("statistic");
			coordinates1.setStatistic("encoded");
			coordinates1.setField(pFact1.getName());
			coordinates1.setType(0);
			coordinatesInGrp.add(coordinates1);
			if(nFactors==2){
				factor2InGrp = new ArrayList<Integer>(nCategs);
				coordinates2 = new XMLCoordinates();
				coordinates2.setIntVals(factor2InGrp);
				coordinates2.setFeature("statistic");
				coordinates2.setStatistic("encoded");
				coordinates2.setField(pFact2.getName());
				coordinates2.setType(0);
				coordinatesInGrp.add(coordinates2);
			}
			group.setCoordinates(coordinatesInGrp);
			varData.setCoordinatesGroups(Arrays.asList(group));

			List<XMLCoordinates> coordInReport = 
					new ArrayList<XMLCoordinates>(2);
			XMLCoordinates coordinates4t = new XMLCoordinates();
			coordinates4t.setFeature("statistic");
			coordinates4t.setStatistic("tStat");
			coordinates4t.setType(1);
			coordInReport.add(coordinates4t);

			XMLCoordinates coordinates4p = new XMLCoordinates();
			coordinates4p.setFeature("statistic");
			coordinates4p.setStatistic("pValue");
			coordinates4p.setType(1);
			coordInReport.add(coordinates4p);

			for(Integer ind:vHigh){
				factor1InGrp.add(factor1Cats[ind]);
				if(nFactors==2){
					factor2InGrp.add(factor2Cats[ind]);
				}
			}

			coordinates4t.setDoubleVals(tValuesHi);
			coordinates4p.setDoubleVals(pValuesHi);
			varData.setCoordinates(coordInReport);
			dGroup.addVariateData(varData);			
		}
		
		// Mirrors the high table for the low subset, keyed by vLow. Each table is added on its
		// own, so either, both or neither may appear.
		if(!pValuesLo.isEmpty()){
			int nCategs = pValuesLo.size();
			// Set coordinate group defs
			group = new XMLCoordinatesGroup();
			group.setDescription("factors");
			coordinatesInGrp = new ArrayList<XMLCoordinates>(nFactors);
			factor1InGrp = new ArrayList<Integer>(nCategs);
			coordinates1 = new XMLCoordinates();
			coordinates1.setIntVals(factor1InGrp);
			coordinates1.setFeature("statistic");
			coordinates1.setStatistic("encoded");
			coordinates1.setField(pFact1.getName());
			coordinates1.setType(0);
			coordinatesInGrp.add(coordinates1);
			if(nFactors==2){
				factor2InGrp = new ArrayList<Integer>(nCategs);
				coordinates2 = new XMLCoordinates();
				coordinates2.setIntVals(factor2InGrp);
				coordinates2.setFeature("statistic");
				coordinates2.setStatistic("encoded");
				coordinates2.setField(pFact2.getName());
				coordinates2.setType(0);
				coordinatesInGrp.add(coordinates2);
			}
			group.setCoordinates(coordinatesInGrp);
			varDataLo.setCoordinatesGroups(Arrays.asList(group));

			List<XMLCoordinates> coordInReport = 
					new ArrayList<XMLCoordinates>(2);
			XMLCoordinates coordinates4t = new XMLCoordinates();
			coordinates4t.setFeature("statistic");
			coordinates4t.setStatistic("tStat");
			coordinates4t.setType(1);
			coordInReport.add(coordinates4t);

			XMLCoordinates coordinates4p = new XMLCoordinates();
			coordinates4p.setFeature("statistic");
			coordinates4p.setStatistic("pValue");
			coordinates4p.setType(1);
			coordInReport.add(coordinates4p);

			for(Integer ind:vLow){
				factor1InGrp.add(factor1Cats[ind]);
				if(nFactors==2){
					factor2InGrp.add(factor2Cats[ind]);
				}
			}

			coordinates4t.setDoubleVals(tValuesLo);
			coordinates4p.setDoubleVals(pValuesLo);
			varDataLo.setCoordinates(coordInReport);
			dGroup.addVariateData(varDataLo);			
		}
		
		// The second the target histogram
		// A list of vectors for the histogram ...
		// Using the default target name
		VariateData histPlot = interact.getTargetHistogram().generateVariateData(varList.getTarget().getName());
		histPlot.setStrDescr("TargetHistogram");
		dGroup.addUnivariate(histPlot);
	}
	
	/**	 Add a data group with smart report info for an interaction
	 * @param interact - accumulated statistics of the interaction
	 * @param catGroups - list to add the DataGroups into
	 */
	private void addSmartReportTable(AccumTestStats4CatTarget interact, List<DataGroup> catGroups){
		// Builds one DataGroup for a categorical target. It holds fit and chi-square statistics
		// with an effect-size insight, a factor-by-target frequency table and the modal target
		// categories per cell. When the grouper finds significant cells, it adds tables for those
		// cells and their influential target categories, and it ends with a bar chart of target
		// counts. The group is appended to catGroups and the factor indices are recorded.
		log.debug("Add smart report tables for categorical target.");
		int[] factors = interact.getFactorIndices();
		int factor1, factor2;
		factor1=-1;
		factor2=-1;
		if(factors==null||factors.length<=0) 
			return;
		factor1=factors[0];
		if(factors.length>1) factor2= factors[1];
		int targetIndex = interact.getTargetIndex();

		Variable pFact1 = varList.getVar(factor1);
		Variable pFact2 = null;
		int nFactors = 1;
		if(factor2>=0){
			pFact2 = varList.getVar(factor2);
			nFactors = 2;
		}
		Variable vTarget = varList.getVar(targetIndex);

		// The first described data is the main interestingness metrics
		DataGroup dGroup = new DataGroup();
		XMLCounts xmlCounts = new XMLCounts();
		int invalidCt = interact.getInvalidUpdCnt();
		xmlCounts.setTotalFreq(interact.getTotalNRecs());
		xmlCounts.setDroppedFreq(interact.getTotalNRecs() 
				- interact.getValidNRecs());
		xmlCounts.setTotalCount(interact.getValidUpdCnt()+invalidCt);
		xmlCounts.setDroppedCount(invalidCt);
		dGroup.setCounts(xmlCounts);
		// For a categorical target, the fit measure is written under the name "accuracy".
		dGroup.addNumStat("accuracy", interact.getFitMeasure());

		// Add effect size of smart report
		// The effect size depends on the number of categories ...
		dGroup.addNumStat("effectSize", interact.getEffectSize());
		double adjM = interact.getEffectSize();
		
		// Add effectSize insight of smart report
		if(factor2>=0){
			if(adjM > 0.05){
				dGroup.addStrStat("effectSizeInsight",Integer.toString(DataInterestInsights.Insight.STRONG.ordinal()));
			}else if(adjM > 0.02){
				dGroup.addStrStat("effectSizeInsight",Integer.toString(DataInterestInsights.Insight.MODERATE.ordinal()));
			}else{
				dGroup.addStrStat("effectSizeInsight",Integer.toString(DataInterestInsights.Insight.WEAK.ordinal()));
			}
		}else{
			if(adjM > 0.2){
				dGroup.addStrStat("effectSizeInsight",Integer.toString(DataInterestInsights.Insight.STRONG.ordinal()));
			}else if(adjM > 0.05){
				dGroup.addStrStat("effectSizeInsight",Integer.toString(DataInterestInsights.Insight.MODERATE.ordinal()));
			}else{
				dGroup.addStrStat("effectSizeInsight",Integer.toString(DataInterestInsights.Insight.WEAK.ordinal()));
			}
		}
		
		dGroup.addNumStat("adjMcFaddenR2", interact.getMcFaddenR2());
		dGroup.addNumStat("chiSquare", interact.getChiSquare());
		dGroup.addNumStat("df", interact.getDF());
		if(!MissingValue.isMissing(interact.getPValue()))
			dGroup.addNumStat("pValue", interact.getPValue());
		dGroup.addNumStat("interestingness", interact.getInterestingness());

		if(nFactors==2){
			// Two-factor categorical reports must be TwowayLRTestForCategTarget for this cast to
			// succeed.
			TwowayLRTestForCategTarget twoway =  (TwowayLRTestForCategTarget)interact;
			Tuple2<Double,Double> PIValues = twoway.getPIValues();
			dGroup.addNumStat("importance1",PIValues.first);
			dGroup.addNumStat("importance2",PIValues.second);			
		}

		factor1List.add(factor1);
		if(nFactors==2){
			factor2List.add(factor2);
			dGroup.setStrDescr("SmartReport4_2factors");
		}else{
			dGroup.setStrDescr("SmartReport4_1factor");
		}


		// The second describes the frequency table ...
		VariateData varData = new VariateData();
		varData.setStrDescr("SmartReportFrequencyTable");
		XMLCoordinatesGroup group = new XMLCoordinatesGroup();

		// The coordinate group lists the factor columns followed by the target column, giving one
		// row per cell and target category.
		group.setDescription("FactorsAndTarget");
		List<XMLCoordinates> coordinatesInGrp = 
				new ArrayList<XMLCoordinates>(nFactors);		
		XMLCoordinates coordinates1 = new XMLCoordinates();

		coordinates1.setFeature("statistic");
		coordinates1.setStatistic("encoded");
		coordinates1.setField(pFact1.getName());
		coordinates1.setType(0);
		coordinatesInGrp.add(coordinates1);
		XMLCoordinates coordinates2 = null;
		if(nFactors==2){
			coordinates2 = new XMLCoordinates();;
			coordinates2.setFeature("statistic");
			coordinates2.setStatistic("encoded");
			coordinates2.setField(pFact2.getName());
			coordinates2.setType(0);
			coordinatesInGrp.add(coordinates2);
		}
		XMLCoordinates coordinatesTarg = new XMLCoordinates();

		coordinatesTarg.setFeature("statistic");
		coordinatesTarg.setStatistic("encoded");
		coordinatesTarg.setField(vTarget.getName());
		coordinatesTarg.setType(0);
		coordinatesInGrp.add(coordinatesTarg);		
		group.setCoordinates(coordinatesInGrp);
		varData.setCoordinatesGroups(Arrays.asList(group));

		// Set coordinates in the report tables
		List<XMLCoordinates> coordinatesInReport = 
				new ArrayList<XMLCoordinates>(2);
		XMLCoordinates coordinates4Freq = new XMLCoordinates();
		coordinates4Freq.setFeature("frequency");
		coordinates4Freq.setType(0);
		coordinatesInReport.add(coordinates4Freq);
		XMLCoordinates coordinates4ExpFr = new XMLCoordinates();
		coordinates4ExpFr.setFeature("expectedFrequency");
		coordinates4ExpFr.setType(1);
		coordinatesInReport.add(coordinates4ExpFr);
		varData.setCoordinates(coordinatesInReport);
		// nCells stays the total number of factor cells, even after nLevels1 and nLevels2 are
		// replaced by the per-factor counts in the two-factor case.
		int nLevels1 = interact.getNFactorCategs();
		int nCells = nLevels1;
		int nLevels2 = 1;
		if(nFactors==2) {
			nLevels1 = ((TwowayLRTestForCategTarget)interact).getNFactor1Categs();
			nLevels2 = ((TwowayLRTestForCategTarget)interact).getNFactor2Categs();
		}

		int nTargetCatsAdjusted = interact.getNTargetCategs();
		// There is one entry per cell and target category, with the target varying fastest: index
		// = cell*nTargetCats + t. With 6 cells and 3 target categories there are 18 entries. Entry
		// 13 is cell 4 with target position 1, and with 3 by 2 factor levels cell 4 is factor1
		// category 2, factor2 category 0.
		int totalCats = nCells*nTargetCatsAdjusted;
		int[] factor1Cats = new int[totalCats];
		int[] factor2Cats = null;
		int[] targetCats = new int[totalCats];
		if(nFactors==2)	factor2Cats = new int[totalCats];
		int indInArray = 0;
		// Maps a target position t to the category code that is written out. Every table below
		// that names a target category uses this array, except the bar chart.
		int[] validTarCateg = interact.getValidTargetCateg();
		for(int i=0;i<nLevels1;i++){
			for(int j=0;j<nLevels2;j++){
				for(int t=0;t<nTargetCatsAdjusted;t++){
					factor1Cats[indInArray] = i;
					if(nFactors==2)
						factor2Cats[indInArray] = j;
					targetCats[indInArray++] = validTarCateg[t];
				}
			}
		}

		// The flattened matrices are read with the same index as the category arrays above, so
		// their layout must list the target categories fastest within each cell.
		DenseRectMatrix freq = interact.getNRecs();
		double[] frequencies = freq.getMatrix();
		DenseRectMatrix expFreq = interact.getExpectedNRecs();
		double[] expFrequencies = expFreq.getMatrix();

		// Assign the factor category values
		ArrayList<Integer> factor1InGrp = new ArrayList<Integer>(totalCats);
		coordinates1.setIntVals(factor1InGrp);
		ArrayList<Integer> factor2InGrp = null;
		if(nFactors==2){
			factor2InGrp = new ArrayList<Integer>(totalCats);
			coordinates2.setIntVals(factor2InGrp);
		}			
		ArrayList<Integer> targetInGrp = new ArrayList<Integer>(totalCats);
		coordinatesTarg.setIntVals(targetInGrp);			

		// Assign the frequency values
		ArrayList<Integer> contentInFreq= new ArrayList<Integer> (totalCats);
		coordinates4Freq.setIntVals(contentInFreq);
		ArrayList<Double> contentInExpFreq= new ArrayList<Double> (totalCats);
		coordinates4ExpFr.setDoubleVals(contentInExpFreq);
		
		for(int i=0;i<totalCats;i++){
			if(!(frequencies[i]>0 || expFrequencies[i]>0)) continue; // Skip cells with neither observed nor expected records.
			factor1InGrp.add(factor1Cats[i]);
			if(nFactors==2)
				factor2InGrp.add(factor2Cats[i]);					
			targetInGrp.add(targetCats[i]);			
			// The int cast truncates fractional observed counts, while expected frequencies keep
			// their double value.
			contentInFreq.add((int)frequencies[i]);
			contentInExpFreq.add(expFrequencies[i]);
		}

		// Added before the remaining tables, which are appended to the same DataGroup object
		// afterwards.
		dGroup.addVariateData(varData);
		catGroups.add(dGroup);

		// The third describes the mode and confidence
		varData = new VariateData();
		varData.setStrDescr("SRGroupAndConfidence");

		// It is a little bit complicated here ...
		// Save the modes here ...
		// The output could be a little bit long with many combination of
		// values of factor 1 and factor 2.
		// For output convenience, since it would be an output of "mode",
		// we only try to output where the factor values exist in records.
		// If there are 3 categories for factor1 and return 2 modes for
		// the target without specific level of factor 2, then three
		// items will show up, correspondingly.
		ArrayList<Integer> modes = new ArrayList<Integer>();
		ArrayList<Double> confidence = new ArrayList<Double>();
		DenseRectMatrix mNRecs = interact.getNRecs();
		// The grouper works on the observed count matrix and is later asked for modes,
		// confidences, significant cells and influential categories. It must therefore get the
		// significance level before any of those calls.
		ACCategGrouping4CatTarget grouper =
				new ACCategGrouping4CatTarget(mNRecs);
		grouper.setSigLevel(settings.getBaseSettings().getSigLevel());

		// First assign the factors and counts	

		// Set coordinate group defs
		group = new XMLCoordinatesGroup();
		group.setDescription("factors");
		coordinatesInGrp = new ArrayList<XMLCoordinates>(nFactors);
		factor1InGrp = new ArrayList<Integer>(nCells);
		coordinates1 = new XMLCoordinates();
		coordinates1.setIntVals(factor1InGrp);
		coordinates1.setFeature("statistic");
		coordinates1.setStatistic("encoded");
		coordinates1.setField(pFact1.getName());
		coordinates1.setType(0);
		coordinatesInGrp.add(coordinates1);
		if(nFactors==2){
			factor2InGrp = new ArrayList<Integer>(nCells);
			coordinates2 = new XMLCoordinates();
			coordinates2.setIntVals(factor2InGrp);
			coordinates2.setFeature("statistic");
			coordinates2.setStatistic("encoded");
			coordinates2.setField(pFact2.getName());
			coordinates2.setType(0);
			coordinatesInGrp.add(coordinates2);
		}
		XMLCoordinates coordinates4m = new XMLCoordinates();
		coordinates4m.setFeature("statistic");
		coordinates4m.setStatistic("encoded");
		coordinates4m.setField(vTarget.getName());
		coordinates4m.setType(0);
		coordinatesInGrp.add(coordinates4m);

		group.setCoordinates(coordinatesInGrp);
		varData.setCoordinatesGroups(Arrays.asList(group));

		List<XMLCoordinates> coordInReport = 
				new ArrayList<XMLCoordinates>(1);
		XMLCoordinates coordinates4c = new XMLCoordinates();
		coordinates4c.setFeature("statistic");
		coordinates4c.setStatistic("confidence");
		coordinates4c.setType(1);
		coordInReport.add(coordinates4c);

		// c walks the cells in the same cell-major order used for the flat arrays. A cell with
		// several tied modes contributes one row per mode, each with the cell's confidence; a cell
		// with no modes contributes no row.
		int c= 0;
		for(int i=0;i<nLevels1;i++){
			for(int j=0;j<nLevels2;j++){
				int nModes = grouper.getNModes(c);
				double conf = grouper.getConfidence(c);
				for(int m=0;m<nModes;m++){
					factor1InGrp.add(i);
					if(nFactors==2)
						factor2InGrp.add(j);
					// The grouper returns a target position, which validTarCateg converts to the
					// category code that is written.
					int thisMode = grouper.getPredictedCategory(c, m);
					modes.add(interact.getValidTargetCateg()[thisMode]);
					confidence.add(conf);
				}
				c++; // Move the position of the counter
			}			
		}
		// The mode list is the target column of the coordinate group, and confidence is the only
		// report column.
		coordinates4m.setIntVals(modes);
		coordinates4c.setDoubleVals(confidence);

		varData.setCoordinates(coordInReport);
		dGroup.addVariateData(varData);

		// The fourth describes the statistically significant cells
		int nSigcells = grouper.findSigCells();
		if(nSigcells>0){
			//numStat - df
			varData = new VariateData();
			varData.setStrDescr("SRSignificantCells");
			// Set coordinate group defs
			group = new XMLCoordinatesGroup();
			group.setDescription("factors");
			coordinatesInGrp = new ArrayList<XMLCoordinates>(nFactors);
			factor1InGrp = new ArrayList<Integer>(nCells);
			coordinates1 = new XMLCoordinates();
			coordinates1.setIntVals(factor1InGrp);
			coordinates1.setFeature("statistic");
			coordinates1.setStatistic("encoded");
			coordinates1.setField(pFact1.getName());
			coordinates1.setType(0);
			coordinatesInGrp.add(coordinates1);
			if(nFactors==2){
				factor2InGrp = new ArrayList<Integer>(nCells);
				coordinates2 = new XMLCoordinates();
				coordinates2.setIntVals(factor2InGrp);
				coordinates2.setFeature("statistic");
				coordinates2.setStatistic("encoded");
				coordinates2.setField(pFact2.getName());
				coordinates2.setType(0);
				coordinatesInGrp.add(coordinates2);
			}
			group.setCoordinates(coordinatesInGrp);
			varData.setCoordinatesGroups(Arrays.asList(group));

			// The chiSquare, pValue and effectSize columns hold one row per listed significant
			// cell, aligned with the factor columns filled below.
			coordInReport = new ArrayList<XMLCoordinates>(3);
			XMLCoordinates coordinates4chisq = new XMLCoordinates();
			coordinates4chisq.setFeature("statistic");
			coordinates4chisq.setStatistic("chiSquare");
			coordinates4chisq.setType(1);
			coordInReport.add(coordinates4chisq);
			XMLCoordinates coordinates4p = new XMLCoordinates();
			coordinates4p.setFeature("statistic");
			coordinates4p.setStatistic("pValue");
			coordinates4p.setType(1);
			coordInReport.add(coordinates4p);
			XMLCoordinates coordinates4e = new XMLCoordinates();
			coordinates4e.setFeature("statistic");
			coordinates4e.setStatistic("effectSize");
			coordinates4e.setType(1);
			coordInReport.add(coordinates4e);
			
			// Need to sort the cells as required ...
			ArrayList<Integer> sigCells = grouper.getSigCellIndices();
			ArrayList<Double> sigChiSquares = grouper.getSigCellChiSquares();
			ArrayList<Double> sigPVals = grouper.getSigCellPValues();
			ArrayList<Double> sigEffectSizes = grouper.getSigCellEffectSizes();
			// The configured top K limits how many significant cells are listed; trimming happens
			// only when there are more than K.
			int topKSigCells = settings.getCatSettings().getTopKSigCells();
			if(nSigcells>topKSigCells){
				// Find the top K effectSizes
				TopNKeeper<Tuple2<Double, Integer>> sigCellOrder =
						new TopNKeeper<Tuple2<Double,Integer>>(topKSigCells, 
								new Comparator<Tuple2<Double, Integer>>() {
							@Override
							public int compare(Tuple2<Double, Integer> t1,
									Tuple2<Double, Integer> t2) {
								// Compares effect sizes first and then original positions, and
								// negates the result. Larger effect sizes therefore rank first,
								// and on equal sizes the later cell ranks ahead of the earlier
								// one.
								int ret = t1.first.compareTo(t2.first);
								if(ret==0) ret = t1.second.compareTo(t2.second);
								return -ret; // In descending order
							}
						});
				// Each tuple carries its position in the four parallel lists, so the lists can be
				// rebuilt together.
				int ind = 0;
				for(Double val:sigEffectSizes){
					sigCellOrder.update(new Tuple2<Double, Integer>(val, ind++));
				}
				List<Tuple2<Double, Integer>> topVals = sigCellOrder.getAll();
				ArrayList<Integer> oldSigCells = sigCells;
				sigCells = new ArrayList<Integer>();
				ArrayList<Double> oldSigChiSquares = sigChiSquares;
				sigChiSquares = new ArrayList<Double>();
				ArrayList<Double> oldSigPVals = sigPVals;
				sigPVals = new ArrayList<Double>();
				ArrayList<Double> oldSigEffectSizes = sigEffectSizes;
				sigEffectSizes = new ArrayList<Double>();					
				// The four lists are rebuilt in the order getAll returns, each entry fetched by
				// its stored position, so they stay aligned with each other.
				for(Tuple2<Double, Integer> pair:topVals){
					int theIndex = pair.second;
					sigCells.add(oldSigCells.get(theIndex));
					sigChiSquares.add(oldSigChiSquares.get(theIndex));
					sigPVals.add(oldSigPVals.get(theIndex));
					sigEffectSizes.add(oldSigEffectSizes.get(theIndex));
				}
			}
	
			// cc*nTargetCatsAdjusted is the first flat entry of cell cc, where its factor
			// categories can be read. For example, cell 4 with 3 target categories reads entry 12.
			for(Integer cc:sigCells){
				int index = cc*nTargetCatsAdjusted;
				factor1InGrp.add(factor1Cats[index]);
				if(nFactors==2)
					factor2InGrp.add(factor2Cats[index]);
			}
			coordinates4chisq.setDoubleVals(sigChiSquares);
			coordinates4p.setDoubleVals(sigPVals);
			coordinates4e.setDoubleVals(sigEffectSizes);
			// A single df value from the grouper is shared by all the significant-cell tests.
			varData.addNumStat("df", grouper.getSigCellDF());
			varData.setCoordinates(coordInReport);
			dGroup.addVariateData(varData);

			// The fifth describes the influential categories ...
			// Do it only when there is any significant categories ...
			// For convenience of the user, let us show the top K
			// (sorted in descending order of effect sizes) influential
			// categories for each significant cell ..
			varData = new VariateData();
			varData.setStrDescr("SRInfluentialCategories");

			// Set coordinate group defs
			group = new XMLCoordinatesGroup();
			group.setDescription("FactorsAndTarget");
			// The capacity leaves room for the target column after the factor columns.
			coordinatesInGrp = new ArrayList<XMLCoordinates>(nFactors+1);

			factor1InGrp = new ArrayList<Integer>(nCells);
			coordinates1 = new XMLCoordinates();
			coordinates1.setIntVals(factor1InGrp);
			coordinates1.setFeature("statistic");
			coordinates1.setStatistic("encoded");
			coordinates1.setField(pFact1.getName());
			coordinates1.setType(0);
			coordinatesInGrp.add(coordinates1);
			if(nFactors==2){
				factor2InGrp = new ArrayList<Integer>(nCells);
				coordinates2 = new XMLCoordinates();
				coordinates2.setIntVals(factor2InGrp);
				coordinates2.setFeature("statistic");
				coordinates2.setStatistic("encoded");
				coordinates2.setField(pFact2.getName());
				coordinates2.setType(0);
				coordinatesInGrp.add(coordinates2);
			}

			coordinatesTarg = new XMLCoordinates();
			coordinatesTarg.setFeature("statistic");
			coordinatesTarg.setStatistic("encoded");
			coordinatesTarg.setField(vTarget.getName());
			coordinatesTarg.setType(0);
			coordinatesInGrp.add(coordinatesTarg);
			
			targetInGrp = new ArrayList<Integer>(totalCats);
			coordinatesTarg.setIntVals(targetInGrp);
			
			group.setCoordinates(coordinatesInGrp);
			varData.setCoordinatesGroups(Arrays.asList(group));

			coordInReport = new ArrayList<XMLCoordinates>(4);
			coordinates4chisq = new XMLCoordinates();
			coordinates4chisq.setFeature("statistic");
			coordinates4chisq.setStatistic("chiSquare");
			coordinates4chisq.setType(1);
			coordInReport.add(coordinates4chisq);
			ArrayList<Double> chiSquares = new ArrayList<Double>();
			coordinates4chisq.setDoubleVals(chiSquares);
			
			coordinates4p = new XMLCoordinates();
			coordinates4p.setFeature("statistic");
			coordinates4p.setStatistic("adjPValue");
			coordinates4p.setType(1);
			coordInReport.add(coordinates4p);
			ArrayList<Double> pVals = new ArrayList<Double>();
			coordinates4p.setDoubleVals(pVals);
			
			coordinates4e = new XMLCoordinates();
			coordinates4e.setFeature("statistic");
			coordinates4e.setStatistic("effectSize");
			coordinates4e.setType(1);
			coordInReport.add(coordinates4e);
			ArrayList<Double> effSizes = new ArrayList<Double>();
			coordinates4e.setDoubleVals(effSizes);
			
			XMLCoordinates coordinates4i = new XMLCoordinates();
			coordinates4i.setFeature("statistic");
			coordinates4i.setStatistic("lowOrHigh");
			coordinates4i.setType(0);
			coordInReport.add(coordinates4i);
			ArrayList<Integer> loHi = new ArrayList<Integer>();
			coordinates4i.setIntVals(loHi);
			
			// These lists are filled for each significant cell by findInflCategs and are replaced
			// by new lists when trimming happens. Index k in each list refers to the same
			// influential category.
			ArrayList<Integer> inflCategs = new ArrayList<Integer>();
			ArrayList<Boolean> isHighCateg = new ArrayList<Boolean>();
			ArrayList<Double> categChiSq = new ArrayList<Double>();
			ArrayList<Double> categPVal = new ArrayList<Double>();
			ArrayList<Double> categEffSize = new ArrayList<Double>();
			int maxNInflCats = settings.getCatSettings().getTopKInflCats();
			int totalInflCategs = 0;
			// Significant cells are visited in their possibly trimmed, ranked order, so the
			// influential-category rows appear grouped by cell in that order.
			for(Integer ccc:sigCells){
				int index = ccc;
				int indexInBigArray = index*nTargetCatsAdjusted;
				// The grouper fills the five lists with one entry per influential category. It
				// clears them first for a significant cell, so only this cell's entries are kept.
				int nInflCats = grouper.findInflCategs(
						index, inflCategs, isHighCateg, categChiSq, categPVal,
						categEffSize);
				if(nInflCats>0){					
					// Trimming keeps up to maxNInflCats low categories and up to maxNInflCats high
					// ones, each ranked by effect size. Any further categories tied with the last
					// kept value are also kept.
					if(nInflCats>maxNInflCats){
						// Keep only the top N influential categories
						// Create two keepers
						TopNKeeper<Tuple2<Double, Integer>> topLowCats =
								new TopNKeeper<Tuple2<Double,Integer>>(nInflCats, 
										new Comparator<Tuple2<Double, Integer>>() {
									@Override
									public int compare(Tuple2<Double, Integer> t1,
											Tuple2<Double, Integer> t2) {
										int ret = t1.first.compareTo(t2.first);
										if(ret==0) ret = t1.second.compareTo(t2.second);
										return -ret; // In descending order
									}
								});
						// Both keepers get capacity nInflCats, so neither drops anything; they
						// serve only to rank the low and the high categories separately.
						TopNKeeper<Tuple2<Double, Integer>> topHiCats =
								new TopNKeeper<Tuple2<Double,Integer>>(nInflCats, 
										new Comparator<Tuple2<Double, Integer>>() {
									@Override
									public int compare(Tuple2<Double, Integer> t1,
											Tuple2<Double, Integer> t2) {
										int ret = t1.first.compareTo(t2.first);
										if(ret==0) ret = t1.second.compareTo(t2.second);
										return -ret; // In descending order
									}
								});
						// position is the entry's index in the grouper's lists and advances in
						// both branches, so each tuple points back to its own row.
						int position=0;
						for(Double effSizeD:categEffSize){
							double effSize = effSizeD;
							if(isHighCateg.get(position))
								topHiCats.update(
										new Tuple2<Double, Integer>(effSize, position++));
							else
								topLowCats.update(
										new Tuple2<Double, Integer>(effSize, position++));
						}						
						ArrayList<Integer> oldInflCategs = inflCategs;
						inflCategs=  new ArrayList<Integer>();
						isHighCateg = new ArrayList<Boolean>();
						ArrayList<Double> oldCategChiSq = categChiSq;
						categChiSq = new ArrayList<Double>();
						ArrayList<Double> oldCategPVal = categPVal;
						categPVal = new ArrayList<Double>();
						ArrayList<Double> oldCategEffSize = categEffSize;
						categEffSize = new ArrayList<Double>();
						List<Tuple2<Double, Integer>> topLowCs = topLowCats.getAll();
					
						// Process the top low categories					
						position = 0;
						// The tie check compares with the entry kept just before, so it relies on
						// getAll returning entries in comparator order. Example with limit 2 and
						// low effect sizes 0.4, 0.3, 0.3, 0.1: the first two are kept, the second
						// 0.3 is kept as a tie, and 0.1 ends the loop, giving nLow 3.
						for(Tuple2<Double, Integer> pair:topLowCs){
							int pos = pair.second;
							if(position<maxNInflCats){
								inflCategs.add(oldInflCategs.get(pos));
								isHighCateg.add(false);
								categChiSq.add(oldCategChiSq.get(pos));
								categPVal.add(oldCategPVal.get(pos));
								categEffSize.add(oldCategEffSize.get(pos));
							}else{
								// Needs to consider ties ...
								if(oldCategEffSize.get(pos).doubleValue()!=categEffSize.get(position - 1).doubleValue())
									break;
								else{
									inflCategs.add(oldInflCategs.get(pos));
									isHighCateg.add(false);
									categChiSq.add(oldCategChiSq.get(pos));
									categPVal.add(oldCategPVal.get(pos));
									categEffSize.add(oldCategEffSize.get(pos));									
								}
							}
							position++;
						}
						
						// The high loop continues the same position counter, so its limit of
						// maxNInflCats + nLow again admits maxNInflCats high categories before
						// ties. With the example above and limit 2, positions 3 and 4 take the two
						// largest high effect sizes.
						int nLow = position;
						List<Tuple2<Double, Integer>> topHiCs = topHiCats.getAll();						
						for(Tuple2<Double, Integer> pair:topHiCs){
							int pos = pair.second;
							if(position<maxNInflCats + nLow){
								inflCategs.add(oldInflCategs.get(pos));
								isHighCateg.add(true);
								categChiSq.add(oldCategChiSq.get(pos));
								categPVal.add(oldCategPVal.get(pos));
								categEffSize.add(oldCategEffSize.get(pos));
							}else{
								// Needs to consider ties ...
								if(oldCategEffSize.get(pos).doubleValue()!=categEffSize.get(position - 1).doubleValue())
									break;
								else{
									inflCategs.add(oldInflCategs.get(pos));
									isHighCateg.add(true);
									categChiSq.add(oldCategChiSq.get(pos));
									categPVal.add(oldCategPVal.get(pos));
									categEffSize.add(oldCategEffSize.get(pos));									
								}
							}
							position++;
						}
						// From here on, nInflCats is the number of categories kept, low ones first
						// and then high ones.
						nInflCats = position;
					}// End of selecting only the top inflCategs ...
					
					totalInflCategs+= nInflCats;					
					// Now, put them into the table ...
					int cat=0; 
					// Every row of this cell repeats the cell's factor categories, read from its
					// first flat entry. inflCat is a target position, translated to a code through
					// validTarCateg.
					for(Integer inflCat:inflCategs){
						factor1InGrp.add(factor1Cats[indexInBigArray]);
						if(nFactors==2)
							factor2InGrp.add(factor2Cats[indexInBigArray]);
						targetInGrp.add(validTarCateg[inflCat]);
						chiSquares.add(categChiSq.get(cat));
						pVals.add(categPVal.get(cat));
						effSizes.add(categEffSize.get(cat));
						// The lowOrHigh column uses the subset insight ordinals HIGH and LOW.
						if(isHighCateg.get(cat))
							loHi.add(DataInterestInsights.GroupInsight.HIGH.ordinal());
						else
							loHi.add(DataInterestInsights.GroupInsight.LOW.ordinal());
						cat++;
					}					
				}
			} // End of finding the influential categories for each significant cell
			
			// The table is added only if some cell had influential categories, and its df is fixed
			// at 1.
			if(totalInflCategs>0){
				varData.addNumStat("df", 1.0);
				varData.setCoordinates(coordInReport);
				dGroup.addVariateData(varData);				
			}
		} // End of exploring the influential categories

		// Then, add another data group that shows the target categories ...
		VariateData barChart = new VariateData();
		barChart.setStrDescr("TargetBarChart");
		double[] nRecsTargetCats = interact.getNRecsTargetCateg(); // Only for valid categories ...
		XMLCoordinates targCats = new XMLCoordinates();
		XMLCoordinates cFrequencies = new XMLCoordinates();
		ArrayList<Integer> cats = new ArrayList<Integer>();
		ArrayList<Integer> freqs = new ArrayList<Integer>();
		// The encoded target values here are the positions 0 to n-1 of the count array, not codes
		// mapped through validTarCateg. The counts are truncated to int.
		for(int i=0;i<nRecsTargetCats.length;i++){
			cats.add(i);
			freqs.add((int)nRecsTargetCats[i]);
		}
		targCats.setFeature("statistic");
		targCats.setStatistic("encoded");
		targCats.setField(vTarget.getName());
		targCats.setIntVals(cats);

		cFrequencies.setFeature("frequency");
		cFrequencies.setIntVals(freqs);

		ArrayList<XMLCoordinates> coord = new ArrayList<XMLCoordinates>();
		coord.add(targCats);
		coord.add(cFrequencies);
		barChart.setCoordinates(coord);
		dGroup.addUnivariate(barChart);
	}
	
}
