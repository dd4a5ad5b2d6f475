/*
 * An empty class passed as the options argument of ResourceTranscoder.transcode.
 */
package load;

public class TranscodeOptions {
}
