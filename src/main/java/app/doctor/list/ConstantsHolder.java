package app.doctor.list;

/**
 * Base of the doctor list states; abstract, with a protected constructor, so only its states are made.
 */
public abstract class ConstantsHolder {
    protected ConstantsHolder() {
    }
}
