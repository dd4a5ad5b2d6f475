/*
 * Creates a ModelLoader from a LoaderRegistry, plus a no-argument teardown hook.
 */
package model;

public interface ModelLoaderFactory {
    ModelLoader buildLoader(LoaderRegistry registry);

    void teardown();
}
