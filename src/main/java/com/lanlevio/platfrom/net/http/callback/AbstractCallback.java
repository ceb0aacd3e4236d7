/*
 * Reads an HTTP response for a typed callback, either into memory as a string or onto a file path,
 * and passes the result through bindData and then postExecute. Both readers first require status
 * 200, copy the body in 2048-byte chunks and check the cancel flag before starting and after each
 * chunk. Cancelling from another thread therefore stops a read at the next chunk boundary. Every
 * failure reaches the caller as an IO-type AppException carrying the original message.
 */
package com.lanlevio.platfrom.net.http.callback;

import com.lanlevio.platfrom.net.http.core.AppException;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * Subclasses only supply bindData; the base class handles reading, cancellation and progress. They
 * may override postExecute to adjust the bound result.
 */
public abstract class AbstractCallback<T> implements ICallback<T> {
    /** 是否已被取消 */
    private volatile boolean isCancelled;

    /**
    * 可退出读取和输出流
    */

    private void checkIfCancelled() throws AppException {
        // Throwing here is the only way a cancel takes effect; once the read loop has finished, a
        // late cancel no longer changes the result.
        if (isCancelled)
            throw new AppException(AppException.ErrType.IO, "Cancelled");
    }

    /**
     * 绑定数据，让子类处理
     *
     * @param content
     *            http返回内容
     * @return 转换后的数据
     */
    protected abstract T bindData(String content);

    /**
     * Only sets the flag, so a read already in progress stops at its next chunk rather than right
     * away.
     */
    @Override
    public void cancel() {
        this.isCancelled = true;
    }

    /**
     * Empty by default; subclasses override it to follow download progress.
     */
    @Override
    public void onProgressUpdated(int max, int process) {
    }

    @Override
    public T parse(HttpURLConnection connection) throws AppException {

        checkIfCancelled();

        try {
            int responseCode = connection.getResponseCode();
            if (responseCode != HttpURLConnection.HTTP_OK) {
                throw new AppException(responseCode,
                        connection.getResponseMessage());
            }
           // The whole body is kept in memory, so this path suits text responses; large downloads
           // go through parseWithPath.
           ByteArrayOutputStream outter = new ByteArrayOutputStream();
            InputStream inputStream = connection.getInputStream();
            byte[] buffer = new byte[2048];
            int read = 0;
            while ((read = inputStream.read(buffer)) != -1) {
                checkIfCancelled();

                outter.write(buffer, 0, read);
            }

            inputStream.close();

            outter.flush();
            outter.close();

            // new String(byte[]) decodes with the platform default charset, not one taken from the
            // response headers.
            String content = new String(outter.toByteArray());

            // bindData converts the body first, then postExecute post-processes it; the base
            // postExecute returns it unchanged.
            return postExecute(bindData(content));
        } catch (Exception e) {
           e.printStackTrace();
            throw new AppException(AppException.ErrType.IO, e.getMessage());
        }

    }
    @Override
    public T parseWithPath(OnprogressUpdatedListener listener,HttpURLConnection connection, String path)
            throws AppException {

        System.out.println(path);
        checkIfCancelled();

        try {
            int responseCode = connection.getResponseCode();
            if (responseCode != HttpURLConnection.HTTP_OK) {
                throw new AppException(responseCode,
                        connection.getResponseMessage());
            }
            // 文件总大小
            int contentlen = connection.getContentLength();
             // 将输出流对准目标文件
            FileOutputStream outStream = new FileOutputStream(path);

            InputStream inputStream = connection.getInputStream();
            byte[] buffer = new byte[2048];
            int read = 0;
            int process=0;
            while ((read = inputStream.read(buffer)) != -1) {
                checkIfCancelled();

               outStream.write(buffer, 0, read);
                process+=read;
                // Each call passes the running byte count, e.g. 2048, then 4096, against the same
                // total; the listener must not be null.
                listener.onProgressUpdated(contentlen, process);
            }

            inputStream.close();

            outStream.flush();
            outStream.close();

            System.out.println(path);
            // The path, not the file content, goes to bindData, so subclasses used for downloads
            // receive where the file was written.
            return postExecute(bindData(path));
        } catch (Exception e) {
            throw new AppException(AppException.ErrType.IO, e.getMessage());
        }

    }

    @Override
    public T postExecute(T result) {
        return result;
    }

}
