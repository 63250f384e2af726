/*
 * Selects, for each group of mapper trees that share a result key, the features that the
 * clustering model can drop. merge() gathers the CF trees from MapperResult objects into lists
 * keyed by result key and makes a per-key drop bitset, which is set to 1 for a dropped feature.
 * finish() then clusters each group's leaf entries and scores each clustering with BIC or AIC. It
 * removes features of non-positive importance, restores some while the score is worse than the
 * baseline, and then tests the remaining features one by one from least important. Only the
 * variable index arrays, the drop bitsets in feaDro and the case count are serialized, so init()
 * and merge() must run before finish(), and finish() before writeObject().
 */
package com.qualara.ac.cluster.twostep.mapreduce;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmapreduce.MapReduceResult;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.cluster.twostep.model.CFEntry;
import com.qualara.ac.cluster.twostep.model.CFTree;
import com.qualara.ac.cluster.twostep.model.clustering.AutoClustering;
import com.qualara.ac.cluster.twostep.model.criterion.AICIndex;
import com.qualara.ac.cluster.twostep.model.criterion.BICIndex;
import com.qualara.ac.cluster.twostep.model.criterion.ModelCriterionIndex;
import com.qualara.ac.cluster.twostep.model.evaluation.AcrossFeatureImportance;
import com.qualara.ac.cluster.twostep.settings.Criterion;
import com.qualara.ac.cluster.twostep.settings.SettingParser;
import com.qualara.ac.cluster.twostep.settings.TwoStepSettings;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.math.statistics.MathFun;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FSReducerResult implements MapReduceResult, Finishable {
    private static final Logger log = LogManager.getLogger(FSReducerResult.class);
    
    private transient TwoStepSettings settings;
    private transient VarList varList;
    /**
     * Groups all merged trees by the key each mapper produced, so trees with the same key are
     * clustered together in finish().
     */
    private transient HashMap<String, List<CFTree>> results = new HashMap<String, List<CFTree>>();  // result key + tree
    /**
     * Bit layout is shared by every bitset in this class: the continuous features take positions
     * 0..numCont-1 and the categorical ones follow them.
     */
    private transient HashMap<String, CCBitSet> featureDroped = new HashMap<String, CCBitSet>();  // feature droped for each key group, and it will transfer to feaDro
    
    /**
     * Filled only at the end of finish(), in the HashMap's iteration order rather than in key
     * order, and it is the only drop information written by writeObject().
     */
    private List<CCBitSet> feaDro = new ArrayList<CCBitSet>();    // union the values in featureDroped record feature dropping for each node
    
    /**
     * Counts merge() calls; finish() does nothing and returns false while it is zero.
     */
    private transient int nMerged;
    
    /**
     * Taken from the first merged tree and pushed into settings, so later position-to-variable
     * lookups read the same arrays.
     */
    private int[] contVarIndex = null;
    private int[] catVarIndex = null;
    /**
     * Running total of tree case counts, summed over every merged tree.
     */
    private long nCases = 0L;
    
    @Override
    public void init(Parameters parameters, VarList varList, DataInput sharedData) {
        // A null varList is replaced by one deserialized from the shared data, so that the
        // settings below and the name lookups in finish() have variable metadata.
        this.varList = varList;
        if (this.varList == null && sharedData != null) {
            this.varList = ACSerializationUtils.readObjectDirect(VarList.class, sharedData);
        }
        
        SettingParser parser = new SettingParser(this.varList, parameters);
        settings = parser.parse();
    }

    @Override
    public int getNMerged() {
        return nMerged;
    }

    @Override
    public void merge(MapReduceResult result) {
        // Only MapperResult instances are accepted; any other result type fails this cast.
        MapperResult r = (MapperResult)result;
        String key = r.getResultKey();
        CFTree tree = r.getTree();
        this.nCases += tree.getNumCases();
        
        List<CFTree> c = results.get(key);
        if (c == null) {
            c = new ArrayList<CFTree>();
            results.put(key, c);
        }
        c.add(tree);
        if (c.size() > 0) {
            // The drop bitset for a key is created only once, sized from the first tree of that
            // key (continuous plus categorical feature count), and later trees reuse it.
            int perNum = tree.getContVarIndex().length + tree.getCatVarIndex().length;
            CCBitSet fD = featureDroped.get(key);
            if (fD == null) {        //1 bit for 1 feature, set 1 means drop this feature
                fD = new CCBitSet(perNum);
                featureDroped.put(key, fD);
            }
        }
        // Index arrays come from the first tree merged and are never replaced afterwards.
        if (contVarIndex == null) {
            contVarIndex = tree.getContVarIndex();
            settings.setContVarIndex(contVarIndex);
        }
        if (catVarIndex == null) {
            catVarIndex = tree.getCatVarIndex();
            settings.setCatVarIndex(catVarIndex);
        }
        nMerged++;
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        // Reads the fields in the same order writeObject writes them; the bitsets are appended to
        // any already in feaDro.
        contVarIndex = ACSerializationUtils.readIntArray(dataInput);
        catVarIndex = ACSerializationUtils.readIntArray(dataInput);
        
        int feaDroSize = dataInput.readInt();
        for (int i = 0; i < feaDroSize; i++) {
            this.feaDro.add(ACSerializationUtils.readCCBitSet(dataInput));   
        }
        
        this.nCases = dataInput.readLong();
        
        return this;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        ACSerializationUtils.writeIntArray(contVarIndex, dataOutput);
        ACSerializationUtils.writeIntArray(catVarIndex, dataOutput);
        
        dataOutput.writeInt(feaDro.size());
        for (int i = 0; i < feaDro.size(); i++) {
            ACSerializationUtils.writeCCBitSet(feaDro.get(i), dataOutput);
        }
        
        dataOutput.writeLong(nCases);
    }

    @Override
    public boolean finish() {
        // No trees means no groups to select on, so false tells the caller nothing was finished.
        if(nMerged == 0) {
            return false;
        }
        int numCat = catVarIndex.length;
        int numCont = contVarIndex.length;
        
        int alpha = settings.getDiscardFeatureNumber();
        // When the discard setting is at least the feature count, true is returned with feaDro
        // left empty, so no feature is reported as dropped.
        if (alpha >= numCat + numCont){
            return true;
        }
        
        double criterion = 0.0;
        int numberOfClusters = 0;
        //compute the criterion index for each key group
        Set<Map.Entry<String, List<CFTree>>> set = results.entrySet();
        Iterator<Map.Entry<String, List<CFTree>>> iter = set.iterator();
        AutoClustering autoClu = new AutoClustering(varList, settings);
        ModelCriterionIndex ci;
        
        // Any criterion other than BIC falls back to AIC.
        if (settings.getCriterion() == Criterion.BIC){
            ci = new BICIndex(varList, settings);
        }else{//AIC
            ci = new AICIndex(varList, settings);
        }

        while(iter.hasNext()) {
            Map.Entry<String, List<CFTree>> entry = iter.next();
            List<CFTree> trees = entry.getValue();
            String thisKey = entry.getKey();
            List<CFEntry> subClusters = null;
            // The leaf entries of all trees in the group are pooled; the first tree's list is
            // reused and the others are appended to it.
            for (CFTree tree : trees) {
                List<CFEntry> subs = tree.getLeafEntries(true);
                if (subClusters == null) {
                    subClusters = subs;
                } else {
                    subClusters.addAll(subs);
                }
            }
            // feature drop flags of this key group
            CCBitSet flags = this.featureDroped.get(thisKey);
            // finalFlags starts as the merged flags and is overwritten only when the selection
            // below runs for this key.
            CCBitSet finalFlags = flags.clone();
            
            int cluNumMin = 0;
            int cluNumMax = 0;
            boolean isAutoCluster = settings.isAutoCluster();
            if (isAutoCluster) {
                cluNumMax = (int) settings.getMaxClusterNum();
                cluNumMin = (int) settings.getMinClusterNum();
            }else {//fix number
                cluNumMax = (int) settings.getFixedClusterNum();
            }
            //initial IC0
            double criS1 = 0.0;
            // When inRangeS over the whole bitset equals its size, the while over key groups is
            // left, so this key and any not yet visited keep their current flags.
            if(flags.size() == flags.inRangeS(0, flags.size())) { //no features left anymore
                break;
            } else {// step 1 and 2, start
                CCBitSet cont = null; //continuous feature
                CCBitSet cat = null; //categorical var
                // The drop bitset is split by position: a hybrid set with numCont=3 and size 5
                // gives bits 0..2 as the continuous part and bits 3..4 as the categorical part
                // (getSubset bounds are inclusive here).
                if(numCont == 0) { //categorical only
                    cat = flags;
                } else if(numCat == 0){ //continuous only
                    cont = flags;
                } else { //hybrid
                    cont = flags.getSubset(0, numCont - 1); //continuous part
                    cat = flags.getSubset(numCont, flags.size() - 1);
                }
                autoClu.setSelectedList(cont, cat);
                ci.setSelectedList(cont, cat);
                
                //step 1
                double[] gnn = new double[1];
                
                //subClusters should not change between Autoclustering.
                List<CFEntry> tmpSubClus = new ArrayList<CFEntry>(subClusters.size());
                for(CFEntry clu:subClusters){
                    tmpSubClus.add(clu.clone());
                }
                
                List<CFEntry> fClus = null;
                List<CFEntry> autoClusters = null;
                if (isAutoCluster) {
                    // Auto mode searches between the min and max cluster counts; fixed mode asks
                    // for exactly the fixed count and leaves cluNumMin at 0.
                    autoClusters = new ArrayList<CFEntry>(cluNumMax);
                    fClus = autoClu.cluster(tmpSubClus, cluNumMin, cluNumMax, gnn, null, autoClusters);
                }else{
                    fClus = autoClu.cluster(tmpSubClus, cluNumMax, gnn, null);
                }
                // Every later clustering in this group uses this fixed count, forced to at least
                // 2, so the scores stay comparable.
                numberOfClusters = fClus.size(); //configuration for the following clustering
                if(numberOfClusters < 2) {// make sure the number of clusters is minimum 2
                    numberOfClusters = 2;
                }
                
                // This is the baseline I(S0) that every later score must not exceed.
                criS1 = ci.getCriterionIndex(fClus);
                
                //step 2
                List<Double> diffMax = new ArrayList<Double>();
                // Importances are measured on the first clustering only and reused for all later
                // ordering decisions.
                double[] feaImp_1st = computeImportance(fClus, flags, diffMax);
                double[] feaImp = feaImp_1st.clone();
                // Marks every feature whose importance is zero or negative; already dropped
                // features keep 0.0 from computeImportance and so are marked too. Example: [0.4,
                // -0.1, 0.0, 0.7] sets bits 1 and 2.
                CCBitSet flags_rem = getNegImportance(feaImp);
                CCBitSet flags_1st = flags.clone();// initial drop flags
                criterion = criS1;  //current IC = initial IC
                //log for log level: debug
                log.debug("Start: I(S0)=I_min=" + criterion);
                log.debug("Step 2 Fea Imp:" + Arrays.toString(feaImp_1st));
            
                //step 3: recluster without the features of non-positive importance
                // I(AllRemoved)
                double IC0_r = 0.0; //initialized as 0
                List<Integer> vecG = new ArrayList<Integer>();    //features tested in the current step
                
                int flagSize = flags.size();
                double IC_min = criterion; // initiate IC_min as IC0
                cont = null;
                cat = null;
                if(numCont == 0) { //categorical only
                    cat = flags_rem;
                } else if(numCat == 0){ //continuous only
                    cont = flags_rem;
                } else { //hybrid
                    cont = flags_rem.getSubset(0, numCont - 1); //continuous part
                    cat = flags_rem.getSubset(numCont, flagSize - 1);
                }
                autoClu.setSelectedList(cont, cat);
                ci.setSelectedList(cont, cat);
                
                tmpSubClus.clear();
                for(CFEntry clu:subClusters){
                    tmpSubClus.add(clu.clone());
                }
                // Reclustered on fresh clones so the pooled leaf entries stay unchanged for the
                // next run.
                fClus = autoClu.cluster(tmpSubClus, numberOfClusters, gnn, null); // clustering features for the second time
                criS1 = ci.getCriterionIndex(fClus); // update Ic
                List<String> mostUnImpName = new ArrayList<String>();//(*) feature names
                // Positions that differ between the starting flags and flags_rem are the features
                // newly removed in step 3.
                List<Integer> mostUnImpFeaInd = getAllRemoved(flags_1st, flags_rem,numCont, mostUnImpName);
                log.debug("Step 3 Removed:" + mostUnImpName.toString());
                for(Integer ind : mostUnImpFeaInd){    
                    // The per-feature criterion of each removed feature is added so the score with
                    // fewer features is comparable to the baseline; position 4 with numCont=3 maps
                    // to catVarIndex[1].
                    IC0_r += ci.getCriterionIndexFeatureK(fClus, ind < numCont ? settings.getContVarIndex()[ind] : settings.getCatVarIndex()[ind-numCont]);
                }
                log.debug("Step 4 I(S1):" + criS1 + "|I(AllRemoved):" + IC0_r);
                CCBitSet flags_tem = flags_rem.clone();
                // While removing the whole set is worse than the baseline, the most important
                // removed feature is restored and clustering is run again. compareDoubles uses a
                // tolerance argument of 100. Each pass takes one feature from mostUnImpFeaInd, and
                // the loop stops once the list is empty.
                while(!mostUnImpFeaInd.isEmpty() && MathFun.compareDoubles(criS1 + IC0_r, IC_min, 100) > 0) {
                    // Clears the bit of the most important removed feature in flags_tem and takes
                    // it out of mostUnImpFeaInd before reclustering.
                    getImpOfRemoved(flags_tem, mostUnImpFeaInd, feaImp);    
                    cont = null;
                    cat = null;
                    if(numCont == 0) { //categorical only
                        cat = flags_tem;
                    } else if(numCat == 0){ //continuous only
                        cont = flags_tem;
                    } else { //hybrid
                        cont = flags_tem.getSubset(0, numCont - 1); //continuous part
                        cat = flags_tem.getSubset(numCont, flagSize - 1);
                    }
                    autoClu.setSelectedList(cont, cat);
                    ci.setSelectedList(cont, cat);
                    
                    tmpSubClus.clear();
                    for(CFEntry clu:subClusters){
                        tmpSubClus.add(clu.clone());
                    }
                    fClus = autoClu.cluster(tmpSubClus, numberOfClusters, gnn, null);
                    criS1 = ci.getCriterionIndex(fClus);
                    // The removed-feature term is rebuilt from the shortened list, so each
                    // restored feature stops contributing to it.
                    IC0_r = 0.0;
                    for(Integer ind : mostUnImpFeaInd) {
                        IC0_r += ci.getCriterionIndexFeatureK(fClus, ind < numCont ? settings.getContVarIndex()[ind] : settings.getCatVarIndex()[ind-numCont]);   
                    }
                    
                    log.debug("  --I(S1)+I(AllRemove)=" + (criS1 + IC0_r) + " |I_min=" +IC_min);
                }
                // Whatever flags_tem holds when the restore loop stops becomes the accepted drop
                // set, and its combined score becomes the new minimum, even if the loop was never
                // entered.
                finalFlags = flags_tem.clone();
                IC_min = criS1 + IC0_r;
                log.debug("Step 5 finished. new I_min=" + IC_min);
                //step 6
                feaImp = feaImp_1st.clone();    //restore the first-step importances
                // flag_tem2 is the trial drop set for step 8, while flags_rem, built from
                // finalFlags next, marks features already tested or dropped so that each feature
                // is tried at most once.
                CCBitSet flag_tem2 = finalFlags.clone();
                
                //step 7
                flags_rem = finalFlags.clone();    //features already tested or dropped
                //step 8
                while(flags_rem.inRangeS(0, flagSize) != flagSize) { // while not all features have been tested
                    // Picks the lowest first-step importance among features not yet marked in
                    // flags_rem.
                    int feaK = getMostUmimpFeature(feaImp, flags_rem);
                    log.debug("Step 6 --outterLoop:most UnImportant Feature:" + this.varList.getVar(feaK < settings.getNumConts() ? 
                        settings.getContVarIndex()[feaK] : 
                            settings.getCatVarIndex()[feaK - settings.getNumConts()]).getName());
                    flags_rem.set(feaK); //the vector of the removed attributes
                    flag_tem2.set(feaK); //the temporary vector
                    // A trial that would drop every feature is not evaluated; the search stops
                    // here.
                    if(flag_tem2.inRangeS(0, flagSize) == flagSize) {
                        break;
                    }
                    vecG.clear();
                    vecG.add(feaK); //add the most not important feature at index of feaK
                    //step 9
                    cont = null;
                    cat = null;
                    if(numCont == 0) { //categorical only
                        cat = flag_tem2;
                    } else if(numCat == 0){ //continuous only
                        cont = flag_tem2;
                    } else { //hybrid
                        cont = flag_tem2.getSubset(0, numCont - 1); //continuous part
                        cat = flag_tem2.getSubset(numCont, flagSize - 1);
                    }
                    autoClu.setSelectedList(cont, cat);
                    ci.setSelectedList(cont, cat);
                    
                    tmpSubClus.clear();
                    for(CFEntry clu:subClusters){
                        tmpSubClus.add(clu.clone());
                    }
                    fClus = autoClu.cluster(tmpSubClus, numberOfClusters, gnn, null); // recluster with the tested feature dropped
                    criS1 = ci.getCriterionIndex(fClus);
                    // The removed list is taken against the starting flags, so the criterion term
                    // covers every feature dropped so far, not only feaK.
                    mostUnImpFeaInd = getAllRemoved(flags_1st, flag_tem2, numCont, mostUnImpName);
                    IC0_r = 0.0;
                    for(Integer ind : mostUnImpFeaInd) {
                        IC0_r += ci.getCriterionIndexFeatureK(fClus, ind < numCont ? settings.getContVarIndex()[ind] : settings.getCatVarIndex()[ind-numCont]);
                    }
                    log.debug("  --outterLoop:I(S1)+I(AllRemove)=" + (criS1 + IC0_r) + " |I_min=" +IC_min);
                    // Acceptance keeps feaK dropped in finalFlags and lowers IC_min to the new
                    // score; rejection clears feaK from flag_tem2 only, so flags_rem still marks
                    // it as tested.
                    if(MathFun.compareDoubles(criS1 + IC0_r, IC_min, 100) <= 0) {
                        //more accuracy
                        for(Integer fk: vecG) { 
                            log.debug("    --Remove " + this.varList.getVar( fk < settings.getNumConts() ? 
                                    settings.getContVarIndex()[fk] : 
                                        settings.getCatVarIndex()[fk - settings.getNumConts()]).getName());
                            finalFlags.set(fk);
                            flags_rem.set(fk);
                            IC_min = criS1 + IC0_r;
                        }
                    } else {
                        //if more feature was dropped, accuracy degrade, recover features
                        for(Integer fk: vecG) { 
                            flag_tem2.set(fk, false);
                        }
                    }
                }
                log.debug("Final Removed:" + this.XOR(flags_1st, finalFlags, numCont).toString());
                log.debug(" ");
                // Replaces the group's merged flags with the selected drop set.
                featureDroped.put(thisKey, finalFlags);
            }
        }
        
        // Bitsets of all keys are copied into the serialized list, including keys skipped by the
        // earlier break.
        Set<Map.Entry<String, CCBitSet>> setF = featureDroped.entrySet();
        Iterator<Map.Entry<String, CCBitSet>> iterF = setF.iterator();
        while(iterF.hasNext()){
            feaDro.add(iterF.next().getValue());
        }
        
        return true;
    }
    
    /**
     * Returns the position with the smallest importance among unset bits, taking the lowest index
     * on ties because of the strict comparison, and -1 when every bit is set. Example: importances
     * [0.5, 0.2, 0.2] with no bits set give 1.
     */
    private int getMostUmimpFeature(double[] feaImp, CCBitSet flags) {
        int res = -1;
        double lowestValue = Double.MAX_VALUE;
        for(int i = 0; i < feaImp.length; i++) {
            if(!flags.get(i)) {//only for the not dropped features
                if(feaImp[i] < lowestValue){
                    lowestValue = feaImp[i];
                    res = i;
                }
            }
        }
        return res;
    }
    
    /**
     * Collects the positions where the two bitsets differ and appends each variable's name to
     * mostUnImpName as a side effect; returns null when the sizes differ.
     */
    private List<Integer> getAllRemoved(CCBitSet ori, CCBitSet now, int numCont, List<String> mostUnImpName) {
        if(ori.size() == now.size()) {
            int len = ori.size();
            List<Integer> removed = new ArrayList<Integer>();
            for (int i = 0; i < len; i++) {
                if (ori.get(i) && !now.get(i) || !ori.get(i) && now.get(i)) {
                    removed.add(i);
                    mostUnImpName.add(this.varList.getVar( i < numCont ? 
                        settings.getContVarIndex()[i] : 
                            settings.getCatVarIndex()[i - numCont]).getName());
                }
            }
            
            return removed;
        }
        return null;
    }
    
    /**
     * Returns the names of the features whose bits differ, and null for a null, empty or
     * size-mismatched input; used only for the final debug log.
     */
    private List<String> XOR(CCBitSet ori, CCBitSet now, int numCont) {
        if(ori != null && now != null && ori.size() == now.size() && ori.size() > 0) {
            List<String> res = new ArrayList<String>();
            for(int i = 0; i < ori.size(); i++) {
                if(ori.get(i) != now.get(i)) {
                    res.add(this.varList.getVar( i < numCont ? 
                        settings.getContVarIndex()[i] : 
                            settings.getCatVarIndex()[i - numCont]).getName());
                }
            }
            return res;
        }
        return null;
    }
    
    /**
     * Importance is filled only for positions not dropped in flags; dropped positions keep the
     * array default of 0.0. The getDiffMax value is appended to diffMax.
     */
    private double[] computeImportance(List<CFEntry> fClus, CCBitSet flags, List<Double> diffMax) { 
        double[] feaImp = new double[settings.getNumConts() + settings.getNumCats()];
        AcrossFeatureImportance fI = new AcrossFeatureImportance(varList, settings, fClus);
        diffMax.add(fI.getDiffMax());
        for(int i = 0; i < flags.size(); i++) {
            if(!flags.get(i)) {
                if(i < settings.getNumConts()) {
                    feaImp[i] = fI.getFeatureImportance(contVarIndex[i], false);
                } else {
                    feaImp[i] = fI.getFeatureImportance(catVarIndex[i - settings.getNumConts()], false);
                }
            }
        }
        return feaImp;
    }
    
    /**
     * Builds a bitset of the same length with bits set where importance is not positive; returns
     * null for a null or empty array.
     */
    private CCBitSet getNegImportance(double[] imp) {
        if(imp != null && imp.length > 0) {
            CCBitSet res = new CCBitSet(imp.length);
            for(int i = 0 ; i < imp.length; i++) {
                if(imp[i] > 0){
                    //not drop
                } else {
                    res.set(i);
                }
            }
            return res;
        }
        return null;
    }
    
    /**
     * Restores the removed feature with the highest importance, keeping the earlier list entry on
     * ties; the caller's loop condition keeps unImp non-empty, so mostImp is a valid position.
     */
    private void getImpOfRemoved(CCBitSet flg, List<Integer> unImp, double[] imp) {
        int mostImp = -1;
        int unImpInd = -1;
        double bigImpValue = -Double.MAX_VALUE;
        for(int i = 0; i < unImp.size(); i ++) {
            int one = unImp.get(i);
            if(imp[one] > bigImpValue) {
                bigImpValue = imp[one];
                mostImp = one;
                unImpInd = i;
            }
        }
        flg.set(mostImp, false); // put the most important feature from drop-set back
        unImp.remove(unImpInd);  // remove it from the unIMP_feature-set
        log.debug("Step 5 --Add feature:" + this.varList.getVar( mostImp < settings.getNumConts() ? 
            settings.getContVarIndex()[mostImp] : 
                settings.getCatVarIndex()[mostImp - settings.getNumConts()]).getName());
    }

    /**
     * Read by the caller after deserialization, with one bitset per key group.
     */
    public List<CCBitSet> getFeaDro() {
        return feaDro;
    }

    public int[] getContVarIndex() {
        return contVarIndex;
    }

    public int[] getCatVarIndex() {
        return catVarIndex;
    }

    public long getnCases() {
        return nCases;
    }

}
