package logstore;

import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.domain.other.file.FileUtils;

import java.util.Date;

/**
 * The Bluetooth debug log kept on the device: each entry is one time-stamped line appended to
 * {@link #FILE_NAME} in the app's file folder.
 */
public class LogStore {
    public static final String FILE_NAME = "ble_log.txt";

    public static String getFilename() {
        return FileUtils.getAppFileDir(ApiConnection.getInstance().context) + FILE_NAME;
    }

    public static synchronized void append(Object... objects) {
        StringBuilder line = new StringBuilder(DateUtils.dateToString(new Date(), DateUtils.TIME_PATTERN));
        for (Object o : objects) {
            line.append(' ').append(o);
        }
        FileUtils.appendStringToFile(getFilename(), line.append('\n').toString());
    }
}
