/*
 * Builds sets of date samples, each a midnight UTC in epoch seconds weighted 1.0, hands them to
 * DateTIDetector through a SamplesProvider that reports the DATE type, and checks the detected
 * interval, increment and days per week.
 */
package com.qualara.ac.actimeseries.datetime.detect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualara.ac.actimeseries.datetime.TimeInterval;
import com.qualara.ac.actimeseries.datetime.detect.samples.MinNSamples;
import com.qualara.ac.actimeseries.datetime.detect.samples.SampleValueRange;
import com.qualara.ac.actimeseries.datetime.detect.samples.StdSampleValue;
import com.qualara.ac.actimeseries.datetime.detect.samples.TimeSample;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.List;

import org.junit.Test;

/**
 * The date interval detector finds the interval of a date field from the smallest samples of its
 * values (kept by MinNSamples in order, whatever order the records come in).
 */
public class DateTIDetectorTest {

    /**
     * Makes count dates, the i-th being first plus i*stepDays days and then i*stepMonths months;
     * with stepMonths 1 from 2024-01-01, i = 2 gives 2024-03-01.
     */
    private static TIDetectorResult detect(LocalDate first, int count, int stepDays, int stepMonths) {
        final MinNSamples samples = new MinNSamples(50);
        // Dates go in last first, so a passing result shows the detector does not depend on
        // arrival order.
        for (int i = count - 1; i >= 0; i--) {
            LocalDate d = first.plusDays((long) i * stepDays).plusMonths((long) i * stepMonths);
            samples.update(new StdSampleValue(d.atStartOfDay().toEpochSecond(ZoneOffset.UTC)), 1.0);
        }
        return detect(samples);
    }

    private static TIDetectorResult detect(final MinNSamples samples) {
        // Each getter reads straight from samples, so the provider keeps no state of its own.
        SamplesProvider provider = new SamplesProvider() {
            public List<TimeSample> getTimeSamples() {
                return samples.getSamples();
            }

            public TIDType getDateTimeType() {
                return TIDType.DATE;
            }

            public SampleValueRange getSampleValueRange() {
                return samples.getSampleValueRange();
            }
        };
        return new DateTIDetector(new TIDetectorSettings()).detect(provider, null);
    }

    @Test
    public void dailyDatesAreDays() {
        TIDetectorResult result = detect(LocalDate.of(2024, 1, 1), 14, 1, 0);
        assertTrue(result.isRegular());
        assertEquals(TimeInterval.DAY, result.getIntervalResult().getTimeInterval());
        assertEquals(1, result.getIntervalResult().getIncrements());
        // Fourteen consecutive days from a Monday cover every weekday, Saturday and Sunday
        // included, so the week has seven days.
        assertEquals(7, result.getIntervalResult().getNumOfDaysPerWeek());
    }

    @Test
    public void monthStartsAreMonths() {
        // 31, 29, 31, 30 ... days apart: the gaps in days vary, the gaps in months do not
        TIDetectorResult result = detect(LocalDate.of(2024, 1, 1), 12, 0, 1);
        assertTrue(result.isRegular());
        assertEquals(TimeInterval.MONTH, result.getIntervalResult().getTimeInterval());
        assertEquals(1, result.getIntervalResult().getIncrements());
    }

    @Test
    public void weekdaysOfTheFirstWeeksOfTwoYearsAreFiveDayWeeks() {
        // Monday to Friday of 2023-01-02 and of 2024-01-01, both in week 1 of their year
        MinNSamples samples = new MinNSamples(50);
        // Ten dates, none on a Saturday or Sunday, so the detector settles on a five-day week
        // despite the gap of nearly a year between the two runs.
        for (LocalDate monday : new LocalDate[] { LocalDate.of(2023, 1, 2), LocalDate.of(2024, 1, 1) }) {
            for (int d = 0; d < 5; d++) {
                samples.update(new StdSampleValue(monday.plusDays(d).atStartOfDay().toEpochSecond(ZoneOffset.UTC)), 1.0);
            }
        }
        TIDetectorResult result = detect(samples);
        // The interval stays DAY, and the missing weekend shows up only in the days per week.
        assertEquals(TimeInterval.DAY, result.getIntervalResult().getTimeInterval());
        assertEquals(5, result.getIntervalResult().getNumOfDaysPerWeek());
    }
}
