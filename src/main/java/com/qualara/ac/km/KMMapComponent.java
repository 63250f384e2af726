/*
 * Runs the map side of one step. init reads the job type, and setInputData sorts the incoming
 * channels into a serialized shared-data record and the data records. It also builds the VarList
 * and Settings from the data model. getRecordChannels hands these to a map-output factory chosen
 * by job type: both data-preparation rounds go through DPMapReduceFactory with a
 * TimePointsCollector, and every other job through KMMapReduceFactory. setInputData acts only
 * after init, because it needs the Initialized state.
 */
package com.qualara.ac.km;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.dp.DPSharedData;
import com.qualara.ac.aclifetime.dp.base.DPUtils;
import com.qualara.ac.aclifetime.dp.mr.DPMapReduceFactory;
import com.qualara.ac.aclifetime.dp.mr.TimePointsCollector;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.km.base.Utils;
import com.qualara.ac.km.enums.MapReduceJob;
import com.qualara.ac.km.mr.KMMapReduceFactory;
import com.qualara.ac.km.settings.SettingParser;
import com.qualara.ac.km.settings.Settings;
import com.qualara.ac.km.settings.SupportedParameters;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.utilities.control.Progressable;

import java.io.DataInput;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class KMMapComponent implements AnalyticComponent, Progressable, RecordProducer {

    private static final Logger log = Logger.getLogger(KMMapComponent.class);

    private ACConstants.State state = ACConstants.State.Loaded;
    private float progress = 0f;

    private Parameters paras;
    private VarList varList;
    private Settings settings = new Settings();

    private MapReduceJob jobType;
    private Map<String, ACSerializable> mapResults;
    RecordIterator dataIter = null;
    
    /**
     * Built from the first record of the channel named mapSharedDataChannel; it stays null when no
     * such channel arrives.
     */
    DataInput sharedData = null;
    
    private List<ReadableContainer> outputContainers = new ArrayList<>();

    @Override
    public void cancel() {
        // After cancel, setInputData does nothing, because it runs only in the Initialized state.
        state = ACConstants.State.Canceled;
    }

    @Override
    public Traversable<? extends RecordChannel> getRecordChannels() {
        if (jobType == MapReduceJob.DATA_PREPARATION_ROUND0 || jobType == MapReduceJob.DATA_PREPARATION_ROUND1) {
            
            DPSharedData dpSharedData = null;
            // Without shared data, dpSharedData stays null, and both the collector factory and the
            // map output receive null.
            if(sharedData != null){
        		try {
							dpSharedData = ACSerializationUtils.readObjectDirect(DPSharedData.class, sharedData);
						} catch (ACException e) {
							// A read failure is only logged. The method goes on with a null
							// dpSharedData and still passes the raw sharedData along.
							log.error("DPSharedData read object error: "+e);
						}
        	}
            TimePointsCollector collector = KMMapReduceFactory.createCollector(paras, settings,dpSharedData);
            return DPMapReduceFactory.createMapOutput(paras, settings,
                    varList, sharedData, dpSharedData,dataIter, collector);
        }
        return KMMapReduceFactory.createMapOutput(paras, settings,
                varList, sharedData, dataIter, jobType);
    }

    @Override
    public float getProgress() {
        return progress;
    }

    @Override
    public ComponentDescriptor getDescriptor() {
        return new ACComponentDescriptor("lta","km_map", "KM map engine", 
                SupportedParameters.getSupportedParameters());
    }

    @Override
    public void init(ComponentContext context, Parameters paras) {
        this.paras = paras;
        // The job type is fixed here, so the branch in getRecordChannels does not change for the
        // life of the component.
        jobType = Utils.getJobType(paras);
        
        state = ACConstants.State.Initialized;
    }

    @Override
    public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
        //None Containter
    }

    @Override
    public void setInputData(TraversableBuilder<RecordChannel> inputData) {

        // Only the first call after init is processed. Switching to Running makes any later call a
        // no-op.
        if (state == ACConstants.State.Initialized) {
            state = ACConstants.State.Running;
            try {
                // Custom channels are removed first, so only named data and shared-data channels
                // are routed below.
                Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputData);
                while(iter.hasNext()){
                    RecordChannel recordChannel = iter.next();
                    String name = recordChannel.getName();
                    RecordIterator recordIter = recordChannel.getRecordIterator();
                    if("mapSharedDataChannel".equals(name)){
                        // Only the first record of the shared channel is read, and it must be a
                        // Record for the cast to succeed.
                        sharedData = ACSerializationUtils.createDataInput((Record) recordIter.next());
                    } else {
                        // Every non-shared channel overwrites dataIter and varList and re-parses
                        // into the same Settings, so the last data channel wins.
                        dataIter = recordIter;
                        DataModel dataModel = recordChannel.getDataModel();
                        varList = VarListHelper.createVarList(dataModel, paras);
                        SettingParser.parse(settings, paras, varList);
                        // Runs after parsing, so the role change uses the VarList and Settings
                        // built from this channel.
                        DPUtils.changeFieldsRoleToInput(varList, paras, settings);
                    }
                }
                
                // Progress is raised only to 0.1, and nothing in this class raises it further.
                progress = 0.1f;
            } catch (ACException e) {
                state = ACConstants.State.Failed;
                log.error("Error occurred:" + e + "Error message:" + e.getMessage(), e);
                throw e;
            } catch (Exception e) {
                state = ACConstants.State.Failed;
                log.error("Set input data error: " + e);
                throw new ACException(e, ACMessages.UNKNOWN_ERROR);
            }
        }
    }

    @Override
    public void release() {
    }
}
