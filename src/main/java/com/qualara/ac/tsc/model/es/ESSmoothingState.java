package com.qualara.ac.tsc.model.es;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.tsc.model.TSSpan;

import java.util.Arrays;

/**
 * The state variables that characterize the data smoothed by an ExponentialSmoothingModel.
 * 
 */
@FromCppClass("ESSmoothingState")
public class ESSmoothingState implements Cloneable {
    /**
     * Level and trend are plain values; the seasonal arrays are empty when a component is absent,
     * never length 1.
     */
    private double fLevel;
    private double fTrend;
    /**
     * Phase indexes fSeason and stays in [0, length) when the array has more than one element; it
     * stays 0 when the array is empty.
     */
    private int fPhase;
    private int fSecondPhase;
    private TSSpan fInitSpan;
    /**
     * -1 marks a state whose span has not been set.
     */
    private long fPerOffset;
    private double[] fSeason;
    private double[] fSecondSeason;

    public ESSmoothingState() {
        this(0.0, 0.0, 1);
    }

    /**
     * To set the level.
     * 
     * @param level the level of the smoothing state
     */
    public ESSmoothingState(double level) {
        this(level, 0.0, 1);
    }

    /**
     * Constructor.
     * 
     * @param level the level of the smoothing state
     * @param trend the trend component of the smoothing state.
     */
    public ESSmoothingState(double level, double trend) {
        this(level, trend, 1);
    }

    /**
     * Constructor.
     * 
     * @param level the level of the smoothing state
     * @param trend the trend component of the smoothing state.
     * @param cycleLength the length of the season cycle.
     */
    public ESSmoothingState(double level, double trend, int cycleLength) {
        this(level, trend, cycleLength, 1);
    }

    /**
     * Constructor.
     * 
     * @param level the level of the smoothing state
     * @param trend the trend component of the smoothing state.
     * @param cycleLength the length of the season cycle.
     * @param secondCycleLength the length of the second season cycle.
     */
    public ESSmoothingState(double level, double trend, int cycleLength, int secondCycleLength) {
        // Every constructor goes through Reset, so the arrays are never null after construction.
        Reset(level, trend, cycleLength, secondCycleLength);
    }

    /**
     * Constructor.
     * 
     * @param level the level of the smoothing state
     * @param trend the trend component of the smoothing state.
     * @param cycleLength the length of the season cycle. 
     * @param secondCycleLength the length of the second season cycle.
     * @param initSpan the span over which the smoothing state was initialized
     * @param perOffset the periodic offset
     * @param season seasonal components
     * @param secondSeason seasonal components for the second season
     */
    public ESSmoothingState(double level, double trend, int cycleLength, int secondCycleLength,
            final TSSpan initSpan, long perOffset, final double[] season,
            final double secondSeason[]) {
        Reset(level, trend, cycleLength, secondCycleLength);
        if (null != initSpan) {
            // The span and arrays are cloned so later changes by the caller do not alter this
            // state.
            fInitSpan = initSpan.clone();
        }
        fPerOffset = perOffset;
        if (null != season) {
            // A season array given here replaces the one from Reset, so its length rather than
            // cycleLength sets the cycle.
            fSeason = season.clone();
        } // else already zeroed in Reset

        if (null != secondSeason) {
            fSecondSeason = secondSeason.clone();
        } // else already zeroed in Reset
    }

    /**
     * Sets the underlying level to param, trend and seasonal components to 0.
     * 
     * @param level the level of the smoothing state
     */
    public void Reset(double level) {
        Reset(level, 0.0, 1);
    }

    /**
     * Sets the underlying level to level parameter, season component to 0, and 
     * sets the trend component to the trend parameter
     *
     * @param level the level of the smoothing state
     * @param trend the trend component of the smoothing state
     */
    public void Reset(double level, double trend) {
        Reset(level, trend, 1);
    }

    /**
     * Sets the underlying level to level parameter, season components to 0.0, 
     * and sets the trend component to the trend parameter
     *
     * @param level the level of the smoothing state
     * @param trend the trend component of the smoothing state
     * @param cycleLength the length of the season cycle
     */
    public void Reset(double level, double trend, int cycleLength) {
        Reset(level, trend, cycleLength, 1);
    }

    /**
     * Sets the underlying level to level parameter, season and second season 
     * components to 0.0, and sets the trend component to the trend parameter
     *
     * @param level the level of the smoothing state
     * @param trend the trend component of the smoothing state
     * @param cycleLength the length of the season cycle
     * @param secondCycleLength the length of the second season cycle
     */
    public void Reset(double level, double trend, int cycleLength, int secondCycleLength) {
        fLevel = level;
        fTrend = trend;

        // Reset also clears the span, the offset and both phases, not just level and trend.
        fInitSpan = new TSSpan();
        fPerOffset = -1L;
        fPhase = fSecondPhase = 0;

        // A cycle length of 1 means no seasonal component and yields an empty array; any other
        // length gets that many zeros.
        fSeason = ArrayUtils.newArray(cycleLength != 1 ? cycleLength : 0, 0.0);
        fSecondSeason = ArrayUtils.newArray(secondCycleLength != 1 ? secondCycleLength : 0, 0.0);
    }

    /** @return the level of the smoothing state */
    public double Level() {
        return fLevel;
    }

    /** @return the trend of the smoothing state */
    public double Trend() {
        return fTrend;
    }

    /** @return the length of the cycle for the initial seasonal component (1 if the component does not exist) */
    public int CycleLength() {
        // An empty array reports 1, the same value used to mean no seasonal component.
        return fSeason.length != 0 ? fSeason.length : 1;
    }

    /** @return the length of the cycle for the second seasonal component (1 if the component does not exist) */
    public int SecondCycleLength() {
        return fSecondSeason.length != 0 ? fSecondSeason.length : 1;
    }

    /** @return the phase offset of the smoothing state for the first seasonal component */
    public int Phase() {
        return fPhase;
    }

    /** @return the phase offset of the smoothing state for the second seasonal component */
    public int SecondPhase() {
        return fSecondPhase;
    }

    /** @return the initial seasonal component at the current phase (-1 if unused) */
    public double Season() {
        // -1.0 is returned when there is no seasonal component; callers dividing by it for
        // multiplicative models would get a sign flip, so models without a season must not read
        // it.
        return fSeason.length != 0 ? fSeason[fPhase] : -1.0;
    }

    /** @return the second seasonal component at the current second phase (-1 if unused) */
    public double SecondSeason() {
        return fSecondSeason.length != 0 ? fSecondSeason[fSecondPhase] : -1.0;
    }

    /**
     * @param phase the phase offset at which to return the initial seasonal component
     * @return the seasonal component for the specified phase offset
     */
    public double Season(int phase) {
        // The phase wraps modulo the cycle, so forecast phases beyond one cycle are accepted; a
        // negative phase still gives a negative index.
        if (fSeason.length != 0) {
            phase %= fSeason.length;
            return fSeason[phase];
        } else {
            return -1.0;
        }
    }

    /**
     * @param phase the phase offset at which to return the second seasonal component
     * @return the second seasonal component for the specified phase offset
     */
    public double SecondSeason(int phase) {
        if (fSecondSeason.length != 0) {
            phase %= fSecondSeason.length;
            return fSecondSeason[phase];
        } else {
            return -1.0;
        }
    }

    /** @param level the level for the smoothing state */
    public void SetLevel(double level) {
        fLevel = level;
    }

    /** @param trend the trend for the smoothing state */
    public void SetTrend(double trend) {
        fTrend = trend;
    }

    /** @param phase the phase offset for the first seasonal component */
    public void SetPhase(int phase) {
        // Without a seasonal array the phase stays 0, keeping IsValid true.
        if (fSeason.length > 1) {
            fPhase = phase % fSeason.length;
        }
    }

    /** @param phase the phase offset for the second seasonal component */
    public void SetSecondPhase(int phase) {
        if (fSecondSeason.length > 1) {
            fSecondPhase = phase % fSecondSeason.length;
        }
    }

    /** @param season the value of the season component at the current phase */
    public void SetSeason(double season) {
        // Writes are ignored when there is no seasonal component, so models can call this
        // unconditionally.
        if (fSeason.length > 1) {
            fSeason[fPhase] = season;
        }
    }

    /** @param secondSeason the value of the second season component at the current phase */
    public void SetSecondSeason(double secondSeason) {
        if (fSecondSeason.length > 1) {
            fSecondSeason[fSecondPhase] = secondSeason;
        }
    }

    /** 
     * @param season the value to assign to the season component 
     * @param phase the phase offset at which to assign the season component
     */
    public void SetSeason(double season, int phase) {
        if (fSeason.length > 1) {
            phase %= fSeason.length;
            fSeason[phase] = season;
        }
    }

    /** 
     * @param secondSeason the value to assign to the second season component 
     * @param phase the phase offset at which to assign the second season component
     */
    public void SetSecondSeason(double secondSeason, int phase) {
        if (fSecondSeason.length > 1) {
            phase %= fSecondSeason.length;
            fSecondSeason[phase] = secondSeason;
        }
    }

    /** To increments the phase.*/
    public void ShiftPhase() {
        ShiftPhase(false);
    }

    /** To increments the second phase.*/
    public void ShiftSecondPhase() {
        ShiftSecondPhase(false);
    }

    /**
     * To increment/decrement the phase offset of the smoothing state.
     * 
     * @param backward shift backwards if true, else forward
     */
    public void ShiftPhase(boolean backward) {
        // The phase cycles within [0, length): backward from 0 goes to length-1, and forward from
        // length-1 goes to 0.
        if (fSeason.length > 1) {
            if (backward) {
                if (fPhase != 0) {
                    --fPhase;
                } else {
                    fPhase = fSeason.length - 1;
                }
            } else {
                if (++fPhase == fSeason.length) {
                    fPhase = 0;
                }
            }
        }
    }

    /**
     * To increment/decrement the second phase offset of the smoothing state.
     * 
     * @param backward shift backwards if true, else forward
     */
    public void ShiftSecondPhase(boolean backward) {
        if (fSecondSeason.length > 1) {
            if (backward) {
                if (fSecondPhase != 0) {
                    --fSecondPhase;
                } else {
                    fSecondPhase = fSecondSeason.length - 1;
                }
            } else {
                if (++fSecondPhase == fSecondSeason.length) {
                    fSecondPhase = 0;
                }
            }
        }
    }

    /**
     * To get the span at which the series has been smoothed and the calendar interval count
     *
     * @param initSpan the returned TSSpan of the span smoothed
     * @param perOffset the returned periodic offset
     */
    public void GetSpan(TSSpan initSpan, long[] perOffset) {
        // Copies the span into the caller's object and returns the offset through a one-element
        // array.
        initSpan.SetSpan(fInitSpan.Begin(), fInitSpan.Length(), fInitSpan.Horizon());
        perOffset[0] = fPerOffset;
    }

    /**
     * To set the span at which the series has been smoothed and the calendar interval count
     *
     * @param initSpan the span that was smoothed
     * @param perOffset the periodic offset
     */
    public void SetSpan(final TSSpan initSpan, long perOffset) {
        // Stores the caller's span object without copying, so later changes to it affect this
        // state.
        fInitSpan = initSpan;
        fPerOffset = perOffset;
    }

    /**
     * @return true if and only if the dependent parame{level, trend, season, phase} are valid w.r.t. to each other
     */
    public boolean IsValid() {
        // Valid when each seasonal component is either absent with phase 0 or present with length
        // over 1 and the phase in range.
        return ((fSeason.length == 0 && fPhase == 0) || (fSeason.length > 1 
                                        && fSeason.length > fPhase))
                && ((fSecondSeason.length == 0 && fSecondPhase == 0) 
                            || (fSecondSeason.length > 1 
                            && fSecondSeason.length > fSecondPhase));
    }

    /** @return fSeason */
    public double[] GetSeason() {
        // Returns the internal array itself; writes through it change this state.
        return fSeason;
    }

    /** @return fSecondSeason */
    public double[] GetSecondSeason() {
        return fSecondSeason;
    }

    /**
     *  Assignment operator between two ESSmoothingState objects.
     *
     * @param rhs a pointer to the existing ESSmoothingState that needs to be replicated
     * @return the same ESSmoothingState as the caller with values from rhs
     */
    public ESSmoothingState assign(final ESSmoothingState rhs) {
        // Self-assignment is skipped so arrays are not copied onto themselves.
        if (this != rhs) {
            fLevel = rhs.fLevel;
            fTrend = rhs.fTrend;
            fPhase = rhs.fPhase;
            fSecondPhase = rhs.fSecondPhase;
            fPerOffset = rhs.fPerOffset;

            if (null != rhs.fInitSpan) {
                if (fInitSpan != null) {
                    fInitSpan.assign(rhs.fInitSpan);
                } else {
                    fInitSpan = rhs.fInitSpan.clone();
                }
            } else {
                fInitSpan = null;
            }

            if (null != rhs.fSeason) {
                // Reuses the existing array when lengths match, so other holders of that array see
                // the new values.
                if (fSeason != null && fSeason.length == rhs.fSeason.length) {
                    System.arraycopy(rhs.fSeason, 0, fSeason, 0, fSeason.length);
                } else {
                    fSeason = Arrays.copyOf(rhs.fSeason, rhs.fSeason.length);
                }
            } else {
                fSeason = null;
            }

            if (null != rhs.fSecondSeason) {
                if (fSecondSeason != null && fSecondSeason.length == rhs.fSecondSeason.length) {
                    System.arraycopy(rhs.fSecondSeason, 0, fSecondSeason, 0, fSecondSeason.length);
                } else {
                    fSecondSeason = Arrays.copyOf(rhs.fSecondSeason, rhs.fSecondSeason.length);
                }
            } else {
                fSecondSeason = null;
            }
        }
        return this;
    }

    /**
     * Copies a ESSmoothingState object.
     * @return the cloned ESSmoothingState
     */
    @Override
    public ESSmoothingState clone() {
        try {
            // super.clone gives a shallow copy; the span and both arrays are then duplicated so
            // the clone shares no mutable data.
            ESSmoothingState result = (ESSmoothingState) super.clone();
            if (fInitSpan != null) {
                result.fInitSpan = fInitSpan.clone();
            }
            if (fSeason != null) {
                result.fSeason = fSeason.clone();
            }
            if (fSecondSeason != null) {
                result.fSecondSeason = fSecondSeason.clone();
            }
            return result;
        } catch (CloneNotSupportedException e) {
            // Cannot happen, as this class implements Cloneable.
            return null;
        }
    }

    /** @param fSeason the fSeason to set */
    public void setSeason(double[] fSeason) {
        // Stores the array without copying, and a null array would make later length checks throw.
        this.fSeason = fSeason;
    }

    /** @param fSecondSeason the fSecondSeason to set */
    public void setSecondSeason(double[] fSecondSeason) {
        this.fSecondSeason = fSecondSeason;
    }

    /** Overrides Object.toString(). */
    @Override
    public String toString() {
        return "ESSmoothingState [fInitSpan=" + fInitSpan + ", fLevel=" + fLevel + ", fPerOffset="
                + fPerOffset + ", fPhase=" + fPhase + ", fSeason=" + Arrays.toString(fSeason)
                + ", fSecondPhase=" + fSecondPhase + ", fSecondSeason="
                + Arrays.toString(fSecondSeason) + ", fTrend=" + fTrend + "]";
    }

}
