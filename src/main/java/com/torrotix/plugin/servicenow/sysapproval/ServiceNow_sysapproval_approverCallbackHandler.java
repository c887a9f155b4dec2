package com.torrotix.plugin.servicenow.sysapproval;

/**
 *  ServiceNow_sysapproval_approverCallbackHandler Callback class, Users can extend this class and implement
 *  their own receiveResult and receiveError methods.
 */
public abstract class ServiceNow_sysapproval_approverCallbackHandler{



    /**
     * Only the constructors in this class assign it, but because it is protected, subclasses may
     * read or replace it directly. Every receive method below has an empty body, so a subclass
     * must override both the result and the error method of each operation it starts, or that
     * outcome is dropped without notice.
     */
    protected Object clientData;

    /**
    * User can pass in any object that needs to be accessed once the NonBlocking
    * Web service call is finished and appropriate method of this CallBack is called.
    * @param clientData Object mechanism by which the user can pass in user data
    * that will be avilable at the time this callback is called.
    */
    public ServiceNow_sysapproval_approverCallbackHandler(Object clientData){
        // The reference is stored as given, not copied, so later changes to the object are visible
        // when a callback runs; passing null behaves the same as the no-argument constructor.
        this.clientData = clientData;
    }

    /**
    * Please use this constructor if you don't want to set any clientData
    */
    public ServiceNow_sysapproval_approverCallbackHandler(){
        // Set to null explicitly, so getClientData returns null for handlers built this way and
        // callbacks must not rely on client data being present.
        this.clientData = null;
    }

    /**
     * Get the client data
     */

     public Object getClientData() {
        // Returns the same reference held in clientData, which may be null.
        return clientData;
     }

        
       /**
        * call back method for update method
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
        * call back method for deleteMultiple method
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
        * call back method for getKeys method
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
        * call back method for aggregate method
        * override this method for handling normal response from aggregate operation
        */
       public void receiveResultaggregate(
                ServiceNow_sysapproval_approverStub.AggregateResponse result
                    ) {
       }


       /**
        * Error handler
        * override this method for handling error response from aggregate operation
        */
        public void receiveErroraggregate(java.lang.Exception e) {
        }
                
       /**
        * call back method for insert method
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
        * call back method for deleteRecord method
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
        * call back method for getRecords method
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
                
       /**
        * call back method for get method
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
                


}
