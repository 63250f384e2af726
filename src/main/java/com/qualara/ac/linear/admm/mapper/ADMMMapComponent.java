/*
 * Runs one mapper step of a distributed ADMM estimation: it takes the current parameter state,
 * accumulates objective statistics over the filtered input records and emits them as a one-record
 * channel for the solver side. getEstimationSharedData must be called first. runMapper passes the
 * parameter list, redundancy list, computation indicator, direction and iteration count that this
 * call stores into the ADMMMapper, and it reads estParams.size() directly. runMapper then either
 * scans the filtered records as they arrive or, for cached large-P runs, scans an in-memory cache
 * that it also exposes as an extra output channel. getResults iterates over every channel added so
 * far, with the cache channel ahead of the result channel when it is present.
 */
package com.qualara.ac.linear.admm.mapper;

import com.qualara.ac.acbase.channels.CachedRecordChannel;
import com.qualara.ac.acbase.channels.CachedRecords;
import com.qualara.ac.acbase.channels.CachedRecordsIterator;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.record.FilterRecordIterator;
import com.qualara.ac.linear.base.LEFilterRecordIterator;
import com.qualara.ac.linear.settings.LinearSettings;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.RecordCounts;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;
import com.qualara.datamodel.Structure;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.ListVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;

import java.io.DataInput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ADMMMapComponent {

    /**
     * State read from the shared-data record; each field stays null if its value had an unexpected
     * type.
     */
    private ListVal estParams = null;
    private ListVal redun = null;
    private Long compIndicator = null;
    private ListVal direction = null;
    private Long nIter = null;

    private RecordChannel recordChannelForADMM = null;
    private ADMMMapper estMapper = null;
    private boolean useADMM = false;

    /**
     * Set by getEstimationSharedData; runMapper builds and reads its own local instance instead.
     */
    ADMMSharedData sharedData = null;

    /**
     * Filtered rows kept across calls; cacheRecords appends to this cache rather than replacing
     * it.
     */
    private CachedRecords cachedRecords;

    /**
     * Output channels in emission order; each runMapper call appends to this list, so channels
     * from earlier calls stay visible through getResults.
     */
    private LinkedList<RecordChannel> channels = new LinkedList<RecordChannel>();

    private Iterator<RecordChannel> iterator = null;
    private Map<String, ACSerializable> mapResMap = new HashMap<String, ACSerializable>();


    /**
     * Reads only the first record of the channel, whose fields sit at fixed positions: 0
     * parameters, 1 redundancy flags, 2 computation indicator, 3 direction, 4 iteration count. A
     * field of any other type is ignored, leaving the previous value in place.
     */
    public void getEstimationSharedData (RecordChannel recordChannel) {
        useADMM = true;

        Record rec = recordChannel.getRecordIterator().next();

        DataVal val = rec.getField(0);
        if (val.getDataType() == DataVal.DataType.LIST) {
            estParams = (ListVal) val;
        }

        val = rec.getField(1);
        if (val.getDataType() == DataVal.DataType.LIST) {
            redun = (ListVal) val;
        }

        val = rec.getField(2);
        if (val.getDataType() == DataVal.DataType.INT) {
        	compIndicator = ((IntVal) val).getVal();
        }

        val = rec.getField(3);
        if (val.getDataType() == DataVal.DataType.LIST) {
            direction = (ListVal) val;
        }

        val = rec.getField(4);
        if (val.getDataType() == DataVal.DataType.INT) {
        	nIter = ((IntVal) val).getVal();
        }

        sharedData = new ADMMSharedData ();
    }

    public void runMapper(DataInput dataInput, RecordIterator recIter, Parameters parameters, VarList varList, CachedRecords inCachedRecords) {
        LinearSettings settings = new LinearSettings();
        settings.parseParameters(parameters, varList);

        ADMMSharedData sharedData = new ADMMSharedData();

        // Shared data is deserialized only when there is an input iterator; otherwise the freshly
        // built default object is used as is.
        try {
            if(recIter != null) {
                sharedData.readObject(dataInput);
            }
        } catch (IOException e) {
            throw new ACException(ACMessages.SERIALIZATION_ERROR);
        }

        estMapper = new ADMMMapper(settings, varList, sharedData, estParams, redun, compIndicator, direction, nIter);

        boolean doInnerPart = sharedData.getDoInnerPart ();
        double totalFreq = sharedData.getTotalFreq();
        double[] tgtCatFreqCounts = sharedData.getTgtCatFreqCounts();
        boolean getTrainingPart = sharedData.getTrainingPart();

        // Caching requires both the cached-records setting and a parameter count that
        // settings.isLargeP judges large; estParams must already be set or this call fails.
        if (settings.isCachedRecords() == true && settings.isLargeP(estParams.size()) == true) {
            // A cache handed in by the caller is reused as is and skips the filter pass; otherwise
            // the filtered rows are built into the cache here.
            if (inCachedRecords == null) {
                FilterRecordIterator filterRecordIterator = new LEFilterRecordIterator(recIter,
                                                                                       varList, settings, doInnerPart, totalFreq, tgtCatFreqCounts, getTrainingPart);
                cacheRecords(filterRecordIterator);
            } else {
                cachedRecords = inCachedRecords;
            }

            // The cache is published as its own channel ahead of the result channel, so a later
            // stage can receive the filtered rows.
            channels.add(new CachedRecordChannel(cachedRecords));

            Traversable<double[]> iterator = new CachedRecordsIterator(cachedRecords);
            estMapper.updateForIterator(iterator);
        } else {

            FilterRecordIterator filterRecordIterator = new LEFilterRecordIterator(recIter,
                                                                                   varList, settings, doInnerPart, totalFreq, tgtCatFreqCounts, getTrainingPart);
            estMapper.updateForIterator(filterRecordIterator);
        }

        double objFun = 0.0;
        List<DataVal> gradList = new ArrayList<DataVal>();
        List<DataVal> hessList = new ArrayList<DataVal>();
        List<DataVal> objFunSHList = new ArrayList<DataVal>();

		// Use the opposite instead, since solver default is finding the minimum
		objFun = -estMapper.getOptAccumStats().getObjFun();
        // compIndicator selects what is shipped besides the objective: 1 the objFunSH values, 2
        // the gradient, 3 the gradient and the Hessian. The Long is unboxed here, so a null
        // indicator (field 2 not an INT) throws.
        if (compIndicator == 2 || compIndicator ==3) {
            double[] gradient = estMapper.getOptAccumStats().getGradient();
			for (double ele : gradient)
			{
				// Use the opposite instead, since solver default is finding the minimum
				gradList.add(new RealVal(- ele));
			}
		}

        if (compIndicator == 3) {
            // The Hessian matrix is flattened into a single list in the order getMatrix returns.
            double[] hessian = estMapper.getOptAccumStats().getHessian().getMatrix();
            for (double ele : hessian) {
                hessList.add(new RealVal(ele));    // Should not take the opposite here
            }
        }

        if (compIndicator == 1) {
            double[] objFunSH = estMapper.getOptAccumStats().getObjFunSHValues();
			// The negation writes into the array returned by getObjFunSHValues; no copy is made
			// here.
			for (int i = 0; i < objFunSH.length; i++)
			{
				// Use the opposite instead, since solver default is finding the minimum
				objFunSH[i] = - objFunSH[i];
			}

            for (double ele : objFunSH) {
                objFunSHList.add(new RealVal(ele));
            }
        }

		// getProbs fills the three slots, which are passed on as obsRespProbMin, obsRespProbMax
		// and compProbMin in that order.
		double[] probs = new double[3];
		estMapper.getOptAccumStats().getProbs(probs);

        // Example: with compIndicator 2 and three parameters, the record carries the negated
        // objective, three negated gradient values, and empty Hessian and objFunSH lists.
        recordChannelForADMM = prepareForClient(objFun, gradList, hessList, objFunSHList, probs[0], probs[1], probs[2]);
        channels.add(recordChannelForADMM);
        // The iterator is taken over the whole list at this point, and getResults returns null
        // until runMapper has run.
        this.iterator = channels.iterator();
    }

    public Iterator<RecordChannel> getResults () {
        return iterator;
    }

    public boolean getUseADMM() {
        return useADMM;
    }

    /**
     * Wraps the results in a channel whose record has seven fields in the fixed order declared in
     * getDataModel; the values are captured when the channel is created.
     */
    private RecordChannel prepareForClient(final double objFun, final List<DataVal> grad,
                                           final List<DataVal> hess, final List<DataVal> objFunSH,
										   final double obsRespProbMin, final double obsRespProbMax,
										   final double compProbMin)
    {
    	return new RecordChannel() {
            @Override
            public String getName() {
                return "ToADMMRecordChannel";
            }

            @Override
            public RecordIterator getRecordIterator() {
                // A new iterator is built on each call, so the channel can be read more than once;
                // each iterator yields exactly one record and then reports no more.
                return new RecordIterator() {
                    int index = 0;

                    @Override
                    public boolean hasNext() {
                        return index < 1;
                    }

                    @Override
                    public Record next() {
                        index++;
                        return new Record() {
                            @Override
                            public DataVal getField(int pos) {
                                // Positions outside 0 to 6 return null.
                                DataVal result = null;

                                if(pos == 0) {    // for ObjFun
                                    result = new RealVal(objFun);
                                } else if (pos == 1) {    // for grad
                                    result = new ListVal(DataVal.DataType.REAL, grad);
                                } else if (pos == 2) {    // for hess
                                    result = new ListVal(DataVal.DataType.REAL, hess);
                                } else if (pos == 3) {    // for objFunSH
                                    result = new ListVal(DataVal.DataType.REAL, objFunSH);
                                } else if (pos == 4) {    // for obsRespProbMin
                                    result = new RealVal(obsRespProbMin);
                                } else if (pos == 5) {    // for obsRespProbMax
                                    result = new RealVal(obsRespProbMax);
                                } else if (pos == 6) {    // for compProbMin
                                    result = new RealVal(compProbMin);
                                }

                                return result;
                            }

                            @Override
                            public int getNumFields() {
                                return 7;
                            }
                        };
                    }

                    @Override
                    public float getProgress() {
                        // Progress is 0 before the single record is read and 1 after.
                        return (((float)index / 1));
                    }
                };
            }

            @Override
            public DataModel getDataModel() {
                // The record counts declare one record with weight 1 and nothing dropped, matching
                // what the iterator yields.
                DataModel model = new DataModel() {{
                        recordCounts = new RecordCounts() {{
                                unweightedCounts = 1;
                                badWeightCount = 0;
                                droppedCount = 0;
                                weightedCount = 1;
                                weightedDroppedCount = 0;
                            }};

                        fields = new Fields() {{
                                addField(new Field("objFun", Measure.CONTINUOUS, Storage.REAL, Role.NONE));

                                // One builder is reused for the three list fields, and every
                                // property is set again each time, so no setting carries over from
                                // the previous field. Element counts follow the list sizes, so an
                                // empty list gives a count of 0.
                                Field.Builder fieldBuilder = new Field.Builder();
                                fieldBuilder.setName("gradient");
                                fieldBuilder.setDisplayLabel("gradient");
                                fieldBuilder.setMeasure(Measure.CONTINUOUS);
                                fieldBuilder.setRole(Role.NONE);
                                fieldBuilder.setStorage(Storage.REAL);
                                fieldBuilder.setStructure(Structure.LIST);
                                fieldBuilder.setElementCount(grad.size());
                                addField(fieldBuilder.build());

                                fieldBuilder.setName("hessian");
                                fieldBuilder.setDisplayLabel("hessian");
                                fieldBuilder.setMeasure(Measure.CONTINUOUS);
                                fieldBuilder.setRole(Role.NONE);
                                fieldBuilder.setStorage(Storage.REAL);
                                fieldBuilder.setStructure(Structure.LIST);
                                fieldBuilder.setElementCount(hess.size());
                                addField(fieldBuilder.build());

                                fieldBuilder.setName("objFunSH");
                                fieldBuilder.setDisplayLabel("objFunSH");
                                fieldBuilder.setMeasure(Measure.CONTINUOUS);
                                fieldBuilder.setRole(Role.NONE);
                                fieldBuilder.setStorage(Storage.REAL);
                                fieldBuilder.setStructure(Structure.LIST);
                                fieldBuilder.setElementCount(objFunSH.size());
                                addField(fieldBuilder.build());

                                addField(new Field("obsRespProbMin", Measure.CONTINUOUS, Storage.REAL, Role.NONE));
                                addField(new Field("obsRespProbMax", Measure.CONTINUOUS, Storage.REAL, Role.NONE));
                                addField(new Field("compProbMin", Measure.CONTINUOUS, Storage.REAL, Role.NONE));
                            }};
                    }};
                return model;
            }
        };
    }


    /**
     * Copies every row of the iterator into the cache, creating the cache on first use; each row
     * is cloned so the cache holds its own array, separate from the one the iterator returned.
     */
    private void cacheRecords(Traversable<double[]> iterator) {
        if (cachedRecords == null) {
            cachedRecords = new CachedRecords();
        }
        while (iterator.hasNext()) {
            cachedRecords.addLast(iterator.next().clone());
        }
    }

}
