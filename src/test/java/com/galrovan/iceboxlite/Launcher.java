/*
 * Command-line entry point that runs the Screen test through JUnit. That test launches the app and
 * prints the tab labels, the rows of both pages and both button labels. Failures print their stack
 * traces to standard error, and the process exits with 0 on success and 1 otherwise.
 */
package com.galrovan.iceboxlite;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * Starts the app in Robolectric, its host here, and prints what the launched screen shows.
 */
public class Launcher {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Screen.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * It must be public and static so JUnit can create it by reflection.
     */
    public static class Screen extends AppTestCase {
        @Test
        public void show() throws Exception {
            launch();
            System.out.println("Tabs: " + text(R.id.firsttab_button) + " | " + text(R.id.secondtab_button));
            System.out.println("Page 0, frozen: " + rows(R.id.frozen_app_list));
            System.out.println("Page 0 button: " + text(R.id.unfreeze_button));
            System.out.println("Page 1, apps: " + rows(R.id.list));
            System.out.println("Page 1 button: " + text(R.id.fab));
        }
    }
}
