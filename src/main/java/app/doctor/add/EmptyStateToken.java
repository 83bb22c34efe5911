/*
 * A single shared AddDoctorState instance, built once with null passed to the parent; the private
 * constructor stops other instances.
 */
package app.doctor.add;

public final class EmptyStateToken extends AddDoctorState {
   public static final EmptyStateToken INSTANCE = new EmptyStateToken();

   private EmptyStateToken() {
      super(null);
   }
}
