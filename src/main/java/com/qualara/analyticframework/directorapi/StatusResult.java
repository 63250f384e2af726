/*
 * Carries a status report as a result of type STATUS: a severity, a numeric code and a Props
 * payload. It holds no data, so every channel and stream view returns null and close does nothing.
 * Equality and hashing extend the base location check with code, content and severity.
 */
package com.qualara.analyticframework.directorapi;

import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.utilities.collections.Props;

import java.io.IOException;
import java.io.InputStream;

/**
 * A status entity representing a target AF returned status.
 */
public class StatusResult extends DirectorExecutionResults.Result
{

  public static enum StatusType { INFO, WARN, ERROR };


  /**
   * The no-argument constructor leaves these defaults: INFO, code -1 and null content.
   */
  protected StatusType statusType = StatusType.INFO;

  protected int code = -1;

  protected Props content = null;


  /**
   * The Externalizable base needs this public no-argument constructor for deserialization.
   */
  public StatusResult()
  {
    super();
    this.resultType = ResultType.STATUS;
  }

  public StatusResult(StatusType statusType, int code, Props content)
  {
    super();
    this.resultType = ResultType.STATUS;
    this.statusType = statusType;
    this.code = code;
    this.content = content;
  }


  /**
   * A null other leaves the defaults in place. Only resultType and the status fields are copied,
   * so location, iteration and the intermediate flag stay null, -1 and false. content is shared,
   * not cloned.
   */
  public StatusResult(StatusResult other)
  {
    super();
    if (other != null) {
      this.resultType = other.resultType;
      this.statusType = other.statusType;
      this.code = other.code;
      this.content = other.content;
    }
  }


  public StatusType getStatusType() { return statusType; }

  public int getCode() { return code; }

  public Props getContent() { return content; }


  @Override
  public void close() throws IOException {}

  @Override
  public RecordChannel asRecordChannel()
  {
    return null;
  }

  @Override
  public ContainerChannel asContainerChannel()
  {
    return null;
  }

  @Override
  public InputStream asInputStream()
  {
    return null;
  }


  @Override
  public int hashCode() {
    final int prime = 31;
    int result = super.hashCode();
    // For example, null location, code 5, null content and null statusType give 31, then 966,
    // 29946 and 928326.
    result = prime * result + code;
    result = prime * result + ((content == null) ? 0 : content.hashCode());
    result = prime * result + ((statusType == null) ? 0 : statusType.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // super.equals already rejects null and any other class, so the cast below cannot fail.
    if (!super.equals(obj)) {
      return false;
    }
    if (getClass() != obj.getClass()) {
      return false;
    }
    final StatusResult other = (StatusResult) obj;
    if (code != other.code) {
      return false;
    }
    if (content == null) {
      if (other.content != null) {
        return false;
      }
    } else if (!content.equals(other.content)) {
      return false;
    }
    if (statusType != other.statusType) {
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
    return "StatusResult [statusType=" + statusType + ", code=" + code
      + ", content=" + content + "]";
  }

}
