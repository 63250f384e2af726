/*
 * Holds the mutable settings for one modeling run: field definitions, predictor and lag limits,
 * tolerance and confidence values, field index layout, job partitioning, and output and
 * interestingness options. Values go in through setters and come back through getters with no
 * validation. Many fields start at -1 or null until a setter runs. The job id links several
 * results: a job id of 0 makes isWorker false and leaves the container name plain, while a nonzero
 * id, together with modelsPerJob, fixes the first target index for the job. Setters keep the
 * references they receive, except setFieldList, which copies into a new list.
 */
package com.qualara.ac.tcm.modeling.parameter;

import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.actimeseries.meta.FieldID;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Settings {
    /**
     * Null until setFieldList runs. getFieldList returns this list itself, so callers see the same
     * instance and can change it.
     */
    private List<ComplexField> complexFieldList = null;

    private int maxNumberOfPredictor = 20;
    /**
     * Stored next to the maximum. The one-argument setter always sets it back to true.
     */
    private boolean useDefaultValueOfMaxNumberOfPredictor = true;
    private int maxLag = -1;
    /**
     * Set back to null whenever the one-argument setMaxLag is used.
     */
    private String maxLagSource = null;
    private double epsilon = -1;
    private double epsilon2 = -1;
    private double confidenceLevel = 0.95;
    private boolean isDataEncoded = false;

    private List<Integer> dimFieldIndexList = null;
    private int metricFieldIndex = -1;
    private int valuesFieldIndex = -1;
    private int numberOfTimePoints = -1;
    private int numberOfTimeSeries = -1;
    /**
     * Starts as an empty set, but setGlobalTargetList stores whatever set it is given, so it can
     * become null or be shared with the caller.
     */
    private Set<FieldID> globalTargetList = new HashSet<FieldID>();
    private JobType jobType = JobType.DataPreparationMR;
    private int modelsPerJob = 100;
    /**
     * Zero makes this object a non-worker (see isWorker), and getFirstTarget counts jobs from 1.
     */
    private int jobID = 0;

    private boolean exportCovarianceMatrix = false;
    private boolean hasValidModel = false;

    private ACMessageService messageService = null;

    private boolean useTaskParallel = false;
    private boolean isTaskParallelMapper = false;
    private boolean exportTop23 = false;

    private boolean computeInterestingness = false;
    private double[] interestingnessWeight = null;
    private double threshold = 0.95;

    public Settings() {
    }

    public void setFieldList(Collection<ComplexField> fieldList) {
        // Copies into a new ArrayList, so later changes to the caller's collection don't reach
        // this list. A null argument makes the ArrayList constructor throw NullPointerException.
        this.complexFieldList = new ArrayList<ComplexField>(fieldList);
    }

    public List<ComplexField> getFieldList() {
        return this.complexFieldList;
    }

    public int getMaxNumberOfPredictor() {
        return maxNumberOfPredictor;
    }

    public boolean isUseDefaultValueOfMaxNumberOfPredictor() {
        return useDefaultValueOfMaxNumberOfPredictor;
    }

    public void setMaxNumberOfPredictor(int maxNumberOfPredictor) {
        // Supplying a value this way still marks it as the default value.
        setMaxNumberOfPredictor(maxNumberOfPredictor, true);
    }
    
    public void setMaxNumberOfPredictor(int maxNumberOfPredictor, 
                                        boolean useDefaultValueOfMaxNumberOfPredictor) {
        this.maxNumberOfPredictor = maxNumberOfPredictor;
        this.useDefaultValueOfMaxNumberOfPredictor = useDefaultValueOfMaxNumberOfPredictor;
    }

    public int getMaxLag() {
        return maxLag;
    }

    public String getMaxLagSource() {
        return maxLagSource;
    }

    public void setMaxLag(int maxLag) {
        // Also clears any earlier lag source to null.
        setMaxLag(maxLag, null);
    }
    
    public void setMaxLag(int maxLag, String maxLagSource) {
        this.maxLag = maxLag;
        this.maxLagSource = maxLagSource;
    }

    public double getEpsilon() {
        return epsilon;
    }

    public void setEpsilon(double epsilon) {
        this.epsilon = epsilon;
    }

    public double getEpsilon2() {
        return epsilon2;
    }

    public void setEpsilon2(double epsilon) {
        this.epsilon2 = epsilon;
    }

    public double getConfidenceLevel() {
        return confidenceLevel;
    }

    public void setConfidenceLevel(double confidenceLevel) {
        this.confidenceLevel = confidenceLevel;
    }

    public void setJobType(JobType jobType) {
        this.jobType = jobType;
    }

    public JobType getJobType() {
        return jobType;
    }

    public void setNumberOfTimePoints(int numberOfTimePoints) {
        this.numberOfTimePoints = numberOfTimePoints;
    }

    public int getNumberOfTimePoints() {
        return numberOfTimePoints;
    }

    public void setNumberOfTimeSeries(int numberOfTimeSeries) {
        this.numberOfTimeSeries = numberOfTimeSeries;
    }

    public int getNumberOfTimeSeries() {
        return numberOfTimeSeries;
    }

    public Set<FieldID> getGlobalTargetList() {
        return globalTargetList;
    }

    public void setGlobalTargetList(Set<FieldID> globalTargetList) {
        this.globalTargetList = globalTargetList;
    }

    public int getModelsPerJob() {
        return modelsPerJob;
    }

    public void setModelsPerJob(int modelsPerJob) {
        this.modelsPerJob = modelsPerJob;
    }

    /**
     * Appends the job id only for a worker that is not a task-parallel mapper. For example, jobID
     * 3 with mapper false gives "TCMXML3", while jobID 0, or any id with mapper true, gives
     * "TCMXML".
     */
    public String getTCMXMLContainerName() {
        String name = "TCMXML";
        if (isWorker()) {
            if (!isTaskParallelMapper()) {
                name += jobID;
            }
        }

        return name;
    }

    public void setJobID(int jobID) {
        this.jobID = jobID;
    }

    public int getJobID() {
        return jobID;
    }

    /**
     * Any nonzero id counts as a worker, including a negative one.
     */
    public boolean isWorker() {
        return jobID == 0 ? false : true;
    }

    public boolean isDataEncoded() {
        return isDataEncoded;
    }

    public void setDataEncoded(boolean isDataEncoded) {
        this.isDataEncoded = isDataEncoded;
    }

    public void setDimensionMetricFieldIndex(List<Integer> dimFieldList, int metricField) {
        this.metricFieldIndex = metricField;
        // Keeps the caller's list reference as is. getDimFieldIndexList and
        // getDimensionMetricFieldIndex read this same list.
        this.dimFieldIndexList = dimFieldList;
    }

    public List<Integer> getDimFieldIndexList() {
        return this.dimFieldIndexList;
    }

    public int getMetricFieldIndex() {
        return this.metricFieldIndex;
    }

    /**
     * Puts the dimension indexes in order, then the metric index in the last slot. For example, a
     * list [2, 5] with metric 7 gives [2, 5, 7]. A null or empty list gives a single element
     * holding metricFieldIndex.
     */
    public int[] getDimensionMetricFieldIndex() {
        int[] indexes = new int[1];

        if (this.dimFieldIndexList != null) {
            int dimCount = this.dimFieldIndexList.size();
            indexes = new int[dimCount+1];

            for (int i = 0; i < dimCount; ++i) {
                // Unboxes each Integer, so a null element in the list throws NullPointerException
                // here.
                indexes[i] = this.dimFieldIndexList.get(i);
            }
        }
        indexes[indexes.length - 1] = metricFieldIndex;

        return indexes;
    }

    public int getValuesFieldIndex() {
        return this.valuesFieldIndex;
    }

    public void setValuesFieldIndex(int valuesFieldIndex) {
        this.valuesFieldIndex = valuesFieldIndex;
    }

    public boolean isExportCovarianceMatrix() {
        return exportCovarianceMatrix;
    }

    public void setExportCovarianceMatrix(boolean exportCovarianceMatrix) {
        this.exportCovarianceMatrix = exportCovarianceMatrix;
    }

    public boolean isExportTop23() {
        return exportTop23;
    }

    public void setExportTop23(boolean exportTop23) {
        this.exportTop23 = exportTop23;
    }

    public ACMessageService getMessageService() {
        return messageService;
    }

    public void setMessageService(ACMessageService messageService) {
        this.messageService = messageService;
    }

    public boolean hasValidModel() {
        return this.hasValidModel;
    }

    public void setHasValidModel(boolean hasValidModel) {
        this.hasValidModel = hasValidModel;
    }

    public boolean isUseTaskParallel() {
        return useTaskParallel;
    }

    /**
     * Despite its name, this only sets useTaskParallel, which isUseTaskParallel reads back.
     */
    public void setParallelType(boolean useTaskParallel) {
        this.useTaskParallel = useTaskParallel;
    }
    
    public boolean isTaskParallelMapper() {
        return this.isTaskParallelMapper;
    }
    
    public void setTaskParallelMapper(boolean isTaskParallelMapper) {
        this.isTaskParallelMapper = isTaskParallelMapper;
    }
    /**
     * Gives the zero-based index of the first target for this job, with job ids counted from 1.
     * For example, jobID 3 with modelsPerJob 100 gives (3-1)*100 = 200. For jobID 0 the result is
     * -modelsPerJob.
     */
    public int getFirstTarget() {
        return (this.jobID - 1) * this.modelsPerJob;
    }

    public boolean isComputeInterestingness() {
        return this.computeInterestingness;
    }
    public void setComputeInterestingness(boolean flag) {
        this.computeInterestingness = flag;
    }
    public double[] getInterestingnessWeight() {
        return this.interestingnessWeight;
    }
    public void setInterestingnessWeight(double[] weight) {
        // Stores the array reference without checking its length or values.
        this.interestingnessWeight = weight;
    }
    public double getThreshold() {
        return this.threshold;
    }
    public void setThreshold(double k) {
        this.threshold = k;
    }
}
