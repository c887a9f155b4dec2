package com.torrotix.plugin.servicenow.sysapproval;

/**
 * Every callback here has an empty body, so a subclass overrides only the result and error methods
 * for the operations it uses. Any result or error whose method is not overridden is dropped
 * without notice. Each operation has one receiveResult method and one receiveError method.
 */
public abstract class ServiceNow_sysapproval_approverCallbackHandler{



    /**
     * Protected, so subclasses can read or reassign it directly. It is null when the no-argument
     * constructor is used or when null is passed in.
     */
    protected Object clientData;

    /**
    * User can pass in any object that needs to be accessed once the NonBlocking
    * Web service call is finished and appropriate method of this CallBack is called.
    * @param clientData Object mechanism by which the user can pass in user data
    * that will be avilable at the time this callback is called.
    */
    public ServiceNow_sysapproval_approverCallbackHandler(Object clientData){
        // The reference is stored as passed, with no null check. Passing null leaves the handler
        // in the same state as the no-argument constructor.
        this.clientData = clientData;
    }

    /**
    * Please use this constructor if you don't want to set any clientData
    */
    public ServiceNow_sysapproval_approverCallbackHandler(){
        // Setting null explicitly matches the field's default and keeps both constructors' states
        // stated side by side.
        this.clientData = null;
    }

    /**
     * Get the client data
     */

     public Object getClientData() {
        // Returns whatever the field holds now. That may be null, or a value a subclass set after
        // construction.
        return clientData;
     }

        
           /**
            * Call back method for deleteMultiple method
            * override this method for handling normal response from deleteMultiple operation
            */
           public void receiveResultdeleteMultiple(
                    ServiceNow_sysapproval_approverStub.DeleteMultipleResponse result
                        ) {
           }

          /**
           * Error handler
           * override this method for handling error response from deleteMultiple operation
           */
            public void receiveErrordeleteMultiple(java.lang.Exception e) {
            }
                
           /**
            * Call back method for update method
            * override this method for handling normal response from update operation
            */
           public void receiveResultupdate(
                    ServiceNow_sysapproval_approverStub.UpdateResponse result
                        ) {
           }

          /**
           * Error handler
           * override this method for handling error response from update operation
           */
            public void receiveErrorupdate(java.lang.Exception e) {
            }
                
           /**
            * Call back method for get method
            * override this method for handling normal response from get operation
            */
           public void receiveResultget(
                    ServiceNow_sysapproval_approverStub.GetResponse result
                        ) {
           }

          /**
           * Error handler
           * override this method for handling error response from get operation
           */
            public void receiveErrorget(java.lang.Exception e) {
            }
                
           /**
            * Call back method for getKeys method
            * override this method for handling normal response from getKeys operation
            */
           public void receiveResultgetKeys(
                    ServiceNow_sysapproval_approverStub.GetKeysResponse result
                        ) {
           }

          /**
           * Error handler
           * override this method for handling error response from getKeys operation
           */
            public void receiveErrorgetKeys(java.lang.Exception e) {
            }
                
           /**
            * Call back method for insert method
            * override this method for handling normal response from insert operation
            */
           public void receiveResultinsert(
                    ServiceNow_sysapproval_approverStub.InsertResponse result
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
           public void receiveResultdeleteRecord(
                    ServiceNow_sysapproval_approverStub.DeleteRecordResponse result
                        ) {
           }

          /**
           * Error handler
           * override this method for handling error response from deleteRecord operation
           */
            public void receiveErrordeleteRecord(java.lang.Exception e) {
            }
                
           /**
            * Call back method for getRecords method
            * override this method for handling normal response from getRecords operation
            */
           public void receiveResultgetRecords(
                    ServiceNow_sysapproval_approverStub.GetRecordsResponse result
                        ) {
           }

          /**
           * Error handler
           * override this method for handling error response from getRecords operation
           */
            public void receiveErrorgetRecords(java.lang.Exception e) {
            }
                


    }
