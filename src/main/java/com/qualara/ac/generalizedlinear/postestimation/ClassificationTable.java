/*
 * Builds a predicted-by-observed classification table for binomial, nominal or ordinal models as a
 * map-reduce accumulator. An instance built from settings sizes a square crosstab by the number of
 * dependent categories. updateForRecord then adds each record's frequency weight at row =
 * predicted category, column = observed category, and merge sums partial tables. computeAfterMR
 * copies the totals into classTable and derives the share of weight on the diagonal. Serialization
 * writes a flag first: before computeAfterMR only the raw crosstab is sent, after it only the
 * final table and the ratio. Settings, adapter and work arrays are transient and exist only on
 * instances built with the full constructor.
 */
package com.qualara.ac.generalizedlinear.postestimation;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.acmapreduce.RecordUpdatable;
import com.qualara.ac.acregres.DependentType;
import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.generalizedlinear.model.YAdapter;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseRectMatrix;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Classification class returns the classification table of groups for the dependent variable
 * as well as the total correct percentage for the observed categories.
 *
 */
public class ClassificationTable implements RecordUpdatable, Mergeable<ClassificationTable>, ACSerializable{

	// ================================ Class Members ================================
	// Serialized members
	private static final long serialVersionUID = -7508693112174710511L;
	/**
	 * Rows are predicted categories and columns are observed ones, matching
	 * accumCrosstable(predicted, observed, weight).
	 */
	DenseRectMatrix crosstable = null;
	
	// transient members
	transient DenseRectMatrix classTable = null;
	transient double totalCorrectPerct = MissingValue.getMissing();
	/**
	 * Counts merge calls; while it is zero, an instance with no crosstab adopts the first merged
	 * one.
	 */
	transient int numOfMerged = 0;
	
	transient YAdapter yAdapter = null;
	transient GLESettings settings = null;
	transient int dependNumCats = -1;
	transient double[] probArray = null;
	transient double[] gammaArray = null;
	transient double[] dependDist = null;
	/**
	 * Cut-off on mu for a binomial prediction of 1; the constructor replaces it with the user
	 * setting.
	 */
	transient double critPt = 0.5;
	
	private boolean computeReady = false;
	/**
	 * Leaves everything unset; such an instance is only usable through readObject or as a merge
	 * target.
	 */
	public ClassificationTable(){
		
	}
	
	public ClassificationTable(GLESettings settings, DesignMatrix designMatrix, double[] beta, double[] dependDist){
		yAdapter = new YAdapter(settings, designMatrix, beta);
		this.settings = settings;

		if ((settings.getDistributionType() == DistributionType.BINOMIAL) ||
				(settings.getDistributionType() == DistributionType.NOMINAL) ||
				(settings.getDistributionType() == DistributionType.ORDINAL)){
			// Supported
		} else {
			throw new ACException("Invalid distribution for classification table", ACMessages.INTERNAL_ERROR);
		}
			
		int[] depCats = designMatrix.getDepVarsCategories();
		if ((depCats != null) && (depCats.length > 0))
			dependNumCats = depCats[0];
		else
			dependNumCats = -1;
		
		// For binomial dependents other than SINGLE, counts of events are split into a 2x2 table:
		// column 1 holds events and column 0 non-events.
		if ((settings.getDistributionType() == DistributionType.BINOMIAL) && (settings.getDependentType() != DependentType.SINGLE))
			dependNumCats = 2;

		
		this.dependDist = dependDist;
		
		crosstable = new DenseRectMatrix(dependNumCats, dependNumCats);

		// Binomial predictions use mu directly, so only nominal and ordinal need a probability
		// buffer. Ordinal also needs one fewer cumulative value than categories.
		if (settings.getDistributionType() == DistributionType.NOMINAL)
			probArray = new double[dependNumCats];
		else if (settings.getDistributionType() == DistributionType.ORDINAL){
			probArray = new double[dependNumCats];
			gammaArray = new double[dependNumCats - 1];
		}
		
		this.critPt = settings.getUserCritProbVal();
	}
	@Override
	public void updateForRecord(double[] record) {
		double f = yAdapter.getFrequencyWeight(record);
		// Get Y
		int i = (int) (record[settings.getDependent()]);
		
		if (settings.getDistributionType() == DistributionType.BINOMIAL){
			double mu = yAdapter.computeMu(record);
			// Records with a missing mu add nothing.
			if (!MissingValue.isMissing(mu)){
				if (settings.isSingleDependentForBinomial()){
					// For example, with critPt 0.5, mu 0.5 counts as predicted 1 and mu 0.49 as
					// predicted 0.
					if (mu >= critPt)
						accumCrosstable(1, i, f);
					else
						accumCrosstable(0, i, f);
				} else {
					// Stays 0 for any other dependent type, making the column 0 amount negative.
					int trialsVal = 0;
					if (settings.getDependentType() == DependentType.EVENTS_TRIALS){
						trialsVal = (int)(record[settings.getTrialsField()]);
					} else if (settings.getDependentType() == DependentType.EVENTS_CONSTANT){
						trialsVal = (int)(settings.getTrialsVal());
					}
					
					// The whole record goes to one predicted row. For example, with f 2, 10
					// trials, 3 events and mu 0.6, cell (1,1) gains 6 and cell (1,0) gains 14.
					if (mu >= critPt){
						accumCrosstable(1, 1, f * i);
						accumCrosstable(1, 0, f * (trialsVal - i));
					} else {
						accumCrosstable(0, 1, f * i);
						accumCrosstable(0, 0, f * (trialsVal - i));
					}
					
				}
			}
		} else if (settings.getDistributionType() == DistributionType.NOMINAL){
			yAdapter.computeProbArrForNominal(record, probArray);
			// A result of -1 means no element could win (an empty or all-NaN array), and the
			// record is skipped.
			int j = indexOfMaxElem(probArray);
			if (j >= 0)
				accumCrosstable(j, i, f);
		} else if (settings.getDistributionType() == DistributionType.ORDINAL){
			// Gammas must be filled first, since the category probabilities are derived from them.
			yAdapter.computeGammaArrForOrdinal(record, gammaArray);
			yAdapter.computeProbArrForOrdinal(gammaArray, probArray);
			int j = indexOfMaxElem(probArray);
			if (j >= 0)
				accumCrosstable(j, i, f);
		}
		
	}

	@Override
	public void merge(ClassificationTable result) {
		DenseRectMatrix other = result.crosstable;

		// Adopts the other table's matrix object itself rather than adding into a copy.
		if(this.crosstable == null && this.getNMerged() == 0){
				this.crosstable = other;
	        }else if ((this.crosstable.getNRows() == other.getNRows()) &&
	        		(this.crosstable.getNCols() == other.getNCols())) {
				for (int i = 0; i < this.crosstable.getNRows(); i++){
					for (int j = 0; j < this.crosstable.getNCols(); j++){
						accumCrosstable(i,j,other.getElem(i,j));
					}
				}
	        } else {
				// Tables of different shapes cannot be summed.
				throw new ACException(ACMessages.INTERNAL_ERROR);
			}
		// Counted whether the table was adopted or added.
		this.numOfMerged++;
	}

	@Override
	public int getNMerged() {
		
		return numOfMerged;
	}
	
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// The flag goes first so readObject knows which of the two layouts follows.
		dataOutput.writeBoolean(computeReady);
		
		if (!computeReady)
			crosstable.writeObject(dataOutput);
		else {
			classTable.writeObject(dataOutput);
			dataOutput.writeDouble(totalCorrectPerct);
		}		
	}
	
	@Override
	public ClassificationTable readObject(DataInput dataInput) throws IOException {	
		computeReady = dataInput.readBoolean();
		
		if (!computeReady) {
			crosstable = new DenseRectMatrix();
			crosstable.readObject(dataInput);
		} else {
			classTable = new DenseRectMatrix();
			classTable.readObject(dataInput);
			
			totalCorrectPerct = dataInput.readDouble();
		}

		return this;
	}
	
	/**
	 * The flag makes repeat calls a no-op and switches serialization to the final form.
	 */
	public void computeAfterMR(){
		if (!computeReady){
			computeReady = true;
			
			// Row sums, i.e. total weight predicted in each category; their sum is the grand
			// total.
			double[] ciArr = new double[crosstable.getNRows()];
			
			for (int i = 0; i < crosstable.getNRows(); i++){
				for (int j = 0; j < crosstable.getNCols(); j++){
					ciArr[i] += crosstable.getElem(i,j);
				}
			}
			
			double totalWeight = 0.0;
			double totalCorrectWeight = 0.0;
			classTable = new DenseRectMatrix(crosstable.getNRows(), crosstable.getNCols());
			for (int i = 0; i < crosstable.getNRows(); i++){
				for (int j = 0; j < crosstable.getNCols(); j++){
					classTable.setElem(i,j, crosstable.getElem(i,j));
				}
				
				totalCorrectWeight += crosstable.getElem(i, i);
				totalWeight += ciArr[i];
			}
			
			// A fraction, not a percentage: for example, 30 correct out of 40 gives 0.75. A table
			// with zero total weight gives NaN.
			totalCorrectPerct = totalCorrectWeight / totalWeight;
		}
		
	}

	public DenseRectMatrix getClassTable() {
		return classTable;
	}

	public void setClassTable(DenseRectMatrix classTable) {
		this.classTable = classTable;
	}

	public double getTotalCorrectPerct() {
		return totalCorrectPerct;
	}

	public void setTotalCorrectPerct(double totalCorrectPerct) {
		this.totalCorrectPerct = totalCorrectPerct;
	}
	
	DenseRectMatrix getCrosstable(){
		return crosstable;
	}

	/**
	 * The indices must lie within the crosstab, which has dependNumCats rows and columns.
	 */
	void accumCrosstable(int i, int j, double val){
		double cur = crosstable.getElem(i, j);
		
		cur += val;
		crosstable.setElem(i, j, cur);
	}
	
	/**
	 * Returns the index of the largest value; ties go to the category with the larger dependDist
	 * value, and among equal ones the earliest wins. For example, probabilities [0.4, 0.4, 0.2]
	 * with dependDist [5, 9, 1] give 1.
	 */
	int indexOfMaxElem(double[] arr){
		List<Integer> maxIndexes = new ArrayList<Integer>(arr.length);
		double max = Double.NEGATIVE_INFINITY;
		for (int i = 0; i < arr.length; i++){
			if (arr[i] > max){
				max = arr[i];
				maxIndexes.clear();
				maxIndexes.add(i);
			} else if (arr[i] == max){
				maxIndexes.add(i);
			} 
		}
		
		if (maxIndexes.size() == 1){
			return maxIndexes.get(0);
		} else {
			// ties are broken by the most frequent observed category
			int result = -1;
			double maxDist = Double.NEGATIVE_INFINITY;
			for (Integer index : maxIndexes){
				if (dependDist[index] > maxDist){
					result = index;
					maxDist = dependDist[index];
				}
			}
			return result;
		}
	}
	
}
