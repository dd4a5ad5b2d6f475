/*
 * Transforms by returning the very Resource it was given and ignoring the options; having no
 * state, the INSTANCE constant can be shared by every caller.
 */
package identity;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

import app.transcode.Transformer;

/**
 * Returns its input unchanged.
 */
public final class IdentityTranscoder implements Transformer {
    public static final IdentityTranscoder INSTANCE = new IdentityTranscoder();

    @Override
    public Resource transform(Resource toTranscode, Options options) {
        return toTranscode;
    }
}
