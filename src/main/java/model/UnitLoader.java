/*
 * A ModelLoader carrying only an int kind, fixed at construction.
 */
package model;

public class UnitLoader implements ModelLoader {
    public final int kind;

    public UnitLoader(int kind) {
        this.kind = kind;
    }
}
