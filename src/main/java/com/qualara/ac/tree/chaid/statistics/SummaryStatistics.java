package com.qualara.ac.tree.chaid.statistics;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.tree.chaid.base.Utility;
import com.qualara.ac.tree.chaid.tree.MergedCategoryInfo;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Summary Statistics wrapper
 * 
 */
public abstract class SummaryStatistics implements ACSerializable {

    /** Serial Version */
    private static final long serialVersionUID = -4189959146735744146L;

    /**
     * Whether data process is finished
     */
    protected boolean isDataProcessFinished = false;

    /**
     * Category information
     * <p>
     * the index of category starts from 0
     */
    protected List<MergedCategoryInfo> categoryInfo = null;

    /**
     * Initialize categories information
     * 
     * @param predictorNumberOfCats
     *            The category number of predictor
     */
    protected void initialize(int predictorNumberOfCats) {
        // Each category starts as a singleton holding its own index, for example 0 to {0}, 1 to
        // {1}.
        categoryInfo = new LinkedList<MergedCategoryInfo>();
        for (int i = 0; i < predictorNumberOfCats; i++) {
            this.categoryInfo.add(new MergedCategoryInfo(Arrays.asList(i)));
        }
    }

    /**
     * Prepare for process data
     */
    public abstract void prepareProcessData();

    /**
     * Process data for a given category
     * 
     * @param categoryIndex
     *            The index of input data belongs to
     * @param value
     *            The input value
     * @param target
     *            The dependent variable value
     * @param weight
     *            The case weight of the input value
     */
    public abstract void processData(int categoryIndex, double value, double target,
            double weight);

    /**
     * Finalize data process
     */
    public void finalizeDataProcess() {
        // newInstance refuses to copy until this flag is set.
        isDataProcessFinished = true;
        finalizeDataProcessExt();
    }

    public abstract void finalizeDataProcessExt();

    /**
     * Merge input summary statistics to this one
     * 
     * @param other
     *            The other summary statistics to be merged
     */
    public abstract void merge(SummaryStatistics other);

    /**
     * Merge the selected categories into one new category of a predictor in a
     * histogram.
     * 
     * @param catI
     *            The first selected category index
     * @param catJ
     *            The second selected category index
     */
    public void mergePredictorCategories(int catI, int catJ) {
        // catJ is removed from the list and folded into catI; because catJ is larger, catI's
        // position is not affected by the removal.
        if (catI < catJ) {
            MergedCategoryInfo ci = categoryInfo.get(catI);
            MergedCategoryInfo cj = categoryInfo.remove(catJ);
            ci.merge(cj);
            mergePredictorCategoriesExt(catI, catJ);
        } else {
            // Equal or reversed indices are rejected.
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }

    }

    /**
     * Merge the selected categories into one new category of a predictor in a
     * histogram.
     * 
     * @param catI
     *            The first selected category index
     * @param catJ
     *            The second selected category index
     */
    protected abstract void mergePredictorCategoriesExt(int catI, int catJ);

    /**
     * Merge all the categories of the predictor in a histogram
     * <p>
     * The purpose of this function is to allow merging many categories all at
     * once.
     * 
     * @param categoryIndexGroup
     *            The category index after merge
     */
    public void mergePredictorAllCategories(List<List<Integer>> categoryIndexGroup) {
        // Groups must be listed in ascending order of first index, must together use exactly as
        // many indices as there are categories, and each group needs at least one element.
        int lastIndex = -1;
        List<MergedCategoryInfo> newCategoryInfo = new LinkedList<MergedCategoryInfo>();
        int numberOfCats = 0;
        int predictorNumberOfCategories = categoryInfo.size();
        for (List<Integer> indexGroup : categoryIndexGroup) {
            int n = indexGroup.size();
            numberOfCats += n;
            // Checked inside the loop so an oversized grouping fails before any out-of-range
            // lookup.
            if (predictorNumberOfCategories < numberOfCats) {
                throw new ACException(ACMessages.INTERNAL_ERROR);
            }

            int index = indexGroup.get(0);
            if (index > lastIndex) {
                lastIndex = index;
            } else {
                throw new ACException(ACMessages.INTERNAL_ERROR);
            }
            // The first member is copied, so the existing category objects are not changed while
            // the other members are folded in.
            MergedCategoryInfo mergedCat = new MergedCategoryInfo(
                    categoryInfo.get(index));

            for (int i = 1; i < n; i++) {
                index = indexGroup.get(i);
                mergedCat.merge(categoryInfo.get(index));
            }

            newCategoryInfo.add(mergedCat);
        }
        // Too few indices overall also count as an error, for example groups {0},{2} over three
        // categories.
        if (predictorNumberOfCategories != numberOfCats) {
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
        // Category info is replaced only after every check has passed.
        categoryInfo = newCategoryInfo;

        mergePredictorAllCategoriesExt(categoryIndexGroup);
    }

    /**
     * Merge all the categories of the predictor in a histogram
     * 
     * @param categoryIndexGroup
     *            The index group
     */
    protected abstract void mergePredictorAllCategoriesExt(
            List<List<Integer>> categoryIndexGroup);

    /**
     * Split a merged category into two new categories in the predictor of a
     * histogram.
     * 
     * @param mergedCategoryIndex
     *            The merged category index
     * @param singleCategorySummaryStatistics
     *            The single summary statistics with single category
     * @param categoryIndex
     *            The new split category indices
     */
    public void splitMergedCategory(int mergedCategoryIndex,
            SummaryStatistics singleCategorySummaryStatistics,
            List<List<Integer>> categoryIndex) {
        // The merged category is removed first, so the insert positions below are worked out among
        // the remaining categories.
        removeCategoryInfo(mergedCategoryIndex);

        for (List<Integer> categoryGroup : categoryIndex) {
            // Keeps categoryInfo ordered by the first original index, for example group {2,3} goes
            // before a category beginning at 5.
            int pos = getNewCategoryPosition(categoryGroup);
            splitMergedCategoryExtAddNew(singleCategorySummaryStatistics,
                    categoryGroup, pos);
            categoryInfo.add(pos, new MergedCategoryInfo(categoryGroup));
        }

    }

    protected abstract void splitMergedCategoryExtAddNew(
            SummaryStatistics stats, List<Integer> categoryGroup, int pos);

    protected int getNewCategoryPosition(List<Integer> categoryGroup) {
        int newCatIndex = categoryGroup.get(0);
        int pos = 0, s = categoryInfo.size();
        // If no category has a larger first index, pos equals the list size and the new group is
        // appended at the end.
        for (; pos < s; pos++) {
            MergedCategoryInfo mci = categoryInfo.get(pos);
            if (newCatIndex < mci.getMergedCategoryIndex().get(0)) {
                break;
            }
        }
        return pos;
    }

    /**
     * Collect the indices of the non-empty categories in a predictor of a
     * histogram
     * 
     * @return A vector containing the indices of categories that have a
     *         positive case count.
     */
    public List<Integer> getNonemptyCategoryIndex() {
        List<Integer> index = new ArrayList<Integer>();
        int predictorNumberOfCategories = categoryInfo.size();
        for (int i = 0; i < predictorNumberOfCategories; i++) {
            if (getCaseCount(i) > 0) {
                index.add(i);
            }
        }
        return index;
    }

    /**
     * New instance with all categories of current histogram.
     * 
     * @return NewInstance A counterpart histogram
     */
    public SummaryStatistics newInstance() {
        // Copies every category, positions 0 to size - 1.
        return newInstance(Utility.createList(0, categoryInfo.size()));
    }

    /**
     * New instance with selected categories of current histogram.
     * 
     * @param predictorCategories
     *            The selected categories index
     * @return The new instance summary statistics
     */
    public SummaryStatistics newInstance(List<Integer> predictorCategories) {
        int n = predictorCategories.size();
        int predictorNumberOfCategories = categoryInfo.size();
        // Also throws if data processing has not finished.
        if (predictorNumberOfCategories < n || !isDataProcessFinished) {
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
        SummaryStatistics newObj = newIntanceExt(predictorCategories);
        newObj.categoryInfo = new LinkedList<MergedCategoryInfo>();

        for (int i : predictorCategories) {
            // Each category info is copied, so merges on the new instance leave this one
            // unchanged.
            newObj.categoryInfo.add(new MergedCategoryInfo(categoryInfo.get(i)));
        }
        newObj.isDataProcessFinished = isDataProcessFinished;
        return newObj;
    }

    protected abstract SummaryStatistics newIntanceExt(
            List<Integer> predictorCategories);

    /**
     * Get the information list of categories.
     * 
     * @return The information list
     */
    public List<MergedCategoryInfo> getPredictorCategoryInfo() {
        return categoryInfo;
    }

    /**
     * @return The number of categories in a predictor of a histogram
     */
    public int getPredictorNumberOfCategories() {
        return categoryInfo.size();
    }

    /**
     * Whether the target is categorical or not
     * 
     * @return Whether the target is categorical
     */
    public abstract boolean isCategoricalTarget();

    /**
     * Get the case count of a given category index
     * 
     * @param categoryIndex
     *            The 0-based category index
     * @return The count of cases in the input category
     */
    public abstract long getCaseCount(int categoryIndex);

    /**
     * Remove the selected category info.
     * 
     * @param categoryIndex
     *            The input category index
     */
    public void removeCategoryInfo(int categoryIndex) {
        categoryInfo.remove(categoryIndex);
        removeCategoryInfoExt(categoryIndex);
    }

    public abstract void removeCategoryInfoExt(int categoryIndex);
    
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        
        // readObject must read the fields back in this same order: categories, then the flag, then
        // the extension data.
        ACSerializationUtils.writeObjectList(MergedCategoryInfo.class,
                this.categoryInfo, dataOutput);
        
        dataOutput.writeBoolean(this.isDataProcessFinished);
        
        writeObjectExt(dataOutput);
        
    }

    /** Write extension part of this object to data output. */
    protected abstract void writeObjectExt(DataOutput dataOutput) throws IOException;
    
    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        
        // A LinkedList is read back, matching the list type initialize and the merge methods
        // create.
        this.categoryInfo = ACSerializationUtils.readObjectLinkedList(
                MergedCategoryInfo.class, dataInput);
        
        this.isDataProcessFinished = dataInput.readBoolean();
        
        readObjectExt(dataInput);
        
        return this;
        
    }

    /** Read extension part of this object from data input. */
    protected abstract void readObjectExt(DataInput dataInput) throws IOException;

    public List<MergedCategoryInfo> getCategoryInfo() {
        return categoryInfo;
    }
}
