/*
 * Turns a merged PartialScoreResult into a final prediction. For regression it averages all the
 * values; for classification it picks the category with the most votes and stores each category's
 * share of all votes. writeObject writes the prediction, then the category count and its entries,
 * then delegates to mergedResult, and readObject reads them back in the same order. readObject
 * fills the existing mergedResult in place, so mergedResult must already be set before reading.
 */
package com.qualara.ac.srf.score.pmml;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreResult implements ACSerializable {

    private static final long serialVersionUID = 1L;
    /**
     * Starts as the missing value and stays missing when the classification map is empty.
     */
    protected double predcited = MissingValue.getMissing();
    protected Map<Integer, Double> categoryPercentage;
    protected PartialScoreResult mergedResult;

    public ScoreResult() {
    }

    public ScoreResult(PartialScoreResult mergedResult) {
        this.mergedResult = mergedResult;
        if (this.mergedResult.isRegression) {
            // average all values to get the regression value.
            average();
        } else {
            // vote: the category with most vote will be predicted class.
            vote();
        }
    }

    private void average() {
        List<Double> valList = mergedResult.getRegressionResult();
        double sum = 0.0;
        for (Double val : valList) {
            sum += val;
        }

        // For values 2.0, 4.0 and 9.0 the sum is 15.0 and the prediction is 5.0; an empty list
        // gives 0.0/0, which is NaN.
        predcited = sum / valList.size();
    }

    private void vote() {
        Map<Integer, Integer> clsResult = mergedResult.getClassificationResult();
        categoryPercentage = new HashMap<Integer, Double>();
        int maxCount = Integer.MIN_VALUE;
        int sumCount = 0;
        for (Map.Entry<Integer, Integer> entry : clsResult.entrySet()) {
            int category = entry.getKey();
            int count = entry.getValue();
            // Because the test is a strict greater-than, a tie goes to whichever category the map
            // iteration reaches first.
            if (count > maxCount) {
                maxCount = count;
                predcited = category;
            }
            sumCount += count;
        }

        for (Map.Entry<Integer, Integer> entry : clsResult.entrySet()) {
            int category = entry.getKey();
            int count = entry.getValue();
            // For counts {1:3, 2:1}, category 1 is predicted and the shares are 0.75 and 0.25.
            categoryPercentage.put(category, count * 1.0 / sumCount);
        }
    }

    public double getPredcited() {
        return predcited;
    }

    public Map<Integer, Double> getCategoryPercentage() {
        return categoryPercentage;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        dataOutput.writeDouble(predcited);
        // regression results carry no category percentages
        if (categoryPercentage == null) {
            // Writing 0 means readObject rebuilds an empty map, so after a round trip a regression
            // result holds an empty map instead of null.
            dataOutput.writeInt(0);
        } else {
            int size = categoryPercentage.size();
            dataOutput.writeInt(size);
            for (Map.Entry<Integer, Double> entry : categoryPercentage.entrySet()) {
                Integer key = entry.getKey();
                Double val = entry.getValue();
                dataOutput.writeInt(key);
                dataOutput.writeDouble(val);
            }
        }

        // mergedResult is written last, and readObject reads it back in that same position.
        mergedResult.writeObject(dataOutput);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        predcited = dataInput.readDouble();
        categoryPercentage = new HashMap<Integer, Double>();
        int size = dataInput.readInt();
        for (int i = 0; i < size; i++) {
            Integer key = dataInput.readInt();
            Double val = dataInput.readDouble();
            categoryPercentage.put(key, val);
        }

        mergedResult.readObject(dataInput);
        return this;
    }

    @Override
    public String toString() {
        return "ScoreResult [predcited=" + predcited + ", categoryPercentage=" + categoryPercentage + ", mergedResult="
                + mergedResult + "]";
    }

    public PredictorContributionStat getPCStat() {
        return mergedResult.getPCStat();
    }
}
