/*
 * Keeps one list of registrations and answers three synchronized lookups over it. They find the
 * first transformer from a resource class to a requested class, the first encoder for a resource
 * class, and the distinct target classes reachable from a resource class. A request the resource
 * class already satisfies returns the identity transformer or a one-element list at once. Entries
 * match in insertion order: the entry's source must accept the resource class, and the requested
 * class must accept the entry's target.
 */
package app.transcode;

import encoder.EncoderEntry;

import identity.IdentityTranscoder;

import java.util.ArrayList;

import load.ResourceEncoder;

public final class TranscoderRegistry {
  public final ArrayList entries;

  /**
   * Every kind value gives the same empty list. The list holds TranscoderEntry or EncoderEntry
   * items depending on which lookups are used; a mixed list makes the casts throw
   * ClassCastException.
   */
  public TranscoderRegistry(int kind) {
    switch (kind) {
      case 2:
        this.entries = new ArrayList();
        break;
      case 3:
        this.entries = new ArrayList();
        break;
      case 1:
      default:
        this.entries = new ArrayList();
        break;
    }
  }

  public synchronized Transformer findTranscoder(
      Class resourceClass,
      Class transcodedClass) {
    if (transcodedClass.isAssignableFrom(resourceClass)) {
      // Already of the requested type, so no conversion is needed.
      return IdentityTranscoder.INSTANCE;
    }
    // The first match wins, so an earlier entry shadows any later one that also fits.
    for (TranscoderEntry entry : (ArrayList<TranscoderEntry>) entries) {
      if (entry.fromClass.isAssignableFrom(resourceClass) &&
          transcodedClass.isAssignableFrom(entry.toClass)) {
        return entry.transcoder;
      }
    }
    // When nothing matches this throws, whereas findEncoder returns null.
    throw new IllegalArgumentException("No transcoder registered to transcode from " + resourceClass +
        " to " + transcodedClass);
  }

  public synchronized ResourceEncoder findEncoder(Class resourceClass) {
    int size = entries.size();

    for (int i = 0; i < size; i++) {
      EncoderEntry entry = (EncoderEntry) entries.get(i);
      if (entry.resourceClass.isAssignableFrom(resourceClass)) {
        return entry.encoder;
      }
    }

    return null;
  }

  public synchronized ArrayList findTranscodeTypes(
      Class resourceClass,
      Class transcodeClass) {
    // A new list is built on each call, so changing the result does not touch the registry.
    ArrayList transcodeClasses = new ArrayList<>();
    if (transcodeClass.isAssignableFrom(resourceClass)) {
      transcodeClasses.add(transcodeClass);
      return transcodeClasses;
    }
    for (TranscoderEntry entry : (ArrayList<TranscoderEntry>) entries) {
      if (entry.fromClass.isAssignableFrom(resourceClass) &&
          transcodeClass.isAssignableFrom(entry.toClass) &&
          !transcodeClasses.contains(entry.toClass)) {
        transcodeClasses.add(entry.toClass);
      }
    }
    return transcodeClasses;
  }
}
