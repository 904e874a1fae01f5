package logging;

import com.torravel.health.base.BleLoggerImpl;
import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.other.file.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import logstore.LogStore;
import rx.Observable;

/**
 * Packs the debug logs for upload: the log store and the flushed Bluetooth buffer go into one zip
 * in the cache folder, whose path is emitted ("" when there is no log yet).
 */
public class LogEvents {

    public static Observable<String> onUpload() {
        return Observable.fromCallable(() -> {
            File[] logs = {new File(LogStore.getFilename()), new File(BleLoggerImpl.INSTANCE.getFilename())};
            if (!logs[0].exists() && !logs[1].exists()) {
                return "";
            }
            File zip = new File(FileUtils.getDiskCacheDir(ApiConnection.getInstance().context), "logs.zip");
            try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
                byte[] buf = new byte[4096];
                for (File log : logs) {
                    if (!log.exists()) {
                        continue;
                    }
                    out.putNextEntry(new ZipEntry(log.getName()));
                    try (InputStream in = new FileInputStream(log)) {
                        int n;
                        while ((n = in.read(buf)) > 0) {
                            out.write(buf, 0, n);
                        }
                    }
                    out.closeEntry();
                }
            }
            return zip.getAbsolutePath();
        });
    }
}
