/*
 * Accumulates points for a scatter plot in one of two modes. In raw mode each point and its
 * frequency weight is appended to three coordinate lists of a VariateData. In binned mode points
 * are folded into a fixed grid of cells, each holding weighted running means of X and Y plus
 * summed frequency and weight. Partial results built separately are combined through the merge
 * methods, which sum the weights and recombine the per-cell means, while merge4NoBin concatenates
 * the raw lists. getVariateData then fills the VariateData from the grid, or returns the
 * accumulated lists; writeObject and readObject carry the whole state in one fixed field order,
 * with coordinate slots 0, 1 and 2 holding X, Y and frequency.
 */
package com.qualara.ac.acmath.output;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.tuple.Tuple3;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.ListMergeable;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.acxml.variatedata.VariateData;
import com.qualara.ac.acxml.variatedata.XMLCoordinates;
import com.qualara.ac.acxml.variatedata.XMLCounts;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ScatterPlotData implements ACSerializable, ListMergeable<ScatterPlotData>, Mergeable<ScatterPlotData> {
	private static final long serialVersionUID = -7604346718948246268L;
	protected int nBinsX; // Count of bins in X-axis
	protected int nBinsY; // Count of bins in Y-axis
	/**
	 * Width of one X bin, set only when binning with more than one bin over a non-empty range;
	 * otherwise the parameterized constructor leaves it at Java's default 0.0.
	 */
	protected double stepLenX;
	protected double stepLenY;
	protected double minX;
	protected double maxX;
	protected double minY;
	protected double maxY;
	protected boolean ifNeed2Bin; // If apply data binning
	// means in every bin
	protected double[][] vvXMeans = null;
	protected double[][] vvYMeans = null;
	protected double[][] vvNCases = null;
	protected double[][] vvWeight = null;
	protected double weight; // regression, however aggregation may not 1.0 for every bin
	protected double totalFreqWeight; // total count to calculate real original frequency
	/**
	 * Incremented by one per binned point whatever its weight, so raw mode leaves it at zero; the
	 * merge methods read zero as "nothing accumulated yet".
	 */
	protected double nCases; // weighted case number(regression, however aggregation may not 1.0 for every
																// bin)
	protected VariateData variateData = null;

	/**
	 * Number of partial results folded in by the merge methods.
	 */
	protected int nMerged;

	/**
	 * One bin spanning [-1, 1] with binning off; step 2.0 equals the full range width.
	 */
	public ScatterPlotData() {
		nBinsX = 1;
		nBinsY = 1;
		minX = -1.0;
		minY = -1.0;
		maxX = 1.0;
		maxY = 1.0;
		nCases = 0;
		weight = 0;
		totalFreqWeight = 0;
		ifNeed2Bin = false;
		stepLenX = 2.0;
		stepLenY = 2.0;
		prepareVariateDataResult();
	}
	
	public ScatterPlotData(int nBinX, int nBinY, double minValX, double minValY, double maxValX, double maxValY,
			boolean bNeed2Bin) {
		nBinsX = nBinX;
		nBinsY = nBinY;
		minX = minValX;
		minY = minValY;
		maxX = maxValX;
		maxY = maxValY;
		nCases = 0;
		weight = 0;
		totalFreqWeight = 0;
		ifNeed2Bin = bNeed2Bin;
		// Example: nBinX 4 over 0 to 10 gives stepLenX 2.5; nBinX of 1 or less, or minVal >=
		// maxVal, collapses that axis to one bin, so every point lands in index 0 and the step is
		// never used.
		if (ifNeed2Bin) {
			if (nBinX > 1 && minValX < maxValX) {
				stepLenX = (maxValX - minValX) / nBinX;
			} else {
				nBinsX = 1;
			}
			if (nBinY > 1 && minValY < maxValY) {
				stepLenY = (maxValY - minValY) / nBinY;
			} else {
				nBinsY = 1;
			}
			vvXMeans = new double[nBinsX][nBinsY];
			vvYMeans = new double[nBinsX][nBinsY];
			vvNCases = new double[nBinsX][nBinsY];
			vvWeight = new double[nBinsX][nBinsY];
			for (int i = 0; i < nBinsX; i++) {
				vvXMeans[i] = new double[nBinsY];
				vvYMeans[i] = new double[nBinsY];
				vvNCases[i] = new double[nBinsY];
				vvWeight[i] = new double[nBinsY];
			}
		}
		prepareVariateDataResult();
	}
	
	/**
	 * Raw mode adds freqWeight to the total frequency and appends x, y and freqWeight to slots 0,
	 * 1 and 2, keeping the three lists the same length; totalFreqWeight, weight and nCases are
	 * left untouched in this mode.
	 */
	public void updateData(double freqWeight, double regrWeight, double x, double y) {		
		if (!ifNeed2Bin) {
			double totalFreq = variateData.getCounts().getTotalFreq();
			totalFreq += freqWeight;
			variateData.getCounts().setTotalFreq(totalFreq);			
			((XMLCoordinates)variateData.getCoordinates().get(0)).getDoubleVals().add(x);
			((XMLCoordinates)variateData.getCoordinates().get(1)).getDoubleVals().add(y);
			((XMLCoordinates)variateData.getCoordinates().get(2)).getDoubleVals().add(freqWeight);
		} else {
			int binX = 0;
			int binY = 0;
			if (nBinsX > 1) {
				// The cast truncates toward zero, then the index is clamped into the grid. Example
				// with minX 0, step 2.5, 4 bins: x 7.6 gives 3.04 so bin 3; x 12 gives 4.8,
				// clamped to 3; x -1 gives -0.4, truncated to 0.
				binX = (int) ((x - minX) / stepLenX);
				if (binX < 0) {
					binX = 0;
				} else if (binX >= nBinsX) {
					binX = nBinsX - 1;
				}
			}
			if (nBinsY > 1) {
				binY = (int) ((y - minY) / stepLenY);
				if (binY < 0) {
					binY = 0;
				} else if (binY >= nBinsY) {
					binY = nBinsY - 1;
				}
			}
			// This local shadows the field, which is updated through this.weight below.
			double weight = freqWeight * regrWeight;
			nCases++;
			this.weight += weight;
			totalFreqWeight += freqWeight;
			// use Welford-Knuth algorithm
			vvWeight[binX][binY] += weight;
			vvNCases[binX][binY] += freqWeight;
			
			// binRatio is the new point's share of the cell weight after adding it, and each mean
			// moves toward the point by that share. Example: mean 2 with weight 3, new x 6 with
			// weight 1 gives ratio 0.25 and mean 2 + 4 * 0.25 = 3. If the cell weight is still
			// zero, 0/0 makes the means NaN.
			double binRatio = weight / vvWeight[binX][binY];
			double incr = (x - vvXMeans[binX][binY]) * binRatio;
			vvXMeans[binX][binY] += incr;
			incr = (y - vvYMeans[binX][binY]) * binRatio;
			vvYMeans[binX][binY] += incr;
		}
	}
	
	/**
	 * Labels slots 0 and 1 on every call, then returns the same VariateData instance each time.
	 */
	public VariateData getVariateData(String varXName, String varXFeature, 
			String varXStat, String varYName, String varYFeature , String varYStat) {
		//update info
		((XMLCoordinates)variateData.getCoordinates().get(0)).setFeature(varXFeature);
		((XMLCoordinates)variateData.getCoordinates().get(0)).setField(varXName);
		((XMLCoordinates)variateData.getCoordinates().get(0)).setStatistic(varXStat);
		((XMLCoordinates)variateData.getCoordinates().get(1)).setFeature(varYFeature);
		((XMLCoordinates)variateData.getCoordinates().get(1)).setField(varYName);
		((XMLCoordinates)variateData.getCoordinates().get(1)).setStatistic(varYStat);
		
		
		// In binned mode the lists are filled only while the total frequency is still zero, so
		// later calls do not append the cells again. Cells with no frequency are skipped, and
		// cells are emitted X bin by X bin, each over its Y bins.
		if (ifNeed2Bin && variateData.getCounts().getTotalFreq() == 0.0) {
			variateData.getCounts().setTotalFreq(totalFreqWeight);
			for (int i = 0; i < nBinsX; i++) {
				for (int j = 0; j < nBinsY; j++) {
					if (vvNCases[i][j] > 0) {
						((XMLCoordinates)variateData.getCoordinates().get(0)).getDoubleVals().add(vvXMeans[i][j]); 
						((XMLCoordinates)variateData.getCoordinates().get(1)).getDoubleVals().add(vvYMeans[i][j]);
						((XMLCoordinates)variateData.getCoordinates().get(2)).getDoubleVals().add(vvNCases[i][j]);
					}
				}
			}
		}		
		return variateData;
	}
	
	/**
	 * updateData adds to this only in binned mode.
	 */
	public double getTotalWeight() {
		return totalFreqWeight;
	}
	
	/**
	 * Layout is an existence flag, a row count, a column count, then each row through
	 * readDoubleArray, which replaces the row allocated here; returns null when the flag reports
	 * no array.
	 */
	public double[][] readTwoDimensionalDoubleArray(DataInput dataInput) throws IOException {
		double[][] dTwoDimArr = null;
		if (ACSerializationUtils.readObjectExistFlag("dTwoDimArr", dataInput)) {
			int Rows = dataInput.readInt();
			int Columns = dataInput.readInt();
			dTwoDimArr = new double[Rows][Columns];
			for (int i = 0; i < Rows; i++) {
				dTwoDimArr[i] = ACSerializationUtils.readDoubleArray(dataInput);
			}							
		} 
		return dTwoDimArr;
	}
	
	/**
	 * Reads fields in exactly the order writeObject writes them, so any change must be made in
	 * both. The total frequency is overwritten, but doubles read are appended to the existing
	 * coordinate lists, which on a freshly constructed object start empty.
	 */
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		nBinsX = dataInput.readInt();
		nBinsY = dataInput.readInt();
		stepLenX = dataInput.readDouble();
		stepLenY = dataInput.readDouble();
		minX = dataInput.readDouble();
		maxX = dataInput.readDouble();
		minY = dataInput.readDouble();
		maxY = dataInput.readDouble();
		ifNeed2Bin = dataInput.readBoolean();
		
		vvXMeans = readTwoDimensionalDoubleArray(dataInput);
		vvYMeans = readTwoDimensionalDoubleArray(dataInput);
		vvNCases = readTwoDimensionalDoubleArray(dataInput);
		vvWeight = readTwoDimensionalDoubleArray(dataInput);
		
		weight = dataInput.readDouble();
		totalFreqWeight = dataInput.readDouble();
		nCases = dataInput.readDouble();
		double dVal = dataInput.readDouble();
		variateData.getCounts().setTotalFreq(dVal);
		
		for (int i = 0; i < 3; i++) {
			// Each string arrives as a length and then that many chars; length 0 leaves the
			// current value, such as the "frequency" feature the constructor put on slot 2.
			int len = dataInput.readInt();
			if (len > 0) {
				char[] charsFeature = new char[len];
				for (int j = 0; j < len; j++) {
					charsFeature[j] = dataInput.readChar();
				}
				String strFeature = new String(charsFeature);
				((XMLCoordinates)variateData.getCoordinates().get(i)).setFeature(strFeature);
			}
			len = dataInput.readInt();
			if (len > 0) {
				char[] charsField = new char[len];
				for (int j = 0; j < len; j++) {
					charsField[j] = dataInput.readChar();
				}
				String strField = new String(charsField);
				((XMLCoordinates)variateData.getCoordinates().get(i)).setField(strField);
			}		
			len = dataInput.readInt();
			if (len > 0) {
				char[] charsStatistic = new char[len];
				for (int j = 0; j < len; j++) {
					charsStatistic[j] = dataInput.readChar();
				}
				String strStatistic = new String(charsStatistic);
				((XMLCoordinates)variateData.getCoordinates().get(i)).setStatistic(strStatistic);
			}
			int type = dataInput.readInt();
			((XMLCoordinates)variateData.getCoordinates().get(i)).setType(type);
			// A list arrives as an existence flag, a size, then that many doubles appended to the
			// slot.
			if (ACSerializationUtils.readObjectExistFlag("dList", dataInput)) {
				int size = dataInput.readInt();
				for (int j = 0; j < size; j++) {
					((XMLCoordinates)variateData.getCoordinates().get(i)).getDoubleVals().add(dataInput.readDouble());
				}
			}
		}
		return this;
	}
	
	
	/**
	 * Column count is taken from row 0 and written once; each row is then written with
	 * writeDoubleArray.
	 */
	public void writeTwoDimensionalDoubleArray(double[][] dTwoDimArr , DataOutput dataOutput) throws IOException {
		ACSerializationUtils.writeObjectExistFlag("dTwoDimArr", dTwoDimArr != null, dataOutput);
		if (dTwoDimArr != null) {			
			int Rows = dTwoDimArr.length;
			dataOutput.writeInt(Rows);
			int Columns = dTwoDimArr[0].length;
			dataOutput.writeInt(Columns);
			for (int i = 0; i < Rows; i++) {
				ACSerializationUtils.writeDoubleArray(dTwoDimArr[i], dataOutput);
			}
		} 
	}
	
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		dataOutput.writeInt(nBinsX);
		dataOutput.writeInt(nBinsY);
		dataOutput.writeDouble(stepLenX);
		dataOutput.writeDouble(stepLenY);
		dataOutput.writeDouble(minX);
		dataOutput.writeDouble(maxX);
		dataOutput.writeDouble(minY);
		dataOutput.writeDouble(maxY);
		dataOutput.writeBoolean(ifNeed2Bin);

		writeTwoDimensionalDoubleArray(vvXMeans, dataOutput);
		writeTwoDimensionalDoubleArray(vvYMeans, dataOutput);
		writeTwoDimensionalDoubleArray(vvNCases, dataOutput);
		writeTwoDimensionalDoubleArray(vvWeight, dataOutput);
		
		dataOutput.writeDouble(weight);
		dataOutput.writeDouble(totalFreqWeight);
		dataOutput.writeDouble(nCases);
		
		// Written separately from totalFreqWeight because raw mode tracks its total only in the
		// VariateData counts.
		dataOutput.writeDouble(variateData.getCounts().getTotalFreq());
		
		for (int i = 0; i < 3; i++) {
			String strFeature = ((XMLCoordinates)variateData.getCoordinates().get(i)).getFeature();
			if (strFeature == null || strFeature.isEmpty()) {
				dataOutput.writeInt(0);
			} else {
				char[] charsFeature = strFeature.toCharArray();
				dataOutput.writeInt(charsFeature.length);
				for (int j = 0; j < charsFeature.length; j++) {
					dataOutput.writeChar(charsFeature[j]);
				}
			}
			String strField = ((XMLCoordinates)variateData.getCoordinates().get(i)).getField();
			if (strField == null || strField.isEmpty()) {
				dataOutput.writeInt(0);
			} else {
				char[] charsField = strField.toCharArray();
				dataOutput.writeInt(charsField.length);
				for (int j = 0; j < charsField.length; j++) {
					dataOutput.writeChar(charsField[j]);
				}
			}			
			String strStatistic = ((XMLCoordinates)variateData.getCoordinates().get(i)).getStatistic();
			if (strStatistic == null || strStatistic.isEmpty()) {
				dataOutput.writeInt(0);
			} else {
				char[] charsStatistic = strStatistic.toCharArray();
				dataOutput.writeInt(charsStatistic.length);
				for (int j = 0; j < charsStatistic.length; j++) {
					dataOutput.writeChar(charsStatistic[j]);
				}
			}
			dataOutput.writeInt(((XMLCoordinates)variateData.getCoordinates().get(i)).getType());
			ACSerializationUtils.writeDoubleList(((XMLCoordinates)variateData.getCoordinates().get(i)).getDoubleVals(), dataOutput);
		}
	}

	/**
	 * Both constructors call this, so updateData, merge4NoBin and sortVariateData can rely on
	 * three slots with non-null lists; all three slots get type 1 and slot 2 is labeled as
	 * frequency.
	 */
	private void prepareVariateDataResult() {
		variateData = new VariateData();
		variateData.setCounts(new XMLCounts());
		variateData.getCounts().setTotalFreq(0.0);
		ArrayList<XMLCoordinates> coordinates = new ArrayList<XMLCoordinates>(3);
		coordinates.add(new XMLCoordinates());
		coordinates.get(0).setDoubleVals(new ArrayList<Double>());
		coordinates.add(new XMLCoordinates());
		coordinates.get(1).setDoubleVals(new ArrayList<Double>());
		coordinates.add(new XMLCoordinates());
		coordinates.get(2).setDoubleVals(new ArrayList<Double>());
		
		variateData.setCoordinates(coordinates);	
		//update info
		((XMLCoordinates)variateData.getCoordinates().get(2)).setFeature("frequency");		
		((XMLCoordinates)variateData.getCoordinates().get(0)).setType(1);
		((XMLCoordinates)variateData.getCoordinates().get(1)).setType(1);
		((XMLCoordinates)variateData.getCoordinates().get(2)).setType(1);
	}
	
	@Override
	public int getNMerged() {
		return nMerged;
	}
	
	/**
	 * When this holds nothing (nCases zero, which is always so in raw mode), the first entry is
	 * copied wholesale, grids cloned and raw lists appended, then skipped by the loop. Each later
	 * entry must match binning mode and grid size; a mismatch stops the loop and throws
	 * ACException, with the totals already summed kept.
	 */
	@Override
	public void merge(List<ScatterPlotData> result) {
		boolean mergeError = false;
		int first = 0;
		if (nCases == 0.0) {
			ScatterPlotData firstResult = result.get(0);
			this.nBinsX = firstResult.nBinsX;
			this.nBinsY = firstResult.nBinsY;
			this.stepLenX = firstResult.stepLenX;
			this.stepLenY = firstResult.stepLenY;
			this.minX = firstResult.minX;
			this.minY = firstResult.minY;
			this.maxX = firstResult.maxX;
			this.maxY = firstResult.maxY;
			this.ifNeed2Bin = firstResult.ifNeed2Bin;
			this.nCases = firstResult.nCases;
			this.weight = firstResult.weight;
			this.totalFreqWeight = firstResult.totalFreqWeight;

			this.vvNCases = ACUtils.clone(firstResult.vvNCases);
			this.vvWeight = ACUtils.clone(firstResult.vvWeight);
			this.vvXMeans = ACUtils.clone(firstResult.vvXMeans);
			this.vvYMeans = ACUtils.clone(firstResult.vvYMeans);

			merge4NoBin(firstResult);
			first = 1;
		}
		// Taken before summing, so it holds each cell's weight before this merge, which the
		// rescaling below needs.
		double[][] copyOfWeight = ACUtils.clone(this.vvWeight);
		
		for(int k = first; k < result.size(); k++) {
			ScatterPlotData res = result.get(k);
			
			if (this.ifNeed2Bin != res.ifNeed2Bin) {
				mergeError = true;
				break;
			}
			
			if (this.nBinsX != res.nBinsX || this.nBinsY != res.nBinsY) {
				mergeError = true;
				break;
			}
			this.nCases += res.nCases;
			this.weight += res.weight;
			this.totalFreqWeight += res.totalFreqWeight;

			// The binning test sits in the loop condition so raw mode never touches grids that may
			// be null.
			for (int i = 0; this.ifNeed2Bin && i < this.nBinsX; i++) {
				for (int j = 0; j < this.nBinsY; j++) {
					this.vvNCases[i][j] += res.vvNCases[i][j];
					this.vvWeight[i][j] += res.vvWeight[i][j];
				}
			}
			merge4NoBin(res);
		}
		
		if (mergeError) {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		// Skipped when nothing was binned, so raw-mode merges never read the grids.
		if (nCases > 0.0) {
			for (int i = 0; i < this.nBinsX; i++) {
				for (int j = 0; j < this.nBinsY; j++) {
					// Rescales the means already held by their old share of the merged
					// bin weight. Each later entry's means are then added with their own share,
					// giving the weighted mean of all parts. Example: weights 2 and 6 with means 1
					// and 5 give 1 * 2/8 + 5 * 6/8 = 4.
					if (copyOfWeight[i][j] > 0.0) {
						double coeff =copyOfWeight[i][j] / this.vvWeight[i][j];
						this.vvXMeans[i][j] *= coeff;
						this.vvYMeans[i][j] *= coeff;
					}
				}
			}
			
			// Relies on vvWeight already holding the merged total, so each share is the entry's
			// cell weight over the combined cell weight.
			for(int k = first; k < result.size(); k++) {
				ScatterPlotData res = result.get(k);
				for (int i = 0; i < this.nBinsX; i++) {
					for (int j = 0; j < this.nBinsY; j++) {
						if (res.vvWeight[i][j] > 0.0) {
							double coeff =res.vvWeight[i][j] / this.vvWeight[i][j];
							this.vvXMeans[i][j] += coeff * res.vvXMeans[i][j];
							this.vvYMeans[i][j] += coeff * res.vvYMeans[i][j];
						}
					}
				}
			}
		}
	
		// Counts every entry in the list, including one copied wholesale above.
		nMerged += result.size();
	}

	/**
	 * An empty receiver copies the scalars and clones only the non-null grids; otherwise mode and
	 * grid size are checked and weights summed. Example: this cell weight 3 with mean 2, other
	 * weight 1 with mean 6: total 4, old mean scaled to 1.5, plus 6 * 1/4 gives 3.
	 */
	@Override
	public void merge(ScatterPlotData result) {
		if (nCases == 0.0) {
			ScatterPlotData firstResult = result;
			this.nBinsX = firstResult.nBinsX;
			this.nBinsY = firstResult.nBinsY;
			this.stepLenX = firstResult.stepLenX;
			this.stepLenY = firstResult.stepLenY;
			this.minX = firstResult.minX;
			this.minY = firstResult.minY;
			this.maxX = firstResult.maxX;
			this.maxY = firstResult.maxY;
			this.ifNeed2Bin = firstResult.ifNeed2Bin;
			this.nCases = firstResult.nCases;
			this.weight = firstResult.weight;
			this.totalFreqWeight = firstResult.totalFreqWeight;
			
			if (firstResult.vvNCases != null) {
				this.vvNCases = ACUtils.clone(firstResult.vvNCases);
			}
			
			if (firstResult.vvWeight != null) {
				this.vvWeight = ACUtils.clone(firstResult.vvWeight);
			}
			
			if (firstResult.vvXMeans != null) {
				this.vvXMeans = ACUtils.clone(firstResult.vvXMeans);
			}
			
			if (firstResult.vvYMeans != null) {
				this.vvYMeans = ACUtils.clone(firstResult.vvYMeans);
			}
		} else {
			double[][] copyOfWeight = ACUtils.clone(this.vvWeight);			
			ScatterPlotData res = result;			
			if (this.ifNeed2Bin != res.ifNeed2Bin) {
				throw new ACException(ACMessages.INTERNAL_ERROR);
			}
			
			if (this.nBinsX != res.nBinsX || this.nBinsY != res.nBinsY) {
				throw new ACException(ACMessages.INTERNAL_ERROR);
			}
			this.nCases += res.nCases;
			this.weight += res.weight;
			this.totalFreqWeight += res.totalFreqWeight;

			for (int i = 0; i < this.nBinsX; i++) {
				for (int j = 0; j < this.nBinsY; j++) {
					this.vvNCases[i][j] += res.vvNCases[i][j];
					this.vvWeight[i][j] += res.vvWeight[i][j];
				}
			}
			
			for (int i = 0; i < this.nBinsX; i++) {
				for (int j = 0; j < this.nBinsY; j++) {
					if (copyOfWeight[i][j] > 0.0) {
						double coeff = copyOfWeight[i][j] /this.vvWeight[i][j];
						this.vvXMeans[i][j] *= coeff;
						this.vvYMeans[i][j] *= coeff;
					}
				}
			}
			if (nCases > 0.0) {
				for (int i = 0; i < this.nBinsX; i++) {
					for (int j = 0; j < this.nBinsY; j++) {
						if (res.vvWeight[i][j] > 0.0) {
							double coeff =res.vvWeight[i][j] / this.vvWeight[i][j];
							this.vvXMeans[i][j] += coeff * res.vvXMeans[i][j];
							this.vvYMeans[i][j] += coeff * res.vvYMeans[i][j];
						}
					}
				}
			}
		}
		
		//sum up the values
		merge4NoBin(result);
		
		nMerged++;
	}
	
	/**
	 * Only raw mode does anything here: totals are added and the other object's three lists are
	 * appended after this one's, so points keep the order receiver first, then argument.
	 */
	public void merge4NoBin(ScatterPlotData result) {
		if (!this.ifNeed2Bin) {
			double totalFreq = this.variateData.getCounts().getTotalFreq();
			totalFreq += result.variateData.getCounts().getTotalFreq();
			this.variateData.getCounts().setTotalFreq(totalFreq);			
			for (int i = 0; i < 3; i++) {
				ArrayList<Double> vals = ((XMLCoordinates)result.variateData.getCoordinates().get(i)).getDoubleVals();
				((XMLCoordinates)this.variateData.getCoordinates().get(i)).getDoubleVals().addAll(vals);
			}
		}
	}
	
	/**
	 * Reorders the three lists together by X ascending, ties broken by Y, each frequency staying
	 * with its pair. Bubble sort swaps tuple contents through temp, and only on strictly greater,
	 * so equal points keep their order. The lists are cleared and refilled in place, so a
	 * VariateData already returned by getVariateData sees the new order.
	 */
	public void sortVariateData() {
		ArrayList<Tuple3<Double, Double, Double>> sortedCoordinates = new ArrayList<>();
		ArrayList<Double> firstVals = ((XMLCoordinates)variateData.getCoordinates().get(0)).getDoubleVals();
		ArrayList<Double> secondVals = ((XMLCoordinates)variateData.getCoordinates().get(1)).getDoubleVals();
		ArrayList<Double> freqVals = ((XMLCoordinates)variateData.getCoordinates().get(2)).getDoubleVals();
		// Indexes by the X list's size, so the Y and frequency lists must be at least as long.
		for (int i = 0; i < firstVals.size(); i++) {
			sortedCoordinates.add(new Tuple3<>(firstVals.get(i), secondVals.get(i), freqVals.get(i)));
		}
	
		int len = sortedCoordinates.size();
		Tuple3<Double, Double, Double> temp = new Tuple3<>(0.0, 0.0, 0.0);
		for (int i = 0; i < len; i++) {
			for (int j = 0; j < len - i - 1; j++) {
				Tuple3<Double, Double, Double> ta = sortedCoordinates.get(j);
				Tuple3<Double, Double, Double> tb = sortedCoordinates.get(j+1);
				boolean exchange = false;
				if (ta.first > tb.first) {
					exchange = true;
				} else if(ta.first.doubleValue() == tb.first.doubleValue()) {
					if (ta.second > tb.second) {
						exchange = true;
					}
				}
				
				if (exchange) {
					temp.first = ta.first;
					temp.second = ta.second;
					temp.third = ta.third;
					
					ta.first = tb.first;
					ta.second = tb.second;
					ta.third = tb.third;
					
					tb.first = temp.first;
					tb.second = temp.second;
					tb.third = temp.third;
				}
			}
		}
		firstVals.clear();
		secondVals.clear();
		freqVals.clear();
		for (Tuple3<Double, Double, Double> tuple : sortedCoordinates) {
			firstVals.add(tuple.first);
			secondVals.add(tuple.second);
			freqVals.add(tuple.third);
		}
	}

	@Override
	public String toString() {
		// Grids are printed with deepToString so their cell values appear rather than array
		// references.
		return "ScatterPlotData [ifNeed2Bin=" + ifNeed2Bin + ", maxX=" + maxX + ", maxY=" + maxY + ", minX=" + minX
				+ ", minY=" + minY + ", nBinsX=" + nBinsX + ", nBinsY=" + nBinsY + ", nCases=" + nCases + ", nMerged="
				+ nMerged + ", stepLenX=" + stepLenX + ", stepLenY=" + stepLenY + ", totalFreqWeight=" + totalFreqWeight
				+ ", variateData=" + variateData + ", vvNCases=" + Arrays.deepToString(vvNCases) + ", vvWeight="
				+ Arrays.deepToString(vvWeight) + ", vvXMeans=" + Arrays.deepToString(vvXMeans) + ", vvYMeans="
				+ Arrays.deepToString(vvYMeans) + ", weight=" + weight + "]";
	}

}
