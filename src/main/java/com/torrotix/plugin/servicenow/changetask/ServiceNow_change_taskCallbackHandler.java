/*
 * Defines an abstract base for receiving the outcome of change-task operations, with one result
 * hook and one error hook per operation. Result hooks take the matching response type nested in
 * ServiceNow_change_taskStub, and error hooks take an Exception. An opaque object supplied at
 * construction travels with the handler so an overriding method can read it back through
 * getClientData.
 */
package com.torrotix.plugin.servicenow.changetask;

public abstract class ServiceNow_change_taskCallbackHandler {
	/**
	 * Caller-chosen context object, kept as given; it stays null when the no-argument constructor
	 * is used.
	 */
	protected Object clientData;

	public ServiceNow_change_taskCallbackHandler(Object clientData) {
		this.clientData = clientData;
	}

	public ServiceNow_change_taskCallbackHandler() {
		this.clientData = null;
	}

	public Object getClientData() {
		return this.clientData;
	}

	/**
	 * Every hook here has an empty body, so any result or error that a subclass does not override
	 * is silently ignored.
	 */
	public void receiveResultupdate(ServiceNow_change_taskStub.UpdateResponse result) {
	}

	public void receiveErrorupdate(Exception e) {
	}

	public void receiveResultdeleteMultiple(ServiceNow_change_taskStub.DeleteMultipleResponse result) {
	}

	public void receiveErrordeleteMultiple(Exception e) {
	}

	public void receiveResultgetKeys(ServiceNow_change_taskStub.GetKeysResponse result) {
	}

	public void receiveErrorgetKeys(Exception e) {
	}

	public void receiveResultaggregate(ServiceNow_change_taskStub.AggregateResponse result) {
	}

	public void receiveErroraggregate(Exception e) {
	}

	public void receiveResultinsert(ServiceNow_change_taskStub.InsertResponse result) {
	}

	public void receiveErrorinsert(Exception e) {
	}

	public void receiveResultdeleteRecord(ServiceNow_change_taskStub.DeleteRecordResponse result) {
	}

	public void receiveErrordeleteRecord(Exception e) {
	}

	public void receiveResultgetRecords(ServiceNow_change_taskStub.GetRecordsResponse result) {
	}

	public void receiveErrorgetRecords(Exception e) {
	}

	public void receiveResultget(ServiceNow_change_taskStub.GetResponse result) {
	}

	public void receiveErrorget(Exception e) {
	}
}
