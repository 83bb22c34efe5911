/*
 * A single shared AppointmentHomeState instance, built once with null passed to the parent; the
 * private constructor stops other instances.
 */
package app.appointments.home;

public final class NoneToken extends AppointmentHomeState {
   public static final NoneToken INSTANCE = new NoneToken();

   private NoneToken() {
      super(null);
   }
}
