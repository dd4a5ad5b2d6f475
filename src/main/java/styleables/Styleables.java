/*
 * Gives the MaterialCalendar styleable attribute array a shorter constant name.
 */
package styleables;

import com.myDestiny.WishesMessages.es4_BuenosDias_Tarde_MensajesNocturnos.R;

public final class Styleables {
    public static final int[] calendarAttrs = R.styleable.MaterialCalendar;
}
