/*
 * Builds a model in one or two passes of an iterative run. If any string-stored feature or label
 * field has no known values, the first plan is a delegated descriptives run over just those
 * fields. After that run, postAnalyze lifts the data model embedded in its StatXML result into the
 * shared properties under UpdateDataModel, and the second plan is the buildmodel plan. Without
 * such fields only the build plan runs. The finishEncoding and finishBuilding flags track the
 * pass, so init and setDataModel must come before the first getExecutionPlan, and postAnalyze must
 * follow each plan.
 */
package com.qualara.ac.sparkml.director;

import com.qualara.ae.sparkmlshell.Constants;
import com.qualara.ae.sparkmlshell.SparkMLPlan;
import com.qualara.analyticframework.api.ContextProperties;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.BoolParamValue;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.IterativeExecutionDirector;
import com.qualara.analyticframework.directorapi.plans.DelegateExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Storage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.logging.log4j.Level;

public class BuildModelDirector extends SparkMLDirector implements IterativeExecutionDirector {

	/**
	 * Computed lazily by needEncoded(); null means not yet decided, and once set the answer stays
	 * fixed for this instance.
	 */
	private Boolean needEncoded = null;
	private boolean finishEncoding = false;
	private boolean finishBuilding = false;
	private DataModel inputDataModel = null;
	/**
	 * Names of string fields lacking values; a set, so a label also listed in features is sent
	 * once, in no fixed order.
	 */
	private Set<String> encodedFields = new HashSet<String>();

	@Override
	public DirectorExecutionResults postAnalyze(DirectorExecutionResults previousResults) {

		// When encoding is needed, the first call reads the descriptives output; any later call,
		// or a run with no encoding, marks the build pass as done.
		if (needEncoded() && !finishEncoding) {
			Iterator<DirectorExecutionResults.Result> itr = previousResults.iterator();
			while (itr.hasNext()) {
				DirectorExecutionResults.Result result = itr.next();
				if (result.getType() != DirectorExecutionResults.Result.ResultType.CONTAINER) {
					continue;
				}

				ContainerIterator itc = result.asContainerChannel().getContainerIterator();
				while (itc.hasNext()) {
					ReadableContainer container = (ReadableContainer) itc.next();
					container.open();
					// Only containers named StatXML, in any letter case, carry the statistics; the
					// others are opened and skipped.
					if (container.getName().equalsIgnoreCase("StatXML")) {
						InputStream stat = container.getEntry("StatXML.xml").getData();
						// Parse failures are only logged at warn level, so the build still runs,
						// just without UpdateDataModel.
						try {
							DataModel newDataModel = this.extractDataModel(stat);
							props.put("UpdateDataModel", newDataModel);
							stat.close();
						} catch (Exception e) {
							// skip it please
							if (log.isEnabled(Level.WARN)) {
								log.warn("error reading datamodel", e);
							}
						} finally {
							try {
								stat.close();
							} catch (IOException e) {
							}
						}

					}
				}
			}
			// Set even when no StatXML container was found, so the next plan is the build plan.
			finishEncoding = true;
		} else {
			finishBuilding = true;
		}
		return previousResults;
	}

	private DataModel extractDataModel(InputStream in) throws Exception {
		if (in == null) {
			return null;
		}

		ByteArrayOutputStream out = null;
		out = new ByteArrayOutputStream();
		int b = -1;
		// Collects every byte before decoding, so the UTF-8 text is decoded from the complete
		// buffer.
		while ((b = in.read()) >= 0) {
			out.write(b);
		}
		String xml = out.toString("UTF-8");
		out.close();
		// Greedy match from the first opening tag to the last closing tag it reaches; only that
		// fragment is parsed, and null is returned when nothing matches.
		Pattern pattern = Pattern.compile("<DataModel>.*</DataModel>");
		Matcher m = pattern.matcher(xml);
		if (m.find()) {
			DataModel dm = new DataModel();

			dm.fromXMLString(m.group());
			return dm;
		}
		return null;
	}

	@Override
	public String getDirectorId() {
		return Constants.FuncType.buildmodel.name();
	}

	@Override
	public Constants.FuncType getFuncType() {
		return Constants.FuncType.buildmodel;
	}

	public ExecutionPlan getExecutionPlan() {
		// Same condition as in postAnalyze, so the plan handed out matches the pass that
		// postAnalyze will handle next.
		if (this.needEncoded() && !finishEncoding) {
			return makeDescriptivesPlan();
		}
		return new SparkMLPlan() {
			public ContextProperties getProperties() {
				return props;
			}

			@Override
			public Constants.FuncType getFuncType() {
				return Constants.FuncType.buildmodel;
			}
		};
	}

	private ExecutionPlan makeDescriptivesPlan() {
		return new DelegateExecutionPlan() {

			@Override
			public String getModuleId() {
				return "descriptives";
			}

			@Override
			public String getDirectorId() {
				return "descriptives";
			}

			@Override
			public Parameters getParameters() {
				// encodedFields is already filled here, because needEncoded() ran in
				// getExecutionPlan before this plan was made.
				StringParamValue[] inputFieldList = new StringParamValue[encodedFields.size()];
				int index = 0;
				for (String fieldName : encodedFields) {
					inputFieldList[index++] = new StringParamValue(fieldName);
				}
				// Asks descriptives for basic summary statistics only, over the listed fields.
				return new Parameters(new Parameter("inputFieldList", new ListParamValue(inputFieldList)),
						new Parameter("onlyComputeBasicSummaryStats", new BoolParamValue(Boolean.valueOf(true))));
			}

			@Override
			public ContainerChannel getInputContainers() {
				return null;
			}
		};
	}

	public boolean finished() {
		return this.finishBuilding;
	}

	@Override
	public int getNumIterationsHint() {
		// Example: features age and region, with region a string field without values, gives 2
		// (descriptives, then build); fields that need no encoding give 1.
		return this.needEncoded() ? 2 : 1;
	}

	@Override
	public void setDataModel(DataModel dataModel) {
		// Stores the input model here instead of in outDataModel as the base class does;
		// needEncoded() reads it, so it must be set first.
		this.inputDataModel = dataModel;
	}

	private boolean needEncoded() {
		if (needEncoded == null) {
			Fields fields = inputDataModel.getFields();

			// Each features entry is cast to StringParamValue; the label parameter is checked only
			// if it is present.
			Iterator<ParamValue> its = parameters.getParameter("features").getValueAs(ListParamValue.class).iterator();
			while (its.hasNext()) {
				String name = ((StringParamValue) its.next()).getValue();
				if (needEncoded(fields, name)) {
					encodedFields.add(name);
				}
			}

			Parameter label = parameters.getParameter("label");
			if (label != null) {
				String name = label.getValueAs(StringParamValue.class).getValue();
				if (needEncoded(fields, name)) {
					encodedFields.add(name);
				}
			}
			needEncoded = encodedFields.isEmpty() ? false : true;
		}
		return needEncoded;
	}

	private boolean needEncoded(Fields fields, String name) {
		Field field = fields.getField(name);
		// A string field needs encoding when its value list is empty, or when reaching that list
		// throws NullPointerException; non-string fields never need it.
		if (field.getStorage() == Storage.STRING) {
			try {
				if (field.getBaseFieldContent().getValues().isEmpty()) {
					return true;
				} else {
					return false;
				}
			} catch (NullPointerException e) {
				return true;
			}
		} else {
			return false;
		}
	}
}
