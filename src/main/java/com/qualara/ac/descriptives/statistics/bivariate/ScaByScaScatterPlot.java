package com.qualara.ac.descriptives.statistics.bivariate;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.descriptives.base.DEDenseRectMatrix;
import com.qualara.ac.descriptives.base.DERectMatrix;
import com.qualara.ac.descriptives.base.DESerializationUtils;
import com.qualara.ac.descriptives.statistics.MRBivariateStatistics;
import com.qualara.ac.descriptives.statistics.univariate.ArrScaBinList;
import com.qualara.ac.descriptives.statistics.univariate.ScaBinList;
import com.qualara.ac.descriptives.statistics.univariate.ScaBinListFactory;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

/**
 * Statistics object for scatter point plot between two scale variables. 
 * The result is two dimension matrix with dimension of two binList size. 
 * Each data unit in the matrix is a ScaByScaBin holding the statistics of the values falling into that pair of bins
 * 
 */
public class ScaByScaScatterPlot implements MRBivariateStatistics, ACSerializable {
	
	private static final long serialVersionUID = 7301857609588063043L;

	/**
	 * The matrix of scale values for x dimension and y dimension
	 */
	protected DERectMatrix<ScaByScaBin> scatterBins;
	
	/**
	 * The number of bins of scale x
	 */
	private transient int numBinsOfScaX;
	
	/**
	 * The number of bins of scale y
	 */
	private transient int numBinsOfScaY;
	
	/**
	 * The bin list of scale x
	 */
	private ScaBinList binListOfScaX;
	
	/**
	 * The bin list of scale y
	 */
	private ScaBinList binListOfScaY;
	
	/**
	 * Default construction
	 */	
	public ScaByScaScatterPlot() {
		this.scatterBins = new DEDenseRectMatrix<ScaByScaBin>();
		this.numBinsOfScaX = -1;
		this.numBinsOfScaY = -1;
		this.binListOfScaX = null;
		this.binListOfScaY = null;
	}

	/**
	 * Construction with bin list of scale x, bin list of scale y, the number of bins of expect and compression threshold
	 * @param binListOfScaX bin list of scale x
	 * @param binListOfScaY bin list of scale y
	 * @param expectNumOfBins The expect value of the number of bins  
	 * @param compressThreshold threshold used to merge sparse bins
	 * 
	 * The actual bin number will be always no more than the expect number
	 */
	public ScaByScaScatterPlot(ScaBinList binListOfScaX, ScaBinList binListOfScaY, int expectNumOfBins, double compressThreshold) {
		// Both inputs must be ArrScaBinList; cloning keeps compress from altering the caller's
		// lists.
		this.binListOfScaX = ((ArrScaBinList)binListOfScaX).clone();
		this.binListOfScaY = ((ArrScaBinList)binListOfScaY).clone();
		// Each axis is capped at the expected count and at its own list size, so the two axes may
		// differ in bin count.
		this.numBinsOfScaX = Math.min(expectNumOfBins, this.binListOfScaX.size());		
		this.numBinsOfScaY = Math.min(expectNumOfBins, this.binListOfScaY.size());
		
		this.binListOfScaX.compress(numBinsOfScaX, compressThreshold);
		// Compress may not reach the requested count, and the matrix is sized from these counts,
		// so a mismatch would put bin indexes outside the matrix.
		if(this.binListOfScaX.size() != numBinsOfScaX){
			//can't figure out the correct bin list
			throw new ACException("Bin list can't be compressed to the expected size", ACMessages.INTERNAL_ERROR);
		}
		
		this.binListOfScaY.compress(numBinsOfScaY, compressThreshold);
		if(this.binListOfScaY.size() != numBinsOfScaY){
			//can't figure out the correct bin list
			throw new ACException("Bin list can't be compressed to the expected size", ACMessages.INTERNAL_ERROR);
		}
		
		this.scatterBins = new DEDenseRectMatrix<ScaByScaBin>();
		// Cells start null and are created on first update, unlike the category plot which fills
		// every cell.
		this.scatterBins.init(numBinsOfScaX, numBinsOfScaY);
	}

	/* (non-Javadoc)
	 * @see com.qualara.ac.descriptives.statistics.MRBivariateStatistics#update(double, double, double)
	 */
	public void update(double value1, double value2, double weight) {		
		
		if(MissingValue.isMissing( value1 ) || MissingValue.isMissing( value2 )){
			return;
		}
		
		int binIndexOfScaX = this.binListOfScaX.findBinContainingValue(value1);
		int binIndexOfScaY = this.binListOfScaY.findBinContainingValue(value2); 

		// Every non-missing value must fall in some bin; one outside either list's range aborts
		// the whole update with an error rather than being dropped.
		if( binIndexOfScaX==-1 || binIndexOfScaY==-1){	
			String message = "scale value1:" + value1 + "scale value2:"
					+ value2 + "is out of range in scatter plot";
			throw new ACException(message, ACMessages.INTERNAL_ERROR);
		}
		
		ScaByScaBin bin = this.scatterBins.get(binIndexOfScaX, binIndexOfScaY);
		// Lazily created cells keep sparse plots from allocating a bin for every pair.
		if(bin == null) {
			bin = new ScaByScaBin();
			this.scatterBins.set(binIndexOfScaX, binIndexOfScaY, bin);
		}
		bin.update(value1, value2, weight);
	}

	/* (non-Javadoc)
	 * @see com.qualara.ac.descriptives.statistics.MRBivariateStatistics#merge(com.qualara.ac.descriptives.statistics.MRBivariateStatistics)
	 */
	public void merge(MRBivariateStatistics other) {
		ScaByScaScatterPlot stat = (ScaByScaScatterPlot)other;
		// Emptiness here needs both dimensions zero, whereas the category plot accepts either
		// being zero.
		if(this.scatterBins == null || (this.scatterBins.getNumRows() == 0
				&& this.scatterBins.getNumCols() == 0)) {
			// The empty target adopts the other's matrix and bin lists by reference, so both
			// objects then share them.
			this.scatterBins = stat.scatterBins;
			this.binListOfScaX = stat.binListOfScaX;
			this.binListOfScaY = stat.binListOfScaY;
		}
		else {
			int numOfRows = this.scatterBins.getNumRows();
			int numOfCols = this.scatterBins.getNumCols();
			if(stat.scatterBins.getNumRows() != numOfRows 
					|| stat.scatterBins.getNumCols() != numOfCols) {
				// Shapes must match exactly; plots built with different bin counts cannot be
				// merged.
				throw new ACException("The structure of map result is different from reducer result",
						ACMessages.INTERNAL_ERROR);
			}
			
			for(int i=0; i<numOfRows; i++) {
				for(int j=0; j<numOfCols; j++) {
					ScaByScaBin mapBin = stat.scatterBins.get(i, j);
					// Null cells in the incoming matrix hold no data and are skipped.
					if(mapBin != null) { // only consider the map's non-null bin
						ScaByScaBin redBin = this.scatterBins.get(i, j);
						if(redBin == null) {
							redBin = new ScaByScaBin();
							this.scatterBins.set(i, j, redBin);
						}
						redBin.merge(mapBin);
					}
				}
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.qualara.ac.descriptives.statistics.MRBivariateStatistics#merge(java.util.List)
	 */
	public void merge(List<? extends MRBivariateStatistics> otherList) {
		for (MRBivariateStatistics other : otherList) {
			this.merge(other);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.qualara.ac.descriptives.statistics.MRBivariateStatistics#getDerivedStatistics()
	 */
	@Override
	public ScaByScaScatterPlot getDerivedStatistics() {
		return this;
	}

	/* (non-Javadoc)
	 * @see com.qualara.ac.acbase.serialization.ACSerializable#writeObject(java.io.DataOutput)
	 */
	public void writeObject(DataOutput dataOutput) throws IOException {
		DESerializationUtils.writeRectMatrix(ScaByScaBin.class, this.scatterBins, dataOutput);
		// Bin lists follow the matrix; readObject must read them in the same order: matrix, X
		// list, then Y list.
		DESerializationUtils.writeScaBinList(this.binListOfScaX, dataOutput);
		DESerializationUtils.writeScaBinList(this.binListOfScaY, dataOutput);
	}

	/* (non-Javadoc)
	 * @see com.qualara.ac.acbase.serialization.ACSerializable#readObject(java.io.DataInput)
	 */
	public ScaByScaScatterPlot readObject(DataInput dataInput) throws IOException {
		this.scatterBins = DESerializationUtils.readRectMatrix(ScaByScaBin.class, dataInput);
		// The bin counts are transient and are not restored here; only the matrix and the two bin
		// lists are.
		ScaBinListFactory factory = new ScaBinListFactory();
		this.binListOfScaX = DESerializationUtils.readScaBinList(dataInput, factory);
		this.binListOfScaY = DESerializationUtils.readScaBinList(dataInput, factory);
		return this;
	}

	/** 
	 * get the 1st dimension of the matrix
	 */
	public int getNumOfRows() {
		return this.scatterBins.getNumRows();
	}

	/**
	 * get the 2nd dimension of the matrix 
	 */
	public int getNumOfCols() {
		return this.scatterBins.getNumCols();
	}

	/** 
	 * @param i
	 * @param j
	 * @return the scatter bin
	 */
	public ScaByScaBin get(int i, int j) {
		return this.scatterBins.get(i, j);
	}

	/**
	 * @return the binListOfScaX
	 */
	public ScaBinList getBinListOfScaX() {
		return binListOfScaX;
	}

	/**
	 * @return the binListOfScaY
	 */
	public ScaBinList getBinListOfScaY() {
		return binListOfScaY;
	}

	
	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "ScaByScaScatterPlot [scatterBins=" + scatterBins + "]";
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((scatterBins == null) ? 0 : scatterBins.hashCode());
		return result;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		ScaByScaScatterPlot other = (ScaByScaScatterPlot) obj;
		if (scatterBins == null) {
			if (other.scatterBins != null) {
				return false;
			}
		} else if (!scatterBins.equals(other.scatterBins)) {
			return false;
		}
		return true;
	}

}
