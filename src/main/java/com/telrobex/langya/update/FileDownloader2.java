/*
 * Downloads one URL into a local file on a background thread and reports progress, success or
 * failure through a listener. Callers set the URL, target file and listener, then call start,
 * which spawns a worker only when none is alive. The worker runs download and maps its outcome to
 * the listener. Progress is reported once at the start, then roughly every ten percent and at
 * completion, and all callbacks run on the worker thread.
 */
package com.telrobex.langya.update;

import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 文件下载
 */
@NBSInstrumented
public class FileDownloader2 {

  /**
   * Callbacks are invoked on the download thread; exceptions thrown from onProgress and onSuccess
   * are caught and printed.
   */
  public interface DownloadListener2 {
    void onProgress(long downloadedLength, long contentLength);

    void onSuccess();

    void onFailure();
  }

  /**
   * When positive, a Range header asks for bytes from this offset onward.
   */
  private int rangeStart = 0;
  private DownloadListener2 listener;
  private String url;
  private File saveFile;
  /**
   * Taken from the response header; -1 when the server gives no length.
   */
  private long contentLength = 0;
  private Thread thread;

  private long download(String urlPath, File file) throws Exception {
    long downloadedLength = 0; // 记录下载的文件长度
    HttpURLConnection connection = null;
    InputStream is = null;
    FileOutputStream fos = null;
    try {
      URL url = new URL(urlPath);
      connection = (HttpURLConnection) NBSInstrumentation.openConnection(url.openConnection());
      connection.setRequestProperty("User-Agent", "PacificHttpClient");
      if (rangeStart > 0) {
        connection.setRequestProperty("RANGE", "bytes=" + rangeStart + "-");
      }
      connection.setConnectTimeout(10000);
      connection.setReadTimeout(20000);
      contentLength = connection.getContentLength();

      // Only 404 is turned into an explicit failure here; other status codes reach the stream
      // read.
      if (connection.getResponseCode() == 404) {
        throw new Exception("fail!");
      }

      is = connection.getInputStream();
      // Opened without append, so any earlier contents of the file are replaced.
      fos = new FileOutputStream(file, false);
      byte[] buffer = new byte[1024 * 4];
      int length = -1;
      if (listener != null) {
        try {
          listener.onProgress(0, contentLength);
        } catch (Throwable e) {
          e.printStackTrace();
        }
      }
      int percent = 0;

      while ((length = is.read(buffer)) > 0) {
        fos.write(buffer, 0, length);
        downloadedLength = downloadedLength + length;

        if (listener != null) {
          int pp = -1;
          long downloadedLength2 = downloadedLength;
          // 进度每增加10%或下载完成时才回调
          try {
            // Example with contentLength 1000: after 100 bytes pp is 10, which is not below
            // percent+10, so progress fires and percent becomes 10; at 150 bytes pp is 15 and the
            // callback is skipped; the final chunk always fires. A zero length throws here and is
            // caught below, and an unknown length of -1 makes pp negative, so no intermediate
            // callbacks fire.
            pp = (int) (downloadedLength2 * 100 / contentLength);

            if (((pp - 10 < percent) && (downloadedLength2 != contentLength))) {
              continue;
            }
            percent += 10;

            try {
              listener.onProgress(downloadedLength2, contentLength);
            } catch (Throwable e) {
              e.printStackTrace();
            }

          } catch (Throwable e) {
            e.printStackTrace();
          }
        }
      }
      // A stream that ends early counts as failure, but only when the server declared a positive
      // length.
      if (contentLength > 0 && downloadedLength < contentLength) {
        throw new Exception("fail!");
      }
    } catch (Exception e) {
      e.printStackTrace();
      downloadedLength = 0;
      throw e;
    } finally {
      if (connection != null) {
        connection.disconnect();
      }
      if (is != null) {
        is.close();
      }
      if (fos != null) {
        fos.close();
      }
    }
    return downloadedLength;
  }

  public synchronized boolean isRunning() {
    return thread != null && thread.isAlive();
  }

  /**
   * 设置下载监听器
   */
  public void setListener(DownloadListener2 downLoadListener) {
    this.listener = downLoadListener;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public void setSaveFile(File file) {
    this.saveFile = file;
  }

  public synchronized void start() {
    if (TextUtils.isEmpty(url) || saveFile == null) {
      return;
    }
    // Guards against a second concurrent download; a call while a worker is alive is ignored.
    if (thread == null || !thread.isAlive()) {
      thread = new Thread(new DownloadRunnable());
      thread.start();
    }
  }

  @NBSInstrumented
  class DownloadRunnable implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

    @Override
    public void run() {
      NBSRunnableInstrumentation.preRunMethod(this);
      try {
        long downloadedLength = download(url, saveFile);

        // An empty download of zero bytes calls neither onSuccess nor onFailure.
        if (downloadedLength > 0 && listener != null) {
          try {
            listener.onSuccess();
          } catch (Throwable e) {
            e.printStackTrace();
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
        if (listener != null) {
          listener.onFailure();
        }
      }
      NBSRunnableInstrumentation.sufRunMethod(this);
    }

  }


}
