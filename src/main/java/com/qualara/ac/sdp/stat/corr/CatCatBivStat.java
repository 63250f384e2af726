/*
 * Accumulates a weighted crosstabulation of two integer-encoded categorical columns and derives
 * Cramér's V and a chi-square p-value from it. update adds each row's frequency weight to one cell
 * of a flat row-major array, and to a total that also counts rows with a missing value, so
 * getTotalCount minus getValidCount is the missing weight. Tables built separately are combined
 * with merge, and writeObject/readObject carry the dimensions, cells and total. deriveUniStat
 * collapses the table to row totals and getPairwisedCatStat collapses it to column totals.
 */
package com.qualara.ac.sdp.stat.corr;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.sdp.stat.InputUniStatDeriver;
import com.qualara.ac.sdp.stat.SDPBivStat;
import com.qualara.ac.sdp.stat.UniStat;
import com.qualara.ac.sdp.stat.core.CatUniStat;
import com.qualara.ac.sdp.stat.uni.DataQualityResults;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.DistributionFunctions;
import com.qualara.math.statistics.Power;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class CatCatBivStat implements SDPBivStat, InputUniStatDeriver {

	private static final long serialVersionUID = 7309483232762594502L;

	protected int numRows;
	protected int numCols;
	
	/**
	 * Cell weights in row-major order with length numRows * numCols; cell (i, j) is stored at
	 * index i * numCols + j.
	 */
	protected double[] container; 
	/**
	 * Sum of all accepted frequency weights, including rows skipped for a missing value; cells
	 * receive weight only from complete rows.
	 */
	protected double totalCount;
	/**
	 * Counts the merges into this instance; it is transient and is not part of writeObject's
	 * output.
	 */
	private transient int numOfMerged = 0;

	public CatCatBivStat() {
		this(0, 0);
	}

	public CatCatBivStat(int numRows, int numCols) {
		this.numRows = numRows;
		this.numCols = numCols;
		
		container = new double[numRows * numCols];
		totalCount = 0.0d;
	}

	@Override
	public void update(double inVal, double tagVal, double frqWgt) {
		// Weights below 1, including zero and negative ones, are dropped entirely and reach
		// neither the total nor a cell.
		if (frqWgt < 1.0d)
			return;
		
		// The total grows before the missing check, so a row missing either value still counts
		// toward the total but not toward the table.
		totalCount += frqWgt;
		
		if (MissingValue.isMissing(inVal) || MissingValue.isMissing(tagVal))
			return;

		// Values are truncated to int; for example, update(2, 1, 3) on a table with 4 columns adds
		// 3 to index 2 * 4 + 1 = 9.
		int catVal1 = (int) inVal;
		int catVal2 = (int) tagVal;
		if (catVal1 < 0 || catVal1 >= numRows 
		 || catVal2 < 0 || catVal2 >= numCols)
			throw new ACException("Encoded categorical value is out of range", ACMessages.INTERNAL_ERROR);

		int index = getArrayIndex(catVal1, catVal2);
		container[index] += frqWgt;
	}

	@Override
	public void merge(SDPBivStat other) {
		CatCatBivStat stat = (CatCatBivStat) other; 
		if (stat == null)
			return;

		// Cells are added by index, so both tables must have the same shape; a mismatch is
		// rejected before any cell changes.
		if (stat.numRows != numRows || stat.numCols != numCols)
			throw new ACException("merge crosstabulation failed", ACMessages.INTERNAL_ERROR);
		
		for (int i = 0; i < numRows; i++)
			for (int j = 0; j < numCols; j++) {
				int index = getArrayIndex(i, j);
				container[index] += stat.container[index];
			}
		
		totalCount += stat.totalCount;
		numOfMerged ++;
	}
	
	@Override
	public int getNMerged() {
		return numOfMerged;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		dataOutput.writeInt(numRows);
		dataOutput.writeInt(numCols);
		ACSerializationUtils.writeDoubleArray(container, dataOutput);	
		dataOutput.writeDouble(totalCount);
	}

	@Override
	public CatCatBivStat readObject(DataInput dataInput) throws IOException {
		numRows = dataInput.readInt();
		numCols = dataInput.readInt();
		// The array length is taken from the stream rather than recomputed from numRows * numCols.
		container = ACSerializationUtils.readDoubleArray(dataInput);
		
		totalCount = dataInput.readDouble();
		
		return this;
	}

	@Override
	public CorrStat getCorrStat() {
		double weight = 0d;
		
		double[] catDist1 = new double[numRows];
		double[] catDist2 = new double[numCols];
		
		// Builds row marginals, column marginals and the grand weight from the cells; the grand
		// weight equals getValidCount, not totalCount.
		for(int i = 0; i < numRows; i++)
			for(int j = 0; j < numCols; j++) {
				double w = getAt(i, j);
				catDist1[i] += w;
				catDist2[j] += w;
				weight += w;
			}
		
		// R and S count the rows and columns whose marginal is nonzero, so empty categories are
		// left out of the degrees of freedom and out of Cramér's V.
		int R = 0;
		int S = 0;
		for(double dist : catDist1)
			if (dist > 1e-14)
				R ++;
		
		for(double dist : catDist2)
			if (dist > 1e-14)
				S ++;
		
		double chiValue = MissingValue.getMissing();
		double pValue = MissingValue.getMissing();
		
		int numCats1 = numRows;
		int numCats2 = numCols;
		
		double ECat1Cat2[][] = new double[numCats1][numCats2];
		
		for(int i = 0; i < numCats1; i++)
			for(int j = 0; j < numCats2; j++) {			
				if (weight > 1e-14) {
					// The expected count under independence is rowTotal * colTotal / weight; cells
					// stay 0 for an empty table, and zero-expectation cells are skipped in the sum
					// below.
					ECat1Cat2[i][j] = catDist1[i] * catDist2[j] / weight;
				}
			}

		chiValue = 0d;
		for(int i = 0; i < numCats1; i++)
			for(int j = 0; j < numCats2; j++)
				if (ECat1Cat2[i][j] > 1e-14)
					chiValue += Power.pow( (this.getAt(i, j) - ECat1Cat2[i][j]), 2.0) / ECat1Cat2[i][j];


		// Only non-empty categories count; for example, a 3x4 table with one empty row gives (2 -
		// 1) * (4 - 1) = 3.
		double freedom = (R - 1) * (S - 1);

		double cdf = DistributionFunctions.cdfChi(chiValue, freedom);

		if (!MissingValue.isMissing(cdf))
			pValue = 1d - cdf;
		
		// For [[10, 0], [0, 10]] every expected count is 5, chi-square is 4 * 25 / 5 = 20, q = 2
		// and V = sqrt(20 / 20 / 1) = 1; with fewer than two non-empty rows or columns V stays
		// missing.
		double cramerV = MissingValue.getMissing();

		if (!MissingValue.isMissing(chiValue)) {
			int q = Math.min(R, S);
			if (q > 1)
				cramerV = Math.sqrt(chiValue / weight / (q - 1));
		}
		return new CorrStat(CorrStat.CorrType.CAT_CAT, cramerV, pValue);
	}

	public double getAt(int i, int j) {
		return container[getArrayIndex(i, j)];
	}

	public int getNumRows() {
		return numRows;
	}
	
	public int getNumCols() {
		return numCols;
	}
	
	@Override
	public double getTotalCount() {
		return totalCount;
	}
	
	/**
	 * sum of table cells
	 */
	@Override
	public double getValidCount() {
		// This equals the weight of rows in which both values were present.
		double result = 0;
		for (double d : container)
			result += d;
		return result;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + Arrays.hashCode(container);
		result = prime * result + numCols;
		result = prime * result + numRows;
		long temp;
		temp = Double.doubleToLongBits(totalCount);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CatCatBivStat other = (CatCatBivStat) obj;
		if (!Arrays.equals(container, other.container))
			return false;
		if (numCols != other.numCols)
			return false;
		if (numRows != other.numRows)
			return false;
		if (Double.doubleToLongBits(totalCount) != Double
				.doubleToLongBits(other.totalCount))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "CatCatBivStat [numRows=" + numRows + ", numCols=" + numCols
				+ ", container=" + Arrays.toString(container) + ", totalCount="
				+ totalCount + "]";
	}
	
	/**
	 * Checks both coordinates, so a bad pair throws instead of silently reading another cell of
	 * the flat array.
	 */
	private int getArrayIndex(int i, int j) {
		if (i < 0 || i >= numRows || j < 0 || j >= numCols)
			throw new IndexOutOfBoundsException();
		
		return i * numCols + j;
	}

	@Override
	public UniStat deriveUniStat() {
		// Each cell's weight is fed to the category of its row, which gives the marginal
		// distribution of the first column.
		UniStat catUniStat = new CatUniStat(numRows);
		
		for(int i = 0; i < numRows; i ++)
			for(int j = 0; j < numCols; j ++)
				catUniStat.update(i, container[i * numCols + j]);
		
		return catUniStat;
	}

	@Override
	public DataQualityResults getDataQualityInfo() {
		
		DataQualityResults dqInfo = new DataQualityResults(getValidCount(), getTotalCount());
		
		return dqInfo;
	}

	public static int getByteLength(int numRowCats, int numColCats) {
		return 17 + numRowCats * numColCats * 4 + 2;
	}

	/**
	 * Get sum of rows per each column. 
	 * It will create new Cat UniStat object.
	 * @return resulting CatUniStat object
	 */
	public UniStat getPairwisedCatStat() {
		// Reads column i at stride numCols, using index j * numCols + i, so each category of the
		// second column receives its column total.
		UniStat catUniStat = new CatUniStat(numCols);
		
		for(int i = 0; i < numCols; i ++)
			for(int j = 0; j < numRows; j ++)
				catUniStat.update(i, container[j * numCols + i]);
		
		return catUniStat;
	}
	
}
