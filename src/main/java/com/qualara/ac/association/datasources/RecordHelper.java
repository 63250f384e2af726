package com.qualara.ac.association.datasources;

import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.acmetadata.Interval;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.BinningEncoder;
import com.qualara.ac.acmetadata.encoder.CategoricalEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.stats.ContinuousStats;
import com.qualara.ac.association.settings.AssociationAlgorithmSettings;
import com.qualara.ac.association.settings.MetadataSettings;
import com.qualara.ac.star.i18n.Messages;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.RealVal;
import com.qualara.math.MissingValue;
import com.qualara.utilities.i18n.LocMsgId;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Provides encoding information for records.
 */
public abstract class RecordHelper {

    protected static final Logger log = LogManager.getLogger(RecordHelper.class);

    /** indices of variables used to create items */
    protected int[] varIndices = null;
    /** mapping between original variable index and index of encoders used to encode items; non-used variables have value -1 */
    protected int[] localIndices = null;
    /** encoders for all variables represented by items that need to be generated */
    protected Encoder[] encoders = null;
    /** offsets of items generated for every variable that's needed to create items */
    protected int[] itemOffsets = null;
    /** total number of items in all used variables */
    protected int totalNItems = 0;
    /** variable indices for all items */
    protected int[] varIndex4Item = null;
    /** index of frequency/weight variable; -1 if not used */
    protected int freqIndex = -1;

    protected VarList varList = null;
    protected AssociationAlgorithmSettings settings = null;
    protected HashSet<LocMsgId> warningMessages = null;

    /**
     * constructor - initializes and fills many of the protected fields that are necessary when creating items from records and vice versa
     * @param varList contains all variables
     * @param settings user defined settings
     * @param warningMessages warning messages will be appended to this container
     */
    public RecordHelper(VarList varList, AssociationAlgorithmSettings settings, HashSet<LocMsgId> warningMessages) {
        this.varList = varList;
        this.settings = settings;
        this.warningMessages = warningMessages;
        freqIndex = settings.getMetadataSettings().getFreqWeightIndex();
        // first let's find out which variables we'll use
        varIndices = settings.getMetadataSettings().getVariables4Items();
        localIndices = new int[varList.size()];
        // indicate that the variable will not be used:
        Arrays.fill(localIndices, -1);
        for (int i = 0; i < varIndices.length; i++) {
            localIndices[varIndices[i]] = i;
        }
        // now we'll find the offsets between individual variables in the overall item space (assuming single value per column):
        createOffsetsAndEncoders();
    }
    
    /**
     * goes through all variables that are used for creating items and decides
     * about the offsets of variable-dependent items (spaces of categorical variables); it uses settings
     * defined at algorithms level...
     * 
     */
    private void createOffsetsAndEncoders() {
        itemOffsets = new int[varIndices.length];
        Arrays.fill(itemOffsets, -1);
        // Items are numbered from 1, so each variable's block starts at the running offset and
        // totalNItems ends up as offset - 1. Example: two nominal variables with 3 and 2
        // categories get offsets 1 and 4, items 1..5, and totalNItems is 5.
        int offset = 1; // items start at 1; item 0 is not assigned to any variable
        encoders = new Encoder[varIndices.length];
        // now we need to create encoders for categorical variables. These will
        // be used in decoding and thus we need always the same encoder. But if
        // the variables have different categories there is not one single
        // encoder available. This means that we have to create a new
        // enc-oder.
        
        // Besides applying the regular encoder we also may need to reuse the
        // encoder for variables for which "same variable encoding" is specified
        int curLocIndex = 0;
        ArrayList<ArrayList<Integer>> sameEncLL = settings.getMetadataSettings().getSameEncoding();
        if ( sameEncLL != null && !sameEncLL.isEmpty()) {
            // Transform List of Lists of var indices with same encoding to list
            // of IIPairs, because otherwise we wouldn't be able to preprocess
            // them nicely. Order them then.
            ArrayList<IIPair> sameEncPairs = new ArrayList<IIPair>();
            for (ArrayList<Integer> sameEncL: sameEncLL) {
                if ( sameEncL.size() > 1) {
                    // Sorting makes the smallest variable index the anchor of every pair. That
                    // gives {5, 2, 9} the pairs (2,5) and (2,9).
                    Collections.sort(sameEncL);
                    for (int i = 1; i < sameEncL.size(); i++) {
                        IIPair pair = new IIPair();
                        pair.first = sameEncL.get(0);
                        pair.second = sameEncL.get(i);
                        sameEncPairs.add(pair);
                    }
                }
            }
            if ( sameEncPairs != null && !sameEncPairs.isEmpty()) {
                // The pairs are sorted so that groups are built in a stable order. Groups are then
                // merged by shared membership in the loop below.
                Collections.sort(sameEncPairs);
                ArrayList<ArrayList<Integer>> setsOfVars = new ArrayList<ArrayList<Integer>>(sameEncPairs.size());
                for (IIPair pair: sameEncPairs) {
                    int var1 = pair.first;
                    int var2 = pair.second;
                    // make sure that measure levels of variables that are
                    // supposed to share one encoder match
                    MeasureLevel ml1 = varList.getVar(var1).getMeasureLevel();
                    MeasureLevel ml2 = varList.getVar(var2).getMeasureLevel();
                    // Shared encoders require compatible measure levels. Flag only goes with Flag,
                    // Continuous only with Continuous, and Nominal and Ordinal may be mixed with
                    // each other. Any other combination aborts construction with an ACException.
                    if ( (ml1 == MeasureLevel.Flag && ml2 != MeasureLevel.Flag) ||
                            (ml1 == MeasureLevel.Continuous && ml2 != MeasureLevel.Continuous) ||
                            ((ml1 == MeasureLevel.Nominal || ml1 == MeasureLevel.Ordinal) && ml2 != MeasureLevel.Nominal && ml2 != MeasureLevel.Ordinal)) {
                        log.error("Same encoding specified for variables with different ML: " + varList.getVar(var1).getName() + ", " + varList.getVar(var2).getName());
                        throw new ACException(Messages.SAME_ENC_DIFF_ML);
                    }
                    // well, the given variables may already belong to some other list, so put them together 
                    boolean foundMerge = false;
                    // A pair joins the first group that already contains one of its variables. Any
                    // further group holding one end of the pair is merged into that group, so every
                    // variable belongs to exactly one group.
                    ArrayList<Integer> merged = null;
                    for (int s = 0; s < setsOfVars.size(); s++) {
                        ArrayList<Integer> set = setsOfVars.get(s);
                        if (!set.contains(var1) && !set.contains(var2)) {
                            continue;
                        }
                        if (merged == null) {
                            merged = set;
                            if (!set.contains(var1)) {
                                set.add(var1);
                            }
                            if (!set.contains(var2)) {
                                set.add(var2);
                            }
                            foundMerge = true;
                        }
                        else {
                            for (Integer v: set) {
                                if (!merged.contains(v)) {
                                    merged.add(v);
                                }
                            }
                            setsOfVars.remove(s--);
                        }
                    }
                    if (!foundMerge) {
                        ArrayList<Integer> newSet = new ArrayList<Integer>();
                        newSet.add(var1);
                        newSet.add(var2);
                        setsOfVars.add(newSet);
                    }
                }
                // Groups are processed in list order. Variables that come before a group's
                // smallest member in local order get their items first, so offsets mostly follow
                // local index order.
                for (ArrayList<Integer> aSet: setsOfVars) {
                    Collections.sort(aSet);
                    // go over vars, which have smaller global indices; process them according to their ML if not processed yet
                    int var1 = aSet.get(0);
                    // A group variable that is not among the variables used for items has a local
                    // index of -1. It is skipped here and when the slots are written further down.
                    int locIndex1 = localIndices[var1];
                    if (locIndex1 > curLocIndex) {
                        for (int i = curLocIndex; i < locIndex1; i++) {
                            // A value of -1 marks a variable that has not been processed yet.
                            // Members of earlier shared groups already have offsets and are
                            // skipped, so no variable gets items twice.
                            if (itemOffsets[i] == -1) { // not processed yet
                                offset = processOneVariable(offset, i);
                            }
                        }
                        // Only the first member is skipped past. The other members of the group
                        // are caught later by the itemOffsets == -1 checks.
                        curLocIndex = locIndex1 + 1;
                    }
                    // when we arrive here, we process a pair of variables which share their encoder
                    int nCats = 1;
                    Encoder enc1 = null; 
                    int ind;
                    MeasureLevel ml = varList.getVar(var1).getMeasureLevel();
                    if (ml == MeasureLevel.Nominal || ml == MeasureLevel.Ordinal || (ml == MeasureLevel.Flag && settings.getMetadataSettings().getItemCreationType() == MetadataSettings.FlagItemCreationType.BOTH)) { 
                        // The TreeSet merges the categories of all group members, dropping
                        // duplicates and sorting them. The common encoder therefore has one code
                        // per distinct value across the group.
                        TreeSet<DataVal> categories = new TreeSet<DataVal>();
                        // collect categories of all encoders
                        for (Integer index: aSet) {
                            Encoder enc = varList.getVar(index).getEncoder();
                            if (enc == null) {
                                // The message names the group's first variable even when another
                                // member lacks an encoder.
                                log.error("No categories found for variable " + varList.getVar(var1).getName());
                                throw new ACException(Messages.INSUFFICIENT_METADATA_CAT);
                            }
                            int nCat =  enc.getNumOfCategories();
                            for (int c = 0; c < nCat; c++) {
                                DataVal val = enc.decode(c);
                                categories.add(val);
                            }
                        }
                        // create a common encoder
                        ArrayList<DataVal> catList = new ArrayList<DataVal>();
                        catList.addAll(categories);
                        enc1 = new CategoricalEncoder(catList);
                        nCats = enc1.getNumOfCategories();
                    }
                    else if ((ml == MeasureLevel.Flag) && settings.getMetadataSettings().getItemCreationType() == MetadataSettings.FlagItemCreationType.ONLY_TRUE) {
                        ArrayList<DataVal> arr = new ArrayList<DataVal>();
                        // With ONLY_TRUE a flag yields a single item. Its true value is taken from
                        // the first group member's encoder.
                        arr.add(varList.getVar(var1).getEncoder().getTrueValue()); 
                        enc1 = new CategoricalEncoder(arr);
                        nCats = 1;
                    }
                    else if (ml == MeasureLevel.Continuous) {
                        MetadataSettings.BinningOption binOpt = MetadataSettings.BinningOption.EQ_WIDTH;
                        Map<Integer, ArrayList<Double>> allBinPoints = settings.getMetadataSettings().getBinningInfo();
                        if (allBinPoints != null && !allBinPoints.isEmpty()) {
                            // Custom cutpoints are looked up by the first group member's global
                            // index. Cutpoints given for other members are ignored.
                            ArrayList<Double> list = allBinPoints.get(var1);
                            if (list != null) {
                                double[] cutpoints = new double[list.size()];
                                int ind1 = 0;
                                for (Double d: list) {
                                    cutpoints[ind1++] = d;
                                }
                                enc1 = new BinningEncoder(cutpoints);
                                nCats = enc1.getNumOfCategories();
                                binOpt = MetadataSettings.BinningOption.CUSTOM;
                            }
                        }
                        if (binOpt == MetadataSettings.BinningOption.EQ_WIDTH) {
                            int nBins = settings.getMetadataSettings().getNBins();
                            // find min,max among variables which should use shared encoder
                            Variable theVar1 = varList.getVar(var1);
                            double min = ((ContinuousStats)theVar1.getStats()).getMin();
                            double max = ((ContinuousStats)theVar1.getStats()).getMax();
                            // Equal-width bins span the union of the members' ranges, so every
                            // member's values fall into a shared bin.
                            for (Integer index: aSet) {
                                Variable varC = varList.getVar(index);
                                ContinuousStats varStat = (ContinuousStats)varC.getStats();
                                double minC = varStat.getMin();
                                double maxC = varStat.getMax();
                                if (minC < min) {
                                    min = minC;
                                }
                                if (maxC > max) {
                                    max = maxC;
                                }
                            }
                            // When all members are constant at the same value, a single-category
                            // encoder replaces the binning, since an interval of zero width cannot
                            // be split into bins.
                            if (min == max) {
                                ArrayList<DataVal>arr = new ArrayList<DataVal>(1);
                                arr.add(new RealVal(min));
                                enc1 = new CategoricalEncoder(arr);
                                nCats = 1;
                            }
                            else {
                                enc1 = new BinningEncoder(min, max, nBins);
                                nCats = nBins;
                            }
                        }
                        for (Integer index: aSet) {
                            Encoder oldEncoder = varList.getVar(index).getEncoder();
                            if (oldEncoder != null && (oldEncoder.getMissingValues() != null || oldEncoder.getMissingIntervals() != null)) {
                                transferMissing(oldEncoder, enc1);
                            }
                        }
                    }
                    // now assign this new encoder to all variables from current list
                    for (Integer index: aSet) {
                        ind = localIndices[index]; 
                        if (ind < 0) {
                            continue;
                        }
                        encoders[ind] = enc1;
                        itemOffsets[ind] = offset;
                    }
                    // The offset advances by the group's category count, not once per member.
                    offset += nCats;
                }
                // After all groups are handled, the variables after the last group's anchor that
                // are still unassigned get their own items.
                if (curLocIndex < varIndices.length) {
                    // process remaining variables which don't need special
                    // common encoding
                    for (int i = curLocIndex; i < varIndices.length; i++) {
                        if (itemOffsets[i] == -1) { // not processed yet
                            offset = processOneVariable(offset, i);
                        }
                    }
                }
            }
            else {
                // there is something in sameEncoding list, but basic preprocessing didn't find any
                // variables for which it would be queried
                for (int i = 0; i < varIndices.length; i++) {
                    offset = processOneVariable(offset, i);
                }
            }
        } 
        else {
            for (int i = 0; i < varIndices.length; i++) {
                offset = processOneVariable(offset, i);
            }
        }
        totalNItems = offset-1;
        // The array has totalNItems + 1 slots so that it can be indexed directly by item ID. Slot
        // 0 stays 0 because no variable owns item 0.
        varIndex4Item = new int[totalNItems+1];
        for (int i = 0; i < varIndices.length; i++) {
            int var = varIndices[i];
            int start = itemOffsets[i];
            // This relies on every used variable having an encoder by now. A variable whose
            // measure level matches no branch in processOneVariable keeps a null encoder, and this
            // call then fails.
            int nItems = encoders[i].getNumOfCategories();
            // Each variable owns the contiguous range [offset, offset + nCats). Continuous
            // variables assume nCats equals the encoder's category count, for example nBins for
            // equal-width binning.
            for (int j = start; j < start+nItems; j++) {
                varIndex4Item[j] = var;
            }
        }
    }
    
    /**
     * assign encoding (= transform data value for given variable index to categorical index) depending on the measure level and other settings
     * @param offset current offset in the items space
     * @param localIndex index of variable among variables which are used for item creation, not global one
     * @return incremented offset in the items space
     */
    private int processOneVariable(int offset, int localIndex) {
        Variable var = varList.getVar(varIndices[localIndex]);
        // The offset is recorded even when no branch matches. Such a variable then keeps a null
        // encoder and takes no items.
        itemOffsets[localIndex] = offset;
        if (var.getMeasureLevel() == MeasureLevel.Nominal) {
            offset += var.getEncoder().getNumOfCategories();
            encoders[localIndex] = var.getEncoder();
        }
        else if (var.getMeasureLevel() == MeasureLevel.Flag) {
            if (settings.getMetadataSettings().getItemCreationType() == MetadataSettings.FlagItemCreationType.BOTH) {
                // With BOTH a flag takes two items, one for each value, and keeps the variable's
                // own encoder.
                offset += 2;
                encoders[localIndex] = var.getEncoder(); // sort of flag encoder, transforms original values into categorical indices
            }
            else if (settings.getMetadataSettings().getItemCreationType() == MetadataSettings.FlagItemCreationType.ONLY_TRUE) {
                offset++;
                ArrayList<DataVal> arr = new ArrayList<DataVal>(1);
                arr.add(var.getEncoder().getTrueValue());
                encoders[localIndex] = new CategoricalEncoder(arr);
            }
        }
        else if (var.getMeasureLevel() == MeasureLevel.Continuous) {
            offset = processContVar(offset, localIndex, var);
        }
        else if (var.getMeasureLevel() == MeasureLevel.Ordinal) {
            int numOfCats = var.getEncoder().getNumOfCategories();
            // Only numeric ordinals with more categories than the limit are binned. String
            // ordinals always keep one item per category.
            if (numOfCats > settings.getLimitNumOfCats4Ordinal() // There is only a limited number of categories that an ordinal variable can have
                    && (var.getStorage() == VariableStorage.Integer || var.getStorage() == VariableStorage.Real)) { // and it is also non-string
                offset = processBigNumericalOrdinalVar(offset, localIndex, var);

                if (warningMessages != null) {
                    warningMessages.add(Messages.ORDINAL_TO_CONT);
                }
            }
            else {
                offset += numOfCats;
                encoders[localIndex] = var.getEncoder(); // encoding of ordinal variables
            }
        }
        return offset;
    }
    
    /**
     * little helper for processing a continuous variable
     * @param offset current offset in the items space
     * @param i index of variable among variables which are used for item creation, not global one
     * @param var the variable
     * @return value of offset incremented according to number of allocated items
     */
    private int processContVar(int offset, int i, Variable var) {
        // assign ranges of categories to numerical variables (equally wide or
        // custom)
        MetadataSettings.BinningOption binOpt = MetadataSettings.BinningOption.EQ_WIDTH;
        Map<Integer, ArrayList<Double>> allBinPoints = settings.getMetadataSettings().getBinningInfo();
        if (allBinPoints != null && !allBinPoints.isEmpty()) {
            // The global index is looked up by name because only the local index is passed in. It
            // keys the custom cutpoint map.
            int varIndex = varList.indexOf(var.getName());
            ArrayList<Double> list = allBinPoints.get(varIndex);
            if (list != null) {
                double[] cutpoints = new double[list.size()];
                int ind = 0;
                for (Double d: list) {
                    cutpoints[ind++] = d;
                }
                encoders[i] = new BinningEncoder(cutpoints);
                // N cutpoints produce N + 1 bins, so for example 3 cutpoints give 4 items.
                offset += list.size() + 1;
                binOpt = MetadataSettings.BinningOption.CUSTOM;
            }
        }
        if (binOpt == MetadataSettings.BinningOption.EQ_WIDTH) {
            int nBins = settings.getMetadataSettings().getNBins(); // TODO get possible user settings
            ContinuousStats varStat = (ContinuousStats)var.getStats();
            double min = varStat.getMin();
            double max = varStat.getMax();
            // A constant variable gets one categorical item holding its single value, because
            // zero-width binning cannot produce bins.
            if (min == max) {
                ArrayList<DataVal>arr = new ArrayList<DataVal>(1);
                arr.add(new RealVal(min));
                encoders[i] = new CategoricalEncoder(arr);
                offset++;
            }
            else {
                BinningEncoder binEnc = new BinningEncoder(min, max, nBins);
                encoders[i] = binEnc;
                offset += nBins;
            }
        }
        // Missing-value definitions are copied from the original encoder so that the new encoder
        // still treats those values as missing.
        Encoder oldEncoder = var.getEncoder();
        if(oldEncoder != null && (oldEncoder.getMissingValues() != null || oldEncoder.getMissingIntervals() != null)) {
            transferMissing(oldEncoder, encoders[i]);
        }
        return offset;
    }
    
    /**
     * this method supposes that the given variable is large ordinal, it creates
     * bins for this variable like for continuous one, but using equal width
     * binning (TODO to consider binning according to frequencies for
     * categorical variables) 
     * @param offset current offset in the items space
     * @param i index of variable among variables which are used for item creation, not global one
     * @param var the variable
     * @return value of offset incremented according to number of allocated items
     */
    private int processBigNumericalOrdinalVar(int offset, int i, Variable var) {
        int nBins = settings.getMetadataSettings().getNBins(); // TODO get possible user settings
        // This always holds when called from processOneVariable, so the encoder is always replaced
        // here.
        if (var.getStorage() == VariableStorage.Integer || var.getStorage() == VariableStorage.Real) {
            int numOfCats = var.getEncoder().getNumOfCategories();
            double[] values = new double[numOfCats];
            for (int k = 0; k < numOfCats; k++) {
                // Each category is parsed from its decoded text to recover its numeric value. This
                // relies on numeric storage.
                values[k] = Double.parseDouble(var.getEncoder().decode(k).toString());
            }
            // The min and max come from the distinct category values, not from per-record
            // statistics.
            double min = Double.MAX_VALUE;
            double max = -Double.MAX_VALUE;
            for (double val: values){
                if (val < min) {
                    min = val;
                }
                if (val > max) {
                    max = val;
                }
            }
            
            BinningEncoder binEnc = new BinningEncoder(min, max, nBins);
            encoders[i] = binEnc;
            offset += nBins;
        }
        Encoder oldEncoder = var.getEncoder();
        if(oldEncoder != null && (oldEncoder.getMissingValues() != null || oldEncoder.getMissingIntervals() != null)) {
            transferMissing(oldEncoder, encoders[i]);
        }
        return offset;
    }
    
    /**
     * transfers list of missing values and intervals from the given old encoder to the given new one 
     * @param old old encoder
     * @param newOne new encoder
     */
    private void transferMissing(Encoder old, Encoder newOne) {
        List<DataVal> misValues = old.getMissingValues();
        if (misValues != null) {
            for (DataVal dv: misValues) {
                // Missing values are added with an empty label. Only the values themselves are
                // copied.
                newOne.addMissingValue(dv, "");
            }
        }
        List<Interval> lint = old.getMissingIntervals();
        if (lint != null) {
            for (Interval intrv: lint) {
                newOne.addMissingInterval(intrv);
            }
        }

    }
    

    /**
     * 
     * @return indices of variables which will be used for item creation
     */
    public int[] getVarIndices() {
        return varIndices;
    }

    /**
     * 
     * @return offsets of items grouped per variables
     */
    public int[] getItemOffsets() {
        return itemOffsets;
    }

    /**
     * 
     * @return encoders which transform data values to their categorical codes
     */
    public Encoder[] getEncoders() {
        return encoders;
    }

    /**
     * 
     * @return per each variable a local index
     */
    public int[] getLocalIndices() {
        return localIndices;
    }
    
    /**
     * find index of variable, which corresponds to the given item (=category)
     * @param item the item (=category) encoded offsets
     * @return index of the variable
     */
    public int findVarIndex(int item) {
        // The item must lie in 0..totalNItems. Item 0 maps to 0 because that slot is never filled.
        return varIndex4Item[item];
    }
    
    /**
     * find item (=category) ID by given variable name and category name
     * @param varName name of variable
     * @param categ category/level value
     * @return item ID, -1 if not found
     */
    public int findTheItem(String varName, String categ){
        int result = -1;
        int varInd = varList.indexOf(varName);
        if (varInd == -1) {
            return result;
        }
        int localInd = localIndices[varInd];
        if (localInd < 0) {
            return result;
        }
        Encoder enc = encoders[localInd];
        // A value the encoder cannot encode comes back as missing, and the method then returns -1.
        double encCateg = enc.encodeConst(varList.getVar(varInd).toDataVal(categ));
        if (!MissingValue.isMissing(encCateg)) {
            // Item ID = variable offset + category code. Example: offset 4 and code 1 give item 5.
            result = itemOffsets[localInd] + (int) encCateg;
        }
        return result;
    }

    /**
     * For given encoded index, return decoded DataVal 
     * @param item encoded index
     * @param varInd index of variable
     * @return the decoded DataVal
     */
    public DataVal getDataVal (int item, int varInd) {
        DataVal result = null;
        int localInd = localIndices[varInd];
        if (localInd >= 0) {
            // The item is assumed to lie inside this variable's range. The relative code is item
            // minus offset. The result is null when the variable is not used for items.
            result = encoders[localInd].decode(item - itemOffsets[localInd]);
        }
        return result;
    }
    
    /**
     * 
     * @return total number of allocated items encoded by the present helper object
     */
    public int getTotalNItems() {
        return totalNItems;
    }
}
