/*
 * Checks MediaStoreHelper's insert-or-update behaviour against Robolectric's recording
 * ContentResolver. With the media authority mapped to no provider, inserts and updates are only
 * recorded, and the test reads those records. A new image and a new video each give one insert
 * into their own collection. Once a canned cursor reports a row with id 42 for the image, a second
 * insertImage updates that row, matching on the absolute path, and returns that row's uri.
 */
package com.obraren.wallpapersdk.media;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MediaStoreHelperTest {

    @Test
    public void insertsNewFilesAndUpdatesTheRowOfAKnownOne() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ContentResolver resolver = context.getContentResolver();
        ShadowContentResolver shadow = shadowOf(resolver);
        // Robolectric's media provider refuses the helper's query (its selection is a hidden,
        // blank string given one argument): the resolver records the calls instead
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, null);
        File image = new File(context.getCacheDir(), "a.jpg");
        File video = new File(context.getCacheDir(), "b.mp4");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[12]);
        }
        video.createNewFile();
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Uri videos = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

        Uri inserted = MediaStoreHelper.insertImage(context, image.getPath());
        MediaStoreHelper.insertVideo(context, video.getPath(), 3000L);
        assertEquals(2, shadow.getInsertStatements().size());
        assertEquals(images, shadow.getInsertStatements().get(0).getUri());
        assertEquals(videos, shadow.getInsertStatements().get(1).getUri());
        // Stripping the id from the returned uri must leave the images collection uri.
        assertEquals(images, ContentUris.removeId(inserted));

        // the file has a row (id 42) now: the same insert updates it and answers its uri
        shadow.setCursor(images, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public int getColumnIndex(String columnName) {
                // Every column lookup answers 0 and every getLong answers 42, so whichever id
                // column the helper reads, it gets 42.
                return 0;
            }

            @Override
            public long getLong(int columnIndex) {
                return 42;
            }

            @Override
            public void close() {
            }
        });
        assertEquals(ContentUris.withAppendedId(images, 42), MediaStoreHelper.insertImage(context, image.getPath()));
        // The insert count stays at two: a file that already has a row goes to update, not insert.
        assertEquals(2, shadow.getInsertStatements().size());
        assertEquals(1, shadow.getUpdateStatements().size());
        // The update's first selection argument is the file's absolute path, the key the helper
        // matches rows on.
        assertEquals(image.getAbsolutePath(), shadow.getUpdateStatements().get(0).getSelectionArgs()[0]);
    }
}
