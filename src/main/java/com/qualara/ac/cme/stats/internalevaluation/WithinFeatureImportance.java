/*
 * Computes, for one model's clusters, how strongly each feature separates each cluster from the
 * data of all clusters pooled together. getOneModelFeatureImportance calls
 * getOneCluFeatureImportance for each cluster, which calls getOneFeatureImportance for each
 * feature. Categorical features use a chi-square test of the cluster's category counts against
 * counts expected from the pooled proportions; continuous features use a one-sample t test of the
 * cluster mean against the pooled mean. A score stays zero unless the p-value is below the
 * settings' significance level; otherwise the effect size is capped at 1 and mapped through a
 * monotone cubic curve. Pooled totals are recomputed from clusterList on every call by computeNk
 * and computeNkl.
 */
package com.qualara.ac.cme.stats.internalevaluation;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.cme.base.CFEntry;
import com.qualara.ac.cme.settings.OneModelFieldIndex;
import com.qualara.ac.cme.settings.Settings;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.DistributionFunctions;
import com.qualara.math.statistics.MonotoneCubicInterpolation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Given cluster list and variable list for one model, get within cluster feature importance
 */
public class WithinFeatureImportance {
    private static final Logger log = LogManager.getLogger(WithinFeatureImportance.class);
    VarList varList = null;
    Settings settings = null;
    List<CFEntry> clusterList = null;
    CFEntry oneAllCluster = null;
    double[] IC0 = null; // distribution of the entire data
    Map<Integer, double[]> ICk = null;
    Map<Integer, Double> diffMax = null; // the maximum difference between ICk and IC0

    /**
     * Length of every importance array: the model's categorical plus continuous feature counts.
     */
    int nFeature = 0;
    private int modelID;
    public WithinFeatureImportance(VarList varList, Settings settings, int modelID, List<CFEntry> clusterList){
        this.varList = varList;
        this.settings = settings;
        this.modelID = modelID;
        this.clusterList = clusterList;

        // Built from the model's continuous, categorical and category-count index arrays, then
        // every cluster is merged into it to give the statistics of all clusters pooled.
        oneAllCluster = new CFEntry(((OneModelFieldIndex)settings.getModelSetting().get(modelID)).getModelContIndex(), 
                ((OneModelFieldIndex)settings.getModelSetting().get(modelID)).getModelCatIndex(),
                ((OneModelFieldIndex)settings.getModelSetting().get(modelID)).getModelCatCntIndex());
        for(CFEntry one:clusterList){
            oneAllCluster.merge(one.clone());
        }
        if(((OneModelFieldIndex)settings.getModelSetting().get(modelID)).getModelCatIndex() != null)
            nFeature += ((OneModelFieldIndex)settings.getModelSetting().get(modelID)).getModelCatIndex().length;
        if(((OneModelFieldIndex)settings.getModelSetting().get(modelID)).getModelContIndex() != null)
            nFeature += ((OneModelFieldIndex)settings.getModelSetting().get(modelID)).getModelContIndex().length; 
    }
    
    /**
     * Returns one importance array per cluster, in clusterList order.
     */
    public List<double[]> getOneModelFeatureImportance(){
        List<double[]> res = new ArrayList<double[]>();
        int cluSize = clusterList.size();
        for(int i = 0; i < cluSize; i++){
            res.add(getOneCluFeatureImportance(i));
        }
        return res;
    }
    
    /**
     * Continuous features fill slots 0 to numConts-1 and categorical features follow, each in the
     * order of the model's index arrays; for example, 2 continuous and 3 categorical features use
     * slots 0-1 and 2-4.
     */
    public double[] getOneCluFeatureImportance(int cluInd){
        double[] imp = new double[nFeature];

        int numConts = 0;
        if(((OneModelFieldIndex)settings.getModelSetting().get(modelID)).getModelContIndex()!=null){
            numConts = ((OneModelFieldIndex)settings.getModelSetting().get(modelID)).getModelContIndex().length;
            for(int i=0;i<((OneModelFieldIndex)settings.getModelSetting().get(modelID)).getModelContIndex().length;i++){
                imp[i] = getOneFeatureImportance(cluInd, ((OneModelFieldIndex)settings.getModelSetting().get(modelID)).getModelContIndex()[i]);
            }
        }
        if(((OneModelFieldIndex)settings.getModelSetting().get(modelID)).getModelCatIndex()!=null){
            for(int i=0;i<((OneModelFieldIndex)settings.getModelSetting().get(modelID)).getModelCatIndex().length;i++){
                imp[i+numConts] = getOneFeatureImportance(cluInd, ((OneModelFieldIndex)settings.getModelSetting().get(modelID)).getModelCatIndex()[i]);
            }
        }
        return imp;
    }
    
    private double getOneFeatureImportance(int cluInd, int feature){
        CFEntry clu = clusterList.get(cluInd);
        double imp = 0;

        boolean isCat = varList.getVar(feature).isCategorical();
        // Position of the feature in the cluster's per-feature arrays such as getNonMissing and
        // getSums, where categorical features come after all continuous ones.
        int ind = getVarIndexInSetting(isCat, feature);
        if(isCat){
            double chiSquare = 0.0;
            int numCats = varList.getVar(feature).getEncoder().getNumOfCategories(); 
            // Ok is this cluster's non-missing count for the feature, and Ek is that count pooled
            // over all clusters.
            long Ek = 0, Ekl = 0, Ok = clu.getNonMissing()[ind]; 
            double Ejkl = 0.0, Njkl = 0.0;
            Ek = computeNk(ind);
            
            int nbInd=0;
            int feaCatInd = ind;
            if(((OneModelFieldIndex)settings.getModelSetting().get(modelID)).getModelContIndex()!=null){
                feaCatInd = feaCatInd - ((OneModelFieldIndex)settings.getModelSetting().get(modelID)).getModelContIndex().length;
            }
            // NB holds each categorical feature's category counts as a consecutive block; the
            // first categorical's block starts at 0, and categorical j's block starts at
            // getModelCatCntIndex()[j-1].
            if(feaCatInd>0){
                nbInd = ((OneModelFieldIndex)settings.getModelSetting().get(modelID)).getModelCatCntIndex()[feaCatInd-1];
            }
            for(int i=0;i<numCats;i++){
                Ekl = computeNkl(ind, i);
                // Expected count under the pooled proportions: with Ok=10, Ek=100 and Ekl=30 it is
                // 3, and an observed count of 6 then adds (6-3)^2/3 = 3 to chiSquare.
                Ejkl = (double)Ok*Ekl/Ek;
                Njkl = clu.getNB()[nbInd+i];
                // Categories whose expected count is zero are skipped so the division never uses a
                // zero denominator.
                if(!MissingValue.isMissing(Njkl) && !MissingValue.isMissing(Ejkl))
                    if(Double.compare(Ejkl, 0.0) != 0)
                        chiSquare += (Njkl - Ejkl)*(Njkl-Ejkl)/Ejkl;
            }

            double freedom = numCats-1;
            // Upper tail of the chi-square distribution with numCats-1 degrees of freedom.
            double pValue = 1 - DistributionFunctions.cdfChi(chiSquare, freedom);
            if(pValue < settings.getSigLevel()){
                // Effect size sqrt(chi2/((k-1)*n)); for chi2=3, k=4 and n=10 it is sqrt(0.1),
                // about 0.32.
                double Es = Math.sqrt(chiSquare/((double)(numCats-1)*clu.getNonMissing()[ind]));
                // set ranges
                List<Double> sT = new ArrayList<Double>();
                sT.add(0.0);sT.add(0.2);sT.add(0.6);sT.add(1.0);
                List<Double> iT = new ArrayList<Double>();
                // The curve passes through (0,0), (0.2,0.33), (0.6,0.67) and (1,1), so effect
                // sizes of 0.2 and 0.6 map to 0.33 and 0.67.
                iT.add(0.0);iT.add(0.33);iT.add(0.67);iT.add(1.0);

                MonotoneCubicInterpolation mono = new MonotoneCubicInterpolation();
                mono.setDistinctThresholdValues(sT, iT);
                // Clamped to the last threshold so the input stays within the range set by sT.
                if(Es > 1.0)Es = 1.0;
                imp = mono.calcMonotoneCubicInterpolation(Es);
            }
        }else{
            long Nk = computeNk(ind);
            double muk = 0;
            for(int i=0; i<clusterList.size(); i++){
                muk += clusterList.get(i).getSums()[ind];
            }
            // Pooled mean: the sum of every cluster's sums divided by the pooled non-missing
            // count.
            muk = muk/(double)Nk;
            double mujk = clu.getSums()[ind]/clu.getNonMissing()[ind];
            // Sample standard deviation of the cluster, derived from its sum and sum of squares
            // and divided by n-1.
            double Sd = Math.sqrt((clu.getSumSquareds()[ind] 
                    - clu.getSums()[ind]*clu.getSums()[ind]/clu.getNonMissing()[ind])/(double)(clu.getNonMissing()[ind]-1));
            double Es = Math.abs(mujk - muk)/Sd;

            // One-sample t statistic for the cluster mean against the pooled mean; for example,
            // n=16, a cluster mean of 12, a pooled mean of 10 and Sd=4 give Es=0.5 and t=2 with 15
            // degrees of freedom.
            double t = Es*Math.sqrt(clu.getNonMissing()[ind]);
            // Only the upper tail is used, since Es is built from an absolute difference.
            double pValue = 1 - DistributionFunctions.cdfT(t, clu.getNonMissing()[ind]-1);
            // A p-value reported as missing leaves the importance at 0.
            if(!MissingValue.isMissing(pValue) && pValue < settings.getSigLevel()){
                // set ranges
                List<Double> sT = new ArrayList<Double>();
                sT.add(0.0);sT.add(0.2);sT.add(0.6);sT.add(1.0);
                List<Double> iT = new ArrayList<Double>();
                iT.add(0.0);iT.add(0.33);iT.add(0.67);iT.add(1.0);
                MonotoneCubicInterpolation mono = new MonotoneCubicInterpolation();
                mono.setDistinctThresholdValues(sT, iT);
                if(Es>1.0)Es=1.0;
                imp = mono.calcMonotoneCubicInterpolation(Es);
            }
        }
        // Zero whenever the test is not significant.
        return imp;
    }

    // get the index of one variable in the array stored in CFleaf(NK, NB)
    private int getVarIndexInSetting(boolean isCat, int feature){
        // Returns -1 when the feature is absent from the model's index list for its type.
        int ind = -1;
        int numConts = 0;
        if(((OneModelFieldIndex)settings.getModelSetting().get(modelID)).getModelContIndex()!=null){
            numConts = ((OneModelFieldIndex)settings.getModelSetting().get(modelID)).getModelContIndex().length;
        }
        if(!isCat){
            for(int i=0;i<((OneModelFieldIndex)settings.getModelSetting().get(modelID)).getModelContIndex().length;i++){
                if(((OneModelFieldIndex)settings.getModelSetting().get(modelID)).getModelContIndex()[i] == feature){
                    ind = i;
                    break;
                }     
            }
        }else{
            for(int i=0;i<((OneModelFieldIndex)settings.getModelSetting().get(modelID)).getModelCatIndex().length;i++){
                if(((OneModelFieldIndex)settings.getModelSetting().get(modelID)).getModelCatIndex()[i] == feature){
                    ind = numConts + i;
                    break;
                }     
            }
        }
        return ind;
    }

    /**
     * Sums the count of one category of a categorical feature over all clusters, using the same NB
     * block offset as getOneFeatureImportance.
     */
    private int computeNkl(int featureInd, int cateInd){
        int nkl = 0;
        
        int nbInd=0;
        int feaCatInd = featureInd;
        if(((OneModelFieldIndex)settings.getModelSetting().get(modelID)).getModelContIndex()!=null){
            feaCatInd = feaCatInd - ((OneModelFieldIndex)settings.getModelSetting().get(modelID)).getModelContIndex().length;
        }
        if(feaCatInd > 0){
            nbInd = ((OneModelFieldIndex)settings.getModelSetting().get(modelID)).getModelCatCntIndex()[feaCatInd-1];
        }
        nbInd += cateInd;

        for(CFEntry clu : clusterList){
            nkl += clu.getNB()[nbInd];
        }
        return nkl;
    }
    /**
     * Pooled non-missing count of a feature over all clusters, indexed by the position from
     * getVarIndexInSetting.
     */
    private int computeNk(int featureInd){
        int nk = 0;
        for(CFEntry clu : clusterList){
            nk += clu.getNonMissing()[featureInd];
        }
        return nk;
    }
}
