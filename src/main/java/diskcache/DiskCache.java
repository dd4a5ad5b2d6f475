/*
 * A file cache keyed by Glide keys, with lookup, writing through a DataWriter, and clearing.
 */
package diskcache;

import com.bumptech.glide.load.Key;

import java.io.File;

import engine.DataWriter;

public interface DiskCache {
    File getFile(Key key);

    void put(Key key, DataWriter writer);

    void clear();
}
