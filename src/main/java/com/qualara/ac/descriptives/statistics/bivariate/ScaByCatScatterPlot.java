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
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

/**
 * Statistics object for scale statistics between the bins of a scale field and the categories of a category field.
 * The result is a two dimension matrix, its x dimension is the number of bins of the scale field, and its y dimension
 * is the number of categories of the category field; each data unit contains scale value statistics.
 */
public class ScaByCatScatterPlot implements MRBivariateStatistics, ACSerializable {
	
	private static final long serialVersionUID = 3721276575582735054L;

	/**
	 * The matrix of scale values for bins and category values
	 */
	protected DERectMatrix<ScaByCatBin> scatterBins;
	
	/**
	 * The number of categories of the category field
	 */
	private transient int numOfCats;
	
	/**
	 * The bin list of scale field
	 */
	private transient ScaBinList binList;
	
	/**
	 * Default construction
	 */
	public ScaByCatScatterPlot() {
		this.scatterBins = new DEDenseRectMatrix<ScaByCatBin>();
		this.numOfCats = -1;
		this.binList = null;
	}
	
	/**
	 * Construction with bin list of scale field, the number of categories of category field and compression threshold
	 * @param binList the bin list of the scale field
	 * @param expectNumOfBins The expect value of the number of bins  
	 * @param numOfCats the number of categories of the category field
	 * @param compressThreshold threshold used to merge sparse bins
	 */
	public ScaByCatScatterPlot(ScaBinList binList, int expectNumOfBins, int numOfCats, double compressThreshold) {
		// The input must be an ArrScaBinList, otherwise the cast fails; cloning keeps compress
		// from altering the caller's list.
		this.binList = ((ArrScaBinList)binList).clone();
		this.numOfCats = numOfCats;
		int numOfBins = Math.min(expectNumOfBins, this.binList.size());
		// Raises the target so it is never below size/numOfCats, e.g. 100 bins with 4 categories
		// and expect 10 gives 25 bins; numOfCats of zero throws ArithmeticException here.
		numOfBins = Math.max(numOfBins, this.binList.size()/this.numOfCats);
		this.binList.compress(numOfBins, compressThreshold);
		// Compress may not reach the requested count, and the matrix below is sized from
		// numOfBins, so a mismatch would leave bin indexes outside the matrix.
		if(this.binList.size() != numOfBins){
			//can't figure out the correct bin list
			throw new ACException("Bin list can't be compressed to the expected size", ACMessages.INTERNAL_ERROR);
		}
		
		this.scatterBins = new DEDenseRectMatrix<ScaByCatBin>();
		this.scatterBins.init(numOfBins, numOfCats);
		
		// Every cell is filled up front, so a freshly built plot holds an empty bin in each cell
		// rather than null.
		for(int i=0; i<numOfBins; i++){
			for(int j=0; j<numOfCats; j++){
				this.scatterBins.set(i, j, new ScaByCatBin());
			}
		}
	}
	
	/* (non-Javadoc)
	 * @see com.qualara.ac.descriptives.statistics.MRBivariateStatistics#update(double, double, double)
	 */
	public void update(double value1, double value2, double weight) {		
		
		if(MissingValue.isMissing( value1 ) || MissingValue.isMissing( value2)){
			return;
		}
		
		int binIndex = this.binList.findBinContainingValue(value1);
		// The category value is truncated to its integer code, so 2.7 lands in category 2 and -0.5
		// in category 0.
		int catIndex = (int)value2; 

		// values outside the bins or the categories are ignored
		if( binIndex != -1 && catIndex >= 0 && catIndex< this.numOfCats) {
			ScaByCatBin bin = this.scatterBins.get(binIndex, catIndex);
			// Matrices read back by readObject or taken over in merge may hold null cells, so one
			// is created on demand.
			if(bin == null) {
				bin = new ScaByCatBin();
				this.scatterBins.set(binIndex, catIndex, bin);
			}
			bin.update(value1, weight);
		}
	}

	/* (non-Javadoc)
	 * @see com.qualara.ac.descriptives.statistics.MRBivariateStatistics#merge(com.qualara.ac.descriptives.statistics.MRBivariateStatistics)
	 */
	public void merge(MRBivariateStatistics other) {
		ScaByCatScatterPlot stat = (ScaByCatScatterPlot)other;
		// An empty target, as from the default constructor, adopts the other's matrix by
		// reference, so later updates to either object affect both.
		if(this.scatterBins == null || this.scatterBins.getNumRows() == 0
				|| this.scatterBins.getNumCols() == 0) {
			this.scatterBins = stat.scatterBins;
		}
		else {
			int numOfRows = this.scatterBins.getNumRows();
			int numOfCols = this.scatterBins.getNumCols();
			if(stat.scatterBins.getNumRows() != numOfRows 
					|| stat.scatterBins.getNumCols() != numOfCols) {
				// Shapes must match exactly; merging plots built with different bin or category
				// counts is rejected.
				throw new ACException("The structure of map result is different from reducer result",
						ACMessages.INTERNAL_ERROR);
			}
			
			for(int i=0; i<numOfRows; i++) {
				for(int j=0; j<numOfCols; j++) {
					ScaByCatBin mapBin = stat.scatterBins.get(i, j);
					// Null cells in the incoming matrix carry no data and are skipped, leaving the
					// target cell untouched.
					if(mapBin != null) { // only consider the map's non-null bin
						ScaByCatBin redBin = this.scatterBins.get(i, j);
						if(redBin == null) {
							redBin = new ScaByCatBin();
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
	public ScaByCatScatterPlot getDerivedStatistics() {
		return this;
	}


	/* (non-Javadoc)
	 * @see com.qualara.ac.acbase.serialization.ACSerializable#writeObject(java.io.DataOutput)
	 */
	public void writeObject(DataOutput dataOutput) throws IOException {
		// Only the matrix is written; binList and numOfCats are transient, so an object restored
		// by readObject cannot take update calls.
		DESerializationUtils.writeRectMatrix(ScaByCatBin.class, this.scatterBins, dataOutput);
	}

	/* (non-Javadoc)
	 * @see com.qualara.ac.acbase.serialization.ACSerializable#readObject(java.io.DataInput)
	 */
	public ScaByCatScatterPlot readObject(DataInput dataInput) throws IOException {
		this.scatterBins = DESerializationUtils.readRectMatrix(ScaByCatBin.class, dataInput);
		return this;
	}

	/**
	 * @return the 1st dimension of the matrix
	 */
	public int getNumOfRows() {
		return this.scatterBins.getNumRows();
	}

	/**
	 * @return the 2nd dimension of the matrix
	 */
	public int getNumOfCols() {
		return this.scatterBins.getNumCols();
	}

	/**
	 * @param i
	 * @param j
	 * @return return the bin value for bin index i and category index j
	 */
	public ScaByCatBin get(int i, int j) {
		return this.scatterBins.get(i, j);
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "ScaByCatScatterPlot [scatterBins=" + scatterBins + "]";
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
		ScaByCatScatterPlot other = (ScaByCatScatterPlot) obj;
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
