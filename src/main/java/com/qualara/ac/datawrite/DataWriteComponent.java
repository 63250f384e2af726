package com.qualara.ac.datawrite;

import com.qualara.ac.datawrite.i18n.Messages;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.iodatadef.writer.AppendableWriter;
import com.qualara.ae.iodatadef.writer.PrimitiveWriter;
import com.qualara.ae.iodatadef.writer.Writer;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.exceptions.ComponentException;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.EmptyChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.EmptyProducer;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Structure;
import com.qualara.datarecord.Record;
import com.qualara.utilities.classloading.ClassLoadingUtils;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.control.Progressable;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;
import com.qualara.xml.XmlUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamWriter;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/** Data Writer component implementation. */
public class DataWriteComponent implements AnalyticComponent, EmptyProducer {
	/** Logger. */
	private static Logger log = Logger.getLogger(DataWriteComponent.class);

	/** Suffix of the context property key which indicates whether the Context output stream is the first chunk or not. */
	private static final String IS_FIRST_CHUNK = "_isFistChunk";

	/** Path to the output file. */
	private Path filePath = null;

	/** Path to the output data model file. */
	private Path dmFilePath = null;

	/** Input record chanel. */
	private RecordChannel recordChanel;

	/* Filesystem provider. */
	private FileSystemProvider fs;
	
	/* Output stream from the Context.*/
	private OutputStream outputStream = null;

	/*
	 * List of the active FileWriters (intended to pass the cancel() call to
	 * all of them).
	 */
	private List<Writer> fileWriters = new ArrayList<Writer>();
	
	/** Class name of writer implementation. */
	private String writerClass = null;
	
	/** Configuration for writer. */
	private Properties writerConfig = new Properties();
	
	/** Field indicates that component is being canceled. */
	private volatile boolean isCanceled = false;

	/** Simple Writer instance, used to check writer type. */
	private Writer checkWriter = null;

	/** Is first Context output chunk or not. */
	private boolean isFirstChunk = true;
	
	/** {@inheritDoc} */
	@Override
	public ComponentDescriptor getDescriptor() {
		return new DataWriteComponentDescriptor();
	}

	/** {@inheritDoc} */
	@Override // Raw data sources are not supported.
	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
	}

	/** {@inheritDoc} */
	@Override
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		// Filter input channels according to writer type and get record channel
		// if exists:
		Traversable<RecordChannel> channels = null;
		// checkWriter is only set by init, so this filter depends on init having run first; before
		// that it is null and every channel is kept.
		if (checkWriter instanceof PrimitiveWriter) {
			// Remove all custom record channels:
			channels = AFUtils.filterOutCustomRecordChannels(inputData);
		} else {
			channels = inputData.build();
		}
		// Only the first surviving channel is used; any further record channels are ignored.
		if (channels.hasNext()) {
			this.recordChanel = channels.next();

			// Checks for unsupported field types in input DataModel:
			DataModel inputDataModel = this.recordChanel.getDataModel();
			// Validation runs before the data model file is written, so a rejected model never
			// leaves a serialized model file behind.
			checkForUnsupportedFieldTypes(inputDataModel);
			serializeDataModel(inputDataModel);
		} else {
			throw new ComponentException(new LocMsg(Messages.INVALID_INPUT_DATA_MODEL));
		}
	}

	/**
	 * Checks for unsupported field types and throws {@link ComponentException}
	 * if unsupported field types were found.
	 * @param dataModel input datamodel.
	 */
	private void checkForUnsupportedFieldTypes(DataModel dataModel) {
		// Checks field types:
		if (dataModel != null && dataModel.getFields() != null) {
			for (Field field : dataModel.getFields()) {
				// Nested list fields check for PrimitiveWriter:
				if (field.getStructure() == Structure.LIST &&
						checkWriter instanceof PrimitiveWriter) {
					throw new ComponentException(new LocMsg(
							Messages.UNSUPPORTED_NESTED_LIST_FIELD,
							new Object[] { field.getName() }));
				}
			}
		}
	}

	/**
	 * Serializes provided {@code DataModel} object to XML file.
	 * @param dataModel {@code DataModel} instance.
	 */
	private void serializeDataModel(DataModel dataModel) {
		OutputStreamWriter fileOut = null;
		XMLStreamWriter writer = null;
		// Serializes data model only if path object is not null:
		if (dmFilePath != null && dataModel != null) {
			// Any failure here is logged and swallowed, so a missing data model file never stops
			// the data write itself.
			try {
				XMLOutputFactory factory = XMLOutputFactory.newInstance();
				// The model is serialized fully into memory first, so no output file is opened
				// unless serialization succeeds.
				StringWriter stringWriter = XmlUtils.newXMLStringWriter();
				writer = factory.createXMLStreamWriter(stringWriter);
				dataModel.write(writer);
				// Writes serialized data to the file:
				if (fs != null) {
					// Parent folders are created only through the provider; the plain-file branch
					// below expects the folder to exist already.
					Path parentFolder = dmFilePath.dropLast();
					if (!fs.exists(parentFolder)) {
						fs.createFolder(parentFolder, true);
					}
					fileOut = new OutputStreamWriter(
							new BufferedOutputStream(fs
									.createFile(dmFilePath, true)), "UTF-8");
				} else {
					fileOut = new OutputStreamWriter(new BufferedOutputStream(
							new FileOutputStream(new File(dmFilePath
									.asString()))), "UTF-8");
				}
				fileOut.write(stringWriter.toString());
			} catch (Exception e) {
				if (log.isEnabledFor(Level.ERROR)) {
					log.error("Cannot write the data model", e);
				}
			} finally {
				// Closing the writer flushes the buffered stream; without this close the file may
				// be left empty or truncated.
				try {
					if (fileOut != null) {
						fileOut.close();
					}
				} catch (IOException e) {
					if (log.isEnabledFor(Level.ERROR)) {
						log.error("Cannot close Closeable: " + fileOut, e);
					}
				}
			}
		}
	}

	/** {@inheritDoc} */
	@Override
	public void init(ComponentContext context, Parameters params)
			throws ComponentException {
		// Retrieve filesystem provider from the component context:
		this.fs = (FileSystemProvider) context
				.getProperties().getAs(
						FileSystemProvider.class.getName(),
						FileSystemProvider.class);
		// Retrieve path to destination file from the parameters:
		Parameter param = params
				.getParameter(DataWriteComponentDescriptor.DESTINATION_FILE_PARAMETER);
		// The destination file is mandatory; everything else in init depends on it and is skipped
		// when it is absent.
		if (param != null) {
			StringParamValue dest = (StringParamValue) param.getValue();
			Path path = new Path((String) dest.getValue());
			// Relative paths are made absolute here, so the writers and the provider always
			// receive an absolute path.
			filePath = path.isAbsolute() ? path : path.asAbsolute();

			// Process optional data model destination:
			param = params
					.getParameter(DataWriteComponentDescriptor.DESTINATION_DM_FILE_PARAMETER);
			if (param != null && param.getValue() != null) {
				StringParamValue dmDest = (StringParamValue) param.getValue();
				if (dmDest.getValue() != null) {
					Path dmPath = new Path((String) dmDest.getValue());
					this.dmFilePath = dmPath.isAbsolute() ? dmPath : dmPath
							.asAbsolute();
				}
			}

			// Retrieve Output stream from Context
			param = params
				.getParameter(DataWriteComponentDescriptor.OUTPUT_STREAM_ID);
			if (param != null) {
				StringParamValue streamIdParVal = (StringParamValue) param.getValue();
				this.outputStream = context.getProperties().getAs(
						streamIdParVal.getValue(),
						OutputStream.class);
				// The first-chunk flag is looked up under the stream id plus a suffix, for example
				// "out1" becomes "out1_isFistChunk"; when it is missing the chunk counts as the
				// first.
				Boolean isFirstChunk = context.getProperties().getAs(
						streamIdParVal.getValue() + IS_FIRST_CHUNK,
						Boolean.class);
				this.isFirstChunk = isFirstChunk != null ? isFirstChunk
						.booleanValue() : true;
			}
			
			//
			// Process writer parameter:
			//
			Parameter writerParam = params
					.getParameter(DataWriteComponentDescriptor.WRITER);
			// With no usable writer parameter, writerClass stays null and makeInstance below is
			// called with null.
			if (writerParam != null) {
				StructParamValue writerElement = (StructParamValue) writerParam
						.getValueAs(StructParamValue.class);
				if (writerElement != null) {
					Parameter writerClassParam = writerElement
							.get(DataWriteComponentDescriptor.CLASS);
					if (writerClassParam != null) {
						StringParamValue cls = (StringParamValue) writerClassParam
								.getValueAs(StringParamValue.class);
						if (cls != null) {
							this.writerClass = (String) cls.getValue();

							// Process class-specific configuration:
							Parameter config = writerElement
									.get(DataWriteComponentDescriptor.CONFIG);
							if (config != null) {
								StructParamValue configCls = (StructParamValue) config
										.getValueAs(StructParamValue.class);
								if (configCls != null) {
									// This replaces the default empty Properties, so the provider
									// and destination entries added below go into the
									// configuration object that was passed in.
									this.writerConfig = (Properties) configCls
											.getRawValue();
								}
							} else {
								if (log.isEnabledFor(Level.INFO)) {
									log.info("No writer config provided");
								}
							}
						}
					}
				}
			}
			
			// Add following objects to writerConfig properties to pass it to
			// the Writers.
			// Filesystem Provider:
			if (this.fs != null) {
				this.writerConfig.put(
						FileSystemProvider.class.getName(), this.fs);
			}
			// Destination file path:
			this.writerConfig.put(
					DataWriteComponentDescriptor.DESTINATION_FILE_PARAMETER,
					this.filePath);
			// Creates class instance of specified writer to check its type (for
			// Primitive Writers custom types are unsupported):
			this.checkWriter = (Writer) ClassLoadingUtils.makeInstance(
					Writer.class, this.writerClass);
			// Check parameters for compatibility (output stream parameter only
			// for AppendableWriter):
			if (this.outputStream != null) {
				// Only AppendableWriter can continue writing into a stream owned by the context,
				// so any other writer type is rejected while parameters are still being checked.
				if (!(this.checkWriter instanceof AppendableWriter)) {
					throw new ComponentException(new LocMsg(
							Messages.OPERATION_NOT_SUPPORTED));
				}
			}
		} else {
			throw new ComponentException(new LocMsg(
					Messages.PARAMETER_NOT_FOUND,
					new Object[] { DataWriteComponentDescriptor.DESTINATION_FILE_PARAMETER }));
		}
	}

	/** {@inheritDoc} */
	@Override
	public void release() {
		// Closes all the opened writers (if any exists):
		IOUtils.close(this.fileWriters);
	}

	/** {@inheritDoc} */
	@Override
	public void cancel() {
		// Set cancellation flag to true:
		this.isCanceled = true;
		// Cancel all the opened writers:
		for (Writer fileWriter : this.fileWriters) {
			// Every writer is cancelled before any of them is closed, so no writer is closed while
			// it is still writing normally.
			fileWriter.cancel();
		}
		// Closes all the opened writers:
		IOUtils.close(this.fileWriters);
	}

	/** {@inheritDoc} */
	@Override
	public EmptyChannel getEmptyChannel() {
		// Each call returns a new channel with its own writer and iterator; the record iterator is
		// taken from recordChanel, so setInputData must have run first.
		return new EmptyChannel() {
			// Writer of this channel:
			private Writer fileWriter = null;
			// Iterator of record channel of this component:
			private RecordIterator recordTraversable = recordChanel
					.getRecordIterator();

			@Override
			public void compute() {
				// Flag to identify incoming output stream from context:
				boolean isContextOutputStream = false;
				// Stream used by this channel:
				OutputStream stream = outputStream;
				// Create writer with reflection using transferred parameters:
				this.fileWriter = (Writer) ClassLoadingUtils.makeInstance(
						Writer.class, writerClass);
				
				// A context stream is never opened or closed here; the writer only appends, and
				// initAppendMode tells it whether to start a fresh chunk.
				if(outputStream != null) {
					isContextOutputStream = true;
					((AppendableWriter) fileWriter).initAppendMode(isFirstChunk);
					
					if(log.isEnabledFor(Level.DEBUG)) {
						log.debug("Using Context output stream");
					}
				} else {
					// The file stream is kept local to this call, so a later compute call on
					// this component opens its own file stream.
					if (fs != null) {
						try {
							int bufferSize = 
									Config.getInt("write.buffer.size", 32768);
							stream = new BufferedOutputStream(
									fs.createFile(filePath, true), bufferSize);
						} catch (Exception e) {
							throw new ComponentException(
									new LocMsg(Messages.FILE_NOT_FOUND, new Object[] {
											filePath }), new Object[] { filePath, e });
						}
					} else {
						File f = new File(filePath.asString());
						try {
							if (!f.exists()) {
								f.createNewFile();
							}
							// Use buffers to limit native methods calls:
							int bufferSize = 
									Config.getInt("write.buffer.size", 32768);
							stream = new BufferedOutputStream(
									new FileOutputStream(f), bufferSize);
						} catch (Exception e) {
							throw new ComponentException(
									new LocMsg(Messages.FILE_NOT_FOUND,
											new Object[] { filePath }), new Object[] { filePath, e });
						}
					}	
				}

				// Initialize onto the input data model; nothing is written
				// if the channel has no data model:
				if (recordChanel.getDataModel() != null) {
					// The writer is registered only after init succeeds, so cancel and release
					// reach only initialized writers.
					this.fileWriter.init(stream, recordChanel
							.getDataModel(), writerConfig);
					// Adding the fileWriter to the list of active
					// writers.
					fileWriters.add(this.fileWriter);
					// Iterates over input records and writes
					// them to the output:
					while (this.recordTraversable.hasNext()
							&& !isCanceled) {
						Record rec = this.recordTraversable.next();
						this.fileWriter.write(rec);
					}
					
					// A stream owned by the context stays open, so later chunks can keep appending
					// to it.
					if(!isContextOutputStream) {
						try {
							this.fileWriter.close();
						} catch (Exception e) {
							throw new ComponentException(
									new LocMsg(Messages.IO_EXCEPTION, new Object[] { filePath }), e);
						}
					}
					// If write or close throws, the writer stays in the list, and release closes
					// it later.
					fileWriters.remove(this.fileWriter);
				} else {
					if (log.isEnabledFor(Level.WARN)) {
						log.warn("This channel has no data: "
								+ recordChanel.getName());
					}
				}
			}

			@Override
			public Progressable getProgressable() {
				return new Progressable() {
					@Override
					public float getProgress() {
						// Progress is measured from the input iterator, not from bytes written.
						return recordTraversable.getProgress();
					}
				};
			}
		};
	}

}
