/*
 * getCuePointFile serves a file from the app cache directory, named after the URL's second-to-last
 * path segment, and starts an AsyncTask download when that file is missing or empty. The task
 * fetches the URL with the shared OkHttp client, streams the body to the target path and reports
 * the File, or null on failure or cancellation, through FileCallback. The other helpers convert
 * between dp and px using screen density and read a whole file into a String.
 */
package com.pelvador.framework.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.pelvador.framework.VHAPI;
import com.pelvador.logmanager.L;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件操作工具类
 */
public class FileUtil {

    private final static String TAG = "FileUtil";

    public interface FileCallback {
        void onFile(File file);
    }

    /**
     * onPostExecute and onCancelled deliver the callback on the main thread, and each run delivers
     * it once.
     */
    public static class ImageDownloadTask extends AsyncTask<Void, Void, File> {
        private String remoteURL;
        private String localURL;
        private FileCallback mCallback;

        ImageDownloadTask(String remoteURL, String localURL, FileCallback callback) {
            this.remoteURL = remoteURL;
            this.localURL = localURL;
            mCallback = callback;
            L.e(TAG, remoteURL + ":" + localURL);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected File doInBackground(Void... voids) {
            InputStream is = null;
            byte[] buf = new byte[2048];

            int len = -1;
            FileOutputStream os = null;
            File result = null;
            try {
                Request request = new Request.Builder().url(remoteURL).build();
                Response response = VHAPI.getOkHttpClient().newCall(request).execute();
                // A non-success status closes the body and returns null before any local file is
                // created.
                if (!response.isSuccessful()) {
                    response.body().close();
                    return result;
                }
                is = response.body().byteStream();
            } catch (IOException e) {
                e.printStackTrace();
                return result;
            }
            try {
                // On any write error the partial file is deleted and null is returned to the
                // callback.
                result = new File(localURL);
                // Truncates any existing file at the path before writing.
                os = new FileOutputStream(result);
                while ((len = is.read(buf)) != -1) {
                    os.write(buf, 0, len);
                }
                os.flush();
            } catch (Exception e) {
                // 写入失败时删除文件并返回 null
                e.printStackTrace();
                if (result != null) {
                    result.delete();
                }
                result = null;
            } finally {
                // Both streams are closed whether the copy succeeded or not; close errors are
                // ignored.
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                    }
                }
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException e) {
                    }
                }
            }
            return result;
        }

        /**
         * Receives null when the request, the status check or the write failed.
         */
        protected void onPostExecute(File file) {
            super.onPostExecute(file);
            mCallback.onFile(file);
        }

        /**
         * A cancelled task skips onPostExecute, so this is the only place the caller hears back.
         */
        @Override
        protected void onCancelled() {
            // Notify user cancelled.
            mCallback.onFile(null);
        }
    }

    /**
     * get cue point file
     *
     * @param url
     * @param callback
     */
    public static void getCuePointFile(String url, Context ctx, FileCallback callback) {
        try {
            //cache file
            String tmpFolder = ctx.getCacheDir().getPath();
            L.i(TAG, tmpFolder);
            //get name from url
            String substring;
            String[] split;
            split = url.split("/");
            substring = split[split.length - 2];
            File file = new File(tmpFolder + File.separator + substring);
            // A cache hit calls back at once on the caller's thread. An empty file counts as
            // missing and is downloaded again.
            if (file.exists() && file.length() > 0) {
                callback.onFile(file);
            } else {
                ImageDownloadTask task = new ImageDownloadTask(url, file.getAbsolutePath(), callback);
                task.execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFile(null);
        }
    }

    public static int dp2px(Context ctx, float dp) {
        float density = ctx.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel, e.g. 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        int px = (int) (dp * density + 0.5f);
        return px;
    }

    public static int px2dp(Context ctx, float px) {
        float density = ctx.getResources().getDisplayMetrics().density;
        // Same rounding in reverse, e.g. 100px at density 3 gives 33.33 + 0.5, truncated to 33.
        int dp = (int) (px / density + 0.5f);
        return dp;
    }

    /**
     * 读取文件内容
     *
     * @param file
     * @return
     */
    public static String readFile2String(File file) {
        // Returned when the path is not an existing regular file or when reading throws.
        String result = "";
        try {
            if (file.isFile() && file.exists()) {
                //判断文件是否存在
                ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                FileInputStream fis = new FileInputStream(file);
                byte[] buffer = new byte[1024];
                int len = 0;
                while ((len = fis.read(buffer)) != -1) {
                    outStream.write(buffer, 0, len);
                }
                byte[] data = outStream.toByteArray();
                fis.close();
                outStream.flush();
                outStream.close();
                // Decodes the bytes with the platform default charset.
                return new String(data);// 转成字符串返回
            } else {
                L.e(TAG, "找不到指定的文件");
            }
        } catch (Exception e) {
            L.e(TAG, "读取文件内容出错");
            e.printStackTrace();
        }
        return result;
    }

}
