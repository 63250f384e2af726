/*
 * Reads a StatXML document from a single-entry input container with a StAX reader and turns it
 * into one DEResult per variable, kept in deRes for later filtering. parseInfo creates the reader,
 * parseInformation scans for DataModel elements, and parseDataModel passes each child element to a
 * compute method. Field and FieldSummary elements find or create the DEResult for a variable, and
 * FieldSummary also sets the current variable that the ContinuousStatisticsExt and Category
 * elements after it update. Parsing failures are logged and rethrown as an ACException carrying
 * XML_PARSE_ERROR.
 */
package com.qualara.ac.cluster.twostep.featureprepare;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.cluster.twostep.settings.TwoStepSettings;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.ReadableContainer;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamReader;

import org.apache.log4j.Logger;

public class DEStatXMLHandle {

	private static final Logger	log	= Logger.getLogger(DEStatXMLHandle.class);

	VarList varList	= null;
	TwoStepSettings settings = null;
    private ReadableContainer inputContainer = null;
    /**
     * Null until parseInfo runs with at least one variable index array set; FeatureFiltering
     * treats null as nothing to filter.
     */
    List<DEResult> deRes = null;
	
    public DEStatXMLHandle (VarList varList, TwoStepSettings settings, ReadableContainer inputContainer) {
    	this.varList = varList;
    	this.settings = settings;
    	this.inputContainer = inputContainer;
    }
    
    /**
     * Parse the PMML information including
     * Missing values,max categorical percentage, coefVariance, 
     * extImbal and  data usage etc...
     */
    public void parseInfo () {
    	// Parsing is skipped when neither continuous nor categorical indices are configured, which
    	// leaves deRes null.
    	if (settings.getContVarIndex() != null
    			|| settings.getCatVarIndex() != null) {
        deRes = new ArrayList<>();
	    ContainerReadEntry entry = null;
	    InputStream inputStream = null;
	    Set<String> keys = inputContainer.getEntriesSet();
	    // only a container holding exactly one entry is read
	    if (keys.size() == 1) {
	      String key = keys.iterator().next();
	      entry = inputContainer.getEntry(key);
	      inputStream = entry.getData();
	    }
	    XMLStreamReader xmlReader = createPMMLReader(inputStream);
	    // start parsing
	    parseInformation(xmlReader,deRes);
    	}
    }
  
	/**
	 * Create the PMML stream reader
	 * @param is the input stream
	 * @return XMLStreamReader
	 */
	private XMLStreamReader createPMMLReader (InputStream is) {
		XMLStreamReader reader = null;
		try {
			XMLInputFactory factory = XMLInputFactory.newInstance();
			// External entity support is switched off before the reader is built, and the stream
			// is decoded as UTF-8.
			factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
			reader = factory.createXMLStreamReader(is, "UTF-8");
			return reader;
		} catch (Exception e) {
			log.error("Parse DE error: Failed to create the XML stream reader.");
			throw new ACException(ACMessages.XML_PARSE_ERROR);
		}
	}
	
    /**
     * Parse the PMML information in the stream, and extract 
     * feature missing percentage, coefficient of variance,
     * single category large percentage and reject fields etc.
     * @param xmlReader the XML stream reader
     * @param deRes     the DE result class including the statistic information
     */
    private void parseInformation(XMLStreamReader xmlReader, List<DEResult> deRes){
    	// Only a reader still positioned at the start of the document is processed; a freshly
    	// created reader meets this.
    	if (xmlReader.getEventType() == XMLStreamConstants.START_DOCUMENT) {
    		
			try {
			   boolean done = false;
			   while (!done) {
				 int event = XMLHelper.nextTag(xmlReader);
	    		 String tag = xmlReader.getLocalName();	
	    		 
	    		 // The loop ends only on the closing StatXML tag; each DataModel start tag goes to
	    		 // parseDataModel, which reads up to its own end tag before control returns here.
	    		 if (event == XMLStreamConstants.END_ELEMENT && tag.equals("StatXML")) {
	    			break;
	    		 } else if (event == XMLStreamConstants.START_ELEMENT && tag.equals("DataModel")) {
	    			parseDataModel (xmlReader, deRes);
	    		 }
				} // end of while 	
			} catch (Exception e) {
			log.error("Parse DE error: A XML stream exception thrown { " + e + "}");
			throw new ACException(ACMessages.XML_PARSE_ERROR);
			}
			
    	}
    }
    
    private void parseDataModel (XMLStreamReader xmlReader, List<DEResult> deRes){
    	if (xmlReader.isStartElement() && xmlReader.getLocalName().equals("DataModel")) {
   		 try {
   			 // Variable index from the latest FieldSummary in this DataModel; it is -1 before the
   			 // first one, so statistics appearing earlier are ignored.
   			 int curVar = -1;
    		 boolean done = false;
			 while (!done) {
			   XMLHelper.nextTag(xmlReader);
    		   String tag = xmlReader.getLocalName();
    		   
	    		 if (xmlReader.isEndElement() && tag.equals("DataModel")) {
	    			 done = true;
	    			 return;
	    		 } 	else if (xmlReader.isStartElement()) {
	    			if (tag.equals("Field")) {
	    			 // A Field element only records the role; its returned index does not change
	    			 // the current variable.
	    			 computeRole (xmlReader, deRes);
	    			} else if (tag.equals("FieldSummary")) {
	    			 // The statistics elements that follow are credited to this variable until the
	    			 // next FieldSummary, so they must come after their own FieldSummary.
	    			 curVar = computeMissingValue (xmlReader, deRes);
	    			} else if (tag.equals("ContinuousStatisticsExt")) {
		    		 // compute coefficient Variation
		    		 computeCoefVariation (xmlReader, deRes, curVar);
	    			} else if (tag.equals("Category")) {
	    				// compute the maximum category
	    				computeCategoryMaxPercentage (xmlReader, deRes, curVar);
	    			}
    		  	} 
			} // end of while
   		} catch (Exception e) {
			log.error("Parse DE error: A XML stream exception thrown { " + e + "}");
			throw new ACException(ACMessages.XML_PARSE_ERROR);
			}
    	}
    }
    
    /**
     * Parse the descriptive model and compute the RMSSE of categorical fields.
     * @param xmlReader
     * @param deRes
     */
    @SuppressWarnings("unused")
	private void parseDescriptiveModel (XMLStreamReader xmlReader, List<DEResult> deRes){
       	if (xmlReader.isStartElement() && xmlReader.getLocalName().equals("DescriptiveModel")){
    		try {
    			String curFieldName = null;
    			// True while Statistic elements of the current summary still need checking;
    			// computeRMSSE clears it after it handles RMSSE_ES, and the next UnivariateSummary
    			// sets it again.
    			boolean dealCurField = false;
    	        boolean done = false;
    	    	while (!done) {
    	    	   XMLHelper.nextTag(xmlReader);
    	    	   String tag = xmlReader.getLocalName();
    	    	   
    	    	   if (xmlReader.isEndElement() && tag.equals("DescriptiveModel")) {
    	    		   done = true;
    	    		   return;
    	    	   } 	else if (xmlReader.isStartElement()) {
    	    		   if (tag.equals("UnivariateSummary")) {
    	    			   curFieldName = XMLHelper.getAttributeValue(xmlReader, "field");
    	    			   dealCurField = true;
    	    		   } else if (dealCurField && tag.equals("Statistic")) {
    	    			   if (varList.getVar (curFieldName).isCategorical())
    	    			   dealCurField = computeRMSSE (xmlReader, deRes, varList.indexOf(curFieldName));
    	    		   }
    	    	   }
    	    	}
    		}  catch (Exception e) {
    			log.error("Parse DE error: A XML stream exception thrown { " + e + "}");
    			throw new ACException(ACMessages.XML_PARSE_ERROR);
    			}
    	}
    }
    
    /**
     * Compute the role of the input fields
     * @param xmlReader the stream reader
     * @param deRes     DE Result
     */
    private int computeRole(XMLStreamReader xmlReader, List<DEResult> deRes) {
    		// Finds the DEResult with this variable index by linear search and sets its role, or
    		// appends a new one; the index is returned to the caller.
    		String res = XMLHelper.getAttributeValue(xmlReader, "name");
    		VariableRole role = VariableRole.fromString(XMLHelper.getAttributeValue(xmlReader, "role"));
    	    int varInd = varList.indexOf(res);
    	    int ind = -1;
    	    
    	    if (deRes.size() > 0) {
    	    	for (int i = 0; i < deRes.size();i++) {
    	    		if (deRes.get(i).getVar() == varInd) {
    	    			ind = i;
    	    			break;
    	    		}
    	    	}
    	    }
    	    
    	    if (ind >= 0) {
    	    	deRes.get(ind).setRole(role);
    	    } else {
    	    	DEResult tmp = new DEResult (varInd);
    	    	tmp.setRole(role);
    	    	deRes.add(tmp);
    	    }
    	    
    	    return varInd;
    }
    
    /**
     * Compute the feature missing percentage
     * @param xmlReader the stream reader
     * @param deRes     DE Result
     */
    private int computeMissingValue (XMLStreamReader xmlReader, List<DEResult> deRes) {
    	String res = XMLHelper.getAttributeValue(xmlReader, "fieldName");
    	// Integer.valueOf throws on a non-numeric count, which parseDataModel turns into
    	// XML_PARSE_ERROR.
    	int vC = Integer.valueOf(XMLHelper.getAttributeValue(xmlReader, "validCount"));
    	int mC = Integer.valueOf(XMLHelper.getAttributeValue(xmlReader, "missingCount"));
    	double missPercent = 0;
    	// The missing fraction is missingCount over the total, e.g. 90 valid and 10 missing gives
    	// 10/100 = 0.1; a total of zero leaves 0.
    	if ((vC + mC) > 0) {
    		missPercent = (double)(mC)/((double)vC + mC); 
    	}
    	
    	// Uses the same find-or-create step as computeRole, so a Field and a FieldSummary with one
    	// name share one DEResult.
    	int varInd = varList.indexOf(res);
	    int ind = -1;
	    
	    if (deRes.size() > 0) {
	    	for (int i = 0; i < deRes.size();i++) {
	    		if (deRes.get(i).getVar() == varInd) {
	    			ind = i;
	    			break;
	    		}
	    	}
	    }
	    
	    if (ind >= 0) {
	    	deRes.get(ind).setFeatureMisPercent(missPercent);
	    } else {
	    	DEResult tmp = new DEResult (varInd);
	    	tmp.setFeatureMisPercent(missPercent);
	    	deRes.add(tmp);
	    }  	
	    
	    return varInd;
    }
    
    /**
     * Compute the coefficient of variation
     * @param xmlReader
     * @param deRes
     * @param varInd
     */
    private void computeCoefVariation (XMLStreamReader xmlReader, List<DEResult> deRes, int varInd){
    	if (XMLHelper.getAttributeValue(xmlReader, "coefficientVariation") != null) {
    	  double cV = Double.valueOf(XMLHelper.getAttributeValue(xmlReader, "coefficientVariation"));
    	  
    	  // No DEResult is created here, so the value is dropped unless a Field or FieldSummary
    	  // for this variable came first, and always when varInd is -1.
    	  if (varInd >= 0 && deRes.size() > 0) {
    		  for (int i = 0; i < deRes.size();i++) {
    		    	if (deRes.get(i).getVar() == varInd) {
    		    		deRes.get(i).setCoefVariation(cV);
    		    		break;
    		    	}
    		    }
    	  }
    	}
    }
    
    /**
     * Compute one category with large percentage
     * @param xmlReader
     * @param deRes
     * @param varInd
     */
    private void computeCategoryMaxPercentage (XMLStreamReader xmlReader, List<DEResult> deRes, int varInd){
    	// Keeps the largest percentage among the Category elements of the current variable, e.g.
    	// 30, 55 then 15 leaves 55.
    	double perc = Double.valueOf(XMLHelper.getAttributeValue(xmlReader, "percentage"));

    	if (varInd >= 0 && deRes.size() > 0) {
  		  for (int i = 0; i < deRes.size();i++) {
  		    	if (deRes.get(i).getVar() == varInd) {
  		    		if (deRes.get(i).getMaxCategoryPercent() < perc) {
  		    			deRes.get(i).setMaxCategoryPercent(perc);
  		    		}
  		    		break;
  		    	}
  		    }
  	  }
    }
    
    /**
     * Compute the RMSSE of a categorical field
     * @param xmlReader
     * @param deRes
     * @param varInd
     */
    private boolean computeRMSSE (XMLStreamReader xmlReader, List<DEResult> deRes, int varInd){
     	String rms = XMLHelper.getAttributeValue(xmlReader, "name");
    	boolean deal = true;
    	// Only an RMSSE_ES statistic for a known variable is consumed, and its value is stored as
    	// extImbalValue; any other name returns true so the caller keeps scanning.
    	if (rms.equals("RMSSE_ES") && varInd >= 0) {
    		deal = false;
    		// When RMSSE_ES has no value attribute, false is still returned and nothing is stored.
    		if (XMLHelper.getAttributeValue(xmlReader, "value") != null) {
    		double rmss = Double.valueOf(XMLHelper.getAttributeValue(xmlReader, "value"));
    		if (deRes.size() > 0) {
      		  for (int i = 0; i < deRes.size();i++) {
      		    	if (deRes.get(i).getVar() == varInd) {
      		    		deRes.get(i).setExtImbalValue(rmss);
      		    		break;
      		    	}
      		    }
      	  }
    		
    		}
    	}
    	return deal;
    }

	/**
	 * Returns the list held in the field itself, so changes made by the caller show up here.
	 */
	public List<DEResult> getDeRes() {
		return deRes;
	}
    
}
