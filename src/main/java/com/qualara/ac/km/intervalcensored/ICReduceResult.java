package com.qualara.ac.km.intervalcensored;

import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.km.interval.MidPointHelper;
import com.qualara.ac.km.shared.KMLTStrataGroupSummary;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** reduce result of interval censored 
 *
 */
public class ICReduceResult extends ICMapResult {

    /**
     * Carries a per-group reduce result that is passed between tasks through writeObject and
     * readObject.
     */
    private static final long serialVersionUID = 1L;
    /** KMLTStrataGroupSummary row statistics collected for a given group of a given stratum */
	private KMLTStrataGroupSummary stats = new KMLTStrataGroupSummary();
	/** the total of weighted events/censored count */
	private double totalWeighted;
	private int convergenceIndicator = 0;
	/** midpoint calculator */
	private MidPointHelper midpointHelper = null;
	
    /** false if distribution analysis not requested,or maximum number of distinct intervals were exceeded */
    private boolean hasDistribution = true;
	
    /** false if resampling test not requested */
    private boolean     hasResampleTest = true;

	/** end time point of imputed 
	 * <br> imputed events as censored are collected here:
	 * */
	private List<double[]> imputedEvents;
	/** end time point of imputed 
	 * <br> imputed censored as events are collected here*/
	private List<double[]> imputedCensored;


	/* (non-Javadoc)
	 * @see com.qualara.ac.acbase.serialization.AteaSerializable#writeObject(java.io.DataOutput)
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// The field order here must match readObject exactly, because the stream has no field
		// tags.
		dataOutput.writeInt(this.stratum);
		dataOutput.writeInt(this.group);
		dataOutput.writeDouble(super.getMaxtime());		

		dataOutput.writeInt(convergenceIndicator);
		dataOutput.writeDouble(this.totalWeighted);
		stats.writeObject(dataOutput);

		// A boolean flag comes before each list so that a null list can be told apart from an
		// empty one when read back.
		int size = 0;
		if (this.imputedCensored != null) {
			dataOutput.writeBoolean(true);
			size = this.imputedCensored.size();
			dataOutput.writeInt(size);
			for (double[] censored : imputedCensored) {
				ACSerializationUtils.writeDoubleArray(censored, dataOutput);
			}
		}
		else {
			dataOutput.writeBoolean(false);
		}
		if (this.imputedEvents != null) {
			dataOutput.writeBoolean(true);
			size = this.imputedEvents.size();
			dataOutput.writeInt(size);
			for (double[] censored : imputedEvents) {
				ACSerializationUtils.writeDoubleArray(censored, dataOutput);
			}
		}
		else {
			dataOutput.writeBoolean(false);
		}
		
		// The midpoint helper is flagged with an int rather than a boolean, and readObject expects
		// the int.
		if (this.midpointHelper != null) {
			dataOutput.writeInt(1);
			midpointHelper.writeObject(dataOutput);			
		}
		else {
			dataOutput.writeInt(0);
		}
		
		dataOutput.writeBoolean(hasDistribution);
		dataOutput.writeBoolean(hasResampleTest);
	}

	/* (non-Javadoc)
	 * @see com.qualara.ac.acbase.serialization.AteaSerializable#readObject(java.io.DataInput)
	 */
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		stratum = dataInput.readInt();
		group = dataInput.readInt();
		super.setMaxtime(dataInput.readDouble());

		convergenceIndicator = dataInput.readInt();
		this.totalWeighted = dataInput.readDouble();
		stats.readObject(dataInput);
		
		int size = 0;
		// A false flag reads back as a null list.
		boolean hasValue = dataInput.readBoolean();
		if (hasValue) {
			size = dataInput.readInt();
			// Each list is built fresh with the size that was written, so a size of 0 reads back
			// as an empty list, not null.
			this.imputedCensored = new ArrayList<double[]>(size);
			if (size > 0){
				for (int i = 0; i < size; i++) {
					this.imputedCensored.add(ACSerializationUtils.readDoubleArray(dataInput));
				}
			}
		}
		else {
			this.imputedCensored = null;
		}
		
		hasValue = dataInput.readBoolean();
		if (hasValue) {
			size = dataInput.readInt();
			this.imputedEvents = new ArrayList<double[]>(size);
			if (size > 0){
				for (int i = 0; i < size; i++) {
					this.imputedEvents.add(ACSerializationUtils.readDoubleArray(dataInput));
				}
			}
		}
		else {
			this.imputedEvents = null;
		}
		int tmp = dataInput.readInt();
		// Any value other than 1 leaves the midpoint helper null.
		if (tmp == 1) {
			midpointHelper = new MidPointHelper();
			midpointHelper.readObject(dataInput);		
		}
		else {
			midpointHelper = null;
		}
		hasDistribution = dataInput.readBoolean();
		hasResampleTest = dataInput.readBoolean();		

		return this;
	}//readObject()

	/** stats 
	 * @return the stats
	 */
	public KMLTStrataGroupSummary getStats() {
		return stats;
	}

	/** totalWeighted
	 * @return the totalWeighted
	 */
	public double getTotalWeighted() {
		return totalWeighted;
	}

	/** totalWeighted
	 * @param totalWeighted the totalWeighted to set
	 */
	public void setTotalWeighted(double totalWeighted) {
		this.totalWeighted = totalWeighted;
	}
	/* (non-Javadoc)
	 * @see com.qualara.ac.km.mr.KMLTBaseMapResult#toString()
	 */
	@Override
	public String toString() {
		// The label text here differs from the class name.
		String result = "LCReduceResult: [" + super.toString() + "]" + stats.toString();
		
		return result;
	}

	/** midpointHelper
	 * @return the midpointHelper
	 */
	public MidPointHelper getMidpointHelper() {
		return midpointHelper;
	}

	/** midpointHelper
	 * @param midpointHelper the midpointHelper to set
	 */
	public void setMidpointHelper(MidPointHelper midpointHelper) {
		this.midpointHelper = midpointHelper;
	}

	/** imputedEvents
	 * @return the imputedEvents
	 */
	public List<double[]> getImputedEvents() {
		return imputedEvents;
	}

	/** imputedEvents
	 * @param imputedEvents the imputedEvents to set
	 */
	public void setImputedEvents(List<double[]> imputedEvents) {
		this.imputedEvents = imputedEvents;
	}

	/** imputedCensored
	 * @return the imputedCensored
	 */
	public List<double[]> getImputedCensored() {
		return imputedCensored;
	}

	/** imputedCensored
	 * @param imputedCensored the imputedCensored to set
	 */
	public void setImputedCensored(List<double[]> imputedCensored) {
		this.imputedCensored = imputedCensored;
	}

	/** convergenceIndicator
	 * @return the convergenceIndicator
	 */
	public int getConvergenceIndicator() {
		return convergenceIndicator;
	}

	/** convergenceIndicator
	 * @param convergenceIndicator the convergenceIndicator to set
	 */
	public void setConvergenceIndicator(int convergenceIndicator) {
		this.convergenceIndicator = convergenceIndicator;
	}

    /* (non-Javadoc)
     * @see com.qualara.ac.km.intervalcensored.ICMapResult#hasDistribution()
     */
    @Override
    public boolean hasDistribution() {
        return hasDistribution;
    }

    /* (non-Javadoc)
     * @see com.qualara.ac.km.intervalcensored.ICMapResult#setHasDistribution(boolean)
     */
    @Override
    public void setHasDistribution(boolean hasDistritution) {
        this.hasDistribution = hasDistritution;
    }

    /** hasResampleTest
     * @return the hasResampleTest
     */
    public boolean hasResampleTest() {
        return hasResampleTest;
    }

    /** hasResampleTest
     * @param hasResampleTest the hasResampleTest to set
     */
    public void setHasResampleTest(boolean hasResampleTest) {
        this.hasResampleTest = hasResampleTest;
    }
	
}//class
