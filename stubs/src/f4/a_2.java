// Stand-in for the DI MembersInjector type that the generated injectors use.
package f4;

public interface a_2<T> {
    void injectMembers(T instance);
}
