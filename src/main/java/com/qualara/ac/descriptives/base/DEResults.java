/*
 * Gathers the outputs of several analysis passes into one holder whose sizes are checked against
 * the field settings. The data summary or basic data summary setter fills the univariate lists and
 * the variable list. setDataDescriptiveResult then merges into those lists by position, padding
 * missing lists with nulls. The interestingness and time/ID detector setters add further results,
 * and validateDEResults checks list lengths and matrix shapes against counts and flag matrices
 * from fieldSettings. Call a summary setter before the descriptive one, because the summary
 * setters replace the lists wholesale and would discard any merged entries.
 */
package com.qualara.ac.descriptives.base;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.actimeseries.datetime.detect.SortType;
import com.qualara.ac.actimeseries.datetime.detect.TIDDataQualityInfo;
import com.qualara.ac.actimeseries.datetime.detect.TIDetectorResult;
import com.qualara.ac.actimeseries.datetime.detect.samples.MinNSamples;
import com.qualara.ac.descriptives.basicdatasummary.BasicDataSummaryRedResult;
import com.qualara.ac.descriptives.datadescriptive.DataDescriptiveRedResult;
import com.qualara.ac.descriptives.datainterest.CatBivInterest;
import com.qualara.ac.descriptives.datainterest.CatUniInterest;
import com.qualara.ac.descriptives.datainterest.DataInterestResult;
import com.qualara.ac.descriptives.datainterest.ScaBivInterest;
import com.qualara.ac.descriptives.datainterest.ScaByCatInterest;
import com.qualara.ac.descriptives.datainterest.ScaUniInterest;
import com.qualara.ac.descriptives.datasummary.DataSummaryRedResult;
import com.qualara.ac.descriptives.settings.FieldSettings;
import com.qualara.ac.descriptives.statistics.bivariate.CatBivStat;
import com.qualara.ac.descriptives.statistics.bivariate.ScaBivStat;
import com.qualara.ac.descriptives.statistics.bivariate.ScaByCatBivStat;
import com.qualara.ac.descriptives.statistics.bivariate.ScaByCatScatterPlot;
import com.qualara.ac.descriptives.statistics.bivariate.ScaByIDExtremeOutliers;
import com.qualara.ac.descriptives.statistics.bivariate.ScaByScaScatterPlot;
import com.qualara.ac.descriptives.statistics.univariate.CatUniStat;
import com.qualara.ac.descriptives.statistics.univariate.CountStat;
import com.qualara.ac.descriptives.statistics.univariate.ScaOrdStat;
import com.qualara.ac.descriptives.statistics.univariate.ScaUniStat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * the results of data detective analytic
 * <p>
 * It includes all the results of data detective.
 * {@link #validateDEResults()} is used to validate the results.
 */
public class DEResults {
    /**
     * Supplies the scale and categorical variable counts, the index lists that map list positions
     * to fields, and the flag matrices. setDataDescriptiveResult and validateDEResults dereference
     * it, so it must be non-null before either runs.
     */
    private FieldSettings fieldSettings = null;
    /**
     * Set by the constructor or setVarList, and replaced by both summary setters with the result's
     * new variable list.
     */
    private DEVarList varList = null;
    // TI Detector results
    protected List<MinNSamples> timeMinNSamplesList = null;
    /**
     * Built in setDataSummaryResult with one entry per time variable, in the same order as the
     * summary result's sort list.
     */
    protected List<SortType> timeVarSortTypeList = null;
    // Univariate statistics
    private List<CountStat> scaCountStatList = null;
    private List<ScaUniStat> scaUniStatList = null;
    private List<ScaOrdStat> scaOrdStatList = null;
    /**
     * Replaced only by a non-null descriptive result; validation checks its size alone, not its
     * entries.
     */
    private List<ScaByIDExtremeOutliers> scaByIDExtremeOutliersList = null;
    /**
     * The categorical lists hold one entry per categorical variable and are checked against
     * getNumOfCatVars.
     */
    private List<CountStat> catCountStatList = null;
    private List<CatUniStat> catUniStatList = null;

    // Univariate interestingness
    private List<ScaUniInterest> scaUniInterestList = null;
    /**
     * Filled only by setDataInterestingnessResult, which may also set it to null.
     */
    private List<CatUniInterest> catUniInterestList = null;

    // bivariate statistics
    private DESymMatrix<ScaBivStat> scaBivStatMatrix = null;
    /**
     * Rectangular matrices pair scale variables with categorical variables and are checked against
     * the scale-by-categorical flag matrix.
     */
    private DERectMatrix<ScaByCatBivStat> scaByCatBivStatMatrix = null;
    private DERectMatrix<ScaByCatScatterPlot> scaByCatScatterPlotMatrix = null;
    private DESymMatrix<ScaByScaScatterPlot> scaByScaScatterPlotMatrix = null;
    private DESymMatrix<CatBivStat> catBivStatMatrix = null;

    // interestingness
    private DESymMatrix<CatBivInterest> catBivInterestMatrix = null;
    /**
     * Like the other interestingness members, this is overwritten unconditionally whenever
     * interestingness results are set.
     */
    private DESymMatrix<ScaBivInterest> scaBivInterestMatrix = null;
    private DERectMatrix<ScaByCatInterest> scaByCatInterestMatrix = null;

    // TI Detector detected result list and summary info
    private List<TIDetectorResult> tiDetectedResultList = null;
    /**
     * Set only through its own setter and never checked by validateDEResults.
     */
    private TIDDataQualityInfo tiDataQualityInfo = null;

    /**
     * Stores both references as given; every statistics member stays null until the matching
     * setter runs.
     */
    public DEResults(FieldSettings fieldSettings, DEVarList varList) {
        this.fieldSettings = fieldSettings;
        this.varList = varList;
    }

    /**
     * Set the field settings.
     * @param fieldSettings the field settings to be reset
     */
    public void setFieldSettings(FieldSettings fieldSettings) {
        this.fieldSettings = fieldSettings;
    }

    /**
     * Check whether all scale ordered statistics is accurate
     * @return true if all scale ordered statistics is accurate. Otherwise, false.
     */
    public boolean isAllOrderStatsExact() {
        // A null list, an empty list or null entries all count as exact, so the method returns
        // true until some stored order statistic reports otherwise.
        if (scaOrdStatList != null) {
            for (ScaOrdStat scaOrdStat : scaOrdStatList) {
                if (scaOrdStat != null && !scaOrdStat.isExact()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * set the results of data summary analytic
     * @param dataSummaryRedResult the results of data summary analytic
     */
    public void setDataSummaryResult(DataSummaryRedResult dataSummaryRedResult) {
        // Replaces all five univariate lists and the variable list outright, including with null,
        // discarding anything merged earlier.
        this.catCountStatList = dataSummaryRedResult.getCatCountStatList();
        this.catUniStatList = dataSummaryRedResult.getCatUniStatList();
        this.scaCountStatList = dataSummaryRedResult.getScaCountStatList();
        this.scaUniStatList = dataSummaryRedResult.getScaUniStatList();
        this.scaOrdStatList = dataSummaryRedResult.getScaOrdStatList();
        this.varList = dataSummaryRedResult.getNewVarList();

        timeMinNSamplesList = dataSummaryRedResult.getTimeMinNSamplesList();
        // A null or empty sort list leaves timeVarSortTypeList at its previous value instead of
        // clearing it.
        if (dataSummaryRedResult.getTimeVarSortTypeList() != null
                && dataSummaryRedResult.getTimeVarSortTypeList().size() > 0) {
            int timeVarNum = dataSummaryRedResult.getTimeVarSortTypeList().size();
            timeVarSortTypeList = new ArrayList<>(timeVarNum);
            for (int i = 0; i < timeVarNum; i++) {
                // A changed entry maps to UNORDERED whatever its sort sign is.
                boolean isChanged = dataSummaryRedResult.getTimeVarSortTypeList().get(i).isChanged();
                if (isChanged) {
                    timeVarSortTypeList.add(SortType.UNORDERED);
                } else {
                    // sort sign 1 is ascending, 2 is descending
                    int sortSign = dataSummaryRedResult.getTimeVarSortTypeList().get(i).getSortSign();
                    // For example, sign 1 gives ASCEND, 2 gives DESCEND, and any other value such
                    // as 0 gives UNORDERED, so the new list is always as long as the input.
                    if (sortSign == 1) {
                        timeVarSortTypeList.add(SortType.ASCEND);
                    } else if (sortSign == 2) {
                        timeVarSortTypeList.add(SortType.DESCEND);
                    } else {
                        timeVarSortTypeList.add(SortType.UNORDERED);
                    }
                }
            }
        }
    }

    /**
     * set the results of basic data summary analytic
     * @param basicDataSummaryRedResult the results of basic data summary analytic
     */
    public void setBasicDataSummaryResult(BasicDataSummaryRedResult basicDataSummaryRedResult) {
        // Does the same replacement as setDataSummaryResult but leaves both time-variable lists
        // untouched.
        this.catCountStatList = basicDataSummaryRedResult.getCatCountStatList();
        this.catUniStatList = basicDataSummaryRedResult.getCatUniStatList();
        this.scaCountStatList = basicDataSummaryRedResult.getScaCountStatList();
        this.scaUniStatList = basicDataSummaryRedResult.getScaUniStatList();
        this.scaOrdStatList = basicDataSummaryRedResult.getScaOrdStatList();
        this.varList = basicDataSummaryRedResult.getNewVarList();
    }

    /**
     * set the results of data descriptive analytic
     * @param dataDescriptiveRedResult the results of data descriptive analytic
     */
    public void setDataDescriptiveResult(DataDescriptiveRedResult dataDescriptiveRedResult) {
        // With no stored list, the descriptive list is taken whole; otherwise entries are replaced
        // one position at a time.
        if (dataDescriptiveRedResult.getCatCountStatList() != null) {
            if (this.catCountStatList == null) {
                this.catCountStatList = dataDescriptiveRedResult.getCatCountStatList();
            } else {
                // The loop runs over the stored list's length and reads the same position from the
                // descriptive list and the categorical index list, so both must be at least that
                // long or get throws IndexOutOfBoundsException.
                for (int i = 0; i < this.catCountStatList.size(); i++) {
                    // Simple list fields keep their stored entry. For example, with index list [3,
                    // 5] and field 5 a simple list field, entry 0 is replaced and entry 1 is kept.
                    if (!this.fieldSettings.isSimpleListField(this.fieldSettings.getCatIndexList().get(i))) {
                        this.catCountStatList.set(i, dataDescriptiveRedResult.getCatCountStatList().get(i));
                    }
                }
            }
        }
        if (dataDescriptiveRedResult.getScaCountStatList() != null) {
            if (this.scaCountStatList == null) {
                this.scaCountStatList = dataDescriptiveRedResult.getScaCountStatList();
            } else {
                for (int i = 0; i < this.scaCountStatList.size(); i++) {
                    // Same position-to-field mapping as the categorical case, but through the
                    // scale index list.
                    if (!this.fieldSettings.isSimpleListField(this.fieldSettings.getScaIndexList().get(i))) {
                        this.scaCountStatList.set(i, dataDescriptiveRedResult.getScaCountStatList().get(i));
                    }
                }
            }
        }
        if (dataDescriptiveRedResult.getScaByIDExtremeOutliersList() != null) {
            scaByIDExtremeOutliersList = dataDescriptiveRedResult.getScaByIDExtremeOutliersList();
        }

        // overwrite univariate statistics with the selected ones
        Map<Integer, ScaUniStat> selectedScaUniStatMap = dataDescriptiveRedResult.getSelectedScaUniStatMap();
        if (selectedScaUniStatMap != null) {
            if (scaUniStatList == null) {
                // A missing list is created and padded to the variable count so set can address
                // every position. For example, 4 scale variables and map {2: s} give [null, null,
                // s, null].
                scaUniStatList = new ArrayList<>();
                fillNull(scaUniStatList, fieldSettings.getNumOfScaVars());
            }
            for (Map.Entry<Integer, ScaUniStat> selectedScaUniStat : selectedScaUniStatMap.entrySet()) {
                // A key at or beyond the list's size makes set throw IndexOutOfBoundsException, so
                // keys must stay below the number of variables.
                scaUniStatList.set(selectedScaUniStat.getKey(), selectedScaUniStat.getValue());
            }
        }
        // Order statistics chosen here may later be overwritten by the exact list processed below.
        Map<Integer, ScaOrdStat> selectedScaOrdStatMap = dataDescriptiveRedResult.getSelectedScaOrdStatMap();
        if (selectedScaOrdStatMap != null) {
            if (scaOrdStatList == null) {
                scaOrdStatList = new ArrayList<>();
                fillNull(scaOrdStatList, fieldSettings.getNumOfScaVars());
            }
            for (Map.Entry<Integer, ScaOrdStat> selectedScaOrdStat : selectedScaOrdStatMap.entrySet()) {
                scaOrdStatList.set(selectedScaOrdStat.getKey(), selectedScaOrdStat.getValue());
            }
        }
        // Categorical selections are padded to the categorical variable count, not the scale
        // count.
        Map<Integer, CatUniStat> selectedCatUniStatMap = dataDescriptiveRedResult.getSelectedCatUniStatMap();
        if (selectedCatUniStatMap != null) {
            if (catUniStatList == null) {
                catUniStatList = new ArrayList<>();
                fillNull(catUniStatList, fieldSettings.getNumOfCatVars());
            }
            for (Map.Entry<Integer, CatUniStat> selectedCatUniStat : selectedCatUniStatMap.entrySet()) {
                catUniStatList.set(selectedCatUniStat.getKey(), selectedCatUniStat.getValue());
            }
        }

        // get all exact order scale statistics
        List<ScaOrdStat> exactOrdStatList = dataDescriptiveRedResult.getScaOrdStatList();
        if (exactOrdStatList != null) {
            if (scaOrdStatList == null) {
                scaOrdStatList = new ArrayList<>();
                fillNull(scaOrdStatList, fieldSettings.getNumOfScaVars());
            }
            // i counts every element, null ones included, so each exact statistic lands at the
            // same position it has in the source list.
            int i = 0;
            for (ScaOrdStat scaOrdStat : exactOrdStatList) {
                if (scaOrdStat != null) {
                    // The exact list must not be longer than the stored list, or set throws
                    // IndexOutOfBoundsException.
                    this.scaOrdStatList.set(i, scaOrdStat);
                }
                i++;
            }
        }

        // Each bivariate matrix is replaced only when the descriptive result supplies one;
        // otherwise the earlier value is kept.
        if (dataDescriptiveRedResult.getScaBivStatMatrix() != null) {
            this.scaBivStatMatrix = dataDescriptiveRedResult.getScaBivStatMatrix();
        }
        if (dataDescriptiveRedResult.getScaByCatBivStatMatrix() != null) {
            this.scaByCatBivStatMatrix = dataDescriptiveRedResult.getScaByCatBivStatMatrix();
        }
        if (dataDescriptiveRedResult.getScaByCatScatterPlotMatrix() != null) {
            this.scaByCatScatterPlotMatrix = dataDescriptiveRedResult.getScaByCatScatterPlotMatrix();
        }
        if (dataDescriptiveRedResult.getScaByScaScatterPlotMatrix() != null) {
            this.scaByScaScatterPlotMatrix = dataDescriptiveRedResult.getScaByScaScatterPlotMatrix();
        }
        if (dataDescriptiveRedResult.getCatBivStatMatrix() != null) {
            this.catBivStatMatrix = dataDescriptiveRedResult.getCatBivStatMatrix();
        }
    }

    /**
     * set the results of data interestingness analytic
     * @param dataInterestResult the results of data interestingness analytic
     */
    public void setDataInterestingnessResult(DataInterestResult dataInterestResult) {
        // Assigns all five members without null checks, so a result lacking a member clears the
        // stored one.
        this.scaUniInterestList = dataInterestResult.getScaUniInterestList();
        this.catUniInterestList = dataInterestResult.getCatUniInterestList();
        this.scaBivInterestMatrix = dataInterestResult.getScaBivInterestMatrix();
        this.catBivInterestMatrix = dataInterestResult.getCatBivInterestMatrix();
        this.scaByCatInterestMatrix = dataInterestResult.getScaByCatInterestMatrix();
    }

    /**
     * validate the results
     */
    public void validateDEResults() {
        // Checks run in a fixed order and the first failure throws ACException, so a result with
        // several faults reports only the first. Null members are skipped, and the time/ID members
        // are not checked.
        int numScaVar = fieldSettings.getNumOfScaVars();
        int numCatVar = fieldSettings.getNumOfCatVars();

        // DEUtility.isValidStatistics decides validity for lists against the expected variable
        // count.
        if (scaCountStatList != null && !DEUtility.isValidStatistics(scaCountStatList, numScaVar)) {
            throw new ACException("Invalid scale count statistics", ACMessages.INTERNAL_ERROR);
        }
        if (scaUniStatList != null && !DEUtility.isValidStatistics(scaUniStatList, numScaVar)) {
            throw new ACException("Invalid scale univariate statistics", ACMessages.INTERNAL_ERROR);
        }
        if (scaOrdStatList != null && !DEUtility.isValidStatistics(scaOrdStatList, numScaVar)) {
            throw new ACException("Invalid scale order statistics", ACMessages.INTERNAL_ERROR);
        }
        // Only the size is compared here, so a list of the right length passes whatever its
        // entries hold.
        if (scaByIDExtremeOutliersList != null && scaByIDExtremeOutliersList.size() != numScaVar) {
            throw new ACException("Invalid scale extreme outlier statistics with record ID", ACMessages.INTERNAL_ERROR);
        }
        if (catCountStatList != null && !DEUtility.isValidStatistics(catCountStatList, numCatVar)) {
            throw new ACException("Invalid categorical count statistics", ACMessages.INTERNAL_ERROR);
        }
        if (catUniStatList != null && !DEUtility.isValidStatistics(catUniStatList, numCatVar)) {
            throw new ACException("Invalid categorical univariate statistics", ACMessages.INTERNAL_ERROR);
        }
        // Matrices are checked against the flag matrix for their variable pairs rather than
        // against plain counts.
        if (scaBivStatMatrix != null
                && !DEUtility.isValidStatistics(scaBivStatMatrix, fieldSettings.getScaBivFlagMatrix())) {
            throw new ACException("Invalid scale bivariate statistics", ACMessages.INTERNAL_ERROR);
        }
        if (catBivStatMatrix != null
                && !DEUtility.isValidStatistics(catBivStatMatrix, fieldSettings.getCatBivFlagMatrix())) {
            throw new ACException("Invalid categorical bivariate statistics", ACMessages.INTERNAL_ERROR);
        }
        if (scaByCatBivStatMatrix != null
                && !DEUtility.isValidStatistics(scaByCatBivStatMatrix, fieldSettings.getScaByCatFlagMatrix())) {
            throw new ACException("Invalid scale by categorical bivariate statistics", ACMessages.INTERNAL_ERROR);
        }
        if (scaByCatScatterPlotMatrix != null
                && !DEUtility.isValidStatistics(scaByCatScatterPlotMatrix, fieldSettings.getScaByCatFlagMatrix())) {
            throw new ACException("Invalid scale by categorical scatter plot statistics", ACMessages.INTERNAL_ERROR);
        }
        // The scale-by-scale scatter plots share the scale bivariate flag matrix with the scale
        // bivariate statistics.
        if (scaByScaScatterPlotMatrix != null
                && !DEUtility.isValidStatistics(scaByScaScatterPlotMatrix, fieldSettings.getScaBivFlagMatrix())) {
            throw new ACException("Invalid scale by categorical scatter plot statistics", ACMessages.INTERNAL_ERROR);
        }

        // Interestingness lists use the same count checks as the univariate statistics lists.
        if (scaUniInterestList != null && !DEUtility.isValidStatistics(scaUniInterestList, numScaVar)) {
            throw new ACException("Invalid scale univariate interestingness", ACMessages.INTERNAL_ERROR);
        }
        if (catUniInterestList != null && !DEUtility.isValidStatistics(catUniInterestList, numCatVar)) {
            throw new ACException("Invalid categorical univariate interestingness", ACMessages.INTERNAL_ERROR);
        }
        // Each interestingness matrix uses the same flag matrix as the statistics matrix of the
        // same kind.
        if (scaBivInterestMatrix != null
                && !DEUtility.isValidStatistics(scaBivInterestMatrix, fieldSettings.getScaBivFlagMatrix())) {
            throw new ACException("Invalid scale bivariate interestingness", ACMessages.INTERNAL_ERROR);
        }
        if (catBivInterestMatrix != null
                && !DEUtility.isValidStatistics(catBivInterestMatrix, fieldSettings.getCatBivFlagMatrix())) {
            throw new ACException("Invalid categorical bivariate interestingness", ACMessages.INTERNAL_ERROR);
        }
        if (scaByCatInterestMatrix != null
                && !DEUtility.isValidStatistics(scaByCatInterestMatrix, fieldSettings.getScaByCatFlagMatrix())) {
            throw new ACException("Invalid scale by categorical bivariate interestingness", ACMessages.INTERNAL_ERROR);
        }
    }

    /**
     * Returns the variable list
     *
     * @return the variable list
     */
    public DEVarList getVarList() {
        // Reflects the last summary setter or setVarList call, whichever ran later.
        return varList;
    }

    /**
     * set the variable list
     * @param varList the variable list to be set
     */
    public void setVarList(DEVarList varList) {
        // A later summary setter call replaces this value with the summary result's variable list.
        this.varList = varList;
    }

    /**
     * returns the minN detect result of time variable
     *
     * @return the minN detect result of time variable
     */
    public List<MinNSamples> getTimeMinNSamplesList() {
        // Returns the stored reference as assigned in setDataSummaryResult; it may be null.
        return this.timeMinNSamplesList;
    }

    /**
     * returns the sort type of time variable
     *
     * @return the sort type of time variable
     */
    public List<SortType> getTimeVarSortTypeList() {
        // Returns null when no non-empty sort list has ever been supplied.
        return this.timeVarSortTypeList;
    }

    /**
     * returns all scale count statistics
     * @return the scaCountStatList
     */
    public List<CountStat> getScaCountStatList() {
        // Returns the held list itself, so entries merged later by setDataDescriptiveResult show
        // up in a list obtained earlier only if that list was not replaced.
        return scaCountStatList;
    }

    /**
     * returns all scale univariate statistic
     * @return the scaUniStatList
     */
    public List<ScaUniStat> getScaUniStatList() {
        return scaUniStatList;
    }

    /**
     * returns order statistics of scale variables
     * @return the scaOrdStatList
     */
    public List<ScaOrdStat> getScaOrdStatList() {
        // May mix approximate entries from the summary result with selected and exact ones merged
        // from the descriptive result; isAllOrderStatsExact reports whether any approximate entry
        // remains.
        return scaOrdStatList;
    }

    /**
     * returns detected extreme outliers of scale variables with record ID
     * @return the scaByIDExtremeOutliersList
     */
    public List<ScaByIDExtremeOutliers> getScaByIDExtremeOutliersList() {
        return scaByIDExtremeOutliersList;
    }

    /**
     * returns all categorical count statistics
     * @return the catCountStatList
     */
    public List<CountStat> getCatCountStatList() {
        return catCountStatList;
    }

    /**
     * returns the univariate statistic of categorical variables
     * @return the catUniStatList
     */
    public List<CatUniStat> getCatUniStatList() {
        return catUniStatList;
    }

    /**
     * returns the univariate interestingness of all scale variables
     * @return the scaUniInterestList
     */
    public List<ScaUniInterest> getScaUniInterestList() {
        // Null until setDataInterestingnessResult supplies it.
        return scaUniInterestList;
    }

    /**
     * returns the univariate interestingness of all categorical variables
     * @return the catUniInterestList
     */
    public List<CatUniInterest> getCatUniInterestList() {
        return catUniInterestList;
    }

    /**
     * returns the scale bivariate statistic
     *
     * @return the scaBivStatMatrix
     */
    public DESymMatrix<ScaBivStat> getScaBivStatMatrix() {
        return scaBivStatMatrix;
    }

    /**
     * returns all scale by categorical bivariate statistic
     * @return the scaByCatBivStatMatrix
     */
    public DERectMatrix<ScaByCatBivStat> getScaByCatBivStatMatrix() {
        return scaByCatBivStatMatrix;
    }

    /**
     * returns the scale by categorical bivariate scatter plot
     *
     * @return the scaByCatScatterPlotMatrix
     */
    public DERectMatrix<ScaByCatScatterPlot> getScaByCatScatterPlotMatrix() {
        return scaByCatScatterPlotMatrix;
    }

    /**
     * returns the scale by scale bivariate scatter plot
     *
     * @return the scaByScaScatterPlotMatrix
     */
    public DESymMatrix<ScaByScaScatterPlot> getScaByScaScatterPlotMatrix() {
        return scaByScaScatterPlotMatrix;
    }

    /**
     * returns the categorical bivariate statistics
     *
     * @return the catBivStatMatrix
     */
    public DESymMatrix<CatBivStat> getCatBivStatMatrix() {
        return catBivStatMatrix;
    }

    /**
     * returns the categorical bivariate interestingness
     *
     * @return the catBivInterestMatrix
     */
    public DESymMatrix<CatBivInterest> getCatBivInterestMatrix() {
        return catBivInterestMatrix;
    }

    /**
     * returns the scale bivariate interestingness
     *
     * @return the scaBivInterestMatrix
     */
    public DESymMatrix<ScaBivInterest> getScaBivInterestMatrix() {
        return scaBivInterestMatrix;
    }

    /**
     * returns the scale by categorical bivariate interestingness
     *
     * @return the scaByCatInterestMatrix
     */
    public DERectMatrix<ScaByCatInterest> getScaByCatInterestMatrix() {
        return scaByCatInterestMatrix;
    }

    /**
     * return the detected result list of time and id variables
     *
     * @return the tiDetectedResultList
     */
    public List<TIDetectorResult> getTiDetectedResultList() {
        // Null until setTiDetectedResultList is called.
        return tiDetectedResultList;
    }

    /**
     * set the detected result list of time and ID variables
     *
     * @param tiDetectedResultList the tiDetectedResultList to set
     */
    public void setTiDetectedResultList(List<TIDetectorResult> tiDetectedResultList) {
        this.tiDetectedResultList = tiDetectedResultList;
    }

    /**
     * @return the tiDataQualityInfo
     */
    public TIDDataQualityInfo getTiDataQualityInfo() {
        return tiDataQualityInfo;
    }

    /**
     * @param tiDataQualityInfo the tiDataQualityInfo to set
     */
    public void setTiDataQualityInfo(TIDDataQualityInfo tiDataQualityInfo) {
        this.tiDataQualityInfo = tiDataQualityInfo;
    }

    /**
     * Appends nulls until the list reaches size, so a list already that long or longer, or a size
     * of 0, is left unchanged. For example, an empty list with size 3 becomes [null, null, null].
     */
    private void fillNull(List<?> list, int size) {
        for (int i = list.size(); i < size; i++) {
            list.add(null);
        }
    }
}
