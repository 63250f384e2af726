/*
 * Static helpers for a time-series clustering pipeline. They package results into output
 * containers, find and copy entries between containers, build merged or sample-derived data models
 * for the clustering stage, set up and run the cluster finalizer stream, and encode or decode
 * series IDs. Each export method opens a WritableContainer, adds named entries, closes it and
 * appends its readable view to the caller's list, so that list is the shared output. Each lookup
 * method walks a ContainerChannel, opens every container to read its mime-type, and returns the
 * first match still open. A series ID holds dimension values followed by one metric value, and the
 * encode and decode methods rely on that order matching the settings' dimension field indexes and
 * metric field index.
 */
package com.qualara.ac.tse.base;

import com.ibm.json.java.JSONObject;
import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.actimeseries.meta.SeriesID;
import com.qualara.ac.actimeseries.meta.TimeSeriesUtils;
import com.qualara.ac.tse.cluster.FeaturesFilter;
import com.qualara.ac.tse.cluster.FeaturesGenerator;
import com.qualara.ac.tse.cluster.FeaturesMeanVariance;
import com.qualara.ac.tse.i18n.Messages;
import com.qualara.ac.tse.output.StatXMLExporter;
import com.qualara.ac.tse.output.TSEOutputJSONWriter;
import com.qualara.ac.tse.output.TSEOutputResult;
import com.qualara.ac.tse.output.TSEResults;
import com.qualara.ac.tse.output.WarningMessageWriter;
import com.qualara.ac.tse.settings.ClusterCriterion;
import com.qualara.ac.tse.settings.DetermineNumMethod;
import com.qualara.ac.tse.settings.DistMeasureMethod;
import com.qualara.ac.tse.settings.MRJobType;
import com.qualara.ac.tse.settings.TSESettings;
import com.qualara.ac.tse.settings.TSEValueSource;
import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.api.ComponentOutput;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.StreamExecutorService;
import com.qualara.analyticframework.api.container.ContainerEntry;
import com.qualara.analyticframework.api.container.ContainerService;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.KeyedRecord;
import com.qualara.analyticframework.api.pull.KeyedRecordIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.ContainerConnections;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.dataSummaries.DatasetSummaries;
import com.qualara.datamodel.dataSummaries.FieldSummaries;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.ListVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.mimetype.MimeType;

import java.io.Closeable;
import java.io.DataInput;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TSEUtility {

	private static final Logger log = LogManager.getLogger(TSEUtility.class);
	
	/**
	 * Save the information from stream executor by type	
	 * @param	service				Hold the reference to container		
	 * @param	structureModel		Structure Model
	 * @param	sSPSPar				Parameters	
	 * @param	modelResults		The model results for the StatXML
	 * @param	RecordContainer		Container holding the TSDP output
	 * @param	outputContainers
	 * @param   filterWarningCode   store the warning message
	 */
	public static void export(ContainerService service,
							DataModel structureModel,
							Parameters sSPSPar,
							TSEResults modelResults,
							ContainerChannel RecordContainer,
							List<ReadableContainer>  outputContainers,
							List<String> filterWarningCode) {
		
		//StatXML + TSDPOutput.json
		String name = "TSEXML";
		MimeType retStructureMimeType = MimeType.APPLICATION_VND_SPSS_STAT_XML;		
		MetaData stMetaData = new MetaData( new Tuple2<String,String>("mime-type",retStructureMimeType.getMimeType()));	
		// The container must be opened before entries are created. The three helpers then add
		// StatXML.xml, TSDPOutput.json and TSEMessage.json to it, in that order.
		WritableContainer writer = service.buildContainer(name, stMetaData);
		writer.open();
		exportStatXML(writer,structureModel,sSPSPar,modelResults,outputContainers);
		// Throws ACException NULL_CONTAINER through copyToContainer when RecordContainer is null
		// or holds no container with the binary-data mime type.
		exportTSDPJson(writer,RecordContainer,outputContainers);
		exportWarningJson(writer,filterWarningCode);
		// The writer is closed before its readable view is added to the caller's list. That list
		// is how the caller receives this container alongside any it already holds.
		IOUtils.close(writer);
		outputContainers.add(writer.asReadableContainer());
		
	}
	
	
	/**
	 * Exports cluster information as part of the controller container
	 * @param service	    Container service
	 * @param structureModel The structure of the model used by SPSS Modeler
	 * @param spssPar	    SPSS Statistics modeling parameters
	 * @param tsdpContainer main mesage for input data with timeId
	 * @param clusterSummary summary information from cluster stream
	 * @param exportedContainers	The collection of exported containers.
	 * @param varList
	 * @param settings        hold the information from the setting
	 * @param autoSeriesOut   for json and statXML
	 * @param filterWarningCode store the warning message
	 * */
	
	public static void exportControllerContainer(ContainerService service,
												final DataModel structureModel,
												final Parameters spssPar,
												ContainerChannel tsdpContainer, 
												ContainerChannel clusterSummary,
												List<ReadableContainer>  exportedContainers,
												VarList varList,TSESettings settings, 
												TSEOutputResult autoSeriesOut,
												List<String> filterWarningCode) {
		try {
			String name = "TSEOutput";
			MimeType retJSONMimeType = MimeType.APPLICATION_JSON;
			MimeType retPMMLMimeType = MimeType.APPLICATION_VND_SPSS_PMML_XML;
			MetaData jMetaData = new MetaData(new Tuple2<String, String>("mime-type", retJSONMimeType.getMimeType()));
			MetaData pMetaData = new MetaData(new Tuple2<String, String>("mime-type", retPMMLMimeType.getMimeType()));
			// The container is tagged with the JSON mime type, and every entry below reuses the
			// same JSON metadata, the StatXML entry included.
			WritableContainer writer = service.buildContainer(name, jMetaData);
			writer.open();
			
			// statXML output
			OutputStream outStream = writer.createEntry(new ContainerEntry("StatXML.xml", jMetaData));
			// Unlike exportStatXML, no TSEResults are passed to the exporter here. Only the
			// structure model and the parameters go in.
			StatXMLExporter exporter = new StatXMLExporter(structureModel, spssPar, null);
			exporter.export(outStream);
			// tsdpOutput.json output
			outStream = writer.createEntry(new ContainerEntry("TSDPOutput.json", jMetaData));
			// Gives null when the channel is null or has no binary-data container. Serializing
			// that result then fails, and the catch below passes the failure to the caller.
			JSONObject json = createTSDPOutput(tsdpContainer);
			json.serialize(outStream);
			outStream.close();
			//TSEOutput.json output
			if(autoSeriesOut!=null && (autoSeriesOut.getCCF()!=null ||autoSeriesOut.getAllSeries()!=null) ) {
				outStream = writer.createEntry(new ContainerEntry("TSEOutput.json", jMetaData));
				TSEOutputJSONWriter aWriter = new TSEOutputJSONWriter(varList, settings);
				aWriter.export(outStream, autoSeriesOut);
				outStream.close();
			}
			
			// The cluster PMML and StatXML entries are copied only when a summary channel was
			// given. If the channel lacks either mime type, copyToContainer throws NULL_CONTAINER,
			// and the exception passes straight through.
			if (null != clusterSummary ) {
				exportClusterOutput(writer, clusterSummary, exportedContainers);
			}
			
			// On every path that gets this far, the warning entry is written last, just before the
			// writer is closed and published.
			exportWarningJson(writer,filterWarningCode);
			IOUtils.close(writer);
			exportedContainers.add(writer.asReadableContainer());
		} catch (ACException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new ACException(ex, ACMessages.UNKNOWN_ERROR);
		}
	}
	
	
	/**
	 * save the structureXML info to data stream
	 * @param writableContainer
	 * @param structureModel
	 * @param spsspar
	 * @param modelResults
	 * @param outputContainers
	 */
	public static void exportStatXML(final WritableContainer writableContainer, final DataModel structureModel, final Parameters spsspar,
			final TSEResults modelResults,final List<ReadableContainer> outputContainers) {
		final MimeType retStructureMimeType = MimeType.APPLICATION_VND_SPSS_STAT_XML;
		final MetaData metaData = new MetaData(new Tuple2<String, String>("mime-type", retStructureMimeType.getMimeType()));

		final OutputStream outStream = writableContainer.createEntry(new ContainerEntry("StatXML.xml", metaData));

		// modelResults goes to the exporter together with the structure model and the parameters,
		// so the StatXML built here can draw on the model results as well.
		final StatXMLExporter exporter = new StatXMLExporter(structureModel, spsspar, modelResults);
		exporter.export(outStream);

	}
	
	/**
	 * Copies the TSDPOutput.json entry from the first binary-data container in the channel into an
	 * entry of the same name in the writer. The new entry is tagged with the binary-data mime
	 * type, not JSON. A null channel, or one with no such container, ends in NULL_CONTAINER from
	 * copyToContainer.
	 */
	public static void exportTSDPJson(final WritableContainer writableContainer, ContainerChannel clusterContainer,
			final List<ReadableContainer> outputContainer) {
		MetaData metaData = createMetaData(MimeType.APPLICATION_VND_SPSS_DATA_BIN);
		ReadableContainer readerContainer =getTSDPReadableContainer(clusterContainer);
		copyToContainer(writableContainer, metaData, "TSDPOutput.json", readerContainer);		
	}
	
	/**
	 * Writes the warning codes as TSEMessage.json through WarningMessageWriter, and the entry is
	 * created whatever the list holds. A failure when closing the stream is only printed, not
	 * rethrown, so the surrounding export carries on.
	 */
	public static void exportWarningJson(final WritableContainer writableContainer, List<String> fillterCode) {
		final MimeType retStructureMimeType = MimeType.APPLICATION_JSON;
		final MetaData metaData = new MetaData(new Tuple2<String, String>("mime-type", retStructureMimeType.getMimeType()));

		final OutputStream outStream = writableContainer.createEntry(new ContainerEntry("TSEMessage.json", metaData));

		final WarningMessageWriter exporter = new WarningMessageWriter(fillterCode);
		exporter.export(outStream);
		try {
			outStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * @param  writableContainer the entry to write
	 * @param  clusterContainer  the cluster container
	 * @param  outputContainer	 the output contianer
	 */
	public static void exportClusterOutput(final WritableContainer writableContainer, ContainerChannel clusterContainer,
			final List<ReadableContainer> outputContainer) {
		// Both new entries get the binary-data metadata. Each lookup builds a fresh iterator over
		// the channel, so the channel is iterated twice. It must still yield both the PMML
		// container and the StatXML container on the second pass.
		MetaData metaData = createMetaData(MimeType.APPLICATION_VND_SPSS_DATA_BIN);
		ReadableContainer readerContainer =getClusterReaderableContainer(clusterContainer,MimeType.APPLICATION_VND_SPSS_PMML_XML);
		// copyToContainer reads PMML.xml from the source and closes that container afterwards.
		// This is why the StatXML copy below looks up its own container instead of reusing this
		// one.
		copyToContainer(writableContainer, metaData, "ClusterPMML.xml", readerContainer);
		
		ReadableContainer statreaderContainer =getClusterReaderableContainer(clusterContainer,MimeType.APPLICATION_VND_SPSS_STAT_XML);
		copyToContainer(writableContainer, metaData, "ClusterStatXML.xml", statreaderContainer);
		
	}
	
	
	/**
	 * Builds the one-attribute metadata, keyed by mime-type, that this class uses to tag
	 * containers and entries and to match them in lookups.
	 */
	public static MetaData createMetaData(MimeType mineType){
		return new MetaData(new Tuple2<String, String>("mime-type", mineType.getMimeType()));
	}
	
	/**
	 * @param writableContainer The container to write
	 * @param metaData The meta data
	 * @param entryName The name of the entry to copy
	 * @param inputContainer The input container to copy
	 */
	public static void copyToContainer(final WritableContainer writableContainer, final MetaData metaData, 
			final String entryName,final ReadableContainer inputContainer){
		// A missing source is reported before anything is created in the writer, so no empty entry
		// is left behind.
		if(inputContainer==null){
			throw new ACException(Messages.NULL_CONTAINER);
		}
		final OutputStream os = writableContainer.createEntry(new ContainerEntry(entryName, metaData));
		int len = 0;
		InputStream docIS = null;
		try {
			// Bytes are streamed through a 20480-byte buffer. The loop stops once read returns 0
			// or -1, so the copy needs no known size.
			final byte[] buffer = new byte[20480];
			String fileName = entryName;
			// Cluster entries are renamed on the way across: the source holds PMML.xml or
			// StatXML.xml, and the target gets the Cluster-prefixed name. This keeps the copy
			// apart from the StatXML.xml the controller container already holds. Any other name is
			// read under the same name it is written.
			if(entryName.compareTo("ClusterPMML.xml")==0){
				fileName="PMML.xml";
			}else if(entryName.compareTo("ClusterStatXML.xml")==0){
				fileName="StatXML.xml";
			}
			
			docIS = inputContainer.getEntry(fileName).getData();
			while ((len = docIS.read(buffer)) > 0) {
				os.write(buffer, 0, len);
			}
		} catch (IOException e) {
			// Read or write failures on either stream surface as ACException with UNKNOWN_ERROR.
			throw new ACException("error",ACMessages.UNKNOWN_ERROR);
		} finally {
			// The finally block closes the new entry, the source stream and the source container
			// itself. The container passed in therefore cannot be read again after the copy.
			IOUtils.close(os);
			IOUtils.close(docIS);
			IOUtils.close(inputContainer);
		}
	}


	
	
	/**
	 * Read a hashmap object from the data input
	 * @param cl
	 * @param dataInput
	 * @return the hash map object, null if no object can be read
	 * @throws IOException
	 */
	public static <T extends ACSerializable> HashMap<Integer, T> readHashMapObject(Class<T> cl, DataInput dataInput) throws IOException {
		HashMap<Integer, T> hashMap = null;
		// Layout read: an existence flag tagged MapObject, then an int count, then that many pairs
		// of an int key and a serialized value of class cl. Without the flag the result is null,
		// not an empty map. A count of 0 gives an empty map, and a repeated key keeps the later
		// value.
		if (ACSerializationUtils.readObjectExistFlag("MapObject", dataInput)) {
			hashMap = new HashMap<>();
			int size = dataInput.readInt();
			for (int i = 0; i < size; i++) {
				Integer key = dataInput.readInt();
				T value = ACSerializationUtils.readObject(cl, dataInput);
				hashMap.put(key, value);
			}
		}
		return hashMap;
	}
	
	/**
	 * A null list yields a parameter holding an empty list rather than a null value. Otherwise
	 * each string becomes one StringParamValue, in list order.
	 */
	public static Parameter createStringListParam(String paramName, List<String> paramValues){
		List<ParamValue> strValues = new ArrayList<>();
		if(paramValues!=null){
			for(String value : paramValues){
				strValues.add(new StringParamValue(value));
			}
		}
		ListParamValue value = new ListParamValue(strValues);
		return new Parameter(paramName, value);
	}
	
	/**
	 * Returns the underlying string only for STRING values, and null for every other data type.
	 * The argument itself must not be null.
	 */
	public static String stringValue(DataVal dataVal){
		if(dataVal.getDataType() == DataVal.DataType.STRING){
			return (String)dataVal.getUnderlyingValue();
		}else{
			return null;
		}
	}
	
	public static Object digestMRResult(MRJobType jobType, RecordChannel outputChannel){
		
		return null;
	}
	
	public static ExecutionStream createClusterFinalizerExecutionStream(MutableParameters ceParams){
		ExecutionStream.Builder builder =  new ExecutionStream.Builder();
		// The stream has a single component with id 0, built from the arguments twostep_finalizer,
		// cluster and ceParams. Both its container and its data connections are wired to
		// application.
		builder.setComponents(new Components(new StreamComponent[]{ComponentUtils.createStreamComponent("0", "twostep_finalizer", "cluster", ceParams)}));
		builder.setContainerConnections(new ContainerConnections().connect("0", "application"));
		builder.setDataConnections(new DataConnections().connect("0","application"));
		return builder.build();
	}
	
	public static ContainerChannel runClusterFinalizer(StreamExecutorService executorService, 
										RecordChannel inputChannel, ComponentId targetID, 
										RecordChannel sharedChannel,
										MutableParameters ceParams){
		ExecutionStream ceStream = createClusterFinalizerExecutionStream(ceParams);
		// Runs that stream toward targetID with sharedChannel and inputChannel as inputs, then
		// takes the container channel from the component outputs.
		IdMapping<ComponentOutput> ceOutputs = ComponentUtils.runComponent(executorService, ceStream, targetID, sharedChannel, inputChannel);
		return ComponentUtils.getContainerChannel(ceOutputs);
	}
	
	
	/**
	 * Each call to getContainerIterator starts a fresh iterator over the given list, so the
	 * channel can be read more than once. The list is held by reference, so containers added later
	 * still appear.
	 */
	public static ContainerChannel asContainerChannel(final List<ReadableContainer> outputs, final String name){
		return new ContainerChannel() {
			
			@Override
			public ContainerIterator getContainerIterator() {
				return new ContainerIterator() {
					final Iterator<ReadableContainer> itc = outputs.iterator();

					// Progress is reported as complete from the start, because every container is
					// already in the list.
					public float getProgress() {
						return 1.0f;
					}
					
					@Override
					public ReadableContainer next() {
						return itc.next();
					}
					
					@Override
					public boolean hasNext() {
						return itc.hasNext();
					}
				};
			}
			
			@Override
			public String getName() {
				return name;
			}
		};
	}
	
	/**
	 * Returns the value of a map with exactly one entry. An empty map, or one with two or more
	 * entries, gives null. The loop only serves to reach the single entry.
	 */
	public static ACSerializable getKeyedResult(final Map<String, ACSerializable> map){
		ACSerializable result = null;
		if( map.size() == 1){
			for(Map.Entry<String, ACSerializable> entry : map.entrySet()){
				result = entry.getValue();
			}
		}
		return result;
	}
	
	
	/**
	 * The merged model takes formats, groups and record counts from the first model alone. It then
	 * adds every field of every model in argument order, the first model's own fields included.
	 * Data summaries are not set here. Calling this with no models throws
	 * ArrayIndexOutOfBoundsException at the first line.
	 */
	public static DataModel mergeDataModel(final DataModel... dataModels){
		DataModel firstDataModel = dataModels[0];
		return new DataModel() {
			{
				fieldFormats = firstDataModel.getFieldFormats();
				fieldGroups = firstDataModel.getFieldGroups();
				recordCounts = firstDataModel.getRecordCounts();
				// the merged fields keep the case sensitivity of the first model's fields
				final Fields.Builder builder = new Fields.Builder(new Fields() {
					{
						isCaseSensitive = firstDataModel.getFields().isCaseSensitive();
						isCaseSensitiveSet = firstDataModel.getFields().isCaseSensitiveSet();
					}
				});
				for(final DataModel dataModel : dataModels){
					for(Field field : dataModel.getFields()){
						builder.addField(field);
					}
				}
				
				fields = builder.build();
			}
		};
	}
	
	/**
	 * Each map entry becomes a KeyedRecord under the map key. Its record has one field, and
	 * getField returns the value wrapped as an opaque DataVal whatever pos is passed.
	 */
	public static KeyedRecordIterator asKeyedRecordIterator(final Map<String, ACSerializable> map){
		return new KeyedRecordIterator() {
			private final Iterator<Map.Entry<String, ACSerializable>> it = map.entrySet().iterator();
			@Override
			public boolean hasNext() {
				return it.hasNext();
			}
			
			@Override
			public KeyedRecord next() {
				final Map.Entry<String, ACSerializable> entry = it.next();
				return new KeyedRecord(entry.getKey(), new Record() {
					
					@Override
					public DataVal getField(int pos) {
						return ComponentUtils.asOpaqueVal(entry.getValue());
					}
					
					@Override
					public int getNumFields() {
						return 1;
					}
				});
			}
			
			@Override
			public float getProgress() {
				return 1.0f;
			}
		};
	}
	/**
	 * Each element becomes a one-field record. getField ignores pos and returns the element
	 * wrapped as an opaque DataVal. Progress is always reported as complete.
	 */
	public static RecordIterator asRecordIterator(final Collection<ACSerializable> collections){
		return new RecordIterator() {
			private final Iterator<ACSerializable> it = collections.iterator();
			
			@Override
			public boolean hasNext() {
				return it.hasNext();
			}
			
			@Override
			public Record next() {
				final ACSerializable value = it.next();
				return new Record() {

					@Override
					public DataVal getField(int pos) {
						return ComponentUtils.asOpaqueVal(value);
					}

					@Override
					public int getNumFields() {
						return 1;
					}

				};
			}
			
			@Override
			public float getProgress() {
				return 1.0f;
			}
		};
	}
	
	
	public static List<String> getClusterFields(final DataModel clusterDataModel){
		// Collects field names in model order, with the list sized up front to the field count.
		List<String> result = new ArrayList<String>(clusterDataModel.getFields().getNumberOfFields());
		for(Field field : clusterDataModel.getFields()){
			result.add(field.getName());
		}
		return result;
	}
	
	/**
	 * Generate the DataModel for clustering
	 * @param inputDataModel The input DataModle
	 * @param settings 	The TSESettings used
	 * @param usedFeaturesList The features to keep, all when null or empty
	 * @param meanVariance The features mean and variance
	 * @return
	 */
	public static DataModel getClusterDataModel(final DataModel inputDataModel,
					final TSESettings settings,List<Boolean> usedFeaturesList,
					List<FeaturesMeanVariance> meanVariance){
		DataModel result = null;
		List<Map<Integer, Set<DataVal>>> prevfilterDataList = settings.getFilterDataList();
		// The settings' filter data list is set aside while the sample record goes through
		// FeaturesGenerator, and it is put back once the output model has been taken.
		settings.setFilterDataList(null);
		final List<DataVal> dummyID = new ArrayList<DataVal>();
		// One placeholder string is added per dimension field, plus one for the metric field when
		// its index is non-negative. This gives the sample record the same ID layout as real
		// input.
		for(int i=0; i<settings.getDimFieldIndexList().size(); i++){
			dummyID.add(new StringVal("a"));
		}
		
		if(settings.getMetricFieldIndex()>=0){
			dummyID.add(new StringVal("a"));
		}
		
		
		// The values come from a generator with a fixed seed, so the sample series is identical on
		// every call. Value i is a Gaussian draw scaled by i, so three points give [0.0, g1, 2*g2]
		// and the first point is always 0.0.
		final int numSeriesPoints = settings.getValuesLength() ;
		final List<DataVal> dValList = new ArrayList<DataVal>(numSeriesPoints);
		Random rand = new Random(12345);
		for(int i=0; i<numSeriesPoints; i++){
			dValList.add(new RealVal(rand.nextGaussian()*i));
		}
		
		// An iterator over exactly one record: hasNext is true until next is first called.
		// Positions below dummyID.size() return the ID placeholders, and any higher position
		// returns the whole series as a REAL list. With two dimensions and a metric, fields 0 to 2
		// are IDs and field 3 is the series.
		RecordIterator dummyIt = new RecordIterator() {
			boolean hasNext = true;
			@Override
			public boolean hasNext() {
				return hasNext; 
			}
			
			@Override
			public Record next() {
				hasNext = false;
				return new Record() {

					@Override
					public DataVal getField(int pos) {
						if (pos < dummyID.size()) {
							return dummyID.get(pos);
						} else {
							return new ListVal(DataVal.DataType.REAL, dValList);
						}
					}

					@Override
					public int getNumFields() {
						return 1 + dummyID.size();
					}
				};
			}
			
			@Override
			public float getProgress() {
				return 1;
			}
		};
		FeaturesFilter filter = null; 
		// A null or empty usedFeaturesList means no FeaturesFilter is built, so every generated
		// feature is kept.
		if (usedFeaturesList != null && usedFeaturesList.size() > 0) {
			filter = new FeaturesFilter(usedFeaturesList);
		}
		
		FeaturesGenerator featGen = new FeaturesGenerator(dummyIt, inputDataModel, settings, false,filter,meanVariance);
		// Only the generator's output data model is taken. The one sample record exists so the
		// generator can derive the feature fields from a record with the right layout.
		result = featGen.getOutputDataModel();
		settings.setFilterDataList(prevfilterDataList);
		return result;
	}
	
	/**
	 * Filter the unused features in the compact DataModel 
	 * @param dataModel
	 * @param usedFeaturesList
	 * @return
	 */
	public static DataModel filterUnusedFeatures(DataModel dataModel, List<Boolean> usedFeaturesList) {
		final Fields featFields = dataModel.getFields();
		final DatasetSummaries dataSums = dataModel.getDataSummaries();
		// The flag list must line up one-to-one with the fields; a different size throws
		// INTERNAL_ERROR before anything is built.
		if (featFields.getNumberOfFields() != usedFeaturesList.size()) {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}

		final FieldSummaries.Builder fieSumsB = new FieldSummaries.Builder();

		return new DataModel() {
			{
				// build features fields
				fields = new Fields() {
					{
						isCaseSensitive = featFields.isCaseSensitive();
						isCaseSensitiveSet = featFields.isCaseSensitiveSet();
						// Field i is kept when flag i is true, and its summary is copied by field
						// name, so fields and summaries stay in the same order. For example, flags
						// [true, false, true] over fields a, b, c keep a and c with their
						// summaries.
						for (int i = 0; i < usedFeaturesList.size(); i++) {
							if (usedFeaturesList.get(i)) {
								addField(featFields.getField(i));
								String filedName = featFields.getField(i).getName();
								fieSumsB.addFieldSummary(dataSums.getFieldSummaries().getFieldSummary(filedName));
							}
						}
					}
				};

				dataSummaries = new DatasetSummaries() {
					{
						fieldSummaries = fieSumsB.build();
					}
				};
								
			}
		};
	}
	
	
	public static MutableParameters createClusterParameters(TSESettings settings , List<String> clusterNameList){
		MutableParameters result = new MutableParameters();
		// The same name list serves as both the clustering inputs and the fields to standardize,
		// so every cluster feature is standardized.
		result.setParameter(createStringListParam("inputFieldList", clusterNameList));
		result.setParameter(createStringListParam("standardizeFieldList",clusterNameList));
		result.setParameter(Parameter.makeStringParam("jobName", "distributedClustering"));
		result.setParameter(Parameter.makeIntParam("maxClusterNum", settings.getMaxAutoClsNum()));
		result.setParameter(Parameter.makeIntParam("minClusterNum", settings.getMinAutoClsNum()));
		result.setParameter(Parameter.makeIntParam("fixedClusterNum", settings.getFixedClsNum()));
		
		// Any distance method other than LOG_LIKELIHOOD maps to EUCLIDEAN, and below, any
		// criterion other than AIC maps to BIC.
		if (settings.getDistMeasureMethod() == DistMeasureMethod.LOG_LIKELIHOOD) {
			result.setParameter(Parameter.makeStringParam("distMeasure", "LOGLIKELIHOOD"));
		} else {
			result.setParameter(Parameter.makeStringParam("distMeasure", "EUCLIDEAN"));
		}
		
		if (settings.getClusterCriterion() == ClusterCriterion.AIC){
			result.setParameter(Parameter.makeStringParam("criterion", "AIC"));
		}
		else {
			result.setParameter(Parameter.makeStringParam("criterion", "BIC"));
		}
		
		
		// Automatic choice of the cluster count is on only for DETERMINE_AUTO. Otherwise the fixed
		// cluster number set above applies.
		if(settings.getDetcClsNumMethod() == DetermineNumMethod.DETERMINE_AUTO){
			result.setParameter(Parameter.makeBoolParam("autoClustering", true));
		}else{
			result.setParameter(Parameter.makeBoolParam("autoClustering", false));
		}
		// Feature filtering, adaptive feature selection and outlier handling are switched off on
		// every call.
		result.setParameter(Parameter.makeBoolParam("featureFiltering", false));
		result.setParameter(Parameter.makeBoolParam("adaptiveFeatureSelection", false));
		result.setParameter(Parameter.makeBoolParam("outlierHandling", false));
		return result;
	}
	
	public static List<Integer> getFeaturesIndexList(DataModel tseDataModel,  DataModel clusterDataModel){
		int numOfFeats = clusterDataModel.getFields().getNumberOfFields();
		int offset = tseDataModel.getFields().getNumberOfFields();
		List<Integer> result = new ArrayList<Integer>(numOfFeats);
		// Cluster feature columns are taken to follow directly after the TSE model's fields. With
		// 5 TSE fields and 3 features, the result is [5, 6, 7].
		for(int i=offset; i<offset+numOfFeats; i++){
			result.add(i);
		}
		return result;
	}
	
	
	public static ContainerChannel getPMMLContainer(ContainerChannel clusterCon){
		ContainerIterator it = clusterCon.getContainerIterator();
		ReadableContainer pmml = null;
		// Every container is opened and checked, and the last one named PMML (ignoring case) is
		// kept. Each container, the kept one included, is closed once its name has been read. No
		// match throws INTERNAL_ERROR.
		while(it.hasNext()){
			final ReadableContainer con = it.next();
			con.open();
			if(con.getName().equalsIgnoreCase("PMML")){
				pmml = con;
			}
			IOUtils.close(con);
		}
		
		final ReadableContainer fPMML = pmml;
		if(fPMML == null){
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		
		return new ContainerChannel() {
			
			@Override
			public String getName() {
				return "PMML";
			}
			
			@Override
			public ContainerIterator getContainerIterator() {
				return new ContainerIterator() {
					
					// Each iterator yields the kept container exactly once: hasNext is true only
					// on its first call. next returns the same container without consulting that
					// flag.
					boolean hasNext = true;
					@Override
					public boolean hasNext() {
						if(hasNext){
							hasNext = false;
							return true;
						}else{
							return false;
						}
					}
					
					@Override
					public ReadableContainer next() {
						return fPMML;
					}

					public float getProgress() {
						return 1.0f;
					}
				};
			}
		};
		
	}
	
	/**
	 * @param inputContainer The container channel of JSON info.
	* @return The JSONObject which is converted from stringer.			  
	 */
	public static JSONObject createTSDPOutput(final ContainerChannel inputContainer){
		// Returns null when the channel is null or holds no binary-data container. Otherwise it
		// parses that container's TSDPOutput.json entry, then closes both the stream and the
		// container. An IOException during parsing becomes JSON_PARSE_ERROR.
		final ReadableContainer container = getTSDPReadableContainer(inputContainer);
		JSONObject result = null;
		if(container != null){
			InputStream inputStream = container.getEntry("TSDPOutput.json").getData();
			try {
				result = JSONObject.parse(inputStream);
			} catch (IOException e1) {
				throw new ACException("An error was detected when parsing JSON.", Messages.JSON_PARSE_ERROR);
			}finally{
				IOUtils.close(inputStream);
				IOUtils.close(container);
			}
		}
		
		return result;
	}
	
	
	
	/**
	 * @param inputContainer The container channel of JSON info.
	 * @return The ReadableContainer which is corresponding to "TSDPOutput.json" entry.      
	 */
	public static ReadableContainer getTSDPReadableContainer(final ContainerChannel inputContainer) {
		if (inputContainer == null) {
			return null;
		}
		ReadableContainer container = null;
		// Each container is opened so its metadata can be read. The first with the binary-data
		// mime type is returned still open, and the caller must close it. Every non-matching
		// container is closed before moving on, and if none matches the result is null.
		ContainerIterator tsdpContainerIterator = inputContainer.getContainerIterator();
		while (tsdpContainerIterator.hasNext()) {
			ReadableContainer next = tsdpContainerIterator.next();
			next.open();
			MetaData metaData = next.getMetaData();
			String mimeType = metaData.getAttribute("mime-type");
			if (MimeType.APPLICATION_VND_SPSS_DATA_BIN.getMimeType().equals(mimeType)) {
				container = next;
				break;
			}
			IOUtils.close(next);
		}
		return container;
	}

	/**
	 * @param inputContainer The container channel of PMMAL info.
	 * @param type           the element type
	 * @return The first ReadableContainer whose mime type matches the given type.      
	 */
	public static ReadableContainer getClusterReaderableContainer(final ContainerChannel inputContainer,MimeType type) {
		if (inputContainer == null) {
			return null;
		}
		ReadableContainer container = null;
		// Runs the same scan as getTSDPReadableContainer but matches the given mime type. The
		// returned container stays open, and earlier non-matching containers are closed.
		ContainerIterator tsdpContainerIterator = inputContainer.getContainerIterator();
		while (tsdpContainerIterator.hasNext()) {
			ReadableContainer next = tsdpContainerIterator.next();
			next.open();
			MetaData metaData = next.getMetaData();
			String mimeType = metaData.getAttribute("mime-type");
			if (type.getMimeType().equals(mimeType)) {
				container = next;
				break;
			}
			IOUtils.close(next);
		}
		return container;
	}
	
	
	/**
	 * the Encoded of Series ID in the containerEntry
	 * @param settings TSESettings info,varList varlist info
	 * @param seriesID  the series ID
	 */
	public static void checkSeriesIDEncodedOrNot(TSESettings settings , VarList varList,SeriesID seriesID) {
		// IDs that come from the input container are taken as they are and skip this consistency
		// check.
		if(settings.getSource().equals(TSEValueSource.INPUT_CONTAINER))	{
			return;
		}
		
		boolean isEncoded = false;
		// the metric value is encoded if it matches one of the metric category codes
		List<DataVal> sID = seriesID.asList();
		// The metric is the last element. It is compared with each code 0 to n-1 as an int for INT
		// values, or as the code's string for STRING values, and any other type never counts as
		// encoded. With 3 categories, INT 2 is encoded while STRING "5" is not.
		DataVal mVar =  sID.get(sID.size()-1);
		Variable metricVar = varList.getVar(settings.getMetricFieldIndex());
		Encoder metricEncoder = metricVar.getEncoder();
		DataVal.DataType mVarType =mVar.getDataType();
		for(int j=0;j<metricEncoder.getNumOfCategories();j++){
			if(mVarType.equals(DataVal.DataType.INT)){
				DataVal var = VarListHelper.toDataVal(String.valueOf(j), VariableStorage.Integer);
				if (var.compareTo(mVar) == 0) {
					isEncoded = true;
					break;
				}
			}else if(mVarType.equals(DataVal.DataType.STRING)){
				DataVal var = VarListHelper.toDataVal(String.valueOf(j), VariableStorage.String);
				if (var.compareTo(mVar) == 0) {
					isEncoded = true;
					break;
				}
			}
				
		}
		// A mismatch with the settings' encode flag throws SETTINGS_ERROR in either direction, for
		// encoded values with the flag off and for plain values with it on.
		if(isEncoded != settings.isEncodeFlag()){
			throw new ACException(ACMessages.SETTINGS_ERROR);
		}
		
	}
	
	/**
	 * Decode the Series ID
	 * @param settings TSESettings info,varList varlist info
	 * @param seriesID   the series ID
	 * @return new SeriesID which has been decoded
	 */
	public static SeriesID decodeSeriesID(TSESettings settings, VarList varList, SeriesID seriesID){
		List<DataVal> sID = seriesID.asList();
		List<DataVal> dimList = null;
		// Every element but the last is a dimension, and it is decoded with the variable at the
		// matching dimension field index. Each value must be an integer code in 0..n-1 or this throws.
		// dimList stays null when the ID holds only a metric.
		for (int i = 0; i < sID.size() - 1; i++) {
			if (dimList == null) {
				dimList = new ArrayList<DataVal>(1);
			}
			DataVal dVar = sID.get(i);
			Variable dimVar = varList.getVar(settings.getDimFieldIndexList().get(i));
			Encoder dimEncoder = dimVar.getEncoder();
			boolean flag = false;
			for (int j = 0; j < dimEncoder.getNumOfCategories(); j++) {
				DataVal var = VarListHelper.toDataVal(String.valueOf(j), VariableStorage.Integer);
				if (var.compareTo(dVar) == 0) {
					flag = true;
					// The matched code j is decoded and stored as a string value, so the new ID
					// carries category labels instead of integer codes.
					dimList.add(VarListHelper.toDataVal((dimEncoder.decode(j)).toString(), VariableStorage.String));
					break;
				}
			}

			if (flag == false) {
				throw new ACException(ACMessages.SETTINGS_ERROR);
			}
		}

		DataVal metricName = null;
		// The metric is decoded the same way, against the metric field's encoder. For codes [1,
		// 0], a dimension encoder whose code 1 decodes to y and a metric encoder whose code 0
		// decodes to sales give dimensions [y] and metric sales.
		DataVal mVar = sID.get(sID.size() - 1);
		Variable metricVar = varList.getVar(settings.getMetricFieldIndex());
		Encoder metricEncoder = metricVar.getEncoder();
		boolean flag = false;

		for (int j = 0; j < metricEncoder.getNumOfCategories(); j++) {

			DataVal var = VarListHelper.toDataVal(String.valueOf(j), VariableStorage.Integer);
			if (var.compareTo(mVar) == 0) {
				flag = true;
				metricName = VarListHelper.toDataVal((metricEncoder.decode(j)).toString(), VariableStorage.String);
				break;
			}

		}

		if (flag == false) {
			throw new ACException(ACMessages.SETTINGS_ERROR);
		}

		SeriesID newSID = new SeriesID(dimList, metricName);
		return newSID;
	}
	
	/**
	 * generate the container key based on the  encodedSeriesId
	 * @param kyeId int array representing the seriesId
	 * @return a string represent the container key
	 */
	public static String generateContainerKey(int[] kyeId){
		// Joins the codes with hyphens and no trailing separator. For example, {3, 0, 12} gives
		// "3-0-12", and an empty array gives an empty string.
		StringBuffer key = new StringBuffer();
		for(int i=0;i<kyeId.length;i++){
			if(i!=0){
				key.append("-");
			}
			key.append(kyeId[i]);
		}
		return key.toString();
	}
	
	/**
	 * encoded seriesID to key 
	 * @param id the series ID
	 * @param varList variables information
	 * @param  dimMetricFieldIndex the dimension and metric field index information
	 * @param alreadyEncode whether already encoded
	 * @return the int array to represent the key
	 */
	public static int[] encodeSeriesID(SeriesID id ,VarList varList,
			int[] dimMetricFieldIndex,boolean alreadyEncode){
		// For raw IDs, the dimension values (when there are any) and then the metric value are
		// passed to TimeSeriesUtils together with the matching field indexes.
		if(alreadyEncode == false){
			List<DataVal> dimMetric = new ArrayList<DataVal>(); 
			if(id.getDimValueList()!=null && id.getDimValueList().size()!=0){
				dimMetric.addAll(id.getDimValueList());
			}
			dimMetric.add(id.getMetricValue());
			return  TimeSeriesUtils.encodeDimMetricField2(varList, dimMetric,dimMetricFieldIndex);
		}
		else{
			// For IDs that are already encoded, each dimension value must be an IntVal, and each
			// is copied in order. The metric's IntVal fills the last slot, so the index array must
			// be one longer than the dimension list.
			int[] result = new int[dimMetricFieldIndex.length];
			if(id.getDimValueList()!=null){
				for(int i=0;i<id.getDimValueList().size();i++){
					result[i] = (int)((IntVal)(id.getDimValueList().get(i))).getVal();
				}
			}
			result[result.length-1] = (int)((IntVal)id.getMetricValue()).getVal();
			return result;
		}
	}
	
	/**
	 *  get the encoded key for series iD
	 * @param id  the series ID
	 * @param varList the varList
	 * @param settings the settings holding the dimension and metric field indexes
	 * @return the int array to represent the key
	 */
	public static int[] encodeSeriesID(SeriesID id, VarList varList, TSESettings settings) {
		// The index array is the dimension field indexes followed by the metric field index, so
		// dimensions [4, 1] with metric 7 give [4, 1, 7]. The settings' encode flag chooses which
		// branch of the other overload runs.
		int[] dimMetricFieldIndexs = new int[settings.getDimFieldIndexList().size()+1];
		for(int i=0;i<settings.getDimFieldIndexList().size();i++){
			dimMetricFieldIndexs[i] = settings.getDimFieldIndexList().get(i);
		}
		dimMetricFieldIndexs[dimMetricFieldIndexs.length-1] = settings.getMetricFieldIndex();
		return encodeSeriesID(id, varList, dimMetricFieldIndexs,settings.isEncodeFlag());
	}
}
