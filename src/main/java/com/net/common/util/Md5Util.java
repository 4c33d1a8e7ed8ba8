/*
 * Computes a file's MD5 digest as uppercase hex by memory-mapping the whole file and passing the
 * buffer to MessageDigest. A missing file, an IOException or a missing MD5 provider yields an
 * empty string. Any other throwable closes the stream and is rethrown.
 */
package com.net.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    public static String getFileMD5(File file) {
        if (!file.exists()) {
            return "";
        }
        FileInputStream fileInputStream = null;
        try {
            try {
                fileInputStream = new FileInputStream(file);
                // The map covers the file's full length at this moment. FileChannel.map rejects
                // sizes above Integer.MAX_VALUE with an IllegalArgumentException, which reaches
                // the outer catch and is rethrown.
                MappedByteBuffer mappedByteBuffer = fileInputStream.getChannel().map(FileChannel.MapMode.READ_ONLY, 0L, file.length());
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                messageDigest.update(mappedByteBuffer);
                String hex = bytes2Hex(messageDigest.digest());
                try {
                    fileInputStream.close();
                } catch (IOException ignored) {
                }
                return hex;
            } catch (IOException | NoSuchAlgorithmException e) {
                e.printStackTrace();
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                        return "";
                    } catch (IOException ignored) {
                        return "";
                    }
                }
                return "";
            }
        } catch (Throwable t) {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException ignored) {
                }
            }
            throw t;
        }
    }

    public static String bytes2Hex(byte[] src) {
        // Two hex characters per byte, so a 16-byte MD5 digest gives 32 characters.
        char[] result = new char[src.length << 1];
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        int pos = 0;
        for (int i = 0; i < src.length; i++) {
            int next = pos + 1;
            // The byte widens with sign extension before the shift, so masking with 15 keeps only
            // its high nibble; byte -1 gives F here and F again from the low nibble.
            result[pos] = hexDigits[(src[i] >>> 4) & 15];
            pos = next + 1;
            result[next] = hexDigits[src[i] & 15];
        }
        return new String(result);
    }
}
