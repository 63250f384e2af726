package com.qualara.ac.tsc.model.es;

import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSSpan;

/**
 * This class is the base for purely seasonal models.
 */
public abstract class ESModelBaseOnlySeason extends ESModel
{
  protected ESModelBaseOnlySeason(int parmCount, int seasonLength, BFSharedConst.ESParmConstraint parmConstraint)
  {
    super(parmCount, seasonLength, parmConstraint);
  }

  /**
   * InitSmState is given the current state and a series and initializes all the state components.
   * The initial level is the last value of the span, and the season contains averages of all those values
   * which fall on the same "season" (location within the cycle length), counting only the non-missing values,
   * minus the overall average.
   */
  @Override
  protected boolean InitSmState(double[] parmVector, TSDataSeries series, TSSpan useSpan, ESSmoothingState topSmState, ESSmoothingState smState)
  {
    int cycleLength = SeasonLength();
    boolean result = true;

    TSSpan topSpan = new TSSpan();
    long topPOffset[] = new long[]{0};
    topSmState.GetSpan(topSpan, topPOffset);

    // The seasonal averages are computed only when the top state is empty.
    if (topSpan.Length() == 0)
    {
      topSmState.Reset(0.0, 0.0, cycleLength);

      // computes the initial seasonal factors
      double[] sum = new double[cycleLength];
      int[] count = new int[cycleLength];

      int t = useSpan.Begin();
      int phase = 0;
      while (t < useSpan.End())
      {
        if (phase == cycleLength) {
          phase = 0;
        }
        if (!series.IsMissing(t))
        {
          count[phase]++;
          sum[phase] += series.get(t);
        }
        t++;
        phase++;
      }

      double Average = 0.0;
      int totalCount = 0;
      for (phase = 0; phase < cycleLength; phase++)
      {
        // A phase with no observed value fails the initialisation, and the top state stays reset.
        if (count[phase] == 0)
        {
          result = false;
          break;
        }
        else
        {
          Average += sum[phase];
          totalCount += count[phase];
          sum[phase] /= count[phase];
        }
      }

      if (result)
      {
        // The overall average is weighted by counts, not taken as the mean of the phase averages.
        Average /= totalCount;

        for (phase = 0; phase < cycleLength; phase++)
        {
          sum[phase] -= Average;
          topSmState.SetSeason(sum[phase], phase);
        }

        // This is the phase of the last point in the span. For a length of 7 and a cycle of 3, it
        // is 9%3 = 0.
        phase = (useSpan.Length() + cycleLength - 1) % cycleLength;
        topSmState.SetPhase(phase);

        topSmState.SetLevel(series.get(useSpan.End() - 1));
        topSmState.SetSpan(useSpan, 1);
      }
    }

    if (result)
    {
      // A pure seasonal state has no trend, so unlike the other bases no sign flip follows.
      int t = useSpan.End() - 1;  // backing up from the end
      smState.assign(topSmState);

      do
      {
        if (series.IsMissing(t))
        {
          UpdateSmState(parmVector, smState);
        }
        else
        {
          UpdateSmState(parmVector, series.get(t), smState);
        }
        smState.ShiftPhase(true);
      }
      while (t-- > useSpan.Begin());

      // One extra step with a phase shift positions the state one period before Begin().
      UpdateSmState(parmVector, smState);

      smState.ShiftPhase(true);
      smState.SetSpan(useSpan, -1);
    }

    return result;
  }
}
