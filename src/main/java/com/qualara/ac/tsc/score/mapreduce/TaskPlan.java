/*
 * Builds a map-only scoring job: one "score_mapper" stream component reads a single input
 * container, there is no reduce stream and the reducer hint is zero. getMapperInstructions sorts
 * the targets by model type using the container parser, cuts each type's targets into batches and
 * serializes every batch as a MapInstruction under the key "mapInstructions". Batch size comes
 * from maxMapCapacity, which setProperties fills in from job properties; until setProperties runs
 * it stays 1.
 */
package com.qualara.ac.tsc.score.mapreduce;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.mr.ACJobAware;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.tsc.i18n.Messages;
import com.qualara.ac.tsc.score.base.ContainerParser;
import com.qualara.ac.tsc.score.settings.TSScoreSettings;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.plans.TaskParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.JobAware;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;
import com.qualara.analyticframework.directorapi.plans.mixins.MappersShareDataSource;
import com.qualara.utilities.functional.Tuple2;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TaskPlan implements TaskParallelPlan, MappersShareDataSource, JobAware, JobDimension {

    private Logger log = LogManager.getLogger(TaskPlan.class);
    private Parameters parameters = null;
    private TSScoreSettings settings = null;

    protected Properties properties;
    /**
     * Mapper slot counts read from the job properties; the default of 1 stays in effect if
     * setProperties is never called.
     */
    protected int maxMapCapacity = 1;
    protected int maxReduceCapacity = 1;
    /**
     * Upper and lower bounds on how many targets one MapInstruction may hold, applied after the
     * capacity-based division.
     */
    private int maxMapForecastAbility = 200;
    private int minMapForecastAbility = 50;
    private List<FieldID> allTargetList;

    /**
     * Left null by the first constructor, in which case every target is scored as exponential
     * smoothing.
     */
    private ContainerParser conParser = null;

    private ContainerChannel containerChannel;

    public TaskPlan(Parameters parameters, TSScoreSettings settings, List<FieldID> targetList, ContainerChannel containerChannel) {
        this.parameters = parameters;
        this.settings = settings;
        this.allTargetList = targetList;
        this.containerChannel = containerChannel;
    }

    public TaskPlan(Parameters parameters, TSScoreSettings settings, List<FieldID> targetList, ContainerParser conParser,
            ContainerChannel containerChannel) {
        this.parameters = parameters;
        this.settings = settings;
        this.allTargetList = targetList;
        this.conParser = conParser;
        this.containerChannel = containerChannel;
    }

    @Override
    public ExecutionStream getMapStream() {
        log.debug("getMapStream start");

        ExecutionStream.Builder builder = new ExecutionStream.Builder();
        builder.setComponents(this.createMapComponents());
        builder.setDataConnections(this.createMapDataConnections());

        // The anonymous subclass binds id "0" to the container in its instance initializer, and
        // that id matches the only component created in createMapComponents.
        IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>() {
            {
                mapId("0", TaskPlan.this.containerChannel);
            }
        };
        builder.setApplicationInputContainers(contMap);

        builder.setApplicationInputData(null);
        log.debug("getMapStream end");
        return builder.build();
    }

    private Components createMapComponents() {

        return new Components(new StreamComponent[] {
            ComponentUtils.createStreamComponent("0", "score_mapper", "tsc", this.parameters) });
    }

    /**
     * Left empty because the map stream has a single component, so there is nothing to connect.
     */
    private DataConnections createMapDataConnections() {
        DataConnections result = new DataConnections();

        return result;
    }

    @Override
    public ExecutionStream getReduceStream() {
        // Together with the zero reducer hint, this makes the job map-only.
        return null;
    }

    public Integer getNumMappersHint() {
        return null;
    }

    public Integer getNumReducersHint() {
        return 0;
    }

    @Override
    public void setProperties(Properties props) {
        log.debug("JobAware properties: " + props);
        this.properties = props;
        ACJobAware jobAware = new ACJobAware(this.properties);
        this.maxMapCapacity = jobAware.getMaxMapCapacity();
        this.maxReduceCapacity = jobAware.getMaxReduceCapacity();
    }

    @Override
    public Tuple2<String, Collection<InputStream>> getMapperInstructions() {
        List<ACSerializable> instructions = new ArrayList<>(0);
        //assign targets to each mapper based on the target type (es, arima, mining, transfer function)
        if (conParser != null && conParser.isMiningModel()) {
            List<FieldID> esTargetList = new ArrayList<FieldID>();
            List<FieldID> noPredictorAmTargetList = new ArrayList<FieldID>();//no-predictor ARIMA
            List<FieldID> amTargetList = new ArrayList<FieldID>();//multivariate ARIMA
            List<FieldID> miningTargetList = new ArrayList<FieldID>();
            getTargetList(esTargetList, noPredictorAmTargetList, amTargetList, miningTargetList);
            addMapperInstruction(esTargetList, EntryListType.ES, instructions);
            addMapperInstruction(noPredictorAmTargetList, EntryListType.ARIMA, instructions);
            addMapperInstruction(miningTargetList, EntryListType.MININGMODEL, instructions);
            //multivariate ARIMA targets are scored as transfer functions; warn if the time index is out of range
            if (settings.getTsIndex() >= 0 && settings.getTsIndex() <= settings.getNumOfTimePoints()) {
                addMapperInstruction(amTargetList, EntryListType.TRANSFER_FUNC, instructions);
            } else {
                if ((esTargetList.size() != 0 || noPredictorAmTargetList.size() != 0) && amTargetList.size() > 0) {
                    ACMessageService msg = settings.getMessageService();
                    //send warning
                    if (null != msg) {
                        msg.sendWarningMessage(Messages.MULTIVATE_ARIMA_SCORE_FAILED, amTargetList);
                        log.warn("warning:" + Messages.MULTIVATE_ARIMA_SCORE_FAILED);
                    }
                }
                addMapperInstruction(amTargetList, EntryListType.TRANSFER_FUNC, instructions);
            }
        } else {
            // With no parser or no ARIMA list, the whole target list goes into ES batches and
            // nothing is classified.
            if (conParser == null || conParser.getArimaModelTargetList() == null) {
                addMapperInstruction(allTargetList, EntryListType.ES, instructions);
            } else {
                List<FieldID> esTargetList = new ArrayList<FieldID>();
                List<FieldID> noPredictorAmTargetList = new ArrayList<FieldID>();
                List<FieldID> amTargetList = new ArrayList<FieldID>();
                List<FieldID> miningTargetList = new ArrayList<FieldID>();
                getTargetList(esTargetList, noPredictorAmTargetList, amTargetList, miningTargetList);
                addMapperInstruction(esTargetList, EntryListType.ES, instructions);
                addMapperInstruction(noPredictorAmTargetList, EntryListType.ARIMA, instructions);
                //multivariate ARIMA targets are scored as transfer functions; warn if the time index is out of range
                if (settings.getTsIndex() >= 0 && settings.getTsIndex() <= settings.getNumOfTimePoints()) {
                    addMapperInstruction(amTargetList, EntryListType.TRANSFER_FUNC, instructions);
                } else {
                    if ((esTargetList.size() != 0 || noPredictorAmTargetList.size() != 0) && amTargetList.size() > 0) {
                        ACMessageService msg = settings.getMessageService();
                        //send warning
                        if (null != msg) {
                            msg.sendWarningMessage(Messages.MULTIVATE_ARIMA_SCORE_FAILED, amTargetList);
                            log.warn("warning:" + Messages.MULTIVATE_ARIMA_SCORE_FAILED);
                        }
                    }
                    addMapperInstruction(amTargetList, EntryListType.TRANSFER_FUNC, instructions);
                }
            }
        }

        //if output input data is selected,we should add a empty mapper instruction
        if (settings.isOutputInputData() || settings.isOutUsedData() || settings.isOutputPredictorForecastedVal()) {
            instructions.add(new MapInstruction());
        }
        return ComponentUtils.asInstructions("mapInstructions", instructions);
    }

    /**
     * Batch size is the target count divided by (maxMapCapacity - 1), or by 1 when capacity is 1,
     * then clamped to 50..200. For example, capacity 5 and 1000 targets gives 1000/4 = 250,
     * clamped to 200, so five instructions of 200. Capacity 1 and 30 targets gives 30, raised to
     * 50, so one instruction of 30. Null or empty lists add nothing.
     */
    private void addMapperInstruction(List<FieldID> targetList, EntryListType entryListType, List<ACSerializable> instructions) {
        if (targetList == null || targetList.size() == 0) {
            return;
        }
        int entriesOfEachMapper = 0;
        if (this.maxMapCapacity == 1) {
            entriesOfEachMapper = targetList.size() / this.maxMapCapacity;
        } else {
            entriesOfEachMapper = targetList.size() / (this.maxMapCapacity - 1);
        }
        //restrict the number of targets for one mapper
        if (entriesOfEachMapper > maxMapForecastAbility) {
            entriesOfEachMapper = maxMapForecastAbility;
        }
        if (entriesOfEachMapper < minMapForecastAbility) {
            entriesOfEachMapper = minMapForecastAbility;
        }
        this.log.debug("Each mapper targets:" + entriesOfEachMapper);

        int num = 0;
        MapInstruction mapInstruction = null;
        // num counts entries in the current instruction. When num reaches the batch size it resets
        // to 0, so the next target opens a new instruction, and both branches append the target.
        // With a batch size of 50 and 120 targets this yields 50, 50 and 20.
        for (FieldID target : targetList) {
            if (num == 0) {
                mapInstruction = new MapInstruction(entryListType);
                instructions.add(mapInstruction);
            }
            num++;
            if (num >= entriesOfEachMapper) {
                mapInstruction.addEntryName(target.toString());
                num = 0;
            } else {
                mapInstruction.addEntryName(target.toString());
            }
        }
    }

    /**
     * Sorts allTargetList into the four output lists by comparing each target's toString() with
     * the parser's name lists. Mining wins over ES, and ES wins over ARIMA. An ARIMA target that
     * is also on the no-predictor list counts as no-predictor, and every other ARIMA target counts
     * as multivariate. A target on none of the lists is dropped.
     */
    private void getTargetList(List<FieldID> esTargetList, List<FieldID> noPredictorAmTargetList, List<FieldID> amTargetList,
            List<FieldID> miningTargetList) {
        List<String> miningTagetStrList = conParser.getMiningModelTargetList();
        List<String> esTagetStrList = conParser.getEsModelTargetList();
        List<String> amTargetStrList = conParser.getArimaModelTargetList();
        List<String> noPredictAmTargetStrList = conParser.getNoPredictorArimaModelTargetList();

        for (FieldID target : allTargetList) {
            String strTarget = target.toString();
            if (miningTagetStrList != null && miningTagetStrList.contains(strTarget)) {
                miningTargetList.add(target);
            } else if (esTagetStrList != null && esTagetStrList.contains(strTarget)) {
                esTargetList.add(target);
            } else if (amTargetStrList != null && amTargetStrList.contains(strTarget)) {
                if (noPredictAmTargetStrList != null && noPredictAmTargetStrList.contains(strTarget)) {
                    noPredictorAmTargetList.add(target);
                } else {
                    amTargetList.add(target);
                }
            }

        }
    }

    /**
     * Returns 0 when no target list was supplied.
     */
    public int getNumberOfTargets() {
        int num = 0;
        if (this.allTargetList != null) {
            num += this.allTargetList.size();
        }
        return num;
    }
}
