/*
 * Runs association-rule mining with either the Apriori or the FP-growth algorithm as an iterative
 * map-reduce director. setDataModel must be called before init, because init reads the data model
 * to build the variable list, then parses the settings, builds the model and record helper, and
 * picks the first job type. In each round, getExecutionPlan builds a plan for the current mrJob.
 * postAnalyze then reads the result channels, merges them through a Finalizer built for that job,
 * decides whether iteration ends, and moves mrJob to the next job. Once finished,
 * getContainerChannel writes the PMML and stat.xml containers and exposes them through a channel.
 * The fields mrJob, plan, model, shareData and finished carry state from one call to the next.
 */
package com.qualara.ac.association.wrapper;

import com.qualara.ac.acbase.ACDirectorDescriptor;
import com.qualara.ac.acbase.channels.ContainerUtils;
import com.qualara.ac.acbase.mr.ACMRJobsLog;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Finalizer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.association.datasources.ARTransactionHelper;
import com.qualara.ac.association.datasources.FPRecordHelper;
import com.qualara.ac.association.datasources.RecordHelper;
import com.qualara.ac.association.dictionary.AssociationRule;
import com.qualara.ac.association.dictionary.ExtractUniqItems;
import com.qualara.ac.association.mapreduce.ARFinalizer;
import com.qualara.ac.association.mapreduce.GeoInfoFinalizer;
import com.qualara.ac.association.mapreduce.MapReduceJob;
import com.qualara.ac.association.output.ARPMMLExporter;
import com.qualara.ac.association.output.ARStatXMLExporter;
import com.qualara.ac.association.pfp.FPAggregatingFinalizer;
import com.qualara.ac.association.pfp.FPCountingFinalizer;
import com.qualara.ac.association.pfp.FPGrowthFinalizer;
import com.qualara.ac.association.pfp.FPShareData;
import com.qualara.ac.association.pfp.FPStatsResult;
import com.qualara.ac.association.settings.AprioriSettings;
import com.qualara.ac.association.settings.AssociationAlgorithm;
import com.qualara.ac.association.settings.AssociationAlgorithmSettings;
import com.qualara.ac.association.settings.FPGrowthSettings;
import com.qualara.ac.association.settings.ParametersParser;
import com.qualara.ac.association.settings.SupportedParameters;
import com.qualara.ac.association.util.Utils;
import com.qualara.ac.star.i18n.Messages;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.directorapi.ContainerConsumerDirector;
import com.qualara.analyticframework.directorapi.ContainerProducerDirector;
import com.qualara.analyticframework.directorapi.DataModelConsumer;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.IterativeExecutionDirector;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocMsgId;

import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Star association wrapper.
 */
public class StarIterativeExecutionDirector implements
        IterativeExecutionDirector, ContainerProducerDirector,
        ContainerConsumerDirector, DataModelConsumer {
    private final static Logger log = LogManager.getLogger(StarIterativeExecutionDirector.class);

    /**
     * Context within which things are running.
     */
    private DirectorContext context_ = null;

    /**
     * User input parameters.
     */
    private MutableParameters parameters = null;
    /**
     * InputDataModel.
     */
    private DataModel dataModel = null;
    /**
     * Built in init from the data model and parameters, then handed to the record helper, model,
     * finalizers and exporters.
     */
    private VarList varList = null;
    /**
     * The concrete subclass depends on the algorithm, and init casts it to AprioriSettings or
     * FPGrowthSettings to match getAlgorithmType().
     */
    private AssociationAlgorithmSettings settings = null;
    /**
     * Created once in init and reused in every round; checkFinished, the exporters and
     * getNumIterationsHint all query it.
     */
    private BaseModel model = null;
    /**
     * Rebuilt in every postAnalyze call for the job that just ran.
     */
    private Finalizer finalizer = null;
    /**
     * Kept between rounds because the FP_GROWTHING round reuses the previous plan and the
     * FP_AGGREGATIONG plan is built by wrapping it.
     */
    private DataParallelPlan plan = null;
    private RecordHelper rh = null;
    /**
     * Output containers like .pmml, stat.xml.
     */
    private List<ReadableContainer> outputContainers = new ArrayList<>();

    /**
     * Brackets each round: startMRJob in getExecutionPlan, endOfMRComputation and endOfContoller
     * in postAnalyze, and dumpLogInfo once finished() reports true.
     */
    private ACMRJobsLog acLog = new ACMRJobsLog();
    /**
     * For FP-growth the jobs advance FP_COUNTING, FP_GROWTHING, FP_AGGREGATIONG;
     * GSAR_MODELBUILDING repeats until the model finishes. Either path may then switch to
     * COLLECT_GEO_INFO for one last pass.
     */
    private MapReduceJob mrJob = MapReduceJob.GSAR_MODELBUILDING;
    /**
     * Start and end time of the analysis.
     */
    private long startTime = 0;
    /**
     * Set only when info logging is enabled, in getContainerChannel.
     */
    private long endTime = 0;

    /**
     * Starts as true and is recomputed by checkFinished at the end of each postAnalyze call.
     */
    private boolean finished = true;
    /**
     * Input containers.
     */
    private List<ReadableContainer> vInputContainers = new ArrayList<>();
    /**
     * The same set object is passed to the parser, model, record helper, ARFinalizer and stat.xml
     * exporter, so warnings added by any of them end up in stat.xml.
     */
    HashSet<LocMsgId> warningMessages = new HashSet<>();
    /**
     * Filled through ParametersParser in init and later handed to ARStatXMLExporter.
     */
    ArrayList<String> excludedFields = new ArrayList<>(); 		// Field name of invalid input fields
    ArrayList<LocMsgId> excludedReasons = new ArrayList<>(); 	// Invalid reasons
    /**
     * Created only for FP-growth and stays null for Apriori; the FP finalizers and the map and
     * reduce sides of the FP plans all share this object.
     */
    ACSerializable shareData = null;

    /**
     * Create a new director wrapper.
     */
    public StarIterativeExecutionDirector() {
    }

    @Override
    public DirectorDescriptor getDescriptor() {
        // A new descriptor is built on each call, with the id and name "star" and the parameter
        // list from SupportedParameters.
        return new ACDirectorDescriptor("star","star","Director of star",SupportedParameters.getSupportedParameters());
    }

    @Override
    public void init(Parameters parameters, DirectorContext context) {
        log.debug("[star director] init() Enter");

        // Start point for the execution time logged in getContainerChannel.
        startTime = System.currentTimeMillis();

        // A mutable copy, so that getExecutionPlan and Utils.setJobType can add the JobType
        // parameter later.
        this.parameters = new MutableParameters(parameters);
        this.context_ = context;

        // Reads dataModel, so setDataModel must already have run.
        varList = VarListHelper.createVarList(dataModel,this.parameters);
        ParametersParser paramParser = new ParametersParser(warningMessages, excludedFields, excludedReasons);
        // The parser reads the original Parameters, not the mutable copy, and records warnings and
        // excluded fields into the shared lists.
        settings = paramParser.parse(parameters, varList);

        // Each algorithm gets its own model and record helper class; only FP-growth also gets a
        // shared-data object.
        if (settings.getAlgorithmType() == AssociationAlgorithm.Apriori) {
            model = new StarModel((AprioriSettings) settings, varList, context, warningMessages);
            rh = new ARTransactionHelper(varList, settings, warningMessages);
        } else if (settings.getAlgorithmType() == AssociationAlgorithm.FPGrowth) {
            model = new FPGrowthModel((FPGrowthSettings) settings, varList, context, warningMessages);
            rh = new FPRecordHelper(varList, settings, warningMessages, null);
            shareData = new FPShareData();
        }

        // A taxonomy is built only when the data model returns a meta graph for this key, and it
        // uses the record helper just chosen.
        if (dataModel.getMetaGraph("") != null)
            model.createTaxonomy(dataModel.getMetaGraph(""), rh);

        // FP-growth starts with the counting job; Apriori starts and stays on model building.
        if (settings.getAlgorithmType() == AssociationAlgorithm.FPGrowth)
            mrJob = MapReduceJob.FP_COUNTING;
        else mrJob = MapReduceJob.GSAR_MODELBUILDING;

        log.debug("[star director] init() Exit");
    }

    /**
     * Maps a job type to its finalizer. The three FP finalizers share shareData, ARFinalizer also
     * gets the variable list and warnings, and the geo finalizer gets only the model. Any other
     * job type yields null.
     */
    private Finalizer createFinalizer(BaseModel model, AssociationAlgorithmSettings settings, MapReduceJob jobType) {
        Finalizer finalizer = null;
        switch (jobType) {
            case FP_COUNTING:
                finalizer = new FPCountingFinalizer(model, settings, shareData);
                log.info("[star director] createFinalizer: FP_COUNTING ");
                break;
            case FP_GROWTHING:
                finalizer = new FPGrowthFinalizer(model, settings, shareData);
                log.info("[star director] createFinalizer: FP_GROWTHING ");
                break;
            case FP_AGGREGATIONG:
                finalizer = new FPAggregatingFinalizer(model, settings, shareData);
                log.info("[star director] createFinalizer: FP_AGGREGATIONG ");
                break;
            case GSAR_MODELBUILDING:
                finalizer = new ARFinalizer(model, varList, settings, warningMessages);
                log.info("[star director] createFinalizer: GSAR_MODELBUILDING ");
                break;

            case COLLECT_GEO_INFO:
                finalizer = new GeoInfoFinalizer(model);
                log.info("[star director] createFinalizer: COLLECT_GEO_INFO ");
                break;
            default:
                break;
        }

        return finalizer;
    }

    @Override
    public ExecutionPlan getExecutionPlan() {
        log.debug("[star director] getExecutionPlan() Enter");
        acLog.startMRJob(mrJob.toString());

        // The current job name is stored in the parameters before any plan is built from them.
        parameters.setParameter(Parameter.makeStringParam("JobType", mrJob.name()));
        // No branch handles FP_GROWTHING, so in that round the plan kept from the counting round
        // is returned again, with the shared data that postAnalyze set on it.
        if (mrJob == MapReduceJob.GSAR_MODELBUILDING)
            plan = new StarIterativeMRPlan(parameters, settings, model);
        else if (mrJob == MapReduceJob.FP_COUNTING) {
            FPGrowthMRPlan fpPlan = new FPGrowthMRPlan(parameters);
            fpPlan.setMapSharedData(shareData);
            fpPlan.setRedSharedData(shareData);
            plan = fpPlan;
            log.info("getExecutionPlan: FP_COUNTING ");
        } else if (mrJob == MapReduceJob.FP_AGGREGATIONG) {
            // Wraps the previous round's plan, which must be an FPGrowthMRPlan for this cast to
            // succeed.
            FPGrowthMRPlan fpPlan = new FPAggregatingMRPlan((FPGrowthMRPlan)plan);
            fpPlan.setMapSharedData(shareData);
            fpPlan.setRedSharedData(shareData);

            plan = fpPlan;
            log.info("getExecutionPlan: FP_AGGREGATIONG ");
        } else if (mrJob == MapReduceJob.COLLECT_GEO_INFO) {
            plan = new StarGeoInfoMRPlan(parameters, settings, model);
        }

        log.debug("[star director] getExecutionPlan() Exit");
        return plan;
    }

    /**
     * Check whether the iteration has ended.
     */
    private void checkFinished() {
        // The geo pass is always the last round.
        if (mrJob == MapReduceJob.COLLECT_GEO_INFO) {
            finished = true;
            return;
        }

        finished = model.isFinished();
        if (finished) {
            // Once the model has finished, a transaction count of zero or less is reported as no
            // valid records.
            if (model.getNTransactions() <= 0)
                throw new ACException(Messages.NO_VALID_RECORDS);

            // Adds one geo round when a location id variable or geo context variables are set, the
            // map rule limit is positive and rules exist. For example, location var 3, limit 100
            // and 20 rules make finished false and set the next job to COLLECT_GEO_INFO.
            if ((settings.getMetadataSettings().getEventLocationIdVar() >= 0 ||
                    settings.getMetadataSettings().getGeoContextIdVars().size() > 0) &&
                    settings.getMaxNRules4Map() > 0 && !model.getRules().isEmpty()) {
                finished = false;
                mrJob = MapReduceJob.COLLECT_GEO_INFO;
            }
        }
    }


    /**
     * Merges every FPStatsResult read from the iterator into the first one. An empty iterator
     * gives false.
     */
    public boolean processStatsResults(RecordIterator iterator) {
        FPStatsResult result = null;
        while (iterator.hasNext()) {
            FPStatsResult res = Utils.createResultObject(FPStatsResult.class, iterator);
            if (result == null)
                result = res;
            else result.merge(res);
        }
        if (result == null)
            return false;
        return result.isReachMaxItemSets();
    }

    /**
     * Keeps only the reducer result channel as output and turns the stats channel into the model's
     * max-itemset flag; other channels are dropped.
     */
    public DirectorExecutionResults processStatsResults(DirectorExecutionResults results) {
        ArrayList<DirectorExecutionResults.Result> outResults = new ArrayList<>();

        for (DirectorExecutionResults.Result result : results) {
            final RecordChannel recordChannel = result.asRecordChannel();
            if (recordChannel != null) {
                String channelName = recordChannel.getName();
                if (channelName.equals("redResultsChannel"))
                    outResults.add(result);
                else if (channelName.equals("statResultsChannel")) {
                    // The stats channel is treated as FP-growth output, so the model must be an
                    // FPGrowthModel here.
                    boolean reachMaxItemSets = processStatsResults(recordChannel.getRecordIterator());
                    ((FPGrowthModel)model).setReachMaxItemSets(reachMaxItemSets);
                }
            }
        }
        return new DirectorExecutionResults(outResults);
    }

    /**
     * Save and process intermediate results. Run as the controller.
     *
     * @param inputResults Input execution results
     * @return Execution results for next interation
     */
    @Override
    public DirectorExecutionResults postAnalyze(DirectorExecutionResults inputResults) {
        log.debug("[star director] postAnalyze() Enter");

        try {
            acLog.endOfMRComputation();
            ArrayList<DirectorExecutionResults.Result> outResults = new ArrayList<>();
            RecordIterator reducerResultIterator = null;
            // Routes channels by name. The reducer channel supplies the iterator and, during
            // FP_GROWTHING, is also forwarded as output. The map channel also supplies the
            // iterator. If several such channels are present, the last one visited wins.
            for (DirectorExecutionResults.Result result : inputResults) {
                final RecordChannel recordChannel = result.asRecordChannel();
                if (recordChannel != null) {
                    String channelName = recordChannel.getName();
                    if (channelName.equals("redResultsChannel")) {
                        if (mrJob == MapReduceJob.FP_GROWTHING) {
                            outResults.add(result);
                            reducerResultIterator = recordChannel.getRecordIterator();
                        } else reducerResultIterator = recordChannel.getRecordIterator();
                    } else if (channelName.equals("statResultsChannel")) {
                        boolean reachMaxItemSets = processStatsResults(recordChannel.getRecordIterator());
                        ((FPGrowthModel)model).setReachMaxItemSets(reachMaxItemSets);
                    } else if (channelName.equals("mapResultsChannel"))
                        reducerResultIterator = recordChannel.getRecordIterator();
                }
            }

            // A missing result iterator is allowed only for the FP_GROWTHING and FP_AGGREGATIONG
            // jobs, whose finalizer then receives null.
            if (reducerResultIterator == null && mrJob != MapReduceJob.FP_GROWTHING && mrJob != MapReduceJob.FP_AGGREGATIONG) {
                log.error("no reducer result in postAnalyze()");
                throw new ACException(ACMessages.RECORD_CHANNEL_ERROR);
            }

            // A fresh finalizer built on the shared model takes this round's results.
            finalizer = createFinalizer(model, settings, mrJob);
            finalizer.initFinalizer(parameters, varList, null);
            finalizer.mergeReducerResults(reducerResultIterator);
            // Sets shareData on the kept plan again, because the next round either reuses this
            // plan (growth) or wraps it (aggregation).
            if (mrJob == MapReduceJob.FP_COUNTING || mrJob == MapReduceJob.FP_GROWTHING) {
            	((FPGrowthMRPlan) plan).setMapSharedData(shareData);
            	((FPGrowthMRPlan) plan).setRedSharedData(shareData);
            }

            // Runs before the job advances, so the check sees the job that just ran; it may switch
            // mrJob to COLLECT_GEO_INFO.
            checkFinished();
            acLog.endOfContoller();

            log.debug("[star director] postAnalyze() Exit");
            // Only the FP chain advances here; Utils.setJobType then writes the new job into the
            // parameters.
            if (mrJob == MapReduceJob.FP_COUNTING) mrJob = MapReduceJob.FP_GROWTHING;
            else if (mrJob == MapReduceJob.FP_GROWTHING) mrJob = MapReduceJob.FP_AGGREGATIONG;
            Utils.setJobType(parameters, mrJob);
            // Forwarded results exist only after an FP_GROWTHING round and feed the next round.
            // After the geo pass, the geo finalizer supplies the results. In the round that
            // switches to geo, finished is still false, so null is returned.
            if (outResults.size() != 0)
                return new DirectorExecutionResults(outResults);
            else if (finished && mrJob == MapReduceJob.COLLECT_GEO_INFO) {
                DirectorExecutionResults directorResult = ((GeoInfoFinalizer) finalizer).createDirectorResults();
                return directorResult;
            } else {
                SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss:SSS");
                String formatStr = formatter.format(new Date());
                log.debug("end time." + formatStr+mrJob);
                return null;
            }
        } catch (final ACException e) {
            log.error("Error occured while post analyzing: " + e);
            throw e;
        } catch (final Exception e) {
        	log.error("Unknown error occured while post analyzing: " + e);
        	throw new ACException(e, ACMessages.UNKNOWN_ERROR);
        }

    }


    private void createPMML(List<AssociationRule> finalRules, ExtractUniqItems extractUniqItems) {
        ARPMMLExporter exporter = null;
        // No PMML container is added when no rules were found.
        if (finalRules.size() > 0) {
            exporter = new ARPMMLExporter(varList,
                    settings, context_.getApplicationInfo(), model,
                    model.getFreqItems(), finalRules, model.getNTransactions(),
                    model.getTaxonomy4Export(), extractUniqItems);

            Tuple2<WritableContainer, OutputStream> pmmlOutput = ContainerUtils
                    .createPMMLContainer(context_.getContainerService());
            exporter.exportPMML(pmmlOutput._2());
            try {
                // The stream is closed before the container, and only then is the readable view
                // exposed; an IOException becomes XML_EXPORT_ERROR.
                pmmlOutput._2().close();
                pmmlOutput._1().close();
            } catch (IOException e) {
                throw new ACException(e, ACMessages.XML_EXPORT_ERROR);
            }
            outputContainers.add(pmmlOutput._1().asReadableContainer());
        }
    }

    /**
     * Create stat.xml and write it to the output container.
     */
    private void createStatXML(List<AssociationRule> finalRules,
                               ExtractUniqItems extractUniqItems) {
        // stat.xml is written even when there are no rules.
        ARStatXMLExporter statxmlExporter = new ARStatXMLExporter(
                dataModel, varList, parameters,
                model.getOutputStats(), warningMessages, excludedFields, excludedReasons);
        Tuple2<WritableContainer, OutputStream> statxmlOutput = ContainerUtils
                .createStatXMLContainer(context_.getContainerService());
        if (finalRules.size() > 0) {
            statxmlExporter.exportStatXML(statxmlOutput._2(), extractUniqItems);
        } else {
            // With no rules, a new ExtractUniqItems is built from the empty list and replaces the
            // one passed in.
            extractUniqItems = new ExtractUniqItems(finalRules);
            statxmlExporter.exportStatXML(statxmlOutput._2(), extractUniqItems);
        }
        try {
            statxmlOutput._2().close();
            statxmlOutput._1().close();
        } catch (IOException e) {
            throw new ACException(e, ACMessages.XML_EXPORT_ERROR);
        }
        outputContainers.add(statxmlOutput._1().asReadableContainer());
    }

    /**
     * @return Container channel over the containers filled by createPMML() and
     * createStatXML().
     */
    private ContainerChannel createContainerChannel() {
        // Each getContainerIterator call starts a new iterator over outputContainers, and the
        // reported progress is always 1.0.
        return new ContainerChannel() {
            @Override
            public ContainerIterator getContainerIterator() {
                return new ContainerIterator() {
                    final Iterator<ReadableContainer> itc = outputContainers.iterator();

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
                return "STAR_OutputContainerChannel";
            }
        };
    }

    @Override
    public ContainerChannel getContainerChannel() {
        log.debug("[star director] getContainerChannel()");

        // Outputs are produced only after the last round; otherwise the method returns null.
        if (finished) {
            List<AssociationRule> finalRules = model.getRules();
            if (log.isInfoEnabled()) log.info("Check whether  Error and Warning occur!");
            // Runs before the exporters read the model.
            model.checkErrorWarningMessage();
            // One item extraction is shared by the PMML and stat.xml exporters.
            ExtractUniqItems extractUniqItems = new ExtractUniqItems(finalRules);
            createPMML(finalRules, extractUniqItems);
            createStatXML(finalRules, extractUniqItems);
            if (log.isInfoEnabled()) {
                log.info("[star director] Star analysis job finished!");
                // endTime and the duration are computed only when info logging is enabled.
                endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                log.info("[star director] Analysis execution time: "
                        + executionTime + " ms");
            }
            return createContainerChannel();
        }

        return null;
    }

    @Override
    public boolean finished() {
        log.debug("[star director] finished()");

        boolean result = finished;
        // The job log is dumped only once iteration has ended.
        if (result) {
            acLog.dumpLogInfo();
            log.debug("[star director] model name : " + settings.getModelName());
            log.debug("[star director] *********************************************");
        }

        return result;
    }

    /**
     * Defaults to 10 before settings exist. Otherwise it is the maximum itemset length plus one
     * when event coordinates or a location variable is set and the map rule limit is positive. For
     * example, length 4, location var 2 and limit 50 give 5.
     */
    public int getNumIterationsHint() {
        int result = 10;	// default value

        if (settings != null) {
            result = settings.getMaxLengthSet();
            if ((settings.getMetadataSettings().getEventCoordinates() != null ||
                    settings.getMetadataSettings().getEventLocationIdVar() >= 0) &&
                    settings.getMaxNRules4Map() > 0)
                result++;
        }

        // During the geo pass, the hint becomes the model's current iteration plus one.
        if (mrJob == MapReduceJob.COLLECT_GEO_INFO)
            result = model.getIteration() + 1;

        return result;
    }

    @Override
    public void setContainers(ContainerChannel containerChannel) {
        log.debug("[star director] setContainers() Enter");

        // A null channel is ignored; otherwise every container is appended in iteration order.
        if (containerChannel != null) {
            final ContainerIterator containerIter = containerChannel.getContainerIterator();

            while (containerIter.hasNext())
                vInputContainers.add(containerIter.next());

            if (vInputContainers.isEmpty())
                ;
        }

        log.debug("[star director] setContainers() Exit");
    }

    @Override
    public void setDataModel(DataModel dataModel) {
        // Must be called before init. A null model is stored, then rejected with METADATA_ERROR.
        this.dataModel = dataModel;
        if (this.dataModel == null) {
            log.error("Input datamodel object is null");
            throw new ACException(ACMessages.METADATA_ERROR);
        }
    }
}
