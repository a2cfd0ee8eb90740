package com.telrivex.artproject.media;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.FileInputStream;

/**
 * Test shadow for android-gif-drawable's GifInfoHandle, whose decoder is native code that does not load on the
 * JVM. It reads the GIF's header instead (size from the logical screen descriptor, frames from the image
 * separators) and reports that no further frame follows; the app's code and the rest of the library run as they are.
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {

    private int width;
    private int height;
    private int frames;
    private boolean recycled;

    @Implementation
    protected static void __staticInitializer__() {
        // the native library is not loaded
    }

    @Implementation
    protected void __constructor__(AssetFileDescriptor afd) throws IOException {
        // Read in place and left open: closing a descriptor under Robolectric needs java.io opened to it.
        FileInputStream in = new FileInputStream(afd.getFileDescriptor());
        in.getChannel().position(afd.getStartOffset());
        byte[] data = new byte[(int) afd.getLength()];
        int read = 0;
        while (read < data.length) {
            int n = in.read(data, read, data.length - read);
            if (n < 0) {
                break;
            }
            read += n;
        }
        if (data.length < 13 || data[0] != 'G' || data[1] != 'I' || data[2] != 'F') {
            throw new IOException("not a GIF");
        }
        width = (data[6] & 0xff) | (data[7] & 0xff) << 8;
        height = (data[8] & 0xff) | (data[9] & 0xff) << 8;
        int i = 13;
        if ((data[10] & 0x80) != 0) {
            i += 3 << ((data[10] & 7) + 1);              // global colour table
        }
        while (i < data.length && data[i] != 0x3B) {
            if (data[i] == 0x2C) {                       // image: descriptor, local table, LZW size, sub-blocks
                frames++;
                int packed = data[i + 9];
                i += 10;
                if ((packed & 0x80) != 0) {
                    i += 3 << ((packed & 7) + 1);
                }
                i++;
            } else {                                     // extension: introducer, label, sub-blocks
                i += 2;
            }
            while (i < data.length && data[i] != 0) {
                i += (data[i] & 0xff) + 1;
            }
            i++;
        }
    }

    @Implementation
    protected int getWidth() {
        return width;
    }

    @Implementation
    protected int getHeight() {
        return height;
    }

    @Implementation
    protected int getNumberOfFrames() {
        return frames;
    }

    @Implementation
    protected boolean isOpaque() {
        return false;
    }

    @Implementation
    protected long renderFrame(Bitmap frameBuffer) {
        return -1;                                       // last frame shown
    }

    @Implementation
    protected void recycle() {
        recycled = true;
    }

    @Implementation
    protected boolean isRecycled() {
        return recycled;
    }

    @Implementation
    protected void saveRemainder() {
    }

    @Implementation
    protected long restoreRemainder() {
        return -1;
    }

    @Implementation
    protected boolean reset() {
        return false;
    }

    @Implementation
    protected int getNativeErrorCode() {
        return 0;
    }

    @Implementation
    protected int getLoopCount() {
        return 0;
    }

    @Implementation
    protected int getDuration() {
        return 0;
    }

    @Implementation
    protected int getCurrentPosition() {
        return 0;
    }

    @Implementation
    protected void finalize() {
    }
}
