/*
 * Builds and transforms per-field statistics. addDataSummaryMapResult collects map-side ordinal
 * and scale statistics from many map results into lists keyed by full field index, building up
 * instance state across calls. The other methods keep no state. getDerivedCatUniStat rebuilds
 * categorical statistics from discrete bins. The getDerivedScaUniStat, getDerivedScaOrdStat and
 * getDerivedEncoder methods rescale statistics, bins and encoders with a date-time rule's
 * reference and divisor values.
 */
package com.qualara.ac.descriptives.basicudp;

import com.qualara.ac.acmetadata.Interval;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.ContinuousEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.encoder.EncoderType;
import com.qualara.ac.descriptives.basicdatasummary.BasicDataSummaryMapResult;
import com.qualara.ac.descriptives.settings.FieldSettings;
import com.qualara.ac.descriptives.statistics.univariate.ArrScaBinList;
import com.qualara.ac.descriptives.statistics.univariate.CatUniStat;
import com.qualara.ac.descriptives.statistics.univariate.MRBasicOrdStat;
import com.qualara.ac.descriptives.statistics.univariate.MRBasicScaUniStat;
import com.qualara.ac.descriptives.statistics.univariate.MRCatUniStat;
import com.qualara.ac.descriptives.statistics.univariate.ScaBin;
import com.qualara.ac.descriptives.statistics.univariate.ScaBinList;
import com.qualara.ac.descriptives.statistics.univariate.ScaOrdStat;
import com.qualara.ac.descriptives.statistics.univariate.ScaUniStat;
import com.qualara.ac.descriptives.transformationrules.DateTimeRule;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BasicDerivedStatHelper {

    /**
     * Keyed by full field index; each list gains one entry for each accepted map result, in call
     * order.
     */
    Map<Integer, List<MRBasicOrdStat>> scaOrdMapResultList;
    Map<Integer, List<MRBasicScaUniStat>> scaUniMapResultList;

    public void addDataSummaryMapResult(BasicDataSummaryMapResult mapResult,
                                        FieldSettings fieldSettings) {
        // The i-th entry here is the full field index for the i-th element of each map result's
        // scale statistic lists.
        List<Integer> scaIndexList = fieldSettings.getScaIndexList();
        int numScaVars = scaIndexList.size();

        // create map
        if (scaOrdMapResultList == null) {
            // Created lazily on the first call and reused by later calls, so results from all map
            // outputs accumulate in the same map.
            scaOrdMapResultList = new HashMap<Integer, List<MRBasicOrdStat>>(
                numScaVars);
        }

        if (scaUniMapResultList == null) {
            scaUniMapResultList = new HashMap<Integer, List<MRBasicScaUniStat>>(
                numScaVars);
        }

        List<MRBasicOrdStat> dsOrdMapResult =
            mapResult.getMrScaOrdStatList();
        // A list is merged only when its length equals the number of scale fields, so positions
        // line up; otherwise it is skipped entirely. Example: indices [4, 7] with list [a, b]
        // append a to key 4 and b to key 7.
        if (dsOrdMapResult != null && dsOrdMapResult.size() == numScaVars) {
            int i = 0;
            for (Integer fullIndex : scaIndexList) {
                if (!scaOrdMapResultList.containsKey(fullIndex)) {
                    scaOrdMapResultList.put(fullIndex,
                        new ArrayList<MRBasicOrdStat>());
                }

                scaOrdMapResultList.get(fullIndex).add(dsOrdMapResult.get(i));

                i++;
            }
        }

        List<MRBasicScaUniStat> dsUniMapResult =
            mapResult.getMrScaUniStatList();
        // Checked independently of the ordinal list, so one list can be merged while the other is
        // skipped.
        if (dsUniMapResult != null && dsUniMapResult.size() == numScaVars) {
            int i = 0;
            for (Integer fullIndex : scaIndexList) {
                if (!scaUniMapResultList.containsKey(fullIndex)) {
                    scaUniMapResultList.put(fullIndex,
                        new ArrayList<MRBasicScaUniStat>());
                }

                scaUniMapResultList.get(fullIndex).add(dsUniMapResult.get(i));

                i++;
            }
        }
    }

    public CatUniStat getDerivedCatUniStat(ScaBinList binList,
                                           Encoder encoder,
                                           VariableStorage storage) {
        CatUniStat uniStat = null;
        // Returns null unless the encoder is categorical and the bins are discrete. Each bin's
        // lower bound is treated as a category value, and its weight as that category's frequency.
        if (encoder.getEncoderType() == EncoderType.Categorical &&
            binList.isDiscrete()) {
            MRCatUniStat mrCatUniStat = new MRCatUniStat();
            for (ScaBin bin : binList) {
                DataVal dataVal = null;
                if(storage == VariableStorage.Integer) {
                    // The cast truncates the lower bound, so 3.0 becomes integer value 3 for
                    // integer storage.
                    dataVal = new IntVal((long)bin.getLower());
                }else {
                    dataVal = new RealVal(bin.getLower());
                }
                mrCatUniStat.update(encoder.encode(dataVal), bin.getWeight());

            }
            uniStat = mrCatUniStat.getDerivedStatistics();
        }
        return uniStat;
    }

    public ScaUniStat getDerivedScaUniStat(final ScaUniStat uniStat,
                                           DateTimeRule dateTimeRule) {

        // The rule's values define x' = (x - r) / k, which is applied inside the anonymous
        // subclass's initializer.
        final double r = dateTimeRule.getReferValue();
        final double k = dateTimeRule.getDivisorValue();
        
        ScaUniStat result = new ScaUniStat() {
            {
                // Example: r = 10, k = 2 maps mean 14 to 2 and max 20 to 5. Only mean, min, max
                // and stdDev are set from uniStat.
                mean = (uniStat.getMean() - r) / k;
                min = (uniStat.getMin() - r) / k;
                max = (uniStat.getMax() - r) / k;
                // The reference shift does not change spread, so the standard deviation is only
                // divided by k.
                stdDev = uniStat.getStdDev() / k;
            }

            private static final long serialVersionUID = 3570542601643514355L;
        };

        return result;
    }

    public ScaOrdStat getDerivedScaOrdStat(final ScaOrdStat ordStat,
                                           DateTimeRule dateTimeRule) {
        final double r = dateTimeRule.getReferValue();
        final double k = dateTimeRule.getDivisorValue();
        ScaOrdStat result = new ScaOrdStat() {
            {
                // Weights are not rescaled, so the total weight and each bin's weight carry over
                // unchanged. Bins keep their original order.
                this.totalWeight = ordStat.getTotalWeight();
                binList = new ArrScaBinList();
                for (ScaBin bin : ordStat.getBinList()) {
                    // Bounds and bin mean use the same (x - r) / k mapping as
                    // getDerivedScaUniStat, so bins and summary statistics stay on one scale.
                    double lower = (bin.getLower() - r) / k;
                    double upper = (bin.getUpper() - r) / k;
                    double mean = (bin.getMean() - r) / k;
                    double weight = bin.getWeight();
                    binList.pushBack(new ScaBin(lower, upper, mean, weight));
                }
            }

            private static final long serialVersionUID = -1499897639781506781L;
        };

        return result;
    }

    public Encoder getDerivedEncoder(Encoder contEncoder, DateTimeRule rule) {
        Encoder newEncoder = null;

        // Returns null for any encoder that is not continuous.
        if (contEncoder.getEncoderType() == EncoderType.Continuous) {
            newEncoder = new ContinuousEncoder();
            newEncoder.setIncludeNotValid(contEncoder.isIncludeNotValid());
            newEncoder.setIncludeUMissing(contEncoder.isIncludeUMissing());
            // The valid range, the missing values and the missing intervals are all mapped through
            // the rule, so they stay in the same units as the derived statistics.
            newEncoder.setValidInterval(rule
                .applyToInterval(contEncoder.getValidInterval()));

            List<DataVal> missValues = contEncoder.getMissingValues();
            List<String> valueLabels = contEncoder.getMissingValueLabels();
            if (missValues != null) {
                int i = 0;
                for (DataVal dataVal : missValues) {
                    // Labels are matched to missing values by position; when there is no label
                    // list, every value gets an empty label.
                    String newLabel = valueLabels != null ? valueLabels.get(i)
                        : "";
                    newEncoder.addMissingValue(rule.apply(dataVal), newLabel);
                    i++;
                }
            }

            List<Interval> missIntervals = contEncoder.getMissingIntervals();
            if (missIntervals != null) {
                for (Interval interval : missIntervals) {
                    // Null intervals are skipped rather than mapped.
                    if (interval != null) {
                        newEncoder.addMissingInterval(rule
                            .applyToInterval(interval));
                    }
                }
            }
        }

        return newEncoder;
    }

}
