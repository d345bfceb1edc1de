/* Stand-in for Meituan's Walle channel reader (not served): reads the channel that Walle writes into the APK Signing Block. */
package com.meituan.android.walle;

import android.content.Context;

import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public final class WalleChannelReader {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;

    private WalleChannelReader() {
    }

    /** The channel written into this app's APK, or null when the APK carries none. */
    public static String getChannel(Context context) {
        try (RandomAccessFile apk = new RandomAccessFile(context.getApplicationInfo().sourceDir, "r")) {
            // This assumes no ZIP comment, so an APK with one gives null; Walle searches back for
            // the end record.
            long eocd = apk.length() - 22;
            byte[] buf = new byte[22];
            apk.seek(eocd);
            apk.readFully(buf);
            ByteBuffer end = ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN);
            if (end.getInt(0) != 0x06054b50) return null;
            long centralDir = end.getInt(16) & 0xffffffffL;
            byte[] footer = new byte[24];
            apk.seek(centralDir - 24);
            apk.readFully(footer);
            ByteBuffer f = ByteBuffer.wrap(footer).order(ByteOrder.LITTLE_ENDIAN);
            if (!"APK Sig Block 42".equals(new String(footer, 8, 16, StandardCharsets.US_ASCII))) return null;
            long size = f.getLong(0);
            byte[] pairs = new byte[(int) (size - 24)];
            apk.seek(centralDir - size);
            apk.readFully(pairs);
            ByteBuffer p = ByteBuffer.wrap(pairs).order(ByteOrder.LITTLE_ENDIAN);
            while (p.remaining() >= 12) {
                long length = p.getLong();
                int id = p.getInt();
                byte[] value = new byte[(int) length - 4];
                p.get(value);
                if (id == CHANNEL_BLOCK_ID) {
                    String json = new String(value, StandardCharsets.UTF_8);
                    return new org.json.JSONObject(json).optString("channel", null);
                }
            }
        } catch (Exception ignored) {
            // no readable APK or no channel block
        }
        return null;
    }
}
