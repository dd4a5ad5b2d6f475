package app.transcode;

/**
 * Pairs a transcoder with the type it accepts and the type it produces.
 */
public final class TranscoderEntry {
  public final Class fromClass;
  public final Class toClass;
  public final app.transcode.Transformer transcoder;

  public TranscoderEntry(Class fromClass, Class toClass,
      app.transcode.Transformer transcoder) {
    this.fromClass = fromClass;
    this.toClass = toClass;
    this.transcoder = transcoder;
  }
}
