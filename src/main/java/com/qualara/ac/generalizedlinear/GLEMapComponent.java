/*
 * Runs one map task of the generalized linear engine. init copies the parameters, creates the ADMM
 * helper and reads the task id. setInputData then sorts the incoming record channels into three
 * kinds: serialized shared state, estimation shared data, and the data records. It then runs
 * either the ADMM mapper or the local runMapper once. runMapper parses the settings, picks a
 * partial-result object by job type, feeds filtered records through it, and stores the outcome in
 * mapperResult under fixed keys. getRecordChannels hands back one channel holding those results,
 * or the ADMM component's results, or no channel in no-data mode.
 */
package com.qualara.ac.generalizedlinear;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants.State;
import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.record.FilterRecordIterator;
import com.qualara.ac.generalizedlinear.admm.mapper.ADMMMapComponent;
import com.qualara.ac.generalizedlinear.base.GLEDataModelHelper;
import com.qualara.ac.generalizedlinear.base.GLEFilterRecordIterator;
import com.qualara.ac.generalizedlinear.base.GLEMRResult;
import com.qualara.ac.generalizedlinear.base.MapReduceJob;
import com.qualara.ac.generalizedlinear.estimation.EstimationMRResult;
import com.qualara.ac.generalizedlinear.initialvalue.InitialValueLargePMRResult;
import com.qualara.ac.generalizedlinear.initialvalue.InitialValueMRResult;
import com.qualara.ac.generalizedlinear.innerscore.InnerScoreMRResult;
import com.qualara.ac.generalizedlinear.linear.LinearRegMRResult;
import com.qualara.ac.generalizedlinear.modelpreparation.FindLUForTweedie;
import com.qualara.ac.generalizedlinear.modelpreparation.ModelPreMRResult;
import com.qualara.ac.generalizedlinear.postestimation.PostDeviancePearsonResult;
import com.qualara.ac.generalizedlinear.postestimation.PostEstimationResult;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.ac.generalizedlinear.settings.GLESupportedParameters;
import com.qualara.ac.generalizedlinear.settings.SettingParser;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Progressable;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Acts as a record producer whose output is the per-task partial result of one map-reduce step;
 * the reducer side combines these.
 */
public class GLEMapComponent implements AnalyticComponent,
		Progressable, RecordProducer {

	private static final Logger log = LogManager
			.getLogger(GLEMapComponent.class);

	private Parameters parameters;
	private DataModel dataModel = null;
	/**
	 * Moves from Loaded to Initialized in init, then Running and Finished around the mapper run,
	 * or Failed when an ACException escapes setInputData.
	 */
	private State state = State.Loaded;
	/**
	 * Filled only by runMapper; it stays null in no-data mode and on the ADMM path, where results
	 * come from estMapComponent instead.
	 */
	private Map<String, ACSerializable> mapperResult = null;

	private RecordIterator recIter = null;
	/**
	 * Wraps the opaque bytes from the shared-data channel and is passed to most result
	 * constructors; it is null if that channel was absent or its first field was not OPAQUE.
	 */
	private DataInput dataInput = null;
	private float progress = 0;
	private VarList varList = null;

	/**
	 * Holds UNKNOWN until createMapResult copies the job type from the parsed settings; runMapper
	 * branches on it after that call.
	 */
	MapReduceJob jobType = MapReduceJob.UNKNOWN;
	GLESettings settings = null;

	/**
	 * Created in init, so init must run before setInputData or getRecordChannels.
	 */
	private ADMMMapComponent estMapComponent = null;

	private boolean isNoDataMode = false;

	/**
	 * Stays -1 unless the context supplies a task.id property; it is handed only to
	 * InitialValueMRResult instances.
	 */
	private int mapOffset = -1;

	public GLEMapComponent() {
	}

	@Override
	public void cancel() {
	}

	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		// No-data mode yields an empty channel set, so callers never touch the unset mapperResult.
		if (isNoDataMode) {
			return ComponentUtils.getEmptyChannelIter();
		}

		log.debug("Enter getRecordChannels");

		// One-shot traversable: the first next() clears hasNext, so exactly one channel is
		// produced per call to getRecordChannels.
		return new Traversable<RecordChannel>() {

			boolean hasNext = true;

			public boolean hasNext() {
				return hasNext;
			}

			public RecordChannel next() {
				hasNext = false;

				// The ADMM flag is checked when the channel is requested, not when it is built, so
				// it reflects whatever setInputData did to estMapComponent.
				if(estMapComponent.getUseADMM()){

					return estMapComponent.getResults();

				}
				return RecordChannelHelper.generateCustomRecordChannelMultiChunks(
						"mapResultsChannel", mapperResult);
			}

		};
	}

	@Override
	public float getProgress() {
		return progress;
	}

	@Override
	public ComponentDescriptor getDescriptor() {
		log.debug("Enter getDescriptor");
		return new ACComponentDescriptor(
				"generalizedLinear",
				"generalizedLinear_mapper",
				"mapper component of generalized linear engine",
				GLESupportedParameters.getSupportedParameters());
	}

	@Override
	public void init(ComponentContext context, Parameters parameters) {
		log.debug("Enter init");
		this.state = State.Initialized;
		// Wraps the caller's parameters in a new Parameters object that the settings parser and
		// var-list builder later read.
		this.parameters = new Parameters(parameters);
		isNoDataMode = context.isNoDataMode();

		estMapComponent = new ADMMMapComponent();

		// getInt returns a boxed Integer; the null check keeps the -1 default when the property is
		// missing.
		Integer idValue = context.getProperties().getInt("task.id");
		if (idValue != null) {
			mapOffset = idValue;
		}
	}

	@Override
	public void release() {
	}

	@Override
	public void setInputContainers(
			TraversableBuilder<ContainerChannel> alChannels) {
	}

	@Override
	public void setInputData(TraversableBuilder<RecordChannel> alChannels) {
		log.debug("Enter setInputData");
		String jobName = "";
		// jobName is used only for the debug log below; the job type that drives dispatch comes
		// from settings.getJobType() in createMapResult.
		Parameter param = parameters.getParameter("jobType");
		if (param != null && param.getValue() != null) {
			jobName = ((StringParamValue) param.getValue()).getValue();
		}

		if (log.isDebugEnabled()) {
			log.debug("jobName:" + jobName);
		}

		// In no-data mode nothing is read or run, so state stays Initialized and no results exist.
		if (isNoDataMode) {
			return;
		}

		try {
			// Custom record channels are dropped first; the remaining channels are dispatched by
			// name.
			Traversable<RecordChannel> iter = AFUtils
					.filterOutCustomRecordChannels(alChannels);
			while (iter.hasNext()) {
				RecordChannel recordChannel = iter.next();

				String name = recordChannel.getName();

				if (log.isDebugEnabled()) {
					log.debug("Current channel name: " + name);
				}

				// Only the first record's first field of this channel is read. Its ByteBuffer's
				// whole backing array becomes the stream behind dataInput.
				if (name.equals("mapSharedDataChannel")) {
					RecordIterator it = recordChannel.getRecordIterator();
					Record inRec = it.next();
					DataVal val = inRec.getField(0);
					if (DataVal.DataType.OPAQUE == val.getDataType()) {
						ByteBuffer byteBuff = ((OpaqueVal) val).getVal();
						if (log.isDebugEnabled()) {
							log.debug("Buffer size of input varList in reducer: "
									+ byteBuff.array().length);
						}
						ByteArrayInputStream inStream = new ByteArrayInputStream(byteBuff
								.array());

						dataInput = new DataInputStream(inStream);
					}

				} else {

					// Estimation shared data goes to the ADMM component. Any other name is treated
					// as the data channel, and if several arrive the last one wins for dataModel,
					// recIter and varList.
					if(recordChannel.getName().equals("ToClientRecordChannel")){
						estMapComponent.getEstimationSharedData(recordChannel);
					}else{
						dataModel = recordChannel.getDataModel();
						recIter = recordChannel.getRecordIterator();
						varList = VarListHelper.createVarList(dataModel, parameters);
						state = State.Initialized;
					}
				}
			}

			// init already set Initialized, so the run happens once per call. After a run, a later
			// call reaches this block again only if a data channel resets state to Initialized.
			if (state == State.Initialized) {
				state = State.Running;

				if(estMapComponent.getUseADMM()){
					estMapComponent.runMapper(settings, dataInput, varList, parameters, dataModel, recIter);
				}else{
					runMapper();
				}				
				state = State.Finished;
			}
		} catch (ACException e) {
			state = State.Failed;
			log.error("Error occurred:" + e);
			throw e;
		} catch (Exception e) {
			throw new ACException(e, ACMessages.UNKNOWN_ERROR);
		}
	}

	/**
	 * The order matters. Settings must be parsed before createMapResult reads the job type from
	 * them. Encoders are adjusted before records are filtered. updateForIterator consumes the
	 * records, so the iterator's counts are only final afterwards.
	 */
	private void runMapper() {
		// A fresh map per run keeps keys from an earlier call out of this task's output.
		mapperResult = new HashMap<String, ACSerializable>();
		SettingParser parser = new SettingParser(varList, parameters, dataModel);
		settings = parser.parse();

		GLEDataModelHelper dataModelHelper = new GLEDataModelHelper(settings);
		dataModelHelper.adjustEncodersForVarList(varList);
		GLEMRResult result = createMapResult();
		FilterRecordIterator filterRecordIterator = new GLEFilterRecordIterator(
				recIter, varList, settings);
		result.updateForIterator(filterRecordIterator);
		// These casts rely on createMapResult having built a ModelPreMRResult for both preparation
		// job types. The counts are taken from the filtering iterator after the pass, together
		// with its frequency totals and warnings.
		if (jobType.equals(MapReduceJob.MODEL_PREPARATION) || jobType.equals(MapReduceJob.ADMM_MODEL_PREPARATION)) {
			((ModelPreMRResult) result)
					.setNTotalRecords(filterRecordIterator.getNTotalRecords());
			((ModelPreMRResult) result)
					.setNValidRecords(filterRecordIterator.getNValidRecords());
			((ModelPreMRResult) result)
					.setNTotalFreqRecords(((GLEFilterRecordIterator) filterRecordIterator)
							.getTotalFreq());
			((ModelPreMRResult) result)
					.setNValidFreqRecords(((GLEFilterRecordIterator) filterRecordIterator)
							.getValidFreq());
			((ModelPreMRResult) result)
					.setWarnings(((GLEFilterRecordIterator) filterRecordIterator)
							.getWarnings());
		}
		// Post-estimation output is split into one PostEstimationResult per statistic that was
		// computed, each carrying the bad and good record counts. For example, if only the
		// Lagrange test and deviance/Pearson are non-null, the map holds LagrangeTest,
		// DeviancePearson and MaxMinY.
		if (jobType.equals(MapReduceJob.POST_ESTIMATION)) {
			PostEstimationResult inputResult = (PostEstimationResult) result;
			if (inputResult.getOmnibusTest() != null) {
				PostEstimationResult omniBusPost = new PostEstimationResult();
				omniBusPost.setNBadRecords(inputResult.getNBadRecords());
				omniBusPost.setNGoodRecords(inputResult.getNGoodRecords());
				omniBusPost.setOmnibusTest(inputResult.getOmnibusTest());
				mapperResult.put("OmnibusTest", omniBusPost);
			}
			if (inputResult.getOmnibusTestLP() != null) {
				PostEstimationResult omniBusPost = new PostEstimationResult();
				omniBusPost.setNBadRecords(inputResult.getNBadRecords());
				omniBusPost.setNGoodRecords(inputResult.getNGoodRecords());
				omniBusPost.setOmnibusTestLP(inputResult.getOmnibusTestLP());
				mapperResult.put("OmnibusTestLP", omniBusPost);
			}
			if (inputResult.getLagrangeTest() != null) {
				PostEstimationResult tempPost = new PostEstimationResult();
				tempPost.setNBadRecords(inputResult.getNBadRecords());
				tempPost.setNGoodRecords(inputResult.getNGoodRecords());
				tempPost.setLagrangeTest(inputResult.getLagrangeTest());
				mapperResult.put("LagrangeTest", tempPost);
			}
			if (inputResult.getModelEffectTestXXMat() != null) {
				PostEstimationResult tempPost = new PostEstimationResult();
				tempPost.setNBadRecords(inputResult.getNBadRecords());
				tempPost.setNGoodRecords(inputResult.getNGoodRecords());
				tempPost.setModelEffectTestXXMat(inputResult
						.getModelEffectTestXXMat());
				mapperResult.put("ModelEffectTest", tempPost);
			}
			if (inputResult.getClassificationTable() != null) {
				PostEstimationResult tempPost = new PostEstimationResult();
				tempPost.setNBadRecords(inputResult.getNBadRecords());
				tempPost.setNGoodRecords(inputResult.getNGoodRecords());
				tempPost.setClassificationTable(inputResult
						.getClassificationTable());
				mapperResult.put("ClassificationTable", tempPost);
			}
			if (inputResult.getRocCurveResult() != null) {
				PostEstimationResult tempPost = new PostEstimationResult();
				tempPost.setNBadRecords(inputResult.getNBadRecords());
				tempPost.setNGoodRecords(inputResult.getNGoodRecords());
				tempPost.setRocCurveResult(inputResult.getRocCurveResult());
				mapperResult.put("RocCurve", tempPost);
			}
			if (inputResult.getXWXTMat() != null) {
				PostEstimationResult tempPost = new PostEstimationResult();
				tempPost.setNBadRecords(inputResult.getNBadRecords());
				tempPost.setNGoodRecords(inputResult.getNGoodRecords());
				tempPost.setXWXTMat(inputResult.getXWXTMat());
				mapperResult.put("HatGMatrix", tempPost);
			}
			if (inputResult.getRobustCovMatMidPart() != null) {
				PostEstimationResult tempPost = new PostEstimationResult();
				tempPost.setNBadRecords(inputResult.getNBadRecords());
				tempPost.setNGoodRecords(inputResult.getNGoodRecords());
				tempPost.setRobustCovMatMidPart(inputResult
						.getRobustCovMatMidPart());
				mapperResult.put("RobustMatrix", tempPost);
			}
			if (inputResult.getDeviancePearson() != null) {
				PostEstimationResult tempPost = new PostEstimationResult();
				tempPost.setNBadRecords(inputResult.getNBadRecords());
				tempPost.setNGoodRecords(inputResult.getNGoodRecords());
				tempPost.setDeviancePearson(inputResult.getDeviancePearson());
				mapperResult.put("DeviancePearson",
						tempPost);
			}
			// This entry is added every time, whatever else was computed. It carries the response
			// range plus sse and sst but no record counts.
			PostEstimationResult tempPost = new PostEstimationResult();
			tempPost.setMinY(inputResult.getMinY());
			tempPost.setMaxY(inputResult.getMaxY());
			tempPost.setSse(inputResult.getSse());
			tempPost.setSst(inputResult.getSst());
			mapperResult.put("MaxMinY", tempPost);
		} else {
			// Every other job type sends its whole result under the single key "1".
			mapperResult.put("1", result);
		}
		if (log.isDebugEnabled()) {
			log.debug("Total records: "
					+ filterRecordIterator.getNTotalRecords());
			log.debug("Valid records: "
					+ filterRecordIterator.getNValidRecords());
		}
	}

	/**
	 * Sets jobType as a side effect before choosing the result class, so runMapper must call it
	 * before branching on jobType. Types not listed leave the result null.
	 */
	private GLEMRResult createMapResult() {
		GLEMRResult result = null;
		jobType = settings.getJobType();
		switch (jobType) {
		case MODEL_PREPARATION:
		case ADMM_MODEL_PREPARATION:
			result = new ModelPreMRResult(settings, varList);
			break;
		case COMPUTE_INITIAL_VALUE:
			// The map offset from the task id reaches the result only for these initial-value
			// cases.
			result = new InitialValueMRResult(settings, varList, dataInput);
			((InitialValueMRResult) result).setMapOffset(mapOffset);
			break;
		case COMPUTE_INITIAL_VALUE_LARGEP:
			// Large-p models with an intercept reuse the ordinary initial-value result with the
			// offset. Without an intercept they use the large-p variant, which gets no offset.
			if (settings.isIntercept()) {
				result = new InitialValueMRResult(settings, varList, dataInput);
				((InitialValueMRResult) result).setMapOffset(mapOffset);
			} else {
				result = new InitialValueLargePMRResult(settings, varList,
						dataInput);
			}
			break;
		case LINEAR_REGRESSION:
			result = new LinearRegMRResult(settings, varList,dataInput);
			break;
		case ESTIMATION:
		// ADMM Hessian computation shares the estimation result type, so both produce the same
		// partial sums.
		case ADMM_COMPUTE_HESSIAN:
			result = new EstimationMRResult(settings, varList, dataInput);
			break;
		case POST_ESTIMATION:
			result = new PostEstimationResult(settings, varList, dataInput);
			break;
		case POST_DEVIANCE_PEARSON:
			result = new PostDeviancePearsonResult(settings, varList, dataInput);
			break;
		case INNER_SCORE:
			result = new InnerScoreMRResult(settings, varList, dataInput);
			break;
		case FINDLU_FOR_TWEEDIE:
			// This result is built from the settings and shared input only, without the var list.
			result = new FindLUForTweedie(settings, dataInput);
			break;
		default:
			break;
		}

		return result;
	}

}
