/*
 * Describes a data-parallel job whose map and reduce streams each run one stemdp component,
 * "regular_mapper" or "regular_reducer", with the raw parameters, and connect component "0" to
 * "application". Records are sorted ascending by either coordinate names or geo-key names, and
 * then by the new time-index field. This lets each group arrive at the reducer in time order. A
 * static helper serialises shared data into an in-memory stream for the framework.
 */
package com.qualara.ac.stemdp.stemdp.regular;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.stemdp.stemdp.i18n.Messages;
import com.qualara.ac.stemdp.stemdp.settings.StemdpParamParser;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;
import com.qualara.analyticframework.directorapi.plans.mixins.SortSpec;
import com.qualara.utilities.functional.Tuple2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

public class ParseRegularPlan implements DataParallelPlan, JobDimension, SortSpec {

	/** The properties. */
	protected Properties properties;

	/**
	 * The max map capacity.
	 */
	protected int maxMapCapacity = 1;

	/**
	 * The max reduce capacity.
	 */
	protected int maxReduceCapacity = 1;

	private String newTimeIndexField;
	private StemdpParamParser paramParser;
	protected Parameters rawParameters;

	public ParseRegularPlan(StemdpParamParser parser,
			Parameters rawParameters, ACSerializable acsShared) {
		this.rawParameters = rawParameters;
		this.paramParser = parser;
		// Read once here, since getSecondarySortingFields needs this name on every call.
		this.newTimeIndexField = paramParser.getNewTimeIndexFieldName();

	}

	@Override
	public ExecutionStream getMapStream() {
		return new ExecutionStream("stemdp", new Components(
				new StreamComponent() {
					{
						this.id = "0";
						this.componentId = "regular_mapper";
						this.moduleId = "stemdp";
						// Both streams get the same rawParameters, so the mapper and the reducer
						// parse the same settings.
						this.parameters = rawParameters;
					}
				}), new DataConnections().connect("0", "application"), null);
	}

	@Override
	public ExecutionStream getReduceStream() {
		return new ExecutionStream("stemdp", new Components(
				new StreamComponent() {
					{
						this.id = "0";
						this.componentId = "regular_reducer";
						this.moduleId = "stemdp";
						this.parameters = rawParameters;
					}
				}), new DataConnections().connect("0", "application"), null);
	}

	/**
	 * Returning null gives no count hint for mappers or reducers.
	 */
	public Integer getNumMappersHint() {
		return null;
	}

	public Integer getNumReducersHint() {
		return null;
	}

	@Override
	public Set<Tuple2<String, SortSpec.Direction>> getSecondarySortingFields() {
		Set<Tuple2<String, SortSpec.Direction>> set =  
				new LinkedHashSet<Tuple2<String, SortSpec.Direction>>(1);
		set.add(new Tuple2<String, SortSpec.Direction>(newTimeIndexField, 
				SortSpec.Direction.ASC));
		return set;
	}

	@Override
	public Set<Tuple2<String, SortSpec.Direction>> getSortingFields() {
		List<String> sortFields = new ArrayList<String>();

		// Coordinate names are used only for a regular data bundle without layout data. Every
		// other case sorts by geo-key names.
		if (!paramParser.getRegHasLayoutData()
				&& paramParser.isRegularDataBundle()) {
			List<String> coordinates = paramParser
					.getRegularCoordinatesNameList();
			if (coordinates != null && !coordinates.isEmpty()) {
				for (String key : coordinates) {
					sortFields.add(key);
				}
			} else {
				// An empty or missing coordinate list fails the plan here instead of sorting on
				// nothing.
				throw new ACException(
						Messages.SETTING_COORDINATE_TYPE_MISMATCH);
			}

		} else {
			List<String> geoKeyList = paramParser.getRegularGeoKeyNameList();
			if (geoKeyList != null && geoKeyList.size() != 0) {
				for (String key : geoKeyList) {
					sortFields.add(key);
				}
			} else {
				// Likewise, regular data with no geo keys stops with an ACException.
				throw new ACException(
						Messages.SETTING_NO_GEO_KEY_IN_REGULAR_DATA);
			}
		}
		// LinkedHashSet keeps the order of the parameter list, so the first name is the primary
		// sort key. A repeated name is added only once.
		Set<Tuple2<String, SortSpec.Direction>> set =  
				new LinkedHashSet<Tuple2<String, SortSpec.Direction>>(sortFields.size());

		for(String name : sortFields) {
			set.add(new Tuple2<String, SortSpec.Direction>(name, SortSpec.Direction.ASC));
		}

		return set;
	}

	/**
	 * Returns null when sharedData is null. Otherwise it returns the name paired with a stream
	 * over the serialised bytes, and an IOException during writing is rethrown as an ACException.
	 */
	@SuppressWarnings("resource")
	public static Tuple2<String, InputStream> generateSharedData(
			String shareName, ACSerializable sharedData) {
		Tuple2<String, InputStream> result;

		ByteArrayOutputStream outBytes = new ByteArrayOutputStream();
		DataOutput out = new DataOutputStream(outBytes);
		try {
			if (sharedData == null) {
				return null;
			}
			sharedData.writeObject(out);
		} catch(final IOException e) {
			throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
		}
		// The input stream reads a copy of the written bytes, taken after writeObject finishes.
		ByteArrayInputStream inBytes =
				new ByteArrayInputStream(outBytes.toByteArray());
		result = new Tuple2<String, InputStream>(shareName, inBytes);
		return (result);
	}

}
