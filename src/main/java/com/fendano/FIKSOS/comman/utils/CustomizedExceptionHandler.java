/*
 * Puts an uncaught-exception handler in front of whichever handler was default when this one was
 * constructed. It turns the throwable's stack trace into text and, if a local path was given,
 * saves it as a timestamped file before forwarding the exception, so the usual crash handling
 * still runs afterwards.
 */
package com.fendano.FIKSOS.comman.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Writes the stack trace of uncaught exceptions to a file on external storage,
 * then passes the exception on to the default handler.
 */

public class CustomizedExceptionHandler implements Thread.UncaughtExceptionHandler {
    private Thread.UncaughtExceptionHandler defaultUEH;

    private String localPath;

    public CustomizedExceptionHandler(String localPath) {
        this.localPath = localPath;
        // The previous default is captured here, so an instance must be built before being
        // installed; built afterwards, it forwards to whatever handler was installed at that
        // moment.
        this.defaultUEH = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        final Writer result = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(result);
        e.printStackTrace(printWriter);
        String stacktrace = result.toString();
        printWriter.close();
        // localPath only decides whether a file is written; the file's location comes from
        // external storage, not from this path.
        if (localPath != null) {
            writeToFile(stacktrace);
        }
        // Forwarding happens even when writing fails, since writeToFile catches its own errors.
        defaultUEH.uncaughtException(t, e);
    }

    private void writeToFile(String currentStacktrace) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    "yyyy_MM_dd_HH_mm_ss");
            Date date = new Date();

            File file_dir = new File(Environment.getExternalStorageDirectory(),
                    "Crash_Reports");
            if (!file_dir.exists()) {
                file_dir.mkdirs();
            }

            // Names follow year_month_day_hour_minute_second, so two crashes within the same
            // second write to the same file and the later one replaces the earlier.
            String filename = dateFormat.format(date) + ".txt";
            File reportFile = new File(file_dir, filename);


            FileWriter write = new FileWriter(reportFile);
            write.append(currentStacktrace);
            write.flush();
            write.close();
        } catch (Exception e) {
            // Any failure, such as a missing storage permission or unavailable storage, is logged
            // and swallowed so it cannot mask the original crash.
            Utility.debugger("jvs ExceptionHandler..." + e.getMessage());
        }
    }

}
