package app.doctor.list;

/**
 * The private constructor plus abstract blocks both instances and outside subclasses.
 */
public abstract class ConstantsHolder {
    private ConstantsHolder() {
    }
}
