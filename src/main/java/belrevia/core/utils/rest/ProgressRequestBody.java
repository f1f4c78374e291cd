/*
 * Streams a file as an OkHttp request body and reports upload progress in whole percent as each
 * chunk is written to the sink.
 */
package belrevia.core.utils.rest;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A file upload body that tells its listener how many percent of the file went out.
 */
public class ProgressRequestBody extends RequestBody {
    private static final int BUFFER_SIZE = 2048;

    private final File file;
    private final MediaType contentType;
    private final UploadCallbacks listener;

    public interface UploadCallbacks {
        void onProgressUpdate(int percentage);
    }

    public ProgressRequestBody(File file, String contentType, UploadCallbacks listener) {
        this.file = file;
        // MediaType.parse gives null for a malformed type string, and contentType then returns
        // that null.
        this.contentType = MediaType.parse(contentType);
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long fileLength = file.length();
        byte[] buffer = new byte[BUFFER_SIZE];
        long uploaded = 0;
        // Every call reopens the file and counts from zero, so a body written twice reports its
        // progress twice.
        try (FileInputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                uploaded += read;
                sink.write(buffer, 0, read);
                if (listener != null && fileLength > 0) {
                    // The product is computed in long before dividing, so a 5000-byte file reports
                    // 40, 81, then 100. An empty file reports nothing because of the length check.
                    listener.onProgressUpdate((int) (100 * uploaded / fileLength));
                }
            }
        }
    }
}
