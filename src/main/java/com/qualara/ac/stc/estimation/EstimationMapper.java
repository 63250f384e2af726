/*
 * Runs one spatial estimation per theta listed in the instruction. Each fitted model is written as
 * a JSON entry into one output container. The log-likelihood, betas and cluster summary for every
 * theta are collected into a single EstimationResult. setInstruction and initMapper must run
 * before processRecords or either channel getter, because doEstimation reads the instruction,
 * shared data, settings and context. Between thetas the shared data's zJ values are reset, since
 * each iteration changes them in place.
 */
package com.qualara.ac.stc.estimation;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.VarListHelper;
import com.qualara.ac.acstem.base.STLocations;
import com.qualara.ac.acstem.base.STPoint;
import com.qualara.ac.stc.output.JSONModelWriter;
import com.qualara.ac.stc.settings.STCSettings;
import com.qualara.analyticframework.api.container.ContainerEntry;
import com.qualara.analyticframework.api.container.MetaData;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.container.WritableContainer;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.analyticframework.api.pull.CustomRecordChannel;
import com.qualara.analyticframework.api.pull.KeyedRecord;
import com.qualara.analyticframework.api.pull.KeyedRecordIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Fields;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.Record;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.mimetype.MimeType;

import java.io.ByteArrayOutputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Runs one estimation per theta from the instruction and exposes the results through a record
 * channel and a container channel. The work is done only once, by whichever entry point is called
 * first.
 */
public class EstimationMapper {

    private static final Logger log = LogManager.getLogger(EstimationMapper.class);

    private EstimationInstruction instruction;
    private STCSettings settings;
    private EstimationSharedData sharedData;
    /**
     * Set to true only after every theta has been processed and the container closed.
     */
    private boolean estimationFinished = false;

    /**
     * One (theta, log-likelihood) pair is added per theta, in theta order. The list is created in
     * initMapper.
     */
    private List<Tuple2<Double, Double>> logLikelihood;
    private Parameters parameters;
    private ComponentContext context;
    /**
     * Built lazily on the first theta, so it stays null when the instruction lists no thetas.
     */
    private WritableContainer outContainer;

    private Map<String, EstimationResult> result;
    /**
     * Replaced by fresh lists on each getClusterCenter call. The records of earlier thetas
     * therefore keep their own lists and are not changed by later thetas.
     */
    private List<STPoint> clusterCenter;                
    private List<Integer> clusterCases ;
    private DataModel dataModel;
    private VarList varList;

    public void setInstruction(RecordChannel recordChannel) {
        this.instruction = ComponentUtils.readObject(EstimationInstruction.class, recordChannel);
    }

    public void initMapper(ComponentContext context, Parameters parameters, EstimationSharedData sharedData) {
        log.debug("initMapper");
        this.context = context;
        this.sharedData = sharedData;
        this.dataModel = sharedData.getDataModel();
        // this.parameters is still unset here, so the passed parameters are used.
        this.varList = VarListHelper.createVarList(dataModel, parameters);
        // Parsed once here and shared by every EstimationIteration and by the JSON writer.
        this.settings = new STCSettings();
        this.settings.parseAndValidation(parameters, this.varList, this.dataModel);
        this.logLikelihood = new ArrayList<Tuple2<Double, Double>>();
        this.parameters = parameters;
        log.debug("outMapper");
    }

    public void processRecords() {
        log.debug("Enter processRecords");
        doEstimation();
        log.debug("End processRecords");
    }

    public CustomRecordChannel getRecordChannel() {
        log.debug("Enter getRecordChannel");
        doEstimation();
        // The estimation runs before the channel is built, so result is filled by the time the
        // iterator below reads it.
        return new CustomRecordChannel() {

            @Override
            public DataModel getDataModel() {
                // An empty field list: each record only carries the one opaque value returned by
                // getField.
                return new DataModel() {
                    {
                        this.fields = new Fields();
                    }
                };
            }

            @Override
            public String getName() {
                return "mapResultsChannel";
            }

            @Override
            public KeyedRecordIterator getRecordIterator() {
                return new KeyedRecordIterator() {

                    // Each result becomes one record with a single opaque field that holds the
                    // serialized EstimationResult.
                    Iterator<Map.Entry<String, EstimationResult>> iter = result.entrySet().iterator();

                    @Override
                    public boolean hasNext() {
                        return iter.hasNext();
                    }

                    @Override
                    public KeyedRecord next() {
                        // doEstimation only ever puts the key "1", so this iterator yields exactly
                        // one record.
                        final Map.Entry<String, EstimationResult> rec = iter.next();
                        return new KeyedRecord(rec.getKey(), new Record() {

                            @Override
                            public DataVal getField(int pos) {
                                // The value is serialized again on every getField call.
                                ACSerializable val = (ACSerializable) rec.getValue();
                                ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                                DataOutput dataOutput = new DataOutputStream(outStream);
                                try {
                                    val.writeObject(dataOutput);
                                } catch (IOException e) {
                                    throw new ACException(ACMessages.SERIALIZATION_ERROR);
                                }
                                // Wraps the byte array copied out of the stream, sized to exactly
                                // the bytes written.
                                ByteBuffer buffer = ByteBuffer.wrap(outStream.toByteArray());
                                return new OpaqueVal(buffer);
                            }

                            @Override
                            public int getNumFields() {
                                return 1;
                            }
                        });
                    }

                    @Override
                    public float getProgress() {
                        // Progress is not tracked and is always reported as 0.
                        return 0;
                    }
                };
            }
        };
    }

    public ContainerChannel getContainerChannel() {
        log.debug("Enter getContainerChannel");
        doEstimation();
        return new ContainerChannel() {

            @Override
            public ContainerIterator getContainerIterator() {
                // Each call makes a new iterator starting with hasNext true, so every iterator can
                // hand out the container once.
                return new ContainerIterator() {

                    // The container is handed out exactly once.
                    boolean hasNext = true;

                    @Override
                    public boolean hasNext() {
                        return hasNext;
                    }

                    @Override
                    public ReadableContainer next() {
                        hasNext = false;
                        // By now doEstimation has finished writing and closed the container, and
                        // it is only exposed for reading.
                        return outContainer.asReadableContainer();
                    }

                    public float getProgress() {
                        return 0f;
                    }
                };
            }

            @Override
            public String getName() {
                return "outputContainerChannel";
            }
        };
    }

    /**
     * Guarded by estimationFinished so that repeated channel requests reuse the results and do not
     * run the estimation again.
     */
    private void doEstimation() {
        if (!estimationFinished) {
            // One MetaData tagged with the JSON mime type is used for both the container and each
            // of its entries.
            MetaData meta = new MetaData(new com.qualara.utilities.functional.Tuple2<String, String>("mime-type",
                    MimeType.APPLICATION_JSON.getMimeType()));

            result = new HashMap<String, EstimationResult>();
 

            // Thetas are processed in list order. An empty list yields a result with no records
            // and no container.
            List<Double> thetas = instruction.getThetas();
            EstimationResult estResult  = new EstimationResult();
 
            for (int i = 0; i < thetas.size(); i++) {
                // Every theta after the first starts from the initial zJ, since the previous run
                // changed the shared zJ in place.
                if (i > 0) {
                    sharedData.resetZJs(); // reset zJ to intial value
                }
                EstimationIteration process = new EstimationIteration(thetas.get(i), settings,
                        sharedData.getLocationInfo());

                process.setLocations(sharedData.getLocations()); // for debug
                
                process.doIteration();
                process.postEstimation(); // compute final value after
                                          // iteartion

                if (outContainer == null) {
                    // The container is built on the first theta only and then reused, so all
                    // thetas share one container.
                    outContainer = context.getContainerService().buildContainer("stcmodelcontainer", meta);
                    outContainer.open();
                }
                // Entries are keyed by theta, so two equal thetas write the same entry name.
                String key = "Model_" + thetas.get(i) + ".json";
                // Each entry is opened, written and closed before the next theta starts.
                OutputStream os = outContainer.createEntry(new ContainerEntry(key, meta));
                try {
                    JSONModelWriter.writeModelResultToJson(os, sharedData.getLocations(), process, settings, parameters);
                    os.close();
                } catch (IOException e) {
                    log.info("Write result error!");
                    e.printStackTrace();
                }

                
                // Read after postEstimation, which computes the final values once the iterations
                // are done.
                double logLike = process.getLoglikeValue();
                logLikelihood.add(new Tuple2<Double, Double>(thetas.get(i), logLike));

                // Called on the zJ just produced for this theta, before the next reset overwrites
                // it.
                getClusterCenter(sharedData.getLocations(),process.getLocationInfos(), settings.getClusterNumber());
                
                EstimationResultRecord resultRecord = new EstimationResultRecord();
                resultRecord.setEntryName(key);
                resultRecord.setLogLikeValue(logLike);
                resultRecord.setTheta(thetas.get(i));
                resultRecord.setBetas(process.getBetas());
                resultRecord.setCenterOfCluster(clusterCenter);
                resultRecord.setClusterCases(clusterCases);
                
                estResult.AddRecord(resultRecord);                
            }
            // All thetas go into a single result under one fixed key.
            result.put("1", estResult);

            if (outContainer != null)
                IOUtils.close(outContainer);
            estimationFinished = true;
        }
    }
    
    /*
     *  get cluster information
     */
    private void getClusterCenter(STLocations locations , Map<Integer, STCLocationStatistics> locInfo, int clusterNum) {
        // Both lists are filled with clusterNum placeholders (null centers, zero counts) so that
        // set(k, ...) works for any k below clusterNum. A larger k makes get(k) throw.
        clusterCenter = new ArrayList<STPoint>();
        clusterCases = new ArrayList<Integer>();
        for(int i=0;i<clusterNum;i++) {
            clusterCases.add(0);
            clusterCenter.add(null);
        }
        for (Map.Entry<Integer, STCLocationStatistics> loc : locInfo.entrySet()) {
            STPoint point = locations.getLocation(loc.getKey());
            STCLocationStatistics info = loc.getValue();
            
            double x = 0, y = 0;
            double[] zJ = info.getzJ();
            
            // Only the first two coordinates are used, so the centers are two-dimensional.
            x = point.getCoordinate(0);
            y = point.getCoordinate(1);
            
            
            // Each location goes to the cluster with its largest zJ, weighted by that value.
            // Example: point (4,2) with zJ {0.2,0.7,0.1} gives k=1 and adds (2.8,1.4) to cluster
            // 1.
            int k = findMax(zJ);
            x = x * zJ[k];
            y = y * zJ[k];
            
            // Centers hold running weighted sums and are not divided by the case counts here. A
            // cluster that gets no location keeps a null center and a count of 0.
            if (clusterCenter.get(k) == null) {                
                STPoint cur = new STPoint(2);
                cur.setCoordinate(0, x);
                cur.setCoordinate(1, y);
                clusterCenter.set(k, cur);
            } else {
                x += clusterCenter.get(k).getCoordinate(0);
                y += clusterCenter.get(k).getCoordinate(1);
                clusterCenter.get(k).setCoordinate(0, x);
                clusterCenter.get(k).setCoordinate(1, y);
            }
                        
            int cases = clusterCases.get(k);
            cases ++;
            clusterCases.set(k, cases);
        }
    }
    
    /**
     * On a tie the lowest index wins; an empty array returns 0.
     */
    private int findMax(double[] zJ) {
        int ret = 0;
        for(int i = 1; i< zJ.length;i++) {
            // Strict greater-than keeps the earlier index on a tie: {0.3,0.5,0.5} returns 1.
            if (zJ[i] > zJ[ret]) {
                ret = i;
            }
        }
        return ret;
    }
}
