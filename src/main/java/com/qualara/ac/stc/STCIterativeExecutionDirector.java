/*
 * Runs a three-stage iterative MapReduce analysis over spatio-temporal data: PREPARE, then
 * INITCOMPUTE, then ESTIMATION. setDataModel must come before init, because init builds the
 * variable list and settings from the data model. init also creates the model manager, whose
 * shared STCInfo gathers every stage's results. For the current stage, getExecutionPlan builds the
 * mapper and reducer shared data and a plan. postAnalyze merges that stage's reducer records into
 * STCInfo, checks the data and either moves jobType to the next stage or sets state to Finished.
 * Once finished, getContainerChannel writes a StatXML container and copies the collected model
 * containers into it.
 */
package com.qualara.ac.stc;

import com.qualara.ac.acbase.ACConstants.State;
import com.qualara.ac.acbase.ACDirectorDescriptor;
import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmath.util.TopNKeeper;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acstem.base.STLocations;
import com.qualara.ac.acstem.base.STPoint;
import com.qualara.ac.acstem.i18n.ACStemMessages;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.stc.base.MapReduceJob;
import com.qualara.ac.stc.base.STCInfo;
import com.qualara.ac.stc.base.STCMessageService;
import com.qualara.ac.stc.base.STCModel;
import com.qualara.ac.stc.base.STCModelManager;
import com.qualara.ac.stc.estimation.EstimationPlan;
import com.qualara.ac.stc.estimation.EstimationResult;
import com.qualara.ac.stc.estimation.EstimationResultRecord;
import com.qualara.ac.stc.estimation.EstimationSharedData;
import com.qualara.ac.stc.estimation.STCLocationStatistics;
import com.qualara.ac.stc.estimation.STCRandomClusterGenerator;
import com.qualara.ac.stc.initcomp.InitCompPlan;
import com.qualara.ac.stc.initcomp.InitCompReducerShareData;
import com.qualara.ac.stc.initcomp.InitCompResult;
import com.qualara.ac.stc.initcomp.LocationStats;
import com.qualara.ac.stc.output.OutputStat;
import com.qualara.ac.stc.output.STCStatXMLExporter;
import com.qualara.ac.stc.prepare.PreparePlan;
import com.qualara.ac.stc.prepare.PrepareResult;
import com.qualara.ac.stc.settings.LocationType;
import com.qualara.ac.stc.settings.STCSettings;
import com.qualara.ac.stc.settings.STCSupportedParameters;
import com.qualara.ac.stc.utils.ConsystencyModels;
import com.qualara.analyticframework.api.container.ContainerEntry;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.directorapi.ContainerProducerDirector;
import com.qualara.analyticframework.directorapi.DataModelConsumer;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.IterativeExecutionDirector;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.mimetype.MimeType;

import java.io.Closeable;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamWriter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Keeps the run's state between stages. jobType chooses both the plan that is built and the
 * postAnalyze branch that reads its results. state goes from Loaded to Initialized in init, and to
 * Finished after estimation or when a data check stops the run early.
 */
public class STCIterativeExecutionDirector implements IterativeExecutionDirector, ContainerProducerDirector, DataModelConsumer {
    private static final Logger log = LogManager.getLogger(STCIterativeExecutionDirector.class);
    
    /**
     * A mutable copy of the caller's parameters, so the stage name and an adjusted
     * numBasisPolynomials can be written into it for later plans.
     */
    private MutableParameters parameters = null;
    private DirectorContext context = null;
    private DataModel dataModel = null;
    private VarList varList = null;
    private State state = State.Loaded;
    private STCSettings settings = null;
    /**
     * Rebuilt on every getExecutionPlan call; PREPARE and INITCOMPUTE leave the mapper data null.
     */
    private ACSerializable mapperSharedData = null;
    /**
     * Only INITCOMPUTE gets reducer data; every other stage leaves it null.
     */
    private ACSerializable reducerSharedData = null;
    /**
     * Stays UNKNOWN until init succeeds; getExecutionPlan returns null while it is UNKNOWN.
     */
    private MapReduceJob jobType = MapReduceJob.UNKNOWN;
    private STCModelManager manager = null;
    private List<ReadableContainer> outputContainers = new ArrayList<>();
    /**
     * Filled from CONTAINER results in postAnalyze; every entry is later copied into the StatXML
     * output container.
     */
    private List<ReadableContainer> modelContainers = new ArrayList<>();
    /**
     * The theta values handed to EstimationPlan: either one value from the settings or an even
     * grid from splitTheta.
     */
    private List<Double> estimationInstrunction;
    private STCMessageService warningServ = STCMessageService.getIntance();

    public DirectorDescriptor getDescriptor() {
        log.debug("STC director: Enter getDescriptor");
        return new ACDirectorDescriptor("stc",
                "stc",
                "iterative director component of spatio temporal cluster",
                STCSupportedParameters.getSupportedParameters());
    }

    /**
     * Needs the data model set beforehand, since createVarList and settings parsing both read
     * dataModel. ACException is logged and rethrown unchanged, and any other exception is wrapped
     * as UNKNOWN_ERROR.
     */
    public void init(Parameters parameters, DirectorContext context) {
       log.debug("STC director: Enter init");
        this.parameters = new MutableParameters(parameters);
        this.context = context;
        // Gives the message service from getIntance the context's message service before any stage
        // runs, so stage warnings have somewhere to go.
        STCMessageService.getIntance().setMessageService(context.getMessageService());
        try {
            varList = VarListHelper.createVarList(dataModel, this.parameters);
            log.debug("STC director: createVarList successfully");
            jobType = MapReduceJob.PREPARE;
            settings = new STCSettings();
            // Parses the original Parameters argument, not the mutable copy, and validates it
            // against the variable list and data model.
            settings.parseAndValidation(parameters,varList, dataModel);
            log.debug("STC director: Parse settings successfully");
            manager = new STCModelManager(settings, varList);
            manager.setJobType(MapReduceJob.PREPARE);
            STCInfo info = new STCInfo();
            // This fresh STCInfo is the one object that postAnalysePrepare and
            // postAnalyseInitCompute fill and that later plans and the output read.
            manager.setSharedInfo(info);
            estimationInstrunction = new ArrayList<Double>();
            // With auto-adjust, for example, a theta count of 5 yields the grid 0.0, 0.25, 0.5,
            // 0.75, 1.0. Without it, the single configured theta is used.
            if(settings.isAutoAdjustTheta()){
                int thetaCount = settings.getNumberOfThetaValues();
                splitTheta(estimationInstrunction,thetaCount);
            }
            else{
                estimationInstrunction.add(settings.getTheta());
            }
            // postAnalyze accepts results only in this state.
            state = State.Initialized;
            log.debug("STC director: Return Init");
            return;
        } catch (ACException e) {
            log.error("Error occurred:" + e);
            throw e;
        }catch(Exception e){
            throw new ACException(e, ACMessages.UNKNOWN_ERROR);
        }
    }

    /**
     * Builds the plan for the current jobType. The stage name is written into the parameters so
     * the plan's tasks can tell which stage they run. The location-type flag is true whenever the
     * locations are not REGULAR.
     */
    public ExecutionPlan getExecutionPlan() {
        log.debug("STC director: Enter ExecutionPlan");
        parameters.setParameter(Parameter.makeStringParam("jobType", jobType.name()));
        // Both shared-data objects are regenerated from the current jobType and STCInfo, so they
        // reflect the results merged by the previous postAnalyze.
        mapperSharedData = generateMapSharedData();
        reducerSharedData = generateReduceSharedData();
        if(jobType == MapReduceJob.PREPARE){
            return new PreparePlan( parameters, 
                    mapperSharedData, 
            		settings.getLocationType() != LocationType.REGULAR); 
        }
        else if(jobType == MapReduceJob.INITCOMPUTE){
            // Uses the location count that postAnalysePrepare stored from the PREPARE results.
            return new InitCompPlan( parameters,mapperSharedData,
                    reducerSharedData,
                    manager.getSharedInfo().getNLocations(),
                    settings.getLocationType() != LocationType.REGULAR);
        }
        else if(jobType == MapReduceJob.ESTIMATION){
            // Estimation reads the theta list and the per-location shared data; it gets no reducer
            // shared data.
            return new EstimationPlan(parameters, mapperSharedData, estimationInstrunction);
        }
       // Reached only when jobType is UNKNOWN, that is, when init has not completed.
       return null;
    }

    /**
     * Accepts results only while state is Initialized; any call after the run is Finished throws
     * INTERNAL_ERROR. DATA results are handed to the stage's merge method, and CONTAINER results
     * are kept as model containers. The stage then advances.
     */
    public DirectorExecutionResults postAnalyze(DirectorExecutionResults executionResults) {
        log.debug("STC director: Enter postAnalyze");
        if(state == State.Initialized){
            for (Iterator<DirectorExecutionResults.Result> it=executionResults.iterator(); it.hasNext();) {
                DirectorExecutionResults.Result result = it.next();
                log.debug("STC director: ResultType:"+ result.getType().name());
                // DATA results carry the reducers' serialized records, so their format depends on
                // the current jobType.
                if(result.getType() == DirectorExecutionResults.Result.ResultType.DATA){
                    RecordChannel recordChannel = result.asRecordChannel();
                    RecordIterator reducerResIter = recordChannel.getRecordIterator();
                    switch(jobType){
                    case PREPARE:{
                        postAnalysePrepare(reducerResIter);
                        break;
                    }
                    case INITCOMPUTE:{
                        postAnalyseInitCompute(reducerResIter);
                        break;
                    }
                    case ESTIMATION:{
                        postAnalyseEstimation(reducerResIter);
                        break;
                    }
                    }
                }else if(result.getType() == DirectorExecutionResults.Result.ResultType.CONTAINER){
                    ContainerIterator reducerResIter = result.asContainerChannel().getContainerIterator();
                    while(reducerResIter.hasNext()){
                        modelContainers.add(reducerResIter.next());
                    }
                }
                log.debug("STC director: deserialize redresult successfully");
            }
            // Stage transition: PREPARE always moves to INITCOMPUTE; INITCOMPUTE moves to
            // ESTIMATION unless a check finishes the run; ESTIMATION always finishes.
            int locationNumber = 0;
            switch(jobType){
                case PREPARE:{
                    jobType = MapReduceJob.INITCOMPUTE;
                    break;
                }
                case INITCOMPUTE:{
                    locationNumber = manager.getSharedInfo().getNLocations();
                    // The checks are an else-if chain, so at most one fires. Too many locations
                    // only warns and the run continues. For example, with 5 clusters and 8
                    // neighbors, 40 locations fails the 50-location cluster check and finishes the
                    // run, while 60 locations passes that check but fails the 80-location neighbor
                    // check.
                    if(locationNumber > settings.getSafeLocationCount()){
                        warningServ.sendWarningMessage(ACStemMessages.ALG_REACH_DATA_SIZE_THRESHOLD_N, settings.getSafeLocationCount());
                    }
                    else if(locationNumber < settings.getClusterNumber() * 10){
                        warningServ.sendWarningMessage(ACStemMessages.ALG_NOT_ENOUGH_LOCATIONS_NCLUST);
                        state = State.Finished;
                    }
                    else if(locationNumber < settings.getNeighborsNumber()* 10){
                        warningServ.sendWarningMessage(ACStemMessages.ALG_NOT_ENOUGH_LOCATIONS_NEIGHBORS);
                        state = State.Finished;
                    }                 
                    // jobType moves to ESTIMATION even when a check above has already set state to
                    // Finished.
                    jobType = MapReduceJob.ESTIMATION;
                    break;
                }
                case ESTIMATION:{
                    state = State.Finished;
                    break;
                }
            }
            log.debug("STC director: End postAnalyze");
            return executionResults;
        }else{
            log.error("state != Initialized");
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
    }

    /**
     * The field is assigned before the null check, so a null argument still clears any previously
     * set model before INTERNAL_ERROR is thrown.
     */
    public void setDataModel(DataModel dataModel) {
        log.debug("STC director:  Enter setDataModel");
        this.dataModel = dataModel;
        if(this.dataModel == null){
            log.error("Input datamodel object is null");
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
        log.debug("STC director:  Return setDataModel");
    }

    /**
     * Returns null until the run is Finished. After that it builds a StatXML container whose first
     * entry, StatXML.xml, is written from OutputStat, copies every entry of every collected model
     * container into it, and returns a channel over outputContainers.
     */
    public ContainerChannel getContainerChannel() {
        
        log.debug("STC director:  Enter getContainerChannel");
        if(state == State.Finished){
            log.debug("STC Finished. Trying to export statXML file.");
            // Output statistics come from the shared info and the top models that
            // postAnalyseEstimation stored in the manager.
            OutputStat outputStats = new OutputStat(manager.getSharedInfo(),manager.getModels());
            STCStatXMLExporter exporter = new STCStatXMLExporter(varList, settings, parameters, dataModel, outputStats);
            // The same StatXML mime-type metadata labels both the container and its XML entry.
            MetaData metaData = new MetaData(new Tuple2("mime-type", MimeType.APPLICATION_VND_SPSS_STAT_XML.name()));
            WritableContainer statXmlCon = context.getContainerService().buildContainer("StatXML", metaData);
            statXmlCon.open();
            // The entry is created outside the try, so a failure here propagates as the container
            // service raises it rather than as STATXML_EXPORT_ERROR.
            OutputStream statStream = statXmlCon.createEntry(new ContainerEntry("StatXML.xml",
                    metaData));
            try{
                XMLStreamWriter statWriter = XMLHelper.newXMLStreamWriter(statStream);
                exporter.export(statWriter);
                // The writer and its stream are closed before the model entries are added, so the
                // XML entry is complete first.
                statWriter.close();
                statStream.close();
                for(int i=0;i< modelContainers.size();i++){
                    ReadableContainer con = modelContainers.get(i);
                    con.open();
                    // Each entry is copied in 1024-byte chunks under the entry descriptor it was
                    // read with; read returns -1 at end of stream, which ends the loop.
                    for(String key: con.getEntriesSet()){
                        ContainerReadEntry entry = con.getEntry(key);
                        InputStream inStream = entry.getData();
                        OutputStream outStream = statXmlCon.createEntry(entry);
                        byte[] buf = new byte[1024];
                        int len = 0;
                       while ((len = inStream.read(buf)) > 0) {
                          outStream.write(buf, 0, len);
                       }
                       outStream.close();
                       inStream.close();
                    }
                    // Each model container is closed once its entries are copied; the output
                    // container is closed only after all copies finish.
                    IOUtils.close(new Closeable[]{con});
                }
               IOUtils.close(new Closeable[]{statXmlCon});
                
            }catch(Exception e){
                throw new ACException(ACMessages.STATXML_EXPORT_ERROR);
            }
            // The readable view of the finished container is what the returned channel iterates.
            outputContainers.add(statXmlCon.asReadableContainer());
            log.debug("STC director:  Return getContainerChannel");
            return new ContainerChannel(){
                public ContainerIterator getContainerIterator() {
                    return new ContainerIterator(){

                        // Each getContainerIterator call starts a new iterator over the current
                        // outputContainers list.
                        final Iterator<ReadableContainer> itc = outputContainers.iterator();
                        
                        public float getProgress() {
                            // Reports full progress, because the containers are already built when
                            // the channel is returned.
                            return 1.0f;
                        }

                        public ReadableContainer next() {
                            return itc.next();
                        }

                        public boolean hasNext() {
                            return itc.hasNext();
                        }};
                }
                public String getName() {
                    return "outputContainerChannel";
                }};
        }
        return null;
    }

    public boolean finished() {
        boolean ret = false;
        if(state == State.Finished)
            ret = true;
        return ret;
    }
    
    /**
     * Three iterations, matching the three stages PREPARE, INITCOMPUTE and ESTIMATION.
     */
    public int getNumIterationsHint(){
        return 3;
    }
    
    /**
     * Only ESTIMATION gets mapper data. It relies on PREPARE having stored the locations and
     * neighbors and on INITCOMPUTE having stored bj and fcmj. Each location index i gets its own
     * statistics object keyed by i.
     */
    public ACSerializable generateMapSharedData(){
        ACSerializable ret = null;
        if(jobType == MapReduceJob.ESTIMATION){
            EstimationSharedData estSharedData = new EstimationSharedData(manager.getSharedInfo().getLocations());
            ret = estSharedData;
            int locationCount = manager.getSharedInfo().getNLocations();
            // Seeded from the settings, so the generator's starting cluster points depend on the
            // configured random seed. Each location draws one point and the index returned
            // alongside it.
            STCRandomClusterGenerator randomCluster = new STCRandomClusterGenerator(settings.getClusterNumber(),settings.getRandomSeed());
            for(int i = 0;i < locationCount;i++){
                STCInfo info = manager.getSharedInfo();
                STCLocationStatistics statistics = new STCLocationStatistics();
                // bj and fcmj are arrays indexed by location index, so they must cover all
                // locationCount locations.
                statistics.setbJ(info.getBj()[i]);
                statistics.setFcmJ(info.getFcmj()[i]);
                Tuple2<double[], Integer> res = randomCluster.nextPoint();
                statistics.setzJ(res._1());
                statistics.setInitZjLoc(res._2());
                int[] neigborInd = info.getNeighbors()[i];
                for(int j = 0;j < neigborInd.length;j++){
                    // Only neighbor indices are registered here; each one's info is passed as
                    // null.
                    statistics.addNeighborsInfo(neigborInd[j], null);
                }
                estSharedData.addInfo(i, statistics);
            }
            // The data model is attached only when one has been set.
            if(dataModel != null)
                estSharedData.setDataModel(dataModel);
            log.debug("out generateMapSharedData");
        }
        else if(jobType == MapReduceJob.INITCOMPUTE){
            ret = null;
        }
        else if(jobType == MapReduceJob.PREPARE){
            ret = null;
        }
        return ret;
    }
    
    /**
     * Hands the INITCOMPUTE reducers the overall time range found by PREPARE.
     */
    public ACSerializable generateReduceSharedData(){
        ACSerializable ret = null;
        if(jobType == MapReduceJob.INITCOMPUTE){
            ret = new InitCompReducerShareData(manager.getSharedInfo().getMinTime(), manager.getSharedInfo().getMaxTime());
        }
        return ret;
    }
    
    /**
     * Merges every reducer chunk into one PrepareResult and rejects a constant target. It then
     * copies case counts, the time range, the locations and the neighbor lists into STCInfo, along
     * with any location labels mapped to location indexes.
     */
    private void postAnalysePrepare(RecordIterator reducerResIter){
        RecordIterator it = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(reducerResIter);
        PrepareResult mergedResult = new PrepareResult();
        while (it.hasNext()) { // next reducer chunk
            try {
                PrepareResult reduceResult = ACSerializationUtils.readObject(PrepareResult.class, (Record) it.next());
                mergedResult.merge(reduceResult);
              } catch (Exception e) {
                throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
              } 
        }
        double minTarget = mergedResult.getInfo().getMinTarget();
        double maxTarget = mergedResult.getInfo().getMaxTarget();
        // A target whose minimum equals its maximum, for example 3.0 and 3.0, gives a difference
        // of 0 and stops the run with SETTING_MEASURE_CONSTANT.
        if(0.0 == (maxTarget - minTarget)){
            throw new ACException(ACStemMessages.SETTING_MEASURE_CONSTANT);
        }
        // Set info.
        STCInfo stcInfo = manager.getSharedInfo();
        stcInfo.setNCases(mergedResult.getInfo().getNCases());
        stcInfo.setNBadCases(mergedResult.getInfo().getNBadCases());
        stcInfo.setMaxTime( mergedResult.getInfo().getMaxTime());
        stcInfo.setMinTime( mergedResult.getInfo().getMinTime());
        STLocations locations = mergedResult.getNeighbors().getLocationsLU();
        stcInfo.setLocations(locations);
        stcInfo.setNeighbors(mergedResult.getNeighbors().getNeighbors());
        // Bad cases were excluded by the reducers. Their count only triggers a warning here.
        if(mergedResult.getInfo().getNBadCases() > 0){
            warningServ.sendWarningMessage(ACStemMessages.INPUT_RECORD_EXCLUDE_MISSING);
        }
        if(mergedResult.getLocLabels() != null) { // labels found
            // Indexed by location index; a location with no label keeps a null entry.
            DataVal[] labels = new DataVal[locations.getNLocations()];
            for(Map.Entry<STPoint, DataVal> pair: mergedResult.getLocLabels().entrySet()) {
                int index = locations.searchLocationIndex(pair.getKey());
                // -1 means a labelled point is not among the merged locations, which is treated as
                // an internal error.
                if(index == -1) {
                    log.error("Location not found in postAnalysePrepare()");
                    throw new ACException(ACMessages.INTERNAL_ERROR);
                }
                labels[index] = pair.getValue();
            }
            stcInfo.setLocLabels(labels);
            if(mergedResult.getConflicts() != null) {
                stcInfo.setLabelConflicts(mergedResult.getConflicts());
            }
        } // labels found
        if(log.isDebugEnabled()) {
            log.debug("STC: after MR job 0: Number of valid locations: " + stcInfo.getNLocations());
            log.debug("N valid cases=" + stcInfo.getNCases() + ", N bad cases=" + stcInfo.getNBadCases());
            log.debug("Min time = " + stcInfo.getMinTime() + ", max time = " + stcInfo.getMaxTime());
            log.debug("Min target = " + mergedResult.getInfo().getMinTarget() + ", max target = " + mergedResult.getInfo().getMaxTarget());
        }
        // Detail mode logs each location at info level as "x,y|x,y;x,y|", its own first two
        // coordinates followed by those of its neighbors.
        if(settings.isDebugDetail()) {
            // report neighborhood.
            log.info("STC: after MR job 0: Number of valid locations: " + stcInfo.getNLocations());
            log.info("N valid cases=" + stcInfo.getNCases() + ", N bad cases=" + stcInfo.getNBadCases());
            log.info("Min time = " + stcInfo.getMinTime() + ", max time = " + stcInfo.getMaxTime());
            log.info("Min target = " + mergedResult.getInfo().getMinTarget() + ", max target = " + mergedResult.getInfo().getMaxTarget());
            log.info("Neighbors:");
            int locs = stcInfo.getNLocations();
            for (int i = 0; i < locs; i++) {
                StringBuffer buf = new StringBuffer();
                buf.append(stcInfo.getLocations().getLocation(i).getCoordinate(0));
                buf.append(",");
                buf.append(stcInfo.getLocations().getLocation(i).getCoordinate(1));
                buf.append("|");
                int[] neigh = stcInfo.getNeighbors()[i];
                for (int j = 0; j < neigh.length; j++) {
                    buf.append(stcInfo.getLocations().getLocation(neigh[j]).getCoordinate(0));
                    buf.append(",");
                    buf.append(stcInfo.getLocations().getLocation(neigh[j]).getCoordinate(1));
                    if (j < neigh.length - 1) {
                        buf.append(";");
                    }
                }
                buf.append("|");
                log.info(buf.toString());
            }
        }
    }
    
    /**
     * Merges the reducer chunks. It then stores bj and fcmj per location, totals repeated and
     * conflicting cases, and caps the number of basis polynomials by the largest order found. It
     * can finish the run early.
     */
    private void postAnalyseInitCompute(RecordIterator reducerResIter){
        STCInfo info = manager.getSharedInfo();
        InitCompResult finalResult = new InitCompResult();
        RecordIterator it = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(reducerResIter);
        // handle each reducer result in a chunk
        while (it.hasNext()) { // next reducer chunk
            try {
                InitCompResult reduceResult = ACSerializationUtils.readObject(InitCompResult.class, (Record) it.next());
                finalResult.merge(reduceResult);
            } catch (Exception e) {
                throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
            } // try/catch
        } // next reducer chunk
        int nRepeatedCases = 0;
        int nConflictCases = 0;
        Map<STPoint, LocationStats> theMap = finalResult.getInitCompResult();
        // A null map leaves bj and fcmj unset and finishes the run. The repeated and conflict
        // counts are then stored as zero.
        if(theMap != null){
            //After reduce. set the locations fcmj and bj values.
            for(Map.Entry<STPoint, LocationStats> entry : theMap.entrySet()){
                info.setBjFcmj(entry.getValue().getBj(), entry.getValue().getFCMj(), entry.getKey());
                nRepeatedCases += entry.getValue().getNRepeated();
                nConflictCases += entry.getValue().getNConflict();
            }
        }else{
            state = State.Finished;
        }
        info.setNRepeatedCases(nRepeatedCases);
        info.setNConflictCases(nConflictCases);
        if(nConflictCases > 0){
            warningServ.sendWarningMessage(ACStemMessages.INPUT_DATA_CONFLICT_VALUES);
        }
        if(nRepeatedCases > 0){
            warningServ.sendWarningMessage(ACStemMessages.ALG_DUPLICATED_LOCATIONTIME);
        }
        
        // The cap is maxOrder - 1. For example, with maxOrder 4 and a setting of 5, both the
        // settings and the numBasisPolynomials parameter become 3 and a warning is sent. A
        // maxOrder of 1 or less finishes the run.
        if(finalResult.getMaxOrder() > 1){
            if(finalResult.getMaxOrder() - 1 < settings.getBasisPolynomials()){
                settings.setBasisPolynomials(finalResult.getMaxOrder() - 1);
                // The old parameter is removed before the new one is set, so later plans read only
                // the adjusted value.
                parameters.removeParameter("numBasisPolynomials");
                parameters.setParameter(new Parameter("numBasisPolynomials", new IntParamValue(Integer.valueOf(finalResult.getMaxOrder() - 1))) { });
                warningServ.sendWarningMessage(ACStemMessages.SETTING_ADJUST_AUTO
                		, "numBasisPolynomials"
                		, finalResult.getMaxOrder() - 1);
            }
        }else{
            warningServ.sendWarningMessage(ACStemMessages.NO_ENOUGH_TIME_FOR_ALL_LOCATIONS);
            state = State.Finished;
        }
    }
    
    /**
     * The comparator ranks a higher log-likelihood first, so TopNKeeper keeps the topN records
     * with the largest log-likelihood as models. ConsystencyModels then adjusts the cluster labels
     * across the kept models.
     */
    private STCModel[] getTopNModels(List<EstimationResultRecord> results, int topN){
        TopNKeeper<STCModel> topNModels = new TopNKeeper<STCModel>(topN, new Comparator<STCModel>(){

            @Override
            public int compare(STCModel one, STCModel another) {
               double log1 = one.getLoglikelihood();
               double log2 = another.getLoglikelihood();
               if(log1 > log2){
                   return -1;
               }else if(log1 < log2){
                   return 1;
                     } 
               return 0;
            }});
        for(EstimationResultRecord rec : results){
            STCModel model = new STCModel();
             model.setName(rec.getEntryName());
             model.setTheta(rec.getTheta());
             model.setLoglikelihood(rec.getLogLikeValue());
             // Reads exactly clusterNumber entries from the record's cluster case counts, so each
             // record must hold at least that many.
             int[] clusCases = new int[settings.getClusterNumber()];
             for(int i=0; i<clusCases.length;i++){
                clusCases[i] = rec.getClusterCases().get(i);
             }
             model.setDefaultClusterLabel(clusCases, settings.getClusterNumber());
             model.setBeta(rec.getBetas());
             model.setClusterCenter(rec.getCenterOfCluster());
             topNModels.update(model);
        }
        List<STCModel> modelList = topNModels.getAll();
        // The models are copied in the order getAll returns them before their labels are adjusted.
        STCModel[] models = new STCModel[modelList.size()];
        int index = 0;
        for(STCModel model: modelList){
            models[index++] = model;
        }
        ConsystencyModels consys = new ConsystencyModels(models);
        consys.adjustClusterLabel();
        return models;
    }
    
    /**
     * Merges the estimation chunks, optionally logs each theta with its log-likelihood, and stores
     * the best four models in the manager for the output. It warns once if any kept model has an
     * empty cluster.
     */
    private void postAnalyseEstimation(RecordIterator reducerResIter){
        log.debug("STC director:  Enter postAnalyseEstimation");
        RecordIterator it = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(reducerResIter);
        EstimationResult mergedResult = new EstimationResult();
        while(it.hasNext()){
            try{
                EstimationResult reduceResult = ACSerializationUtils.readObject(EstimationResult.class, (Record) it.next());
                mergedResult.merge(reduceResult);
            }catch(Exception e){
                throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
            }
        }
        List<EstimationResultRecord> results = mergedResult.getResults();
        if(settings.isDebugDetail()){
            StringBuffer resultInfo = new StringBuffer();
            for(int i=0;i< results.size(); i++){
                log.info(results.get(i).toString());
                resultInfo.append("Theta:");
                resultInfo.append(results.get(i).getTheta());
                resultInfo.append(",LogLikelihood:");
                resultInfo.append(results.get(i).getLogLikeValue());
                if( i != results.size()-1)
                    resultInfo.append(";");
            }
            log.info(resultInfo.toString());
        }
        // At most four models are kept, even when more theta values were estimated.
        STCModel[] models = getTopNModels(results,4);
        manager.setModels(models);
    
        boolean hasEmptyClusters = false;
        Map<String, Boolean> emptyModel = new HashMap<String, Boolean>();
       // A cluster with zero or fewer cases marks its model and stops that model's scan. A single
       // warning is sent if any model is marked.
       for(int i=0;i< models.length;i++){
           int[] cases = models[i].getClusterCase();
           boolean modelEmptyClust = false;
           for(int j=0; j<cases.length; j++){
               if(cases[j] <= 0){
                   hasEmptyClusters = true;
                   modelEmptyClust = true;
                   break;
               }
           }
           emptyModel.put(models[i].getName(), modelEmptyClust);
       }
       if(hasEmptyClusters){
           warningServ.sendWarningMessage(ACStemMessages.ACTUAL_N_CLUSTERS_SMALL);
       }
       log.debug("STC director:  Finish postAnalyseEstimation");   
       
    }
    
    /**
     * Appends count evenly spaced values from 0.0 to 1.0 inclusive, with count raised to at least
     * 3. For example, count 3 gives 0.0, 0.5, 1.0. The inner values are built by repeated
     * addition, and the last value is set to exactly 1.0.
     */
    private void splitTheta(List<Double> thetas, int count) {
        if (count < 3)
            count = 3;        
        double splitVlaue = 1.0 / (count - 1);
        thetas.add(0.0);
        double curTheta = 0;
        for (int i = 0; i < count - 2; i++) {
            curTheta += splitVlaue;
            thetas.add(curTheta);
        }
        thetas.add(1.0);
    }
}
