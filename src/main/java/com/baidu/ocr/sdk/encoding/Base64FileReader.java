package com.baidu.ocr.sdk.encoding;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class Base64FileReader {
    /**
     * 读取的大小必须是3的倍数，防止分段编码时打乱Base64的原数据。(Base64要多个3合一)
     */
    private byte[] buffer = new byte[8*3*1024];
    private InputStream inputStream;
    public Base64FileReader() {
    }

    public void open(File imageFile) throws FileNotFoundException {
        inputStream = new FileInputStream(imageFile);
    }

    /**
     * Returns null at end of file or on a read error, closing the stream in both cases. open must
     * be called first.
     */
    public byte[] readChunk() {
        int readCount;
        try {
            readCount = inputStream.read(buffer);
            if (readCount == -1) {
                close();
                return null;
            }
        } catch (IOException e) {
            close();
            e.printStackTrace();
            return null;
        }

        // Encodes only the bytes read. NO_WRAP keeps line breaks out of each chunk.
        return Base64.encode(buffer, 0, readCount, Base64.NO_WRAP);
    }

    private void close() {
        try {
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Cleared even if close fails, so open must be called again before reading more.
            inputStream = null;
        }
    }

}
