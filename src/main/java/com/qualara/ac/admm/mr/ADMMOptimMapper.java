package com.qualara.ac.admm.mr;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.Tuple4;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.admm.base.ADMMMessageService;
import com.qualara.ac.admm.fitting.closedform.ADMMClosedForm;
import com.qualara.ac.admm.fitting.common.ADMMConverCrit;
import com.qualara.ac.admm.fitting.common.BaseOptAccumStats;
import com.qualara.ac.admm.fitting.common.InnerOptimizer;
import com.qualara.ac.admm.fitting.lbfgs.LBFGSOptimizer;
import com.qualara.ac.admm.fitting.newtonraphson.UCInnerOptimizer;
import com.qualara.ac.admm.i18n.Messages;
import com.qualara.ac.admm.setting.OptimSettings;
import com.qualara.ac.admm.setting.ParametersParser;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.RecordCounts;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;
import com.qualara.datamodel.Structure;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.ListVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;

import java.io.DataInput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Mapper function of ADMM; map partition data to compute the data-block-specific model fitting local optimization
 * problem solutions per ADMM iteration
 * 
 */
public class ADMMOptimMapper implements ADMMMapper {

	/** ComponentContext **/
	private ComponentContext context = null;
	/** Parameters from client */
	private Parameters clientInputParameters = null;
	/** Client Data from client */
	private List<RecordChannel> clientInputData = null;
	/** Mapper agent **/
	private MapperAgent agent = null;

	/** inner optimizer: unconstrained inner optimizer or lbfgs inner optimizer wrapping codes on exchanges between these two optimizers.*/
	private InnerOptimizer optimizer = null;

	/** estimated parameters from last iteration*/
	private double estParams[] = null;
	/** couterpart of redunCur in inner optimizer*/
	private CCBitSet nonRedun = null;
	/** results of mapper */
	private Tuple4<Integer, double[], CCBitSet, double[]> result = null;
	/** global parameters z*/
	private double[] vectorZ = null;

	/** number of parameters */
	private int nParam = 0;
	/** boolean whether it is quadratic model or not*/
	private boolean isQuad = false;
	/** quadratic model optimization tool*/
	private ADMMClosedForm closedForm = null;
	/** optimization settings*/
	private OptimSettings settings = null;

	/** ADMMMessageService for send warnings. */
	private ADMMMessageService messageServ = ADMMMessageService.getIntance();

	/**
	 * Initialize the functionality of mapper
	 */
	@Override
	public void initMapper(ComponentContext context, Parameters parameters, DataInput admmDataInput,
			List<RecordChannel> clientInputData, Integer offset) {
		/** assign the values to the data*/
		this.context = context;
		this.clientInputParameters = parameters;
		this.clientInputData = clientInputData;

		// Stays null when no shared data is read or no tuple matches the offset; the closed form
		// and the optimizer then receive a null dual vector.
		double[] vectorU = null;
		try {
			ADMMDataStream sharedDataObj = new ADMMDataStream();
			/** read the tuples <offset, estimated parameters, non-redundancy, local dual parameters> from admmDataInput
			 */
			if (null != admmDataInput) {
				sharedDataObj.readObject(admmDataInput);
				// With several tuples, each mapper picks the one whose first element equals its
				// offset; if none matches, estParams, nonRedun and result all stay null.
				if (sharedDataObj.getList().size() != 1) {
					for (int i = 0; i < sharedDataObj.getList().size(); i++) {
						Tuple4<Integer, double[], CCBitSet, double[]> tuple4 = (Tuple4<Integer, double[], CCBitSet, double[]>) sharedDataObj
								.getList().get(i);
						if (tuple4.first.equals(offset)) {
							estParams = tuple4.second;
							nonRedun = tuple4.third;
							vectorU = tuple4.fourth;
							result = tuple4;
							break;
						}
					}
				} else {
					// A single tuple is shared by every mapper, so its offset is overwritten with
					// this mapper's offset and the result is reported under the right block.
					estParams = ((Tuple4<Integer, double[], CCBitSet, double[]>) sharedDataObj.getList().get(0)).second;
					nonRedun = ((Tuple4<Integer, double[], CCBitSet, double[]>) sharedDataObj.getList().get(0)).third;
					result = (Tuple4<Integer, double[], CCBitSet, double[]>) sharedDataObj.getList().get(0);
					// local dual parameters
					vectorU = ((Tuple4<Integer, double[], CCBitSet, double[]>) sharedDataObj.getList().get(0)).fourth;
					result.first = offset;
				}
				/** get global parameters z*/
				vectorZ = sharedDataObj.getGlobalParams();
			}
		} catch (IOException e) {
			// Any read failure of the shared stream is rethrown unchecked as a serialization
			// error, so the mapper never starts with partly read state.
			throw new ACException(ACMessages.SERIALIZATION_ERROR);
		}

		/** parse admm parameters to check whether it is Quadratic model */
		ParamParser parser = ParamParser.getParser(clientInputParameters);
		// Only the exact string "Quadratic" selects the closed form; any other value, including a
		// different case, takes the iterative optimizer path.
		isQuad = parser.getString("objectiveFunction").equals("Quadratic");

		/** parameters Parser of settings to get optimization settings and number of parameters nParam*/
		ParametersParser settingsParser = new ParametersParser(parameters);
		settings = new OptimSettings();
		settingsParser.parse(settings);
		nParam = settings.getNumberOfParameters();

		if (isQuad) {
			/** initialize closed form */
			if (settings.getNumberOfParameters() >= settings.getThreshold4LargeP()) {
				throw new ACException(Messages.ERR_SETTING_LARGE_PARAM_FOR_QUADRATIC, nParam, settings
						.getThreshold4LargeP());
			}
			closedForm = new ADMMClosedForm(nParam, vectorU, vectorZ, parser.getDouble("rho").doubleValue());

		} else {
			/** initialize optimizer */
			if (settings.getOptimizationMethod() == OptimSettings.OptimizationMethod.NewtonRaphson) {
				if (settings.getNumberOfParameters() >= settings.getThreshold4LargeP()) {
					throw new ACException(Messages.ERR_SETTING_LARGE_PARAM_FOR_NR, nParam, settings
							.getThreshold4LargeP());
				}
				optimizer = new UCInnerOptimizer(nParam, settings);
			} else if (settings.getOptimizationMethod() == OptimSettings.OptimizationMethod.LBFGS) {
				optimizer = new LBFGSOptimizer(nParam, settings);
			} else if (settings.getOptimizationMethod() == OptimSettings.OptimizationMethod.Automatic) {
				// Automatic picks Newton-Raphson below the threshold and L-BFGS at or above it;
				// getMapperResults derives isLBFGS with the same comparison, so both must change
				// together.
				if (settings.getNumberOfParameters() < settings.getThreshold4LargeP()) {
					optimizer = new UCInnerOptimizer(nParam, settings);
				} else {
					optimizer = new LBFGSOptimizer(nParam, settings);
				}
			}
			/**
			 * estParams: Beta parameters;
			 * nonRedun: initialized nonRedun to parameter redunInit;
			 * vectorU: local dual parameters;
			 * vectorZ: global parameters.
			 */
			optimizer.initialize(estParams);
			// initialize redunCur with redunInit
			optimizer.setRedunInit(nonRedun);
			// Must follow initialize and setRedunInit, since the regularization terms are attached
			// to the already initialized estimates.
			optimizer.setForRegularization(vectorU, vectorZ);
		}
	}

	/**
	 * Starts the functionality of mapper
	 */
	@Override
	public Map<String, ACSerializable> getMapperResults() {
		Map<String, ACSerializable> mapperResult = new HashMap<String, ACSerializable>();
		agent = new MapperAgent(context, clientInputParameters);
		/** DenseSymMatrix(mATA) and double(vATy) for communication*/
		double objFun = 0d;
		DenseSymMatrix mATA = null;
		double[] vATy = null;

		if (isQuad) {
			/** optimizing models whose objective function is Quadratic.*/
			clientInputData.add(prepareForClient(new double[nParam], new CCBitSet(nParam), new double[nParam], 3, 0));
			RecordChannel cacheChannel = agent.getClientOutputCacheChannel();
			if (cacheChannel != null)
				// add cache channel to satisfy the requirement of client code: at lease one cache channel.
				clientInputData.add(cacheChannel);
			agent.execute(AFUtils.toTraversableBuilder(clientInputData));
			/** returns result from last iteration */
			BaseOptAccumStats accumStats = prepareForOptim(agent.getClientOutputResultChannel());

			closedForm.setAccumStats(accumStats.getObjFun(), accumStats.getGradient(), accumStats.getHessian());

			// If estimation fails, result keeps the previous estimates and objFun stays 0.
			if (closedForm.estimate()) {
				result.second = closedForm.getEstParams();
				objFun = closedForm.getObjFun();
			}

			// The cross-products are only returned for no penalty or L2; for other penalties mATA
			// and vATy stay null in the result.
			if (settings.getPenaltyType() == OptimSettings.PenaltyType.NoPenalty
					|| settings.getPenaltyType() == OptimSettings.PenaltyType.L2Regularization) {
				mATA = closedForm.getATA();
				vATy = closedForm.getATy();
			}
		} else {
			/** optimizing models of non quadratic objective functions.*/
			/*
			 *  if optimization method is L-BFGS or automatic but number of parameters reaches the large-P threshold,
			 * the inner optimizer is L-BFGS; otherwise, inner optimizer is UC inner optimizer.
			 */
			boolean isLBFGS = ((settings.getOptimizationMethod() == OptimSettings.OptimizationMethod.LBFGS) || (settings
					.getOptimizationMethod() == OptimSettings.OptimizationMethod.Automatic && settings.getNumberOfParameters() >= settings
					.getThreshold4LargeP()));
			/**
			 * in case of LBFGS, to reduce unnecessary "for" loop (skip unnecessary communications between master and
			 * data server), in certain cases, isCompGradInLineSearch set to true so that during line search gradient
			 * will be computed.
			 */
			boolean isCompGradInLineSearch = optimizer.getAccumStatsIndicator() == BaseOptAccumStats.AccumStatsIndicator.Gradient;

			while (optimizer.getState() != InnerOptimizer.OptimState.Stopped) {
				/**
				 * Conditions for skipping submitting requests to data server to collect accumulated statistics (the
				 * special MapReduce job, "for" loop) two conditions to be satisfied: 1. algorithm is LBFGS; 2. during
				 * line search or if Armijo condition is satisfied, and gradient is computed.
				 */
				boolean hasComputedStats = isLBFGS && isCompGradInLineSearch
						&& optimizer.getState() == InnerOptimizer.OptimState.AfterLineSearchLoop;
				/** Condition is not satisfied, runs a single DataServer MR job to collect the statistics needed**/
				if (!hasComputedStats) {
					// Right after initialization the current redundancy set is not yet computed,
					// so the initial one is sent instead.
					CCBitSet redun = null;
					/** get redundant bit information*/
					if (optimizer.getState() == InnerOptimizer.OptimState.Initialized)
						redun = optimizer.getRedunInit();
					else
						redun = optimizer.getRedunCur();

					/** get statistics indicator*/
					int compInd = 0;
					// The integer codes 0 to 3 are the indicator values the client reads from
					// field 2 of the request record; their order must match the client's.
					switch (optimizer.getAccumStatsIndicator()) {
					case ObjFun:
						compInd = 0;
						break;
					case ObjFunSHAll:
						compInd = 1;
						break;
					case Gradient:
						compInd = 2;
						break;
					case Hessian:
						compInd = 3;
						break;
					default:
						break;
					}

					/** binding data to clientInputData*/
					boolean exist = false;
					// The request channel is replaced in place by name so repeated iterations do
					// not pile up request channels; the cache channel is appended only if it is
					// not already last.
					for (int i = 0; i < clientInputData.size(); i++) {
						if (clientInputData.get(i).getName().equals("ToClientRecordChannel")) {
							clientInputData.set(i, prepareForClient(optimizer.getEstParams(), redun, optimizer
									.getEstParamsChange(), compInd, optimizer.getNIterations()));

							RecordChannel cacheChannel = agent.getClientOutputCacheChannel();
							if (cacheChannel != null
									&& !clientInputData.get(clientInputData.size() - 1).getName().equals("cacheChannel"))
								// add cache channel to satisfy the requirement of client code: at lease one cache
								// channel.
								clientInputData.add(cacheChannel);
							exist = true;
						}
					}
					// First iteration: no request channel is present yet, so one is added.
					if (!exist)
						clientInputData.add(prepareForClient(optimizer.getEstParams(), redun, optimizer
								.getEstParamsChange(), compInd, optimizer.getNIterations()));

					/** execute the agent with clientInputData*/
					agent.execute(AFUtils.toTraversableBuilder(clientInputData));
				}
				/** get results and statistics*/
				BaseOptAccumStats accumStats = prepareForOptim(agent.getClientOutputResultChannel());

				// objFun keeps the value from the last statistics read before the optimizer stops.
				objFun = accumStats.getObjFun();

				/** process accumulated statistics**/
				optimizer.processAccumStats(accumStats);
			}

			/** enforce warnings */
			if (optimizer.getState() == InnerOptimizer.OptimState.Stopped) {
				result.second = optimizer.getEstParams();
				result.third = optimizer.getRedunCur();
				ADMMConverCrit stopRule = optimizer.getStopReason();

				if (stopRule == ADMMConverCrit.MAX_LINESEARCHITERS) {
					messageServ.sendWarningMessage(Messages.WARNING_MAX_ITER_REACHED_LINE_SEARCH);
				} else if (stopRule == ADMMConverCrit.COMPLETE_SEPARATION) {
					messageServ.sendWarningMessage(Messages.WARNING_COMP_SEPARATION_DETECTED);
				} else if (stopRule == ADMMConverCrit.QUASI_SEPARATION) {
					messageServ.sendWarningMessage(Messages.WARNING_QUASI_COMP_SEPARATION_DETECTED);
				} else if (stopRule == ADMMConverCrit.REDUNDANT_HESSIAN) {
					messageServ.sendWarningMessage(Messages.WARNING_SINGULARITY_HESSIAN);
				} else if (stopRule == ADMMConverCrit.MAX_ITERATIONS) {
					messageServ.sendWarningMessage(Messages.WARNING_MAX_ITER_REACHED_INNER_OPTIM);
				} else if (stopRule == ADMMConverCrit.INVALIDSTATS) {
					messageServ.sendWarningMessage(Messages.WARNING_INVALID_STATS);
				}
			}
		}

		List<Tuple4<Integer, double[], CCBitSet, double[]>> res = new ArrayList<Tuple4<Integer, double[], CCBitSet, double[]>>();
		res.add(result);

		boolean isInternalError = false;
		if (optimizer != null) {
			// An internal error is flagged only when the stop reason is invalid statistics and the
			// objective came back missing; the quadratic path never sets it.
			isInternalError = ((optimizer.getStopReason() == ADMMConverCrit.INVALIDSTATS) && MissingValue
					.isMissing(objFun));
		}

		mapperResult.put("1", new ADMMMapResults(objFun, new ADMMDataStream(res, vectorZ),
				isInternalError, mATA, vATy));
		return mapperResult;
	}

	/**
	 * Builds a one-record channel with five fields: estimates, redundancy flags as 0/1 ints,
	 * statistics indicator, search direction and iteration count.
	 */
	private RecordChannel prepareForClient(final double[] estParams, final CCBitSet redun, final double[] searDir,
			final int compInd, final int nIter) {
		final List<DataVal> params = new ArrayList<DataVal>();
		for (double ele : estParams) {
			params.add(new RealVal(ele));
		}

		final List<DataVal> redList = new ArrayList<DataVal>();
		// Each bit becomes an IntVal of 1 or 0 because the record carries redundancy as an integer
		// list.
		for (int i = 0; i < redun.size(); i++) {
			boolean val = redun.get(i);
			if (val) {
				redList.add(new IntVal(1));
			} else {
				redList.add(new IntVal(0));
			}
		}

		final List<DataVal> direction = new ArrayList<DataVal>();
		for (double ele : searDir) {
			direction.add(new RealVal(ele));
		}

		return new RecordChannel() {

			@Override
			public String getName() {
				return "ToClientRecordChannel";
			}

			@Override
			public RecordIterator getRecordIterator() {
				return new RecordIterator() {
					int index = 0;

					@Override
					public boolean hasNext() {
						// Exactly one record is produced; after next() the iterator reports no
						// more records.
						return index < 1;
					}

					@Override
					public Record next() {
						index++;

						return new Record() {

							@Override
							public DataVal getField(int pos) {
								// Positions outside 0 to 4 return null.
								DataVal result = null;
								if (pos == 0) {
									result = new ListVal(DataVal.DataType.REAL, params);
								} else if (pos == 1) {
									result = new ListVal(DataVal.DataType.INT, redList);
								} else if (pos == 2) {
									result = new IntVal(compInd);
								} else if (pos == 3) {
									result = new ListVal(DataVal.DataType.REAL, direction);
								} else if (pos == 4) {
									result = new IntVal(nIter);
								}

								return result;
							}

							@Override
							public int getNumFields() {
								return 5;
							}

						};
					}

					@Override
					public float getProgress() {
						// Progress is 0 before the single record is read and 1 after.
						return index / 1.0f;
					}

				};
			}

			@Override
			public DataModel getDataModel() {
				final DataModel model = new DataModel() {
					{
						recordCounts = new RecordCounts() {
							{
								unweightedCounts = 1d;
								badWeightCount = 0d;
								droppedCount = 0d;
								weightedCount = 1d;
								weightedDroppedCount = 0d;
							}
						};
						fields = new Fields() {
							{
								Field.Builder fieldBuilder = new Field.Builder();
								fieldBuilder.setName("estParams");
								fieldBuilder.setDisplayLabel("estParams");
								fieldBuilder.setMeasure(Measure.CONTINUOUS);
								fieldBuilder.setRole(Role.NONE);
								fieldBuilder.setStorage(Storage.REAL);
								fieldBuilder.setStructure(Structure.LIST);
								// Element counts match the list lengths, for example nParam
								// entries for the estimates.
								fieldBuilder.setElementCount(params.size());

								addField(fieldBuilder.build());

								fieldBuilder.setName("redun");
								fieldBuilder.setDisplayLabel("redun");
								fieldBuilder.setMeasure(Measure.NOMINAL);
								fieldBuilder.setRole(Role.NONE);
								fieldBuilder.setStorage(Storage.INT);
								fieldBuilder.setStructure(Structure.LIST);
								fieldBuilder.setElementCount(redList.size());
								addField(fieldBuilder.build());

								addField(new Field("indicator", Measure.NOMINAL, Storage.INT, Role.NONE));

								fieldBuilder.setName("direction");
								fieldBuilder.setDisplayLabel("direction");
								fieldBuilder.setMeasure(Measure.CONTINUOUS);
								fieldBuilder.setRole(Role.NONE);
								fieldBuilder.setStorage(Storage.REAL);
								fieldBuilder.setStructure(Structure.LIST);
								fieldBuilder.setElementCount(direction.size());
								addField(fieldBuilder.build());

								addField(new Field("nIter", Measure.NOMINAL, Storage.INT, Role.NONE));
							}
						};
					}
				};
				return model;
			}

		};
	}

	/**
	 * Reads the single result record: 0 objective, 1 gradient, 2 Hessian, 3 per-observation
	 * objective, 4 to 6 probability bounds; fields with an unexpected type are skipped and left
	 * unset.
	 */
	private BaseOptAccumStats prepareForOptim(RecordChannel dataChannel) {
		BaseOptAccumStats accumStats = new BaseOptAccumStats();
		/** read the Objective function value */
		RecordIterator it = dataChannel.getRecordIterator();
		Record inRec = (Record) it.next();
		DataVal val = inRec.getField(0);
		if (DataVal.DataType.REAL == val.getDataType()) {
			accumStats.setObjFun(((RealVal) val).getVal());
		}
		/** read the gradient function */
		val = inRec.getField(1);

		// The Hessian size comes from the gradient length, so it stays 0 if the gradient field is
		// not a list.
		int nParams = 0;
		if (DataVal.DataType.LIST == val.getDataType()) {
			nParams = ((ListVal) val).size();
			double[] gradient = new double[nParams];
			for (int i = 0; i < nParams; i++) {
				DataVal element = ((ListVal) val).getElement(i);
				if (element.getDataType() == DataVal.DataType.REAL) {
					gradient[i] = ((RealVal) element).getVal();
				}
			}
			accumStats.setGradient(gradient);
		}
		/** read the approximate Hessian */
		if (isQuad || (!isQuad) && optimizer.getAccumStatsIndicator() != null
				&& optimizer.getAccumStatsIndicator() == BaseOptAccumStats.AccumStatsIndicator.Hessian) {
			val = inRec.getField(2);

			if (DataVal.DataType.LIST == val.getDataType()) {
				int size = ((ListVal) val).size();
				DenseSymMatrix hessMat = new DenseSymMatrix(nParams);
				double[] hessian = hessMat.getMatrix();
				for (int i = 0; i < size; i++) {
					DataVal element = ((ListVal) val).getElement(i);
					if (element.getDataType() == DataVal.DataType.REAL) {
						// Elements are copied in the order received into the matrix storage, so
						// the client must send them in the layout DenseSymMatrix uses.
						hessian[i] = ((RealVal) element).getVal();
					}
				}
				accumStats.setHessian(hessMat);
			}
		}
		/** read the objective function (each observation) */
		if (!isQuad && optimizer.getAccumStatsIndicator() != null
				&& optimizer.getAccumStatsIndicator() == BaseOptAccumStats.AccumStatsIndicator.ObjFunSHAll) {
			val = inRec.getField(3);
			if (DataVal.DataType.LIST == val.getDataType()) {
				int size = ((ListVal) val).size();
				double[] objFunSH = new double[size];

				for (int i = 0; i < size; i++) {
					DataVal element = ((ListVal) val).getElement(i);
					if (element.getDataType() == DataVal.DataType.REAL) {
						objFunSH[i] = ((RealVal) element).getVal();
					}
				}

				accumStats.setObjFunSHValues(objFunSH);
			}
		}

		/** read responses probability min */
		val = inRec.getField(4);
		if (DataVal.DataType.REAL == val.getDataType()) {
			accumStats.setObsRespProbMin(((RealVal) val).getVal());
		}
		/** read responses probability max */
		val = inRec.getField(5);
		if (DataVal.DataType.REAL == val.getDataType()) {
			accumStats.setObsRespProbMax(((RealVal) val).getVal());
		}
		/** read component probability min */
		val = inRec.getField(6);
		if (DataVal.DataType.REAL == val.getDataType()) {
			accumStats.setCompProbMin(((RealVal) val).getVal());
		}

		return accumStats;
	}

}
