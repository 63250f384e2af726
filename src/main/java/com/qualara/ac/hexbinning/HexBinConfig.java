package com.qualara.ac.hexbinning;

import com.qualara.ac.binning.BinSettingException;
import com.qualara.ac.binning.i18n.Messages;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;
import com.qualara.json.JObject;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.i18n.LocMsg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A hexagonal binning of two fields: the X and Y axes and, once both are defined, the list of hexagons
 * covering their ranges. Hexagons lie in rows binSize Y apart; a row's centres are binSize X apart, every
 * other row shifted by half of it.
 */
public class HexBinConfig {

    /** The name of the component parameter holding the configuration's JSON. */
    public static final String PARAMETER_NAME = "hexBinConfig";

    private final HexBinSpec binSpecX;
    private final HexBinSpec binSpecY;
    private final List<double[]> hexBins;

    public HexBinConfig(HexBinSpec binSpecX, HexBinSpec binSpecY) {
        // The list stays empty until buildHexBinList makes a new configuration.
        this(binSpecX, binSpecY, Collections.<double[]>emptyList());
    }

    private HexBinConfig(HexBinSpec binSpecX, HexBinSpec binSpecY, List<double[]> hexBins) {
        this.binSpecX = binSpecX;
        this.binSpecY = binSpecY;
        this.hexBins = hexBins;
    }

    /**
     * The configuration of a JSON object { "binSpecX": {...}, "binSpecY": {...} }.
     */
    public static HexBinConfig createHexBinConfig(JObject json) {
        return new HexBinConfig(HexBinSpec.fromJson(json.getObject("binSpecX")),
                HexBinSpec.fromJson(json.getObject("binSpecY")));
    }

    public HexBinSpec getBinSpecX() {
        return binSpecX;
    }

    public HexBinSpec getBinSpecY() {
        return binSpecY;
    }

    /**
     * The centres (x, y) of the hexagons, once built.
     */
    public List<double[]> getHexBins() {
        return hexBins;
    }

    /**
     * Whether both axes have their range and bin size.
     */
    public boolean isFullyDefined() {
        return binSpecX.isDefined() && binSpecY.isDefined();
    }

    /**
     * This configuration with the hexagons covering both ranges; unchanged while an axis is not defined.
     */
    public HexBinConfig buildHexBinList() {
        if (!isFullyDefined()) {
            return this;
        }
        double w = binSpecX.getBinSize();
        double h = binSpecY.getBinSize();
        // ceil and the inclusive loops give rows + 1 rows of columns + 1 centres, so the last row
        // and column reach the maximum or pass it. For min 0, max 10 and binSize 3, ceil(3.33) =
        // 4, which puts rows at 0, 3, 6, 9 and 12.
        int rows = (int) Math.ceil((binSpecY.getMax() - binSpecY.getMin()) / h);
        int columns = (int) Math.ceil((binSpecX.getMax() - binSpecX.getMin()) / w);
        List<double[]> bins = new ArrayList<double[]>();
        for (int j = 0; j <= rows; j++) {
            // j is never negative here, so % shifts the same rows as floorMod in
            // HexBinComponent.centre. The listed centres match the ones the component assigns.
            double shift = (j % 2 == 1) ? w / 2 : 0;
            for (int i = 0; i <= columns; i++) {
                bins.add(new double[] { binSpecX.getMin() + i * w + shift, binSpecY.getMin() + j * h });
            }
        }
        // A new configuration is returned; this one keeps its empty list.
        return new HexBinConfig(binSpecX, binSpecY, bins);
    }

    /**
     * Both input fields are in the data model.
     *
     * @throws BinSettingException otherwise
     */
    public void assertValid(DataModel dataModel) {
        for (HexBinSpec spec : new HexBinSpec[] { binSpecX, binSpecY }) {
            // A null field name or null data model gives the same not-found error as an absent
            // field.
            if (spec.getInField() == null || dataModel == null
                    || dataModel.getFields().getField(spec.getInField()) == null) {
                throw new BinSettingException(new LocMsg(Messages.INPUT_FIELD_NOT_FOUND, spec.getInField()));
            }
        }
    }

    /**
     * The data model with the hexagon centre's X and Y fields appended.
     */
    public DataModel augmentDataModel(DataModel dataModel) {
        // A null data model is passed through as null.
        if (dataModel == null) {
            return null;
        }
        // These fields are built the same way HexBinComponent builds the output model of its
        // channels.
        return dataModel.withFields(new Field(binSpecX.getOutField(), Measure.CONTINUOUS, Storage.REAL, Role.INPUT),
                new Field(binSpecY.getOutField(), Measure.CONTINUOUS, Storage.REAL, Role.INPUT));
    }

    /**
     * The configuration as the hexBinFields component's parameter.
     */
    public Parameter toAFParameter() {
        // The hexBins list goes into the JSON as well, though HexBinComponent reads only binSpecX
        // and binSpecY.
        return Parameter.makeStringParam(PARAMETER_NAME, toJsonString(true));
    }

    public String toJsonString(boolean compact) {
        JsonWriter json = new JsonWriter(compact);
        json.openObject();
        json.field("binSpecX");
        binSpecX.toJson(json);
        json.field("binSpecY");
        binSpecY.toJson(json);
        json.field("hexBins").openArray();
        for (double[] centre : hexBins) {
            json.openArray().value(centre[0]).value(centre[1]).closeArray();
        }
        json.closeArray();
        json.closeObject();
        return json.toString();
    }

    @Override
    public String toString() {
        return "HexBinConfig [x=" + binSpecX + ", y=" + binSpecY + ", hexBins=" + hexBins.size() + "]";
    }
}
