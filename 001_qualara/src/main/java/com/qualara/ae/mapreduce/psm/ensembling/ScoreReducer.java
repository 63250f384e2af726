/*
 * Ensembles and evaluates a set of scored models for each reduce key. init reads job properties
 * into paths, builds two local executions (ensembling and model evaluation) from execution stream
 * files, and looks up the file system service. reduce depends on those fields, so init must run
 * first. reduce keeps the highest-weight base models up to a limit taken from the "ensembler"
 * component, ensembles them against the reference PMML and StatXML, and evaluates the result
 * against the GHDS path. Both steps write into one TaskOutput, which is emitted once; errors
 * raised through the listeners come back via notifyError.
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

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ScoreReducer implements
        Reduce<Text, TaskOutput, NullWritable, TaskOutput>, ErrorAware {
    private static final Logger log = LogManager.getLogger(ScoreReducer.class);
    private static boolean initialized = false;

    private FileSystemProvider fs;
    private Path referencePmmlPath;
    private Path referenceStatXmlPath;
    /**
     * Set in init by calling dropLast on the reference PMML path and appending the fixed part
     * "OutputPMML.con"; the StatXML field below is built the same way with "OutputStatXML.con".
     */
    private Path ensembledPmmlPath;
    private Path ensembledStatXmlPath;
    private String ghdsPath;
    protected Path fullProjectPath;
    private LocalExecution scoreExecution;
    private LocalExecution meExecution;
    private TaskContext ctx;
    private String executionId;

    @Override
    public void init(TaskContext ctx) {
        this.ctx = ctx;
        JobProperties cfg = ctx.getJobProperties();

        try {
            if (log.isEnabled(Level.DEBUG)) {
                log.debug("GHDS path " + ghdsPath);
            }
            if (log.isEnabled(Level.DEBUG)) {
                log.debug("Reference PMML " + referencePmmlPath);
            }
            if (log.isEnabled(Level.DEBUG)) {
                log.debug("Reference StatXML " + referenceStatXmlPath);
            }
            if (log.isEnabled(Level.DEBUG)) {
                log.debug("EXECUTION_XML_PATH: " + cfg.get("execution.xml.reducer"));
            }
            if (log.isEnabled(Level.DEBUG)) {
                log.debug("EXECUTION_XML_ME: " + cfg.get("execution.xml.reducer.me"));
            }
            if (log.isEnabled(Level.DEBUG)) {
                log.debug("PROJECT_PATH: " + cfg.get("context.path"));
            }
            // Project path handed to both the ensembling and the evaluation helpers in reduce.
            fullProjectPath = new Path(cfg.get("context.path"));
            
            ghdsPath = cfg.get("GHDS-PATH");
            referencePmmlPath = new Path(cfg.get("REFERENCE-PMML-PATH"));
            referenceStatXmlPath = new Path(cfg.get("REFERENCE-STATXML-PATH"));
            ensembledPmmlPath = referencePmmlPath.dropLast().appendPart("OutputPMML.con");
            ensembledStatXmlPath = referenceStatXmlPath.dropLast().appendPart("OutputStatXML.con");
            executionId = cfg.get("execution.id");
            // Needed before the execution streams are read just below, and later handed to each
            // ModelingExecutionListener.
            fs = (FileSystemProvider) 
                    ServiceRegistrar.get().getService(FileSystemProvider.class);
        
            ExecutionStream scoreStream = PropertyUtils.readFileExecutionStream(
                    cfg, "execution.xml.reducer", fs);
            ExecutionStream meStream = PropertyUtils.readFileExecutionStream(
                    cfg, "execution.xml.reducer.me", fs);
            scoreExecution = new LocalExecution(scoreStream);
            meExecution = new LocalExecution(meStream);
            MapReduceHelpers.initEngine(ctx);
        } catch (Exception e) {
            if (log.isEnabled(Level.ERROR)) {
                log.error("ERROR ", e);
            }
            if (ctx != null) {
                ctx.notifyMessage("Scoring PSM reduce ", e);
            }
        }
    }

    @Override
    public void reduce(Text key, Iterable<TaskOutput> values,
            Emitter<NullWritable, TaskOutput> output) {
        if (log.isEnabled(Level.DEBUG)) {
            log.debug("Start reduce job...");
        }
        try {
            JobProperties config = ctx.getJobProperties();
            // Holds only the GHDS path, which is read back before evaluation.
            TaskOutput models = new TaskOutput("MODELS");
            
            Path localTempPath = ((PathService) ServiceRegistrar.get().getService(
                    PathService.class)).getAnalyticFrameworkTempPath();
            if (log.isEnabled(Level.DEBUG)) {
                log.debug("Components temp path " + localTempPath);
            }            
            models.addItem("GHDS-PATH", ghdsPath); 
            // Model orders by descending weight, so the set's last element is always the lightest
            // model. Example with a limit of 2 and weights 0.5, 0.9, 0.7: after the third add the
            // set is {0.9, 0.7, 0.5}, and pollLast drops 0.5.
            TreeSet<Model> selectedModels = new TreeSet<Model>(); 
            List<Tuple2<String, String>> baseModels = new ArrayList<Tuple2<String, String>>();
            int baseModelCount = getBasedModelCount(scoreExecution);
            if (log.isEnabled(Level.DEBUG)) {
                log.debug("Param MaxBaseModelNum:" + baseModelCount);
            }
            for (TaskOutput out : values) {
                String firstWeightItem = out.getFirstItem("WEIGHT");
                // A missing WEIGHT becomes -1, so such models are the first evicted. A value that
                // Double cannot parse throws and ends the whole reduce call.
                double weight = firstWeightItem != null ? Double
                        .valueOf(firstWeightItem) : -1d;
                if (log.isEnabled(Level.DEBUG)) {
                    log.debug("Weight: " + firstWeightItem);
                }
                Tuple2<String, String> modelPair = new Tuple2<String, String>(
                        out.getFirstItem("PMML-PATH"),
                        out.getFirstItem("STATXML_PATH"));

                // Keep only the baseModelCount models with the highest weight
                Model currentModel = new Model(modelPair, weight);
                selectedModels.add(currentModel);
                // A limit of zero or less empties the set after every add, leaving no base models.
                if (selectedModels.size() > baseModelCount) {
                    selectedModels.pollLast();
                }
                if (log.isEnabled(Level.DEBUG)) {
                    log.debug("Model value parsed: " + weight + " for: "
                            + out.getItems("PMML-PATH"));
                }
                if (output != null) {
                    ctx.getCounter("Model Ensembling", "Base Model").increment(1);
                }
            }
            
            // The iteration order is highest weight first, so baseModels is passed to the
            // ensembler in that order.
            for (Model model : selectedModels) {
                baseModels.add(model.getModel());
            }
            
            // Seed default is 0. The first nextIntSeed call goes to ensembling and the second to
            // evaluation, so swapping the two calls changes which seed each step gets.
            RandomSeeder r = new RandomSeeder(config.getInt("psm.ensembling.reducer.seed",
                    0));
            Path ensemblingTempPath = null;
           TaskOutput out = new TaskOutput("ensembledResults");
       
            // The listener writes the ensembled artifacts into out and may call notifyError on
            // this reducer. A false return ends the call with an ensemble failure code.
            if (!EnsembleHelpers
                    .ensembleResults(scoreExecution, config, r.nextIntSeed(),
                            fullProjectPath, executionId, referencePmmlPath,
                            referenceStatXmlPath, baseModels, 
                            new ModelingExecutionListener(ensemblingTempPath,
                            ensembledPmmlPath, ensembledStatXmlPath,
                            output, out, fs, this))) {
                throw new LocException(
                        ApplicationCode.ANALYTIC_ENSEMBLE_MODEL_FAILED);
            }
            
            
            
            String ghdsPath = models.getFirstItem("GHDS-PATH");
            // Evaluates the ensembled PMML and StatXML written by the previous step, so it must
            // run after ensembling succeeds. The listener shares the same out, so the emitted
            // result carries both steps.
            if (!EnsembleHelpers.modelEvaluate(meExecution, new Path(ghdsPath),
                    ensembledPmmlPath, ensembledStatXmlPath, 
                    ensembledPmmlPath, config, r
                    .nextIntSeed(), fullProjectPath, 
                    executionId, new ModelingExecutionListener(null,
                    ensembledPmmlPath, ensembledStatXmlPath,
                    output, out, fs, this))) {
                throw new LocException(
                        ApplicationCode.ANALYTIC_EVALUATE_MODEL_FAILED);
            }

            
            // Exactly one record is emitted per reduce call, under a NullWritable key.
            output.emit(new NullWritable(), out);

        } catch (Exception e) {
            if (log.isEnabled(Level.ERROR))
                log.error("Ensemblig with reducer failed", e);
            if (ctx != null) {
                ctx.notifyMessage("Scoring PSM reduce ", e);
            }
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns MaxBaseModelNum from the first "ensembler" component that defines it. An ensembler
     * without the parameter does not stop the search. The value is cast to IntParamValue and its
     * long value is narrowed to int. If no component has the parameter, the method falls back to
     * 10.
     */
    private static int getBasedModelCount(LocalExecution exec) {

        for (ComponentCode c : exec.getComponents()) {
            StreamComponent comp = c.getComponent();
            if (comp.getComponentId().equals("ensembler")) {
                Parameter p = comp.getParameters().getParameter(
                        "MaxBaseModelNum");
                if (p != null) {
                    return (int) ((long) ((IntParamValue) p.getValue())
                            .getValue());
                }
            }
        }

        // Cannot find the MaxBaseModelNum
        if (log.isEnabled(Level.WARN)) {
            log.warn("Param MaxBaseModelNum not found. Return default value 10");
        }
        return 10;
    }

    private void cleanup(List<String> partialFiles) {
        if (log.isEnabled(Level.DEBUG)) {
            log.debug("running cleanup...");
        }
        EnsembleHelpers.bulkDelete(partialFiles);

    }

    /**
     * Pairs a model's PMML and StatXML paths with its weight, for ranking in the TreeSet. Because
     * compareTo answers 1 on ties, two models with equal weight are both kept rather than merged.
     */
    private static class Model implements Comparable<Model> {

        private Tuple2<String, String> modelPair;
        private double weight;

        public Model(Tuple2<String, String> modelPair, double weight) {
            this.modelPair = modelPair;
            this.weight = weight;
        }

        // Orders by descending weight; never reports equality
        @Override
        public int compareTo(Model o1) {
            return o1.weight < this.weight ? -1 : 1;
        }

        public Tuple2<String, String> getModel() {
            return modelPair;
        }
    }

    /**
     * Nothing is released here; the executions and paths built in init are simply left to the
     * instance.
     */
    @Override
    public void release() {

    }

    /**
     * Receives errors from the ModelingExecutionListeners created in reduce. It logs, reports to
     * the context, and always throws an ensemble-failure LocException, even when the error came
     * from the evaluation step.
     */
    @Override
    public void notifyError(Throwable thr) {
        if (log.isEnabled(Level.ERROR))
            log.error(thr);
        if (ctx != null) {
            ctx.notifyMessage("Scoring PSM reduce ", thr);
        }
        throw new LocException(
                ApplicationCode.ANALYTIC_ENSEMBLE_MODEL_FAILED, thr);
    }
}
