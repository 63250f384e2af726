/*
 * Recommends projected coordinate systems for a set of input coordinate systems, each given as a
 * WKID key with a bounding box held in Properties. autoDectectPCS runs three filters in order. The
 * first keeps projections whose envelope contains each input box once that box is carried into the
 * base GCS. The second keeps candidates whose geographic system matches the input's or can be
 * reached through a transformation method, and the third keeps candidates whose projected box lies
 * inside one of their horizons. After every filter the per-input lists are intersected, so a
 * candidate survives only if it passed for every input. Boxes are 4x2 corner arrays that
 * PeFactory-built objects transform in place, and the searchers and GeometryAPI are fetched lazily
 * from the ServiceRegistrar and cached in fields.
 */
package com.qualara.ae.pcs.autodetection.service.impl;

import com.esri.sde.sdk.pe.engine.PeCSTransformations;
import com.esri.sde.sdk.pe.engine.PeGTTransformations;
import com.esri.sde.sdk.pe.engine.PeGeogtran;
import com.esri.sde.sdk.pe.engine.PeHorizon;
import com.esri.sde.sdk.pe.engine.PeProjcs;
import com.esri.sde.sdk.pe.factory.PeFactory;
import com.qualara.ae.asl.values.VList;
import com.qualara.ae.geospatial.asl.util.GeometryUtils;
import com.qualara.ae.helpers.CoordinateSystemHelper;
import com.qualara.ae.helpers.CoordinateSystemHelper.CoordinateMetadata;
import com.qualara.ae.pcs.autodetection.exception.PCSAutoDectionException;
import com.qualara.ae.pcs.autodetection.service.PCSAutoDectionService;
import com.qualara.ae.pcs.autodetection.utils.VList2;
import com.qualara.ae.pcsautodetection.i18n.Messages;
import com.qualara.ae.sharedobjectmodel.services.CoordinateSystemSearchService;
import com.qualara.ae.sharedobjectmodel.services.CoordinateSystemSearchService.CoordinateSearcher;
import com.qualara.ae.sharedobjectmodel.services.CoordinateSystemSearchService.CoordinateSystem;
import com.qualara.ae.sharedobjectmodel.services.TransMethodSearchService;
import com.qualara.ae.sharedobjectmodel.services.TransMethodSearchService.TransMethod;
import com.qualara.ae.sharedobjectmodel.services.TransMethodSearchService.TransMethodSearcher;
import com.qualara.geometry.GeometryAPI;
import com.qualara.geometry.Shape;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Keeps no state besides the three cached services, so every call recomputes all filters from the
 * searcher data. PCSAutoDectionException is thrown from methods without a throws clause, so it is
 * unchecked and any failure below ends the whole detection call.
 */
public class PCSAutoDectionServiceImpl implements PCSAutoDectionService {

    private  static final Logger logger = Logger.getLogger(PCSAutoDectionServiceImpl.class);

    /**
     * Cached after the first lookup; always read it through getCoordinateSearcher so the lazy load
     * happens.
     */
    private CoordinateSearcher coordinateSearcher = null;

    /**
     * Cached the same way; read it through getTransMethodSearcher.
     */
    private TransMethodSearcher transMethodSearcher = null;

    /**
     * The four envelope keys that every input Properties must carry, each holding a Number; they
     * name the upper-left and lower-right corners of the input box.
     */
    private static final String GEO_ENVELOPE_LEFTUPPERX = "leftUpperX";

    private static final String GEO_ENVELOPE_LEFTUPPERY = "leftUpperY";

    private static final String GEO_ENVELOPE_RIGHTLOWERX = "rightLowerX";

    private static final String GEO_ENVELOPE_RIGHTLOWERY = "rightLowerY";

    /**
     * WKID of the geographic system that every input box is carried into before the first filter
     * compares it with projection envelopes.
     */
    private static final int BASEDGCSID = 4326;

    /**
     * Cached GeometryAPI service; read it through getGeometryAPIService.
     */
    private GeometryAPI GOMETRYAPISEVICE = null;

    /**
     * Looks up the searcher registered as "coordinateSearch" on first use and reuses it
     * afterwards.
     */
    private CoordinateSearcher getCoordinateSearcher() {
        if (coordinateSearcher == null) {
            coordinateSearcher = ((CoordinateSystemSearchService) ServiceRegistrar.get().getService(CoordinateSystemSearchService.class)).getSearcher("coordinateSearch");
        }

        return coordinateSearcher;
    }

    /**
     * Looks up the searcher registered as "transformSearch" on first use and reuses it afterwards.
     */
    private TransMethodSearcher getTransMethodSearcher() {
        if (transMethodSearcher == null) {
            transMethodSearcher = ((TransMethodSearchService)ServiceRegistrar.get().getService(TransMethodSearchService.class)).getSearcher("transformSearch");
        }

        return transMethodSearcher;
    }
    
    /**
     * Fetches the GeometryAPI on first use; it supplies the within test used by the first and
     * third filters.
     */
    private GeometryAPI getGeometryAPIService(){
        if(GOMETRYAPISEVICE == null){
            GOMETRYAPISEVICE = (GeometryAPI) ServiceRegistrar.get().getService(GeometryAPI.class);
        }
        
        return GOMETRYAPISEVICE;
    }

    @Override
    public Map<String, List<CoordinateSystem>> autoDectectPCS(Map<String, Properties> inputSR) throws PCSAutoDectionException {
        Iterator<Map.Entry<String, Properties>> iter = inputSR.entrySet().iterator();
        
        Map<String,List<CoordinateSystem>> rs = new HashMap<String,List<CoordinateSystem>>();
        
        while(iter.hasNext()) {
            Map.Entry<String, Properties> inputSREntry = iter.next();
            // Each input gets its own candidate list; a missing transformation to the base GCS or
            // a failed point transform throws here and stops detection.
            List<CoordinateSystem> firstFilterResult = this.firstFilterBasedOnGenvelope(inputSREntry);
            rs.put(inputSREntry.getKey(), firstFilterResult);
        }
        
        // Keeps only the projections that passed the first filter for every input; both later
        // filters start from this single shared list.
        List<CoordinateSystem> commonPCSList = this.queryCommonPCS(rs);
        
        Map<String,List<CoordinateSystem>> secondFilterResult = this.secondFilterBasesOnTransMethodPath(inputSR,commonPCSList);
        
        return this.thridFilterBasesOnHorizon(inputSR, secondFilterResult);
    }

    @Override
    public Map<String, List<CoordinateSystem>> autoDectectPCS(Map<String, Properties> inputSR, int maxNumber) throws PCSAutoDectionException {
        Map<String, List<CoordinateSystem>> allResult = this.autoDectectPCS(inputSR);
        
        if(maxNumber < 0) { return allResult; } //if the input maxNumber is less than 0 then we just return the value of method this.autoDectectPCS(inputSR).
       
        Map<String, List<CoordinateSystem>> returnedResult = new HashMap<String, List<CoordinateSystem>>();
        
        Iterator<Map.Entry<String, List<CoordinateSystem>>> recommendedPCSEntrySet = allResult.entrySet().iterator();
        
        while(recommendedPCSEntrySet.hasNext()) {
            Map.Entry<String, List<CoordinateSystem>> recommendedPCSEntry = recommendedPCSEntrySet.next();
            List<CoordinateSystem> csList = recommendedPCSEntry.getValue();
            String wkid = recommendedPCSEntry.getKey();
            if(csList.size() > maxNumber && maxNumber >= 0) {
                // subList returns a view backed by the full list rather than a separate list.
                returnedResult.put(wkid, csList.subList(0, maxNumber));
            } else {
                returnedResult.put(wkid, csList);
            }
        }
        
        return returnedResult;
    }
    
    /**
     * Returns the intersection of all value lists, using retainAll and therefore equals. The first
     * value list becomes the result and is narrowed in place. For example, [a,b,c] and [b,c,d]
     * leave [b,c]. An empty map returns a new empty list.
     */
    private List<CoordinateSystem> queryCommonPCS(Map<String, List<CoordinateSystem>> rs) {
        Iterator<Map.Entry<String, List<CoordinateSystem>>> iter = rs.entrySet().iterator();
        
        List<CoordinateSystem> commonList = new ArrayList<CoordinateSystem>();
        
        int count = 0;
        while(iter.hasNext()) {
            Map.Entry<String, List<CoordinateSystem>> allPCS = iter.next();
            List<CoordinateSystem> pcsList = allPCS.getValue();
            
            // On the first entry, retaining against itself changes nothing, so the list is used as
            // the starting point.
            if(count == 0) {
                commonList = pcsList;
            }
           
            commonList.retainAll(pcsList); 
            count++;
        }
        return commonList;
    }
    
    /**
     * Carries the input box into the base GCS and keeps every projection from the searcher's
     * projectionIterator whose envelope rectangle contains that box. The shape test uses only
     * corners 0 and 2 of the transformed array.
     */
    private List<CoordinateSystem> firstFilterBasedOnGenvelope(Map.Entry<String, Properties> inputSREntry) throws PCSAutoDectionException {
        logger.debug("Starting to first filtering");
        List<CoordinateSystem> result = new ArrayList<CoordinateSystem>();
        Iterator<CoordinateSystem> pcsItor = this.getCoordinateSearcher().projectionIterator();
        double[][] coords = new double[4][2];
        coords = this.doTransform(inputSREntry);
        // Built once, outside the loop, because every projection is compared with the same input
        // polygon.
        Shape polygonOfInputSR = this.generateShapeBasedonPointValue(coords);
        while(pcsItor.hasNext()) {
            CoordinateSystem basedOnPCS = pcsItor.next();
            Shape shapeOfBasedonPCS = this.generateShapeOfBasedOnPCS(basedOnPCS);
            // Containment is required in this direction: the input box must lie within the
            // projection's envelope, not just overlap it.
            if(this.getGeometryAPIService().within(polygonOfInputSR, shapeOfBasedonPCS)) {
                result.add(basedOnPCS);
            }
        }
        logger.debug("Endinging to first filtering");
        return result;
    }
    
    /**
     * Runs once per input over the shared candidate list. Each kept candidate is rebuilt through
     * CoordinateSystemHelper.Builder so that it can carry the transformation methods the third
     * filter replays. The per-input lists are intersected before they are returned.
     */
    private Map<String,List<CoordinateSystem>> secondFilterBasesOnTransMethodPath(Map<String, Properties> inputSR,List<CoordinateSystem> firstFilterResult) {
        logger.debug("Starting to second filtering");
        
        Map<String,List<CoordinateSystem>> secondFilterResult = new HashMap<String,List<CoordinateSystem>>();
        Iterator<Map.Entry<String, Properties>> iterator = inputSR.entrySet().iterator();
        
        //for input PCS list
        while(iterator.hasNext()) {
            Map.Entry<String, Properties> inputSREntry = iterator.next();
            
            //get the input coordinate system's GCS.
            //If input WKID is PCS, then we get its parent GCS. If input WKID is GCS, then we use it directly.
            String inputSRWkid = inputSREntry.getKey();
            // An unknown WKID leaves o null, and then no candidate passes the name comparison
            // below.
            CoordinateSystem csInSr = this.getCoordinateSearcher().query(Integer.valueOf(inputSRWkid));
            Object o = null;
            Collection<TransMethod> possibleTransMethods = null;
            if(csInSr != null) {
                boolean isProject = csInSr.isProjectionSystem();
                PeProjcs pcsWithInputSR = null;
                if(isProject) {
                    pcsWithInputSR = PeFactory.projcs(csInSr.getWellKnowId());
                    int inputSrGCSWkid = pcsWithInputSR.getGeogcs().getCode();
                    CoordinateSystem underlyingGCS = this.getCoordinateSearcher().query(inputSrGCSWkid);
                    // The underlying GCS is copied with the input's own WKID as its relationship;
                    // only its coordinate name and its use in the method search matter below.
                    o = (new CoordinateSystemHelper.Builder())
                    .setCoordinateName(underlyingGCS.getCoordinateName())
                    .setDependingTransMehtods(underlyingGCS.dependingTransMethods())
                    .setEnvelope(underlyingGCS.getEnvelope())
                    .setIsProjectionSystem(underlyingGCS.isProjectionSystem())
                    .setWkid(underlyingGCS.getWellKnowId()).setWkt(underlyingGCS.getWellKnowText())
                    .setMetaData(underlyingGCS.getMetaData()).setRelationShip(csInSr.getWellKnowId()).build();
                } else {
                    o = this.getCoordinateSearcher().query(Integer.valueOf(inputSRWkid));
                }

            }

            
            //for the PCS list of first filter list
            //1. convert the PCS to the underlying GCS
            //2. compare the name of that GCS with the GCS of the input coordinate system.
            //3. if the names are equal, keep the PCS without transform methods.
            //4. otherwise look up the transformation methods between the two GCS and keep the PCS with them.
            //5. if no transformation method is found, filter out this PCS.
            List<CoordinateSystem> secondFilterPCSList = new ArrayList<CoordinateSystem>();
            for(CoordinateSystem commonPCS : firstFilterResult) {
                CoordinateSystem gcs = this.convertPCSToGCS(commonPCS);
                // GCS equality is decided by coordinate name alone. A match means no datum change
                // is needed, so the rebuilt candidate is given no depending transformation
                // methods.
                if(gcs != null && o != null && gcs.getCoordinateName().equals(((CoordinateSystem)o).getCoordinateName())) {
                    secondFilterPCSList.add((new CoordinateSystemHelper.Builder())
                            .setCoordinateName(commonPCS.getCoordinateName())
                            .setEnvelope(commonPCS.getEnvelope())
                            .setIsProjectionSystem(commonPCS.isProjectionSystem())
                            .setWkid(commonPCS.getWellKnowId())
                            .setWkt(commonPCS.getWellKnowText())
                            .setMetaData(commonPCS.getMetaData())
                            .setRelationShip(commonPCS.getWellKnowId()).build());
                } else {
                    // The search is limited to the input's bounding box, so a method valid only
                    // elsewhere is not offered for this input.
                    possibleTransMethods = this.getTransMethodSearcher().find((CoordinateSystem)o, gcs, CoordinateSystemHelper.get().convertBoundingBoxToArray(inputSREntry.getValue()));
                    if(possibleTransMethods != null && possibleTransMethods.size() > 0) { //if find the transformation has the relationship between our input coordinate and the parent GCS of PCS which we are iterating
                        // The method names and direction labels stored here are replayed in the
                        // same order by the third filter.
                        List<Tuple2<String, String>> methodTupleList = this.generateTupleListWithTransMethod(possibleTransMethods);
                        secondFilterPCSList.add((new CoordinateSystemHelper.Builder())
                                .setCoordinateName(commonPCS.getCoordinateName())
                                .setDependingTransMehtods(methodTupleList)
                                .setEnvelope(commonPCS.getEnvelope())
                                .setIsProjectionSystem(commonPCS.isProjectionSystem())
                                .setWkid(commonPCS.getWellKnowId())
                                .setWkt(commonPCS.getWellKnowText())
                                .setMetaData(commonPCS.getMetaData())
                                .setRelationShip(commonPCS.getWellKnowId()).build());
                    } else {
                        continue;
                    }
                }
                
            }
            
            secondFilterResult.put(inputSRWkid, secondFilterPCSList);
        }
        logger.debug("Ending to second filtering");
        // A candidate kept for one input but dropped for another is removed from every list here.
        return this.queryCommonFilterResult(secondFilterResult);
    }
    
    /**
     * For each input, the box is moved into geographic coordinates, pushed through the candidate's
     * stored transformation methods, projected into the candidate, and tested against the
     * candidate's horizons. Candidates whose box cannot be fully transformed or projected are
     * dropped without error. The lists are then intersected across inputs.
     */
    private Map<String, List<CoordinateSystem>> thridFilterBasesOnHorizon(Map<String, Properties> inputSR,Map<String, List<CoordinateSystem>> secondFilterResult) {
        logger.debug("Starting the thrid filter with horizon.");
        Map<String,List<CoordinateSystem>> thridFilterResult = new HashMap<String,List<CoordinateSystem>>();

        Iterator<Map.Entry<String, Properties>> inputIter = inputSR.entrySet().iterator();
        
        //for input coordinate system
        while(inputIter.hasNext()) {
            Map.Entry<String, Properties> orig = inputIter.next();
            
            //the input WKID
            String inputSRWkid = orig.getKey();
            CoordinateSystem origCs = null;
            // A WKID missing from the searcher here would fail in unprojectBoundingBox, which
            // reads origCs directly.
            origCs = this.getCoordinateSearcher().query(Integer.valueOf(inputSRWkid));
            
            
            double[][] boundingBox = this.generateDoulbeArrayOfInputSR(orig.getValue());
            //if this is a projected coordinate we should make sure it has valid bounding box.
            this.unprojectBoundingBox(origCs, boundingBox);
            
            
            // Keys match because the second filter used the same input WKIDs as keys.
            List<CoordinateSystem> pcss = secondFilterResult.get(inputSRWkid);
            List<CoordinateSystem> thridFilterPCSList = new ArrayList<CoordinateSystem>();
            
            //duplicate a bounding box instance from .cus the inner method user the reference of parameter directly.  
            
            for(CoordinateSystem pcs : pcss) {
                //for every pcs we should obtain a bounding box from original. cause if we call the .cus method. the original one will be override.
                double[][] origBBox = this.copying(boundingBox);
                List<Tuple2<String, String>> transMtds = pcs.dependingTransMethods();
                //convert to grograpphic
                PeProjcs outPcs = PeFactory.projcs(pcs.getWellKnowId());
                // Loads the projection's parameters before it is used for projecting and for
                // horizon generation.
                outPcs.loadConstants();
                boolean canTransToPCSPath = true;
                if(!transMtds.isEmpty()) {
                    for(Tuple2<String, String> mtd : transMtds) {
                        // Names are trimmed before lookup by name. The stored label "forward" maps
                        // to direction 0, and any other label ("reverse") maps to 1, which mirrors
                        // the labels written by generateTupleListWithTransMethod.
                        TransMethod t = this.getTransMethodSearcher().queryByName(mtd._1().trim());
                        PeGeogtran peGeogtran = PeFactory.geogtran(t.getWellKnowId());
                        // Methods run in stored order on the same array, so each one starts from
                        // the output of the one before it.
                        int transCount = PeGTTransformations.geogToGeog(peGeogtran, origBBox.length, origBBox,null,mtd._2().equals("forward") ? 0 : 1);
                        
                        // A count below the point count means at least one corner failed, and a
                        // partial box cannot be tested, so the candidate is skipped.
                        if(transCount != origBBox.length) {
                            //can not transform the input envolope.
                            //do nothing for this pcs. skip compare with horizon. 
                            //go to next pcs compare with horizon.
                            canTransToPCSPath = false;
                            break;
                        }
                    }
                    
                }
                
                if(!canTransToPCSPath) {
                    continue;
                }
                
                // Direction 1 is the opposite of the 0 that unprojectBoundingBox uses, so this
                // projects the geographic box into the candidate's coordinates before it is
                // compared with horizons.
                int projCount = PeCSTransformations.projGeog(outPcs, origBBox.length, origBBox, 1);
                if(projCount != origBBox.length) {
                    //can not project the bounding box
                    //do nothing for this pcs. skip compare with horizon
                } else {
                    if(this.checkEnvelopeWithinHorizon(outPcs,origBBox)) {
                        thridFilterPCSList.add(pcs);
                    }
                }
                
            }
            thridFilterResult.put(inputSRWkid, thridFilterPCSList);
            
        }
    
        return this.queryCommonFilterResult(thridFilterResult);
        
    }

    /**
     * Returns a deep copy that the transformations can overwrite. Every row is sized like row 0,
     * which holds for the 4x2 boxes built here; an empty outer array fails on inputBBox[0].
     */
    private double[][] copying(double[][] inputBBox) {
       double[][] cloneInst = new double[inputBBox.length][inputBBox[0].length];
       
       for(int count = 0; count < inputBBox.length; count++) {
           for(int index = 0; index < inputBBox[count].length; index++) {
               cloneInst[count][index] = inputBBox[count][index];
           }
       }
       
       return cloneInst;
        
    }
    /**
     * Returns true when the box lies within at least one horizon of the projection. With no
     * horizons the answer is false. A shape that cannot be built throws rather than returning
     * false, because the shape builders throw on failure.
     */
    private boolean checkEnvelopeWithinHorizon(PeProjcs outPcs, double[][] boundingBox) {
        

        PeHorizon[] horizons = outPcs.horizonPcsGenerate();
        //without a corresponding horizon this PCS is treated as unavailable.
        if(horizons == null || horizons.length == 0) {
            return false;
        } else {
            // Each entry starts false and is set true only on containment, so unknown kinds and
            // failed shapes count as not within.
            boolean[] results = new boolean[horizons.length];

            // Only corners 0 and 2 of the projected box are used, so the tested shape is the
            // axis-aligned rectangle they span.
            Shape bBoxShp = this.generateShapeBasedonPointValue(boundingBox);
            for(int index = 0; index < horizons.length; index++) {
                PeHorizon horizon = horizons[index];
                //choose a kind of horizon. to generate a shape
                Shape horizonShp = null;
                // Kind 0 is read as a rectangle given by two corners; kind 1 is read as a polygon
                // with getSize points.
                if(horizon.getKind() == 0) {
                    horizonShp = this.generateShapeBasedonRect(horizon.getCoord());
                } else if(horizon.getKind() == 1){
                    horizonShp = this.generateShapeBasedonPoly(horizon.getCoord(),horizon.getSize());
                } else {
                    //unknow case
                    //we think this is invalid horizon data.
                    results[index] = false;
                    continue;
                }
                if(bBoxShp == null || horizonShp == null) {
                    results[index] = false;
                } else {
                    //also using the spatial function within on horizon and the current bounding box to check.
                    if(this.getGeometryAPIService().within(bBoxShp, horizonShp)) {
                        results[index] = true;
                    }
                }
            }

            //if one of the result is true, then return true. else return false
            boolean isWithin = false;
            // Equivalent to checking whether any entry is true; for example, {false, true} gives
            // true.
            for(boolean item: results) {
                isWithin = isWithin | item;
            }

            return isWithin;

        }
    }
    
    /**
     * Turns found methods into name and direction pairs. Direction 1 becomes "reverse" and every
     * other value becomes "forward". The labels must stay in step with the check in the third
     * filter, which treats anything other than "forward" as reverse.
     */
    private List<Tuple2<String, String>> generateTupleListWithTransMethod(
            Collection<TransMethod> possibleTransMethods) {
        List<Tuple2<String, String>> returnList = new ArrayList<Tuple2<String, String>>();
        Iterator<TransMethod> itor = possibleTransMethods.iterator();
        while(itor != null && itor.hasNext()) {
            TransMethod method = itor.next();
            int direction = method.getDirection();
            String directionName = direction == 1 ? "reverse" : "forward";
            String methodName = method.getTransMethodName();
            returnList.add(new Tuple2<String, String>(methodName,directionName));
        }
        return returnList;
    }

    /**
     * Returns a copy of the projection's underlying GCS, with the projection's WKID as its
     * relationship. Returns null when PeFactory gives no projection for the WKID, and the second
     * filter then routes the candidate to the method search with a null GCS.
     */
    private CoordinateSystem convertPCSToGCS(CoordinateSystem commonPCS) {
        CoordinateMetadata metadata =null;
        PeProjcs pcsWithInputSR = null;
        pcsWithInputSR = PeFactory.projcs(commonPCS.getWellKnowId());
        if(pcsWithInputSR != null){
            int inputSrGCSWkid = pcsWithInputSR.getGeogcs().getCode();
            CoordinateSystem underlyingGCS = this.getCoordinateSearcher().query(inputSrGCSWkid);
            metadata = (new CoordinateSystemHelper.Builder())
            .setCoordinateName(underlyingGCS.getCoordinateName())
            .setDependingTransMehtods(underlyingGCS.dependingTransMethods())
            .setEnvelope(underlyingGCS.getEnvelope())
            .setIsProjectionSystem(underlyingGCS.isProjectionSystem())
            .setWkid(underlyingGCS.getWellKnowId())
            .setWkt(underlyingGCS.getWellKnowText())
            .setMetaData(underlyingGCS.getMetaData())
            .setRelationShip(commonPCS.getWellKnowId()).build();
        }
        
        return (CoordinateSystem)metadata;
    }

    /**
     * Narrows each value list in place to the entries present in every list, comparing with
     * equals, and returns a new map holding those same list objects. For example, A=[x,y,z] and
     * B=[y,z,w]: A becomes [y,z], and then B retained against A becomes [y,z]. Because lists are
     * narrowed in place, later entries compare against lists that have already been cut.
     */
    private Map<String, List<CoordinateSystem>> queryCommonFilterResult(
            Map<String, List<CoordinateSystem>> filterResult) {
        Map<String,List<CoordinateSystem>> secondFilterReturnResult = new HashMap<String,List<CoordinateSystem>>();
        Iterator<Map.Entry<String,List<CoordinateSystem>>> iter = filterResult.entrySet().iterator();
        while(iter.hasNext()) {
            Map.Entry<String,List<CoordinateSystem>> parentEntry =  iter.next();
            List<CoordinateSystem> parentPCSList = parentEntry.getValue();
            
            Iterator<Map.Entry<String,List<CoordinateSystem>>> childIter = filterResult.entrySet().iterator();
            while(childIter.hasNext()) {
                Map.Entry<String,List<CoordinateSystem>> childEntry =  childIter.next();
                List<CoordinateSystem> childPCSList = childEntry.getValue();
                parentPCSList.retainAll(childPCSList);
            }
            
            secondFilterReturnResult.put(parentEntry.getKey(), parentPCSList);
        }
        
        return secondFilterReturnResult;
    }
    
    /**
     * Builds the input's corner array, unprojects it when the input is projected, and then applies
     * every method found toward the base GCS in sequence on that array. If the method collection
     * is empty, the box comes back in the input's own geographic coordinates. A null result from
     * the search, or any partially transformed box, throws.
     */
    private double[][] doTransform(Map.Entry<String, Properties> inputSREntry) throws PCSAutoDectionException {
        Collection<TransMethod> possbileThansformMethods = this.findPossibleTransformMethods(inputSREntry);
        if(possbileThansformMethods == null) {
            throw new PCSAutoDectionException(new LocMsg(Messages.NOT_FIND_TRANSFORM_METHOD));
        }
        
        Iterator<TransMethod> methodItor = possbileThansformMethods.iterator();
        
        double[][] doubleArrayOfInputSR = this.generateDoulbeArrayOfInputSR(inputSREntry.getValue());
        this.unprojectBoundingBox(this.getCoordinateSearcher().query(Integer.valueOf(inputSREntry.getKey())), doubleArrayOfInputSR);
        while(methodItor.hasNext()) {
            TransMethod transMethod = methodItor.next();
            PeGeogtran peGeogtran = PeFactory.geogtran(transMethod.getWellKnowId());
            // The point count of 4 matches the fixed size of the array built by
            // generateDoulbeArrayOfInputSR. Each method runs in the direction found for it.
            int transformedPointNumber = PeGTTransformations.geogToGeog(peGeogtran, 4, doubleArrayOfInputSR,null,transMethod.getDirection() == 1 ? 1 : 0);
            if(transformedPointNumber != 4) {
                logger.debug("Only " + transformedPointNumber + " point be transformed");
                throw new PCSAutoDectionException(new LocMsg(Messages.CAN_NOT_TRANSFORM_ENVELOPE_POINT));
            }
        }
        return doubleArrayOfInputSR;
    }
    
    /**
     * A box in a projected system is unprojected in place to the geographic coordinates of that
     * system; a point that cannot be unprojected makes the envelope invalid.
     */
    private void unprojectBoundingBox(CoordinateSystem cs, double[][] boundingBox) {
        if(cs.isProjectionSystem()) {
            PeProjcs inPcs = PeFactory.projcs(cs.getWellKnowId());
            int unprojCount = PeCSTransformations.projGeog(inPcs, boundingBox.length, boundingBox, 0);
            if(unprojCount != boundingBox.length) {
                throw new PCSAutoDectionException(new LocMsg(Messages.INVALID_ENVELOPE));
            }
        }
    }
    
    /**
     * Expands the two stored corners into four corners, clockwise from upper-left. For example,
     * leftUpperX 10, leftUpperY 50, rightLowerX 20 and rightLowerY 40 give
     * [[10,50],[20,50],[20,40],[10,40]]. A missing key gives a NullPointerException, and a
     * non-Number value gives a ClassCastException.
     */
    private double[][] generateDoulbeArrayOfInputSR(Properties properties) {
        double[][] coords = new double[4][2];
        
        Double leftUpperX = (Number.class.cast(properties.get(GEO_ENVELOPE_LEFTUPPERX))).doubleValue();
        Double leftUpperY = Number.class.cast(properties.get(GEO_ENVELOPE_LEFTUPPERY)).doubleValue();
        Double rightLowerX = (Number.class.cast(properties.get(GEO_ENVELOPE_RIGHTLOWERX))).doubleValue();
        Double rightLowerY = Number.class.cast(properties.get(GEO_ENVELOPE_RIGHTLOWERY)).doubleValue();
        coords[0][0] = leftUpperX;
        coords[0][1] = leftUpperY;
        coords[1][0] = rightLowerX;
        coords[1][1] = leftUpperY;
        coords[2][0] = rightLowerX;
        coords[2][1] = rightLowerY;
        coords[3][0] = leftUpperX;
        coords[3][1] = rightLowerY;
        
        return coords;
    }

    /**
     * Only corners 0 and 2 are filled, because generateShapeBasedonPointValue reads no others; the
     * envelope's first tuple is taken as upper-left and its second as lower-right.
     */
    private Shape generateShapeOfBasedOnPCS(CoordinateSystem basedOnPCS) throws PCSAutoDectionException {
        Tuple2<Tuple2<Double, Double>, Tuple2<Double, Double>> doubleTuple = basedOnPCS.getEnvelope();
        double[][] coords = new double[4][2];
        Double leftUpperX = doubleTuple._1()._1();
        Double leftUpperY = doubleTuple._1()._2();
        Double rightLowerX = doubleTuple._2()._1();
        Double rightLowerY = doubleTuple._2()._2();
        coords[0][0] = leftUpperX;
        coords[0][1] = leftUpperY;
        coords[2][0] = rightLowerX;
        coords[2][1] = rightLowerY;
        return this.generateShapeBasedonPointValue(coords);
    }
    
    /**
     * Builds a closed five-point rectangle ring from corners 0 and 2, with the first point
     * repeated at the end. Corners 1 and 3 are ignored, so after a transformation the shape is the
     * axis-aligned box those two corners span, not the transformed quadrilateral. It throws when
     * GeometryUtils returns no shape.
     */
    private Shape generateShapeBasedonPointValue(double[][] coords) throws PCSAutoDectionException {
        Double leftUpperX = coords[0][0];
        Double leftUpperY = coords[0][1];
        Double rightLowerX = coords[2][0];
        Double rightLowerY = coords[2][1];
        VList leftUpperPointVlist = new VList(new Object[] {leftUpperX, leftUpperY });
        VList rightUpperPointVlist = new VList(new Object[] {rightLowerX, leftUpperY });
        VList rightLowerPointVlist = new VList(new Object[] {rightLowerX, rightLowerY });
        VList leftLowerPointVlist = new VList(new Object[] {leftUpperX, rightLowerY });

        VList polygonVlist = new VList(new Object[] { leftUpperPointVlist,rightUpperPointVlist,rightLowerPointVlist,leftLowerPointVlist,leftUpperPointVlist });
        Collection<Shape> shapes = GeometryUtils.buildShapes(polygonVlist, null,false);
        if(shapes != null && !shapes.isEmpty()) {
            return shapes.iterator().next();
        } else {
            throw new PCSAutoDectionException(new LocMsg(Messages.CAN_NOT_GENERATE_SHAPE_BASED_ON_ENVELOPE));
        }
    }


    /**
     * Reads the horizon as lower-left in row 0 and upper-right in row 1, then emits the ring in
     * the same order as generateShapeBasedonPointValue.
     */
    private Shape generateShapeBasedonRect(double[][] coords) {
        
        Double leftLowerX = coords[0][0];
        Double leftLowerY = coords[0][1];
        Double rightUpperX = coords[1][0];
        Double rightUpperY = coords[1][1];
        VList leftUpperPointVlist = new VList(new Object[] {leftLowerX, rightUpperY });
        VList rightUpperPointVlist = new VList(new Object[] {rightUpperX, rightUpperY });
        VList rightLowerPointVlist = new VList(new Object[] {rightUpperX, leftLowerY });
        VList leftLowerPointVlist = new VList(new Object[] {leftLowerX, leftLowerY });

        VList polygonVlist = new VList(new Object[] { leftUpperPointVlist,rightUpperPointVlist,rightLowerPointVlist,leftLowerPointVlist,leftUpperPointVlist });
        Collection<Shape> shapes = GeometryUtils.buildShapes(polygonVlist, null,false);
        if(shapes != null && !shapes.isEmpty()) {
            return shapes.iterator().next();
        } else {
            throw new PCSAutoDectionException(new LocMsg(Messages.CAN_NOT_GENERATE_SHAPE_BASED_ON_HORIZON));
        }
        
        
    }
    
    /**
     * Passes the horizon points to GeometryUtils in the given order, without adding a closing
     * point. A count mismatch or an empty build result throws instead of returning null.
     */
    private Shape generateShapeBasedonPoly(double[][] coords,int size){
        Shape result = null;
        //the coordinate array must hold exactly as many points as the horizon reports

        if(coords.length == size) {
          List<Object> pointList = new ArrayList<>();
          for(double[] p : coords) {
              Double xValue = p[0];
              Double yValue = p[1];
              VList2 pnt = new VList2(xValue,yValue);
              pointList.add(pnt);
          }
          VList2 shapesList = new VList2(pointList);
          Collection<Shape> shapes = GeometryUtils.buildShapes(shapesList, null,false);
          if(shapes != null && !shapes.isEmpty()) {
              result = shapes.iterator().next();
          } else {
              throw new PCSAutoDectionException(new LocMsg(Messages.CAN_NOT_GENERATE_SHAPE_BASED_ON_HORIZON));
          }
        } else {
            throw new PCSAutoDectionException(new LocMsg(Messages.CAN_NOT_GENERATE_SHAPE_BASED_ON_HORIZON));
        }
        
        return result;
    }
    
    
    /**
     * Finds the transformation methods from the input's geographic system to the base GCS, limited
     * to the input's bounding box. A projected input is replaced by its underlying GCS first. An
     * unknown WKID throws with the WKID in the message. The result may be null, and doTransform
     * treats that as an error.
     */
    private Collection<TransMethod> findPossibleTransformMethods(Map.Entry<String, Properties> inputSREntry) {
        String inputSRWkid = inputSREntry.getKey();
        CoordinateSystem csInSr = this.getCoordinateSearcher().query(Integer.valueOf(inputSRWkid));
        if(csInSr == null) {
            //do not find coordinate system of the specified input WKID.
            throw new PCSAutoDectionException(new LocMsg(Messages.CAN_NOT_FIND_COORDIANTE_SYSTEM, new Object[] {inputSRWkid}));
        }
        
        boolean isProject = csInSr.isProjectionSystem();
        Collection<TransMethod> possibleTransMethods = null;
        CoordinateSystem underlyingGCS = null;
        Object o;
       // if pcs get undrlying gcs. then find transform method from gcs and dest gcs.
        if(isProject) {
            PeProjcs pcsWithInputSR = PeFactory.projcs(csInSr.getWellKnowId());
            // The GCS code comes from the projection engine's definition of the WKID, not from the
            // searcher's record.
            int inputSrGCSWkid = pcsWithInputSR.getGeogcs().getCode();
            underlyingGCS = this.getCoordinateSearcher().query(inputSrGCSWkid);
            o = (new CoordinateSystemHelper.Builder())
            .setCoordinateName(underlyingGCS.getCoordinateName())
            .setDependingTransMehtods(underlyingGCS.dependingTransMethods())
            .setEnvelope(underlyingGCS.getEnvelope())
            .setIsProjectionSystem(underlyingGCS.isProjectionSystem())
            .setWkid(underlyingGCS.getWellKnowId()).setWkt(underlyingGCS.getWellKnowText())
            .setMetaData(underlyingGCS.getMetaData()).setRelationShip(csInSr.getWellKnowId()).build();
        } else {
            o = this.getCoordinateSearcher().query(Integer.valueOf(inputSRWkid));
        }
        //already obtain the object of coordinate system according to the wkid of input coordinate system.
        //if it is a pcs we user the underlying gcs or we should use the directly.
        
        possibleTransMethods = this.getTransMethodSearcher().find((CoordinateSystem)o, this.getCoordinateSearcher().query(BASEDGCSID),CoordinateSystemHelper.get().convertBoundingBoxToArray(inputSREntry.getValue()));
        
        return possibleTransMethods;
    }

}
