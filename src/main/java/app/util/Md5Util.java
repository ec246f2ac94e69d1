/*
 * Turns bytes, bitmaps and files into lowercase hexadecimal MD5 strings. md5Hex hashes a byte
 * array with its own MessageDigest, and bitmapToMd5 feeds it the bitmap's PNG encoding. fileMd5
 * streams a file in 1 KB chunks through the one shared md5Digest under a lock, then formats the
 * digest with bytesToHex, which writes two hex characters per byte through appendHexByte.
 */
package app.util;

import android.graphics.Bitmap;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    /**
     * Lowercase lookup table indexed by a 4-bit value.
     */
    public static char[] HEX_DIGITS =
            {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    /**
     * Used only by fileMd5; stays null if the MD5 algorithm is unavailable.
     */
    public static MessageDigest md5Digest = null;

    static {
        try {
            md5Digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

    }

    /*********************** common ******************************/

    public static void appendHexByte(byte byteValue, StringBuffer buffer) {
        char high, low;
        // Masking before the shift drops the sign bits a negative byte gains when widened; byte
        // 0xAB gives high 'a' and low 'b'.
        high = HEX_DIGITS[(byteValue & 0xF0) >> 4];
        low = HEX_DIGITS[byteValue & 0xF];
        buffer.append(high).append(low);
    }

    public static String bytesToHex(byte[] bytes) {
        return bytesToHexRange(bytes, 0, bytes.length);
    }

    public static String bytesToHexRange(byte[] bytes, int start, int len) {
        // Covers bytes start through start+len-1, two characters each; a range past the array end
        // throws ArrayIndexOutOfBoundsException.
        int end = start + len;
        StringBuffer buffer = new StringBuffer(len * 2);
        for (int i = start; i < end; i++) {
            appendHexByte(bytes[i], buffer);
        }
        return buffer.toString();
    }

    /*********************** bitmap ******************************/

    public static byte[] bitmapToPngBytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality value, so the hash depends on the pixels and on
        // the PNG encoder's exact output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    public static final String bitmapToMd5(Bitmap bitmap) {
        byte[] bytes = bitmapToPngBytes(bitmap);
        return md5Hex(bytes);
    }

    /*********************** md5 string ******************************/

    public static String md5Hex(byte[] bytes) {
        try {
            // A fresh instance per call keeps this independent of the shared md5Digest; any
            // failure is printed and null is returned.
            MessageDigest messagedigest = MessageDigest.getInstance("MD5");
            messagedigest.update(bytes);
            byte[] buff = messagedigest.digest();
            int len = buff.length;
            char str[] = new char[len * 2];
            int k = 0;
            for (int i = 0; i < len; i++) {
                byte byte0 = buff[i];
                // >>> binds tighter than &, so the widened byte is shifted first and then masked
                // down to its upper nibble.
                str[k++] = HEX_DIGITS[byte0 >>> 4 & 0xf];
                str[k++] = HEX_DIGITS[byte0 & 0xf];
            }
            String s = new String(str);
            return s;
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return null;
    }

    public static String fileMd5(File file) throws IOException {
        InputStream fis;
        // Files.newInputStream is used from API 26 up, FileInputStream below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            fis = Files.newInputStream(file.toPath());
        } else {
            fis = new FileInputStream(file);
        }

        byte[] buffer = new byte[1024];
        int numRead = 0;

        // One file at a time uses the shared md5Digest, and each starts from an empty state.
        synchronized (md5Digest) {
            md5Digest.reset();
            try {
                // read returns -1 at end of file, which ends the loop.
                while ((numRead = fis.read(buffer)) > 0) {
                    md5Digest.update(buffer, 0, numRead);
                }
            } finally {
                fis.close();
            }
            // digest() also resets md5Digest, and the finally block has already closed the stream.
            return bytesToHex(md5Digest.digest());
        }
    }
}
