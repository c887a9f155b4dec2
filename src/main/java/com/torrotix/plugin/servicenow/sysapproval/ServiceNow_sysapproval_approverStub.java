/*
 * Asynchronous SOAP client for the sysapproval_approver table, built entirely on the shared base:
 * the constructor supplies the table name, and each start method forwards one operation to start
 * with a fresh response object. The outcome of each call lands in exactly one of the two methods
 * of ServiceNow_sysapproval_approverCallbackHandler named after that operation, invoked on the
 * worker thread.
 */
package com.torrotix.plugin.servicenow.sysapproval;

import com.torrotix.plugin.servicenow.ServiceNowStub;
import java.util.Map;

/**
 *  ServiceNow_sysapproval_approverStub Asynchronous SOAP client of the sysapproval_approver table: each start method returns at once, and when
 *  the call ends the matching receiveResult or receiveError method of the ServiceNow_sysapproval_approverCallbackHandler is called.
 */
public class ServiceNow_sysapproval_approverStub extends ServiceNowStub {

    /**
     * @param targetEndpoint https://&lt;instance&gt;.service-now.com/sysapproval_approver.do?SOAP
     */
    public ServiceNow_sysapproval_approverStub(String targetEndpoint, String username, String password) {
        // The table name here and the table in the endpoint's path must agree, since the request's
        // namespace is built from this value alone.
        super(targetEndpoint, username, password, "sysapproval_approver");
    }

    /**
     * Carries no members of its own; parsing into fields and records is inherited from Response.
     */
    public static class InsertResponse extends Response {
    }

    public static class UpdateResponse extends Response {
    }

    public static class GetResponse extends Response {
    }

    public static class GetKeysResponse extends Response {
    }

    public static class GetRecordsResponse extends Response {
    }

    public static class DeleteRecordResponse extends Response {
    }

    public static class DeleteMultipleResponse extends Response {
    }

    public static class AggregateResponse extends Response {
    }

    public void startinsert(Map<String, String> insert, final ServiceNow_sysapproval_approverCallbackHandler callback) {
        // Each call gets its own new response, so no state carries over between operations or
        // threads.
        start("insert", insert, new InsertResponse(), callback::receiveResultinsert, callback::receiveErrorinsert);
    }

    public void startupdate(Map<String, String> update, final ServiceNow_sysapproval_approverCallbackHandler callback) {
        start("update", update, new UpdateResponse(), callback::receiveResultupdate, callback::receiveErrorupdate);
    }

    public void startget(Map<String, String> get, final ServiceNow_sysapproval_approverCallbackHandler callback) {
        start("get", get, new GetResponse(), callback::receiveResultget, callback::receiveErrorget);
    }

    public void startgetKeys(Map<String, String> getKeys, final ServiceNow_sysapproval_approverCallbackHandler callback) {
        start("getKeys", getKeys, new GetKeysResponse(), callback::receiveResultgetKeys, callback::receiveErrorgetKeys);
    }

    public void startgetRecords(Map<String, String> getRecords, final ServiceNow_sysapproval_approverCallbackHandler callback) {
        // A failure before any reply, such as a refused connection, reaches receiveErrorgetRecords
        // as the thrown exception, here a ConnectException.
        start("getRecords", getRecords, new GetRecordsResponse(), callback::receiveResultgetRecords, callback::receiveErrorgetRecords);
    }

    public void startdeleteRecord(Map<String, String> deleteRecord, final ServiceNow_sysapproval_approverCallbackHandler callback) {
        // Deleting a sys_id that no longer exists is expected to succeed with a count of "0"
        // rather than fail.
        start("deleteRecord", deleteRecord, new DeleteRecordResponse(), callback::receiveResultdeleteRecord, callback::receiveErrordeleteRecord);
    }

    public void startdeleteMultiple(Map<String, String> deleteMultiple, final ServiceNow_sysapproval_approverCallbackHandler callback) {
        start("deleteMultiple", deleteMultiple, new DeleteMultipleResponse(), callback::receiveResultdeleteMultiple, callback::receiveErrordeleteMultiple);
    }

    public void startaggregate(Map<String, String> aggregate, final ServiceNow_sysapproval_approverCallbackHandler callback) {
        // The parameter names are sent as element names, e.g. COUNT and GROUP_BY, so they must
        // match what the service accepts for this operation.
        start("aggregate", aggregate, new AggregateResponse(), callback::receiveResultaggregate, callback::receiveErroraggregate);
    }
}
