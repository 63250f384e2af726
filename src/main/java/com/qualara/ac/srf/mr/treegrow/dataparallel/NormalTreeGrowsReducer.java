/*
 * Runs the reduce side of one tree-growing round. It merges consecutive input records that carry
 * the same key, grows the matching tree by one level from the merged statistics, and emits each
 * result as chunked keyed records. The constructor maps tree ids to the shared model and base
 * evaluation trees, reads an interestingness value for each input field, optionally turns those
 * values into selection probabilities, and fills the target encoders. getRecordChannel returns a
 * lazy iterator whose next reads and merges input until the key changes, passes each finished
 * group to handleResult, and hands out the result's chunks one at a time. All records for one key
 * must be adjacent in the input.
 */
package com.qualara.ac.srf.mr.treegrow.dataparallel;

import com.qualara.ac.acbase.channels.RecordChannelHelper;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.srf.base.CountStatistics;
import com.qualara.ac.srf.base.DataInformation;
import com.qualara.ac.srf.base.MemoryCachedData;
import com.qualara.ac.srf.modelevaluation.MEResult;
import com.qualara.ac.srf.mr.RFReducer;
import com.qualara.ac.srf.settings.SRFSettings;
import com.qualara.ac.srf.tree.InMemoryBuilding;
import com.qualara.ac.srf.tree.RFTree;
import com.qualara.ac.srf.tree.node.RFTreeNode;
import com.qualara.ac.srf.tree.split.SplitVarSelectResult;
import com.qualara.ac.srf.utils.SRFUtility;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.CustomRecordChannel;
import com.qualara.analyticframework.api.pull.KeyedRecord;
import com.qualara.analyticframework.api.pull.KeyedRecordIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NormalTreeGrowsReducer implements RFReducer {
    /**
     * Keyed by tree id; base evaluation trees are inserted after model trees, so when two trees
     * share an id the evaluation tree is the one kept.
     */
    private Map<Integer,RFTree> trees;
    private DataInformation dataInfo;
    private RecordChannel recordChannel;
    private VarList varList;
    private SRFSettings settings;
    /**
     * One interestingness value per input field, in the order of getInputFieldsIndexes; an input
     * whose name is missing from the map gets a null entry.
     */
    private List<Double> pValues;
    /**
     * Number of key changes one call to next may cross before it stops reading and returns, which
     * bounds how many finished results wait in memory at once.
     */
    private int transTreeCount = 10;
    /**
     * Left null unless weighted variable sampling is on; it is passed to every in-memory build in
     * handleResult.
     */
    private List<Double> probilitys;

    public NormalTreeGrowsReducer(Parameters parameters, NormalTreeGrowSharedData sharedData, RecordChannel recordChannel) {
        this.recordChannel = recordChannel;
        this.varList = sharedData.getVarList();
        this.settings = new SRFSettings(parameters, varList);

        this.trees = new HashMap<Integer, RFTree>();
        List<RFTree> rtrees = sharedData.getModelTrees();
        for (int i = 0; i < rtrees.size(); i++) {
            this.trees.put(rtrees.get(i).id(), rtrees.get(i));
        }

        rtrees = sharedData.getBaseEvaluationTrees();
        // Base evaluation trees are optional, and a null list adds nothing.
        if (rtrees != null) {
            for (int i = 0; i < rtrees.size(); i++) {
                this.trees.put(rtrees.get(i).id(), rtrees.get(i));
            }
        }

        this.dataInfo = sharedData.getDataInfo();
        this.pValues = new ArrayList<Double>();
        Map<String,Double> interes = dataInfo.getInterestness();
        List<Integer> inputs = this.settings.getInputFieldsIndexes();
        for (int i = 0; i < inputs.size(); i++) {
            pValues.add(interes.get(varList.getVar(inputs.get(i)).getName()));
        }
        boolean weightSample = this.settings.isSelectVariablesByWeightedSamplingTag();
        this.probilitys = null;
        if(weightSample)
            this.probilitys = SRFUtility.getSelectionProbabilitiesByInterestingnessIndex(this.pValues);

        //need to update encoder for target variables before evaluation of statistics
        SRFUtility.fillVarListEncoder(varList, dataInfo, settings);
    }

    /**
     * Always zero; the record iterator reports its own progress from the input.
     */
    public float getProgress() {
        return 0.0f;
    }

    @Override
    public CustomRecordChannel getRecordChannel() {
        // Declares a two-field model, BID and BinaryBlock, for the chunk records the iterator
        // emits.
        return new CustomRecordChannel() {
            @Override
            public DataModel getDataModel() {
                return new DataModel() {
                    {
                        fields = new Fields(new Field[]{
                                new Field("BID", Measure.TYPELESS, Storage.UNKNOWN, Role.INPUT),
                                new Field("BinaryBlock", Measure.TYPELESS, Storage.UNKNOWN, Role.INPUT)});
                    }
                };
            }

            @Override
            public String getName() {
                return "mapResultsChannel";
            }

            @Override
            public KeyedRecordIterator getRecordIterator() {
                return new KeyedRecordIterator() {
                    // Iterator state shared across calls: treeID is the key of the group being
                    // merged, pstat is that group's running merge, result holds finished results
                    // not yet emitted, and cachedRecord holds the remaining chunks of the result
                    // being emitted.
                    final RecordIterator iter = RecordChannelHelper.filterOutCustomRecordIteratorMultiChunks(recordChannel.getRecordIterator());
                    String treeID = "";
                    TreeGrowStatistics pstat = new TreeGrowStatistics();
                    List<NormalTreeGrowReducerResult> result = new ArrayList<NormalTreeGrowReducerResult>();
                    private List<KeyedRecord> cachedRecord = new ArrayList<KeyedRecord>();

                    @Override
                    public boolean hasNext() {
                        return cachedRecord.size() > 0 ||
                                iter.hasNext() ||
                                result.size() > 0;
                    }

                    @Override
                    public float getProgress() {
                        return iter.getProgress();
                    }

                    @Override
                    public KeyedRecord next() {
                        NormalTreeGrowReducerResult pResult = null;
                        // Remaining chunks of the current result go out first, so one result's
                        // records stay together.
                        if (cachedRecord.size() > 0)
                            return cachedRecord.remove(0);

                        //when shuffle results exist
                        //return future results first
                        if (result.size() > 0) {
                            // Results finished in an earlier call are emitted before any more
                            // input is read.
                            pResult = result.remove(0);
                        } else {
                            //when list is not end
                            if (iter.hasNext()) {
                                //merge all available no-conflict tree statistics
                                //however, results shall be returned immediately
                                //while avoid large result monopolize memory
                                TreeGrowStatistics stat = pstat;
                                // Counts the groups completed during this call.
                                int treeCount = 0;
                                while (iter.hasNext()) {
                                    Record record = (Record) iter.next();
                                    String key = "";
                                    TreeGrowStatistics read = null;
                                    try {
                                        read = ACSerializationUtils.readObject(TreeGrowStatistics.class,
                                                record);
                                        key = read.getKey();
                                        // The first record read fixes the key of the first group.
                                        if(treeID.isEmpty())
                                            treeID = key;
                                        if (key.equals(treeID)) {
                                            // The initial pstat is an empty instance with tree id
                                            // -1, so the first merge adopts the incoming tree id.
                                            stat.merge(read);
                                        } else {
                                            //all statistics of current tree has been merge
                                            //shall process current tree results
                                            //here we assume statistics for a tree shall keep together
                                            //in the input iterator
                                            NormalTreeGrowReducerResult tempResult =
                                                    new NormalTreeGrowReducerResult();
                                            // The key changed, so the previous group is complete.
                                            // The record just read becomes the new group's running
                                            // statistic instead of being merged into an empty one.
                                            handleResult(stat, tempResult);
                                            result.add(tempResult);
                                            pstat = read;
                                            treeID = key;
                                            stat = pstat;
                                            treeCount += 1;
                                            // With transTreeCount at 10, the tenth key change
                                            // breaks the loop. Ten results are then queued, and
                                            // the eleventh group, partly merged in pstat, carries
                                            // over to the next call.
                                            if (treeCount < transTreeCount)
                                                continue;
                                            else
                                                break;
                                        }
                                    } catch (Exception e) {
                                        throw new ACException(ACMessages.SERIALIZATION_ERROR, e);
                                    }
                                }

                                // The last group is never followed by a key change, so it is
                                // finished here once the input is exhausted.
                                if (!iter.hasNext()) {
                                    if (treeID != "") {
                                        NormalTreeGrowReducerResult tempResult =
                                                new NormalTreeGrowReducerResult();
                                        handleResult(stat, tempResult);
                                        result.add(tempResult);
                                    }
                                }

                                if (result.size() > 0) {
                                    pResult = result.remove(0);
                                }
                            }
                        }

                        // Null is returned when this call produced no result.
                        if (pResult == null)
                            return null;
                        NormalTreeGrowReducerResult fResult = pResult;
                        // Every result is emitted under the same key, "1".
                        String key = "1";
                        // The result is split into one or more chunk records. The first is
                        // returned now and the rest are served by later calls.
                        List<KeyedRecord> res = RecordChannelHelper.generateCustomRecordMultiChunks(key, fResult);
                        cachedRecord.addAll(res);
                        return cachedRecord.remove(0);
                    }
                };
            }
        };
    }

    /**
     * For a known tree id, records the training case count, grows the tree's last level from the
     * split statistics, and builds nodes with cached data in memory. For an unknown id, the result
     * carries tree id -1000 and the evaluation results. Count statistics are attached in both
     * cases, and the method returns true in both branches.
     */
    private boolean handleResult(TreeGrowStatistics stat, NormalTreeGrowReducerResult result) {
        Map<Integer, SplitVarSelectResult> statistics = stat.getStatistics();
        Map<Integer, MemoryCachedData> datas = stat.getDatas();
        List<MEResult> evResult = stat.getEvaluationResult();
        CountStatistics countStat = stat.getCountStat();
        boolean ret = false;
        RFTree tree = trees.get(stat.getTreeID());
        if(tree != null) {

            result.setTreeID(tree.id());

            // The training case count is set only while the tree has none, so later rounds keep
            // the first value.
            if (tree.getTrainningCaseCount() == null) {
                tree.setTrainningCaseCount(stat.getTrainningCaseCount());
            }
            // The total case count is copied only while the result still holds zero.
            if (result.getTotalCase() == 0 && tree.getTotalCaseCount() != 0)
                result.setTotalCase(tree.getTotalCaseCount());
            //store splitting result
            List<RFTreeNode> nodes = tree.getLastGrowLevel();
            // The nodes are captured before growNodes runs. The tree's own target distribution is
            // used when present; otherwise the one merged from the map step is used.
            tree.growNodes(statistics, settings, varList, tree.getTargetDist() == null ? stat.getTargetDist() : tree.getTargetDist());
            if (stat.getTargetDist() != null) {// stat has updated target distribution in map step, use stat's instead.
                result.setTargetDist(stat.getTargetDist());
            }
            if (statistics != null) {
                // Only nodes that received split statistics are added to the result.
                for (int i = 0; i < nodes.size(); i++) {
                    RFTreeNode node = nodes.get(i);
                    if (statistics.get(node.getNodeID()) != null)
                        result.addNode(node.getNodeID(), node);
                }
            }
            //handle data
            if (datas != null && datas.size() > 0) {
                // In-memory building uses this adjusted var list and settings pair. Each built
                // node is afterwards adjusted against the original varList.
                Tuple2<VarList, SRFSettings> adjVarLandSetting = MemoryCachedData.getCoordianteVarListASetting(varList, settings);
                for (int i = 0; i < nodes.size(); i++) {
                    RFTreeNode node = nodes.get(i);
                    MemoryCachedData data = datas.get(node.getNodeID());
                    if (data != null) {
                        // Each node with cached data gets its own builder, seeded with the tree's
                        // seed and using the same target distribution choice as growNodes.
                        InMemoryBuilding builder = new InMemoryBuilding(adjVarLandSetting.second, adjVarLandSetting.first,
                                tree.getTargetDist() == null ? stat.getTargetDist() : tree.getTargetDist(), tree.getSeed());
                        builder.build(node, data.iterater(), data.validIterater(), probilitys);
                        builder.adjustToRawVariables(node, varList);
                        result.addNode(node.getNodeID(), node);
                    }
                }
            }


            ret = true;
        }else
        {
            //no matching tree, which is UnpartTree
            result.setTreeID(-1000);
            result.setEvaluationResult(evResult);
            ret = true;
        }
        // Count statistics are attached for matched and unmatched trees alike.
        result.setCountStat(countStat);
        return ret;
    }
}
