package com.qualara.ac.svm.estimation;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmapreduce.IteratorUpdatable;
import com.qualara.ac.svm.base.SVMUtility;
import com.qualara.ac.svm.model.SVMDesignMatrix;
import com.qualara.ac.svm.settings.SVMSettings;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.MathFun;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * SVMAccumStats is used to hold the input from the map and reduce phases , and
 * the output from the reduce phase. Derived classes provide the actual
 * per-record updates.
 * 
 * It contains all summary data from the map and reduce phases. The summary data
 * obtained from the input data is used to either form the objective function
 * and its first or second derivative for current parameter estimates or to
 * replace the parameter estimates in the optimization process.
 * 
 * This will not contain the means and standard deviations since these are not
 * needed.
 * 
 */
public class SVMAccumStats implements IteratorUpdatable,ACSerializable{

	private static final long serialVersionUID = 2431380392652280067L;
	protected int nEstParams=0; // number of elements in estParams (p here)
	protected double[] estParams=null; // current parameter estimates (p doubles here)
	protected int[] redunIndices = null; // used in generalizing mapper and reducer
	protected double objFun=0.0; // objective function value at the
	// given values of est. parameters
	protected double[] gradient=null; // gradient resulting when replacing data
	// values by the summary values from the
	// Map and Reduce phases (p doubles here)
	protected DenseSymMatrix hessian=null; // second derivatives (p(p+1)/2
	// doubles here)
	protected double accumWeight=0.0; // total of frequency weight values
	protected int nGoodRecords=0; // number of valid records read from input file(s)
	protected int nBadRecords=0; // number of invalid records read from input file(s)
	// (invalid records ignored)
	protected transient int dependentVarIndex=-1;
	protected transient int frqWgtVar=-1;
	private double[] objFunSHResult = null;
	private double objectFunctionResult; 
	
    protected double obsRespProbMin = 0.0d;
    protected double obsRespProbMax = 1.0d;
    protected double compProbMin = 0d;

	protected transient int[] nonZeroInds=null;
	protected transient double[] nonZeroVals=null;
	protected transient SVMDesignMatrix designMatrix=null;
    protected transient double[] expandedRow=null;
    
	protected transient SVMSettings settings = null;
	
	
    /**
     * Creates an default SVMAccumStats
     */
    public SVMAccumStats()
    {
    }


    /**
     * Creates a SVMAccumStats instance with given parameters.
     * Note: settings and designMatrix need to be set separately.
     * 
     * @param nEstParams (int) number of current parameter estimates
     * @param needHessian (boolean) whether the Hessian is allocated
     * @param frqWgtVar (int) frequency weight variable (index, 0-based; -1 if absent)
     * @param dependentVarIndex (int) index of dependent variable (0-based)
     */
    public SVMAccumStats(int nEstParams, boolean needHessian, int frqWgtVar, int dependentVarIndex) {
        this.nEstParams = nEstParams;
        this.estParams = new double[nEstParams];
        this.gradient = new double[nEstParams];

		if (needHessian)
		{
		    hessian = new DenseSymMatrix(nEstParams);
		}

        this.frqWgtVar = frqWgtVar;
        this.dependentVarIndex = dependentVarIndex;
    }
    
    /**
     * Field order must match writeObject exactly; estParams is not serialized, so a deserialized
     * instance keeps whatever estimates it already held.
     */
    public Object readObject(DataInput dataInput) throws IOException
    {
		objFun = dataInput.readDouble();
		nEstParams = dataInput.readInt();
		gradient = ACSerializationUtils.readDoubleArray(dataInput);

		redunIndices = ACSerializationUtils.readIntArray(dataInput);

		// A boolean flag precedes the Hessian so that instances built without one (large-p or
		// multi-class) round-trip with a null hessian.
		boolean hasHessian = dataInput.readBoolean();
		if (hasHessian)
		{
			hessian = new DenseSymMatrix();
			hessian.readObject(dataInput);
		}

		accumWeight = dataInput.readDouble();
		nGoodRecords = dataInput.readInt();
		nBadRecords = dataInput.readInt();
		return this;
	}

	/**
	 * Writes objFun, nEstParams, gradient, redundancy indices, optional Hessian, weight and record
	 * counts, in that order.
	 */
	public void writeObject(DataOutput dataOutput) throws IOException
    {
		dataOutput.writeDouble(objFun);
		dataOutput.writeInt(nEstParams);
		ACSerializationUtils.writeDoubleArray(gradient, dataOutput);

		ACSerializationUtils.writeIntArray(redunIndices,dataOutput);

		if(hessian == null)
		{
			dataOutput.writeBoolean(false);
		}else{
			dataOutput.writeBoolean(true);
			hessian.writeObject(dataOutput);
		}

		dataOutput.writeDouble(accumWeight);
		dataOutput.writeInt(nGoodRecords);
		dataOutput.writeInt(nBadRecords);
	}

	/**
	 * Returns the positions whose flag is 0; for flags {1,0,1,0} the result is {1,3}.
	 */
	public int[] createRedundantIndices(int[] reduns){
    	List<Integer> indices = new ArrayList<Integer>();
    	for (int i = 0; i<reduns.length; i++) {
			int redun = reduns[i];
			if (redun == 0) {
				indices.add(i);
			}
		}
        return SVMUtility.toIntArray(indices);
    }

	/**
	 * Zeroes redundant columns in whichever row buffer the current model uses, so those parameters
	 * receive no gradient or Hessian contribution.
	 */
	public void setRedundant(int[] redunIndices)
	{
		if (redunIndices != null)
		{
			// In the sparse layout indices address nonZeroVals, i.e. positions within the
			// compressed row rather than parameter numbers.
			if (designMatrix.isModelSparse() || expandedRow == null)
			{
				for(int index:redunIndices){
					nonZeroVals[index] = 0.0d;
				}
			}else{
				for(int index:redunIndices){
					expandedRow[index] = 0.0d;
				}
			}
		}
	}

	/**
	 * Linear scan over redunIndices; requires redunIndices to be non-null.
	 */
	public boolean isRedun(int index){
		for(int j:redunIndices)
		{
			if(index==j){
				return true;
			}
		}
		
		return false;
	}
	
	/**
     * Updates the statistics with one weighted record.
     *
     * @param rec (double[]) data record (one line from input dataset)
     * @param frqWgt (double) frequency weight of the record
     * @return (boolean) true if record contains valid data; false if not
     */
    public boolean update(double[] rec, double frqWgt)
    {
        // Meaningful implementation provided by derived classes
        return false;
    }

    /**
    * Updates the statistics with one record.
    *
    * @param rec (double[]) data record (one line from input dataset)
    * @return (boolean) true if record contains valid data; false if not
    */
   public boolean update(double[] rec)
   {
       // Meaningful implementation provided by derived classes
       return false;
   }
   
   public void updateForIterator(Traversable<double[]> iterator){	   
	}

    /**
     * Allocates only on first use; later calls copy into the existing array, so the length must
     * not change between calls.
     */
    public boolean setEstParams(double[] estParams)
    {
		if(this.estParams==null){
			this.estParams=new double[estParams.length];
		}
		
        return MathFun.dCopy(estParams,this.estParams);
    }

	public double[] getEstParams()
	{
		return estParams;
	}
	
	public int[] getRedun()
	{
		return redunIndices;
	}

    public void setRedun(int[] redun)
    {
        redunIndices = redun;
    }

	/**
	 * This is called at the end of an iteration of an optimization algorithm
	 * to reset the object function and all dependent attributes of the 
	 * SVMAccumStats object. Note that estParams is not reset, because the
	 * same value can be used in the next iteration.
	 */
	public void reset()
    {
        objFun = 0.0;
		Arrays.fill(gradient, 0d);
        if (hessian != null) {
            hessian.clear();
        }
        accumWeight = 0.0;
    }
    
	/**
	 * An empty instance (nEstParams 0) adopts the other's arrays by reference instead of copying,
	 * so later merges also modify the other object's gradient and Hessian.
	 */
	public boolean merge(SVMAccumStats other)
    {
		// Instances with different parameter counts are not combined and the method returns false.
		boolean result = (nEstParams == other.nEstParams);
		if(nEstParams == 0 && other.nEstParams >0){
			nEstParams = other.nEstParams;
			estParams = other.estParams;

	        objFun = other.objFun;
	        gradient = other.gradient;
	        hessian = other.hessian;
	        accumWeight = other.accumWeight;
	        
			nGoodRecords = other.nGoodRecords;
			nBadRecords = other.nBadRecords;
			result = true;
		}else if(result && nEstParams>0){
	        objFun += other.objFun;
	        accumWeight += other.accumWeight;

	        nGoodRecords += other.nGoodRecords;
	        nBadRecords += other.nBadRecords;
	        
	        for(int i=0;i<nEstParams;i++){
	        	gradient[i] += other.gradient[i];
	        }
	        
	        // Hessians are summed element-wise in packed storage; the other side must also have
	        // one of the same size.
	        if(hessian!=null){
		        double[] arrayHessian = hessian.getMatrix();
		        double[] arrayOtherHessian = other.hessian.getMatrix();
				for (int i = 0; i < arrayHessian.length; i++) {
					arrayHessian[i] += arrayOtherHessian[i];
				}
	        }
		}
		
        return result;
	}

    /**
     * Stops at the first failed merge; null entries are skipped and count as success.
     */
    public boolean merge(List<? extends SVMAccumStats> others)
    {
		boolean result = true;
		for(int i=0;result && i<others.size();i++){
			SVMAccumStats other = others.get(i);
			if(other != null){
				result &= merge(other);
			}
		}
        return result;
    }

    /**
     * returns the (total) value of the objective function evaluated with the given (current) 
     * parameter estimates.
     * @return (double) value of objective function
     */
    public double getObjFun() {
        return objFun;
    }

    /**
     * returns the gradient of the objective function and the current parameter
     * estimates 
     * @return (double[]) symbol: g
     */
    public double[] getGradient() {
        return gradient;
    }
    
    
    /**
     * returns the Hessian of the objective function and the current parameter
     * estimates 
     * @return (DenseSymMatrix) Hessian in Lower Packed Storage format
     */
    public DenseSymMatrix getHessian() {
        return hessian;
    }

    /**
     * returns the total of the frequency weight values
     * @return (double) accumulated frequency weights
     */
    public double getAccumWeight() {
        return accumWeight;
    }

    /**
     * optional completion of calculations at end of pass through input file,
     * e.g. calculation not required for every record or not fully iterative
     */
    public void finishComputations() {
        // Implemented in derived classes.
    }


	public int getNBadRecords() {
		return nBadRecords;
	}

	public int getNGoodRecords() {
		return nGoodRecords;
	}
    
    /**
     * Without a frequency weight variable every record counts once.
     */
    public double getFrequencyWeight(double[] rec) {
    	double result = 1.0;
        if (frqWgtVar >= 0) {
        	result = rec[frqWgtVar];
        }       
        return result;
    }
    
	public double[] getObjectFunctionSHResult() {
		return objFunSHResult;
	}

	/**
	 * Allocates only on first use; later calls copy into the existing array.
	 */
	public boolean setObjectFunctionSHResult(double[] objFunSHResult) {
		if(this.objFunSHResult==null){
			this.objFunSHResult=new double[objFunSHResult.length];
		}
		return MathFun.dCopy(objFunSHResult,this.objFunSHResult);
	}
	
	public double getObjectFunctionResult() {
		return objectFunctionResult;
	}

	public void setObjectFunctionResult(double objectFunctionResult) {
		this.objectFunctionResult = objectFunctionResult;
	}
	
    /**
     * Minimum observed probibility.
     * @return the obsRespProbMin
     */
    public double getObsRespProbMin() {
        return obsRespProbMin;
    }

    /**
     * Set minimum observed probibility.
     * @param obsRespProbMin the obsRespProbMin to set
     */
    public void setObsRespProbMin(double obsRespProbMin) {
        this.obsRespProbMin = obsRespProbMin;
    }

    /**
     * Maximum observed probibility.
     * @return the obsRespProbMax
     */
    public double getObsRespProbMax() {
        return obsRespProbMax;
    }

    /**
     * Set maximum observed probibility.
     * @param obsRespProbMax the obsRespProbMax to set
     */
    public void setObsRespProbMax(double obsRespProbMax) {
        this.obsRespProbMax = obsRespProbMax;
    }


    /**
     * Minimum comparison probibility.
     * @return the compProbMin
     */
    public double getCompProbMin() {
        return compProbMin;
    }

    /**
     * Set minimum comparison probibility.
     * @param compProbMin the compProbMin to set
     */
    public void setCompProbMin(double compProbMin) {
        this.compProbMin = compProbMin;
    }
}
