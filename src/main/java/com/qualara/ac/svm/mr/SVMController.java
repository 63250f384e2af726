/*
 * Coordinates the SVM map-reduce jobs. For each job it builds an execution plan carrying
 * job-specific shared data, then folds that job's reducer results back into the output statistics
 * and the ADMM input. At the end it exports StatXML, PMML and, in debug mode, a JSON dump of
 * internal values. The order of calls matters: the initial-value job must be consumed before
 * estimation, because its estimates and redundancy seed the ADMM plan. Post-estimation shared data
 * reads the parameter estimates and sigma held in outputStats. isFinished turns true once
 * post-estimation has no further pass to run.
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

import org.apache.log4j.Logger;

public class SVMController {

	private static final Logger log = Logger.getLogger(SVMController.class);
	private SVMSettings settings = null;
	private MutableParameters origParameters = null;
	private VarList varList = null;
	private final DataModel dataModel;
	/**
	 * This is the caller's list, not a copy; export and writeJsonContainer add each produced
	 * container to it.
	 */
	List<ReadableContainer> outputContainers = null;
	private ACSerializable mapperSharedData = null;
	private boolean isFinished = false;
	/**
	 * Filled from the initial-value result and passed to the first post-estimation mappers.
	 */
	private double[] targetCatCounts = null;
	/**
	 * Starts empty. The initial-value job fills in the starting estimates and redundancy that the
	 * estimation plan needs.
	 */
	private ADMMDirectorInput admmDirectorInput = new ADMMDirectorInput();
	private ContainerService containerService = null;
	private ApplicationInfo appInfo = null;
	private SVMOutputStats outputStats = null;
	/**
	 * Created only in debug mode and null otherwise, so every write to it sits behind a debug
	 * check.
	 */
	private SVMInternalOutput internalOutput = null;

	public SVMController(ContainerService containerService, List<ReadableContainer> outputContainers, 
			ApplicationInfo applicationInfo, DataModel dataModel, SVMSettings settings, VarList varList,
			MutableParameters parameters) {
		this.settings = settings;
		this.varList = varList;
		this.origParameters = parameters;
		this.dataModel = dataModel;
		this.appInfo = applicationInfo;
		this.containerService = containerService;
		this.outputContainers = outputContainers;

		// The design matrix layout comes entirely from the regression settings: factors,
		// covariates, factor sizes, intercept flag and dependent variable.
		final SVMDesignMatrix designMatrix = new SVMDesignMatrix(settings.getRegSettings().getFactors(),
				settings.getRegSettings().getCovariates(), settings.getRegSettings().getFactorSizes(),
				settings.getRegSettings().isIntercept(), settings.getRegSettings().getDependent());

		outputStats = new SVMOutputStats(settings, varList, designMatrix);

		if (this.settings.isDebug()) {
			this.internalOutput = new SVMInternalOutput();
		}
	}

	public ExecutionPlan getExecutionPlan(MapReduceJob mrJob) {
		// Writes the current job name into the shared parameter object, so each plan sees its own
		// job type. The object is changed in place and keeps the value from the latest call.
		origParameters.setParameter(Parameter.makeStringParam("jobType", mrJob.name()));
		mapperSharedData = getMapSharedData(mrJob);
		// Estimation goes through the ADMM plan, which also takes the initial estimates and
		// redundancy from the initial-value job. Its shared data is null.
		if (mrJob == MapReduceJob.ESTIMATION) {
			return ADMMHelper.getEstimatePlan(origParameters, containerService, (ACSerializable) mapperSharedData,
					settings, admmDirectorInput.getInitParam(), admmDirectorInput.getRedundancy());
		}

		return new SVMPlan(origParameters, (ACSerializable) mapperSharedData);
	}

	/**
	 * Writes StatXML first and then PMML. Each adds one readable container to outputContainers.
	 */
	public void export() throws IOException {
		
		Tuple2<WritableContainer, OutputStream> statxmlOutput =
				ContainerUtils.createStatXMLContainer(containerService);

		SVMStatXMLExporter statXmlExporter = new SVMStatXMLExporter(dataModel, varList, origParameters, settings, outputStats);
		statXmlExporter.export(statxmlOutput._2());
		// The StatXML container is closed before it is exposed as readable, so its stream is
		// complete.
		ContainerUtils.closeContainer(statxmlOutput);
		outputContainers.add(statxmlOutput._1().asReadableContainer());
		
		SVMPMMLExporter exporter = new SVMPMMLExporter(outputStats, appInfo);
		outputContainers.add(XMLHelper.writePMML2Container(containerService, exporter));

		// The null check covers the case where internalOutput was replaced after construction.
		if (settings.isDebug() && internalOutput != null) {
			writeJsonContainer();
		}

	}

	/**
	 * The initial-value and estimation jobs get no shared data. The first post-estimation job gets
	 * the estimates plus target category counts. The second gets the estimates plus the sigma from
	 * the first pass.
	 */
	public ACSerializable getMapSharedData(MapReduceJob mrJob) {
		ACSerializable ret = null;
		switch (mrJob) {
		case COMPUTE_INITIAL_VALUE:
			ret = null;
			break;
		case ESTIMATION:
			ret = null;
			break;
		case POST_ESTIMATION_FIRST: {
			PostEstimationSharedData result = new PostEstimationSharedData(outputStats.getParamEstimates());
			result.setTargetCatCounts(targetCatCounts);
			ret = result;
			break;
		}
		case POST_ESTIMATION_SECOND: {
			ret = new PostEstimationSharedData(outputStats.getParamEstimates(), outputStats.getSigma());
			break;
		}
		default:
			break;
		}
		return ret;
	}

	public boolean isFinished() {
		return isFinished;
	}

	/**
	 * For estimation, every result goes to the ADMM helper whatever its type. For the other jobs,
	 * only DATA results are read: their records are deserialized into result objects, merged into
	 * the first one, and finalized before any value is copied into outputStats.
	 */
	public void consumeReducerResults(MapReduceJob mrJob, DirectorExecutionResults previousResults) {
		DirectorExecutionResults.Result result = null;
		for (Iterator<DirectorExecutionResults.Result> it = previousResults.iterator(); it.hasNext(); ) {
			result = it.next();
			if (mrJob == MapReduceJob.ESTIMATION) {
				ADMMHelper.extractResultFromADMMReducer(result, outputStats);
			} else if (result.getType() == DirectorExecutionResults.Result.ResultType.DATA) {
				RecordIterator reducerResultIterator = 
						RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(result.asRecordChannel().getRecordIterator());
				SVMMRResult svmresult = null;

				// With no records, svmresult stays null and the internal-error branch below is
				// taken.
				if (reducerResultIterator.hasNext()) {
					svmresult = SVMMapReduceFactory.createReducerResultObject(reducerResultIterator);
				}

				while (reducerResultIterator.hasNext()) {
					SVMMRResult subSVMResult = SVMMapReduceFactory.createReducerResultObject(reducerResultIterator);
					svmresult.merge(subSVMResult);
				}

				if (svmresult != null) {
					// Must run after all merges, so that derived values reflect every reducer's
					// share.
					svmresult.computeAfterMR();
					switch (mrJob) {
					case COMPUTE_INITIAL_VALUE:
					{
						final SVMMRInitResult initResult = (SVMMRInitResult) svmresult;
						admmDirectorInput.setInitParam(initResult.getInitialEstimates());
						admmDirectorInput.setRedundancy(initResult.getRedundancy());
						outputStats.setDropCaseCount(initResult.getExcluded());
						outputStats.setDropFreqWeight(initResult.getExcludedW());
						// Totals add included and excluded. For example, 98 included and 2
						// excluded cases give a total of 100 with 2 dropped.
						outputStats.setTotalFreqWeight(initResult.getIncludedW() + initResult.getExcludedW());
						outputStats.setTotalCasesCount(initResult.getExcluded() + initResult.getIncluded());
						targetCatCounts = initResult.getTargetCatCounts();

						// internalOutput exists here because the constructor creates it whenever
						// debug is on.
						if (settings.isDebug()) {
							internalOutput.setRandomSeed(settings.getRandomSeed());
							internalOutput.setW0(ACUtils.toList(initResult.getInitialEstimates()));

							// Only the large-P regression result carries a Gaussian random vector.
							if (svmresult instanceof SVMInitRegrBigPResult) {
								internalOutput.setRandomVector(ACUtils.toList(((SVMInitRegrBigPResult) svmresult).getGaussRandomVal()));
							}
						}
						// Runs after the counts are stored, so the dropped counts are recorded
						// even when the job fails. At least two included cases are required.
						if (initResult.getIncluded() <= 1) {
							throw new ACException(Messages.SVM_NOT_ENOUGH_VALID_CASES);
						}
						break;
					}
					case POST_ESTIMATION_FIRST: {
						final SVMPostEstimationFirstResult postResult = (SVMPostEstimationFirstResult) svmresult;
						outputStats.setCategoricalStatsList(postResult.getFactorCounts());
						outputStats.setContinuousStatsMap(postResult.getContStats());
						if (postResult.isRegression()) {
							outputStats.setMeanSquaredError(postResult.getAverageSquaredError());
							outputStats.setSigma(postResult.getSigma());
							outputStats.setScatter(postResult.getScatter());
							// A regression finishes when the largest absolute residual is within
							// five sigma. For example, with sigma 2, a maximum residual of 9 is
							// within 10 and finishes, while 12 leaves isFinished false for the
							// second pass, which sets sigma again.
							if (postResult.getMaxAbsResidual() <= 5.0 * postResult.getSigma()) {
								isFinished = true;
							}
						} else { // classification
							// Classification always finishes after the first post-estimation pass.
							outputStats.setClassificationMatrix(postResult.getClassificationTable().getMatrix());
							isFinished = true;
						}

						break;
					}
					case POST_ESTIMATION_SECOND: {
						outputStats.setSigma(((SVMPostEstimationSecondResult) svmresult).getSigma());
						isFinished = true;
						break;
						}
					default:
						break; 
					}
				}  else {
					log.error("SVMMRResult object is null");
					throw new ACException(ACMessages.INTERNAL_ERROR);
				}
				
			}
			
		}
	}

	public ADMMDirectorInput getAdmmDirectorInput() {
		return admmDirectorInput;
	}

	public void setAdmmDirectorInput(ADMMDirectorInput admmDirectorInput) {
		this.admmDirectorInput = admmDirectorInput;
	}

	/**
	 * Serializes internalOutput as UTF-8 JSON using the storage persistence profile. Any failure
	 * is wrapped as a JSON export error, and the container is added only after it has closed
	 * successfully.
	 */
	private void writeJsonContainer() {
		final Tuple2<WritableContainer, OutputStream> container = ContainerUtils
				.createOutputContainer(containerService, "INTERNAL_RESULT", "INTERNAL_RESULT.json",
						MimeType.APPLICATION_VND_SPSS_DATA_BIN);
		try {
			final Writer writer = new OutputStreamWriter(container._2(), "UTF-8");
			new JsonWriter(Persistence.PersistenceProfile.storage).write(writer, internalOutput);
			// Flush pushes the writer's buffered characters into the stream before the container
			// is closed.
			writer.flush();
			writer.close();
			ContainerUtils.closeContainer(container);
		} catch (Exception e) {
			throw new ACException(e, ACMessages.JSON_EXPORT_ERROR);
		}
		outputContainers.add(((WritableContainer) container._1()).asReadableContainer());
	}

}
