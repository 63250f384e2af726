package com.qualara.ae.orchestrator.executionplan.pushback;

import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.asl.compiler.trace.RuntimeInfo;
import com.qualara.ae.aslcodegen.AEWithPushBackCode;
import com.qualara.ae.aslcodegen.ComponentCode;
import com.qualara.ae.aslcodegen.ExecutionCode;
import com.qualara.ae.aslcodegen.InputDataComponent;
import com.qualara.ae.aslcodegen.LocalExecution;
import com.qualara.ae.aslcodegen.MultiBranchPushBack;
import com.qualara.ae.aslcodegen.PushBackCode;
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
import com.qualara.pushback.exceptions.PartialAssimilatedGenerationException;
import com.qualara.pushback.exceptions.PushBackGenerationException;
import com.qualara.pushback.generators.Source;
import com.qualara.utilities.functional.Tuple3;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Helper class for processing a list of operations. Main task is pushBack
 * validation as well as pushBackOps generation.
 *
 */
public class PBGeneratorProc {
    /**
     * Logging manager.
     */
    protected static final Logger log = Logger.getLogger(PBGeneratorProc.class);
    
    /**
     * User invoked execution.
     */
    private User user = null;

    /**
     * exec id of the execution.
     *
     */
    private String execId = null;
    
    /**
     * Default CTOR.
     */
    public PBGeneratorProc() {
    }

    /**
     * CTOR.
     *
     */
    public PBGeneratorProc(User user, String execId) {
        this.user = user;
        this.execId = execId;
    }

    /**
     * Decide whether the queued operations are pushed back before the given
     * execution code, or just revealed as local operations.
     *
     * @param last
     * @param res
     * @param ec
     * @return a tuple of pushback generators, runtime infos, resting code
     * operations.
     */
    public Tuple3<List<PushBackGenerator>, List<RuntimeInfo>, List<Code>> 
            generatePushBacksBeforeEC(Code last, ExecutionPlanEngine.WalkThroughResult res, ExecutionCode ec) {
        List<Code> lc = new ArrayList<>();

        /* Try to execute everything in one step. */
        List<AEWithPushBackCode> queue = res.getQueuedCPCode();

        /* Insufficient info to decide whether to pushback, so scan the code. */
        boolean doPushBack = (queue.size() > 1 && 
            ec instanceof LocalExecution && last == null);

        if(!doPushBack) {
            /* need to stop if there is a director operation. */
            for(AEWithPushBackCode aec : queue) {
                // A director operation stops the local reveal; the whole queue is then retried as
                // pushback, and the code already revealed into lc is dropped.
                if(aec.isDirector()) {
                    doPushBack = true;

                    break; /* out of the for loop. */
                }

                aec.revealAndPushTo(lc);
            } /* end of for loop. */
        }

        if (doPushBack) {
            // Starts with no initial generator, so the first queued operation opens a new pushback
            // chain.
            return generatePushBacks(null, res);
        }

        // No pushback happened: empty generator and runtime-info lists, with all queued code
        // returned as local operations.
        return new Tuple3<List<PushBackGenerator>, List<RuntimeInfo>, List<Code>>(new ArrayList<PushBackGenerator>(0),
                new ArrayList<RuntimeInfo>(), lc);
    }

    /**
     * Validate the queued operations starting from <i>initial</i> and
     * generate the pushbacks until pushback cannot continue.
     *
     * @param initial
     * @param res
     * @return a tuple of pushback generators, runtime infos, resting code
     * operations.
     */
    public Tuple3<List<PushBackGenerator>, List<RuntimeInfo>, List<Code>> 
            generatePushBacks(PushBackGenerator initial, ExecutionPlanEngine.WalkThroughResult res) {
        List<PushBackGenerator> pushBackOps = new ArrayList<PushBackGenerator>();
        List<RuntimeInfo> pushBackFuncs = new ArrayList<RuntimeInfo>();
        List<Code> localOps = new ArrayList<Code>();

        PushBackGenerator prev = initial;

        List<AEWithPushBackCode> queue = res.getQueuedCPCode();

        // A lone Source already sits on the local file system, so it is revealed as local code
        // instead of being pushed back.
        if (queue.size() == 1) {
            /* No pushback but a write operation to local FS since pushback sources
            were already moved from original location to FS. */
            AEWithPushBackCode op = queue.get(0);
            PushBackGenerator generator = op.getPushBackCode().getPushBack();
            if (generator instanceof Source) {
                /* Has no effect on pushback but common case of mixing PBFS into AE. */
                op.revealAndPushTo(localOps);
                return new Tuple3<List<PushBackGenerator>, List<RuntimeInfo>, List<Code>>(
                        pushBackOps, pushBackFuncs, localOps);
            }
        }

        Iterator<AEWithPushBackCode> it = queue.iterator();

        Map<String, List<PushBackGenerator>> spMap = res.getNamePushBackMapping();
        AEWithPushBackCode current = null;

        boolean done = false;
        // Operations are consumed in queue order until one fails; everything after it stays local.
        while (it.hasNext() && !done) {
            current = it.next();

            PushBackCode pushBackCode = current.getPushBackCode();

            try {
                if (pushBackCode instanceof MultiBranchPushBack) {
                    /* resolve the pushback reference, otherwise throw exception
                    to not pushback. */
                    pushBackCode = ((MultiBranchPushBack) pushBackCode).resolve(res.getNamePushBackMapping());

                    /* validation. */
                    if (pushBackCode == null) {
                        // Caught by the outer handler, which stops pushback and leaves this
                        // operation for local execution.
                        throw new RuntimeException("Cannot push back");
                    }
                }

                PushBackGenerator pushBackGen = pushBackCode.getPushBack();

                try {
                    /* compare and validate the last pushback generator of 
                    pushBackOps with the new pushBackGenerator to check if
                    this pushback stops.
                     */
                    String streamName = current.getStreamName();

                    // Each generator is validated against the previous accepted one; a failure
                    // here ends the chain.
                    PushBackGenerator gen = pushBackGen.validate(prev);

                    // Named streams are recorded in the shared name mapping instead of the result
                    // lists, so later multi-branch references can resolve to them.
                    if (streamName != null) {
                        Collection<PushBackGenerator> existing = spMap.get(streamName);
                        if (existing != null) {
                            existing.add(gen);
                        } else {
                            List<PushBackGenerator> entry = new ArrayList<PushBackGenerator>();
                            entry.add(gen);
                            spMap.put(streamName, entry);
                        }
                    } else {
                        /* just validate and add without changing it. */
                        pushBackOps.add(gen);
                        // Generator and runtime info are added together to keep both lists
                        // index-aligned.
                        pushBackFuncs.add(pushBackCode.getRuntimeInfo());
                    }

                    /* pass in the previously translated pushback generator. */
                    prev = gen;
                } catch(PartialAssimilatedGenerationException e) {
                    // On partial assimilation the operations already assimilated are removed from
                    // current, and only the remainder is revealed locally.
                    done = true;

                    if (log.isEnabledFor(Level.ERROR)) {
                        log.error("Cannot generate pushback for "
                                + current.getName() + " for " + current.getShellName(), e);
                    }
                    
                    /* any successfully pushed back and assimilated operations 
                    will be deleted from current operation. */
                    current = current.partialDeassimilate(e.getSuccessfulOperations());
                } catch (PushBackGenerationException e) {
                    done = true;

                    if (log.isEnabledFor(Level.ERROR)) {
                        log.error("Cannot generate pushback for "
                                + current.getName() + " for " + current.getShellName(), e);
                    }
                } finally {
                    /* just get here and stop trying to split the operation. */
                    if (done) {
                        if (log.isEnabledFor(Level.INFO)) {
                            log.info("Interrupting pushback here, continue with local operations");
                        }

                        /* Try to get a read component by casting the pushbacks
                        to fallback generators */
                        ComponentCode readComp = tryFallback(pushBackGen);

                        // With a fallback read component, the generators gathered so far are
                        // discarded and data is read locally through that component instead.
                        if (readComp != null) {
                            /* clear the lists to fallback to read component. */
                            pushBackOps.clear();
                            pushBackFuncs.clear();

                            /* add read component. */
                            localOps.add(readComp);
                        }
                    }
                }

                // Fully pushed back, so nothing of this operation is left for the local reveal
                // below.
                if (!done) {
                    /* pushed back, so nothing of it is left for local execution. */
                    current = null;
                }
            } catch (Exception e) {
                if (log.isEnabledFor(Level.WARN)) {
                    log.warn("Cannot pushback multibranch. Assumming AE execution.", e);
                }
                // Also catches the RuntimeException thrown for an unresolved multi-branch; current
                // stays set so it runs locally.
                done = true;
            }
        }

        // current is null only when every operation was pushed back; otherwise it and all
        // remaining queue items run locally, in order.
        if (current != null) {
            current.revealAndPushTo(localOps);

            while (it.hasNext()) {
                current = it.next();
                current.revealAndPushTo(localOps);
            }
        }

        return new Tuple3<List<PushBackGenerator>, List<RuntimeInfo>, List<Code>>(
                pushBackOps, pushBackFuncs, localOps);
    }
    
    /**
     * Try to get a read component from the pushback generator if it implements
     * {@link FallbackPushGenerator}, otherwise return <i>null</i>.
     * 
     * @param pushBackGen
     * @return component or <i>null</i>.
     */
    private ComponentCode tryFallback(PushBackGenerator pushBackGen) {
        // Generators without the fallback interface yield null, and the caller then keeps its
        // pushback lists.
        if(pushBackGen instanceof FallbackPushGenerator) {
            /* retrieve read component. */
            FallbackPushGenerator fallBack = (FallbackPushGenerator) pushBackGen;
            
            /* get stream component. */
            StreamComponent component = fallBack.generateReadComponent(getExecId());
            
            /* HCatalog reads get a parallel read location. */
            if(component.getComponentId().equals("hcatalogread")) {
                // The database and table parameters are assumed present as string values; a
                // missing one fails with an exception.
                Parameters parameters = component.getParameters();

                String databaseName = (String) ((StringParamValue) parameters
                        .getParameter("com.ibm.spss.ae.hcatalog.database").getValue())
                        .getValue();
                String tableName = (String) ((StringParamValue) parameters
                        .getParameter("com.ibm.spss.ae.hcatalog.tablename").getValue())
                        .getValue();

                if(log.isEnabledFor(Level.INFO)) {
                    log.info("Partial pushback fallback, " + "get hcatalogread component. Database: " 
                            + databaseName + ", table: " + tableName);
                }

                LocInfo locInfo = buildParallelReadLocInfo(databaseName, tableName, 
                        fallBack.getInputDataModel());
                List<LocInfo> inputLocations = new ArrayList<LocInfo>();
                inputLocations.add(locInfo);

                // Uses the generator's input data model both for the location and for the
                // component.
                return new InputDataComponent(component, inputLocations, fallBack.getInputDataModel());
            } else {
                /* wrap read component into input data component. */
                if(fallBack.getInputLocations() != null) {
                    // Explicit input locations are preferred; otherwise only the output data model
                    // is set on the component.
                    return new InputDataComponent(component, fallBack.getInputLocations(), 
                            fallBack.getInputDataModel());
                } else {
                    InputDataComponent inputComponent = new InputDataComponent(component);
                    inputComponent.setOutputDataModel(fallBack.getInputDataModel());
                    
                    return inputComponent;
                }
            }
        }
        
        return null;
    }
    
    /**
     * For HCatalog, we create a location for parallel reads and add in
     * attributes the database and table names.
     * 
     * @param database Hcatalog DB.
     * @param tablename table name.
     * @param dataModel data model of data.
     * 
     * @return location info.
     */
    private LocInfo buildParallelReadLocInfo(String database, String tablename,
            DataModel dataModel) {
        Map<String, String> props = new HashMap<String, String>();
        props.put("com.ibm.spss.ae.hcatalog.database", database);
        props.put("com.ibm.spss.ae.hcatalog.tablename", tablename);

        // The second setAttributes call replaces the empty map, so the location carries the
        // database and table names.
        ReadData readData = new ReadData.Builder()
                .setDataModel(dataModel)
                .setAttributes(new HashMap<>(0))
                .setType("hcatalog")
                .setAttributes(props).build();

        DataReadProviderService rps = ServiceRegistrar.get().getService(
                DataReadProviderService.class);

        DataReadProvider provider = rps.getProvider(readData.getType());

        // The location is tagged with the executing user.
        return provider.buildLoc(readData, null, new Properties()).withUser(getUser());
    }

    /**
     * {@link #user} setter.
     *
     */
    public void setUser(User user) {
        this.user = user;
    }

    /**
     * {@link #user} getter.
     *
     */
    public User getUser() {
        return user;
    }

    /**
     * {@link #execId} setter.
     *
     */
    public void setExecId(String execId) {
        this.execId = execId;
    }

    /**
     * {@link #execId} getter.
     *
     */
    public String getExecId() {
        return execId;
    }
}
