/*
 * Maps the XML elements of this package to Java objects for JAXB. Each create method returns a
 * new, empty instance with no fields set. The registry annotation lets a JAXBContext built for the
 * package find these methods and the element declaration below. Callers building a document by
 * hand can use either these methods or the constructors; the result is the same. The keyword
 * element has no class of its own, so it is wrapped in a JAXBElement instead.
 */
package com.qualara.execution.schema.jaxb;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    /**
     * Qualified name of the keyword element. The empty namespace URI puts it in no namespace,
     * matching the empty namespace in the declaration below, so the two must change together.
     */
    private static final QName _Keyword_QNAME = new QName("", "keyword");

    /**
     * JAXB needs a public no-argument constructor to instantiate the registry. The factory has no
     * instance state, so one instance can serve any number of calls.
     */
    public ObjectFactory() {}

    public PredictiveServer createPredictiveServer() {
        return new PredictiveServer();
    }

    public BaseparameterType createBaseparameterType() {
        return new BaseparameterType();
    }

    public Choice createChoice() {
        return new Choice();
    }

    public Item createItem() {
        return new Item();
    }

    public Simple createSimple() {
        return new Simple();
    }

    public Executable createExecutable() {
        return new Executable();
    }

    public Variable createVariable() {
        return new Variable();
    }

    public Argument createArgument() {
        return new Argument();
    }

    public Password createPassword() {
        return new Password();
    }

    public DescriptionList createDescriptionList() {
        return new DescriptionList();
    }

    public DescriptionEntry createDescriptionEntry() {
        return new DescriptionEntry();
    }

    public JobStepCustomPropertyYesNo createJobStepCustomPropertyYesNo() {
        return new JobStepCustomPropertyYesNo();
    }

    public JobStepCustomProperty createJobStepCustomProperty() {
        return new JobStepCustomProperty();
    }

    public RepositoryObject createRepositoryObject() {
        return new RepositoryObject();
    }

    public Value createValue() {
        return new Value();
    }

    public JobStepCustomProperties createJobStepCustomProperties() {
        return new JobStepCustomProperties();
    }

    /**
     * Returns this package's Boolean element class, not java.lang.Boolean. Because of that clash,
     * the classes here spell out java.lang.Boolean wherever they mean the Java type.
     */
    public Boolean createBoolean() {
        return new Boolean();
    }

    public Jdbc createJdbc() {
        return new Jdbc();
    }

    public Topic createTopic() {
        return new Topic();
    }

    public JobStepCustomPropertyNumber createJobStepCustomPropertyNumber() {
        return new JobStepCustomPropertyNumber();
    }

    public ExpirationDate createExpirationDate() {
        return new ExpirationDate();
    }

    public ExpiresAfter createExpiresAfter() {
        return new ExpiresAfter();
    }

    public Odbc createOdbc() {
        return new Odbc();
    }

    public Keywords createKeywords() {
        return new Keywords();
    }

    public Default createDefault() {
        return new Default();
    }

    public Job createJob() {
        return new Job();
    }

    public ScheduleParameters createScheduleParameters() {
        return new ScheduleParameters();
    }

    public Node createNode() {
        return new Node();
    }

    public Input createInput() {
        return new Input();
    }

    public Output createOutput() {
        return new Output();
    }

    public RepositoryMetaData createRepositoryMetaData() {
        return new RepositoryMetaData();
    }

    public Log createLog() {
        return new Log();
    }

    public JobStepCustomPropertyDate createJobStepCustomPropertyDate() {
        return new JobStepCustomPropertyDate();
    }

    public JobStepCustomPropertyMultipleSelect createJobStepCustomPropertyMultipleSelect() {
        return new JobStepCustomPropertyMultipleSelect();
    }

    public JobStepCustomPropertySingleSelect createJobStepCustomPropertySingleSelect() {
        return new JobStepCustomPropertySingleSelect();
    }

    public JobStepCustomPropertyString createJobStepCustomPropertyString() {
        return new JobStepCustomPropertyString();
    }

    /**
     * Declares keyword as a global element whose content is plain text, so it maps to a String
     * rather than to its own class. For example, createKeyword("sales") yields an element that
     * marshals as a keyword element with text sales. The null scope passed to the JAXBElement
     * constructor marks it as global.
     */
    @XmlElementDecl(namespace = "", name = "keyword")
    public JAXBElement<String> createKeyword(String string) {
        return new JAXBElement<String>(_Keyword_QNAME, String.class, null, string);
    }

}
