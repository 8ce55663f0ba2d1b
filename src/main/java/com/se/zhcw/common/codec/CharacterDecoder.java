/*
 * Abstract template for decoding text into bytes, processed line by line in atoms. decodeBuffer
 * drives the hooks in a fixed order: decodeStart, then per line decodeLinePrefix, the atoms and
 * decodeLineSuffix, and finally decodeEnd. A subclass defines the atom and line sizes and
 * overrides decodeAtom. The loop ends only when a hook throws StreamEndException.
 */
package com.se.zhcw.common.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;

/**
 * 字符解码
 */

public abstract class CharacterDecoder {

    /**
     * 返回一个Atom中字节的数量
     */
    protected abstract int bytesPerAtom();

    /**
     * 一行中字节的最大数量
     */
    protected abstract int bytesPerLine();

    /**
     * 对一个buffer进行解码
     *
     * @param inStream  解码流
     * @param outStream 输出流
     */
    @SuppressWarnings("WeakerAccess")
    public void decodeBuffer(InputStream inStream, OutputStream outStream) throws IOException {
        int i;
        int totalBytes = 0;
        PushbackInputStream pushbackInputStream = new PushbackInputStream(inStream);
        decodeStart(pushbackInputStream, outStream);
        try {
            while (true) {
                // 当前行的字节数量
                int numBytesInLine = decodeLinePrefix(pushbackInputStream, outStream);
                // Full atoms are decoded while another full atom still fits strictly inside the
                // line. With 4-byte atoms and a 10-byte line, this decodes bytes 0 to 3 and 4 to
                // 7, then stops at i = 8.
                for (i = 0; (i + bytesPerAtom()) < numBytesInLine; i += bytesPerAtom()) {
                    decodeAtom(pushbackInputStream, outStream, bytesPerAtom());
                    totalBytes += bytesPerAtom();
                }
                // The last atom is decoded whole if it exactly fills the line; otherwise only the
                // remaining numBytesInLine - i bytes are decoded, giving 2 in the 10-byte example.
                if ((i + bytesPerAtom()) == numBytesInLine) {
                    decodeAtom(pushbackInputStream, outStream, bytesPerAtom());
                    totalBytes += bytesPerAtom();
                } else {
                    decodeAtom(pushbackInputStream, outStream, numBytesInLine - i);
                    totalBytes += numBytesInLine - i;
                }
                decodeLineSuffix(pushbackInputStream, outStream);
            }
        } catch (StreamEndException e) {
        }
        // Reached only after StreamEndException; any other IOException skips decodeEnd and
        // propagates.
        decodeEnd(pushbackInputStream, outStream);
    }

    public byte[] decodeString(String string) throws IOException {
        byte[] stringByte = new byte[string.length()];
        // This deprecated String.getBytes overload keeps only the low 8 bits of each char, so
        // non-Latin-1 characters are truncated.
        string.getBytes(0, string.length(), stringByte, 0);
        InputStream inputStream = new ByteArrayInputStream(stringByte);
        OutputStream outputStream = new ByteArrayOutputStream();
        decodeBuffer(inputStream,outputStream);
        return ((ByteArrayOutputStream)outputStream).toByteArray();
    }

    /**
     * 解码数据 多byte组成一个Atom
     */
    protected void decodeAtom(PushbackInputStream inStream, OutputStream outStream, int numBytes)
            throws IOException {
        // By default the first atom ends decoding at once, so a subclass must override this to
        // produce any output.
        throw new StreamEndException();
    }

    /**
     * 当前行开始时调用
     */
    protected int decodeLinePrefix(PushbackInputStream inStream, OutputStream outStream) throws IOException {
        // The default treats every line as a full bytesPerLine bytes.
        return bytesPerLine();
    }

    /**
     * 当前行结尾调用
     */
    protected void decodeLineSuffix(PushbackInputStream inStream, OutputStream outStream) throws IOException {
    }

    /**
     * 开始decode
     */
    protected void decodeStart(PushbackInputStream inStream, OutputStream outStream) throws IOException {
    }

    /**
     * 所有的decode完成
     */
    protected void decodeEnd(PushbackInputStream inStream, OutputStream outStream)
            throws IOException {
    }

    /**
     * 读取输入流中的字节
     */
    protected int readBytes(InputStream inStream, byte buffer[], int offset, int length)
            throws IOException {
        int i = 0;
        for (i = 0; i < length; i++) {
            int b = inStream.read();
            // It returns -1 only when end of stream comes before any byte is read. A partial read
            // returns the count read, for example 2 out of 4.
            if (b == -1) {
                return (i == 0) ? -1 : i;
            } else {
                buffer[i + offset] = (byte) b;
            }
        }
        return length;
    }
}
