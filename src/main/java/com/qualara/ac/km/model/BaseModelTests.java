/*
 * Holds overall and pairwise test results keyed by test description and writes them as XML.
 * Callers store results with setOverALLTest and setPairWiseTest. toXML then runs
 * convertToXMLFormat, which builds a factors list from the first description and a chiSquare, sig
 * and df array triple for every description, and hands them to the inherited writer inside a
 * MultivariateData element. Both maps are TreeMaps keyed by the enum, so descriptions come out in
 * declaration order.
 */
package com.qualara.ac.km.model;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acregres.PAdjustType;
import com.qualara.ac.acregres.modeltests.ModelTestStats;
import com.qualara.ac.acregres.modeltests.TestStats;
import com.qualara.ac.acxml.variatedata.XMLCoordinates;
import com.qualara.ac.km.base.Utils;
import com.qualara.ac.km.output.XMLValueConvertible;
import com.qualara.ac.km.settings.Settings;
import com.qualara.datarecord.DataVal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class BaseModelTests extends XMLValueConvertible {
	public enum TestsDescription {
		LogRank, Breslow, Tarone, MidPointLogRank, MidPointBreslow, MidPointTarone, ReSampleGeneralizedLogRank, DTest
	}
	
	private Map<TestsDescription, TestStats> overAllTests = new TreeMap<TestsDescription, TestStats>();
	/**
	 * Pairwise results per description; a null value means the description has only an overall
	 * result. convertToXMLFormat iterates these keys only.
	 */
	private Map<TestsDescription, ModelTestStats> tests = new TreeMap<TestsDescription, ModelTestStats>();
	
	private Settings settings = null;
	private VarList varList = null;
	
	//The map of group index / group string list
	private Map<Integer, List<String>> index2Group;
	
	/**
	 * Converts each group's raw values to strings once, using the group missing treatment and
	 * group field order from settings; null is passed where KMLTBaseOutputStats.setIndex2Group
	 * passes a replacement array.
	 */
	public BaseModelTests(final Settings settings, final VarList varList, Map<Integer, ArrayList<DataVal>> index2Group) {
		this.settings = settings;
		this.varList = varList;
		this.index2Group = new HashMap<Integer, List<String>>();
		for (Map.Entry<Integer, ArrayList<DataVal>> entry : index2Group.entrySet()) {
			List<String> temp = new ArrayList<String>();
			Utils.handleVarValueToString(this.settings.getGroupMissingTreatment(), settings.getGroupFieldIndexes(), 
					this.varList, entry.getValue(), temp, null);
			this.index2Group.put(entry.getKey(), temp); 
		}
	}
	
	public void setPairWiseTest(TestsDescription description, ModelTestStats testStats) {
		tests.put(description, testStats);
	}
	
	public ModelTestStats getPairWiseTest(TestsDescription description) {
		return tests.get(description);
	}
	
	/**
	 * Stores chiSquare as the Wald value and adds a null entry to tests so the description gets
	 * exported. This overwrites any pairwise result already set for the same description, so call
	 * setPairWiseTest afterwards.
	 */
	public void setOverALLTest(TestsDescription description, Double chiSquare, Double sig, Double df){
		TestStats temp = new TestStats();
		temp.setSig(sig);
		temp.setDF(df);
		temp.setWald(chiSquare);
		overAllTests.put(description, temp);
		tests.put(description, null);
	}
	
	public TestStats getOverAllTest(TestsDescription description) {
		return overAllTests.get(description);
	}
	
	/**
	 * Factors come from the lowest-ordered description only: from its pairwise row indices, or a
	 * single main-row factor when that description has no pairwise result but overall tests exist.
	 */
	private void convertToXMLFormat() {
		Iterator<TestsDescription> iterator = tests.keySet().iterator();
		if (iterator.hasNext()) {
			TestsDescription key = iterator.next();
			ModelTestStats stats = tests.get(key);
			List<XMLCoordinates> factors = null;
			if (stats != null) {
				factors = generateFactorXML(stats.getNumberOfTests(), stats.getAllRowIndices());
			}
			else if (overAllTests != null && !overAllTests.isEmpty()) {
				factors = generateFactorXML(overAllTests.size(), null);
			}
			
			if (factors != null) {
				addListArrayValues("factors", factors);
			}
		}
		
		for (TestsDescription key : tests.keySet()) {
			ModelTestStats stats = tests.get(key);
			TestStats overAllTest = overAllTests.get(key);
			List<XMLCoordinates> coordinates = new ArrayList<XMLCoordinates>();
			// Example: an overall test plus 3 pairwise tests gives num 4, with the overall test in
			// slot 0 and the pairwise tests in slots 1 to 3.
			int num = stats == null ? 0 : stats.getNumberOfTests();
			if (overAllTest != null)  num++;  //The main row
			double[] sigs = new double[num];
			double[] dfs = new double[num];
			double[] chiSquars = new double[num];
			
			int index = 0;
			if (overAllTest != null) {
				sigs[index] = overAllTest.getSig();
				dfs[index] = overAllTest.getDF();
				chiSquars[index] = overAllTest.getWald();
				index++;
			}
			
			if (stats != null && stats.getNumberOfTests() > 0) {
				for (int i = 0 ; i < stats.getNumberOfTests(); i++) {
					// The adjusted significance is used when the first test has an adjustment type
					// and this test's type is not LSD; otherwise the raw significance is kept.
					if (stats.getTestStats(0).getPAdjType() != null && stats.getTestStats(i).getPAdjType() != PAdjustType.LSD) {
						sigs[index + i] = stats.getTestStats(i).getAdjSig();
					}
					else {
						sigs[index + i] = stats.getTestStats(i).getSig();
					}
					
					dfs[index + i] = stats.getTestStats(i).getDF();
					chiSquars[index + i] = stats.getTestStats(i).getWald();
				}
			}
			
			coordinates.add(generateCoordinates_statistic("chiSquare", chiSquars));
			coordinates.add(generateCoordinates_statistic("sig", sigs));
			coordinates.add(generateCoordinates_statistic("df", dfs));
			
			addListArrayValues(key.name(), coordinates);
		}
		
	}
	
	/**
	 * Returns one coordinate per index position j and per group field. Each holds the group label
	 * of the j-th index of every pairwise test, preceded by "-1" when overall tests exist, so its
	 * length matches the statistic arrays. Every index read must be a key of index2Group. Without
	 * row indices the result is one "-1" coordinate with field "0", or an empty list if there are
	 * no overall tests either.
	 */
	private List<XMLCoordinates> generateFactorXML(int testsCount, List<List<Integer>> rowIndices) {
		List<XMLCoordinates> factorsXML = new ArrayList<XMLCoordinates>();
		
		if (rowIndices != null && rowIndices.size() > 0 && rowIndices.get(0).size() > 0) {
			// Every test's index list must be at least as long as the first one, and testsCount
			// must not exceed rowIndices.size().
			for (int j = 0; j < rowIndices.get(0).size(); j++) {  //All same row number
				ArrayList<Integer> factors = new ArrayList<Integer>();
				//First add the main row if it exists
				if (overAllTests != null && !overAllTests.isEmpty()) {
					factors.add(-1);   //just a value to tell this is the main row
				}
				
				if (rowIndices != null && rowIndices.size() > 0 && rowIndices.get(0).size() > 0) {
					for (int i = 0; i < testsCount;i++) {
						factors.add(rowIndices.get(i).get(j));
					}
				}
				
				for (int nGroup = 0; nGroup < settings.getGroupFieldIndexes().length; nGroup++) {
					XMLCoordinates coordinates = new XMLCoordinates();
					coordinates.setFeature("observed");
					int groupIndex = settings.getGroupFieldIndexes()[nGroup];
					coordinates.setField(varList.getVar(groupIndex).getName()); 
					ArrayList<String> temp = new ArrayList<String>();
					for (int i = 0; i < factors.size(); i++) {
						if (factors.get(i) == -1) {
							temp.add("-1");
						}
						else {
							List<String> groupValue = index2Group.get(factors.get(i));
							temp.add(groupValue.get(nGroup));
						}
					}
					
					coordinates.setStringVals(temp);
					coordinates.setType(2);  
					factorsXML.add(coordinates);
				}
			}
		      
	     }
		 else if (overAllTests != null && !overAllTests.isEmpty() ) {
			 ArrayList<String> factors = new ArrayList<String>();
			 factors.add("-1");
			 XMLCoordinates coordinates = new XMLCoordinates();
			 coordinates.setFeature("observed");
			 coordinates.setField("0"); 
			 coordinates.setStringVals(factors);
			 coordinates.setType(2);
			 factorsXML.add(coordinates);
		}
		
		return factorsXML;
	}
	
	/**
	 * Without group fields nothing is written. XML stream failures from the element writing are
	 * rethrown as ACException.
	 */
	public void toXML(XMLStreamWriter xmlWriter) throws XMLStreamException {
		if (settings == null || settings.getGroupFieldIndexes() == null) {  //The model tests is invalid because there is no group variable 
			return;
		}
		
		convertToXMLFormat();
		
		try {
			xmlWriter.writeStartElement("MultivariateData");
			xmlWriter.writeAttribute("description", "ModelTests");
			super.toXML(xmlWriter);
			xmlWriter.writeEndElement();
		} catch (XMLStreamException ex){
			throw new ACException(ex, ACMessages.STATXML_EXPORT_ERROR);
		}
	  }

}
