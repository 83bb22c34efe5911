package kotlinx.coroutines.flow;

/** kotlinx.coroutines.flow.Flow under its shrunk name, for the Java API interfaces that return it. */
public interface c_2<T> extends Flow<T> {
}
