package com.torrotix.plugin.servicenow.changerequest;

/**
 *  ServiceNow_change_requestCallbackHandler Callback class, Users can extend this class and implement
 *  their own receiveResult and receiveError methods.
 */
public abstract class ServiceNow_change_requestCallbackHandler {
    /**
     * Every receive method below has an empty body, so a subclass that overrides only the result
     * method for an operation silently drops that operation's exceptions. Override the matching
     * error method too. This field is protected and not final, so subclasses may read or replace
     * it at any time.
     */
    protected Object clientData;

    /**
     * User can pass in any object that needs to be accessed once the NonBlocking
     * Web service call is finished and appropriate method of this CallBack is called.
     * @param clientData Object mechanism by which the user can pass in user data
     * that will be avilable at the time this callback is called.
     */
    public ServiceNow_change_requestCallbackHandler(Object clientData) {
        // The reference is stored as given, with no copy and no check. Passing null gives the same
        // state as the no-argument constructor.
        this.clientData = clientData;
    }

    /**
     * Please use this constructor if you don't want to set any clientData
     */
    public ServiceNow_change_requestCallbackHandler() {
        // This explicit null matches the field's default value. getClientData returns null for
        // handlers built this way, so any code that reads it must handle null.
        this.clientData = null;
    }

    /**
     * Get the client data
     */
    public Object getClientData() {
        // This returns the same reference held in the field, not a copy. It reflects any
        // reassignment a subclass has made since construction.
        return clientData;
    }

    /**
     * Call back method for insert method
     * override this method for handling normal response from insert operation
     */
    public void receiveResultinsert(com.torrotix.plugin.servicenow.changerequest.ServiceNow_change_requestStub.InsertResponse result
                                    ) {
    }

    /**
     * Error handler
     * override this method for handling error response from insert operation
     */
    public void receiveErrorinsert(java.lang.Exception e) {
    }

    /**
     * Call back method for deleteRecord method
     * override this method for handling normal response from deleteRecord operation
     */
    public void receiveResultdeleteRecord(com.torrotix.plugin.servicenow.changerequest.ServiceNow_change_requestStub.DeleteRecordResponse result
                                          ) {
    }

    /**
     * Error handler
     * override this method for handling error response from deleteRecord operation
     */
    public void receiveErrordeleteRecord(java.lang.Exception e) {
    }

    /**
     * Call back method for update method
     * override this method for handling normal response from update operation
     */
    public void receiveResultupdate(com.torrotix.plugin.servicenow.changerequest.ServiceNow_change_requestStub.UpdateResponse result
                                    ) {
    }

    /**
     * Error handler
     * override this method for handling error response from update operation
     */
    public void receiveErrorupdate(java.lang.Exception e) {
    }

    /**
     * Call back method for deleteMultiple method
     * override this method for handling normal response from deleteMultiple operation
     */
    public void receiveResultdeleteMultiple(com.torrotix.plugin.servicenow.changerequest.ServiceNow_change_requestStub.DeleteMultipleResponse result
                                            ) {
    }

    /**
     * Error handler
     * override this method for handling error response from deleteMultiple operation
     */
    public void receiveErrordeleteMultiple(java.lang.Exception e) {
    }

    /**
     * Call back method for getRecords method
     * override this method for handling normal response from getRecords operation
     */
    public void receiveResultgetRecords(com.torrotix.plugin.servicenow.changerequest.ServiceNow_change_requestStub.GetRecordsResponse result
                                        ) {
    }

    /**
     * Error handler
     * override this method for handling error response from getRecords operation
     */
    public void receiveErrorgetRecords(java.lang.Exception e) {
    }

    /**
     * Call back method for getKeys method
     * override this method for handling normal response from getKeys operation
     */
    public void receiveResultgetKeys(com.torrotix.plugin.servicenow.changerequest.ServiceNow_change_requestStub.GetKeysResponse result
                                     ) {
    }

    /**
     * Error handler
     * override this method for handling error response from getKeys operation
     */
    public void receiveErrorgetKeys(java.lang.Exception e) {
    }

    public void receiveResultaggregate(ServiceNow_change_requestStub.AggregateResponse result) {
    }

    public void receiveErroraggregate(Exception e) {
    }

    /**
     * Call back method for get method
     * override this method for handling normal response from get operation
     */
    public void receiveResultget(com.torrotix.plugin.servicenow.changerequest.ServiceNow_change_requestStub.GetResponse result
                                 ) {
    }

    /**
     * Error handler
     * override this method for handling error response from get operation
     */
    public void receiveErrorget(java.lang.Exception e) {
    }

}
