/*
 * Groups one instance of each of the three component types; the fields are final and are set only
 * by the constructor.
 */
package components;

public class ComponentBundle {
    public final FirstComponent first;
    public final SecondComponent second;
    public final ThirdComponent third;

    public ComponentBundle(FirstComponent first, SecondComponent second, ThirdComponent third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
