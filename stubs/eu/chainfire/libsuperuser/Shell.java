/*
 * Stand-in for the libsuperuser root check, Shell.SU.available(), a library no registry here
 * serves. The device's root shell is this machine's su: it runs "su -c id" and answers whether
 * uid 0 came back.
 */
package eu.chainfire.libsuperuser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Shell {

    public static class SU {

        public static boolean available() {
            try {
                Process process = new ProcessBuilder("su", "-c", "id").redirectErrorStream(true).start();
                process.getOutputStream().close();
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                InputStream in = process.getInputStream();
                for (int b = in.read(); b != -1; b = in.read()) {
                    output.write(b);
                }
                return process.waitFor() == 0 && output.toString().contains("uid=0");
            } catch (IOException e) {
                return false;
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }
}
