/*
 * Keeps running summary counts for fitting a lifetime distribution one record at a time. update
 * adds each record's frequency to the counter for its status, raises maxTime, and passes the
 * record on to an optional accumulated-statistics object and an optional initial-value helper.
 * merge adds another partial result's counters into this one and merges or adopts its helpers.
 * writeObject and readObject carry, after the base-class fields, the distribution type, the group,
 * both helpers and an optional compare-group pair. Each helper goes behind a one-character class
 * code, with 'Z' for absent, and both methods must keep the same order.
 */
package com.qualara.ac.paramdistfit.mr;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.ac.acmath.optimizer.common.BaseOptAccumStats;
import com.qualara.ac.paramdistfit.enums.DistributionType;
import com.qualara.ac.paramdistfit.mle.GeneralizedGammaInitValues;
import com.qualara.ac.paramdistfit.mle.GzGammaAccumStats;
import com.qualara.ac.paramdistfit.mle.GzLogLogisticAccumStats;
import com.qualara.ac.paramdistfit.mle.GzLogisticInitValues;
import com.qualara.ac.paramdistfit.mle.PDFInitValues;
import com.qualara.ac.paramdistfit.mle.exponential.PDFExponentialAccumStats;
import com.qualara.ac.paramdistfit.mle.exponential.PDFExponentialInitValues;
import com.qualara.ac.paramdistfit.mle.loglogistic.PDFLogLogisticAccumStats;
import com.qualara.ac.paramdistfit.mle.loglogistic.PDFLogLogisticInitValues;
import com.qualara.ac.paramdistfit.mle.lognormal.PDFLogNormalAccumStats;
import com.qualara.ac.paramdistfit.mle.lognormal.PDFLogNormalInitValues;
import com.qualara.ac.paramdistfit.mle.weibull.PDFWeibullAccumStats;
import com.qualara.ac.paramdistfit.mle.weibull.PDFWeibullInitValues;
import com.qualara.ac.paramdistfit.model.PDFDataSummary;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class PDFMapResultBigData extends PDFDataSummary 
	implements ACSerializable {
	
	private IIPair compareGroup = null;
	/**
	 * -1 marks the group as unset; merge fills it only from a positive group.
	 */
	private int group = -1;
	/**
	 * Null until set; when present, it receives every record in update and is merged or adopted in
	 * merge.
	 */
	private BaseOptAccumStats accumStats = null;
	private PDFInitValues initValuesHelper = null;
	private DistributionType distType = DistributionType.AUTO;
	
	@Override
	public void writeObject(DataOutput out) throws IOException {
		super.writeObject(out);
		// Each of the five listed types writes one char that readObject maps back; these codes are
		// separate from the helper codes below.
		switch(distType){
		case WEIBULL:
			out.writeChar('W');
			break;
		case EXPONENTIAL:
			out.writeChar('E');
			break;
		case LOGNORMAL:
			out.writeChar('N');
			break;
		case LOGLOGISTIC:
			out.writeChar('L');
			break;
		case AUTO:
			out.writeChar('A');
			break;
		default:
			break;
		}
		 
		// The group is written after the distribution code and before the helper codes, which is
		// the order readObject expects.
		out.writeInt(group);
		// The char selects which class readObject creates before that object reads its own fields;
		// 'G' here means GzGammaAccumStats, while in the helper block it means
		// GeneralizedGammaInitValues.
		if(accumStats != null){
			if(accumStats instanceof PDFWeibullAccumStats){
				out.writeChar('W');
			}else if(accumStats instanceof GzGammaAccumStats){
				out.writeChar('G');
			}else if(accumStats instanceof PDFExponentialAccumStats){
				out.writeChar('E');
			}else if(accumStats instanceof PDFLogNormalAccumStats){
				out.writeChar('N');
			}else if(accumStats instanceof PDFLogLogisticAccumStats){
				out.writeChar('L');
			}else if(accumStats instanceof GzLogLogisticAccumStats){
				out.writeChar('I');
			}
			((ACSerializable) accumStats).writeObject(out);
		}else{
			// 'Z' matches none of readObject's cases, so accumStats keeps its current value and no
			// body is read.
			out.writeChar('Z');
		}
		//write related initValueshelper
		if(initValuesHelper != null){
			if(initValuesHelper instanceof GeneralizedGammaInitValues){
				out.writeChar('G');
			}else if(initValuesHelper instanceof PDFWeibullInitValues){
				out.writeChar('W');
			}else if(initValuesHelper instanceof PDFExponentialInitValues){
				out.writeChar('E');
			}else if(initValuesHelper instanceof PDFLogNormalInitValues){
				out.writeChar('N');
			}else if(initValuesHelper instanceof PDFLogLogisticInitValues){
				out.writeChar('L');
			}else if(initValuesHelper instanceof GzLogisticInitValues){
				out.writeChar('I');
			}
			initValuesHelper.writeObject(out);
		}else{
			out.writeChar('Z');
		}
		boolean exist = (compareGroup != null);
		out.writeBoolean(exist);
		if(exist){
		out.writeInt(compareGroup.first);
		out.writeInt(compareGroup.second);
		}
		
	}

	@Override
	public Object readObject(DataInput in) throws IOException {
		super.readObject(in);
		
		char dist = in.readChar();
		// A code outside the listed ones leaves distType unchanged, which is AUTO unless it was
		// set before.
		switch(dist){
		case 'W':
			distType = DistributionType.WEIBULL; 
			break;
		case 'E':
			distType = DistributionType.EXPONENTIAL;
			break;			
		case 'N':
			distType = DistributionType.LOGNORMAL;
			break;
		case 'L':
			distType = DistributionType.LOGLOGISTIC;
			break;
		case 'A':
			distType = DistributionType.AUTO;
			break;
		default:
			break;
		}
		group = in.readInt();
		char statsCode = in.readChar();
		
		// Each case builds an empty instance of the class tied to the code and lets it read its
		// own fields, which must match what that class's writeObject produced.
		switch(statsCode){
		case 'W':
			PDFWeibullAccumStats accStats = new PDFWeibullAccumStats();
            accStats.readObject(in);
            accumStats = accStats;
			break;
		case 'G':
			GzGammaAccumStats acStats = new GzGammaAccumStats();
            acStats.readObject(in);
            accumStats = acStats;
			break;
		case 'E':
			PDFExponentialAccumStats expStats = new PDFExponentialAccumStats();
			expStats.readObject(in);
			accumStats = expStats;
			break;			
		case 'N':
			PDFLogNormalAccumStats lnStats = new PDFLogNormalAccumStats();
			lnStats.readObject(in);
			accumStats = lnStats;
			break;
		case 'L':
			PDFLogLogisticAccumStats llStats = new PDFLogLogisticAccumStats();
			llStats.readObject(in);
			accumStats = llStats;
			break;
		case 'I':
			GzLogLogisticAccumStats aglStats = new GzLogLogisticAccumStats();
			aglStats.readObject(in);
            accumStats = aglStats;
            break;
		default:
			break;
				
		}
		//read related initvalueshelper
		char initCode = in.readChar();
		// Read only after the stats object's body, which has to be fully consumed first.
		switch(initCode){
		case 'G':
			initValuesHelper = new GeneralizedGammaInitValues();
			initValuesHelper.readObject(in);
			break;
		case 'W':
			initValuesHelper = new PDFWeibullInitValues();
			initValuesHelper.readObject(in);
			break;
		case 'E':
			initValuesHelper = new PDFExponentialInitValues();
			initValuesHelper.readObject(in);
			break;
		case 'N':
			initValuesHelper = new PDFLogNormalInitValues();
			initValuesHelper.readObject(in);
			break;
		case 'L':
			initValuesHelper = new PDFLogLogisticInitValues();
			initValuesHelper.readObject(in);
			break;
		case 'I':
			initValuesHelper = new GzLogisticInitValues();
			initValuesHelper.readObject(in);
		default:
			break;
		
		}
		
		// Without the flag, compareGroup keeps its current value.
		boolean exist = in.readBoolean();
		if (exist){
		int first = in.readInt();
		int second = in.readInt();	
		compareGroup = new IIPair(first, second);
	    }	
		return this;
	
	}

	@Override
	public String toString() {
		String result = "";
		if( compareGroup != null){
			result += "\nPDFMapResultBigData for group = " + compareGroup.first + "and group = " + compareGroup.second + "   [" + super.toString() + "]";
		} else{
		     result += "\nPDFMapResultBigData for group = " + group + "   [" + super.toString() + "]";
		}
		
		// The counter lines follow a header that names either the compare-group pair or the single
		// group.
		result += "\nEvent total count = " + eventsCount;
		result += "\nRight censored count = " + rightCount;
		result += "\nLeft censored count = " + leftCount;
		result += "\nInterval censored count = " + intervalCount + super.toString();
		if( accumStats != null){
			result += "\nAccumStats: " + accumStats.toString();
		}
		if( initValuesHelper != null){
			result += "\nInitValuesHelper: " + initValuesHelper.toString();
		}
		return  result;
	}

	/**
	 * Counters are summed, maxTime takes the larger value, and a non-null compareGroup from the
	 * other side replaces this one. For each helper, a null one here adopts the other's object by
	 * reference; otherwise the other's helper is merged into this one.
	 */
	public void merge(PDFMapResultBigData theOther) {	
		super.eventsCount += theOther.eventsCount;
		super.leftCount += theOther.leftCount;
		super.rightCount += theOther.rightCount;
		super.intervalCount += theOther.intervalCount;
		super.dropCount += theOther.dropCount;
		super.dropFreq += theOther.dropFreq;
		super.totalCount += theOther.totalCount;
		super.totalFreq += theOther.totalFreq;
		super.conflicted += theOther.conflicted;
		super.unwUncensored += theOther.unwUncensored;
		super.unwRightcensored += theOther.unwRightcensored;
		super.unwLeftcensored += theOther.unwLeftcensored;
		super.unwIntervalcensored += theOther.unwIntervalcensored;
		if(theOther.maxTime > maxTime)
			maxTime = theOther.maxTime;
		if(group == -1 && theOther.group > 0)
			group = theOther.group;
		if( theOther.compareGroup != null){
			 compareGroup = theOther.compareGroup;
		}
		if( accumStats == null){
			accumStats = theOther.accumStats;
		}else if (theOther.accumStats != null){
			accumStats.merge(theOther.accumStats);
		}
		if( initValuesHelper == null){
			initValuesHelper = theOther.initValuesHelper;
		}else if (theOther.initValuesHelper != null){
			initValuesHelper.merge(theOther.initValuesHelper);
		}
	}
	
	/**
	 * Sums only the four weighted status counters, so drop counts are excluded. Example: 3 events,
	 * 1 left, 2 right and 0 interval give 6.
	 */
	public double getTotalWCount(){
		return eventsCount + leftCount + rightCount + intervalCount;
	}

	/**
	 * Record layout used here: indexes 0 and 1 hold times, 2 the frequency and 3 a status code.
	 * Right-censored and failure records push maxTime with index 0, left- and interval-censored
	 * ones with index 1. Example: {4, 7, 2, interval code} adds 2 to intervalCount and raises
	 * maxTime to 7 if it was lower.
	 */
	public void update(double[] record) {
		double fValue = record[2]; // frequency
		StatusType status = PDFUtils.doubleToStatus(record[3]);
        // Any status not listed changes no counter and no maxTime, but the record still reaches
        // the helpers below.
        switch (status) {
            case RightCensored:
            	rightCount += fValue;
			    if (record[0] > maxTime)
				    maxTime = record[0];
			    break;
            case Failure:
            	eventsCount += fValue;
            	if (record[0] > maxTime)
    			    maxTime = record[0];
    			break;
            case LeftCensored:
            	leftCount += fValue;
            	if (record[1] > maxTime)
				    maxTime = record[1];
				break;
            case IntervalCensored:
            	intervalCount += fValue;
            	if (record[1] > maxTime)
				    maxTime = record[1];
				break;
		}
        if( accumStats != null){
            accumStats.update(record);
        }
		if( initValuesHelper != null){
			initValuesHelper.updateForRecord(record);
		}
	}	

	public int getGroup() {
		return group;
	}

	public void setGroup(int group) {
		this.group = group;
	}

	public BaseOptAccumStats getAccumStats() {
		return accumStats;
	}

	/**
	 * A helper set after some update calls never sees the records those calls consumed.
	 */
	public void setAccumStats(BaseOptAccumStats accumStats) {
		this.accumStats = accumStats;
	}

	public PDFInitValues getInitValuesHelper() {
		return initValuesHelper;
	}

	public void setInitValuesHelper(PDFInitValues initValuesHelper) {
		this.initValuesHelper = initValuesHelper;
	}

	public IIPair getCompareGroup() {
		return compareGroup;
	}

	public void setCompareGroup(IIPair compareGroup) {
		this.compareGroup = compareGroup;
	}

	public DistributionType getDistType() {
		return distType;
	}

	public void setDistType(DistributionType distType) {
		this.distType = distType;
	}

	
}
