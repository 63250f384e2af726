/*
 * Computes descriptive statistics in two map-reduce phases, starting from a prior data summary
 * result that is read from shared data. On each side, initMapper or initReducer decodes that
 * summary and calls initialize, which parses the parameters and creates empty accumulators held in
 * this object's fields: per-variable counts, exact and approximate order statistics, univariate
 * statistics, extreme outliers and pairwise matrices. Mappers then feed records through
 * processRecords and hand the accumulators out in getMapperResults. The reducer merges each mapper
 * result into its own accumulators in mergeMapperResults and turns them into derived statistics in
 * getReduceResults. Initialization must come before every other call on either side.
 */
package com.qualara.ac.descriptives.datadescriptive;

import com.qualara.ac.acbase.CancelInfo;
import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.Tuple3;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.descriptives.base.DEMatrixFactory;
import com.qualara.ac.descriptives.base.DERecordIterator;
import com.qualara.ac.descriptives.base.DERectMatrix;
import com.qualara.ac.descriptives.base.DESparseRectMatrix;
import com.qualara.ac.descriptives.base.DESparseSymMatrix;
import com.qualara.ac.descriptives.base.DESymMatrix;
import com.qualara.ac.descriptives.base.DETransformRecordIterator;
import com.qualara.ac.descriptives.base.DEUtility;
import com.qualara.ac.descriptives.base.DEVarList;
import com.qualara.ac.descriptives.base.IndexPair;
import com.qualara.ac.descriptives.base.MatrixType;
import com.qualara.ac.descriptives.datasummary.DataSummaryRedResult;
import com.qualara.ac.descriptives.settings.FieldSettings;
import com.qualara.ac.descriptives.settings.OrdStatSettings;
import com.qualara.ac.descriptives.settings.StatCalcSettings;
import com.qualara.ac.descriptives.statistics.MRBivariateStatistics;
import com.qualara.ac.descriptives.statistics.bivariate.MRCatBivStat;
import com.qualara.ac.descriptives.statistics.bivariate.MRScaBivStat;
import com.qualara.ac.descriptives.statistics.bivariate.MRScaByCatBivStat;
import com.qualara.ac.descriptives.statistics.bivariate.ScaByCatScatterPlot;
import com.qualara.ac.descriptives.statistics.bivariate.ScaByIDExtremeOutliers;
import com.qualara.ac.descriptives.statistics.bivariate.ScaByScaScatterPlot;
import com.qualara.ac.descriptives.statistics.univariate.CountStat;
import com.qualara.ac.descriptives.statistics.univariate.MRApprOrdStat;
import com.qualara.ac.descriptives.statistics.univariate.MRCatUniStat;
import com.qualara.ac.descriptives.statistics.univariate.MRExactOrdStat;
import com.qualara.ac.descriptives.statistics.univariate.MRScaUniStat;
import com.qualara.ac.descriptives.statistics.univariate.ScaOrdStat;
import com.qualara.ac.descriptives.statistics.univariate.ScaUniStat;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * DataDescriptives main class.
 */
public class DataDescriptive implements Mapper, Reducer {
    /**
     * Shared by all instances; writes trace and debug output around record processing and merging.
     */
    private static Logger log = LogManager.getLogger(DataDescriptive.class);

    /**
     * Field settings
     */
    private FieldSettings fieldSettings = null;

    /**
     * Statistics Calculation Settings
     */
    private StatCalcSettings statCalcSettings = null;

    /**
     * VarList
     */
    private DEVarList varList = null;

    /**
     * Number of scala and categorical data
     */
    private int numScaVar = 0;
    /**
     * These two counts size the value arrays that are filled for each record. Every per-variable
     * list and every matrix dimension is indexed by position in the scale or categorical space,
     * not by full variable index.
     */
    private int numCatVar = 0;

    /**
     * CancelInfo
     */
    private CancelInfo cancelInfo = null;

    /**
     * Statistics in MapReduce
     */
    private List<CountStat> mrScaCountStatList = null;
    /**
     * createStatistics leaves this null when there are no categorical variables; processRecords
     * then replaces it with the record iterator's list.
     */
    private List<CountStat> mrCatCountStatList = null;
    /**
     * Holds one slot per scale variable. A null slot means that variable has no extreme outlier
     * tracking: record ID fields, simple list fields, or variables with missing summary
     * statistics.
     */
    private List<ScaByIDExtremeOutliers> scaByIDExtremeOutliersList = null;
    /**
     * Holds one slot per scale variable when exact accuracy is requested. A slot is null where the
     * summary's order statistics were already exact or absent.
     */
    private List<MRExactOrdStat> scaOrdStatList = null;
    /**
     * Keyed by position in the scale index list, not by full field index, so the keys can index
     * scaValues directly. The field is null rather than empty when no selected field is a scale
     * field.
     */
    private Map<Integer, MRScaUniStat> selectedScaUniStatMap = null;
    /**
     * Uses the same keys as the scale univariate map. On the reducer these are combined only in
     * getReduceResults, from the lists buffered in ordStatMapResults.
     */
    private Map<Integer, MRApprOrdStat> selectedScaOrdStatMap = null;
    /**
     * Keyed by position in the categorical index list; null when no selected field is categorical.
     */
    private Map<Integer, MRCatUniStat> selectedCatUniStatMap = null;
    /**
     * Pairwise scale statistics. A cell is filled only where the scale flag matrix from the field
     * settings is true, and the same cells are filled in scaByScaScatterPlotMatrix.
     */
    private DESymMatrix<MRScaBivStat> scaBivStatMatrix = null;
    /**
     * Rows are scale positions and columns are categorical positions. The filled cells match those
     * of scaByCatScatterPlotMatrix.
     */
    private DERectMatrix<MRScaByCatBivStat> scaByCatBivStatMatrix = null;
    private DERectMatrix<ScaByCatScatterPlot> scaByCatScatterPlotMatrix = null;
    private DESymMatrix<ScaByScaScatterPlot> scaByScaScatterPlotMatrix = null;
    /**
     * Pairwise categorical statistics; each one is built with the two categorical Variable objects
     * of its flagged pair.
     */
    private DESymMatrix<MRCatBivStat> catBivStatMatrix = null;

    /**
     * The List stores deserialized MRApprOrdStat objects from different mappers, It will be used to merge with
     * the corresponding selectedScaOrdStat. The Key value is the same with the key in selectedScaOrdStatMap.
     * Just used in reducer.
     */
    Map<Integer, List<MRApprOrdStat>> ordStatMapResults = null;

    /**
     * Default factory only. initialize replaces it with the factory from the field settings, so a
     * value given through setMatrixFactory before initialize does not survive.
     */
    DEMatrixFactory matrixFactory = new DEMatrixFactory();

    @Override
    public void initMapper(Parameters parameters, VarList varList, DataInput sharedData)
    {
        // The shared data holds the serialized summary result. Its variable list and its order and
        // univariate statistics drive all later setup.
        DataSummaryRedResult dataSummaryResult = (DataSummaryRedResult)DEUtility
                .readObject(DataSummaryRedResult.class, sharedData);
        initialize(parameters, dataSummaryResult);
    }

    @Override
    public void processRecords(RecordIterator recordIterator)
    {
        log.trace("prcossing record begin");
        /**
         * Create the data structure to hold data value
         */
        double[] scaValues = new double[numScaVar];
        // Allocated once and overwritten by the iterator for each record, so the values in them
        // always belong to the current record.
        double[] catValues = new double[numCatVar];
        double frqWgtValue = 0;

        // Full variable indexes of the record ID fields. Each one is resolved, for every record,
        // to a position in the scale or categorical data list below.
        List<Integer> recorIDIndexList = fieldSettings.getTopNRecordIDIndexList();
        List<Integer> scaIndexList = fieldSettings.getScaIndexList();
        List<Integer> catIndexList = fieldSettings.getCatIndexList();
        // Holds one raw value per record ID field, in the order of recorIDIndexList, and is
        // refilled for each record.
        DataVal[] recorIDValues = new DataVal[recorIDIndexList.size()];

        /**
         * Create record iterator
         */
        DETransformRecordIterator tranformIterator = new DETransformRecordIterator(varList, recordIterator);
        // Records pass first through the transforming iterator and then through the descriptive
        // iterator. The descriptive iterator splits each record into scale and categorical values
        // and returns its frequency weight.
        DERecordIterator desRecordIterator = new DERecordIterator(fieldSettings, varList, tranformIterator);
        desRecordIterator.setUseEncodeConst(true);
        while (desRecordIterator.hasNext()) {
            // Checked before each record. cancelInfo is optional and is set only through
            // setCancelInfo.
            if (cancelInfo != null && cancelInfo.isCanceled()) {
                log.debug("Process record canceled.");
                throw new ACException(ACMessages.CANCEL);
            }

            // Fills scaValues and catValues in place and returns the record's frequency weight.
            frqWgtValue = desRecordIterator.next(scaValues, catValues);
            if (log.isDebugEnabled()) {
                log.debug(ACUtils.toList(scaValues).toString() + ACUtils.toList(catValues).toString());
            }

            // A record whose weight is below one, such as 0, 0.5 or a negative value, adds nothing
            // to any statistic updated in this loop. A weight of 1.0 or more is passed unchanged
            // to every update.
            if (frqWgtValue < 1.0) {
                /**
                 * Skip invalid frqWgtValue
                 */
                continue;
            }

            // Shared loop counter: first the position in recorIDValues, then the scale variable
            // position.
            int i = 0;

            if (scaByIDExtremeOutliersList != null) {
                /**
                 * Update scaByIDOutliers
                 */
                i = 0;
                // Each record ID field is looked up in the scale list first and only then in the
                // categorical list, so a field present in both is read as a scale value. For
                // example, with scale indexes [2, 7] and record ID index 7, the value comes from
                // the scale data list at position 1.
                for (Integer index : recorIDIndexList) {
                    int scaIndex = scaIndexList.indexOf(index);
                    if (scaIndex != -1) {
                        recorIDValues[i] = (DataVal)desRecordIterator.getScaDataList().get(scaIndex);
                    }
                    else {
                        int catIndex = catIndexList.indexOf(index);
                        // A record ID field that is neither scale nor categorical cannot be read,
                        // so processing stops with an internal error.
                        if (catIndex == -1) {
                            throw new ACException("Can not parse data values for record ID field:"
                                    + varList.getVar(index).getName(), ACMessages.INTERNAL_ERROR);
                        }

                        recorIDValues[i] = (DataVal)desRecordIterator.getCatDataList().get(catIndex);
                    }
                    i++;
                }

                // recorIDValues is completely filled before any outlier statistic is updated, so
                // each update receives the IDs of the current record.
                for (i = 0; i < numScaVar; i++) {
                    ScaByIDExtremeOutliers stat = scaByIDExtremeOutliersList.get(i);
                    if (stat == null) {
                        /**
                         * Skip this var if it need not do extreme outliers
                         */
                        continue;
                    }
                    stat.update(scaValues[i], recorIDValues, frqWgtValue);
                }
            }

            if (scaOrdStatList != null) {
                /**
                 * Update MRExactOrdStat
                 */
                for (i = 0; i < numScaVar; i++) {
                    MRExactOrdStat ordStat = scaOrdStatList.get(i);
                    if (ordStat == null) {
                        /**
                         * Skip this var if it need not exact order statistics
                         */
                        continue;
                    }
                    ordStat.update(scaValues[i], frqWgtValue);
                }
            }

            if (selectedScaOrdStatMap != null) {
                /**
                 * Update selected scale order statistic
                 */
                for (Entry<Integer, MRApprOrdStat> entry : selectedScaOrdStatMap.entrySet()) {
                    // The keys are scale positions, so scaValues[key] is the value of the selected
                    // field. For example, selected field 7 with scale indexes [2, 7, 9] has key 1.
                    entry.getValue().update(scaValues[entry.getKey()], frqWgtValue);
                }
            }

            if (selectedScaUniStatMap != null) {
                /**
                 * Update selected scale univariate statistics
                 */
                for (Entry<Integer, MRScaUniStat> entry : selectedScaUniStatMap.entrySet()) {
                    entry.getValue().update(scaValues[entry.getKey()], frqWgtValue);
                }
            }

            if (selectedCatUniStatMap != null) {
                /**
                 * Update selected category univariate statistics
                 */
                for (Entry<Integer, MRCatUniStat> entry : selectedCatUniStatMap.entrySet()) {
                    // Categorical values arrive from the iterator as doubles; the key is the
                    // position in the categorical list.
                    entry.getValue().update(catValues[entry.getKey()], frqWgtValue);
                }
            }

            /**
             * Update biv stats
             */
            updateSymMatrix(scaBivStatMatrix, scaValues, frqWgtValue);
            // The scale-by-scale scatter plots are visited in the same way as the scale statistics
            // above. Each matrix update returns at once when its matrix is null.
            updateSymMatrix(scaByScaScatterPlotMatrix, scaValues, frqWgtValue);
            updateSymMatrix(catBivStatMatrix, catValues, frqWgtValue);
            // Rectangular updates pair a scale value (row) with a categorical value (column) for
            // every filled cell.
            updateRectMatrix(scaByCatBivStatMatrix, scaValues, catValues, frqWgtValue);
            updateRectMatrix(scaByCatScatterPlotMatrix, scaValues, catValues, frqWgtValue);
        }

        /**
         * Get count stat list
         */
        mrScaCountStatList = desRecordIterator.getScaCountStatList();
        // The count statistics are taken from the descriptive iterator after the loop. They
        // replace the lists built in createStatistics, so getMapperResults returns the iterator's
        // counts.
        mrCatCountStatList = desRecordIterator.getCatCountStatList();

        log.debug("prcossing record end");
    }

    @Override
    public Map<String, ACSerializable> getMapperResults()
    {
        log.debug("get map result");
        // Only references are stored, so the map result shares the accumulator objects of this
        // mapper.
        DataDescriptiveMapResult mapResult = new DataDescriptiveMapResult();

        mapResult.mrCatCountStatList = mrCatCountStatList;
        mapResult.mrScaCountStatList = mrScaCountStatList;
        mapResult.scaOrdStatList = scaOrdStatList;
        mapResult.scaByIDExtremeOutliersList = scaByIDExtremeOutliersList;
        mapResult.selectedScaOrdStatMap = selectedScaOrdStatMap;
        mapResult.selectedScaUniStatMap = selectedScaUniStatMap;
        mapResult.selectedCatUniStatMap = selectedCatUniStatMap;
        mapResult.scaBivStatMatrix = scaBivStatMatrix;
        mapResult.scaByCatBivStatMatrix = scaByCatBivStatMatrix;
        mapResult.scaByCatScatterPlotMatrix = scaByCatScatterPlotMatrix;
        mapResult.scaByScaScatterPlotMatrix = scaByScaScatterPlotMatrix;
        mapResult.catBivStatMatrix = catBivStatMatrix;

        // The key stored in the result and the key of the returned map are the same string.
        mapResult.key = "mapResultsKey";
        return DEUtility.createKeyedResult("mapResultsKey", mapResult);
    }

    @Override
    public void initReducer(Parameters parameters, VarList varList, DataInput sharedData)
    {
        // The reducer builds its accumulators through the same initialize path as the mappers.
        // This gives them the layout mergeObject expects from each mapper result.
        DataSummaryRedResult dataSummaryResult = (DataSummaryRedResult)DEUtility
                .readObject(DataSummaryRedResult.class, sharedData);
        initialize(parameters, dataSummaryResult);
    }

    @Override
    public void mergeMapperResults(RecordIterator iterator)
    {
        log.debug("merge all mapper's result");
        while (iterator.hasNext()) {
            Record record = (Record)iterator.next();
            // Each incoming record carries one serialized mapper result. It is decoded through
            // DEUtility.readZipObject and merged right away.
            DataDescriptiveMapResult mapResult = (DataDescriptiveMapResult)DEUtility
                    .readZipObject(DataDescriptiveMapResult.class, record);
            mergeObject(mapResult);
        }
    }

    @Override
    public Map<String, ACSerializable> getReduceResults()
    {
        log.debug("get reduce result");

        /**
         * Handle approximate order statistics
         */
        if (selectedScaOrdStatMap != null) {
            // Approximate order statistics are not merged result by result. mergeObject only
            // buffers each mapper's copy per key, and here they are combined in one call per key
            // before results are derived.
            for (Entry<Integer, MRApprOrdStat> entry : selectedScaOrdStatMap.entrySet()) {
                entry.getValue().merge(ordStatMapResults.get(entry.getKey()));
            }
        }

        DataDescriptiveRedResult redResult = new DataDescriptiveRedResult();
        // Count lists are passed on as merged, without a derived form.
        redResult.scaCountStatList = mrScaCountStatList;
        redResult.catCountStatList = mrCatCountStatList;
        if (scaOrdStatList != null) {
            // Keeps one slot per scale variable so that positions still match the scale index
            // list. Slots with no exact statistic stay null.
            redResult.scaOrdStatList = new ArrayList<>(numScaVar);
            for (int i = 0; i < numScaVar; i++) {
                MRExactOrdStat stat = scaOrdStatList.get(i);
                if (stat != null) {
                    redResult.scaOrdStatList.add(stat.getDerivedStatistics());
                }
                else {
                    redResult.scaOrdStatList.add(null);
                }
            }
        }

        // Extreme outliers are passed on as merged, without a derivation step.
        redResult.scaByIDExtremeOutliersList = scaByIDExtremeOutliersList;

        // Each map below is rebuilt with the same keys, but it holds derived statistics instead of
        // accumulators.
        if (selectedScaOrdStatMap != null) {
            redResult.selectedScaOrdStatMap = new HashMap<>();
            for (Entry<Integer, MRApprOrdStat> entry : selectedScaOrdStatMap.entrySet()) {
                redResult.selectedScaOrdStatMap.put(entry.getKey(), entry.getValue().getDerivedStatistics());
            }
        }

        if (selectedScaUniStatMap != null) {
            redResult.selectedScaUniStatMap = new HashMap<>();
            for (Entry<Integer, MRScaUniStat> entry : selectedScaUniStatMap.entrySet()) {
                redResult.selectedScaUniStatMap.put(entry.getKey(), entry.getValue().getDerivedStatistics());
            }
        }

        if (selectedCatUniStatMap != null) {
            redResult.selectedCatUniStatMap = new HashMap<>();
            for (Entry<Integer, MRCatUniStat> entry : selectedCatUniStatMap.entrySet()) {
                redResult.selectedCatUniStatMap.put(entry.getKey(), entry.getValue().getDerivedStatistics());
            }
        }

        // Scatter plot matrices are returned as the merged accumulators themselves.
        redResult.scaByScaScatterPlotMatrix = scaByScaScatterPlotMatrix;

        if (scaBivStatMatrix != null) {
            // A new matrix from matrixFactory holds the derived statistics. Cells that are null in
            // the accumulator matrix are not set, so only flagged pairs appear.
            redResult.scaBivStatMatrix = matrixFactory.createSymMatrix();
            redResult.scaBivStatMatrix.init(numScaVar);
            for (Tuple3<Integer, Integer, MRScaBivStat> tup3 : scaBivStatMatrix) {
                if (tup3.third != null) {
                    redResult.scaBivStatMatrix.set(tup3.first, tup3.second,
                            tup3.third.getDerivedStatistics());
                }
            }
        }

        if (scaByCatBivStatMatrix != null) {
            redResult.scaByCatBivStatMatrix = matrixFactory.createRectMatrix();
            // Sized from numScaVar and numCatVar, whose values come from initialize.
            redResult.scaByCatBivStatMatrix.init(numScaVar, numCatVar);
            for (Tuple3<Integer, Integer, MRScaByCatBivStat> tup3 : scaByCatBivStatMatrix) {
                if (tup3.third != null) {
                    redResult.scaByCatBivStatMatrix.set(tup3.first, tup3.second,
                            tup3.third.getDerivedStatistics());
                }
            }
        }

        redResult.scaByCatScatterPlotMatrix = scaByCatScatterPlotMatrix;

        if (catBivStatMatrix != null) {
            redResult.catBivStatMatrix = matrixFactory.createSymMatrix();
            redResult.catBivStatMatrix.init(numCatVar);
            for (Tuple3<Integer, Integer, MRCatBivStat> tup3 : catBivStatMatrix) {
                if (tup3.third != null) {
                    redResult.catBivStatMatrix.set(tup3.first, tup3.second,
                            tup3.third.getDerivedStatistics());
                }
            }
        }

        // The reduce result is a single entry under its own key, separate from the mappers' key.
        return DEUtility.createKeyedResult("redResultsKey", redResult);
    }

    /**
     * Optional. When set, processRecords checks it before every record and throws ACException with
     * the cancel message once it reports cancellation.
     */
    public void setCancelInfo(CancelInfo cancelInfo)
    {
        this.cancelInfo = cancelInfo;
    }

    /**
     * Set the {@link DEMatrixFactory} to generate the new matrix form.
     */
    public void setMatrixFactory(DEMatrixFactory matrixFactory)
    {
        this.matrixFactory = matrixFactory;
    }

    /**
     * Shared setup for mapper and reducer. The settings must be parsed before the counts and the
     * matrix factory are read from them, and createStatistics runs last because it uses all of
     * these fields.
     */
    void initialize(Parameters parameters, DataSummaryRedResult dataSummaryResult)
    {
        log.debug("Initialization begin");
        // The summary's new variable list is used instead of the one passed to initMapper or
        // initReducer, so field indexes refer to this list.
        this.varList = dataSummaryResult.getNewVarList();

        /**
         * Parse stat calculation settings
         */
        statCalcSettings = new StatCalcSettings();
        statCalcSettings.parseParameters(parameters);

        /**
         * Get field settings
         */
        this.fieldSettings = new FieldSettings();
        fieldSettings.parseParameters(parameters, varList, false, true);

        // These counts size the per-record arrays and every accumulator list and matrix.
        this.numScaVar = fieldSettings.getNumOfScaVars();
        this.numCatVar = fieldSettings.getNumOfCatVars();
        this.matrixFactory = fieldSettings.getMatrixFactory();

        /**
         * Create statistics
         */
        createStatistics(dataSummaryResult);

        log.debug("Initialization end");
    }

    /**
     * Builds empty accumulators shaped after one mapper result. A list, map or matrix is created
     * only where that result has one, with a fresh object for every non-null slot or cell and the
     * same map keys. numScaVar and numCatVar are reset from each structure in turn, so the last
     * non-null one decides their final values. Categorical Variables are looked up through the
     * given field settings and variable list, and dsScaOrdStatList must cover every scale position
     * of the result.
     */
    void initInReducer(StatCalcSettings statCalcSettings, FieldSettings fieldSettings, DEVarList varList,
            List<ScaOrdStat> dsScaOrdStatList, List<ScaUniStat> dsScaUniStatList,
            DataDescriptiveMapResult mapResult)
    {
        int size = 0;
        if (mapResult.mrScaCountStatList != null) {
            numScaVar = mapResult.mrScaCountStatList.size();
            mrScaCountStatList = new ArrayList<CountStat>(numScaVar);
            for (int i = 0; i < numScaVar; i++) {
                if (mapResult.mrScaCountStatList.get(i) != null) {
                    mrScaCountStatList.add(new CountStat());
                }
                else {
                    mrScaCountStatList.add(null);
                }
            }
        }

        if (mapResult.mrCatCountStatList != null) {
            numCatVar = mapResult.mrCatCountStatList.size();
            mrCatCountStatList = new ArrayList<CountStat>(numCatVar);
            for (int i = 0; i < numCatVar; i++) {
                if (mapResult.mrCatCountStatList.get(i) != null) {
                    mrCatCountStatList.add(new CountStat());
                }
                else {
                    mrCatCountStatList.add(null);
                }
            }
        }

        if (mapResult.scaOrdStatList != null) {
            numScaVar = mapResult.scaOrdStatList.size();
            scaOrdStatList = new ArrayList<MRExactOrdStat>(numScaVar);
            for (int i = 0; i < numScaVar; i++) {
                // Read before the null check, so dsScaOrdStatList needs an entry for every scale
                // position.
                ScaOrdStat ordStat = dsScaOrdStatList.get(i);
                if (mapResult.scaOrdStatList.get(i) != null) {
                    scaOrdStatList.add(new MRExactOrdStat(statCalcSettings.getOrdStatSettings(), ordStat));
                }
                else {
                    scaOrdStatList.add(null);
                }
            }
        }

        if (mapResult.scaByIDExtremeOutliersList != null) {
            numScaVar = mapResult.scaByIDExtremeOutliersList.size();
            scaByIDExtremeOutliersList = new ArrayList<ScaByIDExtremeOutliers>();
            for (int i = 0; i < numScaVar; i++) {
                if (mapResult.scaByIDExtremeOutliersList.get(i) != null) {
                    ScaUniStat uniStat = dsScaUniStatList.get(i);
                    ScaOrdStat ordStat = dsScaOrdStatList.get(i);
                    scaByIDExtremeOutliersList.add(new ScaByIDExtremeOutliers(
                            statCalcSettings.getNumOfExtremeOutliers(), uniStat, ordStat.getBinList()));
                }
                else {
                    scaByIDExtremeOutliersList.add(null);
                }
            }
        }

        if (mapResult.selectedCatUniStatMap != null) {
            size = mapResult.selectedCatUniStatMap.size();
            selectedCatUniStatMap = new HashMap<Integer, MRCatUniStat>(size);
            for (Entry<Integer, MRCatUniStat> entry : mapResult.selectedCatUniStatMap.entrySet()) {
                // Only the keys are copied; the new accumulators start empty.
                selectedCatUniStatMap.put(entry.getKey(), new MRCatUniStat());
            }
        }

        if (mapResult.selectedScaOrdStatMap != null) {
            size = mapResult.selectedScaOrdStatMap.size();
            selectedScaOrdStatMap = new HashMap<Integer, MRApprOrdStat>(size);
            for (Entry<Integer, MRApprOrdStat> entry : mapResult.selectedScaOrdStatMap.entrySet()) {
                selectedScaOrdStatMap.put(entry.getKey(),
                        new MRApprOrdStat(statCalcSettings.getOrdStatSettings()));
            }
        }

        if (mapResult.selectedScaUniStatMap != null) {
            size = mapResult.selectedScaUniStatMap.size();
            selectedScaUniStatMap = new HashMap<Integer, MRScaUniStat>(size);
            for (Entry<Integer, MRScaUniStat> entry : mapResult.selectedScaUniStatMap.entrySet()) {
                selectedScaUniStatMap.put(entry.getKey(), new MRScaUniStat());
            }
        }

        if (mapResult.getScaBivStatMatrix() != null) {
            DESymMatrix<MRScaBivStat> mapBivMatrix = mapResult.getScaBivStatMatrix();
            // The matrix dimension sets numScaVar, overriding any value taken from the lists
            // above.
            numScaVar = mapBivMatrix.getDim();
            scaBivStatMatrix = matrixFactory.createSymMatrix();
            scaBivStatMatrix.init(numScaVar);
            for (Tuple3<Integer, Integer, MRScaBivStat> tup3 : mapBivMatrix) {
                if (tup3.third != null) {
                    scaBivStatMatrix.set(tup3.first, tup3.second, new MRScaBivStat());
                }
            }
        }

        if (mapResult.getScaByScaScatterPlotMatrix() != null) {
            DESymMatrix<ScaByScaScatterPlot> mapBivMatrix = mapResult.getScaByScaScatterPlotMatrix();
            numScaVar = mapBivMatrix.getDim();
            scaByScaScatterPlotMatrix = matrixFactory.createSymMatrix();
            scaByScaScatterPlotMatrix.init(numScaVar);
            for (Tuple3<Integer, Integer, ScaByScaScatterPlot> tup3 : mapBivMatrix) {
                if (tup3.third != null) {
                    int i = tup3.first;
                    int j = tup3.second;
                    scaByScaScatterPlotMatrix.set(i, j, new ScaByScaScatterPlot());
                }
            }
        }

        if (mapResult.getCatBivStatMatrix() != null) {
            DESymMatrix<MRCatBivStat> mapBivMatrix = mapResult.getCatBivStatMatrix();
            numCatVar = mapBivMatrix.getDim();
            catBivStatMatrix = matrixFactory.createSymMatrix();
            catBivStatMatrix.init(numCatVar);
            for (Tuple3<Integer, Integer, MRCatBivStat> tup3 : mapBivMatrix) {
                if (tup3.third != null) {
                    int i = tup3.first;
                    int j = tup3.second;
                    // Matrix positions are mapped to full variable indexes through the categorical
                    // index list before the Variables are fetched.
                    Variable varA = varList.getVar(fieldSettings.getCatIndexList().get(i));
                    Variable varB = varList.getVar(fieldSettings.getCatIndexList().get(j));
                    catBivStatMatrix.set(i, j, new MRCatBivStat(varA, varB));
                }
            }
        }

        if (mapResult.getScaByCatBivStatMatrix() != null) {
            DERectMatrix<MRScaByCatBivStat> mapBivMatrix = mapResult.getScaByCatBivStatMatrix();
            numScaVar = mapBivMatrix.getNumRows();
            numCatVar = mapBivMatrix.getNumCols();
            scaByCatBivStatMatrix = matrixFactory.createRectMatrix();
            scaByCatBivStatMatrix.init(numScaVar, numCatVar);
            for (Tuple3<Integer, Integer, MRScaByCatBivStat> tup3 : mapBivMatrix) {
                if (tup3.third != null) {
                    int i = tup3.first;
                    int j = tup3.second;
                    Variable catVar = varList.getVar(fieldSettings.getCatIndexList().get(j));
                    scaByCatBivStatMatrix.set(i, j, new MRScaByCatBivStat(catVar,
                            statCalcSettings.getThresholdForOutlierDetectByCats()));
                }
            }
        }

        if (mapResult.getScaByCatScatterPlotMatrix() != null) {
            DERectMatrix<ScaByCatScatterPlot> mapBivMatrix = mapResult.getScaByCatScatterPlotMatrix();
            numScaVar = mapBivMatrix.getNumRows();
            numCatVar = mapBivMatrix.getNumCols();
            scaByCatScatterPlotMatrix = matrixFactory.createRectMatrix();
            scaByCatScatterPlotMatrix.init(numScaVar, numCatVar);
            for (Tuple3<Integer, Integer, ScaByCatScatterPlot> tup3 : mapBivMatrix) {
                if (tup3.third != null) {
                    int i = tup3.first;
                    int j = tup3.second;
                    scaByCatScatterPlotMatrix.set(i, j, new ScaByCatScatterPlot());
                }
            }
        }
    }

    /**
     * Merges one mapper result into this reducer's accumulators. Each structure is merged only
     * when the local one exists. The mapper result is expected to have the same layout: the same
     * list lengths, the same non-null slots and the same map keys.
     */
    void mergeObject(DataDescriptiveMapResult mapResult)
    {
        if (selectedScaOrdStatMap != null) {
            // Built on the first merge, with an empty list for each local key. The lists collect
            // one MRApprOrdStat per mapper and are consumed in getReduceResults.
            if (ordStatMapResults == null) {
                ordStatMapResults = new HashMap<Integer, List<MRApprOrdStat>>();
                for (Entry<Integer, MRApprOrdStat> entry : selectedScaOrdStatMap.entrySet()) {
                    ordStatMapResults.put(entry.getKey(), new ArrayList<MRApprOrdStat>());
                }
            }

            // Every key in the mapper's map needs a list here. That holds when both sides chose
            // the same selected scale fields.
            for (Entry<Integer, MRApprOrdStat> entry : mapResult.selectedScaOrdStatMap.entrySet()) {
                ordStatMapResults.get(entry.getKey()).add(entry.getValue());
            }
        }

        if (mrScaCountStatList != null) {
            for (int i = 0; i < numScaVar; i++) {
                if (mrScaCountStatList.get(i) != null) {
                    // The local slot decides: a null local counter skips that variable whatever
                    // the mapper holds.
                    mrScaCountStatList.get(i).merge(mapResult.mrScaCountStatList.get(i));
                }
            }
        }

        if (scaByIDExtremeOutliersList != null) {
            for (int i = 0; i < numScaVar; i++) {
                ScaByIDExtremeOutliers stat = scaByIDExtremeOutliersList.get(i);
                if (stat == null) {
                    /**
                     * Skip this var if it need not do extreme outliers
                     */
                    continue;
                }
                stat.merge(mapResult.scaByIDExtremeOutliersList.get(i));
            }
        }

        if (scaOrdStatList != null) {
            for (int i = 0; i < numScaVar; i++) {
                MRExactOrdStat stat = scaOrdStatList.get(i);
                if (stat == null) {
                    /**
                     * Skip this var if it need not exact order statistics
                     */
                    continue;
                }
                stat.merge(mapResult.scaOrdStatList.get(i));
            }
        }

        if (selectedScaUniStatMap != null) {
            for (Entry<Integer, MRScaUniStat> entry : selectedScaUniStatMap.entrySet()) {
                // Looked up by the local keys, so each mapper's map must contain all of them.
                entry.getValue().merge(mapResult.selectedScaUniStatMap.get(entry.getKey()));
            }
        }

        if (selectedCatUniStatMap != null) {
            for (Entry<Integer, MRCatUniStat> entry : selectedCatUniStatMap.entrySet()) {
                entry.getValue().merge(mapResult.selectedCatUniStatMap.get(entry.getKey()));
            }
        }

        if (mrCatCountStatList != null) {
            for (int i = 0; i < numCatVar; i++) {
                if (mrCatCountStatList.get(i) != null) {
                    mrCatCountStatList.get(i).merge(mapResult.mrCatCountStatList.get(i));
                }
            }
        }

        // Matrix merging is delegated to DEUtility, with the local matrix passed first and the
        // mapper's matrix second.
        DEUtility.mergeSymMatrix(scaBivStatMatrix, mapResult.scaBivStatMatrix);
        DEUtility.mergeSymMatrix(scaByScaScatterPlotMatrix, mapResult.scaByScaScatterPlotMatrix);
        DEUtility.mergeRectMatrix(scaByCatBivStatMatrix, mapResult.scaByCatBivStatMatrix);
        DEUtility.mergeRectMatrix(scaByCatScatterPlotMatrix, mapResult.scaByCatScatterPlotMatrix);
        DEUtility.mergeSymMatrix(catBivStatMatrix, mapResult.catBivStatMatrix);
    }

    /**
     * Get the field settings.
     * 
     * @return - the field settings.
     */
    FieldSettings getFieldSettings()
    {
        return fieldSettings;
    }

    /**
     * Creates empty accumulators from the field settings, the calculation settings and the summary
     * result. A field is left null whenever nothing of that kind is needed, so later null checks
     * skip it entirely.
     */
    private void createStatistics(DataSummaryRedResult dataSummaryResult)
    {
        // Indexed by scale position; entries may be null for variables without order statistics.
        List<ScaOrdStat> dsScaOrdStatList = dataSummaryResult.getScaOrdStatList();

        /**
         * Create counstat
         */
        if (numScaVar > 0) {
            mrScaCountStatList = new ArrayList<CountStat>(numScaVar);
            for (int i = 0; i < numScaVar; i++) {
                mrScaCountStatList.add(new CountStat());
            }
        }
        else {
            mrScaCountStatList = null;
        }

        if (numCatVar > 0) {
            mrCatCountStatList = new ArrayList<CountStat>(numCatVar);
            for (int i = 0; i < numCatVar; i++) {
                mrCatCountStatList.add(new CountStat());
            }
        }
        else {
            mrCatCountStatList = null;
        }

        /**
         * Create exact order stat
         */
        OrdStatSettings ordSettings = statCalcSettings.getOrdStatSettings();
        // Exact order statistics are built only when the accuracy level equals the string "exact".
        // Any other level leaves the list null.
        if (ordSettings.getAccurayLevel().equals("exact")) {
            scaOrdStatList = new ArrayList<MRExactOrdStat>(numScaVar);
            for (int i = 0; i < numScaVar; i++) {
                ScaOrdStat ordStat = dsScaOrdStatList.get(i);
                // A summary that is already exact needs no second pass, and a missing one cannot
                // seed one. In both cases the slot stays null so that positions stay aligned.
                if (ordStat == null || ordStat.isExact()) {
                    /**
                     * No need calculate exact order statistics
                     */
                    scaOrdStatList.add(null);
                }
                else {
                    scaOrdStatList.add(new MRExactOrdStat(ordSettings, ordStat));
                }
            }
        }
        else {
            scaOrdStatList = null;
        }

        /**
         * Create ScaByIDExtremeOutliers
         */
        List<Integer> recordIDList = fieldSettings.getTopNRecordIDIndexList();
        List<Integer> scaIndexList = fieldSettings.getScaIndexList();
        // The list is either null or has exactly numScaVar slots, which matches the loops that
        // index it by scale position.
        if (numScaVar > 0 && statCalcSettings.isIdentifyExtremeOutliers()) {
            scaByIDExtremeOutliersList = new ArrayList<ScaByIDExtremeOutliers>();
            for (int i = 0; i < numScaVar; i++) {
                // The scale position is translated back to a full index before it is checked
                // against the record ID fields, which are listed by full index.
                if (recordIDList.contains(scaIndexList.get(i))) {
                    /**
                     * Don't calculate extreme outliers for recordID variables
                     */
                    scaByIDExtremeOutliersList.add(null);
                    continue;
                }

                // Read only after the record ID check, so record ID fields never reach the summary
                // lists.
                ScaUniStat uniStat = dataSummaryResult.getScaUniStatList().get(i);
                ScaOrdStat ordStat = dataSummaryResult.getScaOrdStatList().get(i);

                if (fieldSettings.isSimpleListField(scaIndexList.get(i))) {
                    /**
                     * No need create ScaByIDExtremeOutliers for simple list fields
                     */
                    scaByIDExtremeOutliersList.add(null);
                }
                else if (uniStat == null || ordStat == null || ordStat.getBinList() == null) {
                    /**
                     * No ScaByIDExtremeOutliers without univariate statistics, order statistics and bins
                     */
                    scaByIDExtremeOutliersList.add(null);
                }
                else {
                    scaByIDExtremeOutliersList.add(new ScaByIDExtremeOutliers(statCalcSettings
                            .getNumOfExtremeOutliers(), uniStat, ordStat.getBinList()));
                }
            }
        }
        else {
            scaByIDExtremeOutliersList = null;
        }

        /**
         * Create selected stats
         */
        List<Integer> selectedFieldIndexList = fieldSettings.getSelectedFieldIndexList();
        // Each selected full index may land in the scale maps, the categorical map, or both,
        // depending on which index list contains it.
        if (!selectedFieldIndexList.isEmpty()) {
            selectedScaOrdStatMap = new HashMap<Integer, MRApprOrdStat>();
            selectedScaUniStatMap = new HashMap<Integer, MRScaUniStat>();
            selectedCatUniStatMap = new HashMap<Integer, MRCatUniStat>();
            for (Integer fullIndex : selectedFieldIndexList) {
                // The key becomes the position inside the scale list; indexOf returns -1 when the
                // field is not a scale field.
                Integer scaIndex = fieldSettings.getScaIndexList().indexOf(fullIndex);
                if (scaIndex != -1) {
                    selectedScaOrdStatMap.put(scaIndex, new MRApprOrdStat(statCalcSettings.getOrdStatSettings()));
                    selectedScaUniStatMap.put(scaIndex, new MRScaUniStat());
                }

                Integer catIndex = fieldSettings.getCatIndexList().indexOf(fullIndex);
                if (catIndex != -1) {
                    selectedCatUniStatMap.put(catIndex, new MRCatUniStat());
                }
            }

            // Empty maps become null, so processRecords, mergeObject and getReduceResults skip
            // them through their null checks.
            if (selectedScaOrdStatMap.isEmpty()) {
                selectedScaOrdStatMap = null;
            }

            if (selectedScaUniStatMap.isEmpty()) {
                selectedScaUniStatMap = null;
            }

            if (selectedCatUniStatMap.isEmpty()) {
                selectedCatUniStatMap = null;
            }
        }
        else {
            selectedScaOrdStatMap = null;
            selectedScaUniStatMap = null;
            selectedCatUniStatMap = null;
        }

        /**
         * Create biv stats
         */
        if (statCalcSettings.isComputeBivStats()) {
            // When bivariate statistics are off, every matrix field keeps its previous value,
            // which is null on a fresh object.
            DESymMatrix<Boolean> scaBivFlagMatrix = fieldSettings.getScaBivFlagMatrix();
            if (DEUtility.hasTrueValue(scaBivFlagMatrix)) {
                scaBivStatMatrix = matrixFactory.createSymMatrix();
                scaBivStatMatrix.init(numScaVar);

                scaByScaScatterPlotMatrix = matrixFactory.createSymMatrix();
                scaByScaScatterPlotMatrix.init(numScaVar);

                for (Tuple3<Integer, Integer, Boolean> tup3 : scaBivFlagMatrix) {
                    // Only true flags create cells; null or false flags leave the cell empty.
                    if (tup3.third != null && tup3.third) {
                        int i = tup3.first;
                        int j = tup3.second;
                        scaBivStatMatrix.set(i, j, new MRScaBivStat());

                        // The scatter plot for a pair is built from the bin lists of both
                        // variables' summary order statistics, so both must be present; otherwise
                        // setup fails with an internal error.
                        ScaOrdStat ordStatX = dsScaOrdStatList.get(i);
                        ScaOrdStat ordStatY = dsScaOrdStatList.get(j);
                        if (ordStatX == null || ordStatY == null) {
                            throw new ACException("Input Order statistics are invalid in Data Descriptive",
                                    ACMessages.INTERNAL_ERROR);
                        }

                        scaByScaScatterPlotMatrix.set(i, j, new ScaByScaScatterPlot(ordStatX.getBinList(),
                                ordStatY.getBinList(), statCalcSettings.getNumOfBinsForScatterPlot(),
                                statCalcSettings.getOrdStatSettings().getCompressRangeThreshold()));
                    }
                }
            }
            else {
                scaBivStatMatrix = null;
                scaByScaScatterPlotMatrix = null;
            }

            DESymMatrix<Boolean> catBivFlagMatrix = fieldSettings.getCatBivFlagMatrix();
            if (DEUtility.hasTrueValue(catBivFlagMatrix)) {
                catBivStatMatrix = matrixFactory.createSymMatrix();
                catBivStatMatrix.init(numCatVar);

                for (Tuple3<Integer, Integer, Boolean> tup3 : catBivFlagMatrix) {
                    if (tup3.third != null && tup3.third) {
                        int i = tup3.first;
                        int j = tup3.second;

                        // Positions i and j are categorical positions, translated to full indexes
                        // to fetch the Variables.
                        Variable varA = varList.getVar(fieldSettings.getCatIndexList().get(i));
                        Variable varB = varList.getVar(fieldSettings.getCatIndexList().get(j));
                        catBivStatMatrix.set(i, j, new MRCatBivStat(varA, varB));
                    }
                }
            }
            else {
                catBivStatMatrix = null;
            }

            DERectMatrix<Boolean> scaByCatFlagMatrix = fieldSettings.getScaByCatFlagMatrix();
            if (DEUtility.hasTrueValue(scaByCatFlagMatrix)) {
                scaByCatBivStatMatrix = matrixFactory.createRectMatrix();
                scaByCatBivStatMatrix.init(numScaVar, numCatVar);

                scaByCatScatterPlotMatrix = matrixFactory.createRectMatrix();
                scaByCatScatterPlotMatrix.init(numScaVar, numCatVar);

                for (Tuple3<Integer, Integer, Boolean> tup3 : scaByCatFlagMatrix) {
                    if (tup3.third != null && tup3.third) {
                        int i = tup3.first;
                        int j = tup3.second;
                        // The categorical Variable is passed to the statistic, and through its
                        // encoder it also supplies the category count that sizes the scatter plot.
                        Variable catVar = varList.getVar(fieldSettings.getCatIndexList().get(j));
                        scaByCatBivStatMatrix.set(i, j, new MRScaByCatBivStat(catVar, statCalcSettings
                                .getThresholdForOutlierDetectByCats()));

                        // The statistic cell is already set before this check, and a missing scale
                        // order statistic still stops setup with an internal error.
                        ScaOrdStat ordStat = dsScaOrdStatList.get(i);
                        if (ordStat != null) {
                            scaByCatScatterPlotMatrix.set(i, j, new ScaByCatScatterPlot(ordStat.getBinList(),
                                    statCalcSettings.getNumOfBinsForScatterPlot(),
                                    catVar.getEncoder().getNumOfCategories(), statCalcSettings
                                    .getOrdStatSettings().getCompressRangeThreshold()));
                        }
                        else {
                            throw new ACException("Input Order statistics are invalid in Data Descriptive",
                                    ACMessages.INTERNAL_ERROR);
                        }
                    }
                }
            }
            else {
                scaByCatBivStatMatrix = null;
                scaByCatScatterPlotMatrix = null;
            }
        }
    }

    /**
     * Feeds one record's values into every filled cell of a symmetric matrix; a null matrix does
     * nothing. Dense and sparse layouts are walked differently, but both pass the row variable's
     * value first and the column variable's value second.
     */
    private <T extends MRBivariateStatistics> void updateSymMatrix(DESymMatrix<T> matrix, final double[] dataValues,
            final double frqWgt)
    {
        if (matrix == null) {
            return;
        }

        MatrixType matrixType = matrix.getMatrixType();

        // Dense layout: only cells below the diagonal are visited. For example, dim 3 gives (1,0),
        // (2,0) and (2,1). Empty cells return null and are skipped.
        if (matrixType == MatrixType.DENSE) {
            int dim = matrix.getDim();

            for (int i = 0; i < dim; i++) {
                for (int j = 0; j < i; j++) {
                    MRBivariateStatistics bivStat = matrix.get(i, j);
                    if (bivStat != null) {
                        bivStat.update(dataValues[i], dataValues[j], frqWgt);
                    }
                }
            }
        }
        else if (matrixType == MatrixType.SPARSE) {
            // Sparse layout: walks only the stored entries, taking the row and column from each
            // IndexPair.
            DESparseSymMatrix<T> sparseMatrix = (DESparseSymMatrix<T>)matrix;
            for (Entry<IndexPair, T> entry : sparseMatrix.getContainer().entrySet()) {
                entry.getValue().update(dataValues[entry.getKey().getRowIdx()],
                        dataValues[entry.getKey().getColIdx()], frqWgt);
            }
        }
    }

    /**
     * Works like updateSymMatrix for scale-by-categorical matrices: row indexes select from
     * scaValues and column indexes select from catValues.
     */
    private <T extends MRBivariateStatistics> void updateRectMatrix(DERectMatrix<T> matrix,
            final double[] scaValues, final double[] catValues, final double frqWgt)
    {
        if (matrix == null) {
            return;
        }

        MatrixType matrixType = matrix.getMatrixType();

        // Dense layout: every row and column pair is visited. For example, 2 scale by 3
        // categorical variables gives six lookups per record.
        if (matrixType == MatrixType.DENSE) {
            int numRows = matrix.getNumRows();
            int numCols = matrix.getNumCols();

            for (int i = 0; i < numRows; i++) {
                for (int j = 0; j < numCols; j++) {
                    MRBivariateStatistics bivStat = matrix.get(i, j);
                    if (bivStat != null) {
                        bivStat.update(scaValues[i], catValues[j], frqWgt);
                    }
                }
            }
        }
        else if (matrixType == MatrixType.SPARSE) {
            DESparseRectMatrix<T> sparseMatrix = (DESparseRectMatrix<T>)matrix;
            for (Entry<IndexPair, T> entry : sparseMatrix.getContainer().entrySet()) {
                entry.getValue().update(scaValues[entry.getKey().getRowIdx()],
                        catValues[entry.getKey().getColIdx()], frqWgt);
            }
        }
    }
}
