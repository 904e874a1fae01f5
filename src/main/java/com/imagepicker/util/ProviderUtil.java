/*
 * Builds the file-provider authority by appending ".fileprovider" to the package name.
 */
package com.imagepicker.util;

import android.content.Context;

public class ProviderUtil {

    public static String getFileProviderName(Context context) {
        return context.getPackageName() + ".fileprovider";
    }

}
