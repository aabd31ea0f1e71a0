package com.yausername.youtubedl_android;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

public final class aux_2 extends Thread {
    public final InputStream CoYr4;
    public final StringBuffer cOPde;

    public aux_2(StringBuffer buffer, InputStream stream) {
        this.CoYr4 = stream;
        this.cOPde = buffer;
        // The thread starts inside the constructor. Callers should join it before reading the
        // buffer.
        this.start();
    }

    @Override
    public void run() {
        try {
            Reader reader = new InputStreamReader(this.CoYr4, StandardCharsets.UTF_8);
            while (true) {
                // Reads decoded UTF-8 characters, not raw bytes.
                int readByte = reader.read();
                if (readByte == -1) break;
                // StringBuffer is synchronized, so other threads can read it while this one
                // appends.
                this.cOPde.append((char) readByte);
            }
        } catch (IOException unused) {
        }
    }
}
