/*
 * Checks that multi-byte UTF-8 text with a trailing newline, given to StreamGobbler as a byte
 * stream, is in the buffer unchanged once join returns.
 */
package com.yausername.youtubedl_android;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class StreamGobblerTest {
    @Test
    public void copiesUtf8TextIntoBuffer() throws InterruptedException {
        String text = "çalışma ğüş 日本 ok\n";
        StringBuffer buffer = new StringBuffer();
        new StreamGobbler(buffer, new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8))).join();
        assertEquals(text, buffer.toString());
    }
}
