/*
 * Wraps one TransactionData as a Network-type measurement and reads the URL and status code
 * straight from it, while host and path are kept here, start empty and change only through
 * setHostAndPath. The constructor merges the transaction's custom data and extra data into the
 * transaction's own customData JSON through putCustomData, so building this object changes the
 * shared TransactionData. setTransactionData swaps the wrapped data but does not repeat that
 * merge.
 */
package com.networkbench.agent.impl.action;

import com.networkbench.agent.impl.transaction.data.TransactionData;
import com.networkbench.agent.impl.measurement.ActionMeasurement;
import com.networkbench.agent.impl.measurement.MeasurementType;
import com.networkbench.agent.impl.util.AgentContext;
import com.networkbench.agent.impl.util.StringUtils2;

import org.json.JSONObject;

public class HttpActionMeasurement extends ActionMeasurement  {

    public String label;
    public long startTime;
    private TransactionData transactionData;
    private String host;

    private String path;

    /**
     * transactionData must be assigned before the putCustomData calls, because putCustomData reads
     * and writes this.transactionData.customData. Both calls store under the same configured key,
     * so a non-empty extra data replaces whatever value the custom data call stored.
     */
    public HttpActionMeasurement(TransactionData transactionData) {
        super(MeasurementType.Network);
        this.transactionData = transactionData;
        putCustomData(transactionData.getCustomData());
        putCustomData(transactionData.getExtraData());
        host = "";
        path = "";
    }

    public void setTransactionData(TransactionData transactionData) {
        this.transactionData = transactionData;
    }

    public TransactionData getTransactionData() {
        return transactionData;
    }

    public String getHost() {
        return host;
    }

    public String getPath() {
        return path;
    }


    public String getUrl() {
        String url = transactionData.getBaseUrl();
        if (!StringUtils2.isEmpty(transactionData.getQuery())) {
            url += "?" + transactionData.getQuery();
        }

        int length = 1024;
        if (!StringUtils2.isEmpty(url) && url.length() > length) {
            url = url.substring(0, length);
        }
        if (url == null) {
            return "";
        }
        return url;
    }

    public int getStatusCode() {
        return transactionData.getStatusCode();
    }

    @Override
    public String toString() {
        return "HttpActionMeasurement{" +
                transactionData.toString() +
                "}";
    }

    public void setHostAndPath(String host, String path) {
        this.host = host == null ? "" : host;
        this.path = path == null ? "" : path;
    }

    // Merges the value into the transaction's custom data JSON under the configured key.
    public void putCustomData(String customData) {
        if (StringUtils2.isEmpty(customData)) {
            return;
        }

        // Any failure, such as customData that is not valid JSON, is caught, and customData is
        // left as it was.
        try {

            // Starts from an empty object when customData is empty, otherwise parses the existing
            // JSON, so other keys already in customData are kept and only the configured key is
            // set or replaced.
            JSONObject json = new JSONObject();
            if (!StringUtils2.isEmpty(this.transactionData.customData)) {
                json = new JSONObject(this.transactionData.customData);
            }
            json.put(AgentContext.getInstance().customDataKey, customData);
            this.transactionData.customData = json.toString();
        } catch (Throwable e) {
        }

    }


    public void setStatusCode(int statusCode) {
        this.transactionData.setStatusCode(statusCode);
    }
}
