/*
 * Reducer for an ensembling job: it picks the highest-weighted base models from the grouped task
 * outputs, runs an ensembling stream over them, then runs an evaluation stream on the ensembled
 * result. init must run before reduce, because it reads the job properties into the paths, the two
 * LocalExecution streams and the file system that reduce uses. Both steps report through
 * ModelingExecutionListener instances that share one TaskOutput, and reduce emits that output
 * once. Failures inside reduce, or reported through notifyError, are logged, passed to the task
 * context and rethrown.
 */
package com.qualara.ae.mapreduce.psm.ensembling;

import com.qualara.ae.aslcodegen.ComponentCode;
import com.qualara.ae.aslcodegen.LocalExecution;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.mapreduce.common.MapReduceHelpers;
import com.qualara.ae.mapreduce.common.RandomSeeder;
import com.qualara.ae.mapreduce.common.TaskOutput;
import com.qualara.ae.mapreduce.common.input.NullWritable;
import com.qualara.ae.mapreduce.common.input.Text;
import com.qualara.ae.mapreduce.common.io.PropertyUtils;
import com.qualara.ae.pathservice.PathService;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.task.Emitter;
import com.qualara.mapreduce.task.Reduce;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class ScoreReducer implements Reduce<Text, TaskOutput, NullWritable, TaskOutput>, ErrorAware {
    
    private static final Logger log = Logger.getLogger(ScoreReducer.class);
    
    private static boolean initialized = false;
    
    private FileSystemProvider fs;
    
    private Path referencePmmlPath;
    private Path referenceStatXmlPath;
    private Path ensembledPmmlPath;
    private Path ensembledStatXmlPath;
    private String ghdsPath;
    protected Path fullProjectPath;
    /**
     * Runs the stream read from "execution.xml.reducer". It is also where getBasedModelCount finds
     * the model limit.
     */
    private LocalExecution scoreExecution;
    /**
     * Runs the evaluation stream read from "execution.xml.reducer.me".
     */
    private LocalExecution meExecution;
    private TaskContext ctx;
    private String executionId;

    /**
     * Exceptions are caught here and only logged and reported, not rethrown. If setup fails, the
     * fields it would set stay null, and the first reduce call fails inside its own try block,
     * which reports and rethrows.
     */
    public void init(TaskContext ctx) {
        this.ctx = ctx;
        JobProperties cfg = ctx.getJobProperties();
        try {
        	//initializing parameters
        	if(log.isEnabledFor(Level.DEBUG)){
        		log.debug("GHDS path "+ghdsPath);
        	}
        	if(log.isEnabledFor(Level.DEBUG)){
        		log.debug("Reference PMML "+referencePmmlPath);
        	}
        	if(log.isEnabledFor(Level.DEBUG)){
        		log.debug("Reference StatXML "+referenceStatXmlPath);
        	}
        	if(log.isEnabledFor(Level.DEBUG)){
        		log.debug("EXECUTION_XML_PATH: "+cfg.get("execution.xml.reducer"));
        	}
        	if(log.isEnabledFor(Level.DEBUG)){
        		log.debug("EXECUTION_XML_ME: "+cfg.get("execution.xml.reducer.me"));
        	}
        	if(log.isEnabledFor(Level.DEBUG)){
        		log.debug("PROJECT_PATH: "+cfg.get("context.path"));
        	}
            
            fullProjectPath = new Path(cfg.get("context.path"));
            ghdsPath = cfg.get("GHDS-PATH");
            referencePmmlPath = new Path(cfg.get("REFERENCE-PMML-PATH"));
            referenceStatXmlPath = new Path(cfg.get("REFERENCE-STATXML-PATH"));
            // The ensembled outputs go beside the reference files: the last part of each reference
            // path is replaced with a fixed file name. Both reduce steps read these two paths.
            ensembledPmmlPath = referencePmmlPath.dropLast().appendPart("OutputPMML.con");
            ensembledStatXmlPath = referenceStatXmlPath.dropLast().appendPart("OutputStatXML.con");
            executionId = cfg.get("execution.id");
            
            fs = ServiceRegistrar.get().getService(FileSystemProvider.class);
            ExecutionStream scoreStream = PropertyUtils.readFileExecutionStream(cfg, "execution.xml.reducer", fs);
            ExecutionStream meStream = PropertyUtils.readFileExecutionStream(cfg, "execution.xml.reducer.me", fs);
            
            scoreExecution = new LocalExecution(scoreStream);
            meExecution = new LocalExecution(meStream);
            
            // The engine is initialized only after both execution streams have been read.
            MapReduceHelpers.initEngine(ctx);
            
        } catch (Exception e) {
        	if(log.isEnabledFor(Level.ERROR)){
        		log.error("ERROR ", e);
                
            }
        	if (ctx != null) {
                 ctx.notifyMessage("Scoring PSM reduce ", e);
             }
        }
    }
    
    
	@Override
    public void reduce(Text key, Iterable<TaskOutput> values, Emitter<NullWritable, TaskOutput> output) {
    	if(log.isEnabledFor(Level.DEBUG)){
    		log.debug("Start reduce job...");
    	}
        try {
            JobProperties config = ctx.getJobProperties();
            // Used only to carry ghdsPath, which is read back before evaluation.
            TaskOutput models = new TaskOutput("MODELS");
            Path localTempPath = ServiceRegistrar.get().getService(PathService.class).getAnalyticFrameworkTempPath();
            if(log.isEnabledFor(Level.DEBUG)){
            	 log.debug("Components temp path " + localTempPath);
            }
            models.addItem("GHDS-PATH", ghdsPath);
            
            TreeSet<Model> selectedModels = new TreeSet<>();
            List<Tuple2<String, String>> baseModels = new ArrayList<>();
            
            // Read once per reduce call from the ensembler component's parameters, falling back to
            // 10.
            int baseModelCount = getBasedModelCount(scoreExecution);
            if(log.isEnabledFor(Level.DEBUG)){
            	log.debug("Param MaxBaseModelNum:"+baseModelCount);
            }
            
            for (TaskOutput out : values) {
            	
            	String firstWeightItem = out.getFirstItem("WEIGHT");
                // A missing WEIGHT becomes -1, so such a model ranks below every non-negative
                // weight and is dropped first. A non-numeric value throws and ends the reduce
                // through the catch block.
                double weight = ((firstWeightItem != null) ? Double.valueOf(firstWeightItem) : -1);
                if(log.isEnabledFor(Level.DEBUG)){
                	log.debug("Weight: "+firstWeightItem);
                }
                Tuple2<String, String> modelPair = new Tuple2<>(out.getFirstItem("PMML-PATH"), out.getFirstItem("STATXML_PATH"));
                Model currentModel = new Model(modelPair, weight);
                
                // keep only the highest-weighted models, dropping the lowest once over the limit
                selectedModels.add(currentModel);
                // Example with a limit of 2 and weights 0.5, 0.9, 0.7 in that order: after the
                // third add the set is ordered {0.9, 0.7, 0.5}, and pollLast removes 0.5. With a
                // limit of 0 or less, each add is removed right away, so baseModels ends up empty.
                if (selectedModels.size() > baseModelCount) {
                    selectedModels.pollLast();
                }
                if(log.isEnabledFor(Level.DEBUG)){
                	log.debug("Model value parsed: "+weight+" for: "+out.getItems("PMML-PATH"));
                }
                //increment model count counter
     		   if(output != null){
 	    		// Counts every input value, including those later dropped by the limit.
 	    		ctx.getCounter("Model Ensembling", "Base Model").increment(1);
 	    	   }	
            }
            
            //create basic models list, skip model weights
            for (Model model : selectedModels) {
                // Iteration follows the comparator, so the base model list runs from highest to
                // lowest weight.
                baseModels.add(model.getModel());
            }
            
            // Seeding from the property (default 0) makes the two nextIntSeed calls below repeat
            // for the same configuration. Ensembling always takes the first seed and evaluation
            // the second.
            RandomSeeder seeder = new RandomSeeder(config.getInt("psm.ensembling.reducer.seed", 0));
            Path ensemblingTempPath = null;
            TaskOutput out = new TaskOutput("ensembledResults");
            
            // Execute modeling by Analytic Framework
            if (!EnsembleHelpers.ensembleResults(scoreExecution, config, seeder.nextIntSeed(), fullProjectPath, executionId,
                    referencePmmlPath, referenceStatXmlPath, baseModels, new ModelingExecutionListener(ensemblingTempPath, ensembledPmmlPath, 
									ensembledStatXmlPath, output, out, fs, this))) {

				// Evaluation must not run unless ensembling succeeded, because it reads the
				// ensembled PMML and StatXML files.
				throw new LocException(ApplicationCode.ANALYTIC_ENSEMBLE_MODEL_FAILED);
 			}
            
            String ghdsPath = models.getFirstItem("GHDS-PATH");
              
            // The ensembled PMML path is passed twice, and the listener gets a null temp path.
            // Both listeners write into the same out object, so it collects the results of both
            // steps.
            if (!EnsembleHelpers.modelEvaluate(meExecution, new Path(ghdsPath), ensembledPmmlPath, ensembledStatXmlPath, 
                    ensembledPmmlPath, config, seeder.nextIntSeed(), fullProjectPath, executionId,
                    new ModelingExecutionListener((Path)null, ensembledPmmlPath, ensembledStatXmlPath, output, out,fs, this))) {

				throw new LocException(ApplicationCode.ANALYTIC_EVALUATE_MODEL_FAILED);
 			}         
            output.emit(new NullWritable(), out);
            
        } catch (Exception e) {
        	if(log.isEnabledFor(Level.ERROR)){
        		log.error("Ensemblig with reducer failed", e);
        	}
        	if (ctx != null) {
                 ctx.notifyMessage("Scoring PSM reduce ", e);
             }
            // Rethrowing marks the reduce task as failed after the context has been notified.
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Scans components in stream order and returns the MaxBaseModelNum of the first "ensembler"
     * component that has one. The value is cast to IntParamValue holding a Long, so a parameter of
     * another type throws ClassCastException.
     */
    private static int getBasedModelCount(LocalExecution scoreExecution) {
        for (ComponentCode componentCode : scoreExecution.getComponents()) {
            StreamComponent comp = componentCode.getComponent();
            if (comp.getComponentId().equals("ensembler")) {
                Parameter param = comp.getParameters().getParameter("MaxBaseModelNum");
                if (param != null) {
                    return ((Long) ((IntParamValue) param.getValue()).getValue()).intValue();
                }
            }
        }
        if(log.isEnabledFor(Level.WARN)){
        	log.warn("Param MaxBaseModelNum not found. Return default value 10");
        }
        
        return 10;
    }
    
    /**
     * Hands the whole list to EnsembleHelpers.bulkDelete in one call.
     */
    private void cleanup(List<String> partialFiles) {
    	if(log.isEnabledFor(Level.DEBUG)){
    		log.debug("running cleanup...");
    	}
    	EnsembleHelpers.bulkDelete(partialFiles);
    }
    
    /**
     * Pairs a model's PMML and StatXML paths with its weight so the TreeSet in reduce can rank
     * them.
     */
    private static class Model implements Comparable<Model> {

        private Tuple2<String, String> modelPair;
        private double weight;

        public Model(Tuple2<String, String> modelPair, double weight) {
            this.modelPair = modelPair;
            this.weight = weight;
        }

        // orders by descending weight; never returns 0 so equal weights are all kept
        @Override
        public int compareTo(Model other) {
            // Never returning 0 means TreeSet treats no two models as equal, so duplicates and
            // equal weights are all inserted. With equal weights, the newer model sorts after the
            // older one and is the first to be dropped at the limit. This breaks the compareTo
            // contract, so contains() and remove(Object) cannot be relied on; only pollLast() is
            // used here.
            return ((other.weight < weight) ? -1 : 1);
        }

        public Tuple2<String, String> getModel() {
            return modelPair;
        }
    }

	public void release() {
	}


	/**
	 * Both listeners created in reduce receive this reducer. Errors reported here are logged and
	 * sent to the context, then rethrown as an ensemble-failure LocException.
	 */
	@Override
	public void notifyError(Throwable thr) {
		if(log.isEnabledFor(Level.ERROR)){
			log.error(thr);
		}
		if (ctx != null) {
            ctx.notifyMessage("Scoring PSM reduce ", thr);
        }
		throw new LocException(ApplicationCode.ANALYTIC_ENSEMBLE_MODEL_FAILED, thr);
	}

}
