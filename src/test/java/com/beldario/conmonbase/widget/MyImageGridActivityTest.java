/*
 * Exercises the image picker activity under Robolectric against a fake content provider registered
 * for the "media" authority, which answers any query with three JPEG rows. Before each test, setUp
 * registers that provider and builds a plain caller activity. The open helper builds the picker
 * from an intent and drains the main looper, so work posted while loading has run before the grid
 * is read. The tap helper lays the grid out at a fixed size so its view holders exist before one
 * is clicked. One test launches through the route, taps past the limit and checks the returned
 * items; the other starts with the TAKE extra and expects the camera at once.
 */
package com.beldario.conmonbase.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.beldario.conmonbase.R;
import com.beldario.conmonbase.util.StartActUtils;
import com.beldario.conmonbase.util.Utils;
import com.beldario.conmonbase.widget.imagepicker.MyImageGridActivity;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** C2: the image picker lists MediaStore images, keeps to the limit and returns the picks. */
@RunWith(RobolectricTestRunner.class)
public class MyImageGridActivityTest {

    /** The device's media store: three JPEG images. */
    public static class Media extends ContentProvider {
        /**
         * Returning true reports the provider as created successfully, so Robolectric attaches it
         * under its authority.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The columns are whatever projection the caller asks for, so each row's seven values
            // must line up with that projection; MatrixCursor.addRow throws if the value count
            // differs from the column count.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 1; i <= 3; i++) {
                // Row i=2, for example, is "p2.jpg", "/sdcard/DCIM/p2.jpg", 2000L, 100, 100,
                // "image/jpeg", 8L. Selection and sort order are ignored, so rows always come out
                // p1, p2, p3.
                cursor.addRow(new Object[]{"p" + i + ".jpg", "/sdcard/DCIM/p" + i + ".jpg", 1000L * i, 100, 100, "image/jpeg", 10L - i});
            }
            return cursor;
        }

        /** MediaStore.scanFile, which the framework runs for a file:// camera output. */
        @Override
        public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
            android.os.Bundle out = new android.os.Bundle();
            // Whatever method is called, the result holds one fixed content URI under
            // EXTRA_STREAM.
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/99"));
            return out;
        }

        /**
         * The remaining ContentProvider methods exist because the class is abstract; they answer
         * null or 0.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    /**
     * Plain activity that starts the picker, so the intent it records can be read back through its
     * shadow.
     */
    private Activity caller;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(Media.class, "media");
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private MyImageGridActivity open(Intent intent) {
        MyImageGridActivity picker = Robolectric.buildActivity(MyImageGridActivity.class, intent).setup().get();
        // Without idling, tasks the picker posts to the main looper during setup would not have
        // run when the test reads the grid.
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    private void tap(MyImageGridActivity picker, int position) {
        RecyclerView grid = picker.findViewById(R.id.grid_recycler);
        // The grid has no real window here; measuring and laying it out at 1080x1920 makes
        // RecyclerView bind holders, otherwise findViewHolderForAdapterPosition returns null.
        // Position 0 is the camera tile, so images sit at 1 to 3.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void picksUpToTheLimitAndReturnsThem() {
        // as UpperScreenActivity: up to 2 images (it uses 3), no crop, through the route
        Utils.initCertificationImagePicker(2, false);
        // Nothing is really launched: the caller records the intent for request code 1, and the
        // test builds the picker from it, so the route must resolve to MyImageGridActivity.
        StartActUtils.startActForResult(caller, "/widget/imagepicker/MyImageGridActivity", null, 1);
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        MyImageGridActivity picker = open(intent);
        RecyclerView grid = picker.findViewById(R.id.grid_recycler);
        assertEquals(4, grid.getAdapter().getItemCount()); // camera tile + 3 images

        tap(picker, 1);
        tap(picker, 2);
        // The third tap exceeds the limit of 2 set above; it must raise the toast and leave the
        // count at 2/2.
        tap(picker, 3);
        assertEquals("最多选择2张图片", ShadowToast.getTextOfLatestToast());
        TextView done = picker.findViewById(R.id.grid_done);
        assertEquals("完成(2/2)", done.getText().toString());
        done.performClick();

        // Done must set RESULT_CODE_ITEMS and put the picks in the result intent as a serializable
        // list.
        assertEquals(ImagePicker.RESULT_CODE_ITEMS, shadowOf(picker).getResultCode());
        @SuppressWarnings("unchecked")
        ArrayList<ImageItem> items = (ArrayList<ImageItem>) shadowOf(picker).getResultIntent()
                .getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
        assertEquals(2, items.size());
        // p1 was tapped first and is also the provider's first row, so it is expected at index 0.
        assertEquals("/sdcard/DCIM/p1.jpg", items.get(0).path);
        assertTrue(picker.isFinishing());
    }

    @Test
    public void takeExtraOpensTheCameraAtOnce() {
        Utils.initCertificationImagePicker(1, false);
        // Built directly rather than through the route, with TAKE set to true.
        Intent intent = new Intent(caller, MyImageGridActivity.class).putExtra("TAKE", true);
        MyImageGridActivity picker = open(intent);
        // The camera request is read from the picker's recorded started activities, since no
        // camera app runs on the host.
        Intent camera = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // the camera returned nothing: the picker closes without a result
        shadowOf(picker).receiveResult(camera, Activity.RESULT_CANCELED, null);
        // The picker must finish by itself, with RESULT_CANCELED as its result code.
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
    }
}
