/*
 * Runs the Smart Reports engine, which computes one-way and two-way interaction statistics for the
 * predictors against a target, ranks them into reports and writes the reports as a StatXML
 * container. init wraps the parameters and sets up progress tracking and messaging. setInputData
 * then needs exactly one non-custom record channel and runs the whole pipeline synchronously:
 * build a VarList, validate settings, then run either one mapper/reducer pass or two passes where
 * the one-way results pick the factors for the second pass, compute statistics, rank and write.
 * The shared parameters object is changed between passes (testType, inputFieldList), and each pass
 * asks the same record channel for a new record iterator. getContainerChannel returns the output
 * only once the state is Finished.
 */
package com.qualara.ac.smartreports;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.ac.acbase.ACConstants;
import com.qualara.ac.acbase.CancelInfo;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmath.accumstats.AccumStats4InteractTests;
import com.qualara.ac.acmath.accumstats.InteractTwoFactorsForContTarget;
import com.qualara.ac.acmath.accumstats.TwowayLRTestForCategTarget;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.smartreports.base.MutableParameters;
import com.qualara.ac.smartreports.base.ProgressListener;
import com.qualara.ac.smartreports.base.SRMessageService;
import com.qualara.ac.smartreports.computations.TabularReportRank;
import com.qualara.ac.smartreports.computations.TwoWayPairSearch;
import com.qualara.ac.smartreports.i18n.Messages;
import com.qualara.ac.smartreports.mr.SRMRResult;
import com.qualara.ac.smartreports.mr.SRMapper;
import com.qualara.ac.smartreports.mr.SRReducer;
import com.qualara.ac.smartreports.output.SRStatXMLWriter;
import com.qualara.ac.smartreports.settings.SRSettingTags;
import com.qualara.ac.smartreports.settings.SRSettings;
import com.qualara.ac.smartreports.settings.SRSupportedparameters;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.container.ContainerEntry;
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
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.ContainerProducer;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.control.Progressable;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.mimetype.MimeType;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.xml.stream.XMLStreamWriter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The component of Smart Reports algorithm
 */
public class SRComponent implements AnalyticComponent, ContainerProducer, Progressable {

    private static final Logger log = LogManager.getLogger(SRComponent.class);
    /**
     * One descriptor shared by every instance, built from the supported-parameter list.
     */
    private static final ACComponentDescriptor DESCRIPTOR = new ACComponentDescriptor("smartreports",
            "smartreports_", "smart reports engine", SRSupportedparameters.getSupportedParameters());
    
    private ComponentContext context = null;
    private MutableParameters parameters = null;
    private RecordChannel recordChannel = null;
    private DataModel dataModel = null;
    private VarList varList = null;

    private ACConstants.State state = ACConstants.State.Loaded;
    /**
     * Handed to every mapper and reducer at initialize, so cancel reaches whichever pass is
     * running.
     */
    private CancelInfo cancelInfo = new CancelInfo();
    private List<ReadableContainer> outputContainers = new ArrayList<>();
    /**
     * Read only by the output container iterator; getProgress reports the listener's value
     * instead.
     */
    private float progress = 0.0F;
    private ProgressListener progressListener = null;
    private SRMapper mapper = null;
    private SRReducer reducer = null;
    
    private List<AccumStats4InteractTests> oneWayResults = null;
    private List<AccumStats4InteractTests> twoWayResults = null;
    private SRSettings controllerSettings = null;
    /**
     * Filled from the ranking in rankReports and passed to the StatXML writer.
     */
    private int[] numEligibleReports = null;
    /**
     * Slot 0 counts one-way reports. With three groups, slot 1 ends as the two-way count (slot 2
     * stays 0); otherwise slot 1 is the one-way plus two-way total. Example: 4 one-way and 6
     * two-way give {4,6,0} or {4,10}.
     */
    private int[] numTotalReports = null;

    /**
     * Ranked output lists filled by rankReports; topRReps is filled and written only when three
     * groups are produced.
     */
    private List<AccumStats4InteractTests> oneWayReps = new ArrayList<>();
    private List<AccumStats4InteractTests> mixedReps = new ArrayList<>();
    private List<AccumStats4InteractTests> topRReps = new ArrayList<>();
    
    public SRComponent() {
        log.debug("Load smart reports engine");
    }

    @Override
    public void cancel() {
        log.debug("Cancel smart report engine's execution");
        cancelInfo.setCancel();
        state = ACConstants.State.Canceled;
    }

    @Override
    public ContainerChannel getContainerChannel() {
        if (state == ACConstants.State.Finished) {
            // The iterator is created once per getContainerChannel call, so repeated
            // getContainerIterator calls on that channel share it and continue where the previous
            // one stopped.
            final Iterator<ReadableContainer> itc = outputContainers.iterator();
            progress = 1.0F;
            ContainerChannel containerChannel = new ContainerChannel() {
                @Override
                public ContainerIterator getContainerIterator() {
                    ContainerIterator iter = new ContainerIterator() {
                        public float getProgress() {
                            return progress;
                        }
                        
                        @Override
                        public ReadableContainer next() {
                            return itc.next();
                        }
                        
                        @Override
                        public boolean hasNext() {
                            //we know has next from the container list
                            return itc.hasNext();
                        }
                    };
                    return iter;
                }
                
                @Override
                public String getName() {
                    return "SR_OutputContainerChannel";
                }
            };
            return containerChannel;
        }
        // Before Finished, including after a failure or cancel, there is no output channel.
        return null;
    }

    @Override
    public ComponentDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public void init(ComponentContext context, Parameters parameters) {
        log.debug("init");
        this.context = context;
        // Wrapped so the engine can set and delete parameters between passes and before writing.
        this.parameters = new MutableParameters(parameters);
        // Registers the context's message service globally; rankReports sends its no-results
        // warning through it.
        SRMessageService.getIntance().setMessageService(context.getMessageService());
        progressListener = new ProgressListener();
        log.debug("init end");
    }
    
    @Override
    public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
        //Do nothing
    }
    
    @Override
    public void setInputData(TraversableBuilder<RecordChannel> inputData) {
        log.debug("setInputData");
        try {
            Traversable<RecordChannel> it = AFUtils.filterOutCustomRecordChannels(inputData);
            // An input with no non-custom channel is rejected.
            if (!it.hasNext()){
                throw new ACException(ACMessages.RECORD_CHANNEL_ERROR);
            }
            recordChannel = it.next();
            dataModel = recordChannel.getDataModel();
            // The state becomes Initialized before the multiple-channel check, so an extra channel
            // still ends in Failed through the catch below.
            state = ACConstants.State.Initialized;
            if (it.hasNext()) {
                throw new ACException(ACMessages.RECORD_MULTIPLE_CHANNELS_ERROR);
            }
            if (state == ACConstants.State.Initialized) {
                state = ACConstants.State.Running;
                launchSR();
                state = ACConstants.State.Finished;
            }
        } catch (ACException e) {
            // Only ACException paths set Failed; other exceptions are wrapped as UNKNOWN_ERROR.
            state = ACConstants.State.Failed;
            log.debug("Error occurred:" + e);
            throw e;
        } catch (Exception e) {
            throw new ACException(e, ACMessages.UNKNOWN_ERROR);
        }
        log.debug("setInputData end");
    }

    @Override
    public void release() {
    }
    
    @Override
    public float getProgress() {
        return progressListener.getProgress();
    }

    /**
     * Launch the engine and call the appropriate mapreduce jobs.
     */
    private void launchSR() {
        log.debug("Start smart report engine's execution");
        runAsLocalMode();
        log.debug("End smart report engine's execution");
    }

    /**
     * Run Smart Reports engine as local mode. The engine decides to run
     * 1 mapreduce job or 2
     * mapreduce jobs, according to the number of predictors.
     */
    private void runAsLocalMode() {
        // create VarList
        varList = VarListHelper.createVarList(dataModel, parameters);
        log.debug("Created Varlist\n");
        
        progress = 0.05F;

        // parse and validate parameters
        controllerSettings = new SRSettings();
        // Throws on invalid parameters before any pass runs.
        controllerSettings.parseAndValidateParameters(parameters, varList);

        // if true, just run a single mapreduce job both for one-way and two-way tests
        boolean isTestBoth = false;

        // Example: with threshold L of 10, 8 inputs take the single combined pass, while 12 inputs
        // take the two-pass route.
        int inputFieldNum = controllerSettings.getFieldSettings().getInputIndexList().size();

        if (inputFieldNum <= controllerSettings.getBaseSettings().getThresholdL()) {
            isTestBoth = true;
        }

        if (isTestBoth) { // compute results directly
            // testType tells the mapper and reducer which tests to accumulate.
            parameters.setParameter(Parameter
                    .makeStringParam("testType", SRSettingTags.TestType.both.toString()));

            if (log.isDebugEnabled())
                log.debug("Job type: " + SRSettingTags.TestType.both.toString());

            // run the mapreduce job both for one-way and two-way tests together
            SRMRResult mapperResult = runMapper(parameters, varList);
            log.debug("Finished running mapper of one-way and two-way together");

            // The reducer merges a list of mapper results; here it holds just one.
            SRMRResult reducerResult = runReducer(parameters, varList, Arrays.asList(mapperResult));
            log.debug("Finished running reducer of one-way and two-way together");

            // generate statistics
            oneWayResults = reducerResult.getAccumStatsForOneWay();
            // One-way statistics need no convergence settings.
            for (AccumStats4InteractTests obj : oneWayResults) {
                obj.computeStatistics();
            }

            // generate statistics of two-way tests
            twoWayResults = reducerResult.getAccumStatsForTwoWay();
            // A two-way object that is not an InteractTwoFactorsForContTarget must be a
            // TwowayLRTestForCategTarget, or the cast fails and surfaces as UNKNOWN_ERROR.
            for (AccumStats4InteractTests obj : twoWayResults) {
                if (obj instanceof InteractTwoFactorsForContTarget) {
                    InteractTwoFactorsForContTarget temp = (InteractTwoFactorsForContTarget) obj;
                    temp.computeStatistics(controllerSettings.getContSettings()
                            .getMaxIterForCont(), controllerSettings.getContSettings()
                            .getTolForCont());
                } else {
                    TwowayLRTestForCategTarget temp = (TwowayLRTestForCategTarget) obj;
                    // Convergence limits must be set before computeStatistics is called on the
                    // categorical test.
                    temp.setParams4Convergence(
                            controllerSettings.getCatSettings().getMaxIterCatInner(),
                            controllerSettings.getCatSettings().getMaxIterCatOuter(),
                            controllerSettings.getCatSettings().getTolCategInner(),
                            controllerSettings.getCatSettings().getTolCategOuter());
                    temp.computeStatistics();
                }
            }
        } else {
            // run the mapreduce job for one-way tests
            parameters.setParameter(Parameter.makeStringParam("testType",
                    SRSettingTags.TestType.one_way.toString()));

            if (log.isDebugEnabled())
                log.debug("Job type: " + SRSettingTags.TestType.one_way.toString());

            // The first pass accumulates one-way tests over every input field.
            SRMRResult mapperResultOneWay = runMapper(parameters, varList);
            log.debug("Finished running first mapper");

            SRMRResult reducerResultOneWay = runReducer(parameters, varList,
                    Arrays.asList(mapperResultOneWay));
            log.debug("Finished running first reducer");

            // generate statistics
            oneWayResults = reducerResultOneWay.getAccumStatsForOneWay();
            for (AccumStats4InteractTests obj : oneWayResults) {
                obj.computeStatistics();
            }

            // select factors for two-way test
            List<Integer> factorInds = TwoWayPairSearch.search(oneWayResults,
                    controllerSettings.getBaseSettings().getThresholdK());

            List<ParamValue> factors = new ArrayList<ParamValue>();

            for (int i = 0; i < factorInds.size(); ++i) {
                // Selected variable indices are turned into field names, the form inputFieldList
                // expects.
                factors.add(new StringParamValue(varList.getVar(factorInds.get(i)).getName()));
            }

            ListParamValue factorList = new ListParamValue(factors);

            if (log.isDebugEnabled()) {
                log.debug("Finished selecting factors for two-way test. They are: "
                        + factors.toString());
            }

            // run the mapreduce job for two-way tests
            parameters.setParameter(new Parameter("inputFieldList", factorList));

            parameters.setParameter(Parameter.makeStringParam("testType",
                    SRSettingTags.TestType.two_way.toString()));

            if (log.isDebugEnabled())
                log.debug("Job type: " + SRSettingTags.TestType.two_way.toString());

            // Asks the same record channel for a new record iterator for the second pass.
            SRMRResult mapperResultTwoWay = runMapper(parameters, varList);
            log.debug("Finished running second mapper");

            SRMRResult reducerResultTwoWay = runReducer(parameters, varList,
                    Arrays.asList(mapperResultTwoWay));
            log.debug("Finished running second reducer");

            // compute statistics for two-way tests
            twoWayResults = reducerResultTwoWay.getAccumStatsForTwoWay();
            for (AccumStats4InteractTests obj : twoWayResults) {
                if (obj instanceof InteractTwoFactorsForContTarget) {
                    InteractTwoFactorsForContTarget temp = (InteractTwoFactorsForContTarget) obj;
                    temp.computeStatistics(controllerSettings.getContSettings()
                            .getMaxIterForCont(), controllerSettings.getContSettings()
                            .getTolForCont());
                } else {
                    TwowayLRTestForCategTarget temp = (TwowayLRTestForCategTarget) obj;
                    temp.setParams4Convergence(
                            controllerSettings.getCatSettings().getMaxIterCatInner(),
                            controllerSettings.getCatSettings().getMaxIterCatOuter(),
                            controllerSettings.getCatSettings().getTolCategInner(),
                            controllerSettings.getCatSettings().getTolCategOuter());
                    temp.computeStatistics();
                }
            }
            log.debug("Finished computing statistics after the second map-reduce job.");
        }

        // Both branches end by ranking and writing the output container.
        writeContainer();
    }

    /**
     * The mapper task of Smart Reports.
     * 
     * @param parameters Smart Reports parameters
     * @param varList dataset information
     * @return computation results from mapper
     */
    private SRMRResult runMapper(Parameters parameters, VarList varList) {
        // A new mapper is built for each pass; the field keeps only the latest.
        mapper = new SRMapper();
        // Shares the progress listener and cancel flag, so progress and cancel apply to this pass.
        mapper.initialize(parameters, varList, progressListener, cancelInfo);
        mapper.processRecords(recordChannel.getRecordIterator());
        return (SRMRResult) mapper.getResult();
    }
    
    /**
     * The reducer task of Smart Reports.
     * 
     * @param parameters Smart Reports parameters
     * @param varList dataset information
     * @param objs computation results from mapper
     * @return computation results from reducer
     */
    private SRMRResult runReducer(Parameters parameters, VarList varList, List<SRMRResult> objs) {
        reducer = new SRReducer();
        reducer.initialize(parameters, varList, progressListener, cancelInfo);
        reducer.addObjects(objs);
        // The result is cast because getResult returns a general type.
        return (SRMRResult) reducer.getResult();
    }

    /**
     * Export reports from Smart Reports to statXML.
     */
    private void writeContainer() {
        log.debug("writeContainer");
        // The same StatXML mime-type metadata tags both the container and its single entry.
        MetaData meta = new MetaData(new Tuple2<String,String>("mime-type", MimeType.APPLICATION_VND_SPSS_STAT_XML.getMimeType()));
        WritableContainer writableContainer = context.getContainerService().buildContainer("StatXML", meta);
        // The container is opened before the entry is created in it.
        writableContainer.open();

        OutputStream statXML = writableContainer.createEntry(new ContainerEntry("StatXML.xml", meta));
        XMLStreamWriter xmlWriter = null;
        try {
            xmlWriter = XMLHelper.newXMLStreamWriter(statXML);
            // Ranking runs inside the try, so its non-AC failures are reported as
            // STATXML_EXPORT_ERROR.
            rankReports();
            // This parameter is removed before the parameters are handed to the writer.
            parameters.deleteParameter("maxReportsMemInMapper");
            SRStatXMLWriter statXMLWriter = new SRStatXMLWriter(xmlWriter, varList, parameters, controllerSettings, dataModel, numTotalReports, numEligibleReports);
            statXMLWriter.addOneWayReports(oneWayReps);
            statXMLWriter.addTwoWayReports(mixedReps);
            // The third report group is written only when produce3Groups is set.
            if (controllerSettings.getBaseSettings().isProduce3Groups()) {
                statXMLWriter.addMoreTwoWayReports(topRReps);
            }
            statXMLWriter.buildStatXML();
            // Closes the writer, then the entry stream, then the container.
            xmlWriter.flush();
            xmlWriter.close();
            statXML.close();
            writableContainer.close();
        } catch (ACException e) {
            log.error("ACException happens:" + e);
            throw e;
        } catch (Exception e) {
            log.error("Exception happens:" + e);
            throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
        }
        // Added only after a successful write; getContainerChannel iterates this list.
        outputContainers.add(writableContainer.asReadableContainer());
        log.debug("writeContainer end");
    }
    
    /**
     * Rank all the reports based on the related statistics.
     */
    private void rankReports() {
        log.debug("Start ranking all the reports.");

        // Settings are re-parsed from the current parameters, which after the two-pass route hold
        // the narrowed inputFieldList and testType two_way.
        SRSettings settings = new SRSettings();
        settings.parseAndValidateParameters(parameters, varList);
        
        boolean isTargetCont = true;
        int nTargetCats = -1;
        int targetIndex = settings.getFieldSettings().getTargetIndex();
        
        // For a categorical target, its category count feeds the default measure below.
        if (varList.getVar(targetIndex).isCategorical()) {
            isTargetCont = false;
            nTargetCats = varList.getVar(targetIndex).getEncoder().getNumOfCategories();
        }
        
        // These starting values are replaced in both branches below.
        double tMeasure = 0.1;
        double effectT1 = 0.02;
        double effectT2 = 0.02;
        if (isTargetCont) {
            tMeasure = settings.getContSettings().getMeasureCont();
            // A continuous target gets no one-way effect threshold, as MAX_VALUE.
            effectT1 = Double.MAX_VALUE;
            effectT2 = settings.getContSettings().getMeasureEtaSquareForTwoWay();
        } else {
            tMeasure = settings.getCatSettings().getMeasureCat();
            if (tMeasure < 0.0) {
                // A negative measure means derive it from the category count: 4 target categories
                // give 1.1 / 4 = 0.275.
                tMeasure = 1.1 / nTargetCats;
            }
            effectT1 = settings.getCatSettings().getMeasureAdjM4OneWay();
            effectT2 = settings.getCatSettings().getMeasureAdjM4TwoWay();
        }
        TabularReportRank ranking = new TabularReportRank();
        if (settings.getBaseSettings().isProduce3Groups()) {
            List<Integer> predictors = settings.getFieldSettings().getInputIndexList();
            // Largest predictor index, e.g. inputs [3,7,5] give 7; an empty list leaves 0.
            int maxPredictor = 0;
            for (Integer pred : predictors) {
                if (pred > maxPredictor) {
                    maxPredictor = pred;
                }
            }
            ranking.init(
                    settings.getBaseSettings().getSigLevel(),
                    isTargetCont,
                    settings.getBaseSettings().getTopQOneWay(),
                    settings.getBaseSettings().getTopPTwoWayReports(),
                    settings.getBaseSettings().getTopRTwoWayReports(),
                    tMeasure, effectT1, effectT2,
                    maxPredictor,
                    settings.getBaseSettings().getSampleSizePI(),
                    settings.getBaseSettings().getRandomSeedPI());
            // Three counters: one-way, two-way and an unused third slot that stays 0.
            numTotalReports = new int[] { 0, 0, 0 };
        } else {
            ranking.init(
                    settings.getBaseSettings().getSigLevel(),
                    isTargetCont,
                    settings.getBaseSettings().getTopN(),
                    tMeasure,
                    effectT1,
                    effectT2,
                    settings.getBaseSettings().getA(),
                    settings.getBaseSettings().getSampleSizePI(),
                    settings.getBaseSettings().getRandomSeedPI());
    
            // Two counters: one-way and the total of all reports.
            numTotalReports = new int[] { 0, 0 };
        }
        if (oneWayResults != null) {
            // Each one-way report raises both the one-way count and the running total.
            for (AccumStats4InteractTests obj : oneWayResults) {
                ranking.addOneWayReport(obj);
                numTotalReports[0] ++;
                numTotalReports[1] ++;
            }
        }
        // The source lists are emptied once handed to the ranking.
        oneWayResults.clear();
        if (twoWayResults != null) {
            for (AccumStats4InteractTests obj : twoWayResults) {
                // Two-way reports raise only the running total.
                ranking.addTwoWayReport(obj);
                numTotalReports[1] ++;
            }
        }
        twoWayResults.clear();
        int nReports = 0;
        if (settings.getBaseSettings().isProduce3Groups()) {
            nReports = ranking.rankOneWay(oneWayReps, true) + ranking.rankTwoWay(mixedReps, topRReps);
            // Subtracting the one-way count turns the total into the two-way count: {4,10} becomes
            // {4,6}.
            numTotalReports[1] -= numTotalReports[0];
        } else {
            nReports = ranking.rankOneWay(oneWayReps, false) + ranking.rankTwoWay(mixedReps);
        }
        
        if (log.isDebugEnabled()) {
            log.debug("Number of reports after ranking: " + nReports);
        }
        // Finding no reports only warns; the StatXML is still written, with empty report lists.
        if (nReports <= 0) {
            log.warn("No significant reports found.\n");
            SRMessageService.getIntance().sendWarningMessage(Messages.SR_NoSignificantEffects);
        }
        
        // Taken after ranking so it reflects the eligible reports the ranking counted.
        numEligibleReports = ranking.getNumEligibleReports();
        
        log.debug("Ranking all the reports end.");
    }
}
