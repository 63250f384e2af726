/*
 * Extends the per-group map output with the reduce-side fit for one group: a stats summary, the
 * chosen distribution, a model-built flag, the main fitted result and an optional list of other
 * fitted results. Most accessors delegate to the held PDFGroupResult, and the rank-regression
 * values live in its PDFGroupMRRResult, which each setter creates on first use. writeObject and
 * readObject share one field order: superclass fields, stats, a one-char distribution code, the
 * flag, the main result, then a count and that many extra results. getMaxtime fills a missing
 * maximum time from the censoring counts and caches it in stats.
 */
package com.qualara.ac.paramdistfit.mr;

import com.qualara.ac.acbase.tuple.DDPair;
import com.qualara.ac.aclifetime.shared.LTStrataGroupSummary;
import com.qualara.ac.paramdistfit.enums.DistributionType;
import com.qualara.ac.paramdistfit.enums.ParamEstimationMethod;
import com.qualara.ac.paramdistfit.model.PDFGroupMRRResult;
import com.qualara.ac.paramdistfit.model.PDFGroupResult;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;

public class PDFReduceResult extends PDFMapResult {
	private LTStrataGroupSummary stats= new LTStrataGroupSummary();
	/**
	 * Kept beside groupRes's own distribution; setDistribution updates both, while readObject
	 * restores each from its own serialized form.
	 */
	private DistributionType distribution = DistributionType.WEIBULL;


	private PDFGroupResult groupRes;

	//model building parameters
	private boolean isModelBuilt;

	/**
	 * null means no extra models; readObject also turns a zero count back into null.
	 */
	private ArrayList<PDFGroupResult> otherModels;

	public PDFReduceResult(){
		this.groupRes = new PDFGroupResult();
		this.isModelBuilt = false;
		this.otherModels = null;
	}


	@Override
	public void writeObject(DataOutput output) throws IOException {
		super.writeObject(output);

		stats.writeObject(output);

		// Each of the five listed types gets a one-char code that readObject maps back in the same
		// switch.
		switch (this.distribution) {
		case WEIBULL:
			output.writeChar('W');
			break;
		case EXPONENTIAL:
			output.writeChar('E');
			break;
		case LOGNORMAL:
			output.writeChar('N');
			break;
		case LOGLOGISTIC:
			output.writeChar('L');
			break;
		case AUTO:
			output.writeChar('A');
			break;
		default:
			break;
		}

		output.writeBoolean(this.isModelBuilt);

		this.groupRes.writeObject(output);

		if(this.otherModels!=null){
			int nModels = this.otherModels.size();
			output.writeInt(nModels);
			for(PDFGroupResult res : otherModels){
				res.writeObject(output);
			}
		}
		else{
			// A null list is written as zero models. The reader then sets otherModels to null,
			// so null and empty look the same after a round trip.
			output.writeInt(0);
		}

	}

	@Override
	public Object readObject(DataInput input) throws IOException {
		super.readObject(input);

		// A new summary is read rather than the current one being overwritten, so an object
		// earlier passed to setStats or returned by getStats keeps its values.
		this.stats = new LTStrataGroupSummary();
		stats.readObject(input);

		// An unrecognised code leaves distribution unchanged, which is WEIBULL on a freshly
		// constructed object.
		char dist = input.readChar();
		switch (dist) {
		case 'W':
			this.distribution = DistributionType.WEIBULL;
			break;
		case 'E':
			this.distribution = DistributionType.EXPONENTIAL;
			break;
		case 'N':
			this.distribution = DistributionType.LOGNORMAL;
			break;
		case 'L':
			this.distribution = DistributionType.LOGLOGISTIC;
			break;
		case 'A':
			this.distribution = DistributionType.AUTO;
			break;
		default:
			break;
		}

		this.isModelBuilt = input.readBoolean();

		// Unlike stats, the main result is read into the existing object, so a reference from
		// getGroupRes sees the new values.
		this.groupRes.readObject(input);

		// Any count of zero or less yields null, not an empty list.
		int nModels = input.readInt();
		if(nModels>0){
			this.otherModels = new ArrayList<PDFGroupResult>();
			for(int i=0;i<nModels;i++){
				PDFGroupResult res = new PDFGroupResult();
				res.readObject(input);
				this.otherModels.add(res);
			}
		}
		else{
			this.otherModels = null;
		}

		return this;
	}


	public DistributionType getDistribution() {
		return distribution;
	}

	/**
	 * Also pushes the distribution into groupRes so the two copies agree after this call.
	 */
	public void setDistribution(DistributionType distribution) {
		this.distribution = distribution;
		this.groupRes.setDistribution(distribution);
	}


	public double[] getParams() {
		return this.groupRes.getParams();
	}

	public void setParams(double[] params) {
		this.groupRes.setParams(params);
	}

	public double[] getCIparams() {
		return this.groupRes.getCIparams();
	}

	public void setCIparams(double[] cIparams) {
		this.groupRes.setCIparams(cIparams);
	}


	public LTStrataGroupSummary getStats() {
		return stats;
	}


	public void setStats(LTStrataGroupSummary stats) {
		this.stats = stats;
	}


	/**
	 * When stats has no maximum, it is derived: scan timePoints from the end for the last index
	 * with any uncensored, left- or right-censored count, then raise that to the largest interval
	 * upper bound. Example: timePoints {1,2,5} with no counts at 5 and 3 uncensored at 2 gives
	 * 2.0; an interval key (1.5,4.0) lifts it to 4.0. The three count arrays must be as long as
	 * timePoints.
	 */
	@Override
	public double getMaxtime(){
		double res = this.stats.getMaxtime();

		if(MissingValue.isMissing(res) && timePoints!=null){

			//the last failure time
			res = 0.0;
			for(int ii=this.timePoints.length-1;ii>=0;ii--){
				if(this.uncensored[ii]>0 || this.leftCensored[ii]>0 || rightCensored[ii]>0){
					res=this.timePoints[ii];
					break;
				}
			}
			if(this.intervalCensored!=null){
				for(DDPair key:this.intervalCensored.keySet()){
					if(key.second>res){
						res = key.second;
					}
				}
			}
			// Cached in stats so later calls return it without rescanning.
			this.stats.setMaxtime(res);

			return res;
		}
		else{
			return res;
		}
	}

	@Override
	public void setMaxtime(double maxtime) {
		this.stats.setMaxtime(maxtime);
	}

	public boolean isModelBuilt() {
		return isModelBuilt;
	}

	public void setModelBuilt(boolean isModelBuilt) {
		this.isModelBuilt = isModelBuilt;
	}


	/**
	 * Returns the missing value, not zero, when no rank-regression info exists yet.
	 */
	public double getCorrCoeff(){
		if(groupRes!=null&&groupRes.getMrrInfo()!=null){
			return groupRes.getMrrInfo().getCorrCoeff();
		}
		else{
			return MissingValue.getMissing();
		}
	}

	/**
	 * Creates the PDFGroupMRRResult on first use; every rank-regression setter below follows this
	 * pattern, so the setters can be called in any order.
	 */
	public void setCorrCoeff(double corrCoeff){
		if(this.groupRes.getMrrInfo()==null){
			PDFGroupMRRResult mrrInfo = new PDFGroupMRRResult();
			mrrInfo.setCorrCoeff(corrCoeff);
			this.groupRes.setMrrInfo(mrrInfo);
		}
		else{
			this.groupRes.getMrrInfo().setCorrCoeff(corrCoeff);
		}
	}

	/**
	 * Array getters return null rather than the missing value when no rank-regression info exists.
	 */
	public double[] getRankRegressionX(){
		if(groupRes!=null&&groupRes.getMrrInfo()!=null){
			return groupRes.getMrrInfo().getRankRegressionX();
		}
		else{
			return null;
		}
	}

	public void setRankRegressionX(double[] rankRegressionX){
		if(this.groupRes.getMrrInfo()==null){
			PDFGroupMRRResult mrrInfo = new PDFGroupMRRResult();
			mrrInfo.setRankRegressionX(rankRegressionX);
			this.groupRes.setMrrInfo(mrrInfo);
		}
		else{
			this.groupRes.getMrrInfo().setRankRegressionX(rankRegressionX);
		}
	}

	public double[] getRankRegressionY(){
		if(groupRes!=null&&groupRes.getMrrInfo()!=null){
			return groupRes.getMrrInfo().getRankRegressionY();
		}
		else{
			return null;
		}
	}

	public void setRankRegressionY(double[] rankRegressionY) {
		if(this.groupRes.getMrrInfo()==null){
			PDFGroupMRRResult mrrInfo = new PDFGroupMRRResult();
			mrrInfo.setRankRegressionY(rankRegressionY);
			this.groupRes.setMrrInfo(mrrInfo);
		}
		else{
			this.groupRes.getMrrInfo().setRankRegressionY(rankRegressionY);
		}
	}

	public double[] getFailureTimes(){
		if(groupRes!=null&&groupRes.getMrrInfo()!=null){
			return groupRes.getMrrInfo().getFailureTimes();
		}
		else{
			return null;
		}
	}


	public void setFailureTimes(double[] failureTimes) {
		if(this.groupRes.getMrrInfo()==null){
			PDFGroupMRRResult mrrInfo = new PDFGroupMRRResult();
			mrrInfo.setFailureTimes(failureTimes);
			this.groupRes.setMrrInfo(mrrInfo);
		}
		else{
			this.groupRes.getMrrInfo().setFailureTimes(failureTimes);
		}
	}




	public double[] getMedianRanks(){
		if(groupRes!=null&&groupRes.getMrrInfo()!=null){
			return groupRes.getMrrInfo().getMedianRanks();
		}
		else{
			return null;
		}
	}


	public void setMedianRanks(double[] medianRanks) {
		if(this.groupRes.getMrrInfo()==null){
			PDFGroupMRRResult mrrInfo = new PDFGroupMRRResult();
			mrrInfo.setMedianRanks(medianRanks);
			this.groupRes.setMrrInfo(mrrInfo);
		}
		else{
			this.groupRes.getMrrInfo().setMedianRanks(medianRanks);
		}
	}




	public double getSlope(){
		if(groupRes!=null&&groupRes.getMrrInfo()!=null){
			return groupRes.getMrrInfo().getSlope();
		}
		else{
			return MissingValue.getMissing();
		}
	}

	public void setSlope(double slope) {
		if(this.groupRes.getMrrInfo()==null){
			PDFGroupMRRResult mrrInfo = new PDFGroupMRRResult();
			mrrInfo.setSlope(slope);
			this.groupRes.setMrrInfo(mrrInfo);
		}
		else{
			this.groupRes.getMrrInfo().setSlope(slope);
		}
	}

	public double getIntercept(){
		if(groupRes!=null&&groupRes.getMrrInfo()!=null){
			return groupRes.getMrrInfo().getIntercept();
		}
		else{
			return MissingValue.getMissing();
		}
	}

	public void setIntercept(double intercept) {
		if(this.groupRes.getMrrInfo()==null){
			PDFGroupMRRResult mrrInfo = new PDFGroupMRRResult();
			mrrInfo.setIntercept(intercept);
			this.groupRes.setMrrInfo(mrrInfo);
		}
		else{
			this.groupRes.getMrrInfo().setIntercept(intercept);
		}
	}

	public double getRSquared(){
		if(groupRes!=null&&groupRes.getMrrInfo()!=null){
			return groupRes.getMrrInfo().getRSquared();
		}
		else{
			return MissingValue.getMissing();
		}
	}

	public void setRSquared(double rSquared) {
		if(this.groupRes.getMrrInfo()==null){
			PDFGroupMRRResult mrrInfo = new PDFGroupMRRResult();
			mrrInfo.setRSquared(rSquared);
			this.groupRes.setMrrInfo(mrrInfo);
		}
		else{
			this.groupRes.getMrrInfo().setRSquared(rSquared);
		}
	}


	/**
	 * Unlike the rank-regression getters, these read groupRes without a null check, so they
	 * require setGroupRes never to have been given null.
	 */
	public double getLogLikelihood() {
		return groupRes.getLogLikelihood();
	}

	public void setLogLikelihood(double logLikelihood) {
		this.groupRes.setLogLikelihood(logLikelihood);
	}


	public double getAic() {
		return groupRes.getAic();
	}

	public void setAic(double aic) {
		this.groupRes.setAic(aic);
	}

	public double getBic() {
		return groupRes.getBic();
	}

	public void setBic(double bic) {
		this.groupRes.setBic(bic);
	}

	@Override
	public String toString(){
		String result = "PDFReduceResult: ";
		result += groupRes.toString();
		// Requires an estimation method to be set on groupRes, since toString is called on it
		// directly.
		result += "\nEstimation Method:" + groupRes.getEstMethod().toString();
		result+="\n["+super.toString()+"]"+stats.toString();

		return result;
	}


	public ParamEstimationMethod getEstMethod() {
		return groupRes.getEstMethod();
	}

	public void setEstMethod(ParamEstimationMethod estMethod) {
		this.groupRes.setEstMethod(estMethod);
	}

	public PDFGroupResult getGroupRes() {
		return groupRes;
	}

	/**
	 * Replaces the held result without touching this object's distribution field, so
	 * getDistribution can then differ from the new result's distribution.
	 */
	public void setGroupRes(PDFGroupResult grpRes) {
		this.groupRes = grpRes;
	}

	/**
	 * Counts time indices with a positive uncensored count, stopping at two; one index with count
	 * 5 still counts once. If fewer than two, interval midpoints are used: the first midpoint
	 * counts as a failure when none exist, and any midpoint unequal to the known failure time
	 * makes two. Example: one failure at 3 with interval (2,4) stays at one, since the midpoint is
	 * 3; interval (2,6) has midpoint 4 and gives true.
	 */
	public boolean has2Failures(){
		boolean result = false;
		int nFails = 0;
		double firstFail = -1;
		if(this.uncensored!=null && this.uncensored.length>0){
			for(int ii=0;ii<this.uncensored.length;ii++){
				if(this.uncensored[ii]>0){
					firstFail = this.timePoints[ii];
					nFails++;
					if(nFails>=2){
						break;
					}
				}
			}
		}
		if(nFails<2){
			// interval-censored
			if(this.intervalCensored!=null){
				for(DDPair key:this.intervalCensored.keySet()){
					double middle = 0.5*(key.first+key.second);
					if(nFails==0){
						nFails=1;
						firstFail = middle;
					}
					else{
						// Exact double comparison, so midpoints differing only by rounding count
						// as distinct failures.
						if(firstFail!=middle){
							nFails = 2;
							break;
						}
					}
				}
			}
		}
		if(nFails>=2){
			result = true;
		}
		return result;
	}

	public double[] getLogLogMuSigma(){
		return groupRes.getLogLogMuSigma();
	}

	public void setLogLogMuSigma(double[] logLogMuSigma){
		groupRes.setLogLogMuSigma(logLogMuSigma);
	}

	/**
	 * The list is stored by reference, so later changes by the caller show up here and in
	 * writeObject.
	 */
	public void setOtherModels(ArrayList<PDFGroupResult> models) {
		otherModels = models;
	}

	public ArrayList<PDFGroupResult> getOtherModels() {
		return otherModels;
	}


}
