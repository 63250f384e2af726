/*
 * Collects univariate statistics for the input variables of a VarList while records are scanned:
 * the running minimum and maximum of each continuous input, and raw and weighted counts for every
 * category of each categorical input. The constructor splits the inputs into continuous and
 * categorical record positions, and that split fixes the order of every per-field array.
 * updateForRecord folds in one encoded record, and merge adds the partial result of another
 * instance, so results built separately can be combined. writeObject and readObject carry only the
 * minima, maxima and category counts. Means and standard deviations are filled later by
 * computeMeansAndStdDev from a cross-product matrix, and the selected-field getters then list the
 * target first, followed by the selected continuous fields.
 */
package com.qualara.ac.linear.correlationmatrix;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.acmath.accumstats.MeansXProdData;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.ac.acregres.RegrParameter;
import com.qualara.ac.linear.model.CatUniStat;
import com.qualara.datarecord.DataVal;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseSymMatrix;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Class which is used to save unistats during accumulating
 * 
 */
public class CorrMatUniStats implements ACSerializable, Cloneable, Mergeable<CorrMatUniStats> {
    private static final long serialVersionUID = -2247720921889267917L;
    /**
     * The target range stays missing until it is set through setMinOfTarget or setMaxOfTarget;
     * nothing in this class updates it from records.
     */
    private double minOfTarget = MissingValue.getMissing();
    private double maxOfTarget = MissingValue.getMissing();
    /**
     * Parallel to contIndexes: entry i belongs to the variable at record position
     * contIndexes.get(i), and a missing entry means no value has been seen yet.
     */
    private double[] minsOfConts = null; // for continuous fields
    private double[] maxsOfConts = null; // for continuous fields
    /**
     * After computeMeansAndStdDev, this array and meansOfConts have length contIndexes.size() + 1,
     * and the last slot holds the target.
     */
    private double[] stdDevOfConts = null; // for continuous fields,only for the used fields in the final result
    private double[] meansOfConts = null; // for continuous fields,only for the used fields in the final result
    private List<double[]> numsOfCats = null; // for categorical fields , length is same with catIndexes.size(), the sub
                                              // length is same with
    // the category number
    private List<double[]> weightedNumsOfCats = null; // same with numsOfCats
    /**
     * Counts only merge calls with a non-null argument; readObject does not touch it.
     */
    private int mergedResults = 0;
    private VarList varList = null;
    /**
     * Record positions of the continuous and categorical inputs, in VarList input order;
     * numOfCategories is parallel to catIndexes.
     */
    protected List<Integer> contIndexes = new ArrayList<Integer>();
    protected List<Integer> catIndexes = new ArrayList<Integer>();
    protected List<Integer> numOfCategories = new ArrayList<Integer>();
    protected int targetIndex = -1;
    /**
     * updateNum2WeightedNumForCats reads a weight from the record only when this is not -1.
     */
    protected int freqWeightIndex = -1;
    /**
     * Record positions set by callers. The min and max getters drop positions that are absent from
     * contIndexes, while the mean and standard deviation getters report NaN for them.
     */
    private List<Integer> indexesOfSelectedCats = new ArrayList<Integer>();
    private List<Integer> indexesOfSelectedConts = new ArrayList<Integer>();

    public CorrMatUniStats() {
    }

    /**
     * The order matters: initUniStats sizes the arrays from the index lists, so those lists must
     * be built first.
     */
    public CorrMatUniStats(VarList varList) {
        this.varList = varList;
        initIndexesOfFields(varList);
        initUniStats(contIndexes.size(), catIndexes.size(), numOfCategories);
    }

    /**
     * Variables that are neither continuous nor categorical are left out of both lists. Entries
     * are appended to the existing lists, which are not cleared first.
     */
    protected void initIndexesOfFields(VarList varList) {
        List<Integer> indexesOfInputs = varList.indexesOfInputs();
        for (int i = 0; i < indexesOfInputs.size(); ++i) {
            int varIndex = indexesOfInputs.get(i);
            Variable var = varList.getVar(varIndex);
            if (var.isContinuous()) {
                contIndexes.add(varIndex);
            } else if (var.isCategorical()) {
                catIndexes.add(varIndex);
                numOfCategories.add(var.getEncoder().getNumOfCategories());
            }
        }
        targetIndex = varList.indexOfTarget();
        freqWeightIndex = varList.indexOfFrequenceWeight();
    }

    protected void initUniStats(int nConts, int nCats, List<Integer> numOfCategories) {
        // Minima and maxima start as missing so that the first value seen replaces them; counts
        // start at zero, with one array per categorical field sized by its category count.
        minsOfConts = ArrayUtils.newArray(nConts, MissingValue.getMissing());
        maxsOfConts = ArrayUtils.newArray(nConts, MissingValue.getMissing());
        numsOfCats = new ArrayList<>(nCats);
        weightedNumsOfCats = new ArrayList<>(nCats);

        for (int i = 0; i < nCats; ++i) {
            int categories = numOfCategories.get(i);
            numsOfCats.add(ArrayUtils.newArray(categories, 0.0));
            weightedNumsOfCats.add(ArrayUtils.newArray(categories, 0.0));
        }
    }

    /**
     * The record is indexed by variable position and the arrays by slot in contIndexes. Example:
     * value 3.5 against a stored min of 2.0 and a missing max leaves the min as it is and sets the
     * max to 3.5.
     */
    protected void updateMin2MaxForConts(double[] record) {
        for (int i = 0; i < contIndexes.size(); ++i) {
            double value = record[contIndexes.get(i)];
            if (MissingValue.isMissing(minsOfConts[i]) || value < minsOfConts[i]) {
                minsOfConts[i] = value;
            }
            if (MissingValue.isMissing(maxsOfConts[i]) || value > maxsOfConts[i]) {
                maxsOfConts[i] = value;
            }
        }
    }

    /**
     * Without a weight field the weight is 1, so both count arrays stay equal. Example: weight 2.5
     * with category 1 seen twice gives number[1]=2 and weighted[1]=5.0.
     */
    protected void updateNum2WeightedNumForCats(double[] record) {
        double number;
        double weightedNumber;
        double weight = 1.0d;
        if (freqWeightIndex != -1) {
            weight = record[freqWeightIndex];
        }

        for (int i = 0; i < catIndexes.size(); ++i) {
            // The encoded value is truncated to an int and used directly as the slot, so it must
            // lie in 0..categories-1 for that field.
            int encodedIndex = (int) record[catIndexes.get(i)];
            number = numsOfCats.get(i)[encodedIndex] + 1;
            weightedNumber = weightedNumsOfCats.get(i)[encodedIndex] + 1.0d * weight;
            numsOfCats.get(i)[encodedIndex] = number;
            weightedNumsOfCats.get(i)[encodedIndex] = weightedNumber;
        }
    }

    /**
     * The continuous and categorical updates are independent; neither reads the target value.
     */
    public void updateForRecord(double[] record) {
        updateMin2MaxForConts(record);
        updateNum2WeightedNumForCats(record);
    }

    /**
     * A missing local entry always takes the other side's value, even when that value is missing
     * too. Otherwise the other value replaces the local one only when it is not missing and is
     * smaller (for the min) or larger (for the max). Example: local min 4 and other min 1 gives 1.
     * This instance's arrays must be at least as long as mins.
     */
    protected void mergeMin2MaxForConts(double[] mins, double[] maxs) {
        int count = mins.length;
        for (int i = 0; i < count; ++i) {
            if (MissingValue.isMissing(minsOfConts[i]) || (!MissingValue.isMissing(mins[i]) && minsOfConts[i] > mins[i])) {
                minsOfConts[i] = mins[i];
            }

            if (MissingValue.isMissing(maxsOfConts[i]) || (!MissingValue.isMissing(maxs[i]) && maxsOfConts[i] < maxs[i])) {
                maxsOfConts[i] = maxs[i];
            }
        }
    }

    /**
     * Adds the counts element by element, writing in place because curNumbers and
     * curWeightedNumbers are the stored arrays themselves. Both sides must have the same layout,
     * which means they were built from the same VarList.
     */
    protected void mergeNum2WeightedNumForConts(List<double[]> numbers, List<double[]> weightedNumbers) {
        int count = numbers.size();
        for (int i = 0; i < count; ++i) {
            double[] curNumbers = numsOfCats.get(i);
            double[] otherNumbers = numbers.get(i);
            double[] curWeightedNumbers = weightedNumsOfCats.get(i);
            double[] otherWeightedNumbers = weightedNumbers.get(i);
            int categories = numbers.get(i).length;

            for (int j = 0; j < categories; ++j) {
                numsOfCats.get(i)[j] = curNumbers[j] + otherNumbers[j];
                weightedNumsOfCats.get(i)[j] = curWeightedNumbers[j] + otherWeightedNumbers[j];
            }
        }
    }

    /**
     * A null argument is ignored and not counted. The other instance's target range, means and
     * standard deviations are not merged.
     */
    @Override
    public void merge(CorrMatUniStats result) {
        if (result != null) {
            mergeMin2MaxForConts(result.getMinsOfConts(), result.getMaxsOfConts());
            mergeNum2WeightedNumForConts(result.getNumsOfCats(), result.getWeightedNumsOfCats());
            mergedResults++;
        }
    }

    @Override
    public int getNMerged() {
        return mergedResults;
    }

    /**
     * Writes a presence flag and then, when the list exists, its size followed by each array.
     * readObjectBydoubleList reads exactly this layout, so the two must change together.
     */
    private void writeObjectBydoubleList(List<double[]> doubleList, DataOutput dataOutput) throws IOException {
        ACSerializationUtils.writeObjectExistFlag("doubleList", doubleList != null, dataOutput);

        if (doubleList != null) {
            dataOutput.writeInt(doubleList.size());

            for (double[] dList : doubleList) {
                ACSerializationUtils.writeDoubleArray(dList, dataOutput);
            }
        }
    }

    /**
     * The order is mins, maxs, counts, then weighted counts, matching readObject. The VarList,
     * index lists, target range, means and merge count are not written, and readObject leaves them
     * as they were in the receiving instance.
     */
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        ACSerializationUtils.writeDoubleArray(minsOfConts, dataOutput);
        ACSerializationUtils.writeDoubleArray(maxsOfConts, dataOutput);
        writeObjectBydoubleList(numsOfCats, dataOutput);
        writeObjectBydoubleList(weightedNumsOfCats, dataOutput);
    }

    private List<double[]> readObjectBydoubleList(DataInput dataInput) throws IOException {
        List<double[]> doubleList = null;

        // A false flag yields null, mirroring a null list on write.
        if (ACSerializationUtils.readObjectExistFlag("doubleList", dataInput)) {
            int size = dataInput.readInt();

            doubleList = new ArrayList<>(size);

            for (int i = 0; i < size; ++i) {
                doubleList.add(ACSerializationUtils.readDoubleArray(dataInput));
            }
        }

        return doubleList;
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        minsOfConts = ACSerializationUtils.readDoubleArray(dataInput);
        maxsOfConts = ACSerializationUtils.readDoubleArray(dataInput);
        numsOfCats = readObjectBydoubleList(dataInput);
        weightedNumsOfCats = readObjectBydoubleList(dataInput);
        return this;
    }

    /**
     * The arrays that merge writes into are copied, so merging into the clone leaves the original
     * as it was; the other fields are shared.
     */
    @Override
    public CorrMatUniStats clone() {
        try {
            CorrMatUniStats result = (CorrMatUniStats) super.clone();
            result.minsOfConts = minsOfConts == null ? null : minsOfConts.clone();
            result.maxsOfConts = maxsOfConts == null ? null : maxsOfConts.clone();
            result.numsOfCats = copyOf(numsOfCats);
            result.weightedNumsOfCats = copyOf(weightedNumsOfCats);
            return result;
        } catch (CloneNotSupportedException e) {
            // ignore should not happen.
        }
        // Reached only if super.clone throws, which the Cloneable declaration prevents.
        return null;
    }

    /**
     * Each inner array is cloned, so count updates on the copy do not reach the source list; a
     * null list stays null.
     */
    private static List<double[]> copyOf(List<double[]> arrays) {
        List<double[]> copy = null;
        if (arrays != null) {
            copy = new ArrayList<>(arrays.size());
            for (double[] array : arrays) {
                copy.add(array.clone());
            }
        }
        return copy;
    }

    public double getMinOfTarget() {
        return minOfTarget;
    }

    public void setMinOfTarget(double minOfTarget) {
        this.minOfTarget = minOfTarget;
    }

    public double getMaxOfTarget() {
        return maxOfTarget;
    }

    public void setMaxOfTarget(double maxOfTarget) {
        this.maxOfTarget = maxOfTarget;
    }

    public double[] getMinsOfConts() {
        return minsOfConts;
    }

    public double[] getMaxsOfConts() {
        return maxsOfConts;
    }

    public List<double[]> getNumsOfCats() {
        return numsOfCats;
    }

    public List<double[]> getWeightedNumsOfCats() {
        return weightedNumsOfCats;
    }

    public VarList getVarList() {
        return varList;
    }

    /**
     * Rebuilds the index lists from the new VarList but leaves the existing statistic arrays at
     * their current sizes.
     */
    public void setVarList(VarList varList) {
        this.varList = varList;
        initIndexesOfFields(this.varList);
    }

    /**
     * Stores the caller's list itself rather than a copy.
     */
    public void setIndexesOfSelectedCats(List<Integer> indexesOfCats) {
        indexesOfSelectedCats = indexesOfCats;
    }

    public void setIndexesOfSelectedConts(List<Integer> indexesOfConts) {
        indexesOfSelectedConts = indexesOfConts;
    }

    /**
     * Starts with the target's name, then adds one name per selected position in selection order.
     * Unlike the min and max getters, it does not skip positions missing from contIndexes, so
     * these lists can differ in length.
     */
    public ArrayList<String> getFieldNamesOfSelectedConts() {
        int count;
        int varIndex;
        ArrayList<String> selectedFields = new ArrayList<>();

        selectedFields.add(varList.getVar(targetIndex).getName());
        // get other fields
        count = indexesOfSelectedConts.size();
        for (int i = 0; i < count; ++i) {
            varIndex = indexesOfSelectedConts.get(i);
            selectedFields.add(varList.getVar(varIndex).getName());
        }

        return selectedFields;
    }

    /**
     * Starts with the target minimum, then adds the stored minimum for each selected position
     * found in contIndexes; positions that are not found are dropped.
     */
    public ArrayList<Double> getMinsOfSelectedConts() {
        int count;
        int orgVarIndex;
        ArrayList<Double> mins = new ArrayList<>();

        mins.add(minOfTarget);
        // get other fields
        count = indexesOfSelectedConts.size();
        for (int i = 0; i < count; ++i) {
            orgVarIndex = contIndexes.indexOf(indexesOfSelectedConts.get(i));
            if (orgVarIndex != -1) {
                mins.add(minsOfConts[orgVarIndex]);
            }
        }

        return mins;
    }

    /**
     * Uses the same layout and skipping as getMinsOfSelectedConts, for maxima.
     */
    public ArrayList<Double> getMaxsOfSelectedConts() {
        int count;
        int orgVarIndex;
        ArrayList<Double> maxs = new ArrayList<>();

        maxs.add(maxOfTarget);
        // get other fields
        count = indexesOfSelectedConts.size();
        for (int i = 0; i < count; ++i) {
            orgVarIndex = contIndexes.indexOf(indexesOfSelectedConts.get(i));
            if (orgVarIndex != -1) {
                maxs.add(maxsOfConts[orgVarIndex]);
            }
        }

        return maxs;
    }

    /**
     * Works in two steps. It finds the first non-intercept design-matrix parameter whose
     * covariates include record position pos, then returns where that parameter number sits in
     * usedParamsOfConts. It gives -1 when the second lookup finds no match.
     */
    private int getIndexOfSelectedCont(LiteDesignMatrix designMatrix, int pos, List<Integer> usedParamsOfConts) {
        int index = -1;
        ArrayList<RegrParameter> params = designMatrix.getParameters();
        for (int i = 0; i < params.size(); ++i) {
            RegrParameter curParam = params.get(i);
            if (!curParam.isIntercept() && curParam.getCovariates() != null && curParam.getCovariates().contains(pos)) {
                index = i;
                break;
            }
        }

        int result = -1;
        for (int i = 0; i < usedParamsOfConts.size(); ++i) {
            if (usedParamsOfConts.get(i) == index) {
                result = i;
                break;
            }
        }

        return result;
    }

    /**
     * Returns the design-matrix parameter number itself, or -1 when no non-intercept parameter
     * covers pos.
     */
    private int getIndexOfSelectedCont(LiteDesignMatrix designMatrix, int pos) {
        int index = -1;
        ArrayList<RegrParameter> params = designMatrix.getParameters();
        for (int i = 0; i < params.size(); ++i) {
            RegrParameter curParam = params.get(i);
            if (!curParam.isIntercept() && curParam.getCovariates() != null && curParam.getCovariates().contains(pos)) {
                index = i;
                break;
            }
        }

        return index;
    }

    /**
     * Returns the slot of record position pos in contIndexes, or -1.
     */
    private int getIndexOfSelectedCont(int pos) {
        int result = -1;

        for (int i = 0; i < contIndexes.size(); ++i) {
            if (pos == contIndexes.get(i)) {
                result = i;
                break;
            }
        }

        return result;
    }

    /**
     * For each continuous input it reads the mean and the diagonal cross-product entry at that
     * input's parameter number; the target uses the last diagonal entry. When getHasIntercept is
     * false, it subtracts nTotalCase*mean² to centre the sum of squares, divides by
     * nWeightedCase-1 and takes the square root. Example: diagonal 20, nTotalCase 4, mean 2, no
     * intercept: 20-16=4; with 5 weighted cases 4/4=1, so the std dev is 1.
     */
    public void computeMeansAndStdDev(double nWeightedCase, double nTotalCase, MeansXProdData meansXPD,
            LiteDesignMatrix designMatrix) {
        int paramIndex;
        int index;
        double pv;

        DenseSymMatrix xProds = meansXPD.getXProds();
        double[] xMean = meansXPD.getMeans();
        boolean bNoIntercept = !meansXPD.getHasIntercept();

        int count = contIndexes.size();
        meansOfConts = new double[count + 1];
        stdDevOfConts = new double[count + 1];

        for (int i = 0; i < count; ++i) {
            paramIndex = getIndexOfSelectedCont(designMatrix, contIndexes.get(i));
            // Inputs with no matching parameter keep the array default of 0.0 for both mean and
            // standard deviation.
            if (paramIndex >= 0) {
                pv = xProds.getElem(paramIndex, paramIndex);
                if (bNoIntercept) {
                    pv -= nTotalCase * xMean[paramIndex] * xMean[paramIndex];
                }
                // With one weighted case or fewer the variance is set to 0, which avoids dividing
                // by zero or by a negative number.
                pv = nWeightedCase > 1.0 ? pv / (nWeightedCase - 1.0) : 0.0;
                stdDevOfConts[i] = Math.sqrt(pv);
                meansOfConts[i] = xMean[paramIndex];

            }
        }

        // The target comes from the last diagonal entry and last mean, and its results go in the
        // extra final slot.
        index = xProds.getDiagonal().length - 1;
        pv = xProds.getDiagonal()[index];
        if (bNoIntercept) {
            pv -= nTotalCase * xMean[index] * xMean[index];
        }
        pv = nWeightedCase > 1.0 ? pv / (nWeightedCase - 1.0) : 0.0;
        int targetIndex = count;
        stdDevOfConts[targetIndex] = Math.sqrt(pv);
        meansOfConts[targetIndex] = xMean[index];

    }

    /**
     * Takes the target mean from the last entry of allMeans. Each selected position then uses
     * allMeans at its slot in usedParamsOfConts. When it has no slot, the position falls back to
     * the mean stored by computeMeansAndStdDev, or NaN if it is not a continuous input.
     */
    public ArrayList<Double> getMeansOfSelectedConts(LiteDesignMatrix designMatrix, double[] allMeans,
            List<Integer> usedParamsOfConts) {
        int index;
        ArrayList<Double> means = new ArrayList<>();

        //target
        int target = allMeans.length - 1;
        means.add(allMeans[target]);

        // get inputs
        int count = indexesOfSelectedConts.size();
        for (int i = 0; i < count; ++i) {
            index = getIndexOfSelectedCont(designMatrix, indexesOfSelectedConts.get(i), usedParamsOfConts);
            if (index < 0) {
                means.add(getMean(indexesOfSelectedConts.get(i)));
            } else {
                means.add(allMeans[index]);
            }
        }

        return means;
    }

    /**
     * Must run after computeMeansAndStdDev, which allocates meansOfConts. Returns NaN when pos is
     * not a continuous input.
     */
    public double getMean(int pos) {
        double result = Double.NaN;

        int index = getIndexOfSelectedCont(pos);
        if (index >= 0) {
            result = meansOfConts[index];
        }

        return result;
    }

    /**
     * Uses only the values from computeMeansAndStdDev: the target comes from the last slot, and
     * any selected position that is not a continuous input gets NaN.
     */
    public ArrayList<Double> getMeansOfSelectedConts() {
        int index;
        ArrayList<Double> means = new ArrayList<>();

        //target
        int target = meansOfConts.length - 1;
        means.add(meansOfConts[target]);

        // get inputs
        int count = indexesOfSelectedConts.size();
        for (int i = 0; i < count; ++i) {
            index = getIndexOfSelectedCont(indexesOfSelectedConts.get(i));
            if (index < 0) {
                means.add(Double.NaN);
            } else {
                means.add(meansOfConts[index]);
            }
        }

        return means;
    }

    /**
     * Works like the no-argument mean getter, but for standard deviations.
     */
    public ArrayList<Double> getStdDevsOfSelectedConts() {
        int index;
        ArrayList<Double> stddevs = new ArrayList<>();

        // target
        int target = stdDevOfConts.length - 1;
        stddevs.add(stdDevOfConts[target]);

        // get inputs
        int count = indexesOfSelectedConts.size();
        for (int i = 0; i < count; ++i) {
            index = getIndexOfSelectedCont(indexesOfSelectedConts.get(i));
            if (index < 0) {
                stddevs.add(Double.NaN);
            } else {
                stddevs.add(stdDevOfConts[index]);
            }
        }

        return stddevs;
    }

    /**
     * Mirrors the design-matrix mean getter: it takes allStdDevs entries by slot in
     * usedParamsOfConts and falls back to getStdDev.
     */
    public ArrayList<Double> getStdDevsOfSelectedConts(LiteDesignMatrix designMatrix, double[] allStdDevs,
            List<Integer> usedParamsOfConts) {
        int index;
        ArrayList<Double> stddevs = new ArrayList<>();

        int target = allStdDevs.length - 1;
        stddevs.add(allStdDevs[target]);

        // get inputs
        int count = indexesOfSelectedConts.size();
        for (int i = 0; i < count; ++i) {
            index = getIndexOfSelectedCont(designMatrix, indexesOfSelectedConts.get(i), usedParamsOfConts);
            if (index < 0) {
                stddevs.add(getStdDev(indexesOfSelectedConts.get(i)));
            } else {
                stddevs.add(allStdDevs[index]);
            }
        }

        return stddevs;
    }

    double getStdDev(int pos) {
        double result = Double.NaN;

        int index = getIndexOfSelectedCont(pos);
        if (index >= 0) {
            result = stdDevOfConts[index];
        }

        return result;
    }

    /**
     * Decodes codes 0..n-1, so list index i holds the original value of category i, matching the
     * slots of the count arrays.
     */
    private ArrayList<DataVal> getOriginalCatValues(Encoder encoder) {
        int catNumbers = encoder.getNumOfCategories();
        ArrayList<DataVal> values = new ArrayList<>(catNumbers);
        for (int i = 0; i < catNumbers; ++i) {
            values.add(encoder.decode(i));
        }

        return values;
    }

    private ArrayList<Double> toArrayList(double[] array) {
        if (array == null) {
            return null;
        }

        ArrayList<Double> result = new ArrayList<>(array.length);
        for (int i = 0; i < array.length; ++i) {
            result.add(array[i]);
        }

        return result;
    }

    /**
     * Divides each count by the total. Example: counts {1,3} give {0.25,0.75}; counts that are all
     * zero give 0/0, which is NaN in every entry.
     */
    private ArrayList<Double> calcPercentsOfNumbers(double[] numbers) {
        ArrayList<Double> percents = new ArrayList<>(numbers.length);
        double total = 0.0;
        for (int i = 0; i < numbers.length; ++i) {
            total += numbers[i];
        }

        for (int i = 0; i < numbers.length; ++i) {
            percents.add(numbers[i] / total);
        }

        return percents;
    }

    public List<Integer> getIndexesOfSelectedCats() {
        return indexesOfSelectedCats;
    }

    /**
     * catIndex is a record position, not a slot, and the method returns null when it is not a
     * categorical input. Percents are computed from the unweighted counts.
     */
    public CatUniStat generateCatUniStatByIndex(int catIndex) {
        CatUniStat stat = null;
        int orgVarIndex = catIndexes.indexOf(catIndex);
        if (orgVarIndex != -1) {
            Variable catVar = varList.getVar(catIndex);
            stat = new CatUniStat(catVar.getName());
            stat.setCatValues(getOriginalCatValues(catVar.getEncoder()));
            stat.setCatValueNumbers(toArrayList(numsOfCats.get(orgVarIndex)));
            stat.setCatValuePercents(calcPercentsOfNumbers(numsOfCats.get(orgVarIndex)));
            stat.setCatValueWeightedNumbers(toArrayList(weightedNumsOfCats.get(orgVarIndex)));
        }

        return stat;

    }

    @Override
    public String toString() {
        return "CorrMatUniStats [minOfTarget=" + minOfTarget + ", maxOfTarget=" + maxOfTarget + ", minsOfConts=" + Arrays.toString(minsOfConts) + ", maxsOfConts=" + Arrays.toString(maxsOfConts)
                + ", numsOfCats=" + numsOfCats + ", weightedNumsOfCats=" + weightedNumsOfCats + ", mergedResults=" + mergedResults + ", varList=" + varList + ", contIndexes=" + contIndexes
                + ", catIndexes=" + catIndexes + ", numOfCategories=" + numOfCategories + ", targetIndex=" + targetIndex + ", freqWeightIndex=" + freqWeightIndex + ", indexesOfSelectedCats="
                + indexesOfSelectedCats + ", indexesOfSelectedConts=" + indexesOfSelectedConts + "]";
    }
}
