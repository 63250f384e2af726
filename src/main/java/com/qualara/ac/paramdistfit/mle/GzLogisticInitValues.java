/*
 * Supplies starting values for the three-parameter fit from a two-parameter log-logistic pair,
 * given to the constructor or set through setLogLogParams. No record data is used: updateForRecord
 * does nothing, merge only checks the type of the other object, and getNMerged reports 0.
 * computeInitValues builds the values once and keeps them, and until it has run, getInitValues
 * returns null.
 */
package com.qualara.ac.paramdistfit.mle;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GzLogisticInitValues implements PDFInitValues
{

    private final static Logger log = LogManager.getLogger(GzLogisticInitValues.class);
    /**
     * Expected to hold exactly two values; any other length, or null, is replaced by (0, 1) when
     * the values are built.
     */
    private double[] logLogParams = null;
    private double[] initValues = null;

    public GzLogisticInitValues(double[] llParams)
    {
        logLogParams = llParams;
    }

    public GzLogisticInitValues()
    {

    }

    @Override
    public void updateForRecord(double[] record)
    {
    }

    @Override
    public boolean computeInitValues()
    {
        // Once built, the values are kept, so later calls to setLogLogParams do not change them.
        if (initValues != null)
        {
            return true;
        }
        boolean result = true;

        //If input is invalid, use Loglogistic(0,1).
        if (logLogParams == null || logLogParams.length != 2)
        {
            logLogParams = new double[2];
            logLogParams[0] = 0;
            logLogParams[1] = 1;
        }
        initValues = new double[3];
        initValues[0] = logLogParams[0];//mu
        initValues[1] = logLogParams[1];
        // The first two entries are copied unchanged from the pair, and the third is fixed at 1.
        initValues[2] = 1;//tau
        return result;
    }

    @Override
    public void merge(PDFInitValues other)
    {
        if (!(other instanceof GzLogisticInitValues))
        {
            log.error("Wrong object type in GenLogisticInitValues.merge()");
            throw new ACException(ACMessages.UNKNOWN_ERROR);
        }
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException
    {
        // Written in the same order that readObject reads.
        ACSerializationUtils.writeDoubleArray(logLogParams, dataOutput);
        ACSerializationUtils.writeDoubleArray(initValues, dataOutput);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException
    {
        logLogParams = ACSerializationUtils.readDoubleArray(dataInput);
        initValues = ACSerializationUtils.readDoubleArray(dataInput);
        return this;
    }

    @Override
    public double[] getInitValues()
    {
        return initValues;
    }

    @Override
    public int getNMerged()
    {
        return 0;
    }

    public double[] getLogLogParams()
    {
        return logLogParams;
    }

    public void setLogLogParams(double[] logLogParams)
    {
        this.logLogParams = logLogParams;
    }
}
