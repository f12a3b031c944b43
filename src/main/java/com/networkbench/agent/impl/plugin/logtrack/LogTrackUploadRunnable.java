/*
 * Uploads one date-named log file per sendLog call to the log-track endpoint, then keeps or
 * deletes the file based on the result. When upload is enabled, sendFile reads the whole file into
 * memory and hashes it: SmHash when SM encryption is on, otherwise HashUtil. It posts the bytes
 * with task, key, hash and date headers to a URL that says whether this is the last requested
 * date, and handleResponse reads the reply. doPostRequest stores the HTTP status in the
 * responseCode field and handleResponse reads that field, so handling depends on the post that ran
 * just before it.
 */
package com.networkbench.agent.impl.plugin.logtrack;

import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.harvest.InitUrlConnection;
import com.networkbench.agent.impl.harvest.NBSUploadDataInterface;
import com.networkbench.agent.impl.harvest.dataprocess.LogTrackDataProcess;
import com.networkbench.agent.impl.logtrack.SendLogRunnable;
import com.networkbench.agent.impl.util.Logger;
import com.networkbench.agent.impl.util.HashUtil;
import com.networkbench.agent.impl.util.AgentUtil;
import com.networkbench.agent.impl.util.AgentContext;
import com.networkbench.agent.impl.util.StringUtils;
import com.networkbench.agent.impl.util.sm.SmHash;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Each instance carries one task's settings and the full list of requested dates across every file
 * it is handed.
 */
public class LogTrackUploadRunnable extends SendLogRunnable implements NBSUploadDataInterface {

    private static final String TAG = "NBSAgent.LogTrackSendLogRunnable";
    private static final String COPY_SUFFIX = ".copy";
    private LogTrackDataProcess dataProcess;
    private InitUrlConnection connection;

    /**
     * Written by doPostRequest and read by handleResponse; if the connection fails before a status
     * arrives, it keeps its previous value, which is 0 on a new instance.
     */
    private int responseCode;
    private String taskId;
    private String secretKey;
    /**
     * Epoch-millisecond strings parsed from the requested date names; buildUploadUrl compares only
     * the last entry.
     */
    private List<String> fileDates;

    public LogTrackUploadRunnable(LogTrackDataProcess dataProcess, String appKey, String deviceId,
                                  String versionId, String taskId, String secretKey, String[] files) {
        this.dataProcess = dataProcess;
        this.connection = new InitUrlConnection(appKey, deviceId, versionId);
        this.taskId = taskId == null ? "" : taskId;
        // Uppercased once here, so both key headers carry the uppercased value; null becomes an
        // empty header value.
        this.secretKey = secretKey == null ? "" : secretKey.toUpperCase();
        fileDates = new ArrayList<>();
        parseFileDates(files);
        Logger.debug(TAG, "taskId is:" + taskId);
    }

    /**
     * Returns true only when the server answers with a non-empty body; any read, hash or network
     * exception yields false.
     */
    private boolean sendFile(File file) {
        boolean result = false;
        FileInputStream fileInputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {

            byte[] body;
            fileInputStream = new FileInputStream(file);
            byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] temp = new byte[2048];
            int len;
            while ((len = fileInputStream.read(temp)) != -1) {
                byteArrayOutputStream.write(temp, 0, len);
            }
            byteArrayOutputStream.flush();
            body = byteArrayOutputStream.toByteArray();
            if (body == null) {
                body = new byte[0];
            }

            String bodyAbstract = "";

            // An empty file sends an empty Abstract header instead of a hash of zero bytes.
            if (body.length != 0) {
                if (AgentContext.getInstance().smEncryptEnabled) {
                    // SM digests are hex-encoded and uppercased; HashUtil's output is sent as
                    // returned.
                    bodyAbstract = AgentUtil.toHexString(SmHash.hash(body)).toUpperCase();
                } else {
                    bodyAbstract = HashUtil.hash(body);
                    Logger.debug(TAG, "not sm bodyAbstract:" + bodyAbstract);
                }
            }

            // URL and headers are both derived from the file name, with any copy suffix removed.
            byte[] response = doPostRequest(buildUploadUrl(file.getName()), body,
                    buildHeaders(file.getName(), bodyAbstract));

            result = handleResponse(response);
        } catch (FileNotFoundException e) {
            Logger.error(TAG, "doSendFileByAction error", e);
        } catch (Throwable throwable) {
            Logger.error(TAG, "doSendFileByAction error", throwable);

        } finally {
            closeQuietly(fileInputStream);
            closeQuietly(byteArrayOutputStream);
        }
        return result;
    }

    /**
     * Expects a body shaped like {"result":{"errorCode":n}}; a missing key or non-JSON text throws
     * and is only logged at debug level.
     */
    private void handleResultCode(byte[] response) {
        try {
            if (response == null) {
                return;
            }

            JSONObject jsonObject = new JSONObject(new String(response));
            int errorCode = jsonObject.getJSONObject("result").getInt("errorCode");

            // An errorCode of 465 makes the harvester re-initialise the agent immediately.
            if (errorCode == 465) {
                Harvest.getInstance().getHarvester().immediatelyInitMobileAgent();
            }


        } catch (Throwable e) {
            Logger.debug(TAG, "response data error:", e);
        }
    }


    /**
     * Parsing stops at the first name that fails, so dates parsed before it stay in the list; a
     * null array is caught the same way.
     */
    protected void parseFileDates(String[] files) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            for (String file : files) {
                // Parsed as local midnight in the default time zone; SimpleDateFormat.parse reads
                // only a leading date, so text after it is ignored.
                String fileDate = Long.toString(dateFormat.parse(file).getTime());
                Logger.debug(TAG, "add file " + fileDate);
                fileDates.add(fileDate);
            }
        } catch (Throwable e) {
            Logger.error(TAG, "parse date error", e);
        }
    }

    @Override
    public boolean isEnableUpload() {
        return AgentContext.getInstance().isLogTrackUploadEnabled();
    }

    /**
     * finish() runs whether or not the upload was attempted or succeeded.
     */
    @Override
    public void sendLog(File file) {
        boolean result = false;
        if (isEnableUpload()) {
            result = sendFile(file);
        }
        Logger.debug(TAG, "upload log file result is：" + result + ", logFileName:" + file.getName());
        finish();
        // Copy files are deleted even after a failed upload. After a success, their length is
        // recorded against the original file's path. A plain file is deleted only after a success;
        // a failed one stays on disk.
        if (file.getName().contains(COPY_SUFFIX)) {
            if (result) {
                // file.length() must be read here, before the delete below makes it 0.
                AgentUtil.recordUploadedFileLength(file.length(), getRealSrcPath(file));
            }
            file.delete();
        } else {
            if (result) {
                file.delete();
            }
        }

    }

    private String getRealSrcPath(File file) {
        // Example: "/logs/name.copy" in the same directory resolves to "/logs/name".
        String src = file.getParent() + File.separator + formatLogFile(file.getName());
        Logger.debug(TAG, "real src path is:" + src);
        return src;
    }

    private HashMap<String, String> buildHeaders(String fileName, String abstractData) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("X-Task-Id", taskId);
        if (AgentContext.getInstance().smEncryptEnabled) {
            // The SM branch sends the key as SymmetryKey, and the other branch sends it as
            // SecretKey.
            headers.put("SymmetryKey", secretKey.toUpperCase());
            Logger.debug(TAG, "sm encrypt key set");
        } else {
            headers.put("SecretKey", secretKey);
            Logger.debug(TAG, "log secretKey not encrypt");
        }


        headers.put("Abstract", abstractData);
        headers.put("X-File-Date", formatLogFile(fileName));
        return headers;
    }


    protected String formatLogFile(String file) {
        if (file.contains(COPY_SUFFIX)) {
            // split takes a regular expression, so the dot matches any character, and only the
            // text before the first match is kept. Example: "name.copy" gives "name".
            String[] copyName = file.split(COPY_SUFFIX);
            if (copyName != null && copyName.length > 0) {
                file = copyName[0];
            }
        }
        return file;
    }

    private String buildUploadUrl(String fileName) {
        String logFile = formatLogFile(fileName);
        if (logFile == null) {
            Logger.error(TAG, "error formatLogFile is null");
            return "";
        }

        // the upload is marked completed when this is the last requested date file
        boolean isUploadEnd = fileDates.size() > 0
                && fileDates.get(fileDates.size() - 1).equals(logFile);
        // Appends the flag as another query parameter, so the URL from dataProcess must already
        // contain a query string.
        return MessageFormat.format("{0}&completed={1}", dataProcess.getUploadUrl(), isUploadEnd ? 1 : 0);
    }


    /**
     * Close failures are logged, not thrown, so the finally blocks that use this still close every
     * later stream.
     */
    private void closeQuietly(Closeable closeable) {
        if (null != closeable) {
            try {
                closeable.close();
            } catch (Throwable e) {
                Logger.error(TAG, "closeStream failed", e);
            }
        }
    }

    /**
     * Handles a 409 reply by reading its top-level disabledTimeout in minutes. For example, 30
     * becomes 1,800,000 ms. A null or unparsable body falls back to one day, which is 86,400,000
     * ms.
     */
    private void handleDisabledTimeout(byte[] response) {
        try {
            if (response != null) {
                JSONObject jsonObject = new JSONObject(new String(response));
                int disabledTimeout = jsonObject.getInt("disabledTimeout");
                Harvest.getInstance().getHarvester().doDisabledTimeout(TimeUnit.MINUTES.toMillis(disabledTimeout));
            } else {
                disableUploadOneDay();
            }
        } catch (Throwable e) {
            Logger.debug(TAG, "response data error:", e);
            disableUploadOneDay();
        }
    }

    private void disableUploadOneDay() {
        Harvest.getInstance().getHarvester().doDisabledTimeout(TimeUnit.DAYS.toMillis(1));
    }


    /**
     * The return value depends only on the body being non-empty, not on responseCode. The status
     * only selects which extra handler runs.
     */
    private boolean handleResponse(byte[] response) {
        boolean result = false;
        if (response != null) {
            String respStr = new String(response);
            result = !StringUtils.isEmpty(respStr);
            Logger.debug(TAG, "response data is:" + respStr);
        }

        if (responseCode == HttpURLConnection.HTTP_CONFLICT) {
            handleDisabledTimeout(response);
        }

        if (responseCode == HttpURLConnection.HTTP_OK) {
            handleResultCode(response);
        }
        return result;
    }

    /**
     * Returns the response body, or null on any failure. For statuses of 400 and above other than
     * 409, HttpURLConnection.getInputStream throws, so those end here as null.
     */
    private byte[] doPostRequest(String url, byte[] data, Map<String, String> headers) {
        final int bufferSize = 2048;
        HttpURLConnection connection = null;
        OutputStream outputStream = null;
        InputStream inputStream = null;
        ByteArrayOutputStream byteOutputStream = null;
        byte[] response = null;
        try {
            Logger.debug(TAG, "log upload url is:" + url);
            connection = this.connection.configureConnectionForLogTrack(url);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.addRequestProperty(header.getKey(), header.getValue());
            }
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");

            outputStream = connection.getOutputStream();
            outputStream.write(data);
            outputStream.flush();
            // Reading the status sends the request, so the body must be written and flushed first.
            responseCode = connection.getResponseCode();

            byteOutputStream = new ByteArrayOutputStream();
            byte[] temp = new byte[bufferSize];
            int len;

            // a 409 response carries its body in the error stream
            if (responseCode == HttpURLConnection.HTTP_CONFLICT) {
                // getErrorStream can return null when there is no body; the resulting exception is
                // caught below and leaves response null.
                inputStream = connection.getErrorStream();
            } else {
                inputStream = connection.getInputStream();
            }
            while ((len = inputStream.read(temp)) != -1) {
                byteOutputStream.write(temp, 0, len);
            }
            response = byteOutputStream.toByteArray();

        } catch (ProtocolException exception) {
            Logger.error(TAG, "doPostRequest error", exception);
        } catch (MalformedURLException exception) {
            Logger.error(TAG, "doPostRequest error", exception);
        } catch (Throwable throwable) {
            Logger.error(TAG, "doPostRequest error", throwable);
        } finally {
            closeQuietly(outputStream);
            closeQuietly(inputStream);
            closeQuietly(byteOutputStream);

            if (connection != null) {
                // Disconnecting after the streams close releases the connection on every path.
                connection.disconnect();
            }
        }
        return response;
    }
}
