/*
 * Holds the parameters the date-time convertors read: the interval kind, the step size, which days
 * and hours count as valid, the cyclic ranges, and how many of those ranges are folded into one
 * step. Values are set through the nested Builder, which writes straight into one instance and
 * hands out clones. writeObject and readObject persist the settings as a fixed sequence of
 * primitives followed by a list.
 */
package com.qualara.ac.actimeseries.datetime;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

public class ConvertorSettings implements Cloneable, ACSerializable {
	private static final long serialVersionUID = -7998456761835798002L;
	// the interval of time
	protected TimeInterval timeInterval;
	// the value of the interval
	protected int increments = 1;
    // the number of days per week
    protected int numOfDaysPerWeek = 7;
    // the starting day of the week
    protected DayOfWeek startDayOfWeek = DayOfWeek.MONDAY;
    // the number of valid time points per day
    protected int numOfValidPointsPerDay = 24;
    // number of hours per day
    protected int numOfHoursPerDay = 24;
    // Starting hour of the day
    protected int startHourOfDay = 0;
    // the rule to calculate the period
    protected PeriodCalculateRule periodRule = PeriodCalculateRule.OPT_0;
    // the cyclic settings
    protected List<CyclicValidRange> cyclicRangeList;
    // the number of cycling encoder for aggregation level (cyclic only)
    protected int aggreLevel = 0;
	// convertor type of week by week
	protected boolean weekToWeek = false;

    public ConvertorSettings() {
	}

	@Override
	public void writeObject(DataOutput out) throws IOException {
	    // The field order here must match readObject exactly; timeInterval must be non-null.
	    out.writeUTF(timeInterval.name());
	    out.writeInt(increments);
	    out.writeInt(numOfDaysPerWeek);
	    // Enums are stored by their numeric getVal value and restored through fromValue, so those
	    // numbers must stay stable for stored data to read back.
	    out.writeInt(startDayOfWeek.getVal());
	    out.writeInt(numOfValidPointsPerDay);
	    out.writeInt(numOfHoursPerDay);
	    out.writeInt(startHourOfDay);
	    out.writeInt(periodRule.getVal());
	    // The list is written with CyclicValidRange as its element type, and readObjectArrayList
	    // must be given the same class.
	    ACSerializationUtils.writeObjectList(CyclicValidRange.class, cyclicRangeList, out);
	    out.writeInt(aggreLevel);
	    out.writeBoolean(weekToWeek);
	}

	@Override
	public ConvertorSettings readObject(DataInput in) throws IOException {
	    // Fills this instance in place, overwriting every field in writeObject's order, and
	    // returns it.
	    String name = in.readUTF();
	    timeInterval = TimeInterval.valueOf(name);
	    increments = in.readInt();
	    numOfDaysPerWeek = in.readInt();
	    startDayOfWeek = DayOfWeek.fromValue(in.readInt());
	    numOfValidPointsPerDay = in.readInt();
	    numOfHoursPerDay = in.readInt();
	    startHourOfDay = in.readInt();
	    periodRule = PeriodCalculateRule.fromValue(in.readInt());
	    cyclicRangeList = ACSerializationUtils.readObjectArrayList(CyclicValidRange.class, in);
	    aggreLevel = in.readInt();
	    weekToWeek = in.readBoolean();
	    return this;
	}
	
	public TimeInterval getTimeInterval() {
		return timeInterval;
	}

	public int getIncrements() {
		return increments;
	}

	public int getNumOfDaysPerWeek() {
		return numOfDaysPerWeek;
	}

	public DayOfWeek getStartDayOfWeek() {
		return startDayOfWeek;
	}

	public int getNumOfValidPointsPerDay() {
		return numOfValidPointsPerDay;
	}

	public int getNumOfHoursPerDay() {
		return numOfHoursPerDay;
	}

	public int getStartHourOfDay() {
		return startHourOfDay;
	}

	public PeriodCalculateRule getPeriodRule() {
		return periodRule;
	}

	public List<CyclicValidRange> getCyclicRangeList() {
		return cyclicRangeList;
	}

	public int getAggreLevel() {
		return aggreLevel;
	}
	
	/**
	 * Counts the cyclic ranges not folded into the aggregation step; three ranges with aggreLevel
	 * 1 leave 2. cyclicRangeList must be set first.
	 */
	public int getRemainedCyclics() {
		return cyclicRangeList.size() - aggreLevel;
	}

	public boolean getIsWeekToWeek() {
		return weekToWeek;
	}

	@Override
	public String toString() {
		return "ConvertorSettings [timeInterval=" + timeInterval + ", numOfDaysPerWeek=" + numOfDaysPerWeek + ", startDayOfWeek=" + startDayOfWeek
				+ ", numOfValidPointsPerDay=" + numOfValidPointsPerDay + ", numOfHoursPerDay=" + numOfHoursPerDay + ", startHourOfDay="
				+ startHourOfDay + ", increments=" + increments + ", cyclicRangeList=" + cyclicRangeList + ", aggreLevel=" + aggreLevel + "]";
	}

	@Override
    public ConvertorSettings clone() {
        try {
			// Object.clone copies fields shallowly, so the clone shares the same cyclicRangeList
			// object with the original.
			ConvertorSettings other = (ConvertorSettings) super.clone();
			return other;
		} catch (CloneNotSupportedException e) {
			// Reached only if cloning is refused, which does not happen here because the class
			// implements Cloneable.
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
	}
	
	public static class Builder {
		/**
		 * Starts from the field defaults: increments 1, seven days from Monday, 24 valid points
		 * and 24 hours per day, start hour 0, OPT_0, aggreLevel 0, and week-to-week off;
		 * timeInterval and cyclicRangeList stay null until set.
		 */
		private ConvertorSettings settings = new ConvertorSettings();
		
		public Builder() {
		}
		
		public Builder(ConvertorSettings settings) {
			// Wraps the given instance without copying it, so the setters below change the
			// caller's object.
			this.settings = settings;
		}
		
		public ConvertorSettings getSettings() {
		    // Returns a copy, so later setter calls on this builder do not change settings already
		    // handed out, except through the shared range list.
		    return settings.clone();
		}
		
		public void setTimeInterval(TimeInterval timeInterval) {
			settings.timeInterval = timeInterval;
		}

		public void setIncrements(int increments) {
			settings.increments = increments;
		}

		public void setNumOfDaysPerWeek(int numOfDaysPerWeek) {
			settings.numOfDaysPerWeek = numOfDaysPerWeek;
		}

		public void setStartDayOfWeek(DayOfWeek startDayOfWeek) {
			settings.startDayOfWeek = startDayOfWeek;
		}

		public void setNumOfValidPointsPerDay(int numOfValidPointsPerDay) {
			settings.numOfValidPointsPerDay = numOfValidPointsPerDay;
		}

		public void setNumOfHoursPerDay(int numOfHoursPerDay) {
			settings.numOfHoursPerDay = numOfHoursPerDay;
		}

		public void setStartHourOfDay(int startHourOfDay) {
			settings.startHourOfDay = startHourOfDay;
		}

		public void setPeriodRule(PeriodCalculateRule periodRule) {
			settings.periodRule = periodRule;
		}

		public void setCyclicRangeList(List<CyclicValidRange> cyclicRangeList) {
			// Later changes to the passed list show through in every settings object built from
			// this builder.
			settings.cyclicRangeList = cyclicRangeList;
		}

		public void setAggreLevel(int aggreLevel) {
			settings.aggreLevel = aggreLevel;
		}
		
		public void setIsWeekToWeek(boolean flag) {
			settings.weekToWeek = flag;
		}
	}
	
}
