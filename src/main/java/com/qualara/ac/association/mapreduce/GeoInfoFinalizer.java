/*
 * Gathers per-rule geographic information from the reducers into the model's output statistics and
 * exposes the rules' event IDs as a director output. The merge step fills four lists (antecedent,
 * consequent, rule and diff info): the first reducer record supplies the lists and later records
 * append to them. createDirectorResults collects the distinct event IDs of all rule entries in
 * ascending order. It then serves them as a one-column record channel inside a single director
 * result, so it must run after the merge to see any IDs.
 */
package com.qualara.ac.association.mapreduce;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Finalizer;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.association.output.OutputStats;
import com.qualara.ac.association.record.GSARRecord;
import com.qualara.ac.association.util.Utils;
import com.qualara.ac.association.wrapper.BaseModel;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Finalizer class which creates director results.
 * 
 * 
 */
public class GeoInfoFinalizer implements Finalizer {
	/**
	 * The logger.
	 */
	private static final Logger log = LogManager.getLogger(GeoInfoFinalizer.class);

	/**
	 * The model.
	 */
	private BaseModel model = null;

	/**
	 * Constructor.
	 * 
	 * @param model
	 *            The model
	 */
	public GeoInfoFinalizer(BaseModel model) {
		this.model = model;
	}

	/**
	 * Nothing is needed from the parameters, variables or shared data.
	 */
	public void initFinalizer(final Parameters parameters, VarList varList, final DataInput sharedData) {
	}

	public void mergeReducerResults(RecordIterator reducerResults) {
		OutputStats outStats = model.getOutputStats();

		while (reducerResults.hasNext()) {
			DataInput dataInput = Utils.createDataInput(reducerResults.next());
			GeoInfoMRResult reduceResult = new GeoInfoMRResult();

			try {
				reduceResult.readObject(dataInput);
			} catch (IOException e) {
				throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
			}

			// A null antecedent list marks that nothing has been merged yet, so the first record's
			// lists are adopted as they are.
			if (outStats.getAntGeoInfo() == null) {
				outStats.setAntGeoInfo(reduceResult.getAntInfo());
				outStats.setConsGeoInfo(reduceResult.getConsInfo());
				outStats.setRuleGeoInfo(reduceResult.getRuleInfo());
				outStats.setDiffGeoInfo(reduceResult.getDiffInfo());
			} else {
				// Later records are appended, and entries repeated across reducers are kept.
				outStats.getAntGeoInfo().addAll(reduceResult.getAntInfo());
				outStats.getConsGeoInfo().addAll(reduceResult.getConsInfo());
				outStats.getRuleGeoInfo().addAll(reduceResult.getRuleInfo());
				outStats.getDiffGeoInfo().addAll(reduceResult.getDiffInfo());
			}
		}
	}

	/**
	 * No serialized result is produced; the merged info lives in the model's OutputStats.
	 */
	public ACSerializable getFinalizerResult() {
		return null;
	}

	public DirectorExecutionResults createDirectorResults() {
		log.debug("[star director] createDirectorResults() Enter");

		// extract the involved geo objects for rules
		Set<Long> eventIds = new TreeSet<Long>();

		List<RuleGeoInfo> rulesGeoInfo = model.getOutputStats().getRuleGeoInfo();
		if (rulesGeoInfo != null) {
			for (RuleGeoInfo oneRuleInfo : rulesGeoInfo) {
				eventIds.addAll(oneRuleInfo.getEventIds());
			}
		}

		// create gsar director record iterator
		final List<Long> gsarEventIds = new ArrayList<Long>();
		// Copied into a list so the iterator below can read by index.
		gsarEventIds.addAll(eventIds);

		VarList gsarOutputVarList = new VarList();
		// The output has one variable, eventID, which is marked continuous, an input, and stored
		// as an integer.
		int ind = gsarOutputVarList.addVar(new Variable("eventID", "Event Object ID", MeasureLevel.Continuous));

		gsarOutputVarList.getVar(ind).setRole(VariableRole.Input);
		gsarOutputVarList.getVar(ind).setStorage(VariableStorage.Integer);

		final DataModel gsarOutputDataModel = VarListHelper.createDataModel(gsarOutputVarList);

		// anonymous class RecordIterator
		final RecordIterator gsarRecordIterator = new RecordIterator() {
			int cursor = 0;
			GSARRecord rec = null;

			@Override
			public boolean hasNext() {
				return cursor < gsarEventIds.size();
			}

			@Override
			public Record next() {
				rec = new GSARRecord();

				rec.setField(0, gsarEventIds.get(cursor));

				cursor++;

				return rec;
			} // next

			@Override
			public float getProgress() {
				// For example, after 3 of 4 IDs the progress is 0.75. An empty list reports 1.0 at
				// once.
				if (!gsarEventIds.isEmpty())
					return (float) cursor / (float) gsarEventIds.size();
				// else if there is no input, then it is completed right away
				return 1.0f;
			}
		};

		// anonymous Record channel, GSAR record
		final RecordChannel gsarRecordChannel = new RecordChannel() {
			public String getName() {
				return "GSARDirectorOutputRecordChannel";
			}

			// The same iterator instance is returned on every call, so repeated callers share one
			// cursor.
			public RecordIterator getRecordIterator() {
				return gsarRecordIterator;
			}

			public DataModel getDataModel() {
				return gsarOutputDataModel;
			}
		};

		// anonymous OutPutResult
		DirectorExecutionResults.Result result = new DirectorExecutionResults.Result() {
			public void close() throws IOException {
			}

			public RecordChannel asRecordChannel() {
				return gsarRecordChannel;
			}

			// The result is offered only as a record channel; the container and stream views
			// return null.
			public ContainerChannel asContainerChannel() {
				return null;
			}

			public InputStream asInputStream() {
				return null;
			}
		};

		ArrayList<DirectorExecutionResults.Result> outResults = new ArrayList<DirectorExecutionResults.Result>();

		// GSAR result
		outResults.add(result);

		log.debug("[star director] createDirectorResults() Exit");

		return new DirectorExecutionResults(outResults);
	}
}
