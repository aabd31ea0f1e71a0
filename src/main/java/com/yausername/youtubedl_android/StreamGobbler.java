/*
 * Runs its own thread that reads the given stream to its end, one character at a time, and appends
 * each character to the caller's StringBuffer. Nothing is returned: the buffer is the only output,
 * and it can be read while filling or after the thread ends.
 */
package com.yausername.youtubedl_android;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

public final class StreamGobbler extends Thread {
    public final InputStream stream;
    public final StringBuffer buffer;

    public StreamGobbler(StringBuffer buffer, InputStream stream) {
        this.stream = stream;
        this.buffer = buffer;
        // The thread starts inside the constructor. Callers should join it before reading the
        // buffer.
        this.start();
    }

    @Override
    public void run() {
        // An IOException ends reading silently; the buffer keeps what arrived before it, and the
        // caller is not told.
        try {
            Reader reader = new InputStreamReader(this.stream, StandardCharsets.UTF_8);
            while (true) {
                // Reads decoded UTF-8 characters, not raw bytes.
                int readChar = reader.read();
                // read() returns -1 only at end of stream, which ends the loop normally.
                if (readChar == -1) break;
                // StringBuffer is synchronized, so other threads can read it while this one
                // appends.
                this.buffer.append((char) readChar);
            }
        } catch (IOException unused) {
        }
    }
}
