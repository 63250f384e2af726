/*
 * Runs a Type III chi-square test of model effects for a fitted generalized linear model and reads
 * back one p-value per effect. The constructor turns the design matrix's factor tables into
 * per-effect parameter offsets and counts, drops a trailing dispersion or ancillary estimate from
 * the parameters, and builds a ModelEffectTest and a ModelTestTypeIIISharedData from the same
 * inputs. testModelEffectTypeIII runs the test and caches its statistics, and getTypeIIITestStats
 * reads that cache, so the test must run first. The constructor also sets the test type on the
 * settings object it is given.
 */
package com.qualara.ac.generalizedlinear.modelselection.variableselection.statistics;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.ModelEffect;
import com.qualara.ac.acregres.TestType;
import com.qualara.ac.acregres.modeltests.ModelEffectTest;
import com.qualara.ac.acregres.modeltests.ModelTestStats;
import com.qualara.ac.acregres.modeltests.parallelmodeltests.ModelTestTypeIIISharedData;
import com.qualara.ac.generalizedlinear.base.GLEUtility;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.ac.generalizedlinear.settings.ScaleParaEstType;
import com.qualara.math.matrix.DenseSymMatrix;

import java.util.ArrayList;
import java.util.List;

public class TypeIIIStats {
    private ModelEffectTest ModelEffectTest;
    /**
     * Filled by testModelEffectTypeIII and null until then.
     */
    private ModelTestStats TypeIIIModelTestStats = null;
    private int[] modelEffects;
    private boolean isIntercept = false;
    private List<Tuple2<Integer, Double>> waldStats = null;// key= dimidx, Value = wald stats
    private boolean isOrdinal = false;
    private ModelTestTypeIIISharedData modelEffectSharedData = null;

    public TypeIIIStats(GLESettings settings, DesignMatrix designMatrix, double[] estParams,DenseSymMatrix covMatrix,
            DenseSymMatrix mXTX, int[] modelEffects) {
        int[] beginEffectParam = designMatrix.getFactorTables().getParameterOffsets();
        ArrayList<Integer> beginEff = new ArrayList<Integer>();
        for (int i = 0; i < beginEffectParam.length; i++) {
            beginEff.add(beginEffectParam[i]);
        }
        int nEff = designMatrix.getFactorTables().getNModelEffects();
        ArrayList<Integer> nEffectParams = new ArrayList<Integer>();
        for (int i = 0; i < nEff; i++) {
            nEffectParams.add(designMatrix.getFactorTables().getNParams4Effect(i));
        }
        // Set when estParams ends with one extra estimate: the negative binomial ancillary
        // parameter under MLE, or the MLE scale of a normal, inverse Gaussian, gamma or Tweedie
        // model.
        boolean havePhi = false;
        if(settings.getDistributionType() == DistributionType.NEG_BINOMIAL && settings.getNegBinomAncParaEst() == ScaleParaEstType.MLE) {
            havePhi = true;

        }
        if(settings.getScaleParaEstType() == ScaleParaEstType.MLE &&
         (settings.getDistributionType() == DistributionType.NORMAL ||
              settings.getDistributionType() == DistributionType.INVERSE_GAUSS ||
              settings.getDistributionType() == DistributionType.GAMMA ||
              settings.getDistributionType() == DistributionType.TWEEDIE)) {
            havePhi = true;
        }
        int nTargetCats = 2;// default nTargetCats for binomial
        if(settings.getDistributionType() == DistributionType.ORDINAL || settings.getDistributionType() == DistributionType.NOMINAL) {
            nTargetCats = settings.getDependentSize();//ordinal and nominal have multiple thresholds
        }
        ArrayList<Double> paramEstim = new ArrayList<Double>();
        int paramNum;
        // The extra estimate is the last one, so it is left out. For example, a gamma MLE fit with
        // 6 estimates passes only the first 5 to the test.
        if (havePhi) {
            paramNum = estParams.length - 1;
        } else {
            paramNum = estParams.length;
        }
        for (int i = 0; i < paramNum; i++) {
            paramEstim.add(estParams[i]);
        }

        // This changes the settings object that was passed in, so the chi-square test type stays
        // set after construction.
        settings.setTestType(TestType.CHISQUARE);
        this.ModelEffectTest = new ModelEffectTest(settings, new ArrayList<ModelEffect>(settings.getModelEffects())
                , paramEstim, beginEff, nEffectParams, settings.getAnalysisType(), covMatrix, mXTX, null, settings.getDistributionType(),
                nTargetCats, null, settings.getDF());
        double[] centeringVals = null;
        double[] scalingVals = null;
        int[] vBeginEffectParams = null;
        int[] nParam = null;
        // When effects are transformed, the test also receives scale matrices, begin positions and
        // counts for each effect, and centering and scaling values.
        if(settings.isTransformEffects()) {
            int numModelEff = designMatrix.getNFixedEffects();
            int[] nOffset = designMatrix.getFactorTables().getParameterOffsets();
            int ie = 0;
            // For ordinal models, slot 0 is a single parameter at position 0, and each effect
            // moves up one slot with its offset raised by one. For example, offsets {0,2} and
            // counts {2,3} become begins {0,1,3} and counts {1,2,3}.
            if(settings.getDistributionType() == DistributionType.ORDINAL) {
                ie = 1;
                nParam = new int[numModelEff + 1];
                nParam[0] = 1;
                vBeginEffectParams =  new int[numModelEff + 1];
                vBeginEffectParams[0] = 0;
            }else {
                nParam = new int[numModelEff];
                vBeginEffectParams =  new int[numModelEff];
            }
            for(; ie < nParam.length; ie ++) {
                if(settings.getDistributionType() == DistributionType.ORDINAL) {
                    nParam[ie] = designMatrix.getFactorTables().getNParams4Effect(ie-1);
                    vBeginEffectParams[ie] = nOffset[ie-1] + 1;
                }else {
                    nParam[ie] = designMatrix.getFactorTables().getNParams4Effect(ie);
                    vBeginEffectParams[ie] = nOffset[ie];
                }

            }
            if(settings.getDistributionType() == DistributionType.ORDINAL) {
                this.ModelEffectTest.setModelEffectInfo(GLEUtility.scaleMatToRectMat(settings, designMatrix.computeScaleMatrixForModelTest())
                        , GLEUtility.scaleMatToRectMat(settings, designMatrix.ComputeScaleMatrixInvForOrdinalModelTest()), vBeginEffectParams, nParam);
            }else {
                this.ModelEffectTest.setModelEffectInfo(GLEUtility.scaleMatToRectMat(settings, designMatrix.computeScaleMatrix())
                        , GLEUtility.scaleMatToRectMat(settings, designMatrix.ComputeScaleMatrixInv()), vBeginEffectParams, nParam);
            }
            centeringVals = new double[designMatrix.getNFixedParameters()];
            scalingVals = new double[designMatrix.getNFixedParameters()];
            designMatrix.GetCenterScaleForTrans(centeringVals, scalingVals);
            // With an intercept, the first centering and scaling entries are dropped.
            if (settings.isIntercept()) {
                double[] centerInter = new double[centeringVals.length - 1];
                double[] scalingInter = new double[scalingVals.length - 1];
                System.arraycopy(centeringVals, 1, centerInter, 0, centerInter.length);
                System.arraycopy(scalingVals, 1, scalingInter, 0, scalingInter.length);
                centeringVals = centerInter;
                scalingVals = scalingInter;
            }
            this.ModelEffectTest.setScaleValues(centeringVals, scalingVals);
        }
        this.modelEffects = modelEffects;
        isIntercept = settings.isIntercept();
        waldStats = new ArrayList<>();
        isOrdinal = settings.getDistributionType() == DistributionType.ORDINAL;
        // Built from the same inputs as ModelEffectTest. centeringVals and scalingVals are null
        // here unless effects are transformed.
        this.modelEffectSharedData = new ModelTestTypeIIISharedData(settings,
                new ArrayList<ModelEffect>(settings.getModelEffects())
        , paramEstim, beginEff, nEffectParams, covMatrix, mXTX, null,
        nTargetCats,
        null, centeringVals, scalingVals);
    }

    /**
     * Returns true without testing when there is no ModelEffectTest. Otherwise it returns the
     * test's own result and caches its statistics for getTypeIIITestStats.
     */
    public boolean testModelEffectTypeIII(){
        boolean result  = true;
        if(this.ModelEffectTest != null) {
            result = this.ModelEffectTest.testModelEffectTypeIII();
            this.TypeIIIModelTestStats = this.ModelEffectTest.getTypeIIITestStats();
      }
        return result;
    }

    /**
     * Pairs each tested effect with its significance from the cached Type III statistics. Each
     * call appends to the same waldStats list and returns that list.
     */
    public List<Tuple2<Integer, Double>> getTypeIIITestStats() {
        int effectsCount = this.modelEffects.length;
        int startPos = 0;
        // With an intercept the copy skips position 0 of modelEffects, as the reading skips the
        // intercept's test at position 0. The keys are shifted back by one to the effects' own
        // indices.
        if (isIntercept) {
            effectsCount -= 1;
            startPos = 1;
        }
        int[] effectInds = new int[effectsCount];
        System.arraycopy(this.modelEffects, startPos, effectInds, 0, effectInds.length);
        for (int i =0; i<effectInds.length; i++) {
            // Ordinal models read from position 1 onward, whether or not there is an intercept.
            // Example: a non-ordinal model with an intercept and modelEffects {0,3,5} gives
            // effectInds {3,5}, reads positions 1 and 2, and uses keys 2 and 4.
            double pValue = this.TypeIIIModelTestStats.getTestStats(isOrdinal?i+1:i+startPos).getSig();
            waldStats.add(new Tuple2<Integer, Double>(effectInds[i]-startPos,pValue));
        }
    return waldStats;
    }

    public ModelTestTypeIIISharedData getModelTestSharedData(){
    return modelEffectSharedData;
    }

}
