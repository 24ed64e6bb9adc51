/*
 * Checks that Glide can load an image from the test server through a StorageReference built from
 * the server URL, and passes once the ImageView has a drawable.
 */
package com.velderex.radiosdehondurasgratis;

import static org.junit.Assert.assertNotNull;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.firebase.storage.StorageReference;

import org.junit.Test;

public class GlideModuleTest extends AppTest {
    @Test
    public void glideLoadsAnImageBehindAStorageReference() {
        ImageView view = new ImageView(app());
        // A fixed 64 by 64 size lets Glide work out a target size without a layout pass.
        view.setLayoutParams(new ViewGroup.LayoutParams(64, 64));
        Glide.with(app()).load(new StorageReference(base + "/logo.png")).into(view);
        waitFor(() -> view.getDrawable() != null);
        assertNotNull(view.getDrawable());
    }
}
