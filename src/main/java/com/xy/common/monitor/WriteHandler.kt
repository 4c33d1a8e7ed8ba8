/*
 * Writes disk log lines on the logger's background looper into rolling CSV files. handleMessage
 * reads the tag in front of the @@Logger@@ marker to choose a file prefix. getLogFile then picks
 * the newest file with that prefix or starts the next one, and each message is appended through a
 * fresh FileWriter.
 */
package com.xy.common.monitor

import android.os.Handler
import android.os.Looper
import android.os.Message

import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException

class WriteHandler(
    looper: Looper,
    private var folder: String,
    private var maxFileSize: Int
) : Handler(looper) {

    /**
     * Appends one name#millis line to files_config.txt for each newly chosen file; errors are
     * printed and ignored.
     */
    @Synchronized
    private fun addNewFileCreateTime(
        folder: File,
        newFile: File
    ) {
        try {
            val configFile = File(folder, "files_config.txt")
            val fileOutputStream = FileOutputStream(configFile, true)
            val lines = """${newFile.name}#${System.currentTimeMillis()}
"""
            fileOutputStream.use {
                it.write(lines.toByteArray())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Scans prefix_0.csv, prefix_1.csv and so on up to the first missing index, and reuses the
     * last existing file unless it has reached maxFileSize. Example: m_0 and m_1 exist and m_1
     * holds 1048576 bytes, so m_2.csv is returned and recorded. The size is checked before
     * writing, so a file can pass the limit by one entry.
     */
    private fun getLogFile(
        folderName: String,
        fileName: String
    ): File {
        val folder = File(folderName)
        if (!folder.exists()) {
            folder.mkdirs()
        }

        var newFile: File = File(folder, String.format("%s_%s.csv", fileName, 0))
        var nextIndex = 0
        var existedFile: File? = null
        while (newFile.exists()) {
            existedFile = newFile
            nextIndex++
            newFile = File(folder, String.format("%s_%s.csv", fileName, nextIndex))
        }
        if (existedFile != null) {
            if (existedFile.length() >= maxFileSize) {
                addNewFileCreateTime(folder, newFile)
            } else {
                newFile = existedFile
            }
        } else {
            addNewFileCreateTime(folder, newFile)
        }
        return newFile
    }

    private fun writeLog(
        fileWriter: FileWriter,
        content: String?
    ) {
        fileWriter.append(content)
    }

    override fun handleMessage(msg: Message) {
        var writer: FileWriter? = null
        val logFile: File
        val content: String = msg.obj as String
        var fileName = "l"

        val index = content.indexOf("@@Logger@@")
        var st = content
        if (index != -1) {
            // Skips the first five characters of the tag, so XLog-Monitor_net@@Logger@@... yields
            // Monitor_net and prefix m; a tag matching no case keeps the default l.
            val tag: String = content.substring(5, index)
            val typeContent: String
            if (tag.startsWith("Monitor_")) {
                fileName = "m"
            } else {
                when (tag) {
                    "XRequest", "XResponse" -> {
                        fileName = "h"
                    }
                    "AnalyMsg" -> {
                        fileName = "a"
                    }
                    "AnalyAPI" -> {
                        fileName = "a"
                    }
                }
            }
            // Drops everything up to and including the first comma; with no comma, indexOf gives
            // -1 and the whole text is kept.
            typeContent = content.substring(content.indexOf(",") + 1)

            st = typeContent
        }


        logFile = getLogFile(folder, fileName)
        // On IOException the writer is closed quietly and that entry is lost.
        try {
            writer = FileWriter(logFile, true)
            writeLog(writer, st)
            writer.flush()
            writer.close()
        } catch (e: IOException) {
            if (writer != null) {
                try {
                    writer.flush()
                    writer.close()
                } catch (e1: IOException) { /* fail silently */
                }
            }
        }
    }
}
