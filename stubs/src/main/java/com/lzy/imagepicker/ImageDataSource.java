// Stand-in for ImagePicker 0.6.1 (com.lzy.imagepicker), which Maven Central does not serve: lists the
// device's images from MediaStore, grouped by folder, for the picker screen.
package com.lzy.imagepicker;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;

import com.lzy.imagepicker.bean.ImageFolder;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageDataSource {

    public interface OnImagesLoadedListener {
        void onImagesLoaded(List<ImageFolder> imageFolders);
    }

    private static final String[] PROJECTION = {
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.DATE_ADDED};

    private final FragmentActivity activity;
    private final String path;
    private final OnImagesLoadedListener loadedListener;

    /**
     * Starts loading right away; the listener is told on the main thread once the activity's
     * current work is done. A null path lists all JPEG and PNG images, otherwise those under path.
     */
    public ImageDataSource(FragmentActivity activity, String path, OnImagesLoadedListener loadedListener) {
        this.activity = activity;
        this.path = path;
        this.loadedListener = loadedListener;
        new Handler(Looper.getMainLooper()).post(this::load);
    }

    private void load() {
        if (activity.isFinishing()) {
            return;
        }
        String selection;
        String[] args;
        if (path == null) {
            selection = MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?";
            args = new String[]{"image/jpeg", "image/png"};
        } else {
            selection = MediaStore.Images.Media.DATA + " like ?";
            args = new String[]{path + "%"};
        }
        ArrayList<ImageItem> all = new ArrayList<>();
        ArrayList<ImageFolder> folders = new ArrayList<>();
        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                PROJECTION, selection, args, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                ImageItem item = new ImageItem();
                item.name = cursor.getString(0);
                item.path = cursor.getString(1);
                item.size = cursor.getLong(2);
                item.width = cursor.getInt(3);
                item.height = cursor.getInt(4);
                item.mimeType = cursor.getString(5);
                item.addTime = cursor.getLong(6);
                if (item.path == null || item.size <= 0) {
                    continue;
                }
                all.add(item);
                addToFolder(folders, item);
            }
        }
        if (!all.isEmpty()) {
            ImageFolder allFolder = new ImageFolder();
            allFolder.name = "所有图片";
            allFolder.path = "/";
            allFolder.cover = all.get(0);
            allFolder.images = all;
            folders.add(0, allFolder);
        }
        ImagePicker.getInstance().setImageFolders(folders);
        loadedListener.onImagesLoaded(folders);
    }

    private static void addToFolder(List<ImageFolder> folders, ImageItem item) {
        File parent = new File(item.path).getParentFile();
        if (parent == null) {
            return;
        }
        for (ImageFolder folder : folders) {
            if (parent.getAbsolutePath().equals(folder.path)) {
                folder.images.add(item);
                return;
            }
        }
        ImageFolder folder = new ImageFolder();
        folder.name = parent.getName();
        folder.path = parent.getAbsolutePath();
        folder.cover = item;
        folder.images = new ArrayList<>();
        folder.images.add(item);
        folders.add(folder);
    }
}
