/*
 * Extends the asynchronous status message with optional job details, written as a nested jobInfo
 * object inside the status object. Instances behave as values: setJobInfo copies the current
 * message through the copy constructor and sets the job on the copy, leaving the receiver
 * unchanged. toJson writes the parent's layout of an id plus a status object, then adds jobInfo
 * inside that same status object before closing both.
 */
package com.qualara.ae.restanalyticapi.json;

import com.qualara.ae.client.meta.ExecutionResult;
import com.qualara.ae.client.meta.JobInfo;
import com.qualara.json.JsonWriter;

public class JobJsonAsyncMessage extends JsonAsyncMessage {

	private JobInfo jobinfo;
	public JobInfo getJobinfo() {
		return jobinfo;
	}

	/**
	 * Returns a new message and leaves this one as it was, so a message already handed out keeps
	 * its old job. The copy constructor carries over every base field, and this method then adds
	 * the job to the copy.
	 */
	public JobJsonAsyncMessage setJobInfo(JobInfo jobInfo) {
        JobJsonAsyncMessage m = new JobJsonAsyncMessage(this);
        m.jobinfo = jobInfo;
        return m;
    }
	
	public JobJsonAsyncMessage(String messageId, String executionId, String code, long startTime, long endTime) {
		super(messageId, executionId, code, startTime, endTime);
	}

	
	public JobJsonAsyncMessage(String executionId, String code, long startTime, long endTime) {
		super(executionId, code, startTime, endTime);
	}
	
    public JobJsonAsyncMessage(JsonAsyncMessage other) {
    	super(other);
    }

    @Override
    public void toJson(JsonWriter writer) {
        writer
        .openObject()
            .field("id", messageId)
            .field("status")
            .openObject();
            writer.field("code", code);
            writer.field("executionId", executionId);
            writer.field("startTime", startTime);
            writer.field("endTime", endTime);
            
     		if (progress != null) {
     			// Percent is clamped to the range 0 to 1: -0.2 is written as 0, 1.5 as 1, and 0.4
     			// passes through unchanged.
     			float fProgress = progress.getPercent();
                if (fProgress < 0)
                    fProgress = 0;

                writer.field("percent", (double)(fProgress > 1 ? 1 : fProgress));
            }
     		if(message!=null)
     			writer.field("message", message);
     		if(explain!=null)
     			writer.field("explain", explain);
     		if(messageCode!=null)
     			writer.field("messageCode", messageCode);

     		if(intermediateResults!=null)
     		{
                  writer.field("intermediateResults");
                  writer.openArray();
                  for (ExecutionResult r : intermediateResults) {
                      writer.openObject();
                      writer.field("uri", r.getLocation());
                      writer.field("name", r.getName());
                      writer.closeObject();
                  }
                  writer.closeArray();
      		}
     		if (jobinfo!=null) 
     		{
     			// The jobInfo object is nested inside status, so it must be closed before the
     			// final two closeObject calls.
     			writer.field("jobInfo").openObject(); 
     			writer.field("jobId", jobinfo.getJobId());
     			// A start or end time of zero is treated as unset and left out of the output, and
     			// a null URL is left out too.
     			if (jobinfo.getStartTime() != 0) {
     				writer.field("startTime", jobinfo.getStartTime());
     			}
     			if (jobinfo.getEndTime() != 0) {
     				writer.field("endTime", jobinfo.getEndTime());
     			}
     			if (jobinfo.getJobUrl() != null) {
     				writer.field("url", jobinfo.getJobUrl());
     			}
     			writer.closeObject();
             }
     			
     	writer  
            .closeObject()
        .closeObject();
    }
}
