/*
 * Describes one node of an execution stream: a stream-local id, the module id and component id
 * used to resolve the analytic component, its parameters, and a flag to cache its output. It is
 * written to and read from a component element whose parameters sit in a child element. validate()
 * requires all three ids before writing and after reading, while the Builder and constructors
 * never check them.
 */
package com.qualara.analyticframework.api.stream;

import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.api.exceptions.AFException;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.i18n.Messages;
import com.qualara.utilities.format.FormatReader;
import com.qualara.utilities.format.FormatWriter;
import com.qualara.utilities.i18n.LocMsg;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * Describes a single component of an execution stream.
 */
public class StreamComponent implements ComponentId, FormatWriter<XMLStreamWriter>, FormatReader<XMLStreamReader>
{

  protected String id;
  /**
   * Starts as an empty Parameters, so a component built without parameters still writes a
   * parameters element.
   */
  protected Parameters parameters = new Parameters();
  protected String componentId;
  protected String moduleId;
  protected boolean cacheOutput;

  public StreamComponent()
  {
  }

  /**
   * A null argument leaves an empty component; otherwise the Parameters object is shared, not
   * copied.
   */
  public StreamComponent(StreamComponent p_component)
  {
    if (p_component != null)
    {
      id = p_component.id;
      parameters = p_component.parameters;
      componentId = p_component.componentId;
      moduleId = p_component.moduleId;
      cacheOutput = p_component.cacheOutput;
    }
  }

  public String getId()
  {
    return id;
  }

  public Parameters getParameters()
  {
    return parameters;
  }

  @Override
  public String getComponentId()
  {
    return componentId;
  }

  @Override
  public String getModuleId()
  {
    return moduleId;
  }

  public boolean cacheOutput()
  {
    return cacheOutput;
  }

  @Override
  public int hashCode()
  {
    final int prime = 31;
    int result = 1;
    // 1231 and 1237 are the same values Boolean.hashCode() uses for true and false.
    result = prime * result + (cacheOutput ? 1231 : 1237);
    result = prime * result + ((componentId == null) ? 0 : componentId.hashCode());
    result = prime * result + ((id == null) ? 0 : id.hashCode());
    result = prime * result + ((moduleId == null) ? 0 : moduleId.hashCode());
    result = prime * result + ((parameters == null) ? 0 : parameters.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj)
  {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (!(obj instanceof StreamComponent))
      return false;
    StreamComponent other = (StreamComponent) obj;
    if (cacheOutput != other.cacheOutput)
      return false;
    if (componentId == null)
    {
      if (other.componentId != null)
        return false;
    }
    else if (!componentId.equals(other.componentId))
      return false;
    if (id == null)
    {
      if (other.id != null)
        return false;
    }
    else if (!id.equals(other.id))
      return false;
    if (moduleId == null)
    {
      if (other.moduleId != null)
        return false;
    }
    else if (!moduleId.equals(other.moduleId))
      return false;
    if (parameters == null)
    {
      if (other.parameters != null)
        return false;
    }
    else if (!parameters.equals(other.parameters))
      return false;
    return true;
  }

  @Override
  public String toString()
  {
    return "StreamComponent [id=" + id + ", parameters=" + parameters + ", componentId=" + componentId + ", moduleId="
        + moduleId + ", cacheOutput=" + cacheOutput + "]";
  }

  @Override
  public void write(XMLStreamWriter p_xmlWriter)
  {
    try
    {
      // Validation runs before the start tag is written, so a missing id produces no partial
      // element.
      validate();
      p_xmlWriter.writeStartElement("component");
      p_xmlWriter.writeAttribute("id", id);
      p_xmlWriter.writeAttribute("componentId", componentId);
      p_xmlWriter.writeAttribute("moduleId", moduleId);
      // The attribute appears only when true; read() turns a missing attribute into false.
      if (cacheOutput)
      {
        p_xmlWriter.writeAttribute("cacheOutput", "true");
      }
      if (null != parameters)
      {
        parameters.write(p_xmlWriter);
      }
      else
      {
        throw new AFException(new LocMsg(Messages.AEQAF0104E, "component", "parameters"));
      }
      p_xmlWriter.writeEndElement();
    }
    catch (XMLStreamException e)
    {
      throw new AFException(new LocMsg(Messages.AEQAF0102E, "component"), e);
    }
  }

  @Override
  public void read(XMLStreamReader p_reader)
  {
    try
    {
      // Attributes are captured before nextTag() moves the reader off the component element onto
      // its child.
      String fid = p_reader.getAttributeValue(null, "id");
      String fcomponentId = p_reader.getAttributeValue(null, "componentId");
      String fmoduleId = p_reader.getAttributeValue(null, "moduleId");
      String fcacheOutput = p_reader.getAttributeValue(null, "cacheOutput");

      p_reader.nextTag();
      // The child name is compared case-insensitively, so both "parameters" and "Parameters" are
      // accepted.
      if ("Parameters".equalsIgnoreCase(p_reader.getLocalName()))
      {
        Parameters params = new Parameters();
        params.read(p_reader);
        // Fields are assigned only after the parameters have been read. Boolean.valueOf gives true
        // only for "true" in any case, so "yes", "1" or a missing attribute all give false.
        id = fid;
        componentId = fcomponentId;
        moduleId = fmoduleId;
        cacheOutput = Boolean.valueOf(fcacheOutput);
        parameters = params;
        validate();
      }
      else
      {
        throw new AFException(new LocMsg(Messages.AEQAF0104E, "component", "parameters"));
      }
    }
    catch (XMLStreamException e)
    {
      throw new AFException(new LocMsg(Messages.AEQAF0103E, "component"), e);
    }
  }

  /**
   * Rejects a null id, componentId or moduleId with AEQAF0100E in that order; empty strings pass.
   */
  protected void validate()
  {
    if (null == id)
    {
      throw new AFException(new LocMsg(Messages.AEQAF0100E, "component", "id"));
    }
    if (null == componentId)
    {
      throw new AFException(new LocMsg(Messages.AEQAF0100E, "component", "componentId"));
    }
    if (null == moduleId)
    {
      throw new AFException(new LocMsg(Messages.AEQAF0100E, "component", "moduleId"));
    }
  }

  /**
   * Builds a component without validation; a missing id surfaces only when the component is
   * written or read. The built copy shares the builder's Parameters object.
   */
  public static class Builder
  {
    private StreamComponent f;

    public Builder()
    {
      f = new StreamComponent();
    }

    public Builder setId(String p_id)
    {
      f.id = p_id;
      return this;
    }

    public Builder setParameters(Parameters p_parameters)
    {
      f.parameters = p_parameters;
      return this;
    }

    public Builder setComponentId(String p_componentId)
    {
      f.componentId = p_componentId;
      return this;
    }

    public Builder setModuleId(String p_moduleId)
    {
      f.moduleId = p_moduleId;
      return this;
    }

    public Builder setCacheOutput(boolean p_cacheOutput)
    {
      f.cacheOutput = p_cacheOutput;
      return this;
    }

    public StreamComponent build()
    {
      return new StreamComponent(f);
    }

  }
}
