/*
 * Loads, rotates and resizes bitmaps. getBitmapFromUri copies a content URI into a temporary file
 * and passes that path to getBitmap. getBitmap reads the EXIF orientation through
 * getImageRotation, decodes with the requested sample size and turns the image upright.
 * getResizedBitmap scales width and height independently and recycles its input when a new bitmap
 * is produced. All methods are static and share no state beyond the log tag.
 */
package com.obverel.showtime.common.util;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import com.obverel.juice.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Utils for bitmaps.
 */
public class Bitmaps {

    private static final String TAG = Bitmaps.class.getSimpleName();

    /**
     * Scales to exactly newWidth by newHeight without keeping the aspect ratio. For example,
     * 200x100 resized to 100x100 uses factors 0.5 and 1.0, which squashes the image horizontally.
     * The caller must not use the source bitmap afterwards, because it is recycled whenever a new
     * bitmap is returned.
     */
    public static Bitmap getResizedBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Matrix matrix = new Matrix();
        // The float casts matter: with integer division, 100 / 200 would truncate to 0 and
        // collapse the image.
        matrix.postScale((float) newWidth / width, (float) newHeight / height);

        Bitmap resizedBitmap = Bitmap.createBitmap(
                bitmap, 0, 0, width, height, matrix, false);

        // createBitmap may hand back the source itself when no scaling is needed
        if (resizedBitmap != bitmap) {
            bitmap.recycle();
        }

        return resizedBitmap;
    }

    /**
     * Copies the content URI to a temp file first because getBitmap needs a file path to read EXIF
     * orientation. The temp file is deleted whether or not the copy and decode succeed.
     */
    public static Bitmap getBitmapFromUri(ContentResolver contentResolver, File dirToCreate, Uri uri, int inSampleSize) throws IOException {
        // The streams start as null so the finally block only closes what was actually opened.
        InputStream in = null;
        OutputStream out = null;
        File tempFile = null;
        try {
            in = contentResolver.openInputStream(uri);

            tempFile = Files.createTempImageFile(dirToCreate);

            out = new FileOutputStream(tempFile);

            // The copy uses a 10 KiB buffer, so large images are streamed in chunks rather than
            // held in memory at once.
            byte[] buffer = new byte[1024 * 10];
            int read;

            String filePath;
            // read returns -1 at end of stream; each chunk writes only the read bytes, because the
            // last read usually fills just part of the buffer.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }

            filePath = tempFile.getAbsolutePath();
            // The bitmap is fully decoded into memory before the finally block deletes the file,
            // so the returned bitmap does not depend on the temp file.
            return getBitmap(filePath, inSampleSize);
        } finally {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
            // Delete temp file
            if (tempFile != null) {
                tempFile.delete();
            }
        }
    }

    /**
     * Decodes the file at sampleSize and rotates it upright according to its EXIF orientation. If
     * the EXIF data cannot be read, the error is logged and the image is returned unrotated.
     */
    public static Bitmap getBitmap(String filePath, int sampleSize) {

        // Read image metadata
        int angle = 0;
        try {
            angle = getImageRotation(filePath);
        } catch (IOException e) {
            Log.e(TAG, "Error getting EXIF image data", e);
        }

        final BitmapFactory.Options options = new BitmapFactory.Options();
        // false means the decoder loads the pixels, not just the image dimensions.
        options.inJustDecodeBounds = false;
        // BitmapFactory reduces each dimension by this factor; for example, 4 turns 4000x3000 into
        // roughly 1000x750.
        options.inSampleSize = sampleSize;
        options.inPurgeable = true;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);



        // Rotation creates a new bitmap; a 90 or 270 degree turn swaps the dimensions, so 400x300
        // becomes 300x400.
        if (angle > 0) {
            Matrix mat = new Matrix();
            mat.postRotate(angle);

            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mat, true);
        }

        return bitmap;
    }

    /**
     * Maps the EXIF orientation to clockwise degrees. Only the three plain rotations are handled.
     * A missing tag reads as ORIENTATION_NORMAL and gives 0, and mirrored or transposed
     * orientations also fall to 0.
     */
    private static int getImageRotation(String filePath) throws IOException {

        int rotationAngle = 0;
        ExifInterface exif = new ExifInterface(filePath);
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotationAngle = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                rotationAngle = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                rotationAngle = 270;
                break;
            default:
                //don't rotate
                rotationAngle = 0;
        }

        // Logged at warning level on every call, including when the angle is 0.
        Log.w(TAG, "Rotation degrees: " + rotationAngle);

        return rotationAngle;
    }
}
