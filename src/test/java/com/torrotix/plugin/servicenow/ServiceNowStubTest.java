/*
 * Runs one scenario through all three stubs against a local HTTP server started once for the
 * class, plus a SOAP fault case and a refused-connection case. Each handler subclass forwards its
 * callbacks into a queue, tagged with the operation name. The start helper invokes the stub's
 * start method by reflection and blocks on that queue, so the asynchronous calls are checked one
 * at a time and in order. The scenario inserts three records, then reads, updates, counts,
 * aggregates and deletes them, each step relying on what the earlier ones left.
 */
package com.torrotix.plugin.servicenow;

import static java.util.stream.Collectors.toSet;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.torrotix.plugin.servicenow.changerequest.ServiceNow_change_requestCallbackHandler;
import com.torrotix.plugin.servicenow.changerequest.ServiceNow_change_requestStub;
import com.torrotix.plugin.servicenow.changetask.ServiceNow_change_taskCallbackHandler;
import com.torrotix.plugin.servicenow.changetask.ServiceNow_change_taskStub;
import com.torrotix.plugin.servicenow.sysapproval.ServiceNow_sysapproval_approverCallbackHandler;
import com.torrotix.plugin.servicenow.sysapproval.ServiceNow_sysapproval_approverStub;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import servicenow.ServiceNowStandIn;

/**
 * Every operation of the three Stubs, each through its own start method and a subclass of its table's
 * CallbackHandler, against the in-memory ServiceNow stand-in.
 */
class ServiceNowStubTest {
    /**
     * Static so one server serves all tests; port 0 lets the system pick a free port, which
     * endpoint reads back.
     */
    private static HttpServer standIn;

    /** Each callback made, as its operation and its response or exception. */
    private final BlockingQueue<Object[]> callbacks = new LinkedBlockingQueue<>();
    /**
     * Set by each test before start is used; JUnit creates a new test instance per method by
     * default, so the queue is not shared between tests.
     */
    private ServiceNowStub stub;
    /**
     * Typed Object because the three handler base classes share no common type.
     */
    private Object handler;

    @BeforeAll
    static void startStandIn() throws Exception {
        standIn = ServiceNowStandIn.start(0);
    }

    @AfterAll
    static void stopStandIn() {
        // Stops at once, with no grace period for exchanges still open.
        standIn.stop(0);
    }

    private static String endpoint(String table) {
        return "http://127.0.0.1:" + standIn.getAddress().getPort() + "/" + table + ".do?SOAP";
    }

    private void got(String operation, Object outcome) {
        // Runs on the stub's worker thread; the blocking queue hands the entry over to the waiting
        // test thread.
        callbacks.add(new Object[] {operation, outcome});
    }

    /** Calls the Stub's start&lt;operation&gt; with the handler, and waits for that operation's callback. */
    private Object start(String operation, Map<String, String> parameters) throws Exception {
        // getMethod needs the exact declared parameter types, so the handler's superclass is used;
        // this works only because each handler directly extends its table's handler class. E.g.
        // "getKeys" looks up startgetKeys(Map, handler base).
        stub.getClass().getMethod("start" + operation, Map.class, handler.getClass().getSuperclass())
                .invoke(stub, parameters, handler);
        // Bounded wait, so a callback that never comes fails the test instead of hanging it; poll
        // returns null on timeout.
        Object[] callback = callbacks.poll(10, TimeUnit.SECONDS);
        assertNotNull(callback, operation + " called no method back");
        // Confirms the outcome came from the operation just started, not from a method of another
        // operation.
        assertEquals(operation, callback[0]);
        return callback[1];
    }

    private ServiceNowStub.Response call(String operation, Map<String, String> parameters) throws Exception {
        // Fails if an exception arrived instead; an error for which the handler has no enqueuing
        // override never arrives and shows up as the timeout assertion instead.
        return assertInstanceOf(ServiceNowStub.Response.class, start(operation, parameters));
    }

    private void runsEveryOperation(ServiceNowStub stub, Object handler) throws Exception {
        this.stub = stub;
        this.handler = handler;
        String first = call("insert", Map.of("short_description", "Replace switch", "state", "new")).getFields().get("sys_id");
        // Contains <, > and &, so it exercises escaping on the way out and entity decoding on the
        // way back, checked by getRecords below.
        String second = call("insert", Map.of("short_description", "Patch <router> & firewall", "state", "new")).getFields().get("sys_id");
        String third = call("insert", Map.of("short_description", "Audit", "state", "closed")).getFields().get("sys_id");
        // The returned sys_id is expected to be 32 lowercase hex digits.
        assertTrue(first.matches("[0-9a-f]{32}"), first);

        // Map equality ignores order, so only the names and values returned by get matter.
        assertEquals(Map.of("short_description", "Replace switch", "state", "new", "sys_id", first),
                call("get", Map.of("sys_id", first)).getFields());
        // Compared as a set because record order is not asserted; the third record is excluded by
        // its closed state.
        assertEquals(Set.of("Replace switch", "Patch <router> & firewall"), call("getRecords", Map.of("state", "new"))
                .getRecords().stream().map(record -> record.get("short_description")).collect(toSet()));

        // An update is expected to answer with just the record's sys_id.
        assertEquals(Map.of("sys_id", first), call("update", Map.of("sys_id", first, "state", "closed")).getFields());
        assertEquals("closed", call("get", Map.of("sys_id", first)).getFields().get("state"));
        // After the update, the first and third records are closed; their keys come back as one
        // comma-joined sys_id field in insertion order, with count "2".
        assertEquals(Map.of("sys_id", first + "," + third, "count", "2"), call("getKeys", Map.of("state", "closed")).getFields());
        // Here list order matters: the closed group with COUNT "2" is expected before the new
        // group with COUNT "1".
        assertEquals(List.of(Map.of("COUNT", "2", "state", "closed"), Map.of("COUNT", "1", "state", "new")),
                call("aggregate", Map.of("COUNT", "sys_id", "GROUP_BY", "state")).getRecords());

        assertEquals("1", call("deleteRecord", Map.of("sys_id", second)).getFields().get("count"));
        // Repeating the delete finds nothing and reports count "0" rather than a fault.
        assertEquals("0", call("deleteRecord", Map.of("sys_id", second)).getFields().get("count"));
        // Removes the two closed records, leaving none.
        assertEquals("2", call("deleteMultiple", Map.of("state", "closed")).getFields().get("count"));
        // An empty map sends no parameter elements; the empty sys_id element parses as a field
        // with "" text.
        assertEquals(Map.of("sys_id", "", "count", "0"), call("getKeys", Map.of()).getFields());
    }

    @Test
    void changeRequestRunsEveryOperation() throws Exception {
        runsEveryOperation(new ServiceNow_change_requestStub(endpoint("change_request"), "admin", "secret"), new ChangeRequestHandler());
    }

    @Test
    void changeTaskRunsEveryOperation() throws Exception {
        runsEveryOperation(new ServiceNow_change_taskStub(endpoint("change_task"), "admin", "secret"), new ChangeTaskHandler());
    }

    @Test
    void sysapprovalApproverRunsEveryOperation() throws Exception {
        runsEveryOperation(new ServiceNow_sysapproval_approverStub(endpoint("sysapproval_approver"), "admin", "secret"),
                new SysapprovalApproverHandler());
    }

    @Test
    void faultReachesErrorAsRemoteExceptionWithItsText() throws Exception {
        // Only the change_task handler overrides receiveErrorupdate, so this fault case uses that
        // table.
        stub = new ServiceNow_change_taskStub(endpoint("change_task"), "admin", "secret");
        handler = new ChangeTaskHandler();
        RemoteException fault = assertInstanceOf(RemoteException.class, start("update", Map.of("sys_id", "0123", "state", "closed")));
        // The exception's message is expected to equal the fault text sent by the server.
        assertEquals("No record found in the table for sys_id 0123", fault.getMessage());
    }

    @Test
    void refusedConnectionReachesError() throws Exception {
        int port;
        // Binds a free loopback port and closes it again, so nothing listens there when the stub
        // connects and the connection is refused.
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = free.getLocalPort();
        }
        stub = new ServiceNow_sysapproval_approverStub("http://127.0.0.1:" + port + "/sysapproval_approver.do?SOAP", "admin", "secret");
        handler = new SysapprovalApproverHandler();
        // Arrives through receiveErrorgetRecords, the one error method SysapprovalApproverHandler
        // overrides.
        assertInstanceOf(ConnectException.class, start("getRecords", Map.of()));
    }

    /**
     * Inner, non-static classes, so got reaches this test instance's queue; this handler overrides
     * no error method, so any failure here surfaces only as the timeout in start.
     */
    private class ChangeRequestHandler extends ServiceNow_change_requestCallbackHandler {
        public void receiveResultinsert(ServiceNow_change_requestStub.InsertResponse result) { got("insert", result); }
        public void receiveResultupdate(ServiceNow_change_requestStub.UpdateResponse result) { got("update", result); }
        public void receiveResultget(ServiceNow_change_requestStub.GetResponse result) { got("get", result); }
        public void receiveResultgetKeys(ServiceNow_change_requestStub.GetKeysResponse result) { got("getKeys", result); }
        public void receiveResultgetRecords(ServiceNow_change_requestStub.GetRecordsResponse result) { got("getRecords", result); }
        public void receiveResultdeleteRecord(ServiceNow_change_requestStub.DeleteRecordResponse result) { got("deleteRecord", result); }
        public void receiveResultdeleteMultiple(ServiceNow_change_requestStub.DeleteMultipleResponse result) { got("deleteMultiple", result); }
        public void receiveResultaggregate(ServiceNow_change_requestStub.AggregateResponse result) { got("aggregate", result); }
    }
    private class ChangeTaskHandler extends ServiceNow_change_taskCallbackHandler {
        public void receiveResultinsert(ServiceNow_change_taskStub.InsertResponse result) { got("insert", result); }
        public void receiveResultupdate(ServiceNow_change_taskStub.UpdateResponse result) { got("update", result); }
        public void receiveResultget(ServiceNow_change_taskStub.GetResponse result) { got("get", result); }
        public void receiveResultgetKeys(ServiceNow_change_taskStub.GetKeysResponse result) { got("getKeys", result); }
        public void receiveResultgetRecords(ServiceNow_change_taskStub.GetRecordsResponse result) { got("getRecords", result); }
        public void receiveResultdeleteRecord(ServiceNow_change_taskStub.DeleteRecordResponse result) { got("deleteRecord", result); }
        public void receiveResultdeleteMultiple(ServiceNow_change_taskStub.DeleteMultipleResponse result) { got("deleteMultiple", result); }
        public void receiveResultaggregate(ServiceNow_change_taskStub.AggregateResponse result) { got("aggregate", result); }
        /**
         * Routes the update fault into the queue under "update" so the fault test can read it.
         */
        public void receiveErrorupdate(Exception e) { got("update", e); }
    }
    private class SysapprovalApproverHandler extends ServiceNow_sysapproval_approverCallbackHandler {
        public void receiveResultinsert(ServiceNow_sysapproval_approverStub.InsertResponse result) { got("insert", result); }
        public void receiveResultupdate(ServiceNow_sysapproval_approverStub.UpdateResponse result) { got("update", result); }
        public void receiveResultget(ServiceNow_sysapproval_approverStub.GetResponse result) { got("get", result); }
        public void receiveResultgetKeys(ServiceNow_sysapproval_approverStub.GetKeysResponse result) { got("getKeys", result); }
        public void receiveResultgetRecords(ServiceNow_sysapproval_approverStub.GetRecordsResponse result) { got("getRecords", result); }
        public void receiveResultdeleteRecord(ServiceNow_sysapproval_approverStub.DeleteRecordResponse result) { got("deleteRecord", result); }
        public void receiveResultdeleteMultiple(ServiceNow_sysapproval_approverStub.DeleteMultipleResponse result) { got("deleteMultiple", result); }
        public void receiveResultaggregate(ServiceNow_sysapproval_approverStub.AggregateResponse result) { got("aggregate", result); }
        /**
         * Routes getRecords failures into the queue so the refused-connection test receives the
         * ConnectException.
         */
        public void receiveErrorgetRecords(Exception e) { got("getRecords", e); }
    }
}
