/*
 * Aggregates per-record fit contributions for a generalized linear model and turns them into
 * deviance, Pearson chi-square, their scaled forms, degrees of freedom and a dispersion estimate.
 * The constructor reads the settings and builds the mean adapter and the deviance, variance and
 * Pearson functions. updateForRecord is then called once per record on each partial instance,
 * merge combines partial instances, and computeAfterMR derives the final statistics once the sums
 * are complete. writeObject and readObject move an instance between these stages, using a flag
 * that selects either the raw-sum layout or the finished-result layout.
 */
package com.qualara.ac.generalizedlinear.postestimation;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.acmapreduce.RecordUpdatable;
import com.qualara.ac.acregres.DependentType;
import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.generalizedlinear.basefunctions.deviancefunction.DevianceFunc;
import com.qualara.ac.generalizedlinear.basefunctions.deviancefunction.DevianceFuncFactory;
import com.qualara.ac.generalizedlinear.basefunctions.pearsonfunctions.PearsonFunc;
import com.qualara.ac.generalizedlinear.basefunctions.pearsonfunctions.PearsonFuncFactory;
import com.qualara.ac.generalizedlinear.basefunctions.variancefunction.VarianceFunc;
import com.qualara.ac.generalizedlinear.basefunctions.variancefunction.VarianceFunctionFactory;
import com.qualara.ac.generalizedlinear.model.YAdapter;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.ac.generalizedlinear.settings.ScaleParaEstType;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.CCBitSet;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class DeviancePearson implements RecordUpdatable, Mergeable<DeviancePearson>, ACSerializable {
	private static final long serialVersionUID = -3507491488961316038L;
	
	double deviance = 0.0;//model deviance
    double pearson = 0.0;
    long numOfCases = 0;//frequency sum
    long numOfSubpopulations = 0;//number of records processed
    long numOfCases4IC = 0;//given frequencies and trials
    double scaleDeviance = MissingValue.getMissing();
    double scalePearson = MissingValue.getMissing();
    double estPhiByDP = MissingValue.getMissing();
    DependentType depType = DependentType.EVENTS_TRIALS;
    /**
     * Residual degrees of freedom, zero until computeAfterMR sets it from getFreedom; later
     * divisions check that it is positive.
     */
    long freedom = 0;

    transient GLESettings settings;
    /**
     * The adapter and the three function objects are set only by the constructor; readObject does
     * not restore them, so a deserialized instance can be merged and finished but cannot process
     * records.
     */
    transient YAdapter yAdapter = null;
    transient DevianceFunc devianceFunc = null;
    transient VarianceFunc varianceFunc = null;
    transient PearsonFunc pearsonFunc = null;
    DistributionType distType = null;
    /**
     * Counts merge calls on this instance and is reported by getNMerged.
     */
    transient int numOfMerged = 0;
    /**
     * Number of categories of the first dependent variable, or -1 when none is known; it sizes the
     * category arrays for ordinal and nominal models.
     */
    transient int dependNumCats = -1;
    transient double[] beta = null;
    transient ScaleParaEstType scaleParamEstType = null;
    transient boolean isEstPhi = false;
	ScaleParaEstType negBinParamEstType = null;
    transient boolean isEstK = false;
    
    /**
     * Parameter bit set; getFreedom counts each position where isIn is true as an estimated
     * parameter.
     */
    CCBitSet redun;
    double scaleParaFixedValue = Double.NaN;
    double mlePhi = Double.NaN;
    
    //set when the estimated dispersion is (nearly) zero; deviance and pearson are then reported as 0
    private boolean isPhiByDPZero = false;
	/**
	 * False while sums are still being collected and true after computeAfterMR; it blocks further
	 * merges and picks the serialized layout.
	 */
	private boolean computeReady = false;

    public DeviancePearson(GLESettings settings , DesignMatrix designMatrix, CCBitSet redun, double[] beta){
    	this.settings = settings;
        yAdapter = new YAdapter(settings, designMatrix, beta);
        this.redun =redun;
        this.beta = beta;
        distType = settings.getDistributionType();
        scaleParamEstType = settings.getScaleParaEstType();
        isEstPhi = settings.isEstPhi();
        negBinParamEstType = settings.getNegBinomAncParaEst();
        isEstK = settings.isEstNegbinK();
        if(isEstPhi){
        	// With an estimated scale parameter, its estimate is taken from the last coefficient.
        	mlePhi = beta[beta.length - 1];
        }
        depType = settings.getDependentType();
        double distParam = MissingValue.getMissing();
        if (distType == DistributionType.NEG_BINOMIAL){//Negative Binomial, estimated or fixed k value
            // Under MLE the negative binomial parameter is the last coefficient, under FIXED it
            // comes from the settings, and otherwise it stays missing.
            if(negBinParamEstType == ScaleParaEstType.MLE)
            	distParam = beta[beta.length-1];
            else if(negBinParamEstType == ScaleParaEstType.FIXED) {
            	distParam = settings.getDistParam();
                scaleParaFixedValue = settings.getScaleParaFixedValue();
            }
        }else if (distType == DistributionType.TWEEDIE) {
        	distParam = settings.getDistParam();
        }
        scaleParaFixedValue = settings.getScaleParaFixedValue();
        devianceFunc = DevianceFuncFactory.createDevianceFunc(distType, distParam);
        varianceFunc = VarianceFunctionFactory.createVarianceFunction(distType, distParam);
        pearsonFunc = PearsonFuncFactory.creatPearsonFunc(distType);
        // Only the first dependent variable's category count is used.
        int[] depCats = designMatrix.getDepVarsCategories();
        if(depCats != null && depCats.length > 0)
        	dependNumCats = depCats[0];
        else
        	dependNumCats = -1;
    }
    
    public DeviancePearson() {
    }

    @Override
    public void updateForRecord(double[] record) {
        double frqWgt = yAdapter.getFrequencyWeight(record);
        double regWgt = yAdapter.getRegressionWeight(record);
        double y = yAdapter.getY(record);
        // For ordinal and nominal models y is the observed category index; only that entry of the
        // response vector gets the combined weight, so mi, the record's total weight, equals it.
        // For example y = 2 with frequency 3 and regression weight 0.5 fills rij[2] = 1.5 and mi =
        // 1.5.
        if (distType == DistributionType.ORDINAL || distType == DistributionType.NOMINAL){
            int j = (int) y;
            double [] rij = new double[dependNumCats];
            rij[j] = frqWgt * regWgt;
            double mi = rij[j];
            double[] piArr = new double[dependNumCats];
            computeProbArr(record, piArr);
            if (distType == DistributionType.ORDINAL) {
                deviance = devianceFunc.computeForOrdinal(rij, piArr, mi);   
                pearson = pearsonFunc.computeForOrdinal(rij, piArr, mi); 
            }
            else {
                deviance = devianceFunc.computeForNominal(rij, piArr, mi);  
                pearson = pearsonFunc.computeForNominal(rij, piArr, mi);
            }  
        }else {
            double mu = yAdapter.computeMu(record);
            // A missing mean skips the function calls, so deviance and pearson keep their previous
            // values until the fallback check below.
            if(!MissingValue.isMissing(mu)) {
                double vmu = varianceFunc.compute(mu);
                if (distType == DistributionType.BINOMIAL){//only using distType,not using depType
                    double trialValue = yAdapter.getTrial(record);
                    // Binomial passes the record's trial count as an extra argument.
                    deviance = devianceFunc.compute(mu, y, frqWgt, regWgt, trialValue);
                    pearson = pearsonFunc.compute(mu, y, vmu, frqWgt, regWgt, trialValue);
                } else {    
                    deviance = devianceFunc.compute(mu, y, frqWgt, regWgt);
                    pearson = pearsonFunc.compute(mu, y, vmu, frqWgt, regWgt); 
                }
            }
        }
        // When a function result is missing, that function's getValue supplies the value instead.
        if(MissingValue.isMissing(deviance))
            deviance = devianceFunc.getValue();
        if(MissingValue.isMissing(pearson))
            pearson = pearsonFunc.getValue();
        
        // For binomial the information-criteria count is trials times frequency, so 5 trials with
        // frequency 2 adds 10; other distributions add the frequency only.
        if(distType == DistributionType.BINOMIAL){
        	double trialValue = yAdapter.getTrial(record);
            numOfCases4IC += trialValue*frqWgt;//sum up trial * freq
        }else{
            numOfCases4IC += frqWgt;
        }
        // The compound assignment casts the double sum back to long, so a fractional weight is
        // truncated: 3 plus 2.5 stores 5.
        numOfCases += frqWgt;
        numOfSubpopulations += 1;
    }
    
    @Override
	public void writeObject(DataOutput dataOutput) throws IOException {
    	// The leading flag tells readObject which of the two layouts follows, and each branch must
    	// keep the same field order as readObject.
    	dataOutput.writeBoolean(computeReady);
    	if(!computeReady){
    		dataOutput.writeDouble(deviance);
    		dataOutput.writeDouble(pearson);
    		dataOutput.writeLong(numOfCases);
    		dataOutput.writeLong(numOfSubpopulations);
    		dataOutput.writeLong(numOfCases4IC);
    		// The flag is true when redun is absent, and then neither its size nor its bits
    		// follow.
    		dataOutput.writeBoolean(redun==null);
    		if(redun != null){
    			dataOutput.writeInt(redun.size());
    			for (int i = 0; i < redun.size(); i++) {
					dataOutput.writeBoolean(redun.get(i));
				}
    		}
    		dataOutput.writeDouble(scaleParaFixedValue);
    		dataOutput.writeInt(dependNumCats);
    		dataOutput.writeUTF(scaleParamEstType.name());
    		dataOutput.writeUTF(distType.name());
    		// The negative binomial estimation type is written only for that distribution, and
    		// readObject reads it under the same condition.
    		if(distType.equals(DistributionType.NEG_BINOMIAL))
    			dataOutput.writeUTF(negBinParamEstType.name());
    		dataOutput.writeUTF(depType.name());
    		dataOutput.writeBoolean(isEstPhi);
    		dataOutput.writeBoolean(isEstK);
    		dataOutput.writeDouble(mlePhi);
    	}else{
    		// After computeAfterMR only the finished statistics are written, not the settings
    		// needed to compute them.
    		dataOutput.writeDouble(deviance);
    		dataOutput.writeDouble(pearson);
    		dataOutput.writeLong(numOfCases);
    		dataOutput.writeLong(numOfSubpopulations);
    		dataOutput.writeLong(numOfCases4IC);
    		dataOutput.writeLong(freedom);
    		dataOutput.writeDouble(scaleDeviance);
    		dataOutput.writeDouble(scalePearson);
    		dataOutput.writeDouble(estPhiByDP);
    		dataOutput.writeBoolean(isPhiByDPZero);
    	}
    }

	@Override
	public DeviancePearson readObject(DataInput dataInput) throws IOException {
		computeReady = dataInput.readBoolean();
    	if(!computeReady){
    		deviance = dataInput.readDouble();
    		pearson = dataInput.readDouble();
    		numOfCases = dataInput.readLong();
    		numOfSubpopulations = dataInput.readLong();
    		numOfCases4IC = dataInput.readLong();
    		boolean redunisNull = dataInput.readBoolean();
    		if(!redunisNull){
    			int redunsize = dataInput.readInt();
    			redun = new CCBitSet(redunsize);
    			for (int i = 0; i < redunsize; i++) {
					redun.set(i, dataInput.readBoolean());
				}
    		}
    		scaleParaFixedValue = dataInput.readDouble();
    		dependNumCats = dataInput.readInt();
    		// Enum names written by writeObject are turned back into constants by fromString.
    		scaleParamEstType = ScaleParaEstType.fromString(dataInput.readUTF());
    		distType = DistributionType.fromString(dataInput.readUTF());
    		if(distType.equals(DistributionType.NEG_BINOMIAL))
    			negBinParamEstType = ScaleParaEstType.fromString(dataInput.readUTF());
    		depType = DependentType.fromString(dataInput.readUTF());
    		isEstPhi = dataInput.readBoolean();
    		isEstK = dataInput.readBoolean();
    		mlePhi = dataInput.readDouble();
    	}else{
    		deviance = dataInput.readDouble();
    		pearson = dataInput.readDouble();
    		numOfCases = dataInput.readLong();
    		numOfSubpopulations = dataInput.readLong();
    		numOfCases4IC = dataInput.readLong();
    		freedom = dataInput.readLong();
    		scaleDeviance = dataInput.readDouble();
    		scalePearson = dataInput.readDouble();
    		estPhiByDP = dataInput.readDouble();
    		isPhiByDPZero = dataInput.readBoolean();
    	}
		return this;
	}
    
    @Override
    public void merge(DeviancePearson result) {
    	// Only raw sums are merged; after computeAfterMR the call does nothing, so finished
    	// statistics are never added twice.
    	if(!computeReady){
	        DeviancePearson other = result;
	        deviance += other.deviance;
	        pearson += other.pearson;
	        numOfCases += other.numOfCases;
	        numOfSubpopulations += other.numOfSubpopulations;
	        numOfCases4IC += other.numOfCases4IC;
	        numOfMerged++;
    	}
    }
    
    /**
     * Requires redun to be set, since getFreedom reads it. The block runs once; later calls only
     * repeat the missing-to-zero step at the end.
     */
    public void computeAfterMR(){
    	if(!this.computeReady){
	    	this.computeReady = true;
	    		
	    	freedom = getFreedom(redun);
	    	double scaParam = MissingValue.getMissing();
	    	
	    	estPhiByDP = MissingValue.getMissing();
	    	// Dispersion estimated from the data is deviance or Pearson over the degrees of
	    	// freedom. For example a deviance of 12 with 4 degrees of freedom gives 3, and
	    	// scaleDeviance then becomes 12 / 3 = 4.
	    	if(this.scaleParamEstType == ScaleParaEstType.DEVIANCE){
	    		if(freedom>0){
	    			estPhiByDP = deviance / freedom;
	    			scaParam = estPhiByDP;
	    		}
	    	}else if (this.scaleParamEstType == ScaleParaEstType.PEARSON_CHISQUARE){
	    		if(freedom>0){
	    			estPhiByDP = pearson / freedom;
	    			scaParam = estPhiByDP;
	    		}
	    	}else if (this.scaleParamEstType == ScaleParaEstType.FIXED){
	    		scaParam = this.scaleParaFixedValue;
	    	}else if (this.scaleParamEstType == ScaleParaEstType.MLE){
	    		scaParam = this.mlePhi;
	    	}
	    	
	    	// A missing or zero dispersion leaves the scaled values missing, and they become zero
	    	// at the end unless they are reset below.
	    	if( !MissingValue.isMissing(scaParam) && scaParam!=0){
	    		scalePearson = pearson / scaParam;
	    		scaleDeviance = deviance / scaParam; 
	    	}
	    	//for DEVIANCE and PEARSON_CHISQUARE without degrees of freedom, keep the unscaled values
	    	if((this.scaleParamEstType.name().equals(ScaleParaEstType.DEVIANCE.name()) || this.scaleParamEstType.name().equals(ScaleParaEstType.PEARSON_CHISQUARE.name())) && freedom<=0){
	    		scaleDeviance = deviance;
	    		scalePearson = pearson;
	    	}
	    	
	        // A dispersion below 1E-8, for example a deviance of 5E-9 over 1 degree of freedom,
	        // zeroes all fit statistics and reports the dispersion as 1; one not estimated by
	        // deviance or Pearson (missing) leaves them as they are.
	        if(!MissingValue.isMissing(estPhiByDP) && estPhiByDP < 1E-8 ){
	        	isPhiByDPZero = true;
	        	if(this.scaleParamEstType != null) {
		        	deviance = 0;
		        	scaleDeviance = 0;
		        	pearson = 0;
		        	scalePearson = 0;
		        	estPhiByDP = 1;
	        	}
	        }
	        else
	        	isPhiByDPZero = false;
    	}
        //missing values are reported as zero
        if(MissingValue.isMissing(pearson))
        	pearson = 0;
        if(MissingValue.isMissing(deviance))
        	deviance = 0;
        if(MissingValue.isMissing(scalePearson))
        	scalePearson = 0;
        if(MissingValue.isMissing(scaleDeviance))
        	scaleDeviance = 0;
    }

    
	@Override
	public int getNMerged() {
		return numOfMerged;
	}

    public double getPearson() {
        return pearson;
    }

    public double getPearsonByDivFreedom() {
    	// Missing when there are no degrees of freedom; otherwise, for example, a Pearson value of
    	// 9 over 3 degrees gives 3.
    	if(freedom>0)    	
            return pearson/freedom;
    	else
    		return MissingValue.getMissing();
    }
    
    public double getDevianceByDivFreedom() {
    	if(freedom>0)    	
            return deviance/freedom;
    	else
    		return MissingValue.getMissing();
    }

    public double getDeviance() {
        return deviance;
    }

    public long getNumOfCases() {
        return numOfCases;
    }
    
    public long getNumOfCases4IC(){
    	return numOfCases4IC;
    }

    public double getScaleDeviance() {
        return scaleDeviance;
    }

    public double getScalePearson() {
        return scalePearson;
    }

    public double getEstPhiByDP() {
        return estPhiByDP;
    }

    public long getFreedom() {
        return freedom;
    }

    public double getConstantForBinomial() {
    	return 0;
    }
    
    public double getConstantForMultinomial() {
    	return 0;
    }
    
    public boolean getIsPhiByDPZero() {
    	return isPhiByDPZero;
    }
    
    //fills probArr with the category probabilities of the record
    void computeProbArr(double[] record, double[] probArr){
    	if (distType == DistributionType.ORDINAL) {
            //one value per category boundary
            double[] muArr = new double[probArr.length - 1];
            // Gamma values come from the record and the coefficients and are then turned into
            // category probabilities.
            yAdapter.computeGammaArrForOrdinal(record, beta, muArr);
            yAdapter.computeProbArrForOrdinal(muArr, probArr);
		} else if (distType == DistributionType.NOMINAL) {
			yAdapter.computeProbArrForNominal(record, probArr);
		}
    }
    
    /**
     * Counts the estimated parameters in redun, takes the number of independent observations and
     * subtracts. For example an ordinal model with 3 categories over 10 records gives N = 2 * 10 =
     * 20, and with 4 parameters that leaves 16 degrees of freedom.
     */
    long getFreedom(CCBitSet redun){
    	long numOfNonRundPar = 0;
        for (int i = 0; i < redun.size(); i++) {
            if(redun.isIn(i))
                numOfNonRundPar++;
        }
    
        //an estimated scale or negative binomial parameter is the last element of redun
        //and is not counted as a model parameter
        if((isEstPhi || isEstK) && redun.isIn(redun.size()-1)){
        	numOfNonRundPar -= 1;
        }

        long N = 0;
        // In ordinal and nominal models each record contributes categories minus one observations,
        // a binary single-response binomial counts records, and every other case counts the
        // frequency sum.
        if (distType == DistributionType.ORDINAL || distType == DistributionType.NOMINAL)
            N = (dependNumCats - 1)*numOfSubpopulations;
        else
            if (distType == DistributionType.BINOMIAL && depType == DependentType.SINGLE) //Binary
                N = numOfSubpopulations;
            else
                N = numOfCases;

        long freedom = 0;
        //Only when NegBinomial is MLE, we do the following minus 1
        if(negBinParamEstType == ScaleParaEstType.MLE && distType == DistributionType.NEG_BINOMIAL)
        	freedom = N - numOfNonRundPar - 1;
        else
        	freedom = N - numOfNonRundPar;
        // Negative results are clamped to zero, so callers see zero rather than a negative count.
        if(freedom < 0){
            freedom = 0;
        }

        return freedom;
    }
}
