/*
 * Turns an operation name and a flat map of parameters into a SOAP 1.1 envelope, POSTs it with
 * Basic authentication to one table's endpoint, and parses the reply into a Response of text
 * fields and nested records. A subclass passes its table name to the constructor and calls start,
 * which runs call on a new thread and hands the filled response to one consumer or the exception
 * to the other. The namespace, SOAPAction prefix and Authorization value are fixed at construction
 * and shared by all calls. Each call opens its own connection and parser and writes only into the
 * Response it was given.
 */
package com.torrotix.plugin.servicenow;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 *  ServiceNowStub Base class of the ServiceNow_&lt;table&gt;Stubs: sends one SOAP 1.1 request of a
 *  table's direct web service on another thread and hands its answer, or its failure, to a callback.
 */
public abstract class ServiceNowStub {
    /**
     * Used both to declare the soapenv prefix in the request and to find the Body in the reply by
     * namespace; a reply whose envelope uses another namespace yields no Body and ends in the
     * IOException of call.
     */
    private static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";

    private final String targetEndpoint;
    private final String namespace;
    /**
     * Encoded once from "username:password" in UTF-8, so changing credentials needs a new stub.
     */
    private final String authorization;

    /**
     * @param targetEndpoint the table's endpoint, https://&lt;instance&gt;.service-now.com/&lt;table&gt;.do?SOAP
     * @param table the table's name, which names its namespace and SOAP actions
     */
    protected ServiceNowStub(String targetEndpoint, String username, String password, String table) {
        this.targetEndpoint = targetEndpoint;
        this.namespace = "http://www.service-now.com/" + table;
        this.authorization = "Basic " + Base64.getEncoder().encodeToString(
                (username + ":" + password).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The answer of an operation: the &lt;op&gt;Response element of the SOAP Body.
     */
    public static class Response {
        /**
         * Insertion order follows the reply; if a name repeats, the later text replaces the
         * earlier one but keeps the first position.
         */
        private final Map<String, String> fields = new LinkedHashMap<>();
        private final List<Map<String, String>> records = new ArrayList<>();

        /**
         * The child elements that hold text, by name, in document order.
         */
        public Map<String, String> getFields() {
            // The live map is returned and filled on the worker thread before the result consumer
            // runs, so read it from that consumer or afterwards.
            return fields;
        }

        /**
         * One map of fields for each child element that holds elements.
         */
        public List<Map<String, String>> getRecords() {
            return records;
        }
    }

    /**
     * Returns at once; on another thread, sends the operation and then calls exactly one of
     * result, with the filled response, or error.
     */
    protected <R extends Response> void start(String operation, Map<String, String> parameters, R response,
                                              Consumer<? super R> result, Consumer<Exception> error) {
        // Starts one new thread per call, with no pool and no limit on how many run at once.
        new Thread(() -> {
            try {
                call(operation, parameters, response);
            } catch (Exception e) {
                // The return stops result from also being called, so each call ends in exactly one
                // of the two consumers.
                error.accept(e);
                return;
            }
            // This line sits outside the try, so an exception thrown by the result consumer does
            // not reach error; it ends the worker thread.
            result.accept(response);
        }).start();
    }

    private void call(String operation, Map<String, String> parameters, Response response) throws Exception {
        StringBuilder request = new StringBuilder("<soapenv:Envelope xmlns:soapenv=\"" + SOAP_NS + "\"><soapenv:Body><tns:"
                + operation + " xmlns:tns=\"" + namespace + "\">");
        for (Map.Entry<String, String> parameter : parameters.entrySet()) {
            // Only values are escaped; keys become element names as given, so they must already be
            // valid XML names, and a null value throws here and goes to error.
            request.append('<').append(parameter.getKey()).append('>').append(escape(parameter.getValue()))
                    .append("</").append(parameter.getKey()).append('>');
        }
        request.append("</tns:").append(operation).append("></soapenv:Body></soapenv:Envelope>");

        HttpURLConnection connection = (HttpURLConnection) new URL(targetEndpoint).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
        connection.setRequestProperty("SOAPAction", "\"" + namespace + "/" + operation + "\"");
        connection.setRequestProperty("Authorization", authorization);
        // Opening the output stream connects, so a refused connection throws ConnectException
        // here; closing the stream ends the body before the status is read.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(request.toString().getBytes(StandardCharsets.UTF_8));
        }

        int status = connection.getResponseCode();
        Element answer = null;
        // For a status of 400 or above, getInputStream would throw, so the error stream is read
        // instead; it may be null, which leaves answer null.
        try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            if (in != null) {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                factory.setNamespaceAware(true);
                Element body = (Element) factory.newDocumentBuilder().parse(in)
                        .getElementsByTagNameNS(SOAP_NS, "Body").item(0);
                // The first element child of Body is either the operation's response element or a
                // Fault; whitespace text between elements is skipped by children.
                answer = body == null ? null : children(body).stream().findFirst().orElse(null);
            }
        } catch (SAXException e) {
            // An unparseable body is rethrown only for a success status; on an error status it is
            // dropped so the HTTP IOException below reports the failure.
            if (status < 400) {
                throw e;
            }
        }
        // Checked before the status, so a Fault sent with HTTP 500 becomes a RemoteException
        // carrying its faultstring, or "SOAP Fault" when there is none.
        if (answer != null && "Fault".equals(answer.getLocalName())) {
            throw new RemoteException(children(answer).stream().filter(f -> "faultstring".equals(f.getLocalName()))
                    .map(Node::getTextContent).findFirst().orElse("SOAP Fault"));
        }
        if (status >= 400 || answer == null) {
            throw new IOException("HTTP " + status + " " + connection.getResponseMessage() + " from " + targetEndpoint);
        }
        // A child with no element children becomes a field, with "" for an empty element; a child
        // with element children becomes one record, e.g. <r><sys_id>x</sys_id></r> adds
        // {sys_id=x}. Deeper levels collapse into their concatenated text.
        for (Element child : children(answer)) {
            List<Element> grandchildren = children(child);
            if (grandchildren.isEmpty()) {
                response.fields.put(child.getLocalName(), child.getTextContent());
            } else {
                Map<String, String> record = new LinkedHashMap<>();
                grandchildren.forEach(field -> record.put(field.getLocalName(), field.getTextContent()));
                response.records.add(record);
            }
        }
    }

    /**
     * Keeps only Element nodes, in document order, dropping text and comment nodes.
     */
    private static List<Element> children(Element parent) {
        List<Element> children = new ArrayList<>();
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                children.add((Element) node);
            }
        }
        return children;
    }

    private static String escape(String value) {
        // Ampersands are replaced first so the entities added after are not escaped twice: "Patch
        // <router> & firewall" becomes "Patch &lt;router&gt; &amp; firewall".
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
