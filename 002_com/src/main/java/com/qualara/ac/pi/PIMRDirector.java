/*
 * Drives predictor importance as a distributed job. setContainers picks the first input container
 * holding a PMML entry, and init parses settings and loads that PMML through a PIPMMLHandler.
 * getExecutionPlan packages the shared PMML and settings into a PIMRPlan. postAnalyze decodes the
 * single reduce result, checks its counts and writes importance values back through the same
 * handler, and getContainerChannel exposes the output containers the handler was given.
 * setContainers must run before init, which passes inputContainer to the handler at construction,
 * and init before getExecutionPlan and postAnalyze, which use its results.
 */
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

import org.apache.log4j.Logger;

/**
 * Predictor Importance MRDirector
 *
 */
public class PIMRDirector implements ExecutionDirector, ContainerConsumerDirector, ContainerProducerDirector, Progressable {

    /** logger */
    private static final Logger log = Logger.getLogger(PIMRDirector.class);

    private DirectorContext context = null;

    /**
     * Returned by getProgress. postAnalyze sets 0.5 after decoding and 1.0 after writing PMML, and
     * getContainerChannel sets 1.0.
     */
    private float progress = 0.0F;

    /**
     * Set by setContainers to the first container holding a PMML entry; init reads its value when
     * building the handler.
     */
    ReadableContainer inputContainer = null;

    /**
     * Created in init and reused by postAnalyze to write the PI values, so postAnalyze depends on
     * init having succeeded.
     */
    PIPMMLHandler pmmlHandler = null;

    PISharedPMML sharedPMML = null;

    PIMRPlan piMRPlan = null;

    PIReduceResult reduceResult = null;

    PIValues piValues = null;

    PIAnalysisSummary summary = null;

    /**
     * Handed to the PMML handler in init and iterated by every iterator that getContainerChannel
     * produces.
     */
    private List<ReadableContainer> outputContainers = new ArrayList<ReadableContainer>();
    private ContainerChannel outputContainerChannel;

    private PISettings settings = null;

    /**
     * Set at the start of init; endTime and the elapsed time are computed only when debug logging
     * is enabled.
     */
    private long startTime = 0;
    private long endTime = 0;

    @Override
    public DirectorDescriptor getDescriptor() {
        // Module id and component id are both predictorimportance here, without the trailing
        // underscore that the component descriptor uses for its id.
        return new ACDirectorDescriptor("predictorimportance", "predictorimportance",
                "pi execution director", PISupportedParameters.getSupportedParameters());
    }

    @Override
    public ExecutionPlan getExecutionPlan() {
        // A new plan is built on each call, carrying the PMML and settings that init produced;
        // before init both are null.
        piMRPlan = new PIMRPlan();
        piMRPlan.setMapperSharedData(sharedPMML);
        piMRPlan.setInputSettings(settings);

        log.debug("[pi director] getExecutionPlan()");

        return piMRPlan;
    }

    @Override
    public void init(Parameters params, DirectorContext context) {
        startTime = System.currentTimeMillis();
        log.debug("[pi director] init() Enter");
        try {
            settings = new PISettings();
            settings.parseParameters(params);

            this.context = context;

            // The current inputContainer value is passed here, so setContainers must already have
            // chosen it.
            pmmlHandler = new PIPMMLHandler(this.context, inputContainer, outputContainers);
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

    @Override
    public DirectorExecutionResults postAnalyze(DirectorExecutionResults result) {
        log.debug("[pi director] postAnalyze() Enter");

        // A null result is only logged: no PMML is written and null is returned.
        if (result == null) {
            log.debug("[pi director] The job result is not available!");
        } else {
            log.debug("[pi director] Got MapReduce job result.");

            try {
                Iterator<DirectorExecutionResults.Result> resultIt = result.iterator();
                // Only the first job result, its first record and that record's field 0 are read.
                DirectorExecutionResults.Result jobResult = resultIt.next();

                Record inRec = jobResult.asRecordChannel().getRecordIterator().next();
                DataVal val = inRec.getField(0);
                if (log.isDebugEnabled()) {
                    log.debug("[pi director] The data value info of job result: " + val);
                }
                if (DataVal.DataType.OPAQUE == val.getDataType()) {
                    // The buffer's backing array is fed through a DataInputStream and read as a
                    // serialized PIReduceResult.
                    ByteBuffer byteBuff = ((OpaqueVal) val).getVal();
                    if (log.isDebugEnabled()) {
                        log.debug("[pi director] The buffer size of reduce result is: " + byteBuff.array().length);
                    }
                    ByteArrayInputStream inStream = new ByteArrayInputStream(byteBuff.array());

                    DataInput dataInput = new DataInputStream(inStream);

                    reduceResult = new PIReduceResult();
                    reduceResult.readObject(dataInput);
                } else {
                    // A non-opaque field leaves reduceResult unassigned in this call.
                    log.debug("[pi director] No data in iterator!");
                }

                progress = 0.5f;

                /* Check number of record pairs */
                summary = (PIAnalysisSummary) reduceResult.getSerializableData(PIAnalysisSummary.class);
                double numOfRecordPairs = summary.getNumOfRecordPairs();
                if (log.isDebugEnabled()) {
                    log.debug("[pi director] Number of record pairs: " + Long.toString((long) numOfRecordPairs));
                }
                // The count is truncated to a whole number before the check, so 1.9 becomes 1 and
                // fails while 2.0 passes; at least two record pairs are required.
                if ((long) numOfRecordPairs < 2) {
                    throw new ACException(Messages.NoEnoughValidRecords);
                }

                /* Check number of filtered records */
                double numOfFilteredRecords = summary.getNumOfFilteredRecords();
                if (log.isDebugEnabled()) {
                    log.debug("[pi director] Total number of filtered records: " + Long.toString((long) numOfFilteredRecords));
                }
                // Filtered records do not stop the analysis; any positive count only sends one
                // warning through the context's message service.
                if (numOfFilteredRecords > 0) {
                    ACMessageService messageService = new ACMessageService(context.getMessageService());
                    messageService.sendWarningMessage(Messages.IgnoreMissingValueRecord);
                }

                piValues = (PIValues) reduceResult.getSerializableData(PIValues.class);

                // The handler set up in init receives the decoded values and writes the output
                // PMML into outputContainers.
                pmmlHandler.setPIValues(piValues);
                pmmlHandler.writePMML();

                progress = 1.0f;

                if (log.isDebugEnabled()) {
                    endTime = System.currentTimeMillis();
                    log.debug("[pi director] postAnalyze() Exit");
                    long executionTime = endTime - startTime;
                    log.debug("[pi] execution time: " + executionTime + " ms");
                    log.debug("[pi] PI analysis finished!");
                }
            } catch (IOException e) {
                // Stream errors while decoding map to a serialization error, ACExceptions such as
                // the record-pair check are logged and rethrown, and anything else becomes an
                // unknown error.
                throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
            } catch (ACException e) {
                log.error("Error occurred:" + e + "Error message:" + e.getMessage(), e);
                throw e;
            } catch (Exception e) {
                throw new ACException(e, ACMessages.UNKNOWN_ERROR);
            }
        }
        // The only return in the method, reached on both the success path and the null-result
        // path.
        return null;
    }

    @Override
    public void setContainers(ContainerChannel containerChannel) {
        log.debug("[pi director] setContainers() Enter");

        ContainerIterator containerIter = containerChannel.getContainerIterator();
        // An empty channel is reported as no available PMML, unlike the PMML_NOT_EXISTING error
        // raised when containers exist but none holds PMML.
        if (!containerIter.hasNext()) {
            throw new ACException(Messages.NoAvailablePMML);
        }
        while (containerIter.hasNext()) {
            ReadableContainer con = containerIter.next();
            // Each container is opened only for the entry lookup and closed again before being
            // kept, so the stored container is closed.
            con.open();
            ContainerReadEntry entry = con.getEntryByMimeType(MimeType.APPLICATION_VND_SPSS_PMML_XML.getMimeType());
            // Fall back to the "application/vnd.spss.pmml+xml" mime type.
            if (entry == null) {
                entry = con.getEntryByMimeType("application/vnd.spss.pmml+xml");
            }
            try {
                con.close();
            } catch (Exception e) {
                // A failure while closing is reported as PMML_NOT_EXISTING.
                throw new ACException(ACMessages.PMML_NOT_EXISTING);
            }
            if (entry != null) {
                inputContainer = con;
                // The first container with a PMML entry wins; later containers are neither opened
                // nor checked.
                break;
            }
        }
        // Null here means every container lacked a PMML entry under both mime type strings.
        if (inputContainer == null) {
            log.error("PIPMMLHandler - the input PMML is not found.");
            throw new ACException(ACMessages.PMML_NOT_EXISTING);
        }
        log.debug("[pi director] setContainers() Exit");
    }

    @Override
    public ContainerChannel getContainerChannel() {
        // Asking for the output counts as completion, so progress is set to 1.0 whatever value
        // postAnalyze reached.
        progress = 1.0F;
        outputContainerChannel = new ContainerChannel() {
            @Override
            public ContainerIterator getContainerIterator() {
                return new ContainerIterator() {
                    // Created per getContainerIterator call, so each iteration starts again from
                    // the first output container.
                    final Iterator<ReadableContainer> itc = outputContainers.iterator();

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

    @Override
    public float getProgress() {
        return this.progress;
    }
}
