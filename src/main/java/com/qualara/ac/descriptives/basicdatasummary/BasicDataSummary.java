/*
 * Computes per-field descriptive summaries as a map-reduce job. For every selected field it
 * gathers weighted valid, missing and invalid counts; scale fields also get univariate and ordinal
 * statistics, and categorical fields get category distributions. Each mapper parses the parameters
 * into field and UDP settings, builds one statistics object per field, feeds every record through
 * update and updateNonListVal, and ships the lists in a keyed result. The reducer builds the same
 * structure and folds each mapper result in through mergeObject; getReduceResults then optionally
 * resolves storage discovery, derives the final statistics and runs the UDP builder. All
 * statistics lists are parallel to the scale and categorical index lists, so position i in each
 * refers to the same field.
 */
package com.qualara.ac.descriptives.basicdatasummary;

import com.qualara.ac.acbase.CancelInfo;
import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Mapper;
import com.qualara.ac.acmapreduce.Reducer;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.encoder.EncoderFactory;
import com.qualara.ac.acmetadata.encoder.ListEncoder;
import com.qualara.ac.descriptives.base.DEUtility;
import com.qualara.ac.descriptives.base.DEVarList;
import com.qualara.ac.descriptives.base.DEVariable;
import com.qualara.ac.descriptives.base.UniqueVarNameGenerator;
import com.qualara.ac.descriptives.basicudp.BasicDerivedStatHelper;
import com.qualara.ac.descriptives.basicudp.BasicUDPBuilder;
import com.qualara.ac.descriptives.i18n.Messages;
import com.qualara.ac.descriptives.settings.FieldSettings;
import com.qualara.ac.descriptives.settings.UDPSettings;
import com.qualara.ac.descriptives.statistics.univariate.CountStat;
import com.qualara.ac.descriptives.statistics.univariate.MRBasicCatUniStat;
import com.qualara.ac.descriptives.statistics.univariate.MRBasicOrdStat;
import com.qualara.ac.descriptives.statistics.univariate.MRBasicScaUniStat;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.ListVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Data summary mapper and reducer
 *
 */
public class BasicDataSummary implements Mapper, Reducer
{
    /**
     * Shared by all instances; the per-record value dump in processRecords is only built when
     * debug level is enabled on this logger.
     */
    private static Logger log = LogManager.getLogger(BasicDataSummary.class);

    /**
     * Incremented once per mergeObject call on the reducer and only read for the trace message in
     * getReduceResults.
     */
    private int numOfMapperResults = 0;
    // Count stats for scale variables
    private List<CountStat> mrScaCountStatList = null;
    // Uni-variate statistics for scale variables
    private List<MRBasicScaUniStat> mrScaUniStatList = null;
    // Ordinate statistics for scale variables	
    private List<MRBasicOrdStat> mrScaOrdStatList = null;
    // Count stats for categorical variables
    private List<CountStat> mrCatCountStatList = null;
    // Uni-variate statistics for categorical variables
    private List<MRBasicCatUniStat> mrCatUniStatList = null;
    // Encoder list for categorical variables
    private List<Encoder> mrCatEncoderList = null;
    // Storing variable index information for list fields	
    private List<Integer> listFieldIndexList = null;
    // Storing the maximum number of elements of list fields, excluding missing list
    private List<Integer> elemCountList = null;
    /**
     * Polled before each record in processRecords; while it is null, cancellation is never
     * checked.
     */
    private CancelInfo cancelInfo = null;

    /**
     * Supplies the scale and categorical field index lists that fix the position of every
     * statistics object; discoveryStorage removes entries from the lists these getters return.
     */
    private FieldSettings fieldSettings = null;
    /**
     * Decides whether storage discovery runs and whether the UDP builder is invoked in
     * getReduceResults.
     */
    private UDPSettings udpSettings = null;
    /**
     * Wrapper over the input metadata; discoveryStorage may change a variable's storage and
     * encoder here, and the reduce result publishes this list as the new variable list.
     */
    private DEVarList varList = null;
    /**
     * Number of scale fields, taken from the scale index list size at initialization and re-read
     * after storage discovery; every scale loop runs to this bound.
     */
    private int numScaVar = 0;
    /**
     * Number of categorical fields, set and re-read the same way as numScaVar; every categorical
     * loop runs to this bound.
     */
    private int numCatVar = 0;
    /**
     * Created by the first mergeObject call and fed every mapper result; it stays null in a
     * reducer that merged nothing and is handed to the UDP builder.
     */
    private BasicDerivedStatHelper derivedStatHelper = null;
    //Private member for ordinate stat map results
    private List<List<MRBasicOrdStat>> ordStatMapResults = null;

    /**
     * Gets called when mapper algorithm is created; initializes the algorithm.
     * 
     * @param parameters
     *        The parameters for the algorithm.
     * @param varList
     *        The metadata of the input record.
     * @param sharedData
     *        The shared data
     */
    @Override
    public void initMapper(Parameters parameters, VarList varList, DataInput sharedData)
    {
        // Settings and statistics objects must exist before listFieldStatistics runs, because it
        // reads the parsed index lists and the variable encoders.
        initialize(parameters, varList);
        listFieldStatistics();
    }

    /**
     * Method for processing data by mapper. Run on data node.
     * Update statistics according to all data records.
     * 
     * @param recordIterator
     *        The record iterator.
     */
    @Override
    public void processRecords(RecordIterator recordIterator)
    {
        log.trace("Process record begin");
        // Position i in these lists maps to a record field index, in the same order as the
        // statistics lists that update writes to.
        List<Integer> scaIndexList = fieldSettings.getScaIndexList();
        List<Integer> catIndexList = fieldSettings.getCatIndexList();
        double frqWgtValue = 0;
        BasicDERecordHelper deRecordHelper = new BasicDERecordHelper(fieldSettings, varList);

        while (recordIterator.hasNext())
        {
            // Cancellation is checked once per record, so a cancel takes effect before the next
            // record and aborts with an exception instead of returning partial results.
            if (cancelInfo != null && cancelInfo.isCanceled())
            {
                log.trace("Process record canceled.");
                throw new ACException(ACMessages.CANCEL);
            }
            Record record = (Record) recordIterator.next();
            // Guarded so the comma-joined dump of all field values is built only when it will
            // actually be logged.
            if (log.isDebugEnabled())
            {
                String message = "";
                for (int i = 0; i < record.getNumFields(); i++)
                {
                    message += (record.getField(i).getUnderlyingValue() + ",");
                }
                log.debug(message);
            }
            frqWgtValue = deRecordHelper.getFrequencyWeight(record);
            // Records with a frequency weight below 1, for example 0.5 or 0, are skipped entirely
            // and add to no count, not even the missing count.
            if (frqWgtValue < 1.0)
            {
                continue;
            }
            // Categorical fields are updated before scale fields; a field listed in both index
            // lists is updated once as each kind.
            for (int i = 0; i < numCatVar; i++)
            {
                update(i, false, record.getField(catIndexList.get(i)), frqWgtValue);
            }

            for (int i = 0; i < numScaVar; i++)
            {
                update(i, true, record.getField(scaIndexList.get(i)), frqWgtValue);
            }
        }
        log.trace("Process record end");
    }

    /**
     * Method for getting map results. Run on data node.
     * Serialize data to transfer to reducer.
     * 
     * @return the map results
     * 
     */
    @Override
    public Map<String, ACSerializable> getMapperResults()
    {
        log.trace("Get map result");
        // The index lists travel with the statistics so the reducer can check that mapper and
        // reducer agree on the field layout before merging.
        BasicDataSummaryMapResult mapResult = new BasicDataSummaryMapResult();
        mapResult.scaIndexList = fieldSettings.getScaIndexList();
        mapResult.catIndexList = fieldSettings.getCatIndexList();
        mapResult.mrScaCountStatList = mrScaCountStatList;
        mapResult.mrScaUniStatList = mrScaUniStatList;
        mapResult.mrScaOrdStatList = mrScaOrdStatList;
        mapResult.mrCatCountStatList = mrCatCountStatList;
        mapResult.mrCatUniStatList = mrCatUniStatList;
        mapResult.mrCatEncoderList = mrCatEncoderList;
        mapResult.listFieldIndexList = listFieldIndexList;
        mapResult.elemCountList = elemCountList;
        // The key stored on the object is the same key used for the returned map.
        mapResult.key = "mapResultsKey";
        return DEUtility.createKeyedResult("mapResultsKey", mapResult);
    }

    /**
     * Gets called when reducer algorithm is created; initializes the algorithm.
     * 
     * @param parameters
     *        The parameters for the algorithm.
     * @param varList
     *        The metadata of the input record.
     * @param sharedData
     *        The shared data
     */
    @Override
    public void initReducer(Parameters parameters, VarList varList, DataInput sharedData)
    {
        // Unlike initMapper, list fields are not scanned here; the reducer's list field and
        // element count lists start null and are taken from the first merged mapper result.
        initialize(parameters, varList);
    }

    /**
     * Method for merging mapper results. Run on builder node.
     * Merge mapper results according to data type and operation.
     * 
     * @param iterator
     *        The map results iterator.
     */
    @Override
    public void mergeMapperResults(RecordIterator iterator)
    {
        log.trace("Merge mappers' results");
        while (iterator.hasNext())
        {
            Record record = (Record) iterator.next();
            // Each record holds one compressed mapper result, which is decoded and merged in
            // arrival order.
            BasicDataSummaryMapResult mapResult = DEUtility.readZipObject(BasicDataSummaryMapResult.class, record);
            mergeObject(mapResult);
        }
    }

    /**
     * Method for getting reduce results. Run on builder node.
     * Serialize data to transfer to client.
     * 
     * @return model results.
     */
    @Override
    public Map<String, ACSerializable> getReduceResults()
    {
        log.trace("Merge " + numOfMapperResults + " mappers' results");
        if (mrScaOrdStatList != null && ordStatMapResults != null)
        {
            for (int i = 0; i < numScaVar; i++)
            {
                mrScaOrdStatList.get(i).merge(ordStatMapResults.get(i));
            }
        }
        // Storage discovery runs before the final statistics are derived. A field it resolves to
        // one storage loses its other set of statistics, and numScaVar and numCatVar shrink to
        // match.
        if (udpSettings.isDiscoveryStorageType())
        {
            discoveryStorage();
        }
        log.trace("Get reduce result");
        BasicDataSummaryRedResult redResult = new BasicDataSummaryRedResult();
        // Each block turns the accumulated statistics into derived values, one per field in
        // index-list order; an absent or empty statistics list leaves that result list unset.
        if (mrScaCountStatList != null && !mrScaCountStatList.isEmpty())
        {
            redResult.scaCountStatList = new ArrayList<>(numScaVar);
            for (int i = 0; i < numScaVar; i++)
            {
                redResult.scaCountStatList.add(mrScaCountStatList.get(i).getDerivedStatistics());
            }
        }
        if (mrScaUniStatList != null && !mrScaUniStatList.isEmpty())
        {
            redResult.scaUniStatList = new ArrayList<>(numScaVar);
            for (int i = 0; i < numScaVar; i++)
            {
                redResult.scaUniStatList.add(mrScaUniStatList.get(i).getDerivedStatistics());
            }
        }
        if (mrScaOrdStatList != null && !mrScaOrdStatList.isEmpty())
        {
            redResult.scaOrdStatList = new ArrayList<>(numScaVar);
            for (int i = 0; i < numScaVar; i++)
            {
                redResult.scaOrdStatList.add(mrScaOrdStatList.get(i).getDerivedStatistics());
            }
        }
        if (mrCatCountStatList != null && !mrCatCountStatList.isEmpty())
        {
            redResult.catCountStatList = new ArrayList<>(numCatVar);
            for (int i = 0; i < numCatVar; i++)
            {
                redResult.catCountStatList.add(mrCatCountStatList.get(i).getDerivedStatistics());
            }
        }
        if (mrCatUniStatList != null && !mrCatUniStatList.isEmpty())
        {
            redResult.catUniStatList = new ArrayList<>(numCatVar);
            for (int i = 0; i < numCatVar; i++)
            {
                redResult.catUniStatList.add(mrCatUniStatList.get(i).getDerivedStatistics());
            }
        }

        // Sets the data of list fields
        if (listFieldIndexList != null && elemCountList != null)
        {
            int listNum = listFieldIndexList.size();
            redResult.listFieldIndexList = new ArrayList<Integer>(listNum);
            redResult.elemCountList = new ArrayList<Integer>(listNum);
            for (int i = 0; i < listNum; i++)
            {
                redResult.listFieldIndexList.add(listFieldIndexList.get(i));
                redResult.elemCountList.add(elemCountList.get(i));
            }
        }

        redResult.newVarList = varList; // For discoveryStorage method that changes metadata
        // When UDP processing is needed, the builder takes the derived lists and replaces every
        // statistics list and the variable list in the result with its own output.
        if (isNeedUDP())
        {
            BasicUDPBuilder udpBuilder = new BasicUDPBuilder(udpSettings, fieldSettings, varList);
            udpBuilder.setDerivedStatHelper(derivedStatHelper);
            udpBuilder.executeUDPAlgorithms(redResult.catCountStatList, redResult.catUniStatList, redResult.scaCountStatList,
                    redResult.scaUniStatList, redResult.getScaOrdStatList());
            redResult.catCountStatList = udpBuilder.getCatCountStatList();
            redResult.catUniStatList = udpBuilder.getCatUniStatList();
            redResult.scaCountStatList = udpBuilder.getScaCountStatList();
            redResult.scaUniStatList = udpBuilder.getScaUniStatList();
            redResult.scaOrdStatList = udpBuilder.getScaOrdStatList();
            redResult.newVarList = udpBuilder.getNewVarList();
        }
        // Read after discovery and UDP processing, so these lists no longer contain any entries
        // that discoveryStorage removed.
        redResult.scaIndexList = fieldSettings.getScaIndexList();
        redResult.catIndexList = fieldSettings.getCatIndexList();
        
        // Cleaning the bin list in ordinate stat
        if (ordStatMapResults != null)
        {
            for (List<MRBasicOrdStat> appOrdlist : ordStatMapResults)
            {
                for (MRBasicOrdStat appOrd : appOrdlist)
                {
                    appOrd.getBinList().clear();
                }
            }
        }

        return DEUtility.createKeyedResult("redResultsKey", redResult);
    }

    /**
     * Use this function when a mapper results need to be merged in local
     * 
     * @param mapResult
     *        the mapper result to merge.
     */
    public void mergeObject(BasicDataSummaryMapResult mapResult)
    {
        // Counted before validation, so a result that fails the layout check still increments the
        // count.
        numOfMapperResults++;
        // The mapper's scale and categorical index lists must match the reducer's. On a mismatch,
        // the same position in the statistics lists would refer to different fields, so merging
        // stops with an internal error.
        if (!DEUtility.verfifyFieldIndexList(fieldSettings.getScaIndexList(), mapResult.getScaIndexList())
                || !DEUtility.verfifyFieldIndexList(fieldSettings.getCatIndexList(), mapResult.getCatIndexList()))
        {
            throw new ACException("Number of field in mapper doesn't match with that in reducer", ACMessages.INTERNAL_ERROR);
        }
        // Created on the first merge; every mapper result is handed to it, together with the field
        // settings, before the statistics are merged.
        if (this.derivedStatHelper == null)
        {
            this.derivedStatHelper = new BasicDerivedStatHelper();
        }
        this.derivedStatHelper.addDataSummaryMapResult(mapResult, fieldSettings);
        // Each statistics family is merged only when the reducer created it, that is, when it has
        // at least one field of that kind; the helpers throw if the mapper list has a different
        // length.
        if (mrScaOrdStatList != null)
        {
            mergeScaOrdStats(mapResult.mrScaOrdStatList);
        }
        if (mrScaCountStatList != null)
        {
            mergeCountStats(this.mrScaCountStatList, mapResult.mrScaCountStatList);
        }
        if (mrScaUniStatList != null)
        {
            mergeScaUniStats(mapResult.mrScaUniStatList);
        }
        if (mrCatCountStatList != null)
        {
            mergeCountStats(this.mrCatCountStatList, mapResult.mrCatCountStatList);
        }
        // Categorical distributions need the mapper's encoders as well, because category codes are
        // re-mapped through their decoded values.
        if (mrCatUniStatList != null && this.mrCatEncoderList != null)
        {
            mergeCatUniStats(mapResult.mrCatUniStatList, mapResult.mrCatEncoderList);
        }
        if (mapResult.listFieldIndexList != null && mapResult.elemCountList != null)
        {
            // For the first result with list fields, its index and element count lists are copied
            // element by element rather than shared.
            if (this.listFieldIndexList == null || this.elemCountList == null)
            {
                this.listFieldIndexList = new ArrayList<Integer>();
                this.elemCountList = new ArrayList<Integer>();
                for (int i = 0; i < mapResult.listFieldIndexList.size(); i++)
                {
                    this.listFieldIndexList.add(mapResult.listFieldIndexList.get(i));
                    this.elemCountList.add(mapResult.elemCountList.get(i));
                }
            }
            else
            {
                // Later results keep the element-wise maximum: stored counts [3, 0] and mapper
                // counts [2, 5] give [3, 5]. Positions are matched by order, relying on each
                // mapper having sorted the same list field indices.
                if (this.listFieldIndexList.size() == this.elemCountList.size())
                {
                    for (int i = 0; i < this.elemCountList.size(); i++)
                    {
                        if (this.elemCountList.get(i) < mapResult.getElemCountList().get(i))
                        {
                            this.elemCountList.set(i, mapResult.getElemCountList().get(i));
                        }
                    }
                }
            }
        }
    }

    /**
     * Initialize the basic data summary algorithm.
     * 
     * @param fieldSettings, 
     *        the DE field settings.
     * @param udpSettings, 
     *        the DE udp settings.
     * @param varList, 
     *        the metadata information.
     * @param varNameGenerator, 
     *        the name generator
     */
    void initInReducer(FieldSettings fieldSettings, UDPSettings udpSettings, DEVarList varList, 
            UniqueVarNameGenerator varNameGenerator)
    {
        // Takes already-parsed settings instead of Parameters and, like initReducer, does not scan
        // list fields. The counts must be set before createStatistics, which sizes every list from
        // them.
        this.varList = varList;
        this.udpSettings = udpSettings;
        this.fieldSettings = fieldSettings;
        this.numCatVar = fieldSettings.getCatIndexList().size();
        this.numScaVar = fieldSettings.getScaIndexList().size();
        createStatistics();
        log.trace("Initialization end");
    }

    /**
     * Returns the number of variables in reducer.
     * 
     * @return the number of variables.
     */
    int getNumVars()
    {
        return getNumScaVar() + getNumCatVar();
    }

    /**
     * Returns the number of scale variables in reducer.
     * 
     * @return the number of scale variables.
     */
    int getNumScaVar()
    {
        return numScaVar;
    }

    /**
     * Returns the number of categorical variables in reducer.
     * 
     * @return the number of categorical variables.
     */
    int getNumCatVar()
    {
        return numCatVar;
    }

    private void initialize(Parameters parameters, VarList inVarList)
    {
        log.trace("Initialization begin");
        // The raw metadata is wrapped first, because the field settings are parsed against the
        // wrapped list.
        this.varList = new DEVarList(inVarList);
        udpSettings = new UDPSettings();
        // UDP settings are parsed before field settings because their discovery and trust-measure
        // flags are inputs to field parsing.
        udpSettings.parseParameters(parameters);
        fieldSettings = new FieldSettings();
        fieldSettings.parseParameters(parameters, varList, udpSettings.isDiscoveryStorageType(), udpSettings.isTrustMeasure());
        // The counts come from the parsed index lists and must be set before createStatistics
        // sizes the statistics lists.
        this.numCatVar = fieldSettings.getCatIndexList().size();
        this.numScaVar = fieldSettings.getScaIndexList().size();
        createStatistics();
        log.trace("Initialization end");
    }

    /**
     * Set cancel information object.
     * @param cancelInfo
     */
    public void setCancelInfo(CancelInfo cancelInfo)
    {
        this.cancelInfo = cancelInfo;
    }

    /**
     * Create statistics object list according to the number of field in each category.
     */
    private void createStatistics()
    {
        // Each list holds one fresh statistics object per field, in index-list order.
        if (numScaVar > 0)
        {
            mrScaCountStatList = new ArrayList<CountStat>(numScaVar);
            for (int i = 0; i < numScaVar; i++)
            {
                mrScaCountStatList.add(new CountStat());
            }
        }
        if (numScaVar > 0)
        {
            mrScaUniStatList = new ArrayList<MRBasicScaUniStat>(numScaVar);
            for (int i = 0; i < numScaVar; i++)
            {
                mrScaUniStatList.add(new MRBasicScaUniStat());
            }
        }
        else
        {
            mrScaUniStatList = null;
        }
        if (numScaVar > 0)
        {
            mrScaOrdStatList = new ArrayList<MRBasicOrdStat>(numScaVar);
            for (int i = 0; i < numScaVar; i++)
            {
                // Ordinal statistics receive the field settings, so fieldSettings must be assigned
                // before this method runs.
                mrScaOrdStatList.add(new MRBasicOrdStat(this.fieldSettings));
            }
        }
        else
        {
            mrScaOrdStatList = null;
        }
        if (numCatVar > 0)
        {
            mrCatCountStatList = new ArrayList<CountStat>(numCatVar);
            for (int i = 0; i < numCatVar; i++)
            {
                mrCatCountStatList.add(new CountStat());
            }
        }
        List<Integer> catIndexList = fieldSettings.getCatIndexList();

        if (numCatVar > 0)
        {
            mrCatUniStatList = new ArrayList<MRBasicCatUniStat>(numCatVar);
            mrCatEncoderList = new ArrayList<Encoder>(numCatVar);
            for (int i = 0; i < numCatVar; i++)
            {
                // Each categorical distribution is sized by the number of categories of the
                // variable's full encoder.
                Encoder encoder = varList.getVar(catIndexList.get(i)).getEncoder();
                mrCatUniStatList.add(new MRBasicCatUniStat(encoder.getNumOfCategories()));
                // For list fields the sub-encoder is stored, since list elements are encoded one
                // by one with it; mergeCatUniStats uses these encoders to decode mapper category
                // codes.
                if (encoder instanceof ListEncoder)
                {
                    mrCatEncoderList.add(((ListEncoder) encoder).getSubEncoder());
                }
                else
                {
                    mrCatEncoderList.add(encoder);
                }
            }
        }
    }

    /*
     * List field statistics construction
     */
    private void listFieldStatistics()
    {
        // Generating the scale list field index list
        List<Integer> scaIndexList = fieldSettings.getScaIndexList();
        // Only fields whose encoder is a ListEncoder are collected, scale fields first and then
        // categorical fields.
        for (int i = 0; i < scaIndexList.size(); i++)
        {
            int index = scaIndexList.get(i);
            DEVariable var = varList.getVar(index);
            Encoder encoder = var.getEncoder();
            if (encoder instanceof ListEncoder)
            {
                if (listFieldIndexList == null)
                {
                    listFieldIndexList = new ArrayList<Integer>();
                }
                listFieldIndexList.add(index);
            }
        }
        // Generating the categorical list field index list
        List<Integer> catIndexList = fieldSettings.getCatIndexList();
        for (int i = 0; i < catIndexList.size(); i++)
        {
            int index = catIndexList.get(i);
            DEVariable var = varList.getVar(index);
            Encoder encoder = var.getEncoder();
            if (encoder instanceof ListEncoder)
            {
                if (listFieldIndexList == null)
                {
                    listFieldIndexList = new ArrayList<Integer>();
                }
                listFieldIndexList.add(index);
            }
        }
        
        // Sorting makes elemCountList positions follow ascending field index rather than
        // scale-then-categorical order; element counts start at zero and only grow in update.
        if (listFieldIndexList != null)
        {
            Collections.sort(listFieldIndexList);
            
            if (elemCountList == null)
            {
                elemCountList = new ArrayList<Integer>(listFieldIndexList.size());
                for (int i = 0; i < listFieldIndexList.size(); i++)
                {
                    elemCountList.add(0);
                }
            }
        }

    }

    private void mergeScaOrdStats(List<MRBasicOrdStat> mapScaOrdStats)
    {
        // The merge is positional: the mapper list must have exactly numScaVar entries, or the
        // merge aborts.
        if (mapScaOrdStats.size() == this.numScaVar)
        {
            for (int i = 0; i < this.numScaVar; i++)
            {
                this.mrScaOrdStatList.get(i).merge(mapScaOrdStats.get(i));
            }
        }
        else
        {
            throw new ACException(Messages.WRONG_NUM_OF_SCALE_FIELDS);
        }
    }

    private void mergeCatUniStats(List<MRBasicCatUniStat> mapCatUniStats, List<Encoder> mapCatEncoders)
    {
        // Both the mapper statistics and the mapper encoders must have exactly numCatVar entries.
        if (mapCatUniStats.size() == this.numCatVar && mapCatEncoders.size() == this.numCatVar)
        {  
            for (int i = 0; i < this.numCatVar; i++)
            {
                MRBasicCatUniStat redStat = this.mrCatUniStatList.get(i);
                Encoder redEncoder = this.mrCatEncoderList.get(i);
                MRBasicCatUniStat mapStat = mapCatUniStats.get(i);
                Encoder mapEncoder = mapCatEncoders.get(i);
                
                // Re-encode each mapper category with the reducer's encoder
                for (int j = 0; j < mapEncoder.getNumOfCategories(); j++)
                {
                    // Code j is turned into its value by the mapper encoder and back into a code
                    // by the reducer encoder. The mapper's weight for j is then added under that
                    // code, so a value the two encoders number differently lands in the reducer's
                    // slot for it.
                    double newEncVal = redEncoder.encode(mapEncoder.decode(j));
                    double newWeight = mapStat.getDistributions()[j];
                    redStat.update(newEncVal,  newWeight);
                }
            }
        }
        else
        {
            throw new ACException(Messages.WRONG_NUM_OF_CATEGORICAL_FIELDS);
        }
    }

    private void mergeScaUniStats(List<MRBasicScaUniStat> mapScaUniStats)
    {
        if (mapScaUniStats.size() == this.numScaVar)
        {
            for (int i = 0; i < this.numScaVar; i++)
            {
                this.mrScaUniStatList.get(i).merge(mapScaUniStats.get(i));
            }
        }
        else
        {
            throw new ACException(Messages.WRONG_NUM_OF_SCALE_FIELDS);
        }
    }

    private void mergeCountStats(List<CountStat> desCountStats, List<CountStat> srcCountStats)
    {
        // A pairwise merge of two equal-length lists, used for both scale and categorical counts.
        if (srcCountStats.size() == desCountStats.size())
        {
            for (int i = 0; i < desCountStats.size(); i++)
            {
                desCountStats.get(i).merge(srcCountStats.get(i));
            }
        }
        else
        {
            throw new ACException(Messages.WRONG_NUM_OF_SCALE_FIELDS);
        }
    }

    /*
     * Judge whether the UDP algorithm is needed
     */
    private boolean isNeedUDP()
    {
        // UDP processing runs when storage discovery is on, or when field role handling or measure
        // handling is set to anything other than "none".
        boolean result = udpSettings.isDiscoveryStorageType()
                || (!udpSettings.getFieldRoleHandling().equals("none"))
                || (!udpSettings.getMeasureHandling().equals("none"));
        return result;
    }

    /*
     * Discovery storage method
     */
    private void discoveryStorage()
    {
        log.trace("Do storage type discovery");
        List<Integer> scaIndexList = fieldSettings.getScaIndexList();
        List<Integer> catIndexList = fieldSettings.getCatIndexList();
        // Only fields present in both index lists are considered; each such field was counted once
        // as scale and once as categorical during mapping.
        for (Iterator<Integer> it = scaIndexList.iterator(); it.hasNext(); )
        {
            Integer i = it.next();
            if (catIndexList.contains(i))
            {
                // Positions are looked up again on each step because earlier removals shift later
                // entries.
                int scaIndex = scaIndexList.indexOf(i);
                int catIndex = catIndexList.indexOf(i);
                double numOfValidSca = mrScaCountStatList.get(scaIndex).getWeightedValidCount();
                double numOfValidCat = mrCatCountStatList.get(catIndex).getWeightedValidCount();

                // The ratio compares the weight of values that parsed as numbers with the weight
                // of values valid as categories. For example, 90 numeric out of 100 valid gives
                // 0.9, and the field becomes scale only if the threshold is below 0.9.
                if ((numOfValidSca / numOfValidCat) > udpSettings.getFieldRoleNumericValueThreshold())
                {
                    // Storage changed to be scale
                    varList.getVar(i).setStorage(VariableStorage.Real);
                    // The new continuous encoder receives the old encoder's encoding information
                    // before replacing it.
                    Encoder newEncoder = EncoderFactory.newContEncoder();
                    DEUtility.copyEncodeInfo(varList.getVar(i).getEncoder(), newEncoder);
                    varList.getVar(i).setEncoder(newEncoder);
                    // i is an Integer, so this removes by value rather than by position; the
                    // parallel categorical lists are then trimmed at the same position.
                    catIndexList.remove(i);
                    mrCatCountStatList.remove(catIndex);
                    mrCatEncoderList.remove(catIndex);
                    mrCatUniStatList.remove(catIndex);
                }
                else
                {
                    // Storage stays categorical
                    it.remove();
                    mrScaCountStatList.remove(scaIndex);
                    mrScaUniStatList.remove(scaIndex);
                    mrScaOrdStatList.remove(scaIndex);
                }
            }
        }
        // The counts are re-read so that all later loops match the trimmed lists.
        numScaVar = scaIndexList.size();
        numCatVar = catIndexList.size();
    }

    /*
     * Common update method for categorical and scale fields.
     */
    private void update(int curIndex, boolean isSca, DataVal dataVal, double weight)
    {
        int fieldID = -1;
        // Common process for each field
        if (isSca)
        {
            fieldID = fieldSettings.getScaIndexList().get(curIndex);
        }
        else
        {
            fieldID = fieldSettings.getCatIndexList().get(curIndex);
        }
        if (fieldID == -1)
        {
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
        Variable var = varList.getVar(fieldID);
        DataVal.DataType dtType = dataVal.getDataType();
        // Each element of a list value is counted separately, using the list's sub-encoder and the
        // record weight. A list of three valid elements with weight 2 therefore adds 6 to the
        // weighted valid count.
        if (dtType == DataVal.DataType.LIST)
        {
            // Track the maximum number of elements of list fields
            ListEncoder listEncoder = (ListEncoder) var.getEncoder();
            ListVal listVal = (ListVal) dataVal;
            
            if (this.listFieldIndexList != null && this.elemCountList != null)
            {
                // The field's position in the sorted listFieldIndexList selects its slot in
                // elemCountList; a list field that was not registered there is an internal error.
                int inIndex = this.listFieldIndexList.indexOf(Integer.valueOf(fieldID));
                if (inIndex == -1)
                {
                    throw new ACException(ACMessages.INTERNAL_ERROR);
                }
                int curCount = this.elemCountList.get(inIndex);
                if (curCount < listVal.size())
                {
                    this.elemCountList.set(inIndex, listVal.size());
                }
            }
            // Process each element in the list separately
            for (DataVal val : listVal)
            {
                updateNonListVal(curIndex, var, listEncoder.getSubEncoder(), isSca, val, weight);
            }
        }
        else if (dtType == DataVal.DataType.NULL_LIST)
        {
            // Count the missing list as a missing value
            if (isSca)
            {
                if (mrScaCountStatList != null)
                {
                    this.mrScaCountStatList.get(curIndex).updateMissingCount(weight);
                }
            }
            else
            {
                if (mrCatCountStatList != null)
                {
                    this.mrCatCountStatList.get(curIndex).updateMissingCount(weight);
                }
            }
        }
        else
        {
            // Plain values are checked with the variable's own encoder.
            updateNonListVal(curIndex, var, var.getEncoder(), isSca, dataVal, weight);
        }
    }

    /*
     * Common update method for non-list value. It is called for each element of a list
     * and for non-list values.
     */
    private void updateNonListVal(int curIndex, Variable var, Encoder encoder, boolean isSca,
            DataVal dataVal, double weight)
    {
        DataVal.DataType dtType = dataVal.getDataType();
        // List elements that are themselves lists are rejected, so only one level of list nesting
        // is supported.
        if (dtType == DataVal.DataType.LIST || dtType == DataVal.DataType.NULL_LIST)
        {
            throw new ACException(Messages.METADATA_VAR_NOT_SUPPORT_COMPLEX_LIST_FIELD, var.getName());
        }
        // Reject values containing Unicode control characters
        if (ACUtils.containsCtrlChar(dataVal))
        {
            throw new ACException(ACMessages.RECORD_UNSUPPORTED_CTRL_CHARS, var.getName());
        }
        
        if (weight >= 1.0)
        {
            double encVal = MissingValue.getMissing();
            // There are three outcomes: a valid value, a declared missing value, or anything else,
            // which is counted as invalid.
            if (encoder.isValidValue(dataVal))
            {
                if (isSca)
                {
                    if (mrScaCountStatList != null)
                    {
                        // For scale fields, encoder validity is not enough: the value must also
                        // parse as a number, or it is counted as missing rather than valid.
                        encVal = DEUtility.parseNumericValue(dataVal);
                        if (MissingValue.isMissing(encVal))
                        {
                            mrScaCountStatList.get(curIndex).updateMissingCount(weight);
                        }
                        else
                        {
                            mrScaCountStatList.get(curIndex).updateValidCount(weight);
                            mrScaUniStatList.get(curIndex).update(encVal, weight);
                            // A parsed number feeds both the univariate and the ordinal statistics
                            // with the same weight.
                            mrScaOrdStatList.get(curIndex).update(encVal, weight);
                        }
                    }
                }
                else
                {
                    if (mrCatCountStatList != null)
                    {
                        // The categorical valid count is raised before the code is checked, so a
                        // valid value whose encoded code is missing counts as valid but adds
                        // nothing to the distribution.
                        encVal = encoder.encode(dataVal);
                        mrCatCountStatList.get(curIndex).updateValidCount(weight);
                        if (!MissingValue.isMissing(encVal))
                        {
                            mrCatUniStatList.get(curIndex).update(encVal, weight);
                        }
                    }
                }
            }
            else if (encoder.isMissingValue(dataVal))
            {
                if (isSca)
                {
                    if (mrScaCountStatList != null)
                    {
                        mrScaCountStatList.get(curIndex).updateMissingCount(weight);
                    }
                }
                else
                {
                    if (mrCatCountStatList != null)
                    {
                        mrCatCountStatList.get(curIndex).updateMissingCount(weight);
                    }
                }
            }
            else
            {
                if (isSca)
                {
                    if (mrScaCountStatList != null)
                    {
                        mrScaCountStatList.get(curIndex).updateInvalidCount(weight);
                    }
                }
                else
                {
                    if (mrCatCountStatList != null)
                    {
                        mrCatCountStatList.get(curIndex).updateInvalidCount(weight);
                    }
                }
            }
        }
        else
        {
            // A weight below 1 is counted as a single unweighted missing value.
            if (isSca)
            {
                if (mrScaCountStatList != null)
                {
                    mrScaCountStatList.get(curIndex).updateMissingCount(1.0);
                }
            }
            else
            {
                if (mrCatCountStatList != null)
                {
                    mrCatCountStatList.get(curIndex).updateMissingCount(1.0);
                }
            }
        }
    }
}
