/*
 * Writes a small file into the app's files directory and gets a content URI for it from the
 * FileProvider with authority "com.sellerex.babynames.fileprovider". It then reads the file back
 * through the content resolver. The test checks the scheme, the authority and that the bytes
 * match.
 */
package com.sellerex.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class GenericFileProviderTest {

    @Test
    public void sharesAFileByContentUri() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        byte[] bytes = "Aisha, Adam".getBytes(StandardCharsets.UTF_8);
        // The files directory must be covered by the provider's configured paths; otherwise
        // getUriForFile throws IllegalArgumentException.
        File file = new File(context.getFilesDir(), "names.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }

        Uri uri = FileProvider.getUriForFile(context, "com.sellerex.babynames.fileprovider", file);
        assertEquals("content", uri.getScheme());
        assertEquals("com.sellerex.babynames.fileprovider", uri.getAuthority());
        // Reading through the resolver, not the file, shows that the provider serves the content.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }
}
