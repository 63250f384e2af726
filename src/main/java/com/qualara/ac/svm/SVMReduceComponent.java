/*
 * Reducer side of the linear SVM engine, which hands the mapped data on to the output channels.
 * The framework must call init first, then setInputData, then getRecordChannels. init stores the
 * parameters and the job type. setInputData sorts the incoming channels, keeping the data iterator
 * while reading the shared-data channel separately. getRecordChannels passes that iterator, the
 * parameters and the job type to SVMMapReduceFactory to build the output. The state field moves
 * from Loaded to Initialized, then to Running or Failed, and cancel can set it to Canceled at any
 * point.
 */
package com.qualara.ac.svm;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants.State;
import com.qualara.ac.acbase.CancelInfo;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.svm.base.MapReduceJob;
import com.qualara.ac.svm.base.SVMUtility;
import com.qualara.ac.svm.mr.SVMMapReduceFactory;
import com.qualara.ac.svm.settings.SVMSettings;
import com.qualara.ac.svm.settings.SVMSupportedParameters;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.listeners.ProgressListener;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Progressable;

import java.io.DataInput;

import org.apache.log4j.Logger;

/**
 * 
 * SVM Estimation reducer component.
 *
 */
public class SVMReduceComponent implements AnalyticComponent, Progressable, RecordProducer {

    private static final Logger log = Logger.getLogger(SVMReduceComponent.class);
    /**
     * Set in init and passed unchanged to the output channel factory.
     */
    private Parameters parameters = null;
    SVMSettings settings = null;
    /**
     * Gates setInputData: its body runs only while the state is Initialized, so a second call, or
     * a call after cancel, does nothing.
     */
    private State state = State.Loaded;
    private CancelInfo cancelInfo = new CancelInfo();
    ProgressListener progressListener = null;
    private float progress = 0.0F;
    /**
     * Default used until init replaces it with the job type read from the parameters; it selects
     * which output channel the factory builds.
     */
    MapReduceJob jobType = MapReduceJob.COMPUTE_INITIAL_VALUE;

    /**
     * Null until setInputData finds a channel not named "redSharedDataChannel"; if several such
     * channels arrive, the last one wins.
     */
    RecordIterator dataIter = null;

    public void cancel() {
        this.cancelInfo.setCancel();
        this.state = State.Canceled;
    }

    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() {
        log.debug("Enter getRecordChannels");
        // Relies on setInputData having run; otherwise dataIter is still null when it reaches the
        // factory.
        return SVMMapReduceFactory.createOutputRecordChannel(this.dataIter, this.parameters, jobType);
    }

    public float getProgress() {
        return progress;
    }

    public ComponentDescriptor getDescriptor() {
        // Registers the component under module "svm" with id "svm_reducer" and the SVM
        // supported-parameter list.
        return new ACComponentDescriptor("svm", "svm_reducer", "reducer component of linear support vector machine engine", SVMSupportedParameters.getSupportedParameters());
    }

    public void init(ComponentContext context, Parameters parameters) {
        log.debug("init");
        this.parameters = new Parameters(parameters);
        // Read from the argument, not from the stored Parameters object built on the line above.
        this.jobType = SVMUtility.getJobType(parameters);
        this.state = State.Initialized;
    }

    public void release() {
    }

    public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {

    }

    public void setInputData(TraversableBuilder<RecordChannel> inputData) {
        log.debug("setInputData");
        if (this.state == State.Initialized) {
            this.state = State.Running;
            try {
                DataInput sharedData = null;
                // Custom record channels are dropped before the name check, so only regular
                // channels are split into shared data and data.
                Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputData);
                while (iter.hasNext()) {
                    RecordChannel recordChannel = iter.next();
                    String name = recordChannel.getName();
                    RecordIterator recordIter = recordChannel.getRecordIterator();
                    if ("redSharedDataChannel".equals(name)) {
                        // Only the first record of the shared channel is read and turned into a
                        // DataInput.
                        sharedData = ACSerializationUtils.createDataInput(recordIter.next());
                    } else {
                        this.dataIter = recordIter;
                    }
                }
                this.progress = 0.1F;
            } catch (ACException e) {
                this.state = State.Failed;
                log.error("Error occurred:" + e + "Error message:" + e.getMessage(), e);
                throw e;
            } catch (Exception e) {
                this.state = State.Failed;
                log.error("Set input data error: " + e);
                throw new ACException(e, ACMessages.UNKNOWN_ERROR);
            }
            this.progress = 1.0F;
        }
    }
}
