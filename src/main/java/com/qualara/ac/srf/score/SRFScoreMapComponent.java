/*
 * Map-side scoring that turns each input record into a keyed record carrying a partial random
 * forest score. setInputData reads the serialized SRFScoreInstruction from the mapInstructions
 * channel and skips mapSharedDataChannel. It takes any other channel as the data input and builds
 * the variable list and settings from it. setInputContainers then builds the partial model from
 * each PMML entry with those settings, instruction and variable list, so it relies on setInputData
 * having run. getRecordChannels offers one channel whose iterator scores records only as they are
 * pulled.
 */
package com.qualara.ac.srf.score;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acpmml.settings.ScoreSettings;
import com.qualara.ac.srf.score.base.SRFScoreInstruction;
import com.qualara.ac.srf.score.pmml.PartialScoreResult;
import com.qualara.ac.srf.score.pmml.RandomForestModelPartial;
import com.qualara.ac.srf.score.pmml.RandomForestModelPartialFactory;
import com.qualara.ac.srf.score.utils.IntegerToKey;
import com.qualara.ac.srf.settings.SRFSupportedParameters;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.CustomRecordChannel;
import com.qualara.analyticframework.api.pull.KeyedRecord;
import com.qualara.analyticframework.api.pull.KeyedRecordIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Fields;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Progressable;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.mimetype.MimeType;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class SRFScoreMapComponent  implements AnalyticComponent, Progressable, RecordProducer {

	/**
	 * The record channel that reads the input data.
	 */
	protected RecordChannel inputRecordChannel = null;
	
	/**
	 * The iterator to read records in input data channel.
	 */
	protected RecordIterator inputRecordIterator = null;
	
	/**
     * Parameters of the analytic run for this component.
     */
    protected ScoreSettings setting;
    protected Parameters parameters;
    protected DataModel dataModel;
    protected VarList varList;
    
    protected SRFScoreInstruction instruction;

    /**
     * Rebuilt for each input container in setInputContainers, so the last one built scores every
     * record.
     */
    protected RandomForestModelPartial model;
    /**
     * Running record counter used for each scorePartial call and key, then incremented; it is
     * never reset, so IDs continue across iterators.
     */
    protected long recordID = 0;

	public void cancel() {
	}

	private CustomRecordChannel getRecordChannel() {
		return new CustomRecordChannel() {

			@Override
			public DataModel getDataModel() {
				// The channel declares an empty field list even though each record it yields
				// carries one opaque field.
				return new DataModel() {{
					fields = new Fields();
				}};
			}

			@Override
			public String getName() {
				return SRFScoreConstants.SCORE_MAP_RESULT_RECORD_CHANNEL;
			}

			@Override
			public KeyedRecordIterator getRecordIterator() {
				return new KeyedRecordIterator() {

					// hasNext and getProgress delegate to the input iterator, so one keyed record
					// is produced per input record.
					@Override
					public boolean hasNext() {
						return inputRecordIterator.hasNext();
					}
			
					@Override
					public float getProgress() {
						return inputRecordIterator.getProgress();
					}

					@Override
					public KeyedRecord next() {
						Record inputRecord = inputRecordIterator.next();
						// Scoring runs here, at pull time, with the current recordID.
						final PartialScoreResult	pResult = model.scorePartial(inputRecord, false, recordID, setting);
						// The key is taken before the increment, so the first record is keyed from
						// ID 0.
						String key = new IntegerToKey(recordID).getKey();
						recordID++;
						
						return new KeyedRecord(key, new Record() {
							
							@Override
							public DataVal getField(int pos) {
								// Position 0 or below returns the score as an opaque value; any
								// higher position gives null.
								if(pos > 0){
									return null;
								}
								return ComponentUtils.asOpaqueVal(pResult);
							}

							@Override
							public int getNumFields() {
								return 1;
							}
						});
					}
				};
			}
		};
	}

	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		return new Traversable<RecordChannel>() {
			// One-shot: the first next() clears the flag, so callers see a single channel.
			boolean hasNext = true;
			
			@Override
			public boolean hasNext() {
				return this.hasNext;
			}
			
			@Override
			public RecordChannel next() {
				hasNext = false;
				// Each call builds a new channel, but all of them share inputRecordIterator and
				// recordID.
				return getRecordChannel();
			}
		};
	}

	/**
	 * Delegates to the input iterator set in setInputData.
	 */
	public float getProgress() {
		return inputRecordIterator.getProgress();
	}

	public ComponentDescriptor getDescriptor() {
		return new ACComponentDescriptor(
				SRFScoreConstants.SCORE_MODULE_ID,
				SRFScoreConstants.SCORE_MAPPER_COMPONENT_ID,
				SRFScoreConstants.SCORE_MAPPER_COMPONENT_DESCRIPTION,
				SRFSupportedParameters.getSupportedParameters()
				);
	}

	public void init(ComponentContext componentContext, Parameters parameters) {
		this.parameters = parameters;
	}

	public void release() {
	}

	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
		Traversable<ContainerChannel> containers = inputContainers.build();
		while (containers.hasNext()) {
			ContainerChannel containerChannel = containers.next();
			ContainerIterator it = containerChannel.getContainerIterator();
			
			while (it.hasNext()) {
	        	ReadableContainer readCont = it.next();
	            readCont.open();
	            // Registered PMML mime type first, then the literal type string.
	            ContainerReadEntry entry = readCont.getEntryByMimeType(MimeType.APPLICATION_VND_SPSS_PMML_XML.getMimeType());
	        	if(entry == null) {
	        		entry = readCont.getEntryByMimeType("application/vnd.spss.pmml+xml");
	        	}
	            InputStream pmmlStream = entry.getData();
	            // The do-while(false) runs its body once; a null stream aborts with an XML parse
	            // error before any model is built.
	            do{
	            	if (null == pmmlStream){
	            		throw new ACException(ACMessages.XML_PARSE_ERROR);
	            	}
	            	
	            	model = RandomForestModelPartialFactory.createModel(pmmlStream, setting, instruction);
	            	// preScore receives the variable list built in setInputData.
	            	model.preScore(varList);
	            }while(false);
	            
	            IOUtils.close(pmmlStream);
	            IOUtils.close(readCont);
	        }
		}
	}

	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		try {
			// Custom record channels are filtered out before the loop.
			Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputData);
			RecordChannel recordChannel = null;
			while (iter.hasNext()) {
				recordChannel = iter.next();
	            String name = recordChannel.getName();
				if (name.equals("mapSharedDataChannel")) {
					continue;
				}
	            if (name.equals("mapInstructions")){
	            	RecordIterator it = recordChannel.getRecordIterator();
	            	// Only the first record is read; field 0 is decoded only when opaque,
	            	// otherwise instruction keeps its previous value.
	            	Record inRec = it.next();
	                DataVal val = inRec.getField(0);
	                if (DataVal.DataType.OPAQUE == val.getDataType()){
	                	ByteBuffer byteBuff = ((OpaqueVal) val).getVal();
	    	            ByteArrayInputStream inStream = new ByteArrayInputStream(byteBuff.array());
	    	            DataInput inputStream = new DataInputStream(inStream);
	    	            instruction = new SRFScoreInstruction();
	    	            instruction.readObject(inputStream);
	                }
	            	
	            }else{
		            // Any other channel is the data input; if several arrive, the last one wins.
		            inputRecordChannel = recordChannel;
		            inputRecordIterator = inputRecordChannel.getRecordIterator();
		            dataModel = inputRecordChannel.getDataModel();
		    		varList = VarListHelper.createVarList(dataModel, parameters);
		    		// parameters comes from init, so init must precede this call.
		    		setting = new ScoreSettings(parameters);
	            }
			}
		}
		catch (ACException e) {
			// ACExceptions pass through unchanged; any other exception is wrapped with
			// UNKNOWN_ERROR.
			throw e;
		}
		catch (Exception e) {
			throw new ACException(e, ACMessages.UNKNOWN_ERROR);
		}
	}

	
}
