/*
 * Pairs a source class and a target class with the Transformer that converts between them, in
 * final fields that TranscoderRegistry searches.
 */
package app.transcode;

public final class TranscoderEntry {
  public final Class fromClass;
  public final Class toClass;
  public final Transformer transcoder;

  public TranscoderEntry(Class fromClass, Class toClass,
      Transformer transcoder) {
    this.fromClass = fromClass;
    this.toClass = toClass;
    this.transcoder = transcoder;
  }
}
