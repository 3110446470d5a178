// Stand-in for the DI Factory type that the generated factories use.
package g4;

public interface c_2<T> extends j4.a_2<T> {
}
