package com.obverel.showtime.common.util;

import java.io.File;
import java.io.IOException;

/**
 * File helpers.
 */
public final class Files {

    private Files() { }

    /** A new empty JPEG file in dir (created if missing). */
    public static File createTempImageFile(File dir) throws IOException {
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        return File.createTempFile("image_", ".jpg", dir);
    }
}
