/*
 * Carries the state shared across one iteration of the MapReduce work: the current job type,
 * data-prep shared data, a variable list, compare groups keyed by distribution type, and a
 * data-info flag. writeObject and readObject turn it into a flat binary stream and back. Both walk
 * the fields in one fixed order and put a boolean presence flag before each optional object. The
 * two methods must therefore change together, and a subclass has to call them before it adds its
 * own fields.
 */
package com.qualara.ac.paramdistfit.mr;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.aclifetime.dp.DPSharedData;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.paramdistfit.enums.DistributionType;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PDFSharedData implements ACSerializable {
    private static final long serialVersionUID = 3298009598223885868L;

    // MapReduce job type for current iteration.
    private MapReduceJob mrJobType = MapReduceJob.DATA_PREP;
    /**
     * May be null; a null value is sent as a false presence flag and no body.
     */
    private DPSharedData dpSharedData;
    private VarList varList;
    // compare groups per distribution type
    private Map<DistributionType, List<IIPair>> compareGroups;

    /**
     * Always written, as the last item of this class's part of the stream.
     */
    private boolean collectDataInfo = false;

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // The job type is written first, always, as its constant name; readObject restores it
        // through MapReduceJob.fromString.
        dataOutput.writeUTF(mrJobType.name());

        // write dpSharedData
        boolean exist = dpSharedData != null;
        // The flag tells the reader whether an object body follows, so a null field costs only one
        // byte.
        dataOutput.writeBoolean(exist);
        if (exist) {
            dpSharedData.writeObject(dataOutput);
        }
        // write varList;
        exist = varList != null;
        dataOutput.writeBoolean(exist);
        if (exist) {
            varList.writeObject(dataOutput);
        }
        // write compareGroups
        exist = compareGroups != null;
        dataOutput.writeBoolean(exist);
        if (exist) {

            // Layout is entry count, then for each entry the type name, the pair count and two
            // ints per pair; e.g. one type with groups (1,2) and (3,4) writes 1, name, 2, 1, 2, 3,
            // 4.
            int size = compareGroups.size();
            dataOutput.writeInt(size);

            // Entries go out in the map's own iteration order; readObject rebuilds them into a
            // HashMap, so order is not kept.
            for (Map.Entry<DistributionType, List<IIPair>> entry : compareGroups.entrySet()) {

                DistributionType type = entry.getKey();
                dataOutput.writeUTF(type.name());

                List<IIPair> grps = entry.getValue();
                int grpsize = grps.size();
                dataOutput.writeInt(grpsize);

                for (int i = 0; i < grpsize; i++) {
                    IIPair grp = grps.get(i);
                    dataOutput.writeInt(grp.first);
                    dataOutput.writeInt(grp.second);
                }

            }
        }

        dataOutput.writeBoolean(collectDataInfo);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        // Every read mirrors a write in writeObject; changing the order or encoding on one side
        // shifts and corrupts every field read after it.
        String mrType = dataInput.readUTF();
        mrJobType = MapReduceJob.fromString(mrType);
        boolean exist;
        // read dpSharedData
        exist = dataInput.readBoolean();
        // When a flag is false the field is not touched, so an instance that is read into again
        // keeps its earlier value instead of becoming null.
        if (exist) {
            // A new instance is filled in place and the return value of its readObject is not
            // used.
            dpSharedData = new DPSharedData();
            dpSharedData.readObject(dataInput);
        }
        // read varList
        exist = dataInput.readBoolean();
        if (exist) {
            varList = new VarList();
            varList.readObject(dataInput);
        }
        // read compareGroups
        exist = dataInput.readBoolean();
        if (exist) {
            compareGroups = new HashMap<DistributionType, List<IIPair>>();
            int size = dataInput.readInt();
            for (int i = 0; i < size; i++) {

                String distType = dataInput.readUTF();

                int grpSize = dataInput.readInt();
                List<IIPair> gps = new ArrayList<IIPair>();

                for (int j = 0; j < grpSize; j++) {
                    int first = dataInput.readInt();
                    int second = dataInput.readInt();
                    IIPair n = new IIPair(first, second);

                    gps.add(n);
                }
                DistributionType key = DistributionType.fromString(distType);

                compareGroups.put(key, gps);
            }
        }

        collectDataInfo = dataInput.readBoolean();
        // Returns the receiver itself, so callers may use either.
        return this;
    }

    public DPSharedData getDPSharedData() {
        return dpSharedData;
    }

    public void setDPSharedData(DPSharedData dpSharedData) {
        this.dpSharedData = dpSharedData;
    }

    public VarList getVarList() {
        return varList;
    }

    public void setVarList(VarList varList) {
        this.varList = varList;
    }

    public Map<DistributionType, List<IIPair>> getCompareGroups() {
        return compareGroups;
    }

    public void setCompareGroups(Map<DistributionType, List<IIPair>> compareGroups) {
        this.compareGroups = compareGroups;
    }

    public MapReduceJob getMrJobType() {
        return mrJobType;
    }

    public void setMrJobType(MapReduceJob mrJobType) {
        this.mrJobType = mrJobType;
    }

    public boolean isCollectDataInfo() {
        return collectDataInfo;
    }

    public void setCollectDataInfo(boolean collectDataInfo) {
        this.collectDataInfo = collectDataInfo;
    }
}
