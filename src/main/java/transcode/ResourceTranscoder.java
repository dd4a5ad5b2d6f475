/*
 * Turns one Glide Resource into another using the given TranscodeOptions.
 */
package transcode;

import com.bumptech.glide.load.engine.Resource;

import load.TranscodeOptions;

public interface ResourceTranscoder {
    Resource transcode(Resource resource, TranscodeOptions options);
}
