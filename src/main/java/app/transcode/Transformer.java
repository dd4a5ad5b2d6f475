package app.transcode;

import engine.Resource;

import load.Options;

/**
 * Converts one resource into another for the given load options.
 */
public interface Transformer {

    Resource transform(Resource toTranscode, Options options);
}
