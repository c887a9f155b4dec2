package com.torrotix.plugin.servicenow.changerequest;

/**
 * Every receive method is an empty default, so a subclass overrides only the operations it uses;
 * results and errors for any other operation are ignored.
 */
public abstract class ServiceNow_change_requestCallbackHandler {
    protected Object clientData;

    /**
     * The client data is stored as given and returned unchanged by getClientData.
     */
    public ServiceNow_change_requestCallbackHandler(Object clientData) {
        this.clientData = clientData;
    }

    /**
     * With this constructor getClientData returns null.
     */
    public ServiceNow_change_requestCallbackHandler() {
        this.clientData = null;
    }

    public Object getClientData() {
        return this.clientData;
    }

    public void receiveResultupdate(ServiceNow_change_requestStub.UpdateResponse result) {
    }

    /**
     * An error method left empty discards the exception.
     */
    public void receiveErrorupdate(Exception e) {
    }

    public void receiveResultdeleteMultiple(ServiceNow_change_requestStub.DeleteMultipleResponse result) {
    }

    public void receiveErrordeleteMultiple(Exception e) {
    }

    public void receiveResultgetKeys(ServiceNow_change_requestStub.GetKeysResponse result) {
    }

    public void receiveErrorgetKeys(Exception e) {
    }

    public void receiveResultaggregate(ServiceNow_change_requestStub.AggregateResponse result) {
    }

    public void receiveErroraggregate(Exception e) {
    }

    public void receiveResultinsert(ServiceNow_change_requestStub.InsertResponse result) {
    }

    public void receiveErrorinsert(Exception e) {
    }

    public void receiveResultdeleteRecord(ServiceNow_change_requestStub.DeleteRecordResponse result) {
    }

    public void receiveErrordeleteRecord(Exception e) {
    }

    public void receiveResultgetRecords(ServiceNow_change_requestStub.GetRecordsResponse result) {
    }

    public void receiveErrorgetRecords(Exception e) {
    }

    public void receiveResultget(ServiceNow_change_requestStub.GetResponse result) {
    }

    public void receiveErrorget(Exception e) {
    }
}
