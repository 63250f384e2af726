package com.qualara.ac.tsc.model.es;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.tsc.model.IGResFunc;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSDataSeriesArray;
import com.qualara.ac.tsc.model.TSGResFunc;
import com.qualara.ac.tsc.model.TSSpan;

/**
 * Residual function object of the exponential smoothing model.
 */
@FromCppClass("ESGResFunc")
public class ESGResFunc extends TSGResFunc implements IGResFunc {

    private TSDataSeries fYSeries; // The target data sequence
    private TSDataSeriesArray fXSeriesArray; // The independent data sequences

    /**
     * Constructor.
     *
     * @param model ES case
     * @param ySeries Target data sequence
     * @param xSeriesArray Independent variables
     * @param dataSpan Range of data for calculating the model
     */
    public ESGResFunc(ESModel model, TSDataSeries ySeries, TSDataSeriesArray xSeriesArray, TSSpan dataSpan) {
        super(model, dataSpan);
        fYSeries = ySeries;
        fXSeriesArray = xSeriesArray;
        // Column 0 of the missing-value mask is built from the target sequence, so residuals at
        // its missing points can be treated as missing before Evaluate runs.
        super.SetMissingMask(0, ySeries);
    }

    @Override
    public boolean Evaluate(double parmVector[], int parmCount, double gResVec[], int gResCount, double DFErrRead[]) {

        // Residuals go into the full-length vector fFullResVec; SetGResVec then copies them into
        // gResVec, which the optimizer reads.
        boolean ResOK = fModel.GResiduals(parmVector, fFullResVec, fYSeries, fXSeriesArray, fDataSpan);

        if (ResOK) {
            DFErrRead[0] = super.SetGResVec(gResVec, parmCount);
        } else {
            // On failure the error statistic is NaN, so a failed evaluation cannot be mistaken for
            // a valid fit.
            DFErrRead[0] = Double.NaN;
        }

        return ResOK;

    } // Evaluate
    
} // ESGResFunc class
