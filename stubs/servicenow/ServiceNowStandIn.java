/*
 * A small in-memory stand-in for a ServiceNow instance's SOAP direct web services, for running and
 * testing this project here; not the real service. It serves POST /<table>.do for any table, keeps
 * each table as a map from sys_id to record in memory, and answers insert, get, getKeys, getRecords,
 * update, deleteRecord, deleteMultiple and aggregate. Start it with:
 *     java stubs/servicenow/ServiceNowStandIn.java 8080
 */
package servicenow;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The handler in start reads the operation name and its child fields from each SOAP body. Then
 * answer applies the operation to one in-memory map of tables, shared by all requests, and send
 * wraps the result in a SOAP envelope.
 */
public class ServiceNowStandIn {
    private static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("ServiceNow stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/<table>.do?SOAP");
    }

    /** Binds the loopback address on the port (0: any free port) and starts serving. */
    public static HttpServer start(int port) throws IOException {
        Map<String, Map<String, Map<String, String>>> tables = new LinkedHashMap<>();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try (exchange) {
                // Any Authorization header value is accepted here, while a real instance checks
                // the credentials it carries.
                if (exchange.getRequestHeaders().getFirst("Authorization") == null) {
                    exchange.sendResponseHeaders(401, -1);
                    return;
                }
                try {
                    String path = exchange.getRequestURI().getPath();
                    String table = path.substring(1, path.length() - ".do".length());
                    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                    factory.setNamespaceAware(true);
                    Element body = (Element) factory.newDocumentBuilder().parse(exchange.getRequestBody())
                            .getElementsByTagNameNS(SOAP_NS, "Body").item(0);
                    Element request = children(body).get(0);
                    String operation = request.getLocalName();
                    Map<String, String> parameters = new LinkedHashMap<>();
                    children(request).forEach(child -> parameters.put(child.getLocalName(), child.getTextContent()));
                    String answer = answer(tables.computeIfAbsent(table, name -> new LinkedHashMap<>()), operation, parameters);
                    send(exchange, 200, "<tns:" + operation + "Response xmlns:tns=\"http://www.service-now.com/" + table + "\">"
                            + answer + "</tns:" + operation + "Response>");
                } catch (Exception e) {
                    send(exchange, 500, "<soapenv:Fault><faultcode>soapenv:Server</faultcode><faultstring>"
                            + escape(e.getMessage()) + "</faultstring></soapenv:Fault>");
                }
            }
        });
        server.start();
        return server;
    }

    /** Does the operation on the table and returns the children of its response element. */
    private static String answer(Map<String, Map<String, String>> table, String operation, Map<String, String> parameters) {
        StringBuilder answer = new StringBuilder();
        String sysId = parameters.get("sys_id");
        switch (operation) {
            case "insert" -> {
                Map<String, String> record = new LinkedHashMap<>(parameters);
                sysId = UUID.randomUUID().toString().replace("-", "");
                record.put("sys_id", sysId);
                table.put(sysId, record);
                fields(answer, Map.of("sys_id", sysId));
            }
            case "get" -> fields(answer, table.getOrDefault(sysId, Map.of()));
            case "getKeys" -> {
                List<String> keys = matching(table, parameters).stream().map(record -> record.get("sys_id")).toList();
                fields(answer, Map.of("sys_id", String.join(",", keys)));
                fields(answer, Map.of("count", String.valueOf(keys.size())));
            }
            case "getRecords" -> matching(table, parameters)
                    .forEach(record -> fields(answer.append("<getRecordsResult>"), record).append("</getRecordsResult>"));
            case "update" -> {
                Map<String, String> record = table.get(sysId);
                if (record == null) {
                    throw new IllegalArgumentException("No record found in the table for sys_id " + sysId);
                }
                record.putAll(parameters);
                fields(answer, Map.of("sys_id", sysId));
            }
            case "deleteRecord" -> fields(answer, Map.of("count", table.remove(sysId) == null ? "0" : "1"));
            case "deleteMultiple" -> {
                List<Map<String, String>> records = matching(table, parameters);
                records.forEach(record -> table.remove(record.get("sys_id")));
                fields(answer, Map.of("count", String.valueOf(records.size())));
            }
            case "aggregate" -> {
                String groupBy = parameters.remove("GROUP_BY");
                parameters.remove("COUNT");
                Map<String, Integer> counts = new LinkedHashMap<>();
                matching(table, parameters).forEach(record ->
                        counts.merge(groupBy == null ? "" : record.getOrDefault(groupBy, ""), 1, Integer::sum));
                if (groupBy == null && counts.isEmpty()) {
                    counts.put("", 0);
                }
                counts.forEach((value, count) -> {
                    Map<String, String> result = new LinkedHashMap<>();
                    result.put("COUNT", String.valueOf(count));
                    if (groupBy != null) {
                        result.put(groupBy, value);
                    }
                    fields(answer.append("<aggregateResult>"), result).append("</aggregateResult>");
                });
            }
            default -> throw new IllegalArgumentException("Unknown operation: " + operation);
        }
        return answer.toString();
    }

    /** The records whose fields hold every field of the example. */
    private static List<Map<String, String>> matching(Map<String, Map<String, String>> table, Map<String, String> example) {
        // Only exact equality on every passed field is supported. Query parameters a real instance
        // understands, such as __encoded_query or __limit, are matched here as ordinary field
        // names.
        return table.values().stream().filter(record -> record.entrySet().containsAll(example.entrySet())).toList();
    }

    private static StringBuilder fields(StringBuilder answer, Map<String, String> fields) {
        fields.forEach((name, value) -> answer.append('<').append(name).append('>').append(escape(value))
                .append("</").append(name).append('>'));
        return answer;
    }

    private static void send(HttpExchange exchange, int status, String content) throws IOException {
        byte[] envelope = ("<soapenv:Envelope xmlns:soapenv=\"" + SOAP_NS + "\"><soapenv:Body>" + content
                + "</soapenv:Body></soapenv:Envelope>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, envelope.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(envelope);
        }
    }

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
        return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
