package com.qualara.ac.binning;

import com.qualara.ac.binning.i18n.Messages;
import com.qualara.datamodel.dataSummaries.Percentile;
import com.qualara.datamodel.dataSummaries.Percentiles;
import com.qualara.utilities.i18n.LocMsg;

import java.util.ArrayList;
import java.util.List;

/**
 * Equal frequency bins (n-tiles): the cut points are the field's percentiles at 1/n, 2/n, ... (n-1)/n.
 */
public class TileBinningSettings extends BinSettings {

    public TileBinningSettings(Integer numberOfTiles) {
        super(numberOfTiles);
    }

    @Override
    public BinningMethod getBinningMethod() {
        return BinningMethod.equalFrequency;
    }

    /**
     * The ranks (0 to 1) of the percentiles these tiles need.
     */
    public List<Double> getRanks() {
        List<Double> ranks = new ArrayList<Double>();
        int tiles = bins();
        for (int i = 1; i < tiles; i++) {
            // For example, 4 tiles give ranks 0.25, 0.5, 0.75. One tile gives no ranks, so there
            // are no cut points.
            ranks.add((double) i / tiles);
        }
        return ranks;
    }

    /**
     * The cut points from the percentiles whose ranks are nearest the tiles' ranks; with one tile, the whole
     * range from min to max is one bin.
     */
    public BinDefinitions discoverBins(Percentiles percentiles, Double min, Double max) {
        List<Double> points = new ArrayList<Double>();
        for (Double rank : getRanks()) {
            Percentile nearest = null;
            for (Percentile p : percentiles) {
                if (p.getRank() != null && p.getScore() != null
                        && (nearest == null || Math.abs(p.getRank() - rank) < Math.abs(nearest.getRank() - rank))) {
                    nearest = p;
                }
            }
            // If no percentile has both a rank and a score, the request fails.
            if (nearest == null) {
                throw new BinSettingException(new LocMsg(Messages.INVALID_BIN_SETTING, "percentiles"));
            }
            // Clamping keeps each cut point within [min, max].
            double score = Math.max(min, Math.min(max, nearest.getScore()));
            // Equal scores from different ranks are kept once, so heavily tied data gives fewer
            // bins than asked.
            if (!points.contains(score)) {
                points.add(score);
            }
        }
        return new BinDefinitions(points);
    }
}
