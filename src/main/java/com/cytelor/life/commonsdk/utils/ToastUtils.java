package com.cytelor.life.commonsdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts, opening a link outside the app, and reading a contact the user picked.
 */
public class ToastUtils {

    private static Context appContext;

    /**
     * Keeps the application context, used when a caller has no context to give.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Shows a short toast; an empty message shows nothing.
     */
    public static void show(Context context, String message) {
        if (context == null) {
            context = appContext;
        }
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the url in the app the system picks for it (the browser for web pages).
     */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * {name, phone} of the contact the contacts picker returned (its first number); an entry is
     * "" when the contact has none.
     */
    public static String[] getContactInfo(Context context, Uri contactUri) {
        String[] contact = {"", ""};
        String id = null;
        try (Cursor cursor = context.getContentResolver().query(contactUri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                contact[0] = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            }
        }
        if (id == null) {
            return contact;
        }
        try (Cursor phones = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{id}, null)) {
            if (phones != null && phones.moveToFirst()) {
                contact[1] = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            }
        }
        return contact;
    }
}
