package com.qualara.ac.actimeseries.datetime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import java.time.LocalDateTime;
import java.time.ZoneOffset;

import org.junit.Test;

/**
 * The convertors that put times of a series on their time points: times are seconds from
 * 1970-01-01 UTC, and a time maps to the index of the interval that holds it.
 */
public class DateTimeConvertorTest {

    private static double seconds(int year, int month, int day, int hour) {
        return LocalDateTime.of(year, month, day, hour, 0).toEpochSecond(ZoneOffset.UTC);
    }

    private static DateTimeConvertor create(double start, double end, TimeInterval interval) {
        ConvertorSettings.Builder builder = new ConvertorSettings.Builder();
        builder.setTimeInterval(interval);
        builder.setIncrements(1);
        builder.setNumOfDaysPerWeek(7);
        builder.setStartDayOfWeek(DayOfWeek.MONDAY);
        return DateTimeConvertorFactory.create(start, end, builder.getSettings());
    }

    @Test
    public void weeksStartOnTheirStartDay() {
        // 2024-01-03 is a Wednesday: its week began on Monday 2024-01-01
        DateTimeConvertor weeks = create(seconds(2024, 1, 3, 9), seconds(2024, 1, 24, 9), TimeInterval.WEEK);
        assertEquals(0, weeks.mapTime2Index(seconds(2024, 1, 7, 23)));
        assertEquals(1, weeks.mapTime2Index(seconds(2024, 1, 10, 12)));
        assertEquals(seconds(2024, 1, 15, 0), weeks.mapIndex2Time(2), 0.0);
    }

    @Test
    public void quartersCountAcrossYears() {
        DateTimeConvertor quarters = create(seconds(2023, 11, 15, 0), seconds(2024, 8, 1, 0), TimeInterval.QUARTER);
        assertEquals(2, quarters.mapTime2Index(seconds(2024, 5, 1, 0)));
        assertEquals(seconds(2024, 1, 1, 0), quarters.mapIndex2Time(1), 0.0);
    }

    @Test
    public void minutesPastTheLastStoredPointKeepOneIndexPerMinute() {
        // a million minutes make the convertor keep only each day's first point; two days past
        // the end, every minute of those days still has its own index
        double start = seconds(2020, 1, 1, 0);
        DateTimeConvertor minutes = create(start, start + 1000000 * 60.0, TimeInterval.MINUTE);
        assertEquals(start + 1003000 * 60.0, minutes.mapIndex2Time(1003000), 0.0);
    }

    @Test
    public void weekToWeekSettingsReadBackAsWritten() throws Exception {
        ConvertorSettings.Builder builder = new ConvertorSettings.Builder();
        builder.setTimeInterval(TimeInterval.WEEK);
        builder.setIsWeekToWeek(true);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        builder.getSettings().writeObject(new DataOutputStream(bytes));
        ConvertorSettings read = new ConvertorSettings()
                .readObject(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        assertTrue(read.getIsWeekToWeek());
    }

    @Test
    public void zoneOffsetWithoutColonKeepsItsMinutes() throws Exception {
        DateTimeHelper helper = DateTimeHelper.getInstance();
        // 12:00 at five and a half hours east of UTC is 06:30 UTC
        assertEquals(6.5 * 3600, helper.parseTime("12:00:00+0530"), 0.0);
        assertEquals(helper.parseTime("12:00:00+05:30"), helper.parseTime("12:00:00+0530"), 0.0);
    }
}
