/*
 * Reports the encoded size for the given Glide Options.
 */
package load;

import com.bumptech.glide.load.Options;

public interface ResourceEncoder {
    int getEncodedSize(Options options);
}
