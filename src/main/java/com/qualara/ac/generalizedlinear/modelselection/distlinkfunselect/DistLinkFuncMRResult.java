/*
 * Fits and scores each assigned distribution and link function combination on one record channel,
 * then keeps the ranked results as one mergeable part of a model selection run. A constructor
 * copies the shared combination into the settings and decides from it whether the negative
 * binomial k and the scale phi are estimated. processRecordChannel then builds each model with
 * LiteModelBuilder and computes ASE statistics over a filtered record iterator. It adds an indexed
 * result to bestModel and to the history, then sorts and strips gradients and Hessians from all
 * but the first entry. merge pools another result into this one. Only bestModel, the design matrix
 * and the history are serialized.
 */
package com.qualara.ac.generalizedlinear.modelselection.distlinkfunselect;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.record.FilterRecordIterator;
import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.generalizedlinear.base.GLEFilterRecordIterator;
import com.qualara.ac.generalizedlinear.modelpreparation.TargetDistCount;
import com.qualara.ac.generalizedlinear.modelselection.base.LiteModelBuilder;
import com.qualara.ac.generalizedlinear.modelselection.base.ModelSelectMRResult;
import com.qualara.ac.generalizedlinear.modelselection.variableselection.statistics.ASEStats;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.ac.generalizedlinear.settings.ScaleParaEstType;
import com.qualara.analyticframework.api.pull.RecordChannel;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;

/**
 * A MapReduce job result of comparing different Distribution and Link function Combination
 *          
 */
public class DistLinkFuncMRResult implements ModelSelectMRResult {
    /**
     * The combinations this result must test, with the index of each in the full list.
     */
    private DistLinkFuncList distLinkComb = null;
    private GLESettings settings = null;
    private VarList varList = null;
    /**
     * Coefficients of the most recently built model, or an empty array when the builder returned
     * none.
     */
    private double [] beta = null;

    /**
     * aseStats is for keeping the ASE statistics during selection processing
     */
    private ASEStats aseStats = null;
    /**
     * designMatrix is for keeping the design matrix.
     */
    private DesignMatrix designMatrix = null;
    /**
     * Effects taken from the shared data and passed to both the builder and ASEStats.
     */
    private int [] modelEffects = null;
    /**
     * Counts this result as one part; each merge adds one more.
     */
    private int nMerged = 1;
    /**
     * Model info of the most recently fitted combination.
     */
    private DistLinkFuncModelInfo modelSelectResult = null;
    private BestModelComb bestModel = null;
    /**
     * Total frequency from the shared data; it stays 0 when no shared data was read.
     */
    private int totalFreq = 0;
    /**
     * May be null, and then null distribution counts are passed to every consumer below.
     */
    private TargetDistCount targetDistCount = null;

    /**
    * Keep track of the iteration information of each tested combination.
    * See {@link com.qualara.ac.generalizedlinear.modelselection.distlinkfunselect.DistLinkHistoryInf}
    */
    private ArrayList<DistLinkHistoryInf> distLinkHistInfo = null;
    private static final long serialVersionUID = 1L;

    /**
     * Default Constructor for DistLinkFuncMRResult
     */
    public DistLinkFuncMRResult () {
        // readObject fills bestModel and designMatrix in place, so both must exist before it runs;
        // distLinkHistInfo is replaced by readObject instead.
        this.bestModel = new BestModelComb();
        this.designMatrix = new DesignMatrix();
    }

    /**
     * Constructor of DistLinkFuncMRResult, reading the shared data from the given stream.
     *
     * @param settings {@link com.qualara.ac.generalizedlinear.settings.GLESettings}
     * @param distLinkComb The comb which should be tested.
     * @param varList {@link com.qualara.ac.acmetadata.VarList}
     * @param dataInput The {@link java.io.DataInput} stream
     *
     * */
    public DistLinkFuncMRResult (final GLESettings settings, final DistLinkFuncList distLinkComb, final VarList varList, final DataInput dataInput) {
        // The given settings object is changed in place below, so the caller sees the shared
        // combination in it afterwards.
        this.settings = settings;
        this.distLinkComb = distLinkComb;
        this.varList = varList;
        // No design matrix is created here; processRecordChannel assigns one from the builder.
        this.bestModel = new BestModelComb();
        this.distLinkHistInfo = new ArrayList<DistLinkHistoryInf>();
        DistLinkFuncSharedData sharedDataObj = null;
        try {
            sharedDataObj = new DistLinkFuncSharedData();
            // With a null stream, nothing is read: modelEffects and targetDistCount stay null,
            // totalFreq stays 0 and settings are left untouched.
            if(dataInput != null) {
                sharedDataObj.readObject(dataInput);
                this.modelEffects = sharedDataObj.getModelEffects();
                this.totalFreq = sharedDataObj.getTotalFreq();
                this.targetDistCount = sharedDataObj.getTargetDistCount();
                // The builder and ASEStats read the combination from settings, so every field of
                // it is copied there.
                this.settings.setDistributionType(sharedDataObj.getDistLinkFuncComb().getDistributionType());
                this.settings.setDistParam(sharedDataObj.getDistLinkFuncComb().getDistParam());
                this.settings.setLinkFunctionType(sharedDataObj.getDistLinkFuncComb().getLinkFunctionType());
                this.settings.setLinkParam(sharedDataObj.getDistLinkFuncComb().getLinkParam());
                this.settings.setScaleParaEstType(sharedDataObj.getDistLinkFuncComb().getScaleParaEstType());
                this.settings.setScaleParaFixedValue(sharedDataObj.getDistLinkFuncComb().getFixedScaleParam());
                this.settings.setNegBinomAncParaEst(sharedDataObj.getDistLinkFuncComb().getNegBinomAncParaEst());
                // k is estimated only for NEG_BINOMIAL with MLE ancillary estimation; every other
                // case sets false explicitly, clearing any value from an earlier combination.
                if (settings.getDistributionType() == DistributionType.NEG_BINOMIAL && settings.getNegBinomAncParaEst() == ScaleParaEstType.MLE) {
                    settings.setEstNegbinK(true);
                } else {
                    settings.setEstNegbinK(false);
                }

                // phi is estimated only for MLE scale on NORMAL, GAMMA, TWEEDIE or INVERSE_GAUSS;
                // for example, NEG_BINOMIAL with MLE scale gives false.
                if (settings.getScaleParaEstType() == ScaleParaEstType.MLE && (settings.getDistributionType() == DistributionType.NORMAL ||
                                settings.getDistributionType() == DistributionType.GAMMA ||
                                settings.getDistributionType() == DistributionType.TWEEDIE ||
                                settings.getDistributionType() == DistributionType.INVERSE_GAUSS)) {
                    settings.setEstPhi(true);
                } else {
                    settings.setEstPhi(false);
                }
            }
        } catch (IOException e) {
            // The checked IOException is turned into an ACException carrying the serialization
            // error message.
            throw new ACException(ACMessages.SERIALIZATION_ERROR);
        }
    }


    /**
     * Constructor of DistLinkFuncMRResult
     *
     * @param settings {@link com.qualara.ac.generalizedlinear.settings.GLESettings}
     * @param distLinkComb The comb which should be tested.
     * @param varList {@link com.qualara.ac.acmetadata.VarList}
     * @param sharedData modelEffects and totalFreq from the SharedObject.
     * */
    public DistLinkFuncMRResult (final GLESettings settings, final DistLinkFuncList distLinkComb, final VarList varList, final DistLinkFuncSharedData sharedData) {
        // Does the same work as the stream constructor but takes shared data that was already
        // read; the two settings blocks must be kept in step.
        this.settings = settings;
        this.distLinkComb = distLinkComb;
        this.varList = varList;
        this.bestModel = new BestModelComb();
        // Unlike the stream constructor, this one creates an empty design matrix up front.
        this.designMatrix = new DesignMatrix();
        this.distLinkHistInfo = new ArrayList<DistLinkHistoryInf>();
        if(sharedData != null) {
            this.modelEffects = sharedData.getModelEffects();
            this.totalFreq = sharedData.getTotalFreq();
            this.targetDistCount = sharedData.getTargetDistCount();
            this.settings.setDistributionType(sharedData.getDistLinkFuncComb().getDistributionType());
            this.settings.setDistParam(sharedData.getDistLinkFuncComb().getDistParam());
            this.settings.setLinkFunctionType(sharedData.getDistLinkFuncComb().getLinkFunctionType());
            this.settings.setLinkParam(sharedData.getDistLinkFuncComb().getLinkParam());
            this.settings.setScaleParaEstType(sharedData.getDistLinkFuncComb().getScaleParaEstType());
            this.settings.setScaleParaFixedValue(sharedData.getDistLinkFuncComb().getFixedScaleParam());
            this.settings.setNegBinomAncParaEst(sharedData.getDistLinkFuncComb().getNegBinomAncParaEst());
            // The same k rule as in the stream constructor.
            if (settings.getDistributionType() == DistributionType.NEG_BINOMIAL && settings.getNegBinomAncParaEst() == ScaleParaEstType.MLE) {
                settings.setEstNegbinK(true);
            } else {
                settings.setEstNegbinK(false);
            }

            // The same phi rule as in the stream constructor.
            if (settings.getScaleParaEstType() == ScaleParaEstType.MLE && (settings.getDistributionType() == DistributionType.NORMAL ||
                            settings.getDistributionType() == DistributionType.GAMMA ||
                            settings.getDistributionType() == DistributionType.TWEEDIE ||
                            settings.getDistributionType() == DistributionType.INVERSE_GAUSS)) {
                settings.setEstPhi(true);
            } else {
                settings.setEstPhi(false);
            }
        }
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // The fields are written in the order bestModel, design matrix, history, and readObject
        // depends on that order.
        this.bestModel.writeObject(dataOutput);
        this.designMatrix.writeObject(dataOutput);
        ACSerializationUtils.writeObjectList(DistLinkHistoryInf.class, this.distLinkHistInfo, dataOutput);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        // Reads into the existing objects, which is why both constructors that lead here create
        // bestModel.
        this.bestModel.readObject(dataInput);
        this.designMatrix.readObject(dataInput);
        this.distLinkHistInfo = ACSerializationUtils.readObjectArrayList(DistLinkHistoryInf.class, dataInput);
        return this;
    }

    @Override
    public int getNMerged() {
        return this.nMerged;
    }

    /**
     * Iterates over the given {@code recordChannel} and updates the model selection result with that data.
     * @param recordChannel The record channel to process.
     */
    @Override
    public void processRecordChannel(RecordChannel recordChannel) {
        // The two lists are parallel: position i gives the combination and its index in the full
        // list.
        ArrayList<DistLinkFuncComb> distLinkFuncList = this.distLinkComb.getDistLinkFuncList();
        ArrayList<Integer> distLinkFuncIndex = this.distLinkComb.getDistLinkFuncIndex();

        // One builder is reused for every combination in this part.
        LiteModelBuilder modelBuilder = new LiteModelBuilder(this.settings, this.varList, recordChannel, this.modelEffects, this.totalFreq,
                        (this.targetDistCount == null) ? null : this.targetDistCount.getDistCounts(), false);
        for(int i = 0; i < distLinkFuncList.size(); i++){
            DistLinkFuncComb distLinkComb = distLinkFuncList.get(i);
            modelBuilder.buildModel(distLinkComb, true);
            this.beta = modelBuilder.getBeta();
            // A null beta is replaced by an empty array so that ASEStats always receives an array.
            if(this.beta == null) {this.beta = new double[0];}

            // Replaced on each pass, so after the loop it holds the last combination's matrix,
            // which is what writeObject sends.
            this.designMatrix = modelBuilder.getDesignMatrix();
            this.aseStats = new ASEStats(this.designMatrix,  this.modelEffects, this.beta, modelBuilder.getEstPhiK(), (this.targetDistCount == null) ? null : this.targetDistCount.getDistCounts(), this.settings);
            // A new filtered iterator is requested from the channel for each combination, so that
            // each ASE pass reads the channel's records.
            FilterRecordIterator filterIterator = new GLEFilterRecordIterator(recordChannel.getRecordIterator(), this.varList, this.settings,
                                                                                  true, this.totalFreq, (this.targetDistCount == null) ? null : this.targetDistCount.getDistCounts(), false);
            this.aseStats.updateForIterator(filterIterator);
            // The gradient and Hessian are kept in full here; clearUseless later drops them from
            // every entry except the top one.
            this.modelSelectResult = new DistLinkFuncModelInfo(distLinkComb, this.aseStats.getASEStats(), modelBuilder.getGradient(), modelBuilder.getHessian(),
                            modelBuilder.getBeta(), modelBuilder.getAccumStatsIndicator(), modelBuilder.getEstPhiK(), modelBuilder.getRedun(), modelBuilder.getLogLikelihood());
            // The index breaks ties: DistLinkFuncInfoWithIndex.compare falls back to it when the
            // model infos compare equal.
            this.bestModel.add(new DistLinkFuncInfoWithIndex(distLinkFuncIndex.get(i), this.modelSelectResult));
            this.distLinkHistInfo.add(new DistLinkHistoryInf(distLinkComb, this.aseStats.getASEStats()));
        }
        // Sorting must come before clearing, because clearUseless keeps only position 0 intact.
        this.bestModel.sort();
        this.bestModel.clearUseless();
    }

    @Override
    public void merge(final ModelSelectMRResult result) {
        this.nMerged ++;
        // The cast assumes both parts are DistLinkFuncMRResult.
        DistLinkFuncMRResult obj = (DistLinkFuncMRResult)result;
        // The other part's entries are added as the same objects, not copies.
        for (DistLinkFuncInfoWithIndex e : obj.bestModel.getAll()){
            this.bestModel.add(e);
        }
        // Re-sorting puts the best entry of the pooled list first. If this part led with A but the
        // other part's B ranks higher, B keeps its gradient and Hessian and A loses them.
        this.bestModel.sort();
        this.bestModel.clearUseless();
        // merge histInfo
        for (DistLinkHistoryInf e : obj.getHistInfo()){
            this.distLinkHistInfo.add(e);
        }
    }

    /**
     * Return the model info of the best (at most 3) models.
     */
    public ArrayList<DistLinkFuncModelInfo> getBestModelComb() {
        ArrayList<DistLinkFuncModelInfo> result = new ArrayList<DistLinkFuncModelInfo>();
        // Five entries give the first three, two entries give both, and an empty bestModel gives
        // an empty list.
        for(int i = 0; i < this.bestModel.getAll().size(); i++) {
            // return the best 3 model
            if(i < 3) {
                result.add(this.bestModel.getAll().get(i).getDistLinkFuncModelInfo());
            }
        }
        return result;
    }

    /**
     * Return result design matrix
     */
    public DesignMatrix getDesignMatrix(){
        // The design matrix of the last combination built, or of the last one read.
        return this.designMatrix;
    }

    /**
     * Return the modelSelect process history information {@code distLinkHistInfo}
     */
    public ArrayList<DistLinkHistoryInf> getHistInfo(){
        // One entry per tested combination, including entries pooled by merge.
        return this.distLinkHistInfo;
    }
}
