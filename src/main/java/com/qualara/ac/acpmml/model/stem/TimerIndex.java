/*
 * Holds the name of a time field and an inclusive range of timer values for an STP or PPM model,
 * checked once when built. The constructor either stores a non-empty field with a start below its
 * end and derives the count, or throws, so every instance has a valid range.
 */
package com.qualara.ac.acpmml.model.stem;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.acstem.i18n.ACStemMessages;

import java.io.Serializable;

public class TimerIndex implements Serializable
{
    private String field = "";
    private int startTimer = 0;
    private int endTimer = 0;
    private int timerCount = 0;
    
    public TimerIndex(String field, int startTime, int endTime, boolean isSTP)
    {
        // Equal bounds are rejected, so a range always spans at least two timer values.
        if ((!field.isEmpty()) && (startTime < endTime))
        {
            this.field = field;
            this.startTimer = startTime;
            this.endTimer = endTime;
            // Both ends are counted, so start 3 and end 7 give 5 timers.
            this.timerCount = this.endTimer - this.startTimer + 1;
        } else
        {
            // The flag only picks which model name goes into the error message.
            String mn = "PPM";
            if (isSTP)
                mn = "STP";
            throw new ACException(ACStemMessages.INVALID_STP_OR_PPM_MODEL, mn);
        }
    }
    // getter methods
    public String getTimer()
    {
        return this.field;
    }
    
    public int getStartTimer()
    {
        return this.startTimer;
    }
    public int getEndTimer()
    {
        return this.endTimer;
    }
    
    public int getTimerCount()
    {
        return this.timerCount;
    }
}
