/*
 * Builds the record channels that the scoring map and reduce steps hand back to the framework.
 * Map-side methods read the first record of the shared-data channel as a DataInput and a
 * MapInstruction from the instructions channel, build and run a mapper, and wrap its result map in
 * a single custom channel. Fit methods pair a status channel with a scored-series channel.
 * Reduce-side methods take a deserialized TCMScoreSharedData and only call init on the mapper,
 * deferring its start() until a consumer asks the returned channel for an iterator. Channels are
 * named "mapResultsChannel" on the map side and "redResultsChannel" on the reduce side.
 */
package com.qualara.ac.tcm.score.mr;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.tcm.TargetPredictorGraph;
import com.qualara.ac.tcm.score.base.TCMScoreUtils;
import com.qualara.ac.tcm.score.mapper.TCMFitMapper;
import com.qualara.ac.tcm.score.mapper.TCMForecastMapper;
import com.qualara.ac.tcm.score.mapper.TCMPredictorDataSelectMapper;
import com.qualara.ac.tcm.score.mapper.TCMReestimateMapper;
import com.qualara.ac.tcm.score.output.OutDataModelHelper;
import com.qualara.ac.tcm.score.output.ScoredSeriesRecordIterator;
import com.qualara.ac.tcm.score.parameter.TCMScoreSettings;
import com.qualara.ac.tcm.score.reducer.ForecastReducer;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.pull.CustomRecordChannel;
import com.qualara.analyticframework.api.pull.KeyedRecord;
import com.qualara.analyticframework.api.pull.KeyedRecordIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Fields;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.Record;

import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

/**
 * To transform input into different stream
 * 
 */
public class OutRecordChannelFactory {

	public static Traversable<? extends RecordChannel>  createForecastMapOutChannle(final TCMScoreSettings settings, final VarList varList,
			final TargetPredictorGraph targetPredictGraph, RecordChannel inputRecordChannel,
			RecordChannel sharedDataChannel, RecordChannel instructions,
			final ReadableContainer tcmxmlCon, final VarList builtModelVarList) {
		
		// Only the first record of the shared-data channel is read, and it must be a Record
		// because of the cast.
		final DataInput shardDataInput = TCMScoreUtils.createDataInput((Record)sharedDataChannel.getRecordIterator().next());
		final MapInstruction instruction = ComponentUtils.readObject(MapInstruction.class, instructions); 
		
		// The mapper is created, initialised and run before the method returns, in the order init,
		// forecastValues, getResult, so all forecasting happens eagerly here.
		final TCMForecastMapper forecastMapper = new TCMForecastMapper(settings, varList, targetPredictGraph, instruction
				.getEntryList(), tcmxmlCon, builtModelVarList, shardDataInput, inputRecordChannel);
		
		forecastMapper.init();		
		forecastMapper.forecastValues();
		
		final Map<String, ACSerializable> mapResult = forecastMapper.getResult();
		
		// One-shot traversable: the first next() clears hasNext, so exactly one channel is
		// produced, built from the result map that was already computed.
		return new Traversable<RecordChannel>() {

			boolean hasNext = true;
			
			@Override
			public boolean hasNext() {
				return hasNext;
			}

			@Override
			public RecordChannel next() {
				hasNext = false;				
				return RecordChannelHelper.generateCustomRecordChannel("mapResultsChannel", mapResult);
			}
		};
	}
	
	public static Traversable<? extends RecordChannel>  createDataParallelMapOutChannle(final TCMScoreSettings settings,
			final VarList inputDataVarList, final TargetPredictorGraph targetPredictGraph,
			RecordChannel inputRecordChannel,
			RecordChannel sharedDataChannel, final VarList builtModelVarList) {
		
		final TCMPredictorDataSelectMapper mapper = new TCMPredictorDataSelectMapper(settings, inputDataVarList, builtModelVarList,
				targetPredictGraph, inputRecordChannel, sharedDataChannel);
		
		// For the UNKNOWN job type results are streamed lazily, one tuple per record, through
		// getResultIter; for any other type the whole result map is collected first with
		// getResult.
		if(settings.getCurJobType() == MRJobType.UNKNOWN) {
			CustomRecordChannel recordChannel = new CustomRecordChannel() {
				
				@Override
				public String getName() {
					return "mapResultsChannel";
				}
				
				public KeyedRecordIterator getRecordIterator() {
					return new  KeyedRecordIterator() {
						
						// Fetched when the KeyedRecordIterator is created, so each
						// getRecordIterator call asks the mapper for a new result iterator.
						final Traversable<Tuple2<String, ACSerializable>> resultIter = mapper.getResultIter();
						
						@Override
						public boolean hasNext() {
							return resultIter.hasNext();
						}

						@Override
						public KeyedRecord next() {					
							final Tuple2<String, ACSerializable> keyPredictData = resultIter.next();
							final String keyName = keyPredictData.first;
							final ACSerializable value = keyPredictData.second;
							Record inRec = new Record() {		
								// The pos argument is ignored and the value is serialised again on
								// every call, so the record exposes exactly one opaque binary
								// field.
								@Override
								public DataVal getField(int pos)	{
									//write value to binary data											
									ByteArrayOutputStream outStream = new ByteArrayOutputStream();
									DataOutput dataOutput = new DataOutputStream(outStream);
									try {
										value.writeObject(dataOutput);
									} catch (IOException e) {
										// An IOException from serialisation surfaces as an
										// unchecked ACException with the serialization message.
										throw new ACException(ACMessages.SERIALIZATION_ERROR);
									}
									ByteBuffer buffer = ByteBuffer.wrap(outStream.toByteArray());
									return new OpaqueVal(buffer);													
								}
								
								@Override
								public int getNumFields()	{
									return 1;
								}
							};
							// The tuple's first element becomes the record key and the serialised
							// value its only field.
							return new KeyedRecord(keyName, inRec) {};
						}
						
						@Override
						public float getProgress() {
							return 0;
						}
					};
				}
				
				@Override
				public DataModel getDataModel() {
					// The channel declares a data model with an empty field list, because the
					// records carry only an opaque payload.
					return new DataModel() {
				        { this.fields = new Fields(); }
				    };
				}
			};
			return AFUtils.toTraversable(recordChannel);
			
		} else {
			final Map<String, ACSerializable> mapResult = mapper.getResult();
			return new Traversable<RecordChannel>() {

				boolean hasNext = true;
				
				@Override
				public boolean hasNext() {
					return hasNext;
				}

				@Override
				public RecordChannel next() {
					hasNext = false;				
					return RecordChannelHelper.generateCustomRecordChannel("mapResultsChannel", mapResult);
				}
			};
		}
	}
	
	public static Traversable<? extends RecordChannel> createFitMapOutChannel(final TCMScoreSettings settings, 
			final VarList inputVarList, final VarList outputVarList, final RecordChannel inputRecordChannel,
			final RecordChannel sharedDataChannel, final RecordChannel instructions, final ReadableContainer tcmxmlCon, 
			final VarList builtModelVarList) {
		
		final DataInput shardDataInput = TCMScoreUtils.createDataInput((Record)sharedDataChannel.getRecordIterator().next());
		final MapInstruction instruction = ComponentUtils.readObject(MapInstruction.class, instructions); 
		
		RecordChannel fitOutput = null;	
		
		final TCMFitMapper fitMapper = new TCMFitMapper(settings, inputVarList, outputVarList, 
				instruction.getEntryList(), tcmxmlCon, builtModelVarList, shardDataInput, inputRecordChannel);

		fitMapper.init();
		
		// With entries in the instruction the fit is run and its fitted values drive the
		// scored-series output, passing a null target list; with no entries no fit runs and the
		// channel is built with onlyOutputInputData set to true.
		if (instruction.getEntryList().size()>0) {
					
			fitMapper.doFit();
			
			Map<FieldID, double[]> fitResult = fitMapper.getFittedVal();
			
			fitOutput = createScoredSeriesOutputChannel(settings, inputVarList, builtModelVarList, outputVarList, fitResult, inputRecordChannel.getDataModel(), inputRecordChannel, null);		
		} else {
			fitOutput = createScoredSeriesOutputChannel3(settings, inputVarList, builtModelVarList, outputVarList, 
					inputRecordChannel.getDataModel(), inputRecordChannel, true);						
		}
		
		// Status is read after init in both branches, so it exists even when no fit was run.
		Map<String, ACSerializable> fitResultStatus = fitMapper.getResultStatus();
		
		RecordChannel fitOutputStatus = RecordChannelHelper.generateCustomRecordChannel("fitStatusRecordChannle", fitResultStatus);
		// The status channel comes first, then the fitted series channel.
		return AFUtils.toTraversable(fitOutputStatus, fitOutput);
	
	}
	
	/**
	 * This overload yields no channels: hasNext starts false, and next() would return null.
	 */
	public static Traversable<? extends RecordChannel> createFitMapOutChannel() {

		return new Traversable<RecordChannel>() {

			boolean hasNext = false;
			
			@Override
			public boolean hasNext() {
				return hasNext;
			}

			@Override
			public RecordChannel next() {
				hasNext = false;				
				return null;
			}
		};
	}
	
	/**
	 * The reestimate mapper must already have done its work; only its status map is turned into a
	 * channel.
	 */
	public static Traversable<? extends RecordChannel>  createReestimateOutChannel(TCMReestimateMapper reestimateMapper) {
		Map<String,ACSerializable> reestimateResultStatus = reestimateMapper.getResultStatus();
		
		RecordChannel reestimateOutputStatus = RecordChannelHelper.generateCustomRecordChannel("reestimateStatusRecordChannle", 
				reestimateResultStatus);
		return AFUtils.toTraversable(reestimateOutputStatus);
	}
	
	
	
	public static Traversable<? extends RecordChannel>  createForecastReduceOutChannle(final TCMScoreSettings settings, final VarList varList, 
			RecordChannel inputRecordChannel) {
		
		final ForecastReducer reducer = new ForecastReducer();
		// The reducer merges every record of the input before the traversable is built, so the
		// reduce result is complete when next() is called.
		reducer.merge(inputRecordChannel.getRecordIterator());
		final Map<String, ACSerializable> reduceResult = reducer.getResult();
		return new Traversable<RecordChannel>() {

			boolean hasNext = true;
			
			@Override
			public boolean hasNext() {
				return hasNext;
			}

			@Override
			public RecordChannel next()	{
				hasNext = false;	
				return RecordChannelHelper.generateCustomRecordChannel("redResultsChannel", reduceResult);
			}
		};
	}
	
	public static Traversable<? extends RecordChannel> createForecastReduceOutChannle(final TCMScoreSettings settings,
			final VarList inputVarList, final TargetPredictorGraph targetPredictGraph,
			RecordChannel inputRecordChannel, final TCMScoreSharedData sharedData,
			final ReadableContainer tcmxmlCon, final VarList builtModelVarList){
		
		// Built with a null entry list and the shared-data object instead of a DataInput; only
		// init runs here, and forecasting starts when the output channel's iterator is requested.
		final TCMForecastMapper forecastMapper = new TCMForecastMapper(settings, inputVarList, targetPredictGraph, null, 
				tcmxmlCon, builtModelVarList, sharedData, inputRecordChannel);
				
		forecastMapper.init();		
				
		RecordChannel forecastOutput = createForecastOutputChannel2(settings, forecastMapper);
		return AFUtils.toTraversable(forecastOutput);
	}
	
	public static Traversable<? extends RecordChannel> createFitReduceOutputChannle(final TCMScoreSettings settings, 
			final VarList varList, RecordChannel inputRecordChannel) {
		// The fit reduce step passes its input channel through unchanged.
		return AFUtils.toTraversable(inputRecordChannel);
	}
	
	public static Traversable<? extends RecordChannel> createFitReduceOutputChannle(final TCMScoreSettings settings, final VarList inputVarList, final VarList outputVarList, 
			final RecordChannel inputRecordChannel, final TCMScoreSharedData sharedData, final ReadableContainer tcmxmlCon, 
			final VarList builtModelVarList) {	
		
		final TCMFitMapper fitMapper = new TCMFitMapper(settings, inputVarList, outputVarList, 
				tcmxmlCon, builtModelVarList, sharedData, inputRecordChannel);
		
		fitMapper.init();
		// Status is taken right after init, before the fit channel has been iterated, since the
		// fit only starts in that channel's getRecordIterator.
		RecordChannel fitOutput = createScoredSeriesOutputChannel2(settings, outputVarList, fitMapper);
		
		Map<String, ACSerializable> fitResultStatus = fitMapper.getResultStatus();
		
		RecordChannel fitOutputStatus = RecordChannelHelper.generateCustomRecordChannel("fitStatusRecordChannle", fitResultStatus);
		return AFUtils.toTraversable(fitOutputStatus, fitOutput);
	}
	
	
	public static Traversable<? extends RecordChannel> createOutputChannle(final TCMScoreSettings settings, final VarList inputVarList, final VarList modelBuiltVarList,
			final VarList outputVarList, final RecordChannel inputRecordChannel, final RecordChannel sharedDataChannel, 
			final RecordChannel instructions) {
		
		// The shared data is fully deserialised here, so its forecasted values can be joined with
		// the input series.
		final DataInput shardDataInput = TCMScoreUtils.createDataInput((Record)sharedDataChannel.getRecordIterator().next());
		final TCMScoreSharedData sharedData = new TCMScoreSharedData();
		try {
			// If reading fails, an unchecked ACException with the serialization message is thrown.
			sharedData.readObject(shardDataInput);
		} catch (IOException e) {
			throw new ACException(ACMessages.SERIALIZATION_ERROR);
		}
		final MapInstruction instruction = ComponentUtils.readObject(MapInstruction.class, instructions); 
		
		// Forecasted values come from the shared data and the output targets from the
		// instruction's entry list.
		RecordChannel output = createScoredSeriesOutputChannel(settings, inputVarList, modelBuiltVarList, outputVarList, sharedData.getForecastedValues(), 
				inputRecordChannel.getDataModel(), inputRecordChannel, instruction.getEntryList()); 
		
		return AFUtils.toTraversable(output);
	}
	
	
	/**
	 * Each getRecordIterator call wraps a fresh iterator of the input channel, so the channel can
	 * be read more than once; the data model is rebuilt from outputVarList on every request.
	 */
	private static RecordChannel createScoredSeriesOutputChannel(final TCMScoreSettings settings, final VarList inputVarList, final VarList builtModelVarList, final VarList outputVarList,
			 final Map<FieldID, double[]> forecastedValues, final DataModel rawDataModel, final RecordChannel inputRecordChannel, final List<String> outputTargetList) {
		return new RecordChannel() {
			
			@Override
			public String getName() {
				return "mapResultsChannel";
			}
			
			public RecordIterator getRecordIterator() {
				return new ScoredSeriesRecordIterator(settings, outputTargetList, inputVarList, builtModelVarList, outputVarList, forecastedValues, inputRecordChannel.getRecordIterator());
			}
				
			@Override
			public DataModel getDataModel() {
				OutDataModelHelper outDMHelper = new OutDataModelHelper();				
				outDMHelper.buildOutputDataModel(settings, outputVarList);				
				return outDMHelper.getOutputDataModel();
			}
		};
	}
	
	private static RecordChannel createScoredSeriesOutputChannel2(final TCMScoreSettings settings, final VarList outputVarList,
			 final TCMFitMapper fitMapper) {
		return new RecordChannel() {
			
			@Override
			public String getName() {
				return "redResultsChannel";
			}
			
			public RecordIterator getRecordIterator() {
				// start() is called on every getRecordIterator call, before the fit result
				// iterable is fetched.
				fitMapper.start();
				return new ScoredSeriesRecordIterator(settings, outputVarList, fitMapper.getFitResultIterable());
			}
				
			@Override
			public DataModel getDataModel() {
				OutDataModelHelper outDMHelper = new OutDataModelHelper();				
				outDMHelper.buildOutputDataModel(settings, outputVarList);				
				return outDMHelper.getOutputDataModel();
			}
		};
	}
	
	private static RecordChannel createScoredSeriesOutputChannel3(final TCMScoreSettings settings, final VarList inputVarList, final VarList builtModelVarList, final VarList outputVarList,
			final DataModel rawDataModel, final RecordChannel inputRecordChannel, final boolean onlyOutputInputData) {
		return new RecordChannel() {
			
			@Override
			public String getName() {
				return "mapResultsChannel";
			}
			
			public RecordIterator getRecordIterator() {
				// Same wiring as the map-side scored-series channel but without forecasted values,
				// driven by the onlyOutputInputData flag.
				return new ScoredSeriesRecordIterator(settings, inputVarList, builtModelVarList, outputVarList, inputRecordChannel.getRecordIterator(), onlyOutputInputData);
			}
				
			@Override
			public DataModel getDataModel() {
				OutDataModelHelper outDMHelper = new OutDataModelHelper();				
				outDMHelper.buildOutputDataModel(settings, outputVarList);				
				return outDMHelper.getOutputDataModel();
			}
		};
	}
	
	/**
	 * Flattens a sequence of forecast result maps into one record stream, skipping empty ones: for
	 * results A with two records, an empty map, and B with one, it yields A1, A2, B1, then
	 * hasNext() returns false.
	 */
	private static CustomRecordChannel createForecastOutputChannel2(final TCMScoreSettings settings, 
			final TCMForecastMapper forecastMapper) {
		return new CustomRecordChannel() {
			
			@Override
			public String getName() {
				return "redResultsChannel";
			}
			
			public RecordIterator getRecordIterator() {
				// Forecasting starts only when a consumer asks for the iterator.
				forecastMapper.start();
				final Traversable<Map<String, ACSerializable>> forecastResIter = forecastMapper.getForecastResultIterable();
				
				return new RecordIterator() {
					
					// hasNext() must be called before the first next(). Until then curIterator is
					// null, and that first call opens results until a non-empty one is found.
					private boolean hasNext = false;
					private RecordChannel recordChannel = null;
					private RecordIterator curIterator = null;
					@Override
					public boolean hasNext() {
						// Results are opened here until a non-empty one is found: on the first call,
						// and from next() when the current one runs out.
						while(!hasNext && forecastResIter.hasNext()) {
							// Each result map is turned into its own custom channel, and its
							// iterator becomes the current source.
							recordChannel = RecordChannelHelper.generateCustomRecordChannel("redResultsChannel", forecastResIter.next());
							curIterator = recordChannel.getRecordIterator();
							hasNext = curIterator.hasNext();
						}
						return hasNext;
					}
					
					@Override
					public Record next() {
						Record record = null;
						record = (Record)curIterator.next();
						// hasNext stays true while the current result has more records; otherwise
						// hasNext() advances to the next non-empty forecast result.
						hasNext = curIterator.hasNext();
						hasNext();
						return record;
					}
					
					@Override
					public float getProgress() {
						return 0;
					}
				};
			}
			
			@Override	
			public DataModel getDataModel()	{
				// Records are opaque results, so the declared data model has an empty field list.
				return new DataModel() {
					
					{this.fields = new Fields(); }
				};
			}
		};
	}
}
