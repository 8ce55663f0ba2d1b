package com.beldario.conmonbase.util;

import android.graphics.Bitmap;

/**
 * Converts a bitmap to NV21 bytes, the camera preview format the zxing luminance sources read.
 */
public class Bmp2YUV {

    /**
     * NV21 bytes of the bitmap: width*height luminance bytes, then interleaved V/U bytes for each
     * 2x2 block. PlanarYUVLuminanceSource reads only the first width*height bytes.
     */
    public static byte[] getBitmapYUVBytes(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        byte[] yuv = new byte[width * height + 2 * ((width + 1) / 2) * ((height + 1) / 2)];
        encodeYUV420SP(yuv, argb, width, height);
        return yuv;
    }

    private static void encodeYUV420SP(byte[] yuv, int[] argb, int width, int height) {
        int yIndex = 0;
        int uvIndex = width * height;
        int index = 0;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int r = (argb[index] >> 16) & 0xff;
                int g = (argb[index] >> 8) & 0xff;
                int b = argb[index] & 0xff;
                int y = ((66 * r + 129 * g + 25 * b + 128) >> 8) + 16;
                int u = ((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128;
                int v = ((112 * r - 94 * g - 18 * b + 128) >> 8) + 128;
                yuv[yIndex++] = (byte) clamp(y);
                if (j % 2 == 0 && i % 2 == 0) {
                    yuv[uvIndex++] = (byte) clamp(v);
                    yuv[uvIndex++] = (byte) clamp(u);
                }
                index++;
            }
        }
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : (value > 255 ? 255 : value);
    }
}
