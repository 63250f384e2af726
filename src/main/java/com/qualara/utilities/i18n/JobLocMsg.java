package com.qualara.utilities.i18n;

/**
 * A message about a map-reduce job, told apart from other messages by the listeners that follow
 * jobs; it carries the job's id, start and end times and tracking URL.
 */
public class JobLocMsg extends LocMsg {

  private static final long serialVersionUID = 1L;

  /**
   * Start and end stay 0 until set.
   */
  private long start;

  private long end;

  private String jobId;

  private String jobUrl;

  /**
   * Only the message is set here; the job fields come later through the setters, so the object
   * changes after construction.
   */
  public JobLocMsg(LocMsgId msgId, Object... params) {
    super(msgId, params);
  }

  public long getStart() {
    return start;
  }

  public void setStart(long start) {
    this.start = start;
  }

  public long getEnd() {
    return end;
  }

  public void setEnd(long end) {
    this.end = end;
  }

  public String getJobId() {
    return jobId;
  }

  public void setJobId(String jobId) {
    this.jobId = jobId;
  }

  public String getJobUrl() {
    return jobUrl;
  }

  public void setJobUrl(String jobUrl) {
    this.jobUrl = jobUrl;
  }
}
