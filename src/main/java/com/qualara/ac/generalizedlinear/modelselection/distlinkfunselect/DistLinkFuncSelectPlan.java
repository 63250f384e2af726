/*
 * Builds the mapper instructions for distribution and link function selection. The constructor
 * passes the parameters, variable list, shared data and flags to ModelSelectPlan and keeps the
 * full combination list. getMapperInstructions then splits that list round-robin into per-mapper
 * lists and serializes them under the name "mapInstructions".
 */
package com.qualara.ac.generalizedlinear.modelselection.distlinkfunselect;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.generalizedlinear.modelselection.base.ModelSelectPlan;
import com.qualara.utilities.functional.Tuple2;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;

public class DistLinkFuncSelectPlan extends ModelSelectPlan{

    private DistLinkFuncList distLinkComb = null;

    public DistLinkFuncSelectPlan(MutableParameters pars, VarList varList, ACSerializable mapSharedData,
            DistLinkFuncList distLinkComb,
            boolean useSample, boolean tgtIsCat, boolean hasCaseCount) {
        super(pars, varList, mapSharedData,
                useSample, tgtIsCat, hasCaseCount);

        this.distLinkComb = distLinkComb;
    }

    @Override
    public Tuple2<String, Collection<InputStream>> getMapperInstructions() {
        // Each element of taskList becomes the instruction for one mapper, so the number of
        // mappers equals the size of this list.
        ArrayList<? extends ACSerializable> taskList = this.distributeTask(this.distLinkComb);
        return ComponentUtils.asInstructions("mapInstructions", taskList);
    }

    // Spreads the combinations round-robin over at most maxMapCapacity mappers.
    private ArrayList<DistLinkFuncList> distributeTask(DistLinkFuncList distLinkComb) {
        int instructionSize = distLinkComb.getDistLinkFuncList().size();
        // maxMapCapacity is the inherited mapper limit; fewer combinations than the limit means
        // one mapper per combination.
        int mapperNum = this.maxMapCapacity;
        if (instructionSize < this.maxMapCapacity) {
            mapperNum = instructionSize;
        }

        // When there are no combinations, mapperNum is 0, the result is empty and the modulo below
        // is never reached.
        ArrayList<DistLinkFuncList> result = new ArrayList<>(mapperNum);
        for (int i = 0; i < mapperNum; i++) {
            result.add(i, new DistLinkFuncList(new ArrayList<DistLinkFuncComb>()));
        }

        // For example, 5 combinations and a capacity of 3 give mappers holding indices {0,3},
        // {1,4} and {2}.
        for (int i = 0; i < instructionSize; i++) {
            int loc = i % mapperNum;
            result.get(loc).getDistLinkFuncList().add(distLinkComb.getDistLinkFuncList().get(i));
            // The index list is appended in the same step as the combination list, so the two
            // lists in each bucket stay aligned position by position.
            result.get(loc).getDistLinkFuncIndex().add(distLinkComb.getDistLinkFuncIndex().get(i));
        }
        return result;
    }

    public int getNumberOfTargets() {
        return this.distLinkComb.getDistLinkFuncList().size();
    }
}
