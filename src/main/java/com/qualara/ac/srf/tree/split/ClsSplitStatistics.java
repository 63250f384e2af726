/*
 * Accumulates, for one predictor, the weighted class counts used to score classification splits.
 * It keeps totals per target category and a cross table of target by predictor bin, plus a second
 * pair of tables for validation rows when compBias is set. Rows arrive through update, and partial
 * accumulators are combined with merge. State moves through writeObject and readObject, which must
 * keep the same field order. For a binned continuous predictor, computeContinuousStatistics turns
 * each cross-table row into running totals over bins, and merge and writeObject run it before
 * adding or writing.
 */
package com.qualara.ac.srf.tree.split;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.BinningEncoder;
import com.qualara.ac.acmetadata.encoder.EncoderType;
import com.qualara.math.matrix.DenseRectMatrix;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ClsSplitStatistics implements SplitStatistics {

  private static final long serialVersionUID = 4410080006023808261L;

  private int varIndex = -1;
  private boolean compBias = false;
  private int targetCatNum = 1;
  private int predictorCatNum = 1;
  /**
   * Zero marks an empty placeholder whose arrays merge adopts from its first partner; otherwise it
   * counts how many accumulators have been summed in.
   */
  private int merged = 0; // must be zero at default

  private long[] targetCatFreqs;
  /**
   * Stored flat with cell (target i, bin j) at index i*predictorCatNum+j, the layout that
   * computeContinuousStatistics and merge index directly.
   */
  private DenseRectMatrix crossWeights; // target by predictors
  /**
   * Number of training update calls per predictor bin, unweighted and never turned into running
   * totals.
   */
  private long[] caseCounts;
  private double[] catWeights; //weights by target categories

  /**
   * These validation tables are only allocated when compBias is true and stay null otherwise.
   */
  private DenseRectMatrix validCrossWeights;
  private double[] validCatWeights;

  private boolean isContinuous = false;
  /**
   * Set once the cross tables hold running totals, so the conversion is never applied twice.
   */
  private boolean computeContinous = false;


  public ClsSplitStatistics()
  {
    this.merged = 0;
  }

  public ClsSplitStatistics(VarList varList, int varIndex,boolean compBias)
  {
    this.varIndex = varIndex;
    this.compBias = compBias;
    this.targetCatNum = varList.getNumOfTargetCategories();
    Variable var = varList.getVar(this.varIndex);
    if(var.isContinuous() && (var.getEncoder().getEncoderType() == EncoderType.Binning))
    {
      this.isContinuous = true;
      // One more bin than cutpoints, e.g. 3 cutpoints split the range into 4 bins.
      this.predictorCatNum = ((BinningEncoder)var.getEncoder()).getBinningCutpoints().length + 1;//Cutpoint length + 1
    }
    else
    {
      this.predictorCatNum = varList.getVar(varIndex).getEncoder().getNumOfCategories();
    }
    this.targetCatFreqs = new long[this.targetCatNum];
    this.catWeights = new double[this.targetCatNum];
    this.crossWeights = new DenseRectMatrix(targetCatNum,this.predictorCatNum);
    this.caseCounts = new long[this.predictorCatNum];

    if (this.compBias) {
      validCatWeights = new double[this.targetCatNum];
      validCrossWeights = new DenseRectMatrix(targetCatNum,this.predictorCatNum);
    }
    // A constructed accumulator counts as one partial result even before any row is added.
    this.merged = 1;//First initialize merged to 1,start computing
  }

  public void writeObject(DataOutput dataOutput) throws IOException {
    dataOutput.writeInt(varIndex);
    dataOutput.writeInt(targetCatNum);
    dataOutput.writeInt(predictorCatNum);
    dataOutput.writeBoolean(compBias);
    dataOutput.writeBoolean(isContinuous);

	// Converting first means a continuous predictor is always written as running totals, and the
	// flag written next records that.
	if(!computeContinous&isContinuous)
	{
		computeContinuousStatistics();
	}

    dataOutput.writeBoolean(computeContinous);
    dataOutput.writeInt(merged);

    ACSerializationUtils.writeDoubleArray(catWeights, dataOutput);
    dataOutput.writeBoolean(crossWeights != null);
    if (crossWeights != null) {
      crossWeights.writeObject(dataOutput);
    }
    ACSerializationUtils.writeDoubleArray(validCatWeights, dataOutput);
    boolean exist = validCrossWeights != null;
    dataOutput.writeBoolean(exist);
    if (exist) {
      validCrossWeights.writeObject(dataOutput);
    }
    // The write order must stay in step with readObject, which reads these values back in the same
    // sequence.
    ACSerializationUtils.writeLongArray(caseCounts, dataOutput);
    ACSerializationUtils.writeLongArray(targetCatFreqs, dataOutput);


  }

  /**
   * Every field is replaced from the stream in the exact order writeObject wrote it.
   */
  public Object readObject(DataInput dataInput) throws IOException
  {
    this.varIndex = dataInput.readInt();
    this.targetCatNum = dataInput.readInt();
    this.predictorCatNum = dataInput.readInt();
    this.compBias = dataInput.readBoolean();
    this.isContinuous = dataInput.readBoolean();
    this.computeContinous = dataInput.readBoolean();
    this.merged = dataInput.readInt();
    this.catWeights = ACSerializationUtils.readDoubleArray(dataInput);

    boolean exist = dataInput.readBoolean();
    if (exist) {
      this.crossWeights = new DenseRectMatrix();
      this.crossWeights.readObject(dataInput);
    } else {
      this.crossWeights = null;
    }
    this.validCatWeights = ACSerializationUtils.readDoubleArray(dataInput);
    exist = dataInput.readBoolean();
    if (exist) {
      this.validCrossWeights = new DenseRectMatrix();
      validCrossWeights.readObject(dataInput);
    } else {
      validCrossWeights = null;
    }
    this.caseCounts = ACSerializationUtils.readLongArray(dataInput);
    this.targetCatFreqs = ACSerializationUtils.readLongArray(dataInput);

    // all nodes should merged result in the first time; an empty accumulator stays empty.
    if (merged == 0 && catWeights != null) {
      merged = 1;
    }

    return this;
  }


  public void merge(SplitStatistics result)
  {
	ClsSplitStatistics other = (ClsSplitStatistics)result;
	// Both sides must be in the same form before adding, and running totals can simply be summed
	// because summing then accumulating gives the same cells as accumulating then summing.
	if(other.isContinuous && !other.computeContinous)
	{
		other.computeContinuousStatistics();
	}

	// An empty placeholder has no arrays to convert yet.
	if(merged > 0 && this.isContinuous && !this.computeContinous)
	{
		this.computeContinuousStatistics();
	}

    this.varIndex = other.varIndex;
    this.isContinuous = other.isContinuous;
    this.compBias = other.compBias;
    this.predictorCatNum = other.predictorCatNum;
    this.targetCatNum = other.targetCatNum;
    // Adopts the other's arrays by reference, so later merges into this object also change the
    // other's arrays.
    if (this.merged == 0)
    {
      this.merged = other.merged;
      this.catWeights = other.catWeights;
      this.crossWeights = other.crossWeights;
      this.caseCounts = other.caseCounts;
      if (compBias)
      {
        this.validCatWeights = other.validCatWeights;
        this.validCrossWeights = other.validCrossWeights;
      }
      this.targetCatFreqs = other.targetCatFreqs;
    } else {
      this.merged += other.merged;
      for (int i = 0; i < this.catWeights.length; i++) {
        this.catWeights[i] += other.catWeights[i];
      }
      // Adds the flat matrices cell by cell, which requires both sides to have the same target and
      // bin counts.
      for (int i = 0; i < this.crossWeights.getMatrix().length; i++) {
        this.crossWeights.getMatrix()[i] += other.crossWeights.getMatrix()[i];
      }

      for (int i = 0; i < caseCounts.length; i++)
      {
        caseCounts[i] += other.caseCounts[i];
      }

      for (int i = 0; i < targetCatFreqs.length; i++) {
        targetCatFreqs[i] += other.targetCatFreqs[i];
      }
      if (compBias) {
        for (int i = 0; i < this.validCatWeights.length; i++) {
          this.validCatWeights[i] += other.validCatWeights[i];
        }
        for (int i = 0; i < this.validCrossWeights.getMatrix().length; i++) {
          this.validCrossWeights.getMatrix()[i] += other.validCrossWeights.getMatrix()[i];
        }
      }
    }
  }

  public int getNMerged()
  {
    return this.merged;
  }

  /**
   * Target and predictor values are cast to int and used as indices, so they must lie in [0,
   * targetCatNum) and [0, predictorCatNum). Validation rows are dropped unless compBias is set.
   */
  public void update(double targetValue,
                     double predictorValue,
                     double freqencyValue,
                     double regressionValue,
                     boolean valid) {

    // E.g. frequency 2 and regression weight 0.5 add 1.0 to the weighted tables.
    double tempFreq = freqencyValue * regressionValue;
    double predVal = predictorValue;

    if(valid)
    {
      if (compBias)
      {
        this.validCatWeights[(int) targetValue] += tempFreq;
        double val = this.validCrossWeights.getElem((int) targetValue, (int)predVal);
        this.validCrossWeights.setElem((int) targetValue, (int)predVal, val + tempFreq);
      }
    }
    else
    {
      // The frequency is truncated to a long here, so 2.7 counts as 2.
      this.targetCatFreqs[(int) targetValue] += (long)freqencyValue;
      this.catWeights[(int) targetValue] += tempFreq;
      double val = this.crossWeights.getElem((int) targetValue, (int)predVal);
      this.crossWeights.setElem((int) targetValue, (int)predVal, val + tempFreq);
      // Counts one per row regardless of its weight.
      this.caseCounts[(int)predVal] += 1;
    }

    if (this.merged == 0)
    {
      this.merged = 1;
    }
  }

  /**
   * we store the continuous's statics in accumulate method,for quickly and easily compute continuous's split
   */
  public void computeContinuousStatistics()
  {
    // Each row becomes inclusive running totals over bins, e.g. [2, 3, 5] becomes [2, 5, 10].
    if (this.isContinuous && !this.computeContinous)
	  {
		//For crossWeights
		for(int i=0;i<targetCatNum;i++)
		{
			double comResult=0d;
			double temp=0d;

			for(int j=0;j<predictorCatNum;j++)
			{
				// The original cell value is saved before the cell is overwritten, so comResult
				// keeps summing the raw values.
				temp = crossWeights.getMatrix()[i*predictorCatNum+j];
				crossWeights.getMatrix()[i*predictorCatNum+j]+=comResult;
				comResult+=temp;
			}
		}

		if(compBias)
		{
			//For valid cross Weights
			for(int i=0;i<targetCatNum;i++)
			{
				double comResult=0d;
				double temp=0d;

				for(int j=0;j<predictorCatNum;j++)
				{
					temp = validCrossWeights.getMatrix()[i*predictorCatNum+j];
					validCrossWeights.getMatrix()[i*predictorCatNum+j]+=comResult;
					comResult+=temp;
				}
			}
		}

		this.computeContinous = true;
	  }
  }

  public DenseRectMatrix getCrossWeights() {
    return crossWeights;
  }

  public double[] getCatWeights() {
    return catWeights;
  }

  public boolean isCompBias() {
    return compBias;
  }

  public DenseRectMatrix getValidCrossWeights() {
    return validCrossWeights;
  }

  public double[] getValidCatWeights() {
    return validCatWeights;
  }

  public long[] getTargetCatFrequency()
  {
    return targetCatFreqs;
  }

  public boolean isContinuous() {
    return isContinuous;
  }



  public boolean isComputeContinous() {
    return computeContinous;
  }
  public int getPredictorCatNum() {
    return predictorCatNum;
  }

  public int getVariableIndex() { return varIndex; }

  public long[] getCaseCounts() {
    return caseCounts;
  }

  /**
   * Estimates memory in bytes: the long arrays for target and bin counts, the class weights plus
   * cross table (doubled when validation is kept), and 16 bytes for references. E.g. 2 targets, 4
   * bins, validation on: 48 + 2*80 + 16 = 224.
   */
  public static long memBytes(boolean useValidStats,
                              int targetCatNums, int predBinCatNums) {
    long ret = 0;
    ret += 8 * targetCatNums;
    ret += 8 * predBinCatNums;

    int trainBytes = 0;
    trainBytes += 8 * targetCatNums;
    trainBytes += 8 * targetCatNums * predBinCatNums;

    if (useValidStats) {
      trainBytes *= 2;
    }

    ret += trainBytes;

    ret += 16; // pointers
    return ret;
  }

  @Override
  public String toString() {

    StringBuffer buf = new StringBuffer();

    buf.append("ClsSplitStatistics:{");
    buf.append("Predictor Bin/Cat Number:").append(this.predictorCatNum);
    // Requires crossWeights to be non-null, which holds for a constructed accumulator or one read
    // with its matrix present.
    buf.append(",Cross Weights:").append(this.crossWeights.toString());
    if (this.compBias) {
      buf.append(",Validation Cross Weights:").append(this.validCrossWeights.toString());
    }
    buf.append("}");
    return buf.toString();

  }




}
