package com.qualara.ac.pi;

import com.qualara.ac.acbase.ACDirectorDescriptor;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.pi.evaluation.PIAnalysisSummary;
import com.qualara.ac.pi.evaluation.PIValues;
import com.qualara.ac.pi.i18n.Messages;
import com.qualara.ac.pi.pmml.PIPMMLHandler;
import com.qualara.ac.pi.pmml.PISharedPMML;
import com.qualara.ac.pi.serialize.PIReduceResult;
import com.qualara.ac.pi.settings.PISettings;
import com.qualara.ac.pi.settings.PISupportedParameters;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.directorapi.ContainerConsumerDirector;
import com.qualara.analyticframework.directorapi.ContainerProducerDirector;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.ExecutionDirector;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Progressable;
import com.qualara.utilities.mimetype.MimeType;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The MapReduce director of PI engine
 * 
 */

public class PIMRDirector implements ExecutionDirector, ContainerConsumerDirector, ContainerProducerDirector, Progressable {
	private static final Logger log = LogManager.getLogger(PIMRDirector.class);

	// The director context
	private DirectorContext context = null;

	// Process progress indicator
	private float progress = 0.0f;

	// The PMML input container
	ReadableContainer inputContainer = null;

	// PMML handler to extract/write PMML info from/to PMML document
	PIPMMLHandler pmmlHandler = null;

	// PMML included in the container
	PISharedPMML sharedPMML = null;

	// MapReduce execution plan
	PIMRPlan piMRPlan = null;

	// Reduce result
	PIReduceResult reduceResult = null;

	// The entry of PI analysis result
	PIValues piValues = null;

	// the entry to hold the summary of PI run result, that is the number of record pairs
	PIAnalysisSummary summary = null;

	// The collection of output containers.
	private List<ReadableContainer> outputContainers = new ArrayList<ReadableContainer>();

	// The output container channel, which may contain empty iterator (if director fails)
	private ContainerChannel outputContainerChannel;

	// The settings of pi parameters
	private PISettings settings = null;

	// The flag to log time consumption
	private long startTime = 0L;
	private long endTime = 0L;

	/**
	 * Get descriptor of PI execution director
	 * 
	 * @return PI execution director descriptor
	 */
	@Override
	public DirectorDescriptor getDescriptor() {
		return new ACDirectorDescriptor("predictorimportance", "predictorimportance", "pi execution director", PISupportedParameters.getSupportedParameters());
	}

	/**
	 * Get execution plan of PI execution director
	 * 
	 * @return PI execution plan
	 */
	@Override
	public ExecutionPlan getExecutionPlan() {
		// A new plan is built on each call, from the PMML and settings captured in init, so init
		// must run first.
		piMRPlan = new PIMRPlan();
		// The PMML read during init is shared with the mappers
		piMRPlan.setMapperSharedData(sharedPMML);
		piMRPlan.setInputSettings(settings);

		log.debug("[pi director] getExecutionPlan()");
		return piMRPlan;
	}

	/**
	 * Initialize PI execution director
	 * 
	 * @param params
	 *            The parameter set
	 * @param context
	 *            The director context
	 */
	@Override
	public void init(Parameters params, DirectorContext context) {
		// Log time consumption
		startTime = System.currentTimeMillis();

		log.debug("[pi director] init() Enter");

		try {
			// Parse and validate parameter set
			settings = new PISettings();
			settings.parseParameters(params);

			this.context = context;

			// Initialize PMML handler
			pmmlHandler = new PIPMMLHandler(this.context, inputContainer, this.outputContainers);
			// Read PMML from the container
			pmmlHandler.readPMML();
			sharedPMML = pmmlHandler.getPMML();

			log.debug("[pi director] init() Exit");

		} catch (ACException e) {
			log.error("Error occurred:" + e + "Error message:" + e.getMessage(), e);
			throw e;

		} catch (Exception e) {
			throw new ACException(e, ACMessages.UNKNOWN_ERROR);
		}
	}

	/**
	 * Moves data after map & reduce operation
	 */
	@Override
	public DirectorExecutionResults postAnalyze(DirectorExecutionResults result) {
		log.debug("[pi director] postAnalyze() Enter");

		if (result == null) {
			// Normally this condition won't happen
			log.debug("[pi director] The job result is not available!");
		} else {
			log.debug("[pi director] Got MapReduce job result.");
			try {
				// Get reduce result
				Iterator<DirectorExecutionResults.Result> resultIt = result.iterator();
				// Only the first result is read; the plan asks for a single reducer, so one result
				// record is expected.
				DirectorExecutionResults.Result jobResult = resultIt.next();
				RecordChannel recChannel = jobResult.asRecordChannel();
				RecordIterator recIter = recChannel.getRecordIterator();
				Record inRec = recIter.next();
				DataVal val = inRec.getField(0);
				if (log.isDebugEnabled()) {
					log.debug("[pi director] The data value info of job result: " + val);
				}
				// If the value is not opaque, reduceResult stays null and the summary lookup below
				// throws, which is then wrapped as an unknown error.
				if (DataVal.DataType.OPAQUE == val.getDataType()) {
					ByteBuffer byteBuff = ((OpaqueVal) val).getVal();
					if (log.isDebugEnabled()) {
						// array() returns the whole backing array, which can be larger than the
						// buffer's remaining bytes.
						log.debug("[pi director] The buffer size of reduce result is: " + byteBuff.array().length);
					}

					// Convert results from opaque value to PIReduceResult
					ByteArrayInputStream inStream = new ByteArrayInputStream(byteBuff.array());
					DataInput dataInput = new DataInputStream(inStream);
					reduceResult = new PIReduceResult();
					reduceResult.readObject(dataInput);
				} else {
					log.debug("[pi director] No data in iterator!");
				}

				progress = 0.5f;

				// Check if there are at least 2 record pairs
				// If the number of record pairs is less than 2, there is no point to do the pi analysis;
				// so get this number from reduce result and check it.
				summary = (PIAnalysisSummary) reduceResult.getSerializableData(PIAnalysisSummary.class);
				double numOfRecordPairs = summary.getNumOfRecordPairs();
				if (log.isDebugEnabled()) {
					log.debug("[pi director] Number of record pairs: " + Long.toString((long) numOfRecordPairs));
				}

				// The count is truncated before the comparison, so a value such as 1.9 counts as 1
				// and is rejected.
				if ((long) numOfRecordPairs < 2) {
					throw new ACException(Messages.NoEnoughValidRecords);
				}

				double numOfFilteredRecords = summary.getNumOfFilteredRecords();
				if (log.isDebugEnabled()) {
					log.debug("[pi director] Total number of filtered records: " + Long.toString((long) numOfFilteredRecords));
				}

				// Filtered records do not stop the run; they only cause a warning.
				if (numOfFilteredRecords > 0) {
					// If any record is to be ignored, send a warning message
					ACMessageService messageService = new ACMessageService(this.context.getMessageService());
					messageService.sendWarningMessage(Messages.IgnoreMissingValueRecord);
				}

				// Get the entry of PI analysis result from reduce result
				piValues = (PIValues) reduceResult.getSerializableData(PIValues.class);

				// Write PI analysis results to PMMl document
				pmmlHandler.setPIValues(piValues);
				pmmlHandler.writePMML();
				// Progress reaches 1.0 only after the PMML has been written; it stays at 0.5 if
				// writing fails.
				progress = 1.0f;

				if (log.isDebugEnabled()) {
					this.endTime = System.currentTimeMillis();
					log.debug("[pi director] postAnalyze() Exit");
					long executionTime = this.endTime - this.startTime;
					log.debug("[pi] execution time: " + executionTime + " ms");
					log.debug("[pi] PI analysis finished!");
				}

			} catch (IOException e) {
				throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
			} catch (ACException e) {
				log.error("Error occurred:" + e + "Error message:" + e.getMessage(), e);
				throw e;
			} catch (Exception e) {
				throw new ACException(e, ACMessages.UNKNOWN_ERROR);
			}
		}
		// Always returns null, even on success; the results are handed on through the output
		// containers.
		return null;
	}

	/**
	 * Set the input container channel
	 * 
	 * @param containerChannel
	 *            The input container channel
	 * @throws ACException
	 *             Exception thrown during container input process
	 */
	@Override
	public void setContainers(ContainerChannel containerChannel) {
		log.debug("[pi director] setContainers() Enter");

		ContainerIterator containerIter = containerChannel.getContainerIterator();

		// Retrieve input PMML
		// It is assumed that only one container is bound to PI execution engine,
		// since the output container may also be connected, just loop through
		// all available containers and get the PMML model one
		if (!containerIter.hasNext()) {
			throw new ACException(Messages.NoAvailablePMML);
		}

		while (containerIter.hasNext()) {
			ReadableContainer con = containerIter.next();
			con.open();

			// Check the container contents for PMML
			ContainerReadEntry entry = con.getEntryByMimeType(MimeType.APPLICATION_VND_SPSS_PMML_XML.getMimeType());

			// If the lookup by the framework MIME type finds nothing, the plain PMML MIME string
			// is tried next.
			if (entry == null) {
				// aaup://application/vnd.spss.pmml+xml is different with MimeType.APPLICATION_VND_SPSS_PMML_XML.getMimeType(),
				// so try this one as well to make the search more complete
				entry = con.getEntryByMimeType("application/vnd.spss.pmml+xml");
			}

			// A failure to close is reported as missing PMML, even if an entry was found.
			try {
				con.close();
			} catch (Exception e) {
				throw new ACException(ACMessages.PMML_NOT_EXISTING);
			}

			if (entry != null) {
				// The first container that holds PMML wins; the rest are never opened.
				inputContainer = con;
				break;
			}
		}

		if (inputContainer == null) {
			log.error("PIPMMLHandler - the input PMML is not found.");
			throw new ACException(ACMessages.PMML_NOT_EXISTING);
		}

		log.debug("[pi director] setContainers() Exit");
	}

	/**
	 * Get the output container channel
	 * 
	 * @return output container channel
	 */
	@Override
	public ContainerChannel getContainerChannel() {
		progress = 1.0f;
		// Unlike the component, this channel is built on every call, and each
		// getContainerIterator() starts a fresh iterator over the list.
		outputContainerChannel = new ContainerChannel() {
			@Override
			public ContainerIterator getContainerIterator() {
				return new ContainerIterator() {
					final Iterator<ReadableContainer> itc = outputContainers.iterator();

					@Override
					public float getProgress() {
						return progress;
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
				return "PI_OutputContainerChannel";
			}
		};

		return outputContainerChannel;
	}

	/**
	 * Get the current progress
	 * 
	 * @return The current progress (0.0 - 1.0)
	 */
	@Override
	public float getProgress() {
		return this.progress;
	}
}
