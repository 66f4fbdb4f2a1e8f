/*
 * Runs every test in a Robolectric sandbox that shares one local GameServer per JVM. The static
 * block starts the server once and publishes its operations and download addresses as system
 * properties before any test runs. It then installs a security manager whose checkExit throws
 * SecurityException whenever a com.quavalin frame other than this runner is on the exiting stack,
 * so tests expect that exception wherever the app quits.
 */
package com.quavalin;

import com.quavalin.stubs.GameServer;

import java.security.Permission;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric with the stand-in server: one per test JVM, outside the sandboxes, pointed at by the
 * settings before the app's classes load. The app's System.exit is trapped, so quit() throws.
 */
public class AppTestRunner extends RobolectricTestRunner {
    static {
        try {
            String server = GameServer.start();
            System.setProperty("quavalin.server", server + "/operazioni.php");
            System.setProperty("quavalin.download", server + GameServer.DOWNLOAD_PATH);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                for (StackTraceElement frame : Thread.currentThread().getStackTrace()) {
                    String name = frame.getClassName();
                    if (name.startsWith("com.quavalin.") && !name.startsWith(AppTestRunner.class.getName())) throw new SecurityException("exit " + status);
                }
            }
        });
    }

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Without this exclusion each sandbox would load its own copy of GameServer, whose static
        // maps would differ from the ones the server fills.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.quavalin.stubs.").build();
    }
}
