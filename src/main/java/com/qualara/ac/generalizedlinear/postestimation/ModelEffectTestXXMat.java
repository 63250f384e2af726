package com.qualara.ac.generalizedlinear.postestimation;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.acmapreduce.RecordUpdatable;
import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.generalizedlinear.model.YAdapter;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Computes the weighted cross product matrix (X'WX) for the design matrix
 * 
 */
public class ModelEffectTestXXMat implements RecordUpdatable, Mergeable<ModelEffectTestXXMat>, ACSerializable { 

	private static final long serialVersionUID = 7904813443161786921L;
	private YAdapter yAdapter = null;
	private DesignMatrix designMatrix = null;
	private DistributionType distType = null;	
	private boolean bTrans = false;	
	transient int numOfMerged = 0;
	
	private DenseSymMatrix modelEffectXWXMat = null;
	
	transient int[] nonZeroInds = null;
	transient double[] nonZeroVals = null;

	
	/**
	 * Default constructor
	 */
	public ModelEffectTestXXMat(){};
	
	
	/**
	 * Constructor for super group
	 * 
	 * @param redun - CCBitSet for redundant effects (not used)
	 * @param settings - GLM or GEN settings
	 * @param designMatrix - the design matrix for full model 
	 * @param estParams - parameters for full model
	 */
	public ModelEffectTestXXMat(CCBitSet redun, GLESettings settings, DesignMatrix designMatrix,
			double[] estParams){
		
		this.designMatrix = designMatrix;
		
		//distribution type
		distType = settings.getDistributionType();
		
		//no transformation of params needed
		bTrans = false;

		//create yadapter
		yAdapter = new YAdapter(settings, designMatrix, estParams);
		
		//ensure transformations are off
		yAdapter.resetTransformation();
	
		//create XWXMat
		if(distType == DistributionType.ORDINAL){			
			// Ordinal rows carry one extra leading column for the threshold term, so the matrix is
			// one wider than the fixed-parameter count.
			modelEffectXWXMat = new DenseSymMatrix(designMatrix.getNFixedParameters() + 1);
			// arrays to hold row's non-zero values and indices
			nonZeroInds = new int[designMatrix.getNFixedEffects()+ 1];
			// One extra slot because updateForRecord shifts every entry right by one and writes
			// the leading 1 at index 0.
			nonZeroVals = new double[designMatrix.getNFixedEffects()+ 1];

		}
		else{
			modelEffectXWXMat = new DenseSymMatrix(designMatrix.getNFixedParameters());
			// arrays to hold row's non-zero values and indices
			nonZeroInds = new int[designMatrix.getNFixedEffects()];
			nonZeroVals = new double[designMatrix.getNFixedEffects()];
			
		}
		
	}

	

	/**
	 * Update XWX matrix with case row in working set
	 * 
	 * @param record - case row in working file
	 */
	public void updateForRecord(double[] record) {

		boolean bResult = true;
		
		/*expand the design matrix row in sparse format */
		designMatrix.expandRowX(record, nonZeroInds, nonZeroVals, bTrans);
		
		if (bResult) {
					
			//compute model variance matrix
			double omega = 1.0,freweight = 1.0;

			omega = yAdapter.getRegressionWeight(record); //sort of Variance
			 freweight = yAdapter.getFrequencyWeight(record);

		    // Binomial rows do not multiply in the frequency weight here, so omega stays the bare
		    // regression weight.
		    if( distType != DistributionType.BINOMIAL )	{
		    	omega *= freweight;
		    }
			
			// Walks from the end so each entry is moved before it is overwritten; walking forward
			// would copy slot 0 into every slot.
			if(distType == DistributionType.ORDINAL){
				// shift the row by one, put 1 in front and negate the remaining values
				for(int i = nonZeroInds.length-1; i >= 0; i--){
					
					if (i==0){
						
						nonZeroInds[i] = 0;
						nonZeroVals[i] = 1;
						
					}
					else{
					
						// Indices move up by one to make room for the leading column. For example,
						// inds {0,2}, vals {a,b} become inds {0,1,3}, vals {1,-a,-b}.
						nonZeroInds[i] = nonZeroInds[i-1] + 1;
						nonZeroVals[i] = -nonZeroVals[i-1];
						
					}
					
				}
			
				//update XWXMat with current x-row and omega
				bResult = modelEffectXWXMat.updateXXSparse(nonZeroInds.length, nonZeroInds, 
						nonZeroVals, omega);


			}
			else{				
					
				//update XWXMat with current x-row and omega
				bResult = modelEffectXWXMat.updateXXSparse(nonZeroInds.length, nonZeroInds, 
						nonZeroVals, omega);
				
				
			}
		

		}//end if (bResult)
	}//end public void updateForRecord(double[] record)

	

	
	/**
	 * Get the number of results merged
	 * 
	 * @return The number of results merged
	 */
	public int getNMerged() {
		return numOfMerged;
	}


	/**
	 * Merging function (could be accomplished by combiner as well)
	 */
	public void merge(ModelEffectTestXXMat result){
		
		// Only the lower triangle is summed, since the matrix is symmetric; both operands must
		// have the same dimension.
		for (int i = 0; i < modelEffectXWXMat.getNRows(); i++){
			
			for (int j = 0; j <= i; j++){
			
				modelEffectXWXMat.setElem(i,j,result.getXWXMatix().getElem(i,j) + modelEffectXWXMat.getElem(i,j));

			}//end j loop
			
		}//end i loop

		
		// Counts the merges into this instance; the instance's own rows are not counted.
		numOfMerged++;
		
	}

	
	/**
	 * Read the ModelEffectTestXXMat from a DataInput stream.
	 */
	public Object readObject(DataInput dataInput) throws IOException {
		
		// Only the matrix is restored; the design matrix, adapter and row buffers stay null, so a
		// read instance can be merged and queried but cannot take updateForRecord.
		modelEffectXWXMat = new DenseSymMatrix();
		modelEffectXWXMat.readObject(dataInput);

		return this;
	}


	/**
	 * Write the ModelEffectTestXXMat to a DataOuput stream.
	 */
	public void writeObject(DataOutput dataOutput) throws IOException {
		
		modelEffectXWXMat.writeObject(dataOutput);
		
	}
	

	/*
	 * Get modelEffectXWXMat
	 */
	public DenseSymMatrix getXWXMatix(){		
		
		return modelEffectXWXMat;
		
	}
	

}
