/*
 * Decodes a Base64 image string into a bitmap, writes it as a JPEG under the external storage DCIM
 * folder, registers the file with the system image store and reports the outcome in a toast. The
 * single instance comes from getInstance, and each call works only from its arguments.
 */
package com.se.zhcw.collegesdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import com.se.zhcw.common.util.ToastUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;

public class ImageSaver {
    private ImageSaver(){}

    //在内部类被加载和初始化时，才创建instance实例对象
    //静态内部类不会自动随着外部类的加载和初始化而初始化，它是要单独去加载和初始化的。
    private static class SingletonHolder{
        private static final ImageSaver instance = new ImageSaver();
    }
    //获取单例对象
    public static ImageSaver getInstance(){
        return SingletonHolder.instance;
    }
    /**
     *
     * @Explain 保存bitmap数据到本地
     * @param mContext
     * @param base64
     */
    public void saveBase64Image(Context mContext, String base64) {
        try {
            // 解析base64
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);

            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 1 decodes at full resolution, with no downscaling.
            options.inSampleSize = 1;

            ByteArrayInputStream is = new ByteArrayInputStream(bytes);
            SoftReference softRef = new SoftReference(
                    BitmapFactory.decodeStream(is, null, options));
            Bitmap source = (Bitmap) softRef.get();
            is.close();
            // A null bitmap means the bytes were not a decodable image, so nothing is written.
            if (source == null) {
                ToastUtil.showToast("保存失败");
                return;
            }

            // 保存到本地
            // 首先保存图片
            String fileName = System.currentTimeMillis() + ".jpg";
            String fullName;
            // Only a brand equal to this literal gets the Camera subfolder; every other device
            // writes straight into DCIM.
            if (TextUtils.equals(Build.BRAND, "Xiaomi")) {
                fullName = Environment.getExternalStorageDirectory().getPath()
                        + "/DCIM/Camera/" + fileName;
            } else {
                fullName = Environment.getExternalStorageDirectory().getPath()
                        + "/DCIM/" + fileName;
            }
            File file = new File(fullName);
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream os = new FileOutputStream(file);
            boolean saved;
            try {
                // Quality 90 on the 0 to 100 JPEG scale; finally closes the stream even if
                // compression throws.
                saved = source.compress(Bitmap.CompressFormat.JPEG, 90, os);
                os.flush();
            } finally {
                os.close();
            }
            if (saved) {
                // Runs only after a successful compress, and the file name doubles as the image
                // title.
                MediaStore.Images.Media.insertImage(mContext.getContentResolver(),
                        file.getAbsolutePath(), fileName, null);
                ToastUtil.showToast("保存成功");
            } else {
                ToastUtil.showToast("保存失败");
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtil.showToast("保存失败");
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.showToast("保存失败");
        }
    }
}
