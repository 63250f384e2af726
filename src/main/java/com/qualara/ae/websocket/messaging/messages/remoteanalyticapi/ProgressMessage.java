/*
 * Carries one execution event (init, progress, plain or extended message, intermediate or final
 * results, error, cancel, job info) as a flat object of strings, numbers and a string table.
 * Static factories build it from listener-side values such as Progress, ExecutionResults and
 * JobInfo, and each factory pairs a type with the constructor that fills the fields notify reads
 * for that type. notify reverses this: it switches on the stored type and, if the listener
 * implements the needed interface, calls the matching callback with Progress, ExecutionResults or
 * JobInfo rebuilt from the fields. Fields a type does not use stay null or zero.
 */
package com.qualara.ae.websocket.messaging.messages.remoteanalyticapi;

import com.qualara.ae.client.meta.ExecutionListener;
import com.qualara.ae.client.meta.ExecutionResult;
import com.qualara.ae.client.meta.ExecutionResults;
import com.qualara.ae.client.meta.ExtendedExecutionListener;
import com.qualara.ae.client.meta.IntermediateResultsExecutionListener;
import com.qualara.ae.client.meta.JobInfo;
import com.qualara.ae.client.meta.JobListener;
import com.qualara.ae.client.meta.Progress;
import com.qualara.ae.websocket.messaging.ProgressMessageTypes;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Progress Message for handling jobExecutions
 */
public class ProgressMessage {

    /**
     * Selects which callback notify invokes. It is null after the no-arg constructor, so notify's
     * switch and getProgressMessagetype throw NullPointerException until setProgressMessagetype is
     * called.
     */
    private ProgressMessageTypes ivProgressMessageType = null;
    private String ivApplicationCode = null;
    /**
     * Percent copied from a Progress at construction; it stays 0 for types other than PROGRESS
     * unless set.
     */
    private float ivExecutionProgress;
    private String ivMessage = null;
    private String ivExecutionId = null;
    /**
     * One row per ExecutionResult: column 0 is the name and column 1 the location. notify reads it
     * for INTERMEDIATE and SUCCESS.
     */
    private String ivResults[][] = null;
    private String ivExplanation = null;
    /**
     * Start and end times copied from a JobInfo for JOBINFO messages; they are 0 otherwise.
     */
    private long ivStartTime;
    private long ivEndTime;
    private String ivJobUrl;
    
    // Default constructor
    public ProgressMessage() {

    
    }
    
    
    public ProgressMessage (ProgressMessageTypes pProgressType, String pExecutionId) {
        this.ivProgressMessageType = pProgressType;
        this.ivExecutionId = pExecutionId;

    }

    public ProgressMessage (ProgressMessageTypes pProgressType, String pExecutionId, String pMessage) {
       this.ivProgressMessageType = pProgressType;
       this.ivExecutionId = pExecutionId;
       this.ivMessage = pMessage;
    }

    // A null explanation is stored as an empty string
    public ProgressMessage (ProgressMessageTypes pProgressType, String pExecutionId, String pApplicatiionCode,
                    String pMessage, String pExplanation) {
        this.ivProgressMessageType = pProgressType;
        this.ivExecutionId = pExecutionId;
        this.ivApplicationCode = pApplicatiionCode;
        this.ivMessage = pMessage;

        if(pExplanation == null) {
            this.ivExplanation = "";
        }
        else {
        this.ivExplanation = pExplanation;
        }
    }

    public ProgressMessage (ProgressMessageTypes pProgressType, String pExecutionId,
                            Progress progress) {
        this.ivProgressMessageType = pProgressType;
        this.ivExecutionId = pExecutionId;
        // Only the percent is kept, not the Progress object, and a null progress throws
        // NullPointerException here.
        this.ivExecutionProgress = progress.getPercent();
    }


    /**
     * Same fields as the five-argument form except explanation, which stays null.
     */
    public ProgressMessage (ProgressMessageTypes pProgressType, String pExecutionId, String pApplicatiionCode,
                            String pMessage) {

        this.ivProgressMessageType = pProgressType;
        this.ivExecutionId = pExecutionId;
        this.ivApplicationCode = pApplicatiionCode;
        this.ivMessage = pMessage;
    }

    /**
     * Constructor to build the Progress Message with the results stored as a String[][] object
     * of name and location pairs
     *
     * @param pProgressType
     * @param pExecutionId
     * @param pResults
     */
    public ProgressMessage (ProgressMessageTypes pProgressType, String pExecutionId,
                            ExecutionResults pResults) {

        this.ivExecutionId = pExecutionId;
        this.ivProgressMessageType = pProgressType;
        // A null pResults throws NullPointerException. An empty one yields a zero-length table,
        // which notify later turns into an empty ExecutionResults.
        Iterator<ExecutionResult> resultsIterator =  pResults.iterator();
        ArrayList<String[]> tempResults = new ArrayList<>();
        while(resultsIterator.hasNext()) {
            ExecutionResult result = resultsIterator.next();
            String[] resultArray = new String[2];
            resultArray[0] = result.getName();
            resultArray[1] = result.getLocation();
            tempResults.add(resultArray);
        }
        // Copies the collected pairs into a fixed [n][2] array; for example, results (a, /x) and
        // (b, /y) become {{a, /x}, {b, /y}}.
        this.ivResults = new String[tempResults.size()][2];
        for(int i = 0; i< tempResults.size(); i++) {
            this.ivResults[i][0] = tempResults.get(i)[0];
            this.ivResults[i][1] = tempResults.get(i)[1];
        }
    }


    public ProgressMessage (ProgressMessageTypes pProgressType, String pExecutionId, JobInfo pJobInfo) {
    	this.ivProgressMessageType = pProgressType;
        this.ivExecutionId = pExecutionId;
        // Only the times and URL are read from pJobInfo; notify later uses the execution id as the
        // job id.
        this.ivStartTime = pJobInfo.getStartTime();
        this.ivEndTime = pJobInfo.getEndTime();
        this.ivJobUrl = pJobInfo.getJobUrl();
    }    
    
    public int getProgressMessagetype() {
               // Int form of the type through toInt, matched by setProgressMessagetype, which maps
               // an int back through getInstance.
               return ivProgressMessageType.toInt();
    }

    // This is additional method to get the messege type as an enum without unwrapping it.
    public ProgressMessageTypes getMessageType() {
        return ivProgressMessageType;
    }

    public String getApplicationCode() {
                return ivApplicationCode;
        }

    public String getExecutionId() {
                return ivExecutionId;
        }

    public float getExecutionProgress() {
               return ivExecutionProgress;
    }

    public String getMessage() {
               return ivMessage;
    }

    public String[][] getResults() {
               return ivResults;
    }

    public String getExplanation() {
        return this.ivExplanation;
    }
    
    public long getStartTime() {
        return this.ivStartTime;
    }

    public long getEndTime() {
        return this.ivEndTime;
    }

    public String getJobUrl() {
        return this.ivJobUrl;
    }

    public void setApplicationCode(String  pApplicationCode) {
        this.ivApplicationCode = pApplicationCode;
    }

    public void setExecutionId(String pExecutionId) {
                this.ivExecutionId = pExecutionId;
        }

    public void setExecutionProgress(float pExecutionProgress) {
                this.ivExecutionProgress = pExecutionProgress;
        }

    public void setMessage(String pMessage) {
                this.ivMessage = pMessage;
        }

        /**
         * Stores the given array itself. Each row needs at least two columns, because the results
         * built by notify read [i][0] and [i][1] when called.
         */
        public void setResults(String[][] pResults) {
                this.ivResults = pResults;
        }

    public void setProgressMessagetype(int pProgressMessageType) {
                // Whatever getInstance returns becomes the type that notify switches on.
                this.ivProgressMessageType = ProgressMessageTypes.getInstance(pProgressMessageType);
    }

    /**
     * Unlike the five-argument constructor, a null passed here is stored as null and reaches
     * onError as null.
     */
    public void setExplanation(String pExplanation) {
        this.ivExplanation = pExplanation;
    }

    public void setStartTime(long pStartTime) {
        this.ivStartTime = pStartTime;
    }

    public void setEndTime(long pEndTime) {
        this.ivEndTime = pEndTime;
    }

    public void setJobUrl(String pJobUrl) {
        this.ivJobUrl = pJobUrl;
    }

    /***
     * This method to be used to notify the particulat message  to the listener.
     *
     * @param inListener the listener to notify
     */
    public void notify (ExecutionListener inListener) {
        // Each case checks the listener type first, so a listener without the needed interface, or
        // a null listener, is skipped without error.
        switch(this.ivProgressMessageType) {
            case INTERMEDIATE:
                // INTERMEDIATE needs the IntermediateResultsExecutionListener subtype; a listener
                // that only implements ExecutionListener gets nothing for this type.
                if (inListener instanceof IntermediateResultsExecutionListener) {
                    ArrayList<ExecutionResult> results = new ArrayList<ExecutionResult>();
                    // ivResults must have been set by the ExecutionResults constructor or
                    // setResults; otherwise .length throws NullPointerException.
                    for (int i = 0; i < this.ivResults.length; i++) {
                        final int index = i;
                        // Each wrapper reads ivResults when its getters are called, not when it is
                        // built, so a later setResults changes what the delivered results return.
                        results.add(new ExecutionResult() {
                            @Override
                            public String getName() {

                                return ivResults[index][0];
                            }

                            @Override
                            public String getLocation() {
                                return ivResults[index][1];
                            }
                        });
                    }
                    ((IntermediateResultsExecutionListener) inListener).onIntermediateResults(new ExecutionResults(results));
                }
                break;

            case SUCCESS:
                if (inListener instanceof ExecutionListener) {
                    ArrayList<ExecutionResult> results = new ArrayList<ExecutionResult>();
                    // Same conversion as INTERMEDIATE, delivered through onSuccess; a null
                    // ivResults fails the same way.
                    for(int i = 0; i < this.ivResults.length; i++)
                    {
                        final int index = i;
                        results.add(new ExecutionResult() {
                            @Override
                            public String getName() {

                                return ivResults[index][0];
                            }

                            @Override
                            public String getLocation() {
                                return ivResults[index][1];
                            }
                        });
                    }
                    ((ExecutionListener) inListener).onSuccess(new ExecutionResults(results));
                }
                break;

            case CANCEL:
                if(inListener instanceof ExecutionListener) {
                    ((ExecutionListener) inListener).onCancel();
                }
                break;
            case ERROR:
                // Explanation is "" rather than null when the message came from onError with a
                // null explanation.
                if(inListener instanceof ExecutionListener) {
                    ((ExecutionListener) inListener).onError(this.ivApplicationCode,this.ivMessage,this.ivExplanation);
                }
                break;
            case MESSAGE:
                if(inListener instanceof ExecutionListener) {
                    ((ExecutionListener) inListener).onMessage(this.ivMessage);
                }
                break;

            case PROGRESS:
                // The new Progress returns the stored percent, so the listener sees the value
                // captured at construction or given to setExecutionProgress.
                if(inListener instanceof ExecutionListener) {
                    ((ExecutionListener) inListener).onProgress(new Progress() {
                        @Override
                        public float getPercent() {
                            return ivExecutionProgress;
                        }

                    });
                }
                break;

            case INIT:
                if(inListener instanceof ExecutionListener) {
                    ((ExecutionListener) inListener).onInit(this.ivExecutionId);
                }
                break;

            case EXTENDED:

                // EXTENDED reaches only ExtendedExecutionListener implementations and passes the
                // application code and message.
                if(inListener instanceof ExtendedExecutionListener) {
                    ((ExtendedExecutionListener) inListener).onMessageExtended(this.ivApplicationCode,this.ivMessage);
                }
                break;
            case JOBINFO:
                if (inListener instanceof JobListener) {
                    // Rebuilds a JobInfo with the execution id as its job id, plus the copied
                    // times and URL.
                    JobInfo jobInfo = new JobInfo();
                    jobInfo.setJobId(this.ivExecutionId);
                    jobInfo.setEndTime(this.ivEndTime);
                    jobInfo.setStartTime(this.ivStartTime);
                    jobInfo.setJobUrl(this.ivJobUrl);
                    ((JobListener) inListener).onJobInfo(jobInfo);
                }
                break;
            case UNDEFINED:
                // UNDEFINED is not skipped like an unsupported listener: it throws and stops the
                // caller.
                throw new RuntimeException("Undefined Message encountered while notifying listener");
        }
    }


    /**
     *  Method to return the ProgressMessage object for the Progress message InitType
     *
     * @param pExecutionId
     * @return ProgressMessage object
     */
    public static ProgressMessage onInit (String pExecutionId) {
        // INIT needs only the id, which notify passes to onInit.
        return new ProgressMessage(ProgressMessageTypes.INIT, pExecutionId);
    }


    /**
     * Method to build the ProgressMessage object for the String message type
     *
     * @param pExecutionId
     * @param pMessage
     * @return ProgressMessage object
     */
    public static ProgressMessage onMessage(String pExecutionId, String pMessage) {

        return new ProgressMessage (ProgressMessageTypes.MESSAGE, pExecutionId, pMessage);
    }


    public static ProgressMessage onMessageExtended(String pExecutionId, String pApplicatiionCode, String pMessage) {
        // EXTENDED uses the four-argument constructor, so the explanation stays null.
        return new ProgressMessage (ProgressMessageTypes.EXTENDED, pExecutionId, pApplicatiionCode, pMessage);
    }


    public static ProgressMessage onProgress (String pExecutionId, Progress pProgress) {

        return new ProgressMessage(ProgressMessageTypes.PROGRESS, pExecutionId, pProgress);
    }

    public static ProgressMessage onError (String pExecutionId, String pApplicationCode, String pMessage, String pExplanation) {
        // ERROR uses the five-argument constructor, the only one that turns a null explanation
        // into "".
        return new ProgressMessage(ProgressMessageTypes.ERROR, pExecutionId, pApplicationCode, pMessage, pExplanation);
    }

    /**
     * method to construct the progress message for the IntermediateResultExecutionListener
     *
     * @param pExecutionId
     * @param pResults
     * @return ProgressMessage object
     */
    public static ProgressMessage onIntermediateResults(String pExecutionId, ExecutionResults pResults){

        return new ProgressMessage(ProgressMessageTypes.INTERMEDIATE, pExecutionId, pResults);
    }

    public static ProgressMessage onCancel(String pExecutionId) {
        // CANCEL carries only the id, and notify passes nothing to onCancel.
        return new ProgressMessage(ProgressMessageTypes.CANCEL,pExecutionId);
    }

    public static ProgressMessage onSuccess(String pExecutionId, ExecutionResults pResults ){
        // Shares the ExecutionResults constructor with onIntermediateResults; only the type
        // differs.
        return new ProgressMessage(ProgressMessageTypes.SUCCESS, pExecutionId, pResults);
    }

    public static ProgressMessage onJobInfo(String pExecutionId, JobInfo pJobInfo) {
        // JOBINFO stores the job's times and URL beside the id.
        return new ProgressMessage(ProgressMessageTypes.JOBINFO, pExecutionId, pJobInfo);
    }

    @Override
    public String toString() {
      // Explanation, start and end times and job URL are not included.
      return "ProgressMessageType = " + ivProgressMessageType + ", executionId = " + ivExecutionId +
              ", message = "+ivMessage +", applicationCode = "+ ivApplicationCode+", progress = "+ivExecutionProgress +
              ", results = "+ivResults;
    }
}
