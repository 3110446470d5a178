// Stand-in for the DI Provider type that the generated factories use.
package j4;

public interface a_2<T> {
    T get();
}
