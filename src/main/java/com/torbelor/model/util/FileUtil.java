/*
 * Moves file data: it copies a stream or a file to disk and uploads an image to an image host over
 * Retrofit. Both upload methods build the same multipart request, run it synchronously on the
 * calling thread and read a JSON reply whose boolean rt decides whether a URL or paths are
 * returned. Upload and stream-copy failures are printed and turned into null or a partial file,
 * while copyFile lets IOException reach the caller.
 */
package com.torbelor.model.util;

import android.support.annotation.Nullable;

import com.torbelor.model.file.FileUploadService;
import com.torbelor.model.network.ApiService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class FileUtil {
    /**
     * Copies inputStream to path, overwriting it, in 10 KB chunks and closes both streams, so the
     * caller hands over ownership of the input stream. Read or write errors are printed and can
     * leave a partial file.
     */
    public static void copyStreamToFile(InputStream inputStream, String path) {
        OutputStream outputStream = null;

        try {
            // Read from the inputStream and write to the outputStream
            int read = 0;
            byte[] bytes = new byte[1024 * 10];
            outputStream = new FileOutputStream(path);
            while ((read = inputStream.read(bytes)) != -1) {
                outputStream.write(bytes, 0, read);
            }
            outputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    // Make sure you close all streams.
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Nullable
    public static String uploadImage(ApiService rxApiService, String path) {
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("image",file.getName(),requestBody);

        String fileUrl = null;

        Call<ResponseBody> uploadCall = rxApiService
                .createServiceAt("http://www.imagehost.example/", FileUploadService.class)
                .postImage(part,requestBody);

        try {
            Response<ResponseBody> response = uploadCall.execute();
            if (response.body() == null) {
                return null;
            }
            JSONObject json = new JSONObject(response.body().string());
            if(json.getBoolean("rt")){
                fileUrl = json.getString("full_url");
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            return null;
        }

        return fileUrl;
    }

    /**
     * @return fullUrl, filePath
     */
    @Nullable
    public static String[] uploadImageWithPaths(ApiService rxApiService, String path) {
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("image",file.getName(),requestBody);

        String[] paths = null;

        Call<ResponseBody> uploadCall = rxApiService
                .createServiceAt("http://www.imagehost.example/", FileUploadService.class)
                .postImage(part, requestBody);

        try {
            Response<ResponseBody> response = uploadCall.execute();
            if (response.body() == null) {
                return null;
            }
            JSONObject json = new JSONObject(response.body().string());
            if(json.getBoolean("rt")) {
                paths = new String[2];
                paths[0] = json.getString("full_url");
                paths[1] = json.getString("file_path");
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();

            return null;
        }

        return paths;
    }

    /**
     *
     * Copy fromFile to toFile
     * */
    public static void copyFile(File from, File to) throws IOException{
        FileInputStream fromFile;
        FileOutputStream toFile;
        // The input stream is opened before the try, so a failure here leaves nothing to close.
        fromFile = new FileInputStream(from);
        toFile = null;
        try {
            toFile = new FileOutputStream(to);

            FileChannel fromChannel = fromFile.getChannel();
            FileChannel toChannel = toFile.getChannel();

            // 上面的 fromFile, toFile, fromChannel, toChannel 都需要关闭
            fromChannel.transferTo(0, fromChannel.size(), toChannel);
        } finally {
            // The nested finally closes toFile even when closing fromFile throws; closing each
            // stream also closes its channel.
            try {
                fromFile.close();
            } finally {
                if (toFile != null) {
                    toFile.close();
                }
            }
        }
    }
}
