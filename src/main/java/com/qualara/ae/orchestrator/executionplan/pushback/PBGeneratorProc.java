package com.qualara.ae.orchestrator.executionplan.pushback;

import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.asl.compiler.trace.RuntimeInfo;
import com.qualara.ae.aslcodegen.AEWithPushBackCode;
import com.qualara.ae.aslcodegen.CodeRef;
import com.qualara.ae.aslcodegen.ComponentCode;
import com.qualara.ae.aslcodegen.DirectorCode;
import com.qualara.ae.aslcodegen.ExecutionCode;
import com.qualara.ae.aslcodegen.InputDataComponent;
import com.qualara.ae.aslcodegen.MultiBranchDirectorCode;
import com.qualara.ae.aslcodegen.MultiBranchPushBack;
import com.qualara.ae.aslcodegen.PushBackCode;
import com.qualara.ae.executionshelldef.ExecutionInfo;
import com.qualara.ae.orchestrator.executionplan.ExecutionPlanEngine;
import com.qualara.ae.orchestrator.reader.DataReadProvider;
import com.qualara.ae.orchestrator.reader.DataReadProviderService;
import com.qualara.ae.orchestrator.reader.ReadData;
import com.qualara.ae.security.User;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.datamodel.DataModel;
import com.qualara.pushback.FallbackPushGenerator;
import com.qualara.pushback.PushBackGenerator;
import com.qualara.pushback.SubstreamsAware;
import com.qualara.pushback.exceptions.PartialAssimilatedGenerationException;
import com.qualara.pushback.exceptions.PushBackGenerationException;
import com.qualara.pushback.generators.Source;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.functional.Tuple3;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Class to process/aggregate pushed-back operations.
 */
public class PBGeneratorProc {
	/**
	 * Shared logger; ERROR-level messages record each point where pushback is interrupted.
	 */
	protected static final Logger log = LogManager.getLogger(PBGeneratorProc.class);
	private User user = null;
	private String execId = null;
	private Path contextPath = null;

	public PBGeneratorProc() {
	}

	/**
	 * Constructs the generator from exec info.
	 * 
	 * @param execInfo
	 */
	public PBGeneratorProc(final ExecutionInfo execInfo) {
		this.user = execInfo.getUser();
		this.execId = execInfo.getExecutionId();
		this.contextPath = execInfo.getContextPath();
	}

	/**
	 * Generates pushbacks before execution step.
	 * 
	 * @param last node
	 * @param res result of DAG walk
	 * @param ec execution code
	 * @return tuple of pushbacks (pushbacks are organized from one in a entry point to one
	 *         which is active when execution step runs); code component definitions generated
	 *         during pushbacks procession and code components to be placed after pushback
	 *         operations before execution step.
	 */
	public Tuple3<List<PushBackGenerator>, List<RuntimeInfo>, List<Code>> generatePushBacksBeforeEC(final Code last, final ExecutionPlanEngine.WalkThroughResult res, final ExecutionCode ec) {
		// Operations revealed for local execution when no pushback is done.
		List<Code> lc = new ArrayList<Code>();
		List<AEWithPushBackCode> queue = res.getQueuedCPCode();
		// push back right away only when there is > 1 item in queue and no last node,
		// otherwise only if a director is queued
		boolean doPushBack = queue.size() > 1 && last == null;
		// A single item, or any item when a last node exists, is revealed locally until the first
		// director appears. A director forces pushback generation over the whole queue. Items
		// revealed before that director stay in lc, but lc is not returned in that case.
		if(!doPushBack){
			for(AEWithPushBackCode aec : queue){
				if(aec.isDirector()){
					doPushBack = true;
					break;
				}
				aec.revealAndPushTo(lc);
			}
		}
		if (doPushBack)
            return generatePushBacks(null, res);
        else
            return new Tuple3<List<PushBackGenerator>, List<RuntimeInfo>, List<Code>>(new ArrayList<PushBackGenerator>(0), new ArrayList<RuntimeInfo>(), lc);
	}

	/**
	 * Generates pushbacks.
	 * 
	 * @param initial generator (most likely {@code null})
	 * @param res result of DAG walk
	 * @return tuple of pushbacks (pushbacks are organized from one in a entry point to one
	 *         which is active when execution step runs); code component definitions generated
	 *         during pushbacks procession and code components to be placed after pushback
	 *         operations before execution step.
	 */
	public Tuple3<List<PushBackGenerator>, List<RuntimeInfo>, List<Code>> generatePushBacks(final PushBackGenerator initial, final ExecutionPlanEngine.WalkThroughResult res) {
		return generatePushBacks(initial, res.getQueuedCPCode(), res.getNamePushBackMapping());
	}
	
    /**
     * Generates pushbacks.
     * 
     * @param initial initial generator
     * @param queue queued <tt>AEWithPushBackCode</tt> items
     * @param spMap table stream name to push back generator mappings
     * @return tuple of pushbacks (pushbacks are organized from one in a entry point to one
     *         which is active when execution step runs); code component definitions generated
     *         during pushbacks procession and code components to be placed after pushback
     *         operations before execution step.
     */
    private Tuple3<List<PushBackGenerator>, List<RuntimeInfo>, List<Code>> generatePushBacks(final PushBackGenerator initial, final List<AEWithPushBackCode> queue, final Map<String, List<PushBackGenerator>> spMap) {
        List<PushBackGenerator> pushBackOps = new ArrayList<PushBackGenerator>(); // pb ops chain
        List<RuntimeInfo> pushBackFuncs = new ArrayList<RuntimeInfo>(); // pb ops corresponding functions signatures
        List<Code> localOps = new ArrayList<Code>(); // operations not pushed back and
        // beyond pb operations
        PushBackGenerator prev = initial;
        // A single queued Source gains nothing from pushback, so it is revealed as a local
        // operation and both pushback lists stay empty.
        if (queue.size() == 1) {
            AEWithPushBackCode op = queue.get(0);
            PushBackGenerator generator = op.getPushBackCode().getPushBack();
            if (generator instanceof Source) {
                op.revealAndPushTo(localOps);
                return new Tuple3<List<PushBackGenerator>, List<RuntimeInfo>, List<Code>>(pushBackOps, pushBackFuncs, localOps);
            }
        }
        Iterator<AEWithPushBackCode> it = queue.iterator();
        AEWithPushBackCode current = null;
        
        boolean done = false;
        while (it.hasNext() && !done) {
            current = it.next();
            PushBackCode pushBackCode = current.getPushBackCode();
            if ((Object) pushBackCode instanceof MultiBranchPushBack) {
                Tuple2<PushBackGenerator, Code> resolve = resolveMultiBranchCode(current, spMap);
                if (resolve._1() != null) { // ok, no code split needed
                    pushBackOps.add(resolve._1());
                    pushBackFuncs.add(pushBackCode.getRuntimeInfo());
                    prev = resolve._1();
                } else {
                    // The unresolved multi-branch item is rewrapped around the rewritten director
                    // so that it is emitted as local code by the tail handling below.
                    current = new AEWithPushBackCode((DirectorCode) resolve._2(), pushBackCode); // transform
                    // to MB
                    // director
                    done = true;
                }
            } else {
                PushBackGenerator pushBackGen = pushBackCode.getPushBack();
                try {
                    String sn = current.getStreamName(); // check mapping
                    PushBackGenerator gen = pushBackGen.validate(prev);
                    // Operations that belong to a named substream go into spMap under that name
                    // rather than the main chain. A later multi-branch branch that refers to the
                    // name by CodeRef collects them from there.
                    if (sn != null) { // substream
                        Collection<PushBackGenerator> l = spMap.get(sn);
                        if (l != null) {
                            l.add(gen);
                        } else {
                            List<PushBackGenerator> entry = new ArrayList<PushBackGenerator>();
                            entry.add(gen);
                            spMap.put(sn, entry);
                        }
                    } else {
                        pushBackOps.add(gen);
                        pushBackFuncs.add(pushBackCode.getRuntimeInfo());
                    }
                    prev = gen;
                } catch (PartialAssimilatedGenerationException e) {
                    done = true;
                    if (log.isEnabled(Level.ERROR)) {
                        log.error("Cannot generate pushback for " + current.getName() + " for " + current.getShellName(), e);
                    }
                    // On a partial failure, only the operations that were not assimilated stay in
                    // current and run locally.
                    current = current.partialDeassimilate(e.getSuccessfulOperations());
                } catch (PushBackGenerationException e) {
                    done = true;
                    if (log.isEnabled(Level.ERROR)) {
                        log.error("Cannot generate pushback for " + current.getName() + " for " + current.getShellName(), e);
                    }
                } finally {
                    // Once pushback stops, a fallback read component replaces the whole chain
                    // gathered so far. The chain is cleared so the engine reads the pushed-back
                    // result rather than executing the operations twice. If there is no fallback,
                    // the chain that was already collected is kept.
                    if (done) {
                        if (log.isEnabled(Level.INFO)) {
                            log.info("Interrupting pushback here, continue with local operations");
                        }
                        ComponentCode readComp = tryFallback(pushBackGen);
                        if (readComp != null) {
                            pushBackOps.clear();
                            pushBackFuncs.clear();
                            localOps.add(readComp);
                        }
                    }
                }
            }
            // Clearing current after a successful step keeps the tail handling below from
            // re-emitting an operation that was already pushed back.
            if (!done)
                current = null;

        }
        // current is non-null here only when the loop stopped early; that item and every item
        // after it in the queue run locally, in their original order.
        if (current != null) {
            current.revealAndPushTo(localOps);
            while (it.hasNext()) {
                current = it.next();
                current.revealAndPushTo(localOps);
            }
        }
        return new Tuple3<List<PushBackGenerator>, List<RuntimeInfo>, List<Code>>(pushBackOps, pushBackFuncs, localOps);
    }

	/**
	 * Resolves multi-branch item.
	 * 
	 * @param code multi-branch item (director)
	 * @param mappings table name mappings
	 * @return if resolved, push back generator is returned (Tuple2._1 not-null),
	 *         otherwise the resolve (unfinished) is returned (Tuple2._2 is a
	 *         multi-branch director)
	 */
	private Tuple2<PushBackGenerator, Code> resolveMultiBranchCode(final AEWithPushBackCode code, final Map<String, List<PushBackGenerator>> mappings) {
		// This becomes false as soon as any branch cannot be fully pushed back. The whole
		// multi-branch item is then rewritten as a director with per-branch reads and local code.
		boolean globalCanPushBack = true;
		Map<String, Tuple2<List<PushBackGenerator>, List<Code>>> result = new LinkedHashMap<String, Tuple2<List<PushBackGenerator>, List<Code>>>();
		for (Code branch : ((MultiBranchPushBack) (Object) code.getPushBackCode()).getBranches()) {
			Tuple2<List<PushBackGenerator>, List<Code>> res = new Tuple2<List<PushBackGenerator>, List<Code>>(new ArrayList<PushBackGenerator>(), new ArrayList<Code>());
			// A CodeRef branch reuses the generators recorded for its substream name. That name
			// must already be in mappings, or addAll receives null.
			if((Object)branch instanceof CodeRef){
				CodeRef ref = ((CodeRef)(Object)branch);
				Collection<PushBackGenerator> refPushBack = mappings.get(ref.getReferenceName());
				res._1().addAll(refPushBack);
				result.put(ref.getReferenceName(), res);
				continue;
			}
			boolean canPushBack = true;
			PushBackGenerator prev = null;
			for (Code c : branch.getMembers()) {
				// After the first failure in a branch, all remaining members of that branch are
				// kept as local code in their order.
				if (!canPushBack) {
					if ((Object)c instanceof AEWithPushBackCode) {
						((AEWithPushBackCode) (Object)c).revealAndPushTo(res._2());
					} else {
						res._2().add(c);
					}
					continue;
				}
				if ((Object)c instanceof AEWithPushBackCode) {
					AEWithPushBackCode pCode = ((AEWithPushBackCode) (Object)c);
					PushBackCode pbCode = pCode.getPushBackCode();
					if ((Object) pbCode instanceof MultiBranchPushBack) {
						Tuple2<PushBackGenerator, Code> m = resolveMultiBranchCode(pCode, mappings);
						if (m._1() != null) { // ok, no code split needed
							res._1().add(m._1());
							prev = m._1();
						} else {
							canPushBack = false;
							globalCanPushBack = false;
							// A failure anywhere in a branch drops its partial generators, so the
							// branch is rebuilt from its local code alone.
							res._1().clear();
							res._2().add(m._2());
						}
						continue;
					} 
					PushBackGenerator pushBack = pbCode.getPushBack();
					try {
						prev = pushBack.validate(prev);
						res._1().add(prev);
					} catch (Exception e) {
						if (log.isEnabled(Level.WARN))
							log.warn("Cannot generate pushback", e);
						canPushBack = false;
						globalCanPushBack = false;
						res._1().clear();
						// The fallback read must yield an InputDataComponent here, or the cast
						// fails. It is bound to this branch's stream and placed before the failed
						// operation. Without one, the members before it run locally too.
						ComponentCode fallbackRead = tryFallback(pushBack);
						if (fallbackRead != null) {
							res._2().add(((InputDataComponent)fallbackRead).withBranch(branch.getStreamName()));
						} else {
							for (Code before : branch.getMembers()) {
								if (before == c)
									break;
								((AEWithPushBackCode) (Object)before).revealAndPushTo(res._2());
							}
						}
						pCode.revealAndPushTo(res._2());
					}
				} else {
					canPushBack = false;
					globalCanPushBack = false;
					res._1().clear();
					// A non-pushback member after some successful generators reads the result of
					// the last one through its fallback, then runs locally.
					if (prev != null) {
						res._2().add(((InputDataComponent)tryFallback(prev)).withBranch(branch.getStreamName()));
					}
					res._2().add(c);
				}
			}
			result.put(branch.getStreamName(), res);
		}
		if (globalCanPushBack) {
			PushBackGenerator generator = code.getPushBackCode().getPushBack();
			// Substream-aware generators get each branch's generator list in branch order;
			// LinkedHashMap keeps the order in which branches were inserted.
			if(generator instanceof SubstreamsAware){ // substream aware op case, set substreams info
				List<Tuple2<String, List<PushBackGenerator>>> substreams = new ArrayList<Tuple2<String, List<PushBackGenerator>>>();
				for(Map.Entry<String, Tuple2<List<PushBackGenerator>, List<Code>>> e : result.entrySet()){
					substreams.add(new Tuple2<String, List<PushBackGenerator>>(e.getKey(), e.getValue()._1()));
				}
				((SubstreamsAware)generator).setSubstreams(substreams);
			}
			try {
				// Validation of the combined generator starts with no predecessor. If it throws,
				// the item is rejected and handled like a branch failure.
				generator = generator.validate((PushBackGenerator) null);
				return new Tuple2<PushBackGenerator, Code>(generator, null);
			} catch (Exception e) {
				globalCanPushBack = false; // reject
			}
		}
		if (!globalCanPushBack) {
			// The director's members are replaced in place with one Code per branch. A branch that
			// still holds generators reads from its last generator's fallback; otherwise it gets
			// its local code.
			List<Code> members = code.getDirectorCode().getMembers();
			members.clear();
			for (Map.Entry<String, Tuple2<List<PushBackGenerator>, List<Code>>> e : result.entrySet()) {
				Code member = new Code();
				member.setStreamName(e.getKey());
				int pbSize = e.getValue()._1().size();
				if (pbSize > 0)
					member.add(((InputDataComponent) tryFallback(e.getValue()._1().get(pbSize - 1))).withBranch(e.getKey()));
				else
					member.addAll(e.getValue()._2());
				members.add(member);
			}
		}
		return new Tuple2<PushBackGenerator, Code>(null, code.getDirectorCode());

	}

	/**
	 * Resolves multi-branch code (with sub director codes).
	 * 
	 * @param dc director code
	 * @param res result of DAG walk
	 * @return resolved code
	 */
	public MultiBranchDirectorCode resolveMultiBranchCode(final MultiBranchDirectorCode dc, final ExecutionPlanEngine.WalkThroughResult res) {
		List<Code> branches = dc.getBranches();
		for (Code branch : branches) {
			List<Code> members = branch.getMembers();
			List<AEWithPushBackCode> pb = new LinkedList<AEWithPushBackCode>();
			List<Code> ae = new LinkedList<Code>();
			boolean stop = false;
			for (Code m : members) {
				// Nested multi-branch directors are resolved first, depth-first, so their results
				// are handled as ordinary members of this branch.
				Object o = (Object) m instanceof MultiBranchDirectorCode ? resolveMultiBranchCode((MultiBranchDirectorCode) (Object) m, res) : m;
				// Only the leading run of pushback-capable members in a branch is pushed back.
				// From the first other member onward, everything stays local.
				if (!stop && o instanceof AEWithPushBackCode) {
					pb.add((AEWithPushBackCode) o);
				} else {
					if (o instanceof AEWithPushBackCode)
						((AEWithPushBackCode) o).revealAndPushTo(ae);
					else
						((List) ae).add(o);
					stop = true;
				}
			}
			// The branch is rebuilt from scratch: a pushback read or its local ops come first,
			// then the remaining local members.
			branch.getMembers().clear();
			if (!pb.isEmpty()) {
				Tuple3<List<PushBackGenerator>, List<RuntimeInfo>, List<Code>> pbs = generatePushBacks(null, pb, res.getNamePushBackMapping());
				if (!pbs._1().isEmpty()) {
					// When a chain was produced, one read of its last generator's result stands in
					// for the whole chain on this branch.
					InputDataComponent input = ((InputDataComponent) tryFallback(pbs._1().get(pbs._1().size() - 1))).withBranch(branch.getStreamName());
					branch.add(input);
				}
                for (Code aeCode : pbs._3())
					branch.add(aeCode instanceof InputDataComponent ? ((InputDataComponent) aeCode).withBranch(branch.getStreamName()) : aeCode);
			}
			branch.addAll(ae);
		}
		return dc;
	}

	/**
	 * Tries fall back to generate one of input components.
	 * 
	 * @param pushBackGen pushback generator
	 * @return code for a fall back component
	 */
	private ComponentCode tryFallback(final PushBackGenerator pushBackGen) {
		// Only generators that implement FallbackPushGenerator can supply a read component; for
		// all others this returns null, which callers that cast must not reach.
		if (pushBackGen instanceof FallbackPushGenerator) { // partial execution/pb read
			FallbackPushGenerator fallBack = (FallbackPushGenerator) pushBackGen;
			StreamComponent component = fallBack.generateReadComponent(getExecId());
			// The component id decides how the input location is built: hcatalog table, ORC file
			// location, or, for any other id, a SQL read from driver, connection and statement
			// parameters.
			if (component.getComponentId().equals("hcatalogread")) {
				// set location
				Parameters parameters = component.getParameters();
				String databaseName = ((StringParamValue) parameters.getParameter("com.ibm.spss.ae.hcatalog.database").getValue()).getValue();
				String tableName = ((StringParamValue) parameters.getParameter("com.ibm.spss.ae.hcatalog.tablename").getValue()).getValue();
				if (log.isEnabled(Level.INFO)) {
					log.info("Partial pushback fallback, get hcatalogread component. Database: " + databaseName + ", table: " + tableName);
				}
				LocInfo locInfo = buildParallelReadLocInfo(databaseName, tableName, fallBack.getInputDataModel());
				List<LocInfo> inputLocations = new ArrayList<LocInfo>();
				inputLocations.add(locInfo);
				return new InputDataComponent(component, inputLocations, fallBack.getInputDataModel());
			} else if (component.getComponentId().equals("orcread")) {
				ReadData readData = new ReadData.Builder().setDataModel(fallBack.getInputDataModel()).setType("orc").build();
				DataReadProvider drp = ((DataReadProviderService) ServiceRegistrar.get().getService(DataReadProviderService.class)).getProvider(readData.getType());
				Parameters parameters = component.getParameters();
				String location = ((StringParamValue) parameters.getParameter("dataLocation").getValue()).getValue();
				Properties props = new Properties();
				props.put("dataLocation", location); // set parameter name and
				// value from component (read node)
				LocInfo locInfo = drp.buildLoc(readData, null, props).withUser(this.getUser());
				List<LocInfo> inputLocations = new ArrayList<LocInfo>();
				inputLocations.add(locInfo);
				return new InputDataComponent(component, inputLocations, fallBack.getInputDataModel());
			} else { // default to sql
				Map<String, String> props = new HashMap<String, String>();
				props.put("db.driver.class", ((StringParamValue) component.getParameters().getParameter("driver").getValue()).getValue());
				props.put("db.driver.url", ((StringParamValue) component.getParameters().getParameter("connection").getValue()).getValue());
				props.put("db.fallback.sql", ((StringParamValue) component.getParameters().getParameter("sqlStatement").getValue()).getValue());
				ReadData readData = new ReadData.Builder().setDataModel(fallBack.getInputDataModel()).setType("sql").setAttributes(props).build();
				DataReadProvider drp = ((DataReadProviderService) ServiceRegistrar.get().getService(DataReadProviderService.class)).getProvider(readData.getType());
				LocInfo locInfo = drp.buildLoc(readData, null, null);
				List<LocInfo> inputLocations = new ArrayList<LocInfo>();
				inputLocations.add(locInfo);
				InputDataComponent cc = new InputDataComponent(component, inputLocations, fallBack.getInputDataModel());
				return cc;
			}
		}
		return null;
	}
	
	private LocInfo buildParallelReadLocInfo(String database, String tablename, DataModel dataModel){
		//prepare LocInfo
		Map<String, String> props = new HashMap<String, String>();
		props.put("com.ibm.spss.ae.hcatalog.database", database);
		props.put("com.ibm.spss.ae.hcatalog.tablename", tablename);
		// The second setAttributes call replaces the empty map, so only the database and table
		// attributes are used.
		ReadData readData = new ReadData.Builder().setDataModel(dataModel).setAttributes(new HashMap<String, String>(0)).setType("hcatalog").setAttributes(props).build();
		DataReadProvider drp = ((DataReadProviderService) ServiceRegistrar.get().getService(DataReadProviderService.class)).getProvider(readData.getType());
		return drp.buildLoc(readData, null, new Properties()).withUser(this.getUser());
	}

	/**
	 * Sets session user.
	 * 
	 * @param user session user
	 */
	public void setUser(User user) {
		this.user = user;
	}

	/**
	 * Gets session user.
	 * 
	 * @return session user
	 */
	public User getUser() {
		return user;
	}

	/**
	 * Sets execution identifier.
	 * 
	 * @param execId execution identifier
	 */
	public void setExecId(String execId) {
		this.execId = execId;
	}

	/**
	 * Gets execution identifier.
	 * 
	 * @return execution identifier
	 */
	public String getExecId() {
		return execId;
	}
}
