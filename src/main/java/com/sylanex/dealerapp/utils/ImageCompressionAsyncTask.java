package com.sylanex.dealerapp.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Base64;
import android.widget.Toast;

import com.sylanex.dealerapp.activity.ProfileActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shrinks a picked or captured image off the main thread and hands it to the screen that asked:
 * the static fields say which screen, which image view and which file name.
 */
public class ImageCompressionAsyncTask extends AsyncTask<String, Void, Bitmap> {

    public static String callingClass = "";
    public static String callingImageView = "";
    public static String imageName = "";

    private static final int MAX_SIZE = 800;

    private final ProfileActivity activity;
    /**
     * Read when the task is made: a later pick may change the static field before this ends.
     */
    private final String targetImageView = callingImageView;
    private String base64Image;

    public ImageCompressionAsyncTask(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Bitmap doInBackground(String... paths) {
        try (InputStream is = ProfileActivity.getContentResolver(this).openInputStream(Uri.fromFile(new File(paths[0])))) {
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            if (bitmap == null) {
                return null;
            }
            // the longer side becomes at most MAX_SIZE, keeping the aspect ratio
            float scale = Math.min(1f, (float) MAX_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            scaled.compress(Bitmap.CompressFormat.JPEG, 70, out);
            base64Image = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
            return scaled;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap == null) {
            Toast.makeText(activity, "Could not decode image", Toast.LENGTH_SHORT).show();
            return;
        }
        if ("imgProfilePhoto".equals(targetImageView)) {
            ProfileActivity.fileBase64Image[0] = base64Image;
            ProfileActivity.imgProfilePhoto.setImageBitmap(bitmap);
        } else if ("imgPaymentQr".equals(targetImageView)) {
            ProfileActivity.fileBase64Image[1] = base64Image;
            ProfileActivity.imgPaymentQr.setImageBitmap(bitmap);
        }
    }
}
