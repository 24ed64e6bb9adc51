// Stand-in for Firebase Storage's StorageReference (not served here): a reference to bytes at a
// URL, a file: URL included.
package com.google.firebase.storage;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class StorageReference {
    private final String path;

    public StorageReference(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public InputStream getStream() throws IOException {
        return new URL(path).openStream();
    }
}
