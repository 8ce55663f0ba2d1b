/*
 * Decodes a Base64 string into a bitmap, writes it as a JPEG under the external storage DCIM
 * folder, adds the file to the system image gallery and shows a success or failure toast. One
 * shared instance is created lazily through a holder class.
 */
package com.wh.zhcw.collegesdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;

import com.se.zhcw.common.util.ToastUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;

public class ImageSaver {
    private ImageSaver() {
    }
    /**
     * The holder class is initialised only when getInstance first runs, and JVM class
     * initialisation creates INSTANCE exactly once even with concurrent callers.
     */
    private static class SingletonHolder {
        private static final ImageSaver INSTANCE = new ImageSaver();
    }

    public static ImageSaver getInstance() {
        return SingletonHolder.INSTANCE;
    }
    public void saveBase64Image(Context context,String saveImgBase64){
        try {
            // Malformed Base64 makes decode throw IllegalArgumentException, which the multi-catch
            // below turns into the failure toast.
            byte[] bitmapBytes = Base64.decode(saveImgBase64, Base64.DEFAULT);
            BitmapFactory.Options option = new BitmapFactory.Options();
            // A sample size of 1 decodes at full resolution with no downscaling.
            option.inSampleSize = 1;
            InputStream is = new ByteArrayInputStream(bitmapBytes);
            SoftReference softRef = new SoftReference(BitmapFactory.decodeStream(is, null, option));
            Bitmap bmp = (Bitmap) softRef.get();
            is.close();//关闭当前流
            // decodeStream returns null for bytes that are not a decodable image; throwing here
            // sends that case to the same failure toast.
            if (bmp == null) {
                throw new IOException("bitmap decode failed");
            }

            //定义文件名保存路径
            String fileName = System.currentTimeMillis()  +".jpg";
            String fileSrc;
            // One device brand gets the Camera subfolder; every other brand writes straight into
            // DCIM.
            if (Build.BRAND.equals("Xiaomi")){
                fileSrc = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/"+fileName;
            }else {
                fileSrc = Environment.getExternalStorageDirectory().getPath() + "/DCIM/"+fileName;
            }

            File file = new File(fileSrc);
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream outputStream = new FileOutputStream(file);
            boolean saved;
            try {
                // Quality 90 of 100; compress returns false on failure, and the finally block
                // closes the stream even if it throws.
                saved = bmp.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                outputStream.flush();
            } finally {
                outputStream.close();
            }
            // The gallery entry is added only after a successful compress, with fileName as its
            // title and no description.
            if (saved) {
                //插入系统相册
                MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
                ToastUtil.showToast("保存成功");
            } else {
                ToastUtil.showToast("保存失败");
            }
        }catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtil.showToast("保存失败");
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
            ToastUtil.showToast("保存失败");
        }
    }

}
