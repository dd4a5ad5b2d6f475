package encoder;

import load.ResourceEncoder;

/**
 * Pairs an encoder with the resource type it accepts.
 */
public class EncoderEntry {
    public Class resourceClass;
    public ResourceEncoder encoder;
}
