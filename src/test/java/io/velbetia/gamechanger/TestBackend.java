/*
 * Starts one local HTTPS server over a temporary copy of the sample data tree and lets tests edit,
 * reset and wait on what it serves. Every other helper goes through dataDir(): its first call
 * copies the tree, starts Backend on the copy and points the JVM's trust store at the server's
 * certificate, and later calls only read the recorded directory. write and restore change single
 * documents in that copy, so a test that writes must restore the same document or later tests see
 * its data. waitFor pumps the main looper while polling, and answer replies to tests running their
 * own HttpExchange server.
 */
package io.velbetia.gamechanger;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;

import io.velbetia.gamechanger.stubs.backend.Backend;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

/**
 * The back-end stand-in for tests: started once per JVM on port 443 (the hosts file in surefire's
 * argLine sends the app's hosts to it), serving a copy of stubs/backend/data that a test may change
 * with {@link #write} and put back with {@link #restore}.
 */
public final class TestBackend {
    /**
     * Resolved against the working directory, so the sample tree is found only when tests run one
     * level below the folder holding stubs; normalize removes the ".." before restore resolves
     * documents against it.
     */
    private static final Path SAMPLE = Path.of("../stubs/backend/data").toAbsolutePath().normalize();

    private TestBackend() {
    }

    /** Robolectric may load this class more than once, so the running server is found by a system property. */
    public static synchronized Path dataDir() {
        // A system property is shared by every class loader in the JVM, unlike a static field, so
        // a reloaded copy of this class sees the server already running and does not start a
        // second one on the same port.
        String dir = System.getProperty("gc.test.backend.data");
        if (dir == null) {
            try {
                // The server gets a copy, never the sample itself, so write can change files while
                // restore still has untouched originals to copy back.
                Path copy = Files.createTempDirectory("gc-data");
                copyTree(SAMPLE, copy);
                Backend backend = Backend.start(copy);
                // The trust store is set before the directory is recorded; both properties are
                // JVM-wide and stay set for the rest of the run.
                System.setProperty("javax.net.ssl.trustStore", backend.trustStore().toString());
                System.setProperty("javax.net.ssl.trustStorePassword", Backend.TRUST_PASSWORD);
                dir = copy.toString();
                System.setProperty("gc.test.backend.data", dir);
            } catch (Exception e) {
                // The property is left unset on failure, so the next call tries the whole start
                // again.
                throw new IllegalStateException("back-end stand-in did not start", e);
            }
        }
        return Path.of(dir);
    }

    /** Replaces a served document, e.g. write("news.cms/v1.json", json). */
    public static void write(String document, String json) throws IOException {
        Path file = dataDir().resolve(document);
        // Creating parent folders lets a test add a document in a folder the sample lacks.
        Files.createDirectories(file.getParent());
        Files.writeString(file, json, StandardCharsets.UTF_8);
    }

    /** Puts the sample document back (or removes one the sample doesn't have). */
    public static void restore(String document) throws IOException {
        Path sample = SAMPLE.resolve(document);
        Path file = dataDir().resolve(document);
        // The sample is checked, not the copy: a document only a test created has no original and
        // is deleted, and restoring one that was never written is a no-op.
        if (Files.exists(sample)) {
            Files.copy(sample, file, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        } else {
            Files.deleteIfExists(file);
        }
    }

    /** Runs the main looper until the condition holds: responses come back on OkHttp's threads. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // Each pass idles the main looper first, so callbacks posted from the network threads run
        // before the condition is checked; a condition already true returns without sleeping.
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // fail throws, ending the loop; with 20 ms sleeps that is roughly 1000 checks before
            // the 20 s deadline.
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is set again before failing, so the runner still sees the
                // thread was interrupted.
                Thread.currentThread().interrupt();
                fail("interrupted");
            }
        }
    }

    private static void copyTree(Path from, Path to) throws IOException {
        // Files.walk yields a directory before its contents, so each target folder exists before
        // its files are copied; the try closes the walk's open directory handles.
        try (Stream<Path> files = Files.walk(from)) {
            files.forEach(f -> {
                try {
                    // Going through a String lets the relative path resolve on the target's file
                    // system even if it differs from the source's.
                    Path target = to.resolve(from.relativize(f).toString());
                    if (Files.isDirectory(f)) Files.createDirectories(target);
                    else Files.copy(f, target);
                } catch (IOException e) {
                    // forEach can't throw checked exceptions, so the first I/O error is rethrown
                    // unchecked and ends the copy.
                    throw new UncheckedIOException(e);
                }
            });
        }
    }

    /** Answers a request of a test's own local server with a JSON body. */
    public static void answer(HttpExchange ex, int code, String json) throws IOException {
        // The header takes the byte count, not the character count: "é" is 1 char but 2 UTF-8
        // bytes; closing the body stream completes the exchange.
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
