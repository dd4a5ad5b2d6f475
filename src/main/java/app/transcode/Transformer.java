/*
 * Declares one conversion step that takes a resource and options and returns a converted resource.
 */
package app.transcode;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Options;

public interface Transformer {

    Resource transform(Resource toTranscode, Options options);
}
