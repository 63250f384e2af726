/*
 * Computes summary statistics for one fitted linear model from a swept cross-products matrix: the
 * ANOVA table, R-square and its change against a previous model, and AIC, AICc and SBC. A
 * constructor stores the inputs and derives cYY and rYY. computeStatistics must then be called. It
 * runs computeANOVA, doModelSummary and computeModelInfoCriteria in that order, because the
 * criteria read the error sum of squares that the ANOVA step stores. Results are read afterwards
 * through the getters.
 */
package com.qualara.ac.linear.model;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmath.accumstats.MeansXProdData;
import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.ac.acregres.RegANOVA;
import com.qualara.ac.linear.base.LinearMessageService;
import com.qualara.ac.linear.i18n.Messages;
import com.qualara.ac.linear.settings.ModelSettings.SelectCriterion;
import com.qualara.ac.linear.settings.ModelSettings.SelectionMethod;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.math.statistics.DistributionFunctions;

import java.util.ArrayList;
import java.util.List;

@FromCppClass("LECollectStats")
public class CollectStats {
    //input 
    private LiteDesignMatrix liteDesignMatrix;
    private MeansXProdData meansXPD;
    private DenseSymMatrix sweptR;
    private DenseSymMatrix originalR; 
    /**
     * Selected-effect flags, indexed by effect. They are compared against the previous model's
     * flags in getChangedEffInfo.
     */
    private CCBitSet selectEffFlag;
    /**
     * A set bit marks a redundant parameter. The number of non-redundant parameters is the size
     * minus the count of set bits: for example, size 5 with 1 set bit gives 4.
     */
    private CCBitSet redundancy;
    private ModelInfo preModelInfo;
    private double[] paramEstimates;  

    //model statistic
    private int nNonRedundantParam = 0;
    private ModelInfoCriteria modelInfoCriteria = new ModelInfoCriteria();
    private RegANOVA modelANOVA = new RegANOVA();
    private ModelSumStats modelSumStats = new ModelSumStats();
    
    
    //some intermediate information
    private double nCases;
    /**
     * Residual sum of squares as a fraction of cYY. computeANOVA takes SSE as cYY*rYY, and
     * doModelSummary takes R-square as 1 - rYY.
     */
    private double rYY = Double.NaN;
    /**
     * Error degrees of freedom: nCases minus the non-redundant parameter count.
     */
    private double nMinusPStar = 0.0;
    private boolean isUseIntercept;
    /**
     * Bottom-right element of the cross-products matrix, used as the total sum of squares.
     */
    private double cYY = Double.NaN;
    private double tolerance = 1.0E-11;
    /**
     * Indexed by effect, and summed over the changed effects in getChangedEffInfo. It is assigned
     * only in computeStatistics, so it must be set before that method runs.
     */
    private int vNNRedundancyLevels[]; //Non-Redundant ParamNum for one Effect(index = CoefficientsIndexSet of effects)
    //Auxiliary informations
    private SelectCriterion selectedCriterion = SelectCriterion.AICC;
    /**
     * Stored as the model's aSE only when the criterion is ASE.
     */
    private double criterionValue = Double.NaN;
    private SelectionMethod selectMethod;
    /**
     * use the swept Matrix to computer statistic information
     * @param pDesignMatrix
     * @param pMeansXPD
     * @param sweptR
     * @param flagSelected
     * @param beta
     * @param redundancy
     * @param isUseIntercept - true when model includes intercept
     * @param nCases - number of total valid cases
     * @param pPreModelInfo
     * @param pOriginalR - to update original R matrix when the swept operation set not including intercept
     * @param tolerance
     */
    public CollectStats(LiteDesignMatrix pDesignMatrix, MeansXProdData pMeansXPD, DenseSymMatrix sweptR,
            CCBitSet flagSelected, double[] beta, 
            CCBitSet redundancy,boolean isUseIntercept, 
            double nCases, ModelInfo pPreModelInfo, DenseSymMatrix pOriginalR,double tolerance) {
        
        this.liteDesignMatrix = pDesignMatrix;
        this.meansXPD = pMeansXPD;
        this.sweptR = sweptR;
        this.originalR = pOriginalR;
        // The flag and redundancy sets are cloned rather than shared, unlike beta, which is kept
        // as the array passed in.
        selectEffFlag =(CCBitSet) flagSelected.clone();
        this.redundancy = (CCBitSet) redundancy.clone();
        this.preModelInfo = pPreModelInfo;
        this.paramEstimates = beta;
        this.nCases = nCases;
        this.isUseIntercept = isUseIntercept;
        this.tolerance = tolerance;
        
        nNonRedundantParam = this.redundancy.size() - this.redundancy.inSet();
        int xProdsSize = meansXPD.getXProds().getNRows();
        cYY = meansXPD.getXProds().getElem(xProdsSize-1, xProdsSize-1);
        nMinusPStar = this.nCases - nNonRedundantParam;
        
        // When an original matrix is given, the sweptR argument is replaced by a fresh sweep of
        // that matrix.
        if (originalR != null) {
            generateSweptR();
        }
        // rYY is read after any re-sweep, so it reflects the matrix actually kept.
        int rMatrixSize = this.sweptR.getNRows();
        rYY = this.sweptR.getElem(rMatrixSize-1, rMatrixSize-1);
        // Values below 1e-12 are set to exactly 0 and treated as a perfect fit.
        if (rYY < 1.0E-12) { // boundary
            rYY = 0.0;
        }
    }
    
    /**
     * use the temporary design matrix and mean/XProds matrix to compute statistic information
     * @param pDesignMatrix
     * @param pMeansXPD
     * @param flagSelected
     * @param beta
     * @param redundancy
     * @param isUseIntercept
     * @param pPreModelInfo
     */
    public CollectStats(LiteDesignMatrix pDesignMatrix,MeansXProdData pMeansXPD,
            CCBitSet flagSelected,double[] beta,  
            CCBitSet redundancy,boolean isUseIntercept,ModelInfo pPreModelInfo) {
        liteDesignMatrix = pDesignMatrix;
        meansXPD = pMeansXPD;
        selectEffFlag = (CCBitSet) flagSelected.clone();
        this.redundancy = (CCBitSet) redundancy.clone();
        this.preModelInfo = pPreModelInfo;
        this.paramEstimates = beta;
        this.isUseIntercept = isUseIntercept;
        nNonRedundantParam = this.redundancy.size() - this.redundancy.inSet();
        
        // meansXPD may be null here, in which case cYY stays NaN.
        if (meansXPD != null) {
        int xProdsSize = meansXPD.getXProds().getNRows();
        cYY = meansXPD.getXProds().getElem(xProdsSize-1, xProdsSize-1);
        }
        nMinusPStar = this.nCases -  nNonRedundantParam;
    }
    
    
    /**
     * Rebuilds sweptR by sweeping a copy of originalR on every non-redundant parameter. With an
     * intercept, parameter 0 is skipped and the indices shift down by one. For example, redundancy
     * size 4 with bit 2 set gives parameters 1 and 3, which become sweep indices 0 and 2.
     */
    void generateSweptR() {
        sweptR = new DenseSymMatrix(originalR);
        CCBitSet bitSet = new CCBitSet();
        List<Integer> indx = new ArrayList<Integer>();
        if(isUseIntercept){
            for (int i = 1; i < redundancy.size(); i++) {
                if (!redundancy.isIn(i)) {
                    indx.add((Integer)(i-1));
                }
            }
        }else {
            for (int i = 0; i < redundancy.size(); i++) {
                if (!redundancy.isIn(i)) {
                    indx.add((Integer)(i));
                }
            }
        }
        
        sweptR.sweepOnSelected(ACUtils.toArray(indx), tolerance, bitSet, false, null);
    }
    
    /**
     * Fills the three rows of modelANOVA. Here df1 is the error degrees of freedom and df2 the
     * model degrees of freedom. With an intercept, the total and model degrees of freedom each
     * lose one.
     */
    boolean computeANOVA() {
        boolean status=true;
        double sst=Double.NaN,sstDf=Double.NaN;
        double sse=Double.NaN;
        double ssr=Double.NaN;
        double regms=Double.NaN,resms=Double.NaN;
        double fs=Double.NaN,fSigF=Double.NaN;
        double df1=Double.NaN,df2=Double.NaN;
        
        if (isUseIntercept) {
            sst = cYY;
            sstDf = nCases - 1.0;
            df2 = nNonRedundantParam - 1.0;
        }else {
            sst = cYY;
            sstDf = nCases;
            df2 = nNonRedundantParam;
        }
        if(rYY < 1.0E-12){
            rYY = 0.0;
        }
        // rYY is the residual fraction of the total, so SSE is the total scaled by it.
        sse = sst*rYY;//sse = sst-ssr
        df1 = nMinusPStar;//nP_star
        
        // Each criterion uses its own condition for the perfect-fit warning. AICC warns when error
        // df is not 1, ARS when it is non-zero, and FStats when it is positive or no selection
        // method is used. Any other criterion gives no warning.
        if (selectedCriterion==SelectCriterion.AICC) {
            if (sse < 1.0E-12 && Math.abs(df1-1.0) > 1.0E-12) {
                LinearMessageService.getIntance().sendWarningMessage(Messages.LE_PerfectFit);
            }
        } else if (selectedCriterion==SelectCriterion.ARS) {
            if(sse < 1.0E-12 && Math.abs(df1) > 1.0E-12){
                LinearMessageService.getIntance().sendWarningMessage(Messages.LE_PerfectFit);
            }
        } else if (selectedCriterion==SelectCriterion.FStats) {
            if(sse < 1.0E-12 && (df1 > 0 || selectMethod==SelectionMethod.None)){
               LinearMessageService.getIntance().sendWarningMessage(Messages.LE_PerfectFit);
            }
        }
        
        ssr = (1.0 - rYY)*cYY;//sst - sse
        // Without a positive model df, regms stays NaN.
        if (df2 > 0.0) {
            regms = ssr / df2;
        }
        // residual mean square is computed for any non-zero error df, negative included
        if (df1 > 0 || df1 < 0) {
            resms = sse / df1;
        }
        // F equals (R-square/df2)/(rYY/df1). For example, rYY=0.25, df1=20 and df2=3 give
        // fs=0.75*20/(0.25*3)=20, with p-value 1 - cdfF(20, 3, 20). When SSE is zero but df2 is
        // not, fs and fSigF stay NaN.
        if (Math.abs(sse*df2) >= 1.0E-12) {
            fs = (1.0-rYY)*df1/(rYY*df2);
            fSigF = 1.0-DistributionFunctions.cdfF(fs, df2, df1);
        }else if (Math.abs(df2) < 1.0E-12) {
            fs=0.0;
            fSigF=1.0;
        }
        modelANOVA.setAnovaRowOfModel(ssr, df2, regms, fs, fSigF);
        modelANOVA.setAnovaRowOfError(sse, df1, resms);
        modelANOVA.setAnovaRowOfTotal(sst, sstDf);
        return status;
    }
    
    
    
    /**
     * Outputs are returned through one-element arrays. The direction of change comes from the
     * first differing flag only: if that effect was in the previous model, the change counts as a
     * removal. The non-redundant counts of all differing effects are summed. For example, previous
     * {0,1}, current {0,1,3} and vNNRedundancyLevels[3]=2 give an addition with 2 parameters.
     */
    boolean getChangedEffInfo(CCBitSet preModelEffFlag, CCBitSet curModelEffFlag,
                                    int[] nonRedundParamNumForchangedEffs, boolean[] ifAddedEffects){
        boolean status=true;
        // Flag sets of unequal size throw ACException instead of returning false.
        if (preModelEffFlag.size() != curModelEffFlag.size()) {
           status = false;
           throw new ACException(ACMessages.INTERNAL_ERROR);
        }
        
        nonRedundParamNumForchangedEffs[0] = 0;
        ifAddedEffects[0] = true;
        boolean hasKnownTheChange = false;
        List<Integer> changedEffsIndex = new ArrayList<Integer>();
        for (int i = 0; i < preModelEffFlag.size(); i++) {
            boolean pmOneEffFlag = preModelEffFlag.isIn(i);
            boolean cmOneEffFlag = curModelEffFlag.isIn(i);
            if (pmOneEffFlag != cmOneEffFlag) {
                changedEffsIndex.add(i);//index means CoefficientsIndexSet of effects
                if(hasKnownTheChange == false){
                  hasKnownTheChange = true;
                  if(pmOneEffFlag){ //curModelEffFlag removed one effect
                     ifAddedEffects[0] = false;
                  }
                }
            }
        }
        
        for(int i = 0;i<changedEffsIndex.size();i++){
            nonRedundParamNumForchangedEffs[0] += vNNRedundancyLevels[changedEffsIndex.get(i)];
        }
        
        return status;
    }
    
    boolean doModelSummary(ModelInfo preModelInfo) {
        boolean status = true;
        
        double currentRSquare=Double.NaN;
        double previousRSquare=0;
        CCBitSet preModelEffFlag = new CCBitSet(selectEffFlag.size());
        
        double rschange=Double.NaN;
        double fChange=Double.NaN,fChangedf1=Double.NaN,fChangedf2=Double.NaN;
        double fSigChange=Double.NaN;
        int[] qStar = ACUtils.newArray(1, 0);
        boolean[] isAddedEffects = ArrayUtils.newArray(1, true);
        
        // Adjusted R-square is R-square - rYY*(p-1)/(n-p*) with an intercept. This equals 1 -
        // rYY*(n-1)/(n-p*): for example, rYY=0.2, p=3 and n=13 give 0.76. With no positive error
        // df, it is left unset.
        currentRSquare = 1.0 - rYY;
        modelSumStats.rSquare = currentRSquare;
        if (nMinusPStar > 0.0) {
            if (isUseIntercept) {
                modelSumStats.adjRSquare = currentRSquare - rYY * (nNonRedundantParam - 1) / nMinusPStar;
            }else {
                modelSumStats.adjRSquare = currentRSquare - rYY * nNonRedundantParam / nMinusPStar;
            }
        }
        
        if (selectedCriterion==SelectCriterion.ASE) {
            modelSumStats.aSE = criterionValue;
        }
        //has more than one model
        if (preModelInfo != null) {
            previousRSquare = preModelInfo.r2;
            preModelEffFlag = preModelInfo.includedEffects;
            
            rschange = currentRSquare-previousRSquare;
            
            status = getChangedEffInfo(preModelEffFlag, selectEffFlag, qStar, isAddedEffects);
            if (status) {
                fChangedf1 = qStar[0];
                if (isAddedEffects[0]) {
                    fChangedf2 = nMinusPStar;
                    // F is skipped when no parameters changed or when the relevant R-square is 1,
                    // because its denominator would be zero.
                    if (qStar[0] != 0 && Math.abs(currentRSquare-1.0) > 1.0E-12) {
                        fChange = rschange * fChangedf2 / (qStar[0] * (1.0-currentRSquare));
                    }
                }else {
                    fChangedf2 = nMinusPStar-qStar[0];
                    if (qStar[0] != 0 && Math.abs(previousRSquare-1.0) > 1.0E-12) {
                        fChange = -rschange * (fChangedf2) / (qStar[0] * (1.0-previousRSquare));
                    }
                }
                
                // The p-value is computed only when MissingValue does not report fChange as
                // missing.
                if (!MissingValue.isMissing(fChange)) {
                    fSigChange = (1.0 - DistributionFunctions.cdfF(fChange,fChangedf1,fChangedf2));
                }
                modelSumStats.rSquare=currentRSquare;
                modelSumStats.rSquareChange=rschange;
                modelSumStats.fChange=fChange;
                modelSumStats.fChangeDF1=fChangedf1;
                modelSumStats.fChangeDF2=fChangedf2;
                modelSumStats.fChangeSig=fSigChange;
            }
            return status;
        }else{ //has just one model(included intercept model)
            // A single model with an intercept gets fixed change values. Without an intercept,
            // only R-square and adjusted R-square are set.
            if (isUseIntercept) {
                modelSumStats.rSquare=currentRSquare;
                modelSumStats.rSquareChange=0.0;
                modelSumStats.fChange=0.0;
                modelSumStats.fChangeDF1=1.0;
                modelSumStats.fChangeDF2=nCases - nNonRedundantParam;
                modelSumStats.fChangeSig=1.0;
            }
            return status;
        }
    }
    /* compute (aic, aicc, sbc) from the error sum of squares
     */
    boolean computeModelInfoCriteria() {
        // Reads SSE from the error row of modelANOVA, so computeANOVA must have run first.
        boolean status=true;
        
        double sumOfSquares = Double.NaN;
        
        if (modelANOVA.getANOVARowOfError() != null) {
            sumOfSquares = modelANOVA.getANOVARowOfError().getSumOfSquares();
        }
        
        // The logarithm needs SSE/n > 0, so a zero SSE leaves all three criteria unset. For
        // example, n=20, p=3 and SSE=40 give n*ln 2≈13.86, which yields AIC≈19.86,
        // AICc≈13.86+7.5=21.36 and SBC≈13.86+8.99=22.85.
        if ((sumOfSquares/nCases) > 0.0) {
            double item1 = nCases*Math.log(sumOfSquares/nCases);
            double item2 = 2.0*nNonRedundantParam;
            double item3 = nNonRedundantParam*Math.log(nCases);
            
            double item4;
            
            // AICc is set only when n-p*-1 is positive, because that value is its divisor.
            if ((nMinusPStar-1.0) > 0.0) {
                item4 = item2*nCases/(nMinusPStar-1.0);
                modelInfoCriteria.aICC=item1+item4;
            }
            

            modelInfoCriteria.aIC = item1+item2;
            modelInfoCriteria.sBC = item1+item3;
        }
        
        return status;
    }

    /** compute changedEffects' non-redundant Parameter number basing on the redundancy indicators
    */
    int computeChangedEffsNonRedundantParmNum(int[] effectsIndx){
        // Callers pass effect indices that exclude the intercept. The index is shifted by one when
        // an intercept is used. Each in-range effect adds its parameter count minus the parameters
        // flagged redundant in its range.
        int nonRedundantNum = 0;
        for(int i = 0;i< effectsIndx.length;i++){
          int firstParamIndex = 0;
          int numParam = 0;
          
          int effIndxInDesignMatrix = effectsIndx[i];
          if (isUseIntercept) {
              effIndxInDesignMatrix ++;
          }
          firstParamIndex=liteDesignMatrix.getFirstParam4Effect(effIndxInDesignMatrix);
          numParam = liteDesignMatrix.getNParams4Effect(effIndxInDesignMatrix);
          
          if ((effIndxInDesignMatrix >= 0) && 
                  effIndxInDesignMatrix <liteDesignMatrix.getNEffects()) {
              nonRedundantNum +=  numParam - redundancy.inRangeS(firstParamIndex, numParam);
          }
        }
        return nonRedundantNum;  
    }

    /** compute statistics(aic/aicc/sbc;anova table;modelSummary)
    */
    public boolean computeStatistics(int[] vRedundancyLevelsForEachEffect,
            SelectCriterion selectedCriterion,
            double criterionValue,
            SelectionMethod selectMethod){
        
        boolean status = true;
        // The criterion, method and redundancy levels are stored before the steps run, because
        // computeANOVA and doModelSummary read them.
        this.selectedCriterion = selectedCriterion;
        this.selectMethod = selectMethod;
        vNNRedundancyLevels = vRedundancyLevelsForEachEffect;
        this.criterionValue = criterionValue;

        
        // Each step runs only if the previous one returned true.
        status = computeANOVA();
        if (status) {
            status=doModelSummary(preModelInfo);
        }
        if (status) {
            status=computeModelInfoCriteria();
        }
        
        // sweptR is dropped only when it was rebuilt from originalR. rYY has already been taken
        // from it by then.
        if(originalR != null){
          sweptR = null;//to save memory
        }
 
        return status;
      
    }
    
    //get functions
    public ModelSumStats getModelSummaryStats() {
        // Returns the internal object, which computeStatistics fills.
        return modelSumStats;
    }

    
    public ModelInfoCriteria getModelInfoCriteria() {
        return modelInfoCriteria;
    }
    
    public CCBitSet  getSelectedEffects() {
        return this.selectEffFlag;
    }
    
    // For MSE
    public RegANOVA getModelANOVA() {
        return modelANOVA;
    }
    
    /**
     * Returns this object's clone of the redundancy set, not the caller's original.
     */
    public CCBitSet  getRedundancyIndicators() {
        return this.redundancy;
    }
    
    /**
     * This is the same array that was passed to the constructor.
     */
    public double[]  getParamEstimates() {
        return this.paramEstimates;
    }
}
