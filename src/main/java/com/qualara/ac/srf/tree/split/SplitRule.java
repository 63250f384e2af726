package com.qualara.ac.srf.tree.split;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

/**
 * A binary split on one predictor: cases whose value falls in the left group go left, those in the
 * right group go right. For binned continuous predictors, only the group boundaries are compared.
 */
public class SplitRule implements ACSerializable {

    private static final long serialVersionUID       = 581942402959314867L;
    private int               index                  = -1;
    private GroupedCategorical    left;
    private GroupedCategorical    right;

    private long              leftCaseCount          = 0;
    private long              rightCaseCount         = 0;

    private double            bestSplittingCriterion = 0;
    private boolean           isTargetIdentical      = false;
    private boolean isCatPred = true;

    public SplitRule() {
        left = null;
        right = null;
    }

    public SplitRule(int varIndex) {
        this.index = varIndex;
        left = null;
        right = null;
    }

    /**
     * @param inputs
     *            input of an observation
     * @return if the input value assign it to the left node
     */
    public boolean isLeft(short[] inputs) {
        // The short value is widened to int, so a negative short stays negative and matches no
        // category unless one is stored.
        return isLeft(inputs[index]);
    }

    /**
     * @param record
     *            input of an observation
     * @return if the input value assign it to the left node
     */
    public boolean isLeft(double[] record) {
        // The double is truncated toward zero, so codes are expected to be whole numbers.
        return isLeft((int) record[index]);
    }

    /**
     * @param value
     *            input of the predictor variable
     * @return if the input value assign it to the left node
     */
    public boolean isLeft(int value) {
        // A categorical predictor tests membership in the left list, which is a linear scan whose
        // cost grows with the group size.
        if (isCatPred) {
        int index = left.getCategoricals().indexOf(Integer.valueOf((int) value));
        if (index >= 0) {
            return true;
        } else {
            return false;
        }
        } else {
            // An ordered predictor goes left when the value is at or below the last entry of the
            // left list, which assumes that list is sorted ascending. An empty left group sends
            // nothing left.
            if(left.getCategoricals().size() > 0) {
                return value <= (int)left.getCategoricals().get(left.getCategoricals().size() - 1);
            }else {
                return false;
            }
        }
    }

    /**
     * @param record
     *            input of an observation
     * @return if the input value assign it to the right node
     */
    public boolean isRight(double[] record) {
        return isRight((int) record[index]);
    }

    /**
     * @param value
     *            input of the predictor variable
     * @return if the input value assign it to the right node
     */
    public boolean isRight(int value) {
        if (isCatPred) {
            int index = right.getCategoricals().indexOf(Integer.valueOf((int) value));
            if (index >= 0) {
                return true;
            } else {
                return false;
            }
        } else {
            if(right.getCategoricals().size() > 0) {
                // An ordered predictor goes right when the value is at or above the first right
                // entry, which assumes ascending order. With contiguous groups, exactly one of
                // isLeft and isRight holds for any value.
                return value >= (int)right.getCategoricals().get(0);
            }else {
                return false;
            }
        }
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // Field order must match readObject exactly.
        dataOutput.writeInt(index);
        dataOutput.writeDouble(bestSplittingCriterion);
        dataOutput.writeBoolean(isTargetIdentical);
        dataOutput.writeLong(leftCaseCount);
        dataOutput.writeLong(rightCaseCount);
        ACSerializationUtils.writeObject(GroupedCategorical.class, left, dataOutput);
        ACSerializationUtils.writeObject(GroupedCategorical.class, right, dataOutput);
        dataOutput.writeBoolean(isCatPred);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        index = dataInput.readInt();
        bestSplittingCriterion = dataInput.readDouble();
        isTargetIdentical = dataInput.readBoolean();
        leftCaseCount = dataInput.readLong();
        rightCaseCount  = dataInput.readLong();
        left = (GroupedCategorical) ACSerializationUtils.readObject(GroupedCategorical.class, dataInput);
        right = (GroupedCategorical) ACSerializationUtils.readObject(GroupedCategorical.class, dataInput);
        isCatPred = dataInput.readBoolean();
        return this;
    }

    /**
     * @return variable index in the test data/The 0 based variable index in the
     *         variable dictionary.
     */
    public int getVariableIndex() {
        return index;
    }

    /**
     * @return left GroupedCategorical of the split node
     */
    public GroupedCategorical getLeft() {
        return left;
    }
    
    public void setLeft(GroupedCategorical left, long caseCount) {
        this.left = left;
        this.leftCaseCount = caseCount;
    }

    /**
     * @return right GroupedCategorical of the split node
     */
    public GroupedCategorical getRight() {
        return right;
    }
    
    public void setRight(GroupedCategorical right, long caseCount) {
        this.right = right;
        this.rightCaseCount = caseCount;
    }

    public long getLeftCaseCount() {
        return leftCaseCount;
    }

    public long getRightCaseCount() {
        return rightCaseCount;
    }

    public double getBestSplittingCriterion() {
        return bestSplittingCriterion;
    }

    public void setBestSplittingCriterion(double bestSplittingCriterion) {
        this.bestSplittingCriterion = bestSplittingCriterion;
    }

    public boolean isTargetIdentical() {
        return isTargetIdentical;
    }

    public void setTargetIdentical(boolean isTargetIdentical) {
        this.isTargetIdentical = isTargetIdentical;
    }

    public void setVariableIndex(int index) {
        this.index = index;
    }

    public boolean isCatPred() {
        return isCatPred;
    }

    public void setCatPred(boolean isCatPred) {
        this.isCatPred = isCatPred;
    }
    
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("SplitRule:{");
        buf.append("index:");
        buf.append(index);
        buf.append(",left case count:");
        buf.append(leftCaseCount);
        buf.append(",right case count:");
        buf.append(rightCaseCount);
        buf.append(",left:[");
        if(left!=null)
            buf.append(Arrays.toString(left.getCategoricals().toArray()));
        else
            buf.append("null");
        buf.append("],right:[");
        if(right!=null)
            buf.append(Arrays.toString(right.getCategoricals().toArray()));
        else
            buf.append("null");
        buf.append("]}");
        return buf.toString();
    }

    /**
     * @return estimated memory consumption of an instance
     */
    public static long memBytes(int predBinCatNums) {
        long ret = 0;
        ret += 36;
        // left and right category group cats
        ret += predBinCatNums * 8;
        return ret;
    }
    
}
