/*
 * Adds a client-accept-language element to the SOAP header of outbound JAX-WS messages, carrying
 * the language string given to the constructor or setter. handleMessage checks the outbound flag,
 * makes sure the envelope has a header, and then has createClientAcceptLanguageElement build the
 * element. Inbound messages and faults pass through unchanged, and processing continues even when
 * building the header fails.
 */
package com.qualara.repository.client.application.jaxws.handler;

import com.qualara.repository.Copyright;

import java.util.HashSet;
import java.util.Set;

import javax.xml.namespace.QName;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPFactory;
import javax.xml.soap.SOAPHeader;
import javax.xml.soap.SOAPMessage;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

@Copyright("\r\n\r\nLicensed Materials - Property of IBM\r\n\r\nIBM SPSS Products: Collaboration and Deployment Services\r\n\r\n© Copyright IBM Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with IBM Corp.\r\n\r\n")
public class ClientAcceptLanguageHeaderHandler implements SOAPHandler<SOAPMessageContext> {

	private static String NAMESPACE_URI = "http://xml.qualara.com/ws/headers";
	private static String NAMESPACE_PREFIX = "ns1";
	private static String CLIENT_ACCEPT_LANGUAGE = "client-accept-language";

	private static Set<QName> HEADER_QNAMES = new HashSet<>();
	private static QName NAMESPACE_QNAME = new QName(NAMESPACE_URI, NAMESPACE_PREFIX);

	static {
		HEADER_QNAMES.add(NAMESPACE_QNAME);
	}

	private String clientAcceptLanguage;

  public ClientAcceptLanguageHeaderHandler(String clientAccpetLanguage) {
  	this.clientAcceptLanguage = clientAccpetLanguage;
  }

	public void close(MessageContext arg0) {
	}

	public Set<QName> getHeaders() {
		return HEADER_QNAMES;
	}

	/**
	 * The new value applies to the next outbound message that this handler instance processes.
	 */
	public void setClientAcceptLanguage(String clientAcceptLanguage) {
		this.clientAcceptLanguage = clientAcceptLanguage;
	}

	/**
	 * Returning true lets the fault continue through the handler chain untouched.
	 */
	public boolean handleFault(SOAPMessageContext arg0) {
		return true;
	}

	public boolean handleMessage(SOAPMessageContext context) {

		/* Only add the soap header to the request. */
		Boolean outboundProperty = (Boolean)context.get ("javax.xml.ws.handler.message.outbound");
		// The null check avoids an unboxing NullPointerException, and inbound messages are left
		// alone.
		if(outboundProperty != null && outboundProperty) {

			SOAPMessage message = context.getMessage();
			try {
				SOAPEnvelope envelope = message.getSOAPPart().getEnvelope();
				SOAPHeader header = envelope.getHeader();
				// An envelope holds at most one header, so one is added only when it is missing.
				if (header == null) {
		      // there is no soap header object, so create one.
					header = envelope.addHeader();
				}

				// A null or empty language adds no element, though a header may already have been
				// created above.
				if (this.clientAcceptLanguage != null && ! "".equals(this.clientAcceptLanguage)) {
					SOAPElement clientAddrElem = createClientAcceptLanguageElement(this.clientAcceptLanguage);
					header.addChildElement(clientAddrElem);
				}

			}  catch (Exception e) {
				// Failures are printed and swallowed, so the message is still sent without the
				// element.
				e.printStackTrace();

			}


		}
		return true;
	}

	/**
	 * For "fr-FR" this yields the element client-accept-language with prefix ns1 in NAMESPACE_URI
	 * and text fr-FR.
	 */
	private SOAPElement createClientAcceptLanguageElement(String clientAcceptLanguage) throws SOAPException {


      SOAPFactory factory = SOAPFactory.newInstance();

      //Creating the soapheader elements
      SOAPElement clientAddrElem = factory.createElement(CLIENT_ACCEPT_LANGUAGE,
    		  NAMESPACE_PREFIX,
    		  NAMESPACE_URI);

      // add the data
      clientAddrElem.addTextNode(clientAcceptLanguage);

      return clientAddrElem;

    }

}
