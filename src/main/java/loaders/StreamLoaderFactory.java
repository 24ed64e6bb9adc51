/*
 * Connects storage references to Glide. The same object is both the factory and the loader it
 * returns, and it accepts every reference. For each request it keys the cache by the reference's
 * path and opens the reference's byte stream inside loadData. It hands that stream to Glide and
 * closes it in cleanup.
 */
package loaders;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.google.firebase.storage.StorageReference;

import java.io.IOException;
import java.io.InputStream;

/**
 * Glide's loader from a storage reference to the stream of its bytes.
 */
public final class StreamLoaderFactory implements ModelLoaderFactory<StorageReference, InputStream>, ModelLoader<StorageReference, InputStream> {
    // The argument picks the factory's kind; streams are the only one.
    public StreamLoaderFactory(int kind) {
    }

    @Override
    public ModelLoader<StorageReference, InputStream> build(MultiModelLoaderFactory multiFactory) {
        // Holds no state, so the factory returns itself as the loader on every build call.
        return this;
    }

    @Override
    public void teardown() {
    }

    @Override
    public boolean handles(StorageReference reference) {
        return true;
    }

    @Override
    public LoadData<InputStream> buildLoadData(StorageReference reference, int width, int height, Options options) {
        // The key is the path alone, so width, height and options do not split the cache, and
        // references with the same path share one entry.
        return new LoadData<>(new ObjectKey(reference.getPath()), new DataFetcher<InputStream>() {
            private InputStream stream;

            @Override
            public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
                try {
                    // The stream is kept in the field so cleanup can close it; an IOException
                    // while opening goes to onLoadFailed instead.
                    stream = reference.getStream();
                    callback.onDataReady(stream);
                } catch (IOException e) {
                    callback.onLoadFailed(e);
                }
            }

            @Override
            public void cleanup() {
                // An error on close is ignored, since the data has already been delivered or has
                // failed.
                try {
                    if (stream != null) {
                        stream.close();
                    }
                } catch (IOException ignored) {
                }
            }

            // Nothing to interrupt: the stream is opened in a single step inside loadData.
            @Override
            public void cancel() {
            }

            @Override
            public Class<InputStream> getDataClass() {
                return InputStream.class;
            }

            @Override
            public DataSource getDataSource() {
                // REMOTE marks the bytes as fetched over the network; Glide's disk cache strategy
                // uses this to decide what to store.
                return DataSource.REMOTE;
            }
        });
    }
}
