/*
 * Configures the scatter form of the PSM block build. getExecutionCode takes the PsmExecution that
 * the superclass produces and sets the SCATTER algorithm, the small and large partition sizes and
 * the random seed on it. The base-model stream is rebuilt with a scatterSampling component placed
 * just before the last component, and the PMML and StatXML output locations of that last component
 * are recorded in builder fields. Validation adds to the superclass checks: both sizes must be
 * positive and the small size must not exceed the large one.
 */
package com.qualara.ae.mapreduce.psm.aslfuncs;

import com.qualara.ae.asl.compiler.terms.Name;
import com.qualara.ae.asl.compiler.terms.json.JObject;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.aslcodegen.ComponentCode;
import com.qualara.ae.aslcodegen.ExecutionCode;
import com.qualara.ae.aslcodegen.LocalExecution;
import com.qualara.ae.aslcodegen.PsmExecution;
import com.qualara.ae.aslcodegen.struct.ContainerData;
import com.qualara.ae.aslfunctionsprovider.AslFunctionsProviderMessages;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.utilities.collections.IterableUtils;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.functional.MonadicIterable;
import com.qualara.utilities.i18n.LocMsg;

import java.util.Collection;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

class ScatterPsmExecutionCodeBuilder extends BlockPsmExecutionCodeBuilder {
    
    private static final Logger log = Logger
    .getLogger(ScatterPsmExecutionCodeBuilder.class);
    
    @Override
    ExecutionCode getExecutionCode(JObject conf, LocalExecution eXml) {

        // The cast requires the superclass to return a PsmExecution; any other ExecutionCode would
        // throw ClassCastException.
        PsmExecution psmExecution = 
            (PsmExecution)super.getExecutionCode(conf, eXml);

        // A value missing from conf falls back to the psm.smallPartitionDataSize setting, and to
        // 3000 if that setting is absent. Large sizes fall back the same way, to 250000.
        Long spSize = conf.getLong("smallPartitionDataSize");
        if (spSize == null)
            spSize = Config.getLong("psm.smallPartitionDataSize", 3000L);
        Long lpSize = conf.getLong("largePartitionDataSize");
        if (lpSize == null)
            lpSize = Config.getLong("psm.largePartitionDataSize", 250000L);
        Integer samplingSeed = conf.getInt("samplingSeed");
        // The seed is 0 when samplingSeed is missing.
        int randomSeed = (samplingSeed != null) ? samplingSeed.intValue() : 0;
        
        return
            psmExecution.
            setAlgorithm(PsmExecution.Algorithm.SCATTER).
            setSmallPartitionDataSize(spSize).
            setLargePartitionDataSize(lpSize).
            setRandomSeed(randomSeed);
    }
    
    @Override
    protected LocalExecution getBaseModelBuildingExecution(final JObject conf,
            LocalExecution in) {
        // The number of members locates the last component, which is the one that receives the
        // sampling step.
        final int size = in.getMembersNumber();
        if(log.isEnabledFor(Level.DEBUG))
            log.debug("Make base model from execution (" + size + ") - " +
                    in.toExecutionStream().toXmlString());
        // insert the scatter sampling component before the last component and record its output locations
        return new LocalExecution(new MonadicIterable<ComponentCode>(
                in.getComponents()).flatMap(new Function1<ComponentCode, Iterable<ComponentCode>>() {
                    // Position of the component being mapped. This relies on flatMap calling apply
                    // once per component, in order.
                    int count = 0;
                    public Iterable<ComponentCode> apply(ComponentCode c) {
                        try {
                            // Example: with three components, the third (count 2) becomes sampling
                            // followed by that component, so the new stream has four.
                            if(count == (size - 1)) {
                                Collection<ContainerData> conts = c.getOutputContainers();
                                for(ContainerData outCon : conts) {
                                    // Containers other than PMML and StatXML are only logged, and
                                    // only when WARN is enabled.
                                    if(outCon.getName().equals("PMML"))
                                        pmmlUri = outCon.locationAsString();
                                    else if(outCon.getName().equals("StatXML"))
                                        statXMLUri = outCon.locationAsString();
                                    else if(log.isEnabledFor(Level.WARN))
                                        log.warn("Unknown PSM output container "+outCon.getName());
                                }
                                return IterableUtils.asList(new ComponentCode(
                                        new StreamComponent() {
                                    {
                                        componentId = "scatterSampling";
                                        moduleId = "samplingComponent";
                                    }
                                }) {
                                }, c);
                            } else
                                return IterableUtils.asList(c);
                        } finally {
                            // Incrementing in finally keeps the position advancing even if reading
                            // the containers throws.
                            ++count;
                        }
                    }
                })) {
            { streamName = "baseModelBuilding"; }
        };
    }
    
    @Override
    void validateConfigurationParameters(JObject conf)
            throws EvaluationException {
        
        // The superclass checks run first.
        super.validateConfigurationParameters(conf);
        
        //smallPartitionDataSize has to be positive integer
        Long spdsSize = exists(conf, "smallPartitionDataSize")? 
                conf.getLong("smallPartitionDataSize") : 
                new Long(Config.getLong("psm.smallPartitionDataSize", 3000L));

        // A key that is present but has no long value gives null and is rejected. A missing key
        // uses the configured default instead, so 0 or a negative value from either source fails.
        if (spdsSize  == null || spdsSize < 1) {
            EvaluationException e = new EvaluationException( new LocMsg(
                    AslFunctionsProviderMessages.INVALID_PARAMETER,"smallPartitionDataSize")); 
                e.setBadTerm(new Name(""));
            
            throw e;
        }

        //largePartitionDataSize has to be positive integer
        Long lpdsSize =  exists(conf, "largePartitionDataSize")? 
                conf.getLong("largePartitionDataSize") : 
                new Long(Config.getLong("psm.largePartitionDataSize", 250000L));
        if (lpdsSize  == null || lpdsSize < 1) {
            EvaluationException e = new EvaluationException(new LocMsg(
                    AslFunctionsProviderMessages.INVALID_PARAMETER,"largePartitionDataSize"));
            e.setBadTerm(new Name(""));
            
            throw e;
            
        }
        
        //smallPartitionDataSize has to be <= largePartitionDataSize
        if(spdsSize > lpdsSize) {
            // For example, a small size of 5000 with a large size of 4000 is rejected. The message
            // names largePartitionDataSize.
            EvaluationException e = new EvaluationException(new LocMsg(
                    AslFunctionsProviderMessages.INVALID_PARAMETER,"largePartitionDataSize"));
            e.setBadTerm(new Name("")); 
            
            throw e;            
        }
    }
}
