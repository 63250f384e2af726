/*
 * Mapper for parametric distribution fitting. init reads the "jobType" parameter. setInputData
 * takes the shared data from "mapSharedDataChannel" and the record iterator, VarList and parsed
 * settings from the other channels. getRecordChannels then builds the map output from that stored
 * input. It uses the data-preparation factory with a time-points collector for DATA_PREP, and the
 * PDF factory for every other job type. Calls must come in the order init, setInputData,
 * getRecordChannels. After input is accepted, progress is 0.1 and the state stays Running.
 */
package com.qualara.ac.paramdistfit;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.dp.base.DPUtils;
import com.qualara.ac.aclifetime.dp.mr.DPMapReduceFactory;
import com.qualara.ac.aclifetime.dp.mr.pdf.PDFTimePointsCollector;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.paramdistfit.mr.MapReduceJob;
import com.qualara.ac.paramdistfit.mr.PDFMapReduceFactory;
import com.qualara.ac.paramdistfit.settings.PDFParameterParser;
import com.qualara.ac.paramdistfit.settings.PDFSettings;
import com.qualara.ac.paramdistfit.settings.SupportedParameters;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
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

import org.apache.log4j.Logger;

public class PDFMapComponent implements AnalyticComponent, Progressable, RecordProducer
{
    private final static Logger log = Logger.getLogger(PDFMapComponent.class);

    private ACConstants.State state = ACConstants.State.Loaded;
    private float progress = .0f;
    private Parameters parameters;
    private VarList varList;
    private PDFSettings settings = new PDFSettings();
    /**
     * DATA_PREP is only the default until init replaces it with the parsed "jobType" value.
     */
    private MapReduceJob jobType = MapReduceJob.DATA_PREP;
    
    /**
     * Both stay null if the matching channel never arrives, and they are passed on as null to the
     * output factories.
     */
    RecordIterator dataIter = null;
    DataInput sharedData = null;
    
    @Override
    public void cancel()
    {
        log.info("cancel");
        this.state = ACConstants.State.Canceled;
    }

    @Override
    public Traversable<? extends RecordChannel> getRecordChannels()
    {
        log.info("getRecordChannels");
        
        if (jobType == MapReduceJob.DATA_PREP) {
            // The output is created on each call from the stored iterator and settings, so the
            // records are read when the channels are consumed.
            return DPMapReduceFactory.createMapOutput(parameters, settings, varList, sharedData, null, dataIter, new PDFTimePointsCollector(settings));
        } 

        else {
            return PDFMapReduceFactory.createMapOutput(dataIter, parameters, settings, varList, sharedData, jobType);
        }
    }

    @Override
    public float getProgress()
    {
        return this.progress;
    }

    @Override
    public ComponentDescriptor getDescriptor()
    {
        return new ACComponentDescriptor("lta", "pdf_map", "PDF mapper", SupportedParameters.getSupportedParameters());
    }

    @Override
    public void init(ComponentContext context, Parameters paras)
    {
        log.info("init");
        // Wrapped in MutableParameters; the same object is later used for VarList creation,
        // parsing and the output factories.
        this.parameters = new MutableParameters(paras);
        
        ParamParser paramparser = ParamParser.getParser(parameters);
        String jobStr = paramparser.getString("jobType");
        jobType = MapReduceJob.fromString(jobStr);
        this.state = ACConstants.State.Initialized;
    }

    @Override
    public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers)
    {

    }
    
    @Override
    public void setInputData(TraversableBuilder<RecordChannel> inputData)
    {
        log.info("PDFMapComponent: setInputData");
        // Accepts input only once and only after init; after cancel the state is Canceled and
        // input is ignored.
        if (this.state == ACConstants.State.Initialized)
        {
            this.state = ACConstants.State.Running;
            try
            {
                Traversable<RecordChannel> iter = AFUtils.filterOutCustomRecordChannels(inputData);
                while (iter.hasNext())
                {
                    RecordChannel recordChannel = iter.next();
                    String name = recordChannel.getName();
                                        
                    RecordIterator recordIter = recordChannel.getRecordIterator();

                    if("mapSharedDataChannel".equals(name))
                    {
                        // Only the first record of the shared data channel is turned into a
                        // DataInput.
                        sharedData = ACSerializationUtils.createDataInput(recordIter.next());
                    }
                    else
                    {                    
                        // Every other channel is treated as data, so with several such channels
                        // the last one's iterator and data model win.
                        dataIter = recordIter;
                    
                        DataModel dataModel = recordChannel.getDataModel();
                        
                        this.varList = VarListHelper.createVarList(dataModel, parameters);

                        PDFParameterParser parser = new PDFParameterParser();                        
                        // Parsing fills the same settings object, and that object is reused by
                        // getRecordChannels.
                        parser.parsePDF(settings, parameters, varList);
                        // Runs after parsing because it takes the parsed settings along with the
                        // VarList and parameters.
                        DPUtils.changeFieldsRoleToInput(this.varList, parameters, settings);
                    }
                }

                // Progress is set only after all channels were read without error.
                this.progress = .1f;
            }
            catch (ACException e)
            {
                this.state = ACConstants.State.Failed;
                log.error("Error occurred:" + e + "Error message:" + e.getMessage(), e);
                throw e;
            }
            catch (Exception e)
            {
                // Every failure marks the component Failed; non-AC exceptions are rethrown as
                // UNKNOWN_ERROR.
                this.state = ACConstants.State.Failed;

                log.error("Set input data error: " + e);
                throw new ACException(e, ACMessages.UNKNOWN_ERROR);
            }
        }
    }

    @Override
    public void release()
    {
 
    }
}
