/*
 * Holds one execution stream: its components, data and container connections, optional application
 * inputs and a name, and moves it to and from XML. Both the three-part constructor and read()
 * check that every id used by either connection set names a known component, and the copy
 * constructor and Builder.build() reach that check through the same constructor. write() emits an
 * execution element with components, data connections and container connections in that order.
 * read() expects the same order, under the element names components, dataflow and containersflow.
 * The provider-based queries resolve each StreamComponent to its AnalyticComponent to learn its
 * capabilities.
 */
package com.qualara.analyticframework.api.stream;

import com.qualara.analyticframework.api.ComponentProvider;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.exceptions.AFException;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.MultiDataPass;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.analyticframework.i18n.Messages;
import com.qualara.utilities.format.FormatReader;
import com.qualara.utilities.format.FormatWriter;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.xml.XmlUtils;

import java.io.StringReader;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class ExecutionStream implements FormatWriter<XMLStreamWriter>, FormatReader<XMLStreamReader>
{

  protected Components components;
  protected DataConnections dataConnections;
  protected ContainerConnections containerConnections;
  /**
   * Application inputs take no part in XML output or in the id checks; they are set only through
   * constructors and the Builder.
   */
  protected IdMapping<TraversableBuilder<RecordChannel>> applicationInputData;
  protected IdMapping<ContainerChannel> applicationInputContainers;
  protected String name;

  public ExecutionStream()
  {
  }

  /**
   * Shares the other stream's field references instead of copying them, and still runs the id
   * checks through the three-part constructor.
   */
  public ExecutionStream(ExecutionStream p_stream)
  {
    this(p_stream.components, p_stream.dataConnections, p_stream.containerConnections);
    applicationInputData = p_stream.applicationInputData;
    applicationInputContainers = p_stream.applicationInputContainers;
    name=p_stream.name;
  }

  public ExecutionStream(Components p_components, DataConnections p_dataConnections,
      ContainerConnections p_containersConnections)
  {
    components = p_components;
    // A null connection set becomes an empty one, so the getters and write() see an object for
    // both connection fields after construction.
    dataConnections = (p_dataConnections == null) ? new DataConnections() : p_dataConnections;
    containerConnections = (p_containersConnections == null) ? new ContainerConnections() : p_containersConnections;
    checkIds(components, dataConnections);
    checkIds(components, containerConnections);
  }
  
  public ExecutionStream(String p_name, Components p_components, DataConnections p_dataConnections,
      ContainerConnections p_containersConnections)
  {
    this(p_components, p_dataConnections, p_containersConnections);
    name=p_name;
  }

  /**
   * A null connection set is skipped, so no lookup happens and the components are not consulted.
   */
  private void checkIds(Components p_components, Connections p_connections)
  {
    if (p_connections != null)
    {
      validateIds(p_components, p_connections.inputs.keySet());
      validateIds(p_components, p_connections.outputs.keySet());
    }
  }

  /**
   * The id "application" is exempt from lookup, so connections may name it without a matching
   * component; any other unknown id raises AEQAF0108E.
   */
  private void validateIds(Components p_components, Set<String> p_ids)
  {
    for (String id : p_ids)
    {
      if (id.equals("application"))
        continue;
      StreamComponent c = p_components.getComponentById(id);
      if (c == null)
        throw new AFException(Messages.AEQAF0108E, id);
    }
  }
  
  public String getName()
  {
    return name;
  }
  
  public Components getComponents()
  {
    return components;
  }

  public DataConnections getDataConnections()
  {
    return dataConnections;
  }

  public ContainerConnections getContainerConnections()
  {
    return containerConnections;
  }

  public IdMapping<TraversableBuilder<RecordChannel>> getApplicationInputData()
  {
    return applicationInputData;
  }

  public IdMapping<ContainerChannel> getApplicationInputContainers()
  {
    return applicationInputContainers;
  }

  /**
   * The multiplier is 31 and a null field adds 0; the name is left out, as it is in equals().
   */
  @Override
  public int hashCode()
  {
    final int prime = 31;
    int result = 1;
    result = prime * result + ((applicationInputContainers == null) ? 0 : applicationInputContainers.hashCode());
    result = prime * result + ((applicationInputData == null) ? 0 : applicationInputData.hashCode());
    result = prime * result + ((components == null) ? 0 : components.hashCode());
    result = prime * result + ((containerConnections == null) ? 0 : containerConnections.hashCode());
    result = prime * result + ((dataConnections == null) ? 0 : dataConnections.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj)
  {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (!(obj instanceof ExecutionStream))
      return false;
    ExecutionStream other = (ExecutionStream) obj;
    if (applicationInputContainers == null)
    {
      if (other.applicationInputContainers != null)
        return false;
    }
    else if (!applicationInputContainers.equals(other.applicationInputContainers))
      return false;
    if (applicationInputData == null)
    {
      if (other.applicationInputData != null)
        return false;
    }
    else if (!applicationInputData.equals(other.applicationInputData))
      return false;
    if (components == null)
    {
      if (other.components != null)
        return false;
    }
    else if (!components.equals(other.components))
      return false;
    if (containerConnections == null)
    {
      if (other.containerConnections != null)
        return false;
    }
    else if (!containerConnections.equals(other.containerConnections))
      return false;
    if (dataConnections == null)
    {
      if (other.dataConnections != null)
        return false;
    }
    else if (!dataConnections.equals(other.dataConnections))
      return false;
    return true;
  }

  @Override
  public String toString()
  {
    return "ExecutionStream [components=" + components + ", dataConnections=" + dataConnections
        + ", containerConnections=" + containerConnections + ", applicationInputData=" + applicationInputData
        + ", applicationInputContainers=" + applicationInputContainers + "]";
  }

  @Override
  public void write(XMLStreamWriter xmlWriter)
  {
    try
    {
      // The document and execution start tags are written before the null checks, so a missing
      // part throws after the writer has already received output.
      xmlWriter.writeStartDocument();
      xmlWriter.writeStartElement("execution");
      if (components == null)
      {
        throw new AFException(new LocMsg(Messages.AEQAF0104E, "components"));
      }
      if (dataConnections == null)
      {
        throw new AFException(new LocMsg(Messages.AEQAF0104E, "dataConnections"));
      }
      if (containerConnections == null)
      {
        throw new AFException(new LocMsg(Messages.AEQAF0104E, "containerConnections"));
      }
      // This order matches the order in which read() expects the elements.
      components.write(xmlWriter);
      dataConnections.write(xmlWriter);
      containerConnections.write(xmlWriter);
      xmlWriter.writeEndElement();
      xmlWriter.writeEndDocument();
    }
    catch (XMLStreamException e)
    {
      throw new AFException(new LocMsg(Messages.AEQAF0102E, "execution"), e);
    }
  }

  @Override
  public void read(XMLStreamReader p_reader)
  {
    try
    {
      if (p_reader.isStartElement())
      {
        throw new AFException(new LocMsg(Messages.AEQAF0106E, "execution"));
      }

      // Each nextTag() between parts expects the previous part's read() to leave the reader just
      // before the next sibling tag.
      p_reader.nextTag();
      if (!"execution".equals(p_reader.getLocalName()))
      {
        throw new AFException(new LocMsg(Messages.AEQAF0107E, "execution", p_reader.getLocalName()));
      }
      p_reader.nextTag();
      if (!"components".equals(p_reader.getLocalName()))
      {
        throw new AFException(new LocMsg(Messages.AEQAF0107E, "components", p_reader.getLocalName()));
      }
      // Each part is newly created before it reads, so the previous components and connections are
      // replaced, not merged.
      components = new Components();
      components.read(p_reader);
      p_reader.nextTag();
      if (!"dataflow".equals(p_reader.getLocalName()))
      {
        throw new AFException(new LocMsg(Messages.AEQAF0107E, "dataflow", p_reader.getLocalName()));
      }
      dataConnections = new DataConnections();
      dataConnections.read(p_reader);
      p_reader.nextTag();
      if (!"containersflow".equals(p_reader.getLocalName()))
      {
        throw new AFException(new LocMsg(Messages.AEQAF0106E, "containersflow", p_reader.getLocalName()));
      }
      containerConnections = new ContainerConnections();
      containerConnections.read(p_reader);
    }
    catch (XMLStreamException e)
    {
      throw new AFException(new LocMsg(Messages.AEQAF0103E, "execution"), e);
    }
    // Ids are checked only after all three parts are read, outside the try, so a dangling id
    // raises AEQAF0108E and is not wrapped in AEQAF0103E.
    checkIds(components, dataConnections);
    checkIds(components, containerConnections);
  }

  /**
   * Returns the ids of components whose AnalyticComponent implements MultiDataPass, in component
   * order, which the LinkedHashSet preserves. A null component set yields an empty set.
   */
  public Set<String> getMultiDataPassIds(ComponentProvider p_provider)
  {
    Set<String> res = new LinkedHashSet<String>();
    Components components = getComponents();
    if (components != null)
    {
      for (StreamComponent sc : getComponents())
      {
        // Each component is resolved through the provider by its module id and component id.
        AnalyticComponent ac = p_provider.getComponent(sc.getModuleId(), sc.getComponentId());
        if (ac instanceof MultiDataPass)
        {
          res.add(sc.getId());
        }
      }
    }
    return res;
  }

  /**
   * Serialises the stream through XmlUtils. An AFException is rethrown as it is, so the message it
   * carries is kept; any other exception is wrapped in AEQAF0102E.
   */
  public String toXmlString()
  {
    try
    {
      return XmlUtils.xmlObjectToString(this);
    }
    catch (AFException afe)
    {
      throw afe;
    }
    catch (Exception e)
    {
      throw new AFException(new LocMsg(Messages.AEQAF0102E, "execution"), e);
    }
  }

  public void fromXMLString(String xml)
  {
    try
    {
      XMLInputFactory inputFactory = XMLInputFactory.newInstance();
      // DTD support and external entities are turned off for this parser before the string is
      // read.
      inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
      inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
      XMLStreamReader reader =
          inputFactory.createXMLStreamReader(new StringReader(xml));
      read(reader);
    }
    catch (AFException afe)
    {
      throw afe;
    }
    catch (Exception e)
    {
      throw new AFException(new LocMsg(Messages.AEQAF0103E, "execution"), e);
    }
  }

  /**
   * True as soon as any terminal node of the data connections maps to an AnalyticComponent that
   * implements RecordProducer; false if none does or there are no terminal nodes.
   */
  public boolean canProduceRecords(ComponentProvider cProv)
  {
    Set<String> terminalNodes = getDataConnections().getTerminalNodes();
    for (String id : terminalNodes)
    {
      StreamComponent comp = getComponents().getComponentById(id);
      AnalyticComponent ac = cProv.getComponent(comp.getModuleId(), comp.getComponentId());
      if (ac instanceof RecordProducer)
      {
        return true;
      }
    }
    return false;
  }

  /**
   * Setters write directly into one private stream. No checks run until build(), which goes
   * through the copy constructor, so ids are validated and null connections become empty there.
   */
  public static class Builder
  {
    private ExecutionStream f;

    public Builder()
    {
      f = new ExecutionStream();
    }

    public Builder(ExecutionStream p_model)
    {
      // The model is copied once here, so setter calls made later change this builder's stream and
      // leave the model's fields untouched.
      f = new ExecutionStream(p_model);
    }

    public Builder setComponents(Components p_components)
    {
      f.components = p_components;
      return this;
    }

    public Builder setDataConnections(DataConnections p_dataConnections)
    {
      f.dataConnections = p_dataConnections;
      return this;
    }

    public Builder setContainerConnections(ContainerConnections p_containerConnections)
    {
      f.containerConnections = p_containerConnections;
      return this;
    }

    public Builder setApplicationInputData(IdMapping<TraversableBuilder<RecordChannel>> p_applicationInputData)
    {
      f.applicationInputData = p_applicationInputData;
      return this;
    }

    /**
     * The current mapping, null on the first call, is passed to the IdMapping constructor, and the
     * id is then associated with the channels converted by AFUtils.
     */
    public Builder setApplicationInputData(String p_applicationInputData, RecordChannel... p_applicationChannels)
    {
      f.applicationInputData = new IdMapping<TraversableBuilder<RecordChannel>>(f.applicationInputData)
          .associate(p_applicationInputData, AFUtils.toTraversableBuilder(p_applicationChannels));
      return this;
    }
    
    public Builder setApplicationInputContainers(String p_applicationContainerId, ContainerChannel p_applicationOutputContainer)
    {
      // Builds a new mapping from the current one, which may be null, and associates the container
      // id with the channel.
      f.applicationInputContainers = new IdMapping<ContainerChannel>(f.applicationInputContainers)
          .associate(p_applicationContainerId, p_applicationOutputContainer);
      return this;
    }  

    public Builder setApplicationInputContainers(
        IdMapping<ContainerChannel> p_applicationInputContainers)
    {
      f.applicationInputContainers = p_applicationInputContainers;
      return this;
    }    
    
    public Builder setName(String p_name)
    {
      f.name = p_name;
      return this;
    }

    /**
     * Each call returns a separate stream whose fields refer to the same part objects the builder
     * holds at that moment.
     */
    public ExecutionStream build()
    {
      return new ExecutionStream(f);
    }
  }


}
