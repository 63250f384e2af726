/*
 * Drives the TSE engine as a chain of map-reduce jobs. setDirectorEnv parses and validates the
 * settings and picks the first job and the job count. After that, each getExecutionPlan call hands
 * out a plan for curJobType, and each postAnalyze call consumes that job's records and moves
 * curJobType on. The chain is UNIVARIATE, which carries the univariate and CCF results, optionally
 * followed by NORM_FEATURES, CLUSTER and REPRESENTS_SELECT, with feature statistics, the cluster
 * model and shared data passed forward through fields. Once finished() holds, postAnalyze exports
 * the collected results into outputChannels, which getContainerChannel then exposes.
 */
package com.qualara.ac.tse.base;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.mr.ACMRJobsLog;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.ListEncoder;
import com.qualara.ac.actimeseries.meta.SeriesID;
import com.qualara.ac.actimeseries.meta.SeriesRecord;
import com.qualara.ac.actimeseries.meta.SeriesRecordIterator;
import com.qualara.ac.actimeseries.meta.TimeSeriesUtils;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.tse.cluster.ClusterRespresentSeries;
import com.qualara.ac.tse.cluster.ClusterResults;
import com.qualara.ac.tse.cluster.FeatsPrepStats;
import com.qualara.ac.tse.cluster.RepresentSeriesSelection;
import com.qualara.ac.tse.i18n.Messages;
import com.qualara.ac.tse.mr.CCFAndUnivariateResult;
import com.qualara.ac.tse.mr.RepresentSelectSharedData;
import com.qualara.ac.tse.mr.TSEMapReduceFactory;
import com.qualara.ac.tse.output.TSEOutputResult;
import com.qualara.ac.tse.output.TSEResults;
import com.qualara.ac.tse.settings.MRJobType;
import com.qualara.ac.tse.settings.TSESettings;
import com.qualara.ac.tse.settings.TSEValueSource;
import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.api.StreamExecutorService;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.container.ContainerService;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.componentapi.componenttype.ContainerProducer;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TSEControllerHelper implements ContainerProducer {
	
	private static final Logger log = LogManager.getLogger(TSEControllerHelper.class);
	/**
	 * Working parameters passed to every job plan; "source" and "mrJob" are set here, and ACF,
	 * PACF and autoExploration may be rewritten as false during initialization.
	 */
	private MutableParameters parameters;
	private TSESettings settings;
	private DataModel dataModel;
	private TSEResults tseResults;
	/**
	 * curJobIndex counts plans handed out by getExecutionPlan, not results processed; finished()
	 * compares it with totalMRJobs, which initalize sets to 1, 3 or 4.
	 */
	private int curJobIndex;
	private int totalMRJobs;
	private MRJobType curJobType;
	private ContainerService containerService;
	private StreamExecutorService excutorService;
	private static final TSEMessageService messageSerivce = TSEMessageService
			.getIntance();

	private DataModel clusterDataModel = null; // only for cluster job
	private MutableParameters clusterParams = null;
	private VarList varList;
	private Traversable<? extends SeriesRecord> outputRecordIt = null;
	/**
	 * Set by postAnalyze after NORM_FEATURES; the cluster data model and the CLUSTER and
	 * REPRESENTS_SELECT plans all read its feature list and statistics.
	 */
	private FeatsPrepStats featureNormStat;
	/**
	 * Map-side shared data for REPRESENTS_SELECT; redSharedData first holds the cluster var list,
	 * then the same RepresentSelectSharedData object once the CLUSTER job has been analysed.
	 */
	private ACSerializable mapSharedData = null;
	private ACSerializable redSharedData = null;
	/**
	 * Output of the two-step cluster finalizer; it is passed to later plans and to the final
	 * export.
	 */
	private ContainerChannel clusterContChannel = null;
	
	/**
	 * Filled through addOutContainer and by the final export; getContainerChannel returns nothing
	 * while it is empty.
	 */
	private List<ReadableContainer> outputChannels = new ArrayList<ReadableContainer>(
			1);
	private ContainerChannel tsdpContainer;
	private TSEOutputResult tseOutputResult;
	private ACMRJobsLog acLog = new ACMRJobsLog(); // log the job process
	
	private boolean univariateEnable = false;
	private boolean bivariateEnable = false;
	private boolean clusterEnable = false;
	private List<String> warningFilterCode = new ArrayList<String>();


	/**
	 * Registers the three message codes that are handed to the final export as warningFilterCode.
	 */
	public TSEControllerHelper() {
		warningFilterCode.add(Messages.INVALID_MAX_LAG.toString());
		warningFilterCode.add(Messages.INVALID_SERIES_LENGTH.toString());
		warningFilterCode.add(Messages.INVALID_STANDARD_DEVIATION.toString());
	}

	/**
	 * Must be called before the other methods. tsdpContainer is stored before initalize runs
	 * because settings parsing reads the TSDP output built from it.
	 */
	public void setDirectorEnv(DirectorContext context, Parameters parameters,
			DataModel dataModel, ContainerChannel tsdpContChannel) {
		containerService = context.getContainerService();
		excutorService = context.getStreamExecutorService();
		tsdpContainer = tsdpContChannel;
		tseOutputResult = new TSEOutputResult();
		initalize(parameters, dataModel);
	}

	/**
	 * Every call made once the job count is reached also dumps the job log, and postAnalyze and
	 * getContainerChannel may each trigger that.
	 */
	public boolean finished() {
		if (curJobIndex >= totalMRJobs)
			acLog.dumpLogInfo();
		return curJobIndex >= totalMRJobs;
	}

	/**
	 * Builds the cluster data model lazily for the first CLUSTER or REPRESENTS_SELECT plan from
	 * the feature list and statistics, so a NORM_FEATURES job must have been analysed first. The
	 * index is advanced before the plan is built.
	 */
	public ExecutionPlan getExecutionPlan() {
		acLog.startMRJob(curJobType.toString());
		if (clusterDataModel == null
				&& (curJobType == MRJobType.CLUSTER || curJobType == MRJobType.REPRESENTS_SELECT)) {
			clusterDataModel = TSEUtility.getClusterDataModel(dataModel,
					settings, featureNormStat.getUsedFeatureList(),
					featureNormStat.getFeatMeanVariance());
			List<String> clusterNameList = TSEUtility
					.getClusterFields(clusterDataModel);
			clusterParams = TSEUtility.createClusterParameters(settings,
					clusterNameList);

			// For Represent select Job, create the var list.
			redSharedData = VarListHelper
					.createVarList(clusterDataModel, clusterParams);
		}

		// mrJob is overwritten on every call so that the shared parameters name the current job.
		parameters.setParameter(Parameter.makeStringParam("mrJob",
				curJobType.toString()));
		curJobIndex++;
		return TSEMapReduceFactory.createExecutionPlan(curJobType, parameters,
				settings, clusterParams, mapSharedData, featureNormStat,
				redSharedData, clusterContChannel, tsdpContainer);
	}

	/**
	 * If recordChannel is null, no result is read and curJobType stays unchanged, so the next plan
	 * repeats that job type while the index still advances; the export check at the end runs
	 * either way.
	 */
	public void postAnalyze(RecordChannel recordChannel) {
		acLog.endOfMRComputation();
		if (log.isDebugEnabled())
			log.debug("recordChannel is null?" + (recordChannel == null));
		if (log.isDebugEnabled())
			log.debug("curJobType:" + curJobType);
		if (recordChannel != null) {
			if (curJobType == MRJobType.SERIES_COLLECT) {
				outputRecordIt = new SeriesRecordIterator(
						recordChannel.getRecordIterator(), settings, null);
			} else if (curJobType == MRJobType.NORM_FEATURES) {
				featureNormStat = new FeatsPrepStats();
				featureNormStat.mergeMapResults(recordChannel
						.getRecordIterator());
				featureNormStat.createUsedFeatureList(settings);
				long actualNumOfTimeSeries = featureNormStat.getNumOfTimeSeries();
				if (log.isDebugEnabled())
					log.debug("Num of series: " + actualNumOfTimeSeries);
				// A different series count sends a warning and revalidates the settings against
				// the actual count; for example, 95 series found against 100 expected revalidates
				// with 95.
				if (actualNumOfTimeSeries != settings.getExpectNumOfTimeSeries()) {
					TSEMessageService.getIntance().sendWarningMessage(Messages.MISMATCH_NUM_OF_SERIES, 
							actualNumOfTimeSeries, settings.getExpectNumOfTimeSeries());
					// update settings;
					settings.validateSettings((int)actualNumOfTimeSeries);
				}

				tseResults.setActualTSNum(actualNumOfTimeSeries);
				curJobType = MRJobType.CLUSTER;
			} else if (curJobType == MRJobType.CLUSTER) {
				// Runs the two-step cluster finalizer in the executor, giving it the reduce output
				// and the cluster data model as an opaque shared-data record, then parses and
				// validates its XML result.
				clusterContChannel = TSEUtility
						.runClusterFinalizer(
								excutorService,
								recordChannel,
								new ComponentId() {
									@Override
									public String getModuleId() {
										return "cluster";
									}

									@Override
									public String getComponentId() {
										return "twostep_finalizer";
									}
								},
								ComponentUtils.asRecordChannel("finSharedDataChannel",
										XMLHelper
												.asOpaqueVal(clusterDataModel)),
								clusterParams);

				ClusterResults clusterResult = new ClusterResults();
				clusterResult.parseXMLFromCluster(clusterContChannel);
				clusterResult.validateClusterResult(clusterDataModel);
				tseResults.setClusterResult(clusterResult);
				List<Integer> featIndexList = TSEUtility.getFeaturesIndexList(
						dataModel, clusterDataModel);
				// One RepresentSelectSharedData object serves as both the map and the reduce
				// shared data for REPRESENTS_SELECT.
				mapSharedData = new RepresentSelectSharedData(clusterResult,
						featIndexList, varList,
						featureNormStat.getUsedFeatureList(),
						featureNormStat.getFeatMeanVariance());
				redSharedData = mapSharedData;
				curJobType = MRJobType.REPRESENTS_SELECT;
			} else if (curJobType == MRJobType.REPRESENTS_SELECT) {
				// NONE marks the end of the clustering chain, so no job type remains after this
				// branch.
				curJobType = MRJobType.NONE;

				RepresentSeriesSelection finalizer = new RepresentSeriesSelection(
						settings, (RepresentSelectSharedData) redSharedData);

				finalizer.mergeReduceResults(recordChannel);
				outputRecordIt = finalizer.getFinalizerResult();
				Map<String, ClusterRespresentSeries> repSeries = finalizer
						.getRepresentRecordsMap();
				tseOutputResult.fillClusterRepSeriesAndAllSeries(repSeries,
						varList, settings);

				// create TSE Result here
				ClusterResults clusterResult = tseResults.getClusterResult();
				List<String> clusterLabelList = clusterResult
						.getClusterLableList();
				List<ArrayList<String>> repTimeSeries = new ArrayList<ArrayList<String>>(
						2);
				// Reads the first representative of the first cluster label to check whether
				// series IDs are encoded, so that cluster must hold at least one representative
				// record or get(0) throws.
				List<RepSeriesRecord> tmpList = repSeries.get(
						clusterLabelList.get(0)).getSeriesRecordList();
				SeriesID ssID = tmpList.get(0).getSeriesID();
				TSEUtility.checkSeriesIDEncodedOrNot(settings, varList, ssID);
				// Builds one inner list per entry of repSeries, in the map's iteration order,
				// holding each representative series ID as a string and decoding it first when
				// encoding is on.
				Iterator<String> it = repSeries.keySet().iterator();
				while (it.hasNext()) {
					String tSeriesID = it.next();
					List<RepSeriesRecord> seriesRecordList = repSeries.get(
							tSeriesID).getSeriesRecordList();
					ArrayList<String> rep = new ArrayList<String>(2);
					for (int j = 0; j < seriesRecordList.size(); j++) {
						SeriesID seriesID = seriesRecordList.get(j)
								.getSeriesID();
						if (settings.isEncodeFlag()) {
							SeriesID decodedSID = TSEUtility.decodeSeriesID(
									settings, varList, seriesID);
							rep.add(decodedSID.toString());
						} else {
							rep.add(seriesID.toString());
						}
					}
					repTimeSeries.add(rep);
				}
				clusterResult.setRepresentRecords(repTimeSeries);
				tseResults.setClusterResult(clusterResult);
			} else if (curJobType == MRJobType.UNIVARIATE
					&& recordChannel != null) {
				// Every record is a serialized CCFAndUnivariateResult merged into the first one;
				// with no records result stays null, and the warnings and CCF output are skipped.
				RecordIterator iter = recordChannel.getRecordIterator();

				CCFAndUnivariateResult result = null;
				while (iter.hasNext()) {
					Record record = (Record) iter.next();
					if (result == null) {
						result = ACSerializationUtils.readObject(
								CCFAndUnivariateResult.class, record);
					} else {
						result.merge(ACSerializationUtils.readObject(
								CCFAndUnivariateResult.class, record));
					}
				}

				// warn about requested series that are missing from the data
				List<int[]> existIDs = new ArrayList<int[]>();
				// This check runs only when the user named series IDs: each returned univariate ID
				// is encoded, and any requested series without a match is reported.
				if (result != null && univariateEnable
						&& !settings.isSeriesIDListEmpty(settings
								.getSeriesIDList())) {
					for (int i = 0; i < result.getUnivariateIds().size(); i++)
						existIDs.add(TSEUtility.encodeSeriesID(result
								.getUnivariateIds().get(i), varList, settings));
					String warMes = reportSeriesNotExistWarning(
							settings.getSeriesIDList(), existIDs);
					if (warMes != null)
						messageSerivce.sendWarningMessage(
								Messages.SERIES_NOT_EXIST_IN_DATA, warMes);
				}
				// Cleared so that the CCF check below compares only against series taken from the
				// bivariate result.
				existIDs.clear();

				if (result != null && bivariateEnable) {
					for (int i = 0; i < result.getSeriesRecords().size(); i++)
						existIDs.add(TSEUtility.encodeSeriesID(result
								.getSeriesRecords().get(i).getSeriesID(),
								varList, settings));
					String warMes = reportSeriesNotExistWarning(
							settings.getSeriesIDListForCCF(), existIDs);
					if (warMes != null)
						messageSerivce.sendWarningMessage(
								Messages.SERIES_NOT_EXIST_IN_DATA, warMes);
				}

				if (result != null) {
					if (log.isDebugEnabled()) {
						log.debug("Add CCF result to output!");
						log.debug("CCF size:" + result.getCorrelations().size());
					}
					tseOutputResult.setCCF(result.getCorrelations());
				}

				// With clustering enabled totalMRJobs is 4, so after this first job the chain
				// continues with NORM_FEATURES.
				if (!finished()) {
					curJobType = MRJobType.NORM_FEATURES;
				}
			}
		}
		// Export runs on each postAnalyze call that ends with all jobs issued, writing results
		// through containerService into outputChannels.
		if (finished()) {
			TSEUtility.exportControllerContainer(containerService, dataModel, parameters,
					tsdpContainer, clusterContChannel, outputChannels,
					varList, settings, tseOutputResult, warningFilterCode);
		}
		acLog.endOfContoller();
	}



	/**
	 * Returns null until all jobs are done and at least one output container exists.
	 */
	public ContainerChannel getContainerChannel() {
		if (finished() && outputChannels.size() > 0) {
			return TSEUtility.asContainerChannel(outputChannels,
					"outputContainerChannel");
		}
		return null;
	}

	public int getTotalMRJobs() {
		if (log.isDebugEnabled())
			log.debug("get the total number of mr jobs: " + totalMRJobs);
		return totalMRJobs;
	}

	private void initalize(Parameters parameters, DataModel dataModel) {
		this.parameters = new MutableParameters(parameters);
		// In controller case, all the data input is from input container
		this.parameters.setParameter(Parameter.makeStringParam("source",
						TSEValueSource.INPUT_CONTAINER.toString()));
		this.dataModel = dataModel;
		varList = VarListHelper.createVarList(dataModel, parameters);
		settings = new TSESettings();
		settings.parseAndValidateParams(this.parameters, varList,
				TSEUtility.createTSDPOutput(tsdpContainer));

		// The series length comes from the element count of the values field's encoder, so that
		// field must use a ListEncoder or the cast fails.
		Variable valueVar = varList.getVar(settings.getValuesFieldIndex());
		ListEncoder encoder = (ListEncoder) valueVar.getEncoder();
		int sizeOfSeries = encoder.getElementCount();
		if (settings.isUseACFFlag() || settings.isUsePACFFlag()) {
			int lagK = settings.getMaxACFLag();
			// Max lag is clamped to the series length minus one; for example, 5 points with max
			// lag 10 gives lagK 4 and a warning. A single-point series, or a max lag of 0, yields
			// lagK 0.
			if (lagK > sizeOfSeries - 1) {
				lagK = sizeOfSeries - 1;
				TSEMessageService.getIntance().sendWarningMessage(
						Messages.INVALID_MAX_LAG);
			}
			// With lagK 0, ACF and PACF are switched off in both settings and parameters if
			// another analysis still produces output; otherwise initialization fails.
			if (lagK == 0) {
				if (settings.isUseAutoFlag() || settings.isUseURTFlag()
						|| settings.isUseClusteringFlag()
						|| settings.isUseCCFFlag()) {
					// at least one of them will produce the output;
					settings.setUseACFFlag(false);
					settings.setUsePACFFlag(false);
					this.parameters.removeParameter("ACF");
					this.parameters.removeParameter("PACF");
					this.parameters.setParameter(Parameter.makeBoolParam("ACF",
							false));
					this.parameters.setParameter(Parameter.makeBoolParam(
							"PACF", false));
				} else {
					throw new ACException("Invalid max lag.",
							Messages.INVALID_MAX_LAG);
				}
			}
		}
		curJobIndex = 0;
		
		// the processing flow workflow check
		
		if (settings.isUseAutoFlag() || settings.isUseACFFlag() 
				|| settings.isUsePACFFlag() || settings.isUseURTFlag()) {
			univariateEnable = true;
		}
			
		if (settings.isUseCCFFlag() && 
				!settings.isSeriesIDListEmpty(settings.getSeriesIDListForCCF())) {
			bivariateEnable = true;
		}
		
		if (settings.isUseClusteringFlag()) {
			clusterEnable = true;
		}
		
		// autoOnly means auto exploration is the only analysis requested, which turns a too-short
		// series into an error instead of a warning.
		boolean autoOnly = false;
		if (univariateEnable && !bivariateEnable && !clusterEnable 
				&& settings.isUseAutoFlag() && !settings.isUseACFFlag()
				&& !settings.isUsePACFFlag() && !settings.isUseURTFlag()) {
			autoOnly = true;
		}
		
		// check the series size for auto exploration
		if (settings.isUseAutoFlag()) {
			// Under 3 points auto exploration is disabled, or fails when autoOnly; 3 to 7 points
			// skips decomposition. From 8 points, a season of 1 warns, as does a season longer
			// than a third of the series; for example, season 12 with 30 points warns because 30 <
			// 36.
			if (sizeOfSeries < 3) {
				if (autoOnly)
					throw new ACException(Messages.SERIES_SIZE_TOO_SMALL_E);
				messageSerivce.sendWarningMessage(Messages.SERIES_SIZE_TOO_SMALL_W);
				this.parameters.removeParameter("autoExploration");
				this.parameters.setParameter(Parameter.makeBoolParam(
						"autoExploration", false));
			} else if (sizeOfSeries < 8) { // no decomposition will be applied in this case.
				messageSerivce.sendWarningMessage(Messages.NO_DECOMPOSITION_DONE);
			} else {
				int season = settings.getSnPeriod();
				if (season == 1)
					messageSerivce.sendWarningMessage(Messages.SEASONAL_ANALYSIS_NO_ONE_SERIES);
				if (season > 1 && (sizeOfSeries >= 8 && sizeOfSeries < 3 * season))
					messageSerivce.sendWarningMessage(Messages.SEASONAL_ANALYSIS_NO_TIME_POINTS);
			}
		}
		
		
		// With neither univariate nor CCF work, the three clustering jobs are planned. Otherwise
		// UNIVARIATE runs first, either alone (1 job) or followed by the three clustering jobs (4
		// jobs).
		if (!univariateEnable && !bivariateEnable) {
			// only clustering
			totalMRJobs = 3;
			curJobType = MRJobType.NORM_FEATURES;
		} else {
			if (clusterEnable) 
				// univariate + clustering
				totalMRJobs = 4;
			else 
				// univariate only
				totalMRJobs = 1;

			curJobType = MRJobType.UNIVARIATE;
		}
		tseResults = new TSEResults();
	}

	/**
	 * Containers added here are included in the channel returned by getContainerChannel after
	 * finishing.
	 */
	public void addOutContainer(ReadableContainer container) {
		outputChannels.add(container);
	}

	public MRJobType getCurJobType() {
		return curJobType;
	}
	
	/**
	 * Encodes each requested series by its dimension fields followed by the metric field and lists
	 * the missing ones as "[a,b],[c,d]". Once ten are listed, ",..." is appended and the scan
	 * stops. Returns null when every requested series exists.
	 */
	private String reportSeriesNotExistWarning(List<List<String>> settingList, List<int[]> existList) {
		boolean reportW = false;
		int[] dimMetricFieldIndex = new int[settings.getDimFieldIndexList()
				.size() + 1];
		for (int i = 0; i < settings.getDimFieldIndexList().size(); i++)
			dimMetricFieldIndex[i] = settings.getDimFieldIndexList().get(i);
		dimMetricFieldIndex[dimMetricFieldIndex.length - 1] = settings.getMetricFieldIndex();
		
		StringBuffer buf = new StringBuffer();
		
		int count = 0;
		for (List<String> id : settingList) {
			int[] encodeID = TimeSeriesUtils.encodeDimMetricField(varList, id, dimMetricFieldIndex);
			if (!seriesExist(encodeID, existList) && count < 10) {
				reportW = true;
				if (0 != count)
					buf.append(",");
				buf.append(listToString(id));
				count++;
			}
			
			if (count >= 10) {
				buf.append(",...");
				break;
			}
		}
		
		if (reportW)
			return buf.toString();
		return null;
	}

	/**
	 * Linear scan comparing encoded IDs element by element with Arrays.equals.
	 */
	private boolean seriesExist(int[] seriesID, List<int[]> acceptList) {
		boolean exist = false;
		for (int[] id : acceptList) {
			if (Arrays.equals(seriesID, id)) {
				exist = true;
				break;
			}
		}
		return exist;
	}

	/**
	 * For example, a list of US and sales becomes "[US,sales]", and an empty list gives "[]".
	 */
	private String listToString(List<String> list) {
		StringBuffer buf = new StringBuffer();
		buf.append("[");
		for (int i = 0; i < list.size(); i++) {
			if (0 != i)
				buf.append(",");
			buf.append(list.get(i));
		}
		buf.append("]");
		return buf.toString();
	}
}
