/*
 * Keeps a fixed reference to the Personalization object given at construction, with no behavior.
 */
package configservice;

public class PersonalizationListener {
    public final analyticsbridge.Personalization personalization;

    public PersonalizationListener(analyticsbridge.Personalization personalization) {
        this.personalization = personalization;
    }
}
