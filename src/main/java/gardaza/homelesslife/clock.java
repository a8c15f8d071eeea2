/*
 * Declares an empty clock class that has no fields or methods.
 */
package gardaza.homelesslife;

public class clock {
}
