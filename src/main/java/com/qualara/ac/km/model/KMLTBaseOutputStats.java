/*
 * Holds the output of a survival analysis. It keeps a result per stratum and group, model tests
 * per stratum, display strings for group and stratum codes, counts and the algorithm type, and
 * writes the inherited values as XML. setIndex2Group and setIndex2Stratum read field indexes and
 * missing treatments from the settings given to the constructor. XML stream errors are rethrown as
 * ACException.
 */
package com.qualara.ac.km.model;

import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.dp.base.SingletonMessageService;
import com.qualara.ac.aclifetime.dp.enums.AlgorithmType;
import com.qualara.ac.aclifetime.i18n.DPMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acregres.modeltests.TestStats;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.km.base.Utils;
import com.qualara.ac.km.output.XMLValueConvertible;
import com.qualara.ac.km.settings.Settings;
import com.qualara.datarecord.DataVal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class KMLTBaseOutputStats extends XMLValueConvertible{
	//KMLTBaseGroupResult per stratum and group; the overall result of a stratum uses group -1
	protected Map<IIPair, KMLTBaseGroupResult> groupDistributions = new TreeMap<IIPair, KMLTBaseGroupResult>();
	
	//Every test associate with one stratum, so we need save them separately
	protected Map<Integer, BaseModelTests> modelTests = new TreeMap<Integer, BaseModelTests>();

	protected Settings settings;
	
	protected VarList varList;
	
	//key: group value encode, value: group variable values
	private Map<Integer, List<String>> index2Group;
		
	/**
	 * Sized to the group field count by setIndex2Group and passed to Utils.handleVarValueToString
	 * for every group. It stays null until a non-empty group map is set.
	 */
	private String[] groupReplacementValues; 
	
	//key: stratum encode, value: stratum variables values
	private Map<Integer, List<String>> index2Stratum; 
		
	/**
	 * Stratum counterpart of groupReplacementValues, set by setIndex2Stratum.
	 */
	private String[] stratumReplacementValues;
	
	private AlgorithmType algorithmType;

	
	public KMLTBaseOutputStats(Settings settings, VarList varList) {
		this.settings = settings;
		this.varList = varList;
	}
	
	/**
	 * Returns the live map, so a caller's changes alter the results held here.
	 */
	public Map<IIPair, KMLTBaseGroupResult> getGroupDestributions() {
		return groupDistributions;
	}

	public void setGroupDestributions(Map<IIPair, KMLTBaseGroupResult> groupDistributions) {
		this.groupDistributions = groupDistributions;
	}

	public void setModelTests(int strutumEncode, BaseModelTests modelTests) {
		this.modelTests.put(strutumEncode, modelTests);
	}
	
	public BaseModelTests getModelTests(int strutumEncode) {
		return modelTests.get(strutumEncode);
	}
	
	public Map<Integer, BaseModelTests> getModelTests() {
		return modelTests;
	}
	
	/**
	 * Looks up the stratum's entry under group -1; TreeMap.get returns null if none was stored.
	 */
	public  KMLTBaseGroupResult getOverAllGroupDistributions(int strataIndex) {
		return groupDistributions.get(new IIPair(strataIndex, -1));
	}
	
   public void toXML(XMLStreamWriter xmlWriter) throws XMLStreamException {
		try {
			super.toXML(xmlWriter);
		}catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
	      } 
	  }
	
	/**
	 * Writes a ModelTestStats element whose ChiTest child holds chiSquare (the Wald value), sig
	 * and df, or nothing for a null test. testID must be written before ChiTest starts, because
	 * StAX accepts attributes only right after a start element.
	 */
	private void buildStratifiedTest(XMLStreamWriter xmlWriter, TestStats stratifiedTest, String description) throws XMLStreamException{
		if (stratifiedTest != null) {
			xmlWriter.writeStartElement("ModelTestStats");
			xmlWriter.writeAttribute("description", "Stratified Test");
			
			// testID
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "testID", description);
			// model chi-test statistics
			xmlWriter.writeStartElement("ChiTest");
			// wald value
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "chiSquare",
					Double.valueOf(stratifiedTest.getWald()));
			// significance
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "sig", Double.valueOf(stratifiedTest
					.getSig()));
			// df
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "df", Double.valueOf(stratifiedTest
					.getDF()));
			xmlWriter.writeEndElement(); // ChiTest
			
			xmlWriter.writeEndElement();
		}
	}

	public Map<Integer, List<String>> getIndex2Group() {
		return index2Group;
	}

	/**
	 * Rebuilds index2Group as a TreeMap ordered by code. One replacement array is allocated only
	 * for a non-empty map and is shared by all entries; an empty map keeps the previous array. A
	 * null argument throws at size().
	 */
	public void setIndex2Group(Map<Integer, ArrayList<DataVal>> index2Group) {
		this.index2Group = new TreeMap<Integer, List<String>>();
		if (index2Group.size() > 0) {
			groupReplacementValues = new String[settings.getGroupFieldIndexes().length];
			for (Map.Entry<Integer, ArrayList<DataVal>> entry : index2Group.entrySet()) {
				List<String> temp = new ArrayList<String>();
				Utils.handleVarValueToString(this.settings.getGroupMissingTreatment(), settings.getGroupFieldIndexes(), 
										this.varList, entry.getValue(),temp, groupReplacementValues);
				this.index2Group.put(entry.getKey(), temp); 
			}
		}
	}

	public Map<Integer, List<String>> getIndex2Stratum() {
		return index2Stratum;
	}

	/**
	 * Uses the same conversion as setIndex2Group, with the strata field indexes and strata missing
	 * treatment.
	 */
	public void setIndex2Stratum(Map<Integer, ArrayList<DataVal>> index2Stratum) {
		this.index2Stratum = new TreeMap<Integer, List<String>>();

		if (index2Stratum.size() > 0) {
			stratumReplacementValues = new String[settings.getStrataFieldIndexes().length];
			for (Map.Entry<Integer, ArrayList<DataVal>> entry : index2Stratum.entrySet()) {
				List<String> temp = new ArrayList<String>();
				Utils.handleVarValueToString(this.settings.getStrataMissingTreatment(), settings.getStrataFieldIndexes(), 
											 this.varList, entry.getValue(),temp, stratumReplacementValues);
				this.index2Stratum.put(entry.getKey(), temp);
			}
		}
	}
	
	public void setAlgorithmType(AlgorithmType algorithmType) {
		this.algorithmType = algorithmType;
	}
	
	/**
	 * Maps the stored enum to its output name; other constants fall back to "KM". setAlgorithmType
	 * must be called first, because switching on a null enum throws NullPointerException.
	 */
	public String getAlgorithmType() {
		switch (this.algorithmType) {
		case INTERVALCENSORED:
			return "IntervalCensored";
		case KM:
			return "KM";
		case LEFTCENSORED:
			return "LeftCensored";
		case LIFETABLE:
			return "LifeTable";
		case RECURRENT:
			return "RecurrentData";
		default:
			return "KM";
		}
		
	}
	
	public AlgorithmType getAlgorithmValue() {
		return this.algorithmType;
	}
	
	/**
	 * Stored under droppedFreq; setExcludedUW stores its count under droppedCount.
	 */
	public void setExcludedW(long excludedW) {
		addValue("droppedFreq", excludedW);	
	}
	
	public void setExcludedUW(long excludedUW) {
		addValue("droppedCount", excludedUW);	
	}
	
	public void setTotalFreq(long frequency) {
		addValue("totalFreq", frequency);
	}
	
	public void setTotalCount(long count) {
		addValue("totalCount", count);
	}
	
	/**
	 * Nothing is stored: a positive count only sends a warning carrying that count.
	 */
	public void setConflicted(long conflicted) {
		if (conflicted > 0) {
			SingletonMessageService.getInstance().sendWarningMessage(DPMessages.WARNING_CONFLICT_STATUS,
					Long.toString(conflicted));
		}
	}
	
	public String[] getGroupReplacementValues() {
		return groupReplacementValues;
	}
	
	public String[] getStratumReplacementValues() {
		return stratumReplacementValues;
	}
}
