/*
 * Accumulates a weighted cross-product matrix from design-matrix rows built from data records,
 * then sweeps it to get a Hessian block and coefficients. The full constructor reads a
 * LiteDesignMatrix from shared data and sizes the row buffers and the matrix. updateForIterator
 * then expands each record and adds it to the matrix. merge sums the matrices of partial results,
 * and computeAfterMR runs last, after which the Hessian, betas and redundancy getters return
 * values. Only the matrix is serialized, so a deserialized copy can be merged but cannot process
 * records.
 */
package com.qualara.ac.linear.hessianmatrix;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.IteratorUpdatable;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.ac.acregres.RegSettings;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class HessianMatResult implements ACSerializable, IteratorUpdatable, Mergeable<HessianMatResult>{

	private static final long serialVersionUID = 4914473395500107490L;
	private static final Logger log = LogManager.getLogger(HessianMatResult.class);
	private RegSettings regSettings = null;
	/**
	 * Column index of the frequency weight within each record; -1 means every record has weight
	 * 1.0.
	 */
	private int freqWeight = -1;

	private boolean hasIntercept = false;
	private LiteDesignMatrix designMatrix = null;
	private double[] rowValues = null;
	private int[] nonZeroIndices = null;	
	private double[] nonZeroValues = null;
	/**
	 * Counts this instance as one; each merge call adds one, so after merging two others
	 * getNMerged returns 3.
	 */
	private int nResults = 1;
	
	/**
	 * Order is nParameters + 1; after the sweep, computeAfterMR reads the betas from this extra
	 * last row.
	 */
	private DenseSymMatrix XZWXZMat = null;
	private DenseSymMatrix hessianMat = null;
	private double[] betas = null;
	private CCBitSet redundancy = null;
	
	public HessianMatResult(){
		
	}
	public HessianMatResult(RegSettings settings, DataInput sharedData){
		// Without shared data every field stays at its default. merge then works only once
		// readObject has set XZWXZMat, and processRecord needs the design matrix set here.
		if(sharedData == null)
			return;
		regSettings = settings;
		freqWeight = regSettings.getFrequencyWeightVar();
		try{
			designMatrix = new LiteDesignMatrix();
			designMatrix.readObject(sharedData);
			hasIntercept = designMatrix.hasIntercept();
			// the dense row path is disabled; rows are always expanded sparsely
			hasIntercept = false;
			if(hasIntercept){
				rowValues = new double[ designMatrix.getNParameters() + 1 ];
			}
			else{
				// Buffers for the sparse row form, one slot per effect plus one, filled by
				// expandRowXY on each record.
				nonZeroIndices = new int[ designMatrix.getNEffects() + 1 ];				
				nonZeroValues = new double[ designMatrix.getNEffects() + 1 ];
			}	
			XZWXZMat = new DenseSymMatrix( designMatrix.getNParameters() + 1 );
		}
		catch(IOException e){
			throw new ACException(ACMessages.SERIALIZATION_ERROR);
		}		
	}
	
	@Override
	public void updateForIterator(Traversable<double[]> iter) {
		int count = 0;
		while(iter.hasNext()){ 
			count++;			
			processRecord(iter.next());			
		}
		if(log.isDebugEnabled()){		
			log.debug("Records = " + count);
		}
	}
	
	private void processRecord(double[] record){
		boolean success = false;
		
		if(hasIntercept){
			success = designMatrix.expandRowXY(record, rowValues);
		}else{
			success = designMatrix.expandRowXY(record, nonZeroIndices, nonZeroValues);
		}	
		if(!success){
			log.error("Error occured when getting the row of design matrix of this record");
			throw new ACException(ACMessages.INTERNAL_ERROR);			
		}
		
		double weightValue = 1.0;
		
		// Example: with freqWeight = 3 and record[3] = 5.0, the row's cross-products are added
		// with weight 5.0.
		if(freqWeight != -1.0){			
			weightValue = record[freqWeight];
		}
		
		if(hasIntercept){
			success = XZWXZMat.updateXX(rowValues, weightValue);
		}
		else{
			success = XZWXZMat.updateXXSparse(nonZeroIndices.length, nonZeroIndices, nonZeroValues, weightValue);
		}
		if(!success){
			log.error("Failed to update cross-products matrix.");
			throw new ACException(ACMessages.INTERNAL_ERROR);	
		}						
	}
	
	public DenseSymMatrix getXZWXZMat(){
		return this.XZWXZMat; 
	}

	@Override
	public void merge(HessianMatResult result) {
		// Adds the other result's matrix into this one with coefficient 1.0; matrices must have
		// the same order.
		XZWXZMat.computeAXpY(1.0, result.getXZWXZMat());
		nResults++;
	}
	@Override
	public int getNMerged() {
		return nResults;
	}	
	
	public boolean computeAfterMR(int nPivots, double tolerance){
		boolean sucess = false;	
		// A new set on each call, so pivots flagged redundant in an earlier call do not carry
		// over.
		redundancy = new CCBitSet();
		redundancy.clear();
		boolean computeLogDet = false;
		double[] sumOfLogs = new double[1];
		// The log-determinant is not requested; sumOfLogs is only the one-element output slot the
		// call takes.
		sucess = XZWXZMat.sweepOnMany(nPivots, tolerance, false, redundancy, sumOfLogs, computeLogDet, null);
		// If the sweep fails, hessianMat keeps its earlier value (null on a first call), but betas
		// are still extracted below.
		if(sucess){ 
			//extract hessian
			hessianMat = XZWXZMat.extractFirstNRows();
			
			// Turn sign of hessian elements
			hessianMat.changeSign();
			hessianMat.zeroOutRedundant(redundancy);
		}		 		
		// extract beta
		betas = XZWXZMat.extractPartOfLastRow(0, nPivots);
		return sucess;
	}

	public DenseSymMatrix getHessianMat(){
		return this.hessianMat;
	}
	
	public double[] getBetas(){
		return this.betas;
	}
	
	public CCBitSet getRedundancy(){
		return this.redundancy;
	}
	
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		ACSerializationUtils.writeDenseSymMatrix(XZWXZMat, dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		XZWXZMat = ACSerializationUtils.readDenseSymMatrix(dataInput);
		return this;
	}
	
	@Override
	public String toString() {
		return "HessianMatResult [ hessianMat=" + hessianMat
				+ ", betas=" + Arrays.toString(betas) + "]";
	}
}
