/*
 * Holds the sort configuration for a scoring step and turns it into ordered sets of field and
 * direction pairs. parseParameters keeps the given parameters and variable list and reads the
 * firstSortingTimeIndex flag. The time index and location fields arrive through setters.
 * getSortingFields and getSecondarySortingFields read that flag and pick opposite field lists, so
 * one holds the single time-index field and the other the location fields. Each result is also
 * stored for toString, and the two static helpers read forecast horizon and confidence straight
 * from a Parameters object, with defaults when a key is absent.
 */
package com.qualara.ac.ppmscore.settings;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.directorapi.plans.mixins.SortSpec;
import com.qualara.utilities.functional.Tuple2;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PPMScoreSettings {
	
	/** The logger. */
	private static final Logger log = LogManager.getLogger(PPMScoreSettings.class);
	
	private VarList varList = null; 

	private MutableParameters parameters = null;

	// first sorting field : time index or locations
	private boolean firstSortTimeIndex = false;

	// time index
	private String timeIndex = "";
	
	// locations
	private List<String> locations = null; 
	
	/**
	 * Result of the most recent getSortingFields call, kept so toString can report it; null before
	 * any call.
	 */
	private Set<Tuple2<String, SortSpec.Direction>> sortingFields = null; 

	/**
	 * Result of the most recent getSecondarySortingFields call, likewise only read by toString.
	 */
	private Set<Tuple2<String, SortSpec.Direction>> secondarySortingFields = null;

	public static int getFutureTimeSteps(final Parameters parameters) {
	
		// The key is optional; without it the caller gets Integer.MAX_VALUE instead of a parsed
		// count.
		int futureTimeSteps = Integer.MAX_VALUE;
		ParamParser parser = ParamParser.getParser(parameters);

		if (parser.hasParam("futureTimeSteps")) {
			
			futureTimeSteps = parser.getInt("futureTimeSteps");
		}
		
		return futureTimeSteps;
	} 

	public static double getConfidenceLevel(final Parameters parameters) {
		
		double confidenceLevel = 0.05;
		ParamParser parser = ParamParser.getParser(parameters);

		if (parser.hasParam("confidenceLevel")) {
			
			// The parameter is a percentage and is turned into a fraction: 95 gives (100 - 95) /
			// 100 = 0.05 and 99 gives 0.01, so the default 0.05 equals a setting of 95.
			confidenceLevel = (100.0 - parser.getDouble("confidenceLevel"))/100.0;
		}
		
		return confidenceLevel;
		
	} 

	
	/**
	 * Should run before the sorting getters, since the flag read here decides which list is
	 * primary; when the key is missing the flag keeps its current value, false on a new instance.
	 */
	public void parseParameters(MutableParameters parameters, VarList varList) {
		
		log.debug("parseParameters");

		this.varList = varList;
		this.parameters = parameters;
		
		final ParamParser parser = ParamParser.getParser(parameters);
		

		try {

			if (parser.hasParam("firstSortingTimeIndex") ) {
				
				firstSortTimeIndex = parser.getBool("firstSortingTimeIndex");
				
			}
		
		} catch(ACException e) {
		
			throw(e);
		}
		
		
	}
	
	
	
	/**
	 * Getter for varList.
	 *
	 * @return the varList
	 */
	public VarList getVarList() {
	
		return varList;
	}

	/**
	 * Getter for parameters.
	 *
	 * @return the parameters
	 */
	public MutableParameters getParameters() {
		
		return parameters;
	}


	/**
	 * @return the firstSortTimeIndex
	 */
	public boolean isFirstSortingTimeIndex() {
	
		return firstSortTimeIndex;
	}

	/**
	 * @param firstSortTimeIndex the firstSortTimeIndex to set
	 */
	public void setFirstSortTimeIndex(boolean firstSortTimeIndex) {
	
		this.firstSortTimeIndex = firstSortTimeIndex;
	}

	/**
	 * @return the timeIndex
	 */
	public String getTimeIndex() {
	
		return timeIndex;
	}

	/**
	 * @param timeIndex the timeIndex to set
	 */
	public void setTimeIndex(String timeIndex) {
	
		this.timeIndex = timeIndex;
	}

	/**
	 * @return the locations
	 */
	public List<String> getLocations() {
	
		return locations;
	}

	/**
	 * @param locations the locations to set
	 */
	public void setLocations(List<String> locations) {
	
		this.locations = locations;
	}

	/**
	 * Pairs every field with the same direction and keeps list order through the LinkedHashSet; a
	 * null list yields null rather than an empty set, while an empty list yields an empty set.
	 */
	protected Set<Tuple2<String, SortSpec.Direction>> fillSortingFields(List<String> fields, boolean ascending) {
		
		Set<Tuple2<String, SortSpec.Direction>> sortingfields = null;

		if(fields != null) {
			
			sortingfields = new LinkedHashSet<Tuple2<String, SortSpec.Direction>>(fields.size());

			for(String field : fields) {

				if(ascending) {

					sortingfields.add(new Tuple2<String, SortSpec.Direction>(field, SortSpec.Direction.ASC));	
				} else {
					
					sortingfields.add(new Tuple2<String, SortSpec.Direction>(field, SortSpec.Direction.DESC));
				}
				
			}
		
			
		}
	
		return sortingfields;
	}
	
	
	/**
	 * Gets the first sorting fields.
	 *
	 * @return the sorting fields
	 */
	public Set<Tuple2<String, SortSpec.Direction>> getSortingFields(boolean ascending) {
		
		List<String> fields = null;
		
		// With the flag set, primary sorting is the single time-index field, an empty string until
		// setTimeIndex is called; otherwise it is the location list, which stays null until
		// setLocations and then makes this method return null.
		if(firstSortTimeIndex) {
			
			fields = new ArrayList<String>();
			fields.add(timeIndex);
		} else {
			
			fields = locations;
			
		}
		
		sortingFields = fillSortingFields(fields, ascending);

		return sortingFields;
	}


	/**
	 * Gets the second level sorting fields.
	 *
	 * @return the second level sorting fields.
	 */
	public Set<Tuple2<String, SortSpec.Direction>> getSecondarySortingFields(boolean ascending) {
	
		List<String> fields = null;
		
		// Mirror of getSortingFields: whichever list is not primary becomes the secondary key, so
		// the two calls together give time index then locations, or locations then time index.
		if(firstSortTimeIndex) {
			
			fields = locations;

		} else {
			
			fields = new ArrayList<String>();
			fields.add(timeIndex);
			
		}

		secondarySortingFields = fillSortingFields(fields, ascending); 
		
		return secondarySortingFields;
	}
	

	@Override
	public String toString() {
	
		// varList is not included, and the sorting sets shown are the ones cached by the latest
		// getter calls.
		return "PPMScoreSettings [parameters=" + parameters + ", firstSortTimeIndex=" + firstSortTimeIndex
				+ ", timeIndex=" + timeIndex + ", locations=" + locations + ", sortingFields="
				+ sortingFields + ", secondarySortingFields=" + secondarySortingFields + "]";
	}


}
