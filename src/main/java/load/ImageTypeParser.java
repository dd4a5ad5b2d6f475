/*
 * Reads an InputStream and reports its Glide image type, throwing IOException on read errors.
 */
package load;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;

public interface ImageTypeParser {
    ImageHeaderParser.ImageType getType(InputStream is) throws IOException;
}
