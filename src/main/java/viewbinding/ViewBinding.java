package viewbinding;

/** androidx.viewbinding.ViewBinding, under the name the bindings of this package implement. */
public interface ViewBinding extends androidx.viewbinding.ViewBinding {
}
