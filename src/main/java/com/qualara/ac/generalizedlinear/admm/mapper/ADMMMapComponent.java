/*
 * Runs one map task of an ADMM-driven generalized linear fit: it takes the optimizer's current
 * state from a one-record channel, accumulates statistics over a data subset through ADMMMapper,
 * and returns them as a one-record channel. getEstimationSharedData must be called before
 * runMapper, because runMapper passes the members it fills into ADMMMapper and unboxes
 * compIndicator. getResults returns null until runMapper has finished. For nominal targets the
 * accumulator holds gradient and Hessian entries grouped by category, so they are interleaved back
 * into parameter-major order before shipping.
 */
package com.qualara.ac.generalizedlinear.admm.mapper;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.record.FilterRecordIterator;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.generalizedlinear.base.GLEDataModelHelper;
import com.qualara.ac.generalizedlinear.base.GLEFilterRecordIterator;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.ac.generalizedlinear.settings.SettingParser;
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
import com.qualara.math.matrix.DenseSymMatrix;

import java.io.DataInput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The map component
 * 
 * */
public class ADMMMapComponent
{
    /**
     * Filled from field 0 of the shared-data record and stays null if that field is not a list.
     * Together with the next four members it forms the optimizer state handed to ADMMMapper.
     */
    private ListVal estParams = null;
    private ListVal redun = null;
    /**
     * Selects what runMapper ships besides the objective: 1 adds step-halving objective values, 2
     * adds the gradient, 3 adds the gradient and the Hessian. Any other value ships only the
     * objective.
     */
    private Long compIndicator = null;
    private ListVal direction = null;
    private Long nIter = null;

    /**
     * Built at the end of runMapper and returned by getResults; null before then.
     */
    private RecordChannel recordChannelForADMM = null;

    private ADMMMapper estMapper = null;

    /**
     * Set only by getEstimationSharedData, so it tells callers whether ADMM shared data has been
     * received.
     */
    private boolean useADMM = false;

    /**
     * Gets the estimation shared data from the estimation dataChannel
     * 
     */
    public void getEstimationSharedData(RecordChannel recordChannel)
    {
        useADMM = true;
        // only the first record of the data channel is read
        Record rec = recordChannel.getRecordIterator().next();

        // Fields are positional: 0 estimates, 1 redundancy flags, 2 computation indicator, 3
        // direction, 4 iteration count. Each is taken only when its type matches, so a mismatched
        // field leaves the earlier value, null at first, in place.
        DataVal val = rec.getField(0);
        if (val.getDataType() == DataVal.DataType.LIST)
        {
            estParams = (ListVal) val;
        }
        val = rec.getField(1);
        if (val.getDataType() == DataVal.DataType.LIST)
        {
            redun = (ListVal) val;
        }
        val = rec.getField(2);
        if (val.getDataType() == DataVal.DataType.INT)
        {
            compIndicator = ((IntVal) val).getVal();
        }
        val = rec.getField(3);
        if (val.getDataType() == DataVal.DataType.LIST)
        {
            direction = (ListVal) val;
        }
        val = rec.getField(4);
        if (val.getDataType() == DataVal.DataType.INT)
        {
            nIter = ((IntVal) val).getVal();
        }
    }

    /**
     * The map function
     * 
     * @param dataInput
     *            The shared data
     * @param varList
     *            The VarList containing the settings
     * @param recIter
     *            The record iterator for a subset of the dataset
     */
    public void runMapper(GLESettings settings, DataInput dataInput,
            VarList varList, Parameters parameters, DataModel dataModel,
            RecordIterator recIter)
    {

        // The settings argument is overwritten here before any use, so the value passed in is
        // never read.
        SettingParser parser = new SettingParser(varList, parameters, dataModel);
        settings = parser.parse();

        GLEDataModelHelper dataModelHelper = new GLEDataModelHelper(settings);
        dataModelHelper.adjustEncodersForVarList(varList);

        ADMMSharedData sharedData = new ADMMSharedData();
        try
        {
            // With no input stream the shared data keeps its defaults: no design matrix, j limits
            // of -1, and infinite log(z) and j bounds.
            if (dataInput != null)
            {
                sharedData.readObject(dataInput);
            }
        } catch (IOException e)
        {
            // Any read failure is rethrown as the serialization error without the original cause.
            throw new ACException(ACMessages.SERIALIZATION_ERROR);
        }

        // Get the mapper (optAccumStats in fact)
        estMapper = new ADMMMapper(settings, varList, sharedData, estParams,
                redun, compIndicator, direction, nIter);

        // Prepare the Statistics Calculation
        boolean doInnerPart = sharedData.getDoInnerPart();
        // These shared values only configure GLEFilterRecordIterator, which wraps recIter; the
        // accumulator sees the records through that wrapper.
        double totalFreq = sharedData.getTotalFreq();
        double[] tgtCatFreqCounts = sharedData.getTgtCatFreqCounts();
        boolean getTrainingPart = sharedData.getTrainingPart();

        FilterRecordIterator filterRecordIterator = new GLEFilterRecordIterator(
                recIter, varList, settings, doInnerPart, totalFreq,
                tgtCatFreqCounts, getTrainingPart);

        // Compute statistics for each record
        estMapper.updateForIterator(filterRecordIterator);

        // All the results to be sent back to the client
        double objFun = 0.0;

        List<DataVal> gradList = new ArrayList<DataVal>();
        List<DataVal> hessList = new ArrayList<DataVal>();
        List<DataVal> objFunSHList = new ArrayList<DataVal>();

        // The accumulated objective is negated before shipping; gradient and step-halving values
        // get the same sign flip below.
        objFun = -estMapper.getOptAccumStats().getObjFun();

        if (compIndicator == 2 || compIndicator == 3)
        {
            double[] gradient = estMapper.getOptAccumStats().getGradient();
            if (settings.getDistributionType().equals(
                    DistributionType.NOMINAL))
            {
                double[] gradientOrig = estMapper.getOptAccumStats()
                        .getGradient();
                gradient = new double[gradientOrig.length];

                int catNum = varList.getNumOfTargetCategories();
                // Entries are held in catNum-1 category blocks of nParamInOneCat each, and entry i
                // of block j moves to i*(catNum-1)+j. Example with 3 categories and 6 entries:
                // nParamInOneCat is 3, old position 3 (block 1, entry 0) moves to 1, and old 1
                // (block 0, entry 1) moves to 2. Entries past a whole multiple of catNum-1 are not
                // copied and stay 0.0.
                int nParamInOneCat = gradientOrig.length / (catNum - 1);
                int newPos = 0, oldPos = 0;
                for (int i = 0; i < nParamInOneCat; i++)
                {
                    for (int j = 0; j < catNum - 1; j++)
                    {
                        newPos = i * (catNum - 1) + j;
                        oldPos = j * nParamInOneCat + i;
                        gradient[newPos] = gradientOrig[oldPos];
                    }
                }
            }

            for (double ele : gradient)
            {
                // Each element is negated to match the objective's sign.
                gradList.add(new RealVal(-ele));
            }
        }

        if (compIndicator == 3)
        {

            // Outside the nominal case the values go out in the layout getMatrix returns.
            double[] hessian = estMapper.getOptAccumStats().getHessian()
                    .getMatrix();
            if (settings.getDistributionType().equals(
                    DistributionType.NOMINAL))
            {
                double[] hessianOrig = estMapper.getOptAccumStats()
                        .getHessian().getMatrix();
                int nRow = estMapper.getOptAccumStats().getHessian().getNRows();
                DenseSymMatrix hessianMat = new DenseSymMatrix(nRow);
                hessian = hessianMat.getMatrix();

                int catNum = varList.getNumOfTargetCategories();
                int nParamInOneCat = nRow / (catNum - 1);
                int newRow = 0, newCol = 0, pos = 0;

                // hessianOrig is read sequentially, with pos advancing once per (row, col) where
                // col <= row, so it is walked row by row over the lower triangle including the
                // diagonal. Each index is remapped with the same interleave as the gradient: with
                // 3 categories and 6 rows, row 4 (block 1, entry 1) becomes 1*2+1 = 3.
                for (int row = 0; row < nRow; row++)
                {
                    newRow = row % nParamInOneCat * (catNum - 1) + row
                            / nParamInOneCat;
                    for (int col = 0; col <= row; col++)
                    {

                        newCol = col % nParamInOneCat * (catNum - 1) + col
                                / nParamInOneCat;
                        hessianMat.setElem(newRow, newCol, hessianOrig[pos]);
                        pos++;
                    }
                }

            }

            for (double ele : hessian)
            {
                hessList.add(new RealVal(ele));
            }
        }

        // Only for indicator 1. These are the objective values at the step-halving candidates
        // built by ADMMMapper, negated in place like the objective.
        if (compIndicator == 1)
        {

            double[] objFunSH = estMapper.getOptAccumStats()
                    .getObjFunSHValues();
            for (int i = 0; i < objFunSH.length; i++)
            {
                objFunSH[i] = -objFunSH[i];
            }
            for (double ele : objFunSH)
            {
                objFunSHList.add(new RealVal(ele));
            }
        }

        // getProbs fills the three slots, which are forwarded as obsRespProbMin, obsRespProbMax
        // and compProbMin in record fields 4 to 6.
        double[] probs = new double[3];
        estMapper.getOptAccumStats().getProbs(probs);
        // Lists that the chosen indicator does not fill stay empty and are shipped as empty lists.
        recordChannelForADMM = prepareForClient(objFun, gradList, hessList,
                objFunSHList, probs[0], probs[1], probs[2]);
    }

    /**
     * Gets the computation results
     * 
     * @return recordChannelForADMM
     */
    public RecordChannel getResults()
    {
        // Null until runMapper has completed.
        return recordChannelForADMM;
    }

    /**
     * True if ADMM is used; false otherwise
     * 
     * @return useADMM
     */
    public boolean getUseADMM()
    {
        // False unless getEstimationSharedData has been called.
        return useADMM;
    }

    /**
     * Prepare the result recordChannel for shipping back to the client
     * 
     * @return The prepared RecordChannel
     */
    private RecordChannel prepareForClient(final double objFun,
            final List<DataVal> grad, final List<DataVal> hess,
            final List<DataVal> objFunSH, final double obsRespProbMin,
            final double obsRespProbMax, final double compProbMin)
    {
        // The channel captures the computed values. Each getRecordIterator call starts a fresh
        // iterator over the same single record, so the results can be read more than once.
        return new RecordChannel()
        {
            @Override
            public String getName()
            {
                return "ToADMMRecordChannel";
            }

            @Override
            public RecordIterator getRecordIterator()
            {
                return new RecordIterator()
                {
                    int index = 0;

                    @Override
                    public boolean hasNext()
                    {
                        // Exactly one record is offered.
                        return index < 1;
                    }

                    @Override
                    public Record next()
                    {
                        // next() does not check hasNext; every call returns a new record over the
                        // same captured values.
                        index++;
                        return new Record()
                        {
                            @Override
                            public DataVal getField(int pos)
                            {
                                // Positions follow the field order declared in getDataModel, and
                                // any position outside 0 to 6 yields null.
                                DataVal result = null;
                                if (pos == 0)
                                {
                                    result = new RealVal(objFun);
                                } else if (pos == 1)
                                {
                                    result = new ListVal(
                                            DataVal.DataType.REAL, grad);
                                } else if (pos == 2)
                                {
                                    result = new ListVal(
                                            DataVal.DataType.REAL, hess);
                                } else if (pos == 3)
                                {
                                    result = new ListVal(
                                            DataVal.DataType.REAL, objFunSH);
                                } else if (pos == 4)
                                {
                                    result = new RealVal(obsRespProbMin);
                                } else if (pos == 5)
                                {
                                    result = new RealVal(obsRespProbMax);
                                } else if (pos == 6)
                                {
                                    result = new RealVal(compProbMin);
                                }

                                return result;
                            }

                            @Override
                            public int getNumFields()
                            {
                                return 7;
                            }

                        };
                    }

                    @Override
                    public float getProgress()
                    {
                        // Progress is 0 before the record is taken and 1 after.
                        return index / 1.0f;
                    }

                };
            }

            @Override
            public DataModel getDataModel()
            {
                // The model describes the single record: counts of one and seven fields in
                // getField's order, with the three list fields sized from the captured lists.
                DataModel model = new DataModel()
                {
                    {
                        recordCounts = new RecordCounts()
                        {
                            {
                                unweightedCounts = 1.0;
                                badWeightCount = 0.0;
                                droppedCount = 0.0;
                                weightedCount = 1.0;
                                weightedDroppedCount = 0.0;
                            }
                        };

                        fields = new Fields()
                        {
                            {
                                addField(new Field("objFun",
                                        Measure.CONTINUOUS, Storage.REAL,
                                        Role.NONE));

                                // The builder is reused for the three list fields. Every property
                                // set for one field is set again for the next, so no value carries
                                // over.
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

                                addField(new Field("obsRespProbMin",
                                        Measure.CONTINUOUS, Storage.REAL,
                                        Role.NONE));
                                addField(new Field("obsRespProbMax",
                                        Measure.CONTINUOUS, Storage.REAL,
                                        Role.NONE));
                                addField(new Field("compProbMin",
                                        Measure.CONTINUOUS, Storage.REAL,
                                        Role.NONE));
                            }
                        };
                    }
                };

                return model;
            }

        };

    }
}
