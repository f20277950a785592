package com.galrovan.iceboxlite.util;

import java.io.IOException;
import java.io.InputStream;

/**
 * Freezes and unfreezes packages with the package manager's shell command, run as root.
 */
public class FreezeController {

    public static void freeze(String packageName) {
        runAsRoot("pm disable " + packageName);
    }

    public static void unfreeze(String packageName) {
        runAsRoot("pm enable " + packageName);
    }

    private static void runAsRoot(String command) {
        try {
            // Merging stderr lets one read loop drain both streams.
            Process process = new ProcessBuilder("su", "-c", command).redirectErrorStream(true).start();
            // Closing stdin tells su that no input follows.
            process.getOutputStream().close();
            InputStream output = process.getInputStream();
            while (output.read() != -1) {
                // drained so the command never blocks on a full pipe
            }
            process.waitFor();
        } catch (IOException e) {
            // A start failure, such as no su on the device, is printed and the method returns
            // normally.
            e.printStackTrace();
        } catch (InterruptedException e) {
            // Restores the interrupt flag that waitFor cleared, so callers still see it.
            Thread.currentThread().interrupt();
        }
    }
}
