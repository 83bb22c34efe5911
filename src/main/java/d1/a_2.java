package d1;

/** androidx.viewbinding.ViewBinding under its shrunk name. */
public interface a_2 extends androidx.viewbinding.ViewBinding {
}
