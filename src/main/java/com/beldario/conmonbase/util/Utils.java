package com.beldario.conmonbase.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.beldario.conmonbase.base.BaseApplication;
import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okio.ByteString;

/**
 * Shared helpers of the common base.
 */
public class Utils {
    /** Longest side, in pixels, of an image after getCompressionImage(s). */
    private static final int COMPRESS_MAX_SIDE = 1280;
    /** Characters setEditTextInhibitInputSpeChat refuses. */
    private static final Pattern SPECIAL_CHARS =
            Pattern.compile("[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“’。，、？\\\\\"]");
    /** Mainland mobile numbers not run into other digits, e.g. inside a courier remark. */
    private static final Pattern MOBILE_IN_TEXT = Pattern.compile("(?<!\\d)1[3-9]\\d{9}(?!\\d)");

    /** The application context; null before BaseApplication.onCreate. */
    public static Context getContext() {
        return BaseApplication.getApplication();
    }

    /**
     * Adds the login token to a web page address: "?token=" when the url has no query yet, else
     * "&token=". The token is sent as given.
     */
    public static String getAddTokenUrl(String url, String token) {
        return url + (url.contains("?") ? "&" : "?") + "token=" + token;
    }

    /**
     * The request parameters sorted by key (String order) and joined as "key=value" pairs with
     * "&", e.g. {phone=13800000000, type=0, key=abc} gives "key=abc&phone=13800000000&type=0". A
     * null value counts as "".
     */
    public static String toSorteMap(Map<String, ?> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, ?> entry : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue());
        }
        return sb.toString();
    }

    /**
     * The "sign" field of the SMS code request. Rule (the server checks the same): sign = MD5 of
     * the UTF-8 bytes of toSorteMap(params) as 32 lowercase hex digits, where params are all the
     * other form fields of the request (phone, type, key). E.g. MD5("key=abc&phone=13800000000&type=0").
     */
    public static String getSign(String sortedParams) {
        return ByteString.encodeUtf8(sortedParams).md5().hex();
    }

    /** getCompressionImages as JPEG at quality 80. */
    public static File getCompressionImage(Context context, File file, String name) {
        return getCompressionImages(context, file, name, 80);
    }

    /** getCompressionImages as JPEG. */
    public static File getCompressionImages(Context context, File file, String name, int quality) {
        return getCompressionImages(context, file, name, quality, Bitmap.CompressFormat.JPEG);
    }

    /**
     * Shrinks the image so its longer side is at most 1280 px (by powers of two) and writes it with
     * the format and quality into the sdfc_images folder on external storage under the given name,
     * replacing a file of that name. RepickActivity empties that folder with deleteFolderFile.
     *
     * @return the new file, or null when the image cannot be read or written
     */
    public static File getCompressionImages(Context context, File file, String name, int quality,
                                            Bitmap.CompressFormat format) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > COMPRESS_MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            return null;
        }
        File dir = new File(Environment.getExternalStorageDirectory(), "sdfc_images");
        dir.mkdirs();
        File out = new File(dir, name);
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(format, quality, os);
            return out;
        } catch (IOException e) {
            return null;
        } finally {
            bitmap.recycle();
        }
    }

    /**
     * Refuses typed or pasted text holding punctuation or symbols (e.g. for names and addresses)
     * and tells the user which field refused it. Replaces the edit text's filters.
     *
     * @param fieldName shown in the toast, e.g. "收货人"
     */
    public static void setEditTextInhibitInputSpeChat(EditText editText, String fieldName) {
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            if (SPECIAL_CHARS.matcher(source.subSequence(start, end)).find()) {
                Toast.makeText(editText.getContext(), fieldName + "不能输入特殊字符", Toast.LENGTH_SHORT).show();
                return "";
            }
            return null;
        };
        editText.setFilters(new InputFilter[]{filter});
    }

    /** Picker for up to selectLimit images, with the camera tile, optionally cropped. */
    public static void initCertificationImagePicker(int selectLimit, boolean crop) {
        initPicker(selectLimit, crop);
    }

    /**
     * Picker for the QR screens: a picked image is cropped (when crop is true) to a width x height
     * frame and saved at that size.
     */
    public static void initCertificationImagePickerZxing1(int selectLimit, int width, int height, boolean crop) {
        ImagePicker imagePicker = initPicker(selectLimit, crop);
        setCropSize(imagePicker, width, height);
    }

    /** Picker for ID card and shop photos: a rectangular width x height crop frame and output. */
    public static void initCertificationIdcardImagePicker(int selectLimit, boolean crop, int width, int height) {
        ImagePicker imagePicker = initPicker(selectLimit, crop);
        setCropSize(imagePicker, width, height);
    }

    /**
     * Picker for the head photo. The ImagePicker stand-in has no circular crop style, so the crop
     * frame is the width x height rectangle and the saved image is that rectangle.
     */
    public static void initCertificationIdcardImagePickerCircle(int selectLimit, boolean crop, int width, int height) {
        ImagePicker imagePicker = initPicker(selectLimit, crop);
        setCropSize(imagePicker, width, height);
    }

    private static ImagePicker initPicker(int selectLimit, boolean crop) {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new PickerImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setMultiMode(selectLimit > 1);
        imagePicker.setSelectLimit(selectLimit);
        imagePicker.setCrop(crop);
        imagePicker.setSaveRectangle(true);
        return imagePicker;
    }

    private static void setCropSize(ImagePicker imagePicker, int width, int height) {
        imagePicker.setFocusWidth(width);
        imagePicker.setFocusHeight(height);
        imagePicker.setOutPutX(width);
        imagePicker.setOutPutY(height);
    }

    /** Draws picker thumbnails and previews from local files with Glide. */
    private static class PickerImageLoader implements ImageLoader {
        @Override
        public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
            Glide.with(activity).load(new File(path)).into(imageView);
        }
    }

    /** E.g. 0 gives "0 B", 1536 gives "1.5 KB", 1048576 gives "1 MB". */
    public static String getReadableFileSize(long size) {
        if (size <= 0) {
            return "0 B";
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int group = Math.min(units.length - 1, (int) (Math.log10(size) / Math.log10(1024)));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, group)) + " " + units[group];
    }

    /** Opens the dialer with the number filled in; no call permission is needed. */
    public static void call(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Deletes everything inside the folder; the folder itself stays. */
    public static void deleteFolderFile(String folderPath) {
        File[] children = new File(folderPath).listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteFolderFile(child.getPath());
            }
            child.delete();
        }
    }

    /** The 11-digit mobile numbers in the text, in order; empty for null or none. */
    public static List<String> getNumbers(String content) {
        List<String> numbers = new ArrayList<>();
        if (content == null) {
            return numbers;
        }
        Matcher matcher = MOBILE_IN_TEXT.matcher(content);
        while (matcher.find()) {
            numbers.add(matcher.group());
        }
        return numbers;
    }

    /** Colour value of a colour resource. */
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
