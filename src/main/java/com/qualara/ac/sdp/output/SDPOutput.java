/*
 * Serializes SDP settings and results into one UTF-8 JSON entry of a new container, named by
 * SDP_CONTAINER_NAME and tagged with the JSON MIME type. export writes a top-level object with two
 * members: a "settings" object, built by the recursive exportParameter from each parameter the
 * filter accepts, and an "output" object, built by the RA and RRA helpers. Each helper writes a
 * field name and then opens and closes its own arrays and objects, so nesting must balance across
 * calls. Afterwards the container is closed and its readable view is appended to outputContainers.
 * A failure while writing becomes an ACException with INTERNAL_ERROR.
 */
package com.qualara.ac.sdp.output;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.sdp.analysis.ra.RAResults;
import com.qualara.ac.sdp.analysis.rra.Insights;
import com.qualara.ac.sdp.analysis.rra.RRAResults;
import com.qualara.ac.sdp.analysis.rra.RedundantInsights;
import com.qualara.ac.sdp.base.MutableParameters;
import com.qualara.ac.sdp.settings.SDPSettings;
import com.qualara.analyticframework.api.container.ContainerEntry;
import com.qualara.analyticframework.api.container.ContainerService;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.values.BoolParamValue;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.RealParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.datamodel.DataModel;
import com.qualara.json.JsonWriter;
import com.qualara.json.exception.JsonWriteException;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.mimetype.MimeType;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.List;

/**
 * The class that export SDP results to a Json file.
 */
public class SDPOutput {

	/**
	 * Export the filtered settings and the SDP results to a json entry of a new container, which is added to
	 * outputContainers.
	 */
	public static void export(ContainerService service, DataModel dataModel, String outputName, SDPSettings settings,
	        MutableParameters parameters, SDPParamFilter filter, VarList varList, SDPResults sdpResult,
	        List<ReadableContainer> outputContainers) {
		// The same metadata tags both the container and its single entry.
		MetaData meta = new MetaData(new Tuple2("mime-type", MimeType.APPLICATION_JSON.getMimeType()));
		WritableContainer writableContainer = service.buildContainer(SDPOutputConstants.SDP_CONTAINER_NAME, meta);
		// The container is opened before the entry is created. These steps sit outside the try, so
		// their exceptions reach the caller unwrapped.
		writableContainer.open();
		OutputStream os = writableContainer.createEntry(new ContainerEntry(outputName, meta));

		try {
			// Inside the try, any exception is wrapped in ACException, and the container is then
			// not added to outputContainers. This includes a JsonWriteException from a nameless
			// parameter and a number that fails to parse.
			Writer writer = new OutputStreamWriter(os, "UTF-8");
			JsonWriter jsonWriter = new JsonWriter(writer, false);
			jsonWriter.openObject();
			// write settings part
			jsonWriter.field(SDPOutputConstants.SDP_SETTINGS);
			jsonWriter.openObject();
			// Parameters are written in iteration order, and those the filter rejects are left out
			// of "settings".
			for (Parameter p : parameters) {
				if (filter.accept(p)) {
					exportParameter(jsonWriter, p);
				}
			}
			jsonWriter.closeObject();

			jsonWriter.field(SDPOutputConstants.SDP_OUTPUT);
			jsonWriter.openObject();
			exportSDPResult(jsonWriter, sdpResult);
			jsonWriter.closeObject();

			jsonWriter.closeObject();

			// The writer is flushed and closed before the container is closed, so the buffered
			// JSON reaches the entry before the container is turned into a readable view.
			writer.flush();
			writer.close();
			writableContainer.close();
		} catch(Exception e) {
			throw new ACException(e, ACMessages.INTERNAL_ERROR);
		}
		outputContainers.add(writableContainer.asReadableContainer());
	}

	/**
	 * A named Parameter becomes a field, and its value is written by recursing on that value.
	 * Scalars become JSON values, lists become arrays, and structs become objects holding their
	 * member parameters as fields. A Parameter with a null name throws JsonWriteException, which
	 * export wraps.
	 */
	private static void exportParameter(JsonWriter writer, ParamValue value) throws JsonWriteException {
		if(value instanceof Parameter) {
			Parameter p = (Parameter) value;
			if(null == p.getName()) {
				throw new JsonWriteException();
			}
			writer.field(p.getName());
			exportParameter(writer, p.getValue());
		} else if(value instanceof StringParamValue) {
			writer.value(value.getRawValue().toString());
		} else if(value instanceof RealParamValue) {
			// Numeric and boolean raw values go through toString and are parsed back. For example,
			// an int raw value 42 becomes "42" and then Integer 42. A string that does not parse
			// throws NumberFormatException.
			String strVal = value.getRawValue().toString();
			writer.value(Double.valueOf(strVal));
		} else if(value instanceof IntParamValue) {
			String strVal = value.getRawValue().toString();
			writer.value(Integer.valueOf(strVal));
		} else if(value instanceof BoolParamValue) {
			// Boolean.valueOf never throws: any text other than "true", ignoring case, becomes
			// false.
			String strVal = value.getRawValue().toString();
			writer.value(Boolean.valueOf(strVal));
		} else if(value instanceof ListParamValue) {
			ListParamValue list = (ListParamValue) value;
			writer.openArray();
			for(ParamValue paramValue : list) {
				if(value instanceof StringParamValue) {
					writer.value(value.getRawValue().toString());
					continue;
				} else if(value instanceof RealParamValue) {
					String strVal = value.getRawValue().toString();
					writer.value(Double.valueOf(strVal));
					continue;
				} else if(value instanceof IntParamValue) {
					String strVal = value.getRawValue().toString();
					writer.value(Integer.valueOf(strVal));
					continue;
				} else if(value instanceof BoolParamValue) {
					String strVal = value.getRawValue().toString();
					writer.value(Boolean.valueOf(strVal));
					continue;
				} else {
					exportParameter(writer, paramValue);
				}
			}
			writer.closeArray();
		} else if(value instanceof StructParamValue) {
			StructParamValue struct = (StructParamValue) value;
			writer.openObject();
			for(Parameter parameter : struct) {
				exportParameter(writer, parameter);
			}
			writer.closeObject();
		}
	}

	/**
	 * RA is written before RRA, and a result with neither leaves "output" as an empty object.
	 */
	private static void exportSDPResult(JsonWriter jsonWriter, SDPResults result) {
		RAResults raResults = result.getRaResults();
		RRAResults rraResults = result.getRraResults();
		if(raResults != null) {
			exportRAResult(jsonWriter, raResults);
		}

		if(rraResults != null) {
			exportRRAResult(jsonWriter, rraResults);
		}

	}

	/**
	 * Target names and relevance field lists are parallel: entry i of each belongs to the same
	 * target, so relevanceFields needs at least as many entries as there are targets. For targets
	 * [A, B] and fields [[x], [y, z]], the array is
	 * [{"targetName":"A","relevantFields":["x"]},{"targetName":"B","relevantFields":["y","z"]}].
	 */
	private static void exportRAResult(JsonWriter jsonWriter, RAResults raResult) {
		List<String> targetNameList = raResult.getTargetNameList();
		List<List<String>> relevanceFields = raResult.getRelevanceFields();
		jsonWriter.field(SDPOutputConstants.RA);
		jsonWriter.openArray();
		for(int i = 0; i < targetNameList.size(); i++) {
			jsonWriter.openObject();
			jsonWriter.field(SDPOutputConstants.TARGET_NAME, targetNameList.get(i));
			List<String> fields = relevanceFields.get(i);
			jsonWriter.field(SDPOutputConstants.RELEVANT_FIELDS);
			jsonWriter.openArray();
			for(String str : fields) {
				jsonWriter.value(str);
			}
			jsonWriter.closeArray();
			jsonWriter.closeObject();
		}
		jsonWriter.closeArray();
	}

	/**
	 * totalExpFields and selectedPairs are iterated without a null check. Null redundant or
	 * regular pairs still produce empty arrays, so those keys are always present.
	 */
	private static void exportRRAResult(JsonWriter jsonWriter, RRAResults rraResult) {
		jsonWriter.field(SDPOutputConstants.RRA);
		jsonWriter.openObject();
		List<Insights> insightsForEachTarget = rraResult.getInsightsForEachTarget();
		List<String> totalExpFields = rraResult.getTotalExpFields();
		List<com.qualara.ac.acbase.tuple.Tuple2<String, String>> selectedPairs = rraResult.getSelectedPairs();
		List<com.qualara.ac.acbase.tuple.Tuple2<String, String>> redundantPairs = rraResult.getRedundantPairs();
		List<com.qualara.ac.acbase.tuple.Tuple2<String, String>> regularPairs = rraResult.getRegularPairs();

		exportTargetInsights(jsonWriter, insightsForEachTarget);

		jsonWriter.field(SDPOutputConstants.TOTAL_EXPLORE_FIELDS);
		jsonWriter.openArray();
		for(String fields : totalExpFields) {
			jsonWriter.value(fields);
		}
		jsonWriter.closeArray();

		jsonWriter.field(SDPOutputConstants.SELECTED_PAIRS);
		jsonWriter.openArray();
		for(com.qualara.ac.acbase.tuple.Tuple2<String, String> pairs : selectedPairs) {
			// Each pair is written as a two-element array [first, second].
			jsonWriter.openArray();
			jsonWriter.value(pairs.first);
			jsonWriter.value(pairs.second);
			jsonWriter.closeArray();
		}
		jsonWriter.closeArray();

		jsonWriter.field(SDPOutputConstants.REDUNDANT_PAIRS);
		jsonWriter.openArray();
		if(redundantPairs != null) {
			for(com.qualara.ac.acbase.tuple.Tuple2<String, String> pairs : redundantPairs) {
				jsonWriter.openArray();
				jsonWriter.value(pairs.first);
				jsonWriter.value(pairs.second);
				jsonWriter.closeArray();
			}
		}
		jsonWriter.closeArray();

		jsonWriter.field(SDPOutputConstants.REGULAR_PAIRS);
		jsonWriter.openArray();
		if(regularPairs != null) {
			for(com.qualara.ac.acbase.tuple.Tuple2<String, String> pairs : regularPairs) {
				jsonWriter.openArray();
				jsonWriter.value(pairs.first);
				jsonWriter.value(pairs.second);
				jsonWriter.closeArray();
			}
		}
		jsonWriter.closeArray();
		jsonWriter.closeObject();
	}

	/**
	 * Each target's object holds its five string lists, which must be non-null, followed by its
	 * redundant insights.
	 */
	private static void exportTargetInsights(JsonWriter jsonWriter, List<Insights> insightsForEachTarget) {
		jsonWriter.field(SDPOutputConstants.INSIGHT_FOR_TARGET);
		jsonWriter.openArray();
		for(Insights insight : insightsForEachTarget) {
			jsonWriter.openObject();
			jsonWriter.field(SDPOutputConstants.TARGET_NAME, insight.getTargetName());

			List<String> obviousRedFields = insight.getRedundantFields();
			jsonWriter.field(SDPOutputConstants.OBVIOUS_REDUNDANT_FIELDS);
			jsonWriter.openArray();
			for(String fields : obviousRedFields) {
				jsonWriter.value(fields);
			}
			jsonWriter.closeArray();

			List<String> obviousRedTargets = insight.getRedundantTargets();
			jsonWriter.field(SDPOutputConstants.OBVIOUS_REDUNDANT_TARGETS);
			jsonWriter.openArray();
			for(String fields : obviousRedTargets) {
				jsonWriter.value(fields);
			}
			jsonWriter.closeArray();

			List<String> relRank = insight.getRelRank();
			jsonWriter.field(SDPOutputConstants.EXPLORE_FIELDS);
			jsonWriter.openArray();
			for(String fields : relRank) {
				jsonWriter.value(fields);
			}
			jsonWriter.closeArray();

			List<String> relRedRank = insight.getModelingFields();
			jsonWriter.field(SDPOutputConstants.MODELING_FIELDS);
			jsonWriter.openArray();
			for(String fields : relRedRank) {
				jsonWriter.value(fields);
			}
			jsonWriter.closeArray();

			List<String> diffRank = insight.getDiffRank();
			jsonWriter.field(SDPOutputConstants.DIFF_RANK);
			jsonWriter.openArray();
			for(String fields : diffRank) {
				jsonWriter.value(fields);
			}
			jsonWriter.closeArray();

			List<RedundantInsights> redInsightList = insight.getRedundantInsights();
			exportRedundantInsights(jsonWriter, redInsightList);
			// closes the array opened by exportRedundantInsights
			jsonWriter.closeArray();

			jsonWriter.closeObject();
		}
		jsonWriter.closeArray();
	}

	/**
	 * The "redundantInsights" array is left open on return, so every caller must close it after
	 * this call.
	 */
	private static void exportRedundantInsights(JsonWriter jsonWriter, List<RedundantInsights> redInsightList) {
		jsonWriter.field(SDPOutputConstants.REDUNDANT_INSIGHTS);
		jsonWriter.openArray();
		for(RedundantInsights redInsight : redInsightList) {
			jsonWriter.openObject();
			jsonWriter.field(SDPOutputConstants.MODELING_FIELD, redInsight.getModelingField());
			List<String> strongRelFields = redInsight.getStrongRelFields();
			jsonWriter.field(SDPOutputConstants.STRONG_RELEVANT_FIELDS);
			jsonWriter.openArray();
			// Null field lists still yield empty arrays, which keeps both keys in every insight
			// object.
			if(strongRelFields != null) {
				for(String field : strongRelFields) {
					jsonWriter.value(field);
				}
			}
			jsonWriter.closeArray();

			List<String> highCorFields = redInsight.getHighCorFields();
			jsonWriter.field(SDPOutputConstants.HIGH_CORRELATION_FIELDS);
			jsonWriter.openArray();
			if(highCorFields != null) {
				for(String field : highCorFields) {
					jsonWriter.value(field);
				}
			}
			jsonWriter.closeArray();
			jsonWriter.closeObject();
		}
	}
}
