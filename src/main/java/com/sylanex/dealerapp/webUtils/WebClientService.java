package com.sylanex.dealerapp.webUtils;

import android.app.ProgressDialog;
import android.content.Context;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Small helpers shared by the screens: empty checks, the one progress dialog, file names and
 * folders, and the date format the server stores.
 */
public class WebClientService {

    /**
     * Folder under the app's external files dir that holds its working files.
     */
    public static final String appBaseFolder = "DealerApp";

    private static ProgressDialog progressDialog;

    /**
     * True for null and for text that is empty or only blanks.
     */
    public static boolean isNull(Object value) {
        return value == null || (value instanceof CharSequence && value.toString().trim().isEmpty());
    }

    /**
     * Shows a progress dialog with the message, replacing one that is still showing.
     */
    public static void showProgressDialog(Context context, String message) {
        dismissProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void dismissProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    /**
     * The text after the last dot of a file name, e.g. "jpg" for "IMG_01.jpg"; "" without a dot.
     */
    public static String getExtension(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot + 1);
    }

    /**
     * Creates <external files dir>/appBaseFolder/TempImages, where camera shots are written.
     */
    public static void createDefaultFolders(Context context) {
        File folder = new File(context.getExternalFilesDir(null), appBaseFolder + "/TempImages");
        if (!folder.exists()) {
            folder.mkdirs();
        }
    }

    /**
     * Turns a "dd/MM/yyyy" date as the date picker writes it into the server's "yyyy-MM-dd".
     * Text in another form is returned unchanged.
     */
    public static String formatDateSqlite(String date) {
        try {
            SimpleDateFormat input = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
            input.setLenient(false);
            return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(input.parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
