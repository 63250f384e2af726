/*
 * Base class for patterns that place push-back generators: subclasses implement run, and apply
 * chooses where run's output lands.
 */
package com.qualara.ae.orchestrator.executionplan.patterns;

import com.qualara.ae.orchestrator.executionplan.ExecutionPlanEngine.WalkThroughResult;
import com.qualara.ae.orchestrator.executionplan.PushBackNode;
import com.qualara.ae.orchestrator.executionplan.RuntimePlan;
import com.qualara.pushback.PushBackGenerator;

import java.util.List;

public abstract class PBAware {
	
	public abstract void run(RuntimePlan plan, WalkThroughResult prev);
	
	public void apply(RuntimePlan plan, WalkThroughResult prev){
		if(prev.getStreamName() != null){
			// named streams collect their pushbacks in the name mapping instead of the plan
			RuntimePlan tempPlan = new RuntimePlan();
			// run writes into a throwaway plan whose last node must be a PushBackNode. Its
			// generators are then appended to the stream's existing list, or stored as that
			// stream's list if it has none.
			run(tempPlan, prev);
			List<PushBackGenerator> stream = prev.getNamePushBackMapping().get(prev.getStreamName());
			List<PushBackGenerator> pushed = ((PushBackNode)tempPlan.getLast()).getPushbacks();
			if(stream != null){
				stream.addAll(pushed);
			}else{
				prev.getNamePushBackMapping().put(prev.getStreamName(),pushed);
			}
		}else{
			run(plan, prev);
		}
	}
}
