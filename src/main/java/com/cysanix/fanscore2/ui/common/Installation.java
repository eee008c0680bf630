/*
 * Gives each app installation a stable random identifier. On first request a UUID string is
 * written to a file in the app's private files directory, then read back and cached in a static
 * field for the rest of the process. The public id method runs this sequence: write the file if it
 * is absent, then read it. Helper methods close streams and ignore any errors from closing.
 */
package com.cysanix.fanscore2.ui.common;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public final class Installation {
    private static final String INSTALLATION = "RFL-INSTALLATION";

    private static String sID = null;

    private Installation() {

    }

    /**
     * Synchronized so that two threads can't both see the file missing and write different UUIDs.
     * A failure returns a fixed message without caching it, so the next call tries again.
     */
    public synchronized static String id(Context context) {
        if (sID == null) {
            File installation = new File(context.getFilesDir(), INSTALLATION);
            try {
                if (!installation.exists()) {
                    writeInstallationFile(installation);
                }
                sID = readInstallationFile(installation);
            } catch (IOException e) {
                return "Couldn't retrieve InstallationId";
            } catch (RuntimeException e) {
                return "Couldn't retrieve InstallationId";
            }
        }
        return sID;
    }

    private static String readInstallationFile(File installation) throws IOException {
        RandomAccessFile f = new RandomAccessFile(installation, "r");
        byte[] bytes = new byte[(int) f.length()];

        try {
            f.readFully(bytes);
        } finally {
            safeClose(f);
        }
        return new String(bytes);
    }

    private static void writeInstallationFile(File installation) throws IOException {
        FileOutputStream out = new FileOutputStream(installation);
        try {
            String id = UUID.randomUUID().toString();
            out.write(id.getBytes());
        } finally {
            safeClose(out);
        }
    }

    private static void safeClose(Closeable closeable) {
        if (null == closeable) {
            return;
        }
        try {
            closeable.close();
        }catch (IOException e){}
    }
}
