package com.obraren.wallpapersdk.media;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.quavafen.template.StringDecryptor;

import java.io.File;

public class MediaStoreHelper {

    public static Uri insertImage(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File target = new File(path);
        ContentValues values = new ContentValues();
        values.put(StringDecryptor.decrypt(""), target.getAbsolutePath());
        values.put(StringDecryptor.decrypt(""), target.getName());
        values.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        values.put(StringDecryptor.decrypt(""), target.length());

        Uri external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String maybe_existing_file_where_clause = StringDecryptor.decrypt("");
        String[] maybe_existing_file_args = new String[]{target.getAbsolutePath()};
        Cursor resolved = context.getContentResolver().query(external, null, maybe_existing_file_where_clause, maybe_existing_file_args, null);
        if (resolved != null && resolved.moveToFirst()) {
            long found_id = resolved.getLong(resolved.getColumnIndex(StringDecryptor.decrypt("")));
            resolved.close();
            context.getContentResolver().update(external, values, maybe_existing_file_where_clause, maybe_existing_file_args);
            return ContentUris.withAppendedId(external, found_id);
        } else {
            if (resolved != null) {
                resolved.close();
            }
            return context.getContentResolver().insert(external, values);
        }
    }

    public static Uri insertVideo(Context context, String path, long duration) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File target = new File(path);
        ContentValues values = new ContentValues();
        values.put(StringDecryptor.decrypt(""), target.getAbsolutePath());
        values.put(StringDecryptor.decrypt(""), target.getName());
        values.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        values.put(StringDecryptor.decrypt(""), target.length());
        values.put(StringDecryptor.decrypt(""), duration);

        Uri external = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String maybe_existing_file_where_clause = StringDecryptor.decrypt("");
        String[] maybe_existing_file_args = new String[]{target.getAbsolutePath()};
        Cursor resolved = context.getContentResolver().query(external, null, maybe_existing_file_where_clause, maybe_existing_file_args, null);
        if (resolved != null && resolved.moveToFirst()) {
            long found_id = resolved.getLong(resolved.getColumnIndex(StringDecryptor.decrypt("")));
            resolved.close();
            context.getContentResolver().update(external, values, maybe_existing_file_where_clause, maybe_existing_file_args);
            return ContentUris.withAppendedId(external, found_id);
        } else {
            if (resolved != null) {
                resolved.close();
            }
            return context.getContentResolver().insert(external, values);
        }
    }
}
