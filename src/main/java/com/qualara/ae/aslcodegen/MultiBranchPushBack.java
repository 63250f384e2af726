/*
 * A pushback whose members are branches that must be resolved before the combined pushback can be
 * used. resolve walks each branch: a plain branch becomes a list of pushback generators, each
 * validated against the one before it, while a CodeRef branch takes its generators from the name
 * mapping. Nested MultiBranchPushBack members are resolved recursively first. The collected
 * substreams go to this object's own generator, which is then validated. The resolved flag records
 * that resolve has run and is carried over by copy.
 */
package com.qualara.ae.aslcodegen;

import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.pushback.PushBackGenerator;
import com.qualara.pushback.SubstreamsAware;
import com.qualara.utilities.functional.Tuple2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * The MultiBranch contains multiple pushbacks that need to be resolved and evaluated
 *
 */
@SuppressWarnings("serial")
public class MultiBranchPushBack extends PushBackCode implements MultiBranch {

	private static final Logger log = Logger.getLogger(MultiBranchPushBack.class);
	private boolean resolved;
	
	public MultiBranchPushBack(PushBackGenerator pushBackGenerator) {
		super(pushBackGenerator);
	}
	
	protected MultiBranchPushBack() {
		super();
	}
	
	public boolean isLinearizable() {
		return true;
	}
	
	@Override
	public MultiBranchPushBack copy() {
		MultiBranchPushBack ret = (MultiBranchPushBack)super.copy();
		// Carries the generator and the resolved flag onto the fresh instance.
		ret.pushBackGenerator=pushBackGenerator;
		ret.resolved=resolved;
		return ret;
	}
	
	@Override
	protected Code build() {
		return new MultiBranchPushBack();
	}
	
	@Override
	public List<Code> getBranches() {
		return getMembers();
	}

	/**
	 * Resolve by first resolving each of the sub-branches, and then the combined pushback
	 * @param nameStreamMapping Mapping of Stream names -> pushback
	 * @return resolved pushback of all sub branches, or null if some branch cannot be pushed back
	 */
	@SuppressWarnings("unchecked")
	public PushBackCode resolve(Map<String, List<PushBackGenerator>> nameStreamMapping) {
		// Set before any work is done, so resolved() reports true even when resolve returns null.
		resolved=true;
		List<Tuple2<String, List<PushBackGenerator>>> substreams = new ArrayList<>();
		// Shared across all branches: once any branch fails, later plain branches are skipped, but
		// reference branches are still collected, and the method returns null.
		boolean canPushBack=true;
		for(Code sub:getBranches()) {
			if(!(sub instanceof CodeRef)) {
				String sn=sub.getStreamName();
				List<PushBackGenerator> initial=new ArrayList<>();
				PushBackGenerator pbc = null;				
				for(Code m:sub.getMembers()) {
					// Every member of a plain branch must be a PushBackRepresent; the first one
					// that is not stops the whole resolve.
					if(!(m instanceof PushBackRepresent)) {
						canPushBack=false;
						break;
					}
					PushBackRepresent r=(PushBackRepresent)m;
					try {
						PushBackCode genpbc = r.getPushBackCode();
						if(genpbc instanceof MultiBranchPushBack) {
							genpbc = ((MultiBranchPushBack)genpbc).resolve(nameStreamMapping);
						}
						PushBackGenerator p= genpbc.getPushBack();
						// Validation chains through pbc, starting from null; for members A and B,
						// A validates against null, and B then validates against A's result.
						pbc=p.validate(pbc);
						initial.add(pbc);
					}catch(Exception e) {
						if(log.isEnabledFor(Level.WARN)) {
							log.warn("Cannot generate pushback for : "+initial);
						}
						canPushBack=false;
						break;
					}				
				}
				if(canPushBack) {
					substreams.add(new Tuple2<String, List<PushBackGenerator>>(sn, initial));
				}
			}else {
				CodeRef ref = (CodeRef)sub;						
				Collection<PushBackGenerator> refPushBack = nameStreamMapping.get(ref.getReferenceName());
				List<PushBackGenerator> stream=new ArrayList<>();
				// The referenced generators are copied into a new list, so changing the substream
				// does not touch the mapping's list.
				stream.addAll(refPushBack);
				substreams.add(new Tuple2<String, List<PushBackGenerator>>(ref.getReferenceName(), stream));					
			}
		}
		if(canPushBack) {
			PushBackGenerator gen = getPushBack();
			// Only a SubstreamsAware generator receives the collected name/generator pairs; any
			// other generator is validated without them.
			if(gen instanceof SubstreamsAware) 
				((SubstreamsAware)gen).setSubstreams(substreams);			
			// The result of validate is ignored, and resolve returns this object rather than a new
			// one.
			gen.validate(null);
			return this;
		}else {
			return null;
		}
	}

	public boolean resolved() {
		return resolved;
	}

}
