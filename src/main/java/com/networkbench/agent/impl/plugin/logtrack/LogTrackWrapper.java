/*
 * Wraps an optional Logan logging module. Its work is to configure the module, filter log calls by
 * level and hand date-selected files to LogTrackUploadRunnable. The constructor checks whether the
 * named class exists, derives the 16-character key from the config's secret key and initialises
 * Logan. Each level method checks a bit mask, truncates content to 4096 characters and the tag to
 * 128, writes through Logan and then calls flush(). When the class is absent, every Logan call in
 * the class is skipped: level checks fail, file info is empty and sends return early.
 */
package com.networkbench.agent.impl.plugin.logtrack;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.logtrack.Logan;
import com.networkbench.agent.impl.logtrack.LoganConfig;
import com.networkbench.agent.impl.logtrack.SendLogCallback;
import com.networkbench.agent.impl.logtrack.SendLogRunnable;
import com.networkbench.agent.impl.util.Logger;
import com.networkbench.agent.impl.util.AgentUtil;
import com.networkbench.agent.impl.util.AgentContext;
import com.networkbench.agent.impl.util.StoragePaths;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class LogTrackWrapper {

    private static final String TAG = "NBSAgent.LogTrackWrapper";
    private static final String LOG_FILE_NAME = "nbs_logtrack_v1";
    /**
     * Public and mutable; read by setStackInvokeIndex when initLogan runs.
     */
    public static int stackIndex = 0;
    /**
     * Used only as the offset added to stackIndex for Logan.STACK_INVOKE_INDEX.
     */
    private static int MAX_FILES = 8;
    private static int MAX_TAG_LENGTH = 128;
    private static int MAX_CONTENT_LENGTH = 4096;
    /**
     * 100 × 1024 × 1024 = 104,857,600 bytes, passed to Logan as the minimum storage size.
     */
    private static final long MIN_SDCARD_SIZE = 100 * 1024 * 1024L;
    protected boolean loganModuleExists;
    private StoragePaths pathHelper;
    private LogTrackConfig logConfig;
    /**
     * Held as Object and checked with instanceof before each cast. It stays null when the module
     * is absent, so those checks fail.
     */
    private Object sendLogCallback;
    private Object sendLogRunnable;
    private String secretKey;
    private String iv16;
    /**
     * Used instead of secretKey for uploads when SM encryption is on; it stays empty until
     * setSm2EncryptSecretKey is called.
     */
    private String sm2EncryptSecretKey = "";

    /**
     * The first argument is a class name tested for existence. secretKey must be assigned before
     * getKey16 and initLogan, because both read it.
     */
    public LogTrackWrapper(String APP_SDK_VERSION, StoragePaths pathHelper, LogTrackConfig logConfig) {
        loganModuleExists = AgentUtil.isClassExist(APP_SDK_VERSION);
        Logger.debug(TAG, "isLoganModuleExist is " + loganModuleExists);
        this.pathHelper = pathHelper;

        if (loganModuleExists) {
            sendLogCallback = new LogTrackSendLogCallback();
        }
        this.logConfig = logConfig;
        secretKey = logConfig.getSecretKey();
        iv16 = getKey16();
        Logger.debug(TAG, "sk and iv16 are set");
        initLogan(logConfig);
    }


    private String getKey16() {
        // Only a 32-character key is accepted, and it yields its first 16 characters. Any other
        // length, or null, gives an empty string.
        if (secretKey == null || secretKey.length() != 32) {
            Logger.error(TAG, "error, secretKey32 is invalid");
            return "";
        }
        return secretKey.substring(0, 16);
    }


    private String getLogFilePath() {
        return pathHelper.getLogRootPath() + File.separator + LOG_FILE_NAME;
    }


    public String getSecretKey() {
        return secretKey;
    }

    public void info(String logContent, String tag, int flag) {
        if (!isLevelEnabled(LogTrackConfig.Level.INFO)) {
            return;
        }
        Logger.debug(TAG, "info log is:" + logContent + ", tag is:" + tag);
        Logan.i(truncate(logContent, MAX_CONTENT_LENGTH), truncate(tag, MAX_TAG_LENGTH), flag);
        flush();
    }

    public void warning(String logContent, String tag, int flag) {
        if (!isLevelEnabled(LogTrackConfig.Level.WARM)) {
            return;
        }
        Logger.debug(TAG, "warning log is:" + logContent + ", tag is:" + tag);
        Logan.w(truncate(logContent, MAX_CONTENT_LENGTH), truncate(tag, MAX_TAG_LENGTH), flag);
        flush();
    }


    public void setSm2EncryptSecretKey(String sm2EncryptSecretKey) {
        this.sm2EncryptSecretKey = sm2EncryptSecretKey;
        Logger.debug(TAG, "sm2EncryptSecretKey is " + sm2EncryptSecretKey);
    }

    protected void initLogan(LogTrackConfig config) {
        if (!loganModuleExists) {
            return;
        }
        LoganConfig loganConfig = new LoganConfig.Builder()
                .setCachePath(pathHelper.getCachePath())
                .setPath(getLogFilePath())
                .setEncryptKey16(getKey16().getBytes())
                .setEncryptIV16(iv16.getBytes())
                .setMaxFile(config.maxFileSizeMb * 1024 * 1024L)
                .setMinSDCard(MIN_SDCARD_SIZE)
                .build();
        // The stack index is set before Logan.init, using 8 plus stackIndex, which is 8 when
        // stackIndex is 0.
        setStackInvokeIndex(stackIndex);
        Logan.init(loganConfig);
    }

    public void error(String logContent, String tag, int flag) {
        if (!isLevelEnabled(LogTrackConfig.Level.ERROR)) {
            return;
        }
        Logger.debug(TAG, "error log is:" + logContent + ", tag is:" + tag);
        Logan.e(truncate(logContent, MAX_CONTENT_LENGTH), truncate(tag, MAX_TAG_LENGTH), flag);
        flush();
    }


    public void flush() {
        if (!loganModuleExists) {
            return;
        }
        Logger.debug(TAG, "flush log to file");
        Logan.f();
    }

    public Map<String, Long> getAllFilesInfo() {

        if (!loganModuleExists) {
            return new HashMap<>();
        }

        // A null result from Logan becomes an empty map, so callers never receive null.
        Map<String, Long> files = Logan.getAllFilesInfo();
        if (files == null) {
            Logger.warning(TAG, "logTrack get all file info is empty");
            files = new HashMap<>();
        }
        return files;
    }


    public void setStackInvokeIndex(int nInxIndex) {
        if (!loganModuleExists) {
            return;
        }
        Logger.debug(TAG, "setLoganStackInvokeIndex nInxIndex:" + nInxIndex);
        Logan.STACK_INVOKE_INDEX = MAX_FILES + stackIndex;
    }

    public void debug(String logContent, String tag, int flag) {
        if (!isLevelEnabled(LogTrackConfig.Level.DEBUG)) {
            return;
        }
        Logger.debug(TAG, "debug log is:" + logContent + ", tag is:" + tag);
        Logan.d(truncate(logContent, MAX_CONTENT_LENGTH), truncate(tag, MAX_TAG_LENGTH), flag);
        flush();
    }

    protected boolean isLevelEnabled(LogTrackConfig.Level targetLevel) {
        if (!loganModuleExists) {
            return false;
        }
        int currentLevel = logConfig.logLevel;
        // A level passes when its mask shares any bit with the configured logLevel, so a logLevel
        // of 0 disables every level.
        return (targetLevel.getMask() & currentLevel) != 0;
    }


    /**
     * Returns without sending when LogDateFileFilter finds no date files for the range; with the
     * module absent, the file map it receives is empty.
     */
    public void sendLogFiles(long beginTime, long endTime, String taskId) {
        LogDateFileFilter dateConverter = new LogDateFileFilter(beginTime,
                endTime, getAllFilesInfo(), getLogFilePath());
        String[] files = dateConverter.getDateFiles();
        if (files.length == 0) {
            Logger.debug(TAG, "log date file is empty");
            return;
        }
        sendFiles(files, taskId);
    }

    private void sendFiles(String[] files, String taskId) {
        if (!loganModuleExists) {
            return;
        }
        // The SM key replaces the plain key when SM encryption is on.
        String encryptSecretKey = secretKey;
        if (AgentContext.getInstance().smEncryptEnabled) {
            encryptSecretKey = sm2EncryptSecretKey;
        }


        // One runnable is shared by every file, and it holds the full list of dates. It can
        // therefore mark the upload completed when the last date's file arrives.
        sendLogRunnable = new LogTrackUploadRunnable(
                Harvest.getInstance().getHarvestConnection().getLogTrackDataProcess(),
                AgentUtil.getAppKey(),
                NBSAgent.getDeviceInformation().initUserHeaderValue(),
                AgentContext.getInstance().getVersionId(),
                taskId,
                encryptSecretKey,
                files
        );
        if (sendLogRunnable instanceof LogTrackUploadRunnable) {
            // Each date is handed to Logan separately and in order, as a one-element array.
            for (int i = 0; i < files.length; i++) {
                Logger.debug(TAG, "current date file is :" + files[i]);
                Logan.s(new String[]{files[i]}, (SendLogRunnable) sendLogRunnable);
            }
        } else {
            Logger.error(TAG, "error sendLogRunnable is not instanceof SendLogRunnable");
        }
    }

    private void sendLogs(String pathOfTodayCache, String pathOfLocalDir, String sendUrl, String useTestTokenTest, String arrayFileNameDate,
                          String secretKeyString, String publicRSAKeyString) {
        if (!loganModuleExists) {
            return;
        }

        // Forwards only when the callback was created, which happens only if the module exists.
        if (sendLogCallback instanceof SendLogCallback) {
            Logan.s(pathOfTodayCache, pathOfLocalDir, sendUrl, useTestTokenTest, arrayFileNameDate, secretKeyString, publicRSAKeyString, (SendLogCallback) sendLogCallback);
        } else {
            Logger.error(TAG, "error sendLogCallback is not instanceof SendLogCallback");
        }
    }

    private void sendLogs(String sendUrl, String sendDates, Map<String, String> querys) {
        if (!loganModuleExists) {
            return;
        }
        if (sendLogCallback instanceof SendLogCallback) {
            Logan.s(sendUrl, sendDates, querys, (SendLogCallback) sendLogCallback);
        } else {
            Logger.error(TAG, "error sendLogCallback is not instanceof SendLogCallback");
        }

    }

    private String truncate(String s, int maxLength) {
        if (s == null) {
            return "";
        }
        // Cuts by UTF-16 units; for example, 5000 characters of content become the first 4096.
        return s.length() > maxLength ? s.substring(0, maxLength) : s;
    }

}
