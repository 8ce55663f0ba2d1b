/*
 * Shows a three-column grid of images, with an optional camera tile first, and returns the
 * person's choice to the caller. The selection lives in the shared ImagePicker instance, so it is
 * cleared on creation and every tap reads and changes it there. Images arrive through the
 * ImageDataSource callback onImagesLoaded; taps go through onImageClick. Every way out, whether
 * Done, a single-mode tap or a photo taken, ends in returnItems, which copies the selection, crops
 * it when needed and finishes the activity.
 */
package com.beldario.conmonbase.widget.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.beldario.conmonbase.R;
import com.beldario.conmonbase.util.ToastUtils;
import com.lzy.imagepicker.ImageDataSource;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageFolder;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's image picker on the ImagePicker settings (Utils.initCertification*ImagePicker): lists
 * the device's images from MediaStore, lets the person pick up to the select limit, and returns
 * the picks as an ArrayList of ImageItem under ImagePicker.EXTRA_RESULT_ITEMS with result code
 * ImagePicker.RESULT_CODE_ITEMS. The extra "TAKE" (true) opens the camera at once. In single mode
 * a pick returns at once; with crop on it is first cut to outPutX x outPutY.
 */
@Route(path = "/widget/imagepicker/MyImageGridActivity")
public class MyImageGridActivity extends AppCompatActivity implements ImageDataSource.OnImagesLoadedListener {
    /**
     * Boolean intent extra; when true the camera opens straight away instead of loading the grid.
     */
    public static final String EXTRAS_TAKE_PICKS = "TAKE";

    private ImagePicker imagePicker;
    private final List<ImageItem> images = new ArrayList<>();
    private GridAdapter adapter;
    private TextView doneView;
    private TextView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_grid);
        imagePicker = ImagePicker.getInstance();
        // The picker is shared, so picks left over from an earlier screen would otherwise count
        // toward the limit.
        imagePicker.clearSelectedImages();
        doneView = findViewById(R.id.grid_done);
        emptyView = findViewById(R.id.grid_empty);
        findViewById(R.id.grid_back).setOnClickListener(v -> finish());
        doneView.setOnClickListener(v -> returnItems(imagePicker.getSelectedImages()));
        // Only multi mode needs a Done button, because a single-mode tap returns at once.
        doneView.setVisibility(imagePicker.isMultiMode() ? View.VISIBLE : View.GONE);
        RecyclerView recycler = findViewById(R.id.grid_recycler);
        recycler.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new GridAdapter();
        recycler.setAdapter(adapter);
        // Sets the "0 of limit" text and disables Done before anything is picked.
        updateDone();
        if (getIntent().getBooleanExtra(EXTRAS_TAKE_PICKS, false)) {
            imagePicker.takePicture(this, ImagePicker.REQUEST_CODE_TAKE);
        } else {
            // The loader reports back through onImagesLoaded on this activity.
            new ImageDataSource(this, null, this);
        }
    }

    @Override
    public void onImagesLoaded(List<ImageFolder> imageFolders) {
        images.clear();
        // Takes the items from ImagePicker's current folder, not from the folder list passed in.
        images.addAll(imagePicker.getCurrentImageFolderItems());
        emptyView.setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    /**
     * position is the index into images, with the camera tile already taken off by the adapter.
     */
    private void onImageClick(int position, ImageItem item) {
        if (!imagePicker.isMultiMode()) {
            // A single-mode pick replaces any earlier pick, so exactly one item is returned.
            imagePicker.clearSelectedImages();
            imagePicker.addSelectedImageItem(position, item, true);
            returnItems(imagePicker.getSelectedImages());
            return;
        }
        boolean selected = imagePicker.isSelect(item);
        // The limit only blocks adding. Example: with a limit of 9 and 9 picked, tapping an
        // unpicked image shows the toast, while tapping a picked one still removes it.
        if (!selected && imagePicker.getSelectImageCount() >= imagePicker.getSelectLimit()) {
            ToastUtils.show(getString(R.string.image_limit, imagePicker.getSelectLimit()));
            return;
        }
        // The third argument adds the item when it was not picked and removes it when it was.
        imagePicker.addSelectedImageItem(position, item, !selected);
        // Rebinds the whole grid so every check box matches the shared selection.
        adapter.notifyDataSetChanged();
        updateDone();
    }

    private void updateDone() {
        doneView.setText(getString(R.string.image_done, imagePicker.getSelectImageCount(), imagePicker.getSelectLimit()));
        // Done stays disabled until at least one image is picked.
        doneView.setEnabled(imagePicker.getSelectImageCount() > 0);
    }

    /** Crops a single pick when crop is on, then hands the list back to the caller. */
    private void returnItems(ArrayList<ImageItem> picked) {
        // Working on a copy means a cropped item never replaces the entry in ImagePicker's own
        // list.
        ArrayList<ImageItem> result = new ArrayList<>(picked);
        // Only a lone single-mode pick is cropped; multi-mode results are returned as picked.
        if (imagePicker.isCrop() && !imagePicker.isMultiMode() && result.size() == 1) {
            result.set(0, crop(result.get(0)));
        }
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, result);
        setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        finish();
    }

    /** The centre of the image scaled to outPutX x outPutY and saved as JPEG in the crop folder. */
    private ImageItem crop(ImageItem item) {
        // If the file cannot be decoded, the pick is returned uncropped rather than failing.
        Bitmap source = BitmapFactory.decodeFile(item.path);
        if (source == null) {
            return item;
        }
        // extractThumbnail scales the bitmap and then cuts the centre to exactly outPutX ×
        // outPutY.
        Bitmap cropped = ThumbnailUtils.extractThumbnail(source, imagePicker.getOutPutX(), imagePicker.getOutPutY());
        File file = ImagePicker.createFile(imagePicker.getCropCacheFolder(this), "IMG_", ".jpg");
        // The stream is closed even if compress fails; on an IOException the uncropped item is
        // returned.
        try (FileOutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return item;
        }
        // Builds a new item for the JPEG, so the caller gets the cropped file's path, size and
        // dimensions.
        ImageItem result = new ImageItem();
        result.name = file.getName();
        result.path = file.getAbsolutePath();
        result.size = file.length();
        result.width = cropped.getWidth();
        result.height = cropped.getHeight();
        result.mimeType = "image/jpeg";
        result.addTime = System.currentTimeMillis();
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the camera request are handled here.
        if (requestCode != ImagePicker.REQUEST_CODE_TAKE) {
            return;
        }
        // The file ImagePicker asked the camera to write into.
        File photo = imagePicker.getTakeImageFile();
        if (resultCode == Activity.RESULT_OK && photo != null) {
            // Adds the new photo to the device gallery, so it appears in later image lists.
            ImagePicker.galleryAddPic(this, photo);
            ImageItem item = new ImageItem();
            item.name = photo.getName();
            item.path = photo.getAbsolutePath();
            item.size = photo.length();
            item.mimeType = "image/jpeg";
            item.addTime = System.currentTimeMillis();
            imagePicker.clearSelectedImages();
            // A photo taken always returns as the one pick, and it is cropped when crop and single
            // mode are on.
            imagePicker.addSelectedImageItem(0, item, true);
            returnItems(imagePicker.getSelectedImages());
        } else if (getIntent().getBooleanExtra(EXTRAS_TAKE_PICKS, false)) {
            // Opened only to take a photo, the screen has no grid to fall back to, so a cancelled
            // camera closes it; otherwise the grid stays open.
            finish();
        }
    }

    private class GridAdapter extends RecyclerView.Adapter<GridAdapter.Holder> {
        /**
         * 1 when the camera tile occupies position 0, and 0 when it is not shown.
         */
        private int cameraOffset() {
            return imagePicker.isShowCamera() ? 1 : 0;
        }

        @Override
        public int getItemCount() {
            // The count is the images plus the camera tile, if it is shown.
            return images.size() + cameraOffset();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_grid, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // The camera tile has no image or check box and opens the camera for the same request
            // code.
            if (position < cameraOffset()) {
                holder.image.setImageDrawable(null);
                holder.label.setText(R.string.take_photo);
                holder.label.setVisibility(View.VISIBLE);
                holder.check.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(v ->
                        imagePicker.takePicture(MyImageGridActivity.this, ImagePicker.REQUEST_CODE_TAKE));
                return;
            }
            // Example: with the camera tile shown, position 4 is images[3].
            int index = position - cameraOffset();
            ImageItem item = images.get(index);
            holder.label.setVisibility(View.GONE);
            holder.check.setVisibility(imagePicker.isMultiMode() ? View.VISIBLE : View.GONE);
            holder.check.setChecked(imagePicker.isSelect(item));
            if (imagePicker.getImageLoader() != null) {
                // Passing 0 for width and height asks for no size hint; nothing is loaded when no
                // loader has been set up.
                imagePicker.getImageLoader().displayImage(MyImageGridActivity.this, item.path, holder.image, 0, 0);
            }
            // The index and item are captured at bind time, so each tap refers to the image drawn
            // in that cell.
            holder.itemView.setOnClickListener(v -> onImageClick(index, item));
        }

        class Holder extends RecyclerView.ViewHolder {
            final ImageView image;
            final TextView label;
            final CheckBox check;

            Holder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.grid_image);
                label = itemView.findViewById(R.id.grid_label);
                check = itemView.findViewById(R.id.grid_check);
            }
        }
    }
}
