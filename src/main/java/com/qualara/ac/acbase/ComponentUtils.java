/*
 * Static helpers that connect analytic components and directors to the stream framework. Values
 * implementing ACSerializable are written with writeObject into in-memory byte arrays and carried
 * as an OpaqueVal, an InputStream or a one-record RecordChannel; the readObject family reads them
 * back through a fresh instance's readObject. runComponent merges such channels, plus the regular
 * input, into a subclassed copy of an ExecutionStream and returns the built executor's outputs.
 * getContainerChannel, getRecordChannels and getRecordChannel unpack those outputs by taking the
 * first one. Other helpers adapt a ComponentContext to a DirectorContext, prepare a
 * DirectorLocalRunner, and read private fields of a StreamExecutor through reflection.
 */
package com.qualara.ac.acbase;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.analyticframework.api.ApplicationInfo;
import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.api.ComponentOutput;
import com.qualara.analyticframework.api.ExecutionConfig;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.MessageService;
import com.qualara.analyticframework.api.StreamExecutor;
import com.qualara.analyticframework.api.StreamExecutorService;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.container.ContainerService;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.api.temp.TempFileService;
import com.qualara.analyticframework.cache.CacheManager;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.commons.TraversableOperations;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.ExecutionDirector;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Fields;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.Record;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.functional.Function1Unit;
import com.qualara.utilities.functional.Tuple2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ComponentUtils {
	
    // run a component
    public static IdMapping<ComponentOutput> runComponent(StreamExecutorService executorService, 
            final ExecutionStream stream,            
            final RecordChannel... inputChannels) {
    
        // Passes no target and no shared channel, so only the input channels are merged into the
        // stream's start node. The cast picks the RecordChannel overload; a bare null would match
        // both it and the Tuple2 overload, and the call would be ambiguous.
        return runComponent(executorService, stream, null, (RecordChannel)null, inputChannels);
    }
    
    // run a component
	public static IdMapping<ComponentOutput> runComponent(StreamExecutorService executorService, 
			                                              final ExecutionStream stream,
			                                              final ComponentId targetID,
			                                              Tuple2<String, InputStream> sharedData,
			                                              final RecordChannel... inputChannels) {
		RecordChannel sharedChannel = null;
		// Shared data becomes a channel only when there is a target to attach it to. If either
		// value is null, sharedChannel stays null and the shared merge below is skipped.
		if (sharedData != null && targetID != null) { 
			sharedChannel  = ComponentUtils.asRecordChannel(sharedData);
		}
		
		return runComponent(executorService, stream, targetID, sharedChannel, inputChannels);
		
	}
    
    // run a component
    public static IdMapping<ComponentOutput> runComponent(StreamExecutorService executorService, 
            final ExecutionStream stream,
            final ComponentId targetID,
            final RecordChannel sharedChannel,
            final RecordChannel... inputChannels) {
    
        // Finds the stream-local id of the first component whose component id and module id both
        // match targetID. If none match, target stays null and the shared channel is not attached.
        String targetComp = null;
        if (sharedChannel != null && targetID != null) { 
            
            for (StreamComponent  comp : stream.getComponents()) {
                if (comp.getComponentId().equals(targetID.getComponentId()) && 
                    comp.getModuleId().equals(targetID.getModuleId())) {
                    targetComp = comp.getId();
                    break;
                }
            }
        }
        // Copied into a final local because targetComp is reassigned and so cannot be captured by
        // the anonymous classes below.
        final String target = targetComp;
        
        // Double-brace subclass: the initializer runs after the ExecutionStream(stream)
        // constructor and replaces applicationInputData with a mapping that has the extra channels
        // merged in.
        ExecutionStream execution = new ExecutionStream(stream) {{
            
            // Regular input goes to the first start node of the data connections. The stream must
            // have at least one, or iterator().next() throws NoSuchElementException; with several,
            // the choice depends on that collection's order.
            final String dataId = getDataConnections().getStartNodes().iterator().next();
            applicationInputData =
                new IdMapping<TraversableBuilder<RecordChannel>>(applicationInputData) {{
                    // Each merge reads the current mapping, so if target equals dataId, the shared
                    // channel is composed in front of the inputs that were already merged.
                    mergeChannel(dataId, inputChannels);
                    mergeChannel(target, sharedChannel);
                }
                
                // Puts the new channels ahead of any builder already mapped to id and composes the
                // two, or maps them alone when id had none. A null id or a null array leaves the
                // mapping unchanged. Example: if id maps to builder B and channels is {c}, the
                // list passed to composeTraversableBuilders is [builder of {c}, B].
                private void mergeChannel(String id, RecordChannel...channels) {
                    if (id != null && channels != null) {
                        TraversableBuilder<RecordChannel> item = getItem(id);
                        if (item != null) {
                            List<TraversableBuilder<RecordChannel>> l = new ArrayList<TraversableBuilder<RecordChannel>>();
                            l.add(AFUtils.toTraversableBuilder(channels));
                            l.add(item);
                            mapId(id, TraversableOperations.composeTraversableBuilders(l));
                        } else {
                            mapId(id, AFUtils.toTraversableBuilder(channels));
                        }
                    }
                }
            };
        }};
        
        // The subclassed copy with merged inputs is what gets built, not the stream that was
        // passed in.
        StreamExecutor streamExecutor = executorService.build( execution );
        IdMapping<ComponentOutput> outputs = streamExecutor.getOutputs();
        return outputs;
    }
    
    //create the input for runner
    public static StreamComponent createStreamComponent(String streamID,
    		                                            String compId, 
    		                                            String modId,
    		                                            Parameters params) {
    	return createStreamComponent(streamID, compId, modId, params, false);
    }
        
    public static StreamComponent createStreamComponent(String streamID,
                                                        String compId, 
    		                                            String modId,
    		                                            Parameters params,
    		                                            boolean cache) {
    	
    	return new StreamComponent() {{
    		id 			   = streamID;
    		componentId    = compId;
            moduleId       = modId;
            parameters     = params;
            cacheOutput    = cache;   		
    	}};
    	 
    }
    
    /**
     * Returns the container channel of the first output in iteration order, or null when outputs
     * is empty; any further outputs are ignored.
     */
    public static ContainerChannel getContainerChannel(IdMapping<ComponentOutput> outputs) {
    	
    	ContainerChannel result     = null;
		Iterable <ComponentOutput> comOuts = outputs.getItems();
	    for (ComponentOutput comOut : comOuts) {
	    	result = comOut.getContainerChannel();
	    	break;	    	
	    }
	    
	    return result;
	    
    }
    
    /**
     * Same first-output rule as getContainerChannel: returns that output's channel Traversable, or
     * null when there are no outputs.
     */
    public static Traversable<RecordChannel> getRecordChannels(IdMapping<ComponentOutput> outputs) {
        
        Traversable<RecordChannel> result     = null;
        Iterable <ComponentOutput> comOuts = outputs.getItems();
        
        for (ComponentOutput comOut : comOuts) {
            result = comOut.getRecordChannels();
            break;                      
        }
        
        return result;
        
    }
    
    /**
     * Takes the first channel of the first output. Returns null if there are no outputs or if the
     * first output has no channels.
     */
    public static RecordChannel getRecordChannel(IdMapping<ComponentOutput> outputs) {
        
        RecordChannel result     = null;
        Iterable <ComponentOutput> comOuts = outputs.getItems();
        
        for (ComponentOutput comOut : comOuts) {
            Traversable<RecordChannel> it = comOut.getRecordChannels();                         
            if (it.hasNext()) {
                result = it.next();
            }
            break;  
        }
        
        return result;
        
    }
    
    /**
     * Expects at least one result; only the first is converted and later ones are never examined.
     */
    public static RecordChannel asRecordChannel(DirectorExecutionResults previousResults) {
        DirectorExecutionResults.Result result = null;
        Iterator<DirectorExecutionResults.Result> iterator = previousResults.iterator();
        while (iterator.hasNext()) {
            DirectorExecutionResults.Result curResult = iterator.next();
            result = curResult; // only consider one result
            break;
        }
      
        return result.asRecordChannel();
    }
    
    /**
     * Builds one single-record channel per map entry, named by its key and carrying the serialized
     * value. Channel order follows the map's entry order, and the list is pre-sized to the map.
     */
    public static TraversableBuilder<RecordChannel> asRecordChannels(Map<String,ACSerializable> sharedData) {
        
        List<RecordChannel> channelList = new ArrayList<RecordChannel>(sharedData.size());
        
        for (Map.Entry<String, ACSerializable> entry : sharedData.entrySet()) {
            channelList.add(asRecordChannel(entry.getKey(), entry.getValue()));
        }
        
        return AFUtils.toTraversableBuilder(channelList);
        
    }
    
    /**
     * Reads the tuple's stream fully into memory before the channel is built. The channel can then
     * be read any number of times, while the stream itself ends up at its end.
     */
    public static RecordChannel asRecordChannel(Tuple2<String, InputStream> sharedData) {
        return asRecordChannel(sharedData._1(), asOpaqueVal(sharedData._2()));
    }
    
	public static RecordChannel asRecordChannel(String channelName, ACSerializable object) {
		return asRecordChannel(channelName, asOpaqueVal(object));
	}
    
    /**
     * Builds a channel with exactly one record of one field and an empty field list in its
     * DataModel. Every getRecordIterator call returns a new iterator with its own hasNext flag, so
     * the channel can be read again. This matches readObject(Class, RecordChannel), which takes
     * only the first record.
     */
    public static RecordChannel asRecordChannel(String channelName, OpaqueVal sharedData) {

        return new RecordChannel() {
            
            public DataModel getDataModel() {
                return new DataModel(){{
                    fields = new Fields();
                }};
            }
            
            public String getName() {
                return channelName;
            }

            public RecordIterator getRecordIterator() {
                return new RecordIterator() {

                    private boolean hasNext = true;
                    
                    public boolean hasNext() {
                        return hasNext;
                    }

                    public Record  next() {
                        hasNext = false;
                        return new Record() {

                            // The index is ignored; every index yields the same opaque value.
                            public DataVal getField(int index) {
                                return sharedData;
                            }

                            public int getNumFields() {
                                return 1;
                            }
                        };
                    }
                                  
                    // Progress is reported as complete from the start, because the only record is
                    // already in memory.
                    public float getProgress() {
                        return 1;
                    }
                };
            }
        }; 
    }
    
    /**
     * hasNext is always false, and next returns null instead of throwing, so callers must check
     * hasNext first.
     */
    public static Traversable<RecordChannel> getEmptyChannelIter() {
        return new Traversable<RecordChannel>() {

            @Override
            public boolean hasNext() {
                return false;
            }

            @Override
            public RecordChannel next() {
                return null;
            }
        };
    }
    
    /**
     * Copies the stream to its end in reads of up to 1024 bytes before wrapping the collected
     * bytes. Example: a 2500-byte stream is read as 1024, 1024 and 452 bytes, then -1 ends the
     * loop. A read failure becomes SERIALIZATION_ERROR without the original cause.
     */
    public static OpaqueVal asOpaqueVal(InputStream inputStream) {
		
    	ByteArrayOutputStream bos = new ByteArrayOutputStream();  
    	try {
    		byte[] buf = new byte[1024]; 
    		int len = 0;
			while ((len = inputStream.read(buf)) != -1)
			{
				bos.write(buf, 0, len);  
			}
		} catch (IOException e) {
			throw new ACException(ACMessages.SERIALIZATION_ERROR);
		}
        
        ByteBuffer buffer = ByteBuffer.wrap(bos.toByteArray());
        return new OpaqueVal(buffer);		
	}
		
	public static OpaqueVal asOpaqueVal(ACSerializable obj) {
		
	    ByteArrayOutputStream bos = new ByteArrayOutputStream();           
	    try {
			// DataOutputStream writes straight through to the byte array stream without buffering,
			// so toByteArray sees every byte without a flush.
			DataOutput dataOutput = new DataOutputStream(bos);        
			obj.writeObject(dataOutput);
		} catch (IOException e) {
			throw new ACException(ACMessages.SERIALIZATION_ERROR);
		}
	    
	    ByteBuffer buffer = ByteBuffer.wrap(bos.toByteArray());
		return new OpaqueVal(buffer);		

	}
	
	/**
	 * Lets the caller write the fields directly. Unlike the other overloads, nothing is caught
	 * here, so whatever fun throws propagates unchanged.
	 */
	public static OpaqueVal asOpaqueVal(Function1Unit<DataOutput> fun) {
		
		ByteArrayOutputStream bos = new ByteArrayOutputStream();            
		DataOutput dataOutput = new DataOutputStream(bos);        
		fun.apply(dataOutput);
   
		ByteBuffer buffer = ByteBuffer.wrap(bos.toByteArray());
		return new OpaqueVal(buffer);		

	}
	
	/**
	 * convert a serializable object to a tuple2.
	 * 
	 * @param name             the indentify
	 * @param shared           serializable object 
	 * @return                 tuple of the name and an inputStream on the object
	 */
	public static Tuple2<String, InputStream> asSharedData(String name, ACSerializable shared) {
		
		return new Tuple2<String, InputStream>(name, asInputStream(shared));
		
	}
	
	/**
	 * convert a serializable object to an interputStream.
	 * 
	 * @param obj           serializable object 
	 * @return inputStream  inputStream on the object
	 */
	public static InputStream asInputStream(ACSerializable obj) {
	    
		// Stays null only if writeObject throws, and then the method throws too, so a returned
		// stream is never null. It reads from an in-memory snapshot of the serialized bytes.
		InputStream result = null;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();            
	    try {
			DataOutput dataOutput = new DataOutputStream(bos);        
			obj.writeObject(dataOutput);
			 
			result = new ByteArrayInputStream(bos.toByteArray());
			
		} catch (IOException e) {
			throw new ACException(ACMessages.SERIALIZATION_ERROR);
		}
		
	    return result;
	}
	
	/**
	 * clazz needs an accessible no-argument constructor, because Class.newInstance creates the
	 * instance that readObject then fills. Any failure, whether from reflection or from reading,
	 * is wrapped with its cause into SERIALIZATION_ERROR.
	 */
	public static <T extends ACSerializable> T readOjbect(Class<T> clazz, OpaqueVal opaque) { 
		
		T result = null;
		try {
			InputStream inStream = opaque.asInputStream();
			DataInput dataInput  = new DataInputStream(inStream);
			result               = clazz.newInstance();
			result.readObject(dataInput);
		} catch (Exception e) {
			throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
		}
		
		return result;
	}
	
	/**
	 * Works like readOjbect, but decoding is left to fun, so no no-argument constructor is needed
	 * and the result need not be ACSerializable.
	 */
	public static <T> T readObject(OpaqueVal opaque, Function1<DataInput, T> fun) { 	    
	    
	    T result = null;
        try {
            InputStream inStream = opaque.asInputStream();
            DataInput dataInput  = new DataInputStream(inStream);
            result               = fun.apply(dataInput);
        } catch (Exception e) {
            throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
        }
        
        return result;
    }
	
	/**
	 * Reads only the first record of a fresh iterator without checking hasNext, so the channel
	 * must hold at least one record; any later records are ignored.
	 */
	public static <T extends ACSerializable> T readObject(Class<T> clazz, RecordChannel channel) {
		
		RecordIterator it = channel.getRecordIterator();
		Record record     = it.next();
				
		return readObject(clazz, record);
	}
	
    public static <T extends ACSerializable> T readObject(Class<T> clazz, Record record) {
        
        DataVal val = record.getField(0);
        // Only an opaque first field can hold serialized bytes; any other data type is rejected
        // with SERIALIZATION_ERROR.
        if (DataVal.DataType.OPAQUE == val.getDataType()) {
    		return readOjbect(clazz, (OpaqueVal)val);
    	}
    	else {
    		throw new ACException(ACMessages.SERIALIZATION_ERROR);	
    	}   
    }

	/**
	 * Serializes every instruction, then pads the shorter byte arrays with trailing zero bytes up
	 * to the longest, so all returned streams have the same length. Example: sizes 10, 14 and 12
	 * give three 14-byte streams, the first with 4 and the third with 2 zero bytes at the end. An
	 * empty iterable yields an empty collection.
	 */
	public static Tuple2<String, Collection<InputStream>> asInstructions(String insName, Iterable<? extends ACSerializable> insIt) {

		List<byte[]> insInBytes = new ArrayList<byte[]>();
		int maxLen = 0;
		
		for (ACSerializable obj : insIt) {
			
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			try {
				DataOutput dataOutput = new DataOutputStream(bos);
				obj.writeObject(dataOutput);				
				byte[] bytes = bos.toByteArray();
				if (bytes.length > maxLen) {
					maxLen = bytes.length;
				}
				insInBytes.add(bytes);
			} catch (IOException e) {
				throw new ACException(ACMessages.SERIALIZATION_ERROR);
			}
		}
		
		List<InputStream> result = new ArrayList<InputStream>(insInBytes.size());
		for (int i = 0; i < insInBytes.size(); i++) {
			byte[] bytes = insInBytes.get(i);
			// Arrays.copyOf fills the extra length with zeros; arrays already at maxLen are used
			// as they are.
			if (bytes.length != maxLen) {
				result.add(new ByteArrayInputStream(Arrays.copyOf(bytes, maxLen)));
			} else {
				result.add(new ByteArrayInputStream(bytes));
			}
		}

		return new Tuple2<String, Collection<InputStream>>(insName, result);

	}
	

    /**
     * Forwards each of the six DirectorContext methods to the ComponentContext method of the same
     * name, so director code can run with a component's services.
     */
    public static DirectorContext wrapAsDirectorContext(final ComponentContext context) {
        return new DirectorContext() {
            
            public ApplicationInfo getApplicationInfo() {
                return context.getApplicationInfo();
            }

            public ContainerService getContainerService() {
                return context.getContainerService();
            }

            public MessageService getMessageService() {
                return context.getMessageService();
            }

            public String resolvePath(String path) {
                return context.resolvePath(path);
            }

            public TempFileService getTempFileService() {
                return context.getTempFileService();
            }

            public StreamExecutorService getStreamExecutorService() {
                return context.getStreamExecutorService();
            }

     
        };
    }
	
    /**
     * Initializes the runner with the given context and parameters before setting its inputs. A
     * null inputChannel or inputContainer leaves that input unset, and the runner is returned for
     * the caller to drive.
     */
    public static DirectorLocalRunner runDirector(ExecutionDirector director,
                                                  DirectorContext context, 
                                                  Parameters      parameters,
                                                  ContainerChannel inputContainer,
                                                  RecordChannel    inputChannel){
        
        DirectorLocalRunner runner = new DirectorLocalRunner(director);
        runner.init(context, parameters, true);
        
        if (inputChannel != null) {
            runner.setInputData(AFUtils.toTraversableBuilder(inputChannel)); 
        }

        if (inputContainer != null) {
            runner.setInputContainers(AFUtils.toTraversableBuilder(inputContainer));
        }

        
        return runner;
    }
    
    //use it for accessing private member in StreamExecutor
    public static CacheManager getCacheManager(StreamExecutorService executorService) {
    	CacheManager result = null;
    	try {
    	  StreamExecutor executor = executorService.build( new ExecutionStream() );
    	  Class <? extends StreamExecutor> clazz = executor.getClass();
          Field field = clazz.getDeclaredField("cacheManager");
          //enable accessing private member
          field .setAccessible(true);
          result = (CacheManager)field.get(executor);
    	} catch (Exception e) {
    	    throw new ACException(ACMessages.INTERNAL_ERROR);
    	}
        
        return result;
     }
    
    //use it for accessing private member in StreamExecutor
    public static ExecutionDirector getExecutionDirctor(
            StreamExecutorService executorService, String moduleId, String directorId) {
        
        ExecutionDirector result = null;
        ExecutionConfig config = null;
        try {
          StreamExecutor executor = executorService.build( new ExecutionStream() );
          Class <? extends StreamExecutor> clazz = executor.getClass();
          Field field = clazz.getDeclaredField("config");
          //enable accessing private member
          field .setAccessible(true);
          config = (ExecutionConfig)field.get(executor);
        } catch (Exception e) {
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
        
        if (config != null) {
            result = config.getDirectorProvider().getDirector(moduleId, directorId);
        }
        
        if (result == null) {
            throw new ACException("Can't find director", ACMessages.INTERNAL_ERROR);
        }
        
        return result;
     }
    
    /**
     * Writes obj and reads the bytes back into a new instance of its runtime class, giving a
     * separate object whose state has passed through writeObject and readObject. A null obj
     * returns null. The class needs an accessible no-argument constructor.
     */
    public static Object simulateSerializtion(ACSerializable obj) {
        
        ACSerializable result = null;
        if (obj != null) {
            Class <? extends ACSerializable> clazz = obj.getClass();
            
            try {
                ByteArrayOutputStream os = new ByteArrayOutputStream();
                DataOutput dataOutput = new DataOutputStream(os);
                obj.writeObject(dataOutput);
                
                InputStream is = new ByteArrayInputStream(os.toByteArray());
                DataInput dataInput = new DataInputStream(is);
                
                result = clazz.newInstance();
                result.readObject(dataInput);
            } catch (IOException e) {
                throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
            } catch (InstantiationException e) {
                throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
            } catch (IllegalAccessException e) {
                throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
            }
        }
        
        return result;
    }

	
	
}
