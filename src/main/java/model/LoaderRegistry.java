/*
 * Builds a ModelLoader for a given pair of model class and data class.
 */
package model;

public interface LoaderRegistry {
    ModelLoader build(Class modelClass, Class dataClass);
}
