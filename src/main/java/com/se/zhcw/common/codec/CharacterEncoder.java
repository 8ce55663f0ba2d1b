/*
 * Abstract template for encoding bytes as printable text, one bytesPerLine block per line. encode
 * reads each block, calls encodeLinePrefix, and splits the block into atoms passed to encodeAtom.
 * Only full blocks get encodeLineEnd. encodeStart creates the PrintStream used by encodeLineEnd,
 * so overrides of encodeStart must still set out.
 */
package com.se.zhcw.common.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

/**
 * 用于将binary数据编码为可打印的ASCII字符的类
 */

public abstract class CharacterEncoder {
    protected PrintStream out;

    /**
     * 返回一个encoded的Atom中的字节数量
     */
    protected abstract int bytesPerAtom();

    /**
     * 一行中字节的最大数量
     */
    protected abstract int bytesPerLine();


    /**
     * 从输入流中读取数据 编码数据 输出到输出流
     *
     * @param inStream  输入流
     * @param outStream 输出流
     */
    public void encode(InputStream inStream, OutputStream outStream) throws IOException {
        int j;
        int numBytes;
        byte buffer[] = new byte[bytesPerLine()];
        encodeStart(outStream);
        // Worked example with 57-byte lines and 3-byte atoms and 60 input bytes: the first block
        // holds 19 atoms and then a line break. The second block holds 3 bytes and one atom, and
        // ends the loop with no break.
        do {
            numBytes = readBlock(inStream, buffer);
            // Input that is an exact multiple of bytesPerLine ends here on an empty read, after a
            // trailing line end.
            if (numBytes == 0) {
                break;
            }
            encodeLinePrefix(outStream, numBytes);
            for (j = 0; j < numBytes; j += bytesPerAtom()) {
                // Only the last atom of a short block can be partial, holding numBytes - j bytes.
                if ((j + bytesPerAtom()) <= numBytes) {
                    encodeAtom(outStream, buffer, j, bytesPerAtom());
                } else {
                    encodeAtom(outStream, buffer, j, (numBytes) - j);
                }
            }
            if (numBytes < bytesPerLine()) {
                break;
            } else {
                encodeLineEnd(outStream);
            }
        } while (true);
        encodeEnd(outStream);
    }

    /**
     * 将byte数据编码
     */
    public String encodeToString(byte[] data) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        InputStream inputStream = new ByteArrayInputStream(data);
        try {
            encode(inputStream, outputStream);
            // In ISO-8859-1, each output byte maps to exactly one char. Any failure is rethrown as
            // an Error rather than an IOException.
            return outputStream.toString("8859_1");
        } catch (Exception e) {
            throw new Error("CharacterEncoder.encode internal error");
        }
    }

    protected abstract void encodeAtom(OutputStream outStream, byte tmpBuffer[], int offset, int atomLen) throws IOException;

    /**
     * 编码数据开始
     */
    protected void encodeStart(OutputStream outStream) throws IOException {
        this.out = new PrintStream(outStream);
    }

    /**
     * 当前行所有Atom打印完毕后的处理
     */
    protected void encodeLineEnd(OutputStream outStream) throws IOException {
        out.println();
    }

    /**
     * 每行Atom打印之前的处理
     */
    protected void encodeLinePrefix(OutputStream outStream, int i) throws IOException {
    }

    /**
     * 所有数据打印完毕后的处理
     */
    protected void encodeEnd(OutputStream outStream) throws IOException {
    }

    protected int readBlock(InputStream inStream, byte buffer[])throws IOException {
        int i =0 ;
        for(i = 0; i < buffer.length; i++){
            int  n = inStream.read();
            if( n == -1 ){
                // The count read before end of stream is returned, so 0 means the stream was
                // already exhausted.
                return i;
            }
            buffer[i] = (byte) n;
        }
        return buffer.length;
    }

}
