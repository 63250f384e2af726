/*
 * Describes the transpose map/reduce job. It sorts map output ascending on the fields that
 * TSDPUtils derives from the settings, and it sizes the reducer count from an estimate of how many
 * series the data can hold. getNumReducersHint reads the parser that only setProperties fills, so
 * setProperties must run before it. No mapper hint and no secondary sort order are given.
 */
package com.qualara.ac.tsdp.mr;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.parameter.PropertiesParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.tsdp.base.TSDPUtils;
import com.qualara.ac.tsdp.settings.TSDPSettings;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.directorapi.plans.mixins.JobAware;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;
import com.qualara.analyticframework.directorapi.plans.mixins.SortSpec;
import com.qualara.utilities.functional.Tuple2;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class represents execution plan for the transpose method.
 */
public class TransposeMRPlan extends TSDPPlan implements SortSpec, JobDimension, JobAware {
	private static final Logger log = LogManager.getLogger(TransposeMRPlan.class);
	/**
	 * This class keeps its own parser, which is set only by setProperties and is null until then.
	 */
	private PropertiesParser propParser;
		
	/**
	* Constructor.
	*/
	public TransposeMRPlan(MutableParameters parameters, TSDPSettings settings, VarList varList, ContainerChannel inputContainer, ACSerializable mapSharedData, ACSerializable redSharedData) {
		super(parameters, settings, varList, inputContainer, mapSharedData, redSharedData);
	}
	
	@Override
	public void setProperties(Properties props) {
		this.propParser = new PropertiesParser(props);
	}
	
	@Override
	public Set<Tuple2<String, Direction>> getSortingFields() {
		List<String> sortFields = TSDPUtils.createMapOutSortFields(settings);
		// LinkedHashSet keeps the order of sortFields, so sort priority follows that list, and a
		// repeated name becomes one entry.
		Set<Tuple2<String, Direction>> set = new LinkedHashSet<Tuple2<String,Direction>>(sortFields.size());
		
		for(String name : sortFields) {
			set.add(new Tuple2<String, SortSpec.Direction>(name, SortSpec.Direction.ASC));
		}
		
		return set;
	}

	@Override
	public Set<Tuple2<String, Direction>> getSecondarySortingFields() {
		return null;
	}

	public Integer getNumMappersHint() {
		return null;
	}

	public Integer getNumReducersHint() {
		// The upper bound on series is the product of the category counts of the dimension fields,
		// times the number of metric fields, for example dimensions with 3 and 4 categories and 2
		// metrics give 24.
		long possibleSeriesCount = 1;
		for(Integer index : settings.getDimFieldIndexList()) {
			Variable var = varList.getVar(index);
			int numOfCats = var.getEncoder().getNumOfCategories();
			// A field with zero or one category leaves the product unchanged.
			if(numOfCats > 1) {
				possibleSeriesCount *= numOfCats;
			}
		}
		possibleSeriesCount = possibleSeriesCount * settings.getMetricFieldIndexList().size();
		log.debug("Number of possible series count: " + possibleSeriesCount);
		Integer reduceCapacity = propParser.getInt("max.reduce.parallel.tasks", null); // reduce capacity for this job
		
		if(reduceCapacity != null) {
			int maxTSNumPerRed = settings.getNumSeriesPerReducer(); // maximum reasonable number of series the reducer can process
			int minTSNumPerRed = 200;  // minimum reasonable number of series the reducer can process
			// Integer division, so the average is rounded down.
			long avgTSNumPerRed = possibleSeriesCount / reduceCapacity; // average number of series per reducer assuming full capacity usage
			// When even full capacity would overload each reducer, every available reducer is
			// requested.
			if(avgTSNumPerRed > maxTSNumPerRed) { // limit number of series per reducer
				return reduceCapacity;
			}
			
			if(avgTSNumPerRed < minTSNumPerRed) {
				// Ceiling division by 200, for example 1000 series with capacity 50 give an
				// average of 20, then 1000 / 200 = 5, and min(50, 5) = 5 reducers.
				int reqNumReducer = (int) (possibleSeriesCount / minTSNumPerRed + ((possibleSeriesCount % minTSNumPerRed == 0) ? 0 : 1));
				return Math.min(reduceCapacity, reqNumReducer);
			}
			// Here the average is at least 200, so it is never zero, for example 10000 series with
			// capacity 30 give an average of 333 and 30 + 1 = 31, which the min caps at 30.
			int reqNumReducer = (int) (possibleSeriesCount / avgTSNumPerRed + ((possibleSeriesCount % avgTSNumPerRed == 0) ? 0 : 1));
			return Math.min(reduceCapacity, reqNumReducer);			
		}
		
		// With no capacity property, this is the ceiling of series count divided by the
		// per-reducer limit from the settings.
		int numPerRed = settings.getNumSeriesPerReducer();
		int reqNumReducer = (int) (possibleSeriesCount / numPerRed + ((possibleSeriesCount % numPerRed == 0) ? 0 : 1));
		
		return reqNumReducer;
	}
}
