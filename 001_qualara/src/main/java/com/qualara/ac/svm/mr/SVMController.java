/*
 * Runs an SVM fit as a chain of map-reduce jobs. For each job, getExecutionPlan stores the job
 * name in the shared parameters, builds the mapper shared data and returns a plan. Afterwards,
 * consumeReducerResults merges the reducer records and writes the figures into outputStats and
 * admmDirectorInput, which later jobs read. The initial-value job supplies the ADMM start values,
 * the redundancy and the target category counts. Estimation fills the parameter estimates that
 * both post-estimation jobs send to their mappers, and only the post-estimation jobs set
 * isFinished. export then turns outputStats into StatXML and PMML containers, plus a JSON dump in
 * debug mode.
 */
package com.qualara.ac.svm.mr;

import com.qualara.ac.acbase.channels.ContainerUtils;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acjson.JsonWriter;
import com.qualara.ac.acjson.annotation.Persistence;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.svm.admmhelper.ADMMDirectorInput;
import com.qualara.ac.svm.admmhelper.ADMMHelper;
import com.qualara.ac.svm.base.MapReduceJob;
import com.qualara.ac.svm.i18n.Messages;
import com.qualara.ac.svm.initialvalue.SVMInitRegrBigPResult;
import com.qualara.ac.svm.model.SVMDesignMatrix;
import com.qualara.ac.svm.model.SVMOutputStats;
import com.qualara.ac.svm.output.SVMInternalOutput;
import com.qualara.ac.svm.output.SVMPMMLExporter;
import com.qualara.ac.svm.output.SVMStatXMLExporter;
import com.qualara.ac.svm.postestimation.PostEstimationSharedData;
import com.qualara.ac.svm.postestimation.SVMPostEstimationFirstResult;
import com.qualara.ac.svm.postestimation.SVMPostEstimationSecondResult;
import com.qualara.ac.svm.settings.SVMSettings;
import com.qualara.analyticframework.api.ApplicationInfo;
import com.qualara.analyticframework.api.container.ContainerService;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.mimetype.MimeType;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SVMController {
	private static final Logger log = LogManager.getLogger(SVMController.class);
	private SVMSettings settings = null;
	private MutableParameters origParameters = null;
	private VarList varList = null;
	private final DataModel dataModel;
	/**
	 * Caller-owned list that export and writeJsonContainer append readable containers to, so it
	 * must accept add().
	 */
	List<ReadableContainer> outputContainers = null;

	// shared data handed to the mappers of the current job
	private ACSerializable mapperSharedData = null;

	/**
	 * Set to true only by post-estimation results in consumeReducerResults and never reset to
	 * false.
	 */
	private boolean isFinished = false;

	// target category counts from the initial-value job,
	// passed on to the first post-estimation job
	private double[] targetCatCounts = null;

	// input/output for ADMM director
	private ADMMDirectorInput admmDirectorInput = new ADMMDirectorInput();

	private ContainerService containerService = null;
	private ApplicationInfo appInfo = null;

	private SVMOutputStats outputStats = null;
	/**
	 * Created only when debug is on and null otherwise, so every use is guarded by
	 * settings.isDebug().
	 */
	private SVMInternalOutput internalOutput = null;

	public SVMController(ContainerService containerService, List<ReadableContainer> outputContainers, ApplicationInfo applicationInfo, DataModel dataModel, SVMSettings settings, VarList varList, MutableParameters parameters) {
		this.settings = settings;
		this.varList = varList;
		this.origParameters = parameters;
		this.dataModel = dataModel;
		this.appInfo = applicationInfo;

		this.containerService = containerService;
		this.outputContainers = outputContainers;

		// The factors, covariates, factor sizes, intercept flag and dependent from the regression
		// settings define the design matrix that outputStats is built around.
		SVMDesignMatrix designMatrix = new SVMDesignMatrix(settings.getRegSettings().getFactors(), settings.getRegSettings().getCovariates(), settings.getRegSettings().getFactorSizes(), settings.getRegSettings().isIntercept(), settings.getRegSettings().getDependent());
		outputStats = new SVMOutputStats(settings, varList, designMatrix);

		if (this.settings.isDebug()) {
			internalOutput = new SVMInternalOutput();
		}
	}

	/**
	 * Determine the map-reduce job to run.
	 * 
	 * @return map-reduce execution plan
	 */
	public ExecutionPlan getExecutionPlan(MapReduceJob mrJob) {
		// Overwrites the previous job's value in the same parameter object that the plan hands to
		// its components, so each job's components receive the current job name.
		origParameters.setParameter(Parameter.makeStringParam("jobType", mrJob.name()));
		mapperSharedData = getMapSharedData(mrJob);
		if (mrJob == MapReduceJob.ESTIMATION) {
			// The ADMM plan is seeded with the initial estimates and redundancy recorded from the
			// COMPUTE_INITIAL_VALUE results, so that job has to be consumed first.
			return ADMMHelper.getEstimatePlan(origParameters, containerService, mapperSharedData, settings, admmDirectorInput.getInitParam(), admmDirectorInput.getRedundancy());
		} else {
			// Every other job runs as a plain SVMPlan with a single reducer.
			return new SVMPlan(origParameters, mapperSharedData);
		}
	}

	/**
	 * Reads outputStats as filled by all consumed jobs, so it belongs after the last job has
	 * finished.
	 */
	public void export() throws IOException {
		// create statxml output container
		Tuple2<WritableContainer, OutputStream> statxmlOutput = ContainerUtils.createStatXMLContainer(containerService);
		SVMStatXMLExporter statXmlExporter = new SVMStatXMLExporter(dataModel, varList, origParameters, settings, outputStats);
		statXmlExporter.export((OutputStream) statxmlOutput._2());

		ContainerUtils.closeContainer(statxmlOutput);
		outputContainers.add(((WritableContainer) statxmlOutput._1()).asReadableContainer());

		SVMPMMLExporter exporter = new SVMPMMLExporter(outputStats, appInfo);
		outputContainers.add(XMLHelper.writePMML2Container(containerService, exporter));

		// The JSON dump of internal values is produced only in debug mode.
		if (settings.isDebug() && internalOutput != null) {
			writeJsonContainer();
		}

	}

	/**
	 * Create shared data for each mapper job
	 * 
	 * @param mrJob
	 * @return shared data object
	 */
	public ACSerializable getMapSharedData(MapReduceJob mrJob) {
		// Returns null for the initial-value and estimation jobs, and SVMPlan then sends no shared
		// data. The first post-estimation job gets the parameter estimates plus the target
		// category counts from the initial-value job. The second gets the estimates plus the sigma
		// stored by the first post-estimation job.
		ACSerializable ret = null;
		switch (mrJob) {
		case COMPUTE_INITIAL_VALUE:
			ret = null; // no shared data
			break;
		case ESTIMATION:
			ret = null; // no shared data
			break;
		case POST_ESTIMATION_FIRST:
			PostEstimationSharedData result = new PostEstimationSharedData(outputStats.getParamEstimates());
			result.setTargetCatCounts(targetCatCounts);
			ret = result;
			break;
		case POST_ESTIMATION_SECOND:
			ret = new PostEstimationSharedData(outputStats.getParamEstimates(), outputStats.getSigma());
			break;
		}
		return ret;
	}

	/**
	 * Checks whether the stop criterion is satisfied
	 * 
	 * @return TRUE if the algorithm converges; return FALSE otherwise
	 */
	public boolean isFinished() {
		return isFinished;
	}

	/**
	 * For ESTIMATION, every result, whatever its type, is handed to ADMMHelper. For other jobs,
	 * only DATA results are read: the records of each result are deserialized and merged, finished
	 * once with computeAfterMR, and then applied according to the job type.
	 */
	public void consumeReducerResults(MapReduceJob mrJob, DirectorExecutionResults previousResults) {

		DirectorExecutionResults.Result result = null;

		Iterator<DirectorExecutionResults.Result> it = previousResults.iterator();

		while (it.hasNext()) {
			result = it.next();

			if (mrJob == MapReduceJob.ESTIMATION) {
				ADMMHelper.extractResultFromADMMReducer(result, outputStats);
			} else if (result.getType() == DirectorExecutionResults.Result.ResultType.DATA) {
				RecordIterator reducerResultIterator = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(result.asRecordChannel().getRecordIterator());
				SVMMRResult svmresult = null;

				// The first record becomes the accumulator and the rest merge into it. With
				// records A, B and C this runs A.merge(B), then A.merge(C), then
				// A.computeAfterMR() once.
				if (reducerResultIterator.hasNext()) {
					svmresult = SVMMapReduceFactory.createReducerResultObject(reducerResultIterator);
				}

				while (reducerResultIterator.hasNext()) {
					SVMMRResult subSVMResult = SVMMapReduceFactory.createReducerResultObject(reducerResultIterator);
					svmresult.merge(subSVMResult);
				}
				if (svmresult != null) {
					svmresult.computeAfterMR();
				} else {
					// A DATA result with no records leaves nothing to merge and is raised as an
					// internal error.
					log.error("SVMMRResult object is null");
					throw new ACException(ACMessages.INTERNAL_ERROR);
				}

				switch (mrJob) {
				case COMPUTE_INITIAL_VALUE:
					// This cast relies on COMPUTE_INITIAL_VALUE results being built as
					// SVMMRInitResult objects.
					SVMMRInitResult initResult = (SVMMRInitResult) svmresult;
					admmDirectorInput.setInitParam(initResult.getInitialEstimates());
					admmDirectorInput.setRedundancy(initResult.getRedundancy());
					outputStats.setDropCaseCount(initResult.getExcluded());
					outputStats.setDropFreqWeight(initResult.getExcludedW());
					// Totals count both kept and dropped cases. For example, 98 included and 2
					// excluded give a total of 100 cases, with 2 dropped.
					outputStats.setTotalFreqWeight(initResult.getIncludedW() + initResult.getExcludedW());
					outputStats.setTotalCasesCount(initResult.getExcluded() + initResult.getIncluded());
					targetCatCounts = initResult.getTargetCatCounts();
					if (settings.isDebug()) {
						internalOutput.setRandomSeed(settings.getRandomSeed());
						internalOutput.setW0(ACUtils.toList(initResult.getInitialEstimates()));
						if (svmresult instanceof SVMInitRegrBigPResult) {
							internalOutput.setRandomVector(ACUtils.toList(((SVMInitRegrBigPResult) svmresult).getGaussRandomVal()));
						}
					}

					// Checked only after the stats and debug fields are stored. At least 2
					// included cases are needed, so an included count of 1 throws.
					if (initResult.getIncluded() <= 1) {
						throw new ACException(Messages.SVM_NOT_ENOUGH_VALID_CASES);
					}
					break;
				case POST_ESTIMATION_FIRST:
					SVMPostEstimationFirstResult postResult = (SVMPostEstimationFirstResult) svmresult;
					outputStats.setCategoricalStatsList(postResult.getFactorCounts());
					outputStats.setContinuousStatsMap(postResult.getContStats());

					if (postResult.isRegression()) {
						outputStats.setMeanSquaredError(postResult.getAverageSquaredError());
						outputStats.setSigma(postResult.getSigma());
						outputStats.setScatter(postResult.getScatter());
						// For example, with sigma 2, a max absolute residual of 9 (at most 10)
						// ends the run. A residual of 11 leaves isFinished false, and the sigma
						// stored above is what getMapSharedData sends to POST_ESTIMATION_SECOND,
						// whose result replaces it and sets isFinished.
						if (postResult.getMaxAbsResidual() <= 5 * postResult.getSigma()) {
							isFinished = true;
						}
					} else {
						// Classification always ends after the first post-estimation job.
						outputStats.setClassificationMatrix(postResult.getClassificationTable().getMatrix());
						isFinished = true;
					}

					break;
				case POST_ESTIMATION_SECOND:
					outputStats.setSigma(((SVMPostEstimationSecondResult) svmresult).getSigma());
					isFinished = true;
					break;
				}
			}
		}
	}

	public ADMMDirectorInput getAdmmDirectorInput() {
		return admmDirectorInput;
	}

	/**
	 * Replaces the object that both the initial-value results and the estimation plan use.
	 */
	public void setAdmmDirectorInput(ADMMDirectorInput admmDirectorInput) {
		this.admmDirectorInput = admmDirectorInput;
	}

	/**
	 * Serializes internalOutput as UTF-8 JSON using the storage persistence profile. Any failure
	 * in writing, flushing or closing is rethrown as JSON_EXPORT_ERROR, and the container joins
	 * the outputs only after the write succeeds.
	 */
	private void writeJsonContainer() {
		Tuple2<WritableContainer, OutputStream> container = ContainerUtils.createOutputContainer(containerService, "INTERNAL_RESULT", "INTERNAL_RESULT.json", MimeType.APPLICATION_VND_SPSS_DATA_BIN);
		Writer writer;
		try {
			writer = new OutputStreamWriter(container._2(), "UTF-8");
			new JsonWriter(Persistence.PersistenceProfile.storage).write(writer, internalOutput);
			writer.flush();
			writer.close();
			ContainerUtils.closeContainer(container);
		} catch (Exception e) {
			throw new ACException(e, ACMessages.JSON_EXPORT_ERROR);
		}
		outputContainers.add(container._1().asReadableContainer());
	}

}
