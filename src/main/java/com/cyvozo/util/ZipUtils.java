/*
 * Packs files and folders into zip archives and extracts an archive into a folder. Both public
 * zipFile methods open one ZipOutputStream on the target and pass each source to the private
 * recursive zipFile. That method names entries by their path relative to the source's parent
 * folder. UnZipFolder first clears the destination through deleteFile, then walks the entries in
 * order, creating folders and copying file bodies. It skips any entry whose resolved path falls
 * outside the destination.
 */
package com.cyvozo.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

    /**
     * Chunk size, 6144 bytes, for copying each source file into the archive; extraction uses its
     * own buffers.
     */
    private static final int BUFFER_SIZE = 6 * 1024;

    /**
     * Adds one file or folder under pSrcFolder to the archive, and pSrcFolder must end with a
     * separator. A folder recurses into each child. Each entry is named by pSrcFileName, its path
     * under pSrcFolder. A null stream does nothing.
     */
    private static void zipFile(String pSrcFolder, String pSrcFileName,
                               ZipOutputStream pZipOut) throws IOException {
        if (pZipOut == null) {
            return;
        }
        File file = new File(pSrcFolder, pSrcFileName);
        if (file.isFile()) {
            ZipEntry zipEntry = new ZipEntry(pSrcFileName);
            FileInputStream inStream = new FileInputStream(file);
            try {
                pZipOut.putNextEntry(zipEntry);

                byte data[] = new byte[BUFFER_SIZE];
                int len;
                while ((len = inStream.read(data)) != -1) {
                    pZipOut.write(data, 0, len);
                }
            } finally {
                inStream.close();
            }
            // The entry is closed only after the copy loop ends normally; if reading fails, the
            // exception leaves through the finally block with the input file closed.
            pZipOut.closeEntry();

        } else {
            String fileList[] = file.list();
            if(fileList != null && fileList.length > 0) {
                for (int i = 0; i < fileList.length; i++) {
                    // The child's name keeps this folder's path, e.g. "theme" + "/" + "a.png" gives
                    // the entry "theme/a.png" under the same "/sdcard/".
                    zipFile(pSrcFolder, pSrcFileName + "/" + fileList[i], pZipOut);
                }
            } else {
                /**
                 * 空文件夹也写入一个目录条目
                 * */
                ZipEntry zipEntry = new ZipEntry(pSrcFileName + File.separator);
                pZipOut.putNextEntry(zipEntry);
                pZipOut.closeEntry();
            }
        }
    }

    public static void zipFile(File src, final File targetFile) throws IOException {
        if(targetFile.isFile() && targetFile.exists()) {
            targetFile.delete();
        }
        ZipOutputStream zipOut = new ZipOutputStream(new FileOutputStream(targetFile));
        try {
            // The helper needs its folder to end with a separator, and naming from the parent
            // keeps src's own name as the top entry, e.g. src /data/app/res gives folder
            // "/data/app/" and entries under "res/".
            zipFile(src.getParent() + File.separator, src.getName(), zipOut);
            // finish writes the archive's central directory; close in the finally block releases
            // the target even when packing fails.
            zipOut.finish();
        } finally {
            zipOut.close();
        }
    }

    public static void zipFile(List<File> files, final File targetFile) throws IOException {
        if(targetFile.isFile() && targetFile.exists()) {
            targetFile.delete();
        }
        ZipOutputStream zipOut = new ZipOutputStream(new FileOutputStream(targetFile));
        try {
            for(int i = 0; i < files.size(); i++) {
                // Each file is named relative to its own parent, so sources from different folders
                // sit side by side at the archive root, and two sources with the same name make
                // ZipOutputStream throw a ZipException for the duplicate entry.
                zipFile(files.get(i).getParent() + File.separator, files.get(i).getName(), zipOut);
            }
            zipOut.finish();
        } finally {
            zipOut.close();
        }
    }

    /**
     * 解压一个文件夹
     * @param compressedFile 压缩的文件
     * @param originalFile 解压目标文件夹
     */
    public static void UnZipFolder(String compressedFile, String originalFile) throws Exception {
        long timeStart = System.currentTimeMillis();
        int bufferSize = 6 * 1024; //6K
        ZipInputStream zipIn = new ZipInputStream(new BufferedInputStream(
                new FileInputStream(compressedFile), bufferSize));
        try {
        File rootPath = new File(originalFile);
        deleteFile(rootPath);
        rootPath.mkdirs();
        //设置可读可写可执行权限
        rootPath.setReadable(true, false);
        rootPath.setWritable(true, false);
        rootPath.setExecutable(true, false);
        // 条目路径必须位于目标文件夹之内
        String canonicalRoot = rootPath.getCanonicalPath() + File.separator;
        ZipEntry entry = null;
        while ((entry = zipIn.getNextEntry()) != null) {
            String entryName = entry.getName();
            if (entry.isDirectory()) {
                /**
                 * 如果是文件夹
                 * 此时需要
                 * 在目标路径下
                 * 创建一个同名文件夹
                 * */
                entryName = entryName.substring(0, entryName.length() - 1);
                File tempFile = new File(originalFile + File.separator + entryName);
                // A separator is added before the test so that an entry resolving to the root
                // itself still passes, since its canonical path lacks the trailing separator.
                if (!(tempFile.getCanonicalPath() + File.separator).startsWith(canonicalRoot)) {
                    continue;
                }
                tempFile.mkdirs();
                tempFile.setReadable(true, false);
                tempFile.setWritable(true, false);
                tempFile.setExecutable(true, false);
            } else {
                /**
                 * 如果是文件，则：
                 * 读取条目保存到目标路径
                 */
                File dstFile = new File(originalFile + File.separator + entryName);
                if (!dstFile.getCanonicalPath().startsWith(canonicalRoot)) {
                    continue;
                }
                // Missing parent folders are created, since an archive may omit directory
                // entries.
                dstFile.getParentFile().mkdirs();
                dstFile.createNewFile();
                dstFile.setReadable(true, false);
                FileOutputStream out = new FileOutputStream(dstFile);
                BufferedOutputStream Bout = new BufferedOutputStream(out, 8 * 1024);
                try {
                    byte[] buffer = new byte[8 * 1024];
                    int len = -1;
                    // read returns -1 at the end of the current entry, not of the archive, so this
                    // loop copies only this entry's bytes and the next getNextEntry moves on.
                    while ((len = zipIn.read(buffer)) != -1) {
                        Bout.write(buffer, 0, len);
                    }
                } finally {
                    Bout.flush();
                    try {
                        // Bytes are flushed and then synced to storage; a sync failure is ignored
                        // so the stream is still closed.
                        out.getFD().sync();
                    } catch (IOException e) {
                    }
                    Bout.close();
                }
            }
        }
        } finally {
            zipIn.close();
        }
    }

    /**
     * 递归删除:删除file
     *
     * @param file 需要删除的文件
     */
    public static void deleteFile(File file) {
        // Recursion visits every child before returning, and each regular file found is deleted; a
        // path that does not exist is ignored.
        if (file.exists()) {
            // 判断是否是文件夹
            if (file.isDirectory()) {
                // 先删除文件夹内的数据
                File[] files = file.listFiles();
                for (File f : files) {
                    deleteFile(f);
                }
            } else if (file.isFile()) {
                //删除文件
                file.delete();
            }
        }
    }

}
