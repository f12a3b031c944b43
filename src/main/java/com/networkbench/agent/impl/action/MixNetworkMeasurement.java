/*
 * Turns one finished NBSTransactionState into measurements. It always builds an
 * HttpActionMeasurement and records it at once through NetworkUtils.recordMeasurement. It also
 * builds a NetworkErrorMeasurement, but only when isNetworkExist reported error data. The
 * constructor takes the transaction and error data from the state, adjusts the status code, and
 * then calls initialize exactly once. Callers then read the two measurements back through the
 * getters; the error getter returns null when there was no error.
 */
package com.networkbench.agent.impl.action;

import com.networkbench.agent.impl.transaction.data.ErrorData;
import com.networkbench.agent.impl.transaction.data.TransactionData;
import com.networkbench.agent.impl.measurement.ActionMeasurement;
import com.networkbench.agent.impl.measurement.MeasurementType;
import com.networkbench.agent.impl.instrumentation.NBSTransactionState;
import com.networkbench.agent.impl.util.AgentContext;
import com.networkbench.agent.impl.util.NetworkUtils;

public class MixNetworkMeasurement extends ActionMeasurement {
    NBSTransactionState transactionState;
    TransactionData transactionData;
    private ErrorData errorData;
    private NetworkErrorMeasurement networkErrorMeasurement;
    private HttpActionMeasurement httpMeasurement;

    public MixNetworkMeasurement(NBSTransactionState state) {
        super(MeasurementType.MixNetwork);
        this.transactionState = state;
        this.transactionData = state.getTransactionData();
        if (state.isNetworkExist()) {
            this.errorData = state.getErrorData();
        }
        // A status of 0 is rewritten to -1 on the state before initialize builds the measurements
        // from it.
        if (state.getStatusCode() == 0) {
            state.setStatusCode(-1);
        }
        initialize();
    }

    private void initialize() {

       // The resolved key is computed from the custom data as it is before the
       // HttpActionMeasurement constructor, a few lines later, merges custom and extra data into
       // that same field.
       transactionData.setResolvedKey(AgentContext.getInstance().resolveKey(transactionData.getCustomData()));

        if (this.errorData != null) {
            this.networkErrorMeasurement = new NetworkErrorMeasurement(transactionState, errorData.errorCode, errorData.errorMessage,errorData.errorDetail);
            // The error measurement copies the transaction's status code at this moment; later
            // changes to the status code are not passed on to it.
            this.networkErrorMeasurement.setStatusCode(this.transactionData.getStatusCode());
        }
        this.httpMeasurement = new HttpActionMeasurement(transactionData);

        NetworkUtils.recordMeasurement(httpMeasurement);
    }

    /**
     * Has an effect only when an error measurement exists; a null message is stored as "".
     */
    public void setErrorMessage(String msg){
        if(networkErrorMeasurement!=null)
            networkErrorMeasurement.setDetail(msg==null?"":msg);
    }

    public boolean isUrlValid() {
        return NetworkUtils.isValidUrl(this.transactionData.getBaseUrl());
    }

    public HttpActionMeasurement getHttpMeasurement() {
        return httpMeasurement;
    }

    public NetworkErrorMeasurement getNetworkErrorMeasurement() {
        return networkErrorMeasurement;
    }
}
