/*
 * A concrete AppointmentHomeState subclass that passes null to its parent constructor, so each
 * instance carries no value.
 */
package app.appointments.home;

public final class EmptyTypeToken extends AppointmentHomeState {
   public EmptyTypeToken() {
      super(null);
   }
}
