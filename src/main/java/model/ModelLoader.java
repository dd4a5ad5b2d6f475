/*
 * Empty interface implemented by CallbackLoader, UnitLoader, UrlStreamLoader and WrappingLoader.
 */
package model;

public interface ModelLoader {
}
