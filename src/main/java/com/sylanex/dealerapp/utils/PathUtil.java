package com.sylanex.dealerapp.utils;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;

/**
 * The photo picker's path lookup; FileUtils holds the logic.
 */
public class PathUtil {

    public static String getPath(Context context, Uri uri) throws IOException {
        return FileUtils.getPath(context, uri);
    }
}
