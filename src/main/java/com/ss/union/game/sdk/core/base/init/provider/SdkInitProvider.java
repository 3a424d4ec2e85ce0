/*
 * A content provider used only for its creation hook: the system creates it when the app process
 * starts, and onCreate begins the splash init chain. It serves no data; every query and change
 * method returns null or zero.
 */
package com.ss.union.game.sdk.core.base.init.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * Created with the app, before any activity: starts the splash chain.
 */
public class SdkInitProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        SdkInitializer.startSplashInit(getContext());
        // Returning true tells the system the provider loaded.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
